/*
 * Binds each OrderBean to an item_receive_myorder row. The logistics and receive buttons are
 * registered as child clicks, so the hosting screen must handle them through the adapter's
 * child-click listener.
 */
package com.sc.givegiftapp.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sc.givegiftapp.R;
import com.sc.givegiftapp.net.bean.OrderBean;
import com.sc.givegiftapp.net.common.BaseUrlConfig;

import java.util.List;

public class ReceiveMyOrderAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {
    public ReceiveMyOrderAdapter(List<OrderBean> data) {
        super(R.layout.item_receive_myorder, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {
        ImageView imageView = helper.getView(R.id.img_good);
        // Only the first order detail entry supplies the picture and the name, so every order
        // shown needs at least one detail.
        Glide.with(mContext).load(BaseUrlConfig.BASE_URL_IMG + item.getScEcomOrdersDetailList().get(0).getGimg()).into(imageView);
        helper.setText(R.id.tv_name, item.getScEcomOrdersDetailList().get(0).getGname());

        helper.addOnClickListener(R.id.btn_logistics, R.id.btn_receive);
    }
}
