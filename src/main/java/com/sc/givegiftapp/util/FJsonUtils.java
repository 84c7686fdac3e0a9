/*
 * Wraps one shared Gson instance that converts objects to JSON and back, including typed lists.
 */
package com.sc.givegiftapp.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Static Gson helpers. A null JSON string gives null.
 */
public class FJsonUtils {
    private static final Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public static <T> List<T> fromJsonList(String json, Class<T> clazz) {
        if (json == null) {
            return null;
        }
        // getParameterized builds List<clazz> at runtime, so elements come back as clazz instead
        // of Gson's default maps.
        return gson.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }
}
