/*
 * Lists greeting records in item_card_status rows, styling each by its receive status. An empty,
 * "0" or "1" status gets the first status label on a main-colour card with white text; any other
 * status gets the second label with the colours swapped. The receiver name falls back to a fixed
 * label when empty, and the sender's header image is loaded by Glide directly, without the image
 * base URL.
 */
package com.sc.givegiftapp.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sc.givegiftapp.R;
import com.sc.givegiftapp.net.bean.GreetBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CardStatusAdapter extends BaseQuickAdapter<GreetBean, BaseViewHolder> {

    public CardStatusAdapter(List<GreetBean> data) {
        super(R.layout.item_card_status,  data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GreetBean item) {
        CardView layout = helper.getView(R.id.layout);
        CircleImageView img_head = helper.getView(R.id.img_head);
        TextView tv_tip1 = helper.getView(R.id.tv_tip1);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_tip2 = helper.getView(R.id.tv_tip2);
        TextView tv_status = helper.getView(R.id.tv_status);

        // For example a status of "2" takes the else branch, as does any value other than these
        // three.
        if (TextUtils.isEmpty(item.getReceiveStatus()) || "1".equals(item.getReceiveStatus()) || "0".equals(item.getReceiveStatus())){
            tv_status.setText("未查看");
            layout.setBackgroundResource(R.color.main_color);
            tv_tip1.setTextColor(mContext.getResources().getColor(R.color.white));
            tv_name.setTextColor(mContext.getResources().getColor(R.color.white));
            tv_tip2.setTextColor(mContext.getResources().getColor(R.color.white));
            tv_status.setTextColor(mContext.getResources().getColor(R.color.white));
        }else {
            tv_status.setText("已查看");
            layout.setBackgroundResource(R.color.white);
            tv_tip1.setTextColor(mContext.getResources().getColor(R.color.main_color));
            tv_name.setTextColor(mContext.getResources().getColor(R.color.main_color));
            tv_tip2.setTextColor(mContext.getResources().getColor(R.color.main_color));
            tv_status.setTextColor(mContext.getResources().getColor(R.color.main_color));
        }

        // Runs after the colour block and only changes the text, so the name keeps the colour
        // chosen above.
        if (TextUtils.isEmpty(item.getReceiveUserName())){
            helper.setText(R.id.tv_name,"鲤鱼用户");
        }else {
            helper.setText(R.id.tv_name,item.getReceiveUserName());
        }

        Glide.with(mContext).load(item.getSendUserHeader()).into(img_head);
    }
}
