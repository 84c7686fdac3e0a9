/*
 * Confirms an order and starts its payment. onCreate reads the goods from intent extras, either as
 * a single-good list (flag 1) or as cart entries (flag 2), and shows them in a non-scrolling list.
 * The three payment rows set payType, and the pay button sends the order to the server through
 * ApiSubscribe with the token saved in SharedPreferences. The returned orderNo is kept in a field.
 * Balance orders finish at once, while WeChat and Alipay go through the pay tools, whose shared
 * requestListener, or the "pay_result" extra in onActivityResult, leads to PaySuccessActivity or a
 * failure toast.
 */
package com.sc.givegiftapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sc.givegiftapp.R;
import com.sc.givegiftapp.adapter.PayGoodAdapter;
import com.sc.givegiftapp.base.BaseActivity;
import com.sc.givegiftapp.bean.PayCartBean;
import com.sc.givegiftapp.bean.PayResultBean;
import com.sc.givegiftapp.bean.ReqPayBean;
import com.sc.givegiftapp.databinding.ActivityWaitPayBinding;
import com.sc.givegiftapp.dialog.ConfirmDialog;
import com.sc.givegiftapp.net.base.ResponseListener;
import com.sc.givegiftapp.net.bean.CartBean;
import com.sc.givegiftapp.net.bean.GoodBean;
import com.sc.givegiftapp.net.bean.GreetBean;
import com.sc.givegiftapp.net.bean.ValBean;
import com.sc.givegiftapp.net.subscribe.ApiSubscribe;
import com.sc.givegiftapp.pay.OnRequestListener;
import com.sc.givegiftapp.pay.alipay.AliPayTools;
import com.sc.givegiftapp.pay.weipay.WechatPayTools;
import com.sc.givegiftapp.util.FJsonUtils;
import com.sc.givegiftapp.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 确认订单
 */
