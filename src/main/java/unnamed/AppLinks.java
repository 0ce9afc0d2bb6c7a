/*
 * Static helpers that start outside activities from a given Activity: a share chooser with a
 * plain-text message, a browser view of the privacy policy page, and a store search for the
 * publisher's apps. appOpenAllowed is a process-wide flag that starts true; nothing here reads or
 * writes it.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * The older settings screen's outside links: share the app, the privacy policy, more apps (the same
 * intents MenuOptions builds inline). appOpenAllowed is cleared before leaving for another screen.
 */
public final class AppLinks {
    public static boolean appOpenAllowed = true;

    public static void share(Activity activity) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Passport Photo Maker");
        // The store link ends with the running package name, so a build with another application
        // id shares its own page.
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Passport Photo Maker\n\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(sendIntent, "Share via"));
    }

    public static void openPrivacyPolicy(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://sites.google.com/view/examplestudio/home"));
        // NO_HISTORY keeps the page out of the back stack once the user leaves it, and
        // NEW_DOCUMENT with MULTIPLE_TASK opens it as a task of its own in recents.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            // When no app can handle a web view intent, ActivityNotFoundException is caught and a
            // short toast is shown instead.
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "No suitable application found", Toast.LENGTH_SHORT).show();
        }
    }

    public static void openMoreApps(Activity activity) {
        try {
            // The market scheme needs a store app; when none is installed, the same search is
            // started again as a web link.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example+Studio")));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/developer?id=Example+Studio")));
        }
    }
}
