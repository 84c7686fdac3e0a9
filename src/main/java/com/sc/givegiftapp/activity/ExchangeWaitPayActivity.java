/*
 * Runs checkout for an exchange: the caller passes the gifts being traded in as a JSON list
 * ("data"), the target goods ("goodBean") and a balance text. onCreate shows the single goods item
 * in a non-scrolling list and works out the amount left to pay. The pay button builds an order
 * with one line per gift plus one for the goods and submits it with the chosen payType. Depending
 * on payType and the server reply, the flow starts WeChat or Alipay through requestListener or
 * goes straight to ExchangeSuccessActivity; a "pay_result" delivered to onActivityResult leads the
 * same way.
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
import androidx.recyclerview.widget.RecyclerView;

import com.sc.givegiftapp.R;
import com.sc.givegiftapp.adapter.PayGoodAdapter;
import com.sc.givegiftapp.base.BaseActivity;
import com.sc.givegiftapp.bean.ExchangeBean;
import com.sc.givegiftapp.bean.PayResultBean;
import com.sc.givegiftapp.bean.ReqExchangeBean;
import com.sc.givegiftapp.databinding.ActivityWaitExchangePayBinding;
import com.sc.givegiftapp.net.base.ResponseListener;
import com.sc.givegiftapp.net.bean.ChiTangGiftBean;
import com.sc.givegiftapp.net.bean.GoodBean;
import com.sc.givegiftapp.net.subscribe.ApiSubscribe;
import com.sc.givegiftapp.pay.OnRequestListener;
import com.sc.givegiftapp.pay.alipay.AliPayTools;
import com.sc.givegiftapp.pay.weipay.WechatPayTools;
import com.sc.givegiftapp.util.FJsonUtils;
import com.sc.givegiftapp.util.SharedPreferencesUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ExchangeWaitPayActivity extends BaseActivity {
    ActivityWaitExchangePayBinding binding;
    private List<ChiTangGiftBean> mExchangetData;//兑换的迟汤礼品
    private GoodBean mGoodBean;//兑换的权益商品
    /**
     * Backing list for the adapter; it holds only mGoodBean.
     */
    private List<GoodBean> mDatas;
    private PayGoodAdapter mAdapter;
    /**
     * Shown as text only and never used in the price arithmetic.
     */
    private String balance;
    /**
     * Payment method code sent with the order: 3 for Alipay (the default), 1 for WeChat and 2 for
     * balance, matching the three option rows.
     */
    private int payType=3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        binding= DataBindingUtil.setContentView(this,R.layout.activity_wait_exchange_pay);
        mExchangetData=FJsonUtils.fromJsonList(getIntent().getStringExtra("data"),ChiTangGiftBean.class);
        balance= getIntent().getStringExtra("balance");
        mGoodBean=(GoodBean)getIntent().getSerializableExtra("goodBean");
        init();
        // The adapter must exist before onCreate fills it, so initRecyclerView runs before
        // setNewData.
        initRecyclerView();
        initEvent();
        mDatas=new ArrayList<>();
        mDatas.add(mGoodBean);
        mAdapter.setNewData(mDatas);
        calculatePrice();
    }

    private void init() {
        initBar();
        immersionBar.fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.bg_gray).keyboardEnable(true).init();
    }
    /**
     * Sums count × unit amount over the traded gifts, for example 2 × 10 + 1 × 5.5 = 25.5, then
     * subtracts that from the goods' market price to get the amount to pay.
     */
    private void calculatePrice(){
        float giftTotal=0;//兑换的迟汤商品的总价
        for(ChiTangGiftBean bean:mExchangetData){
            giftTotal+=bean.getGoodsCount()*bean.getGoodsAmt();
        }
        //设置各个商品价格
        binding.tvChitangPrice.setText("￥"+giftTotal);
        binding.tvExchangePrice.setText("￥"+mGoodBean.getGmarketPrice());
        binding.tvBalance.setText("￥"+balance);
        // The subtraction is decimal, so 50 - 40.1 shows 9.9. BigDecimal throws if gmarketPrice is
        // null or not numeric.
        float payPrice=new BigDecimal(mGoodBean.getGmarketPrice()).subtract(new BigDecimal(Float.toString(giftTotal))).floatValue();
        // With a market price of 30 and gifts worth 25.5 the label shows ￥4.5; when the gifts
        // cover the price (zero or below), tvPayPrice keeps the text the layout gave it.
        if(payPrice>0){
            binding.tvPayPrice.setText("￥"+payPrice);
        }
    }
    private void initRecyclerView() {
        // Vertical scrolling is turned off so the list lays out inside the page instead of
        // scrolling on its own.
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setFocusable(false);
        mAdapter=new PayGoodAdapter(new ArrayList<>());
        mAdapter.openLoadAnimation();
        mAdapter.setNewData(new ArrayList<>());
        mAdapter.notifyDataSetChanged();
        binding.recyclerView.setAdapter(mAdapter);
    }
    private void initEvent() {
        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each option row sets payType and swaps the three radio icons so that one shows as
        // selected.
        binding.llAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType=3;
                binding.imgAli.setImageResource(R.mipmap.rb_select);
                binding.imgWeichat.setImageResource(R.mipmap.rb_unselect);
                binding.imgBalance.setImageResource(R.mipmap.rb_unselect);
            }
        });
        binding.llWeichat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType=1;
                binding.imgAli.setImageResource(R.mipmap.rb_unselect);
                binding.imgWeichat.setImageResource(R.mipmap.rb_select);
                binding.imgBalance.setImageResource(R.mipmap.rb_unselect);
            }
        });
        binding.llBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType=2;
                binding.imgAli.setImageResource(R.mipmap.rb_unselect);
                binding.imgWeichat.setImageResource(R.mipmap.rb_unselect);
                binding.imgBalance.setImageResource(R.mipmap.rb_select);
            }
        });
        binding.btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveOrder();
            }
        });
    }
    /**
     * Builds the request with setting id "1", empty remarks, origin "android" and the detail lines
     * below, then posts it as JSON with the saved token.
     */
    private void saveOrder(){
        ApiSubscribe apiSubscribe=new ApiSubscribe(this);
        ReqExchangeBean requestData=new ReqExchangeBean();
        requestData.setScEcomHuoSettingId("1");
        requestData.setPayType(payType+"");
        requestData.setRemarks("");
        requestData.setOrderFrom("android");
        List<ExchangeBean> list=new ArrayList<>();
        // One line per traded gift, tagged detailType "-1", carrying the target goods' code beside
        // the gift's own code.
        for(ChiTangGiftBean bean:mExchangetData){
            ExchangeBean purchaseGoodBean=new ExchangeBean();
            purchaseGoodBean.setgOrderPrice(bean.getGoodsAmt()+"");
            purchaseGoodBean.setgOrderCount(bean.getGoodsCount()+"");
            purchaseGoodBean.setGiftGoodsCode(bean.getGoodsCode());
            purchaseGoodBean.setgCode(mGoodBean.getGcode());
            purchaseGoodBean.setDetailType("-1");
            // The price set earlier is replaced by the line total; for example, amount 10 and
            // count 3 give "30.0" for both price and paid amount.
            float lineTotal=bean.getGoodsAmt()*bean.getGoodsCount();
            purchaseGoodBean.setgOrderPrice(lineTotal+"");
            purchaseGoodBean.setgOrderMoneyShifu(lineTotal+"");
            list.add(purchaseGoodBean);
        }
        // The goods line: detailType "1", count 1, with price and paid amount both set to the
        // market price string.
        if(mGoodBean!=null){
            ExchangeBean goodBean=new ExchangeBean();
            goodBean.setgOrderPrice(mGoodBean.getGmarketPrice()+"");
            goodBean.setgOrderCount(1+"");
            goodBean.setgCode(mGoodBean.getGcode());
            goodBean.setGiftGoodsCode("");
            goodBean.setDetailType("1");
            goodBean.setgOrderPrice(mGoodBean.getGmarketPrice());
            goodBean.setgOrderMoneyShifu(mGoodBean.getGmarketPrice());
            list.add(goodBean);
        }
        requestData.setDetailList(list);
        Log.i("TAG", FJsonUtils.toJson(requestData));
        apiSubscribe.saveExchangeOrder(this, FJsonUtils.toJson(requestData),
                SharedPreferencesUtil.getData("token","").toString(),new ResponseListener<PayResultBean>(){
                    @Override
                    public void onNetFault(String message, int exceptionCode) {
                        Log.v("zzz","onNetFault"+message);
                        Toast.makeText(mConetxt, message, Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onDataFault(String message, int code) {
                        Log.v("zzz","onNetFault"+message);
                        Toast.makeText(mConetxt, message, Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onDataSuccess(PayResultBean data, String message) {
                        // Balance payment needs no further step, so the success page opens at
                        // once.
                        if(payType==2){
                            //余额支付
                            Intent intent=new Intent(mConetxt,ExchangeSuccessActivity.class);
                            intent.putExtra("goodBean",mGoodBean);
                            startActivity(intent);
                            finish();
                        }else if(payType==1){
                            //微信
                            if(TextUtils.isEmpty(data.getAppid())){
                                Intent intent=new Intent(mConetxt,ExchangeSuccessActivity.class);
                                intent.putExtra("goodBean",mGoodBean);
                                startActivity(intent);
                                finish();
                            }else {
                                WechatPayTools.wechatPayApp(ExchangeWaitPayActivity.this, data.getAppid(),
                                data.getPartnerid(), data.getPrepayid(), data.getVpackage(), data.getNoncestr(), data.getTimestamp(), data.getSign(), requestListener);
                            }
                        }else if(payType==3){
                            //支付宝
                            if(TextUtils.isEmpty(data.getPayInfo())){
                                Intent intent=new Intent(mConetxt,ExchangeSuccessActivity.class);
                                intent.putExtra("goodBean",mGoodBean);
                                startActivity(intent);
                                finish();
                            }else {
                                aliPay(data.getPayInfo());
                            }
                        }
                    }
                });
    }
    /**
     * Shared by the WeChat and Alipay calls: success opens the success page and closes this one,
     * and an error only shows a toast.
     */
    private OnRequestListener requestListener = new OnRequestListener() {
        @Override
        public void onSuccess(String message) {
            Intent intent=new Intent(mConetxt,ExchangeSuccessActivity.class);
            intent.putExtra("goodBean",mGoodBean);
            startActivity(intent);
            finish();
        }

        @Override
        public void onError(String message) {
            payFailed();
        }
    };
    private void aliPay(String order) {
        AliPayTools.aliPayV2(this, order, requestListener);
    }
    /**
     * A null intent is ignored; a "pay_result" of success (any letter case) opens the success
     * page, fail and cancel show the failure toast, and any other value does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null == data) {
            return;
        }
        Bundle b = data.getExtras();
        String payResult = b.getString("pay_result");

        if (null != payResult) {
            if (payResult.equalsIgnoreCase("success")) {
                Intent intent = new Intent(mConetxt, ExchangeSuccessActivity.class);
                intent.putExtra("goodBean", mGoodBean);
                startActivity(intent);
                finish();
            } else if (payResult.equalsIgnoreCase("fail")) {
                payFailed();
            } else if (payResult.equalsIgnoreCase("cancel")) {
                payFailed();
            }

        }
    }
    /**
     * Any exception thrown while showing the toast is caught and dropped.
     */
    private void payFailed(){
        try{
            Toast.makeText(mConetxt,"支付失败",Toast.LENGTH_SHORT).show();
        }catch (Exception e){

        }
    }
}
