// Stand-in for RecordVideoButtonOption of RecorderManager (com.mingyuechunqiu.recordermanager, the
// app's locally modified copy), which no Maven registry serves.
package com.mingyuechunqiu.recordermanager.data.bean;

public class RecordVideoButtonOption {

    private int idleCircleColor;
    private int pressedRingColor;

    public static class Builder {

        private final RecordVideoButtonOption option = new RecordVideoButtonOption();

        public Builder setIdleCircleColor(int color) {
            option.idleCircleColor = color;
            return this;
        }

        public Builder setPressedRingColor(int color) {
            option.pressedRingColor = color;
            return this;
        }

        public RecordVideoButtonOption build() {
            return option;
        }
    }
}
