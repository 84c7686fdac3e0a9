/*
 * Consent dialog for an agreement passed as HTML in the "data" argument. onCreate makes it
 * non-cancelable, onCreateView inflates dialog_protocol and keeps the content view and two
 * buttons, and onStart sizes the window, renders the HTML and wires the buttons. Each button
 * reports to the listener set through setListener, if there is one, and then dismisses, so
 * pressing a button is the user's only way to close it.
 */
package com.sc.givegiftapp.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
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
 * User agreement / privacy consent dialog. The "data" argument is the agreement as HTML, shown
 * scrollable. Back and outside touches do not close it, so one of the two buttons must be pressed.
 */
public class ProtocelDialog extends DialogFragment {

    private TextView tvContent;
    private TextView btnConfirm;
    private TextView btnCancel;
    private OnSuccessListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is set in onCreate, before the dialog is built; while it is false, the back key and
        // touches outside do not dismiss.
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_protocol, container);
        tvContent = view.findViewById(R.id.tv_content);
        btnConfirm = view.findViewById(R.id.btn_confirm);
        btnCancel = view.findViewById(R.id.btn_cancel);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = RxScreenTool.getDisplayMetrics(getActivity());
            // Same width rule as the other dialogs, the screen width minus 60dp: 900 pixels on a
            // screen 1080 wide where 60dp is 180 pixels.
            int width = dm.widthPixels - RxScreenTool.dip2px(getActivity(), 60.0F);
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.CENTER);
            // The window background is made transparent so that only the layout's own background
            // is drawn.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (getArguments() != null) {
                String data = getArguments().getString("data");
                if (!TextUtils.isEmpty(data)) {
                    // Html.fromHtml turns the markup into styled text; null or empty data keeps
                    // the layout's default text.
                    tvContent.setText(Html.fromHtml(data));
                }
            }
            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The listener runs first and dismiss follows; with no listener the button
                        // only closes the dialog.
                        listener.onConfirm();
                    }
                    dismiss();
                }
            });
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCancel();
                    }
                    dismiss();
                }
            });
        }
    }

    /**
     * This is its own listener type, separate from ConfirmDialog's even though the methods match,
     * so one object serves both only if it implements both.
     */
    public interface OnSuccessListener {
        void onConfirm();

        void onCancel();
    }

    public void setListener(OnSuccessListener listener) {
        this.listener = listener;
    }
}
