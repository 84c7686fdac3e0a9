package com.sc.givegiftapp;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sc.givegiftapp.net.common.BaseUrlConfig;

import java.util.function.BooleanSupplier;

import giftserver.GiftServer;

/**
 * Test support: the backend stand-in, started once per test JVM with BaseUrlConfig pointed at it
 * before the first request, and a wait that lets RxJava replies land on the main looper.
 */
public final class Backend {
    private static GiftServer server;

    private Backend() {
    }

    public static synchronized GiftServer start() {
        if (server == null) {
            server = GiftServer.start(0);
            BaseUrlConfig.BASE_URL_API = "http://127.0.0.1:" + server.getPort() + "/api/";
            BaseUrlConfig.BASE_URL_IMG = "http://127.0.0.1:" + server.getPort();
        }
        return server;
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
}
