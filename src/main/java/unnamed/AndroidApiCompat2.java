/*
 * One-line static wrappers that forward to newer Android platform APIs, so callers reach them
 * through a single class. They cover app signing info, display cutouts and cutout layout modes,
 * the process name and isolation, PrecomputedText parameters, Typeface weight, JobScheduler
 * network and priority options, media session controller identity, the main-thread executor of
 * three activities, and telephony signal strength. No wrapper keeps state, and none checks its
 * argument for null before calling through.
 */
package unnamed;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.graphics.Typeface;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.view.DisplayCutout;
import android.view.WindowInsets;
import android.view.WindowManager;

import app.jt.passportphotomaker.SharePrintPhotoActivity;
import app.jt.passportphotomaker.activities.PhotoViewActivity;
import app.jt.passportphotomaker.activities.SplashActivity;

import java.util.concurrent.Executor;

/**
 * Static wrappers around newer platform APIs.
 */
public abstract class AndroidApiCompat2 {

  /**
   * Returns the signing-certificate history held in the SigningInfo, not a separate list of
   * current signers.
   */
  public static Signature[] getSigningCertificates(SigningInfo obj) {
    return obj.getSigningCertificateHistory();
  }

  public static boolean hasMultipleSigners(SigningInfo obj) {
    return obj.hasMultipleSigners();
  }

  public static DisplayCutout getDisplayCutout(WindowInsets windowInsets) {
    return windowInsets.getDisplayCutout();
  }

  /**
   * Reads the public signingInfo field directly instead of calling a method.
   */
  public static SigningInfo getSigningInfo(PackageInfo obj) {
    return obj.signingInfo;
  }

  public static String getProcessName() {
    return Application.getProcessName();
  }

  public static boolean isIsolated() {
    return android.os.Process.isIsolated();
  }

  /**
   * Uses instanceof, so a null text gives false instead of throwing.
   */
  public static boolean isPrecomputedText(CharSequence text) {
    return text instanceof PrecomputedText;
  }

  /**
   * Starts a Params builder; callers chain the setters below on it and finish with build.
   */
  public static PrecomputedText.Params.Builder newParamsBuilder(TextPaint textPaint) {
    return new PrecomputedText.Params.Builder(textPaint);
  }

  public static TextPaint getTextPaint(PrecomputedText.Params params) {
    return params.getTextPaint();
  }

  public static TextDirectionHeuristic getTextDirection(PrecomputedText.Params params) {
    return params.getTextDirection();
  }

  public static Typeface createTypeface(Typeface family, int weight, boolean italic) {
    return Typeface.create(family, weight, italic);
  }

  public static int getWeight(Typeface typeface) {
    return typeface.getWeight();
  }

  public static int getBreakStrategy(PrecomputedText.Params params) {
    return params.getBreakStrategy();
  }

  public static int getHyphenationFrequency(PrecomputedText.Params params) {
    return params.getHyphenationFrequency();
  }

  /**
   * Each setter hands back the value the platform builder returns, so calls can be chained.
   */
  public static PrecomputedText.Params.Builder setBreakStrategy(
      PrecomputedText.Params.Builder builder, int breakStrategy) {
    return builder.setBreakStrategy(breakStrategy);
  }

  public static PrecomputedText.Params.Builder setHyphenationFrequency(
      PrecomputedText.Params.Builder builder, int frequency) {
    return builder.setHyphenationFrequency(frequency);
  }

  public static PrecomputedText.Params.Builder setTextDirection(
      PrecomputedText.Params.Builder builder, TextDirectionHeuristic direction) {
    return builder.setTextDirection(direction);
  }

  /**
   * The built Params object is discarded; only the call to build itself is made.
   */
  public static void build(PrecomputedText.Params.Builder builder) {
    builder.build();
  }

  /**
   * Always passes true; there is no way through this wrapper to clear the flag.
   */
  public static void setImportantWhileForeground(JobInfo.Builder builder) {
    builder.setImportantWhileForeground(true);
  }

  public static Network getNetwork(JobParameters params) {
    return params.getNetwork();
  }

  public static void setRequiredNetwork(JobInfo.Builder builder, NetworkRequest request) {
    builder.setRequiredNetwork(request);
  }

  /**
   * The parameters arrive as pid, uid, package but are passed to the platform constructor as
   * package, pid, uid.
   */
  public static MediaSessionManager.RemoteUserInfo newRemoteUserInfo(
      int callingPid, int callingUid, String packageName) {
    return new MediaSessionManager.RemoteUserInfo(packageName, callingPid, callingUid);
  }

  public static MediaSessionManager.RemoteUserInfo getCurrentControllerInfo(MediaSession obj) {
    return obj.getCurrentControllerInfo();
  }

  /**
   * Delegates to the platform equals, so the result depends on how RemoteUserInfo defines
   * equality.
   */
  public static boolean isSameUser(MediaSessionManager.RemoteUserInfo obj, Object o) {
    return obj.equals(o);
  }

  /**
   * Three overloads differ only in the activity type; each one returns that activity's own main
   * executor.
   */
  public static Executor getMainExecutor(SharePrintPhotoActivity activity) {
    return activity.getMainExecutor();
  }

  public static Executor getMainExecutor(PhotoViewActivity activity) {
    return activity.getMainExecutor();
  }

  public static Executor getMainExecutor(SplashActivity activity) {
    return activity.getMainExecutor();
  }

  public static SignalStrength getSignalStrength(TelephonyManager telephonyManager) {
    return telephonyManager.getSignalStrength();
  }

  /**
   * This setter and the next one both write the same layoutInDisplayCutoutMode field, so whichever
   * runs last decides the mode.
   */
  public static void setCutoutModeAlways(WindowManager.LayoutParams layoutParams) {
    layoutParams.layoutInDisplayCutoutMode =
        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
  }

  public static void setCutoutModeShortEdges(WindowManager.LayoutParams layoutParams) {
    layoutParams.layoutInDisplayCutoutMode =
        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
  }
}
