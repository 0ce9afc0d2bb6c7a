/*
 * Shows the finished photo whose file path comes in the "imagePath" intent extra. From this screen
 * the user can zoom, print, share through the system chooser or to one app package, open a
 * paywall, or go home. onCreate loads the image with Glide into the preview and the zoom view,
 * shows the file size, routes every control to onClick, and schedules a callback after two
 * seconds; without the extra it finishes at once. The visibility of fullImageLayout is the shared
 * state that onClick and onBackPressed both read. A screen capture callback is registered in
 * onStart and removed in onStop, where pending posts on the handler field are also cleared.
 */
package app.jt.passportphotomaker;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.jt.inapppurchase.InAppPurchase;
import app.jt.inapppurchase.activity.SubscriptionActivity;
import app.jt.passportphotomaker.activities.StartActivity;

import androidx.print.PrintHelper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.Locale;

import np.NPFog;

import unnamed.ActivitySharePrintPhotoBinding;
import unnamed.AdHelper2;
import unnamed.AnimationEndCallback;
import unnamed.Analytics;
import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.DataBindingUtil;
import unnamed.ImageLoadListener;
import unnamed.IntroRunnable;
import unnamed.PrefsManager;
import unnamed.SessionCallback;
import unnamed.WindowUtils;

public class SharePrintPhotoActivity extends BaseActivity implements View.OnClickListener {
    public ActivitySharePrintPhotoBinding binding;
    /**
     * Set only from the "imagePath" extra in onCreate; it is used for print, share and the size
     * label.
     */
    public String imagePath;
    public ViewGroup container;
    public String ratioLabel;
    /**
     * Set true by every click that reaches onClick.
     */
    public boolean userInteracted = false;
    /**
     * Posts the intro runnable from onResume; onStop clears everything queued on it.
     */
    public final Handler handler = new Handler();
    public SessionCallback sessionCallback;
    /** Read by the delayed paywall prompt (AnimationEndCallback 12). */
    public static int instanceCount = 0;
    public boolean promptShown = false;

    public static final int NO_FLAGS = 0;

    @Override
    public void attachBaseContext(Context newBase) {
        // An empty or missing saved language falls back to "en".
        String lang = PrefsManager.getInstance().getLanguage();
        if (lang == null || lang.isEmpty()) lang = "en";
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration(newBase.getResources().getConfiguration());
        config.setLocale(locale);
        // Updates the resources before super.attachBaseContext, so this activity's strings load in
        // the chosen language.
        newBase.getResources().updateConfiguration(config,
                newBase.getResources().getDisplayMetrics());
        super.attachBaseContext(newBase);
    }

    public void shareImage(String imagePath, String string) {

        // The authority must match the FileProvider the app declares, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(this.getApplicationContext(), "app.jt.passportphotomaker.provider", new File(imagePath));

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // Gives the receiving app temporary read access to the content URI.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // An empty package name leaves the chooser open to all apps; a non-empty one limits the
        // intent to that package.
        if (!string.isEmpty())
            shareIntent.setPackage(string);

        startActivity(Intent.createChooser(shareIntent, "Share Image"));
    }

    @Override
    public void onBackPressed() {
        // If full image dialog is open, close it and block the activity from closing
        if (binding.fullImageLayout.getVisibility() == View.VISIBLE) {
            Analytics.logEventFull("back_pressed", "back", "SharePrintPhotoScreen", "system_click", "imageview");
            binding.fullImageLayout.setVisibility(View.GONE); // Close the full screen image dialog
            Analytics.logInteraction("IMAGE_DISMISS","SharePrintPhotoScreen","image_dismiss","system_back_click");

        } else {
            // No dialog open → normal back press
            Analytics.logNavigation("back_pressed", "back", "SharePrintPhotoScreen", "system_click");
            super.onBackPressed(); // finish() the Activity
        }
    }

