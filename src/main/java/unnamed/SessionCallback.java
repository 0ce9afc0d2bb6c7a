/*
 * Reports a screenshot to Analytics under a screen name chosen by kind; any kind other than 1,
 * including 0, reports PhotoViewScreen.
 */
package unnamed;

import android.app.Activity;

/**
 * Screenshot callback (API 34 Activity.ScreenCaptureCallback) of the screens that show a finished
 * photo; kind picks the screen name reported: 1 SharePrintPhotoScreen, 2 PhotoViewScreen.
 */
public final class SessionCallback implements Activity.ScreenCaptureCallback {
    public final int kind;

    public SessionCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onScreenCaptured() {
        Analytics.logScreenshotDetected(kind == 1 ? "SharePrintPhotoScreen" : "PhotoViewScreen");
    }
}
