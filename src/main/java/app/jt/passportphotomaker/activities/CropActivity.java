/*
 * Drives a chosen photo through a crop screen and then an edit screen, carrying size, unit,
 * country and layout options forward as intent extras. onCreate reads the caller's extras, with
 * saved preferences as fallbacks, and launches the crop screen through cropLauncher. Its output
 * file goes in the cache directory under a time-based name. onEditResult, given an output file
 * name and an ActivityResult, copies the returned values into fields, including any rotation
 * matrix, flip flag and crop rectangle. It then launches EditActivity at most once per resume.
 * When EditActivity answers request 123, onActivityResult relaunches the crop screen from the
 * original intent. When AppConfig.cropStateRestore is set, the rotation and crop state survives
 * recreation through the instance-state bundle.
 */
package app.jt.passportphotomaker.activities;

import android.content.Intent;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import app.jt.passportphotomaker.R;

import java.io.File;

import np.NPFog;

import unnamed.ActivityResult;
import unnamed.ActivityEditPhotoBinding;
import unnamed.AppUtils;
import unnamed.AppConfig;
import unnamed.BaseActivity;
import unnamed.PurchaseCallback;
import unnamed.PrefsManager;
import unnamed.ActivityTracker;
import unnamed.CombineHolder;
import unnamed.DataBindingUtil;
import unnamed.BannerSlot;
import unnamed.AdHelper2;
import unnamed.WindowUtils;
import unnamed.ResumeRunnable;

public class CropActivity extends BaseActivity {
    /**
     * Source image location from the "ImagePath" extra; it is passed through Uri.parse, and
     * onCreate finishes the activity when it is null or empty.
     */
    public String imagePath;
    /**
     * Forwarded under "isFromCamera" to the crop screen and under "isFromGallery" to the edit
     * screen.
     */
    public boolean fromGallery = false;
    /**
     * Set from the "uri" extra of an edit result and forwarded to EditActivity as "imagePath".
     */
    public String imageUri;
    public final ActivityTracker cropLauncher = ActivityTracker.register(this);

    /**
     * onCreate loads these from the float preferences RatioXTypes/RatioYTypes (default 2), while
     * onActivityResult parses the strings RATIO_X/RATIO_Y from MyPref (default "0").
     */
    public float previousRatioX;
    public float previousRatioY;
    public String countryName;

    public String unit;

    public final Handler handler = new Handler();
    /**
     * Sent both as plain "ratioX"/"ratioY" extras and as the crop aspect ratio.
     */
    public float ratioX;
    public float ratioY;
    public float sizeCircle;
    /**
     * Pixel size taken from an edit result; 0 when the extras are absent.
     */
    public float bitmapWidth;
    public float bitmapHeight;
    public Boolean headChin;
    public Boolean cropGrid;
    /**
     * Fallback for missing int and float extras in onEditResult.
     */
    public static final int defaultValue = (0);
    /**
     * Rotation and crop state to hand back to EditActivity; null means there is nothing to
     * restore, and only onEditResult and onRestoreInstanceState set these.
     */
    public float[] matrixValues = null;
    public boolean flip = false;
    public RectF cropRect = null;
    /**
     * Guards against launching EditActivity twice; set on launch and cleared only in onResume.
     */
    public boolean editStarted = false;
    public final ActivityTracker editLauncher = ActivityTracker.register(this);


