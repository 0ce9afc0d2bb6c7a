/*
 * Shows a searchable one-column list of passport photo sizes and links to the common, custom and
 * social-media size screens. It sets up billing, banner and reward ads according to purchase state
 * and remote-config flags, and can open a payment screen on top of itself. A gallery result
 * (request 111) is saved as a private PNG and handed to CropActivity. A request-0 result from a
 * purchaser stores the current size fields in PrefsManager and opens SelectPhotoActivity. The size
 * fields are shared state: both result paths read them when they build their extras.
 */
package app.jt.passportphotomaker.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;

import app.jt.inapppurchase.InAppPurchase;
import app.jt.inapppurchase.activity.SubscriptionActivity;
import app.jt.passportphotomaker.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import np.NPFog;

import unnamed.BillingReadyCallback;
import unnamed.PassportSizeAdapter;
import unnamed.MenuItemClickHandler;
import unnamed.NonNullContextView;
import unnamed.AppUtils;
import unnamed.QueryTextHandler;
import unnamed.ViewStateHelper;
import unnamed.OutsideTouchDialog;
import unnamed.BaseActivity;
import unnamed.Checks;
import unnamed.BottomSheetRewardBinding;
import unnamed.SearchCollapseListener;
import unnamed.PrefsManager;
import unnamed.ActivityTracker;
import unnamed.DataBindingUtil;
import unnamed.ResumeTask;
import unnamed.BannerSlot;
import unnamed.DataBindingBase;
import unnamed.AdHelper2;
import unnamed.WindowUtils;
import unnamed.Analytics;
import unnamed.RewardAdApplication;

