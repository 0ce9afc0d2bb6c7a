/*
 * Shows a finished photo passed in through the launching Intent and offers ways to share, print,
 * zoom or leave it. onCreate reads an ImageModel extra, loads its file into the preview with
 * Glide, builds the country and size labels from further extras, and wires the buttons to onClick;
 * it closes straight away if the model is absent. onClick routes each view id to a share Intent
 * built on a FileProvider URI, to another screen, or to the zoom overlay. showImage and
 * dismissImage toggle that overlay and pause or resume the banner views held in
 * AdHelper2.bannerAds, while showAds picks which banner container is used; both sides rely on the
 * shared adContainer field.
 */
package app.jt.passportphotomaker.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.jt.passportphotomaker.R;


import java.io.File;

import np.NPFog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import unnamed.ActivityShareBinding;
import unnamed.NonNullContextView;
import unnamed.AppUtils;
import unnamed.OutsideTouchDialog;
import unnamed.ImageModel;
import unnamed.AppConfig;
import unnamed.BaseActivity;
import unnamed.PrefsManager;
import unnamed.ImageLoadListener;
import unnamed.DataBindingUtil;
import unnamed.BannerSlot;
import unnamed.AdHelper2;
import unnamed.WindowUtils;
import unnamed.PrefsWriter;
import unnamed.Analytics;
import unnamed.ClickDispatcher2;
import unnamed.RateDialogRunnable;

/**
 * Keeps the path, size and unit read in onCreate as fields so that onClick, shareImage and the
 * zoom code can reuse them after setup; the image fields stay unset when onCreate finishes early.
 */
public class ShareActivity extends BaseActivity implements View.OnClickListener {

    public static final int ZERO_VALUE = 0;
    public String countryName;
    public ActivityShareBinding binding;
    public ImageModel imageModal;
    public String imagePath;
    public String sizeLabel;
    public float ratioX;
    public float ratioY;
    public float sharpnessValue;
    public String unit;
    /**
     * Starts as the view found in onCreate and is replaced by showAds with the small or large
     * banner container; dismissImage and showImage hide or show whichever container it points to
     * at that moment.
     */
    public ViewGroup adContainer;

    /**
     * Bound to the looper of the thread that constructs the activity; onStop clears every callback
     * and message queued on it.
     */
    public final Handler handler = new Handler();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WindowUtils.setStatusBarColor(this, R.color.title_color, true);
        binding = (ActivityShareBinding) DataBindingUtil.bindToActivity(this, R.layout.activity_share);
        WindowUtils.applyInsets(this);
        // Initialize adContainer
        adContainer = findViewById(NPFog.d(2138144383));

