/*
 * Shows a paged list of goods under two tabs and hands the chosen rows to other screens. Type 1
 * uses goodsType "1" and lets the user change a quantity, check rows and send the checked rows to
 * an address or exchange screen. Type 2 uses goodsType "2", and a row with a lottery number opens
 * its detail. Both loaders fetch 20 rows per page through getChiTangList with the stored token and
 * share pageNum. A tab switch rebuilds that tab's adapter on the same RecyclerView and resets
 * pageNum before the first fetch, and onResume reloads whichever tab type names.
 */
package com.sc.givegiftapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sc.givegiftapp.R;
import com.sc.givegiftapp.adapter.ChiTangBoxAdapter;
import com.sc.givegiftapp.adapter.ChiTangGiftAdapter;
import com.sc.givegiftapp.base.BaseActivity;
import com.sc.givegiftapp.databinding.ActivityChitangListBinding;
import com.sc.givegiftapp.net.base.ResponseListener;
import com.sc.givegiftapp.net.bean.ChiTangGiftBean;
import com.sc.givegiftapp.net.bean.PageListVO;
import com.sc.givegiftapp.net.subscribe.ApiSubscribe;
import com.sc.givegiftapp.util.FJsonUtils;
import com.sc.givegiftapp.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChiTangListActivity extends BaseActivity {
    ActivityChitangListBinding binding;
    private ChiTangGiftAdapter mAdapter;
    private ChiTangBoxAdapter mBoxAdapter;
    /**
     * Next page to request, starting at 1. It is reset to 1 on a tab switch and on each return to
     * the screen, and raised only after
     * a response shows more rows remain, so a failed request retries the same page.
     */
    private int pageNum = 1;
    /**
     * Which tab is showing: 1 for the gift list (mAdapter), 2 for the box list (mBoxAdapter).
     * onResume picks the loader from it, so it must match the adapter on the RecyclerView.
     */
    private int type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chitang_list);
        init();
        initEvent();
    }

    private void init() {
        initBar();
        immersionBar.fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.bg_gray).keyboardEnable(true).init();
        initRecyclerView();
        // No fetch is made here, because onResume runs after onCreate and loads page 1 of type 1.
        type = 1;
    }

    @Override
    protected void onResume() {
        super.onResume();
        pageNum = 1;
        if(type == 1){
            getList();
        } else if (type == 2) {
            getBoxList();
        }
    }

    /**
     * Builds a new gift adapter on each call, which happens at start-up and on every gift tab
     * click. Earlier rows, check marks and edited counts are dropped. mAdapter is also the list
     * that the receive and exchange buttons scan.
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new ChiTangGiftAdapter(new ArrayList<>());
        mAdapter.openLoadAnimation();
        mAdapter.setNewData(new ArrayList<>());
        mAdapter.notifyDataSetChanged();
        binding.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The count is read once before the switch. Add sets it to count + 1. Reduce
                // lowers it but leaves 1 as 1, so 3 becomes 2 and 1 stays 1.
                int count = mAdapter.getData().get(position).getGoodsCount();
                switch (view.getId()){
                    case R.id.fl_add:
                        mAdapter.getData().get(position).setGoodsCount(count + 1);
                        mAdapter.notifyDataSetChanged();
                        break;
                    case R.id.fl_reduce:
                        if(count != 1){
                            count--;
                        }
                        mAdapter.getData().get(position).setGoodsCount(count);
                        mAdapter.notifyDataSetChanged();
                        break;
                    case R.id.fl_check:
                        // Flips the row's check flag, which the receive and exchange buttons read
                        // later.
                        mAdapter.getData().get(position).setCheck(!mAdapter.getData().get(position).isCheck());
                        mAdapter.notifyDataSetChanged();
                        break;
                    // Opens card selection with type 4 and passes the row's bean as an extra.
                    case R.id.btn:
                        Intent intent = new Intent(mConetxt, CardSelectActivity.class);
                        intent.putExtra("type", 4);
                        intent.putExtra("goodBean", mAdapter.getData().get(position));
                        startActivity(intent);
                        break;
                }
            }
        });
        // Load-more calls getList with the current pageNum, which the last successful response
        // already raised.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getList();
            }
        }, binding.recyclerView);
    }

    /**
     * The box-tab version of initRecyclerView. It runs only on a box tab click, so mBoxAdapter
     * stays null until the box tab is first chosen.
     */
    private void initBoxRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        mBoxAdapter = new ChiTangBoxAdapter(new ArrayList<>());
        mBoxAdapter.openLoadAnimation();
        mBoxAdapter.setNewData(new ArrayList<>());
        mBoxAdapter.notifyDataSetChanged();
        binding.recyclerView.setAdapter(mBoxAdapter);
        mBoxAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only rows with a non-empty lottery number react. The bean is passed as "bean",
                // the key DuiJiangDetailActivity reads.
                if(!TextUtils.isEmpty(mBoxAdapter.getData().get(position).getLotteryNo())){
                    Intent intent = new Intent(mConetxt, DuiJiangDetailActivity.class);
                    intent.putExtra("bean", mBoxAdapter.getData().get(position));
                    startActivity(intent);
                }
            }
        });
        mBoxAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getBoxList();
            }
        }, binding.recyclerView);
    }


    private void initEvent(){
        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapter is rebuilt before getList because the callbacks write into mAdapter. pageNum
        // is set to 1 so the response replaces the rows rather than appending to the old page
        // count.
        binding.rbGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.rbGift.setBackgroundResource(R.drawable.bg_rb_select);
                binding.rbGift.setTextColor(getResources().getColor(R.color.white));
                binding.rbBox.setBackgroundResource(R.drawable.bg_rb_unselect);
                binding.rbBox.setTextColor(getResources().getColor(R.color.main_color));
                type = 1;
                binding.btnReceive.setVisibility(View.VISIBLE);
                binding.btnExchange.setVisibility(View.VISIBLE);
                initRecyclerView();
                pageNum = 1;
                getList();
            }
        });
        // Hides the receive and exchange buttons, since they work only on the gift adapter's rows.
        // It then rebuilds the box adapter and fetches its page 1.
        binding.rbBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.rbBox.setBackgroundResource(R.drawable.bg_rb_select);
                binding.rbBox.setTextColor(getResources().getColor(R.color.white));
                binding.rbGift.setBackgroundResource(R.drawable.bg_rb_unselect);
                binding.rbGift.setTextColor(getResources().getColor(R.color.main_color));
                type = 2;
                binding.btnReceive.setVisibility(View.GONE);
                binding.btnExchange.setVisibility(View.GONE);
                initBoxRecyclerView();
                pageNum = 1;
                getBoxList();
            }
        });
        // The first loop only checks whether any row is checked; with none checked it shows a
        // toast and stops. Otherwise it collects the checked rows in list order, so rows A
        // (checked), B, C (checked) give [A, C]. That list goes to AddressListActivity as JSON
        // under "data".
        binding.btnReceive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean flag = false;
                for (ChiTangGiftBean bean : mAdapter.getData()){
                    if(bean.isCheck()){
                        flag = true;
                    }
                }
                if(!flag){
                    Toast.makeText(mConetxt, "请选择要收货的礼物", Toast.LENGTH_SHORT).show();
                }else{
                    List<ChiTangGiftBean> list = new ArrayList<>();
                    for (ChiTangGiftBean bean : mAdapter.getData()){
                        if(bean.isCheck()){
                            list.add(bean);
                        }
                    }
                    Intent intent = new Intent(mConetxt, AddressListActivity.class);
                    intent.putExtra("data", FJsonUtils.toJson(list));
                    startActivity(intent);
                }

            }
        });
        // Same selection rule as the receive button, but the JSON list goes to
        // ChiTangExchangeListActivity.
        binding.btnExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean flag = false;
                for (ChiTangGiftBean bean : mAdapter.getData()){
                    if(bean.isCheck()){
                        flag = true;
                    }
                }
                if(!flag){
                    Toast.makeText(mConetxt, "请选择要兑换的礼物", Toast.LENGTH_SHORT).show();
                }else{
                    List<ChiTangGiftBean> list = new ArrayList<>();
                    for (ChiTangGiftBean bean : mAdapter.getData()) {
                        if (bean.isCheck()) {
                            list.add(bean);
                        }
                    }
                    Intent intent = new Intent(mConetxt, ChiTangExchangeListActivity.class);
                    intent.putExtra("data", FJsonUtils.toJson(list));
                    startActivity(intent);
                }
            }
        });
    }



    /**
     * Requests the current page of type-1 goods, 20 per page, with the token from shared
     * preferences (empty string if unset). A network or data fault shows the message and marks
     * load-more as failed, which leaves pageNum unchanged.
     */
    private void getList(){
        ApiSubscribe apiSubscribe = new ApiSubscribe(this);
        Map<String, String> params = new HashMap<>();
        params.put("goodsType", "1");
        params.put("pageNum", pageNum+"");
        params.put("pageSize", "20");
        Log.i("TAG", FJsonUtils.toJson(params));
        apiSubscribe.getChiTangList(this, params, SharedPreferencesUtil.getData("token", "").toString(), new ResponseListener<PageListVO<ChiTangGiftBean>>() {
            @Override
            public void onNetFault(String msg, int code) {
                Log.v("zzz", "onNetFault" + msg);
                Toast.makeText(mConetxt, msg, Toast.LENGTH_SHORT).show();
                mAdapter.loadMoreFail();
            }

            @Override
            public void onDataFault(String msg, int code) {
                Log.v("zzz", "onNetFault" + msg);
                Toast.makeText(mConetxt, msg, Toast.LENGTH_SHORT).show();
                mAdapter.loadMoreFail();
            }

            @Override
            public void onDataSuccess(PageListVO<ChiTangGiftBean> response, String desc) {
                // Page 1 replaces the adapter's rows and later pages append, so pageNum must be 1
                // exactly when a fresh list is wanted.
                if(pageNum==1){
                    mAdapter.setNewData(response.getList());
                    mAdapter.notifyDataSetChanged();
                } else {
                    mAdapter.addData(response.getList());
                }
                // Compares the server's total with the rows now held. For a total of 45, page 1
                // leaves 20 rows, so pageNum becomes 2 and loading stays enabled. Page 3 brings
                // the count to 45, so loadMoreEnd(false) stops further requests while keeping the
                // end footer shown.
                if(response.getTotal() > mAdapter.getData().size()){
                    pageNum++;
                    mAdapter.loadMoreComplete();
                    mAdapter.setEnableLoadMore(true);
                } else {
                    mAdapter.loadMoreEnd(false);
                }
            }
        });
    }

    /**
     * The box-tab twin of getList: goodsType "2", results go into mBoxAdapter, and it uses the
     * same pageNum and paging rule.
     */
    private void getBoxList(){
        ApiSubscribe apiSubscribe = new ApiSubscribe(this);
        Map<String, String> params = new HashMap<>();
        params.put("goodsType", "2");
        params.put("pageNum", pageNum+"");
        params.put("pageSize", "20");
        Log.i("TAG", FJsonUtils.toJson(params));
        apiSubscribe.getChiTangList(this, params, SharedPreferencesUtil.getData("token", "").toString(), new ResponseListener<PageListVO<ChiTangGiftBean>>() {
            @Override
            public void onNetFault(String msg, int code) {
                Log.v("zzz", "onNetFault" + msg);
                Toast.makeText(mConetxt, msg, Toast.LENGTH_SHORT).show();
                mBoxAdapter.loadMoreFail();
            }

            @Override
            public void onDataFault(String msg, int code) {
                Log.v("zzz", "onNetFault" + msg);
                Toast.makeText(mConetxt, msg, Toast.LENGTH_SHORT).show();
                mBoxAdapter.loadMoreFail();
            }

            @Override
            public void onDataSuccess(PageListVO<ChiTangGiftBean> response, String desc) {
                if(pageNum==1){
                    mBoxAdapter.setNewData(response.getList());
                    mBoxAdapter.notifyDataSetChanged();
                } else {
                    mBoxAdapter.addData(response.getList());
                }
                if(response.getTotal() > mBoxAdapter.getData().size()){
                    pageNum++;
                    mBoxAdapter.loadMoreComplete();
                    mBoxAdapter.setEnableLoadMore(true);
                } else {
                    mBoxAdapter.loadMoreEnd(false);
                }
            }
        });
    }
}
