package com.sc.givegiftapp.util;

import android.content.Context;

/**
 * Status bar size.
 */
public class ScreenUtil {

    /**
     * The status bar height in px, or 0 when the system does not say.
     */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
