/*
 * Binds cart items to item_cart rows with a check image from the bean's checked flag, the goods
 * image, name, price and count, and registers the row's reduce, add, check and delete controls as
 * child-click targets.
 */
package com.sc.givegiftapp.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sc.givegiftapp.R;
import com.sc.givegiftapp.net.bean.CartBean;
import com.sc.givegiftapp.net.common.BaseUrlConfig;

import java.util.List;

public class CartAdapter extends BaseQuickAdapter<CartBean, BaseViewHolder> {

    public CartAdapter(List<CartBean> data) {
        super(R.layout.item_cart,  data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CartBean item) {
        ImageView img_check = helper.getView(R.id.img_check);
        if (item.isChecked())
            img_check.setImageResource(R.mipmap.ic_card_select);
        else
            img_check.setImageResource(R.mipmap.ic_cart_normal);

        ImageView img_good = helper.getView(R.id.img_good);
        Glide.with(mContext).load(BaseUrlConfig.BASE_URL_IMG + item.getGimg()).into(img_good);
        helper.setText(R.id.tv_name,item.getGname());
        helper.setText(R.id.tv_price,"￥"+item.getgOrderPrice());
        // The empty-string prefix turns the count into a String before it reaches setText.
        helper.setText(R.id.tv_num,""+item.getgOrderCount());
        // Clicks on these four ids go to whatever item-child click listener the owner sets; this
        // adapter changes no bean state itself.
        helper.addOnClickListener(R.id.fl_reduce,R.id.fl_add,R.id.fl_check,R.id.btnDelete);
    }
}
