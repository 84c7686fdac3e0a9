/*
 * Application subclass holding the app ids, keys and static API handles for the WeChat, QQ, Weibo
 * and Douyin SDKs, plus Bugly crash reporting. Startup only opens the shared preferences store
 * named "giftApp". The third-party SDKs are set up only when initSdk is called, so api and tencent
 * stay null until then.
 */
package com.sc.givegiftapp.base;

import android.app.Application;

import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.DouYinOpenConfig;
import com.sc.givegiftapp.util.SharedPreferencesUtil;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

public class AppContext extends Application {
    //===============================================
    //          微信
    //===============================================
    public static String ACTION_WX_LOGIN = "action.wx.login";
    public static String WX_APPID = "YOUR_WX_APPID";

    /**
     * WeChat API handle. It stays null until initSdk creates it and registers WX_APPID.
     */
    public static IWXAPI api;//微信

    //===============================================
    //          QQ
    //===============================================
    public static String QQ_APPID ="YOUR_QQ_APPID";//QQ
    public static String QQ_APPKEY ="YOUR_QQ_APPKEY";//QQ
    public static Tencent tencent;//QQ

    //===============================================
    //          微博
    //===============================================
    public static final String WEIBO_KEY = "YOUR_WEIBO_KEY";//微博
    public static final String REDIRECT_URL = "https://sns.whalecloud.com/sina2/callback";
    /**
     * Weibo permissions requested during authorization, joined into one comma-separated list.
     */
    public static final String SCOPE = "email,direct_messages_read,direct_messages_write,"
            + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
            + "follow_app_official_microblog,invitation_write";


    public static final String clientkey = "YOUR_DOUYIN_CLIENT_KEY";//抖音
    public static final String clientSecret = "YOUR_DOUYIN_CLIENT_SECRET";


    @Override
    public void onCreate() {
        super.onCreate();
        // The preferences helper is created here because Application.onCreate runs before any
        // activity can read from it.
        SharedPreferencesUtil.getInstance(this, "giftApp");

    }

    /**
     * 初始化web微博SDK
     */
    private void initWebSDK() {

        WbSdk.install(this, new AuthInfo(this, WEIBO_KEY, REDIRECT_URL, SCOPE));

    }


    public void initSdk() {
        api = WXAPIFactory.createWXAPI(this, WX_APPID, true);
        api.registerApp(WX_APPID);

        // QQ handle created from QQ_APPID and kept static for later QQ calls.
        tencent = Tencent.createInstance(QQ_APPID,this);

        //微博
        initWebSDK();

        // 抖音
        DouYinOpenConfig config = new DouYinOpenConfig(clientkey);
        DouYinOpenApiFactory.init(config);

        // The third argument turns on Bugly debug mode.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APPID", true);

    }
}
