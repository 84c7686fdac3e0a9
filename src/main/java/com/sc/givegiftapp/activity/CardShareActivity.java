/*
 * Creates, or loads, a greeting and then fetches its share data before the user moves on to a QR
 * code screen. When contentType is 1 (the video path), the greet is saved first from the videoUrl,
 * videoId and orderNo extras. The greet code returned by that save then drives getGreetShare. For
 * any other contentType, a GreetBean must arrive in the "bean" extra and its code is fetched
 * directly. The share button forwards whatever mGreetBean holds at the moment it is tapped.
 */
package com.sc.givegiftapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.sc.givegiftapp.R;
import com.sc.givegiftapp.base.BaseActivity;
import com.sc.givegiftapp.databinding.ActivityCardShareBinding;
import com.sc.givegiftapp.net.base.ResponseListener;
import com.sc.givegiftapp.net.bean.GreetBean;
import com.sc.givegiftapp.net.bean.ShareResBean;
import com.sc.givegiftapp.net.subscribe.ApiSubscribe;
import com.sc.givegiftapp.util.FJsonUtils;
import com.sc.givegiftapp.util.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

public class CardShareActivity extends BaseActivity {

    ActivityCardShareBinding binding;

    /**
     * Comes from the "bean" extra and is replaced by the server result after a save. The video
     * path from CardSelectActivity sends no "bean", so this is null until saveGreet succeeds.
     */
    private GreetBean mGreetBean;
    /**
     * 1 means a fresh video greeting that must be saved; any other value, including the default 0,
     * means an existing greeting.
     */
    private int contentType;
    private int type;
    /**
     * Filled only when getGreetShare succeeds, and not read anywhere in this activity.
     */
    private ShareResBean shareResBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_card_share);
        mGreetBean = (GreetBean) getIntent().getSerializableExtra("bean");
        contentType = getIntent().getIntExtra("contentType",0);
        type = getIntent().getIntExtra("type",0);

        initEvent();

        if (contentType == 1){
            saveGreet();
        }else {
            // This branch requires the "bean" extra; a null mGreetBean would throw when
            // getGreetCode is called.
            getGreetShare(mGreetBean.getGreetCode());
        }

    }

    private void initEvent() {
        binding.llBack.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }
        );
        binding.btnShare.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(mConetxt, QrcodeCreateActivity.class);
                        intent.putExtra("greetBean",mGreetBean);
                        intent.putExtra("goodBean",getIntent().getSerializableExtra("goodBean"));
                        intent.putExtra("orderNo",getIntent().getStringExtra("orderNo"));

                        startActivity(intent);
                    }
                }
        );


    }


    /**
     * Unlike saveGreet, the parameters are sent as a map; the JSON form is built only for the log
     * line.
     */
    private void getGreetShare(String greetCode){
        ApiSubscribe apiSubscribe = new ApiSubscribe(CardShareActivity.this);
        Map<String,String> params = new HashMap<>();
        params.put("greetCode",greetCode);
        Log.i("TAG",FJsonUtils.toJson(params));
        apiSubscribe.getGreetShare(CardShareActivity.this, params, SharedPreferencesUtil.getData("token", "").toString(), new ResponseListener<ShareResBean>() {
            @Override
            public void onNetFault(String msg, int code) {
                Log.v("zzz","onNetFault" + msg);
                Toast.makeText(mConetxt,msg,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataFault(String msg, int code) {
                Log.v("zzz","onNetFault" + msg);
                Toast.makeText(mConetxt,msg,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataSuccess(ShareResBean bean, String msg) {
                shareResBean = bean;
            }
        });
    }

    /**
     * contentType "1" marks a video. The uploaded URL fills both greetContent and contentUrl, and
     * videoId becomes fileUploadId.
     */
    private void saveGreet(){
        ApiSubscribe apiSubscribe = new ApiSubscribe(CardShareActivity.this);
        Map<String,String> params = new HashMap<>();
        params.put("greetType",""+type);
        params.put("greetPassword","");
        params.put("contentType","1");
        // orderCode is left out entirely, not sent empty, when no order number was passed, as on
        // the non-cart video path.
        if(!TextUtils.isEmpty(getIntent().getStringExtra("orderNo"))){
            params.put("orderCode",getIntent().getStringExtra("orderNo"));
        }
        String url = getIntent().getStringExtra("videoUrl");
        params.put("greetContent",url);
        params.put("contentUrl",url);
        params.put("fileUploadId",getIntent().getStringExtra("videoId"));
        params.put("greetImg","");


        apiSubscribe.saveGreet(CardShareActivity.this, FJsonUtils.toJson(params), SharedPreferencesUtil.getData("token", "").toString(), new ResponseListener<GreetBean>() {
            @Override
            public void onNetFault(String msg, int code) {
                Log.v("zzz","onNetFault" + msg);
                Toast.makeText(mConetxt,msg,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataFault(String msg, int code) {
                Log.v("zzz","onNetFault" + msg);
                Toast.makeText(mConetxt,msg,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataSuccess(GreetBean bean, String msg) {
                // Saving and fetching are chained, so share data is requested only after the
                // server has assigned a greet code.
                mGreetBean = bean;
                getGreetShare(mGreetBean.getGreetCode());
            }
        });
    }
}
