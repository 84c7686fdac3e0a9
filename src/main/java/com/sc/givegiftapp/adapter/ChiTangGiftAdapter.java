/*
 * Binds gift records to item_chitang_gift rows showing image, name, price and count, a selection
 * image driven by the bean's check flag, and four child-click targets for the owner to handle.
 */
package com.sc.givegiftapp.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sc.givegiftapp.R;
import com.sc.givegiftapp.net.bean.ChiTangGiftBean;
import com.sc.givegiftapp.net.common.BaseUrlConfig;

import java.util.List;

public class ChiTangGiftAdapter extends BaseQuickAdapter<ChiTangGiftBean, BaseViewHolder> {

    public ChiTangGiftAdapter(List<ChiTangGiftBean> data) {
        super(R.layout.item_chitang_gift, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChiTangGiftBean item) {
        ImageView icon = helper.getView(R.id.img_good);
        ImageView img_check = helper.getView(R.id.img_check);

        Glide.with(mContext).load(BaseUrlConfig.BASE_URL_IMG + item.getGoodsImage()).into(icon);

        helper.setText(R.id.tv_name,item.getGoodsName());
        helper.setText(R.id.tv_price,"￥"+item.getGoodsAmt());
        // The same count feeds the quantity field and the owned-count label, so a count of 2 shows
        // "2" and the label's prefix followed by 2.
        helper.setText(R.id.tv_num,""+item.getGoodsCount());
        helper.setText(R.id.tv_yong_num,"拥有"+item.getGoodsCount());

        if (item.isCheck()) img_check.setImageResource(R.mipmap.rb_card_select);
        else img_check.setImageResource(R.mipmap.rb_card_unselect);

        // Only registration happens here; no count or selection is changed by this adapter.
        helper.addOnClickListener(R.id.fl_check,R.id.fl_reduce,R.id.fl_add,R.id.btn);
    }
}
