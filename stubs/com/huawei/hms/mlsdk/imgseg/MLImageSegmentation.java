package com.huawei.hms.mlsdk.imgseg;

import android.graphics.Bitmap;

/**
 * Stand-in for Huawei ML Kit's MLImageSegmentation (HMS ML Kit is not served). Only the
 * foreground (the subject on a transparent background) is produced; an all-transparent foreground
 * means no subject was found.
 */
public class MLImageSegmentation {
    public Bitmap foreground;

    public MLImageSegmentation(Bitmap foreground) {
        this.foreground = foreground;
    }

    public Bitmap getForeground() {
        return foreground;
    }
}
