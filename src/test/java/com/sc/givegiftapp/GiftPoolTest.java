/*
 * Exercises the gift pool (ChiTangListActivity) and what it leads to: sending a gift, receiving it
 * at an address, exchanging it for another good, and opening blind boxes with their videos and
 * freight payment. Each test first sets state at the local GiftServer backend through buy and
 * addAddress as a freshly registered user, whose balance starts at 1000. It then builds each
 * screen from the intent the previous one started, via open(type, next()), which also checks the
 * class. pool, balance and ok read the backend's JSON envelope, and ok fails the test on any code
 * but 200, so balances and pool sizes can be asserted against what the screens show.
 */
package com.sc.givegiftapp;

import static com.sc.givegiftapp.Backend.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sc.givegiftapp.activity.AddressListActivity;
import com.sc.givegiftapp.activity.BoxWaitPayActivity;
import com.sc.givegiftapp.activity.CardSelectActivity;
import com.sc.givegiftapp.activity.ChiTangExchangeListActivity;
import com.sc.givegiftapp.activity.ChiTangListActivity;
import com.sc.givegiftapp.activity.DuiJiangDetailActivity;
import com.sc.givegiftapp.activity.ExchangeSuccessActivity;
import com.sc.givegiftapp.activity.ExchangeWaitPayActivity;
import com.sc.givegiftapp.activity.HomeActivity;
import com.sc.givegiftapp.activity.LogisticsActivity;
import com.sc.givegiftapp.activity.PayBoxSuccessActivity;
import com.sc.givegiftapp.activity.PlayBoxActivity;
import com.sc.givegiftapp.adapter.ChiTangBoxAdapter;
import com.sc.givegiftapp.net.bean.ChiTangGiftBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Gift pool, exchange, blind box and receiving a gift to an address. */
@RunWith(RobolectricTestRunner.class)
public class GiftPoolTest {
    /**
     * Session token of the current user. exchangePayTypeBranches replaces it partway through with
     * a second user's token.
     */
    private String token;

    @Before
    public void setUp() {
        Backend.start();
        token = Backend.signIn(Backend.newUser());
    }

    @Test
    public void poolListsGiftsAndBoxesAndLeadsToSendExchangeReceive() {
        // The gift list shows the G1006 and G1002 gifts; MH01 is a blind box and appears only on
        // the box tab.
        buy(token, "G1002", 2);
        buy(token, "G1006", 1);
        buy(token, "MH01", 1);
        ChiTangListActivity pool = openPool();
        RecyclerView list = pool.findViewById(R.id.recyclerView);
        // newest first
        assertEquals("香薰蜡烛", text(row(list, 0), R.id.tv_name));
        // Row 1 is G1002, bought twice, so it shows one entry owning 2.
        assertEquals("拥有2", text(row(list, 1), R.id.tv_yong_num));

        row(list, 1).findViewById(R.id.btn).performClick();
        Intent send = Backend.next(CardSelectActivity.class);
        // Sending from the pool opens the card screen with type 4 and the gift's bean, whose code
        // matches the backend's list at the same index.
        assertEquals(4, send.getIntExtra("type", 0));
        assertEquals(poolCode(token, "1", 1), ((ChiTangGiftBean) send.getSerializableExtra("goodBean")).getUserGoodsCode());

        row(list, 1).findViewById(R.id.fl_check).performClick();
        pool.findViewById(R.id.btn_receive).performClick();
        assertTrue(Backend.next(AddressListActivity.class).getStringExtra("data").contains(poolCode(token, "1", 1)));
        pool.findViewById(R.id.btn_exchange).performClick();
        String data = Backend.next(ChiTangExchangeListActivity.class).getStringExtra("data");
        // Only the checked gift (index 1) is passed on; the unchecked one at index 0 is not.
        assertTrue(data.contains(poolCode(token, "1", 1)) && !data.contains(poolCode(token, "1", 0)));

        pool.findViewById(R.id.rb_box).performClick();
        // The box tab swaps in a ChiTangBoxAdapter once its reply arrives, so the wait checks the
        // adapter's class as well as its count.
        Backend.waitUntil("boxes", () -> list.getAdapter() instanceof ChiTangBoxAdapter && list.getAdapter().getItemCount() == 1);
        assertEquals("惊喜盲盒", text(row(list, 0), R.id.tv_name));
        assertEquals(View.GONE, pool.findViewById(R.id.btn_receive).getVisibility());
        // The row shows the box's lotteryNo from the backend, and tapping it passes the same box
        // to the detail screen.
        String lotteryNo = pool(token, "2").get(0).getAsJsonObject().get("lotteryNo").getAsString();
        assertEquals("兑换码：" + lotteryNo, text(row(list, 0), R.id.tv_price));
        row(list, 0).performClick();
        assertEquals(lotteryNo, ((ChiTangGiftBean) Backend.next(DuiJiangDetailActivity.class).getSerializableExtra("bean")).getLotteryNo());
    }

