/*
 * Shows each owned gift in an item_chitang_box row with its image, name and an "x"-prefixed count,
 * plus its exchange code when it has one. Whether a code is present decides which of the two
 * buttons is visible.
 */
package com.sc.givegiftapp.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sc.givegiftapp.R;
import com.sc.givegiftapp.net.bean.ChiTangGiftBean;
import com.sc.givegiftapp.net.common.BaseUrlConfig;

import java.util.List;

public class ChiTangBoxAdapter extends BaseQuickAdapter<ChiTangGiftBean, BaseViewHolder> {

    public ChiTangBoxAdapter(List<ChiTangGiftBean> data) {
        super(R.layout.item_chitang_box, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChiTangGiftBean item) {
        ImageView icon = helper.getView(R.id.img_good);
        Glide.with(mContext).load(BaseUrlConfig.BASE_URL_IMG + item.getGoodsImage()).into(icon);

        helper.setText(R.id.tv_name,item.getGoodsName());
        // For a count of 3 the text reads "x3".
        helper.setText(R.id.tv_user,"x"+item.getGoodsCount());

        // An empty lottery number shows the bare label, shows btn_dui and hides btn_no. Otherwise
        // the label gets the lottery number appended and the buttons swap.
        if (TextUtils.isEmpty(item.getLotteryNo())){
            helper.setText(R.id.tv_price,"兑换码：");
            // Both buttons are set in each branch, so a recycled row cannot keep the other item's
            // button state.
            helper.getView(R.id.btn_dui).setVisibility(View.VISIBLE);
            helper.getView(R.id.btn_no).setVisibility(View.GONE);
        }else {
            helper.setText(R.id.tv_price,"兑换码："+ item.getLotteryNo());
            helper.getView(R.id.btn_dui).setVisibility(View.GONE);
            helper.getView(R.id.btn_no).setVisibility(View.VISIBLE);
        }
    }
}
