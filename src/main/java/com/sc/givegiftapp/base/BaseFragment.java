/*
 * Base fragment that caches its context and the AppContext on creation and applies an ImmersionBar
 * status bar style. Subclasses assign bar, then call initBar or initTopBar to set its height to
 * the status bar height. Which one they call depends on whether bar sits in a LinearLayout or a
 * RelativeLayout.
 */
package com.sc.givegiftapp.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;
import com.sc.givegiftapp.util.ScreenUtil;

public class BaseFragment extends Fragment {
    protected Context mConetxt;
    protected AppContext mAppContext;
    protected ImmersionBar immersionBar;
    protected View bar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mConetxt = getContext();
        // getActivity is non-null here because onCreate runs only after the fragment is attached.
        mAppContext = (AppContext) getActivity().getApplication();


        //初始化
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
    }



    /**
     * 初始化状态栏
     */
    protected void initBar() {
        if (bar != null) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bar.getLayoutParams();
            params.height = ScreenUtil.getStatusBarHeight(getActivity());
            bar.setLayoutParams(params);
        }
    }

    protected void initTopBar() {
        if (bar != null) {
            // Casting to the wrong layout parameter type throws ClassCastException.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bar.getLayoutParams();
            params.height = ScreenUtil.getStatusBarHeight(getActivity());
            bar.setLayoutParams(params);
        }
    }
}
