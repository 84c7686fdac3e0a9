/*
 * Shows an exchange order in an item_exchange_order row with two product slots and a total. The
 * second slot takes detail entries of type "-1", the first slot the earliest entry of type "1",
 * and the total is the order's exchange money behind a yuan sign. Every field is reset before
 * binding, so nothing carries over from a reused row.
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

public class ExchangeOrderAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {

    public ExchangeOrderAdapter(List<OrderBean> data) {
        super(R.layout.item_exchange_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {
        ImageView img_good1 = helper.getView(R.id.img_good1);
        ImageView img_good2 = helper.getView(R.id.img_good2);
        // A reused row is cleared first, so slots this order does not fill stay empty.
        Glide.with(mContext).clear(img_good1);
        Glide.with(mContext).clear(img_good2);
        helper.setText(R.id.tv_name1, "");
        helper.setText(R.id.tv_price1, "");
        helper.setText(R.id.tv_name2, "");
        helper.setText(R.id.tv_price2, "");
        helper.setText(R.id.tv_price, "");

        if (item.getDetailList() != null && item.getDetailList().size() > 0) {
            // index of the first detail of type "1"
            int index = -1;
            // When several details are type "-1", each overwrites the second slot and the last one
            // shows; for types "-1", "1", "1" the first slot gets index 1.
            for (int i = 0;i<item.getDetailList().size();i++){
                if (item.getDetailList().get(i).getDetailType().equals("-1")){
                    Glide.with(mContext).load(BaseUrlConfig.BASE_URL_IMG + item.getDetailList().get(i).getGimg()).into(img_good2);
                    helper.setText(R.id.tv_name2,item.getDetailList().get(i).getGname());
                    helper.setText(R.id.tv_price2,item.getDetailList().get(i).getgOrderPrice());
                    continue;
                }else if (item.getDetailList().get(i).getDetailType().trim().equals("1") && index == -1){
                    index = i;
                }
            }
            // With no type "1" detail the first slot stays empty.
            if (index != -1){
                Glide.with(mContext).load(BaseUrlConfig.BASE_URL_IMG + item.getDetailList().get(index).getGimg()).into(img_good1);
                helper.setText(R.id.tv_name1,item.getDetailList().get(index).getGname());
                helper.setText(R.id.tv_price1,item.getDetailList().get(index).getgOrderPrice());
            }
            // Set only when the detail list is non-empty; otherwise the cleared total stays blank.
            helper.setText(R.id.tv_price,"￥"+item.getoOrderExchangeMoney());
        }
    }
}
