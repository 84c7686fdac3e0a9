/*
 * Keeps the preferences file in a static field that only getInstance sets. putData and getData
 * therefore need getInstance to have run first, and they use whichever name was passed to it last.
 * Types are tested in the order Integer, Boolean, Float, Long, with String as the fallback.
 */
package com.sc.givegiftapp.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static access to one SharedPreferences file, opened by getInstance at startup. The type of the
 * value (or of the default) picks the typed getter/putter, so a String written reads back as a
 * String.
 */
public class SharedPreferencesUtil {
    private static SharedPreferencesUtil instance;
    private static SharedPreferences sp;

    public static SharedPreferencesUtil getInstance(Context context, String name) {
        if (instance == null) {
            instance = new SharedPreferencesUtil();
        }
        // Reassigned on every call, even when the instance exists, so a later call with another
        // name switches the file for every caller.
        sp = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
        return instance;
    }

    public static void putData(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Unmatched types such as Double are stored through toString, so 1.5 reads back as the
            // String "1.5"; a null value removes the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates memory at once and writes to disk in the background, so a getData right
        // after sees the new value.
        editor.apply();
    }

    public static Object getData(String key, Object defValue) {
        if (defValue instanceof Integer) {
            // A key written with another type makes the typed getter throw ClassCastException, so
            // the default must match the stored type.
            return sp.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Float) {
            return sp.getFloat(key, (Float) defValue);
        } else if (defValue instanceof Long) {
            return sp.getLong(key, (Long) defValue);
        }
        return sp.getString(key, defValue == null ? null : defValue.toString());
    }
}
