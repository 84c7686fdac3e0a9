/*
 * Lists the items of an order in item_logistics_good rows with each item's image from BASE_URL_IMG
 * followed by its path, its name, and its creation time after a fixed label.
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

public class LogisticsGoodAdapter  extends BaseQuickAdapter<OrderBean.Item, BaseViewHolder> {

    public LogisticsGoodAdapter(List<OrderBean.Item> data) {
        super(R.layout.item_logistics_good, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.Item item) {
        ImageView icon = helper.getView(R.id.img_good);
        Glide.with(mContext).load(BaseUrlConfig.BASE_URL_IMG + item.getGimg()).into(icon);

        helper.setText(R.id.tv_name,item.getGname());
        // The time string is shown as it comes from the bean, with no reformatting.
        helper.setText(R.id.tv_time,"提交时间:"+item.getCreateTime());
    }
}
