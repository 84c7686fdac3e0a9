/*
 * Lists the gifts the user has received (type 1), fetched page by page from the gift list endpoint
 * into a vertical RecyclerView. onCreate builds the list and adapter, wires the back button and
 * load-more listener, then asks for page 1. Each later page is requested by the adapter's
 * load-more callback. pageNum is the only paging state: it moves forward only when a response
 * shows more rows remain, so a failed request leaves it as it was and a retry asks for the same
 * page.
 */
package com.sc.givegiftapp.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sc.givegiftapp.R;
import com.sc.givegiftapp.adapter.OrderReceiveAdapter;
import com.sc.givegiftapp.base.BaseActivity;
import com.sc.givegiftapp.databinding.ActivityOrderListBinding;
import com.sc.givegiftapp.net.base.ResponseListener;
import com.sc.givegiftapp.net.bean.GiftBean;
import com.sc.givegiftapp.net.bean.PageListVO;
import com.sc.givegiftapp.net.subscribe.ApiSubscribe;
import com.sc.givegiftapp.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OrderReceiveActivity extends BaseActivity {

    ActivityOrderListBinding binding;
    private OrderReceiveAdapter mAdapter;
    /**
     * Next page to request, starting at 1; getList sends it and only onDataSuccess increments it.
     */
    private int pageNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_list);
        // init must run before initEvent, because initEvent attaches listeners to mAdapter, which
        // initRecyclerView creates.
        init();
        initEvent();
        getList();
    }

    private void init() {
        initBar();
        immersionBar.fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.bg_gray).keyboardEnable(true).init();
        initRecyclerView();
        mAdapter.notifyDataSetChanged();

    }
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);//实例化一个布局对象，并将方向方向置为垂直方向
        binding.recyclerView.setLayoutManager(layoutManager);//设置为上面设置的置为垂直方向的对象
        // The adapter starts with an empty list, so the first response fills it through
        // setNewData.
        mAdapter=new OrderReceiveAdapter(new ArrayList<>());
        mAdapter.openLoadAnimation();
        mAdapter.setNewData(new ArrayList<>());
        mAdapter.notifyDataSetChanged();
        binding.recyclerView.setAdapter(mAdapter);

    }


    private void initEvent() {
        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Called when the user scrolls to the end while load more is enabled; getList then
        // requests pageNum, which the last successful response has already advanced.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getList();
            }
        },binding.recyclerView);

    }

    private void getList() {
        ApiSubscribe api=new ApiSubscribe(this);
        Map<String,String> params=new HashMap<>();
        params.put("type","1");//1-收到的；2-送出的；3-退回的
        params.put("pageNum",""+pageNum);
        params.put("pageSize","20");
        // The token comes from shared preferences, with an empty string when none is stored; the
        // fixed page size of 20 drives the paging arithmetic in onDataSuccess.
        api.getRGiftList(this,params,SharedPreferencesUtil.getData("token","").toString(),new ResponseListener<PageListVO<GiftBean>>(){

            @Override
            public void onNetFault(String error, int NetCode) {
                Log.v("zzz","onNetFault"+error);
                Toast.makeText(mConetxt,error,Toast.LENGTH_SHORT).show();
                // The load-more footer is marked as failed and pageNum is untouched, so the next
                // load-more repeats the same page.
                mAdapter.loadMoreFail();
            }

            @Override
            public void onDataFault(String error, int NetCode) {
                Log.v("zzz","onNetFault"+error);
                Toast.makeText(mConetxt,error,Toast.LENGTH_SHORT).show();
                mAdapter.loadMoreFail();
            }

            @Override
            public void onDataSuccess(PageListVO<GiftBean> PageListVO, String Content) {
                // Page 1 replaces every row and chooses between the list and the empty view; later
                // pages only append, so the empty view is decided on the first page alone.
                if (pageNum==1) {
                    mAdapter.setNewData(PageListVO.getList());
                    mAdapter.notifyDataSetChanged();
                    if(mAdapter.getData() != null && mAdapter.getData().size() > 0) {
                        binding.recyclerView.setVisibility(View.VISIBLE);
                        binding.llEmpty.setVisibility(View.GONE);
                    }else {
                        binding.recyclerView.setVisibility(View.GONE);
                        binding.llEmpty.setVisibility(View.VISIBLE);
                    }
                }else{
                    mAdapter.addData(PageListVO.getList());
                }
                //还有未加载的数据则翻页继续加载，否则结束加载更多
                if (PageListVO.getTotal()>mAdapter.getData().size()) {
                    // Example with a total of 45: after page 1 the adapter holds 20, 45 > 20 so
                    // pageNum becomes 2; after page 2 it holds 40 and pageNum becomes 3; page 3
                    // brings it to 45, no longer below the total, so paging ends.
                    pageNum++;
                    mAdapter.loadMoreComplete();
                    mAdapter.setEnableLoadMore(true);
                } else {
                    // loadMoreEnd stops further load-more callbacks; passing false keeps the end
                    // footer visible instead of hiding it.
                    mAdapter.loadMoreEnd(false);
                }
            }
        });
    }
}
