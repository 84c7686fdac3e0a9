/*
 * Binds each GiftBean to an item_order_send row showing the gift image, gift name, sender name and
 * a status label. The image URL is the shared image base URL followed by the gift's image path.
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

public class OrderSendAdapter extends BaseQuickAdapter<GiftBean, BaseViewHolder> {
    public OrderSendAdapter(List<GiftBean> data) {
        super(R.layout.item_order_send, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftBean item) {
        ImageView imageView = helper.getView(R.id.img_good);
        Glide.with(mContext).load(BaseUrlConfig.BASE_URL_IMG + item.getgImg()).into(imageView);

        helper.setText(R.id.tv_name, item.getGiftName());
        helper.setText(R.id.tv_user, item.getFromUserName());

        // An empty or "1" receive status shows "not viewed", and any other value shows "viewed".
        // The switch below replaces this label when the goods status is "1", "2" or "3". For
        // example, receive "2" with goods "3" ends as "rejected".
        if (TextUtils.isEmpty(item.getReceiveStatus()) || "1".equals(item.getReceiveStatus())) {
            helper.setText(R.id.tv_status, "未查阅");
        } else {
            helper.setText(R.id.tv_status, "已查阅");
        }

        /**
         * 1	待接收
         * 2	已接收
         * 3	拒收
         */
        switch (item.getGiftGoodsStatus()) {
            case "1":
                helper.setText(R.id.tv_status, "待接收");
                break;
            case "2":
                helper.setText(R.id.tv_status, "已接收");
                break;
            case "3":
                helper.setText(R.id.tv_status, "拒收");
                break;

        }
    }
}
