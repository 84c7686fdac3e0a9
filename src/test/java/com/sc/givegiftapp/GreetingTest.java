/*
 * Robolectric tests that drive the gift app's greeting flow end to end through its real
 * activities: choosing a card type, building an e-card, audio or video greeting, saving it, and
 * sharing it by QR code and WeChat, or sending a pool gift or a cart order with it. Each test
 * starts the Backend helper and signs in a fresh user in setUp, then clicks through screens,
 * moving from one started activity to the next with follow and next. The results are checked by
 * reading the user's saved records back through Backend.call. Helpers that wait for asynchronous
 * replies use Backend.waitUntil, so assertions run only after the app has finished its network
 * round trips.
 */
package com.sc.givegiftapp;

import static com.sc.givegiftapp.Backend.follow;
import static com.sc.givegiftapp.Backend.next;
import static com.sc.givegiftapp.Backend.row;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.sc.givegiftapp.activity.CardSelectActivity;
import com.sc.givegiftapp.activity.CardShareActivity;
import com.sc.givegiftapp.activity.ChiTangBuyListActivity;
import com.sc.givegiftapp.activity.HomeActivity;
import com.sc.givegiftapp.activity.LoginActivity;
import com.sc.givegiftapp.activity.QrcodeCreateActivity;
import com.sc.givegiftapp.activity.RecordCardActivity;
import com.sc.givegiftapp.activity.RecordVideoActivity;
import com.sc.givegiftapp.activity.RecrodAudioActivity;
import com.sc.givegiftapp.activity.WaitPayActivity;
import com.sc.givegiftapp.net.bean.ChiTangGiftBean;
import com.sc.givegiftapp.net.bean.GreetBean;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class GreetingTest {
    /**
     * The permissions the card buttons ask for, in the order the app requests them; grantAsked
     * compares the requested array against this one element by element.
     */
    private static final String[] PERMS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * The Robolectric application, used to grant permissions and to inspect the activities it
     * starts.
     */
    private Application app;
    /**
     * Sign-in token for the user created in setUp, passed on every direct Backend.call that acts
     * for that user.
     */
    private String token;
    /**
     * The host's default zone, kept so tearDown can put it back after setUp replaced it.
     */
    private TimeZone zone;

    @Before
    public void setUp() {
        Backend.start();
        app = RuntimeEnvironment.getApplication();
        token = Backend.signIn(Backend.newUser());
        zone = TimeZone.getDefault();
        // Pins the default zone so any time formatting in the app gives the same result on every
        // host; tearDown restores the saved zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        // Every media source reports a 3000 ms duration with no preparation delay, which is why
        // playback shows "00:00:03" and ends after idling three seconds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void skipSavesEmptyGreetingAndOpensGoods() {
        CardSelectActivity select = fromHome(R.id.ll_songli);
        select.findViewById(R.id.tv_skip).performClick();
        Intent goods = next(ChiTangBuyListActivity.class);
        GreetBean bean = (GreetBean) goods.getSerializableExtra("bean");
        JsonObject saved = savedGreet();
        assertEquals(saved.get("greetCode").getAsString(), bean.getGreetCode());
        assertEquals("4", saved.get("contentType").getAsString());
        assertEquals("1", saved.get("greetType").getAsString());
        // The goods screen receives type 1 (sending), read back with 0 as the default when the
        // extra is missing.
        assertEquals(1, goods.getIntExtra("type", 0));
    }

    @Test
    public void skipIsOfferedOnlyForSendCardsOutsideTheCart() {
        // Of the four combinations checked, Skip is visible only for type 1 opened with fromCart
        // 0; types 2 and 3, or fromCart 1, hide it.
        assertEquals(View.VISIBLE, select(1, 0).findViewById(R.id.tv_skip).getVisibility());
        assertEquals(View.GONE, select(2, 0).findViewById(R.id.tv_skip).getVisibility());
        assertEquals(View.GONE, select(3, 0).findViewById(R.id.tv_skip).getVisibility());
        assertEquals(View.GONE, select(1, 1).findViewById(R.id.tv_skip).getVisibility());
    }

    @Test
    public void eCardSavesChosenBackgroundAndText() {
        // with no backgrounds to choose from, next does nothing
        Backend.failing("cms/banner/list");
        RecordCardActivity bare = Robolectric.buildActivity(RecordCardActivity.class, new Intent(app, RecordCardActivity.class)
                .putExtra("type", 3)).setup().get();
        // Waits for the failure toast before clicking, so the click happens after the empty list
        // has arrived.
        Backend.waitUntil("failure shown", () -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
        bare.findViewById(R.id.btn_next).performClick();
        // Passing null clears the failing path, so the rest of the test gets normal replies.
        Backend.failing(null);

        Intent share = eCard(fromHome(R.id.ll_heka), "生日快乐，天天开心");
        JsonObject saved = savedGreet();
        assertEquals(((GreetBean) share.getSerializableExtra("bean")).getGreetCode(), saved.get("greetCode").getAsString());
        assertEquals("3", saved.get("contentType").getAsString());
        // The second of the three backgrounds is chosen in eCard, so its image path is the one
        // saved.
        assertEquals("/images/card/card2.jpg", saved.get("greetImg").getAsString());
        assertEquals("生日快乐，天天开心", saved.get("greetContent").getAsString());
        assertEquals(3, share.getIntExtra("type", 0));
    }

    @Test
    public void audioCardRecordsPlaysUploadsAndSaves() throws Exception {
        // Granted up front, so the audio button opens the recorder directly instead of asking.
        shadowOf(app).grantPermissions(PERMS);
        byte[] voice = randomBytes();
        Intent share = recordAudio(fromHome(R.id.ll_heka), voice);
        // Looks the upload up by the MD5 of the recorded bytes, proving the file sent is exactly
        // what was written into the take.
        JsonObject file = uploaded(voice);
        JsonObject saved = savedGreet();
        assertEquals(((GreetBean) share.getSerializableExtra("bean")).getGreetCode(), saved.get("greetCode").getAsString());
        assertEquals("2", saved.get("contentType").getAsString());
        assertEquals(file.get("url").getAsString(), saved.get("contentUrl").getAsString());
        assertEquals(file.get("fileUploadId").getAsString(), saved.get("fileUploadId").getAsString());
    }

    @Test
    public void videoCardAsksPermissionsThenRecordsUploadsAndSaves() {
        // No permissions are granted beforehand, so the video button must request them first.
        grantAsked(fromHome(R.id.ll_heka), R.id.btn_video);
        Intent share = next(CardShareActivity.class);
        Robolectric.buildActivity(CardShareActivity.class, share).setup();
        JsonObject saved = savedGreet();
        assertEquals("1", saved.get("contentType").getAsString());
        assertEquals("3", saved.get("greetType").getAsString());
        // The saved greeting's upload id and URL must equal the videoId and videoUrl extras handed
        // to the share screen.
        assertEquals(share.getStringExtra("videoId"), saved.get("fileUploadId").getAsString());
        assertEquals(share.getStringExtra("videoUrl"), saved.get("contentUrl").getAsString());
    }

    @Test
    public void audioButtonAsksPermissionsThenOpensTheAudioScreen() {
        grantAsked(fromHome(R.id.ll_heka), R.id.btn_audio);
        assertEquals(3, next(RecrodAudioActivity.class).getIntExtra("type", 0));
    }

    @Test
    public void recordVideoActivityRecordsIntoItsFile() throws IOException {
        ActivityController<RecordVideoActivity> controller = Robolectric.buildActivity(RecordVideoActivity.class).setup();
        RecordVideoActivity video = controller.get();
        View record = video.findViewById(R.id.record), stop = video.findViewById(R.id.stop);
        // With storage reported removed, record refuses to start and only shows a toast.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        record.performClick();
        assertEquals("SD卡不存在，请插入SD卡！", ShadowToast.getTextOfLatestToast());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Stop stays disabled until a take is running; the two buttons swap their enabled state
        // while recording.
        assertFalse(stop.isEnabled());
        record.performClick();
        // The recorder is a private field, so it is read by reflection to reach its shadow.
        ShadowMediaRecorder camera = shadowOf((MediaRecorder) ReflectionHelpers.getField(video, "mRecorder"));
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, camera.getState());
        assertEquals(MediaRecorder.VideoSource.CAMERA, camera.getVideoSource());
        File take = new File(camera.getOutputPath());
        // Both sides are made canonical so symbolic links in the storage path do not make equal
        // directories compare as different.
        assertEquals(Environment.getExternalStorageDirectory().getCanonicalFile(), take.getParentFile());
        assertTrue(take.getName().endsWith(".3gp"));
        assertTrue(stop.isEnabled());
        assertFalse(record.isEnabled());
        // Lets two seconds pass on the main looper so the take is running when stop is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        stop.performClick();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, camera.getState());
        assertTrue(record.isEnabled());

        // the next take goes to a file of its own; leaving mid-take lets the camera go
        record.performClick();
        // Reads the field again because a new recorder is created for each take.
        ShadowMediaRecorder next = shadowOf((MediaRecorder) ReflectionHelpers.getField(video, "mRecorder"));
        assertNotEquals(take.getPath(), next.getOutputPath());
        // Tearing the activity down during the second take must release that take's recorder.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, next.getState());
    }

    @Test
    public void cancelledAudioTakeIsPlayedAfreshAndClosingLetsTheMicrophoneGo() throws IOException {
        shadowOf(app).grantPermissions(PERMS);
        CardSelectActivity select = fromHome(R.id.ll_heka);
        select.findViewById(R.id.btn_audio).performClick();
        ActivityController<RecrodAudioActivity> controller = Robolectric.buildActivity(RecrodAudioActivity.class,
                next(RecrodAudioActivity.class)).setup();
        RecrodAudioActivity audio = controller.get();
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Collects the shadow of every player created, so the test can count how many playbacks
        // opened a player.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        take(audio, randomBytes());
        audio.findViewById(R.id.img_play).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A second tap while playing pauses the first player.
        audio.findViewById(R.id.img_play).performClick();
        assertFalse(players.get(0).isReallyPlaying());

        // Cancel discards the take; the next take must not reuse the first player or file.
        audio.findViewById(R.id.iv_record_video_cancel).performClick();
        String second = take(audio, randomBytes());
        audio.findViewById(R.id.img_play).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A fresh player is made for the second take and its source is the second file's path.
        assertEquals(2, players.size());
        assertEquals(second, players.get(1).getSourceUri().toString());
        assertTrue(players.get(1).isReallyPlaying());

        audio.findViewById(R.id.iv_record_video_cancel).performClick();
        View button = audio.findViewById(R.id.cpb_record_video_record);
        // Starts a take without releasing the button, so the recorder is still recording when the
        // activity is destroyed.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        ShadowMediaRecorder mic = shadowOf((MediaRecorder) ReflectionHelpers.getField(audio, "mMediaRecorder"));
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, mic.getState());
    }

    @Test
    public void greetingCardIsSharedByQrCodeAndWeChat() throws Exception {
        launch();
        GreetBean greet = addGreet("3");
        QrcodeCreateActivity qr = share(new Intent(app, CardShareActivity.class).putExtra("bean", greet).putExtra("type", 3));
        // Counts requests before the click so the wait below covers exactly the two replies the
        // click triggers.
        int before = Backend.requests();
        qr.findViewById(R.id.btn).performClick();
        Backend.waitForReplies(before + 2);
        // No toast means neither reply reported a failure.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, qr.findViewById(R.id.ll_success).getVisibility());
        // Expected QR and share link: the gift page address followed by this greeting's code.
        String link = "https://app.giftdemo.example/wx/#/giftBagInfo?greetCode=" + greet.getGreetCode();
        assertEquals(link, decodeQr(qr.findViewById(R.id.img_qrcode)));

        // The returned list is filled as WeChat requests are sent, so its size can be rechecked at
        // the end of the test.
        List<BaseReq> sent = Backend.recordWeChat();
        qr.findViewById(R.id.btn_share).performClick();
        SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0);
        assertEquals(link, ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        // Expected title is built from the signed-in user's name as read from the profile.
        assertEquals(userName() + "送给你一份礼物，赶快查收吧", req.message.title);
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);

        // without the share info the share button does nothing
        QrcodeCreateActivity again = share(new Intent(app, CardShareActivity.class).putExtra("bean", greet).putExtra("type", 3));
        // On a second share screen the share call fails, so no share info arrives and the share
        // button must not send.
        Backend.failing("gift/greet/share");
        again.findViewById(R.id.btn).performClick();
        Backend.waitUntil("failure shown", () -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
        again.findViewById(R.id.btn_share).performClick();
        // Still only the one request from the first screen.
        assertEquals(1, sent.size());
    }

    @Test
    public void poolGiftIsSentUnderPasswordAndNotTwice() {
        // A direct order for goods G1006 puts the item into the user's pool list (goodsType=1).
        buy("G1006", "TR01,V01");
        ChiTangGiftBean good = new Gson().fromJson(list("gift/user_goods/list?goodsType=1").get(0), ChiTangGiftBean.class);
        GreetBean greet = addGreet("4");
        Intent card = new Intent(app, CardShareActivity.class).putExtra("bean", greet).putExtra("type", 4).putExtra("goodBean", good);
        QrcodeCreateActivity qr = share(card);
        ((EditText) qr.findViewById(R.id.et_pwd)).setText("8888");
        qr.findViewById(R.id.btn).performClick();
        // Sending moves the item into the sent-gift list (type=2) and out of the pool.
        Backend.waitUntil("gift sent", () -> list("gift/goods/list?type=2").size() == 1);
        JsonObject gift = list("gift/goods/list?type=2").get(0);
        assertEquals(greet.getGreetCode(), gift.get("greetCode").getAsString());
        assertEquals("G1006", gift.get("goodsCode").getAsString());
        assertEquals(0, list("gift/user_goods/list?goodsType=1").size());
        assertEquals("8888", savedGreet().get("greetPassword").getAsString());

        // The same intent again: the item is no longer in the pool, so the reply's refusal is
        // shown as a toast.
        QrcodeCreateActivity again = share(card);
        again.findViewById(R.id.btn).performClick();
        Backend.waitUntil("refusal", () -> "池塘中没有该礼物".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void cartOrderECardIsSentWithItsOrder() {
        // Paying the cart opens the card chooser with the order number, which the e-card carries
        // through to the share screen and the sent gift.
        String orderNo = payCartByBalance();
        Intent share = eCard(follow(CardSelectActivity.class), "谢谢你");
        assertEquals(orderNo, share.getStringExtra("orderNo"));
        assertEquals(orderNo, savedGreet().get("orderCode").getAsString());
        // The share intent carrying the order number is reused as the input to the share screen.
        QrcodeCreateActivity qr = share(share);
        qr.findViewById(R.id.btn).performClick();
        Backend.waitUntil("order gift sent", () -> list("gift/goods/list?type=2").size() == 1);
        assertEquals(orderNo, list("gift/goods/list?type=2").get(0).get("orderNo").getAsString());
    }

    @Test
    public void cartOrderAudioGreetingKeepsItsOrder() throws Exception {
        shadowOf(app).grantPermissions(PERMS);
        String orderNo = payCartByBalance();
        Intent share = recordAudio(follow(CardSelectActivity.class), randomBytes());
        assertEquals(orderNo, share.getStringExtra("orderNo"));
        assertEquals(orderNo, savedGreet().get("orderCode").getAsString());
    }

    // ---- helpers ----

    /** E-card: the backgrounds' pictures shown, the second background and the text, saved, then the preview dialog confirmed. */
    private Intent eCard(CardSelectActivity select, String text) {
        // The electronics button opens the e-card screen.
        select.findViewById(R.id.btn_electronics).performClick();
        RecordCardActivity card = follow(RecordCardActivity.class);
        RecyclerView list = card.findViewById(R.id.recyclerView);
        // Waits for all three backgrounds to arrive before touching rows.
        Backend.waitUntil("backgrounds", () -> list.getAdapter().getItemCount() == 3);
        // Each of the three pictures must finish loading, so the rows show images before one is
        // chosen.
        for (int i = 0; i < 3; i++) {
            ImageView picture = row(list, i).findViewById(R.id.img);
            Backend.waitUntil("background picture " + i, () -> picture.getDrawable() != null);
        }
        // Row index 1 is the second background.
        row(list, 1).performClick();
        ((EditText) card.findViewById(R.id.et_content)).setText(text);
        card.findViewById(R.id.btn_next).performClick();
        // Next saves the card and then shows the preview dialog under the tag "imgDialog"; its
        // button confirms and opens the share screen.
        Backend.waitUntil("preview", () -> card.getFragmentManager().findFragmentByTag("imgDialog") != null);
        ((DialogFragment) card.getFragmentManager().findFragmentByTag("imgDialog")).getDialog().findViewById(R.id.btn).performClick();
        return next(CardShareActivity.class);
    }

    /** Audio card: hold to record (the microphone's take is written into the recorder's file), play it back, upload, save. */
    private Intent recordAudio(CardSelectActivity select, byte[] voice) throws IOException {
        select.findViewById(R.id.btn_audio).performClick();
        RecrodAudioActivity audio = follow(RecrodAudioActivity.class);
        TextView time = audio.findViewById(R.id.tv_time);
        String path = take(audio, voice);

        // Records each player created during playback so the test can check its state and source.
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        audio.findViewById(R.id.img_play).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(players.get(0).isReallyPlaying());
        assertEquals(path, players.get(0).getSourceUri().toString());
        // The time label shows the 3000 ms duration from setUp's media info as "00:00:03".
        assertEquals("00:00:03", time.getText().toString());
        // Idling three seconds runs playback to its 3000 ms end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // played to the end, the player is let go
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());

        // Confirm uploads the take; success is shown as the "uploadSuccessDialog" fragment.
        audio.findViewById(R.id.iv_record_video_confirm).performClick();
        Backend.waitUntil("upload", () -> audio.getFragmentManager().findFragmentByTag("uploadSuccessDialog") != null);
        DialogFragment done = (DialogFragment) audio.getFragmentManager().findFragmentByTag("uploadSuccessDialog");
        ((ViewGroup) done.getView()).getChildAt(1).performClick();
        return next(CardShareActivity.class);
    }

    /** Taps a card button without the permissions: they are asked for, and all granted. */
    private void grantAsked(CardSelectActivity select, int button) {
        select.findViewById(button).performClick();
        // Robolectric records the request so its permissions and request code can be checked and
        // replayed.
        ShadowActivity.PermissionsRequest asked = shadowOf(select).getLastRequestedPermission();
        assertArrayEquals(PERMS, asked.requestedPermissions);
        // Robolectric shows a permission request as a started activity with this action.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(app).getNextStartedActivity().getAction());
        shadowOf(app).grantPermissions(PERMS);
        // Replays the result by hand: a new int array holds zeros, and 0 is
        // PackageManager.PERMISSION_GRANTED, so all four are reported granted.
        select.onRequestPermissionsResult(asked.requestCode, PERMS, new int[PERMS.length]);
    }

    /** Holds the record button for a second (the microphone's take is written into the recorder's file); returns the file. */
    private static String take(RecrodAudioActivity audio, byte[] voice) throws IOException {
        TextView time = audio.findViewById(R.id.tv_time);
        View button = audio.findViewById(R.id.cpb_record_video_record);
        // Pressing the record button (at 0,0) starts a take; it lasts until the matching
        // ACTION_UP.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        ShadowMediaRecorder mic = shadowOf((MediaRecorder) ReflectionHelpers.getField(audio, "mMediaRecorder"));
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, mic.getState());
        assertEquals(MediaRecorder.AudioSource.MIC, mic.getAudioSource());
        // Waits until the timer shows between one and nine seconds, for example "00:00:01", so the
        // take is at least a second long.
        Backend.waitUntil("recording time", () -> time.getText().toString().matches("00:00:0[1-9]"));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // After release, the given bytes are written into the recorder's output path, so playback
        // and upload work on known content.
        Files.write(Paths.get(mic.getOutputPath()), voice);
        // The timer resetting to zero shows the app has finished handling the release.
        Backend.waitUntil("recording time cleared", () -> "00:00:00".equals(time.getText().toString()));
        return mic.getOutputPath();
    }

    /** CardShareActivity (share info fetched), its share button, then QrcodeCreateActivity. */
    private QrcodeCreateActivity share(Intent card) {
        // setup runs the share screen's lifecycle, during which it fetches the share info before
        // its button is clicked.
        CardShareActivity share = Robolectric.buildActivity(CardShareActivity.class, card).setup().get();
        share.findViewById(R.id.btn_share).performClick();
        return follow(QrcodeCreateActivity.class);
    }

    /** A cart paid from the balance; the card prompt confirmed opens CardSelectActivity. */
    private String payCartByBalance() {
        // Puts one unit of G1002 in the cart, then passes the cart list as a JSON string to the
        // pay screen with flag 2.
        Backend.call("POST", "ecom/scEcomOrders/shoppingcart/save", token, "{\"gcode\":\"G1002\",\"scode\":\"TR01,V01\",\"gorderCount\":\"1\"}");
        String cart = list("ecom/scEcomOrders/shoppingcart/page/list").toString();
        Intent intent = new Intent(app, WaitPayActivity.class).putExtra("flag", 2).putExtra("cartData", cart);
        WaitPayActivity pay = Robolectric.buildActivity(WaitPayActivity.class, intent).setup().get();
        // Chooses balance payment before paying, so no external payment screen is involved.
        pay.findViewById(R.id.ll_balance).performClick();
        pay.findViewById(R.id.btn_pay).performClick();
        Backend.waitUntil("card prompt", () -> pay.getFragmentManager().findFragmentByTag("confirmDialog") != null);
        ((DialogFragment) pay.getFragmentManager().findFragmentByTag("confirmDialog")).getView().findViewById(R.id.btn_confirm).performClick();
        // peek leaves the started intent in place, so a later follow(CardSelectActivity.class) can
        // still take it.
        String orderNo = shadowOf(app).peekNextStartedActivity().getStringExtra("orderNo");
        assertNotNull(orderNo);
        return orderNo;
    }

    private void buy(String gcode, String scode) {
        // payType "2" pays the direct order at once, with one unit ordered from android.
        Backend.call("POST", "ecom/scEcomOrders/directOrder", token, "{\"gcode\":\"" + gcode + "\",\"scode\":\"" + scode
                + "\",\"payType\":\"2\",\"gorderCount\":\"1\",\"orderFrom\":\"android\"}");
    }

    private GreetBean addGreet(String type) {
        // Saves a greeting of the given greetType with fixed text and image, and returns the
        // reply's data parsed as a GreetBean.
        JsonObject reply = Backend.call("POST", "gift/greet/add", token, "{\"greetType\":\"" + type
                + "\",\"contentType\":\"3\",\"greetContent\":\"新年快乐\",\"greetImg\":\"/images/card/card1.jpg\",\"contentUrl\":\"/images/card/card1.jpg\"}");
        return new Gson().fromJson(reply.get("data"), GreetBean.class);
    }

    /** The launcher with a saved login: the SDKs start and HomeActivity opens. */
    private HomeActivity launch() {
        // follow takes the HomeActivity that LoginActivity starts once set up.
        Robolectric.buildActivity(LoginActivity.class).setup();
        return follow(HomeActivity.class);
    }

    /** One of the home tab's card entries. */
    private CardSelectActivity fromHome(int entry) {
        // Each call opens its own LoginActivity and HomeActivity before tapping the entry.
        HomeActivity home = launch();
        home.findViewById(entry).performClick();
        return follow(CardSelectActivity.class);
    }

    /**
     * Opens the card chooser directly with the given extras, without going through the home
     * screen.
     */
    private CardSelectActivity select(int type, int fromCart) {
        Intent intent = new Intent(app, CardSelectActivity.class).putExtra("type", type).putExtra("fromCart", fromCart);
        return Robolectric.buildActivity(CardSelectActivity.class, intent).setup().get();
    }

    private List<JsonObject> list(String pathAndQuery) {
        List<JsonObject> items = new ArrayList<>();
        // Reads the reply's data.list array; each element must be a JSON object.
        Backend.call("GET", pathAndQuery, token, null).getAsJsonObject("data").getAsJsonArray("list").forEach(e -> items.add(e.getAsJsonObject()));
        return items;
    }

    /** The newest of this user's greetings at the stand-in. */
    private JsonObject savedGreet() {
        // Greetings are saved asynchronously, so this waits until the list is non-empty and then
        // fetches it again.
        Backend.waitUntil("greeting saved", () -> !list("gift/greet/list").isEmpty());
        return list("gift/greet/list").get(0);
    }

    /**
     * Fetched from the profile form of the signed-in user; used to build the expected share title.
     */
    private String userName() {
        return Backend.call("GET", "frame/scFrameUserVip/form", token, null).getAsJsonObject("data").get("userName").getAsString();
    }

    /** The file the stand-in holds with these bytes. */
    private static JsonObject uploaded(byte[] bytes) throws Exception {
        // Each digest byte is formatted as two lowercase hex digits, so a byte of -1 gives "ff"
        // and the 16-byte MD5 becomes 32 characters.
        StringBuilder md5 = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
            md5.append(String.format("%02x", b));
        }
        // The lookup is made with no token, as this static helper has none.
        return Backend.call("GET", "common/fileSliceUpload/isUpload?md5=" + md5, null, null).getAsJsonObject("data");
    }

    private static byte[] randomBytes() {
        // 2048 random bytes make each take different, so each gives its own MD5 for uploaded.
        byte[] bytes = new byte[2048];
        new Random().nextBytes(bytes);
        return bytes;
    }

    private static String decodeQr(ImageView image) throws Exception {
        // The image view must hold a BitmapDrawable, otherwise this cast throws.
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        // Copies all w*h pixels row by row, with the stride equal to the width.
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // PURE_BARCODE tells the reader the image holds only the code, so it decodes without
        // searching for it in a larger picture.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))),
                Map.of(DecodeHintType.PURE_BARCODE, true)).getText();
    }
}