public class WaitPayActivity extends BaseActivity {
    ActivityWaitPayBinding binding;
    //1 单商品，2 购物车
    private int from = 1;
    /**
     * price comes from the "price" extra and is sent as gprice in both order calls; payPrice is
     * never assigned here.
     */
    private String price,payPrice;
    private PayGoodAdapter mAdapter;
    /**
     * The rows the adapter shows; the first entry's gcode is sent with every order, so it must
     * hold at least one good before pay is pressed.
     */
    private List<GoodBean> mDatas;
    private List<CartBean> mCartDatas;
    private GreetBean mGreetBean;
    private int type;
    private int goodType;
    private ValBean valBean;
    /**
     * Read when the order is built and again in onDataSuccess to choose the pay path, so changing
     * the selection while a request is pending changes which path runs.
     */
    private int payType = 3;//1 微信 2 余额 3 支付宝
    /**
     * Set from the server reply before any payment starts, because requestListener,
     * onActivityResult and the card dialog all read it later.
     */
    private String orderNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wait_pay);
        mDatas = FJsonUtils.fromJsonList(getIntent().getStringExtra("data"), GoodBean.class);
        from = getIntent().getIntExtra("flag", 1);
        price = getIntent().getStringExtra("price");
        valBean = (ValBean) getIntent().getSerializableExtra("valBean");
        mCartDatas = FJsonUtils.fromJsonList(getIntent().getStringExtra("cartData"), CartBean.class);
        mGreetBean = (GreetBean) getIntent().getSerializableExtra("greetBean");
        goodType = getIntent().getIntExtra("goodType",0);
        type =  getIntent().getIntExtra("type", 0);
        // init and initRecyclerView must run before the branches below, because those branches
        // call mAdapter, which is created in initRecyclerView.
        init();
        initRecyclerView();
        initEvent();
        // For a single good, each good's market price is overwritten with the passed price so the
        // adapter shows that price.
        if(from==1) {
            for(GoodBean bean:mDatas){
                //使用市场价
                bean.setGmarketPrice(price);
            }
            mAdapter.setNewData(mDatas);
        }else if(from==2){
            // For the cart, the list is rebuilt from each entry's nested good, stamped with that
            // entry's order price. For example, two cart entries give two rows, and mDatas.get(0)
            // becomes the first entry's good.
            mDatas = new ArrayList<>();
            for(CartBean bean:mCartDatas){
                bean.getScEcomGoods().setGmarketPrice(bean.getgOrderPrice());
                mDatas.add(bean.getScEcomGoods());
            }
            mAdapter.setNewData(mDatas);
        }
        // Only goodType 2 shows the tip; the default of 0 leaves it as the layout sets it.
        if(goodType==2){
            binding.tvTip.setVisibility(View.VISIBLE);
        }
    }
    private void init(){
        initBar();
        immersionBar.fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.bg_gray)
                .keyboardEnable(true)
                .init();
    }

    private void initRecyclerView(){
        //创建默认的线性LayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                //禁止列表自身纵向滚动
                return false;
            }
        };
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(mLayoutManager);
        binding.recyclerView.setFocusable(false);
        // The adapter starts empty and is filled later in onCreate with setNewData.
        mAdapter = new PayGoodAdapter(new ArrayList<>());
        mAdapter.openLoadAnimation();
        mAdapter.setNewData(new ArrayList<>());
        mAdapter.notifyDataSetChanged();
        binding.recyclerView.setAdapter(mAdapter);
    }
    private void initEvent(){
        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Each of the three rows sets payType and redraws all three radio images, so only the
        // tapped row shows as selected.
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
                // Picks the order call from the flag: single goods go to saveOrder, everything
                // else goes to saveCartOrder.
                if(from==1){
                    saveOrder();
                }else {
                    saveCartOrder();
                }
            }
        });
    }

    private void saveOrder(){
        ApiSubscribe subscribe = new ApiSubscribe(this);
        // The body is a flat JSON object of strings. The count is fixed at "1" because this path
        // orders one good.
        Map<String, String> params = new HashMap<>();
        params.put("gprice", price);
        params.put("payType", payType+"");
        params.put("gcode", mDatas.get(0).getGcode());
        params.put("gorderCount", "1");
        params.put("gprice", price);
        params.put("orderFrom", "android");
        // With a ValBean the order is type "1" and scode joins its two codes with a comma, so
        // codes "A" and "B" give "A,B"; without one the order is type "3".
        if(valBean!=null){
            params.put("scode", valBean.getTrCode()+","+valBean.getvCode());
            params.put("orderType", "1");
        }else {
            params.put("orderType", "3");
        }
        Log.i("TAG", "下单==="+FJsonUtils.toJson(params));
        String body = FJsonUtils.toJson(params);
        // An empty string is used when no token has been saved.
        String token = SharedPreferencesUtil.getData("token", "").toString();
        subscribe.saveOrder(this,body,token,new ResponseListener<PayResultBean>(){

            @Override
            public void onNetFault(String msg, int code) {
                Log.v("zzz", "onNetFault"+msg);
                Toast.makeText(mConetxt, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataFault(String msg, int code) {
                Log.v("zzz", "onNetFault"+msg);
                Toast.makeText(mConetxt, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataSuccess(PayResultBean resbean, String msg) {
                // orderNo is stored before branching because the payment callbacks open the
                // success page with this field, not with resbean.
                orderNo = resbean.getOrderNo();
                // Balance payment needs no third-party step, so the success page opens straight
                // from the order reply.
                if(payType==2) {//余额支付，下单成功跳成功页面
                    Intent intent = new Intent(mConetxt, PaySuccessActivity.class);
                    intent.putExtra("greetBean", mGreetBean);
                    intent.putExtra("orderNo", resbean.getOrderNo());
                    intent.putExtra("type", type);
                    startActivity(intent);
                    finish();
                }else if(payType==1){//微信支付
                    // Every WeChat field comes from the server reply; the outcome arrives in
                    // requestListener.
                    WechatPayTools.wechatPayApp(WaitPayActivity.this,resbean.getAppid(),resbean.getPartnerid(),resbean.getPrepayid(),resbean.getVpackage()
                            ,resbean.getNoncestr(),resbean.getTimestamp(),resbean.getSign(),requestListener);
                } else if(payType ==3){
                    aliPay(resbean.getPayInfo());
                }
            }
        });
    }
    private void saveCartOrder(){
        ApiSubscribe subscribe = new ApiSubscribe(this);
        // One PayCartBean per cart entry. Count and price are turned into strings with +"", and
        // the cart detail code is sent as shoppingcartId so the server can match each line.
        List<PayCartBean> datas = new ArrayList<>();
        for(CartBean bean:mCartDatas){
            PayCartBean cartBean = new PayCartBean();
            cartBean.setShoppingcartId(bean.getDetailCode());
            cartBean.setGcode(bean.getgCode());
            cartBean.setGorderCount(bean.getgOrderCount()+"");
            cartBean.setGprice(bean.getgOrderPrice()+"");
            cartBean.setScode(bean.getSyCode());
            datas.add(cartBean);
        }
        // The header carries the total price and the first good's code, plus fixed values:
        // orderFrom "app", orderType "7" and addrSort "9".
        ReqPayBean params = new ReqPayBean();
        params.setGprice(price);
        params.setPayType(payType+"");
        params.setGcode(mDatas.get(0).getGcode());
        params.setOrderFrom("app");
        params.setOrderType("7");
        params.setAddrSort("9");
        params.setOrderDetailParamsList(datas);

        Log.i("TAG", FJsonUtils.toJson(params));
        String body = FJsonUtils.toJson(params);
        String token = SharedPreferencesUtil.getData("token", "").toString();
        subscribe.saveCartOrder(this,body,token,new ResponseListener<PayResultBean>(){

            @Override
            public void onNetFault(String msg, int code) {
                Log.v("zzz", "onNetFault"+msg);
                Toast.makeText(mConetxt, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataFault(String msg, int code) {
                Log.v("zzz", "onNetFault"+msg);
                Toast.makeText(mConetxt, msg, Toast.LENGTH_SHORT).show();
            }


            @Override
            public void onDataSuccess(PayResultBean resbean, String msg) {
                orderNo = resbean.getOrderNo();
                // Unlike the single-good path, a cart balance order first asks about recording a
                // card instead of opening the success page.
                if(payType==2) {//余额支付，下单成功弹出贺卡提示框
                    showCardTipDialog();

                }else if(payType==1){//微信支付
                    WechatPayTools.wechatPayApp(WaitPayActivity.this,resbean.getAppid(),resbean.getPartnerid(),resbean.getPrepayid(),resbean.getVpackage()
                            ,resbean.getNoncestr(),resbean.getTimestamp(),resbean.getSign(),requestListener);
                } else if(payType ==3){
                    aliPay(resbean.getPayInfo());
                }
            }
        });
    }
    //余额支付下单成功后，弹框提示录制贺卡
    private  void showCardTipDialog(){
        // Either button closes this activity. Confirm first opens CardSelectActivity with type 1,
        // fromCart 1 and the stored orderNo.
        ConfirmDialog dialog = new ConfirmDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title","录个贺卡\n能更好表达心愿");
        dialog.setArguments(bundle);
        dialog.setListener(new ConfirmDialog.OnSuccessListener() {
            @Override
            public void onConfirm() {
                Intent intent  = new Intent(mConetxt,CardSelectActivity.class);
                intent.putExtra("type",1);
                intent.putExtra("fromCart",1);
                intent.putExtra("orderNo",orderNo);
                startActivity(intent);
                finish();
            }

            @Override
            public void onCancel() {
                finish();
            }
        });
        dialog.show(getFragmentManager(),"confirmDialog");
    }

    /**
     * payInfo is the order string from the server reply, passed unchanged to the Alipay tool
     * together with the shared listener.
     */
    private void aliPay(String payInfo){

        AliPayTools.aliPayV2(this,payInfo, requestListener);
    }
    /**
     * One listener serves both WeChat and Alipay. On success it opens PaySuccessActivity with the
     * greeting, the stored orderNo and type, then closes; any error only shows the failure toast.
     */
    private OnRequestListener requestListener = new OnRequestListener() {
        @Override
        public void onSuccess(String message) {
            Intent intent = new Intent(WaitPayActivity.this, PaySuccessActivity.class);
            intent.putExtra("greetBean", mGreetBean);
            intent.putExtra("orderNo", orderNo);
            intent.putExtra("type", type);
            startActivity(intent);
            finish();
        }

        @Override
        public void onError(String error) {
            payFailed();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results with no data are ignored. Otherwise the "pay_result" extra is compared ignoring
        // case: "success" does the same as requestListener.onSuccess, "fail" and "cancel" both
        // show the failure toast, and any other value does nothing.
        if (data == null) {
            return;
        }
        /*
         * 处理返回的支付结果
         */
        String resultCodeStr = data.getStringExtra("pay_result");
        if (resultCodeStr != null) {
            if (resultCodeStr.equalsIgnoreCase("success")) {//支付成功
                Intent intent = new Intent(this, PaySuccessActivity.class);
                intent.putExtra("greetBean", mGreetBean);
                intent.putExtra("orderNo", orderNo);
                intent.putExtra("type", type);
                startActivity(intent);
                finish();
            } else if (resultCodeStr.equalsIgnoreCase("fail")) {//支付失败
                payFailed();
            } else if (resultCodeStr.equalsIgnoreCase("cancel")) {//支付取消
                payFailed();
            }
        }
    }
    private void payFailed(){
        // Any exception from showing the toast is caught and dropped, so a failed toast never
        // stops the activity.
        try {
            Toast.makeText(mConetxt, "支付失败", Toast.LENGTH_SHORT).show();
        }catch (Exception e){

        }
    }
}
