/*
 * Robolectric tests that run the account screens against Backend. Each test creates and signs in a
 * fresh user where it needs one, builds real activities, clicks their views and checks the
 * screens, intents, toasts and server data that follow. A screen started by a click is taken as an
 * intent with next and then built from that intent, so navigation is checked one step at a time.
 * Asynchronous results are awaited with Backend.waitUntil.
 */
package com.sc.givegiftapp;

import static com.sc.givegiftapp.Backend.next;
import static com.sc.givegiftapp.Backend.row;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sc.givegiftapp.activity.AccountActivity;
import com.sc.givegiftapp.activity.AddressListActivity;
import com.sc.givegiftapp.activity.BindPhoneActivity;
import com.sc.givegiftapp.activity.CardSelectActivity;
import com.sc.givegiftapp.activity.CardStatusListActivity;
import com.sc.givegiftapp.activity.ChiTangListActivity;
import com.sc.givegiftapp.activity.EditUserActivity;
import com.sc.givegiftapp.activity.GoodDetailActivity;
import com.sc.givegiftapp.activity.HomeActivity;
import com.sc.givegiftapp.activity.LoginActivity;
import com.sc.givegiftapp.activity.MyOrderActivity;
import com.sc.givegiftapp.activity.OrderReceiveActivity;
import com.sc.givegiftapp.activity.OrderRefundActivity;
import com.sc.givegiftapp.activity.OrderSendActivity;
import com.sc.givegiftapp.activity.UnbindActivity;
import com.sc.givegiftapp.activity.WebActivity;
import com.sc.givegiftapp.activity.WebUrlActivity;
import com.sc.givegiftapp.net.common.BaseUrlConfig;
import com.sc.givegiftapp.util.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

