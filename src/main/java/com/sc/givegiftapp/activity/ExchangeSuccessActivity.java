/*
 * Shows the exchange confirmation screen with the image of the goods passed in as the "goodBean"
 * extra; the back row closes it.
 */
package com.sc.givegiftapp.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.sc.givegiftapp.R;
import com.sc.givegiftapp.base.BaseActivity;
import com.sc.givegiftapp.databinding.ActivityExchangeSuccessBinding;
import com.sc.givegiftapp.net.bean.GoodBean;
import com.sc.givegiftapp.net.common.BaseUrlConfig;

public class ExchangeSuccessActivity extends BaseActivity {
    ActivityExchangeSuccessBinding binding;
    private GoodBean mGoodBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        binding= DataBindingUtil.setContentView(this,R.layout.activity_exchange_success);
        // Expects a serialized GoodBean under "goodBean", as ExchangeWaitPayActivity sends after
        // payment; the image load below reads it.
        mGoodBean=(GoodBean)getIntent().getSerializableExtra("goodBean");
        init();
        initEvent();
        // The image URL is BASE_URL_IMG followed by the goods' gimg path.
        Glide.with(mConetxt).load(BaseUrlConfig.BASE_URL_IMG+mGoodBean.getGimg()).into(binding.img);
    }

    private void init() {
        initBar();
        immersionBar.fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.bg_gray).keyboardEnable(true).init();
    }

    private void initEvent() {
        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
}
