/*
 * Sets up process-wide services when the app starts and tracks when the app as a whole moves
 * between foreground and background. onCreate registers this object as its own activity lifecycle
 * listener and prepares the session log context and PrefsManager. It then sets up the notification
 * channel, test devices for ads, Firebase Analytics, the ads SDK, a prefs cleanup, a remote config
 * sync and an async fetch of the app instance id. The started/stopped callbacks count visible
 * activities. On the first start a session id is created or reused; on the last stop the queued
 * session events are copied, cleared and handed to the session executor, together with the JSON
 * built by buildDeviceInfo.
 */
package app.jt.passportphotomaker;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.util.DisplayMetrics;
import android.util.Log;

import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.microsoft.clarity.Clarity;
import com.microsoft.clarity.ClarityConfig;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

import unnamed.AdsInitListener;
import unnamed.Analytics;
import unnamed.ApiCompat;
import unnamed.BackgroundExecutor;
import unnamed.DispatchRunnable3;
import unnamed.LogHelper;
import unnamed.PrefsManager;
import unnamed.RemoteConfigManager;
import unnamed.SessionLogManager;

/**
 * Acts as both the Application and the ActivityLifecycleCallbacks, so the counters below see every
 * activity in the process once onCreate has registered it.
 */
public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks {

    /**
     * Assigned in onCreate; initClarity does nothing while this is still null.
     */
    public static MyApplication instance;
    public RemoteConfigManager remoteConfig;
    /**
     * Number of activities started minus stopped. Example: A starts (1), B starts (2), A stops
     * (1): the app is still in the foreground and nothing is sent.
     */
    public int startedActivityCount = 0;
    /**
     * Holds isChangingConfigurations of the last stopped activity. On rotation the stop drops the
     * count to 0 with this true, so no background dispatch happens; the recreated activity's start
     * brings the count back to 1 with this still true, so it is not treated as a new foreground
     * either.
     */
    public boolean changingConfigurations = false;
    /**
     * Makes initClarity a one-time initializer; it is set only after a successful initialize call.
     */
    public static boolean clarityInitialized = false;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Incremented before the check, so the test sees the count including this activity.
        startedActivityCount++;
        // The first started activity that is not a configuration change
        // means the app came to the foreground.
        if (startedActivityCount == 1 && !changingConfigurations) {
            Log.e("TAG", "onActivityStarted: " + activity.getClass().getSimpleName());
            // App came to foreground (or resumed)
            SessionLogManager sessionLog = SessionLogManager.getInstance();
            // Logs the current id before the null check, so on the first foreground of a process
            // it logs null.
            LogHelper.appendAndLog(new StringBuilder("onAppForeground: "), (String) sessionLog.sessionId, "SessionLogManager");
            // A null id starts a new session with a fresh UUID and start time. Nothing in this
            // class resets the id, so later foregrounds in the same process keep the same session.
            if ((String) sessionLog.sessionId == null) {
                sessionLog.sessionId = UUID.randomUUID().toString();
                sessionLog.startTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
                Log.d("SessionLogManager", "New Session Started (Process Lifetime): " + (String) sessionLog.sessionId);
            } else {
                Log.d("SessionLogManager", "App Resumed, continuing existing session: " + (String) sessionLog.sessionId);
            }
            // Locks the same list object that onActivityStopped locks, so clearing cannot
            // interleave with its copy-and-clear. Any events queued before this foreground are
            // dropped here.
            synchronized ((ArrayList) sessionLog.pendingEvents) {
                ((ArrayList) sessionLog.pendingEvents).clear();
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Read before the decrement so the background check below uses this activity's
        // configuration-change state.
        changingConfigurations = activity.isChangingConfigurations();
        startedActivityCount--;
        if (startedActivityCount == 0 && !changingConfigurations) {
            // Reached only when the last visible activity stops for a reason other than a
            // configuration change.
            Log.e("TAG", "onActivityStopped: " + activity.getClass().getSimpleName());
            // All activities stopped, app goes to background
            SessionLogManager sessionLog = SessionLogManager.getInstance();
            // Built before taking the lock and before the empty check, so this work is done even
            // when nothing is sent. The "Auto-Background" title leaves feedback_category empty.
            JSONObject deviceInfo = buildDeviceInfo(activity, "Auto-Background");
            ArrayList logs;
            synchronized ((ArrayList) sessionLog.pendingEvents) {
                // With no queued events, the method returns without building a task for the
                // executor.
                if (((ArrayList) sessionLog.pendingEvents).isEmpty()) {
                    return;
                }
                // Copies the events under the lock and clears the shared list, so the background
                // task works on its own copy while new events can be added.
                logs = new ArrayList<>((ArrayList) sessionLog.pendingEvents);
                ((ArrayList) sessionLog.pendingEvents).clear();
            }
            ((ExecutorService) sessionLog.executor).execute(new DispatchRunnable3(sessionLog, logs, deviceInfo, 22));
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    // Starts Microsoft Clarity once, if remote config enables it
    public static void initClarity() {
        if (instance != null && !clarityInitialized) {
            // Check if Clarity is enabled in remote config
            if (RemoteConfigManager.getInstance().isEnabled("enable_clarity")) {
                ClarityConfig config = new ClarityConfig("YOUR_CLARITY_PROJECT_ID");
                Clarity.initialize(instance.getApplicationContext(), config);
                clarityInitialized = true;
            }
        }
    }

    /**
     * Cached app instance id: filled by the success listener set up in onCreate, or loaded lazily
     * from "app_prefs" in buildDeviceInfo.
     */
    public static String appInstanceId = null;


    /**
     * Returns a JSON object of app and device facts for the session log. An exception in the outer
     * try stops filling and returns whatever keys were already set, so callers may get a partial
     * object but never null.
     */
    public static JSONObject buildDeviceInfo(Context context, String feedbackTitle) {
        JSONObject deviceInfo = new JSONObject();
        try {
            deviceInfo.put("title", "Event tracking");
            // Example: null or "Auto-Background" gives "", while "Crash" gives "Crash".
            deviceInfo.put("feedback_category", feedbackTitle != null && !feedbackTitle.equals("Auto-Background") ? feedbackTitle : "");

            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
            String appName = (String) packageManager.getApplicationLabel(applicationInfo);
            deviceInfo.put("App_name", appName);

            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // Combines the version name and the numeric code, e.g. "2.1 (21)".
            String appVersion = packageInfo.versionName + " (" + packageInfo.versionCode + ")";
            deviceInfo.put("App_version", appVersion);

            boolean isPro = false;
            try {
                // Any failure reading premium state is reported as "non_premium".
                isPro = PrefsManager.getInstance().isPremium();
            } catch (Exception e) {
                // ignore
            }
            deviceInfo.put("user_types", isPro ? "premium" : "non_premium");

            deviceInfo.put("model", Build.MODEL);
            deviceInfo.put("os", "Android " + Build.VERSION.RELEASE);

            // Fallback order: Build.HARDWARE, then the first supported ABI, then "Unknown".
            String cpu = Build.HARDWARE;
            if (cpu == null || cpu.isEmpty()) {
                if (Build.SUPPORTED_ABIS != null && Build.SUPPORTED_ABIS.length > 0) {
                    cpu = Build.SUPPORTED_ABIS[0];
                } else {
                    cpu = "Unknown";
                }
            }
            deviceInfo.put("CPU", cpu);

            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            // Pixel sizes are formatted with one decimal under Locale.US so the separator is
            // always a dot, e.g. 1080 by 2340 gives "1080.0x2340.0".
            deviceInfo.put("Screen_Size", String.format(Locale.US, "%.1f", (float) dm.widthPixels) + "x" + String.format(Locale.US, "%.1f", (float) dm.heightPixels));
            deviceInfo.put("Screen_density", dm.densityDpi + " DPI");

            // Storage info
            double internalTotal = 0;
            double internalFree = 0;
            double externalTotal = 0;
            double externalFree = 0;
            double saveFree = 0;

            try {
                StatFs internalStat = new StatFs(Environment.getDataDirectory().getPath());
                // The cast to long makes the multiplication happen in long arithmetic. The result
                // is in MiB: 1,000,000 blocks of 4096 bytes gives 4,096,000,000 / 1,048,576 =
                // 3906.25. On failure both values stay 0.
                internalTotal = ((long) internalStat.getBlockCount() * internalStat.getBlockSize()) / (1024.0 * 1024.0);
                internalFree = ((long) internalStat.getAvailableBlocks() * internalStat.getBlockSize()) / (1024.0 * 1024.0);
            } catch (Exception e) {}

            // Without usable external storage the internal values are reported instead
            try {
                // If the external directory is null, missing, or StatFs throws, the external total
                // and free values and the free-space-for-saving value copy the internal figures
                // instead.
                File externalDir = Environment.getExternalStorageDirectory();
                if (externalDir != null && externalDir.exists()) {
                    StatFs externalStat = new StatFs(externalDir.getPath());
                    externalTotal = ((long) externalStat.getBlockCount() * externalStat.getBlockSize()) / (1024.0 * 1024.0);
                    externalFree = ((long) externalStat.getAvailableBlocks() * externalStat.getBlockSize()) / (1024.0 * 1024.0);
                    saveFree = externalFree;
                } else {
                    externalFree = internalFree;
                    saveFree = externalFree;
                    externalTotal = internalTotal;
                }
            } catch (Exception e) {
                externalFree = internalFree;
                saveFree = externalFree;
                externalTotal = internalTotal;
            }

            deviceInfo.put("Total_Internal_Space", internalTotal);
            deviceInfo.put("Total_External_Space", externalTotal);
            deviceInfo.put("Free_Internal_Space", internalFree);
            deviceInfo.put("Free_External_Space", externalFree);
            deviceInfo.put("Free_Space_for_saving", saveFree);

            // ID section
            if (appInstanceId == null) {
                try {
                    android.content.SharedPreferences prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
                    appInstanceId = prefs.getString("app_instance_id", null);
                } catch (Throwable ignored) {}
            }
            // The ID key is left out entirely when no id is known or it is empty.
            if (appInstanceId != null && !appInstanceId.isEmpty()) {
                deviceInfo.put("ID", appInstanceId);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return deviceInfo;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else so initClarity and other static users can reach the
        // Application.
        instance = this;
        // Registered early so that the start and stop counting covers every activity, including
        // the first one.
        registerActivityLifecycleCallbacks(this);

        // yahan sirf context set karo
        SessionLogManager.getInstance().context = this;

        // Initialize remote config
         remoteConfig = RemoteConfigManager.getInstance();

        // Initialize Preferences
        synchronized (PrefsManager.class) {
            // Creation under the class lock keeps a single PrefsManager. PrefsManager.getInstance
            // is used further down in this method, and buildDeviceInfo also calls it.
            if (PrefsManager.instance == null) {
                PrefsManager.instance = new PrefsManager(this);
            }
        }
        // Makes sure the shared background executor is created
        ExecutorService executor = BackgroundExecutor.executor;
        // Create notification channels (Android 8.0+)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channel creation runs only on API 26+, where notification channels exist.
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                NotificationChannel channel = ApiCompat.createChannel();
                ApiCompat.configureChannel(channel);
                ApiCompat.createNotificationChannel(notificationManager, channel);
            }
        }
        // Debug builds register the Meta test device hash stored by an earlier ad request.
        boolean isDebuggable = (getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        // Debug builds only: this registers a Meta Audience Network test device hash stored under
        // "FBAdPrefs". The hash exists only after a previous ad request has saved it.
        if (isDebuggable) {
            android.content.SharedPreferences fbPrefs = getSharedPreferences("FBAdPrefs", android.content.Context.MODE_PRIVATE);
            String deviceHash = fbPrefs.getString("deviceIdHash", null);
            if (deviceHash != null && !deviceHash.trim().isEmpty()) {
                AdSettings.addTestDevice(deviceHash);
                Log.d("AdsInit", "Meta test device registered: " + deviceHash);
            } else {
                Log.d("AdsInit", "Meta device hash not stored yet - will be available after first ad request");
            }
        }

        // AdMob Test Device Configuration
        List<String> testDeviceIds = Arrays.asList(
                "9852A4794BFA06227C82A5A1F26AB181",
                "4D02C1738204BAF570E6F6C233AF7C22",
                "4D4B10A36F75E3875E25F123076F2C3C",
                "8C09C414616142372CC19EC6D636FDFE",
                "E825D26D7AB36EE511488A66A41C9C43",
                "F624053707A502F835367830767FF5CA",
                "AC4D056AC55A66C0D1BBD5AB146E58FB",
                "9198EC766BC3CC7E5758901EE4E51B00",
                "04A2DBC8B3140D59BD10CCA14EB9618D",
                "FBB2EEF68D6CF3DB722724FC73EF686D",
                "D08A34FE9E41B2CBDCCCBFFCC7EEAE96",
                "C688CF44FEB1DB604CCEEFB0138E006C",
                "B4DAB2036190F941C61CFAE06E2B8941",
                "3597AD0D4F2A4F445BEAEA2F8A7761E8",
                "CDD8BD019FBD39AD69DA1DE429CDED87",
                "96A9DCC89FD6938D4B08C1D67AE61635",
                "6F23AFB7B084D097B87AAFF88F33924C",
                "2317D1164EC2E1AD854D678CA0901D78",
                "6296229FB183DBA2AD6F3488A198A08E",
                "1CAA9F0FEE2E0C1E729E335C81C46043",
                "9D1A43B303B6AB85EFFF525C8C2A4396",
                "D7D7E1C5D7D879E964553EC2EB05E59A",
                "44076353F00F8308DDDBBE89FFFB5EC2",
                "32713A26D03B289C423276E93D3D0700",
                "398CE62E3CA3D6EE7C1B76BBC0534E1C",
                "9CDD4C9CD7F0F59AFE5453420AFE4FB6",
                "A1F7406AC5AD9B695D531DD18A27E575",
                "9F0EA5ECD3275FFD7452D831946DADBC",
                "D9BF2479E6EF38C1B63EB46FE743BA5D",
                "3F8B48B979E2ACF9D52D7B231FC80A5B",
                "06C6442AA686F6735710B2A01D50A395",
                "AC2559DA8A9356E644530038F00A5EAD",
                "22D1DD4AA63F4EA1880D7036A8A057B3",
                "3B743FE4BB8E3D2F2082BBF4E0272459",
                "0427028A54A6ACB51861E23FA240165C",
                "29D88F0D204C5A86996D82BA836BA383",
                "1CB4B0534D03B051B5B76944E444862F",
                "AEC88E037F8491B1D744E8468BAAC466",
                "F64959CF7BD15D3D93D7E62C2E450F9C"
        );

        // Copies the fixed list into a mutable list, which is then handed to the AdMob request
        // configuration.
        List<String> testDeviceIdsList = new ArrayList<>();
        testDeviceIdsList.clear();
        if (testDeviceIds != null) {
            testDeviceIdsList.addAll(testDeviceIds);
        }

        // Applied before MobileAds.initialize below, so the test device list is in place for the
        // first ad requests.
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIdsList).build());

        // Creates the shared Analytics handle only if nothing has created it yet.
        if (Analytics.analytics == null) {
            Analytics.analytics = FirebaseAnalytics.getInstance(getApplicationContext());
            Log.d("AnalyticsManager", "Firebase Analytics initialized successfully");
        }

        MobileAds
                .initialize(this, new AdsInitListener());

        // Clear all keys starting with "rewarded_positions_" from SharedPreferences
        PrefsManager prefsManager = PrefsManager.getInstance();
        // Uses the PrefsManager created above in this method.
        SharedPreferences prefs = prefsManager.prefs;
        try {
            SharedPreferences.Editor editor = prefs.edit();
            Map<String, ?> allPrefs = prefs.getAll();
            for (String key : allPrefs.keySet()) {
                // Every key with the "rewarded_positions_" prefix is removed, so saved rewarded
                // positions never survive an app restart.
                if (key.startsWith("rewarded_positions_")) {
                    editor.remove(key);
                }
            }
            // commit writes synchronously, so the removals are on disk before startup continues.
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Sync remote config settings
        remoteConfig.syncConfig();


        // Runs asynchronously. Until the id arrives, buildDeviceInfo uses the value stored in
        // "app_prefs" by an earlier run, if there is one.
        FirebaseAnalytics.getInstance(this)
                .getAppInstanceId()
                .addOnSuccessListener(id -> {
                    // Updates both the memory cache and prefs. A failure is ignored and leaves the
                    // previous value in place.
                    appInstanceId = id;
                    // save to prefs (non critical)
                    getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
                            .edit()
                            .putString("app_instance_id", id)
                            .apply();
                })
                .addOnFailureListener(e -> {});

    }
}