    @Override
    public void onClick(View view) {
        userInteracted = true;

        // The image itself and the zoom control both open the same full-image overlay.
        if (view.getId() == R.id.imageView) {
            Analytics.logNavigation("imageview_button", "imageview", "SharePrintPhotoScreen", "button_click");
            binding.fullImageLayout.setVisibility(View.VISIBLE);
            Analytics.logScreenInteraction("image_shows","SharePrintPhotoScreen","image_shows");


        } else if (view.getId() == R.id.rlImgZoom) {
            Analytics.logNavigation("zoom_button", "zoom", "SharePrintPhotoScreen", "button_click");
            binding.fullImageLayout.setVisibility(View.VISIBLE);
            Analytics.logScreenInteraction("image_shows","SharePrintPhotoScreen","image_shows");


        } else if (view.getId() == R.id.ivClose) {
            Analytics.logEventFull("close_button", "close", "SharePrintPhotoScreen", "button_click", "imageview");
            binding.fullImageLayout.setVisibility(View.GONE);
            Analytics.logInteraction("IMAGE_DISMISS","SharePrintPhotoScreen","image_dismiss","close_button");


        } else if (view.getId() == R.id.ivIapPro) {
            Analytics.logNavigation("premium_button", "premium", "SharePrintPhotoScreen", "button_click");

            // The same remote flag that picks the billing setup in onCreate decides which paywall
            // opens.
            boolean useNewSubscription = AdHelper2.remoteConfig.isEnabled("enable_subscription_screen");
            Intent intent = useNewSubscription
                    ? new Intent(this, SubscriptionActivity.class)
                    : new Intent(this, InAppPurchase.class);
            startActivity(intent);


        } else if (view.getId() == R.id.back) {
            Analytics.logNavigation("back_pressed", "back", "SharePrintPhotoScreen", "button_click");
            finish();

        }   else if (view.getId() == R.id.ivHome) {
            Analytics.logNavigation("home_button", "home", "SharePrintPhotoScreen", "button_click");

            startActivity(new Intent(this, StartActivity.class));
            // Starts the home screen and then finishes every activity in this task below it.
            finishAffinity();

        } else if (view.getId() == R.id.printImage) {
            Analytics.logNavigation("print_button", "print", "SharePrintPhotoScreen", "button_click");
            if (this.imagePath != null && !this.imagePath.isEmpty()) {
                try {
                    FileProvider.getUriForFile(this, "app.jt.passportphotomaker.provider", new File(this.imagePath));
                    PrintHelper photoPrinter = new PrintHelper(this);
                    // Scale mode 1 is PrintHelper.SCALE_MODE_FIT, which fits the whole photo on
                    // the page.
                    photoPrinter.setScaleMode(1);
                    // Decodes the whole file; a null result (unreadable image) shows a toast
                    // instead of printing.
                    Bitmap bitmap = BitmapFactory.decodeFile(this.imagePath);
                    if (bitmap != null) {
                        // The millisecond timestamp gives each print job a different name.
                        String jobName = "passportphoto.jpg - " + System.currentTimeMillis();
                        photoPrinter.printBitmap(jobName, bitmap);
                    } else {
                        Toast.makeText(this, getResources().getString(NPFog.d(2137554439)), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e2) {
                    Log.e("SharePrintPhotoActivity", "Error printing image", e2);
                    // The exception message is appended to the localized error text.
                    Toast.makeText(this, getResources().getString(NPFog.d(2137554433)) + e2.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, getResources().getString(NPFog.d(2137554512)), Toast.LENGTH_SHORT).show();
            }


        } else if (view.getId() == R.id.llShare) {
            Analytics.logNavigation("share_button", "share", "SharePrintPhotoScreen", "button_click");
            // Passing an empty package opens the general share chooser.
            this.shareImage(imagePath, "");
        } else if (view.getId() == R.id.whatsapp) {
            // The buttons below pass a fixed package name, so the share goes straight to that app.
            this.shareImage(imagePath, "com.whatsapp");

        } else if (view.getId() == R.id.facebook) {
            this.shareImage(imagePath, "com.facebook.katana");
        } else if (view.getId() == R.id.instagram) {
            this.shareImage(imagePath, "com.instagram.android");
        } else if (view.getId() == R.id.messenger) {
            this.shareImage(imagePath, "com.facebook.orca");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowUtils.setStatusBarColor(this, R.color.title_color, true);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflates through the data-binding helper; the binding root becomes the content view.
        binding = (ActivitySharePrintPhotoBinding) DataBindingUtil.inflate(R.layout.activity_share_print_photo, layoutInflater, null);
        setContentView(binding.root);
        WindowUtils.applyInsets(this);

        AdHelper2.getInstance().initRemoteConfig();

        container = findViewById(NPFog.d(2138144383));

        // Sets up the billing client that matches the paywall screen chosen by the remote flag.
        boolean isSubscription = AdHelper2.remoteConfig.isEnabled("enable_subscription_screen");
        if (isSubscription) {
            SubscriptionActivity subscriptionActivity = new SubscriptionActivity();
            subscriptionActivity.initBillingClient(this, null);
        } else {
            InAppPurchase premium = new InAppPurchase();
            premium.setupBillingClient(this, null);
        }

        boolean isPro = PrefsManager.getInstance().isPremium();

        if (!isPro) {
            AdHelper2.remoteConfig.isEnabled("share_printpro_banner");
        }

        // A missing extra finishes the activity. A present but empty path only shows a toast, and
        // setup continues.
        if (getIntent() != null && getIntent().hasExtra("imagePath")) {
            this.imagePath = getIntent().getStringExtra("imagePath");
            Log.d("SharePrintPhotoActivity", "Received imagePath: " + this.imagePath);
            if (this.imagePath != null && !this.imagePath.isEmpty()) {

                // The preview loads through a Glide listener of kind 2; the zoom view loads the
                // same path plainly.
                Glide.with(this)
                        .as(Drawable.class)
                        .load(new File(imagePath))
                        .listener(new ImageLoadListener(this, 2))
                        .into(binding.imageView);

                Glide.with(this)
                        .load(this.imagePath)
                        .into(binding.zoomImage);

            } else {
                Log.e("SharePrintPhotoActivity", "Image path is null or empty");
                Toast.makeText(this, getResources().getString(NPFog.d(2137554438)), Toast.LENGTH_SHORT).show();
            }

            // Fixed labels; nothing in this screen computes the real ratio or country.
            this.ratioLabel = "Default Ratio";
            String countryLabel = "Default Country";


            binding.countryText.setText(countryLabel);
            binding.ratioText.setText(this.ratioLabel);

            File file = new File(this.imagePath);
            if (file.exists()) {
                // Debug builds show the size with formatSizeDecimal; other builds use formatSize.
                // The label is set only if the file exists.
                if (AppConfig.isDebug) {
                    binding.sizeText.setText(AppUtils.formatSizeDecimal(file.length()));
                } else {
                    binding.sizeText.setText(AppUtils.formatSize(file.length()));
                }
            }




            // All controls share this activity as their listener, and onClick tells them apart by
            // view id.
            binding.llShare.setOnClickListener(this); //share
            binding.printImage.setOnClickListener(this); //print
            binding.back.setOnClickListener(this); //back
            binding.whatsapp.setOnClickListener(this); //whatsapp
            binding.ivHome.setOnClickListener(this); //home
            binding.facebook.setOnClickListener(this); //facebook
            binding.instagram.setOnClickListener(this); //insta
            binding.messenger.setOnClickListener(this); //messenger
            binding.ivIapPro.setOnClickListener(this); //iappro
            binding.imageView.setOnClickListener(this); //imageview
            binding.rlImgZoom.setOnClickListener(this); //rlImgzoom
            binding.ivClose.setOnClickListener(this); //close

            Handler handler = new Handler(Looper.getMainLooper());


            // Runs after 2000 ms on a local main-looper handler, not on the handler field, so
            // onStop's removeCallbacksAndMessages does not cancel it.
            handler.postDelayed(new AnimationEndCallback(this, 12), 2000);

        } else {
            Log.e("SharePrintPhotoActivity", "No image path provided");
            Toast.makeText(this, getResources().getString(NPFog.d(2137554443)), Toast.LENGTH_SHORT).show();
            finish();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Until the intro has been shown, onResume posts the intro runnable; after that it reloads
        // remote config instead.
        if (!PrefsManager.getInstance().isIntroShown()) {
            Runnable introRunnable = new IntroRunnable(this, 20);
            handler.post(introRunnable);
        } else {
            AdHelper2.getInstance().initRemoteConfig();

            // Always update premium status (in case it changed via In-App Purchase)
            boolean isPro = PrefsManager.getInstance().isPremium();
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Screen capture callbacks exist only on API 34+.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            sessionCallback = new SessionCallback(1);
            registerScreenCaptureCallback(getMainExecutor(), sessionCallback);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Drops the pending intro runnable so it cannot run while the activity is stopped.
        handler.removeCallbacksAndMessages(null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && sessionCallback != null) {
            // Unregisters the callback that onStart registered and clears the field, so each start
            // and stop pair balances.
            unregisterScreenCaptureCallback(sessionCallback);
            sessionCallback = null;
        }
    }

}
