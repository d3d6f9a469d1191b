/* Stand-in for Huawei HMS Scan Kit's HmsScanAnalyzerOptions (not served): carries the photo-mode flag to ScanUtil. */
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {
    public final boolean photoMode;

    private HmsScanAnalyzerOptions(boolean photoMode) {
        this.photoMode = photoMode;
    }

    public static class Creator {
        private boolean photoMode;

        /** true: the input is a still picture (the decoder tries harder), not a camera frame. */
        public Creator setPhotoMode(boolean photoMode) {
            this.photoMode = photoMode;
            return this;
        }

        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions(photoMode);
        }
    }
}
