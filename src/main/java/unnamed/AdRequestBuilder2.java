/*
 * Turns an AdRequestConfig into an AdRequestInfo. Keywords and extra targets are copied into
 * unmodifiable lists. The request is marked as a test when the device id from AppContext's
 * AdConfig2 is in the request's own test ids or in the global MobileAdsSettings list. The current
 * stack is then scanned for the frame that called loadAd on one of six AdConfig2 class names. That
 * caller's class becomes the source info only when it lies outside the app's shortened package
 * name, and the remaining fields come from the config or fixed values, with no state kept in the
 * class itself.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

public final class AdRequestBuilder2 {
  public static final AdRequestBuilder2 INSTANCE = new AdRequestBuilder2();

  public static AdRequestInfo
  buildRequest(Context context, AdRequestConfig adRequestConfig) {
    String adUnitId = adRequestConfig.adUnitId;
    Set keywords = adRequestConfig.keywords;

    // An empty keyword set yields null here, not an empty list, so consumers of AdRequestInfo must
    // accept a null keyword list.
    List keywordList = null;

    if (!keywords.isEmpty())
      keywordList = Collections.unmodifiableList(new ArrayList(keywords));

    MobileAdsSettings settings = MobileAdsSettings.getSettings();
    TestDeviceConfig testDeviceConfig = settings.testDeviceConfig;
    AdConfig2 adConfig = AppContext.instance.adConfig;
    Set adRequestDeviceIdList = adRequestConfig.testDeviceIds;
    boolean isTestDevice = false;
    String deviceId = adConfig.getDeviceId(context);
    // The request's own test ids are checked first; the global list from MobileAdsSettings is
    // consulted only on a miss, and it is copied into a new list before the lookup.
    if (adRequestDeviceIdList.contains(deviceId)) {
      isTestDevice = true;
    } else {
      // getClass() has no effect beyond throwing NullPointerException if testDeviceConfig is null.
      testDeviceConfig.getClass();
      List deviceIdList = new ArrayList(testDeviceConfig.deviceIds);
      if (deviceIdList.contains(deviceId)) {
        isTestDevice = true;
      }
    }

    Bundle admobAdapterExtras = adRequestConfig.extras.getBundle(AdMobAdapter.class.getName());
    String contentURL = adRequestConfig.contentUrl;
    String sourceInfo = null;
    Context appContext = context.getApplicationContext();
    if (appContext != null) {
      String packageName = appContext.getPackageName();
      String callerClassName = null;

      StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();

      // find the class that called loadAd on one of the known ad classes
      int idx = 0;
      while(true) {
        // The loop stops before the last frame so that stackTrace[idx + 1], the frame below the
        // matched loadAd call, is always in range; with fewer than two frames nothing is searched
        // and callerClassName stays null.
        if (idx + 1 >= stackTrace.length) {
          break;
        }

        StackTraceElement element = stackTrace[idx];
        String className = element.getClassName();
        // Method and class names are compared without regard to case, and the first match from the
        // top of the stack wins.
        if ("loadAd".equalsIgnoreCase(element.getMethodName())) {
          if (AdConfig2.ADAPTER_CLASS_1.equalsIgnoreCase(className) || AdConfig2.ADAPTER_CLASS_2.equalsIgnoreCase(className) || AdConfig2.ADAPTER_CLASS_3.equalsIgnoreCase(className) || AdConfig2.ADAPTER_CLASS_4.equalsIgnoreCase(className) || AdConfig2.ADAPTER_CLASS_5.equalsIgnoreCase(className) || AdConfig2.ADAPTER_CLASS_6.equalsIgnoreCase(className)) {

            callerClassName = stackTrace[idx + 1].getClassName();
            break;
          }
        }

        ++idx;
      }

      if (packageName != null) {
        // keep only the first three segments of the package name
        StringTokenizer tokenizer = new StringTokenizer(packageName, ".");
        StringBuilder builder = new StringBuilder();
        if (tokenizer.hasMoreElements()) {
          builder.append(tokenizer.nextToken());

          for(int segmentCount = 2; segmentCount > 0 && tokenizer.hasMoreElements(); --segmentCount) {
            builder.append(".");
            builder.append(tokenizer.nextToken());
          }

          // For example, a package a.b.c.d becomes a.b.c, while a.b stays a.b; a name with no
          // tokens is left unchanged.
          packageName = builder.toString();
        }

        // This is a substring check, not a prefix check: a caller whose class name contains the
        // shortened package anywhere counts as the app's own, and sourceInfo stays null.
        if (callerClassName != null && !callerClassName.contains(packageName)) {
          sourceInfo = callerClassName;
        }
      }
    }

    boolean designedForFamilies = adRequestConfig.designedForFamilies;
    settings = MobileAdsSettings.getSettings();
    testDeviceConfig = settings.testDeviceConfig;

    int requestFlags = adRequestConfig.requestFlags;
    testDeviceConfig.getClass();

    // Flags below -1 are raised to -1, so -5 becomes -1 while 0 and positive values pass through.
    requestFlags = Math.max(requestFlags, -1);

    List<String> urlTypes = Arrays.asList(new String[]{null, ""});

    String defaultUrlType = Collections.max(urlTypes, Sorter.ORDER);

    // Copying the neighboring URLs decouples the request from later changes to the config's
    // collection.
    ArrayList neighboringContentURLListCopy = new ArrayList(adRequestConfig.neighboringContentUrls);

    AdRequestInfo requestInfo = new AdRequestInfo(
        8,
        -1L,
        admobAdapterExtras,
        -1,
        keywordList,
        isTestDevice,
        requestFlags,
        false,
        contentURL,
        null, null,
        adUnitId,
        adRequestConfig.extras,
        adRequestConfig.requestAgent,
        Collections.unmodifiableList(new ArrayList(adRequestConfig.additionalTargets)),
        adRequestConfig.sourceId,
        sourceInfo,
        designedForFamilies,
        null,
        -1,
        defaultUrlType,
        neighboringContentURLListCopy,
        adRequestConfig.flags,
        null,
        AnalyticsLogger.forType(1),
        adRequestConfig.expiry,
        0L
    );

    return requestInfo;
  }
}
