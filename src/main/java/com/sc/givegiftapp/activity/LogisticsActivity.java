/*
 * Shows one order's delivery details: the recipient's name, phone and address, the ordered goods,
 * a status label with an icon, and the shipment tracking entries. onCreate takes the order key
 * from the launching intent's "id" extra and installs both lists empty. It then requests the order
 * detail once. The success callback fills the header views and replaces the contents of both
 * adapters. On a network or data fault, the message is shown as a toast and both lists stay empty.
 */
package com.sc.givegiftapp.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sc.givegiftapp.R;
import com.sc.givegiftapp.adapter.LogisticsAdapter;
import com.sc.givegiftapp.adapter.LogisticsGoodAdapter;
import com.sc.givegiftapp.base.BaseActivity;
import com.sc.givegiftapp.databinding.ActivityLogisticsBinding;
import com.sc.givegiftapp.net.base.ResponseListener;
import com.sc.givegiftapp.net.bean.LogisticsBean;
import com.sc.givegiftapp.net.bean.OrderBean;
import com.sc.givegiftapp.net.subscribe.ApiSubscribe;
import com.sc.givegiftapp.util.FJsonUtils;
import com.sc.givegiftapp.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LogisticsActivity extends BaseActivity {

    ActivityLogisticsBinding binding;
    /**
     * Order key sent unchanged as the "id" request parameter; MyOrderActivity fills it with an
     * order code. It is null when the intent carries no such extra.
     */
    private String mId;
    private LogisticsGoodAdapter mAdapter;
    private LogisticsAdapter mLogisticsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        binding = DataBindingUtil.setContentView(this,R.layout.activity_logistics);
        mId = getIntent().getStringExtra("id");

        // Both adapters must exist before getDetail runs, because its success callback writes into
        // them.
        initRecyclerView();
        initLogisticsRecyclerView();
        getDetail();
        initEvent();
    }

    private void initEvent() {
        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        binding.recyclerView.setLayoutManager(layoutManager);
        // The goods list starts empty, so nothing is shown until the detail arrives; the tracking
        // list below is set up the same way.
        mAdapter = new LogisticsGoodAdapter(new ArrayList<>());
        mAdapter.openLoadAnimation();
        mAdapter.setNewData(new ArrayList<>());
        mAdapter.notifyDataSetChanged();
        binding.recyclerView.setAdapter(mAdapter);
    }

    private void initLogisticsRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        binding.rvLogistics.setLayoutManager(layoutManager);
        mLogisticsAdapter = new LogisticsAdapter(new ArrayList<>());
        mLogisticsAdapter.openLoadAnimation();
        mLogisticsAdapter.setNewData(new ArrayList<>());
        mLogisticsAdapter.notifyDataSetChanged();
        binding.rvLogistics.setAdapter(mLogisticsAdapter);
    }

    private void getDetail(){
        ApiSubscribe apiSubscribe = new ApiSubscribe(this);
        Map<String, String> map = new HashMap<>();
        map.put("id",mId);
        Log.i("TAG", FJsonUtils.toJson(map));
        // The token is read from shared preferences under "token", with an empty string as the
        // default, and is passed alongside the parameter map.
        apiSubscribe.getOrderDetail(LogisticsActivity.this, map, SharedPreferencesUtil.getData("token","").toString(),new ResponseListener<OrderBean>() {
            @Override
            public void onNetFault(String msg, int errCode) {
                Log.v("zzz","onNetFault"+msg);
                Toast.makeText(mConetxt,msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataFault(String msg, int reCode) {
                Log.v("zzz","onNetFault"+msg);
                Toast.makeText(mConetxt,msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataSuccess(OrderBean bean, String msg) {
                // All three address lines come from bean.getAddr(); the name gets a recipient
                // label in front of it.
                binding.tvName.setText("收货人："+bean.getAddr().getUserName());
                binding.tvPhone.setText(bean.getAddr().getUserMobile());
                binding.tvAddress.setText(bean.getAddr().getAreaNames()+" "+bean.getAddr().getAddrAddr());
                mAdapter.setNewData(bean.getScEcomOrdersDetailList());
                mAdapter.notifyDataSetChanged();
                // Only the codes "3" (ready to ship), "4" (on the way), "5" (signed for) and "8"
                // (completed) set a label and an icon. Any other code leaves the status views as
                // the layout defines them.
                switch (bean.getOrderStatus()){
                    case "3":
                        binding.tvStatus.setText("整装待发");
                        binding.imgStatus.setImageResource(R.mipmap.ic_order_package);
                        break;
                    case "4":
                        binding.tvStatus.setText("已在路上");
                        binding.imgStatus.setImageResource(R.mipmap.ic_order_sending);
                        break;
                    case "5":
                        binding.tvStatus.setText("已签收");
                        binding.imgStatus.setImageResource(R.mipmap.ic_order_sign);
                        break;
                    case "8":
                        binding.tvStatus.setText("已完成");
                        binding.imgStatus.setImageResource(R.mipmap.ic_order_finish);
                        break;
                }
                // Each tracking entry is stamped with its position in the server's list before the
                // list goes to LogisticsAdapter, so three entries carry 0, 1 and 2.
                List<LogisticsBean>  logisticsList = bean.getScEcomOrdersHuologList();
                for (int i = 0;i<logisticsList.size();i++){
                    logisticsList.get(i).setIndex(i);
                }
                mLogisticsAdapter.setNewData(logisticsList);
                mLogisticsAdapter.notifyDataSetChanged();
            }
        });
    }
}
