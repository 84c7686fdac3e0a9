/*
 * Confirms that a shipping fee has been paid and leads on to logistics tracking. onCreate reads
 * the order number and fee from the string extras orderNo and yunfei and shows the fee in the tip
 * text. The button passes the order number to LogisticsActivity under the key id.
 */
package com.sc.givegiftapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.sc.givegiftapp.R;
import com.sc.givegiftapp.base.BaseActivity;
import com.sc.givegiftapp.databinding.ActivityPayBoxSuccessBinding;

public class PayBoxSuccessActivity extends BaseActivity {

    ActivityPayBoxSuccessBinding binding;
    private String orderNo;
    private String yunfei;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pay_box_success);
        orderNo=getIntent().getStringExtra("orderNo");
        yunfei=getIntent().getStringExtra("yunfei");
        init();
        // The fee string is inserted as given, with no formatting, between the two halves of the
        // message.
        binding.tvTip.setText("您已成功\n支付"+yunfei+"元运费");
        initEvent();
    }

    private void init() {
        initBar();
        immersionBar.fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.bg_gray).keyboardEnable(true).init();

    }

    private void initEvent() {
        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mConetxt, LogisticsActivity.class);
                // LogisticsActivity receives the order number under id, not orderNo.
                intent.putExtra("id",orderNo);
                startActivity(intent);
                // Finishing after the start removes this page, so Back from the logistics screen
                // does not return here.
                finish();
            }
        });

    }
}
