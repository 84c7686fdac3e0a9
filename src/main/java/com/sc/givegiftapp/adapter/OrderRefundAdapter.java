/*
 * Binds gifts to item_order_refund rows with the image, gift name and sender name, and registers
 * the add and refund buttons as child-click targets; what those clicks do is left to the listener
 * the owner sets on the adapter.
 */
package com.sc.givegiftapp.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sc.givegiftapp.R;
import com.sc.givegiftapp.net.bean.GiftBean;
import com.sc.givegiftapp.net.common.BaseUrlConfig;

import java.util.List;

public class OrderRefundAdapter extends BaseQuickAdapter<GiftBean, BaseViewHolder> {

    public OrderRefundAdapter(List<GiftBean> data) {
        super(R.layout.item_order_refund, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftBean item) {
        ImageView img_good = helper.getView(R.id.img_good);
        Glide.with(mContext).load(BaseUrlConfig.BASE_URL_IMG + item.getgImg()).into(img_good);
        helper.setText(R.id.tv_name,item.getGiftName());
        helper.setText(R.id.tv_user,item.getFromUserName());

        helper.addOnClickListener(R.id.btn_add,R.id.btn_refund);
    }
}
