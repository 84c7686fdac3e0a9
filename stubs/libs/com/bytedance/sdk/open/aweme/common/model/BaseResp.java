// Stand-in for BaseResp of the Douyin OpenSDK (com.bytedance.sdk.open), which no Maven registry
// serves.
package com.bytedance.sdk.open.aweme.common.model;

public abstract class BaseResp {

    /** 0 means success. */
    public int errorCode;
    public String errorMsg;

    public abstract int getType();

    public boolean isSuccess() {
        return errorCode == 0;
    }
}
