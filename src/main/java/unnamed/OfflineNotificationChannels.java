/*
 * Static helpers for one notification channel: creating it, looking it up, hiding its badge and
 * reading its importance. It also registers broadcast receivers. The billing variant only receives
 * broadcasts from senders holding the Play billing broadcast permission, while the other registers
 * a ReceiverWrapper with flags alone.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

public abstract class OfflineNotificationChannels {

    public static void initialize() {
        // No-op
    }

    /**
     * Creates a Notification Channel for offline notifications
     */
    public static NotificationChannel createChannel(int importance) {
        // createChannel and getChannel must share this id string, or the lookup finds no channel.
        return new NotificationChannel("offline_notification_channel",
                "AdMob Offline Notifications", importance);
    }

    /**
     * Returns the Notification Channel for offline notifications
     */
    public static NotificationChannel getChannel(NotificationManager notificationManager) {
        // Returns null unless a channel with this id was registered with the manager;
        // createChannel alone only builds the object.
        return notificationManager
                .getNotificationChannel("offline_notification_channel");
    }

    public static void hideBadge(NotificationChannel channel) {
        channel.setShowBadge(false);
    }

    public static int getImportance(NotificationChannel channel) {
        return channel.getImportance();
    }

    public static void registerBillingReceiver(Context context,
            BroadcastReceiver receiver, IntentFilter filter, int flags) {
        // A null scheduler runs the receiver's onReceive on the main thread.
        context
                .registerReceiver(receiver, filter,
                        "com.google.android.finsky.permission.PLAY_BILLING_LIBRARY_BROADCAST", /*scheduler=*/ null,
                        flags);
    }

    public static void registerReceiver(Context context, ReceiverWrapper receiver,
            IntentFilter filter, int flags) {
        context.registerReceiver(receiver, filter, flags);
    }
}
