/*
 * Shared activity base. onCreate stores the application context and the AppContext, starts
 * ImmersionBar and adds the activity to ActivityManager, and onDestroy removes it again. A
 * subclass sets bar and calls initBar to give it the status bar height. onPause calls
 * hideKeyBoard, so the keyboard is closed whenever the activity pauses.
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

public class BaseFragmentActivity extends RxAppCompatActivity {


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
        // The matching removal in onDestroy keeps the ActivityManager list from holding destroyed
        // activities.
        ActivityManager.getInstance().addActivity(this);
    }


    /**
     * 初始化状态栏
     */
    protected void initBar() {
        if (bar != null) {
            // bar must be a child of a LinearLayout for this cast to succeed.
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


    //关闭输入方法
    public void hideKeyBoard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The focus checks make sure a window token exists before asking to hide the keyboard.
        if (inputMethodManager.isActive()) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }


    /**
     * 在Activity暂停时 隐藏键盘
     */
    @Override
    protected void onPause() {
        super.onPause();
        hideKeyBoard();
    }
}
