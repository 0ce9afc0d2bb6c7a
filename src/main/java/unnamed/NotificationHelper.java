/*
 * Posts built notifications through the system NotificationManager. A shared single-thread
 * executor and a Random are kept as static fields for use across calls. postNotification gets the
 * manager from the given context, gives up with a log line when it is missing, and otherwise posts
 * the notification under the caller's request code.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Posts the app's push notifications; images are downloaded on the executor first. */
public final class NotificationHelper {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public static final Random random = new Random();

    /** Posts the built notification under the request code, so each message gets its own entry. */
    public static void postNotification(Context context, NotificationCompat.Builder builder, String type, String title, int requestCode) {
        // getSystemService may return null, for example in restricted contexts, which is why the
        // check below exists.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            Log.e("Notification_NotificationHelper", "NotificationManager not available");
            return;
        }
        // notify replaces an earlier notification with the same id, so callers must pass distinct
        // request codes to keep messages separate.
        notificationManager.notify(requestCode, builder.build());
        Log.e("Notification_NotificationHelper", "Notification posted, type: " + type + ", title: " + title);
    }
}
