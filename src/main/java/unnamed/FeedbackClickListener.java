package unnamed;

import static android.os.Build.VERSION.SDK_INT;

import android.os.Build;
import android.os.SystemClock;
import android.view.View;

import app.jt.passportphotomaker.activities.FeedbackActivity;

import com.karumi.dexter.Dexter;

/**
 * clickType 0 handles the camera button and any other value the gallery button. host.extra must be
 * a FeedbackActivity or the cast throws.
 */
public final class FeedbackClickListener implements View.OnClickListener {
    public final int clickType;
    public final MultiTypeListAdapter host;

    public FeedbackClickListener(MultiTypeListAdapter dialogDelegateBuilder, int i) {
        clickType = i;
        host = dialogDelegateBuilder;
    }

    @Override
    public final void onClick(View view) {
        switch (clickType) {
            case 0:
                FeedbackActivity feedbackActivity = (FeedbackActivity) host.extra;
                Analytics.logNavigation("feedback_camera_button", "feedback_camera", "FeedbackScreen", "button_click");
                long currentTime = SystemClock.elapsedRealtime();

                // Clicks within 1000 ms of the last accepted one are ignored. elapsedRealtime is
                // monotonic, so wall-clock changes can't block or admit a click. Only accepted
                // clicks move lastClickTime.
                if(currentTime - feedbackActivity.lastClickTime >= 1000){
                    feedbackActivity.lastClickTime = SystemClock.elapsedRealtime();

                    // All three branches ask only for CAMERA. They differ in the listener code (5
                    // from TIRAMISU, 0 up to Q, 1 in between) and in the error handler.
                    if (SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                        // onSameThread makes Dexter deliver its callbacks on the thread that
                        // called check.
                        Dexter.withContext(feedbackActivity)
                                .withPermissions(android.Manifest.permission.CAMERA
                                )
                                .withListener(new FeedbackPermissionListener(feedbackActivity, 5)).withErrorListener(new PermissionErrorHandler(feedbackActivity, 11)).onSameThread()
                                .check();
                    }else if (SDK_INT <= Build.VERSION_CODES.Q){
                        Dexter.withContext(feedbackActivity)
                                .withPermissions(android.Manifest.permission.CAMERA
                                )
                                .withListener(new FeedbackPermissionListener(feedbackActivity, 0)).withErrorListener(new DexterErrorHandler(feedbackActivity, 11)).onSameThread()
                                .check();
                    }
                    else {
                        Dexter.withContext(feedbackActivity)
                                .withPermissions(android.Manifest.permission.CAMERA
                                )
                                .withListener(new FeedbackPermissionListener(feedbackActivity, 1)).withErrorListener(new EventBuilder(feedbackActivity, 10)).onSameThread()
                                .check();
                    }
                }
                break;
            // The gallery path has no click debounce.
            default:
                FeedbackActivity feedbackActivity1 = (FeedbackActivity) host.extra;
                Analytics.logNavigation("feedback_gallery_button", "feedback_gallery", "FeedbackScreen", "button_click");

                // From UPSIDE_DOWN_CAKE, images are picked with no permission request. TIRAMISU
                // asks for READ_MEDIA_IMAGES, Q and below for read and write external storage, and
                // the versions in between for read only.
                if (SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE){
                    feedbackActivity1.pickImages();
                }  else if (SDK_INT == Build.VERSION_CODES.TIRAMISU){
                    Dexter.withContext(feedbackActivity1)
                            .withPermissions(android.Manifest.permission.READ_MEDIA_IMAGES
                            )
                            .withListener(new FeedbackPermissionListener(feedbackActivity1, 2)).withErrorListener(new TypedDelegateAdapter(feedbackActivity1, 10)).onSameThread()
                            .check();
                }else if (SDK_INT <= Build.VERSION_CODES.Q){
                    Dexter.withContext(feedbackActivity1)
                            .withPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                            .withListener(new FeedbackPermissionListener(feedbackActivity1,3)).withErrorListener(new ListenerDelegate(feedbackActivity1, 10)).onSameThread()
                            .check();
                }else{
                    Dexter.withContext(feedbackActivity1)
                            .withPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE
                            )
                            .withListener(new FeedbackPermissionListener(feedbackActivity1, 4)).withErrorListener(new BillingReadyCallback(feedbackActivity1, 10)).onSameThread()
                            .check();
                }

        }
    }
}
