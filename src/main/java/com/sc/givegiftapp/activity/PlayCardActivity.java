/*
 * Shows a greeting card from the GreetBean passed as the "bean" extra. It loads the image by
 * prefixing BASE_URL_IMG to the bean's content URL and shows the greeting text, with the image
 * sized to the screen width minus 40 dp at a 120:80 ratio. Each time onCreate runs, a view is
 * reported to the server with seconds set to "0", and the back button only finishes the page.
 */
package com.sc.givegiftapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.sc.givegiftapp.R;
import com.sc.givegiftapp.base.BaseActivity;
import com.sc.givegiftapp.databinding.ActivityPlayCardBinding;
import com.sc.givegiftapp.net.base.ResponseListener;
import com.sc.givegiftapp.net.bean.GreetBean;
import com.sc.givegiftapp.net.common.BaseUrlConfig;
import com.sc.givegiftapp.net.subscribe.ApiSubscribe;
import com.sc.givegiftapp.util.DisplayUtils;
import com.sc.givegiftapp.util.FJsonUtils;
import com.sc.givegiftapp.util.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

public class PlayCardActivity extends BaseActivity {

    ActivityPlayCardBinding binding;

    private GreetBean greetBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_play_card);
        init();
        initEvent();
        // The bean is dereferenced below without a null check, so the launching intent has to
        // supply it.
        greetBean = (GreetBean) getIntent().getSerializableExtra("bean");
        // For example, a 1080 px screen at density 3 loses 120 px, giving 960 px wide and 960 * 80
        // / 120 = 640 px high.
        int width = DisplayUtils.getScreenWidth(mConetxt) - DisplayUtils.dp2px(mConetxt, 40);
        int height = width * 80 / 120;
        // The cast requires the image's parent to be a LinearLayout, or it throws
        // ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.imgCard.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        binding.imgCard.setLayoutParams(layoutParams);
        Glide.with(this).load(BaseUrlConfig.BASE_URL_IMG + greetBean.getContentUrl()).into(binding.imgCard);
        binding.tvContent.setText(greetBean.getGreetContent());
        greetLog();
    }

    private void init() {
        // The bar settings below are chained on immersionBar after initBar runs, so this call
        // comes first.
        initBar();
        immersionBar.fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .keyboardEnable(true)
                .init();
    }

    private void initEvent() {
        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reports a viewing with a fixed seconds value of "0" and the saved token; failures show the
     * server or network message as a toast.
     */
    private void greetLog() {
        ApiSubscribe subscribe = new ApiSubscribe(this);
        Map<String, String> params = new HashMap<>();
        params.put("opetType", "2");
        params.put("greetCode", greetBean.getGreetCode());
        params.put("seconds", "0");
        Log.i("TAG", FJsonUtils.toJson(params));
        subscribe.greetLog(this, params, SharedPreferencesUtil.getData("token", "").toString(),
                new ResponseListener<Object>() {
                    @Override
                    public void onNetFault(String message, int errorCode) {
                        Log.v("zzz", "onNetFault" + message);
                        android.widget.Toast.makeText(mConetxt, message, android.widget.Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDataFault(String message, int errorCode) {
                        Log.v("zzz", "onNetFault" + message);
                        android.widget.Toast.makeText(mConetxt, message, android.widget.Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDataSuccess(Object data, String message) {

                    }
                });
    }

}
