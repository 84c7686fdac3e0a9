/*
 * Shows a centered dialog with an image loaded by Glide from the "url" argument and a single
 * button that calls an optional listener and then dismisses. onCreateView looks up the views, and
 * onStart sizes both the window and the image before wiring the button. The image is sized from
 * the window width, so it scales with the screen.
 */
package com.sc.givegiftapp.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.came.viewbguilib.ButtonBgUi;
import com.sc.givegiftapp.R;
import com.sc.givegiftapp.net.common.BaseUrlConfig;
import com.sc.givegiftapp.util.RxScreenTool;

public class TipImgDialog extends DialogFragment {

    private ImageView img;
    private ButtonBgUi btn;
    private OnSuccessListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_tip_img, container);
        img = view.findViewById(R.id.img);
        btn = view.findViewById(R.id.btn);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = RxScreenTool.getDisplayMetrics(getActivity());
            // The window is the screen width minus 60dp, e.g. 1080px at density 3 gives 900px.
            int width = dm.widthPixels - RxScreenTool.dip2px(getActivity(), 60.0F);
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (getArguments() != null) {
                String url = getArguments().getString("url");
                // The argument is a relative path joined to BASE_URL_IMG; a missing or empty url
                // loads nothing and leaves the image as the layout has it.
                if (!TextUtils.isEmpty(url)) {
                    Glide.with(this)
                            .load(BaseUrlConfig.BASE_URL_IMG + url)
                            .into(img);
                }
            }
            // The cast requires the image's parent to be a LinearLayout.
            LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams) img.getLayoutParams();
            // Width is the window width minus 80dp, e.g. 900 - 240 = 660px, giving 660 * 2 / 3 =
            // 440px high; the multiply comes first, so integer division only truncates once.
            linearParams.width=width- RxScreenTool.dip2px(getActivity(), 80.0F);
            linearParams.height=linearParams.width*2/3; // 控件的高为宽的三分之二
            img.setLayoutParams(linearParams);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is optional, and the dialog is dismissed either way.
                    if (listener != null) {
                        listener.onConfirm();
                    }
                    dismiss();
                }
            });
        }
    }

    public interface OnSuccessListener {
        void onConfirm();
    }

    public void setListener(OnSuccessListener listener) {
        this.listener = listener;
    }
}
