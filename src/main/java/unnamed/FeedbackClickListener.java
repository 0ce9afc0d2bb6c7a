/*
 * Handles clicks for the feedback flow in three modes, picked by which constructor ran. In the
 * home mode the click opens FeedbackActivity. In the screen mode onScreenClick toggles categories,
 * goes back, opens the gallery path or submits the feedback. In the host mode the FeedbackActivity
 * is read from the adapter's extra field, and camera or gallery permission checks are started
 * through Dexter with a listener code that depends on the SDK level. onClick tests home first,
 * then activity, and only then clickType.
 */
package unnamed;

import static android.os.Build.VERSION.SDK_INT;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.jt.passportphotomaker.MyApplication;
import app.jt.passportphotomaker.activities.FeedbackActivity;

import java.util.ArrayList;

import com.karumi.dexter.Dexter;

public final class FeedbackClickListener implements View.OnClickListener {
    /**
     * The meaning depends on the mode: 0 to 7 on the feedback screen, and in host mode 0 for
     * camera with any other value for gallery.
     */
    public final int clickType;
    /**
     * In host mode its extra field must hold the FeedbackActivity; in screen mode it is the
     * activity's imageAdapter.
     */
    public final MultiTypeListAdapter host;
    public final FeedbackActivity activity;

    /**
     * Host mode: home and activity stay null, so onClick falls through to the clickType switch.
     */
    public FeedbackClickListener(MultiTypeListAdapter dialogDelegateBuilder, int i) {
        clickType = i;
        host = dialogDelegateBuilder;
        activity = null;
    }

    /** The older home screen's feedback button (HomeActivity), which opens the feedback screen. */
    public app.jt.passportphotomaker.activities.HomeActivity home;

    /**
     * Home mode: home is non-null, so onClick opens the feedback screen and ignores clickType.
     */
    public FeedbackClickListener(app.jt.passportphotomaker.activities.HomeActivity home) {
        clickType = 0;
        host = null;
        activity = null;
        this.home = home;
    }

    /**
     * The feedback screen's own views: 0 the sharpness category, 1 back, 2 to 5 the other four
     * categories, 6 add image (the gallery path of the image row) and 7 submit.
     */
    public FeedbackClickListener(FeedbackActivity activity, int i) {
        clickType = i;
        // The activity's image adapter is kept so case 6 can build a host-mode listener from it.
        host = activity.imageAdapter;
        this.activity = activity;
    }

