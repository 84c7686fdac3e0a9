/*
 * One-button tip dialog. onCreateView inflates dialog_tip_text and keeps its title and button.
 * onStart sizes the window like the other dialogs, shows the "title" argument and wires the
 * button, which notifies the optional listener and then dismisses.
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
import android.widget.TextView;

import com.sc.givegiftapp.R;
import com.sc.givegiftapp.util.RxScreenTool;

/**
 * Text tip dialog. The "title" argument is the tip; the button closes it, after the optional
 * listener has run.
 */
public class TipDialog extends DialogFragment {

    private TextView tvTitle;
    private TextView btn;
    private OnSuccessListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_tip_text, container);
        tvTitle = view.findViewById(R.id.tv_title);
        btn = view.findViewById(R.id.btn);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = RxScreenTool.getDisplayMetrics(getActivity());
            // The width is the screen width minus 60dp, for example 1080 − 180 = 900 pixels.
            int width = dm.widthPixels - RxScreenTool.dip2px(getActivity(), 60.0F);
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (getArguments() != null) {
                String title = getArguments().getString("title");
                // A null or empty title leaves the layout's default text in place.
                if (!TextUtils.isEmpty(title)) {
                    tvTitle.setText(title);
                }
            }
            // The handler is set again on each onStart and reads listener at click time, so a
            // listener set after show still gets the call.
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onConfirm();
                    }
                    dismiss();
                }
            });
        }
    }

    /**
     * There is only onConfirm; back and outside touches are not disabled here, and they close the
     * dialog without any callback.
     */
    public interface OnSuccessListener {
        void onConfirm();
    }

    public void setListener(OnSuccessListener listener) {
        this.listener = listener;
    }
}
