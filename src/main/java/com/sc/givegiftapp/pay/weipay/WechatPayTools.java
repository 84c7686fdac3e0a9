package com.sc.givegiftapp.pay.weipay;

import android.content.Context;

import com.sc.givegiftapp.pay.OnRequestListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat app payment. WeChat reports the result to wxapi.WXPayEntryActivity, which hands it to the
 * listener kept here.
 */
public class WechatPayTools {
    /**
     * The listener of the payment in progress; WXPayEntryActivity reads and clears it.
     */
    public static OnRequestListener listener;

    /**
     * Sends the server-signed pay request to WeChat. If it cannot be sent (e.g. WeChat is not
     * installed) onError is called at once.
     */
    public static void wechatPayApp(Context context, String appid, String partnerid, String prepayid,
                                    String packageValue, String noncestr, String timestamp, String sign,
                                    OnRequestListener onRequestListener) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, appid);
        api.registerApp(appid);
        PayReq req = new PayReq();
        req.appId = appid;
        req.partnerId = partnerid;
        req.prepayId = prepayid;
        req.packageValue = packageValue;
        req.nonceStr = noncestr;
        req.timeStamp = timestamp;
        req.sign = sign;
        listener = onRequestListener;
        if (!api.sendReq(req)) {
            listener = null;
            onRequestListener.onError("微信支付启动失败，请确认已安装微信");
        }
    }
}
