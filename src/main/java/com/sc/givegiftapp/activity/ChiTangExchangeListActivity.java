/*
 * Shows a paged two-column grid of goods from a fixed category, along with the user's balance for
 * one fixed account. A tapped good is handed to ExchangeWaitPayActivity. init builds the adapter,
 * then fetches user info and the first page. initEvent then wires the back button and load-more,
 * which requests page pageNum. Each tap passes on the balance string and the "data" extra.
 */
package com.sc.givegiftapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sc.givegiftapp.R;
import com.sc.givegiftapp.adapter.ChiTangGoodAdapter;
import com.sc.givegiftapp.base.BaseActivity;
import com.sc.givegiftapp.databinding.ActivityChitangExchangeListBinding;
import com.sc.givegiftapp.net.base.ResponseListener;
import com.sc.givegiftapp.net.bean.AccountBean;
import com.sc.givegiftapp.net.bean.GoodListVO;
import com.sc.givegiftapp.net.bean.UserInfoBean;
import com.sc.givegiftapp.net.subscribe.ApiSubscribe;
import com.sc.givegiftapp.util.FJsonUtils;
import com.sc.givegiftapp.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 作用：兑换列表
 */
public class ChiTangExchangeListActivity extends BaseActivity {

    ActivityChitangExchangeListBinding binding;
    private ChiTangGoodAdapter mGoodAdapter;
    /**
     * Next page to request. It advances only when a successful reply still leaves items unloaded.
     */
    private int pageNum=1;
    /**
     * Balance text from the matching account. It is null until getUserInfo succeeds and is passed
     * to the payment screen as is.
     */
    private String balance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chitang_exchange_list);
        init();
        initEvent();
    }
    private void init(){
        initBar();
        immersionBar.fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.bg_gray).keyboardEnable(true).init();
        initGoodRecyclerView();
        // User info and the first page are requested together, so their replies can arrive in
        // either order.
        getUserInfo();
        getList();
    }

    private void initGoodRecyclerView(){
        GridLayoutManager gridLayoutManager=new GridLayoutManager(this,2);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        mGoodAdapter = new ChiTangGoodAdapter(new ArrayList<>());
        mGoodAdapter.openLoadAnimation();
        mGoodAdapter.setNewData(new ArrayList<>());
        mGoodAdapter.notifyDataSetChanged();
        binding.recyclerView.setAdapter(mGoodAdapter);
        mGoodAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId()== R.id.btn){
                    startActivity(new Intent(mConetxt,CardSelectActivity.class));
                }
            }
        });
        mGoodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Forwards the "data" string extra this screen was started with, the tapped good
                // and the balance. A tap before user info returns sends a null balance.
                Intent intent=new Intent(mConetxt,ExchangeWaitPayActivity.class);
                intent.putExtra("data",getIntent().getStringExtra("data"));
                intent.putExtra("goodBean",mGoodAdapter.getData().get(position));
                intent.putExtra("balance",balance);
                startActivity(intent);
            }
        });


    }

    private void initEvent(){
        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Registered here rather than in initGoodRecyclerView, so initEvent has to run after init
        // has created mGoodAdapter.
        mGoodAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getList();
            }
        }, binding.recyclerView);
    }

    private void getList() {
        ApiSubscribe apiSubscribe = new ApiSubscribe(this);
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", "" + pageNum);
        map.put("pageSize", "20");
        // Same fixed category code and page size of 20 as the gift list on the buy screen.
        map.put("cateCode", "B2B79C0B9CA746469B137FFD2127ADE2");
        Log.i("TAG", FJsonUtils.toJson(map));
        apiSubscribe.getGoodList(this, map, SharedPreferencesUtil.getData("token","").toString(), new ResponseListener<GoodListVO>() {
            @Override
            public void onNetFault(String errInfo, int what) {
                Log.v("zzz", "onNetFault" + errInfo);
                Toast.makeText(mConetxt, errInfo, Toast.LENGTH_SHORT).show();
                // pageNum is left alone, so a retried load-more asks for the same page.
                mGoodAdapter.loadMoreFail();
            }

            @Override
            public void onDataFault(String errInfo, int what) {
                Log.v("zzz", "onNetFault" + errInfo);
                Toast.makeText(mConetxt, errInfo, Toast.LENGTH_SHORT).show();
                mGoodAdapter.loadMoreFail();
            }

            @Override
            public void onDataSuccess(GoodListVO data, String msg) {
                // Page 1 replaces the list; later pages append. With a total of 30, page 1 loads
                // 20 and pageNum becomes 2. Page 2 brings the count to 30, and loading ends.
                if (pageNum == 1) {
                    mGoodAdapter.setNewData(data.getList());
                    mGoodAdapter.notifyDataSetChanged();
                } else {
                    mGoodAdapter.addData(data.getList());
                }

                if (data.getTotal() > mGoodAdapter.getData().size()) {
                    pageNum++;

                    mGoodAdapter.loadMoreComplete();
                    mGoodAdapter.setEnableLoadMore(true);
                } else {
                    mGoodAdapter.loadMoreEnd(false);
                }
            }
        });
    }
    private void getUserInfo() {
        ApiSubscribe apiSubscribe = new ApiSubscribe(this);
        Map<String, String> map = new HashMap<>();
        // Sends an empty map, so only the token identifies the user.
        apiSubscribe.getUserInfo(this,  map, SharedPreferencesUtil.getData("token","").toString(), new ResponseListener<UserInfoBean>() {
            @Override
            public void onNetFault(String errInfo, int what) {
                Log.v("zzz", "onNetFault" + errInfo);
                Toast.makeText(mConetxt, errInfo, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataFault(String errInfo, int what) {
                Log.v("zzz", "onNetFault" + errInfo);
                Toast.makeText(mConetxt, errInfo, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataSuccess(UserInfoBean data, String msg) {
                // Scans every account for the fixed ptCode. If several match, the last one wins;
                // if none match, the balance and its label stay unset.
                for (AccountBean accountBean:data.getScEcomAccountList()){
                    if("1202763465547927552".equals(accountBean.getPtCode())){
                        // The amount is shown after a currency sign, while balance keeps the bare
                        // amount.
                        binding.tvBalance.setText("￥"+accountBean.getAcAmt());
                        balance=accountBean.getAcAmt();
                    }
                }

            }
        });
    }

}
