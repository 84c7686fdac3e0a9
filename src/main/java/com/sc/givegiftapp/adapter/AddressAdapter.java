/*
 * Binds each address to an item_address row: the name line joins user name and mobile with a
 * space, the default address gets a check mark and the main colour, and the area path is shown
 * dash-separated. An edit flag, changed through setEdit, decides whether the delete control and
 * the check mark may appear, and every row is rebound when it changes.
 */
package com.sc.givegiftapp.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sc.givegiftapp.R;
import com.sc.givegiftapp.net.bean.AddressBean;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {

    /**
     * Starts true, so rows show their delete control until setEdit(false) is called.
     */
    private boolean isEdit = true;

    public AddressAdapter(List<AddressBean> data) {
        super(R.layout.item_address,  data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        tv_name.setText(item.getUserName()+" "+item.getUserMobile());
        // Only the value 1 marks the default; any other value takes the hidden-check, black-text
        // branch.
        if (item.getIsDefault() == 1){
            helper.getView(R.id.img_check).setVisibility(View.VISIBLE);
            tv_name.setTextColor(mContext.getResources().getColor(R.color.main_color));
        }else {
            helper.getView(R.id.img_check).setVisibility(View.GONE);
            tv_name.setTextColor(mContext.getResources().getColor(R.color.black));
        }
        if(!TextUtils.isEmpty(item.getAreaNames())){
            // For example an area string of "A/B/C" becomes "A-B-C"; "/" has no special meaning in
            // the regex, so it is matched literally.
            helper.setText(R.id.tv_area,item.getAreaNames().replaceAll("/","-"));
        }else{
            helper.setText(R.id.tv_area,"");
        }
        helper.setText(R.id.tv_address,item.getAddrAddr());
        helper.addOnClickListener(R.id.fl_delete);
        // Runs after the default check so it overrides it: outside edit mode neither delete nor
        // check is shown. In edit mode a reused row shows its delete again.
        if (!isEdit){
            helper.getView(R.id.fl_delete).setVisibility(View.GONE);
            helper.getView(R.id.img_check).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.fl_delete).setVisibility(View.VISIBLE);
        }
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
        // Makes convert run again for the shown rows, so the new flag takes effect at once.
        notifyDataSetChanged();
    }
}