    /**
     * Submit sends the categories, message, device details and attached images through the
     * user's chosen app; isSending blocks a second send while the first is being handed over.
     */
    public final void onScreenClick(View view) {
        // Each category case passes that row's label text and option view to toggleCategory, so
        // the label string is what ends up in selectedCategories.
        switch (clickType) {
            case 0:
                activity.toggleCategory(activity.binding.sharpnessCategoryText.getText().toString(), activity.binding.sharpnessCategory);
                break;
            case 1:
                Analytics.logNavigation("back_pressed", "back", "FeedbackScreen", "button_click");
                activity.finish();
                break;
            case 2:
                activity.toggleCategory(activity.binding.categoryText4.getText().toString(), activity.binding.categoryOption4);
                break;
            case 3:
                activity.toggleCategory(activity.binding.categoryText2.getText().toString(), activity.binding.categoryOption2);
                break;
            case 4:
                activity.toggleCategory(activity.binding.categoryText3.getText().toString(), activity.binding.categoryOption3);
                break;
            case 5:
                activity.toggleCategory(activity.binding.categoryText1.getText().toString(), activity.binding.categoryOption1);
                break;
            case 6:
                // A fresh host-mode listener with type 1 has null home and activity, so its
                // onClick reaches the default gallery branch below.
                new FeedbackClickListener(host, 1).onClick(view);
                break;
            default:
                // The default branch covers 7 and any other value. The isSending guard drops a
                // repeated submit while the first one is still running.
                if (activity.isSending) {
                    return;
                }
                activity.isSending = true;
                Analytics.logNavigation("feedback_submit_button", "submit", "FeedbackScreen", "button_click");
                // The selected labels are joined with ", ", so ["Blurry", "Crop"] gives the
                // subject "Feedback: Blurry, Crop". With nothing selected, the subject is
                // "Feedback: " alone.
                String categories = TextUtils.join(", ", activity.selectedCategories);
                String message = activity.binding.messageInput.getText().toString().trim();
                Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                intent.setType("message/rfc822");
                intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback: " + categories);
                // The body is the trimmed message, a blank line, and the device details built from
                // the same category string.
                intent.putExtra(Intent.EXTRA_TEXT, message + "\n\n" + MyApplication.buildDeviceInfo(activity, categories));
                // The selected image Uris are copied into an ArrayList for EXTRA_STREAM.
                // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read those Uris.
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, new ArrayList<Uri>(activity.selectedImages));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    // The screen closes only after the chooser starts. If
                    // ActivityNotFoundException is thrown, finish is skipped and a toast is shown,
                    // so the user keeps what they typed.
                    activity.startActivity(Intent.createChooser(intent, "Send feedback"));
                    activity.finish();
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, "No app found to send feedback", Toast.LENGTH_SHORT).show();
                }
                // The flag is cleared on both paths, so after a failed send the screen accepts
                // another submit.
                activity.isSending = false;
        }
    }

    @Override
    public final void onClick(View view) {
        // Home mode is checked first. It returns right after starting the activity, so neither
        // clickType switch runs.
        if (home != null) {
            home.startActivity(new Intent(home, FeedbackActivity.class));
            return;
        }
        if (activity != null) {
            onScreenClick(view);
            return;
        }
        switch (clickType) {
            case 0:
                // The cast throws ClassCastException if the adapter's extra field holds anything
                // but a FeedbackActivity.
                FeedbackActivity feedbackActivity = (FeedbackActivity) host.extra;
                Analytics.logNavigation("feedback_camera_button", "feedback_camera", "FeedbackScreen", "button_click");
                long currentTime = SystemClock.elapsedRealtime();

                // Camera clicks less than 1000 ms apart are ignored. If the last click was at 5000
                // ms, a click at 5600 ms is dropped and a click at 6000 ms goes through. The
                // stored time is read again rather than reusing currentTime.
                if(currentTime - feedbackActivity.lastClickTime >= 1000){
                    feedbackActivity.lastClickTime = SystemClock.elapsedRealtime();

                    // All three branches ask only for CAMERA. They differ in the code given to
                    // FeedbackPermissionListener: 5 on API 33 and up, 0 on API 29 and below, and 1
                    // on API 30 to 32.
                    if (SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                        Dexter.withContext(feedbackActivity)
                                .withPermissions(android.Manifest.permission.CAMERA
                                )
                                .withListener(new FeedbackPermissionListener(feedbackActivity, 5)).withErrorListener(new ListenerDelegate(feedbackActivity, 10)).onSameThread()
                                .check();
                    }else if (SDK_INT <= Build.VERSION_CODES.Q){
                        Dexter.withContext(feedbackActivity)
                                .withPermissions(android.Manifest.permission.CAMERA
                                )
                                .withListener(new FeedbackPermissionListener(feedbackActivity, 0)).withErrorListener(new ListenerDelegate(feedbackActivity, 10)).onSameThread()
                                .check();
                    }
                    else {
                        Dexter.withContext(feedbackActivity)
                                .withPermissions(android.Manifest.permission.CAMERA
                                )
                                .withListener(new FeedbackPermissionListener(feedbackActivity, 1)).withErrorListener(new ListenerDelegate(feedbackActivity, 10)).onSameThread()
                                .check();
                    }
                }
                break;
            default:
                // Unlike the camera branch, the gallery branch has no click debounce.
                FeedbackActivity feedbackActivity1 = (FeedbackActivity) host.extra;
                Analytics.logNavigation("feedback_gallery_button", "feedback_gallery", "FeedbackScreen", "button_click");

                // On API 34 and up, pickImages is called directly with no permission request here.
                if (SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE){
                    feedbackActivity1.pickImages();
                }  else if (SDK_INT == Build.VERSION_CODES.TIRAMISU){
                    // Only API 33 asks for READ_MEDIA_IMAGES, with code 2, and it uses
                    // TypedDelegateAdapter rather than ListenerDelegate as the error listener.
                    Dexter.withContext(feedbackActivity1)
                            .withPermissions(android.Manifest.permission.READ_MEDIA_IMAGES
                            )
                            .withListener(new FeedbackPermissionListener(feedbackActivity1, 2)).withErrorListener(new TypedDelegateAdapter(feedbackActivity1, 10)).onSameThread()
                            .check();
                }else if (SDK_INT <= Build.VERSION_CODES.Q){
                    // On API 29 and below it asks for both external storage permissions with code
                    // 3.
                    Dexter.withContext(feedbackActivity1)
                            .withPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                            .withListener(new FeedbackPermissionListener(feedbackActivity1,3)).withErrorListener(new ListenerDelegate(feedbackActivity1, 10)).onSameThread()
                            .check();
                }else{
                    // On API 30 to 32 it asks for read access only, with code 4.
                    Dexter.withContext(feedbackActivity1)
                            .withPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE
                            )
                            .withListener(new FeedbackPermissionListener(feedbackActivity1, 4)).withErrorListener(new ListenerDelegate(feedbackActivity1, 10)).onSameThread()
                            .check();
                }

        }
    }
}
