// Stand-in for BaseReq of the Douyin OpenSDK (com.bytedance.sdk.open), which no Maven registry
// serves. The app uses it as a type only.
package com.bytedance.sdk.open.aweme.common.model;

public abstract class BaseReq {
}
