/*
 * Pays the delivery fee for gift items before they are claimed, then opens the success screen.
 * onCreate reads the gift list, balance and address code from the extras, and calculatePrice sums
 * the items' yunfei into the shown amounts. The option rows only set payType and swap the radio
 * icons; the pay button sends the claim with that payType. orderId, taken from the reply, is
 * shared by requestListener and onActivityResult, and both pass it with yunfei to
 * PayBoxSuccessActivity.
 */
package com.sc.givegiftapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.sc.givegiftapp.R;
import com.sc.givegiftapp.base.BaseActivity;
import com.sc.givegiftapp.bean.PayResultBean;
import com.sc.givegiftapp.databinding.ActivityWaitExchangePayBinding;
import com.sc.givegiftapp.net.base.ResponseListener;
import com.sc.givegiftapp.net.bean.ChiTangGiftBean;
import com.sc.givegiftapp.net.bean.GoodBean;
import com.sc.givegiftapp.net.bean.ReceiveGIftGoodsBean;
import com.sc.givegiftapp.net.subscribe.ApiSubscribe;
import com.sc.givegiftapp.pay.OnRequestListener;
import com.sc.givegiftapp.pay.alipay.AliPayTools;
import com.sc.givegiftapp.pay.weipay.WechatPayTools;
import com.sc.givegiftapp.util.FJsonUtils;
import com.sc.givegiftapp.util.SharedPreferencesUtil;

import java.util.List;

public class BoxWaitPayActivity extends BaseActivity {
    ActivityWaitExchangePayBinding binding;
    private List<GoodBean> mDatas;
    private List<ChiTangGiftBean> mExchangetData;
    /**
     * Fee total as text from calculatePrice, forwarded to the success screen.
     */
    private String yunfei;
    /**
     * Null until a claim reply arrives; the payment callbacks read it after that.
     */
    private String orderId;
    private int payType = 3;//1、微信 2、余额 3、支付宝
    private String addressId;
    private String balance;
    /**
     * Shared by the WeChat and Alipay helpers. On success it opens the success screen with the
     * stored orderId and yunfei. On error it only shows the failure toast and leaves the user here
     * to try again.
     */
    private OnRequestListener requestListener = new OnRequestListener() {
        @Override
        public void onSuccess(String response) {
            Intent intent=new Intent(mConetxt, PayBoxSuccessActivity.class);
            intent.putExtra("orderNo",orderId);
            intent.putExtra("yunfei", yunfei);
            startActivity(intent);
            finish();
        }

        @Override
        public void onError(String response) {
            payFailed();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wait_exchange_pay);
        // "data" holds the JSON gift list sent by AddressListActivity; "balance" is shown exactly
        // as given, without parsing.
        mExchangetData = FJsonUtils.fromJsonList(getIntent().getStringExtra("data"), ChiTangGiftBean.class);
        balance = getIntent().getStringExtra("balance");
        addressId = getIntent().getStringExtra("addressId");
        // The layout's gift section stays hidden on this screen.
        binding.llGift.setVisibility(View.GONE);
        init();
        calculatePrice();
        initEvent();

    }

