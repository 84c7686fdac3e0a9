/*
 * Lets the user pick a background image for a greeting card and create the card on the server.
 * Backgrounds load from getBanner into a horizontal list, the first is preselected, and a tap
 * moves the single selection, with bannerBean tracking the chosen one. Next posts the typed text
 * and the chosen image through saveGreet. On success a dialog previews the image, and confirming
 * it opens the next screen, chosen from the type and fromCart extras.
 */
package com.sc.givegiftapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sc.givegiftapp.R;
import com.sc.givegiftapp.adapter.CardAdapter;
import com.sc.givegiftapp.base.BaseActivity;
import com.sc.givegiftapp.databinding.ActivityRecordCardBinding;
import com.sc.givegiftapp.dialog.TipImgDialog;
import com.sc.givegiftapp.net.base.ResponseListener;
import com.sc.givegiftapp.net.bean.BannerBean;
import com.sc.givegiftapp.net.bean.GreetBean;
import com.sc.givegiftapp.net.subscribe.ApiSubscribe;
import com.sc.givegiftapp.util.FJsonUtils;
import com.sc.givegiftapp.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecordCardActivity extends BaseActivity {
    ActivityRecordCardBinding binding;

    private int type;//贺卡类型
    private CardAdapter mAdapter;
    /**
     * The chosen background. It stays null until banners load, and saveGreet reads it.
     */
    private BannerBean bannerBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_record_card);
        // Defaults to 0 when the extra is absent. The value is sent as greetType and also decides
        // which screen opens after confirming.
        type = getIntent().getIntExtra("type", 0);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        binding.recyclerView.setLayoutManager(manager);
        // Starts empty; getBanner fills it when its reply arrives.
        mAdapter = new CardAdapter(new ArrayList());
        binding.recyclerView.setAdapter(mAdapter);
        getBanner();
        initEvent();
    }

    private void initEvent(){
        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the item that is already checked does nothing. Any other tap clears
                // every check, checks the tapped item and makes it bannerBean, so one item at most
                // stays checked.
                if (!mAdapter.getData().get(position).isChecked()){
                    for (int i = 0;i<mAdapter.getData().size();i++){
                        mAdapter.getData().get(i).setChecked(false);
                    }
                    mAdapter.getData().get(position).setChecked(true);
                    mAdapter.notifyDataSetChanged();
                    bannerBean = mAdapter.getData().get(position);
                }
            }
        });

        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No background is chosen until the banners have loaded.
                if (bannerBean != null) {
                    saveGreet();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void getBanner() {
        final ApiSubscribe subscribe = new ApiSubscribe(this);
        Map<String, String> map = new HashMap<>();
        map.put("code", "2");

        subscribe.getBanner(this, map, SharedPreferencesUtil.getData("token", "").toString(), new ResponseListener<List<BannerBean>>() {
            @Override
            public void onNetFault(String errMessage, int errType) {
                Log.v("zzz", "onNetFault" + errMessage);
                Toast.makeText(mConetxt, errMessage, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataFault(String errMessage, int errType) {
                Log.v("zzz", "onNetFault" + errMessage);
                Toast.makeText(mConetxt, errMessage, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataSuccess(List<BannerBean> result, String tt) {
                mAdapter.setNewData(result);
                // Only index 0 is acted on: the first banner is checked and selected. An empty
                // list leaves bannerBean null, so Next does nothing.
                for (int i = 0;i<result.size();i++){
                    if (i == 0){
                        result.get(i).setChecked(true);
                        bannerBean = mAdapter.getData().get(0);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void saveGreet() {
        final ApiSubscribe subscribe = new ApiSubscribe(this);
        Map<String, String> map = new HashMap<>();
        map.put("greetType", type + "");
        // Password is sent empty when the greeting is created, the order code is the cart order's
        // (if any), and contentType is fixed at 3.
        map.put("greetPassword", "");
        map.put("contentType", 3 + "");
        // Null when no orderNo extra was passed; the CardShareActivity path forwards the same
        // extra.
        map.put("orderCode", getIntent().getStringExtra("orderNo"));
        map.put("greetContent", binding.etContent.getText().toString());
        // The chosen image URL fills both greetImg and contentUrl.
        map.put("greetImg", bannerBean.getBimg());
        map.put("contentUrl", bannerBean.getBimg());
        Log.i("TAG", "创建卡片===" + FJsonUtils.toJson(map));

        subscribe.saveGreet(this, FJsonUtils.toJson(map), SharedPreferencesUtil.getData("token", "").toString(), new ResponseListener<GreetBean>() {
            @Override
            public void onNetFault(String errMessage, int errType) {
                Log.v("zzz", "onNetFault" + errMessage);
                Toast.makeText(mConetxt, errMessage, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataFault(String errMessage, int errType) {
                Log.v("zzz", "onNetFault" + errMessage);
                Toast.makeText(mConetxt, errMessage, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataSuccess(GreetBean result, String tt) {
                TipImgDialog dialog = new TipImgDialog();
                Bundle bundle = new Bundle();
                // The dialog previews the chosen image. Only its confirm action navigates, and
                // this screen stays open underneath.
                bundle.putString("url",bannerBean.getBimg());
                dialog.setArguments(bundle);
                dialog.setListener(new TipImgDialog.OnSuccessListener() {
                    @Override
                    public void onConfirm() {
                        // Types 3 and 4, or a fromCart extra of 1, go to CardShareActivity with
                        // the goodBean and orderNo extras passed on. Every other case goes to
                        // ChiTangBuyListActivity without them.
                        if (type==3||getIntent().getIntExtra("fromCart", 0) == 1||type==4) {
                            Intent intent = new Intent(mConetxt, CardShareActivity.class);
                            intent.putExtra("bean",result);
                            intent.putExtra("type",type);
                            intent.putExtra("goodBean",getIntent().getSerializableExtra("goodBean"));
                            intent.putExtra("orderNo",getIntent().getStringExtra("orderNo"));
                            startActivity(intent);

                        } else {
                            // For example, type 1 with no fromCart extra (read as 0) lands here.
                            Intent intent = new Intent(mConetxt, ChiTangBuyListActivity.class);
                            intent.putExtra("bean",result);
                            intent.putExtra("type",type);
                            startActivity(intent);
                        }
                    }
                });
                dialog.show(getFragmentManager(),"imgDialog");
            }
        });
    }
}
