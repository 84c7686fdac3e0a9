/*
 * Shows the signed-in user's profile page and routes each of its rows to another screen. Every
 * onResume fetches the user info with the saved token, and the success callback fills the name,
 * sex icon, balance and avatar views. The same callback caches those values in fields, which the
 * click handler then passes as extras to the edit-user and account screens, so they reflect only
 * the latest successful fetch. Logging out through the confirm dialog clears the token, calls
 * ActivityManager.exit() and opens the login screen.
 */
package com.sc.givegiftapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.sc.givegiftapp.R;
import com.sc.givegiftapp.activity.AccountActivity;
import com.sc.givegiftapp.activity.AddressListActivity;
import com.sc.givegiftapp.activity.CardStatusListActivity;
import com.sc.givegiftapp.activity.ChiTangListActivity;
import com.sc.givegiftapp.activity.EditUserActivity;
import com.sc.givegiftapp.activity.LoginActivity;
import com.sc.givegiftapp.activity.MyOrderActivity;
import com.sc.givegiftapp.activity.OrderReceiveActivity;
import com.sc.givegiftapp.activity.OrderRefundActivity;
import com.sc.givegiftapp.activity.OrderSendActivity;
import com.sc.givegiftapp.activity.WebActivity;
import com.sc.givegiftapp.base.BaseFragment;
import com.sc.givegiftapp.databinding.FragmentCenterBinding;
import com.sc.givegiftapp.dialog.ConfirmDialog;
import com.sc.givegiftapp.net.base.ResponseListener;
import com.sc.givegiftapp.net.bean.AccountBean;
import com.sc.givegiftapp.net.bean.UserInfoBean;
import com.sc.givegiftapp.net.subscribe.ApiSubscribe;
import com.sc.givegiftapp.util.ActivityManager;
import com.sc.givegiftapp.util.FJsonUtils;
import com.sc.givegiftapp.util.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

public class CenterFragment extends BaseFragment implements View.OnClickListener {

    FragmentCenterBinding binding;
    /**
     * Filled only by the getUserInfo success callback and null until then; userBalance stays null
     * unless an account with the matching code arrives, and userHeaderUrl stays null unless a
     * non-empty avatar arrives.
     */
    private String userName, userBalance, userPhone, userMobile, userHeaderUrl;
    /**
     * 0 until a non-empty sex arrives, then 1 when the server sends "1" and 2 for any other
     * non-empty value.
     */
    private int sex;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment returns the root itself and the framework
        // adds it to the container.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_center, container ,false);

        // Both steps need the binding inflated above, so they must stay after the inflate call.
        init();
        initEvent();