    /**
     * Only a RESULT_OK result with isChange true updates state and can launch EditActivity; any
     * other OK result leaves this activity open with nothing changed.
     */
    public final void onEditResult(String fileName, ActivityResult result) {
        if (result.resultCode == RESULT_OK) {
            Intent data = result.data;
            if (data != null && data.getBooleanExtra("isChange", false)) {
                String uri = data.getStringExtra("uri");
                // These int locals shadow the float fields, so the MaxSize extras below are put as
                // int while the AspectRatio and pixelRatio extras are put as float.
                int bitmapWidth = data.getIntExtra("bitmapWidth", defaultValue);
                int bitmapHeight = data.getIntExtra("bitmapHeight", defaultValue);
                this.countryName = data.getStringExtra("txtCountryName");
                this.unit = data.getStringExtra("txtUnit");
                ratioX = data.getFloatExtra("txtRatioX", defaultValue);
                ratioY = data.getFloatExtra("txtRatioY", defaultValue);
                this.bitmapWidth = bitmapWidth;
                this.bitmapHeight = bitmapHeight;
                // Read rotation state to restore
                matrixValues = data.getFloatArrayExtra("matrixValues");
                flip = data.getBooleanExtra("isFlip", false);
                // Passing the current field as the default keeps the existing value when the extra
                // is absent.
                headChin = data.getBooleanExtra("isHeadChin", headChin);
                cropGrid = data.getBooleanExtra("isCropGrid", cropGrid);
                sizeCircle = data.getFloatExtra("sizeCircle", sizeCircle);

                // Read crop rect to restore
                if (data.hasExtra("cropRectLeft")) {
                    cropRect = new RectF(
                            data.getFloatExtra("cropRectLeft", 0f),
                            data.getFloatExtra("cropRectTop", 0f),
                            data.getFloatExtra("cropRectRight", 0f),
                            data.getFloatExtra("cropRectBottom", 0f)
                    );
                }
                imageUri = data.getStringExtra("uri");
                // A second OK result arriving before onResume only refreshes the fields and does
                // not start another edit screen.
                if (!editStarted) {
                    editStarted = true;

                    Intent intent;

                    if (AdHelper2.remoteConfig.getBoolean("enable_border_activity")) {
                        intent = new Intent(CropActivity.this, EditActivity.class);
                    } else {
                        intent = new Intent(CropActivity.this, EditActivity.class);
                    }


                    intent.putExtra("com.yalantis.ucrop.InputUri", Uri.parse(uri));
                    // fileName names the edit output inside the cache directory, next to the crop
                    // output.
                    intent.putExtra("com.yalantis.ucrop.OutputUri", Uri.fromFile(new File(getCacheDir(), fileName)));
                    intent.putExtra("com.yalantis.ucrop.AspectRatioX", this.bitmapWidth);
                    intent.putExtra("com.yalantis.ucrop.AspectRatioY", this.bitmapHeight);
                    intent.putExtra("com.yalantis.ucrop.MaxSizeX", bitmapWidth);
                    intent.putExtra("com.yalantis.ucrop.MaxSizeY", bitmapHeight);
                    intent.putExtra("com.yalantis.ucrop.ShowCropFrame", false);
                    intent.putExtra("com.yalantis.ucrop.ShowCropGrid", false);
                    intent.putExtra("com.yalantis.ucrop.UcropToolbarTitleText", "Edit Photo");
                    intent.putExtra("isForEdit", true);
                    intent.putExtra("imagePath", this.imageUri);
                    intent.putExtra("ratioX", ratioX);
                    intent.putExtra("ratioY", ratioY);
                    intent.putExtra("pixelRatioX", this.bitmapWidth);
                    intent.putExtra("pixelRatioY", this.bitmapHeight);
                    intent.putExtra("setUnit", unit);
                    intent.putExtra("CountryName", countryName);
                    intent.putExtra("srcImagePath", imagePath);
                    intent.putExtra("isFromGallery", fromGallery);
                    intent.putExtra("previousRatioX", previousRatioX);
                    intent.putExtra("previousRatioY", previousRatioY);
                    intent.putExtra("isHeadChin", headChin);
                    intent.putExtra("isCropGrid", cropGrid);
                    intent.putExtra("sizeCircle", sizeCircle);
                    // Restore extras are added only when the flag is on and state exists; isFlip
                    // is sent only together with matrixValues.
                    if (AppConfig.cropStateRestore) {
                        if (matrixValues != null) {
                            intent.putExtra("matrixValues", matrixValues);
                            intent.putExtra("isFlip", flip);
                        }
                        if (cropRect != null) {
                            intent.putExtra("restoreCropRectLeft", cropRect.left);
                            intent.putExtra("restoreCropRectTop", cropRect.top);
                            intent.putExtra("restoreCropRectRight", cropRect.right);
                            intent.putExtra("restoreCropRectBottom", cropRect.bottom);
                        }
                    }

                    // With the flag on, the result goes to the editLauncher holder; without it,
                    // the result comes back to onActivityResult as request code 123.
                    if (AppConfig.cropStateRestore) {
                        Log.d("Height", "AddBorder  BitmapRatioWidth " + this.bitmapWidth + " BitmapRatioHeight " + this.bitmapHeight);

                        editLauncher.launch(intent, new CombineHolder(this, 7));
                    } else {
                        startActivityForResult(intent, 123);

                    }
                }
            }

        } else {
            // Any result other than RESULT_OK closes this activity.
            finish();
        }
    }

