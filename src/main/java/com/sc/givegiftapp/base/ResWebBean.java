/*
 * Response holder carrying a single message string, tMsg.
 */
package com.sc.givegiftapp.base;

public class ResWebBean{

    private String tMsg;

    public String gettMsg() {
        return tMsg;
    }

    public void settMsg(String tMsg) {
        this.tMsg = tMsg;
    }
}
