/*
 * Drives the address book, the order tabs, returned-gift refunds and the sent and received gift
 * lists. The tests seed data with direct Backend.call requests made with the signed-in token, then
 * open each screen and check what it shows. Screen plumbing comes from GiftPoolTest: fromCenter
 * gives a screen's start intent, open builds it, dialog finds a shown dialog, and pool and buy
 * read and fill the gift pool. Lists load asynchronously, so every count and text is awaited; the
 * paging checks rely on pages of 20, with a failed next page asked for again when the last row is
 * bound again.
 */
package com.sc.givegiftapp;

import static com.sc.givegiftapp.Backend.row;
import static com.sc.givegiftapp.GiftPoolTest.addAddress;
import static com.sc.givegiftapp.GiftPoolTest.balance;
import static com.sc.givegiftapp.GiftPoolTest.buy;
import static com.sc.givegiftapp.GiftPoolTest.dialog;
import static com.sc.givegiftapp.GiftPoolTest.fromCenter;
import static com.sc.givegiftapp.GiftPoolTest.index;
import static com.sc.givegiftapp.GiftPoolTest.next;
import static com.sc.givegiftapp.GiftPoolTest.ok;
import static com.sc.givegiftapp.GiftPoolTest.open;
import static com.sc.givegiftapp.GiftPoolTest.pool;
import static com.sc.givegiftapp.GiftPoolTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sc.givegiftapp.activity.AddAddressActivity;
import com.sc.givegiftapp.activity.AddRefundActivity;
import com.sc.givegiftapp.activity.AddressListActivity;
import com.sc.givegiftapp.activity.LogisticsActivity;
import com.sc.givegiftapp.activity.MyOrderActivity;
import com.sc.givegiftapp.activity.OrderReceiveActivity;
import com.sc.givegiftapp.activity.OrderRefundActivity;
import com.sc.givegiftapp.activity.OrderSendActivity;
import com.sc.givegiftapp.activity.RefundSuccessActivity;
import com.sc.givegiftapp.activity.RefundingActivity;
import com.sc.givegiftapp.adapter.AddressAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Address book, my orders, refund, received and sent gifts. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    /**
     * Token of the signed-in account; tests that switch accounts overwrite it.
     */
    private String token;

    @Before
    public void setUp() {
        Backend.start();
        // Each test starts with a new account that has no addresses, orders or gifts.
        token = Backend.signIn(Backend.newUser());
    }

    @Test
    public void addressBookAddsEditsSetsDefaultAndDeletes() {
        ActivityController<AddressListActivity> controller = Robolectric.buildActivity(AddressListActivity.class,
                fromCenter(R.id.ll_address)).setup();
        AddressListActivity list = controller.get();
        // ll_no_date is the empty-state view shown while the book has no addresses.
        Backend.waitUntil("empty book", () -> list.findViewById(R.id.ll_no_date).getVisibility() == View.VISIBLE);
        list.findViewById(R.id.btn_add).performClick();
        AddAddressActivity add = open(AddAddressActivity.class, next());

        // the screen's own checks, then the stand-in's for the missing street address
        save(add, "请输入收件人姓名");
        ((EditText) add.findViewById(R.id.et_name)).setText("李雷");
        save(add, "请输入手机号码");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13912345678");
        save(add, "请选择地址");
        add.findViewById(R.id.ll_area).performClick();
        ((AlertDialog) dialog(android.R.id.button1)).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("广东省 广州市 荔湾区", text(add, R.id.tv_area));
        // Each save resets toasts first, so each expected message proves that this save produced
        // it.
        save(add, "请填写完整的收货信息");
        ((EditText) add.findViewById(R.id.et_address)).setText("天河路1号");
        save(add, "添加成功");
        assertTrue(add.isFinishing());

        // Pausing and resuming reloads the list, which picks up the saved address.
        controller.pause().resume();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        Backend.waitUntil("new address", () -> rows.getAdapter().getItemCount() == 1);
        // The list joins the area with hyphens, while the edit screen below shows it with slashes.
        assertEquals("李雷 13912345678", text(row(rows, 0), R.id.tv_name));
        assertEquals("广东省-广州市-荔湾区", text(row(rows, 0), R.id.tv_area));
        // img_check marks the default address; a new address is not the default.
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.img_check).getVisibility());
        // a row bound without its delete shows it again once editing is back on
        AddressAdapter adapter = (AddressAdapter) rows.getAdapter();
        adapter.setEdit(false);
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.fl_delete).getVisibility());
        adapter.setEdit(true);
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.fl_delete).getVisibility());

        // edit without picking the area again: name and default change, the area stays
        row(rows, 0).performClick();
        AddAddressActivity edit = open(AddAddressActivity.class, next());
        assertEquals("广东省/广州市/荔湾区", text(edit, R.id.tv_area));
        ((EditText) edit.findViewById(R.id.et_name)).setText("韩梅梅");
        ((Switch) edit.findViewById(R.id.switcher)).setChecked(true);
        save(edit, "修改成功");
        // Read back from the server: the new name and default are stored, and the area code is
        // still the first pick's.
        JsonObject saved = addresses(token).get(0).getAsJsonObject();
        assertEquals("韩梅梅", saved.get("userName").getAsString());
        assertEquals("440103", saved.get("areaCode").getAsString());
        assertEquals(1, saved.get("isDefault").getAsInt());
        controller.pause().resume();
        Backend.waitUntil("edited", () -> "韩梅梅 13912345678".equals(text(row(rows, 0), R.id.tv_name)));
        // After turning on the default flag, the row shows the default mark.
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.img_check).getVisibility());

        row(rows, 0).findViewById(R.id.fl_delete).performClick();
        // Deleting asks for confirmation; the list falls back to its empty state and the server
        // holds no addresses.
        dialog(R.id.btn_confirm).findViewById(R.id.btn_confirm).performClick();
        Backend.waitUntil("deleted", () -> list.findViewById(R.id.ll_no_date).getVisibility() == View.VISIBLE);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, addresses(token).size());
    }

    @Test
    public void myOrdersListEachKindAndConfirmReceipt() {
        // Three direct purchases end up in the buy tab, and the exchange order in between appears
        // only in the exchange tab.
        buy(token, "G1001", 1);
        buy(token, "G1002", 1);
        ok(Backend.call("POST", "ecom/ecomExchangeOrders/add", token, "{\"payType\":\"2\",\"orderFrom\":\"android\",\"detailList\":["
                + "{\"detailType\":\"-1\",\"giftGoodsCode\":\"G1002\",\"gOrderCount\":\"1\"},{\"detailType\":\"1\",\"gCode\":\"G1005\"}]}"));
        buy(token, "G1006", 1);
        addAddress(token);
        // Each receive takes the newest gift in the pool, so first and second are orders for
        // different gifts.
        String first = receive(), second = receive();
        MyOrderActivity orders = open(MyOrderActivity.class, fromCenter(R.id.ll_more));
        RecyclerView rows = orders.findViewById(R.id.recyclerView);
        Backend.waitUntil("buy orders", () -> rows.getAdapter().getItemCount() == 3);
        assertEquals("永生花礼盒", text(row(rows, 1), R.id.tv_name));
        // Prices are shown with the currency sign and two decimals.
        assertEquals("￥299.00", text(row(rows, 2), R.id.tv_price));

        TabLayout tabs = orders.findViewById(R.id.tablayout);
        // Tab 1 lists exchange orders; the single exchange order shows both of its goods on one
        // row.
        tabs.getTabAt(1).select();
        Backend.waitUntil("exchange orders", () -> rows.getAdapter().getItemCount() == 1);
        assertEquals("无线蓝牙耳机", text(row(rows, 0), R.id.tv_name1));
        assertEquals("永生花礼盒", text(row(rows, 0), R.id.tv_name2));
        assertEquals("￥100.00", text(row(rows, 0), R.id.tv_price));
        tabs.getTabAt(2).select();
        Backend.waitUntil("no refunds", () -> rows.getAdapter().getItemCount() == 0);

        // Tab 3 lists orders waiting for receipt: the two orders just created by receive.
        tabs.getTabAt(3).select();
        Backend.waitUntil("orders to receive", () -> rows.getAdapter().getItemCount() == 2);
        int candle = index(rows, R.id.tv_name, "香薰蜡烛");
        row(rows, candle).findViewById(R.id.btn_logistics).performClick();
        LogisticsActivity logistics = open(LogisticsActivity.class, next());
        // The logistics screen loads asynchronously; the status text shows its detail has arrived.
        Backend.waitUntil("detail", () -> "整装待发".equals(text(logistics, R.id.tv_status)));
        assertEquals("广东省/深圳市/南山区 科技园南路1号", text(logistics, R.id.tv_address));
        assertEquals("13812345678", text(logistics, R.id.tv_phone));
        assertEquals("香薰蜡烛", text(row(logistics.findViewById(R.id.recyclerView), 0), R.id.tv_name));
        assertEquals("订单已提交，仓库正在备货", text(row(logistics.findViewById(R.id.rv_logistics), 0), R.id.tv_title));

        // an order already confirmed elsewhere is refused; confirming the other empties the tab
        ok(Backend.call("GET", "ecom/scEcomOrders/deliveryGoods?id=" + first, token, null));
        row(rows, candle).findViewById(R.id.btn_receive).performClick();
        assertEquals("是否确认收货？", text(dialog(R.id.tv_title).getWindow().getDecorView(), R.id.tv_title));
        dialog(R.id.btn_confirm).findViewById(R.id.btn_confirm).performClick();
        // The server refuses the candle order, already confirmed through deliveryGoods, so the row
        // stays in the list.
        Backend.waitUntil("refusal", () -> "该订单不能确认收货".equals(ShadowToast.getTextOfLatestToast()));
        row(rows, index(rows, R.id.tv_name, "无线蓝牙耳机")).findViewById(R.id.btn_receive).performClick();
        dialog(R.id.btn_confirm).findViewById(R.id.btn_confirm).performClick();
        // Confirming the other order leaves nothing to receive.
        Backend.waitUntil("received", () -> rows.getAdapter().getItemCount() == 0);
        // The second order, opened directly by id, now shows a signed status.
        LogisticsActivity signed = open(LogisticsActivity.class, new Intent(orders, LogisticsActivity.class).putExtra("id", second));
        Backend.waitUntil("signed", () -> "已签收".equals(text(signed, R.id.tv_status)));
    }

    @Test
    public void orderPagesRetryAFailedPageAndReloadFromTheFirst() {
        // 21 orders is one more than a page, so the 21st arrives only with the second page.
        for (int i = 0; i < 21; i++) {
            ok(Backend.call("POST", "ecom/scEcomOrders/directOrder", token, "{\"gcode\":\"G1006\",\"scode\":\"TR01,V01\","
                    + "\"gorderCount\":\"1\",\"payType\":\"3\",\"orderFrom\":\"android\"}"));
        }
        ActivityController<MyOrderActivity> controller = Robolectric.buildActivity(MyOrderActivity.class,
                fromCenter(R.id.ll_more)).setup();
        RecyclerView rows = controller.get().findViewById(R.id.recyclerView);
        Backend.waitUntil("first page", () -> rows.getAdapter().getItemCount() == 20);
        pageFailsThenComes(rows, "ecom/scEcomOrders/page/list", 21);
        // Coming back to the screen reloads from the first page, so the count returns to 20.
        Backend.comeBack(controller);
        assertEquals(20, rows.getAdapter().getItemCount());
    }

    @Test
    public void returnedGiftsMoveToPoolOrAreRefunded() {
        // the stand-in's data holds two returned gifts for this account
        token = Backend.signIn("13600000000");
        OrderRefundActivity refunds = open(OrderRefundActivity.class, fromCenter(R.id.ll_refund));
        RecyclerView rows = refunds.findViewById(R.id.recyclerView);
        Backend.waitUntil("returned gifts", () -> rows.getAdapter().getItemCount() == 2);
        int chocolate = index(rows, R.id.tv_name, "手工巧克力");
        assertEquals("王五", text(row(rows, chocolate), R.id.tv_user));
        row(rows, chocolate).findViewById(R.id.btn_refund).performClick();
        // The refund intent for this gift is kept unopened until the gift has moved to the pool.
        Intent stale = next();
        row(rows, chocolate).findViewById(R.id.btn_add).performClick();
        assertEquals("礼物已放入池塘中\n可至个人中心-我的池塘查看", text(dialog(R.id.tv_title).getWindow().getDecorView(), R.id.tv_title));
        // Confirming the dialog removes the gift from the returned list and puts G1003 at the head
        // of the pool.
        dialog(R.id.btn).findViewById(R.id.btn).performClick();
        Backend.waitUntil("moved", () -> rows.getAdapter().getItemCount() == 1);
        assertEquals("G1003", pool(token, "1").get(0).getAsJsonObject().get("goodsCode").getAsString());
        // a refund of the gift now in the pool is refused
        AddRefundActivity late = open(AddRefundActivity.class, stale);
        ((EditText) late.findViewById(R.id.et_explain)).setText("对方拒收");
        late.findViewById(R.id.btn).performClick();
        Backend.waitUntil("refusal", () -> "该礼物不能退款".equals(ShadowToast.getTextOfLatestToast()));

        row(rows, 0).findViewById(R.id.btn_refund).performClick();
        AddRefundActivity form = open(AddRefundActivity.class, next());
        assertEquals("真空保温杯", text(form, R.id.tv_name));
        assertEquals("￥129.00", text(form, R.id.tv_price));
        // An empty explanation is rejected before any request.
        form.findViewById(R.id.btn).performClick();
        assertEquals("请输入退款说明", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_explain)).setText("对方拒收");
        form.findViewById(R.id.btn).performClick();
        Backend.waitUntil("refunded", form::isFinishing);
        open(RefundSuccessActivity.class, next());
        // The balance afterwards equals the refunded price of 129.00.
        assertEquals("129.00", balance(token));

        MyOrderActivity orders = open(MyOrderActivity.class, fromCenter(R.id.ll_more));
        RecyclerView refundRows = orders.findViewById(R.id.recyclerView);
        ((TabLayout) orders.findViewById(R.id.tablayout)).getTabAt(2).select();
        Backend.waitUntil("refund order", () -> refundRows.getAdapter().getItemCount() == 1);
        assertEquals("真空保温杯", text(row(refundRows, 0), R.id.tv_name));
        assertEquals("退款成功", text(row(refundRows, 0), R.id.tv_status));
    }

    @Test
    public void refundingScreenOpensAndGoesBack() {
        RefundingActivity refunding = Robolectric.buildActivity(RefundingActivity.class).setup().get();
        assertFalse(refunding.isFinishing());
        // ll_back finishes the screen.
        refunding.findViewById(R.id.ll_back).performClick();
        assertTrue(refunding.isFinishing());
    }

    @Test
    public void receivedAndSentGiftsListWhatTheStandInHolds() {
        String friend = Backend.newUser();
        String friendToken = Backend.signIn(friend);
        String sender = Backend.newUser();
        token = Backend.signIn(sender);
        buy(token, "G1006", 1);
        buy(token, "G1003", 1);
        // The greeting code of the first sent gift; only this one is marked as viewed by the
        // friend.
        String viewed = sendGift(0);
        sendGift(0);
        // Logs a view of the first greeting as the friend, with opetType 1 and three seconds.
        ok(Backend.call("POST", "gift/greetLog/log", friendToken, "{\"greetCode\":\"" + viewed + "\",\"opetType\":\"1\",\"seconds\":\"3\"}"));

        OrderSendActivity sent = open(OrderSendActivity.class, fromCenter(R.id.ll_send));
        RecyclerView rows = sent.findViewById(R.id.recyclerView);
        Backend.waitUntil("sent gifts", () -> rows.getAdapter().getItemCount() == 2);
        // viewed or not, a gift waits for its receiver to accept it
        assertEquals("待接收", text(row(rows, index(rows, R.id.tv_name, "手工巧克力")), R.id.tv_status));
        assertEquals("待接收", text(row(rows, index(rows, R.id.tv_name, "香薰蜡烛")), R.id.tv_status));
        OrderReceiveActivity mine = open(OrderReceiveActivity.class, fromCenter(R.id.ll_receive));
        // The sender has received nothing, so the received list shows its empty view.
        Backend.waitUntil("nothing received", () -> mine.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);

        Backend.signIn(friend);
        OrderReceiveActivity received = open(OrderReceiveActivity.class, fromCenter(R.id.ll_receive));
        RecyclerView got = received.findViewById(R.id.recyclerView);
        // The friend's list shows only the viewed gift, though two were sent.
        Backend.waitUntil("received gifts", () -> got.getAdapter().getItemCount() == 1);
        assertEquals("手工巧克力", text(row(got, 0), R.id.tv_name));
        assertEquals("已查阅", text(row(got, 0), R.id.tv_status));
        // The sender is labelled by the part of the phone number from index 7 on, after a fixed
        // prefix.
        assertEquals("用户" + sender.substring(7), text(row(got, 0), R.id.tv_user));
    }

    @Test
    public void receivedGiftsRetryAFailedPage() {
        String friend = Backend.newUser();
        String friendToken = Backend.signIn(friend);
        // Two senders with eleven viewed gifts each give the friend 22 received gifts: a page of
        // 20 plus 2.
        for (int sender = 0; sender < 2; sender++) {
            token = Backend.signIn(Backend.newUser());
            // sendGift(0) takes the pool's first gift each time, so eleven bought gifts cover the
            // eleven sends.
            buy(token, "G1006", 11);
            for (int i = 0; i < 11; i++) {
                ok(Backend.call("POST", "gift/greetLog/log", friendToken, "{\"greetCode\":\"" + sendGift(0)
                        + "\",\"opetType\":\"1\",\"seconds\":\"3\"}"));
            }
        }
        Backend.signIn(friend);
        OrderReceiveActivity received = open(OrderReceiveActivity.class, fromCenter(R.id.ll_receive));
        RecyclerView got = received.findViewById(R.id.recyclerView);
        Backend.waitUntil("first page", () -> got.getAdapter().getItemCount() == 20);
        pageFailsThenComes(got, "gift/goods/list", 22);
    }

    /** The list's end asks for the next page, which fails; back at the end it is asked for again. */
    private static void pageFailsThenComes(RecyclerView rows, String path, int total) {
        Backend.failing(path);
        // Binding row 19, the first page's last row, asks for the next page, which fails because
        // its path is marked failing.
        row(rows, 19);
        Backend.waitUntil("failure shown", () -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
        Backend.failing(null);
        // With the failure cleared, binding the last row again asks for the same page, and the
        // total then arrives.
        Backend.rebindLast(rows);
        Backend.waitUntil("next page", () -> rows.getAdapter().getItemCount() == total);
    }

    private static void save(AddAddressActivity screen, String toast) {
        ShadowToast.reset();
        screen.findViewById(R.id.btn).performClick();
        Backend.waitUntil(toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static JsonArray addresses(String token) {
        // The address list comes from the first page of the address endpoint, under data's "list".
        return ok(Backend.call("GET", "frame/scFrameUserAddr/page/list", token, null)).getAsJsonObject().getAsJsonArray("list");
    }

    /** Receives the newest gift of the pool to the first address (free); returns the order code. */
    private String receive() {
        JsonObject gift = pool(token, "1").get(0).getAsJsonObject();
        // The order uses the first address's code and moves one unit of the pool gift; the reply's
        // orderCode names the order.
        return ok(Backend.call("POST", "gift/user_goods/receiveGiftGoods", token, "{\"addressId\":\""
                + addresses(token).get(0).getAsJsonObject().get("addrCode").getAsString() + "\",\"huoSettingId\":\"1\","
                + "\"scGiftUserGoodsList\":[{\"userGoodsCode\":\"" + gift.get("userGoodsCode").getAsString() + "\",\"goodsCount\":1}]}"))
                .getAsJsonObject().get("orderCode").getAsString();
    }

    /** Sends the pool's gift at the given position with a new greeting; returns the greeting's code. */
    private String sendGift(int position) {
        // Creates a greeting of type 1 with content type 4 and uses its code to send one unit of
        // the chosen pool gift.
        String greet = ok(Backend.call("POST", "gift/greet/add", token, "{\"greetType\":\"1\",\"contentType\":\"4\"}"))
                .getAsJsonObject().get("greetCode").getAsString();
        ok(Backend.call("POST", "gift/user_goods/sendGiftGoods", token, "{\"userGoodsCode\":\"" + pool(token, "1").get(position)
                .getAsJsonObject().get("userGoodsCode").getAsString() + "\",\"greetCode\":\"" + greet + "\",\"goodsCount\":\"1\"}"));
        return greet;
    }
}
