/*
 * Callbacks for a request: data with message, or fault message and code.
 */
package com.sc.givegiftapp.net.base;

public interface ResponseListener<T> {

    void onDataSuccess(T data, String message);

    void onDataFault(String msg, int code);

    void onNetFault(String msg, int code);
}
