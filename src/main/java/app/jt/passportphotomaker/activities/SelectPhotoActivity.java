/*
 * Lets the user pick or take a photo for a document photo of a given physical size, then sends it
 * on for cropping or processing. onCreate reads the target width, height, unit, country and crop
 * options from the launching intent, converts the size to pixels at 300 per inch and shows both
 * figures. The camera and gallery buttons request the permissions each SDK level needs and then
 * start a capture or a picker. A gallery result goes to CropActivity with the same extras, while a
 * camera result is rotated upright and handed to an ImageTask behind a non-cancelable progress
 * dialog. A guide dialog is shown on the first resume and records that it has been seen.
 */
package app.jt.passportphotomaker.activities;

import android.Manifest;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;

import app.jt.passportphotomaker.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.karumi.dexter.Dexter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import np.NPFog;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import unnamed.CrashlyticsDispatchTask;
import unnamed.LogEventTask;
import unnamed.CommonUtils;
import unnamed.EventBuilder;
import unnamed.ActivityResult;
import unnamed.AppUtils;
import unnamed.ExceptionEventTask;
import unnamed.OutsideTouchDialog;
import unnamed.CrashlyticsReportManager;
import unnamed.CrashlyticsComponent;
import unnamed.AppComponents;
import unnamed.BaseActivity;
import unnamed.ListenerDelegate;
import unnamed.CrashlyticsState;
import unnamed.ImageTask;
import unnamed.PhotoInfoBinding;
import unnamed.CrashlyticsTaskQueue;
import unnamed.ActivityTracker;
import unnamed.DataBindingUtil;
import unnamed.BannerSlot;
import unnamed.AdHelper2;
import unnamed.StringHelper;
import unnamed.PrefsManager;
import unnamed.ResumeRunnable;
import unnamed.DismissHandler;
import unnamed.ExitConfirmKeyListener;
import unnamed.GuideAnimationListener;
import unnamed.ActionClickListener;
import unnamed.GuideDismissListener;
import unnamed.GuideTickRunnable;
import unnamed.Analytics;
import unnamed.PermissionCallback;
import unnamed.TaggedCallback;
import unnamed.WindowUtils;
import unnamed.PrefsWriter;
import unnamed.TypedDelegateAdapter;

/**
 * The activity also acts as the click listener for its own views, so every tap is routed through
 * onClick.
 */
public class SelectPhotoActivity extends BaseActivity implements View.OnClickListener {
    public PhotoInfoBinding binding;
    public Uri cameraUri;
    public ImageTask processTask;
    public ViewGroup container;
    public BottomSheetDialog bottomSheetDialog;
    /**
     * Requested photo width and height in the unit held by unit, read from the intent in onCreate
     * and forwarded unchanged to CropActivity.
     */
    public float ratioX, ratioY;
    public float circleSize;
    public String countryName;
    public Boolean cropGrid, headChin;
    public String unit = null;
    public String displayUnit = null;
    /**
     * Shared by all buttons in onClick, so a tap on any button within 1000 ms of an accepted tap
     * on another is also ignored.
     */
    public long lastClickTime = 0;

    /**
     * Created during construction on the main thread, so runnables posted here run on the UI
     * thread after the current message.
     */
    public final Handler mainHandler = new Handler();

    public OutsideTouchDialog dialogGuide;

    /**
     * Target size in pixels, derived in onCreate from ratioX and ratioY according to the unit.
     */
    public int pixelWidth;
    public int pixelHeight;

    public String unitStatus = "unspecified";
    /**
     * Internal indexes that onCreate maps the unit strings "cm", "in", "mm" and "px" onto before
     * converting; UNKNOWN picks the pixel fallback.
     */
    private static final int UNIT_CM = 0;
    private static final int UNIT_INCH = 1;
    private static final int UNIT_MM = 2;
    private static final int UNIT_PIXEL = 3;
    private static final int UNKNOWN = -1;
    public static final int defaultUnit = 0;

