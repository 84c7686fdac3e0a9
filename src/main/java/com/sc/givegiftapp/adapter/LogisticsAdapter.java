/*
 * Draws a vertical timeline of logistics events in item_logisticsl rows, each showing the event
 * message and its time. The connector lines above and below a node are hidden at the ends, judged
 * by the bean's own index field compared with getItemCount().
 */
package com.sc.givegiftapp.adapter;

import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sc.givegiftapp.R;
import com.sc.givegiftapp.net.bean.LogisticsBean;

import java.util.List;

public class LogisticsAdapter extends BaseQuickAdapter<LogisticsBean, BaseViewHolder> {

    public LogisticsAdapter(List<LogisticsBean> data) {
        super(R.layout.item_logisticsl, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsBean item) {
        // With a single event both lines are hidden; INVISIBLE keeps their space, so node
        // positions stay aligned with other rows.
        if (getItemCount() == 1) {
            helper.getView(R.id.id_line_top).setVisibility(View.INVISIBLE);
            helper.getView(R.id.id_line_bottom).setVisibility(View.INVISIBLE);
        } else {
            Log.i("TAG","--------"+item.getIndex());
            if (item.getIndex() == 0) {
                helper.getView(R.id.id_line_top).setVisibility(View.INVISIBLE);
                helper.getView(R.id.id_line_bottom).setVisibility(View.VISIBLE);
            } else if (item.getIndex() == getItemCount() - 1) {
                helper.getView(R.id.id_line_top).setVisibility(View.VISIBLE);
                helper.getView(R.id.id_line_bottom).setVisibility(View.INVISIBLE);
            } else {
                helper.getView(R.id.id_line_top).setVisibility(View.VISIBLE);
                helper.getView(R.id.id_line_bottom).setVisibility(View.VISIBLE);
            }
        }

        helper.setText(R.id.tv_title,item.getHlMsg());
        helper.setText(R.id.tv_time,item.getCreateTime());
    }
}
