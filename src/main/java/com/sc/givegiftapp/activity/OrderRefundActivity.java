/*
 * Lists gifts returned to the user (type 3) with the same paged loading as the received and sent
 * lists. Each row can start a refund or move the gift into the pond. onCreate issues no request.
 * Instead onResume resets pageNum to 1 and reloads, so the list is fetched on first display and
 * again each time the user comes back, for example from the refund screen. The pond action posts
 * handle type 4 for one gift code, and confirming the dialog that follows reloads the list from
 * page 1.
 */
package com.sc.givegiftapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sc.givegiftapp.R;
import com.sc.givegiftapp.adapter.OrderRefundAdapter;
import com.sc.givegiftapp.base.BaseActivity;
import com.sc.givegiftapp.databinding.ActivityOrderListBinding;
import com.sc.givegiftapp.dialog.TipDialog;
import com.sc.givegiftapp.net.base.ResponseListener;
import com.sc.givegiftapp.net.bean.GiftBean;
import com.sc.givegiftapp.net.bean.PageListVO;
import com.sc.givegiftapp.net.subscribe.ApiSubscribe;
import com.sc.givegiftapp.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OrderRefundActivity extends BaseActivity {

    ActivityOrderListBinding binding;
    private OrderRefundAdapter mAdapter;
    /**
     * Next page to request; onResume and the pond dialog confirm reset it to 1, and only
     * onDataSuccess increments it.
     */
    private int pageNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_list);
        init();
        // No getList here, because onResume runs after onCreate and makes the first request.
        initEvent();
    }

    private void init() {
        initBar();
        immersionBar.fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.bg_gray).keyboardEnable(true).init();
        initRecyclerView();

    }
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);//实例化一个布局对象，并将方向方向置为垂直方向
        binding.recyclerView.setLayoutManager(layoutManager);//设置为上面设置的置为垂直方向的对象
        mAdapter=new OrderRefundAdapter(new ArrayList<>());
        mAdapter.openLoadAnimation();
        mAdapter.setNewData(new ArrayList<>());
        mAdapter.notifyDataSetChanged();
        binding.recyclerView.setAdapter(mAdapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting before getList sends onDataSuccess down the page-1 branch, which replaces old
        // rows instead of appending to them.
        pageNum = 1;
        getList();
    }

    private void initEvent() {
        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //商品点击事件 点击退款/点击放入池塘
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the two ids below are handled; a click on any other child view does
                // nothing.
                switch (view.getId()){
                    //点击退款
                    case R.id.btn_refund:
                        Intent intent=new Intent(mConetxt, AddRefundActivity.class);
                        // The whole GiftBean goes under the key "bean".
                        intent.putExtra("bean",mAdapter.getData().get(position));
                        startActivity(intent);

                        break;
                    //点击放入池塘
                    case R.id.btn_add:
                        // Only the gift's code is sent. The row is not changed locally, and the
                        // list is reloaded after the confirmation dialog.
                        handleGift(mAdapter.getData().get(position).getGiftGoodsCode());

                        break;
                }

            }
        });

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
        // Type 3 selects returned gifts; pageNum and the page size of 20 choose which slice the
        // server returns.
        params.put("type","3");//1-收到的；2-送出的；3-退回的
        params.put("pageNum",""+pageNum);
        params.put("pageSize","20");

        api.getRGiftList(this,params,SharedPreferencesUtil.getData("token","").toString(),new ResponseListener<PageListVO<GiftBean>>(){

            @Override
            public void onNetFault(String error, int NetCode) {
                Log.v("zzz","onNetFault"+error);
                Toast.makeText(mConetxt,error,Toast.LENGTH_SHORT).show();
                // pageNum stays as it was, so a retry from the footer requests the same page
                // again.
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
                // Page 1 replaces all rows and picks the list or the empty view; later pages only
                // append.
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
                    // Example with a total of 25: page 1 gives 20 rows and 25 > 20, so pageNum
                    // becomes 2; page 2 adds 5, making 25, so the else branch ends paging.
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
     * 将礼物转入池塘
     */
    private void handleGift(String code) {
        ApiSubscribe api=new ApiSubscribe(this);
        Map<String,String> params=new HashMap<>();
        params.put("giftGoodsCode",code);
        params.put("handleType","4");//4-转入池塘
        api.handleGift(this,params, SharedPreferencesUtil.getData("token","").toString(), new ResponseListener<Object>() {
            @Override
            public void onNetFault(String error, int NetCode) {
                Log.v("zzz","onNetFault"+error);
                // On a failure only the message is shown. No dialog appears and the list stays as
                // it was.
                Toast.makeText(mConetxt,error,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataFault(String error, int NetCode) {
                Log.v("zzz","onNetFault"+error);
                Toast.makeText(mConetxt,error,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataSuccess(Object bean, String Content) {
                // The dialog's text goes in through setArguments under the key title.
                TipDialog dialog = new TipDialog();
                Bundle bundle=new Bundle();
                bundle.putString("title","礼物已放入池塘中\n可至个人中心-我的池塘查看");
                dialog.setArguments(bundle);
                dialog.show(getFragmentManager(), "tipDialog");
                // The listener is attached after show(). onConfirm reloads the list from the
                // first page.
                dialog.setListener(new TipDialog.OnSuccessListener() {
                    @Override
                    public void onConfirm() {
                        // Back to page 1 so the reload replaces the rows, and the moved gift drops
                        // out if the server no longer lists it as returned.
                        pageNum = 1;
                        getList();
                    }
                });
            }
        });
    }
}
