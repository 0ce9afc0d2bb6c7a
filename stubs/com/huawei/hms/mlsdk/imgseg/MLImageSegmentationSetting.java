/*
 * Only the analyzer type is kept; the SDK's other options are absent.
 */
package com.huawei.hms.mlsdk.imgseg;

/** Stand-in for Huawei ML Kit's MLImageSegmentationSetting (HMS ML Kit is not served). */
public class MLImageSegmentationSetting {
    public static final int BODY_SEG = 0;
    public static final int IMAGE_SEG = 1;

    private final int analyzerType;

    MLImageSegmentationSetting(int analyzerType) {
        this.analyzerType = analyzerType;
    }

    public int getAnalyzerType() {
        return analyzerType;
    }

    public static class Factory {
        private int analyzerType = BODY_SEG;

        public Factory setAnalyzerType(int type) {
            this.analyzerType = type;
            return this;
        }

        public MLImageSegmentationSetting create() {
            return new MLImageSegmentationSetting(analyzerType);
        }
    }
}
