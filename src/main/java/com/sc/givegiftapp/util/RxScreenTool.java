/*
 * Reads the context's display metrics and converts dp to whole pixels.
 */
package com.sc.givegiftapp.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen metrics for sizing dialogs.
 */
public class RxScreenTool {

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before truncating rounds to the nearest px: 3dp at density 1.5 gives 4.5 +
        // 0.5, so 5px.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
