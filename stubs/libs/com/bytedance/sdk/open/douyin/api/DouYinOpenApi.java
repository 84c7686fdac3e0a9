// Stand-in for DouYinOpenApi of the Douyin OpenSDK (com.bytedance.sdk.open), which no Maven registry
// serves. Sign-in is a service of the Douyin client, so this plain stand-in has no client and no
// network: authorize() answers at once by opening the app's DouYinEntryActivity with the code of
// one made-up Douyin account (the same for the whole process, since the backend knows the account
// by it), and handleIntent() reads that answer back.
package com.bytedance.sdk.open.douyin.api;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;

import java.util.UUID;

public class DouYinOpenApi {

    private static final String EXTRA_TYPE = "douyin_open.type";
    private static final String EXTRA_CODE = "douyin_open.auth_code";
    private static final String EXTRA_STATE = "douyin_open.state";
    private static final String EXTRA_PERMISSIONS = "douyin_open.granted_permissions";

    private static final String ACCOUNT_CODE = UUID.randomUUID().toString().replace("-", "");

    private final Activity activity;

    public DouYinOpenApi(Activity activity) {
        this.activity = activity;
    }

    public boolean authorize(Authorization.Request request) {
        String pkg = activity.getPackageName();
        Intent intent = new Intent();
        intent.setClassName(pkg, pkg + ".douyinapi.DouYinEntryActivity");
        intent.putExtra(EXTRA_TYPE, Authorization.TYPE_AUTH);
        intent.putExtra(EXTRA_CODE, ACCOUNT_CODE);
        intent.putExtra(EXTRA_STATE, request.state);
        intent.putExtra(EXTRA_PERMISSIONS, request.scope);
        try {
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    public boolean handleIntent(Intent intent, IApiEventHandler handler) {
        if (intent == null || intent.getIntExtra(EXTRA_TYPE, 0) != Authorization.TYPE_AUTH) {
            handler.onErrorIntent(intent);
            return false;
        }
        Authorization.Response response = new Authorization.Response();
        response.errorCode = 0;
        response.authCode = intent.getStringExtra(EXTRA_CODE);
        response.state = intent.getStringExtra(EXTRA_STATE);
        response.grantedPermissions = intent.getStringExtra(EXTRA_PERMISSIONS);
        handler.onResp(response);
        return true;
    }
}
