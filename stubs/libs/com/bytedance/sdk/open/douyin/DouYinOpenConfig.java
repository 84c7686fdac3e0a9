// Stand-in for DouYinOpenConfig of the Douyin OpenSDK (com.bytedance.sdk.open), which no Maven
// registry serves.
package com.bytedance.sdk.open.douyin;

public class DouYinOpenConfig {

    public final String clientKey;

    public DouYinOpenConfig(String clientKey) {
        this.clientKey = clientKey;
    }
}
