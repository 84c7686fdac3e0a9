package com.sc.givegiftapp.net.base;

/**
 * Envelope of every server reply. code 200 means success; msg and data come with it.
 */
public class BaseResponse<T> {
    int code;
    String msg;
    T data;

    public boolean isSuccess() {
        return code == 200;
    }

    public int getCode() {
        return code;
    }
}
