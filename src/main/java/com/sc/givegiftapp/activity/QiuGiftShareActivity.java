/*
 * Shows the gift-request page for the GreetBean passed as "greetBean" and fetches that greeting's
 * share data from the server as soon as the page is created. The share button does nothing until
 * that fetch has stored shareResBean, because the message title needs the sender's name from it. A
 * tap then builds a link carrying the greetCode, and shareUrl wraps it in a WeChat webpage message
 * sent through the shared AppContext.api instance.
 */
package com.sc.givegiftapp.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.sc.givegiftapp.R;
import com.sc.givegiftapp.base.AppContext;
import com.sc.givegiftapp.base.BaseActivity;
import com.sc.givegiftapp.databinding.ActivityQiuGiftBinding;
import com.sc.givegiftapp.net.base.ResponseListener;
import com.sc.givegiftapp.net.bean.GreetBean;
import com.sc.givegiftapp.net.bean.ShareResBean;
import com.sc.givegiftapp.net.subscribe.ApiSubscribe;
import com.sc.givegiftapp.util.FJsonUtils;
import com.sc.givegiftapp.util.SharedPreferencesUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.util.HashMap;
import java.util.Map;

public class QiuGiftShareActivity extends BaseActivity {
    /**
     * Generated from activity_qiu_gift; it gives direct access to the llBack and btnShare views.
     */
    ActivityQiuGiftBinding binding;
    private GreetBean mGreetBean;
    /**
     * Stays null until getGreetShare succeeds, and a network or data fault leaves it null, so the
     * share button has no effect.
     */
    private ShareResBean shareResBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 隐藏标题栏
        getSupportActionBar().hide();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_qiu_gift);
        mGreetBean = (GreetBean) getIntent().getSerializableExtra("greetBean");
        initEvent();
        // The fetch starts at creation so the share data is usually in place before the user taps
        // share.
        getGreetShare(mGreetBean.getGreetCode());
    }

    private void initEvent() {
        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(shareResBean!=null){
                    // The greetCode goes into the link's query so the page it opens can find this
                    // gift request.
                    String url="https://app.giftshare.example/wx/#/giftBagInfo?greetCode="+mGreetBean.getGreetCode();
                    Log.i("TAG",url);
                    // The title is the sender's name followed by fixed text. The description is
                    // empty, and WXSceneSession sends the link to a WeChat chat.
                    shareUrl(url,shareResBean.getSendUserName()+"求你送一份礼物，赶快去送礼吧","",SendMessageToWX.Req.WXSceneSession);
                }
            }
        });

    }

    /**
     * 获取求礼分享内容
     * @param greetCode
     */
    private void getGreetShare(String greetCode) {
        ApiSubscribe api = new ApiSubscribe(this);
        Map<String, String> map = new HashMap<>();
        map.put("greetCode",greetCode);
        Log.i("TAG", FJsonUtils.toJson(map));
        // Both fault callbacks show the server or network message, and neither retries.
        api.getGreetShare(this, map,  SharedPreferencesUtil.getData("token","").toString(), new ResponseListener<ShareResBean>() {
            @Override
            public void onNetFault(String msg, int code) {
                Log.v("zzz","onNetFault" +msg);
                Toast.makeText(mConetxt,msg,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataFault(String msg, int code) {
                Log.v("zzz","onNetFault"+msg);
                Toast.makeText(mConetxt,msg,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataSuccess(ShareResBean data, String msg) {
                shareResBean=data;
            }
        });

    }
    /**
     * Builds a webpage message from the link, title and description and hands it to the WeChat
     * API; scene chooses where it goes, and the caller passes WXSceneSession.
     */
    public void shareUrl(String webUrl, String title, String description, int scene) {
        //初始化一个 WXWebpageObject 对象，填写分享的网页地址
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webUrl;
        //用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;


        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the request ID, so two requests made in the
        // same millisecond would share one.
        req.transaction = String.valueOf(System.currentTimeMillis());//transaction字段用于唯一标识一个请求
        req.message = msg;
        req.scene = scene;
        //调用api接口，发送数据到微信
        AppContext.api.sendReq(req);
    }
}
