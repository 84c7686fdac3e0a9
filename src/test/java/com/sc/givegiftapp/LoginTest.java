/*
 * Drives the login, consent, registration, password reset, third-party and expired-session flows
 * under Robolectric against the in-process server reached through Backend. Each flow is checked by
 * its toasts, the activities it starts, the "auth2" and "token" preferences, and the phone number
 * the stored token resolves to. Robolectric only records an activity that a screen starts, so the
 * test takes it with next and then builds it itself, often keeping the request intent so a result
 * can be handed back. The screens answer asynchronously, so the test waits with Backend.waitUntil
 * instead of asserting at once.
 */
package com.sc.givegiftapp;

import static com.sc.givegiftapp.Backend.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sc.givegiftapp.activity.AccountActivity;
import com.sc.givegiftapp.activity.HomeActivity;
import com.sc.givegiftapp.activity.LoginActivity;
import com.sc.givegiftapp.activity.RegisterActivity;
import com.sc.givegiftapp.base.AppContext;
import com.sc.givegiftapp.douyinapi.DouYinEntryActivity;
import com.sc.givegiftapp.util.SharedPreferencesUtil;
import com.sc.givegiftapp.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

/** Start, consent, password login, register, forgot password, third-party login, session expiry. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Its shadow records started activities and broadcasts, and installs fake packages; tests read
     * and drain it with getNextStartedActivity.
     */
    private Application app;

    @Before
    public void setUp() {
        // Runs before every test; requestCode calls start() again to reach the object that holds
        // lastCode.
        Backend.start();
        app = RuntimeEnvironment.getApplication();
    }

    /** Without consent even a saved token waits for the dialog; cancel closes, confirm sets up. */
    @Test
    public void consentCancelClosesTheAppAndConfirmSetsUpTheSdks() {
        // A signed-in user proves that a saved token does not skip the dialog while the "auth2"
        // consent flag is empty.
        Backend.signIn(Backend.newUser());
        SharedPreferencesUtil.putData("auth2", "");
        LoginActivity first = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Cancel must finish the screen without registering the login receiver, starting anything
        // or storing consent.
        consentDialog().findViewById(R.id.btn_cancel).performClick();
        assertTrue(first.isFinishing());
        assertNull(first.loginReceiver);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("", SharedPreferencesUtil.getData("auth2", ""));

        // Both SDK handles are cleared so the assertions below show that confirming creates them
        // again.
        AppContext.api = null;
        AppContext.tencent = null;
        LoginActivity second = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Dialog dialog = consentDialog();
        dialog.findViewById(R.id.btn_confirm).performClick();
        // The dialog closes asynchronously, so the flag and handles are checked only once it is
        // gone.
        Backend.waitUntil("dialog closed", () -> !dialog.isShowing());
        // "1" is the consent value that loginForm also writes to stand for a user who has already
        // agreed.
        assertEquals("1", SharedPreferencesUtil.getData("auth2", ""));
        assertNotNull(AppContext.api);
        assertNotNull(AppContext.tencent);
        assertNotNull(second.loginReceiver);
        assertFalse(second.isFinishing());
    }

    /** With the privacy text not fetched there is no consent yet: a third-party login asks for the text again. */
    @Test
    public void withoutConsentThirdPartyLoginsAskForThePrivacyTextFirst() {
        SharedPreferencesUtil.putData("auth2", "");
        // With the privacy-text request failing, no consent dialog appears; the screen shows only
        // the network-failure toast.
        Backend.failing("cms/cmsText/view");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitToast("网络连接失败");
        // Clearing the failure lets the next fetch succeed, and that fetch is the one the logins
        // below have to trigger.
        Backend.failing(null);
        tick(login);
        // Weibo is installed so its click is not turned away for a missing client.
        install("com.sina.weibo", null);
        click(login, R.id.ll_weibo);
        click(login, R.id.ll_dy);
        // The dialog comes from the clicks asking for the privacy text again, and no login screen
        // is started before consent.
        consentDialog();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void passwordLoginStoresTheTokenOrShowsTheServersRefusal() {
        String phone = Backend.newUser();
        LoginActivity login = loginForm().get();
        type(login, R.id.et_phone, phone);
        // A wrong password first: the server's refusal is shown and the form stays open.
        type(login, R.id.et_password, "654321");
        // Without the tick, the click would stop at the agreement toast and never reach the
        // server.
        tick(login);
        click(login, R.id.btn_login);
        waitToast("密码错误");
        assertFalse(login.isFinishing());

        // The password "123456" is the one that newUser's account accepts, as this successful
        // login shows.
        type(login, R.id.et_password, "123456");
        click(login, R.id.btn_login);
        next(HomeActivity.class);
        assertTrue(login.isFinishing());
        // userOf resolves the stored token to its account's phone number, which proves the token
        // belongs to this user.
        assertEquals(phone, userOf(token()));
    }

    /** The agreement tick gates every login; third-party logins also need their client installed. */
    @Test
    public void loginsNeedTheAgreementTickAndTheClient() {
        LoginActivity login = loginForm().get();
        // These checks run before any request, so the latest toast is read at once, with no
        // waiting.
        click(login, R.id.btn_login);
        assertEquals("请阅读并勾选用户协议", ShadowToast.getTextOfLatestToast());
        for (int id : new int[]{R.id.ll_wexin, R.id.ll_qq, R.id.ll_weibo, R.id.ll_dy}) {
            // The reset keeps the previous provider's toast from satisfying this provider's
            // assertion.
            ShadowToast.reset();
            click(login, id);
            assertEquals("请先阅读用户协议、隐私政策", ShadowToast.getTextOfLatestToast());
        }
        // After the tick, no client is installed in this test, so WeChat, QQ and Weibo each give
        // their own not-installed toast.
        tick(login);
        click(login, R.id.ll_wexin);
        assertEquals("您还没有安装微信应用，请先安装", ShadowToast.getTextOfLatestToast());
        click(login, R.id.ll_qq);
        assertEquals("您还没有安装QQ，请先安装", ShadowToast.getTextOfLatestToast());
        click(login, R.id.ll_weibo);
        assertEquals("您还没有安装微博应用，请先安装", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void registerChecksTheFormAndTheNewAccountGoesHome() {
        LoginActivity login = loginForm().get();
        // The request intent is kept so a result can be handed back to the login screen later.
        click(login, R.id.btn_register);
        Intent request = next(RegisterActivity.class);
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, request).setup().get();
        // Seven digits is not a valid phone number, so the code button is refused locally.
        type(register, R.id.et_phone, "1380000");
        click(register, R.id.btn_code);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());

        // A number not yet registered, so the server accepts the registration.
        String phone = Backend.freshPhone();
        type(register, R.id.et_phone, phone);
        click(register, R.id.btn_submit);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_code, requestCode(register, phone));
        type(register, R.id.et_password, "abc123");
        // Confirm differs from the password by one character, which triggers the mismatch toast.
        type(register, R.id.et_password_confirm, "abc124");
        click(register, R.id.btn_submit);
        assertEquals("两次输入的密码不一致，请重新输入", ShadowToast.getTextOfLatestToast());

        type(register, R.id.et_password_confirm, "abc123");
        click(register, R.id.btn_submit);
        Backend.waitUntil("registered", register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals(phone, userOf(token()));
        // Even a cancelled result makes the login screen move on to Home, because the token is
        // already stored.
        shadowOf(login).receiveResult(request, Activity.RESULT_CANCELED, null);
        next(HomeActivity.class);
    }

    @Test
    public void forgotPasswordSetsANewPasswordThatLogsIn() {
        String phone = Backend.newUser();
        LoginActivity login = loginForm().get();
        click(login, R.id.tv_forget_pwd);
        Intent request = next(RegisterActivity.class);
        RegisterActivity forgot = Robolectric.buildActivity(RegisterActivity.class, request).setup().get();
        // The same RegisterActivity serves password reset, and its title text shows which mode it
        // is in.
        assertEquals("修改密码", text(forgot, R.id.tv_tip));
        type(forgot, R.id.et_phone, phone);
        String code = requestCode(forgot, phone);
        type(forgot, R.id.et_password, "new789");
        type(forgot, R.id.et_password_confirm, "new789");
        // The code "1" is refused by the server, which the toast awaited below shows.
        type(forgot, R.id.et_code, "1");
        click(forgot, R.id.btn_submit);
        waitToast("验证码错误");

        type(forgot, R.id.et_code, code);
        click(forgot, R.id.btn_submit);
        Backend.waitUntil("password changed", forgot::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        shadowOf(login).receiveResult(request, Activity.RESULT_CANCELED, null);
        // After a password change, unlike after registering, the login screen starts nothing and
        // the user must log in again.
        assertNull(shadowOf(app).getNextStartedActivity());

        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, "new789");
        tick(login);
        click(login, R.id.btn_login);
        next(HomeActivity.class);
        assertEquals(phone, userOf(token()));
    }

    /**
     * A new QQ, Weibo or Douyin account binds a phone and lands Home; the same account then goes
     * Home directly. Douyin answers through DouYinEntryActivity and onNewIntent.
     */
    @Test
    public void thirdPartyLoginBindsANewAccountThenGoesHomeDirectly() {
        // Only QQ and Weibo need an installed package here; the Douyin path goes through its entry
        // activity instead.
        install("com.tencent.mobileqq", null);
        install("com.sina.weibo", null);
        for (int provider : new int[]{R.id.ll_qq, R.id.ll_weibo, R.id.ll_dy}) {
            ActivityController<LoginActivity> login = loginForm();
            signIn(login, provider);
            // An account not yet known makes login ask RegisterActivity to bind a phone.
            Intent request = bindRequest();
            RegisterActivity bind = Robolectric.buildActivity(RegisterActivity.class, request).setup().get();
            assertEquals("绑定手机号", text(bind, R.id.tv_tip));
            // Bind mode hides the password row, so only the phone and code are filled in.
            assertEquals(View.GONE, bind.findViewById(R.id.ll_password1).getVisibility());
            String phone = Backend.freshPhone();
            type(bind, R.id.et_phone, phone);
            type(bind, R.id.et_code, requestCode(bind, phone));
            click(bind, R.id.btn_submit);
            Backend.waitUntil("bound", bind::isFinishing);
            assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
            assertEquals(phone, userOf(token()));
            // The cancelled result returns control to the login screen, which then goes Home
            // because the bind stored a token.
            shadowOf(login.get()).receiveResult(request, Activity.RESULT_CANCELED, null);
            next(HomeActivity.class);

            // Second round with the same provider: the account is now bound, so login goes Home
            // without a bind screen and returns the same phone.
            ActivityController<LoginActivity> again = loginForm();
            signIn(again, provider);
            next(HomeActivity.class);
            assertTrue(again.get().isFinishing());
            assertEquals(phone, userOf(token()));
        }
    }

    /**
     * WeChat: the login request goes out through the SDK to WeChat, and WeChat's answer comes back
     * through WXEntryActivity as the broadcast LoginReceiver waits for. What LoginReceiver does next
     * asks WeChat's own server for a token, which a test must not reach, so the login screen is
     * closed before WeChat answers.
     */
    @Test
    public void wechatLoginGoesOutThroughTheSdkAndComesBackAsTheBroadcast() throws Exception {
        // The SDK keeps the expected WeChat signature in this private static field; reflection
        // reads it so the fake WeChat package can be given that signature.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        install("com.tencent.mm", new Signature((String) signature.get(null)));
        ActivityController<LoginActivity> controller = loginForm();
        LoginActivity login = controller.get();
        tick(login);
        click(login, R.id.ll_wexin);
        // The click hands the SDK request to an activity in WeChat's package, recorded here
        // instead of launched.
        Intent request = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", request.getComponent().getPackageName());
        // Rebuilding the request from the extras exposes the scope and state that the answer must
        // echo.
        SendAuth.Req req = new SendAuth.Req(request.getExtras());
        assertEquals("snsapi_userinfo", req.scope);
        Intent action = new Intent(AppContext.ACTION_WX_LOGIN).setPackage(app.getPackageName());
        // The first receiver registered for the login action must be LoginActivity's
        // LoginReceiver, which the answer's broadcast will reach.
        assertTrue(shadowOf(app).getReceiversForIntent(action).get(0) instanceof LoginActivity.LoginReceiver);
        controller.pause().stop().destroy();

        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code-1";
        // The answer carries the request's state back unchanged, as a real WeChat answer would.
        resp.state = req.state;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        // The content names this app's WeChat app id, so the answer is routed to this app.
        args.content = "weixin://sendresp?appid=" + AppContext.WX_APPID;
        args.bundle = bundle;
        // The wrapper reports WeChat's package name, so the answer appears to come from WeChat.
        Context wechat = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        assertTrue(MMessageActV2.send(wechat, args));
        // The answer arrives as an intent for WXEntryActivity, which finishes at once after
        // turning it into a broadcast.
        Intent answer = next(WXEntryActivity.class);
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get();
        assertTrue(entry.isFinishing());
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The newest broadcast is the login action carrying the authorization code under "data".
        Intent broadcast = sent.get(sent.size() - 1);
        assertEquals(AppContext.ACTION_WX_LOGIN, broadcast.getAction());
        assertEquals("wx-code-1", broadcast.getStringExtra("data"));
    }

    /** A 501 reply closes the screens, clears the login and opens the login form, which stays. */
    @Test
    public void expiredSessionEndsAtTheLoginForm() {
        String phone = Backend.newUser();
        Backend.signIn(phone);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_center);
        Backend.waitUntil("user info", () -> !text(home, R.id.tv_name).isEmpty());
        // Logging off on the server leaves the token pointing at no account, so the account
        // screen's request is answered as expired.
        Backend.call("POST", "user/logoff", null, "{\"phoneNumber\":\"" + phone + "\"}");
        click(home, R.id.ll_account);
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class, next(AccountActivity.class)).setup().get();
        // The login intent must be taken before the toast wait so it is the next one recorded.
        Intent intent = next(LoginActivity.class);
        waitToast("登录已过期，请重新登录");
        assertTrue(home.isFinishing() && account.isFinishing());
        // The expired session also clears the stored token.
        assertEquals("", token());

        // Built from the intent the expiry sent, the login form stays open and starts nothing.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertEquals(View.VISIBLE, login.findViewById(R.id.btn_login).getVisibility());
    }

    // ---- helpers ----

    private Dialog consentDialog() {
        // Only the consent dialog has tv_content, so the wait skips any other dialog that may be
        // the latest one.
        Backend.waitUntil("consent dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** The login screen of a user who consented before and is logged out. */
    private ActivityController<LoginActivity> loginForm() {
        // Consent "1" skips the dialog and an empty token keeps the screen from going Home, so the
        // form stays open.
        SharedPreferencesUtil.putData("auth2", "1");
        SharedPreferencesUtil.putData("token", "");
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        assertNull(shadowOf(app).getNextStartedActivity());
        return controller;
    }

    private void install(String packageName, Signature signature) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // A null signature leaves the package unsigned, which is enough for clients that are only
        // checked for being installed.
        info.signatures = signature == null ? null : new Signature[]{signature};
        // Installing into the shadow package manager makes the login screen find the client.
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** Ticks the agreement and signs in with the provider; Douyin's answer comes back through its entry activity. */
    private void signIn(ActivityController<LoginActivity> login, int provider) {
        tick(login.get());
        click(login.get(), provider);
        // Douyin answers through DouYinEntryActivity, which finishes at once and sends back a
        // login intent with a non-empty code.
        if (provider == R.id.ll_dy) {
            DouYinEntryActivity entry = Robolectric.buildActivity(DouYinEntryActivity.class, next(DouYinEntryActivity.class)).setup().get();
            assertTrue(entry.isFinishing());
            Intent back = next(LoginActivity.class);
            assertFalse(back.getStringExtra("code").isEmpty());
            // Delivering that intent through newIntent reaches LoginActivity.onNewIntent, which
            // continues the login with the code.
            login.newIntent(back);
        }
    }

    /** The third-party login's answer for an account with no user: RegisterActivity type 2. */
    private Intent bindRequest() {
        Intent intent = next(RegisterActivity.class);
        // Type 2 is the bind mode, and "auth" carries the third-party credential that the bind
        // submits.
        assertEquals(2, intent.getIntExtra("type", 0));
        assertFalse(intent.getStringExtra("auth").isEmpty());
        return intent;
    }

    /** Taps "get code" and reads the code the stand-in texted to the phone. */
    private static String requestCode(Activity screen, String phone) {
        click(screen, R.id.btn_code);
        waitToast("发送成功");
        // Waiting for the sent-code toast makes sure the code exists before lastCode reads it.
        return Backend.start().lastCode(phone);
    }

    private static String userOf(String token) {
        // Reads the account's mobile number from the user-info endpoint, called with the given
        // token.
        return Backend.call("GET", "frame/scFrameUserVip/form", token, null)
                .getAsJsonObject("data").get("userMobile").getAsString();
    }

    private static String token() {
        // An empty string stands for logged out, the value loginForm and the expiry both leave.
        return SharedPreferencesUtil.getData("token", "").toString();
    }

    private static void tick(Activity screen) {
        // fl_cb is the agreement tick that every login and third-party click checks first.
        click(screen, R.id.fl_cb);
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void waitToast(String text) {
        // The toast text is also the wait's label, so a timeout names the toast it missed.
        Backend.waitUntil(text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
