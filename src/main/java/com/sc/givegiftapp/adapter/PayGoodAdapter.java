/*
 * Binds each GoodBean to an item_pay_good row showing its image, name and market price.
 */
package com.sc.givegiftapp.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sc.givegiftapp.R;
import com.sc.givegiftapp.net.bean.GoodBean;
import com.sc.givegiftapp.net.common.BaseUrlConfig;

import java.util.List;

public class PayGoodAdapter extends BaseQuickAdapter<GoodBean, BaseViewHolder> {
    public PayGoodAdapter(List<GoodBean> data) {
        super(R.layout.item_pay_good, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodBean item) {
        ImageView imageView = helper.getView(R.id.img_good);
        // The bean holds a relative image path, which is appended to the shared image base URL.
        Glide.with(mContext).load(BaseUrlConfig.BASE_URL_IMG + item.getGimg()).into(imageView);

        helper.setText(R.id.tv_name, item.getGname());
        // The price is shown as given with the yuan sign in front, so 99.00 becomes ￥99.00.
        helper.setText(R.id.tv_price, "￥" + item.getGmarketPrice());

    }
}
