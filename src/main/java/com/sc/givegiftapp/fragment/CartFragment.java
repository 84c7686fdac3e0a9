/*
 * Shows the cart in a RecyclerView, where the user checks items, changes quantities and deletes
 * entries; the total, the checked count and the select-all icon are kept in step. onResume reloads
 * the list from the server using the stored token. Each successful server call and each local
 * check change runs refreshPrice, the single place that recomputes isCheckAll from the data.
 * Quantity changes and deletes go to the server first and are applied locally only when it reports
 * success. Checked items are passed to WaitPayActivity as JSON.
 */
package com.sc.givegiftapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sc.givegiftapp.R;
import com.sc.givegiftapp.activity.WaitPayActivity;
import com.sc.givegiftapp.adapter.CartAdapter;
import com.sc.givegiftapp.base.BaseFragment;
import com.sc.givegiftapp.databinding.FragmentCartBinding;
import com.sc.givegiftapp.net.base.ResponseListener;
import com.sc.givegiftapp.net.bean.CartBean;
import com.sc.givegiftapp.net.bean.CartListVO;
import com.sc.givegiftapp.net.subscribe.ApiSubscribe;
import com.sc.givegiftapp.util.FJsonUtils;
import com.sc.givegiftapp.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CartFragment extends BaseFragment {

    private CartAdapter mAdapter;

    FragmentCartBinding binding;

    /**
     * Holds whether every item is checked; a select-all tap flips it, and refreshPrice then
     * recomputes it from the beans.
     */
    private boolean isCheckAll;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cart, container, false);
        // init creates mAdapter, which the click listeners set up in initEvent read.
        init();
        initEvent();
        return binding.getRoot();
    }

    private void init() {
        initBar();
        immersionBar.fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.bg_gray)
                .keyboardEnable(true)
                .init();
        initRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from WaitPayActivity shows the server's current
        // cart.
        getCartList();
    }

    private void initEvent() {
        binding.llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets every bean to the new state, and refreshPrice then recomputes the flag: on
                // an empty cart a tap sets it true, and refreshPrice sets it back to false.
                if (isCheckAll) {
                    isCheckAll = false;
                    for (CartBean bean : mAdapter.getData()) {
                        bean.setChecked(false);
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    isCheckAll = true;
                    for (CartBean bean : mAdapter.getData()) {
                        bean.setChecked(true);
                    }
                    mAdapter.notifyDataSetChanged();
                }
                refreshPrice();
            }
        });
        binding.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects only the checked beans, in list order.
                List<CartBean> beanList = new ArrayList<>();
                for (CartBean bean : mAdapter.getData()) {
                    if (bean.isChecked()) {
                        beanList.add(bean);
                    }
                }
                if (beanList.size() == 0) {
                    Toast.makeText(mConetxt, "请选择商品", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent  = new Intent(mConetxt, WaitPayActivity.class);
                // The checked beans travel as a JSON string under "cartData", together with flag
                // 2.
                intent.putExtra("flag", 2);
                intent.putExtra("cartData", FJsonUtils.toJson(beanList));
                startActivity(intent);
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mConetxt);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        // The adapter starts empty, and items arrive only through getCartList.
        mAdapter = new CartAdapter(new ArrayList<CartBean>());
        mAdapter.openLoadAnimation();
        mAdapter.setNewData(new ArrayList<CartBean>());
        mAdapter.notifyDataSetChanged();
        binding.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.fl_check:
                        // Toggles only the tapped bean; if it was the last unchecked one,
                        // refreshPrice turns select-all on.
                        mAdapter.getData().get(position).setChecked(!mAdapter.getData().get(position).isChecked());
                        mAdapter.notifyDataSetChanged();
                        refreshPrice();
                        break;
                    case R.id.fl_reduce:
                        // A count of 1 cannot go lower, and this check stops the tap before any
                        // request is sent.
                        if (mAdapter.getData().get(position).getgOrderCount() == 1) {
                            Toast.makeText(mConetxt, "购物车数量不能小于1", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The new count is sent as a string, e.g. 3 becomes "2"; the bean keeps 3
                        // until the server answers success.
                        updateCart(mAdapter.getData().get(position), String.valueOf(mAdapter.getData().get(position).getgOrderCount()-1));
                        break;
                    case R.id.fl_add:
                        // No upper limit is checked here.
                        updateCart(mAdapter.getData().get(position), String.valueOf(mAdapter.getData().get(position).getgOrderCount()+1));
                        break;
                    case R.id.btnDelete:
                        // The position is read now, and deleteCart resolves it to a bean before
                        // sending the request.
                        deleteCart(position);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void refreshPrice() {

        // num counts checked entries, not units: two checked entries with counts 2 and 1 give num
        // 2.
        int num = 0;
        boolean allChecked = true;
        float price = 0;
        for (CartBean bean : mAdapter.getData()) {
            if (bean.isChecked()) {
                // Adds count times the parsed unit price, e.g. 2 x "9.5" + 1 x "3" gives 22.0;
                // every price must parse as a float.
                price += bean.getgOrderCount() * Float.parseFloat(bean.getgOrderPrice());
                num++;
            } else {
                allChecked = false;
            }
        }

        // The loop never clears allChecked on an empty list, so it is cleared here to keep
        // select-all off.
        if (mAdapter.getData().size() == 0) {
            allChecked = false;
        }

        // Shows the float as Java prints it, e.g. "￥22.0".
        binding.tvPrice.setText("￥" + price);
        binding.tvNum.setText("已选" + num + "件,");
        isCheckAll = allChecked;
        if (allChecked) {
            binding.imgAll.setImageResource(R.mipmap.ic_card_select);
        } else {
            binding.imgAll.setImageResource(R.mipmap.ic_cart_normal);
        }
    }

    private void getCartList() {
        ApiSubscribe apiSubscribe = new ApiSubscribe(mConetxt);
        HashMap<String, String> stringHashMap = new HashMap<>();
        apiSubscribe.getCartList(mConetxt,
                stringHashMap,
                SharedPreferencesUtil.getData("token", "").toString(), new ResponseListener<CartListVO>() {
                    @Override
                    public void onNetFault(String msg, int code) {
                        // Both fault callbacks only log and toast, and leave the list and totals
                        // unchanged.
                        Log.v("zzz", "onNetFault"+msg);
                        Toast.makeText(mConetxt, msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDataFault(String msg, int code) {
                        Log.v("zzz", "onNetFault"+msg);
                        Toast.makeText(mConetxt, msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDataSuccess(CartListVO data, String msg) {
                        // Replaces the whole list. The checked state comes from the beans the
                        // server returns, and the totals follow it.
                        mAdapter.setNewData(data.getList());
                        mAdapter.notifyDataSetChanged();
                        refreshPrice();
                    }
                });
    }

    private void updateCart(CartBean item, String num) {
        ApiSubscribe apiSubscribe = new ApiSubscribe(mConetxt);
        Map<String, String> stringHashMap = new HashMap<>();
        stringHashMap.put("id", item.getDetailCode());
        stringHashMap.put("shopNum", num);
        apiSubscribe.updateCart(mConetxt,
                stringHashMap,
                SharedPreferencesUtil.getData("token", "").toString(), new ResponseListener<Object>() {
                    @Override
                    public void onNetFault(String msg, int code) {
                        Log.v("zzz", "onNetFault"+msg);
                        Toast.makeText(mConetxt, msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDataFault(String msg, int code) {
                        Log.v("zzz", "onNetFault"+msg);
                        Toast.makeText(mConetxt, msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDataSuccess(Object data, String msg) {
                        // Writes the confirmed count into the bean captured at tap time, then
                        // redraws and reprices.
                        item.setgOrderCount(Integer.parseInt(num));
                        mAdapter.notifyDataSetChanged();
                        refreshPrice();
                    }
                });

    }

    private void deleteCart(int position) {
        ApiSubscribe apiSubscribe = new ApiSubscribe(mConetxt);
        Map<String, String> stringHashMap = new HashMap<>();
        // The bean is captured before the request, so the success callback removes that bean even
        // if positions have shifted meanwhile.
        CartBean item = mAdapter.getData().get(position);
        stringHashMap.put("id", item.getDetailCode());
        apiSubscribe.deleteCart(mConetxt,
                stringHashMap,
                SharedPreferencesUtil.getData("token", "").toString(), new ResponseListener<Object>() {
                    @Override
                    public void onNetFault(String msg, int code) {
                        // On failure the item stays in the list.
                        Log.v("zzz", "onNetFault"+msg);
                        Toast.makeText(mConetxt, msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDataFault(String msg, int code) {
                        Log.v("zzz", "onNetFault"+msg);
                        Toast.makeText(mConetxt, msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDataSuccess(Object data, String msg) {
                        // Removes the bean that was clicked, wherever it now stands (a reloaded
                        // list holds new beans and stays as loaded), then refreshes the totals.
                        mAdapter.getData().remove(item);
                        mAdapter.notifyDataSetChanged();
                        refreshPrice();
                    }
                });
    }
}
