// Stand-in for ProgressDialog of RecorderManager (com.mingyuechunqiu.recordermanager), a class the
// app's locally modified copy adds and no Maven registry serves. Shows the "title" argument and an
// upload percentage.
package com.mingyuechunqiu.recordermanager;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ProgressDialog extends DialogFragment {

    private int progress;
    private ProgressBar bar;
    private TextView percent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setCancelable(false);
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

        bar = new ProgressBar(getActivity(), null, android.R.attr.progressBarStyleHorizontal);
        bar.setMax(100);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        percent = new TextView(getActivity());
        root.addView(percent);
        showProgress();
        return root;
    }

    /**
     * Percent done, 0 to 100. May come before the view exists; it is shown once it does.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        showProgress();
    }

    private void showProgress() {
        if (bar != null) {
            bar.setProgress(progress);
            percent.setText(progress + "%");
        }
    }
}
