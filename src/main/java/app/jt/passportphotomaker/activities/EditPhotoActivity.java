/*
 * Drives one picked image through a chain of crop-screen launches: an align-and-rotate pass, then
 * a fixed-aspect crop pass, then a further edit pass. When the remote flag "enable_flow_v205" is
 * on, that last step is replaced by EditingActivity. One ActivityTracker serves every step: its
 * callback is swapped just before each launch, so every result reaches the step that follows. All
 * passes in a chain write to the same cache file name. Ratio, unit and country come from the
 * intent and are then overwritten by what the crop pass returns. A RESULT_OK from EditingActivity
 * restarts the chain, and onResume handles interstitial ads.
 */
package app.jt.passportphotomaker.activities;

import unnamed.RemoteConfigManager;
import unnamed.AdHelper2;
import unnamed.PrefsManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.jt.passportphotomaker.R;

import com.yalantis.ucrop.croping.CropActivity;

import java.io.File;

import unnamed.ActivityEditPhotoBinding;
import unnamed.ActivityResult;
import unnamed.ActivityTracker;
import unnamed.AdsManager;
import unnamed.DelayedPostRunnable;
import unnamed.EditLauncher;
import unnamed.ColorStore;
import unnamed.ScreenSizeHelper;

public class EditPhotoActivity extends AppCompatActivity {
    public String imagePath;
    public float ratioX;
    public float ratioY;
    public String unit;
    public String countryName;
    public String editedImagePath;
    public float pixelRatioX;
    public float pixelRatioY;
    /**
     * Parsed from strings saved by ScreenSizeHelper. Float.parseFloat throws on null or
     * non-numeric text, so those values must be present and numeric.
     */
    public float previousRatioX;
    public float previousRatioY;
    /**
     * Created when the activity is constructed, before onCreate. Its callback field is reassigned
     * before every launch, so one launcher handles each step in turn.
     */
    public ActivityTracker resultLauncher = ActivityTracker.register(this);
    public boolean isFromGallery = false;
    /**
     * Built on the thread that constructs the activity. Every callback it holds is removed in
     * onStop.
     */
    public Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityEditPhotoBinding binding = (ActivityEditPhotoBinding) androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_edit_photo);

        // Fetches the ad unit ids.
        AdHelper2.getInstance().fetchAdUnitIds();

        imagePath = getIntent().getStringExtra("ImagePath");
        isFromGallery = getIntent().getBooleanExtra("isFromGallery", false);
        previousRatioX = Float.parseFloat(ScreenSizeHelper.getSavedRatioX(getApplicationContext()));
        previousRatioY = Float.parseFloat(ScreenSizeHelper.getSavedRatioY(getApplicationContext()));

        // Both default to 2, which gives a square aspect when the extras are missing.
        ratioX = getIntent().getFloatExtra("ratioX", 2f);
        ratioY = getIntent().getFloatExtra("ratioY", 2f);
        countryName = getIntent().getStringExtra("CountryName");
        unit = getIntent().getStringExtra("setUnit");
        if (unit == null || unit.isEmpty()) {
            unit = "in";
        }

        if (countryName == null || countryName.isEmpty()) {
            countryName = "Custom";
        }

        ColorStore.prepareActivity(this);

        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // One name is shared by every pass in this chain, so each pass writes to the same cache
        // file.
        String destinationFileName = System.currentTimeMillis() + ".jpg";
        Intent intent = new Intent(this, CropActivity.class);

        intent.putExtra("com.yalantis.ucrop.InputUri", Uri.parse(imagePath));
        // The gallery flag travels under the key "isFromCamera".
        intent.putExtra("isFromCamera", isFromGallery);
        intent.putExtra("com.yalantis.ucrop.OutputUri", Uri.fromFile(new File(getCacheDir(), destinationFileName)));
        intent.putExtra("com.yalantis.ucrop.UcropToolbarTitleText", "Align & Rotate Photo");
        intent.putExtra("com.yalantis.ucrop.CropGridRowCount", 5);
        intent.putExtra("com.yalantis.ucrop.CropGridColumnCount", 5);
        intent.putExtra("isForRotate", true);
        // The callback is set before launching, so the rotate result arrives together with this
        // chain's output file name.
        resultLauncher.callback = (result) -> onRotateResult(destinationFileName, result);
        resultLauncher.launcher.launch(intent, null);
    }

    // Handles the result of the rotate step and opens the crop step.
    public void onRotateResult(String destinationFileName, ActivityResult result) {
        // Any result other than RESULT_OK closes the screen. An OK result with null data or
        // without "isChange" set to true starts no further step.
        if (result.resultCode != RESULT_OK) {
            finish();

        } else {
            Intent imageIntent = result.data;
            if (imageIntent != null && imageIntent.getBooleanExtra("isChange", false)) {
                String imagePath = imageIntent.getStringExtra("uri");
                // The pixel size returned by the rotate pass; it is forwarded to the crop pass as
                // "width" and "height".
                int pixelWidth = imageIntent.getIntExtra("pixelRatioX", 0);
                int pixelHeight = imageIntent.getIntExtra("pixelRatioY", 0);


                Intent options1 = new Intent(this, CropActivity.class);
                options1.putExtra("com.yalantis.ucrop.InputUri", Uri.parse(imagePath));
                options1.putExtra("com.yalantis.ucrop.OutputUri", Uri.fromFile(new File(getCacheDir(), destinationFileName)));
                options1.putExtra("ratioX", ratioX);
                options1.putExtra("ratioY", ratioY);
                // The crop frame uses the chosen size as its aspect ratio; for example, 2 by 2
                // gives a square frame.
                options1.putExtra("com.yalantis.ucrop.AspectRatioX", ratioX);
                options1.putExtra("com.yalantis.ucrop.AspectRatioY", ratioY);
                options1.putExtra("setUnit", unit);
                options1.putExtra("CountryName", countryName);
                options1.putExtra("PreviousRatioX", previousRatioX);
                options1.putExtra("PreviousRatioY", previousRatioY);
                options1.putExtra("width", pixelWidth);
                options1.putExtra("height", pixelHeight);
                options1.putExtra("com.yalantis.ucrop.UcropToolbarTitleText", "Crop Photo");
                options1.putExtra("isForRatio", true);
                // Replaces the rotate handler, so the crop pass result is handled here. The remote
                // flag is read when the result arrives, not when the pass was launched.
                resultLauncher.callback = (result1) -> {
                    ActivityResult cropResult = result1;
                    if (!RemoteConfigManager.getInstance().getBoolean("enable_flow_v205")) {
                        if (cropResult.resultCode != RESULT_OK) {
                            finish();
                        } else {
                            Intent imageIntent1 = cropResult.data;

                            if (imageIntent1 != null && imageIntent1.getBooleanExtra("isChange", false)) {

                                String imagePath1 = imageIntent1.getStringExtra("uri");
                                int bitmapWidth1 = imageIntent1.getIntExtra("bitmapWidth", 0);
                                int bitmapHeight1 = imageIntent1.getIntExtra("bitmapHeight", 0);

                                // The crop pass may return a different country, unit and ratio,
                                // which replace the fields. A missing extra gives null or 0f here,
                                // with no fallback.
                                countryName = imageIntent1.getStringExtra("txtCountryName");
                                unit = imageIntent1.getStringExtra("txtUnit");
                                ratioX = imageIntent1.getFloatExtra("txtRatioX", 0f);
                                ratioY = imageIntent1.getFloatExtra("txtRatioY", 0f);
                                // The returned pixel size serves as both the aspect ratio and the
                                // max size. For example, a 600×600 result is edited at exactly
                                // that shape and size, with the frame and grid hidden.
                                pixelRatioX = bitmapWidth1;
                                pixelRatioY = bitmapHeight1;

                                Intent options = new Intent(this, CropActivity.class);
                                options.putExtra("com.yalantis.ucrop.InputUri", Uri.parse(imagePath1));
                                options.putExtra("com.yalantis.ucrop.OutputUri", Uri.fromFile(new File(getCacheDir(), destinationFileName)));
                                options.putExtra("com.yalantis.ucrop.AspectRatioX", pixelRatioX);
                                options.putExtra("com.yalantis.ucrop.AspectRatioY", pixelRatioY);
                                options.putExtra("com.yalantis.ucrop.MaxSizeX", bitmapWidth1);
                                options.putExtra("com.yalantis.ucrop.MaxSizeY", bitmapHeight1);
                                options.putExtra("com.yalantis.ucrop.ShowCropFrame", false);
                                options.putExtra("com.yalantis.ucrop.ShowCropGrid", false);
                                options.putExtra("com.yalantis.ucrop.UcropToolbarTitleText", "Edit Photo");
                                options.putExtra("isForEdit", true);
                                // The edit pass result goes to an EditLauncher built with this
                                // activity.
                                resultLauncher.callback = new EditLauncher(this);
                                resultLauncher.launcher.launch(options, null);
                            }
                        }
                    } else {
                        if (cropResult.resultCode != RESULT_OK) {
                            finish();

                        } else {
                            Intent imageIntent1 = cropResult.data;
                            if (imageIntent1 != null && imageIntent1.getBooleanExtra("isChange", false)) {

                                String imagePath1 = imageIntent1.getStringExtra("uri");
                                int bitmapWidth1 = imageIntent1.getIntExtra("bitmapWidth", 0);
                                int bitmapHeight1 = imageIntent1.getIntExtra("bitmapHeight", 0);

                                countryName = imageIntent1.getStringExtra("txtCountryName");
                                unit = imageIntent1.getStringExtra("txtUnit");
                                ratioX = imageIntent1.getFloatExtra("txtRatioX", 0f);
                                ratioY = imageIntent1.getFloatExtra("txtRatioY", 0f);
                                pixelRatioX = bitmapWidth1;
                                pixelRatioY = bitmapHeight1;

                                // Reads the same "uri" extra as imagePath1.
                                editedImagePath = imageIntent1.getStringExtra("uri");

                                Intent intent1;

                                if (RemoteConfigManager.getInstance().getBoolean("enable_border_activity")) {
                                    intent1 = new Intent(EditPhotoActivity.this, EditingActivity.class);
                                } else {
                                    intent1 = new Intent(EditPhotoActivity.this, EditingActivity.class);
                                }

                                // The uCrop keys are repeated here, and the plain keys below
                                // (imagePath, ratioX, ratioY, pixelRatioX, pixelRatioY, setUnit,
                                // CountryName) carry the edited image and its size.
                                intent1.putExtra("com.yalantis.ucrop.InputUri", Uri.parse(imagePath1));
                                intent1.putExtra("com.yalantis.ucrop.OutputUri", Uri.fromFile(new File(getCacheDir(), destinationFileName)));
                                intent1.putExtra("com.yalantis.ucrop.AspectRatioX", pixelRatioX);
                                intent1.putExtra("com.yalantis.ucrop.AspectRatioY", pixelRatioY);
                                intent1.putExtra("com.yalantis.ucrop.MaxSizeX", bitmapWidth1);
                                intent1.putExtra("com.yalantis.ucrop.MaxSizeY", bitmapHeight1);
                                intent1.putExtra("com.yalantis.ucrop.ShowCropFrame", false);
                                intent1.putExtra("com.yalantis.ucrop.ShowCropGrid", false);
                                intent1.putExtra("com.yalantis.ucrop.UcropToolbarTitleText", "Edit Photo");
                                intent1.putExtra("isForEdit", true);

                                intent1.putExtra("imagePath", editedImagePath);
                                intent1.putExtra("ratioX", ratioX);
                                intent1.putExtra("ratioY", ratioY);
                                intent1.putExtra("pixelRatioX", pixelRatioX);
                                intent1.putExtra("pixelRatioY", pixelRatioY);

                                intent1.putExtra("setUnit", unit);
                                intent1.putExtra("CountryName", countryName);

                                Log.d("Height", "AddBorder  BitmapRatioWidth " + pixelRatioX + " BitmapRatioHeight " + pixelRatioY);
                                // Request code 123 is matched in onActivityResult, where a
                                // RESULT_OK restarts the chain.
                                startActivityForResult(intent1, 123);

                                // An ad shows only when "edit_save_inter" is on. With
                                // "edit_save_inter_applvn" also on, a loaded and ready max
                                // interstitial is preferred; otherwise AdHelper2 shows one. The
                                // completion callbacks do nothing.
                                if (RemoteConfigManager.getInstance().getBoolean("edit_save_inter")) {
                                    if (RemoteConfigManager.getInstance().getBoolean("edit_save_inter_applvn")) {
                                        if (AdsManager.maxInterstitialAd != null && AdsManager.maxInterstitialAd.isReady()) {
                                            AdsManager.getInstance().showMaxInterstitial();
                                        } else {
                                            AdHelper2.getInstance().showInterstitialThen(EditPhotoActivity.this, () -> { });
                                        }
                                    } else {
                                        AdHelper2.getInstance().showInterstitialThen(EditPhotoActivity.this, () -> { });
                                    }
                                }
                            }
                        }
                    }
                };
                resultLauncher.launcher.launch(options1, null);
            }
        }
    }

    /**
     * Handles the EditingActivity result. On request 123 with RESULT_OK, it repeats onCreate's
     * setup from the original launching intent, not the values the crop pass returned, and starts
     * a new rotate pass under a fresh file name. Any other result is only logged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 123 && resultCode == RESULT_OK) {
            Log.e("TAG", "onActivityResult: if");
            imagePath = getIntent().getStringExtra("ImagePath");
            isFromGallery = getIntent().getBooleanExtra("isFromGallery", false);
            previousRatioX = Float.parseFloat(ScreenSizeHelper.getSavedRatioX(getApplicationContext()));
            previousRatioY = Float.parseFloat(ScreenSizeHelper.getSavedRatioY(getApplicationContext()));

            ratioX = getIntent().getFloatExtra("ratioX", 2f);
            ratioY = getIntent().getFloatExtra("ratioY", 2f);
            countryName = getIntent().getStringExtra("CountryName");
            unit = getIntent().getStringExtra("setUnit");
            if (unit == null || unit.isEmpty()) {
                unit = "in";
            }

            if (countryName == null || countryName.isEmpty()) {
                countryName = "Custom";
            }

            ColorStore.prepareActivity(this);

            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

            String destinationFileName = System.currentTimeMillis() + ".jpg";
            Intent intent = new Intent(this, CropActivity.class);

            intent.putExtra("com.yalantis.ucrop.InputUri", Uri.parse(imagePath));
            intent.putExtra("isFromCamera", isFromGallery);
            intent.putExtra("com.yalantis.ucrop.OutputUri", Uri.fromFile(new File(getCacheDir(), destinationFileName)));
            intent.putExtra("com.yalantis.ucrop.UcropToolbarTitleText", "Align & Rotate Photo");
            intent.putExtra("com.yalantis.ucrop.CropGridRowCount", 5);
            intent.putExtra("com.yalantis.ucrop.CropGridColumnCount", 5);
            intent.putExtra("isForRotate", true);
            resultLauncher.callback = (result) -> onRotateResult(destinationFileName, result);
            resultLauncher.launcher.launch(intent, null);
        } else {
            Log.e("TAG", "onActivityResult: else");
        }
    }

    /**
     * A null token matches every pending callback and message, so a DelayedPostRunnable posted in
     * onResume cannot run after the screen stops.
     */
    @Override
    public void onStop() {
        super.onStop();

        handler.removeCallbacksAndMessages(null);
    }

    /**
     * If PrefsManager is not yet initialized, a DelayedPostRunnable built with this activity is
     * posted instead. Otherwise the ad ids are fetched and an interstitial is shown unless the
     * user is ad-free. ColorStore.resumeFlag is reset to false on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (!PrefsManager.getInstance().isInitialized()) {
            DelayedPostRunnable delayedPostRunnable = new DelayedPostRunnable(this);
            handler.post(delayedPostRunnable);
        } else {
            AdHelper2.getInstance().fetchAdUnitIds();
            if (!PrefsManager.getInstance().isAdFree()) {
                AdHelper2.getInstance().showInterstitialThen(this, () -> { });
            }
        }
        ColorStore.resumeFlag = false;
    }

}
