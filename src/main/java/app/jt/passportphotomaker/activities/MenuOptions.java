/*
 * Runs the menu screen whose six tappable views lead elsewhere: back, an in-app purchase screen,
 * the store publisher page, a privacy page in a browser, a rating dialog and a share sheet.
 * onCreate registers this activity as the single click listener, so every tap goes through
 * onClick. Each branch passes a shared one-second tap guard, logs an event named after this class
 * and the view, then starts its target. Const.showopenad is set true before the privacy and rate
 * actions and reset false whenever the screen resumes.
 */
package app.jt.passportphotomaker.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.jt.inapppurchase.InAppPurchase;
import app.jt.passportphotomaker.R;

import unnamed.ActivityMenuOptionsBinding;
import unnamed.Const;
import unnamed.RateUsDialog;

public class MenuOptions extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set in onCreate and read by onClick and onBackPressed for view ids, so neither may run
     * before onCreate.
     */
    public ActivityMenuOptionsBinding binding;
    public String versionName;
    /**
     * Time of the last accepted tap in SystemClock.elapsedRealtime milliseconds, shared by every
     * button, so a tap on one also blocks the others for a second.
     */
    public long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // With a tap accepted at 5000 ms, a tap at 5600 ms returns here (600 < 1000),
                // while one at 6200 ms passes and becomes the new reference.
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000)
                    return;
                lastClickTime = SystemClock.elapsedRealtime();
                // Event name is the simple class name, an underscore and the view's resource entry
                // name, for this view "MenuOptions_back".
                InAppPurchase.logEvent(this, getClass().getSimpleName() + "_" + getResources().getResourceEntryName(binding.back.getId()));
                // onBackPressed logs the same event name again before finishing the screen.
                onBackPressed();
                break;
            case R.id.llRemoveAds:
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000)
                    return;
                lastClickTime = SystemClock.elapsedRealtime();
                InAppPurchase.logEvent(this, getClass().getSimpleName() + "_" + getResources().getResourceEntryName(binding.llRemoveAds.getId()));
                startActivity(new Intent(this, InAppPurchase.class));
                break;

            case R.id.moreappCard:
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000)
                    return;
                lastClickTime = SystemClock.elapsedRealtime();
                InAppPurchase.logEvent(this, getClass().getSimpleName() + "_" + getResources().getResourceEntryName(binding.moreappCard.getId()));
                try {
                    // Tries the store app's market URI first; if nothing handles it,
                    // ActivityNotFoundException sends the same publisher search to a web page
                    // instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example+Studio")));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/developer?id=Example+Studio")));
                }
                break;


            case R.id.privacyPolicyCard:
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000)
                    return;
                lastClickTime = SystemClock.elapsedRealtime();
                InAppPurchase.logEvent(this, getClass().getSimpleName() + "_" + getResources().getResourceEntryName(binding.privacyPolicyCard.getId()));
                // Set true before leaving for the browser; onResume sets it false again when this
                // screen is back in front.
                Const.showopenad = true;
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://sites.google.com/view/examplestudio/home"));
                // NO_HISTORY drops the browser activity from the back stack once left, and
                // MULTIPLE_TASK with NEW_DOCUMENT open it as its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // With no app able to view the URL, the tap ends in a short toast.
                    Toast.makeText(this, "No suitable application found", Toast.LENGTH_SHORT).show();
                }

                break;

            case R.id.rateUsCard:
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000)
                    return;
                lastClickTime = SystemClock.elapsedRealtime();
                InAppPurchase.logEvent(this, getClass().getSimpleName() + "_" + getResources().getResourceEntryName(binding.rateUsCard.getId()));
                Const.showopenad = true;
                new RateUsDialog(this, false).show();
                break;


            case R.id.sharWithFriendsCard:
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000)
                    return;
                lastClickTime = SystemClock.elapsedRealtime();
                InAppPurchase.logEvent(this, getClass().getSimpleName() + "_" + getResources().getResourceEntryName(binding.sharWithFriendsCard.getId()));
                try {
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    String sub = "Passport Photo Maker";
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, sub);
                    // Body holds the app name, a feature list and a store link built from
                    // getPackageName, so the link follows the installed package.
                    String text = "Passport Photo Maker"
                            + "\n"
                            + "\n" + "Generate different sizes passport photo with this photo maker." + "\n"
                            + "\n"
                            + "- Almost All countries are available for passport/VISA format." + "\n"
                            + "- Get photo from your device to create passport photo." + "\n"
                            + "- Capture live photo with front/back camera to create photo" + "\n"
                            + "- Flip, Rotate, and Crop the photo. Change brightness, contrast, saturation, and sharpness of the photo." + "\n"
                            + "- Print multiple photos with various selected paper size." + "\n"
                            + "\n"
                            + "https://play.google.com/store/apps/details?id=" + getPackageName();
                    sendIntent.putExtra(Intent.EXTRA_TEXT, text);
                    // The chooser shows the app picker every time; any exception while building or
                    // starting the share is ignored.
                    startActivity(Intent.createChooser(sendIntent, "Share via"));
                } catch (Exception ignored) {
                }
                break;

        }
    }

    @Override
    public void onBackPressed() {
        // Runs for both the system back action and the back view, logging the back view's event
        // name either way.
        InAppPurchase.logEvent(this, getClass().getSimpleName() + "_" + getResources().getResourceEntryName(binding.back.getId()));
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityMenuOptionsBinding) androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_menu_options);
        binding.back.setOnClickListener(this);
        binding.sharWithFriendsCard.setOnClickListener(this);
        binding.rateUsCard.setOnClickListener(this);
        binding.privacyPolicyCard.setOnClickListener(this);
        binding.moreappCard.setOnClickListener(this);
        binding.llRemoveAds.setOnClickListener(this);



        PackageManager manager = this.getApplicationContext().getPackageManager();
        String packageName = this.getApplicationContext().getPackageName();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versionName = info.versionName;
        // Shows the version string resource, a tab, then the version name read from this app's own
        // package info.
        binding.versionText.setText(getResources().getString(R.string.version) + "\t" + versionName);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the shared flag each time this screen is visible again, including its first
        // display.
        Const.showopenad = false;

    }
}
