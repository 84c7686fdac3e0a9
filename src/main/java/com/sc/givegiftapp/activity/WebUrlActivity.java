/*
 * Opens the URL from the intent in a WebView with JavaScript on and cache and storage off.
 * WebClient keeps navigation inside the view, and both the back key and the back row step back
 * through the WebView history before the activity closes. onDestroy removes the WebView from its
 * parent and destroys it.
 */
package com.sc.givegiftapp.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebHistoryItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.sc.givegiftapp.R;
import com.sc.givegiftapp.base.BaseActivity;
import com.sc.givegiftapp.databinding.ActivityWebUrlBinding;

public class WebUrlActivity extends BaseActivity {

    ActivityWebUrlBinding binding;
    /**
     * Each override only calls super, so this client keeps the default WebViewClient behaviour.
     */
    private class WebClient extends WebViewClient {
        public WebClient() {
            super();
        }
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_url);
        initBar();
        immersionBar
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .keyboardEnable(true)
                .init();
        // Settings are applied before init loads the URL. LOAD_NO_CACHE always fetches from the
        // network, and DOM storage, database and app cache are off, so nothing is kept between
        // visits.
        WebSettings ws = binding.webView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        ws.setDomStorageEnabled(false);
        ws.setDatabaseEnabled(false);
        ws.setAppCacheEnabled(false);
        // With the history cleared before the first load, canGoBack is false on the first page, so
        // back closes the activity there.
        binding.webView.clearHistory();//清空历史记录
        init();
    }
    /**
     * Reads the title of the current back-forward entry only for logging; nothing is logged while
     * the history is empty.
     */
    private void getWebTitle(){
        WebHistoryItem historyItem = binding.webView.copyBackForwardList().getCurrentItem();//标题
        if (historyItem != null) {
            Log.i("TAG", historyItem.getTitle() + "---------");
        }
    }
    private void init(){
        initEvent();
        getIntent().getStringExtra("id");
        String url = getIntent().getStringExtra("url");
        getIntent().getStringExtra("type");
        Log.i("TAG", url+"---");
        // Links open inside the page's view, so back walks its history.
        binding.webView.setWebViewClient(new WebClient());
        binding.webView.loadUrl(url);

    }
    private void initEvent(){
        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back row goes through onBackPressed, so it follows the same history-first
                // rule as the system back key.
                onBackPressed();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key only when there is history to go back to; otherwise the normal
        // handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) { //表示按返回键时的操作
            binding.webView.goBack();   //后退
            return true;    //已处理
        }
        return super.onKeyDown(keyCode, event);
    }
    public void onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is removed from its parent before destroy. Errors are caught and printed so
        // super.onDestroy still runs.
        if (binding.webView != null) {
            try {
                ViewGroup parent = (ViewGroup) binding.webView.getParent();
                if (parent != null) {
                    parent.removeView(binding.webView);
                }
                binding.webView.removeAllViews();
                binding.webView.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onDestroy();
    }
}
