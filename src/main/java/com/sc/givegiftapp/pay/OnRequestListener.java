package com.sc.givegiftapp.pay;

/**
 * Result of a payment, reported on the main thread.
 */
public interface OnRequestListener {
    void onSuccess(String response);

    void onError(String response);
}
