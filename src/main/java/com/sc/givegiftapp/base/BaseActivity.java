/*
 * Base activity that caches the application context and the AppContext, applies an ImmersionBar
 * status bar style, and registers itself with ActivityManager on creation. It removes itself from
 * ActivityManager on destroy. Subclasses assign bar, then call initBar to size it to the status
 * bar height. The soft keyboard is hidden whenever the activity pauses.
 */
package com.sc.givegiftapp.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.sc.givegiftapp.util.ActivityManager;
import com.sc.givegiftapp.util.ScreenUtil;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public class BaseActivity extends RxAppCompatActivity {
    /**
     * Holds the application context rather than this activity.
     */
    protected Context mConetxt;
    protected AppContext mAppContext;
    protected ImmersionBar immersionBar;
    protected View bar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mConetxt = getApplicationContext();
        mAppContext = (AppContext) getApplication();

        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
        ActivityManager.getInstance().addActivity(this);
    }




    /**
     * 初始化状态栏
     */
    protected void initBar() {
        if (bar != null) {
            // The cast requires bar to sit inside a LinearLayout; a view under another parent type
            // throws ClassCastException here.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bar.getLayoutParams();
            params.height = ScreenUtil.getStatusBarHeight(this);
            bar.setLayoutParams(params);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getInstance().removeActivity(this);
    }


    /**
     * 在Activity暂停时 隐藏键盘
     */
    @Override
    protected void onPause() {
        super.onPause();
        hideKeyBoard();
    }

    //关闭输入方法
    public void hideKeyBoard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive()) {
            // Focus is checked first because without a focused view there is no window token to
            // hide the keyboard from.
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
