/*
 * Robolectric tests follow the gift purchase path: home, card select, gift list, good detail,
 * wait-pay, then pay success or a share. setUp signs in a new user, and helpers use that token to
 * read server state (greetings, cart, orders, balance, profile) and check what the screens did.
 * Screens are reached by clicking and taking the started activity with follow, or its intent with
 * next. buyList, detail and waitPay chain those steps so a test can begin part-way along the path.
 * early opens a detail screen while its data request fails, to check that its buttons do nothing
 * without data. The balance assertions show each new user starting with 1000.00.
 */
package com.sc.givegiftapp;

import static com.sc.givegiftapp.Backend.follow;
import static com.sc.givegiftapp.Backend.next;
import static com.sc.givegiftapp.Backend.row;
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
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sc.givegiftapp.activity.CardSelectActivity;
import com.sc.givegiftapp.activity.ChiTangBuyListActivity;
import com.sc.givegiftapp.activity.GoodDetailActivity;
import com.sc.givegiftapp.activity.HomeActivity;
import com.sc.givegiftapp.activity.PaySuccessActivity;
import com.sc.givegiftapp.activity.QiuGiftShareActivity;
import com.sc.givegiftapp.activity.QrcodeCreateActivity;
import com.sc.givegiftapp.activity.WaitPayActivity;
import com.sc.givegiftapp.activity.WebUrlActivity;
import com.sc.givegiftapp.net.bean.GreetBean;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Gift goods list, good detail, checkout and pay, ask-for-gift share. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    /**
     * Robolectric's application, used to build intents, grant permissions and read started
     * activities through its shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private String token;

    @Before
    public void setUp() {
        Backend.start();
        token = Backend.signIn(Backend.newUser());
    }

    @Test
    public void giftListAfterSkippedCardShowsGoodsAndBoxes() {
        ChiTangBuyListActivity list = buyList();
        // Skipping the card still saves a greeting, read back from the server as greetType "1",
        // contentType "4".
        JsonObject greet = greets().get(0).getAsJsonObject();
        assertEquals("1", greet.get("greetType").getAsString());
        assertEquals("4", greet.get("contentType").getAsString());

        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // The goods tab shows 7 items; rb_box switches the same list to 2 boxes.
        Backend.waitUntil("goods", () -> rv.getAdapter().getItemCount() == 7);
        assertEquals("经典香水礼盒", name(rv, 0));
        assertEquals("心意礼金卡", name(rv, 6));
        // A row's button leads to card select, while a click on the row itself opens the detail.
        row(rv, 0).findViewById(R.id.btn).performClick();
        follow(CardSelectActivity.class);

        list.findViewById(R.id.rb_box).performClick();
        Backend.waitUntil("boxes", () -> rv.getAdapter().getItemCount() == 2);
        assertEquals("豪华盲盒", name(rv, 1));
        row(rv, 1).findViewById(R.id.btn).performClick();
        follow(CardSelectActivity.class);
        row(rv, 1).performClick();
        Intent detail = next(GoodDetailActivity.class);
        assertEquals("MH02", detail.getStringExtra("id"));
        assertEquals(2, detail.getIntExtra("goodType", 0));
        assertEquals(1, detail.getIntExtra("type", 0));
        // The detail gets the skipped greeting as its bean, matched by greetCode.
        assertEquals(greet.get("greetCode").getAsString(), ((GreetBean) detail.getSerializableExtra("bean")).getGreetCode());
    }

    @Test
    public void videoGreetingIsSavedByTheGiftListForTheChosenGood() {
        home().findViewById(R.id.ll_songli).performClick();
        CardSelectActivity select = follow(CardSelectActivity.class);
        // Permissions are granted before the video button is clicked, so recording is not stopped
        // by a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        select.findViewById(R.id.btn_video).performClick();
        ChiTangBuyListActivity list = follow(ChiTangBuyListActivity.class);
        assertEquals(1, list.getIntent().getIntExtra("contentType", 0));
        // The gift list saves the video greeting itself, after it opens, so the test waits for one
        // greeting and then checks its URL and file id against the intent extras.
        Backend.waitUntil("greeting saved", () -> greets().size() == 1);
        JsonObject greet = greets().get(0).getAsJsonObject();
        assertEquals("1", greet.get("contentType").getAsString());
        assertEquals(list.getIntent().getStringExtra("videoUrl"), greet.get("contentUrl").getAsString());
        assertEquals(list.getIntent().getStringExtra("videoId"), greet.get("fileUploadId").getAsString());

        RecyclerView rv = list.findViewById(R.id.recyclerView);
        Intent[] detail = new Intent[1];
        // The row click is retried inside the wait: until the save has come back, the detail
        // intent carries no bean, so only an intent with one ends the loop; a one-slot array lets
        // the lambda hand the intent out.
        Backend.waitUntil("good chosen with the saved greeting", () -> {
            if (rv.getAdapter().getItemCount() == 0) {
                return false;
            }
            row(rv, 2).performClick();
            detail[0] = next(GoodDetailActivity.class);
            return detail[0].getSerializableExtra("bean") != null;
        });
        assertEquals("G1003", detail[0].getStringExtra("id"));
        assertEquals(greet.get("greetCode").getAsString(), ((GreetBean) detail[0].getSerializableExtra("bean")).getGreetCode());
    }

    @Test
    public void goodDetailAddsToCartAndBuysNow() {
        // before its detail has come nothing is added or bought
        GoodDetailActivity early = early(new Intent(app, GoodDetailActivity.class).putExtra("id", "G1001").putExtra("type", 1));
        early.findViewById(R.id.btn_add).performClick();
        early.findViewById(R.id.btn_pay).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());

        GoodDetailActivity detail = detail(buyList(), 0);
        assertEquals("经典香水礼盒", text(detail, R.id.tv_name));
        TabLayout tabs = detail.findViewById(R.id.tablayout);
        // Two spec tabs: the first prices the good at 299.00, and choosing "100ml" changes it to
        // 459.00.
        assertEquals(2, tabs.getTabCount());
        assertEquals("100ml", tabs.getTabAt(1).getText().toString());
        assertEquals("299.00", text(detail, R.id.et_price));
        tabs.getTabAt(1).select();
        assertEquals("459.00", text(detail, R.id.et_price));

        detail.findViewById(R.id.btn_add).performClick();
        Backend.waitUntil("added", () -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject line = Backend.call("GET", "ecom/scEcomOrders/shoppingcart/page/list", token, null)
                .getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("G1001", line.get("gCode").getAsString());
        // The cart line keeps the spec price chosen at the time, 459.00.
        assertEquals("459.00", line.get("gOrderPrice").getAsString());
        detail.findViewById(R.id.img_cart).performClick();
        // The cart icon opens home on tab index 1.
        assertEquals(1, next(HomeActivity.class).getIntExtra("index", 0));

        detail.findViewById(R.id.fl_tip).performClick();
        assertTrue(next(WebUrlActivity.class).getStringExtra("url").contains("/cms/text2.html?id="));

        detail.findViewById(R.id.btn_pay).performClick();
        Intent pay = next(WaitPayActivity.class);
        // Buy now passes flag 1, the chosen price and both beans on to the pay screen.
        assertEquals(1, pay.getIntExtra("flag", 0));
        assertEquals("459.00", pay.getStringExtra("price"));
        assertNotNull(pay.getSerializableExtra("valBean"));
        assertNotNull(pay.getSerializableExtra("greetBean"));
    }

    @Test
    public void customPriceAndBoxRules() {
        ChiTangBuyListActivity list = buyList();
        GoodDetailActivity card = detail(list, 6);
        assertEquals("心意礼金卡", text(card, R.id.tv_name));
        // Item 6 is the custom-price card, the only one here shown with a confirm button.
        assertEquals(View.VISIBLE, card.findViewById(R.id.tv_confirm).getVisibility());
        EditText price = card.findViewById(R.id.et_price);
        price.setText(".");
        card.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入价格", ShadowToast.getTextOfLatestToast());
        // Clears toasts so the next assert sees a new toast rather than the one from "." with the
        // same text.
        ShadowToast.reset();
        price.setText("");
        card.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入价格", ShadowToast.getTextOfLatestToast());
        price.setText("150");
        card.findViewById(R.id.tv_confirm).performClick();
        // 150 is refused in a dialog that states 200 as the lowest price.
        assertEquals("自定义价格\n不能低于200元哦", dialogTitle());

        list.findViewById(R.id.rb_box).performClick();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        Backend.waitUntil("boxes", () -> rv.getAdapter().getItemCount() == 2);
        GoodDetailActivity box = detail(list, 0);
        assertEquals("惊喜盲盒", text(box, R.id.tv_name));
        // A box detail hides the normal bottom bar, shows an explanation and buys through btn_pay1
        // with goodType 2.
        assertEquals(View.GONE, box.findViewById(R.id.ll_bottom).getVisibility());
        assertEquals(View.VISIBLE, box.findViewById(R.id.tv_explain).getVisibility());
        box.findViewById(R.id.btn_pay1).performClick();
        assertEquals(2, next(WaitPayActivity.class).getIntExtra("goodType", 0));
    }

    @Test
    public void directOrderPaidByBalanceGoesToPaySuccess() {
        // Good 0 at its first-tab price 299.00, paid from balance: 1000.00 − 299.00 leaves 701.00,
        // and the order is stored with status "2".
        WaitPayActivity pay = waitPay(detail(buyList(), 0), null);
        pay.findViewById(R.id.ll_balance).performClick();
        pay.findViewById(R.id.btn_pay).performClick();
        PaySuccessActivity success = follow(PaySuccessActivity.class);
        String orderNo = success.getIntent().getStringExtra("orderNo");
        assertEquals("701.00", balance());
        JsonObject order = orders().get(0).getAsJsonObject();
        assertEquals(orderNo, order.get("orderno").getAsString());
        assertEquals("2", order.get("orderStatus").getAsString());

        success.findViewById(R.id.ll_share).performClick();
        Intent qr = next(QrcodeCreateActivity.class);
        // Sharing from the success screen opens the QR code screen with that order number and the
        // greeting.
        assertEquals(orderNo, qr.getStringExtra("orderNo"));
        assertNotNull(qr.getSerializableExtra("greetBean"));
    }

    @Test
    public void orderBeyondBalanceShowsServerRefusal() {
        // A custom price of 5000 is over the 1000.00 balance; the server refuses, no screen opens,
        // and balance and orders stay as they were.
        WaitPayActivity pay = waitPay(detail(buyList(), 6), "5000");
        pay.findViewById(R.id.ll_balance).performClick();
        pay.findViewById(R.id.btn_pay).performClick();
        Backend.waitUntil("refusal", () -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("1000.00", balance());
        assertEquals(0, orders().size());
    }

    @Test
    public void wechatPayAndAlipayEndUnpaid() {
        WaitPayActivity pay = waitPay(detail(buyList(), 0), null);
        // Paying without choosing a method first sends the "alipay answer" flow; both it and the
        // WeChat flow then end in the same failure toast.
        pay.findViewById(R.id.btn_pay).performClick();
        Backend.waitUntil("alipay answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        pay.findViewById(R.id.ll_weichat).performClick();
        pay.findViewById(R.id.btn_pay).performClick();
        Backend.waitUntil("wechat answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));

        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(pay.isFinishing());
        assertEquals("1000.00", balance());
        JsonArray orders = orders();
        // Each failed attempt still leaves one unpaid order with status "1", one with payType "1"
        // and one with payType "3".
        assertEquals(2, orders.size());
        for (int i = 0; i < 2; i++) {
            assertEquals("1", orders.get(i).getAsJsonObject().get("orderStatus").getAsString());
        }
        assertEquals("1", orders.get(0).getAsJsonObject().get("payType").getAsString());
        assertEquals("3", orders.get(1).getAsJsonObject().get("payType").getAsString());
    }

    @Test
    public void askForGiftSharesLinkThroughWeChat() {
        // Collects every request the app sends to the WeChat API during the test.
        List<BaseReq> sent = Backend.recordWeChat();
        // RecordCardActivity opens the list so for a receive-gift card (type 2) it has saved.
        JsonObject saved = Backend.call("POST", "gift/greet/add", token, "{\"greetType\":\"2\",\"contentType\":\"3\","
                + "\"greetContent\":\"想要\",\"greetImg\":\"/img/b.png\",\"contentUrl\":\"/img/b.png\"}").getAsJsonObject("data");
        // Gson turns the reply's data object into the bean the screens expect as an extra.
        GreetBean greet = new Gson().fromJson(saved, GreetBean.class);
        Intent intent = new Intent(app, ChiTangBuyListActivity.class).putExtra("bean", greet).putExtra("type", 2);
        // With its data request failing, the detail's pay button starts nothing.
        early(new Intent(app, GoodDetailActivity.class).putExtra("id", "G1002").putExtra("bean", greet).putExtra("type", 2))
                .findViewById(R.id.btn_pay).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        GoodDetailActivity detail = detail(Robolectric.buildActivity(ChiTangBuyListActivity.class, intent).setup().get(), 1);
        // For type 2 the pay button asks the other person to buy, and add-to-cart is hidden.
        assertEquals("让TA送我", text(detail, R.id.btn_pay));
        assertEquals(View.GONE, detail.findViewById(R.id.btn_add).getVisibility());
        detail.findViewById(R.id.btn_pay).performClick();
        QiuGiftShareActivity share = follow(QiuGiftShareActivity.class);
        // Asking stores the good's code and its price 99.00 on the greeting as askGoods.
        JsonObject ask = greets().get(0).getAsJsonObject().getAsJsonObject("askGoods");
        assertEquals("G1002", ask.get("gcode").getAsString());
        assertEquals("99.00", ask.get("gprice").getAsString());

        // The share click is repeated inside the wait until one request is recorded, since share
        // may need data that arrives later.
        Backend.waitUntil("share request", () -> {
            share.findViewById(R.id.btn_share).performClick();
            return !sent.isEmpty();
        });
        SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0);
        // The title embeds the last four digits of the user's phone, and the link ends with the
        // greeting's code.
        assertEquals("用户" + phoneTail() + "求你送一份礼物，赶快去送礼吧", req.message.title);
        assertTrue(((WXWebpageObject) req.message.mediaObject).webpageUrl.endsWith("greetCode=" + greet.getGreetCode()));
    }

    /** Launcher with a saved login, home, send-gift card, skip: the gift list with the saved greeting. */
    private ChiTangBuyListActivity buyList() {
        // Home is built fresh on each call, so each helper call starts a new path through card
        // select.
        home().findViewById(R.id.ll_songli).performClick();
        CardSelectActivity select = follow(CardSelectActivity.class);
        select.findViewById(R.id.tv_skip).performClick();
        return follow(ChiTangBuyListActivity.class);
    }

    /** Home as LoginActivity opens it for a saved login. */
    private HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private GoodDetailActivity detail(ChiTangBuyListActivity list, int position) {
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // Waits until the list holds a row at this position before clicking it.
        Backend.waitUntil("list", () -> rv.getAdapter().getItemCount() > position);
        row(rv, position).performClick();
        GoodDetailActivity detail = follow(GoodDetailActivity.class);
        // A non-empty name is taken as the sign that the detail request has come back.
        Backend.waitUntil("detail", () -> !text(detail, R.id.tv_name).isEmpty());
        return detail;
    }

    /** A good's detail whose request has failed. */
    private static GoodDetailActivity early(Intent intent) {
        // Every request to this path fails until failing(null) is called; that reset must come
        // before returning or later detail loads in the test would fail too.
        Backend.failing("ecom/ecomGoods/view");
        GoodDetailActivity detail = Robolectric.buildActivity(GoodDetailActivity.class, intent).setup().get();
        Backend.waitUntil("failure shown", () -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
        Backend.failing(null);
        return detail;
    }

    /** Buy now from the detail, with a custom price confirmed first when one is given. */
    private WaitPayActivity waitPay(GoodDetailActivity detail, String price) {
        // A given price is typed and confirmed before buy now; null keeps the good's own price.
        if (price != null) {
            ((EditText) detail.findViewById(R.id.et_price)).setText(price);
            detail.findViewById(R.id.tv_confirm).performClick();
        }
        detail.findViewById(R.id.btn_pay).performClick();
        return follow(WaitPayActivity.class);
    }

    private String balance() {
        // Balance is acAmt of the first account in the profile's account list.
        return Backend.call("GET", "frame/scFrameUserVip/form", token, null).getAsJsonObject("data")
                .getAsJsonArray("scEcomAccountList").get(0).getAsJsonObject().get("acAmt").getAsString();
    }

    private JsonArray orders() {
        return Backend.call("GET", "ecom/scEcomOrders/page/list", token, null).getAsJsonObject("data").getAsJsonArray("list");
    }

    private JsonArray greets() {
        return Backend.call("GET", "gift/greet/list", token, null).getAsJsonObject("data").getAsJsonArray("list");
    }

    private String phoneTail() {
        String phone = Backend.call("GET", "frame/scFrameUserVip/form", token, null).getAsJsonObject("data").get("userMobile").getAsString();
        // Last four characters of the phone number; a number shorter than four would throw.
        return phone.substring(phone.length() - 4);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String dialogTitle() {
        // The dialog can appear after a later callback, so the wait requires one with a title view
        // before reading it.
        Backend.waitUntil("dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_title) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString();
    }

    private static String name(RecyclerView rv, int position) {
        return ((TextView) row(rv, position).findViewById(R.id.tv_name)).getText().toString();
    }
}
