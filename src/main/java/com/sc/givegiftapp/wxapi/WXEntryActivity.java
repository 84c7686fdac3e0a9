/*
 * Gives WeChat's open SDK an activity to deliver results to. Each incoming intent, whether on
 * create or when the running activity is reused, goes to the shared API, which calls onResp.
 * onResp finishes the activity whatever the response, so the activity stays open only while one
 * result is handled.
 */
package com.sc.givegiftapp.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sc.givegiftapp.base.AppContext;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * Receives WeChat's login and share responses. A granted login is sent to LoginActivity's
 * receiver as an in-app broadcast with the auth code in "data".
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppContext.api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest delivery.
        setIntent(intent);
        AppContext.api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Share responses and failed or cancelled logins send nothing, so the login receiver hears
        // only of granted logins.
        if (baseResp instanceof SendAuth.Resp && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            sendBroadcast(new Intent(AppContext.ACTION_WX_LOGIN)
                    .putExtra("data", ((SendAuth.Resp) baseResp).code)
                    .setPackage(getPackageName()));
        }
        finish();
    }
}
