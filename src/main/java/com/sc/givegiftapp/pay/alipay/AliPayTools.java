package com.sc.givegiftapp.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.sc.givegiftapp.pay.OnRequestListener;

import java.util.Map;

/**
 * Alipay app payment.
 */
public class AliPayTools {

    /**
     * Pays the server-signed order string with the Alipay SDK. payV2 blocks, so it runs on a worker
     * thread; the result is reported on the main thread. Only resultStatus "9000" is a success;
     * anything else (e.g. "6001" cancelled) goes to onError with the SDK's memo.
     */
    public static void aliPayV2(final Activity activity, final String orderInfo, final OnRequestListener listener) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                final String status = result == null ? null : result.get("resultStatus");
                final String memo = result == null ? null : result.get("memo");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if ("9000".equals(status)) {
                            listener.onSuccess(status);
                        } else {
                            listener.onError(TextUtils.isEmpty(memo) ? "支付失败(" + status + ")" : memo);
                        }
                    }
                });
            }
        }).start();
    }
}
