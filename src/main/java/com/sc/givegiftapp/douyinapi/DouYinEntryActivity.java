/*
 * Receives the result that the Douyin open SDK delivers to this activity. onCreate creates the API
 * and passes the launching intent to handleIntent, which calls back onResp, onErrorIntent or onReq
 * on this handler. A successful authorization sends the auth code to LoginActivity as the "code"
 * extra. Success, failure and a bad intent each finish the activity, while other response types
 * and requests leave it open.
 */
package com.sc.givegiftapp.douyinapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.sc.givegiftapp.activity.LoginActivity;

public class DouYinEntryActivity extends Activity implements IApiEventHandler {

    DouYinOpenApi douYinOpenApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        douYinOpenApi = DouYinOpenApiFactory.create(this);
        douYinOpenApi.handleIntent(this.getIntent(), this);
    }

    /***
     * 回调
     */
    @Override
    public void onResp(BaseResp resp) {
        // 2: 授权返回
        if(resp.getType() == 2) {
            //授权返回
            Authorization.Response response = (Authorization.Response)resp;
            // The cast is made before the success check, so both branches can read the response
            // fields.
            if(resp.isSuccess()) {
                String authCode = response.authCode;
                Log.i("TAG", "auth code received--------");
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("code",authCode);
                startActivity(intent);
                // Finishing removes this entry activity, so going back from LoginActivity does not
                // return to it.
                finish();

            } else {
                Toast.makeText(this, "授权失败" + response.grantedPermissions, Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }

    @Override
    public void onErrorIntent(Intent intent) {
        Toast.makeText(this, "intent出错啦", Toast.LENGTH_LONG).show();
        finish();
    }

    /**
     * Incoming requests are ignored.
     */
    @Override
    public void onReq(BaseReq req) {

    }
}
