/*
 * Shows the gift QR code for a greeting, sends the gift record to the server, and lets the user
 * share the gift link to WeChat. The greeting, an optional order number and an optional goods bean
 * arrive as extras, and the link is built once from the greeting code. Tapping the button either
 * saves a password through editGreet first or goes straight on. Both paths draw the QR code and
 * fetch share data. That fetch's success stores shareResBean and then sends the gift by one of two
 * calls, chosen by whether goods were passed. The back button and the back key both open
 * HomeActivity and close this screen.
 */
package com.sc.givegiftapp.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.sc.givegiftapp.R;
import com.sc.givegiftapp.base.AppContext;
import com.sc.givegiftapp.base.BaseActivity;
import com.sc.givegiftapp.databinding.ActivityQrcodeCreateBinding;
import com.sc.givegiftapp.net.base.ResponseListener;
import com.sc.givegiftapp.net.bean.ChiTangGiftBean;
import com.sc.givegiftapp.net.bean.GreetBean;
import com.sc.givegiftapp.net.bean.ShareResBean;
import com.sc.givegiftapp.net.subscribe.ApiSubscribe;
import com.sc.givegiftapp.util.BitmapUtil;
import com.sc.givegiftapp.util.DisplayUtils;
import com.sc.givegiftapp.util.FJsonUtils;
import com.sc.givegiftapp.util.SharedPreferencesUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.util.HashMap;
import java.util.Map;

public class QrcodeCreateActivity extends BaseActivity {
    ActivityQrcodeCreateBinding binding;

    private GreetBean mGreetBean;
    private String orderNo;

    private String shareUrl;//二维码内容
    private ShareResBean shareResBean;
    /**
     * When non-null, getGreetShare sends the gift through sendGiftGood; otherwise it uses
     * sendGiftGood1.
     */
    private ChiTangGiftBean chiTangGiftBean;//商品

