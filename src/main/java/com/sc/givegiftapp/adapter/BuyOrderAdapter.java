/*
 * Shows one purchase order per item_buy_order row using only the first entry of the order's detail
 * list: its image, loaded by Glide from BASE_URL_IMG followed by the entry's path, its name and
 * its price behind a yuan sign.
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

public class BuyOrderAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {

    public BuyOrderAdapter(List<OrderBean> data) {
        super(R.layout.item_buy_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {
        ImageView img_good = helper.getView(R.id.img_good);
        // With a null or empty detail list, the image, name and price are cleared.
        if (item.getScEcomOrdersDetailList() != null && item.getScEcomOrdersDetailList().size() > 0){
            // Later entries in the detail list are never shown in this row.
            Glide.with(mContext).load(BaseUrlConfig.BASE_URL_IMG + item.getScEcomOrdersDetailList().get(0).getGimg()).into(img_good);
            helper.setText(R.id.tv_name,item.getScEcomOrdersDetailList().get(0).getGname());
            helper.setText(R.id.tv_price,"￥"+item.getScEcomOrdersDetailList().get(0).getgOrderPrice());
        } else {
            // Clearing cancels any pending load into the reused view, so it cannot keep showing an
            // earlier order's picture.
            Glide.with(mContext).clear(img_good);
            helper.setText(R.id.tv_name,"");
            helper.setText(R.id.tv_price,"");
        }
    }
}
