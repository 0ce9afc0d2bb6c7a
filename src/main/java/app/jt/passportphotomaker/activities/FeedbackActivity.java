/*
 * Collects a feedback report: the user toggles categories, types a message and attaches images,
 * and submit is enabled only while at least one of the three is present. Attached image URIs live
 * in selectedImages, which is shared with the horizontal image adapter, so every addition is
 * followed by notifyDataSetChanged and updateSubmitState. Gallery picks return under request code
 * 1 and are appended as given. Camera shots use request code 2: they are written to a FileProvider
 * file whose URI survives recreation, rotated from EXIF, then handed to an ImageTask behind a
 * non-cancelable progress dialog. Which of two billing clients starts depends on a remote config
 * flag.
 */
package app.jt.passportphotomaker.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.jt.inapppurchase.InAppPurchase;
import app.jt.inapppurchase.activity.SubscriptionActivity;
import app.jt.passportphotomaker.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.WeakHashMap;

import np.NPFog;

import unnamed.ActivityFeedbackBinding;
import unnamed.AdHelper2;
import unnamed.Analytics;
import unnamed.BaseActivity;
import unnamed.DataBindingUtil;
import unnamed.CancelClickListener;
import unnamed.ClickHandler;
import androidx.core.content.ContextCompat;
import unnamed.CombineHolder;
import androidx.core.view.WindowInsetsCompat;
import unnamed.ExitConfirmKeyListener;
import unnamed.DismissHandler;
import androidx.activity.EdgeToEdge;
import unnamed.InsetsListener;
import unnamed.FeedbackClickListener;
import unnamed.FeedbackRunnable;
import unnamed.ImageLoader;
import unnamed.ImageTask;
import androidx.core.view.ViewCompat;
import unnamed.MultiTypeListAdapter;
import unnamed.PaddingInsetsListener;
import unnamed.PrefsWriter;
import unnamed.SearchTextWatcher;
import unnamed.SettingsClickListener;
import unnamed.ViewCompatStore;
import androidx.core.view.WindowInsetsControllerCompat;

public class FeedbackActivity extends BaseActivity {

    public ActivityFeedbackBinding binding;

    public long lastClickTime = 0;

    /**
     * Holds Uri values; the same list object is given to imageAdapter.items, so the adapter sees
     * changes once notified. Nothing is deduplicated, so picking the same image twice adds it
     * twice.
     */
    public ArrayList selectedImages;
    /**
     * URI of the file the camera app should write into; saved in onSaveInstanceState and restored
     * in onCreate, because the activity can be recreated while the camera is in front, and
     * onActivityResult needs it to find the photo.
     */
    public Uri cameraImageUri;
    public ImageTask imageTask;

    public InAppPurchase inAppPurchase;
    public SubscriptionActivity subscription;
    public final static int DEFAULT_INT = 0;

    /**
     * Category strings currently chosen; toggleCategory checks contains() first, so a string is
     * never in the list twice.
     */
    public final ArrayList selectedCategories = new ArrayList<>();

    public boolean isSending = false;

    public MultiTypeListAdapter imageAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restore the pending camera URI first so a capture result arriving after recreation can
        // still be read.
        if (savedInstanceState != null) {
            cameraImageUri = savedInstanceState.getParcelable("cameraImageUri");
        }

        // Pan the window when the keyboard opens, so the message field stays visible without the
        // layout being resized.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        binding = (ActivityFeedbackBinding) DataBindingUtil.bindToActivity(this, R.layout.activity_feedback);

        PrefsWriter.getInstance();

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {

            // As on the FAQ screen, the declared paddings are captured before edge-to-edge and the
            // inset listeners; this screen uses mode 4 for the main layout and 1 for the header.
            int relativePadding = binding.mainLayout.getPaddingLeft();
            int relativePaddingTop = binding.mainLayout.getPaddingTop();
            int relativePaddingRight = binding.mainLayout.getPaddingRight();
            int relativePaddingBottom = binding.mainLayout.getPaddingBottom();

            int linearPadding = binding.headerLayout.getPaddingLeft();
            int linearPaddingTop = binding.headerLayout.getPaddingTop();
            int linearPaddingRight = binding.headerLayout.getPaddingRight();
            int linearPaddingBottom = binding.headerLayout.getPaddingBottom();

            int scrollPadding = binding.scrollView.getPaddingLeft();
            int scrollPaddingRight = binding.scrollView.getPaddingRight();
            int scrollPaddingBottom = binding.scrollView.getPaddingBottom();

            int actionBarHeight = 0;
            final TypedValue tv = new TypedValue();
            // Same action bar height lookup as on the FAQ screen: the theme value in pixels, or
            // 56dp scaled by density.
            if (this.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true))
                actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
            else
                actionBarHeight = (int) (56 * getResources().getDisplayMetrics().density);

            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            EdgeToEdge.enable(this);

