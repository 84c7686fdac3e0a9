// Stand-in for RecorderManagerException of RecorderManager (com.mingyuechunqiu.recordermanager, the
// app's locally modified copy), which no Maven registry serves.
package com.mingyuechunqiu.recordermanager.data.exception;

public class RecorderManagerException extends Exception {

    private final int errorCode;

    public RecorderManagerException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
