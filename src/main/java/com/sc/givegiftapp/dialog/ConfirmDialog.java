/*
 * Yes/no dialog fragment whose layout comes from layout(), which subclasses such as Confirm1Dialog
 * override. onCreateView inflates that layout and keeps its title and two buttons. onStart runs
 * after the views exist; it sizes the window, applies the optional title argument and wires both
 * buttons. Each button tells the listener set through setListener, if there is one, and then
 * dismisses the dialog.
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
 * Yes/no question dialog. The "title" argument is the question; the listener hears which button
 * was pressed, and the dialog closes either way.
 */
public class ConfirmDialog extends DialogFragment {

    private TextView tvTitle;
    private TextView btnConfirm;
    private TextView btnCancel;
    private OnSuccessListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views are kept in fields because onStart, not this method, fills them in and sets
        // their clicks.
        View view = inflater.inflate(layout(), container);
        tvTitle = view.findViewById(R.id.tv_title);
        btnConfirm = view.findViewById(R.id.btn_confirm);
        btnCancel = view.findViewById(R.id.btn_cancel);
        return view;
    }

    /**
     * An overriding layout must still contain tv_title, btn_confirm and btn_cancel, because
     * onStart calls methods on the views looked up by those ids.
     */
    protected int layout() {
        return R.layout.dialog_confirm;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is shown as a plain view rather than as a dialog,
        // and then none of the setup below runs, the button clicks included.
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Same sizing as the other dialogs: the screen width minus 60dp.
            DisplayMetrics dm = RxScreenTool.getDisplayMetrics(getActivity());
            // Example: if dip2px turns 60dp into 180 pixels on a screen 1080 pixels wide, the
            // window is 900 pixels wide and, once centered, leaves 90 on each side.
            int width = dm.widthPixels - RxScreenTool.dip2px(getActivity(), 60.0F);
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (getArguments() != null) {
                String title = getArguments().getString("title");
                // A null or empty title keeps the text the layout gives tv_title.
                if (!TextUtils.isEmpty(title)) {
                    tvTitle.setText(title);
                }
            }
            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The listener runs first, and the dialog then closes whether or not a
                        // listener was set.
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

    public interface OnSuccessListener {
        void onConfirm();

        void onCancel();
    }

    /**
     * This may be called before or after show; each click reads the field when it happens, so the
     * latest listener is used.
     */
    public void setListener(OnSuccessListener listener) {
        this.listener = listener;
    }
}
