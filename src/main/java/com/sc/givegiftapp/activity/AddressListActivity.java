/*
 * Lets the user pick, edit or delete a shipping address and, when gift items were passed in, turns
 * the tapped address into a gift-goods claim. The extras read in init fill mData and flag, which
 * then stay fixed and decide on each tap which path runs. onResume reloads the whole list every
 * time the screen shows, so addresses added or edited in AddAddressActivity appear on return. A
 * claim goes through receiveGiftGoods to LogisticsActivity; a positive fee goes through
 * getUserInfo to BoxWaitPayActivity with the gift list, balance and address code. Each network
 * call sends the saved token and shows any fault message as a toast.
 */
package com.sc.givegiftapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sc.givegiftapp.R;
import com.sc.givegiftapp.adapter.AddressAdapter;
import com.sc.givegiftapp.base.BaseActivity;
import com.sc.givegiftapp.databinding.ActivityAddressListBinding;
import com.sc.givegiftapp.dialog.ConfirmDialog;
import com.sc.givegiftapp.dialog.Tip1Dialog;
import com.sc.givegiftapp.net.base.ResponseListener;
import com.sc.givegiftapp.net.bean.AccountBean;
import com.sc.givegiftapp.net.bean.AddressBean;
import com.sc.givegiftapp.net.bean.AddressListVO;
import com.sc.givegiftapp.net.bean.ChiTangGiftBean;
import com.sc.givegiftapp.net.bean.OrderBean;
import com.sc.givegiftapp.net.bean.ReceiveGIftGoodsBean;
import com.sc.givegiftapp.net.bean.UserInfoBean;
import com.sc.givegiftapp.net.subscribe.ApiSubscribe;
import com.sc.givegiftapp.util.FJsonUtils;
import com.sc.givegiftapp.util.SharedPreferencesUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Address list with three modes chosen by intent extras. With "data" and no "flag", tapping an
 * address submits the gift goods directly. With "flag", the summed yunfei of the gifts decides
 * between submitting and a pay screen. With neither, tapping opens the address for editing.
 */
