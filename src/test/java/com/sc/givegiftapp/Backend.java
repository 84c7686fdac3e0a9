package com.sc.givegiftapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sc.givegiftapp.base.AppContext;
import com.sc.givegiftapp.net.common.BaseUrlConfig;
import com.sc.givegiftapp.net.manager.RetrofitManager;
import com.sc.givegiftapp.net.view.RxLoadDialog;
import com.sc.givegiftapp.util.SharedPreferencesUtil;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import giftserver.GiftServer;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Test support: the backend stand-in, started once per test JVM with BaseUrlConfig pointed at it
 * before the first request, and a wait that lets RxJava replies land on the main looper.
 */
public final class Backend {
    private static GiftServer server;
    /** The app's own Retrofit, once a test has made requests fail. */
    private static Retrofit retrofit;
    private static final AtomicInteger phones = new AtomicInteger(10000000);

    private Backend() {
    }

    public static synchronized GiftServer start() {
        if (server == null) {
            server = GiftServer.start(0);
            BaseUrlConfig.BASE_URL_API = "http://127.0.0.1:" + server.getPort() + "/api/";
            BaseUrlConfig.BASE_URL_IMG = "http://127.0.0.1:" + server.getPort();
        }
        failing(null);
        return server;
    }

    /**
     * From now on the app's requests to the path fail as with no network (null: none fail). Each
     * request builds its service from RetrofitManager's Retrofit, which this swaps.
     */
    public static void failing(String path) {
        if (path == null) {
            if (retrofit != null) {
                ReflectionHelpers.setField(RetrofitManager.getInstance(), "mRetrofit", retrofit);
            }
            return;
        }
        if (retrofit == null) {
            retrofit = ReflectionHelpers.getField(RetrofitManager.getInstance(), "mRetrofit");
        }
        OkHttpClient client = ((OkHttpClient) retrofit.callFactory()).newBuilder().addInterceptor(chain -> {
            if (chain.request().url().encodedPath().endsWith(path)) {
                throw new IOException("网络连接失败");
            }
            return chain.proceed(chain.request());
        }).build();
        ReflectionHelpers.setField(RetrofitManager.getInstance(), "mRetrofit", retrofit.newBuilder().client(client).build());
    }

    /** Leaves the screen and comes back to it (pause, resume), waiting for the one request that reloads it. */
    public static void comeBack(ActivityController<?> screen) {
        int before = requests();
        screen.pause().resume();
        waitForReplies(before + 1);
    }

    /** Binds the list's last row again, as scrolling back to its end does (which asks for the next page). */
    public static void rebindLast(RecyclerView list) {
        int last = list.getAdapter().getItemCount() - 1;
        list.getAdapter().notifyItemChanged(last);
        row(list, last);
    }

    /**
     * Calls the stand-in directly (to set up state a test does not go through screens for): GET
     * with a query string, or POST with a JSON body. Returns the reply's envelope.
     */
    public static JsonObject call(String method, String pathAndQuery, String token, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(BaseUrlConfig.BASE_URL_API + pathAndQuery).openConnection();
            c.setRequestMethod(method);
            if (token != null) {
                c.setRequestProperty("Authorization", token);
            }
            if (json != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getInputStream()) {
                return new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Registers a fresh account at the stand-in (password 123456) and returns its phone. */
    public static String newUser() {
        String phone = "137" + phones.incrementAndGet();
        call("GET", "user/verifyCode?phoneNumber=" + phone, null, null);
        call("POST", "user/register", null, "{\"phoneNumber\":\"" + phone + "\",\"verifyCode\":\""
                + start().lastCode(phone) + "\",\"password\":\"123456\"}");
        return phone;
    }

    /** Logs in at the stand-in and stores the session as the app does after consent and login. */
    public static String signIn(String phone) {
        JsonElement data = call("POST", "user/login", null,
                "{\"phoneNumber\":\"" + phone + "\",\"password\":\"123456\"}").get("data");
        String token = data.getAsJsonObject().get("token").getAsString();
        SharedPreferencesUtil.putData("auth2", "1");
        SharedPreferencesUtil.putData("token", token);
        return token;
    }

    /** Runs the main looper until the condition holds (replies come from worker threads). */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** A phone number no account uses yet (for register and bind screens). */
    public static String freshPhone() {
        return "137" + phones.incrementAndGet();
    }

    /** Requests the app has sent so far in this test: each shows a load dialog while it runs. */
    public static int requests() {
        return (int) ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof RxLoadDialog).count();
    }

    /** Waits until the app has sent that many requests in all and every reply has been handled. */
    public static void waitForReplies(int requests) {
        waitUntil(requests + " replies", () -> requests() >= requests
                && ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof RxLoadDialog && d.isShowing()));
    }

    /**
     * Puts the WeChat API in AppContext as initSdk makes it, recording each request sent through
     * it. No WeChat app is installed, so the SDK sends nothing on.
     */
    public static List<BaseReq> recordWeChat() {
        IWXAPI real = WXAPIFactory.createWXAPI(RuntimeEnvironment.getApplication(), AppContext.WX_APPID, true);
        real.registerApp(AppContext.WX_APPID);
        List<BaseReq> sent = new ArrayList<>();
        AppContext.api = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("sendReq")) {
                        sent.add((BaseReq) args[0]);
                    }
                    return method.invoke(real, args);
                });
        return sent;
    }

    /** Waits for the screen the app starts next, checks its class and returns its intent. */
    public static Intent next(Class<? extends Activity> screen) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        waitUntil(screen.getSimpleName(), () -> app.peekNextStartedActivity() != null);
        Intent intent = app.getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Builds the screen the app starts next (see next). */
    public static <T extends Activity> T follow(Class<T> screen) {
        return Robolectric.buildActivity(screen, next(screen)).setup().get();
    }

    /** Lays the list out on a tall screen, scrolled to the item (for a horizontal list), and returns it. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