        // Verify that the Intent has the correct data
        if (getIntent() != null && getIntent().hasExtra("imageModal")) {
            // Safely retrieve ImageModal from Intent
            ImageModel parcelableExtra = getIntent().getParcelableExtra("imageModal");
            // The key can be present with a null value, so both checks are needed before any field
            // is filled; either failure ends the activity.
            if (parcelableExtra != null) {
                imageModal = parcelableExtra;
                imagePath = imageModal.filePath;
                Log.e("tag", "imagePath(Preview) = " + imagePath);  // Log the path for debugging

                // Clear the light status bar flag
                View decorView = getWindow().getDecorView();
                if (decorView != null) {
                    int uiOptions = decorView.getSystemUiVisibility();
                    // Clearing only this bit with AND-NOT keeps every other system UI flag already
                    // set on the decor view.
                    uiOptions &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                    decorView.setSystemUiVisibility(uiOptions);
                }

                if (!AppConfig.feedbackEnabled) {
                    binding.ivFeedback.setVisibility(View.GONE);
                }
                // Set to true each time a valid image reaches this screen; nothing here resets it.
                PrefsWriter.putBoolean(PrefsManager.getInstance().prefs, "image_generate_status", true);

                // A null bundle means a fresh start rather than a recreation, so this prompt is
                // queued at most once per fresh open and only while key_rate_status is still
                // false. Posting to the root view defers it until the view can run it.
                if (savedInstanceState == null) {
                    boolean rateCondition = PrefsManager.getInstance().prefs.getBoolean("key_rate_status", false);
                    if (!rateCondition) {
                        binding.root.post(new RateDialogRunnable(this, 1));
                    }
                }

                // Load the image using Glide
                RequestManager requestManager = Glide.with(this);
                // The override caps the decoded drawable at the screen's pixel width and height,
                // so a large saved file is not decoded at full resolution for the preview;
                // ImageLoadListener receives the load result.
                File file = new File(imagePath);
                ((RequestBuilder) requestManager.as(Drawable.class).load(file)
                        .override(
                                getResources().getDisplayMetrics().widthPixels,
                                getResources().getDisplayMetrics().heightPixels
                        )).listener(new ImageLoadListener(this, 1))
                        .into(binding.imageView);

                // Get dimensions from Intent with default values if necessary
                ratioX = getIntent().getFloatExtra("ratioX", 2f);
                ratioY = getIntent().getFloatExtra("ratioY", 2f);
                sharpnessValue = getIntent().getFloatExtra("sharpnessValue", 0f);
                unit = getIntent().getStringExtra("setUnit");

                if (unit == null || unit.isEmpty()) {
                    unit = "in";
                }

                countryName = getIntent().getStringExtra("CountryName");

                if (countryName == null || countryName.isEmpty()) {
                    countryName = "Custom";
                }
                // Concatenate the values for display
                sizeLabel = (ratioX + " x " + ratioY + unit);

                binding.tvCountryName.setText(countryName);
                binding.tvSize.setText(sizeLabel);
                // AppConfig.useDecimalUnits chooses between the two AppUtils formatters for the
                // same byte count in imageModal.fileSize.
                if (AppConfig.useDecimalUnits) {
                    binding.tvFileSize.setText(AppUtils.formatSizeDecimal(imageModal.fileSize));
                } else {
                    binding.tvFileSize.setText(AppUtils.formatSize(imageModal.fileSize));
                }

                // Set up click listeners
                binding.actionButton.setOnClickListener(new ClickDispatcher2(this, 7));
                binding.printImage.setOnClickListener(this);
                binding.ivHome.setOnClickListener(this);
                binding.ivFeedback.setOnClickListener(this);
                binding.back.setOnClickListener(this);
                binding.share.setOnClickListener(this);
                binding.whatsapp.setOnClickListener(this);
                binding.facebook.setOnClickListener(this);
                binding.instagram.setOnClickListener(this);
                binding.messenger.setOnClickListener(this);
                binding.cardNoReally.setOnClickListener(this);
                binding.cardYesReally.setOnClickListener(this);
                binding.imageView.setOnClickListener(this);
                binding.rlImgZoom.setOnClickListener(this);
                binding.ivClose.setOnClickListener(this);
            } else {
                // Finishing here leaves binding set but imagePath null, and no click listener has
                // been attached that could read it.
                Log.e("SharephotoActivity", "ImageModal is null");
                finish();  // Close the activity if ImageModal is invalid
            }
        } else {
            Log.e("SharephotoActivity", "Intent or imageModal extra is missing");
            finish();  // Close the activity if Intent is missing required data
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Posted on every resume, including the first one right after onCreate, regardless of the
        // key_rate_status check made there.
        binding.root.post(new RateDialogRunnable(this, 0));
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Passing null removes every pending callback and message on this handler, so nothing
        // queued on it runs while the activity is stopped.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Hides the zoom overlay and, for non-premium users whose current ad container already holds a
     * view, resumes every banner in AdHelper2.bannerAds and shows the container again; an empty
     * container stays as showImage left it.
     */
    public final void dismissImage() {
        binding.zoomLayout.setVisibility(View.GONE);

        boolean isPremium = PrefsManager.getInstance().isPremium();
        int childCount = adContainer.getChildCount();
        if (!isPremium && childCount > 0) {
            for (NonNullContextView adView : (java.util.Collection<NonNullContextView>) AdHelper2.bannerAds.values()) {
                adView.resume();
            }
            adContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The interstitial loads only when the remote flag edit_save_inter is true. The small slot is
     * prefetched when isShareBannerEnabled returns true and the large one when
     * isShareBannerDisabled does, while the container and adSize depend only on
     * isShareBannerEnabled: true keeps SMALL with adContainerSmall, false switches to LARGE with
     * adContainerLarge, and the unused container is hidden.
     */
    public final void showAds() {
        if (AdHelper2.remoteConfig.getBoolean("edit_save_inter")) {
            AdHelper2.getInstance().loadInterstitialAd(this);
        }

        BannerSlot adSize = BannerSlot.SMALL;

        if (AdHelper2.isShareBannerEnabled()) {
            AdHelper2.getInstance().prefetchBanner(this, adSize);
        }
        if (AdHelper2.isShareBannerDisabled()) {
            AdHelper2.getInstance().prefetchBanner(this, BannerSlot.LARGE);
        }
        if (AdHelper2.isShareBannerEnabled()) {
            adContainer = binding.adContainerSmall;
            binding.adContainerLarge.setVisibility(View.GONE);
        } else {
            adContainer = binding.adContainerLarge;
            binding.adContainerSmall.setVisibility(View.GONE);
            adSize = BannerSlot.LARGE;
        }

        // While the zoom overlay is up the prefetched banner is not placed into the container.
        if (binding.zoomLayout.getVisibility() != View.VISIBLE) {
            AdHelper2.getInstance().showPrefetchedBanner(this, adSize, adContainer);
        }
    }

    public final void shareImage(String path, String shareApp) {
        Intent shareIntent;

        File imageFileToShare = new File(path);

        Uri photoURI2 = FileProvider.getUriForFile(getApplicationContext(), "app.jt.passportphotomaker.provider", imageFileToShare);
        shareIntent = new Intent(Intent.ACTION_SEND);

        if (shareApp.equals("")) {
            shareIntent.setAction(Intent.ACTION_SEND);
        } else {
            shareIntent.setPackage(shareApp);
        }
        shareIntent.putExtra(Intent.EXTRA_STREAM, photoURI2);
        shareIntent.setType("image/*");
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(shareIntent, "Share Image"));
    }

    /**
     * Unlike dismissImage, pauses every banner without checking premium status or container
     * contents, and hides whichever container adContainer points to.
     */
    public final void showImage() {
        binding.zoomLayout.setVisibility(View.VISIBLE);
        adContainer.setVisibility(View.GONE);

        for (NonNullContextView adView : (java.util.Collection<NonNullContextView>) AdHelper2.bannerAds.values()) {
            adView.pause();
        }
    }

    @Override
    public final void onBackPressed() {
        // System back first closes the zoom overlay if it is open; only a later press leaves the
        // screen.
        if (binding.zoomLayout.getVisibility() == View.VISIBLE) {
            Analytics.logEventFull("back_pressed", "back", "ShareScreen", "system_click", "imageview");
            dismissImage();
            Analytics.logInteraction("IMAGE_DISMISS", "ShareScreen", "image_dismiss", "system_back_click");
        } else {
            // Track the system back press
            Analytics.logButtonClick("back_pressed", "back", "ShareScreen", "system_click");

            // finishAffinity closes this activity and those below it in the task with the same
            // affinity, so StartActivity is left as the only screen instead of returning to
            // earlier ones.
            Intent intent = new Intent(ShareActivity.this, StartActivity.class);
            startActivity(intent);
            finishAffinity();

        }
    }

    @Override
    public void onClick(View view) { // General click listener for various buttons

        // The preview and the zoom button run the same steps: load the file by path into
        // expandedImage without the screen-size override used in onCreate, open the overlay, then
        // offer the clarity dialog.
        if (view.getId() == R.id.imageView) {
            // Track the "Imageview Click" event
            Analytics.logButtonClick("imageview_button", "imageview", "ShareScreen", "button_click");

            Glide.with(ShareActivity.this)
                    .load(imagePath)
                    .into(binding.expandedImage);
            showImage();
            Analytics.logScreenInteraction("image_shows", "ShareScreen", "image_shows");

            // The dialog needs both a positive sharpness from the Intent and an unset
            // is_like_dislike_dialog_show flag; this method only reads the flag, never writes it.
            if (sharpnessValue > 0) {
                if (!PrefsManager.getInstance().prefs.getBoolean("is_like_dislike_dialog_show", false)) {
                    // Show only if not shown before

                    OutsideTouchDialog ClarityDialog = new OutsideTouchDialog(this, imagePath);
                    ClarityDialog.show();
                }

            }
        } else if (view.getId() == R.id.rlImgZoom) {
            // Track the "Zoom Button Click" event
            Analytics.logButtonClick("zoom_button", "zoom", "ShareScreen", "button_click");


            Glide.with(ShareActivity.this)
                    .load(imagePath)
                    .into(binding.expandedImage);
            showImage();
            Analytics.logScreenInteraction("image_shows", "ShareScreen", "image_shows");

            if (sharpnessValue > 0) {
                if (!PrefsManager.getInstance().prefs.getBoolean("is_like_dislike_dialog_show", false)) {
                    // Show only if not shown before
                    OutsideTouchDialog ClarityDialog = new OutsideTouchDialog(this, imagePath);
                    ClarityDialog.show();
                }

            }
        } else if (view.getId() == R.id.ivFeedback) {
            // Track the "ivFeedback Button Click" event
            Analytics.logButtonClick("feedback_button", "feedback", "ShareScreen", "button_click");

            // The feedback screen receives the path under the key imagePath.
            Intent intent1 = new Intent(ShareActivity.this, FeedbackActivity.class);
            intent1.putExtra("imagePath", imagePath);
            startActivity(intent1);
        } else if (view.getId() == R.id.ivClose) {

            Analytics.logEventFull("close_button", "close", "ShareScreen", "button_click", "imageview");
            dismissImage();
            Analytics.logInteraction("IMAGE_DISMISS", "ShareScreen", "image_dismiss", "close_button");

        } else if (view.getId() == R.id.back) {
            // The toolbar back only finishes this activity and does not close the zoom overlay
            // first, unlike system back, which closes the overlay or restarts StartActivity and
            // clears the task.
            if (SystemClock.elapsedRealtime() >= 1000) {
                // Track the "Back Button Click" event
                Analytics.logButtonClick("back_pressed", "back", "ShareScreen", "button_click");
                finish();

            }
        } else if (view.getId() == R.id.cardNoReally) {
            // Both answers show the same confirmation toast; this branch stores nothing.
            Toast.makeText(this, getResources().getString(R.string.Your_feedback_submitted), Toast.LENGTH_SHORT).show();
        } else if (view.getId() == R.id.cardYesReally) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.Your_feedback_submitted), Toast.LENGTH_SHORT).show();
        } else if (view.getId() == R.id.facebook) {

            // Each named app goes through shareImage with a fixed package name, which limits the
            // Intent to that app.
            shareImage(imagePath, "com.facebook.katana");
        } else if (view.getId() == R.id.instagram) {

            shareImage(imagePath, "com.instagram.android");
        } else if (view.getId() == R.id.messenger) {

            shareImage(imagePath, "com.twitter.android");

        } else if (view.getId() == R.id.ivHome) {
            if (SystemClock.elapsedRealtime() >= 1000) {
                // Track the "Home Button Click" event
                Analytics.logButtonClick("home_button", "home", "ShareScreen", "button_click");

                Intent intent = new Intent(ShareActivity.this, StartActivity.class);
                startActivity(intent);
                finishAffinity();
            }
        } else if (view.getId() == R.id.printImage) {
            if (SystemClock.elapsedRealtime() >= 1000) {
                // Track the "Print Button Click" event
                Analytics.logButtonClick("print_button", "print", "ShareScreen", "button_click");

                // The print screen receives the path under the key ImagePath with a capital I,
                // unlike imagePath used for FeedbackActivity, together with singleImage set to
                // true.
                Intent intent = new Intent(getApplicationContext(), SelectPaperSizeActivity.class);
                intent.putExtra("singleImage", true);
                intent.putExtra("ImagePath", imagePath);
                startActivity(intent);

            }
        } else if (view.getId() == R.id.share) {
            if (SystemClock.elapsedRealtime() >= 1000) {
                // Track the "Share Button Click" event
                Analytics.logButtonClick("share_button", "share", "ShareScreen", "button_click");

                // The empty package string makes shareImage leave the target open, so the chooser
                // lists every app that accepts an image.
                shareImage(imagePath, "");
            }
        } else if (view.getId() == R.id.whatsapp) {

            shareImage(imagePath, "com.whatsapp");
        }
    }
}
