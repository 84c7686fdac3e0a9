/*
 * Shows goods as a paged two-column grid with two tabs, gifts and boxes, both fetched through
 * getGoodList with different category codes. Switching tabs builds a new adapter for the shared
 * RecyclerView, sets goodType and resets pageNum to 1, then requests the first page. The reply
 * handlers use goodType to ignore replies for the other tab, and pageNum to choose between
 * replacing and appending. When started with contentType 1, a greeting built from the video extras
 * is saved in the background, and the returned bean replaces mGreetBean. Tapping an item opens
 * GoodDetailActivity with the item's gcode, that greeting and the type extra.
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
import com.sc.givegiftapp.adapter.ChiTangMangHeAdapter;
import com.sc.givegiftapp.base.BaseActivity;
import com.sc.givegiftapp.databinding.ActivityChitangBuyListBinding;
import com.sc.givegiftapp.net.base.ResponseListener;
import com.sc.givegiftapp.net.bean.GoodListVO;
import com.sc.givegiftapp.net.bean.GreetBean;
import com.sc.givegiftapp.net.subscribe.ApiSubscribe;
import com.sc.givegiftapp.util.FJsonUtils;
import com.sc.givegiftapp.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 作用：购买列表
 */
public class ChiTangBuyListActivity extends BaseActivity {

    ActivityChitangBuyListBinding binding;
    private ChiTangGoodAdapter mGoodAdapter;
    private ChiTangMangHeAdapter mMangHeAdapter;
    /**
     * Next page to request, starting at 1. It is reset to 1 on each tab switch and only advances
     * after a successful reply that still leaves items unloaded, so a failed page is asked for
     * again.
     */
    private int pageNum=1;
    /**
     * Also read by both reply handlers, which drop any reply whose tab is no longer the one shown.
     */
    private int goodType=1;//1-礼物；2-盲盒；

