// Stand-in for SsoHandler of the Weibo SDK 4.x (com.sina.weibo.sdk), which no Maven registry serves.
// Sign-in is a service of the Weibo client, so this plain stand-in has no client and no network:
// authorising hands the listener a fresh made-up token and the uid of one made-up Weibo account
// (the same for the whole process, as Weibo gives one account one uid) at once.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;

import java.util.Random;
import java.util.UUID;

public class SsoHandler {

    private static final String ACCOUNT_UID = String.valueOf(1000000000L + new Random().nextInt(Integer.MAX_VALUE));

    public SsoHandler(Activity activity) {
    }

    /**
     * Delivers the token to listener.onSuccess on the main thread.
     */
    public void authorizeClientSso(final WbAuthListener listener) {
        String token = "2.00" + UUID.randomUUID().toString().replace("-", "");
        final Oauth2AccessToken accessToken = new Oauth2AccessToken(token, ACCOUNT_UID, 30L * 24 * 3600);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(accessToken);
            }
        });
    }

    /**
     * authorizeClientSso starts no activity, so there is never a result to handle.
     */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
