/*
 * Renders each banner bean as a selectable item_card row: the radio image follows the bean's
 * checked flag and the picture loads from BASE_URL_IMG followed by the bean's image path.
 */
package com.sc.givegiftapp.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sc.givegiftapp.R;
import com.sc.givegiftapp.net.bean.BannerBean;
import com.sc.givegiftapp.net.common.BaseUrlConfig;

import java.util.List;

public class CardAdapter extends BaseQuickAdapter<BannerBean, BaseViewHolder> {

    public CardAdapter(List<BannerBean> data) {
        super(R.layout.item_card, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BannerBean item) {
        ImageView img_rb = helper.getView(R.id.img_cb);
        // Both branches set an image, so a recycled row never keeps the previous item's selection;
        // the selection itself lives in the bean, not in the adapter.
        if (item.isChecked()){
            img_rb.setImageResource(R.mipmap.rb_card_select);
        }else {
            img_rb.setImageResource(R.mipmap.rb_card_unselect);
        }

        ImageView img = helper.getView(R.id.img);
        Glide.with(mContext).load(BaseUrlConfig.BASE_URL_IMG+item.getBimg()).into(img);
    }
}
