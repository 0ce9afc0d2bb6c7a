/*
 * Static pass-throughs to Android platform methods, so that each newer API is reached through one
 * small method. Every method takes the receiving object first and holds no state; none checks the
 * running API level, which is left to callers. The groups cover UI context and font weight,
 * expedited jobs and StrictMode, building and reading ContentInfo, APK checksum requests,
 * telephony callbacks, rounded window corners, media metrics track events and the notification
 * channel.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.content.ClipData;
import android.content.Context;
import android.content.pm.ApkChecksum;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.metrics.TrackChangeEvent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyManager;
import android.view.ContentInfo;
import android.view.RoundedCorner;
import android.view.WindowInsets;

import com.google.android.gms.internal.ads.zzayc;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public abstract class ApiCompat {

    public static boolean isUiContext(Context context) {
        return context.isUiContext();
    }

    public static int getFontWeightAdjustment(Configuration configuration) {
        return configuration.fontWeightAdjustment;
    }

    /**
     * The job is always marked expedited; there is no way to pass false.
     */
    public static void setExpedited(JobInfo.Builder builder) {
        builder.setExpedited(true);
    }

    /**
     * Returns the builder from the platform call, so callers can keep chaining.
     */
    public static StrictMode.VmPolicy.Builder permitUnsafeIntentLaunch(StrictMode.VmPolicy.Builder builder) {
        return builder.permitUnsafeIntentLaunch();
    }

    /**
     * The int is passed through as the ContentInfo source.
     */
    public static ContentInfo.Builder newContentInfoBuilder(ClipData clipData, int i) {
        return new ContentInfo.Builder(clipData, i);
    }

    public static ContentInfo buildContentInfo(ContentInfo.Builder builder) {
        return builder.build();
    }

    public static int getContentSource(ContentInfo contentInfo) {
        return contentInfo.getSource();
    }

    public static ClipData getContentClip(ContentInfo contentInfo) {
        return contentInfo.getClip();
    }

    public static int getContentFlags(ContentInfo contentInfo) {
        return contentInfo.getFlags();
    }

    public static void setContentFlags(ContentInfo.Builder builder, int i) {
        builder.setFlags(i);
    }

    public static void setLinkUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }

    public static void setExtras(ContentInfo.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }

    /**
     * A plain cast: any object that is not a ContentInfo throws ClassCastException.
     */
    public static ContentInfo asContentInfo(Object obj) {
        return (ContentInfo) obj;
    }

    public static void requestChecksums(PackageManager packageManager, String str, ArrayList arrayList, PackageManager.OnChecksumsReadyListener onChecksumsReadyListener) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        // Split APKs are left out and the required-types mask is 8 in all three request methods;
        // they differ only in the listener type or list type passed on.
        packageManager.requestChecksums(str, false, 8, arrayList, onChecksumsReadyListener);
    }

    public static void requestChecksumsWithCallback(PackageManager packageManager, String str, ArrayList arrayList, zzayc callback) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        packageManager.requestChecksums(str, false, 8, arrayList, callback);
    }

    public static void requestChecksumsFromList(PackageManager packageManager, String str, List list, PackageManager.OnChecksumsReadyListener onChecksumsReadyListener) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        packageManager.requestChecksums(str, false, 8, list, onChecksumsReadyListener);
    }

    public static int getChecksumType(ApkChecksum apkChecksum) {
        return apkChecksum.getType();
    }

    public static byte[] getChecksumValue(ApkChecksum apkChecksum) {
        return apkChecksum.getValue();
    }

    /**
     * A plain cast, so any other object throws ClassCastException.
     */
    public static ApkChecksum asApkChecksum(Object obj) {
        return (ApkChecksum) obj;
    }

    /**
     * The same TelephonyCallback instance must later be given to unregisterPhoneCallback to stop
     * the updates.
     */
    public static void registerPhoneCallback(TelephonyManager telephonyManager, Executor executor, TelephonyCallback telephonyCallback) {
        telephonyManager.registerTelephonyCallback(executor, telephonyCallback);
    }

    public static void unregisterPhoneCallback(TelephonyManager telephonyManager, TelephonyCallback telephonyCallback) {
        telephonyManager.unregisterTelephonyCallback(telephonyCallback);
    }

    public static RoundedCorner getRoundedCorner(WindowInsets windowInsets, int i) {
        return windowInsets.getRoundedCorner(i);
    }

    /**
     * Fixed position indices 0 and 1 are used by these two helpers; getRoundedCorner takes any
     * position and may return null when the window has no such corner.
     */
    public static RoundedCorner getTopLeftRoundedCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(0);
    }

    public static RoundedCorner getTopRightRoundedCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(1);
    }

    public static int getCornerRadius(RoundedCorner roundedCorner) {
        return roundedCorner.getRadius();
    }

    public static void setBitrate(TrackChangeEvent.Builder builder, int i) {
        builder.setBitrate(i);
    }

    /**
     * Unlike the other TrackChangeEvent setters here, this one returns the builder.
     */
    public static TrackChangeEvent.Builder setTimeSinceCreated(TrackChangeEvent.Builder builder, long j) {
        return builder.setTimeSinceCreatedMillis(j);
    }

    public static void setSampleMimeType(TrackChangeEvent.Builder builder, String str) {
        builder.setSampleMimeType(str);
    }

    public static void setCodecName(TrackChangeEvent.Builder builder, String str) {
        builder.setCodecName(str);
    }

    /**
     * The app's one notification channel, "general"; FCM notifications are posted to it.
     */
    public static NotificationChannel createChannel() {
        return new NotificationChannel("general", "General", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void configureChannel(NotificationChannel channel) {
        // Only the description is set; the importance was fixed when the channel was constructed.
        channel.setDescription("General notifications");
    }

    public static void createNotificationChannel(NotificationManager notificationManager, NotificationChannel channel) {
        // Calling this with an id that already exists does not create a second channel.
        notificationManager.createNotificationChannel(channel);
    }
}
