// Stand-in for RecordVideoRequestOption of RecorderManager (com.mingyuechunqiu.recordermanager, the
// app's locally modified copy), which no Maven registry serves.
package com.mingyuechunqiu.recordermanager.data.bean;

public class RecordVideoRequestOption {

    /**
     * Kept but never read in this stub, unlike the library, where it bounds recording length.
     */
    private int maxDuration;
    private RecordVideoOption recordVideoOption;

    public RecordVideoOption getRecordVideoOption() {
        return recordVideoOption;
    }

    public static class Builder {

        private final RecordVideoRequestOption option = new RecordVideoRequestOption();

        public Builder setMaxDuration(int maxDuration) {
            option.maxDuration = maxDuration;
            return this;
        }

        public Builder setRecordVideoOption(RecordVideoOption recordVideoOption) {
            option.recordVideoOption = recordVideoOption;
            return this;
        }

        public RecordVideoRequestOption build() {
            return option;
        }
    }
}
