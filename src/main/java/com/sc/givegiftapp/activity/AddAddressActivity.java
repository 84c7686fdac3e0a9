/*
 * Lets the user create a delivery address or edit an existing one. When the Intent carries an
 * AddressBean under "bean", init fills the form from it and the screen works in edit mode;
 * otherwise it adds a new address. Province, city and district choices are loaded once from a
 * bundled province.json asset into three nested name lists that feed a three-level picker, and the
 * chosen district's code is stored in areaId. Submitting validates the form and posts the address;
 * in edit mode a second call then sets the default flag before the screen closes.
 */
package com.sc.givegiftapp.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.sc.givegiftapp.R;
import com.sc.givegiftapp.base.BaseActivity;
import com.sc.givegiftapp.bean.AddressPickBean;
import com.sc.givegiftapp.bean.AreaBean;
import com.sc.givegiftapp.bean.CityBean;
import com.sc.givegiftapp.bean.ProvinceBean;
import com.sc.givegiftapp.databinding.ActivityAddAddressBinding;
import com.sc.givegiftapp.net.base.ResponseListener;
import com.sc.givegiftapp.net.bean.AddressBean;
import com.sc.givegiftapp.net.subscribe.ApiSubscribe;
import com.sc.givegiftapp.util.FJsonUtils;
import com.sc.givegiftapp.util.SharedPreferencesUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddAddressActivity extends BaseActivity {

    ActivityAddAddressBinding binding;

    /**
     * Rebuilt on every tap of the area row by initCityPicker, always from the lists loaded at
     * startup.
     */
    private OptionsPickerView pickerView;
    /**
     * options1Items, options2Items and options3Items are parallel: index i is a province, [i][j]
     * one of its cities, and [i][j][k] one of that city's district names; the picker reads them
     * with the same indexes.
     */
    private List<String> options1Items = new ArrayList<>();
    private List<List<String>> options2Items = new ArrayList<>();
    private List<List<List<String>>> options3Items = new ArrayList<>();
    /**
     * Kept so a picked name can be mapped back to its code; stays null if reading the asset throws
     * an IOException.
     */
    private List<ProvinceBean> provinceList;

    private AddressBean mBean;//传入的地址数据有表示修改没传表示新增

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        binding = DataBindingUtil.setContentView(this,R.layout.activity_add_address);
        init();
        initEvent();
    }

    private void init(){
        initBar();
        immersionBar.fitsSystemWindows(true).statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.bg_gray).keyboardEnable(true)
                .init();
        // Runs synchronously on the main thread while the screen is being created.
        initAddressData();
        mBean = (AddressBean)getIntent().getSerializableExtra("bean");
        if (mBean != null){
            binding.etName.setText(mBean.getUserName());
            binding.etPhone.setText(mBean.getUserMobile());
            binding.tvArea.setText(mBean.getAreaNames());
            // An edit keeps the saved area unless the picker chooses another.
            areaId = mBean.getAreaCode();
            binding.etAddress.setText(mBean.getAddrAddr());
            // The default flag is compared as a float, so only exactly 1 turns the switch on.
            if (mBean.getIsDefault() == 1.0f){
                binding.switcher.setChecked(true);
            }else {
                binding.switcher.setChecked(false);
            }
        }
    }

    private void initEvent(){
        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //选择省市
        binding.llArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCity();
            }
        });
        //提交
        binding.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validation only checks that name and phone are non-empty and that an area was
                // chosen; the street address may be left empty.
                if (validateParams()){
                    addAddress();
                }
            }
        });
    }

    //判断输入框内容是否为空
    private boolean validateParams(){
        if (TextUtils.isEmpty(binding.etName.getText().toString())){
            Toast.makeText(mConetxt,"请输入收件人姓名", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(binding.etPhone.getText().toString())){
            Toast.makeText(mConetxt,"请输入手机号码", Toast.LENGTH_SHORT).show();
            return false;
        }
        // The area row keeps its placeholder text until the picker or the edit data replaces it,
        // so matching that text means no area has been chosen.
        if ("请选择".equals(binding.tvArea.getText().toString())){
            Toast.makeText(mConetxt,"请选择地址", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }


    //新增地址
    private void addAddress(){
        ApiSubscribe subscribe = new ApiSubscribe(this);
        Map<String,String> map = new HashMap<>();
        map.put("userName",binding.etName.getText().toString());
        // The recipient name is sent under both userName and userName2.
        map.put("userName2",binding.etName.getText().toString());
        map.put("userMobile",binding.etPhone.getText().toString());
        // areaId is the edited address's area, or the one the picker set.
        map.put("areaCode",areaId);
        map.put("addrAddr",binding.etAddress.getText().toString());
        // Every saved address is sent with the same fixed sort value.
        map.put("addrSort","9");
        // isDefault goes with the save request only for a new address; an edit leaves it out here
        // and sets it through updateDefaultAddress after the save succeeds.
        if (mBean == null){
            if (binding.switcher.isChecked()){
                map.put("isDefault","1");
            }else {
                map.put("isDefault","0");
            }
        }
        if (mBean != null){
            // addrCode is added only when editing, identifying the record being changed.
            map.put("addrCode",mBean.getAddrCode());
        }
        subscribe.addAddress(this,FJsonUtils.toJson(map), SharedPreferencesUtil.getData("token", "").toString(), new ResponseListener<Object>() {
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
            public void onDataSuccess(Object o, String s) {
                // In edit mode the screen stays open until the default-flag call also succeeds,
                // and the success toast and finish come from that call.
                if (mBean != null){
                    updateDefaultAddress();
                }else {
                    Toast.makeText(mConetxt,"添加成功", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        });
    }

    //地址修改成默认收货地址
    private void updateDefaultAddress(){
        ApiSubscribe subscribe = new ApiSubscribe(this);
        Map<String,String> map = new HashMap<>();
        // This method is called only after an edit save succeeds, so mBean is non-null here and
        // the map always holds addrCode and isDefault.
        if (mBean != null){
            map.put("addrCode",mBean.getAddrCode());
            if (binding.switcher.isChecked()){
                map.put("isDefault","1");
            }else {
                map.put("isDefault","0");
            }
        }
        subscribe.updateDefaultAddress(this,FJsonUtils.toJson(map), SharedPreferencesUtil.getData("token", "").toString(), new ResponseListener<Object>() {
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
            public void onDataSuccess(Object o, String s) {
                Toast.makeText(mConetxt,"修改成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    /**
     * 根据json数据初始化省市区三级联动
     */
    private void initAddressData(){
        try (InputStream is = getResources().getAssets().open("province.json")) {
            // The whole asset is read into one buffer sized by available() and decoded as UTF-8
            // before parsing.
            int length = is.available();
            byte[] buffer = new byte[length];
            is.read(buffer);
            String result = new String(buffer, "UTF-8");
            provinceList = FJsonUtils.fromJson(result, AddressPickBean.class).getProvinces();
            for (ProvinceBean provinceBean : provinceList) {
                // 省
                options1Items.add(provinceBean.getName());
                // 城市
                List<String> citys = new ArrayList<>();
                // 地区
                List<List<String>> areasList = new ArrayList<>();
                for (CityBean cityBean : provinceBean.getCitys()) {
                    // 市
                    citys.add(cityBean.getName());
                    // 区
                    List<String> areas = new ArrayList<>();
                    for (AreaBean areaBean : cityBean.getAreas()) {
                        // 地区
                        if (!"市辖区".equals(areaBean.getName())) {
                            areas.add(areaBean.getName());
                        }
                    }
                    // One district list is added per city even when it ends up empty, keeping
                    // options3Items aligned with options2Items.
                    areasList.add(areas);
                }
                options2Items.add(citys);
                options3Items.add(areasList);
            }
        } catch (IOException e) {
            // After an IOException the lists keep whatever was added before the failure, and the
            // picker offers only that.
            e.printStackTrace();
        }
    }

    /**
     * provinceId and cityId are set by the picker but never sent; only areaId reaches the save
     * request.
     */
    private String provinceId;//选定的id
    private String cityId;
    private String areaId;

    //显示地址选择
    private void showCity(){
        initCityPicker();
        pickerView.show();
    }

    //初始化地址选择
    private void initCityPicker(){
        // The three ints are the selected indexes; for example, 0, 1, 2 reads options1Items[0],
        // options2Items[0][1] and options3Items[0][1][2].
        pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                String province = options1Items.get(options1);
                String city = options2Items.get(options1).get(option2);
                String region = options3Items.get(options1).get(option2).get(options3);
                //根据名称取得code
                for (ProvinceBean pn : provinceList) {
                    if (province.equals(pn.getName())) {
                        provinceId = pn.getCode();
                        for (CityBean cn : pn.getCitys()) {
                            if (!TextUtils.isEmpty(city) && city.equals(cn.getName())) {
                                cityId = cn.getCode();
                                for (AreaBean an : cn.getAreas()) {
                                    if (!TextUtils.isEmpty(region) && region.equals(an.getName())) {
                                        areaId = an.getCode();
                                    }
                                }
                            }
                        }
                    }
                }
                Log.i("TAG", "----" + areaId + "---" + cityId);

                // The shown text joins the three names with spaces, which also replaces the
                // placeholder that validateParams checks for.
                binding.tvArea.setText(province + " " + city + " " + region);
            }
        }).setTitleText("选择地址")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(Color.BLACK)
                .setContentTextSize(16)
                .build();

        pickerView.setPicker(options1Items, options2Items, options3Items);

    }

}
