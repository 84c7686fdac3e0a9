/*
 * Shows one prize item passed in the "bean" extra: its image (image base URL plus goods image
 * path), name and lottery number. On creation it immediately opens PlayBoxActivity, with flag 1
 * when lotteryIs is "2" and 0 otherwise, and sets matching result text. In the other case a button
 * asks for confirmation in a dialog. It then opens the address list with the item as a one-element
 * JSON list and waits for a result.
 */
package com.sc.givegiftapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.sc.givegiftapp.R;
import com.sc.givegiftapp.base.BaseActivity;
import com.sc.givegiftapp.databinding.ActivityDuijiangDetailBinding;
import com.sc.givegiftapp.dialog.Confirm1Dialog;
import com.sc.givegiftapp.net.bean.ChiTangGiftBean;
import com.sc.givegiftapp.net.common.BaseUrlConfig;
import com.sc.givegiftapp.util.FJsonUtils;

import java.util.ArrayList;
import java.util.List;

public class DuiJiangDetailActivity extends BaseActivity {
    ActivityDuijiangDetailBinding binding;
    private ChiTangGiftBean mBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_duijiang_detail);
        init();
        initEvent();
    }

    /**
     * mBean is used right after it is read, so the activity depends on the "bean" extra that
     * ChiTangListActivity sets.
     */
    private void init() {
        initBar();
        immersionBar.fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.bg_gray).keyboardEnable(true).init();
        mBean = (ChiTangGiftBean) getIntent().getSerializableExtra("bean");
        Glide.with(mConetxt).load(BaseUrlConfig.BASE_URL_IMG+mBean.getGoodsImage()).into(binding.imgGood);
        binding.tvName.setText(mBean.getGoodsName());
        binding.tvNo.setText(mBean.getLotteryNo());
        // Only the exact string "2" counts as a win and shows the phone line. Any other value,
        // including null, takes the other branch, which shows the other text and makes btn
        // visible.
        if("2".equals(mBean.getLotteryIs())){
            Intent intent = new Intent(mConetxt, PlayBoxActivity.class);
            intent.putExtra("flag", 1);
            startActivity(intent);
            binding.tvResult.setText("哇！您中了我们\n的惊喜大奖");
            binding.tvTip.setText("凭兑奖号领取");
            binding.tvPhone.setVisibility(View.VISIBLE);
        }else{
            Intent intent = new Intent(mConetxt, PlayBoxActivity.class);
            intent.putExtra("flag", 0);
            startActivity(intent);
            binding.tvResult.setText("很遗憾！当前未能开中盲盒大奖\n我们将随机赠送一份惊喜");
            binding.tvTip.setText("您还可以让更多朋友送你盲盒再来试试手气");
            binding.tvPhone.setVisibility(View.GONE);
            binding.btn.setVisibility(View.VISIBLE);
        }
    }

    private void initEvent(){
        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Opens the address list only after the user confirms in the dialog; cancelling does
        // nothing.
        binding.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Confirm1Dialog dialog = new Confirm1Dialog();
                dialog.show(getFragmentManager(), "dialog");
                dialog.setListener(new Confirm1Dialog.OnSuccessListener() {
                    @Override
                    public void onConfirm() {
                        // Wraps the single bean in a list so "data" has the same JSON list shape
                        // that ChiTangListActivity sends. It also adds flag "1" as a string and
                        // uses request code 102.
                        Intent intent = new Intent(mConetxt, AddressListActivity.class);
                        intent.putExtra("flag", "1");
                        List<ChiTangGiftBean> list = new ArrayList<>();
                        list.add(mBean);
                        intent.putExtra("data", FJsonUtils.toJson(list));
                        startActivityForResult(intent, 102);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
