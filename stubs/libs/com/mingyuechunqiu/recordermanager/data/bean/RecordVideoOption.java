// Stand-in for RecordVideoOption of RecorderManager (com.mingyuechunqiu.recordermanager, the app's
// locally modified copy), which no Maven registry serves. The type is the greeting type, used as
// the bustype when the recording is uploaded.
package com.mingyuechunqiu.recordermanager.data.bean;

public class RecordVideoOption {

    private int minDuration;
    /**
     * Never read in this stub, where the recorder writes a file of the minimum length; in the
     * library the maximum duration caps the recording instead.
     */
    private int maxDuration;
    private RecordVideoButtonOption recordVideoButtonOption;
    private int type;
    private String timingHint;
    private String errorToastMsg;

    public int getMinDuration() {
        return minDuration;
    }

    public int getType() {
        return type;
    }

    public static class Builder {

        private final RecordVideoOption option = new RecordVideoOption();

        public Builder setMinDuration(int minDuration) {
            option.minDuration = minDuration;
            return this;
        }

        public Builder setMaxDuration(int maxDuration) {
            option.maxDuration = maxDuration;
            return this;
        }

        public Builder setRecordVideoButtonOption(RecordVideoButtonOption buttonOption) {
            option.recordVideoButtonOption = buttonOption;
            return this;
        }

        public Builder setType(int type) {
            option.type = type;
            return this;
        }

        public Builder setTimingHint(String timingHint) {
            option.timingHint = timingHint;
            return this;
        }

        public Builder setErrorToastMsg(String errorToastMsg) {
            option.errorToastMsg = errorToastMsg;
            return this;
        }

        public RecordVideoOption build() {
            return option;
        }
    }
}
