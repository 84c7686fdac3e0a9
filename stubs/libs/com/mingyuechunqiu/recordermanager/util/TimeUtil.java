// Stand-in for TimeUtil of RecorderManager (com.mingyuechunqiu.recordermanager, the app's locally
// modified copy), which no Maven registry serves.
package com.mingyuechunqiu.recordermanager.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    /**
     * Formats the millis as a clock time "HH:mm:ss" in the device's zone, e.g. 5000 gives
     * "08:00:05" at UTC+8 (the app's callers then turn the first '8' into '0').
     */
    public static String getTime(long millis) {
        return new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date(millis));
    }
}
