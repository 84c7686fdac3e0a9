package com.sc.givegiftapp.util;

import com.google.gson.Gson;

/**
 * Shared Gson instance, used to log objects as JSON.
 */
public class GsonUtils {
    private static final GsonUtils instance = new GsonUtils();
    private final Gson gson = new Gson();

    public static GsonUtils getInstance() {
        return instance;
    }

    public String gsonToString(Object object) {
        return gson.toJson(object);
    }
}
