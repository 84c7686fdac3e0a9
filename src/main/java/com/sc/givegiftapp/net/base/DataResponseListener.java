/*
 * Base listener that ignores network faults, leaving other callbacks abstract.
 */
package com.sc.givegiftapp.net.base;

public abstract class DataResponseListener<T> implements ResponseListener<T> {
    @Override
    public void onNetFault(String msg, int code) {

    }
}
