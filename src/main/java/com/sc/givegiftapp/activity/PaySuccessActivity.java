/*
 * Shows the result after a gift payment and offers ways to share it. onCreate reads a serialized
 * GreetBean, an int type (0 when absent) and an order number from the intent. The WeChat and
 * share-code entries both forward those three values unchanged to QrcodeCreateActivity under the
 * same keys. The activity holds the values only to pass them along.
 */
package com.sc.givegiftapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.sc.givegiftapp.R;
import com.sc.givegiftapp.base.BaseActivity;
import com.sc.givegiftapp.databinding.ActivityPaySuccessBinding;
import com.sc.givegiftapp.net.bean.GreetBean;

public class PaySuccessActivity extends BaseActivity {

    ActivityPaySuccessBinding binding;
    private GreetBean mGreetBean;
    private int type;
    private String orderNo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pay_success);
        // The cast requires the greetBean extra to be a GreetBean; when the extra is missing,
        // mGreetBean stays null and is forwarded as null.
        mGreetBean=(GreetBean) getIntent().getSerializableExtra("greetBean");
        // 0 is the fallback when the caller set no type, and it is passed on as is.
        type=getIntent().getIntExtra("type",0);
        orderNo=getIntent().getStringExtra("orderNo");
        init();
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

        //微信--二维码图片
        binding.llWeichat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mConetxt, QrcodeCreateActivity.class);
                intent.putExtra("greetBean",mGreetBean);
                intent.putExtra("type",type);
                intent.putExtra("orderNo",orderNo);
                // This screen stays open after the QR screen starts, so Back returns here.
                startActivity(intent);
            }
        });
        //QQ
        binding.llQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        //微博
        binding.llWeibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        //抖音
        binding.llDy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        //生成分享礼码
        binding.llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same extras and target as the WeChat entry, so both open an identical QR screen.
                Intent intent=new Intent(mConetxt, QrcodeCreateActivity.class);
                intent.putExtra("greetBean",mGreetBean);
                intent.putExtra("type",type);
                intent.putExtra("orderNo",orderNo);
                startActivity(intent);
            }
        });

    }
}
