/*
 * Shows a centered confirmation dialog whose title comes from the "title" or "price" argument, and
 * reports a tap on the button to an optional listener. onCreateView only looks up the views.
 * onStart sizes the window and then sets the text and click handlers, so those views must exist by
 * then. The close area only dismisses, while the button calls the listener and then dismisses.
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
import android.widget.FrameLayout;
import android.widget.TextView;

import com.came.viewbguilib.ButtonBgUi;
import com.sc.givegiftapp.R;
import com.sc.givegiftapp.util.RxScreenTool;

public class Tip1Dialog extends DialogFragment {

    private TextView tvTitle;
    private ButtonBgUi btn;
    private FrameLayout flClose;
    private OnSuccessListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_tip, container);
        tvTitle = view.findViewById(R.id.tv_title);
        flClose =view.findViewById(R.id.fl_close);
        btn = view.findViewById(R.id.btn);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is not shown as a dialog; nothing is sized or wired
        // in that case.
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = RxScreenTool.getDisplayMetrics(getActivity());
            // The window is the screen width minus 60dp, e.g. a 1080px screen at density 3 gives
            // 1080 - 180 = 900px.
            int width = dm.widthPixels - RxScreenTool.dip2px(getActivity(), 60.0F);
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.CENTER);
            // The transparent window background lets the layout's own background shape show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The button text is set here on every start and replaces whatever the layout sets.
            btn.setText("确认支付");
            // Without arguments the title keeps the text set in the layout. A given title wins over
            // the freight text built from the price.
            if (getArguments() != null) {
                String title = getArguments().getString("title");
                String price = getArguments().getString("price");
                if (!TextUtils.isEmpty(title)) {
                    tvTitle.setText(title);
                } else if (!TextUtils.isEmpty(price)) {
                    tvTitle.setText("需要\n额外支付" + price + "元运费");
                }
            }
            flClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing does not call the listener.
                    dismiss();
                }
            });
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is optional, and the dialog is dismissed whether or not one is
                    // set.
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

    /**
     * The listener lives only in this field, unlike the title and price, which come from the
     * arguments.
     */
    public void setListener(OnSuccessListener listener) {
        this.listener = listener;
    }
}
