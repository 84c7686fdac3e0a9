/*
 * Fills each item_bill row from a balance record with its description, the date part of its
 * creation time and its amount behind a yuan sign.
 */
package com.sc.givegiftapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sc.givegiftapp.R;
import com.sc.givegiftapp.net.bean.BalanceBean;

import java.util.List;

public class BillAdapter extends BaseQuickAdapter<BalanceBean, BaseViewHolder> {

    public BillAdapter(List<BalanceBean> data) {
        super(R.layout.item_bill, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BalanceBean item) {
        helper.setText(R.id.tv_desc,item.getAcDes());
        // Keeps the text before the first space, so "D T" shows as "D"; a value with no space is
        // shown whole.
        helper.setText(R.id.tv_time,item.getCreateTime().split(" ")[0]);
        helper.setText(R.id.tv_price,"￥"+item.getAcMoney());
    }
}