    /**
     * Called from onResume only for non-premium users; each remote-config flag is checked
     * independently, so either step, both or neither may run.
     */
    public final void showInterstitialAd() {

        if (AdHelper2.remoteConfig.getBoolean("edit_save_inter")) {
            AdHelper2.getInstance().resetAndLoadInterstitial(this);
        }
        if (AdHelper2.isShareBannerDisabled()) {
            AdHelper2.getInstance().prefetchBanner(this, BannerSlot.LARGE);

        }
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 123 && resultCode == RESULT_OK) {
            Log.e("TAG", "onActivityResult: if");

            imagePath = getIntent().getStringExtra("ImagePath");
            fromGallery = getIntent().getBooleanExtra("isFromGallery", false);

            // Float.parseFloat throws NumberFormatException if the stored string is not numeric; a
            // missing key gives "0", so 0.0.
            previousRatioX = Float.parseFloat(getApplicationContext().getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE).getString("RATIO_X", "0"));
            previousRatioY = Float.parseFloat(getApplicationContext().getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE).getString("RATIO_Y", "0"));
            ratioX = getIntent().getFloatExtra("ratioX", 2f);
            ratioY = getIntent().getFloatExtra("ratioY", 2f);
            countryName = getIntent().getStringExtra("CountryName");
            unit = getIntent().getStringExtra("setUnit");
            // Here an empty unit falls back to "in" directly, unlike onCreate, which consults the
            // UnitTypes preference first.
            if (unit == null || unit.isEmpty()) {
                unit = "in";
            }

            if (countryName == null || countryName.isEmpty()) {
                countryName = "Custom";
            }


            AppUtils.clearCache(this);
            View decorView = getWindow().getDecorView();
            int uiOptions = decorView.getSystemUiVisibility();
            // The AND-NOT clears only the light-status-bar bit and keeps the other flags, so
            // status bar icons draw light on the title-colour bar.
            uiOptions &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(uiOptions);


            // A millisecond count plus ".jpg", so launches get distinct names unless two start
            // within the same millisecond.
            String destinationFileName = System.currentTimeMillis() + ".jpg";
            Intent intent = new Intent(this, com.yalantis.ucrop.croping.CropActivity.class);

            intent.putExtra("com.yalantis.ucrop.InputUri", Uri.parse(imagePath));
            intent.putExtra("isFromCamera", fromGallery);
            intent.putExtra("com.yalantis.ucrop.OutputUri", Uri.fromFile(new File(getCacheDir(), destinationFileName)));
            intent.putExtra("com.yalantis.ucrop.UcropToolbarTitleText", getString(NPFog.d(2137554723)));
            // The crop guide is a 5 by 5 grid.
            intent.putExtra("com.yalantis.ucrop.CropGridRowCount", 5);
            intent.putExtra("com.yalantis.ucrop.CropGridColumnCount", 5);
            intent.putExtra("ratioX", ratioX);
            intent.putExtra("ratioY", ratioY);
            intent.putExtra("com.yalantis.ucrop.AspectRatioX", ratioX);
            intent.putExtra("com.yalantis.ucrop.AspectRatioY", ratioY);
            intent.putExtra("setUnit", unit);
            intent.putExtra("CountryName", countryName);
            intent.putExtra("PreviousRatioX", previousRatioX);
            intent.putExtra("PreviousRatioY", previousRatioY);
            intent.putExtra("isHeadChin", headChin);
            intent.putExtra("isCropGrid", cropGrid);
            intent.putExtra("com.yalantis.ucrop.size", sizeCircle);
            intent.putExtra("isForRotate", true);
            intent.putExtra("crop_state_restore", AppConfig.cropStateRestore);


            cropLauncher.launch(intent, new PurchaseCallback(
                    29,
                    this,
                    destinationFileName
            ));
        } else {
            Log.e("TAG", "onActivityResult: else");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        WindowUtils.setStatusBarColor(this, R.color.title_color, true);
        ActivityEditPhotoBinding binding = (ActivityEditPhotoBinding) DataBindingUtil.bindToActivity(this, R.layout.activity_edit_photo);
        WindowUtils.setupSystemBars(this);
        AdHelper2.getInstance().initRemoteConfig();


        imagePath = getIntent().getStringExtra("ImagePath");
        if ((imagePath != null) && !imagePath.isEmpty()) {

            fromGallery = getIntent().getBooleanExtra("isFromGallery", false);

            previousRatioX = PrefsManager.getInstance().prefs.getFloat("RatioXTypes", 2f);
            previousRatioY = PrefsManager.getInstance().prefs.getFloat("RatioYTypes", 2f);
            // Fallback chain: with no "ratioX" extra and RatioXTypes stored as 35, ratioX becomes
            // 35; with neither present, it becomes 2.
            ratioX = getIntent().getFloatExtra("ratioX", previousRatioX);
            ratioY = getIntent().getFloatExtra("ratioY", previousRatioY);
            // An explicit extra wins over the CircleSize preference, which defaults to 0.
            sizeCircle = getIntent().getFloatExtra("sizeCircle", PrefsManager.getInstance().prefs.getFloat("CircleSize", 0f));
            countryName = getIntent().getStringExtra("CountryName");
            String unitPassed = getIntent().getStringExtra("setUnit");

            headChin = getIntent().getBooleanExtra("isHeadChin", false);
            // With no extras, the head-chin option starts off and the crop grid starts on.
            cropGrid = getIntent().getBooleanExtra("isCropGrid", true);

            this.unit = unitPassed;
            if (unit == null || unit.isEmpty()) {
                unit = PrefsManager.getInstance().prefs.getString("UnitTypes", "in");
            }

            if (countryName == null || countryName.isEmpty()) {
                countryName = "Custom";
            }


            AppUtils.clearCache(this);
            View decorView = getWindow().getDecorView();
            int uiOptions = decorView.getSystemUiVisibility();
            uiOptions &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(uiOptions);


            String destinationFileName = System.currentTimeMillis() + ".jpg";
            Intent intent = new Intent(this, com.yalantis.ucrop.croping.CropActivity.class);

            intent.putExtra("com.yalantis.ucrop.InputUri", Uri.parse(imagePath));
            intent.putExtra("isFromCamera", fromGallery);
            intent.putExtra("com.yalantis.ucrop.OutputUri", Uri.fromFile(new File(getCacheDir(), destinationFileName)));
            intent.putExtra("com.yalantis.ucrop.UcropToolbarTitleText", getString(NPFog.d(2137554723)));
            intent.putExtra("com.yalantis.ucrop.CropGridRowCount", 5);
            intent.putExtra("com.yalantis.ucrop.CropGridColumnCount", 5);
            intent.putExtra("ratioX", ratioX);
            intent.putExtra("ratioY", ratioY);
            intent.putExtra("com.yalantis.ucrop.AspectRatioX", ratioX);
            intent.putExtra("com.yalantis.ucrop.AspectRatioY", ratioY);
            intent.putExtra("setUnit", unit);
            intent.putExtra("CountryName", countryName);
            intent.putExtra("PreviousRatioX", previousRatioX);
            intent.putExtra("PreviousRatioY", previousRatioY);
            intent.putExtra("isHeadChin", headChin);
            intent.putExtra("isCropGrid", cropGrid);
            intent.putExtra("com.yalantis.ucrop.size", sizeCircle);
            intent.putExtra("crop_state_restore", AppConfig.cropStateRestore);

            intent.putExtra("isForRotate", true);
            // Callback code 6 identifies the first crop launch; onActivityResult uses 29 for the
            // relaunch.
            cropLauncher.launch(intent, new PurchaseCallback(
                    6,
                    this,
                    destinationFileName
            ));


        } else {
            AppUtils.clearCache(this);
            Toast.makeText(this, getResources().getString(NPFog.d(2137554566)), Toast.LENGTH_SHORT).show();
            finish();
        }

    }


    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (AppConfig.cropStateRestore) {
            float[] mv = savedInstanceState.getFloatArray("savedMatrix");
            if (mv != null) {
                matrixValues = mv;
                flip = savedInstanceState.getBoolean("savedFlip", false);
            }
            if (savedInstanceState.containsKey("savedCropLeft")) {
                cropRect = new RectF(
                        savedInstanceState.getFloat("savedCropLeft"),
                        savedInstanceState.getFloat("savedCropTop"),
                        savedInstanceState.getFloat("savedCropRight"),
                        savedInstanceState.getFloat("savedCropBottom")
                );
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Clearing the guard here lets the next edit result launch EditActivity again.
        editStarted = false;
        AdHelper2.getInstance().releaseAds();
        // If preferences are not ready yet, the work is deferred to a ResumeRunnable posted on the
        // handler.
        if (PrefsManager.getInstance().isInitialized()) {

            AdHelper2.getInstance().initRemoteConfig();
            if (!PrefsManager.getInstance().isPremium()) {
                showInterstitialAd();
            }
        } else {
            handler.post(new ResumeRunnable(this, 11));
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (AppConfig.cropStateRestore) {
            if (matrixValues != null) {
                outState.putFloatArray("savedMatrix", matrixValues);
                outState.putBoolean("savedFlip", flip);
            }
            if (cropRect != null) {
                outState.putFloat("savedCropLeft", cropRect.left);
                outState.putFloat("savedCropTop", cropRect.top);
                outState.putFloat("savedCropRight", cropRect.right);
                outState.putFloat("savedCropBottom", cropRect.bottom);
            }
        }
    }


    @Override
    public final void onStop() {
        super.onStop();
        // Dropping every pending callback stops a ResumeRunnable posted in onResume from running
        // after the activity is stopped.
        handler.removeCallbacksAndMessages(null);
    }
}