            getWindow().setStatusBarColor(Color.TRANSPARENT);

            Window window = getWindow();
            View viewController = getWindow().getDecorView();
            WindowInsetsControllerCompat barsController;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                barsController = new WindowInsetsControllerCompat(window, viewController);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                barsController = new WindowInsetsControllerCompat(window, viewController);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                barsController = new WindowInsetsControllerCompat(window, viewController);
            } else {
                barsController = new WindowInsetsControllerCompat(window, viewController);
            }
            barsController.show(WindowInsetsCompat.Type.statusBars());

            // read for its side effect of loading the view store
            WeakHashMap viewMap = ViewCompatStore.viewMap;
            ViewCompat.setOnApplyWindowInsetsListener(binding.mainLayout, new PaddingInsetsListener(relativePadding, relativePaddingTop, relativePaddingRight, relativePaddingBottom, 4));

            InsetsListener extendedMargins = new InsetsListener(FeedbackActivity.this, linearPadding, linearPaddingTop, linearPaddingRight, linearPaddingBottom, scrollPadding, actionBarHeight, scrollPaddingRight, scrollPaddingBottom, 1);
            ViewCompat.setOnApplyWindowInsetsListener(binding.headerLayout, extendedMargins);

            // Task index 0 here; the scroll view's posted task below uses index 2 of the same
            // class.
            binding.mainLayout.post(new FeedbackRunnable(this, 0));

        } else {

            int color = ContextCompat.getColor(this, R.color.app_bg_color);
            getWindow().setStatusBarColor(color);

            Window window = getWindow();
            View viewController = getWindow().getDecorView();
            WindowInsetsControllerCompat barsController;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                barsController = new WindowInsetsControllerCompat(window, viewController);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                barsController = new WindowInsetsControllerCompat(window, viewController);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                barsController = new WindowInsetsControllerCompat(window, viewController);
            } else {
                barsController = new WindowInsetsControllerCompat(window, viewController);
            }
            barsController.show(WindowInsetsCompat.Type.statusBars());
            boolean isNightMode = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
            barsController.setAppearanceLightStatusBars(!isNightMode);
        }

        // Unlike the edge-to-edge block, this runs on every Android level.
        binding.scrollView.setOnScrollChangeListener(new CombineHolder(this, 14));
        binding.scrollView.post(new FeedbackRunnable(this, 2));

        inAppPurchase = new InAppPurchase();
        subscription = new SubscriptionActivity();

        // Only one client is initialised: the subscription client when enable_subscription_screen
        // is on, otherwise the plain in-app purchase client, though both objects are created.
        if (AdHelper2.remoteConfig.isEnabled("enable_subscription_screen")) {
            subscription.initBillingClient(this, null);
        } else {
            inAppPurchase.setupBillingClient(this, null);
        }

        selectedImages = new ArrayList();
        // The adapter gets the live list and this activity; updateSubmitState runs right away so
        // the button starts in the state that matches an empty selection.
        imageAdapter = new MultiTypeListAdapter(2);
        imageAdapter.items = selectedImages;
        imageAdapter.extra = this;
        binding.imagesRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.imagesRecycler.setAdapter(imageAdapter);
        updateSubmitState();

        String imagePath = getIntent().getStringExtra("imagePath");
        // An imagePath extra is attached only when it is non-empty and names an existing file;
        // otherwise nothing is added and no error is shown.
        if (imagePath != null && !imagePath.isEmpty()) {
            File imageFile = new File(imagePath);
            if (imageFile.exists()) {
                Uri imageUri = FileProvider.getUriForFile(this, "app.jt.passportphotomaker.provider", imageFile);

                selectedImages.add(imageUri);
                imageAdapter.items = selectedImages;
                imageAdapter.notifyDataSetChanged();
                updateSubmitState();
            }
        }

        // Handle category selection
        if (getIntent() != null && getIntent().getBooleanExtra("isFromSharpnessZoom", false)) {
            String category = getResources().getString(NPFog.d(2137554895));
            binding.sharpnessCategoryText.setText(category);

            toggleCategory(category, binding.sharpnessCategory);

            binding.sharpnessCategory.setOnClickListener(new ClickHandler(4, this, category));

        } else {
            binding.sharpnessCategory.setOnClickListener(new FeedbackClickListener(this, 0));
        }

        // Indexes: 1 back, 2 to 5 the category options 4, 2, 3 and 1 in that order, 6 add image, 7
        // submit.
        binding.backButton.setOnClickListener(new FeedbackClickListener(this, 1));
        binding.categoryOption4.setOnClickListener(new FeedbackClickListener(this, 2));
        binding.categoryOption2.setOnClickListener(new FeedbackClickListener(this, 3));
        binding.categoryOption3.setOnClickListener(new FeedbackClickListener(this, 4));
        binding.categoryOption1.setOnClickListener(new FeedbackClickListener(this, 5));
        binding.addImageButton.setOnClickListener(new FeedbackClickListener(this, 6));

        // Watching the message lets typing change the submit button's enabled state as text
        // appears or is cleared.
        binding.messageInput.addTextChangedListener(new SearchTextWatcher(this, 1));

        binding.submitButton.setOnClickListener(new FeedbackClickListener(this, 7));

    }

    /**
     * Opens a chooser for any image type with multiple selection allowed; the result returns to
     * onActivityResult as request code 1.
     */
    public final void pickImages() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        startActivityForResult(Intent.createChooser(intent, "Select Images"), 1);
    }

    /**
     * Takes the activity as a parameter; the positive button sends the user to app settings
     * through SettingsClickListener, and Cancel uses a listener that gets only an index.
     */
    public static void showPermissionDialog(FeedbackActivity activity) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        dialog.setTitle("Need Permissions");
        dialog.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        dialog.setPositiveButton("GOTO SETTINGS", new SettingsClickListener(activity, 0));
        dialog.setNegativeButton("Cancel", new CancelClickListener(0));
        dialog.create().show();
    }

    /**
     * Creates an empty temp file, exposes it through the app's FileProvider authority, and asks
     * the camera to write there under request code 2 with write permission on the URI. An
     * IOException happens before cameraImageUri is assigned and leaves it unchanged; a missing
     * camera app is caught after it was set. Both cases show a toast.
     */
    public static void openCamera(FeedbackActivity activity) {
        try {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File photoFile = activity.createImageFile();
            if (photoFile != null) {
                activity.cameraImageUri = FileProvider.getUriForFile(activity, "app.jt.passportphotomaker.provider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, activity.cameraImageUri);
                takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                activity.startActivityForResult(takePictureIntent, 2);
            }
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, activity.getResources().getString(np.NPFog.d(2137554519)), Toast.LENGTH_SHORT).show();

        } catch (IOException e) {
            Toast.makeText(activity, activity.getResources().getString(np.NPFog.d(2137554437)), Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Writes the bitmap as JPEG at quality 90 into the external Pictures folder under a Feedback_
     * name with a second-resolution timestamp. It then returns the file's FileProvider URI and
     * recycles the bitmap, so callers must not touch the bitmap after a successful call. A null
     * bitmap or any exception shows a toast and returns null.
     */
    public final Uri saveBitmap(Bitmap bitmap) {

        try {
            if (bitmap != null) {
                File filesDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                String fileName = "Feedback_" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
                        .format(new Date()) + ".jpg";

                File file = new File(filesDir, fileName);

                FileOutputStream out = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.flush();
                out.close();

                Uri uri = FileProvider.getUriForFile(this, "app.jt.passportphotomaker.provider", file);
                bitmap.recycle();

                return uri;

            } else {
                Toast.makeText(this, getResources().getString(np.NPFog.d(2137554566)), Toast.LENGTH_SHORT).show();
                return null;
            }

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, getResources().getString(np.NPFog.d(2137554434)), Toast.LENGTH_SHORT).show();
            return null;
        }
    }

    /**
     * Builds the prefix with ImageLoader.concat from "JPEG", the timestamp and "_". createTempFile
     * adds its own unique part, so two calls in the same second still get distinct files. When
     * external storage is unavailable it falls back to an internal Pictures folder, and it throws
     * IOException if that folder cannot be made.
     */
    public final File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = ImageLoader.concat("JPEG", timeStamp, "_");
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        if (storageDir == null) {
            storageDir = new File(getFilesDir(), "Pictures");
        }

        if (!storageDir.exists()) {
            if (!storageDir.mkdirs()) {
                throw new IOException("Failed to create directory");
            }
        }

        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }

    /**
     * Flips membership: a selected category is logged as unselected, removed and given the
     * unselected background; any other is logged as selected, restyled and added. Either way the
     * submit state is recomputed.
     */
    public final void toggleCategory(String category, LinearLayout layout) {
        if (selectedCategories.contains(category)) {
            Analytics.logItemSelect("feedback_category_selected", "feedback_category", category, "feedback_category", "unselected", "FeedbackScreen");
            selectedCategories.remove(category);
            layout.setBackgroundDrawable(getResources().getDrawable(np.NPFog.d(2138275469)));
        } else {
            Analytics.logItemSelect("feedback_category_selected", "feedback_category", category, "feedback_category", "selected", "FeedbackScreen");
            layout.setBackgroundDrawable(getResources().getDrawable(np.NPFog.d(2138275471)));
            selectedCategories.add(category);
        }
        updateSubmitState();
    }

    /**
     * Enabled when any category, any image or non-blank message exists; e.g. a message of three
     * spaces with nothing else trims to empty, leaving the button disabled at 0.5 alpha.
     */
    public final void updateSubmitState() {
        String message = binding.messageInput.getText().toString().trim();
        boolean enabled = !selectedCategories.isEmpty() || !selectedImages.isEmpty() || !message.isEmpty();
        binding.submitButton.setEnabled(enabled);
        binding.submitButton.setAlpha(enabled ? 1f : 0.5f);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A gallery result needs RESULT_OK and non-null data; a cancelled pick adds nothing.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            Analytics.logFeedbackImageAdded("gallery");
            // ClipData is checked before getData, so a multi-select result adds every item rather
            // than just one.
            if (data.getClipData() != null) {
                ClipData clipData = data.getClipData();
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    Uri imageUri = clipData.getItemAt(i).getUri();
                    selectedImages.add(imageUri);
                    imageAdapter.items = selectedImages;
                    imageAdapter.notifyDataSetChanged();
                    updateSubmitState();
                }
            } else if (data.getData() != null) {
                Uri imageUri = data.getData();
                selectedImages.add(imageUri);
                imageAdapter.items = selectedImages;
                imageAdapter.notifyDataSetChanged();
                updateSubmitState();
            }
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK && cameraImageUri != null) {
            Analytics.logFeedbackImageAdded("camera");
            try {
                Uri imageUri = cameraImageUri;
                // The full bitmap is decoded, then the URI is opened again to read EXIF
                // orientation, which the decoded bitmap does not apply.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                InputStream in = getContentResolver().openInputStream(imageUri);

                ExifInterface exif = new ExifInterface(in);
                // Defaults to 1 when the tag is absent; codes other than 6, 3 and 8 fall through
                // with no rotation.
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);

                // EXIF orientation codes: 6 = 90°, 3 = 180°, 8 = 270°
                int rotationAngle = 0;
                switch (orientation) {
                    case 6:
                        rotationAngle = 90;
                        break;
                    case 3:
                        rotationAngle = 180;
                        break;
                    case 8:
                        rotationAngle = 270;
                        break;
                }

                Matrix matrix = new Matrix();
                // Rotate about the centre; createBitmap applies the matrix, so at 90 or 270
                // degrees a 4000×3000 image comes back 3000×4000.
                matrix.setRotate(rotationAngle, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
                Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                        bitmap.getWidth(), bitmap.getHeight(), matrix, true);

                // The dialog layout id goes through NPFog.d, and setCancelable(false) stops back
                // and outside touches from closing it by default.
                Dialog progressDialog = new Dialog(this);
                progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                progressDialog.setContentView(np.NPFog.d(2138472026));
                progressDialog.setCancelable(false);

                // One-element arrays let ExitConfirmKeyListener update these values across key
                // events while the locals stay final.
                final boolean[] isDismissible = {false};
                final long[] lastBackPressTime = {0};

                progressDialog.setOnKeyListener(new ExitConfirmKeyListener(this, isDismissible, lastBackPressTime, progressDialog, 0));

                progressDialog.setOnDismissListener(new DismissHandler(this, 2));

                progressDialog.show();
                // Kept in imageTask, which is executed with the rotated bitmap rather than the
                // original.
                imageTask = new ImageTask(this, progressDialog, this);
                imageTask.execute(rotatedBitmap);
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), getResources().getString(np.NPFog.d(2137554458)), Toast.LENGTH_SHORT).show();
                Log.e("Camera", e.toString());
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The system back press is logged before being handed to the default handling.
        Analytics.logNavigation("back_pressed", "back", "FeedbackScreen", "system_click");
        super.onBackPressed();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate; when no capture is pending the saved value is null.
        outState.putParcelable("cameraImageUri", cameraImageUri);
    }
}