    /**
     * Greeting forwarded to the detail screen. It starts as the "bean" extra and is replaced by
     * the server's reply when saveGreet succeeds.
     */
    private GreetBean mGreetBean;
    /**
     * contentType 1 makes init call saveGreet. type is sent as greetType there and is also
     * forwarded to the detail screen on every tap.
     */
    private int contentType;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chitang_buy_list);
        init();
        initEvent();
    }
    private void init(){
        initBar();
        immersionBar.fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.bg_gray).keyboardEnable(true).init();
        initGoodRecyclerView();
        // The cast yields null when no "bean" extra was sent. Both int extras default to 0, so
        // without a contentType extra no greeting is saved.
        mGreetBean= (GreetBean) getIntent().getSerializableExtra("bean");
        contentType=getIntent().getIntExtra("contentType",0);
        type=getIntent().getIntExtra("type",0);
        // The gift tab loads first, matching goodType's starting value of 1. The list request and
        // the greeting save run independently, so their replies can arrive in either order.
        getList();
        if(contentType==1) {
            saveGreet();
        }
    }

    private void initGoodRecyclerView(){
        // Each call builds a fresh adapter with its own listeners and swaps it into the shared
        // RecyclerView. The reply handlers read the mGoodAdapter field when they run, so an
        // in-flight reply fills the newest adapter.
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
                // Only the child view with id btn reacts, and it opens CardSelectActivity without
                // extras.
                if(view.getId()== R.id.btn){
                    startActivity(new Intent(mConetxt,CardSelectActivity.class));
                }
            }
        });
        mGoodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped item's gcode as "id", plus the greeting and type. mGreetBean
                // is read at tap time, so a tap before saveGreet returns forwards the intent's
                // bean instead.
                Intent intent=new Intent(mConetxt,GoodDetailActivity.class);
                intent.putExtra("id",mGoodAdapter.getData().get(position).getGcode());
                intent.putExtra("bean",mGreetBean);
                intent.putExtra("type",type);
                startActivity(intent);
            }
        });

        // Load-more asks for page pageNum, which the last successful reply has already advanced.
        mGoodAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getList();
            }
        }, binding.recyclerView);
    }
    /**
     * Same grid as the gift tab but with the box adapter. Its load-more calls getBoxList, and its
     * taps also forward goodType, which is 2 whenever this adapter is the one shown.
     */
    private void initMangHeRecyclerView(){
        GridLayoutManager gridLayoutManager=new GridLayoutManager(this,2);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        mMangHeAdapter = new ChiTangMangHeAdapter(new ArrayList<>());
        mMangHeAdapter.openLoadAnimation();
        mMangHeAdapter.setNewData(new ArrayList<>());
        mMangHeAdapter.notifyDataSetChanged();
        binding.recyclerView.setAdapter(mMangHeAdapter);
        mMangHeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId()== R.id.btn){
                    startActivity(new Intent(mConetxt,CardSelectActivity.class));
                }
            }
        });
        mMangHeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(mConetxt,GoodDetailActivity.class);
                intent.putExtra("id",mMangHeAdapter.getData().get(position).getGcode());
                intent.putExtra("bean",mGreetBean);
                intent.putExtra("type",type);
                intent.putExtra("goodType",goodType);
                startActivity(intent);
            }
        });

        mMangHeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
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
        binding.rbGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected tab gets the filled background and white text; the other tab gets
                // the unselected look.
                binding.rbGift.setBackgroundResource(R.drawable.bg_rb_select);
                binding.rbGift.setTextColor(getResources().getColor(R.color.white));
                binding.rbBox.setBackgroundResource(R.drawable.bg_rb_unselect);
                binding.rbBox.setTextColor(getResources().getColor(R.color.main_color));
                // goodType and pageNum are both set before the request is sent, so its reply
                // passes the goodType check and replaces the list as page 1.
                initGoodRecyclerView();
                goodType=1;
                pageNum=1;
                getList();
            }
        });
        binding.rbBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.rbBox.setBackgroundResource(R.drawable.bg_rb_select);
                binding.rbBox.setTextColor(getResources().getColor(R.color.white));
                binding.rbGift.setBackgroundResource(R.drawable.bg_rb_unselect);
                binding.rbGift.setTextColor(getResources().getColor(R.color.main_color));
                // Mirror of the gift tab: box adapter, goodType 2, page 1, then the box request.
                initMangHeRecyclerView();
                goodType=2;
                pageNum=1;
                getBoxList();
            }
        });
    }

    private void getList() {
        ApiSubscribe apiSubscribe = new ApiSubscribe(this);
        Map<String, String> map = new HashMap<>();
        // Page size is fixed at 20. The category code selects the gift list; getBoxList sends a
        // different code with the same paging.
        map.put("pageNum", "" + pageNum);
        map.put("pageSize", "20");
        map.put("cateCode", "B2B79C0B9CA746469B137FFD2127ADE2");
        Log.i("TAG", FJsonUtils.toJson(map));
        // The token comes from SharedPreferences and defaults to an empty string when none is
        // stored.
        apiSubscribe.getGoodList(this, map, SharedPreferencesUtil.getData("token","").toString(), new ResponseListener<GoodListVO>() {
            @Override
            public void onNetFault(String errInfo, int what) {
                Log.v("zzz", "onNetFault" + errInfo);
                Toast.makeText(mConetxt, errInfo, Toast.LENGTH_SHORT).show();
                // Marks the load-more as failed without touching pageNum, so the next load-more
                // retries the same page.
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
                // A late reply after a switch to the box tab is dropped, so it leaves pageNum alone.
                if (goodType != 1) {
                    return;
                }
                // Page 1 replaces the list; later pages append to it.
                if (pageNum == 1) {
                    mGoodAdapter.setNewData(data.getList());
                    mGoodAdapter.notifyDataSetChanged();
                } else {
                    mGoodAdapter.addData(data.getList());
                }

                // Example with a total of 45. Page 1 gives 20 items; 45 > 20, so pageNum becomes
                // 2. Page 2 brings the count to 40, so pageNum becomes 3. Page 3 brings it to 45,
                // which is not below the total, so loading ends.
                if (data.getTotal() > mGoodAdapter.getData().size()) {
                    pageNum++;

                    mGoodAdapter.loadMoreComplete();
                    mGoodAdapter.setEnableLoadMore(true);
                } else {
                    // Passing false keeps the adapter's end-of-list footer visible instead of
                    // hiding it.
                    mGoodAdapter.loadMoreEnd(false);
                }
            }
        });
    }
    private void getBoxList() {
        ApiSubscribe apiSubscribe = new ApiSubscribe(this);
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", "" + pageNum);
        map.put("pageSize", "20");
        map.put("cateCode", "B3DD796AB8AF4D9ABA474A5FC65E202E");
        Log.i("TAG", FJsonUtils.toJson(map));
        apiSubscribe.getGoodList(this, map, SharedPreferencesUtil.getData("token","").toString(), new ResponseListener<GoodListVO>() {
            @Override
            public void onNetFault(String errInfo, int what) {
                Log.v("zzz", "onNetFault" + errInfo);
                Toast.makeText(mConetxt, errInfo, Toast.LENGTH_SHORT).show();
                mMangHeAdapter.loadMoreFail();
            }

            @Override
            public void onDataFault(String errInfo, int what) {
                Log.v("zzz", "onNetFault" + errInfo);
                Toast.makeText(mConetxt, errInfo, Toast.LENGTH_SHORT).show();
                mMangHeAdapter.loadMoreFail();
            }

            @Override
            public void onDataSuccess(GoodListVO data, String msg) {
                // Drops a box reply that arrives after the user has gone back to the gift tab.
                if (goodType != 2) {
                    return;
                }
                if (pageNum == 1) {
                    mMangHeAdapter.setNewData(data.getList());
                    mMangHeAdapter.notifyDataSetChanged();
                } else {
                    mMangHeAdapter.addData(data.getList());
                }

                // Same paging arithmetic as the gift list, counted on the box adapter's items.
                if (data.getTotal() > mMangHeAdapter.getData().size()) {
                    pageNum++;

                    mMangHeAdapter.loadMoreComplete();
                    mMangHeAdapter.setEnableLoadMore(true);
                } else {
                    mMangHeAdapter.loadMoreEnd(false);
                }
            }
        });
    }
    /**
     * Posts the greeting as a JSON string rather than a map. The videoUrl extra fills both
     * greetContent and contentUrl, videoId fills fileUploadId, and the password, order code and
     * image are sent empty.
     */
    private void saveGreet() {
        ApiSubscribe apiSubscribe = new ApiSubscribe(this);
        Map<String, String> map = new HashMap<>();
        // greetType is the type extra, which defaults to 0.
        map.put("greetType", "" + type);
        map.put("greetPassword", "");
        map.put("contentType", "1");
        map.put("orderCode", "");
        map.put("greetContent",getIntent().getStringExtra("videoUrl"));
        map.put("greetImg","");
        map.put("contentUrl",getIntent().getStringExtra("videoUrl"));
        map.put("fileUploadId",getIntent().getStringExtra("videoId"));
        Log.i("TAG", "-=-=-=-=" + FJsonUtils.toJson(map));
        apiSubscribe.saveGreet(this, FJsonUtils.toJson(map), SharedPreferencesUtil.getData("token","").toString(), new ResponseListener<GreetBean>() {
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
            public void onDataSuccess(GreetBean data, String msg) {
                // Later item taps forward this server-returned bean. A failure only shows a toast
                // and keeps the earlier bean.
                mGreetBean=data;
            }
        });
    }

}
