/*
 * Lists orders under four tabs in one shared RecyclerView: purchases, exchanges, refunds and
 * orders awaiting receipt. Selecting a tab builds a fresh adapter for it, installs it in that
 * view, resets the shared page counter and loads page one; scrolling to the end calls the same
 * tab's loader for the next page. onResume reloads the selected tab from page one. This also
 * performs the first load, because addTab selects the first tab before the listener is attached.
 * In the receipt tab, item buttons either open LogisticsActivity for that order or, once
 * confirmed, mark it received and reload the tab.
 */
package com.sc.givegiftapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.sc.givegiftapp.R;
import com.sc.givegiftapp.adapter.BuyOrderAdapter;
import com.sc.givegiftapp.adapter.ExchangeOrderAdapter;
import com.sc.givegiftapp.adapter.ReceiveMyOrderAdapter;
import com.sc.givegiftapp.adapter.RefundMyOrderAdapter;
import com.sc.givegiftapp.base.BaseActivity;
import com.sc.givegiftapp.databinding.ActivityMyOrderListBinding;
import com.sc.givegiftapp.dialog.ConfirmDialog;
import com.sc.givegiftapp.net.base.ResponseListener;
import com.sc.givegiftapp.net.bean.OrderBean;
import com.sc.givegiftapp.net.bean.OrderListVO;
import com.sc.givegiftapp.net.bean.PageListVO;
import com.sc.givegiftapp.net.bean.RefundBean;
import com.sc.givegiftapp.net.subscribe.ApiSubscribe;
import com.sc.givegiftapp.util.FJsonUtils;
import com.sc.givegiftapp.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MyOrderActivity extends BaseActivity {

    ActivityMyOrderListBinding binding;
    /**
     * Only the selected tab's adapter is attached to binding.recyclerView. Each adapter is created
     * when its tab is selected and replaced on every later selection, which discards its loaded
     * pages. The buy adapter is also created in init, while the other three stay null until their
     * tab is first chosen.
     */
    private BuyOrderAdapter buyOrderAdapter;
    private ExchangeOrderAdapter exchangeOrderAdapter;
    private RefundMyOrderAdapter refundOrderAdapter;
    private ReceiveMyOrderAdapter receiveOrderAdapter;
    /**
     * Next page to request, starting at 1 and shared by all four tabs. Each tab resets it to 1
     * when selected, and so does each return to the screen. A successful load advances it only
     * while the server reports more items than are loaded.
     */
    private int pageNum = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        binding = DataBindingUtil.setContentView(this,R.layout.activity_my_order_list);
        // init must run before initTab and the first onResume. It builds the buy adapter that
        // onResume's default branch fills, since adding the first tab fires no selection callback.
        init();
        initEvent();
        initTab();
    }

    private void init(){
        initBar();
        // Sets up the status bar on the bar created by initBar: fitting to system windows, dark
        // status icons, a gray background and keyboard handling.
        immersionBar.fitsSystemWindows(true).statusBarDarkFont(true,0.2f).statusBarColor(R.color.bg_gray).keyboardEnable(true).init();
        initBuyRecyclerView();
    }

    private void initTab(){
        // The order of these four addTab calls fixes the positions 0 to 3 that both onTabSelected
        // and onResume switch on; changing the order means changing both switches.
        binding.tablayout.addTab(binding.tablayout.newTab().setText("购买订单"));
        binding.tablayout.addTab(binding.tablayout.newTab().setText("调换订单"));
        binding.tablayout.addTab(binding.tablayout.newTab().setText("退款订单"));
        binding.tablayout.addTab(binding.tablayout.newTab().setText("待收货订单"));
        binding.tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each case resets pageNum before calling its loader, because the loaders replace
                // the list only when pageNum is 1 and otherwise append. Without the reset, a
                // counter left at 3 by another tab would request page 3 and append it to the new,
                // empty adapter. Tapping the current tab again does nothing, since onTabReselected
                // is empty.
                switch (tab.getPosition()){
                    case 0:
                        pageNum = 1;
                        initBuyRecyclerView();
                        getBuyList();
                        break;
                    case 1:
                        pageNum = 1;
                        initExchangeRecyclerView();
                        getExchangeList();
                        break;
                    case 2:
                        pageNum = 1;
                        initRefundRecyclerView();
                        getRefundOrderList();
                        break;
                    case 3:
                        pageNum = 1;
                        initReceiveRecyclerView();
                        getReceiveList();
                        break;

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Gives the buy tab a new, empty adapter and makes it the shared view's adapter. The load-more
     * listener calls getBuyList with no arguments, so it requests whatever pageNum the last
     * successful load left.
     */
    private void initBuyRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        binding.recyclerView.setLayoutManager(layoutManager);
        buyOrderAdapter = new BuyOrderAdapter(new ArrayList<>());
        buyOrderAdapter.openLoadAnimation();

        buyOrderAdapter.setNewData(new ArrayList<>());
        buyOrderAdapter.notifyDataSetChanged();
        binding.recyclerView.setAdapter(buyOrderAdapter);
        buyOrderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getBuyList();
            }
        }, binding.recyclerView);
    }

    /**
     * Same setup as the buy tab, with getExchangeList as the load-more source.
     */
    private void initExchangeRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        binding.recyclerView.setLayoutManager(layoutManager);
        exchangeOrderAdapter = new ExchangeOrderAdapter(new ArrayList<>());
        exchangeOrderAdapter.openLoadAnimation();

        exchangeOrderAdapter.setNewData(new ArrayList<>());
        exchangeOrderAdapter.notifyDataSetChanged();
        binding.recyclerView.setAdapter(exchangeOrderAdapter);
        exchangeOrderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getExchangeList();
            }
        }, binding.recyclerView);
    }

    /**
     * Same setup as the buy tab, paging through getRefundOrderList.
     */
    private void initRefundRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        binding.recyclerView.setLayoutManager(layoutManager);
        refundOrderAdapter = new RefundMyOrderAdapter(new ArrayList<>());
        refundOrderAdapter.openLoadAnimation();

        refundOrderAdapter.setNewData(new ArrayList<>());
        refundOrderAdapter.notifyDataSetChanged();
        binding.recyclerView.setAdapter(refundOrderAdapter);
        refundOrderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getRefundOrderList();
            }
        }, binding.recyclerView);
    }

    /**
     * Same setup as the other tabs, plus a child-click handler for the two buttons in each item,
     * btn_logistics and btn_receive; clicks on other child views are ignored.
     */
    private void initReceiveRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        binding.recyclerView.setLayoutManager(layoutManager);
        receiveOrderAdapter = new ReceiveMyOrderAdapter(new ArrayList<>());
        receiveOrderAdapter.openLoadAnimation();

        receiveOrderAdapter.setNewData(new ArrayList<>());
        receiveOrderAdapter.notifyDataSetChanged();
        binding.recyclerView.setAdapter(receiveOrderAdapter);
        receiveOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.btn_logistics:
                        Intent intent = new Intent(mConetxt, LogisticsActivity.class);
                        // The item's order code becomes the "id" extra, which LogisticsActivity
                        // sends as the key of its detail request.
                        intent.putExtra("id",receiveOrderAdapter.getData().get(position).getOrderCode());
                        startActivity(intent);
                        break;
                    case R.id.btn_receive:
                        // Asks for confirmation first. Only onConfirm acts: it reads the order
                        // code from the adapter at that moment and then calls receiveGift.
                        // Cancelling does nothing.
                        ConfirmDialog confirmDialog = new ConfirmDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("title","是否确认收货？");
                        confirmDialog.setArguments(bundle);
                        confirmDialog.setListener(new ConfirmDialog.OnSuccessListener() {
                            @Override
                            public void onConfirm() {
                                receiveGift(receiveOrderAdapter.getData().get(position).getOrderCode());
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        confirmDialog.show(getFragmentManager(), "confirmDialog");
                        break;
                }
            }
        });
        receiveOrderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getReceiveList();
            }
        }, binding.recyclerView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return reloads the selected tab from its first page.
        pageNum = 1;
        // getSelectedTabPosition gives 0 for the first tab and -1 when no tab is selected. Both
        // fall to the default branch, which loads purchases.
        switch (binding.tablayout.getSelectedTabPosition()) {
            case 1:
                getExchangeList();
                break;
            case 2:
                getRefundOrderList();
                break;
            case 3:
                getReceiveList();
                break;
            default:
                getBuyList();
                break;
        }
    }

    private void initEvent() {
        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Requests page pageNum of the purchase orders, 20 per page, passing the parameter map
     * directly along with the stored token. The exchange and refund loaders instead send the map
     * serialized to JSON text.
     */
    private void getBuyList(){
        ApiSubscribe apiSubscribe = new ApiSubscribe(this);
        Map<String, String> map = new HashMap<>();
        map.put("pageNum",pageNum+"");
        map.put("pageSize","20");
        apiSubscribe.getBuyOrderList(MyOrderActivity.this, map, SharedPreferencesUtil.getData("token","").toString(),new ResponseListener<OrderListVO>() {
            @Override
            public void onNetFault(String msg, int errCode) {
                Log.v("zzz","onNetFault"+msg);
                Toast.makeText(mConetxt,msg, Toast.LENGTH_SHORT).show();
                // On either fault, pageNum is left unchanged and the adapter's load-more is marked
                // failed, so the next load-more request asks for the same page again.
                buyOrderAdapter.loadMoreFail();
            }

            @Override
            public void onDataFault(String msg, int reCode) {
                Log.v("zzz","onNetFault"+msg);
                Toast.makeText(mConetxt,msg, Toast.LENGTH_SHORT).show();
                buyOrderAdapter.loadMoreFail();
            }

            @Override
            public void onDataSuccess(OrderListVO orderList, String msg) {
                // Page 1 replaces whatever the adapter held, which matters after a tab switch,
                // onResume or receiveGift; later pages are appended.
                if(pageNum==1){
                    buyOrderAdapter.setNewData(orderList.getList());
                    buyOrderAdapter.notifyDataSetChanged();
                }else {
                    buyOrderAdapter.addData(orderList.getList());
                }
                // Paging continues only while the server's total exceeds the number of items held.
                // With a total of 45, page 1 leaves 20 items and pageNum becomes 2, then page 2
                // leaves 40 and pageNum becomes 3. Page 3 leaves 45, which is not below the total,
                // so paging ends. An empty result with a total of 0 ends paging at once.
                if(orderList.getTotal()>buyOrderAdapter.getData().size()){
                    pageNum++;
                    buyOrderAdapter.loadMoreComplete();
                    buyOrderAdapter.setEnableLoadMore(true);
                }else{
                    // Ends load-more paging for this adapter without advancing pageNum.
                    buyOrderAdapter.loadMoreEnd(false);
                }
            }
        });
    }

    private void getExchangeList(){
        ApiSubscribe apiSubscribe = new ApiSubscribe(this);
        Map<String, String> map = new HashMap<>();
        // The exchange tab asks its own endpoint for orders with orderStatus "5"; the paging and
        // fault handling below mirror getBuyList.
        map.put("orderStatus","5");
        map.put("pageNum",pageNum+"");
        map.put("pageSize","20");
        apiSubscribe.getExchangeOrderList(MyOrderActivity.this, FJsonUtils.toJson(map), SharedPreferencesUtil.getData("token","").toString(),new ResponseListener<PageListVO<OrderBean>>() {
            @Override
            public void onNetFault(String msg, int errCode) {
                Log.v("zzz","onNetFault"+msg);
                Toast.makeText(mConetxt,msg, Toast.LENGTH_SHORT).show();
                exchangeOrderAdapter.loadMoreFail();
            }

            @Override
            public void onDataFault(String msg, int reCode) {
                Log.v("zzz","onNetFault"+msg);
                Toast.makeText(mConetxt,msg, Toast.LENGTH_SHORT).show();
                exchangeOrderAdapter.loadMoreFail();
            }

            @Override
            public void onDataSuccess(PageListVO<OrderBean> orderList, String msg) {
                if(pageNum==1){
                    exchangeOrderAdapter.setNewData(orderList.getList());
                    exchangeOrderAdapter.notifyDataSetChanged();
                }else {
                    exchangeOrderAdapter.addData(orderList.getList());
                }
                if(orderList.getTotal()>exchangeOrderAdapter.getData().size()){
                    pageNum++;
                    exchangeOrderAdapter.loadMoreComplete();
                    exchangeOrderAdapter.setEnableLoadMore(true);
                }else{
                    exchangeOrderAdapter.loadMoreEnd(false);
                }
            }
        });
    }

    private void getRefundOrderList(){
        ApiSubscribe apiSubscribe = new ApiSubscribe(this);
        Map<String, String> map = new HashMap<>();
        // The refund tab filters with type "5" and receives pages of RefundBean; the paging rules
        // match getBuyList.
        map.put("type","5");
        map.put("pageNum",pageNum+"");
        map.put("pageSize","20");
        apiSubscribe.getRefundOrderList(MyOrderActivity.this, FJsonUtils.toJson(map), SharedPreferencesUtil.getData("token","").toString(),new ResponseListener<PageListVO<RefundBean>>() {
            @Override
            public void onNetFault(String msg, int errCode) {
                Log.v("zzz","onNetFault"+msg);
                Toast.makeText(mConetxt,msg, Toast.LENGTH_SHORT).show();
                refundOrderAdapter.loadMoreFail();
            }

            @Override
            public void onDataFault(String msg, int reCode) {
                Log.v("zzz","onNetFault"+msg);
                Toast.makeText(mConetxt,msg, Toast.LENGTH_SHORT).show();
                refundOrderAdapter.loadMoreFail();
            }

            @Override
            public void onDataSuccess(PageListVO<RefundBean> orderList, String msg) {
                if(pageNum==1){
                    refundOrderAdapter.setNewData(orderList.getList());
                    refundOrderAdapter.notifyDataSetChanged();
                }else {
                    refundOrderAdapter.addData(orderList.getList());
                }
                if(orderList.getTotal()>refundOrderAdapter.getData().size()){
                    pageNum++;
                    refundOrderAdapter.loadMoreComplete();
                    refundOrderAdapter.setEnableLoadMore(true);
                }else{
                    refundOrderAdapter.loadMoreEnd(false);
                }
            }
        });
    }

    private void getReceiveList(){
        ApiSubscribe apiSubscribe = new ApiSubscribe(this);
        Map<String, String> map = new HashMap<>();
        // The receipt tab reuses the purchase-order endpoint, narrowed to orderStatus "3" and
        // orderType "0". Its results therefore arrive as the same OrderListVO the purchase tab
        // uses.
        map.put("orderStatus","3");
        map.put("orderType","0");
        map.put("pageNum",pageNum+"");
        map.put("pageSize","20");
        apiSubscribe.getBuyOrderList(MyOrderActivity.this, map, SharedPreferencesUtil.getData("token","").toString(),new ResponseListener<OrderListVO>() {
            @Override
            public void onNetFault(String msg, int errCode) {
                Log.v("zzz","onNetFault"+msg);
                Toast.makeText(mConetxt,msg, Toast.LENGTH_SHORT).show();
                receiveOrderAdapter.loadMoreFail();
            }

            @Override
            public void onDataFault(String msg, int reCode) {
                Log.v("zzz","onNetFault"+msg);
                Toast.makeText(mConetxt,msg, Toast.LENGTH_SHORT).show();
                receiveOrderAdapter.loadMoreFail();
            }

            @Override
            public void onDataSuccess(OrderListVO orderList, String msg) {
                if(pageNum==1){
                    receiveOrderAdapter.setNewData(orderList.getList());
                    receiveOrderAdapter.notifyDataSetChanged();
                }else {
                    receiveOrderAdapter.addData(orderList.getList());
                }
                if(orderList.getTotal()>receiveOrderAdapter.getData().size()){
                    pageNum++;
                    receiveOrderAdapter.loadMoreComplete();
                    receiveOrderAdapter.setEnableLoadMore(true);
                }else{
                    receiveOrderAdapter.loadMoreEnd(false);
                }
            }
        });
    }

    /**
     * Sends the order code as "id" to mark that order received. On success, pageNum is reset and
     * the receipt tab reloads from page 1, so its list shows the server's current state. This
     * relies on receiveOrderAdapter, which exists because only that tab's button leads here.
     * Faults only show a toast and leave the list as it was.
     */
    private void receiveGift(String id){
        ApiSubscribe apiSubscribe = new ApiSubscribe(this);
        Map<String, String> map = new HashMap<>();
        map.put("id",id);
        apiSubscribe.receiveGift(MyOrderActivity.this, map, SharedPreferencesUtil.getData("token","").toString(),new ResponseListener<Object>() {
            @Override
            public void onNetFault(String msg, int errCode) {
                Log.v("zzz","onNetFault"+msg);
                Toast.makeText(mConetxt,msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataFault(String msg, int reCode) {
                Log.v("zzz","onNetFault"+msg);
                Toast.makeText(mConetxt,msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataSuccess(Object orderList, String msg) {
                pageNum = 1;
                getReceiveList();

            }
        });
    }
}
