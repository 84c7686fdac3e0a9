/*
 * Shows a titled page in a WebView, either from a URL in the intent or from HTML fetched by a key.
 * init reads the extras, loads the URL if one is given and sets the title, and onCreate then calls
 * getInfo only when a key is present. When both are given, the fetched HTML replaces the URL page
 * once it arrives. The title "注销协议" also shows a next button that opens UnbindActivity and passes
 * on the "phone" extra.
 */
package com.sc.givegiftapp.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.sc.givegiftapp.R;
import com.sc.givegiftapp.base.BaseActivity;
import com.sc.givegiftapp.base.ResWebBean;
import com.sc.givegiftapp.databinding.ActivityWebBinding;
import com.sc.givegiftapp.net.base.ResponseListener;
import com.sc.givegiftapp.net.subscribe.ApiSubscribe;

import java.util.HashMap;
import java.util.Map;

public class WebActivity extends BaseActivity {

    ActivityWebBinding binding;
    private String title,url,key;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web);
        init();
        initEvent();
        // This check depends on init having already read key from the intent.
        if(!TextUtils.isEmpty(key)){
            getInfo();
        }
    }
    private void init(){
        initBar();
        immersionBar.fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .keyboardEnable(true)
                .init();
        key = getIntent().getStringExtra("key");
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        // Only an exact title match shows the next button.
        if("注销协议".equals(title)){
            binding.btnNext.setVisibility(View.VISIBLE);
        }
        binding.tvTitle.setText(title);
        if(!TextUtils.isEmpty(url)){
            binding.webView.loadUrl(url);
        }
    }
    private void initEvent(){
        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mConetxt,UnbindActivity.class);
                intent.putExtra("phone",getIntent().getStringExtra("phone"));
                startActivity(intent);
            }
        });
    }

    private void getInfo(){
        ApiSubscribe subscribe = new ApiSubscribe(this);
        Map<String, String> params = new HashMap<>();
        params.put("id", key);
        subscribe.getWebView(this,params,new ResponseListener<ResWebBean>(){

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
            public void onDataSuccess(ResWebBean resbean, String msg) {
                // These settings are applied only when fetched HTML arrives, so a page loaded from
                // the url extra keeps the default settings.
                WebSettings ws = binding.webView.getSettings();
                // textZoom is a percentage, so 450 draws text at 4.5 times its normal size.
                ws.setTextZoom(450); // 设置成百分数
                //允许JS自动打开窗口
                ws.setJavaScriptCanOpenWindowsAutomatically(true);

                //单列布局
                ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                //支持缩放
                ws.setSupportZoom(true);
                ws.setBuiltInZoomControls(true);
                ws.setDatabaseEnabled(true);
                ws.setSaveFormData(true);//保存表单数据
                ws.setDomStorageEnabled(true);
                ws.setBlockNetworkImage(false);//允许加载网络图片
                ws.setUseWideViewPort(true);//使用宽视口
                //混合模式
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                    ws.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                }
                //设置滚动条样式
                binding.webView.setHorizontalScrollBarEnabled(false);
                binding.webView.setScrollbarFadingEnabled(true);
                binding.webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
                binding.webView.setOverScrollMode(View.OVER_SCROLL_NEVER);

                // The server's tMsg is wrapped in getHtmlData before loading. The last argument
                // sets the history URL to an empty string.
                binding.webView.loadDataWithBaseURL("https://app.example", getHtmlData(resbean.gettMsg()), "text/html", "UTF-8","");
            }
        });
    }
    /**
     * Puts a fixed head with a device-width viewport and inline CSS in front of the body and
     * closes the tags. For example, "<p>Hi</p>" becomes head + "<body><p>Hi</p></body></html>".
     * The body is inserted as it is, and a null body becomes the text "null" through string
     * concatenation.
     */
    public static String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, " +
                "user-scalable=no\"> <style>html{padding:15px;} body{word-wrap:break-word;" +
                "font-size:13px;padding:0px;margin:0px} " +
                "p{padding:0px;margin:0px;font-size:13px;color:#222222;line-height:1.3;} " +
                "img{padding:0px,margin:0px;max-width:100%; width:100%; height:auto;}" +
                "</style></head>";
        return head + "<body>" + bodyHTML + "</body></html>";
    }

    /**
     * Adds the current time in milliseconds to type, so "img" gives "img" followed by the millis;
     * a null type gives only the millis.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
