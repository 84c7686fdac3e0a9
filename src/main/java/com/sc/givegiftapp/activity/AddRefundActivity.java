/*
 * Collects a refund request for one gift. init reads a GiftBean from the Intent's "bean" extra and
 * shows its image, name and price, plus today's date as the submission time. The submit button
 * requires a non-empty explanation before addFefund posts the gift code and that text. On success
 * the screen opens RefundSuccessActivity and closes itself.
 */
package com.sc.givegiftapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.sc.givegiftapp.R;
import com.sc.givegiftapp.base.BaseActivity;
import com.sc.givegiftapp.databinding.ActivityAddRefundBinding;
import com.sc.givegiftapp.net.base.ResponseListener;
import com.sc.givegiftapp.net.bean.GiftBean;
import com.sc.givegiftapp.net.common.BaseUrlConfig;
import com.sc.givegiftapp.net.subscribe.ApiSubscribe;
import com.sc.givegiftapp.util.DateUtil;
import com.sc.givegiftapp.util.FJsonUtils;
import com.sc.givegiftapp.util.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

public class AddRefundActivity extends BaseActivity {

    ActivityAddRefundBinding binding;

    /**
     * Required: init dereferences it at once, and addFefund sends its gift goods code.
     */
    private GiftBean giftBean;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        binding = DataBindingUtil.setContentView(this,R.layout.activity_add_refund);
        init();
        initEvent();
    }

    private void init(){
        initBar();
        immersionBar.fitsSystemWindows(true).statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.bg_gray).keyboardEnable(true)
                .init();
        giftBean = (GiftBean)getIntent().getSerializableExtra("bean");
        // The image address is the configured image base URL with the gift's image path appended
        // directly.
        Glide.with(mConetxt).load(BaseUrlConfig.BASE_URL_IMG + giftBean.getgImg()).into(binding.imgGood);
        binding.tvName.setText(giftBean.getGiftName());
        binding.tvPrice.setText("￥"+ giftBean.getgPrice());
        // The time shown is the device's current day when the screen is created, not a value from
        // the server.
        binding.tvTime.setText("提交时间:"+ DateUtil.getCurrentDay());

    }

    private void initEvent(){
        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //提交退款
        binding.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the explanation is checked; if it is blank, a toast is shown and no request
                // is sent.
                if (TextUtils.isEmpty(binding.etExplain.getText().toString())){
                    Toast.makeText(mConetxt,"请输入退款说明", Toast.LENGTH_SHORT).show();
                }else {
                 addFefund();
                }
            }
        });
    }

    /**
     * 提交退款申请
     */
    private void addFefund(){
        ApiSubscribe subscribe = new ApiSubscribe(this);
        Map<String,String> map = new HashMap<>();
        map.put("giftGoodsCode",giftBean.getGiftGoodsCode());
        map.put("remarks",binding.etExplain.getText().toString());
        // The token is taken from shared preferences with an empty-string default; both failure
        // callbacks log and toast the error text and leave the form open for another try.
        subscribe.refund(this, FJsonUtils.toJson(map), SharedPreferencesUtil.getData("token", "").toString(), new ResponseListener<Object>() {
            @Override
            public void onNetFault(String e, int code) {
                Log.v("zzz","onNetFault"+e);
                Toast.makeText(mConetxt,e, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataFault(String e, int code) {
                Log.v("zzz","onNetFault"+e);
                Toast.makeText(mConetxt,e, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataSuccess(Object o, String s) {
                startActivity(new Intent(mConetxt,RefundSuccessActivity.class));
                // Finishing after starting the success screen removes the form from the back
                // stack, so Back does not return to it.
                finish();
            }
        });
    }

}
