/*
 * WeChat opens this activity with the pay result; onCreate and onNewIntent both pass the intent to
 * the shared API, which dispatches to onResp. The listener is taken from WechatPayTools' static
 * field and cleared there, so each payment is reported at most once, and a response arriving with
 * no pending payment is dropped. The activity finishes either way.
 */
package com.sc.givegiftapp.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sc.givegiftapp.base.AppContext;
import com.sc.givegiftapp.pay.OnRequestListener;
import com.sc.givegiftapp.pay.weipay.WechatPayTools;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * Receives WeChat's pay result and hands it to the listener given to WechatPayTools.wechatPayApp:
 * errCode 0 is a success, anything else (cancelled, failed) an error.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppContext.api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        AppContext.api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Copied to a local before the field is cleared, so the callback can still run afterwards.
        OnRequestListener listener = WechatPayTools.listener;
        // Other response types, and pay results with no pending listener, only finish the
        // activity.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && listener != null) {
            WechatPayTools.listener = null;
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                // The success value is the error code as text, "0".
                listener.onSuccess(String.valueOf(baseResp.errCode));
            } else {
                // A user cancel gets its own message; every other error code shares one failure
                // message.
                listener.onError(baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "支付已取消" : "支付失败");
            }
        }
        finish();
    }
}
