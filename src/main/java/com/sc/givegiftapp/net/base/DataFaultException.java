package com.sc.givegiftapp.net.base;

/**
 * Thrown for a reply whose isSuccess is false. Carries the server code and message.
 */
public class DataFaultException extends RuntimeException {
    private int code;

    public DataFaultException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
