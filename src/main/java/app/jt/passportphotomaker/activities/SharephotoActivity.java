/*
 * Shows the finished photo with its country, print size and file size, and offers ways to share,
 * print or go home. onCreate reads an ImageModel and size extras from the launching intent, fills
 * the views and routes every button's clicks to onClick. Sharing always passes through shareImage,
 * which wraps the image file in a content URI and opens a chooser. onResume posts
 * ShareResumeRunnable through the shared handler when there is no connection, and onStop clears
 * that handler so a posted task does not run after the screen stops.
 */
package app.jt.passportphotomaker.activities;

import unnamed.RemoteConfigManager;
import unnamed.AdHelper2;
import unnamed.PrefsManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import app.jt.passportphotomaker.R;

import com.bumptech.glide.Glide;

import java.io.File;
import java.text.DecimalFormat;

import unnamed.ActivitySharePhotoBinding;
import unnamed.AdsManager;
import unnamed.ImageModel;
import unnamed.RatingDialog;
import unnamed.ShareResumeRunnable;

public class SharephotoActivity extends AppCompatActivity implements View.OnClickListener {
    public String countryName;
    public float ratioX;
    public float ratioY;
    public Handler handler = new Handler();
    public ActivitySharePhotoBinding binding;
    /**
     * Set in onCreate from the "imageModal" extra; its path feeds imagePath and its size feeds the
     * file size label.
     */
    public ImageModel imageModal;
    public String imagePath;
    public String photoSize;
    public String unit;

    /**
     * Builds an ACTION_SEND intent carrying the file as a FileProvider content URI, so the
     * receiving app reads it through a URI permission instead of a raw file path, then shows it in
     * a chooser titled "Share Image".
     */
    public final void shareImage(String imagePath, String packageName) {
        Uri uri = FileProvider.getUriForFile(getApplicationContext(), "app.jt.passportphotomaker.provider", new File(imagePath));
        Intent intent = new Intent(Intent.ACTION_SEND);
        // An empty packageName leaves the intent open so the chooser lists every app that accepts
        // images; any other value limits the chooser to that one package.
        if (packageName.equals("")) {
            intent.setAction(Intent.ACTION_SEND);
        } else {
            intent.setPackage(packageName);
        }
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("image/*");
        // Without this flag the receiving app has no permission to open the content URI and cannot
        // load the image.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, "Share Image"));
    }