    @Test
    public void selectionAndCountRules() {
        buy(token, "G1006", 1);
        ChiTangListActivity pool = openPool();
        RecyclerView list = pool.findViewById(R.id.recyclerView);
        // With nothing checked, both buttons only show a toast, and next() proves no screen was
        // started.
        pool.findViewById(R.id.btn_receive).performClick();
        assertEquals("请选择要收货的礼物", ShadowToast.getTextOfLatestToast());
        pool.findViewById(R.id.btn_exchange).performClick();
        assertEquals("请选择要兑换的礼物", ShadowToast.getTextOfLatestToast());
        assertNull(next());

        // The count cannot go below 1. Going 1 → 2 → 3 → 2 shows the screen lets the count pass
        // the one gift owned.
        row(list, 0).findViewById(R.id.fl_reduce).performClick();
        assertEquals("1", text(row(list, 0), R.id.tv_num));
        row(list, 0).findViewById(R.id.fl_add).performClick();
        row(list, 0).findViewById(R.id.fl_add).performClick();
        row(list, 0).findViewById(R.id.fl_reduce).performClick();
        assertEquals("2", text(row(list, 0), R.id.tv_num));
        // Checking twice unchecks, so receiving again starts nothing.
        row(list, 0).findViewById(R.id.fl_check).performClick();
        row(list, 0).findViewById(R.id.fl_check).performClick();
        pool.findViewById(R.id.btn_receive).performClick();
        assertNull(next());
        row(list, 0).findViewById(R.id.fl_check).performClick();

        // two asked of one owned: the stand-in refuses and the pool keeps the gift
        addAddress(token);
        pool.findViewById(R.id.btn_receive).performClick();
        // Taps the first address on the list that receiving opened. Asking for 2 of 1 owned is
        // refused by the backend, and the gift stays in the pool.
        row(addressRows(open(AddressListActivity.class, next())), 0).performClick();
        Backend.waitUntil("refusal", () -> "池塘中的礼物数量不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, pool(token, "1").size());
    }

    @Test
    public void exchangeTradesGiftForGoodPayingDifferenceByBalance() {
        // One G1002 at 99 leaves 1000 − 99 = 901.
        buy(token, "G1002", 1);
        ChiTangExchangeListActivity list = exchangeList("永生花礼盒");
        assertEquals("￥901.00", text(list, R.id.tv_balance));
        RecyclerView goods = list.findViewById(R.id.recyclerView);
        row(goods, index(goods, R.id.tv_name, "无线蓝牙耳机")).performClick();
        Intent intent = Backend.next(ExchangeWaitPayActivity.class);
        assertEquals("901.00", intent.getStringExtra("balance"));
        ExchangeWaitPayActivity pay = open(ExchangeWaitPayActivity.class, intent);
        // The 99.0 gift is traded for the 199.00 good, leaving 199 − 99 = 100 to pay.
        assertEquals("￥99.0", text(pay, R.id.tv_chitang_price));
        assertEquals("￥199.00", text(pay, R.id.tv_exchange_price));
        assertEquals("￥100.0", text(pay, R.id.tv_pay_price));
        pay.findViewById(R.id.ll_balance).performClick();
        pay.findViewById(R.id.btn_pay).performClick();
        Backend.waitUntil("success screen", pay::isFinishing);
        open(ExchangeSuccessActivity.class, next());
        // 901 − 100 = 801, and the pool now holds G1005 instead of the traded gift.
        assertEquals("801.00", balance(token));
        JsonArray gifts = pool(token, "1");
        assertEquals(1, gifts.size());
        assertEquals("G1005", gifts.get(0).getAsJsonObject().get("goodsCode").getAsString());
    }

    @Test
    public void exchangePayTypeBranches() {
        // WeChat Pay for a difference ends unpaid; the gift stays in the pool
        buy(token, "G1006", 1);
        ExchangeWaitPayActivity pay = exchangeFor("香薰蜡烛", "经典香水礼盒");
        pay.findViewById(R.id.ll_weichat).performClick();
        pay.findViewById(R.id.btn_pay).performClick();
        Backend.waitUntil("payment failed", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // A failed WeChat Pay keeps the pay screen open, and the gift is not consumed.
        assertFalse(pay.isFinishing());
        assertEquals(1, pool(token, "1").size());

        // gifts worth more than the good: nothing to pay, so WeChat Pay is not started
        buy(token, "G1001", 1);
        pay = exchangeFor("经典香水礼盒", "永生花礼盒");
        pay.findViewById(R.id.ll_weichat).performClick();
        pay.findViewById(R.id.btn_pay).performClick();
        // Although WeChat Pay is selected, the exchange completes at once because there is no
        // difference to pay.
        Backend.waitUntil("success", pay::isFinishing);
        Backend.next(ExchangeSuccessActivity.class);

        // balance too low for the difference: the stand-in's refusal is shown
        token = Backend.signIn(Backend.newUser());
        // A new user: after these two purchases only 141.00 is left, which the backend finds too
        // little for the difference.
        buy(token, "G1006", 1);
        buy(token, "G1007", 4);
        pay = exchangeFor("香薰蜡烛", "经典香水礼盒");
        pay.findViewById(R.id.ll_balance).performClick();
        pay.findViewById(R.id.btn_pay).performClick();
        Backend.waitUntil("refusal", () -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        // The refused exchange leaves the balance unchanged.
        assertEquals("141.00", balance(token));
    }

    @Test
    public void wonBoxShowsItsNumberAndPlaysBothVideos() {
        // An account the backend already holds, whose boxes include the won box with this number;
        // nothing is bought here.
        Backend.signIn("13800000000");
        RecyclerView list = openBoxes();
        row(list, index(list, R.id.tv_price, "兑换码：8F3A2C19D0B4")).performClick();
        DuiJiangDetailActivity detail = open(DuiJiangDetailActivity.class, next());
        assertEquals("8F3A2C19D0B4", text(detail, R.id.tv_no));
        assertEquals("哇！您中了我们\n的惊喜大奖", text(detail, R.id.tv_result));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_phone).getVisibility());
        // The won box's detail starts a video with flag 1, and after it ends a second one with
        // index 1. Nothing more starts after both.
        Intent first = Backend.next(PlayBoxActivity.class);
        assertEquals(1, first.getIntExtra("flag", 0));
        assertTrue(play(first).isFinishing());
        Intent second = Backend.next(PlayBoxActivity.class);
        assertEquals(1, second.getIntExtra("index", 0));
        assertTrue(play(second).isFinishing());
        assertNull(next());
    }

    @Test
    public void lostBoxIsClaimedPayingFreightByBalance() {
        // each box wins one time in three: of nine, one has lost (but for 1 in 3^9)
        buy(token, "MH01", 9);
        addAddress(token);
        RecyclerView list = openBoxes();
        Backend.waitUntil("boxes", () -> list.getAdapter().getItemCount() == 9);
        int lost = 0;
        // Finds the first box whose lotteryIs is not "2", which marks a won box. A lost box plays
        // a single video with flag 0 and hides the phone number.
        while (lost < 9 && "2".equals(((ChiTangBoxAdapter) list.getAdapter()).getData().get(lost).getLotteryIs())) {
            lost++;
        }
        assertTrue("all nine boxes won", lost < 9);
        row(list, lost).performClick();
        DuiJiangDetailActivity detail = open(DuiJiangDetailActivity.class, next());
        Intent video = Backend.next(PlayBoxActivity.class);
        assertEquals(0, video.getIntExtra("flag", 1));
        assertTrue(play(video).isFinishing());
        assertNull(next());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_phone).getVisibility());
        detail.findViewById(R.id.btn).performClick();
        // The confirm dialog is found by its own button, because a loading dialog can be the
        // latest one instead.
        dialog(R.id.btn_confirm).findViewById(R.id.btn_confirm).performClick();
        Intent claim = Backend.next(AddressListActivity.class);
        assertEquals("1", claim.getStringExtra("flag"));

