/*
 * Lists the gifts the user has sent (type 2), loaded twenty at a time from the gift list endpoint
 * into a vertical RecyclerView. The first page is requested from onCreate, and each later one
 * comes from the adapter's load-more callback when the user reaches the bottom. pageNum carries
 * the paging state between calls, and only a response that shows more rows remain advances it. The
 * list is loaded once per creation, since no lifecycle callback reloads it.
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
import com.sc.givegiftapp.adapter.OrderSendAdapter;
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

public class OrderSendActivity extends BaseActivity {

    ActivityOrderListBinding binding;
    private OrderSendAdapter mAdapter;
    /**
     * Page number sent by the next getList call; it starts at 1 and grows by one per successful
     * page that leaves rows still unloaded.
     */
    private int pageNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_list);
        init();
        initEvent();
        // Runs after initEvent, so the load-more listener is in place before the first page
        // arrives.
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
        // The empty starting list means nothing shows until page 1 replaces it.
        mAdapter=new OrderSendAdapter(new ArrayList<>());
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

        // Load-more requests use the pageNum left by the last success, so a page is never skipped.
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
        // Type 2 selects sent gifts; the token read below is the same stored value the other list
        // screens use.
        params.put("type","2");//1-收到的；2-送出的；3-退回的
        params.put("pageNum",""+pageNum);
        params.put("pageSize","20");

        api.getRGiftList(this,params,SharedPreferencesUtil.getData("token","").toString(),new ResponseListener<PageListVO<GiftBean>>(){

            @Override
            public void onNetFault(String error, int NetCode) {
                Log.v("zzz","onNetFault"+error);
                Toast.makeText(mConetxt,error,Toast.LENGTH_SHORT).show();
                // pageNum is left as is on failure, so the retry footer reloads the page that
                // failed.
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
                // Only the first page replaces the data and toggles the empty view; an empty later
                // page appends nothing and leaves the view as it is.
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
                    // Example with a total of 20: page 1 returns 20 rows, 20 is not greater than
                    // 20, so this branch is skipped and paging ends with no second request.
                    pageNum++;
                    mAdapter.loadMoreComplete();
                    mAdapter.setEnableLoadMore(true);
                } else {
                    // Ends load more and keeps the end footer visible, since false is passed.
                    mAdapter.loadMoreEnd(false);
                }
            }
        });
    }
}