        return binding.getRoot();
    }

    private void init() {
        initBar();
        // Configures the status bar through the immersionBar field inherited from BaseFragment,
        // after initBar() has run.
        immersionBar
                .fitsSystemWindows(true)  //解决状态栏和布局重叠问题
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.bg_gray)
                .keyboardEnable(true)
                .init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on every resume lets the page show changes made in the edit-user or account
        // screens when the user returns.
        getUserInfo();
    }

    private void initEvent() {
        binding.llAccount.setOnClickListener(this);
        binding.llEdit.setOnClickListener(this);
        binding.llMore.setOnClickListener(this);
        binding.llReceive.setOnClickListener(this);
        binding.llSend.setOnClickListener(this);
        binding.llRefund.setOnClickListener(this);
        binding.llStatus.setOnClickListener(this);
        binding.llChiTang.setOnClickListener(this);
        binding.llAddress.setOnClickListener(this);
        binding.btnLogout.setOnClickListener(this);
        binding.llProtocol.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_edit://个人信息
                Intent intent = new Intent(mConetxt, EditUserActivity.class);
                intent.putExtra("name", userName);
                intent.putExtra("sex", sex);
                // Url and phone are added only when non-empty, so the editor sees missing extras
                // rather than empty strings; name is always put and is null before the first
                // fetch, and sex is 0 then.
                if (!TextUtils.isEmpty(userHeaderUrl)) intent.putExtra("url", userHeaderUrl);
                if (!TextUtils.isEmpty(userPhone))  intent.putExtra("phone", userPhone);
                startActivity(intent);
                break;
            case R.id.ll_account://我的账户
                Intent intentAccount = new Intent(mConetxt, AccountActivity.class);
                intentAccount.putExtra("name", userName);
                // Balance is null when no matching account has been received yet.
                intentAccount.putExtra("balance", userBalance);
                startActivity(intentAccount);
                break;
            case R.id.ll_address://地址管理
                startActivity(new Intent(mConetxt, AddressListActivity.class));
                break;
            case R.id.ll_chiTang://吃糖卡包
                startActivity(new Intent(mConetxt, ChiTangListActivity.class));
                break;
            case R.id.ll_status:    //卡状态
                startActivity(new Intent(mConetxt, CardStatusListActivity.class));
                break;
            case R.id.ll_refund://待退回
                startActivity(new Intent(mConetxt, OrderRefundActivity.class));
                break;
            case R.id.ll_receive://待收货
                startActivity(new Intent(mConetxt, OrderReceiveActivity.class));
                break;
            case R.id.ll_send://待发送
                startActivity(new Intent(mConetxt, OrderSendActivity.class));
                break;
            case R.id.ll_more://我的订单
                startActivity(new Intent(mConetxt, MyOrderActivity.class));
                break;
            case R.id.ll_protocol://隐私协议
                Intent intentWeb = new Intent(mConetxt, WebActivity.class);
                // Fixed key passed to WebActivity together with the page title.
                intentWeb.putExtra("key", "59403CF4DDD04E81AFCAD7F6B56C6F5B");
                intentWeb.putExtra("title", "隐私协议");
                startActivity(intentWeb);
                break;
            case R.id.btn_logout://退出登录
                ConfirmDialog confirmDialog = new ConfirmDialog();
                Bundle bundle = new Bundle();
                // ConfirmDialog reads its prompt from the "title" argument.
                bundle.putString("title", "确定退出登录吗?");
                confirmDialog.setArguments(bundle);
                confirmDialog.setListener(new ConfirmDialog.OnSuccessListener() {
                    @Override
                    public void onConfirm() {
                        // Writing an empty string matches the "" default used when getUserInfo
                        // reads the token, so a later fetch sends an empty token.
                        SharedPreferencesUtil.putData("token", "");
                        ActivityManager.getInstance().exit();
                        startActivity(new Intent(mConetxt, LoginActivity.class));
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                // 显示dialog
                confirmDialog.show(getActivity().getFragmentManager(), "confirmDialog");
                break;
            default:
                break;
        }
    }

    /**
     * Only delegates to super; this fragment handles no request codes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    private void getUserInfo() {
        // The request map is empty; the token is passed as its own argument.
        ApiSubscribe subscribe = new ApiSubscribe(mConetxt);
        HashMap<String, String> map = new HashMap<>();
        subscribe.getUserInfo(mConetxt, map, SharedPreferencesUtil.getData("token", "").toString(), new ResponseListener<UserInfoBean>() {
            @Override
            public void onNetFault(String msg, int code) {
                // Network and data faults are handled the same way: logged and toasted, while the
                // views and cached fields keep their previous values.
                Log.v("zzz", "onNetFault" + msg);
                Toast.makeText(mConetxt, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataFault(String msg, int code) {
                Log.v("zzz", "onNetFault" + msg);
                Toast.makeText(mConetxt, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataSuccess(UserInfoBean data, String msg) {
                //显示用户基本信息
                binding.tvName.setText(data.getUserName());
                userName = data.getUserName();
                userPhone = data.getUserMobile();
                // An empty sex hides the icon and leaves the sex field unchanged; for example "1"
                // shows the male icon and sets 1, while "0" or "2" shows the female icon and sets
                // 2.
                if (TextUtils.isEmpty(data.getUserSex())) {
                    binding.imgSex.setVisibility(View.GONE);
                } else {
                    binding.imgSex.setVisibility(View.VISIBLE);
                    if (data.getUserSex().equals("1")) {
                        binding.imgSex.setImageResource(R.mipmap.ic_center_male);
                        sex = 1;
                    } else {
                        binding.imgSex.setImageResource(R.mipmap.ic_cetner_female);
                        sex = 2;
                    }
                }
                // Only accounts whose ptCode equals the fixed code update the balance; if several
                // match, the last one wins, and if none match, the text and field keep their
                // earlier values.
                for (AccountBean item : data.getScEcomAccountList()) {
                    if ("1202763465547927552".equals(item.getPtCode())) {
                        binding.tvBalance.setText(item.getAcAmt());
                        userBalance = item.getAcAmt();
                    }
                }
                // An empty avatar leaves the previous image and URL in place.
                if (!TextUtils.isEmpty(data.getUserHeader())) {
                    Glide.with(mConetxt).load(data.getUserHeader()).into(binding.imgHead);
                    userHeaderUrl = data.getUserHeader();
                }
            }
        });
    }

    /**
     * Sends the cached phone number as JSON to the logout endpoint and, on success, does the same
     * local cleanup as the dialog's confirm.
     */
    private void onLogout() {
        ApiSubscribe subscribe = new ApiSubscribe(mConetxt);
        Map<String, Object> map = new HashMap<>();
        map.put("phoneNumber", userPhone);
        subscribe.onLogout(mConetxt, FJsonUtils.toJson(map), new ResponseListener<Object>() {
            @Override
            public void onNetFault(String msg, int code) {
                Log.v("zzz", "onNetFault" + msg);
                Toast.makeText(mConetxt, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataFault(String msg, int code) {
                Log.v("zzz", "onNetFault" + msg);
                Toast.makeText(mConetxt, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataSuccess(Object data, String msg) {
                SharedPreferencesUtil.putData("token", "");
                ActivityManager.getInstance().exit();
                startActivity(new Intent(mConetxt, LoginActivity.class));
            }
        });
    }
}
