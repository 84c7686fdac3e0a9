/*
 * Offers four ways to attach a greeting: video, audio, electronic card, or skipping with no
 * content. Each choice passes the incoming extras (type, fromCart, orderNo, goodBean) on to the
 * next screen. Video and audio first need the full permission set, granted through
 * EasyPermissions. After that, video is recorded in place and the recorder's returned path is
 * split into a URL and an id. The result goes to CardShareActivity or ChiTangBuyListActivity,
 * depending on type and fromCart. Skipping saves an empty greet on the server and opens
 * ChiTangBuyListActivity with the saved result.
 */
package com.sc.givegiftapp.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.mingyuechunqiu.recordermanager.data.bean.RecordVideoButtonOption;
import com.mingyuechunqiu.recordermanager.data.bean.RecordVideoOption;
import com.mingyuechunqiu.recordermanager.data.bean.RecordVideoRequestOption;
import com.mingyuechunqiu.recordermanager.data.bean.RecordVideoResultInfo;
import com.mingyuechunqiu.recordermanager.data.exception.RecorderManagerException;
import com.mingyuechunqiu.recordermanager.feature.record.RecorderManagerProvider;
import com.mingyuechunqiu.recordermanager.framework.RMRecordVideoResultCallback;
import com.sc.givegiftapp.R;
import com.sc.givegiftapp.base.BaseActivity;
import com.sc.givegiftapp.databinding.ActivityCardSelectBinding;
import com.sc.givegiftapp.net.base.ResponseListener;
import com.sc.givegiftapp.net.bean.GreetBean;
import com.sc.givegiftapp.net.subscribe.ApiSubscribe;
import com.sc.givegiftapp.util.FJsonUtils;
import com.sc.givegiftapp.util.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