/** Home tab, center tab, edit profile, balance, agreement pages, sign off, BindPhoneActivity. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Used to grant permissions and to read the activities the app was asked to start.
     */
    private Application app;

    @Before
    public void setUp() {
        // Runs before each test, so every test talks to a started backend.
        Backend.start();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void homeCardsOpenCardSelectByTypeAndHelpButtonsShowTheirTips() {
        Backend.signIn(Backend.newUser());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        int[] cards = {R.id.ll_songli, R.id.ll_shouli, R.id.ll_heka};
        for (int i = 0; i < cards.length; i++) {
            click(home, cards[i]);
            assertEquals(i + 1, open(CardSelectActivity.class).getIntExtra("type", 0));
        }
        int[] helps = {R.id.fl_sl, R.id.fl_ql, R.id.fl_hk};
        // Each tip is matched by prefix, so only the opening of its text is fixed here.
        String[] tips = {"您选好礼物后将自动生成链接", "生成您的专属链接", "您录制的贺卡(视频)将自动"};
        for (int i = 0; i < helps.length; i++) {
            click(home, helps[i]);
            // Waits for the newest dialog that is showing and holds a view with this id.
            Dialog tip = dialogWith(R.id.btn);
            assertTrue(text(tip.findViewById(R.id.tv_title)).startsWith(tips[i]));
            tip.findViewById(R.id.btn).performClick();
            // The wait keeps the next iteration's dialogWith from matching this tip, which also
            // has R.id.btn and could still be showing.
            Backend.waitUntil("tip closed", () -> !tip.isShowing());
        }
    }

    @Test
    public void centerShowsTheUserFromTheServerAndEachEntryOpensItsScreen() {
        String phone = Backend.newUser();
        String token = Backend.signIn(phone);
        // The name and sex are saved before Home is built, so the center tab has to show what the
        // server returns.
        Backend.call("POST", "frame/scFrameUserVip/save", token, "{\"userName\":\"小林\",\"userSex\":\"2\"}");
        View center = center(Robolectric.buildActivity(HomeActivity.class).setup().get());
        assertEquals("小林", text(center.findViewById(R.id.tv_name)));
        // 1000.00 is a new user's starting balance, the credit that also appears as the last
        // history row in the balance test.
        assertEquals("1000.00", text(center.findViewById(R.id.tv_balance)));
        assertEquals(View.VISIBLE, center.findViewById(R.id.img_sex).getVisibility());

        center.findViewById(R.id.ll_edit).performClick();
        Intent edit = open(EditUserActivity.class);
        assertEquals("小林", edit.getStringExtra("name"));
        // The server's userSex string "2" reaches the edit screen as the int extra 2.
        assertEquals(2, edit.getIntExtra("sex", 0));
        assertEquals(phone, edit.getStringExtra("phone"));
        center.findViewById(R.id.ll_account).performClick();
        assertEquals("1000.00", open(AccountActivity.class).getStringExtra("balance"));
        center.findViewById(R.id.ll_protocol).performClick();
        assertEquals("隐私协议", open(WebActivity.class).getStringExtra("title"));
        // Entries and screens are parallel arrays: clicking an entry must start the screen at the
        // same index.
        int[] entries = {R.id.ll_address, R.id.ll_chiTang, R.id.ll_status, R.id.ll_refund, R.id.ll_receive,
                R.id.ll_send, R.id.ll_more};
        Class<?>[] screens = {AddressListActivity.class, ChiTangListActivity.class, CardStatusListActivity.class,
                OrderRefundActivity.class, OrderReceiveActivity.class, OrderSendActivity.class, MyOrderActivity.class};
        for (int i = 0; i < entries.length; i++) {
            center.findViewById(entries[i]).performClick();
            open(screens[i].asSubclass(Activity.class));
        }
    }

    @Test
    public void logoutAsksThenClearsTheTokenAndShowsTheLoginForm() {
        Backend.signIn(Backend.newUser());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View center = center(home);
        center.findViewById(R.id.btn_logout).performClick();
        Dialog ask = dialogWith(R.id.btn_cancel);
        assertEquals("确定退出登录吗?", text(ask.findViewById(R.id.tv_title)));
        ask.findViewById(R.id.btn_cancel).performClick();
        // Cancelling must leave the stored token untouched.
        assertFalse(token().isEmpty());

        center.findViewById(R.id.btn_logout).performClick();
        dialogWith(R.id.btn_confirm).findViewById(R.id.btn_confirm).performClick();
        // Confirming clears the token and finishes Home.
        assertEquals("", token());
        assertTrue(home.isFinishing());
        loginFormFrom(next(LoginActivity.class));
    }

    /** The avatar comes back from the gallery as PictureSelector delivers it, is uploaded and shown. */
    @Test
    public void editProfileUploadsThePickedAvatarAndSavesTheProfile() throws Exception {
        String token = Backend.signIn(Backend.newUser());
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        View center = center(home.get());
        center.findViewById(R.id.ll_edit).performClick();
        // Built from the intent the center tab started, so it carries that user's profile extras.
        EditUserActivity edit = Robolectric.buildActivity(EditUserActivity.class, next(EditUserActivity.class)).setup().get();
        // Granted before the click, so the next started activity is the gallery itself.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ImageView head = edit.findViewById(R.id.img_head);
        // Kept so the wait below can tell when the uploaded avatar replaces it.
        Drawable before = head.getDrawable();
        click(edit, R.id.img_head);
        Intent gallery = shadowOf(app).getNextStartedActivity();
        assertEquals("com.luck.picture.lib.PictureSelectorActivity", gallery.getComponent().getClassName());
        // A 40×30 red PNG in the cache dir is the picked file; its bytes are compared with the
        // uploaded copy later.
        File picked = image(new File(app.getCacheDir(), "avatar.png"));
        LocalMedia media = new LocalMedia();
        media.setPath(picked.getPath());
        // The pick comes back in PictureSelector's own result format, so the activity parses it
        // the way the library writes it.
        shadowOf(edit).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        Backend.waitUntil("avatar shown", () -> head.getDrawable() != null && head.getDrawable() != before);

        // An empty name must be refused with a toast and not saved.
        type(edit, R.id.et_name, "");
        click(edit, R.id.btn_finish);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.et_name, "新名字");
        // Clicking img_femail must save userSex "2", which is checked on the server below.
        click(edit, R.id.img_femail);
        click(edit, R.id.btn_finish);
        Backend.waitUntil("saved", edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Read from the server, not the screen, so the save itself is verified.
        JsonObject user = Backend.call("GET", "frame/scFrameUserVip/form", token, null).getAsJsonObject("data");
        assertEquals("2", user.get("userSex").getAsString());
        String url = user.get("userHeader").getAsString();
        assertTrue(url.startsWith(BaseUrlConfig.BASE_URL_IMG + "/files/"));
        try (InputStream in = new URL(url).openStream()) {
            // Byte equality with the picked PNG shows the file was stored unchanged.
            assertArrayEquals(Files.readAllBytes(picked.toPath()), in.readAllBytes());
        }

        ImageView centerHead = center.findViewById(R.id.img_head);
        // The drawable shown before the refresh, so the wait can spot the new avatar.
        Drawable placeholder = centerHead.getDrawable();
        // The test relies on this resume to make the center tab load the profile again.
        home.pause().resume();
        Backend.waitUntil("profile read back", () -> "新名字".equals(text(center.findViewById(R.id.tv_name)))
                && centerHead.getDrawable() != null && centerHead.getDrawable() != placeholder);
    }

    @Test
    public void balanceScreenListsTheAccountsHistory() {
        String token = Backend.signIn(Backend.newUser());
        // One order paid from the balance: 1000.00 minus 299.00 leaves the 701.00 asserted below.
        Backend.call("POST", "ecom/scEcomOrders/directOrder", token,
                "{\"gcode\":\"G1001\",\"scode\":\"TR01,V01\",\"gorderCount\":\"1\",\"payType\":\"2\"}");
        View center = center(Robolectric.buildActivity(HomeActivity.class).setup().get());
        center.findViewById(R.id.ll_account).performClick();
        // Built from the intent the center entry started, which carries the balance.
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class, next(AccountActivity.class)).setup().get();
        assertEquals("701.00", text(account.findViewById(R.id.tv_account)));
        RecyclerView list = account.findViewById(R.id.recyclerView);
        // Two rows are expected, the purchase first and the starting credit second, so the newest
        // entry comes first.
        Backend.waitUntil("history", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("购买礼物", text(row(list, 0).findViewById(R.id.tv_desc)));
        assertEquals("￥-299.00", text(row(list, 0).findViewById(R.id.tv_price)));
        assertEquals("新用户礼金", text(row(list, 1).findViewById(R.id.tv_desc)));
        assertEquals("￥+1000.00", text(row(list, 1).findViewById(R.id.tv_price)));
    }

    @Test
    public void agreementPageShowsTheDocumentByKeyAndWebUrlActivityLoadsItsUrl() {
        SharedPreferencesUtil.putData("auth2", "1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_protecl);
        WebActivity page = Robolectric.buildActivity(WebActivity.class, next(WebActivity.class)).setup().get();
        assertEquals("用户协议", text(page.findViewById(R.id.tv_title)));
        // The agreement page hides btn_next, which the sign-off terms page uses to continue.
        assertEquals(View.GONE, page.findViewById(R.id.btn_next).getVisibility());
        String html = document(page);
        assertTrue(html.contains("欢迎使用礼物平台"));
        // The page wraps the server's text in HTML that carries a viewport and a line-height
        // style.
        assertTrue(html.contains("initial-scale=1.0") && html.contains("line-height:1.3;"));

        // A signed-in user is set up before the goods detail page, whose fl_tip opens
        // WebUrlActivity.
        Backend.signIn(Backend.newUser());
        GoodDetailActivity good = Robolectric.buildActivity(GoodDetailActivity.class,
                new Intent(app, GoodDetailActivity.class).putExtra("id", "G1001")).setup().get();
        click(good, R.id.fl_tip);
        Intent intent = next(WebUrlActivity.class);
        WebUrlActivity web = Robolectric.buildActivity(WebUrlActivity.class, intent).setup().get();
        // The web view must load exactly the url extra the activity was started with.
        assertEquals(intent.getStringExtra("url"), shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        // links open inside the view
        assertNotNull(shadowOf((WebView) web.findViewById(R.id.webView)).getWebViewClient());
    }

    @Test
    public void signOffNeedsAValidCodeAndEndsAtTheLoginForm() {
        String phone = Backend.newUser();
        Backend.signIn(phone);
        View center = center(Robolectric.buildActivity(HomeActivity.class).setup().get());
        center.findViewById(R.id.ll_edit).performClick();
        EditUserActivity edit = Robolectric.buildActivity(EditUserActivity.class, next(EditUserActivity.class)).setup().get();
        click(edit, R.id.btn_unbind);
        WebActivity terms = Robolectric.buildActivity(WebActivity.class, next(WebActivity.class)).setup().get();
        assertTrue(document(terms).contains("注销账号后"));
        click(terms, R.id.btn_next);
        UnbindActivity unbind = Robolectric.buildActivity(UnbindActivity.class, next(UnbindActivity.class)).setup().get();
        // The phone is masked as its first three characters, five stars, then everything from the
        // ninth on; an 11-digit number shows 3 digits, 5 stars and its last 3.
        assertEquals(phone.substring(0, 3) + "*****" + phone.substring(8) + "，请输入验证码以验证您的身份",
                text(unbind.findViewById(R.id.tv_tip)));
        click(unbind, R.id.btn_unbind);
        // An empty code is refused before anything is sent.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        click(unbind, R.id.tv_send);
        // The send label ends in "S" once the countdown runs, which marks the code as sent.
        Backend.waitUntil("code sent", () -> text(unbind.findViewById(R.id.tv_send)).endsWith("S"));
        type(unbind, R.id.et_code, "1");
        click(unbind, R.id.btn_unbind);
        // A wrong code must be refused with this toast; the wait covers the toast arriving
        // asynchronously.
        Backend.waitUntil("wrong code refused", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // lastCode gives the code issued for this phone, so the real check passes.
        type(unbind, R.id.et_code, Backend.start().lastCode(phone));
        click(unbind, R.id.btn_unbind);
        Intent login = next(LoginActivity.class);
        assertEquals("", token());
        // Every screen on the sign-off path must be finishing, not only the last.
        assertTrue(unbind.isFinishing() && edit.isFinishing() && terms.isFinishing());
        // Logging in with the phone must now return this message, which shows the account is gone
        // on the server.
        assertEquals("该手机号未注册", Backend.call("POST", "user/login", null,
                "{\"phoneNumber\":\"" + phone + "\",\"password\":\"123456\"}").get("msg").getAsString());
        loginFormFrom(login);
    }

    @Test
    public void bindPhoneActivityOpensWhenStarted() {
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        assertFalse(bind.isFinishing());
        assertTrue(bind.getWindow().getDecorView().findViewById(android.R.id.content).isShown());
    }

    // ---- helpers ----

    /** Switches HomeActivity to the center tab and waits for the user's info from the server. */
    private static View center(HomeActivity home) {
        ((BottomNavigationView) home.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_center);
        // The tab's views may not exist yet, so the null check comes before the text is read.
        Backend.waitUntil("user info", () -> home.findViewById(R.id.tv_name) != null
                && !text(home.findViewById(R.id.tv_name)).isEmpty());
        // Any view of the tab leads to the window's root, where callers look up every center-tab
        // id.
        return home.findViewById(R.id.btn_logout).getRootView();
    }

    /** The started screen, built to show that it opens; returns its intent. */
    private Intent open(Class<? extends Activity> screen) {
        Intent intent = next(screen);
        // A screen that finishes itself during setup fails the test.
        assertFalse(Robolectric.buildActivity(screen, intent).setup().get().isFinishing());
        return intent;
    }

    /** The login screen opened after a logout shows its form rather than going Home again. */
    private void loginFormFrom(Intent intent) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        // No further activity may be started, so LoginActivity stays on its own form.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    private static Dialog dialogWith(int id) {
        // The newest dialog must exist, be showing and contain the id, so a closed dialog or one
        // of another kind does not match.
        Backend.waitUntil("dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** The HTML WebActivity shows, once the document has arrived from the server. */
    private static String document(WebActivity page) {
        WebView web = page.findViewById(R.id.webView);
        // Null until WebActivity has loaded the document with loadDataWithBaseURL.
        Backend.waitUntil("document", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    private static File image(File file) throws Exception {
        // A solid colour written as lossless PNG, for which the quality argument is ignored.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static String token() {
        // An absent token reads as "", so the logout checks pass whether the key was removed or
        // emptied.
        return SharedPreferencesUtil.getData("token", "").toString();
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    /**
     * Sets the text directly, without key events, so only the field's value changes.
     */
    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
