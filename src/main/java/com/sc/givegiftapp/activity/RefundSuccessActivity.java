/*
 * Shows the activity_refund_success layout through data binding, with the status bar restyled and
 * a back row that closes the screen. onCreate hides the action bar, binds the layout, then runs
 * init and initEvent; the binding must exist before initEvent reads llBack.
 */
package com.sc.givegiftapp.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.sc.givegiftapp.R;
import com.sc.givegiftapp.base.BaseActivity;
import com.sc.givegiftapp.databinding.ActivityRefundSuccessBinding;

public class RefundSuccessActivity extends BaseActivity {

    ActivityRefundSuccessBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide(); //隐藏标题栏
        binding = DataBindingUtil.setContentView(this, R.layout.activity_refund_success);
        init();
        initEvent();
    }

    /**
     * initBar runs before immersionBar is set up, which then fits system windows and uses dark
     * status bar text on the bg_gray colour.
     */
    private void init(){
        initBar();
        immersionBar.fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.bg_gray)
                .keyboardEnable(true)
                .init();
    }

    private void initEvent(){
        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