public class CardSelectActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Set once in onCreate by setContentView; every listener attached in initEvent reads it, so
     * initEvent must run after the layout is bound.
     */
    ActivityCardSelectBinding binding;
    /**
     * Read from the "type" extra, defaulting to 0. It is forwarded to every next screen, passed to
     * the recorder's option, and sent as greetType when skipping.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_card_select);
        type = getIntent().getIntExtra("type",0);
        // Listeners are attached before the skip check below, so tvSkip keeps its listener even
        // when hidden.
        initEvent();
        // Skip is hidden for type 2 or 3 and for carts, so saveGreet is only reachable for other
        // types opened outside the cart.
        if (type == 3 || type == 2 || getIntent().getIntExtra("fromCart",0) == 1){
            binding.tvSkip.setVisibility(View.GONE);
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
        binding.btnVideo.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //判断有没有相应权限
                        if(EasyPermissions.hasPermissions(mConetxt, permissions)){
                            startRecordVideo();
                        }else {
                            EasyPermissions.requestPermissions(CardSelectActivity.this, "请求拍摄需要相关权限", 1, permissions);
                        }
                    }
                }
        );
        binding.btnAudio.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Audio uses the same four-permission set, camera included. Request code 2
                        // routes the grant callback back to this button.
                        if(EasyPermissions.hasPermissions(mConetxt, permissions)) {

                            Intent intent = new Intent(mConetxt, RecrodAudioActivity.class);
                            intent.putExtra("type",type);
                            intent.putExtra("fromCart",getIntent().getIntExtra("fromCart",0));
                            intent.putExtra("orderNo",getIntent().getStringExtra("orderNo"));
                            // goodBean is passed through as whatever Serializable arrived, null if
                            // the caller sent none.
                            intent.putExtra("goodBean",getIntent().getSerializableExtra("goodBean"));
                            startActivity(intent);
                        }else {
                            EasyPermissions.requestPermissions(CardSelectActivity.this, "请求录音需要相关权限", 2, permissions);
                        }
                    }
                }
        );
        binding.btnElectronics.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The electronic card path asks for no permission and goes straight to
                        // RecordCardActivity.
                        Intent intent = new Intent(mConetxt, RecordCardActivity.class);
                        intent.putExtra("type",type);
                        intent.putExtra("fromCart",getIntent().getIntExtra("fromCart",0));
                        intent.putExtra("orderNo",getIntent().getStringExtra("orderNo"));
                        intent.putExtra("goodBean",getIntent().getSerializableExtra("goodBean"));
                        startActivity(intent);

                    }
                }
        );
        binding.tvSkip.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        saveGreet();
                    }
                }
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    private final int REQUEST_CODE_ASK_RUNTIME_PERMISSIONS = 124;

    /**
     * Static and shared by the button handlers and the grant recheck. In
     * onRequestPermissionsResult, the parameter of the same name hides this field.
     */
    private static final String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the raw result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode,permissions,grantResults,this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // EasyPermissions reports granted permissions even when others in the same request were
        // refused, so the full set is checked again before recording starts. Request 2 came from
        // the audio button, request 1 from the video button.
        if (EasyPermissions.hasPermissions(mConetxt, permissions)) {
            //有权限后的回调函数,首次进入拒绝后再次进入获取权限的回调
            if (requestCode == 2) {
                // Simulating the click re-enters the audio handler, which checks permissions again
                // and then opens the recorder screen with all extras.
                binding.btnAudio.performClick();
            } else {
                startRecordVideo();
            }
        }

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Settings are opened only when the user chose never to be asked again. On an ordinary
        // denial nothing happens and the button can ask again.
        if (EasyPermissions.somePermissionPermanentlyDenied(
                this,
                perms)) {
            Toast.makeText(mConetxt, "请手动开启权限", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            // Needed because the settings screen belongs to the system settings app rather than
            // this task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", mConetxt.getPackageName(), null));
            startActivity(intent);
        }

    }

    private void startRecordVideo(){
        // The outer request sets a maximum of 20 while the inner video option sets a minimum of 1
        // and a maximum of 600. Both are handed unchanged to the recorder library, together with
        // type.
        RecorderManagerProvider.getRecordVideoRequester()
                .startRecordVideo(CardSelectActivity.this,
                        new RecordVideoRequestOption.Builder()
                                .setMaxDuration(20)
                                //设置按钮的颜色还有录制视频相关的参数
                                .setRecordVideoOption(new RecordVideoOption.Builder()
                                        .setMinDuration(1)
                                        .setMaxDuration(600)
                                        .setRecordVideoButtonOption(new RecordVideoButtonOption.Builder()
                                                .setIdleCircleColor(Color.BLUE)
                                                .setPressedRingColor(Color.GREEN)
                                                .build())
                                        .setType(type)
                                        .setTimingHint("长安拍摄视频")
                                        .setErrorToastMsg("录制失败，录制视频最小时间不能小于1秒，最大不能超过10分钟")
                                        .build())
                                .build(),


                        new RMRecordVideoResultCallback() {
                            @Override
                            public void onResponseRecordVideoResult(RecordVideoResultInfo recordVideoResultInfo) {
                                Log.e("TestFragment", "onActivityResult: " + recordVideoResultInfo.getDuration() + " " + recordVideoResultInfo.getFilePath() );

                                Log.i("TAG",recordVideoResultInfo.getFilePath()+"------");
                                // Routing example: type 4 with fromCart 0 goes to
                                // CardShareActivity; type 1 with fromCart 1 also goes there; type
                                // 1 with fromCart 0 goes to ChiTangBuyListActivity.
                                if(type == 3 || type == 4){
                                    Intent intent = new Intent(mConetxt,CardShareActivity.class);
                                    intent.putExtra("type",type);
                                    intent.putExtra("contentType",1);
                                    String filePath = recordVideoResultInfo.getFilePath();
                                    // The returned path is read as "url-id": "abc-17" gives url
                                    // "abc" and id "17". Only the first two hyphen-separated parts
                                    // are used. A path with no hyphen has no index 1, and that
                                    // access throws.
                                    String url = filePath.split("-")[0];
                                    String id = filePath.split("-")[1];
                                    intent.putExtra("videoUrl",url);
                                    intent.putExtra("videoId",id);
                                    intent.putExtra("orderNo",getIntent().getStringExtra("orderNo"));
                                    intent.putExtra("goodBean",getIntent().getSerializableExtra("goodBean"));
                                    startActivity(intent);
                                }else if(getIntent().getIntExtra("fromCart",0) == 1){
                                    Intent intent = new Intent(mConetxt,CardShareActivity.class);
                                    intent.putExtra("type",type);
                                    intent.putExtra("contentType",1);
                                    String filePath = recordVideoResultInfo.getFilePath();
                                    String url = filePath.split("-")[0];
                                    String id = filePath.split("-")[1];
                                    intent.putExtra("videoUrl",url);
                                    intent.putExtra("videoId",id);
                                    intent.putExtra("orderNo",getIntent().getStringExtra("orderNo"));
                                    intent.putExtra("goodBean",getIntent().getSerializableExtra("goodBean"));
                                    startActivity(intent);
                                }else {
                                    // The purchase list gets goodCode instead of orderNo and
                                    // goodBean. contentType 1 marks the greeting as video.
                                    Intent intent = new Intent(mConetxt,ChiTangBuyListActivity.class);
                                    intent.putExtra("type",type);
                                    intent.putExtra("contentType",1);
                                    String filePath = recordVideoResultInfo.getFilePath();
                                    String url = filePath.split("-")[0];
                                    String id = filePath.split("-")[1];
                                    intent.putExtra("videoUrl",url);
                                    intent.putExtra("videoId",id);
                                    intent.putExtra("goodCode",getIntent().getStringExtra("goodCode"));

                                    startActivity(intent);

                                }

                            }

                            @Override
                            public void onFailure(RecorderManagerException e) {
                                // A failed recording is only logged; the user stays on this screen
                                // with no message.
                                Log.e("TestFragment", "onActivityResult: " + e.getErrorCode() + " " + e.getMessage() );
                            }
                        });
    }

    /**
     * Sends contentType "4" with every content field empty, so only greetType carries information.
     * The token is read from shared preferences, "" if none is stored.
     */
    private void saveGreet(){
        ApiSubscribe apiSubscribe = new ApiSubscribe(CardSelectActivity.this);
        Map<String,String> params = new HashMap<>();
        params.put("greetType",""+type);
        params.put("greetPassword","");
        params.put("contentType","4");
        params.put("orderCode","");
        params.put("greetContent","");
        params.put("greetImg","");
        params.put("contentUrl","");
        params.put("fileUploadId","");

        // The params map is sent as a JSON string body. Both fault callbacks below just show the
        // server or network message and leave the user here.
        apiSubscribe.saveGreet(CardSelectActivity.this, FJsonUtils.toJson(params), SharedPreferencesUtil.getData("token", "").toString(), new ResponseListener<GreetBean>() {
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
                // The saved GreetBean is passed as "bean". Note that the other route into
                // ChiTangBuyListActivity sends video extras instead.
                Intent intent = new Intent(mConetxt, ChiTangBuyListActivity.class);
                intent.putExtra("type",type);
                intent.putExtra("bean",bean);
                startActivity(intent);
            }
        });
    }
}