    @Override
    public void onBackPressed() {
        // Logs the back button's resource entry name as the event, then returns to HomeActivity
        // with CLEAR_TOP so the activities above it are removed instead of a new home screen being
        // stacked.
        AdsManager.logEvent(this, getClass().getSimpleName() + "_" + getResources().getResourceEntryName(binding.back.getId()));
        startActivity(new Intent(this, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    /**
     * Each case logs an event named after this class and the clicked view's resource entry name
     * before acting, except the two feedback cards, which only show a toast.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                if (SystemClock.elapsedRealtime() - 0 >= 1000) {
                    AdsManager.logEvent(this, getClass().getSimpleName() + "_" + getResources().getResourceEntryName(binding.back.getId()));
                    finish();
                    return;
                }
                return;
            case R.id.cardNoReally:
                Toast.makeText(this, "Your feedback submitted..", Toast.LENGTH_SHORT).show();
                return;
            case R.id.cardYesReally:
                Toast.makeText(getApplicationContext(), "Your feedback submitted..", Toast.LENGTH_SHORT).show();
                return;
            case R.id.facebook:
                AdsManager.logEvent(this, getClass().getSimpleName() + "_" + getResources().getResourceEntryName(binding.facebook.getId()));
                shareImage(imagePath, "com.facebook.katana");
                return;
            case R.id.instagram:
                AdsManager.logEvent(this, getClass().getSimpleName() + "_" + getResources().getResourceEntryName(binding.instagram.getId()));
                shareImage(imagePath, "com.instagram.android");
                return;
            case R.id.ivHome:
                if (SystemClock.elapsedRealtime() - 0 >= 1000) {
                    AdsManager.logEvent(this, getClass().getSimpleName() + "_" + getResources().getResourceEntryName(binding.ivHome.getId()));
                    startActivity(new Intent(this, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    finish();
                    return;
                }
                return;
            case R.id.messenger:
                AdsManager.logEvent(this, getClass().getSimpleName() + "_" + getResources().getResourceEntryName(binding.messenger.getId()));
                shareImage(imagePath, "com.twitter.android");
                return;
            case R.id.printImage:
                if (SystemClock.elapsedRealtime() - 0 >= 1000) {
                    AdsManager.logEvent(this, getClass().getSimpleName() + "_" + getResources().getResourceEntryName(binding.printImage.getId()));
                    // The print screen receives only the image path under "ImagePath"; the ad
                    // logic below runs after that screen has been started.
                    Intent intent = new Intent(getApplicationContext(), PrintPaperSizeActivity.class);
                    intent.putExtra("ImagePath", imagePath);
                    startActivity(intent);
                    // Both remote config flags choose the ad path: with "share_print_inter" off no
                    // ad is shown; with "share_print_inter_applvn" on, the max interstitial is
                    // used only if it exists and is ready, and AdHelper2 is used in every other
                    // case.
                    if (RemoteConfigManager.getInstance().getBoolean("share_print_inter")) {
                        if (RemoteConfigManager.getInstance().getBoolean("share_print_inter_applvn")) {
                            if (AdsManager.maxInterstitialAd == null || !AdsManager.maxInterstitialAd.isReady()) {
                                AdHelper2.getInstance().showInterstitialThen(this, () -> { });
                                return;
                            } else {
                                AdsManager.getInstance().showMaxInterstitial();
                                return;
                            }
                        } else {
                            AdHelper2.getInstance().showInterstitialThen(this, () -> { });
                            return;
                        }
                    }
                    return;
                }
                return;
            case R.id.share:
                if (SystemClock.elapsedRealtime() - 0 >= 1000) {
                    AdsManager.logEvent(this, getClass().getSimpleName() + "_" + getResources().getResourceEntryName(binding.share.getId()));
                    shareImage(imagePath, "");
                    return;
                }
                return;
            case R.id.whatsapp:
                AdsManager.logEvent(this, getClass().getSimpleName() + "_" + getResources().getResourceEntryName(binding.whatsapp.getId()));
                shareImage(imagePath, "com.whatsapp");
                return;
            default:
                return;
        }
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = (ActivitySharePhotoBinding) androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_share_photo);
        // The intent must carry a parcelable "imageModal"; if it is missing, reading
        // photoModel.path throws a NullPointerException.
        ImageModel photoModel = (this.imageModal = (ImageModel) getIntent().getParcelableExtra("imageModal"));
        this.imagePath = photoModel.path;
        String str = "tag";
        Log.e(str, "imagePath(Preview) = " + imagePath);
        View decorView = getWindow().getDecorView();
        // -8193 is the bitwise complement of 8192, SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, so this clears
        // only that flag and keeps the rest.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & -8193);
        // Records in preferences that an image has been generated.
        PrefsManager.getInstance().prefs.edit().putBoolean("image_generate_status", true).apply();
        // The rating dialog appears on every visit until the "rating" preference is true.
        if (!PrefsManager.getInstance().prefs.getBoolean("rating", false)) {
            new RatingDialog(this, false).show();
        }
        Glide.with(this).load(imagePath).into(binding.imagePreview);
        // Both dimensions default to 2.0 when the extras are absent.
        this.ratioX = getIntent().getFloatExtra("ratioX", 2.0f);
        this.ratioY = getIntent().getFloatExtra("ratioY", 2.0f);
        String stringExtra = getIntent().getStringExtra("setUnit");
        this.unit = stringExtra;
        if (stringExtra == null || stringExtra.isEmpty()) {
            unit = "in";
        }
        String stringExtra2 = getIntent().getStringExtra("CountryName");
        this.countryName = stringExtra2;
        if (stringExtra2 == null || stringExtra2.isEmpty()) {
            countryName = "Custom";
        }
        // Casting truncates each ratio, so ratioX 2.0, ratioY 2.0 and unit "in" give "2in x 2in",
        // and a ratio of 1.5 would print as 1.
        photoSize = new StringBuilder().append((int) ratioX).append(unit).append(" x ").append((int) ratioY).append(unit).toString();
        binding.txtCountry.setText(countryName);
        binding.txtSize.setText(photoSize);
        TextView textView = binding.txtFileSize;

        // Human-readable file size
        long size = imageModal.size;
        String sizeText;
        // A zero or negative size shows just "0" and skips the logarithm, which is undefined at
        // zero.
        if (size <= 0) {
            sizeText = "0";
        } else {
            final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
            // digitGroups picks the unit by powers of 1024: size 1536 gives
            // log10(1536)/log10(1024) ≈ 1.06, so 1, and 1536/1024 formats as "1.5 KB".
            int digitGroups = (int) (Math.log10((double) size) / Math.log10(1024.0));
            sizeText = new DecimalFormat("#,##0.#").format(size / Math.pow(1024.0, digitGroups)) + " " + units[digitGroups];
        }

        textView.setText(sizeText);

        binding.printImage.setOnClickListener(this);
        binding.ivHome.setOnClickListener(this);
        binding.back.setOnClickListener(this);
        binding.share.setOnClickListener(this);
        binding.whatsapp.setOnClickListener(this);
        binding.facebook.setOnClickListener(this);
        binding.instagram.setOnClickListener(this);
        binding.messenger.setOnClickListener(this);
        binding.cardNoReally.setOnClickListener(this);
        binding.cardYesReally.setOnClickListener(this);
    }

    public void onResume() {
        super.onResume();
        // Offline, the resume work is handed to ShareResumeRunnable via the handler; online, ad
        // unit ids are fetched, and an interstitial is loaded and shown only for users who have
        // not purchased.
        if (!PrefsManager.getInstance().isConnected()) {
            handler.post(new ShareResumeRunnable(this));
            return;
        }
        AdHelper2.getInstance().fetchAdUnitIds();
        if (!PrefsManager.getInstance().isPurchased()) {
            AdHelper2.getInstance().loadInterstitialAd(this);
            AdHelper2.getInstance().showInterstitialThen(this, () -> { });
        }
    }

    public void onStop() {
        super.onStop();
        // Removes every pending callback, including any ShareResumeRunnable posted in onResume
        // that has not run yet.
        handler.removeCallbacksAndMessages((Object) null);
    }
}