        AddressListActivity addresses = open(AddressListActivity.class, claim);
        row(addressRows(addresses), 0).performClick();
        Dialog tip = dialog(R.id.tv_title);
        // Claiming the lost box asks for 10.00 freight before any payment screen.
        assertEquals("需要\n额外支付10.00元运费", text(tip.getWindow().getDecorView(), R.id.tv_title));
        tip.findViewById(R.id.btn).performClick();
        Backend.waitUntil("pay screen", addresses::isFinishing);
        BoxWaitPayActivity pay = open(BoxWaitPayActivity.class, next());
        assertEquals("￥10.0", text(pay, R.id.tv_pay_price));
        // Nine MH01 boxes at 99 each leave 1000 − 891 = 109.
        assertEquals("￥109.00", text(pay, R.id.tv_balance));

        // WeChat Pay ends unpaid, then the balance pays
        pay.findViewById(R.id.ll_weichat).performClick();
        pay.findViewById(R.id.btn_pay).performClick();
        Backend.waitUntil("payment failed", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // The failed WeChat payment leaves all nine boxes in the pool.
        assertEquals(9, pool(token, "2").size());
        pay.findViewById(R.id.ll_balance).performClick();
        pay.findViewById(R.id.btn_pay).performClick();
        Backend.waitUntil("paid", pay::isFinishing);
        PayBoxSuccessActivity done = open(PayBoxSuccessActivity.class, next());
        assertEquals("您已成功\n支付10.0元运费", text(done, R.id.tv_tip));
        // 109 − 10 = 99, and one box has left the pool.
        assertEquals("99.00", balance(token));
        assertEquals(8, pool(token, "2").size());
        done.findViewById(R.id.btn).performClick();
        LogisticsActivity logistics = open(LogisticsActivity.class, next());
        // The logistics screen loads its order asynchronously, so the wait is on its status text.
        Backend.waitUntil("order", () -> "整装待发".equals(text(logistics, R.id.tv_status)));
        assertEquals("收货人：张三", text(logistics, R.id.tv_name));
    }