    private void init() {
        initBar();
        immersionBar.fitsSystemWindows(true).
                statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.bg_gray)
                .keyboardEnable(true)
                .init();
    }

    /**
     * Sums the yunfei strings as floats, so each must parse as a number. Example: "5" and "3.5"
     * give 8.5, shown as "￥8.5"; "5" and "3" give 8.0, which is shown and forwarded as "8.0".
     */
    private void calculatePrice() {
        float price = 0;
        for (ChiTangGiftBean bean : mExchangetData) {
            price += Float.parseFloat(bean.getYunfei());
        }
        yunfei = price + "";
        binding.tvPayPrice.setText("￥" + price);
        binding.tvExchangePrice.setText("￥" + price);
        binding.tvBalance.setText("￥" + balance);

    }

    /**
     * Picking an option row sends nothing; only btnPay does. The default payType is 3, so tapping
     * pay straight away uses Alipay.
     */
    private void initEvent() {
        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.llAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 3;
                binding.imgAli.setImageResource(R.mipmap.rb_select);
                binding.imgWeichat.setImageResource(R.mipmap.rb_unselect);
                binding.imgBalance.setImageResource(R.mipmap.rb_unselect);
            }
        });
        binding.llWeichat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 1;
                binding.imgAli.setImageResource(R.mipmap.rb_unselect);
                binding.imgWeichat.setImageResource(R.mipmap.rb_select);
                binding.imgBalance.setImageResource(R.mipmap.rb_unselect);
            }
        });
        binding.llBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 2;
                binding.imgAli.setImageResource(R.mipmap.rb_unselect);
                binding.imgWeichat.setImageResource(R.mipmap.rb_unselect);
                binding.imgBalance.setImageResource(R.mipmap.rb_select);
            }
        });
        binding.btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                receiveGiftGoods();
            }
        });
    }

    /**
     * Unlike the direct claim in AddressListActivity, this request carries payType and goes to
     * receiveGiftGoods2. Its reply is a PayResultBean holding the order id and the parameters for
     * the chosen payment option.
     */
    private void receiveGiftGoods() {
        ApiSubscribe apiSubscribe = new ApiSubscribe(this);
        ReceiveGIftGoodsBean requestData = new ReceiveGIftGoodsBean();
        requestData.setAddressId(addressId);
        requestData.setHuoSettingId("1");
        requestData.setPayType(payType + "");
        requestData.setScGiftUserGoodsList(mExchangetData);
        // The reply is handled for the option that was sent, even if another is tapped meanwhile.
        final int sentPayType = payType;
        Log.i("TAG", FJsonUtils.toJson(requestData));

        apiSubscribe.receiveGiftGoods2(this, FJsonUtils.toJson(requestData), SharedPreferencesUtil.getData("token", "").toString(),

                new ResponseListener<PayResultBean>() {

                    @Override
                    public void onNetFault(String message, int code) {
                        Log.v("zzz", "onNetFault" + message);
                        Toast.makeText(mConetxt, message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDataFault(String message, int code) {
                        Log.v("zzz", "onNetFault" + message);
                        Toast.makeText(mConetxt, message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDataSuccess(PayResultBean bean, String message) {
                        // Stored before any payment starts, so requestListener and
                        // onActivityResult can attach it later.
                        orderId = bean.getOrderId();

                        // A balance payment needs no further step, so the success screen opens at
                        // once. Options 1 and 3 pass the reply's parameters to the WeChat or
                        // Alipay helper with requestListener. Any other value does nothing.
                        if (sentPayType == 2) {
                            //余额付款
                            Intent intent = new Intent(mConetxt, PayBoxSuccessActivity.class);
                            intent.putExtra("orderNo", bean.getOrderId());
                            intent.putExtra("yunfei", yunfei);
                            startActivity(intent);
                            finish();

                        } else if (sentPayType == 1) {
                            //微信支付
                            WechatPayTools.wechatPayApp(BoxWaitPayActivity.this,
                                    bean.getAppid(),
                                    bean.getPartnerid(),
                                    bean.getPrepayid(),
                                    bean.getVpackage(),
                                    bean.getNoncestr(),
                                    bean.getTimestamp(),
                                    bean.getSign(),
                                    requestListener
                            );
                        } else if (sentPayType == 3) {
                            //支付宝
                            aliPay(bean.getPayInfo());

                        }
                    }

                });
    }

    /**
     * payInfo is the order string from the reply, passed to the helper unchanged.
     */
    private void aliPay(String payInfo) {
        AliPayTools.aliPayV2(BoxWaitPayActivity.this, payInfo, requestListener);

    }

    /**
     * Reads a "pay_result" extra from any returning activity. "success" opens the success screen
     * just as requestListener does, while "fail" and "cancel" both show the failure toast. A null
     * intent, a missing extra or any other value is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null == data) {
            return;
        }
        Bundle bundle = data.getExtras();
        String status = bundle != null ? bundle.getString("pay_result") : null;
        /**
         * 前端返回  success ： 支付成功   fail : 支付失败   cancel : 取消支付
         */
        if (null != status) {
            if (status.equalsIgnoreCase("success")) {
                Intent intent = new Intent(mConetxt, PayBoxSuccessActivity.class);
                intent.putExtra("orderNo", orderId);
                intent.putExtra("yunfei", yunfei);
                startActivity(intent);
                finish();
            } else if (status.equalsIgnoreCase("fail")) {
                payFailed();

            } else if (status.equalsIgnoreCase("cancel")) {
                payFailed();
            }
        }
    }

    /**
     * 支付失败
     */
    private void payFailed() {
        // Any exception from showing the toast is caught and ignored, so the failure path does not
        // throw.
        try {
            Toast.makeText(mConetxt, "支付失败", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {

        }
    }
}