public class AddressListActivity extends BaseActivity {
    ActivityAddressListBinding binding;
    private AddressAdapter mAdapter;
    /**
     * Gift items parsed from the "data" extra. Null when that extra is missing or empty; otherwise
     * sent unchanged as the goods list of a claim.
     */
    private List<ChiTangGiftBean> mData;
    /**
     * Set only when the "flag" extra is non-empty. Any non-empty value selects the fee-checking
     * path, and its content is never read.
     */
    private String flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_address_list);
        init();
        initEvent();

    }

    private void init() {
        initBar();
        immersionBar.fitsSystemWindows(true).
                statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.bg_gray)
                .keyboardEnable(true)
                .init();
        // The adapter starts empty; its rows come from getAddressList, which onResume calls after
        // onCreate.
        initRecyclerView();
        // A missing or empty "data" extra leaves mData null. Unless flag is set, item taps then
        // open the edit screen.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("data"))) {
            mData = FJsonUtils.fromJsonList(getIntent().getStringExtra("data"), ChiTangGiftBean.class);
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("flag"))) {
            flag= getIntent().getStringExtra("flag");
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new AddressAdapter(new ArrayList<>());
        mAdapter.openLoadAnimation();
        mAdapter.setNewData(new ArrayList<>());
        mAdapter.notifyDataSetChanged();
        binding.recyclerView.setAdapter(mAdapter);
        // Only taps on the fl_delete child are handled. The position captured here is the row
        // onDelete removes once the user confirms; cancelling does nothing.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.fl_delete) {
                    ConfirmDialog confirmDialog = new ConfirmDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "确定删除改地址吗?");
                    confirmDialog.setArguments(bundle);
                    confirmDialog.setListener(new ConfirmDialog.OnSuccessListener() {
                        @Override
                        public void onConfirm() {
                            onDelete(position);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    confirmDialog.show(getFragmentManager(), "confirmDialog");
                }

            }
        });
        // Branch order matters. Any non-empty flag takes the fee check, whatever mData holds. The
        // edit screen opens only when mData is null and flag is empty; it receives the tapped
        // AddressBean as "bean".
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mData != null&&TextUtils.isEmpty(flag)) {
                    receiveGiftGoods(mAdapter.getData().get(position));
                } else if (!TextUtils.isEmpty(flag)) {
                    // The yunfei of every gift item is summed, as the pay screen does; an empty
                    // value counts as 0. A zero or negative total submits directly. Only a
                    // positive total shows the dialog.
                    BigDecimal fee = BigDecimal.ZERO;
                    for (ChiTangGiftBean gift : mData) {
                        if (!TextUtils.isEmpty(gift.getYunfei())) {
                            fee = fee.add(new BigDecimal(gift.getYunfei()));
                        }
                    }
                    // Example: yunfei values "5", "" and "3.50" give 8.50. That is positive, so
                    // the dialog gets "8.50" as "price".
                    String yunfei = fee.toPlainString();
                    if (fee.signum() <= 0) {
                        receiveGiftGoods(mAdapter.getData().get(position));
                    } else {
                        Tip1Dialog tipDialog = new Tip1Dialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("price", yunfei);
                        tipDialog.setArguments(bundle);
                        tipDialog.show(getFragmentManager(), "dialog");
                        tipDialog.setListener(new Tip1Dialog.OnSuccessListener() {
                            @Override
                            public void onConfirm() {
                                // Confirming fetches the user's accounts first, because the pay
                                // screen needs a balance. The tapped address code travels along to
                                // it.
                                getUserInfo(mAdapter.getData().get(position).getAddrCode());

                            }
                        });
                    }

                } else {
                    Intent intent = new Intent(mConetxt, AddAddressActivity.class);
                    intent.putExtra("bean", mAdapter.getData().get(position));
                    startActivity(intent);
                }
            }
        });

    }


    private void getUserInfo(String addressCodde) {
        ApiSubscribe apiSubscribe = new ApiSubscribe(this);
        Map<String, String> map = new HashMap<>();
        apiSubscribe.getUserInfo(this, map, SharedPreferencesUtil.getData("token", "").toString(),

                new ResponseListener<UserInfoBean>() {

                    @Override
                    public void onNetFault(String message, int code) {
                        Log.v("zzz", "onNetFault" + message);
                        Toast.makeText(mConetxt, message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDataFault(String message, int code) {
                        Log.v("zzz", "onNetFault" + message);
                        Toast.makeText(mConetxt, message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDataSuccess(UserInfoBean bean, String message) {
                        // An account whose ptCode equals the fixed code starts the pay screen with
                        // its acAmt as "balance" and finishes this one. If no account matches, the
                        // reply is dropped and the user stays here.
                        for (AccountBean account : bean.getScEcomAccountList()) {
                            if ("1202763465547927552".equals(account.getPtCode())) {
                                Intent intent = new Intent(mConetxt, BoxWaitPayActivity.class);
                                // mData is serialized again so the pay screen can parse the same
                                // gift list from "data".
                                intent.putExtra("data",FJsonUtils.toJson(mData));
                                intent.putExtra("balance",account.getAcAmt());
                                intent.putExtra("addressId", addressCodde);
                                startActivity(intent);
                                finish();
                            }
                        }
                    }

                });
    }

    private void initEvent() {
        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started with no "bean" extra, unlike the edit tap.
                Intent intent = new Intent(mConetxt, AddAddressActivity.class);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up changes made on the add or edit screen.
        getAddressList();
    }


    private void getAddressList() {
        ApiSubscribe apiSubscribe = new ApiSubscribe(this);
        Map<String, String> map = new HashMap<>();
        // One page of up to 10000 rows, so the list loads in a single request with no paging.
        map.put("pageNum", "1");
        map.put("pageSize", "10000");
        apiSubscribe.getAddressList(this, map, SharedPreferencesUtil.getData("token", "").toString(),

                new ResponseListener<AddressListVO>() {

                    @Override
                    public void onNetFault(String message, int code) {
                        Log.v("zzz", "onNetFault" + message);
                        Toast.makeText(mConetxt, message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDataFault(String message, int code) {
                        Log.v("zzz", "onNetFault" + message);
                        Toast.makeText(mConetxt, message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDataSuccess(AddressListVO bean, String message) {
                        // A null or empty list swaps the recycler for the llNoDate placeholder.
                        if (bean.getList() == null || bean.getList().size() == 0) {
                            binding.llNoDate.setVisibility(View.VISIBLE);
                            binding.recyclerView.setVisibility(View.GONE);
                        } else {
                            binding.llNoDate.setVisibility(View.GONE);
                            binding.recyclerView.setVisibility(View.VISIBLE);
                            mAdapter.setNewData(bean.getList());
                        }
                        // setEdit(false) is applied after each load in either picking mode, and
                        // not at all in plain edit mode.
                        if (mData != null) {
                            mAdapter.setEdit(false);
                        }
                        if (!TextUtils.isEmpty(flag)) {
                            mAdapter.setEdit(false);
                        }
                    }

                });
    }


    /**
     * Deletes the address whose code is at this position. On success the row is removed locally
     * and the full list is fetched again, so the view matches the server.
     */
    private void onDelete(int position) {
        ApiSubscribe apiSubscribe = new ApiSubscribe(this);
        Map<String, String> map = new HashMap<>();
        map.put("id", mAdapter.getData().get(position).getAddrCode());
        apiSubscribe.deleteAddress(this, map, SharedPreferencesUtil.getData("token", "").toString(),

                new ResponseListener<Object>() {

                    @Override
                    public void onNetFault(String message, int code) {
                        Log.v("zzz", "onNetFault" + message);
                        Toast.makeText(mConetxt, message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDataFault(String message, int code) {
                        Log.v("zzz", "onNetFault" + message);
                        Toast.makeText(mConetxt, message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDataSuccess(Object bean, String message) {
                        Toast.makeText(mConetxt, "删除成功", Toast.LENGTH_SHORT).show();
                        mAdapter.remove(position);
                        mAdapter.notifyDataSetChanged();
                        getAddressList();
                    }

                });
    }

    /**
     * Claims mData's gifts for the tapped address with huoSettingId fixed to "1" and no payType.
     * The order code in the reply opens LogisticsActivity as "id", and this screen closes.
     */
    private void receiveGiftGoods(AddressBean bean) {
        ApiSubscribe apiSubscribe = new ApiSubscribe(this);
        ReceiveGIftGoodsBean requestData = new ReceiveGIftGoodsBean();
        requestData.setAddressId(bean.getAddrCode());
        requestData.setHuoSettingId("1");
        requestData.setScGiftUserGoodsList(mData);
        Log.i("TAG", FJsonUtils.toJson(requestData));

        apiSubscribe.receiveGiftGoods(this, FJsonUtils.toJson(requestData), SharedPreferencesUtil.getData("token", "").toString(),

                new ResponseListener<OrderBean>() {

                    @Override
                    public void onNetFault(String message, int code) {
                        Log.v("zzz", "onNetFault" + message);
                        Toast.makeText(mConetxt, message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDataFault(String message, int code) {
                        Log.v("zzz", "onNetFault" + message);
                        Toast.makeText(mConetxt, message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDataSuccess(OrderBean bean, String message) {
                        Intent intent = new Intent(mConetxt, LogisticsActivity.class);
                        intent.putExtra("id", bean.getOrderCode());
                        startActivity(intent);
                        finish();
                    }

                });
    }


}
