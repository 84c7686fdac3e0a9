/*
 * Lets the user edit nickname, sex and avatar, starting from the launching intent's "name", "sex"
 * and "url" extras. Tapping the avatar opens a single-image gallery picker once camera and storage
 * permissions are held, and asks for them through EasyPermissions otherwise. The picked image is
 * uploaded right away, and the returned URL is kept in headUrl. The finish button then posts name,
 * sex and headUrl as JSON with the saved token and closes the screen on success. sex and headUrl
 * are the shared state: the click handlers and the upload callback write them, and saveUserInfo
 * reads them.
 */
package com.sc.givegiftapp.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.sc.givegiftapp.R;
import com.sc.givegiftapp.base.BaseActivity;
import com.sc.givegiftapp.base.ResHeaderBean;
import com.sc.givegiftapp.databinding.ActivityEditUserBinding;
import com.sc.givegiftapp.net.base.ResponseListener;
import com.sc.givegiftapp.net.subscribe.ApiSubscribe;
import com.sc.givegiftapp.util.FJsonUtils;
import com.sc.givegiftapp.util.GlideEngine;
import com.sc.givegiftapp.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

public class EditUserActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    ActivityEditUserBinding binding;
    /**
     * Sex code: 1 marks the male icon selected and 2 the female icon; onCreate replaces this
     * default with the intent's "sex" extra, which is 0 when absent.
     */
    private int sex=1;
    /**
     * Avatar URL sent on save; it starts as the "url" extra and is replaced after each successful
     * upload, so it can be null if neither happened.
     */
    private String headUrl;
    /**
     * All three must be held before the picker opens; the same array is checked on avatar tap and
     * again after a grant.
     */
    private static final String[] permissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Last picker result, handed back to the picker so the earlier pick shows as selected.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        // The binding must be set before init and initEvent run, because initEvent reaches every
        // view through binding.
        binding= DataBindingUtil.setContentView(this,R.layout.activity_edit_user);
        init();
        initEvent();
        headUrl=getIntent().getStringExtra("url");
        binding.etName.setText(getIntent().getStringExtra("name"));
        // A missing extra gives 0, and then neither sex icon is shown selected until the user taps
        // one.
        sex=getIntent().getIntExtra("sex",0);
        if(!TextUtils.isEmpty(headUrl)){
            Glide.with(this).load(headUrl).into(binding.imgHead);
        }
        if(sex==1){
            binding.imgMail.setImageResource(R.mipmap.img_mail_select);
        }else if(sex==2){
            binding.imgFemail.setImageResource(R.mipmap.img_femail_select);
        }
    }
    private void init() {
        initBar();
        immersionBar.fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.bg_gray).keyboardEnable(true).init();
    }
    /**
     * Forwards the system result to EasyPermissions, which then calls onPermissionsGranted or
     * onPermissionsDenied on this activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 将请求结果传递EasyPermission库处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults,this);
    }
    /**
     * Called when some of the requested permissions are granted; the picker opens only if all
     * three are now held, so a partial grant does nothing here.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // 权限被允许
        if(EasyPermissions.hasPermissions(mConetxt,permissions))PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).loadImageEngine(GlideEngine.createGlideEngine()).maxSelectNum(1).selectionMedia(selectList).compress(true).forResult(PictureConfig.CHOOSE_REQUEST);

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // 只要有一个权限禁止，执行以下操作
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            Toast.makeText(mConetxt,"请手动开启权限",Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", mConetxt.getPackageName(), null));
            startActivity(intent);
        }
    }
    private void initEvent() {
        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Sex toggles: each tap sets sex and swaps both icons so that just one looks selected.
        binding.imgMail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sex=1;
                binding.imgMail.setImageResource(R.mipmap.img_mail_select);
                binding.imgFemail.setImageResource(R.mipmap.img_femail);
            }
        });
        binding.imgFemail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sex=2;
                binding.imgMail.setImageResource(R.mipmap.img_mail);
                binding.imgFemail.setImageResource(R.mipmap.img_femail_select);
            }
        });
        binding.btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty nickname blocks saving; otherwise the profile is posted.
                if (TextUtils.isEmpty(binding.etName.getText().toString())) {
                    Toast.makeText(mConetxt, "请输入昵称", Toast.LENGTH_SHORT).show();
                }else{
                    saveUserInfo();
                }
            }
        });
        binding.imgHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // PictureConfig.CHOOSE_REQUEST is the request code that onActivityResult matches.
                // maxSelectNum(1) keeps one image, and passing selectList shows the previous pick
                // as already selected.
                if(EasyPermissions.hasPermissions(mConetxt,permissions))PictureSelector.create(EditUserActivity.this).openGallery(PictureMimeType.ofImage()).loadImageEngine(GlideEngine.createGlideEngine()).maxSelectNum(1).selectionMedia(selectList).compress(true).forResult(PictureConfig.CHOOSE_REQUEST);
                else EasyPermissions.requestPermissions(EditUserActivity.this,"拍照需要相关权限",1,permissions);
            }
        });
        // Opens WebActivity with a fixed key, a title and the "phone" extra this activity was
        // started with.
        binding.btnUnbind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mConetxt,WebActivity.class);
                intent.putExtra("key","4C18AC70A0A646F3B885E70603E5D534");
                intent.putExtra("title","注销协议");
                intent.putExtra("phone",getIntent().getStringExtra("phone"));
                startActivity(intent);
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result from the picker request is handled; cancelling leaves selectList
        // and the avatar as they were.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            selectList = list;
            if(list!=null&&list.size()>0){
                // Prefers the compressed file, since compress(true) was requested, and falls back
                // to the original path when no compressed path was produced.
                String path=selectList.get(0).getCompressPath();
                if(TextUtils.isEmpty(path)){
                    uploadFile(selectList.get(0).getPath());
                }else{
                    uploadFile(path);
                }
            }
        }
    }
    /**
     * Uploads the image with the saved token; on success it shows the returned URL in the avatar
     * view and keeps it for the next save. Failures only show a toast and leave headUrl unchanged.
     */
    private void uploadFile(String path){
        ApiSubscribe apiSubscribe=new ApiSubscribe(this);
        apiSubscribe.uploadFile(this,path,SharedPreferencesUtil.getData("token","").toString(), new ResponseListener<ResHeaderBean>() {

            @Override
            public void onNetFault(String message, int exceptionCode) {
                Toast.makeText(EditUserActivity.this,message,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataFault(String message, int code) {
                Toast.makeText(EditUserActivity.this,message,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataSuccess(ResHeaderBean data, String message) {
                Glide.with(EditUserActivity.this).load(data.getUrl()).into(binding.imgHead);
                headUrl=data.getUrl();
            }
        });
    }
    /**
     * Sends userName, userSex as text (for example "2") and userHeader in one JSON body with the
     * saved token; the screen closes only after the server reports success.
     */
    private void saveUserInfo(){
        ApiSubscribe apiSubscribe=new ApiSubscribe(this);
        Map<String,String> params=new HashMap<>();
        params.put("userName",binding.etName.getText().toString());
        params.put("userSex",sex+"");
        params.put("userHeader",headUrl);
        apiSubscribe.saveUserInfo(this, FJsonUtils.toJson(params),SharedPreferencesUtil.getData("token","").toString(), new ResponseListener<Object>() {

            @Override
            public void onNetFault(String message, int exceptionCode) {
                Log.v("zzz","onNetFault"+message);
                Toast.makeText(mConetxt, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataFault(String message, int code) {
                Log.v("zzz","onNetFault"+message);
                Toast.makeText(mConetxt, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataSuccess(Object data, String message) {
                Toast.makeText(mConetxt, "修改成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }
}
