// Stand-in for Authorization of the Douyin OpenSDK (com.bytedance.sdk.open), which no Maven
// registry serves.
package com.bytedance.sdk.open.aweme.authorize.model;

import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

public class Authorization {

    /** The type of an authorisation response. */
    public static final int TYPE_AUTH = 2;

    public static class Request extends BaseReq {
        public String scope;
        public String state;
    }

    public static class Response extends BaseResp {
        public String authCode;
        public String state;
        public String grantedPermissions;

        @Override
        public int getType() {
            return TYPE_AUTH;
        }
    }
}
