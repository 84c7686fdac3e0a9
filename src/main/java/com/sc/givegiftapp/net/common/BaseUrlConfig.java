/*
 * Holds two server base addresses as public, non-final static strings; RetrofitManager reads the
 * API one.
 */
package com.sc.givegiftapp.net.common;

public class BaseUrlConfig {

    public static String BASE_URL_API = "https://server.example/api/";
    public static String BASE_URL_IMG = "https://server.example";
}
