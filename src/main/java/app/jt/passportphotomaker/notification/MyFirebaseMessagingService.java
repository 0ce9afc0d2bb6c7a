/*
 * Turns each incoming Firebase Cloud Messaging message into a posted notification that reopens the
 * app, and subscribes the device to the "general" topic whenever a new registration token arrives.
 * onMessageReceived first reads title, body and image from the notification payload, then lets
 * matching data-payload keys override them and adds type, screen and url, which travel as extras
 * on the tap intent. With an image URL, the built notification is handed to an ImageDownloadTask
 * on NotificationHelper's executor; otherwise it is posted at once in big-text style. Afterwards a
 * notification_received analytics event is logged, but only if Analytics reports itself ready.
 */
package app.jt.passportphotomaker.notification;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import app.jt.passportphotomaker.R;
import app.jt.passportphotomaker.activities.SplashActivity;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.concurrent.ExecutorService;

import unnamed.Analytics;
import unnamed.AnalyticsLogger;
import unnamed.ImageDownloadTask;
import unnamed.LogHelper;
import unnamed.NotificationHelper;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public final void onMessageReceived(RemoteMessage message) {
        // Empty defaults mean that a message with neither payload still yields a notification,
        // with a blank title and body.
        String title = "";
        String body = "";
        String imageUrl = "";

        Log.e("Notification_FCMService", "From: " + message.getFrom());

        // Parse notification payload
        if (message.getNotification() != null) {
            Log.e("Notification_FCMService", "Message contains notification payload: " + message.getNotification().getTitle());
            title = message.getNotification().getTitle();
            body = message.getNotification().getBody();
            imageUrl = message.getNotification().getImageUrl() != null ? message.getNotification().getImageUrl().toString() : "";
        }

        // These defaults apply when the data payload lacks the key; for example, a message with no
        // "screen" entry opens with target_screen "home".
        String type = "unknown";
        String screen = "home";
        String url = "";

        // Parse data payload
        if (!message.getData().isEmpty()) {
            Log.e("Notification_FCMService", "Message contains data payload: " + message.getData());
            // The data map is read after the notification payload, so a data "title" replaces a
            // notification title sent in the same message.
            if (message.getData().containsKey("title")) {
                title = message.getData().get("title");
            }
            if (message.getData().containsKey("body")) {
                body = message.getData().get("body");
            }
            if (message.getData().containsKey("image")) {
                imageUrl = message.getData().get("image");
            }
            if (message.getData().containsKey("type")) {
                type = message.getData().get("type");
            }
            if (message.getData().containsKey("screen")) {
                screen = message.getData().get("screen");
            }
            if (message.getData().containsKey("url")) {
                url = message.getData().get("url");
            }
        }

        Log.e("Notification_FCMService", "Showing notification with type: " + type + ", title: " + title);

        // Show notification
        ExecutorService executor = NotificationHelper.executor;
        LogHelper.appendAndLog(LogHelper.concat("showNotification called with title: ", title, ", type: ", type, ", imageUrl: "), imageUrl,
                "Notification_NotificationHelper");
        // A fresh random request code per message keeps each PendingIntent distinct, so
        // FLAG_UPDATE_CURRENT cannot overwrite the extras of an earlier notification's intent. The
        // same code is passed on to whichever path posts the notification.
        int requestCode = NotificationHelper.random.nextInt(Integer.MAX_VALUE);
        // The package manager may return no launch intent, so SplashActivity is the fallback
        // target.
        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launchIntent == null) {
            launchIntent = new Intent(this, SplashActivity.class);
        }
        // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target activity instead of
        // stacking a new one on top.
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        launchIntent.putExtra("notification_type", type);
        launchIntent.putExtra("target_screen", screen);
        launchIntent.putExtra("url", url);
        // Recent Android versions require the mutability flag to be set explicitly.
        PendingIntent contentIntent = PendingIntent.getActivity(this, requestCode, launchIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "general");
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setContentTitle(title);
        builder.setContentText(body);
        builder.setAutoCancel(true);
        builder.setContentIntent(contentIntent);
        // The null check is needed because a data "image" entry can replace the empty default.
        if (imageUrl != null && !imageUrl.isEmpty()) {
            // The image is downloaded off the main thread before the notification is posted
            Log.e("Notification_NotificationHelper", "Image URL provided, starting background download");
            NotificationHelper.executor.execute(new ImageDownloadTask(this, imageUrl, builder, body, type, title, requestCode));
        } else {
            Log.e("Notification_NotificationHelper", "No image URL, displaying simple text notification");
            // BigTextStyle lets a long body expand past the single collapsed line.
            NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
            style.bigText(body);
            builder.setStyle(style);
            NotificationHelper.postNotification(this, builder, type, title, requestCode);
        }

        // Log analytics event for notification received
        Log.e("Notification_FCMService", "Logging notification received analytics for type: " + type);
        Bundle bundle = new Bundle();
        // Notification getters can return null, so null values are replaced before being put in
        // the bundle.
        bundle.putString("notification_type", type != null ? type : "unknown");
        bundle.putString("notification_title", title != null ? title : "");
        // When analytics is not ready, the event is dropped rather than queued; the notification
        // has already been handed off by this point.
        if (!Analytics.isAnalyticsReady("notification_received")) {
            return;
        }
        AnalyticsLogger.logEvent(Analytics.analytics, "notification_received", bundle, "notification_received", bundle);
    }

    @Override
    public final void onNewToken(String refreshedToken) {
        Log.e("Notification_FCMService", "Refreshed token: " + refreshedToken);

        // Subscribe to general topic
        Log.e("Notification_FCMService", "Subscribing to general topic");
        FirebaseMessaging firebaseMessaging;
        // Obtaining the instance is serialized on the FirebaseMessaging class lock.
        synchronized (FirebaseMessaging.class) {
            firebaseMessaging = FirebaseMessaging.getInstance();
        }
        // Subscribing again on each new token keeps topic sends reaching this device after the
        // token changes. The call's result is not awaited.
        firebaseMessaging.subscribeToTopic("general");
    }
}
