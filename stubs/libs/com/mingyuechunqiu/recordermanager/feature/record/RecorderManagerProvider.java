// Stand-in for RecorderManagerProvider of RecorderManager (com.mingyuechunqiu.recordermanager, the
// app's locally modified copy), which no Maven registry serves.
package com.mingyuechunqiu.recordermanager.feature.record;

public class RecorderManagerProvider {

    public static RecordVideoRequester getRecordVideoRequester() {
        return new RecordVideoRequester();
    }
}