    @Test
    public void freightOfEveryChosenGiftIsAskedFor() {
        buy(token, "G1006", 1);
        buy(token, "MH01", 1);
        addAddress(token);
        // Builds the receive intent by hand with one gift and one box from the backend, in the
        // JSON form the pool passes. The dialog then asks for 10.00 freight.
        String data = "[" + pool(token, "1").get(0) + "," + pool(token, "2").get(0) + "]";
        AddressListActivity addresses = open(AddressListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AddressListActivity.class).putExtra("data", data).putExtra("flag", "1"));
        row(addressRows(addresses), 0).performClick();
        assertEquals("需要\n额外支付10.00元运费", text(dialog(R.id.tv_title).getWindow().getDecorView(), R.id.tv_title));
    }

    @Test
    public void freeGiftIsReceivedAtOnce() {
        // One G1004, which costs 1000 − 871 = 129. Receiving it asks for no freight: the address
        // list finishes and logistics opens at once.
        buy(token, "G1004", 1);
        addAddress(token);
        ChiTangListActivity pool = openPool();
        row(pool.findViewById(R.id.recyclerView), 0).findViewById(R.id.fl_check).performClick();
        pool.findViewById(R.id.btn_receive).performClick();
        AddressListActivity addresses = open(AddressListActivity.class, next());
        row(addressRows(addresses), 0).performClick();
        Backend.waitUntil("received", addresses::isFinishing);
        LogisticsActivity logistics = open(LogisticsActivity.class, next());
        Backend.waitUntil("order", () -> "整装待发".equals(text(logistics, R.id.tv_status)));
        // The address text comes from area code 440305 and the address addAddress saved.
        assertEquals("广东省/深圳市/南山区 科技园南路1号", text(logistics, R.id.tv_address));
        assertEquals(0, pool(token, "1").size());
        assertEquals("871.00", balance(token));
    }

    // ---- screens ----

    /** Opens Home, switches to the center tab and taps one of its menu entries; returns what it starts. */
    static Intent fromCenter(int entry) {
        // setup() has run create, start and resume, so the tab can be switched straight away.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_center);
        // The center tab's menu exists only once the tab's content is inflated.
        Backend.waitUntil("center tab", () -> home.findViewById(entry) != null);
        home.findViewById(entry).performClick();
        // Null when the tap starts no screen.
        return next();
    }

    private static ChiTangListActivity openPool() {
        ChiTangListActivity pool = open(ChiTangListActivity.class, fromCenter(R.id.ll_chiTang));
        RecyclerView list = pool.findViewById(R.id.recyclerView);
        // Waits for the pool's first reply, so each test has rows before it taps one.
        Backend.waitUntil("gift pool", () -> list.getAdapter().getItemCount() > 0);
        return pool;
    }

    /** Checks the named gift in the pool and opens the exchange list, waiting for goods and balance. */
    private ChiTangExchangeListActivity exchangeList(String gift) {
        ChiTangListActivity pool = openPool();
        RecyclerView gifts = pool.findViewById(R.id.recyclerView);
        row(gifts, index(gifts, R.id.tv_name, gift)).findViewById(R.id.fl_check).performClick();
        pool.findViewById(R.id.btn_exchange).performClick();
        ChiTangExchangeListActivity list = open(ChiTangExchangeListActivity.class, next());
        RecyclerView goods = list.findViewById(R.id.recyclerView);
        // The expected text is built from the backend's current balance, so the wait also covers
        // the balance request.
        String balance = "￥" + balance(token);
        Backend.waitUntil("goods and balance", () -> goods.getAdapter().getItemCount() > 0
                && balance.equals(text(list, R.id.tv_balance)));
        return list;
    }

    private ExchangeWaitPayActivity exchangeFor(String gift, String good) {
        // Opens the exchange list with the named gift checked, then picks the named good and opens
        // its pay screen.
        RecyclerView goods = exchangeList(gift).findViewById(R.id.recyclerView);
        row(goods, index(goods, R.id.tv_name, good)).performClick();
        return open(ExchangeWaitPayActivity.class, next());
    }

    /** Plays a PlayBoxActivity's video to its end through the surface and the media player shadow. */
    private static PlayBoxActivity play(Intent intent) {
        // Every media source reports a 1000 ms length and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        PlayBoxActivity video = open(PlayBoxActivity.class, intent);
        SurfaceView surface = video.findViewById(R.id.surfaceview);
        // The fake surface holder creates no surface itself, so each registered callback is told
        // the surface exists, which lets playback start.
        for (SurfaceHolder.Callback c : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            c.surfaceCreated(surface.getHolder());
        }
        // Advancing the main looper by 1500 ms, past the 1000 ms length, lets playback complete.
        // Callers then assert that the screen finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        return video;
    }

    private static RecyclerView openBoxes() {
        // Same entry as openPool, but switched to the box tab before waiting for rows.
        ChiTangListActivity pool = open(ChiTangListActivity.class, fromCenter(R.id.ll_chiTang));
        pool.findViewById(R.id.rb_box).performClick();
        RecyclerView list = pool.findViewById(R.id.recyclerView);
        Backend.waitUntil("boxes", () -> list.getAdapter() instanceof ChiTangBoxAdapter && list.getAdapter().getItemCount() > 0);
        return list;
    }

    static RecyclerView addressRows(AddressListActivity addresses) {
        RecyclerView rows = addresses.findViewById(R.id.recyclerView);
        // Addresses load asynchronously; a test tapping row 0 needs at least one.
        Backend.waitUntil("addresses", () -> rows.getAdapter().getItemCount() > 0);
        return rows;
    }

    /** Waits for a dialog holding the view to show (requests show a loading dialog too) and returns it. */
    static Dialog dialog(int id) {
        Backend.waitUntil("dialog", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(id) != null;
        });
        return ShadowDialog.getLatestDialog();
    }

    /**
     * setup() runs create, start and resume. A null intent fails here rather than in Robolectric.
     */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Intent next() {
        // Takes the oldest started intent off the queue, so each call returns the next started
        // screen. It returns null when none is queued.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Lays out each row in turn and returns the first whose view with that id shows the text. It
     * throws AssertionError when none does.
     */
    static int index(RecyclerView list, int id, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (text.equals(text(row(list, i), id))) {
                return i;
            }
        }
        throw new AssertionError(text + " not listed");
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Looks in the whole window, so views outside the content view are found too.
     */
    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    // ---- state at the stand-in ----

    static void buy(String token, String gcode, int count) {
        // Buys directly with payType 2, which draws on the balance, as the tests' balances show:
        // one G1002 takes 1000 to 901.
        ok(Backend.call("POST", "ecom/scEcomOrders/directOrder", token, "{\"gcode\":\"" + gcode
                + "\",\"scode\":\"TR01,V01\",\"gorderCount\":\"" + count + "\",\"payType\":\"2\",\"orderFrom\":\"android\"}"));
    }

    static void addAddress(String token) {
        // Saves one default address, the one the address lists in these tests show first.
        ok(Backend.call("POST", "frame/scFrameUserAddr/save", token, "{\"userName\":\"张三\",\"userMobile\":\"13812345678\","
                + "\"areaCode\":\"440305\",\"addrAddr\":\"科技园南路1号\",\"isDefault\":\"1\"}"));
    }

    static JsonArray pool(String token, String type) {
        // goodsType "1" lists gifts and "2" blind boxes, as the tests use them; the order is
        // newest first.
        return ok(Backend.call("GET", "gift/user_goods/list?goodsType=" + type, token, null)).getAsJsonObject().getAsJsonArray("list");
    }

    private static String poolCode(String token, String type, int i) {
        return pool(token, type).get(i).getAsJsonObject().get("userGoodsCode").getAsString();
    }

    static String balance(String token) {
        return ok(Backend.call("GET", "frame/scFrameUserVip/form", token, null)).getAsJsonObject()
                .getAsJsonArray("scEcomAccountList").get(0).getAsJsonObject().get("acAmt").getAsString();
    }

    static JsonElement ok(JsonObject reply) {
        // The whole reply is the failure message, so a refused call shows the backend's reason.
        assertEquals(reply.toString(), 200, reply.get("code").getAsInt());
        return reply.get("data");
    }
}
