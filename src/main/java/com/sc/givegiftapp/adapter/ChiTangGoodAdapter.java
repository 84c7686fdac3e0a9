/*
 * Fills item_chitang_good rows with a goods image loaded from BASE_URL_IMG followed by its path,
 * the goods name and its brand name, and registers the row's button as a child-click target whose
 * handling is left to the listener the owner sets.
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

public class ChiTangGoodAdapter extends BaseQuickAdapter<GoodBean, BaseViewHolder> {

    public ChiTangGoodAdapter(List<GoodBean> data) {
        super(R.layout.item_chitang_good, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodBean item) {
        ImageView icon = helper.getView(R.id.img_good);
        Glide.with(mContext).load(BaseUrlConfig.BASE_URL_IMG + item.getGimg()).into(icon);

        helper.setText(R.id.tv_name,item.getGname());
        helper.setText(R.id.tv_type,item.getBrandName());
        helper.addOnClickListener(R.id.btn);
    }
}
