/*
 * Robolectric tests drive the sent-cards list and the video, audio and text card screens against
 * Backend, then read each greeting's view logs back through the greet list call. setUp signs in a
 * new user and fixes the default time zone, which tearDown restores. It also gives every shadow
 * media source a 3000 ms length and records each created shadow player in creation order, so
 * players.get(0) is the first player a screen built. Each test adds greetings with addGreet, opens
 * the list through sentCards, clicks a row, takes the started activity with follow and checks what
 * the server logged.
 */
package com.sc.givegiftapp;

import static com.sc.givegiftapp.Backend.follow;
import static com.sc.givegiftapp.Backend.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sc.givegiftapp.activity.CardStatusListActivity;
import com.sc.givegiftapp.activity.PlayAudioActivity;
import com.sc.givegiftapp.activity.PlayCardActivity;
import com.sc.givegiftapp.activity.PlayVideoActivity;
import com.sc.givegiftapp.net.common.BaseUrlConfig;
import com.sc.givegiftapp.net.view.RxLoadDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
    /**
     * Token of the user signed in by setUp; addGreet and logs both send it, so they only work
     * after setUp.
     */
    private String token;
    /**
     * Default zone from before setUp; the default is JVM-wide, so tearDown puts it back to keep it
     * from leaking into later tests.
     */
    private TimeZone zone;
    /**
     * Filled by the create listener in creation order; tests read index 0 for the one player their
     * screen makes.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() {
        Backend.start();
        token = Backend.signIn(Backend.newUser());
        zone = TimeZone.getDefault();
        // Fixes the default zone so any date or time text the app formats does not depend on the
        // host machine's zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        // Media is a device: the shadow player plays any source for 3 seconds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // Captures each shadow as it is created, so tests can check the player a screen built
        // without reaching into its fields.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void sentCardsShowViewedStateAndTheCardOpensWithAViewLog() {
        // Content type "3" is a text card; the other two carry a media URL, and the test names use
        // "1" for video and "2" for audio.
        addGreet("1", "/files/v.mp4");
        String audio = addGreet("2", "/files/a.m4a");
        String card = addGreet("3", "/images/card/card1.jpg");
        // A second account logs a view of the audio greeting only, so exactly one row should show
        // a viewer.
        String friend = Backend.call("POST", "user/login", null, "{\"phoneNumber\":\"13900000000\",\"password\":\"123456\"}")
                .getAsJsonObject("data").get("token").getAsString();
        Backend.call("POST", "gift/greetLog/log?opetType=2&seconds=0&greetCode=" + audio, friend, null);
        String friendName = Backend.call("GET", "frame/scFrameUserVip/form", friend, null).getAsJsonObject("data").get("userName").getAsString();

        RecyclerView list = sentCards().findViewById(R.id.recyclerView);
        // Rows come newest first: row 0 is the text card added last and is unviewed with a fixed
        // name, and row 1 is the audio greeting, showing the viewed status and the friend's name.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("未查看", text(list, 0, R.id.tv_status));
        assertEquals("鲤鱼用户", text(list, 0, R.id.tv_name));
        assertEquals("已查看", text(list, 1, R.id.tv_status));
        assertEquals(friendName, text(list, 1, R.id.tv_name));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        PlayCardActivity play = follow(PlayCardActivity.class);
        assertEquals("祝你快乐", ((TextView) play.findViewById(R.id.tv_content)).getText().toString());
        // Opening a text card posts one view log with seconds "0"; the request completes later, so
        // the count is awaited.
        Backend.waitUntil("view log", () -> logs(card).size() == 1);
        assertEquals("0", logs(card).get(0).getAsJsonObject().get("seconds").getAsString());
    }

    @Test
    public void audioCardPlaysCountingDownAndLogsTheSecondsHeard() {
        String audio = addGreet("2", "/files/a.m4a");
        RecyclerView list = sentCards().findViewById(R.id.recyclerView);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        PlayAudioActivity play = follow(PlayAudioActivity.class);
        play.findViewById(R.id.img_play).performClick();
        // Runs the work the click posted to the main looper, so the player has started before its
        // state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(players.get(0).isReallyPlaying());
        // The source URL is BASE_URL_IMG plus the contentUrl path addGreet stored.
        assertEquals(BaseUrlConfig.BASE_URL_IMG + "/files/a.m4a", players.get(0).getSourceUri().toString());
        // The 3000 ms length from the media info provider shows as 00:00:03 before any time
        // passes.
        assertEquals("00:00:03", ((TextView) play.findViewById(R.id.tv_time)).getText().toString());

        // Request count before completion; the log sent when playback ends is awaited as reply
        // number before + 1.
        int before = Backend.requests();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // played to the end, the player is let go
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
        Backend.waitForReplies(before + 1);
        // 3000 ms heard is logged as "3".
        assertEquals("3", logs(audio).get(0).getAsJsonObject().get("seconds").getAsString());
        play.findViewById(R.id.ll_back).performClick();
        assertTrue(play.isFinishing());
        // Leaving after completion adds no second log.
        assertEquals(1, logs(audio).size());
    }

    @Test
    public void videoCardPlaysOnTheMusicStreamAndLeavingLogsTheSecondsSeen() {
        String video = addGreet("1", "/files/v.mp4");
        RecyclerView list = sentCards().findViewById(R.id.recyclerView);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        PlayVideoActivity play = follow(PlayVideoActivity.class);
        play.findViewById(R.id.img_play).performClick();
        // The hidden img_top is taken as the sign that playback has begun.
        Backend.waitUntil("video playing", () -> play.findViewById(R.id.img_top).getVisibility() == View.GONE);
        assertTrue(players.get(0).isReallyPlaying());
        assertEquals(AudioManager.STREAM_MUSIC, players.get(0).getTheAudioStreamType());

        // 1500 ms of playback is later logged as "2", so half a second counts as a whole one
        // rather than being dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        play.findViewById(R.id.ll_back).performClick();
        // The screen finishes only after its log request, so the test waits for isFinishing
        // instead of asserting right after the click.
        Backend.waitUntil("leave after the log", play::isFinishing);
        assertEquals("2", logs(video).get(0).getAsJsonObject().get("seconds").getAsString());
    }

    @Test
    public void sentCardsReloadFromTheFirstPageOnReturn() {
        // 21 greetings is one more than the 20-row first page, so row 21 only comes with a second
        // page load.
        for (int i = 0; i < 21; i++) {
            addGreet("3", "/images/card/card1.jpg");
        }
        ActivityController<CardStatusListActivity> controller = Robolectric.buildActivity(CardStatusListActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.recyclerView);
        Backend.waitUntil("first page", () -> list.getAdapter().getItemCount() == 20);
        // Reaching row 19, the last of the first page, is what loads the second page.
        row(list, 19);
        Backend.waitUntil("second page", () -> list.getAdapter().getItemCount() == 21);
        Backend.comeBack(controller);
        // After the return the list holds 20 rows again, so it reloaded from page one rather than
        // keeping all 21.
        assertEquals(20, list.getAdapter().getItemCount());
    }

    @Test
    public void videoThatCannotLoadIsReported() {
        addGreet("1", "/files/missing.mp4");
        // The shadow player throws this IOException when given exactly this source, which is how
        // the missing file fails to load.
        ShadowMediaPlayer.addException(DataSource.toDataSource(BaseUrlConfig.BASE_URL_IMG + "/files/missing.mp4"), new IOException("404"));
        RecyclerView list = sentCards().findViewById(R.id.recyclerView);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        PlayVideoActivity play = follow(PlayVideoActivity.class);
        play.findViewById(R.id.img_play).performClick();
        Backend.waitUntil("failure shown", () -> "视频加载失败".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure no loading dialog is left showing.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof RxLoadDialog && d.isShowing()));
    }

    // ---- helpers ----

    /** A greeting of this content type, its content at the stand-in's address. */
    private String addGreet(String contentType, String path) {
        // A text card keeps its words in greetContent; a media greeting keeps its full URL there,
        // while contentUrl always holds the bare path.
        String content = "3".equals(contentType) ? "祝你快乐" : BaseUrlConfig.BASE_URL_IMG + path;
        // The JSON is built by string joining, so content and path must not hold quotes or
        // backslashes.
        JsonObject reply = Backend.call("POST", "gift/greet/add", token, "{\"greetType\":\"3\",\"contentType\":\"" + contentType
                + "\",\"greetContent\":\"" + content + "\",\"contentUrl\":\"" + path + "\"}");
        return reply.getAsJsonObject("data").get("greetCode").getAsString();
    }

    /** The sent-cards screen (opened from the center tab's menu) with its list loaded and laid out. */
    private CardStatusListActivity sentCards() {
        CardStatusListActivity screen = Robolectric.buildActivity(CardStatusListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        Backend.waitUntil("sent cards", () -> list.getAdapter().getItemCount() > 0);
        return screen;
    }

    private static String text(RecyclerView list, int position, int id) {
        // Reads the text of one view inside the row at this position.
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** The views logged at the stand-in for one of this user's greetings. */
    private JsonArray logs(String greetCode) {
        // Scans this user's whole greet list for the code; an unknown code ends in an
        // AssertionError so the test fails with its code named.
        for (var e : Backend.call("GET", "gift/greet/list", token, null).getAsJsonObject("data").getAsJsonArray("list")) {
            if (greetCode.equals(e.getAsJsonObject().get("greetCode").getAsString())) {
                return e.getAsJsonObject().getAsJsonArray("logs");
            }
        }
        throw new AssertionError("no greeting " + greetCode);
    }
}
