package app.jt.passportphotomaker.notification;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import app.jt.passportphotomaker.R;
import app.jt.passportphotomaker.activities.SplashActivity;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.concurrent.ExecutorService;

import unnamed.AppRuntime;
import unnamed.Analytics;
import unnamed.AnalyticsLogger;
import unnamed.BigTextStyle;
import unnamed.DataArrayMap;
import unnamed.DataMap;
import unnamed.ImageDownloadTask;
import unnamed.LogHelper;
import unnamed.NotificationBuilder;
import unnamed.NotificationHelper;
import unnamed.PrefsManager;
import unnamed.RemoteMessage;
import unnamed.StringUtils;
import unnamed.SubscribeContinuation;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public final void onMessageReceived(RemoteMessage message) {
        String title = "";
        String body = "";
        String imageUrl = "";

        Log.e("Notification_FCMService", "From: " + message.extras.getString("from"));

        // Parse notification payload
        if (message.getNotification() != null) {
            Log.e("Notification_FCMService", "Message contains notification payload: " + (String) message.getNotification().title);
            title = (String) message.getNotification().title;
            body = (String) message.getNotification().body;
            // A missing image URL becomes an empty string, which later selects the text-only
            // branch instead of the download path.
            imageUrl = (String) message.getNotification().imageUrl != null ? Uri.parse((String) message.getNotification().imageUrl) != null ? Uri.parse((String) message.getNotification().imageUrl).toString() : "" : "";
        }

        String type = "unknown";
        String screen = "home";
        String url = "";

        // Parse data payload
        if (!((DataMap) message.getData()).isEmpty()) {
            Log.e("Notification_FCMService", "Message contains data payload: " + message.getData());
            if (((DataArrayMap) message.getData()).containsKey("title")) {
                title = (String) ((DataArrayMap) message.getData()).get("title");
            }
            if (((DataArrayMap) message.getData()).containsKey("body")) {
                body = (String) ((DataArrayMap) message.getData()).get("body");
            }
            if (((DataArrayMap) message.getData()).containsKey("image")) {
                imageUrl = (String) ((DataArrayMap) message.getData()).get("image");
            }
            if (((DataArrayMap) message.getData()).containsKey("type")) {
                type = (String) ((DataArrayMap) message.getData()).get("type");
            }
            if (((DataArrayMap) message.getData()).containsKey("screen")) {
                screen = (String) ((DataArrayMap) message.getData()).get("screen");
            }
            if (((DataArrayMap) message.getData()).containsKey("url")) {
                url = (String) ((DataArrayMap) message.getData()).get("url");
            }
        }

        Log.e("Notification_FCMService", "Showing notification with type: " + type + ", title: " + title);

        // Show notification
        ExecutorService executor = NotificationHelper.executor;
        LogHelper.logAppended(StringUtils.concat("showNotification called with title: ", title, ", type: ", type, ", imageUrl: "), imageUrl,
                "Notification_NotificationHelper");
        // A random request code keeps each notification's PendingIntent distinct, so extras from
        // one message never overwrite those of another still on screen.
        int requestCode = NotificationHelper.random.nextInt(Integer.MAX_VALUE);
        // Falls back to the splash screen when the package manager reports no launcher intent.
        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launchIntent == null) {
            launchIntent = new Intent(this, SplashActivity.class);
        }
        // 603979776 is FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP, so tapping reuses an
        // existing task instead of stacking a new copy of the app.
        launchIntent.addFlags(603979776);
        launchIntent.putExtra("notification_type", type);
        launchIntent.putExtra("target_screen", screen);
        launchIntent.putExtra("url", url);
        // 201326592 is FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT; immutability is required for
        // PendingIntents on Android 12 and later.
        PendingIntent contentIntent = PendingIntent.getActivity(this, requestCode, launchIntent, 201326592);
        NotificationBuilder builder = new NotificationBuilder(this, "general");
        builder.notification.icon = R.mipmap.ic_launcher;
        builder.contentTitle = NotificationBuilder.limitLength(title);
        builder.contentText = NotificationBuilder.limitLength(body);
        builder.setAutoCancel(true);
        builder.contentIntent = contentIntent;
        // Data payload image values may be null, so both null and empty are checked before
        // starting a download.
        if (imageUrl != null && !imageUrl.isEmpty()) {
            // The image is downloaded off the main thread before the notification is posted
            Log.e("Notification_NotificationHelper", "Image URL provided, starting background download");
            // The task receives the builder and request code and posts the notification itself, so
            // nothing is posted here on this path.
            NotificationHelper.executor.execute(new ImageDownloadTask(this, imageUrl, builder, body, type, title, requestCode));
        } else {
            Log.e("Notification_NotificationHelper", "No image URL, displaying simple text notification");
            // Text-only messages get an expandable big-text style so long bodies are not cut to
            // one line.
            BigTextStyle style = new BigTextStyle(6);
            style.bigText = NotificationBuilder.limitLength(body);
            builder.setStyle(style);
            NotificationHelper.postNotification(this, builder, type, title, requestCode);
        }

        // Log analytics event for notification received
        Log.e("Notification_FCMService", "Logging notification received analytics for type: " + type);
        Bundle bundle = new Bundle();
        // Title and type may be null when the data map held null values; analytics gets fallbacks
        // instead.
        bundle.putString("notification_type", type != null ? type : "unknown");
        bundle.putString("notification_title", title != null ? title : "");
        // Analytics can be switched off per event; returning here skips only logging, since the
        // notification is already posted or queued.
        if (!Analytics.isEventAllowed("notification_received")) {
            return;
        }
        AnalyticsLogger.logEvent(Analytics.instance, "notification_received", bundle, "notification_received", bundle);
    }

    @Override
    public final void onNewToken(String refreshedToken) {
        Log.e("Notification_FCMService", "Refreshed token: " + refreshedToken);

        // Subscribe to general topic
        Log.e("Notification_FCMService", "Subscribing to general topic");
        PrefsManager prefsManager = FirebaseMessaging.l;
        FirebaseMessaging firebaseMessaging;
        // Getting the instance is synchronized on the class so the singleton is created once
        // across threads.
        synchronized (FirebaseMessaging.class) {
            firebaseMessaging = FirebaseMessaging.getInstance(AppRuntime.get());
        }
        // Each new token triggers a resubscribe to the general topic, which runs after the token
        // task succeeds.
        firebaseMessaging.h.onSuccessTask(new SubscribeContinuation(25));
    }
}
