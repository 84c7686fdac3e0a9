/*
 * Shows an account screen: the holder's name and balance come straight from the launching Intent's
 * "name" and "balance" extras, while the bill list below is fetched from the server. onCreate sets
 * the data-binding layout, init builds the RecyclerView with an empty BillAdapter, initEvent wires
 * the back button, and getBalanceList then requests the entries. The adapter must exist before
 * that request, because its success callback fills mAdapter.
 */
package com.sc.givegiftapp.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sc.givegiftapp.R;
import com.sc.givegiftapp.adapter.BillAdapter;
import com.sc.givegiftapp.base.BaseActivity;
import com.sc.givegiftapp.databinding.ActivityAccountBinding;
import com.sc.givegiftapp.net.base.ResponseListener;
import com.sc.givegiftapp.net.bean.BalanceListVO;
import com.sc.givegiftapp.net.subscribe.ApiSubscribe;
import com.sc.givegiftapp.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AccountActivity extends BaseActivity {

    /**
     * Created empty in initRecyclerView and refilled as a whole by the success callback in
     * getBalanceList.
     */
    private BillAdapter mAdapter;
    ActivityAccountBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        binding = DataBindingUtil.setContentView(this,R.layout.activity_account);
        init();
        initEvent();
        getBalanceList();
    }


    private void init(){
        initBar();
        immersionBar.fitsSystemWindows(true).statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.bg_gray).keyboardEnable(true)
                .init();
        initRecyclerView();
        // Name and balance are shown as passed in; this screen never refreshes them from the
        // balance response.
        binding.tvName.setText(getIntent().getStringExtra("name"));
        binding.tvAccount.setText(getIntent().getStringExtra("balance"));
    }


    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        // Starting with an empty list lets the screen draw before the network reply arrives.
        mAdapter = new BillAdapter(new ArrayList<>());
        mAdapter.openLoadAnimation();
        mAdapter.setNewData(new ArrayList<>());
        mAdapter.notifyDataSetChanged();
        binding.recyclerView.setAdapter(mAdapter);
    }

    private void initEvent(){
        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    //获取明细
    private void getBalanceList(){
        ApiSubscribe subscribe = new ApiSubscribe(this);
        Map<String,String> map = new HashMap<>();
        map.put("ptCode","1202763465547927552");
        // The token comes from shared preferences with an empty-string default, so the request is
        // still sent when none is saved; network and data failures are both logged and shown as a
        // toast of the error text.
        subscribe.getBalanceList(this, map, SharedPreferencesUtil.getData("token", "").toString(), new ResponseListener<BalanceListVO>() {
            @Override
            public void onNetFault(String e, int code) {
                Log.v("zzz","onNetFault"+e);
                Toast.makeText(mConetxt,e, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataFault(String e, int code) {
                Log.v("zzz","onNetFault"+e);
                Toast.makeText(mConetxt,e, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataSuccess(BalanceListVO vo, String s) {
                // setNewData replaces the list rather than appending, so the screen shows only the
                // latest response.
                mAdapter.setNewData(vo.getAccount().getList());
                mAdapter.notifyDataSetChanged();
            }
        });
    }

}