    /**
     * Launches intents and routes each result to the adapter passed with it; used by both gallery
     * paths.
     */
    public final ActivityTracker delegate = ActivityTracker.track(this);

    public SelectPhotoActivity() {
        // Registration is done in the constructor because androidx requires result contracts to be
        // registered before the activity is created.
        registerForActivityResult(
                new ActivityResultContracts.GetContent(),
                new TaggedCallback(this, 0)
        );
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View aLogin) {
        // Each branch first applies the 1000 ms debounce, then logs the tap before acting.
        if (aLogin.getId() == R.id.back) {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            Analytics.logNavigation("back_pressed", "back", "SelectPhotoScreen", "button_click");
            // Calls the superclass directly, so the overriding onBackPressed below is skipped and
            // only the "button_click" event is logged.
            super.onBackPressed();
        } else if (aLogin.getId() == R.id.btnCamera) {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            Analytics.logNavigation("camera_button", "camera", "SelectPhotoScreen", "button_click");
            // Only CAMERA is requested on every SDK level; the levels differ only in which
            // callback and error tags are used: 33 and up, 29 and below, and 30 to 32.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Dexter.withContext(this)
                        .withPermissions(Manifest.permission.CAMERA)
                        .withListener(new PermissionCallback(this, 2))
                        .withErrorListener(new ListenerDelegate(this, 18))
                        .onSameThread()
                        .check();
            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                Dexter.withContext(this)
                        .withPermissions(Manifest.permission.CAMERA)
                        .withListener(new PermissionCallback(this, 3))
                        .withErrorListener(new ListenerDelegate(this, 18))
                        .onSameThread()
                        .check();
            } else {
                Dexter.withContext(this)
                        .withPermissions(Manifest.permission.CAMERA)
                        .withListener(new PermissionCallback(this, 4))
                        .withErrorListener(new ListenerDelegate(this, 19))
                        .onSameThread()
                        .check();
            }
        } else if (aLogin.getId() == R.id.btnAlbum) {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            Analytics.logNavigation("gallery_button", "gallery", "SelectPhotoScreen", "button_click");
            // On SDK 34 and above the picker is opened without any storage permission request; if
            // launching it throws, the GET_CONTENT picker is used instead.
            if (Build.VERSION.SDK_INT >= 34) {
                try {
                    openGalleryPicker();
                    return;
                } catch (Exception e) {
                    openGalleryLegacy();
                    return;
                }
            }

            // SDK 33 asks for READ_MEDIA_IMAGES, SDK 29 and below for read and write storage, and
            // SDK 30 to 32 for read storage only.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Dexter.withContext(this)
                        .withPermissions(Manifest.permission.READ_MEDIA_IMAGES)
                        .withListener(new PermissionCallback(this, 5))
                        .withErrorListener(new ListenerDelegate(this, 22))
                        .onSameThread()
                        .check();
            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                Dexter.withContext(this)
                        .withPermissions(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                        .withListener(new PermissionCallback(this, 0))
                        .withErrorListener(new ListenerDelegate(this, 22))
                        .onSameThread()
                        .check();
            } else {
                Dexter.withContext(this)
                        .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .withListener(new PermissionCallback(this, 1))
                        .withErrorListener(new ListenerDelegate(this, 21))
                        .onSameThread()
                        .check();
            }
        } else if (aLogin.getId() == R.id.ivSelectPhotoGuide) {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            Analytics.logNavigation("guide_button", "guide", "SelectPhotoScreen", "button_click");
            showGuideDialog();
        }
    }

    /**
     * Static so permission callbacks can start a capture for a given activity; the full-size image
     * is written to a new file rather than returned as a thumbnail.
     */
    public static void launchCamera(SelectPhotoActivity activity) {
        try {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File photoFile = activity.createImageFile();
            if (photoFile != null) {
                // The content URI is kept on the activity because onActivityResult reads the photo
                // back from it; onSaveInstanceState saves it in case the activity is recreated
                // while the camera is open.
                activity.cameraUri = FileProvider.getUriForFile(activity, "app.jt.passportphotomaker.provider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, activity.cameraUri);
                takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // Request code 111 is the one onActivityResult checks for.
                activity.startActivityForResult(takePictureIntent, 111);
            }
        } catch (android.content.ActivityNotFoundException anfe) {
            Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(NPFog.d(2137554519)), Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(activity, activity.getResources().getString(NPFog.d(2137554437)), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * GET_CONTENT with CATEGORY_OPENABLE limits the choice to images that can be opened as
     * streams; the result goes through the delegate to adapter tag 20.
     */
    public final void openGalleryLegacy() {
        final Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
        galleryIntent.addCategory(Intent.CATEGORY_OPENABLE);
        galleryIntent.setType("image/*");

        TypedDelegateAdapter cb = new TypedDelegateAdapter(this, 20);
        delegate.launch(galleryIntent, cb);
    }

    /**
     * Static result handler: a cancelled pick or missing data does nothing, while a successful
     * result without a URI shows a toast.
     */
    public static void handleGalleryResult(SelectPhotoActivity activity, ActivityResult result) {
        int resultCode = result.resultCode;
        Intent data = result.data;
        if (resultCode == RESULT_OK && data != null) {
            Analytics.logImageSelected("gallery");
            Uri fileUri = data.getData();

            if (fileUri != null) {
                // Passes on the same size, unit, country and crop options that onCreate read, plus
                // the picked URI as a string under "ImagePath".
                Intent ins = new Intent(activity.getApplicationContext(), CropActivity.class);
                ins.putExtra("isFromGallery", true);
                ins.putExtra("ratioX", activity.ratioX);
                ins.putExtra("ratioY", activity.ratioY);
                ins.putExtra("setUnit", activity.unit);
                ins.putExtra("CountryName", activity.countryName);
                ins.putExtra("ImagePath", fileUri.toString());
                ins.putExtra("sizeCircle", activity.circleSize);
                ins.putExtra("isHeadChin", activity.headChin);
                ins.putExtra("isCropGrid", activity.cropGrid);
                activity.startActivity(ins);
            } else {
                Toast.makeText(activity, activity.getResources().getString(NPFog.d(2137554491)), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * ACTION_PICK on the external images collection returns a MediaStore URI; its result goes to
     * EventBuilder tag 19.
     */
    public final void openGalleryPicker() {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        EventBuilder cb = new EventBuilder(this, 19);
        delegate.launch(galleryIntent, cb);
    }

    /**
     * Sets the view height to a fixed padding dimension plus a value taken from the measured
     * bounds of the current text.
     */
    public final void fitHeightToText(TextView textView) {
        Paint textPaint = textView.getPaint();
        Rect textBounds = new Rect();
        // Measures the whole current text, so the view must already hold its final text when this
        // is called.
        textPaint.getTextBounds(textView.getText().toString(), 0, textView.getText().length(), textBounds);

        int textHeight = textBounds.width();
        ViewGroup.LayoutParams params = textView.getLayoutParams();
        params.height = getResources().getDimensionPixelSize(R.dimen.extra_padding) + textHeight;
        textView.setLayoutParams(params);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Runs on every resume, before the purchase check decides whether ads are shown again.
        AdHelper2.getInstance().releaseAds();

        // For a purchased user the ad container is emptied and dropped, so later resumes skip it.
        if (PrefsManager.getInstance().isPurchased()) {
            if (container != null) {
                container.removeAllViews();
                container = null;
            }
        }

        // When preferences are not initialized yet, the work is posted as ResumeRunnable tag 18 to
        // run after this message; otherwise remote config is set up and ads load unless purchased.
        if (!PrefsManager.getInstance().isInitialized()) {
            ResumeRunnable runnable = new ResumeRunnable(this, 18);
            mainHandler.post(runnable);
        } else {
            AdHelper2.getInstance().initRemoteConfig();

            if (!PrefsManager.getInstance().isPurchased()) {
                showAds();
            }
        }
        // showGuideDialog sets "imgguide" to true itself, so the guide appears on resume only
        // until it has been shown once.
        if (!PrefsManager.getInstance().prefs.getBoolean("imgguide", false)) {
            showGuideDialog();
        }
    }

    /**
     * The two checks are independent, so either banner slot, both or neither may be prefetched.
     */
    public final void showAds() {
        if (AdHelper2.shouldShowStartBanner()) {
            AdHelper2.getInstance().prefetchBanner(this, BannerSlot.SMALL);
        }

        if (AdHelper2.isShareBannerDisabled()) {
            AdHelper2.getInstance().prefetchBanner(this, BannerSlot.LARGE);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restored first, so a camera result delivered after recreation can still find its
            // file.
            cameraUri = savedInstanceState.getParcelable("cameraUri");
        }
        getResources().getConfiguration();
        WindowUtils.setStatusBar(this, R.color.title_color, true);
        binding = DataBindingUtil.bindToActivity(this, R.layout.activity_select_photo);
        WindowUtils.setupWindow(this);

        AdHelper2.getInstance().initRemoteConfig();

        container = (ViewGroup) findViewById(NPFog.d(2138144383));

        // Defaults when extras are absent: 2 by 2, circle size 0.75, head-chin guide off, crop
        // grid on.
        ratioX = getIntent().getFloatExtra("ratioX", 2);
        ratioY = getIntent().getFloatExtra("ratioY", 2);
        countryName = getIntent().getStringExtra("CountryName");
        unit = getIntent().getStringExtra("setUnit");
        circleSize = getIntent().getFloatExtra("sizeCircle", 0.75f);
        headChin = getIntent().getBooleanExtra("isHeadChin", false);
        cropGrid = getIntent().getBooleanExtra("isCropGrid", true);

        Float.toString((float) 25);

// unit validation — fallback to preference, then px
        if (unit == null || unit.trim().isEmpty()) {
            // Fallback order is intent extra, then the stored unit preference, then "px".
            unit = CommonUtils.getUnitPreference(this);
            if (unit == null || unit.trim().isEmpty()) {
                unit = "px";
            }
            // Log the fallback and record a non-fatal exception to Crashlytics
            CrashlyticsComponent crashlytics = (CrashlyticsComponent) AppComponents.getInstance().get(CrashlyticsComponent.class);
            if (crashlytics == null) {
                throw new NullPointerException("FirebaseCrashlytics component is not present.");
            }
            String logMessage = "SelectPhotoActivity: unit was null/empty, applied fallback: " + unit;
            CrashlyticsState state = crashlytics.state;
            long elapsed = System.currentTimeMillis() - state.startTime;
            CrashlyticsReportManager reportManager = state.reportManager;
            reportManager.taskQueue.submit(new LogEventTask(reportManager, elapsed, logMessage));
            CrashlyticsComponent crashlyticsForException = (CrashlyticsComponent) AppComponents.getInstance().get(CrashlyticsComponent.class);
            if (crashlyticsForException == null) {
                throw new NullPointerException("FirebaseCrashlytics component is not present.");
            }
            IllegalStateException fallbackException = new IllegalStateException("SelectPhotoActivity unit fallback applied (intent had null/empty setUnit)");
            CrashlyticsReportManager exceptionManager = crashlyticsForException.state.reportManager;
            Thread thread = Thread.currentThread();
            long currentTimeMillis = System.currentTimeMillis();
            CrashlyticsTaskQueue taskQueue = exceptionManager.taskQueue;
            ExceptionEventTask exceptionTask = new ExceptionEventTask(exceptionManager, currentTimeMillis, fallbackException, thread);
            taskQueue.submit(new CrashlyticsDispatchTask(exceptionTask, 0));
        }

        int indexUnit;
        // Any other unit string, such as "ft", gets UNKNOWN and is treated as pixels below.
        switch (unit) {
            case "in":
                indexUnit = UNIT_INCH;
                break;
            case "cm":
                indexUnit = UNIT_CM;
                break;
            case "mm":
                indexUnit = UNIT_MM;
                break;
            case "px":
                indexUnit = UNIT_PIXEL;
                break;
            default:
                indexUnit = UNKNOWN;
        }

        switch (indexUnit) {
            case UNIT_INCH:
                // Converts at 300 pixels per inch: 2 in gives 600 px; for centimetres 3.5 cm gives
                // 3.5 / 2.54 * 300 = 413.4, truncated to 413 by the int cast.
                pixelWidth = (int) (ratioX * 300);
                pixelHeight = (int) (ratioY * 300);
                displayUnit = "px";
                break;
            case UNIT_CM:
                pixelWidth = (int) (ratioX / 2.54f * 300);
                pixelHeight = (int) (ratioY / 2.54f * 300);
                displayUnit = "px";
                break;
            case UNIT_MM:
                // Millimetres are converted by AppUtils.mmToPixels and truncated to int.
                pixelWidth = (int) AppUtils.mmToPixels(ratioX);
                pixelHeight = (int) AppUtils.mmToPixels(ratioY);
                displayUnit = "px";
                break;
            case UNIT_PIXEL:
                pixelWidth = (int) ratioX;
                pixelHeight = (int) ratioY;
                displayUnit = "px";
                break;
            default:
                pixelWidth = (int) ratioX;
                pixelHeight = (int) ratioY;
                displayUnit = "px";
        }
        // The title shows the pixel height and the second view shows the height in the original
        // unit.
        binding.titleView.setText(pixelHeight + " " + displayUnit);
        fitHeightToText(binding.titleView);
        binding.dpiView.setText(ratioY + " " + unit);
        fitHeightToText(binding.dpiView);
        binding.setSubtitle(String.valueOf(ratioX));
        binding.setHeightText(String.valueOf(ratioY));
        binding.setCountry(String.valueOf(unit));
        binding.setPrice(String.valueOf(pixelWidth));
        binding.setTitle(String.valueOf(displayUnit));
        // All four views send taps to onClick, which acts only on the ids it checks.
        binding.photoView.setOnClickListener(this);
        binding.bottomLayout.setOnClickListener(this);
        binding.topLayout.setOnClickListener(this);
        binding.rightIcon.setOnClickListener(this);

        // Sizes the preview to the photo's aspect ratio inside a box whose width and height are
        // both the _150sdp dimension S.
        int baseSize = getResources().getDimensionPixelSize(R.dimen._150sdp);
        int minHeight = getResources().getDimensionPixelSize(R.dimen._150sdp);
        int width, height;

        // scaledHeight = S * ratioY / ratioX; for 35 by 45, scaledHeight exceeds S, so height
        // becomes S and width S * 35 / 45; for 45 by 35 width is S and height S * 35 / 45.
        float scaledHeight = (float) baseSize / (ratioX / ratioY);

        // A ratioX of 0 makes scaledHeight infinite and gives width 0; a ratioY of 0 gives height
        // 0.
        if (scaledHeight <= minHeight) {
            height = (int) scaledHeight;
            width = baseSize;
        } else {
            height = minHeight;
            width = (int) (height * (ratioX / ratioY));
        }

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        binding.leftIcon.setLayoutParams(layoutParams);
    }

    @Override
    public final void onBackPressed() {
        // Reached for the system back key only; the on-screen back button bypasses this override.
        Analytics.logNavigation("back_pressed", "back", "SelectPhotoScreen", "system_click");
        super.onBackPressed();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("cameraUri", cameraUri);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the camera capture started by launchCamera is handled here; other request codes and
        // cancelled captures fall through.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            Analytics.logImageSelected("camera");
            try {
                // Loads the full image from the file the camera wrote, then opens a second stream
                // on the same URI to read its EXIF orientation, defaulting to normal.
                Bitmap photo = MediaStore.Images.Media.getBitmap(getContentResolver(), cameraUri);

                InputStream is = getContentResolver().openInputStream(cameraUri);
                androidx.exifinterface.media.ExifInterface exifReader = new androidx.exifinterface.media.ExifInterface(is);
                int orientation = exifReader.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);

                int rotate;
                // Only the three pure rotations are corrected; mirrored, transposed and unknown
                // orientations leave the image unrotated.
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        rotate = 90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        rotate = 270;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        rotate = 180;
                        break;
                    case ExifInterface.ORIENTATION_UNDEFINED:
                        rotate = 0;
                        break;
                    default:
                        rotate = 0;
                }

                // Apply rotation to the bitmap
                Matrix matrix = new Matrix();
                matrix.setRotate(rotate, (float) photo.getWidth() / 2, (float) photo.getHeight() / 2);
                // createBitmap with the matrix computes new bounds, so a 90 or 270 degree turn
                // swaps width and height; filtering smooths the resampling.
                photo = Bitmap.createBitmap(photo, 0, 0, photo.getWidth(), photo.getHeight(), matrix, true);

                Dialog dialogStart = new Dialog(this);
                Window window = dialogStart.getWindow();
                window.setBackgroundDrawableResource(android.R.color.transparent);
                dialogStart.setContentView(NPFog.d(2138472026));
                // The dialog cannot be cancelled; back presses go to ExitConfirmKeyListener, whose
                // one-element arrays let it keep a flag and a timestamp between key events.
                dialogStart.setCancelable(false);
                final boolean[] isBackProcessed = {false};
                final long[] lastEventTime = {0};
                dialogStart.setOnKeyListener(new ExitConfirmKeyListener(this, isBackProcessed, lastEventTime, dialogStart, 1));

                dialogStart.setOnDismissListener(new DismissHandler(this, 3));

                dialogStart.show();


                // The task gets the dialog and the rotated bitmap; it is stored in a field so the
                // activity keeps a reference to the running task.
                processTask = new ImageTask(SelectPhotoActivity.this, dialogStart, this);

                processTask.execute(photo);

            } catch (Exception e) {
                // Any failure while loading, reading EXIF or rotating, including a missing
                // cameraUri, ends in a toast and a log entry instead of a crash.
                Toast.makeText(this.getApplicationContext(), getResources().getString(NPFog.d(2137554458)), Toast.LENGTH_SHORT).show();
                Log.e("Camera", e.toString());
            }
        }
    }

    /**
     * Save bitmap to file
     *
     * @param bitmap: input bitmap
     * @return file of bitmap or null if saving unsuccessfully
     */
    public final File saveBitmapToFile(Bitmap bitmap) {
        // f stays null unless both writes succeed, so a null bitmap, an I/O error or running out
        // of memory all return null.
        File f = null;
        try {
            if (bitmap != null) {
                ByteArrayOutputStream bos = new ByteArrayOutputStream(0);
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                byte[] scaledByte = bos.toByteArray();
                bos.flush();
                bos.close();

                // Always the same private file name, so each call overwrites the previous image.
                FileOutputStream fos = openFileOutput("mdroid.png", Context.MODE_PRIVATE);
                fos.write(scaledByte);
                fos.flush();
                fos.close();

                f = new File(getFilesDir().getAbsolutePath(), "mdroid.png");
                String path = f.getAbsolutePath();
            } else {
                Toast.makeText(this, getResources().getString(NPFog.d(2137554566)), Toast.LENGTH_SHORT).show();
            }
        } catch (FileNotFoundException | OutOfMemoryError e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return f;
    }


    public final File createImageFile() throws IOException {
        // The timestamp has one-second resolution; createTempFile adds its own random part, so two
        // captures in the same second still get separate files.
        @SuppressLint("SimpleDateFormat") String imageTimestamp = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date());
        String imageFilename = StringHelper.concat("JPEG", imageTimestamp, "_");
        File externalFilesDirectory = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // When external app storage is unavailable, a Pictures folder in internal storage is used
        // instead.
        if (externalFilesDirectory == null) {
            externalFilesDirectory = new File(getFilesDir(), "Pictures");
        }
        if (!externalFilesDirectory.exists()) {
            if (!externalFilesDirectory.mkdirs()) {
                // The IOException reaches launchCamera, which shows a toast and starts no capture.
                throw new IOException("Failed to create directory");
            }
        }

        return File.createTempFile(
                imageFilename,  /* prefix */
                ".jpg",         /* suffix */
                externalFilesDirectory      /* directory */
        );
    }

    public final void showGuideDialog() {
        // The seen flag is written before the duplicate check, so it is set even when a guide is
        // already open.
        PrefsWriter.putBoolean(PrefsManager.getInstance().prefs, "imgguide", true);

        // Don't show a second dialog if one is already open
        if (dialogGuide != null && dialogGuide.isShowing()) return;

        dialogGuide = new OutsideTouchDialog(this, this, 12);

        Window window = dialogGuide.getWindow();
        window.setBackgroundDrawableResource(R.color.dialog_transparent);
        dialogGuide.setContentView(NPFog.d(2138472037));
        // Tapping outside does not close the guide; it closes through the view given the
        // ActionClickListener below.
        dialogGuide.setCanceledOnTouchOutside(false); // block tap-outside
        dialogGuide.show();

        TextView tvPleaseWait = (TextView) dialogGuide.findViewById(NPFog.d(2138143585));
        GifImageView imgGif = (GifImageView) dialogGuide.findViewById(NPFog.d(2138143786));
        ImageView btnContinue = (ImageView) dialogGuide.findViewById(NPFog.d(2138144761));
        TextView tvAdTimer = (TextView) dialogGuide.findViewById(NPFog.d(2138143730));

        dialogGuide.findViewById(NPFog.d(2138143901)).setEnabled(true);

        try {
            // If the GIF cannot be loaded, the error is only printed; the dialog, countdown
            // animation and button still work without the timer.
            GifDrawable gifFromResource = new GifDrawable(this.getResources(), R.drawable.img_guide_optimized);
            imgGif.setImageDrawable(gifFromResource);
            gifFromResource.start();

            final Handler handler = new Handler();
            // The tick counter starts at -1 and lives in an array so the runnable can update it
            // between posts on its own handler.
            final int[] tickCount = {-1};
            Runnable timerTask = new GuideTickRunnable(this, gifFromResource, tickCount, tvAdTimer, handler, 1);

            handler.post(timerTask);

            // The dismiss listener is handed the handler, runnable and GIF that were started
            // above.
            dialogGuide.setOnDismissListener(new GuideDismissListener(this, handler, timerTask, gifFromResource));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // With a null interpolator the animation is linear, so the value drops from 6 to 0 at
        // about one step per second over 6000 ms.
        final ValueAnimator animator = ValueAnimator.ofInt(6, 0);
        animator.setDuration(6000);
        animator.setInterpolator(null);
        animator.addUpdateListener(new GuideAnimationListener(this, tvPleaseWait, btnContinue));
        animator.start();

        Analytics.logScreenInteraction("guide_dialog_shown", "SelectPhotoScreen", "dialog_shown");

        dialogGuide.findViewById(NPFog.d(2138143901)).setOnClickListener(new ActionClickListener(this, 0));

    }

    public final void showBottomSheet(String country) {

        // Ignores repeat calls while the sheet is visible.
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) return;

        bottomSheetDialog = new BottomSheetDialog(this, R.style.MyBottomSheetDialog);

        bottomSheetDialog.getWindow().setBackgroundDrawableResource(R.color.dialog_transparent);
        bottomSheetDialog.setContentView(NPFog.d(2138472060));
        bottomSheetDialog.show();

        TextView countryLayout = (TextView) bottomSheetDialog.findViewById(NPFog.d(2138143720));
        RelativeLayout passportLayout = (RelativeLayout) bottomSheetDialog.findViewById(NPFog.d(2138143252));
        RelativeLayout printLayout = (RelativeLayout) bottomSheetDialog.findViewById(NPFog.d(2138143233));

        // Shows the given country name; the two option rows get ActionClickListener tags 1 and 2.
        countryLayout.setText(country);

        passportLayout.setOnClickListener(new ActionClickListener(this, 1));

        printLayout.setOnClickListener(new ActionClickListener(this, 2));
    }

}
