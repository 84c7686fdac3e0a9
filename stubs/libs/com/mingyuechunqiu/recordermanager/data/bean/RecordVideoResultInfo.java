// Stand-in for RecordVideoResultInfo of RecorderManager (com.mingyuechunqiu.recordermanager, the
// app's locally modified copy), which no Maven registry serves.
package com.mingyuechunqiu.recordermanager.data.bean;

public class RecordVideoResultInfo {

    private final int duration;
    private final String filePath;

    public RecordVideoResultInfo(int duration, String filePath) {
        this.duration = duration;
        this.filePath = filePath;
    }

    /**
     * Length of the recording in milliseconds.
     */
    public int getDuration() {
        return duration;
    }

    /**
     * In this modified copy, the uploaded video as "<url>-<fileUploadId>".
     */
    public String getFilePath() {
        return filePath;
    }
}
