/*
 * Binds each RefundBean to an item_refund_myorder row with the gift image, gift name, sender name
 * and a refund status label.
 */
package com.sc.givegiftapp.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sc.givegiftapp.R;
import com.sc.givegiftapp.net.bean.RefundBean;
import com.sc.givegiftapp.net.common.BaseUrlConfig;

import java.util.List;

public class RefundMyOrderAdapter extends BaseQuickAdapter<RefundBean, BaseViewHolder> {
    public RefundMyOrderAdapter(List<RefundBean> data) {
        super(R.layout.item_refund_myorder, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundBean item) {
        ImageView imageView = helper.getView(R.id.img_good);
        // The relative image path is appended to the shared image base URL.
        Glide.with(mContext).load(BaseUrlConfig.BASE_URL_IMG + item.getgImg()).into(imageView);

        helper.setText(R.id.tv_name, item.getGiftName());
        helper.setText(R.id.tv_user, item.getFromUserName());
        // Only the exact string "0" counts as not refunded. Any other value, including null or
        // empty, is shown as refund successful.
        if ("0".equals(item.getRefundStatus())) {
            helper.setText(R.id.tv_status, "未退款");
        } else {
            helper.setText(R.id.tv_status, "退款成功");
        }
    }
}
