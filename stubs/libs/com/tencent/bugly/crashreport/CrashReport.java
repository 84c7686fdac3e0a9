// Stand-in for CrashReport of Tencent Bugly (com.tencent.bugly.crashreport). Crash reporting is a
// remote service that must not be reached from here: crashes are only written to the log.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        final Thread.UncaughtExceptionHandler next = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            Log.e("CrashReport", "crash in " + thread.getName() + " (" + appId + ")", e);
            if (next != null) {
                next.uncaughtException(thread, e);
            }
        });
    }
}
