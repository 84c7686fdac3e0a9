// Stand-in for WbConnectErrorMessage of the Weibo SDK 4.x (com.sina.weibo.sdk), which no Maven
// registry serves.
package com.sina.weibo.sdk.auth;

public class WbConnectErrorMessage {

    private final String errorMessage;

    public WbConnectErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
