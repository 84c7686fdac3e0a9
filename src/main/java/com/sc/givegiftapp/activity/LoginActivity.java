/*
 * Runs the login screen, which offers phone-and-password login plus WeChat, QQ, Weibo and Douyin
 * sign-in, all gated by an agreement checkbox. On a first launch, before the "auth2" flag is
 * stored, it fetches the privacy text and shows a consent dialog. Only after the user confirms are
 * the third-party SDK objects, listeners and the WeChat broadcast receiver created. Each provider
 * returns a credential by its own route: WeChat by broadcast plus a background token exchange, QQ
 * and Weibo through onActivityResult, and Douyin through onNewIntent. Every route ends at the
 * server's third-party login, which either stores "token" and opens HomeActivity or sends the user
 * to RegisterActivity with request code 103.
 */
package com.sc.givegiftapp.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.sc.givegiftapp.R;
import com.sc.givegiftapp.base.AppContext;
import com.sc.givegiftapp.base.BaseActivity;
import com.sc.givegiftapp.base.ResWebBean;
import com.sc.givegiftapp.bean.ReqThridBean;
import com.sc.givegiftapp.bean.WxLoginBean;
import com.sc.givegiftapp.databinding.ActivityLoginBinding;
import com.sc.givegiftapp.dialog.ProtocelDialog;
import com.sc.givegiftapp.net.base.ResponseListener;
import com.sc.givegiftapp.net.bean.LoginBean;
import com.sc.givegiftapp.net.bean.WxInfo;
import com.sc.givegiftapp.net.subscribe.ApiSubscribe;
import com.sc.givegiftapp.net.utils.StreamTool;
import com.sc.givegiftapp.util.FJsonUtils;
import com.sc.givegiftapp.util.SharedPreferencesUtil;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

    ActivityLoginBinding binding;
    /**
     * State of the agreement checkbox, toggled by flCb; every login button checks it, and it
     * starts false, so each new instance of the screen needs it ticked again.
     */
    private boolean isChecked = false;
    /**
     * Assigned only by registerLoginReceiver; it stays null until consent, and onDestroy relies on
     * that to skip unregistering.
     */
    public LoginReceiver loginReceiver;
    /**
     * Last Weibo token handed to SelfWbAuthListener; kept only so its session validity can be
     * checked.
     */
    private Oauth2AccessToken mAccessToken;
    /**
     * This field and the two below stay null until consent is given; the QQ, Weibo and Douyin
     * click handlers treat null as "not consented yet" and fetch the consent text instead.
     */
    private QQLoginListener qqLoginListener;
    private SsoHandler mSsoHandler;
    private DouYinOpenApi douYinOpenApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        initEvent();
        // A non-empty "auth2" value means the consent dialog was confirmed earlier, so the SDKs
        // can be initialised straight away.
        if (!TextUtils.isEmpty(SharedPreferencesUtil.getData("auth2", "").toString())) {
            mAppContext.initSdk();
            registerLoginReceiver();
            qqLoginListener = new QQLoginListener();
            mSsoHandler = new SsoHandler(LoginActivity.this);
            douYinOpenApi = DouYinOpenApiFactory.create(this);
            if (!TextUtils.isEmpty(SharedPreferencesUtil.getData("token", "").toString())) {//有token 直接跳转
                startActivity(new Intent(mConetxt, HomeActivity.class));
                finish();
            }
        } else {
            // Without consent, none of the SDK objects are created here; onConfirm in
            // showProtocelDialog does that work later.
            getProtocelInfo();
        }
    }

    /**
     * Shows the fetched text in a ProtocelDialog under the "data" argument. Confirming stores
     * "auth2" = "1", which sends later launches down the direct branch in onCreate, then repeats
     * that branch's setup without the token check. Cancelling finishes the activity, so the screen
     * cannot be used without consent.
     */
    private void showProtocelDialog(String data) {
        ProtocelDialog dialog = new ProtocelDialog();
        Bundle args = new Bundle();
        args.putString("data", data);
        dialog.setArguments(args);
        dialog.show(getFragmentManager(), "dialog");
        dialog.setListener(new ProtocelDialog.OnSuccessListener() {
            @Override
            public void onConfirm() {
                SharedPreferencesUtil.putData("auth2", "1");
                mAppContext.initSdk();
                registerLoginReceiver();
                qqLoginListener = new QQLoginListener();
                mSsoHandler = new SsoHandler(LoginActivity.this);
                douYinOpenApi = DouYinOpenApiFactory.create(LoginActivity.this);
                dialog.dismiss();
            }

            @Override
            public void onCancel() {
                finish();
            }
        });
    }

    /**
     * Douyin authorization returns to this activity as a new intent carrying a "code" extra.
     * setIntent makes getIntent return the new intent, and intents without a code are ignored.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        String code = getIntent().getStringExtra("code");
        if (!TextUtils.isEmpty(code)) {
            getDyInfo(code);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Requests camera, both storage permissions and audio together under request code 1 when
     * camera or either storage permission is not yet granted.
     */
    private void checkNeedPermissions() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    this, new String[]{
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO,
                    }, 1);
        }
    }

    /**
     * Called once from onCreate, before consent may exist, so each handler must cope with SDK
     * fields that are still null.
     */
    private void initEvent() {
        binding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fields are sent exactly as typed, even when empty, and the server reply
                // decides the outcome.
                if (!isChecked) {
                    Toast.makeText(mConetxt, "请阅读并勾选用户协议", Toast.LENGTH_SHORT).show();
                } else {
                    onLogin();
                }
            }
        });
        binding.flCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeps the flag and the checkbox image in step; the image is the only visible
                // sign of the state.
                if (isChecked) {
                    isChecked = false;
                    binding.imgCb.setImageResource(R.mipmap.ic_login_unselect);
                } else {
                    isChecked = true;
                    binding.imgCb.setImageResource(R.mipmap.ic_login_select);
                }
            }
        });
        binding.tvProtecl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mConetxt, WebActivity.class);
                // The key selects the page WebActivity loads and is passed through unchanged.
                intent.putExtra("key", "EFB3A67099C3411F9356F46EC9A9065C");
                intent.putExtra("title", "用户协议");
                startActivity(intent);
            }
        });

        binding.tvHide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mConetxt, WebActivity.class);
                // The same key is used as the id in getProtocelInfo, so this link and the consent
                // dialog fetch the same content.
                intent.putExtra("key", "59403CF4DDD04E81AFCAD7F6B56C6F5B");
                intent.putExtra("title", "隐私协议");
                startActivity(intent);
            }
        });

        binding.btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 103 makes onActivityResult check for a saved token when
                // registration returns.
                startActivityForResult(new Intent(mConetxt, RegisterActivity.class), 103);
            }
        });
        binding.tvForgetPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mConetxt, RegisterActivity.class);
                intent.putExtra("type", 1);//忘记密码
                // Forgot-password uses the same request code, so a token saved on that screen also
                // leads to HomeActivity.
                startActivityForResult(intent, 103);
            }
        });
        binding.llWexin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isChecked) {
                    if (AppContext.api == null) {
                        // No consent yet (the privacy text did not arrive), so no SDK has
                        // started: the text is asked for again first.
                        getProtocelInfo();
                    } else if (isWeixinAvilible(mConetxt)) {
                        // AppContext.api is non-null here, so onWxLogin can send the request.
                        onWxLogin();
                    } else {
                        Toast.makeText(mConetxt, "您还没有安装微信应用，请先安装", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mConetxt, "请先阅读用户协议、隐私政策", Toast.LENGTH_SHORT).show();
                }
            }
        });
        binding.llQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isChecked) {
                    if (qqLoginListener == null) {
                        getProtocelInfo();
                    } else if (isQQClientAvailable(mConetxt)) {
                        onQQLogin();
                    } else {
                        Toast.makeText(mConetxt, "您还没有安装QQ，请先安装", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mConetxt, "请先阅读用户协议、隐私政策", Toast.LENGTH_SHORT).show();
                }
            }
        });

        binding.llWeibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isChecked) {
                    if (mSsoHandler == null) {
                        getProtocelInfo();
                    } else if (isWeiboInstalled(mConetxt)) {
                        // The Weibo result comes back through onActivityResult, which forwards it
                        // to mSsoHandler.
                        mSsoHandler.authorizeClientSso(new SelfWbAuthListener());
                    } else {
                        Toast.makeText(mConetxt, "您还没有安装微博应用，请先安装", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mConetxt, "请先阅读用户协议、隐私政策", Toast.LENGTH_SHORT).show();
                }
            }
        });

        binding.llDy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other providers, Douyin checks for no installed client; the
                // authorization code comes back through onNewIntent.
                if (isChecked && douYinOpenApi == null) {
                    getProtocelInfo();
                } else if (isChecked) {
                    Authorization.Request request = new Authorization.Request();
                    request.scope = "user_info";
                    request.state = "ww";
                    douYinOpenApi.authorize(request);
                } else {
                    Toast.makeText(mConetxt, "请先阅读用户协议、隐私政策", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Fetches the consent text by id and opens the consent dialog when it arrives. Failures only
     * show a toast, and the third-party buttons call this again while consent is missing, so each
     * retry can open a new dialog.
     */
    private void getProtocelInfo() {
        ApiSubscribe apiSubscribe = new ApiSubscribe(this);
        Map<String, String> map = new HashMap<>();
        map.put("id", "59403CF4DDD04E81AFCAD7F6B56C6F5B");
        apiSubscribe.getWebView(this, map, new ResponseListener<ResWebBean>() {
            @Override
            public void onNetFault(String message, int errorCode) {
                Log.v("zzz", "onNetFault" + message);
                Toast.makeText(mConetxt, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataFault(String message, int errorCode) {
                Log.v("zzz", "onNetFault" + message);
                Toast.makeText(mConetxt, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataSuccess(ResWebBean bean, String msg) {
                // gettMsg carries the text that the dialog displays.
                showProtocelDialog(bean.gettMsg());
            }
        });
    }

    /**
     * Posts phoneNumber and password as JSON; on success the returned token is stored under
     * "token", which later launches use to skip this screen.
     */
    private void onLogin() {
        ApiSubscribe apiSubscribe = new ApiSubscribe(this);
        Map map = new HashMap();
        map.put("phoneNumber", binding.etPhone.getText().toString());
        map.put("password", binding.etPassword.getText().toString());
        apiSubscribe.onLogin(this, FJsonUtils.toJson(map), new ResponseListener<LoginBean>() {
            @Override
            public void onNetFault(String message, int errorCode) {
                Log.v("zzz", "onNetFault" + message);
                Toast.makeText(mConetxt, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataFault(String message, int errorCode) {
                Log.v("zzz", "onNetFault" + message);
                Toast.makeText(mConetxt, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataSuccess(LoginBean bean, String msg) {
                SharedPreferencesUtil.putData("token", bean.getToken());
                startActivity(new Intent(mConetxt, HomeActivity.class));
                finish();
            }
        });
    }

    /**
     * Shared by WeChat, QQ and Weibo; loginSource names the provider, and the server receives that
     * provider's access token and open id.
     */
    private void wxLogin(String loginSource, String token, String openId) {
        ApiSubscribe apiSubscribe = new ApiSubscribe(this);
        ReqThridBean bean = new ReqThridBean();
        bean.setLoginSource(loginSource);
        ReqThridBean.Params params = new ReqThridBean.Params();
        params.setAccessToken(token);//token
        params.setOpenId(openId);
        bean.setParams(params);
        apiSubscribe.onThirdLogin(this, FJsonUtils.toJson(bean), new ResponseListener<WxLoginBean>() {
            @Override
            public void onNetFault(String message, int errorCode) {
                Log.v("zzz", "onNetFault" + message);
                Toast.makeText(mConetxt, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataFault(String message, int errorCode) {
                Log.v("zzz", "onNetFault" + message);
                Toast.makeText(mConetxt, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataSuccess(WxLoginBean bean, String msg) {
                // An empty token means no account is linked to this identity yet; the returned
                // auth value goes to RegisterActivity with type 2 so it can be used there, and
                // request code 103 checks for a token on return.
                if (TextUtils.isEmpty(bean.getToken())) {//未注册
                    Intent intent = new Intent(mConetxt, RegisterActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("auth",bean.getAuth());
                    startActivityForResult(intent, 103);
                } else {
                    SharedPreferencesUtil.putData("token", bean.getToken());
                    startActivity(new Intent(mConetxt, HomeActivity.class));
                    finish();
                }
            }
        });
    }


    /**
     * Opens WeChat with a userinfo-scope auth request; the resulting code reaches LoginActivity as
     * an ACTION_WX_LOGIN broadcast handled by LoginReceiver.
     */
    private void onWxLogin() {
        IWXAPI api = AppContext.api;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "none";
        api.sendReq(req);
    }

    private void registerLoginReceiver() {
        loginReceiver = new LoginReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(AppContext.ACTION_WX_LOGIN);
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app; the receiver is
        // registered only after consent and removed in onDestroy.
        ContextCompat.registerReceiver(this, loginReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public class LoginReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i("TAG", "======onreceive");
            // The filter registers only this action, so the check holds for any intent the
            // receiver gets.
            if (intent.getAction().equals(AppContext.ACTION_WX_LOGIN)) {//微信登录获取的code
                String data = intent.getStringExtra("data");
                if (!TextUtils.isEmpty(data)) {
                    getWxInfo(data);
                }
            }
        }
    }

    /**
     * Moves results of the background WeChat request back to the main thread. arg1 = 1 carries the
     * token-exchange JSON, whose access_token and openid go to wxLogin as "WECHAT"; arg1 = 2 is
     * only logged.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.arg1 == 1) {//获取token，openid
                WxInfo wxInfo = FJsonUtils.fromJson(msg.obj.toString(), WxInfo.class);
                wxLogin("WECHAT", wxInfo.getAccess_token(), wxInfo.getOpenid());
            } else if (msg.arg1 == 2) {//获取用户信息
                WxInfo wxInfo = FJsonUtils.fromJson(msg.obj.toString(), WxInfo.class);
                Log.i("TAG", "---" + FJsonUtils.toJson(wxInfo));
            }
        }
    };

    /**
     * Posted through runOnUiThread because the toast cannot be shown from the network thread.
     */
    private final Runnable wxLoginFailed = new Runnable() {
        @Override
        public void run() {
            Toast.makeText(mConetxt, "微信登录失败", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * 用微信登录的code获取token
     *
     * @param code 微信登录返回的code
     */
    private void getWxInfo(String code) {
        // The HTTP call runs on its own thread because Android does not allow network access on
        // the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Builds the OAuth token-exchange GET URL from the app id, the app secret and
                    // the code taken from the broadcast.
                    String path = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + AppContext.WX_APPID + "&secret=" + "YOUR_WX_APP_SECRET" + "&code=" + code + "&grant_type=authorization_code";
                    URL url = new URL(path);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    // Only the connect timeout is set, at 5 * 1000 = 5000 ms.
                    conn.setConnectTimeout(5 * 1000);
                    conn.setRequestMethod("GET");
                    int response = conn.getResponseCode();
                    // A non-200 status or any exception ends with a message to the user.
                    if (response == HttpURLConnection.HTTP_OK) {
                        InputStream is = conn.getInputStream();  //读取响应体
                        byte[] data = StreamTool.read(is);
                        // The body is decoded as UTF-8 and passed to the handler with arg1 = 1 for
                        // parsing on the main thread.
                        String result = new String(data, "UTF-8");
                        //发送子线程的结果
                        Message message = new Message();
                        message.obj = result;
                        message.arg1 = 1;
                        handler.sendMessage(message);
                    } else {
                        runOnUiThread(wxLoginFailed);
                    }
                    // Runs after both the success and the failure branch, but not when an
                    // exception jumps to the catch.
                    conn.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(wxLoginFailed);
                }
            }
        }).start();
    }

    /**
     * Sends the Douyin authorization code itself as "TIKTOK", leaving the token exchange to the
     * server; the reply is handled the same way as in wxLogin.
     */
    private void getDyInfo(String code) {
        ApiSubscribe apiSubscribe = new ApiSubscribe(this);
        ReqThridBean bean = new ReqThridBean();
        bean.setLoginSource("TIKTOK");
        ReqThridBean.Params params = new ReqThridBean.Params();
        params.setCode(code);//抖音授权返回的code
        bean.setParams(params);
        apiSubscribe.onThirdLogin(this, FJsonUtils.toJson(bean), new ResponseListener<WxLoginBean>() {
            @Override
            public void onNetFault(String message, int errorCode) {
                Log.v("zzz", "onNetFault" + message);
                Toast.makeText(mConetxt, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataFault(String message, int errorCode) {
                Log.v("zzz", "onNetFault" + message);
                Toast.makeText(mConetxt, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataSuccess(WxLoginBean bean, String msg) {
                if (TextUtils.isEmpty(bean.getToken())) {//未注册
                    Intent intent = new Intent(mConetxt, RegisterActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("auth",bean.getAuth());
                    startActivityForResult(intent, 103);
                } else {
                    SharedPreferencesUtil.putData("token", bean.getToken());
                    startActivity(new Intent(mConetxt, HomeActivity.class));
                    finish();
                }
            }
        });
    }

    /**
     * Creates a separate IWXAPI, registers it with WX_APPID and asks it whether WeChat is
     * installed.
     */
    private boolean isWXAppInstalledAndSupported() {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp(AppContext.WX_APPID);
        return msgApi.isWXAppInstalled();
    }

    /**
     * Scans the installed packages one by one for the WeChat package name and returns true on the
     * first match; a null list counts as not installed.
     */
    public boolean isWeixinAvilible(Context context) {
        // 获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        // 获取所有已安装程序的包信息
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * qq是否安装
     */
    public boolean isQQClientAvailable(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Logs out of the shared Tencent instance first so each login starts a new session. The result
     * comes back through onActivityResult, whose last branch passes it to qqLoginListener.
     */
    private void onQQLogin() {
        Tencent tencent = AppContext.tencent;
        if (tencent.isSupportSSOLogin(LoginActivity.this)) {
            tencent.logout(LoginActivity.this);
            tencent.login(LoginActivity.this, "all", qqLoginListener);
        } else {
            Toast.makeText(mConetxt, "对不起!请先安装QQ客户端", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Looks for the Weibo package among installed apps. Lower-casing with Locale.ENGLISH keeps the
     * comparison independent of the device language; in a Turkish locale, for example, "I" would
     * otherwise become a dotless "ı".
     */
    public static boolean isWeiboInstalled(Context context) {

        Context appContext = context.getApplicationContext();
        PackageManager pkgManager = appContext.getPackageManager();

        if (pkgManager == null)
            return false;

        List<PackageInfo> pkgList = pkgManager.getInstalledPackages(0);

        for (PackageInfo pi : pkgList) {
            if ("com.sina.weibo".equals(pi.packageName.toLowerCase(Locale.ENGLISH)))
                return true;
        }

        return false;
    }

    /**
     * 初始化openid,access_token
     *
     * @param response QQ登录返回的JSONObject
     */
    private void initOpenIdAndToken(Object response) {
        // The cast assumes the QQ SDK delivered a JSONObject; a ClassCastException reaches the
        // catch in QQLoginListener.onComplete, which shows it as a toast.
        JSONObject jsonResponse = (JSONObject) response;
        try {
            String openID = jsonResponse.getString("openid");
            String accessToken = jsonResponse.getString("access_token");
            String expires = jsonResponse.getString("expires_in");
            Tencent mTencent = AppContext.tencent;
            mTencent.setOpenId(openID);
            // The open id and token are stored on the shared Tencent instance before the server
            // call, with expires_in passed as the string the SDK returned.
            mTencent.setAccessToken(accessToken, expires);
            //调取三方登录接口
            wxLogin("QQ", accessToken, openID);
        } catch (JSONException e) {
            // A missing openid, access_token or expires_in field ends the flow here with only a
            // stack trace.
            e.printStackTrace();
        }
    }

    /**
     * Dispatches by request code: 102 logs a picked file's path, 32973 goes to the Weibo SSO
     * handler, and 103 follows RegisterActivity. Any other code, including QQ's, goes to Tencent
     * with qqLoginListener; super runs last in every case.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 102) {
            Log.i("TAG", data.getData().getPath() + "-------");
            Log.i("TAG", "---" + getRealFilePath(mConetxt, data.getData()));

        } else if (requestCode == 32973) {
            // 微博 SSO 授权回调
            if (mSsoHandler != null) {
                mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
            }
        } else if (requestCode == 103) {//登录注册页
            // A token saved by RegisterActivity means registration or binding succeeded, so the
            // user goes straight to HomeActivity.
            if (!TextUtils.isEmpty(SharedPreferencesUtil.getData("token", "").toString())) {
                startActivity(new Intent(mConetxt, HomeActivity.class));
                finish();
            }
        } else {//QQ
            Tencent.onActivityResultData(requestCode, resultCode, data, qqLoginListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 通过Uri返回文件路径
     */
    public static String getRealFilePath(final Context context, final Uri uri) {
        if (null == uri) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null) data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                // The cursor is closed even when it has no rows or lacks the column.
                cursor.close();
            }
        }
        return data;
    }

    /**
     * Only onComplete acts; QQ errors and cancellations produce no message.
     */
    private class QQLoginListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
            try {
                initOpenIdAndToken(response);
            } catch (Exception e) {
                Toast.makeText(mConetxt, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(UiError uiError) {
        }

        @Override
        public void onCancel() {
        }

    }

    /**
     * 微博认证授权回调类
     */
    private class SelfWbAuthListener implements WbAuthListener {

        @Override
        public void onSuccess(final Oauth2AccessToken token) {
            // The work is switched onto the UI thread before touching activity state and starting
            // the server call.
            LoginActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAccessToken = token;
                    // Only a valid session continues; the Weibo uid is sent to the server in the
                    // openId slot.
                    if (mAccessToken.isSessionValid()) {
                        //uid——授权用户的UID。
                        wxLogin("WEIBO",token.getToken(),token.getUid());
                    }
                }
            });
        }

        @Override
        public void cancel() {
            Toast.makeText(LoginActivity.this, "取消授权", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onFailure(WbConnectErrorMessage errorMessage) {
            // The SDK's error text is shown as it comes.
            Toast.makeText(LoginActivity.this, errorMessage.getErrorMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check matters because the receiver exists only after consent, and unregistering
        // a receiver that was never registered throws IllegalArgumentException.
        if (loginReceiver != null) {
            unregisterReceiver(loginReceiver);
        }
    }
}
