/*
 * Confirms the account's phone number with an SMS code and then calls the sign-off request. The
 * phone comes fixed from the intent: it is shown masked in the tip, and the code request and
 * sign-off both send it without user input. A successful code request starts a 60-second countdown
 * on the send text. A successful sign-off clears the stored token and moves to LoginActivity.
 */
package com.sc.givegiftapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.sc.givegiftapp.R;
import com.sc.givegiftapp.base.BaseActivity;
import com.sc.givegiftapp.databinding.ActivityUnbindBinding;
import com.sc.givegiftapp.net.base.ResponseListener;
import com.sc.givegiftapp.net.subscribe.ApiSubscribe;
import com.sc.givegiftapp.util.ActivityManager;
import com.sc.givegiftapp.util.FJsonUtils;
import com.sc.givegiftapp.util.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

public class UnbindActivity extends BaseActivity {

    ActivityUnbindBinding binding;
    /**
     * Phone number from the "phone" extra, used for the masked tip, the code request and the
     * sign-off.
     */
    private String phone;
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        binding = DataBindingUtil.setContentView(this,R.layout.activity_unbind);
        phone = getIntent().getStringExtra("phone");
        init();
        initEvent();
        // Runs after the listeners are attached and shows the masked number, e.g. "12345678901"
        // appears as "123*****901".
        binding.tvTip.setText(hidePhoneNo(phone)+"，请输入验证码以验证您的身份");
    }

    /**
     * Calls initBar() before configuring immersionBar with a gray, dark-font status bar that fits
     * system windows and has keyboard handling enabled.
     */
    private void init(){
        initBar();
        immersionBar.fitsSystemWindows(true)
                .statusBarDarkFont(true,0.2f)
                .statusBarColor(R.color.bg_gray)
                .keyboardEnable(true)
                .init();
    }

    /**
     * Masks every character except the first three and the last three. For length 11, indices 3 to
     * 7 become stars, giving five. A string of six characters or fewer comes back unchanged.
     */
    public String hidePhoneNo(String s) {
        int len = s.length();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < len; i++) {
            if (i >= 3 && i < len - 3) {
                sb.append("*");
            } else {
                sb.append(s.charAt(i));
            }
        }
        return sb.toString();
    }

    private void initEvent() {
        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCode();
            }
        });
        binding.btnUnbind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the code is checked here, because the phone comes from the intent.
                if (TextUtils.isEmpty(binding.etCode.getText().toString())){
                    Toast.makeText(mConetxt,"请输入验证码",Toast.LENGTH_SHORT).show();
                    return;
                }
                signOff();
            }
        });
    }

    /**
     * Same code request as in registration but for the fixed phone. Success gives no toast and
     * only starts the countdown.
     */
    private void getCode() {
        ApiSubscribe subscribe = new ApiSubscribe(this);
        Map<String,String> params = new HashMap<>();
        params.put("phoneNumber",phone);
        Log.i("TAG", FJsonUtils.toJson(params));
        subscribe.getCode(this, params, new ResponseListener<Object>() {
            @Override
            public void onNetFault(String msg, int code) {
                Log.v("zzz","onNetFault"+msg);
                Toast.makeText(mConetxt,msg,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataFault(String msg, int code) {
                Log.v("zzz","onNetFault"+msg);
                Toast.makeText(mConetxt,msg,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataSuccess(Object postBean, String s) {
                Log.i("TAG", FJsonUtils.toJson(postBean));
                startTimer();
            }
        });
    }

    /**
     * Posts phone and code as JSON along with the saved token, read with "" as the fallback.
     */
    private void signOff() {
        ApiSubscribe subscribe = new ApiSubscribe(this);
        Map<String,String> params = new HashMap<>();
        params.put("phoneNumber",phone);
        params.put("verifyCode",binding.etCode.getText().toString());
        Log.i("TAG", FJsonUtils.toJson(params));
        subscribe.signOff(this, FJsonUtils.toJson(params), SharedPreferencesUtil.getData("token","").toString(), new ResponseListener<Object>() {
            @Override
            public void onNetFault(String msg, int code) {
                Log.v("zzz","onNetFault"+msg);
                Toast.makeText(mConetxt,msg,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataFault(String msg, int code) {
                Log.v("zzz","onNetFault"+msg);
                Toast.makeText(mConetxt,msg,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataSuccess(Object postBean, String s) {
                // The token is cleared first, then ActivityManager's exit runs, and only then is
                // LoginActivity started and this screen finished.
                SharedPreferencesUtil.putData("token","");
                ActivityManager.getInstance().exit();
                startActivity(new Intent(mConetxt,LoginActivity.class));
                finish();
            }
        });
    }

    private void startTimer() {
        // A 60-second countdown with 1-second ticks. The send text shows the seconds left, e.g.
        // 30000 ms gives "30S", and stays unclickable until onFinish restores the label and
        // clickability.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.tvSend.setText(millisUntilFinished/1000+"S");
                binding.tvSend.setClickable(false);
            }

            @Override
            public void onFinish() {
                try {
                    binding.tvSend.setText("获取验证码");
                    binding.tvSend.setClickable(true);
                } catch (Exception e){
                    // the views may already be gone once the activity is closed
                }
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown so it no longer updates tvSend after the screen is gone; null if
        // no code was ever requested.
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

}
