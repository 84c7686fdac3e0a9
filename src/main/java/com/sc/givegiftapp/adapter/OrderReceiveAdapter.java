/*
 * Shows received gifts in item_order_receive rows with the gift image, gift name and sender name,
 * plus one of two status labels chosen from the receive status.
 */
package com.sc.givegiftapp.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sc.givegiftapp.R;
import com.sc.givegiftapp.net.bean.GiftBean;
import com.sc.givegiftapp.net.common.BaseUrlConfig;

import java.util.List;

public class OrderReceiveAdapter extends BaseQuickAdapter<GiftBean, BaseViewHolder> {

    public OrderReceiveAdapter(List<GiftBean> data) {
            super(R.layout.item_order_receive, data);
            }

@Override
protected void convert(BaseViewHolder helper, GiftBean item) {
        ImageView img_good = helper.getView(R.id.img_good);
        Glide.with(mContext).load(BaseUrlConfig.BASE_URL_IMG + item.getgImg()).into(img_good);
        helper.setText(R.id.tv_name,item.getGiftName());
        helper.setText(R.id.tv_user,item.getFromUserName());
        // Only an empty status or "1" gives the first label; unlike the card status rows, "0" here
        // gets the second label.
        if (TextUtils.isEmpty(item.getReceiveStatus()) || "1".equals(item.getReceiveStatus())){
            helper.setText(R.id.tv_status,"未查阅");
        }else {
            helper.setText(R.id.tv_status,"已查阅");
        }
        }
        }
