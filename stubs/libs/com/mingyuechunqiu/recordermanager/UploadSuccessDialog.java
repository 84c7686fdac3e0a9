// Stand-in for UploadSuccessDialog of RecorderManager (com.mingyuechunqiu.recordermanager), a class
// the app's locally modified copy adds and no Maven registry serves. Shows the "title" argument and
// a confirm button that reports to the listener and closes the dialog.
package com.mingyuechunqiu.recordermanager;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class UploadSuccessDialog extends DialogFragment {

    private OnSuccessListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(getActivity());
        title.setGravity(Gravity.CENTER);
        if (getArguments() != null) {
            title.setText(getArguments().getString("title"));
        }
        root.addView(title);

        Button confirm = new Button(getActivity());
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
            }
        });
        root.addView(confirm);
        return root;
    }

    public void setListener(OnSuccessListener listener) {
        this.listener = listener;
    }

    public interface OnSuccessListener {
        void onConfirm();
    }
}