public class PassportSizesActivity extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_MODE = 0;
    /**
     * unit and countryName go out as the "setUnit" and "CountryName" extras. orientation starts as
     * "unspecified" and searchQuery starts empty.
     */
    public String sizeLabel, unit, sizeName, title, countryName, countryImageName, details,
            orientation = "unspecified", searchQuery = "";
    /**
     * ratioX and ratioY are sent to both CropActivity and SelectPhotoActivity and also saved to
     * prefs. sizeCircle is sent only to SelectPhotoActivity.
     */
    public float ratioX, ratioY, sizeCircle;
    /**
     * Decides whether finishWithResult sends RESULT_OK data back or simply finishes.
     */
    public boolean selected = false;
    /**
     * The initial empty list is replaced in onCreate, and that same list object is passed to the
     * adapter twice.
     */
    public ArrayList sizeList = new ArrayList<>();
    public PassportSizeAdapter adapter;
    public DataBindingBase binding;
    public BottomSheetRewardBinding rewardBinding;
    public OutsideTouchDialog rewardDialog;
    /**
     * onResume posts a ResumeTask through this handler while prefs are not yet initialized.
     */
    public final Handler handler = new Handler();
    public final ViewStateHelper sessionState = new ViewStateHelper();
    /**
     * Copied into adapter.showAds in onCreate and recomputed by Checks.canShowAds on every
     * onResume.
     */
    public boolean canShowAds = true;
    public String sizeType, selectedCategory = "";
    public boolean isLoading = false, isBannerShown = false;

    public PassportSizesActivity() {
        // Registration happens when the object is constructed, before onCreate runs.
        ActivityTracker.register(this);
    }

    // ─── Image Handling ───
    public final File saveAndOpenCrop(Bitmap imageBitmap) {
        // The file name is fixed, so each call overwrites the image written by the previous call.
        String imageFilename = "mdroid.png";
        FileOutputStream os;
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream(0);
            // The whole bitmap is compressed into memory first. PNG is lossless, so the quality
            // argument of 100 has no effect on the output.
            imageBitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
            byte[] ba = bytes.toByteArray();
            bytes.flush();
            bytes.close();
            // MODE_PRIVATE replaces any existing file of the same name inside the app's own files
            // directory.
            os = openFileOutput(imageFilename, Context.MODE_PRIVATE);
            os.write(ba);
            os.flush();
            os.close();
            // openFileOutput writes into getFilesDir(), so this File points at the bytes just
            // written, and its absolute path becomes the "ImagePath" extra.
            File imageFile = new File(getFilesDir().getAbsolutePath(), imageFilename);
            String path = imageFile.getAbsolutePath();
            Intent intent = new Intent(this, CropActivity.class);
            intent.putExtra("ImagePath", path);
            intent.putExtra("ratioX", ratioX);
            intent.putExtra("ratioY", ratioY);
            intent.putExtra("setUnit", unit);
            intent.putExtra("CountryName", countryName);
            // The crop screen is started before the method returns. onActivityResult ignores the
            // returned File.
            startActivity(intent);
            return imageFile;
        } catch (FileNotFoundException fnfe) {
            fnfe.printStackTrace();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
        return null;
    }

    // ─── Helper: Finish with result ───
    public final void finishWithResult() {
        // When nothing is selected, no result is set, and the caller receives Android's default
        // RESULT_CANCELED.
        if (selected) {
            Intent intent = new Intent();
            intent.putExtra("isSelect", selected);
            intent.putExtra("Title", title);
            intent.putExtra("CountryImageName", countryImageName);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    // ─── Activity Result ───
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 111 carries a picked image URI, which MediaStore decodes into a bitmap. Any
        // failure, including a null data intent, is caught and shown as a toast.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            try {
                saveAndOpenCrop(MediaStore.Images.Media.getBitmap(
                        getContentResolver(), data.getData()));
            } catch (Exception e) {
                Toast.makeText(this, getResources().getString(NPFog.d(2137554458)),
                        Toast.LENGTH_SHORT).show();
                Log.e("Camera", e.toString());
            }
        } else if (requestCode == 0 && resultCode == RESULT_OK) {
            if (PrefsManager.getInstance().isPurchased()) {
                try {
                    // The chosen size is persisted so later screens can read it from prefs as well
                    // as from the extras below.
                    PrefsManager.getInstance().setSizeName(sizeName);
                    PrefsManager.getInstance().setCountryName(countryName);
                    PrefsManager.getInstance().setSizeLabel(sizeLabel);
                    PrefsManager.getInstance().setCountryImageName(countryImageName);
                    PrefsManager.getInstance().setUnit(unit);
                    PrefsManager.getInstance().setRatioX(ratioX);
                    PrefsManager.getInstance().setRatioY(ratioY);
                    PrefsManager.getInstance().setSizeType(sizeType);
                    // Redraws the list so rows reflect the now-purchased state.
                    adapter.notifyDataSetChanged();
                    Intent intent = new Intent(getApplicationContext(), SelectPhotoActivity.class);
                    intent.putExtra("ratioX", ratioX);
                    intent.putExtra("ratioY", ratioY);
                    intent.putExtra("setUnit", unit);
                    intent.putExtra("CountryName", countryName);
                    intent.putExtra("sizeCircle", sizeCircle);
                    intent.putExtra("isHeadChin", true);
                    intent.putExtra("isCropGrid", false);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // ─── Back Press ───
    @Override
    public final void onBackPressed() {
        Analytics.logNavigation("back_pressed",
                "back", "PassportSizesScreen", "system_click");
        // Sets the result data before super.onBackPressed finishes the activity, so the caller
        // receives it.
        finishWithResult();
        super.onBackPressed();
    }

    // ─── onClick ───
    @Override
    public void onClick(View v) {
        // Clicks are dispatched by view id. Any other id registered here does nothing.
        if (v.getId() == R.id.back) {
            Analytics.logNavigation("back_pressed",
                    "back", "PassportSizesScreen", "button_click");
            finishWithResult();
        } else if (v.getId() == R.id.llCommonSizes) {
            Analytics.logNavigation("common_sizes_button",
                    "common_sizes", "PassportSizesScreen", "button_click");
            startActivity(new Intent(this, CommonSizesActivity.class));
        } else if (v.getId() == R.id.llCustomSizes) {
            Analytics.logNavigation("custom_sizes_button",
                    "custom_sizes", "PassportSizesScreen", "button_click");
            startActivity(new Intent(this, CustomSizesActivity.class));
        } else if (v.getId() == R.id.llSocialMediaSizes) {
            Analytics.logNavigation("social_media_button",
                    "social_media", "PassportSizesScreen", "button_click");
            startActivity(new Intent(this, SocialMediaSizesActivity.class));
        }
    }

    // ─── onCreate ───
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowUtils.setStatusBarColor(this,
                R.color.title_color, true);
        // binding must be assigned before the recyclerView, adContainer and toolbar accesses
        // below.
        binding = (DataBindingBase) DataBindingUtil.bindToActivity(this, R.layout.activity_passport_sizes);
        WindowUtils.setupWindow(this);
        sizeList = AppUtils.createPassportSizesList(this);
        View decor = getWindow().getDecorView();
        // Clearing the light-status-bar flag makes the status bar icons light against title_color.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        BillingReadyCallback listener = new BillingReadyCallback(this, 16);
        adapter = new PassportSizeAdapter(this, sizeList, sizeList, listener, true);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        binding.recyclerView.setHasFixedSize(true);
        if (adapter != null) {
            adapter.showAds = canShowAds;
        }
        binding.recyclerView.setAdapter(adapter);
        RewardAdApplication.getInstance().initializeSdk();
        // Hide the banner for purchasers, otherwise load it into the container
        AdHelper2 adHelper = AdHelper2.getInstance();
        FrameLayout adContainer = binding.adContainer;
        // Ad setup is skipped when the activity is already finishing.
        if (adContainer != null && !isFinishing()) {
            // Any previous banner is cleared before deciding whether to hide the container or load
            // a fresh banner.
            adHelper.clearBanner();
            if (PrefsManager.getInstance().isPurchased()) {
                adContainer.setVisibility(View.GONE);
            } else {
                adHelper.bannerLevel = 0;
                adHelper.bannerAd = new NonNullContextView(this);
                adHelper.showBannerAd(this, adContainer);
            }
        }
        // The same remote flag chooses which billing client is initialized here and which payment
        // screen is opened further down.
        if (AdHelper2.remoteConfig.getBoolean("enable_subscription_screen")) {
            SubscriptionActivity subActivity = new SubscriptionActivity();
            subActivity.initBillingClient(this, null);
        } else {
            InAppPurchase inAppPurchase = new InAppPurchase();
            inAppPurchase.setupBillingClient(this, null);
        }
        isBannerShown = false;
        binding.back.setOnClickListener(this);
        binding.llCommonSizes.setOnClickListener(this);
        binding.llCustomSizes.setOnClickListener(this);
        binding.llSocialMediaSizes.setOnClickListener(this);
        // Setup search menu
        binding.toolbar.inflateMenu(R.menu.search);
        MenuItem item = binding.toolbar.getMenu().findItem(R.id.search);
        SearchView searchView = (SearchView) item.getActionView();
        searchView.setOnQueryTextListener(new QueryTextHandler(4, this, searchView));
        item.setOnActionExpandListener(new SearchCollapseListener(this));
        binding.toolbar.setOnMenuItemClickListener(new MenuItemClickHandler(12));
        // Show payment screen if remote config enabled
        if (AdHelper2.remoteConfig.getBoolean("selectsize_activity_paymentscreen")) {
            if (!PrefsManager.getInstance().isPurchased()) {
                if (AdHelper2.remoteConfig.getBoolean("enable_subscription_screen")) {
                    startActivity(new Intent(this, SubscriptionActivity.class));
                    return;
                } else {
                    startActivity(new Intent(this, InAppPurchase.class));
                    return;
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Resets the shared session counter so a new instance starts from zero attempts.
        sessionState.attemptCount = 0;
        super.onDestroy();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        WindowUtils.handlePermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        AdHelper2.getInstance().releaseAds();
        // Ad eligibility can change while another screen is shown, for example after a purchase,
        // so it is rechecked on every resume.
        canShowAds = Checks.canShowAds(this);
        if (adapter != null) {
            adapter.showAds = canShowAds;
        }
        if (PrefsManager.getInstance().isPurchased()) {
            // For purchasers, any banner already inside the container is removed.
            binding.adContainer.removeAllViews();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        if (!PrefsManager.getInstance().isInitialized()) {
            ResumeTask settingsAction = new ResumeTask(this, 12);
            // Posting defers the ResumeTask until after onResume returns.
            handler.post(settingsAction);
        } else {
            AdHelper2.getInstance().initRemoteConfig();
            // Non-purchasers get a reward ad loaded, and a small banner prefetched when
            // shouldShowStartBanner allows it.
            if (!PrefsManager.getInstance().isPurchased()) {
                RewardAdApplication.getInstance().loadRewardAd(this);
                RewardAdApplication.getInstance().initializeSdk();
                if (AdHelper2.shouldShowStartBanner()) {
                    AdHelper2.getInstance().prefetchBanner(this, BannerSlot.SMALL);
                }
            }
        }
    }
}
