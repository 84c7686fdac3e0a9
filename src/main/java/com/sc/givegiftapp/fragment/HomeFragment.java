/*
 * Home page with three card-making entries, each opening CardSelectActivity with a "type" extra: 1
 * for gift-giving, 2 for gift-receiving and 3 for greeting cards. The three entries are sized
 * once, when the view is created, from the screen width. Three info buttons each show a TipDialog
 * whose title text explains one of the card kinds.
 */
package com.sc.givegiftapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.sc.givegiftapp.R;
import com.sc.givegiftapp.activity.CardSelectActivity;
import com.sc.givegiftapp.base.BaseFragment;
import com.sc.givegiftapp.databinding.FragmentHomeBinding;
import com.sc.givegiftapp.dialog.TipDialog;
import com.sc.givegiftapp.util.DisplayUtils;

public class HomeFragment extends BaseFragment {

    FragmentHomeBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container ,false);

        // Must run after inflation because both steps reach views through the binding.
        init();
        initEvent();
        return binding.getRoot();
    }

    private void init() {
        initBar();
        initSize();
    }

    private void initSize() {
        // Each entry spans the screen width minus 50dp; for example, with a 1080px screen at
        // density 3, 50dp is 150px, so the width is 930px.
        int width = DisplayUtils.getScreenWidth(mConetxt) - DisplayUtils.dp2px(mConetxt, 50);
        // Height follows a fixed ratio of the width and is truncated by the int cast, so 930 ×
        // 0.32995… = 306.86 becomes 306px.
        int height = (int) (width * 0.3299595141700405);
        // The casts require each entry's parent to be a LinearLayout, otherwise they throw
        // ClassCastException. The params are changed in place before the view is first laid out,
        // so the new size takes effect on the first layout pass.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.llSongli.getLayoutParams();
        params.height = height;
        params.width = width;
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) binding.llShouli.getLayoutParams();
        params2.height = height;
        params2.width = width;
        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) binding.llHeka.getLayoutParams();
        params3.height = height;
        params3.width = width;
    }

    private void initEvent() {
        //送礼卡制作
        binding.llSongli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mConetxt, CardSelectActivity.class);
                // The type value tells CardSelectActivity which card kind to build; the three
                // entries use 1, 3 and 2.
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });
        //贺卡制作
        binding.llHeka.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mConetxt, CardSelectActivity.class);
                intent.putExtra("type", 3);
                startActivity(intent);
            }
        });
        //收礼卡制作
        binding.llShouli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mConetxt, CardSelectActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });
        binding.flSl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All three tip dialogs use the tag "dialog1" and take their text from the "title"
                // argument, with \n breaking the lines.
                TipDialog tipDialog = new TipDialog();
                Bundle bundle = new Bundle();
                bundle.putString("title", "您选好礼物后将自动生成链接，\n对方收到后可\n收礼、拒收、换礼或转赠呢！");
                tipDialog.setArguments(bundle);
                // 显示dialog
                tipDialog.show(getActivity().getFragmentManager(), "dialog1");
            }
        });
        binding.flQl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TipDialog tipDialog = new TipDialog();
                Bundle bundle = new Bundle();
                bundle.putString("title", "生成您的专属链接，\n发给TA求得自己心爱的礼物吧！");
                tipDialog.setArguments(bundle);
                // 显示dialog
                tipDialog.show(getActivity().getFragmentManager(), "dialog1");
            }
        });
        binding.flHk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TipDialog tipDialog = new TipDialog();
                Bundle bundle = new Bundle();
                bundle.putString("title", "您录制的贺卡(视频)将自动\n生成专属二维码，\n对方观看后是保存还是删除，系统将会偷\n偷告诉你！");
                tipDialog.setArguments(bundle);
                // 显示dialog
                tipDialog.show(getActivity().getFragmentManager(), "dialog1");
            }
        });
    }

    /**
     * Only delegates to super; no results are handled here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}