    private int greetType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_qrcode_create);
        // getSerializableExtra returns null when an extra is absent. greetBean is required because
        // init calls getGreetCode on it directly, while orderNo and goodBean may be missing.
        mGreetBean = (GreetBean) getIntent().getSerializableExtra("greetBean");
        orderNo = getIntent().getStringExtra("orderNo");
        chiTangGiftBean = (ChiTangGiftBean) getIntent().getSerializableExtra("goodBean");
        init();
        initEvent();
    }

    private void init() {
        initBar();
        immersionBar.fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.white).keyboardEnable(true).init();
        // Built once from the greeting code; the QR image and the share message both use this same
        // link.
        shareUrl = "https://app.giftdemo.example/wx/#/giftBagInfo?greetCode=" + mGreetBean.getGreetCode();
    }

    private void initEvent(){
        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens HomeActivity instead of returning to the previous screen, then finishes
                // this one; onBackPressed does the same.
                startActivity(new Intent(mConetxt,HomeActivity.class));
                finish();
            }
        });
        binding.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A typed password is saved through editGreet first, and the QR view appears only
                // if that save succeeds. An empty field skips the save and shows the QR view at
                // once.
                if (!TextUtils.isEmpty(binding.etPwd.getText().toString())){
                    saveGreet();
                }else{
                    binding.llCreating.setVisibility(View.GONE);
                    binding.llSuccess.setVisibility(View.VISIBLE);
                    // Encodes shareUrl into a 100 by 100 bitmap, passing the launcher icon along.
                    // The view is resized below, so 100 is the bitmap's size, not the size shown
                    // on screen.
                    Bitmap mBitmap = BitmapUtil.createQRImage(shareUrl, 100, 100 ,BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
                    binding.imgQrcode.setImageBitmap(mBitmap);
                    // Integer maths, applied left to right. With a 1080px screen and 30dp = 90px,
                    // 10dp = 30px: (1080 - 90) / 3 = 330, * 2 = 660, * 3 = 1980, / 4 = 495, - 30 =
                    // 465px for both width and height.
                    int width = (DisplayUtils.getScreenWidth(mConetxt) - DisplayUtils.dp2px(mConetxt,30))/3*2*3/4-DisplayUtils.dp2px(mConetxt,10);
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.imgQrcode.getLayoutParams();
                    params.width = width;
                    params.height = width;
                    params.topMargin = DisplayUtils.dp2px(mConetxt,38);
                    // With the same numbers: 990 / 3 = 330, minus 12dp (36px) gives a left margin
                    // of 294px; the 38dp top margin is 114px.
                    params.leftMargin = (DisplayUtils.getScreenWidth(mConetxt) - DisplayUtils.dp2px(mConetxt,30))/3-DisplayUtils.dp2px(mConetxt,12);
                    binding.imgQrcode.setLayoutParams(params);
                    // Called only after the QR view is shown. Sharing does nothing until this
                    // reply arrives.
                    getGreetShare(mGreetBean.getGreetCode());
                }
            }
        });
        binding.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i("TAG",shareUrl);
                // shareResBean is assigned only in the success callback of getGreetShare; until
                // then the tap does nothing. WXSceneSession is a chat share.
                if (shareResBean == null) {
                    return;
                }
                // The title is the sender name from the share reply followed by a fixed line of
                // text, and the description is empty.
                shareUrl(shareUrl,shareResBean.getSendUserName()+"送给你一份礼物，赶快查收吧","",SendMessageToWX.Req.WXSceneSession);
            }
        });
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(mConetxt,HomeActivity.class));
        finish();
    }

    /**
     * Sends the greeting code, the typed password and, when present, the order code. Only success
     * moves the screen on; a failure just toasts the message, so the user can edit the field and
     * tap again.
     */
    private void saveGreet() {
        final ApiSubscribe subscribe = new ApiSubscribe(this);
        Map<String, String> map = new HashMap<>();
        map.put("greetCode", mGreetBean.getGreetCode());
        map.put("greetPassword", binding.etPwd.getText().toString());
        if (!TextUtils.isEmpty(orderNo))
            map.put("orderCode", orderNo);
        // 日志中不输出密码
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("greetPassword");
        Log.i("TAG", "更新贺卡=========" + FJsonUtils.toJson(logMap));
        // editGreet takes a JSON string, while the other calls here take the map itself. The token
        // comes from shared preferences and is empty if none is stored.
        subscribe.editGreet(this, FJsonUtils.toJson(map), SharedPreferencesUtil.getData("token", "").toString(), new ResponseListener<GreetBean>() {
            @Override
            public void onNetFault(String errMessage, int errType) {
                Log.v("zzz", "onNetFault" + errMessage);
                Toast.makeText(mConetxt, errMessage, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataFault(String errMessage, int errType) {
                Log.v("zzz", "onNetFault" + errMessage);
                Toast.makeText(mConetxt, errMessage, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataSuccess(GreetBean result, String tt) {
                binding.llCreating.setVisibility(View.GONE);
                binding.llSuccess.setVisibility(View.VISIBLE);
                // Same display steps as the no-password branch in initEvent; keep the two in step
                // when changing either one.
                Bitmap mBitmap = BitmapUtil.createQRImage(shareUrl, 100, 100 ,BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
                binding.imgQrcode.setImageBitmap(mBitmap);
                int width = (DisplayUtils.getScreenWidth(mConetxt) - DisplayUtils.dp2px(mConetxt,30))/3*2*3/4-DisplayUtils.dp2px(mConetxt,10);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.imgQrcode.getLayoutParams();
                params.width = width;
                params.height = width;
                params.topMargin = DisplayUtils.dp2px(mConetxt,38);
                params.leftMargin = (DisplayUtils.getScreenWidth(mConetxt) - DisplayUtils.dp2px(mConetxt,30))/3-DisplayUtils.dp2px(mConetxt,12);
                binding.imgQrcode.setLayoutParams(params);
                getGreetShare(mGreetBean.getGreetCode());
            }
        });
    }

    /**
     * Asks for share data for the greeting. On success it stores the reply for the share button
     * and only then sends the gift, so no gift is sent unless share data arrived. On failure it
     * toasts the message and sends nothing.
     */
    private void getGreetShare(String greetCode) {
        final ApiSubscribe subscribe = new ApiSubscribe(this);
        Map<String, String> map = new HashMap<>();
        map.put("greetCode", greetCode);
        Log.i("TAG", FJsonUtils.toJson(map));
        subscribe.getGreetShare(this, map, SharedPreferencesUtil.getData("token", "").toString(), new ResponseListener<ShareResBean>() {
            @Override
            public void onNetFault(String errMessage, int errType) {
                Log.v("zzz", "onNetFault111" + errMessage);
                Toast.makeText(mConetxt, errMessage, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataFault(String errMessage, int errType) {
                Log.v("zzz", "onNetFault1111" + errMessage);
                Toast.makeText(mConetxt, errMessage, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataSuccess(ShareResBean result, String tt) {
               shareResBean = result;

               if (chiTangGiftBean != null){//赤棠
                   sendGiftGood();
               }else {
                   sendGiftGood1();
               }
            }
        });
    }

    // 赤棠送礼
    private void sendGiftGood() {
        // Sends the goods code, the greeting code, and the amount and count as text made by string
        // concatenation. Success does nothing visible.
        final ApiSubscribe subscribe = new ApiSubscribe(this);
        Map<String, String> map = new HashMap<>();
        map.put("userGoodsCode", chiTangGiftBean.getUserGoodsCode());
        map.put("greetCode", mGreetBean.getGreetCode());
        map.put("goodsAmt", chiTangGiftBean.getGoodsAmt() + "");
        map.put("goodsCount", chiTangGiftBean.getGoodsCount() + "");
        subscribe.sendGiftGood(this, map, SharedPreferencesUtil.getData("token", "").toString(), new ResponseListener<Object>() {
            @Override
            public void onNetFault(String errMessage, int errType) {
                Log.v("zzz", "onNetFault22222" + errMessage);
                Toast.makeText(mConetxt, errMessage, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataFault(String errMessage, int errType) {
                Log.v("zzz", "onNetFault22222" + errMessage);
                Toast.makeText(mConetxt, errMessage, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataSuccess(Object result, String tt) {
            }
        });
    }


    /**
     * Links the greeting to the order when orderNo is present; otherwise sends the greeting code
     * alone. The result is not used.
     */
    private void sendGiftGood1() {
        final ApiSubscribe subscribe = new ApiSubscribe(this);
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(orderNo))
            map.put("orderNo", orderNo);
        map.put("greetCode", mGreetBean.getGreetCode());
        Log.i("TAG", "送礼===" + new Gson().toJson(map));
        subscribe.sendGiftGood1(this, map, SharedPreferencesUtil.getData("token", "").toString(), new ResponseListener<Object>() {
            @Override
            public void onNetFault(String errMessage, int errType) {
                Log.v("zzz", "onNetFault3333" + errMessage);
                Toast.makeText(mConetxt, errMessage, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataFault(String errMessage, int errType) {
                Log.v("zzz", "onNetFault3333" + errMessage);
                Toast.makeText(mConetxt, errMessage, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataSuccess(Object result, String tt) {
            }
        });
    }



    /**
     * Wraps the link, title and description in a webpage message and hands it to the shared api
     * held in AppContext. The scene argument picks where the message goes.
     */
    public void shareUrl(String shareUrl, String title, String description, int scene) {
        // 初始化一个WXWebpageObject对象
        WXWebpageObject webpage = new WXWebpageObject();
        // 填写网页的url
        webpage.webpageUrl = shareUrl;
        // 用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        // 填写网页标题、描述
        msg.title = title;
        msg.description = description;
        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis()); // transaction字段用于唯一标识一个请求
        req.message = msg;
        req.scene = scene;
        // 调用api接口，发送数据到微信
        AppContext.api.sendReq(req);
    }
}
