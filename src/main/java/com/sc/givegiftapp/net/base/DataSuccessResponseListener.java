/*
 * Adds an empty onDataFault, so subclasses implement only onDataSuccess.
 */
package com.sc.givegiftapp.net.base;

public abstract class DataSuccessResponseListener<T> extends DataResponseListener<T> {
    @Override
    public void onDataFault(String msg, int code) {

    }
}
