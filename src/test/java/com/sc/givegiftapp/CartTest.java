/*
 * Drives the home screen's cart tab against the local GiftServer backend. setUp registers and
 * signs in a new user, saves three cart lines through direct backend calls, opens HomeActivity and
 * switches to the cart tab. Each test taps row buttons (add, reduce, check, delete) or the bottom
 * bar (select all, checkout). It then compares what the screen shows with the backend's own cart,
 * order and balance lists, which lines, orders and balance fetch with the same token the app
 * stores. Checkout leads into WaitPayActivity, whose Alipay and balance branches are followed to
 * the greeting-card prompt.
 */
package com.sc.givegiftapp;

import static com.sc.givegiftapp.Backend.next;
import static com.sc.givegiftapp.Backend.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sc.givegiftapp.activity.CardSelectActivity;
import com.sc.givegiftapp.activity.HomeActivity;
import com.sc.givegiftapp.activity.WaitPayActivity;
import com.sc.givegiftapp.net.bean.CartBean;
import com.sc.givegiftapp.util.FJsonUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Cart tab and the cart's checkout. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {
    /**
     * Needed for shadowOf(app).getNextStartedActivity(), which proves the failed Alipay payment
     * starts no screen.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Session token from signIn; lines, orders and balance send it as Authorization, so they read
     * the same account the app is logged into.
     */
    private String token;
    /**
     * Kept so Backend.comeBack can pause and resume the home screen to make the cart reload.
     */
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;
    private RecyclerView rv;
    private View bar;

    /** A fresh user with three cart lines (99, 168, 99), on the home screen's cart tab. */
    @Before
    public void setUp() {
        Backend.start();
        token = Backend.signIn(Backend.newUser());
        // Each save adds one line with count 1, so the backend holds G1002, G1003 and MH01 in that
        // order, which is also the row order the tests index by.
        for (String gcode : new String[]{"G1002", "G1003", "MH01"}) {
            Backend.call("POST", "ecom/scEcomOrders/shoppingcart/save", token,
                    "{\"gcode\":\"" + gcode + "\",\"gorderCount\":\"1\",\"scode\":\"TR01,V01\"}");
        }
        // Home as LoginActivity opens it for a saved login.
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        // setup() has already run create, start and resume, so the cart tab can be selected at
        // once.
        home = controller.get();
        ((BottomNavigationView) home.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_cart);
        // The cart list only exists once the tab's content is inflated, and its rows only arrive
        // with the reply, so both are checked before the fields below are read.
        Backend.waitUntil("cart", () -> home.findViewById(R.id.recyclerView) != null
                && ((RecyclerView) home.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 3);
        rv = home.findViewById(R.id.recyclerView);
        // The parent of ll_all is the checkout bar, which holds tv_num, tv_price, img_all and btn;
        // assertTotals reads it.
        bar = (View) home.findViewById(R.id.ll_all).getParent();
    }

    @Test
    public void cartListChangesCountsAndDeletes() throws InterruptedException {
        // Row 0 is G1002 and row 1 is G1003 at 168, matching the save order in setUp.
        assertEquals("永生花礼盒", text(row(rv, 0), R.id.tv_name));
        assertEquals("￥168.00", text(row(rv, 1), R.id.tv_price));
        row(rv, 0).findViewById(R.id.fl_add).performClick();
        Backend.waitUntil("count 2", () -> "2".equals(text(row(rv, 0), R.id.tv_num)));
        // Reading the backend's line confirms the new count was saved, not only shown.
        assertEquals(2, lines().get(0).getAsJsonObject().get("gOrderCount").getAsInt());
        row(rv, 0).findViewById(R.id.fl_reduce).performClick();
        Backend.waitUntil("count 1", () -> "1".equals(text(row(rv, 0), R.id.tv_num)));
        assertEquals(1, lines().get(0).getAsJsonObject().get("gOrderCount").getAsInt());
        row(rv, 1).findViewById(R.id.fl_reduce).performClick();
        // Row 1 is still at count 1, so reducing it is refused with a toast and nothing is sent.
        assertEquals("购物车数量不能小于1", ShadowToast.getTextOfLatestToast());

        // Deleting row 2 (MH01) must leave G1002 then G1003 at the backend.
        row(rv, 2).findViewById(R.id.btnDelete).performClick();
        Backend.waitUntil("deleted", () -> rv.getAdapter().getItemCount() == 2);
        JsonArray lines = lines();
        assertEquals(2, lines.size());
        assertEquals("G1003", lines.get(1).getAsJsonObject().get("gCode").getAsString());

        // two deletes tapped before either answer is handled each take their own line; the first
        // answer is queued before the second delete is tapped
        row(rv, 0).findViewById(R.id.btnDelete).performClick();
        // Polls the backend for up to 250 × 20 ms = 5 s until the first delete has been applied
        // there.
        for (int i = 0; i < 250 && lines().size() != 1; i++) {
            Thread.sleep(20);
        }
        // Thread.sleep does not run the main looper, so the reply is held unhandled and the list
        // still shows two rows when row 1 is tapped.
        Thread.sleep(300);
        row(rv, 1).findViewById(R.id.btnDelete).performClick();
        Backend.waitUntil("both deleted", () -> rv.getAdapter().getItemCount() == 0);
        assertEquals(0, lines().size());
    }

    @Test
    public void selectionDrivesTotalsAndCheckout() {
        // With nothing selected, checkout only shows a toast.
        bar.findViewById(R.id.btn).performClick();
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());

        row(rv, 0).findViewById(R.id.fl_add).performClick();
        Backend.waitUntil("count 2", () -> "2".equals(text(row(rv, 0), R.id.tv_num)));
        row(rv, 0).findViewById(R.id.fl_check).performClick();
        // Row 0 now has count 2 at 99, so one selected line gives 2 × 99 = 198.
        assertTotals("已选1件,", "￥198.0", false);
        bar.findViewById(R.id.ll_all).performClick();
        // The count is of lines, not items: 198 + 168 + 99 = 465 over three lines, and the
        // select-all icon turns on.
        assertTotals("已选3件,", "￥465.0", true);
        // back from another screen the reloaded lines come unselected, and so do the totals
        Backend.comeBack(controller);
        // Row 0's count of 2 was saved, so after the reload select all again gives 465.
        assertTotals("已选0件,", "￥0.0", false);
        bar.findViewById(R.id.ll_all).performClick();
        assertTotals("已选3件,", "￥465.0", true);
        bar.findViewById(R.id.ll_all).performClick();
        assertTotals("已选0件,", "￥0.0", false);
        row(rv, 0).findViewById(R.id.fl_check).performClick();
        row(rv, 2).findViewById(R.id.fl_check).performClick();
        // Rows 0 and 2 give 198 + 99 = 297.
        assertTotals("已选2件,", "￥297.0", false);

        bar.findViewById(R.id.btn).performClick();
        // Flag 2 and the selected lines in cartData are what WaitPayActivity receives; row 0 keeps
        // its count of 2.
        Intent pay = next(WaitPayActivity.class);
        assertEquals(2, pay.getIntExtra("flag", 0));
        List<CartBean> chosen = FJsonUtils.fromJsonList(pay.getStringExtra("cartData"), CartBean.class);
        assertEquals(2, chosen.size());
        assertEquals("G1002", chosen.get(0).getgCode());
        assertEquals(2, chosen.get(0).getgOrderCount());
        assertEquals("MH01", chosen.get(1).getgCode());
    }

    /** Alipay answers unpaid and the cart stays; the same checkout is then paid by balance and asks for a card. */
    @Test
    public void cartOrderUnpaidByAlipayIsThenPaidByBalance() {
        // All three lines at count 1, so the order totals 99 + 168 + 99 = 366.
        WaitPayActivity pay = checkoutAll();
        pay.findViewById(R.id.btn_pay).performClick();
        Backend.waitUntil("alipay answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // The failed Alipay payment leaves the user on the pay screen, and the cart and the
        // 1000.00 balance are unchanged.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("1000.00", balance());
        assertEquals(3, lines().size());
        // The newest order comes first: type 7 with status 1 is the unpaid cart order.
        JsonObject unpaid = orders().get(0).getAsJsonObject();
        assertEquals("7", unpaid.get("orderType").getAsString());
        assertEquals("1", unpaid.get("orderStatus").getAsString());

        pay.findViewById(R.id.ll_balance).performClick();
        pay.findViewById(R.id.btn_pay).performClick();
        Backend.waitUntil("card prompt", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_title) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("录个贺卡\n能更好表达心愿", text(dialog.findViewById(R.id.tv_title)));
        // 1000 − 366 = 634. Paying emptied the cart and moved the same order to status 2.
        assertEquals("634.00", balance());
        assertEquals(0, lines().size());
        JsonObject order = orders().get(0).getAsJsonObject();
        assertEquals("7", order.get("orderType").getAsString());
        assertEquals("2", order.get("orderStatus").getAsString());

        dialog.findViewById(R.id.btn_confirm).performClick();
        Intent card = next(CardSelectActivity.class);
        // The card screen gets the paid order's number and fromCart 1, and the pay screen
        // finishes.
        assertEquals(order.get("orderno").getAsString(), card.getStringExtra("orderNo"));
        assertEquals(1, card.getIntExtra("fromCart", 0));
        assertTrue(pay.isFinishing());
        CardSelectActivity select = Robolectric.buildActivity(CardSelectActivity.class, card).setup().get();
        // Opened from the cart, the card screen hides its skip option.
        assertEquals(View.GONE, select.findViewById(R.id.tv_skip).getVisibility());
    }

    /**
     * Selects every line, checks out and builds the pay screen from the started intent, checking
     * it lists all three lines.
     */
    private WaitPayActivity checkoutAll() {
        bar.findViewById(R.id.ll_all).performClick();
        bar.findViewById(R.id.btn).performClick();
        WaitPayActivity pay = Robolectric.buildActivity(WaitPayActivity.class, next(WaitPayActivity.class)).setup().get();
        assertEquals(3, ((RecyclerView) pay.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        return pay;
    }

    /**
     * The icon is matched by the resource it was created from: ic_card_select when all are
     * selected, ic_cart_normal otherwise.
     */
    private void assertTotals(String num, String price, boolean all) {
        assertEquals(num, text(bar, R.id.tv_num));
        assertEquals(price, text(bar, R.id.tv_price));
        ImageView img = bar.findViewById(R.id.img_all);
        assertEquals(all ? R.mipmap.ic_card_select : R.mipmap.ic_cart_normal,
                shadowOf(img.getDrawable()).getCreatedFromResId());
    }

    /**
     * The backend's cart lines for this user, in the same order as the rows.
     */
    private JsonArray lines() {
        return Backend.call("GET", "ecom/scEcomOrders/shoppingcart/page/list", token, null).getAsJsonObject("data").getAsJsonArray("list");
    }

    private JsonArray orders() {
        return Backend.call("GET", "ecom/scEcomOrders/page/list", token, null).getAsJsonObject("data").getAsJsonArray("list");
    }

    /**
     * The first account's acAmt, returned as the backend formats it, such as "1000.00".
     */
    private String balance() {
        return Backend.call("GET", "frame/scFrameUserVip/form", token, null).getAsJsonObject("data")
                .getAsJsonArray("scEcomAccountList").get(0).getAsJsonObject().get("acAmt").getAsString();
    }

    private static String text(View view, int id) {
        return text(view.findViewById(id));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
