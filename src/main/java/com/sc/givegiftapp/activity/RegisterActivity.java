/*
 * Drives one form through three modes chosen by the launching intent: sign-up, password change,
 * and binding a phone number to a third-party auth code. The mode sets the labels and hidden rows
 * in onCreate, then decides which request the submit button sends. Before sending, checkParams
 * validates the form. The code button requests an SMS code and, on success, starts a 60-second
 * countdown that swaps it for a second button. Sign-up and binding store the returned token under
 * the "token" preference, and password change just closes the screen.
 */
package com.sc.givegiftapp.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.sc.givegiftapp.R;
import com.sc.givegiftapp.base.BaseActivity;
import com.sc.givegiftapp.databinding.ActivityRegisterBinding;
import com.sc.givegiftapp.net.base.ResponseListener;
import com.sc.givegiftapp.net.bean.LoginBean;
import com.sc.givegiftapp.net.subscribe.ApiSubscribe;
import com.sc.givegiftapp.util.FJsonUtils;
import com.sc.givegiftapp.util.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivity extends BaseActivity {

    ActivityRegisterBinding binding;
    /**
     * Screen mode from the "type" extra: 0 (the default when absent) signs up, 1 changes the
     * password and 2 binds a phone number. It selects both the texts set in onCreate and the
     * request made on submit.
     */
    private int type;
    /**
     * Value of the "auth" extra, sent as authCode by onThirdBind. While it is non-empty,
     * checkParams skips the password checks, which mode 2 relies on because its password rows are
     * hidden.
     */
    private String authCode;
    /**
     * Held so onDestroy can cancel a running countdown; it stays null until a code has been sent
     * successfully.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout supplies its own back control (llBack), so the action bar is hidden.
        getSupportActionBar().hide();
        binding = DataBindingUtil.setContentView(this,R.layout.activity_register);
        type = getIntent().getIntExtra("type",0);
        authCode = getIntent().getStringExtra("auth");
        // Mode 0 keeps the layout's own texts. Mode 1 only relabels the title and button. Mode 2
        // also hides both password rows and their divider lines.
        if (type == 1){
            binding.tvTip.setText("修改密码");
            binding.btnSubmit.setText("确定");
        } else if (type == 2){
            binding.tvTip.setText("绑定手机号");
            binding.btnSubmit.setText("确定");
            binding.line1.setVisibility(View.GONE);
            binding.line2.setVisibility(View.GONE);
            binding.llPassword1.setVisibility(View.GONE);
            binding.llPassword2.setVisibility(View.GONE);
        }
        initEvent();
    }

    private void initEvent() {
        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.btnCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code button demands exactly 11 characters, while submit only checks that the
                // phone is non-empty. For example, a 10-digit entry is refused here but passes
                // checkParams.
                if (TextUtils.isEmpty(binding.etPhone.getText().toString()) || binding.etPhone.getText().toString().length() != 11){
                    Toast.makeText(mConetxt,"请输入正确的手机号码",Toast.LENGTH_SHORT).show();
                    return;
                }
                getCode();
            }
        });
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent unless checkParams returns true; a type outside 0 to 2 passes
                // validation but triggers no request.
                if (checkParams()) {
                    if (type == 0){
                        onRegister();
                    } else if (type == 1){
                        updatePassword();
                    } else if (type == 2){
                        onThirdBind();
                    }
                }
            }
        });
    }

    /**
     * Checks phone, then code, then (only when authCode is empty) that the password is present and
     * matches the confirmation. It toasts the first failure and returns false; true lets submit
     * build its request.
     */
    private boolean checkParams() {
        if (TextUtils.isEmpty(binding.etPhone.getText().toString())){
            Toast.makeText(mConetxt,"请输入正确的手机号码",Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(binding.etCode.getText().toString())){
            Toast.makeText(mConetxt,"请输入验证码",Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(authCode)){
            if (TextUtils.isEmpty(binding.etPassword.getText().toString())){
                Toast.makeText(mConetxt,"请输入密码",Toast.LENGTH_SHORT).show();
                return false;
            }
            // Plain string equality, so a trailing space in one field counts as a mismatch.
            if(!binding.etPassword.getText().toString().equals(binding.etPasswordConfirm.getText().toString())){
                Toast.makeText(mConetxt,"两次输入的密码不一致，请重新输入",Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        return true;
    }

    /**
     * Requests an SMS code for the typed number. Only on success is btnCode hidden in favour of
     * btnEnableCode and the timer started; a network or data fault just toasts the message and
     * leaves btnCode usable for a retry.
     */
    private void getCode() {
        ApiSubscribe subscribe = new ApiSubscribe(this);
        Map<String,String> params = new HashMap<>();
        params.put("phoneNumber",binding.etPhone.getText().toString());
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
                Toast.makeText(mConetxt,"发送成功",Toast.LENGTH_SHORT).show();
                binding.btnCode.setVisibility(View.GONE);
                binding.btnEnableCode.setVisibility(View.VISIBLE);
                startTimer();
            }
        });
    }

    /**
     * Sends phone, code and password as a JSON body. On success, the returned token is saved under
     * the same "token" key that UnbindActivity reads, and the screen closes.
     */
    private void onRegister() {
        ApiSubscribe subscribe = new ApiSubscribe(this);
        Map<String,String> params = new HashMap<>();
        params.put("phoneNumber",binding.etPhone.getText().toString());
        params.put("verifyCode",binding.etCode.getText().toString());
        params.put("password",binding.etPassword.getText().toString());
        subscribe.onRegister(this, FJsonUtils.toJson(params), new ResponseListener<LoginBean>() {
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
            public void onDataSuccess(LoginBean postBean, String s) {
                Toast.makeText(mConetxt,"注册成功",Toast.LENGTH_SHORT).show();
                SharedPreferencesUtil.putData("token",postBean.getToken());
                finish();
            }
        });
    }

    /**
     * Sends the auth code with the phone and SMS code, and saves the returned token exactly as
     * onRegister does.
     */
    private void onThirdBind() {
        ApiSubscribe subscribe = new ApiSubscribe(this);
        Map<String,String> params = new HashMap<>();
        params.put("authCode",authCode);
        params.put("userMobile",binding.etPhone.getText().toString());
        params.put("verifyCode",binding.etCode.getText().toString());
        subscribe.thirdBind(this, FJsonUtils.toJson(params), new ResponseListener<LoginBean>() {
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
            public void onDataSuccess(LoginBean postBean, String s) {
                Toast.makeText(mConetxt,"绑定成功",Toast.LENGTH_SHORT).show();
                SharedPreferencesUtil.putData("token",postBean.getToken());
                finish();
            }
        });
    }

    /**
     * Sends phone, code and the new password under "newPassword". Unlike the other two requests it
     * stores no token, and it simply closes on success.
     */
    private void updatePassword() {
        ApiSubscribe subscribe = new ApiSubscribe(this);
        Map<String,String> params = new HashMap<>();
        params.put("phoneNumber",binding.etPhone.getText().toString());
        params.put("verifyCode",binding.etCode.getText().toString());
        params.put("newPassword",binding.etPassword.getText().toString());
        subscribe.updatePassword(this, FJsonUtils.toJson(params), new ResponseListener<Object>() {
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
                Toast.makeText(mConetxt,"修改成功",Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }



    /**
     * The timer is kept so that closing the screen cancels it.
     */
    private void startTimer() {
        // Runs 60000 ms in total and ticks every 1000 ms. Each tick shows whole seconds left by
        // integer division, e.g. 45300 ms left shows 45.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.btnEnableCode.setText(millisUntilFinished/1000+"后重新获取");
            }

            @Override
            public void onFinish() {
                try {
                    binding.btnCode.setVisibility(View.VISIBLE);
                    binding.btnEnableCode.setVisibility(View.GONE);
                } catch (Exception e){
                    // the views may already be gone once the activity is closed
                }
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Stops further ticks and onFinish from touching views of the destroyed screen; null when
        // no code was ever sent.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
