/*
 * Shows the activity_refunding layout through data binding, with a restyled status bar and a back
 * row that closes the screen. onCreate binds the layout before init and initEvent run, because
 * initEvent reads llBack from that binding.
 */
package com.sc.givegiftapp.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.sc.givegiftapp.R;
import com.sc.givegiftapp.base.BaseActivity;
import com.sc.givegiftapp.databinding.ActivityRefundingBinding;

public class RefundingActivity extends BaseActivity {
    ActivityRefundingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide(); //隐藏标题栏
        binding = DataBindingUtil.setContentView(this, R.layout.activity_refunding);
        init();
        initEvent();
    }

    /**
     * The status bar is styled through BaseActivity's immersionBar after initBar has run.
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
