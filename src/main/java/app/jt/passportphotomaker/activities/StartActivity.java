/*
 * Runs the app's home screen. It binds the layout, sends each button to a feature screen, and
 * fills a horizontal list of default sizes and a vertical list of recent sizes through
 * RecentHolder adapters. onCreate sets up window insets and the status bar according to SDK level,
 * starts billing, may open a purchase screen on a timed interval, queues size loading on a
 * single-thread executor, and handles notification permission and the FCM token. onResume
 * refreshes remote config, ads, analytics user properties and each adapter's dark-mode flag.
 * Storage permission requests differ by SDK level before photos are opened, signed or picked, and
 * onImagePicked turns a gallery result into a readable file for the annotation screen.
 */
package app.jt.passportphotomaker.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.widget.NestedScrollView;
import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.jt.inapppurchase.InAppPurchase;
import app.jt.inapppurchase.activity.SubscriptionActivity;
import app.jt.passportphotomaker.R;
import app.jt.passportphotomaker.modalclass.PassportVisaModel;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.messaging.FirebaseMessaging;
import com.karumi.dexter.Dexter;
import com.yalantis.ucrop.util.CustomDialogHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import np.NPFog;

import unnamed.FcmTokenTask;
import unnamed.StartCallback;
import unnamed.StartListener;
import unnamed.StartClickListener;
import unnamed.PermissionGrantListener;
import unnamed.NotificationPermissionListener;
import unnamed.StartActivityRef;
import unnamed.DialogDismissListener;
import unnamed.MostPopularHolder;
import unnamed.EventBuilder;
import unnamed.AppUtils;
import unnamed.ActivityStartBinding;
import unnamed.ViewStateHelper;
import unnamed.OutsideTouchDialog;
import unnamed.AppConfig;
import unnamed.SizeItemClickListener;
import unnamed.BaseActivity;
import unnamed.Checks;
import unnamed.CommonUtils;
import unnamed.RecentHolder;
import unnamed.BottomSheetRewardBinding;
import unnamed.SizeMatcher;
import unnamed.PrefsManager;
import unnamed.ActivityTracker;
import unnamed.AdHelper2;
import unnamed.PrefsWriter;
import unnamed.ActivityResult;
import unnamed.BannerSlot;
import unnamed.DataBindingUtil;
import unnamed.ClickCallbackFactory;
import unnamed.Analytics;
import unnamed.RewardAdApplication;
import unnamed.ResumeTask;
import unnamed.PickPhotoCallback;
import unnamed.PaddingInsetsListener;
import unnamed.InsetsListener;

/**
 * The StartActivityRef overrides further down (dialogs, recent-size updates, featured visibility,
 * toolbar background) are the entry points for objects that receive `this`, such as the adapters
 * and the numbered callback objects.
 */
public class StartActivity extends BaseActivity implements View.OnClickListener, StartActivityRef {

    /**
     * Assigned in onCreate. loadRecentSizes checks it for null before touching any view.
     */
    public ActivityStartBinding binding;

    /**
     * Reused across calls. A new sheet is built only when none exists or the last one is no longer
     * showing, so repeated taps never stack sheets.
     */
    public BottomSheetDialog optionsDialog;

    /**
     * Read from PrefsManager on every onResume. It is sent as an analytics user property only when
     * it is non-null and not blank.
     */
    public String language;
    /**
     * Backs the horizontal rvSizes list with the default sizes built in onCreate.
     */
    public RecentHolder sizesAdapter;
    /**
     * Stays null until updateRecentSizes first receives a non-empty list. After that, the same
     * adapter is reused and only its items are swapped.
     */
    public RecentHolder recentAdapter;
    /**
     * Checked for null everywhere before use. updateFeaturedVisibility and the dark-mode refreshes
     * do nothing to it while it is null.
     */
    public MostPopularHolder popularAdapter;

    /**
     * Follows the same reuse rule as optionsDialog: a new dialog is built only when none is
     * showing.
     */
    public CustomDialogHelper customSizeDialog;
    /**
     * Together with rewardBinding, rebuilt on every call to showRewardDialog that finds no reward
     * dialog showing.
     */
    public OutsideTouchDialog rewardDialog;
    public BottomSheetRewardBinding rewardBinding;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity. onStop
     * clears everything posted to it, including a ResumeTask still waiting from onResume.
     */
    public final Handler handler = new Handler();
    public final ActivityTracker activityTracker = ActivityTracker.forActivity(this);
    /**
     * Being single-threaded, it runs queued tasks one at a time in submission order. onDestroy
     * shuts it down, after which execute rejects any new task.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * backPressedOnce is set by the first back press. While it is true, the next press exits.
     */
    public boolean backPressedOnce = false, processing = false;
    /**
     * Its attemptCount is reset to 0 whenever a reward dialog is shown and again in onDestroy.
     */
    public final ViewStateHelper rewardViewState = new ViewStateHelper();
    public String entrySource = "unspecified";
    /**
     * Holds the toolbar's last applied state, so setToolbarBackground changes the view only when
     * the requested state differs.
     */
    public boolean toolbarHighlighted = false;
    /**
     * Starts as true and is replaced by Checks.isDarkMode in onCreate, onResume and
     * refreshAdapters.
     */
    public boolean darkMode = true;

    /**
     * Used to launch the purchase screen from onCreate. onActivityResult restarts this activity
     * when that launch returns RESULT_OK.
     */
    public static final int REQUEST_CODE = 0;

    /**
     * Reapplies the current dark-mode state and featured-ad visibility to all three adapters and
     * redraws each non-null one. It is skipped once the activity is finishing or destroyed, so no
     * list of a dead screen is redrawn. Unlike the end of onResume, it does not reload recent
     * sizes.
     */
    public static void refreshAdapters(StartActivity activity) {
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.darkMode = Checks.isDarkMode(activity);
            activity.updateFeaturedVisibility();
            if (activity.popularAdapter != null) {
                activity.popularAdapter.darkMode = activity.darkMode;
                activity.popularAdapter.notifyDataSetChanged();
            }
            if (activity.recentAdapter != null) {
                activity.recentAdapter.darkMode = activity.darkMode;
                activity.recentAdapter.notifyDataSetChanged();
            }
            if (activity.sizesAdapter != null) {
                activity.sizesAdapter.darkMode = activity.darkMode;
                activity.sizesAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The first press logs an event, sets backPressedOnce, shows a toast and schedules a
     * StartCallback for 2000 ms later. A press made while the flag is still set goes to the
     * default back handling and logs an exit event.
     */
    @Override
    public final void onBackPressed() {

        if (backPressedOnce) {
            super.onBackPressed();
            Analytics.logNavigation("double_back_pressed_exit", "back", "StartScreen", "system_click");
        } else {
            Analytics.logNavigation("back_pressed", "back", "StartScreen", "system_click");
            this.backPressedOnce = true;
            Toast.makeText(this, getResources().getString(NPFog.d(2137554619)), Toast.LENGTH_SHORT).show();
            // This is posted to a new main-looper Handler rather than the `handler` field, so the
            // removeCallbacksAndMessages call in onStop does not cancel it.
            new Handler(Looper.getMainLooper()).postDelayed(new StartCallback(this, 3), 2000L);
        }
    }

    /**
     * Dispatches on the clicked view's id. Each branch logs a navigation event with the
     * StartScreen label before opening its screen. Ids not listed here are ignored.
     */
    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.ivSetting) {
            Analytics.logNavigation("settings_button", "settings", "StartScreen", "button_click");
            startActivity(new Intent(this, NewSettingActivity.class));

        } else if (v.getId() == R.id.llPremium) {
            Analytics.logNavigation("premium_button", "premium", "StartScreen", "button_click");

            // The same remote-config flag chooses between the two purchase screens here, in the
            // billing setup and in the timed auto-show in onCreate.
            if (AdHelper2.remoteConfig.getBoolean("enable_subscription_screen")) {
                startActivity(new Intent(this, SubscriptionActivity.class));
            } else {
                startActivity(new Intent(this, InAppPurchase.class));
            }
        }

        else if (v.getId() == R.id.llCustomSize) {
            Analytics.logNavigation("custom_sizes_button", "custom_sizes", "StartScreen", "button_click");
            // The guard keeps a second custom-size dialog from opening over one that is already
            // showing.
            if (customSizeDialog == null || !customSizeDialog.isShowing()) {
                customSizeDialog = new CustomDialogHelper(this, "StartScreen", new StartListener(this, 4));
                customSizeDialog.show();
            }
        } else if (v.getId() == R.id.llAnnotation) {
            Analytics.logNavigation("annotation_button", "annotation", "StartScreen", "button_click");
            // On API 34 and above, any action other than "MyPhotos" or "SingPhoto" goes straight
            // to pickPhoto. Below that, a permission check comes first.
            checkStoragePermissionAndOpen("Annotation");
        } else if (v.getId() == R.id.llSignature) {
            Analytics.logNavigation("signature_button", "signature", "StartScreen", "button_click");
            // A failed launch of the signature screen only prints the stack trace. The user sees
            // no message.
            try {
                startActivity(new Intent(this, SignActivity.class));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (v.getId() == R.id.llSignaturePhoto) {
            Analytics.logNavigation("sign_photo_button", "sign_photo", "StartScreen", "button_click");
            // This string must match the literal compared in checkStoragePermissionAndOpen, or the
            // click falls through to the photo picker.
            checkStoragePermissionAndOpen("SingPhoto");
        } else if (v.getId() == R.id.llCreatePhoto) {
            Analytics.logNavigation("create_photo_button", "create_photo", "StartScreen", "button_click");
            // The source string reaches the next screen only when the new passport-size screen is
            // enabled. The old screen is opened without it.
            openPassportSizes("otheres");

        } else if (v.getId() == R.id.llMyPhoto) {
            Analytics.logNavigation("my_photos_button", "my_photos", "StartScreen", "button_click");
            checkStoragePermissionAndOpen("MyPhotos");

        } else if (v.getId() == R.id.tvUniversalSize) {
            Analytics.logNavigation("universal_size_see_all_text_button", "universal_size_see_all_text", "StartScreen",
                    "button_click");
            openPassportSizes("universal");

        } else if (v.getId() == R.id.tvMostPopular) {

            Analytics.logNavigation("most_popular_see_all_text_button", "most_popular_see_all_text", "StartScreen",
                    "button_click");
            // Both "see all" links for universal and most-popular sizes pass "universal". Only the
            // recent link passes "history".
            openPassportSizes("universal");
        } else if (v.getId() == R.id.tvRecent) {
            Analytics.logNavigation("recent_see_all_text_button", "recent_see_all_text", "StartScreen", "button_click");
            openPassportSizes("history");
        }

    }

    /**
     * Handles only results for REQUEST_CODE that came back with RESULT_OK. The activity finishes
     * and restarts with its own intent, so onCreate runs again from the start. Any other result
     * leaves the screen as it is.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == StartActivity.REQUEST_CODE && resultCode == RESULT_OK) {
            finish();
            // Zero enter and exit animations around both calls make the restart look like a
            // refresh in place rather than a screen transition.
            overridePendingTransition(0, 0);
            startActivity(getIntent());
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every later view access goes through this binding, so it must be assigned before
        // anything else in onCreate.
        this.binding = (ActivityStartBinding) DataBindingUtil.bindToActivity(this, R.layout.activity_start);
        int sdkInt = Build.VERSION.SDK_INT;


        // On API 34 and above, the screen is drawn edge to edge and padding comes from inset
        // listeners. The original paddings are captured first, before any listener runs, and
        // passed in.
        if (sdkInt >= 34) {
            // Whatever their names, these four values are mainLayout's left, top, right and bottom
            // padding, in that order.
            int initialTopPadding = binding.mainLayout.getPaddingLeft();
            int initialTopPadding2 = binding.mainLayout.getPaddingTop();
            int initialTopPadding3 = binding.mainLayout.getPaddingRight();
            int initialTopPadding4 = binding.mainLayout.getPaddingBottom();


            int initialLeftPadding = binding.contentLayout.getPaddingLeft();
            int initialTopPadding5 = binding.contentLayout.getPaddingTop();
            int initialRightPadding = binding.contentLayout.getPaddingRight();
            int initialBottomPadding = binding.contentLayout.getPaddingBottom();


            // Only the left, right and bottom padding of headerLayout are captured. Its top
            // padding is not read.
            int initialLeftPadding2 = binding.headerLayout.getPaddingLeft();
            int initialRightPadding2 = binding.headerLayout.getPaddingRight();
            int initialBottomPadding2 = binding.headerLayout.getPaddingBottom();

            TypedValue tv = new TypedValue();
            int actionBarHeight;
            // Resolves the theme's action bar height in pixels. If the attribute does not resolve,
            // 56 dp is scaled by density; for example, a density of 2.75 gives (int) 154.0, which
            // is 154 px.
            if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                actionBarHeight = TypedValue.complexToDimensionPixelSize(
                        tv.data, getResources().getDisplayMetrics());
            } else {
                actionBarHeight = (int) (56 * getResources().getDisplayMetrics().density);
            }
            // FLAG_FULLSCREEN is cleared before edge-to-edge is enabled, so the status bar can be
            // shown over the content.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            EdgeToEdge.enable(this);

            // A transparent status bar lets the edge-to-edge content show through behind it.
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            Window window = getWindow();
            View decorView = getWindow().getDecorView();
            int apiLevel = Build.VERSION.SDK_INT;
            WindowInsetsControllerCompat insetsController;
            if (apiLevel >= 35) {
                insetsController = new WindowInsetsControllerCompat(window, decorView);
            } else if (apiLevel >= 30) {
                insetsController = new WindowInsetsControllerCompat(window, decorView);
            } else if (apiLevel >= 26) {
                insetsController = new WindowInsetsControllerCompat(window, decorView);
            } else {
                insetsController = new WindowInsetsControllerCompat(window, decorView);
            }
            // Whichever branch built the controller, the status bars are explicitly shown.
            insetsController.show(WindowInsetsCompat.Type.statusBars());

            RelativeLayout mainLayout = binding.mainLayout;
            // mainLayout's listener receives its own four captured paddings. contentLayout's
            // listener also receives headerLayout's side and bottom padding and the resolved
            // action bar height.
            ViewCompat.setOnApplyWindowInsetsListener(mainLayout,
                    new PaddingInsetsListener(initialTopPadding, initialTopPadding2, initialTopPadding3, initialTopPadding4, 15));

            ViewCompat.setOnApplyWindowInsetsListener(binding.contentLayout,
                    (new InsetsListener(
                            this,
                            initialLeftPadding,
                            initialTopPadding5,
                            initialRightPadding,
                            initialBottomPadding,
                            initialLeftPadding2,
                            actionBarHeight,
                            initialRightPadding2,
                            initialBottomPadding2,
                            5)));

            // Posting to the view makes the callback run on the main thread after onCreate has
            // returned.
            mainLayout.post(new StartCallback(this, 5));

        } else {
            // Below API 34, the status bar is painted with the start screen's background color
            // instead of being made transparent.
            int color = ContextCompat.getColor(this, R.color.bg_one_start_screen);

            getWindow().setStatusBarColor(color);

            Window window = getWindow();
            View decorView = getWindow().getDecorView();
            int apiLevel = Build.VERSION.SDK_INT;
            WindowInsetsControllerCompat insetsController;
            if (apiLevel >= 35) {
                insetsController = new WindowInsetsControllerCompat(window, decorView);
            } else if (apiLevel >= 30) {
                insetsController = new WindowInsetsControllerCompat(window, decorView);
            } else if (apiLevel >= 26) {
                insetsController = new WindowInsetsControllerCompat(window, decorView);
            } else {
                insetsController = new WindowInsetsControllerCompat(window, decorView);
            }
            insetsController.show(WindowInsetsCompat.Type.statusBars());
            // Night mode is on when the night bits of uiMode equal UI_MODE_NIGHT_YES. In that
            // case, light status-bar appearance is turned off, giving light icons on the dark bar;
            // otherwise the icons are dark.
            boolean isNight = (getResources().getConfiguration().uiMode
                    & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
            insetsController.setAppearanceLightStatusBars(!isNight);
        }

        NestedScrollView scrollView = ((NestedScrollView) findViewById(NPFog.d(2138144149)));
        // If the scroll view is absent, both its scroll listener and the task posted with it are
        // skipped.
        if (scrollView != null) {
            scrollView.setOnScrollChangeListener(new StartListener(this, 3));
            scrollView.post(new  FcmTokenTask(19, this, scrollView));

        }

        PrefsWriter.getInstance();


        // Billing is set up through whichever purchase screen the remote-config flag selects. Both
        // paths receive the same StartCallback.
        if (AdHelper2.remoteConfig.getBoolean("enable_subscription_screen")) {
            SubscriptionActivity subscriptionActivity = new SubscriptionActivity();
            subscriptionActivity.initBillingClient(this, new StartCallback(this, 2));
        } else {
            InAppPurchase inAppPurchase = new InAppPurchase();
            inAppPurchase.setupBillingClient(this, new StartCallback(this, 2));
        }


        // The purchase screen opens automatically only when all of these hold: the
        // show_subscription_home flag is on, the user is not premium, the "IS_splash" preference
        // is true, and either it was never shown before or the configured interval has passed.
        if (AdHelper2.remoteConfig.getBoolean("show_subscription_home")) {
            if (!PrefsManager.getInstance().isPremium()) {
                boolean isFirstLaunch = PrefsManager.getInstance().prefs.getBoolean("IS_splash", false);
                if (isFirstLaunch) {

                    long currentTime = System.currentTimeMillis();
                    long lastShownTime = PrefsManager.getInstance().prefs.getLong("premium_last_shown_at", 0L);


                    long intervalHours = AdHelper2.remoteConfig.getLong("subscription_screen_show_interval_hours");
                    // The hours are converted to milliseconds in long arithmetic. For example, 24
                    // h gives 86,400,000 ms; if it was last shown 10 h ago, the elapsed 36,000,000
                    // ms is smaller, so the screen is skipped. An interval of 0 always passes.
                    long intervalMillis = intervalHours * 60 * 60 * 1000;


                    boolean timeIntervalPassed = (currentTime - lastShownTime) >= intervalMillis;

                    // A stored value of 0 means it was never shown, so the screen opens no matter
                    // how large the interval is.
                    if (lastShownTime == 0 || timeIntervalPassed) {

                        // The timestamp is written before launching. When the RESULT_OK restart
                        // runs onCreate again, this check sees the new time and, for any positive
                        // interval, does not reopen the screen.
                        PrefsManager.getInstance().prefs.edit().putLong("premium_last_shown_at", currentTime).apply();

                        if (AdHelper2.remoteConfig.getBoolean("enable_subscription_screen")) {
                            Intent intent = new Intent(StartActivity.this, SubscriptionActivity.class);
                            startActivityForResult(intent, REQUEST_CODE);
                        } else {
                            Intent intent = new Intent(StartActivity.this, InAppPurchase.class);
                            startActivityForResult(intent, REQUEST_CODE);
                        }
                    }
                }
            }
        }


        // Every one of these views routes to onClick, which tells them apart by id.
        this.binding.ivSetting.setOnClickListener(this);
        this.binding.llPremium.setOnClickListener(this);
        this.binding.llCustomSize.setOnClickListener(this);
        this.binding.llAnnotation.setOnClickListener(this);
        this.binding.llSignature.setOnClickListener(this);
        this.binding.llSignaturePhoto.setOnClickListener(this);
        this.binding.llCreatePhoto.setOnClickListener(this);
        this.binding.llMyPhoto.setOnClickListener(this);
        this.binding.tvUniversalSize.setOnClickListener(this);
        this.binding.tvMostPopular.setOnClickListener(this);
        this.binding.tvRecent.setOnClickListener(this);

        SizeMatcher.init();
        darkMode = Checks.isDarkMode(this);
        // The default sizes fill the horizontal list. The adapter's darkMode is set to true here
        // and then overwritten with the computed value before the list is attached.
        ArrayList<PassportVisaModel> defaultSizes = AppUtils.createDefaultSizes(this);
        RecentHolder adapterRecent = new RecentHolder();
        adapterRecent.darkMode = true;
        adapterRecent.context = this;
        adapterRecent.items = defaultSizes;
        adapterRecent.listener = this;
        PrefsWriter.getInstance();

        sizesAdapter = adapterRecent;
        sizesAdapter.darkMode = darkMode;
        // A horizontal, non-reversed layout. setHasFixedSize tells RecyclerView that item changes
        // will not resize the list itself.
        this.binding.rvSizes.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.binding.rvSizes.setHasFixedSize(true);
        this.binding.rvSizes.setAdapter(sizesAdapter);

        // Both tasks go to the same single-thread executor. When recent sizes are enabled, the
        // task queued by loadRecentSizes runs before the one queued next.
        loadRecentSizes();
        StartCallback task = new StartCallback(this, 1);
        this.executor.execute(task);

        // On API 33 and above, the notification permission is requested at most once. The
        // preference is written before the request, so it is never asked again. On later launches,
        // the FCM token is requested only if the permission is granted.
        if (sdkInt >= 33) {
            if (!PrefsManager.getInstance().prefs.getBoolean("IS_NOTIFICATION_PERMISSION_DIALOG_SHOW", false)) {
                PrefsManager.getInstance().prefs.edit().putBoolean("IS_NOTIFICATION_PERMISSION_DIALOG_SHOW", true).apply();

                Dexter.withContext(this)
                        .withPermissions(Manifest.permission.POST_NOTIFICATIONS)
                        .withListener(new NotificationPermissionListener())
                        .withErrorListener(new StartListener(this, 5))
                        .onSameThread()
                        .check();

            } else if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {

                requestFcmToken();

            }
        } else {
            // Below API 33 no runtime permission exists for notifications, so the token is
            // requested on every launch.
            Log.e("Notification_StartActivity", "Android version < TIRAMISU, no runtime notification permission needed");
            requestFcmToken();
        }


    }

    /**
     * Creates a TaskCompletionSource, hands it to an FcmTokenTask run on the messaging instance's
     * executor, and attaches a completion listener to the source's task. Nothing is returned to
     * the caller.
     */
    public static void requestFcmToken() {
        Log.e("Notification_StartActivity", "Fetching FCM token");
        FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();
        TaskCompletionSource<Object> taskCompletionSource = new TaskCompletionSource<>();
        firebaseMessaging.executor.execute(new FcmTokenTask(0,
                firebaseMessaging,
                taskCompletionSource));
        taskCompletionSource.getTask().addOnCompleteListener(new ClickCallbackFactory(18));
    }

    /**
     * Called from onCreate and from every onResume, so a fresh launch queues the load twice. When
     * the enable_recent_size flag is off, the recent section is hidden and nothing is queued.
     */
    public final void loadRecentSizes() {
        PrefsWriter.getInstance();
        if (binding == null) {
            return;
        }
        if (!AdHelper2.remoteConfig.getBoolean("enable_recent_size")) {
            binding.llRecent.setVisibility(View.GONE);
            return;
        }
        StartCallback task = new StartCallback(this, 0);
        executor.execute(task);
    }

    /**
     * Turns a picker result into an orientation and a readable file path, then opens the
     * annotation screen. A result that is not OK, or has null data, is only logged. Every other
     * failure shows the same toast.
     */
    public static void onImagePicked(StartActivity activity, ActivityResult result) {
        if (result.resultCode == RESULT_OK && result.data != null) {
            Intent data = result.data;
            Uri selectedImageUri = data.getData();
            if (selectedImageUri != null) {
                try {
                    // The EXIF orientation is read from the content stream before the file path is
                    // resolved. Here 0 is the value passed to readExifOrientation as the default.
                    // An IOException or RuntimeException from opening or reading the stream shows
                    // the error toast.
                    int orientation = new ExifInterface(activity.getContentResolver().openInputStream(selectedImageUri))
                            .getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);

                    String path = null;
                    try {
                        // Tries to resolve a file path in three ways. With no cursor, the Uri's
                        // own path is used. With a cursor, its DATA column is read. If the query
                        // or the read throws, the full Uri string is used instead.
                        Cursor cursor = activity.getContentResolver().query(selectedImageUri, null, null, null, null);
                        if (cursor == null) {
                            path = selectedImageUri.getPath();
                        } else {
                            // If the cursor is empty or lacks the DATA column, getString throws.
                            // The inner catch then falls back to the Uri string.
                            cursor.moveToFirst();
                            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                            path = cursor.getString(idx);
                            cursor.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        path = selectedImageUri.toString();
                    }


                    // The annotation screen opens only if the resolved string names an existing
                    // file. A path the app cannot read (a content Uri string, or a media file
                    // without the read permission) is replaced by a copy read through the Uri.
                    if (path != null && !path.isEmpty()) {
                        File imageFile = new File(path);
                        if (!imageFile.canRead()) {
                            // The cache file name comes from the Uri string's hash, so picking the
                            // same Uri again overwrites the same file. A hash of -12345, for
                            // example, gives "pick_-12345.jpg". A failed copy throws an
                            // IOException, which is handled by the outer catch.
                            imageFile = new File(activity.getCacheDir(), "pick_" + selectedImageUri.toString().hashCode() + ".jpg");
                            try (InputStream in = activity.getContentResolver().openInputStream(selectedImageUri);
                                 OutputStream out = new FileOutputStream(imageFile)) {
                                CommonUtils.copyStream(in, out);
                            }
                            path = imageFile.getPath();
                        }
                        if (imageFile.exists()) {
                            activity.openAnnotation(orientation, path);
                        } else {
                            Log.e("StartActivity", "Annotation: Image file does not exist - Path: " + path);
                            Toast.makeText(activity, activity.getResources().getString(R.string.Can_Retrieve_Selected_Image), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Log.e("StartActivity", "Annotation: Image path is null or empty - URI: " + selectedImageUri.toString());
                        Toast.makeText(activity, activity.getResources().getString(R.string.Can_Retrieve_Selected_Image), Toast.LENGTH_SHORT).show();
                    }
                } catch (IOException | RuntimeException e) {
                    Log.e("StartActivity", "Annotation: Error reading selected image - " + e.getMessage());
                    Toast.makeText(activity, activity.getResources().getString(R.string.Can_Retrieve_Selected_Image), Toast.LENGTH_SHORT).show();
                }
            } else {
                Log.e("StartActivity", "Annotation: Image URI is null");
                Toast.makeText(activity, activity.getResources().getString(R.string.Can_Retrieve_Selected_Image), Toast.LENGTH_SHORT).show();
            }
        } else {
            Log.e("StartActivity", "Annotation: Activity result not OK or data is null - ResultCode: " + result.resultCode);
        }
    }

    /**
     * The remote-config flag chooses between the two size screens, which share a simple name but
     * live in different packages. Only the newer one receives the source as the "input" extra.
     */
    public final void openPassportSizes(String source) {
        boolean newScreenEnabled = AdHelper2.remoteConfig.getBoolean("enable_new_passport_size_screen");
        if (newScreenEnabled) {
            Intent intent = new Intent(this, app.jt.passportphotomaker.selectsize.PassportSizesActivity.class);
            intent.putExtra("input", source);
            startActivity(intent);
        } else {
            startActivity(new Intent(this, PassportSizesActivity.class));
        }
    }

    /**
     * API 34 and above opens the target directly without any request. API 33 asks for
     * READ_MEDIA_IMAGES. API 29 and below asks for read and write storage. API 30 to 32 asks for
     * read storage. The listener receives the action along with a branch tag 0, 1 or 2.
     */
    public final void checkStoragePermissionAndOpen(final String action) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 34) { // Android 14
            if (action.equals("MyPhotos")) {
                startActivity(new Intent(StartActivity.this, MyPhotosActivity.class));
            } else if (action.equals("SingPhoto")) {
                Intent intent = new Intent(StartActivity.this, SignActivity.class);
                intent.putExtra("fromPick", true);
                startActivity(intent);
            } else {
                pickPhoto();
            }
        } else if (sdkInt == 33) {  // Android 13
            Dexter.withContext(this)
                    .withPermissions(Manifest.permission.READ_MEDIA_IMAGES)
                    .withListener(new PermissionGrantListener(this, action, 0))
                    .withErrorListener(new StartListener(this, 0)).onSameThread().check();
        } else if (sdkInt <= 29) { // Android 10 and below
            Dexter.withContext(this)
                    .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(new PermissionGrantListener(this, action, 1))
                    .withErrorListener(new StartListener(this, 1)).onSameThread().check();
        } else { // Android 11, 12
            Dexter.withContext(this)
                    .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .withListener(new PermissionGrantListener(this, action, 2))
                    .withErrorListener(new StartListener(this, 2)).onSameThread().check();
        }
    }


    /**
     * shutdown lets tasks already queued finish but rejects new ones. The executor is therefore
     * closed after the superclass teardown.
     */
    @Override
    public final void onDestroy() {
        rewardViewState.attemptCount = 0;
        super.onDestroy();
        if (this.executor != null && !this.executor.isShutdown()) {
            this.executor.shutdown();
        }
    }

    /**
     * Ads are released and remote config and the reward SDK are initialised on every resume. If
     * the preferences are not ready yet, a ResumeTask is posted instead, and the AppConfig and ad
     * steps are skipped for this resume.
     */
    @Override
    public final void onResume() {
        super.onResume();
        AdHelper2.getInstance().releaseAds();

        AdHelper2.getInstance().initRemoteConfig();
        RewardAdApplication.getInstance().initializeSdk();

        if (!PrefsManager.getInstance().isInitialized()) {
            ResumeTask resume = new ResumeTask(this, 24);
            handler.post(resume);
        } else {
            AdHelper2.getInstance().initRemoteConfig();


            RewardAdApplication.getInstance().initializeSdk();

            // Built from six remote-config flags read at this resume.
            new AppConfig(AdHelper2.remoteConfig.getBoolean("enable_new_erase_screen"),
                    AdHelper2.remoteConfig.getBoolean("enable_shadow_sharpen_highlight_filter"),
                    AdHelper2.remoteConfig.getBoolean("enable_save_img_quality_improve"),
                    AdHelper2.remoteConfig.getBoolean("enable_advanced_erase_screen"),
                    AdHelper2.remoteConfig.getBoolean("enable_remove_bg_animation"),
                    AdHelper2.remoteConfig.getBoolean("enable_crop_state_restore"));

            // Only non-premium users get ads loaded.
            if (!PrefsManager.getInstance().isPremium()) {
                showAds();
            }
        }

        language = PrefsManager.getInstance().getLanguage();
        SizeMatcher.init();

        // The user_type property is set on every resume, so it follows changes in premium state.
        Analytics.setUserProperty("user_type", PrefsManager.getInstance().isPremium() ? "premium" : "free");

        if (language != null && !language.trim().isEmpty()) {
            Analytics.setUserProperty("user_language", language);
        }
        // Repeats the refresh done in refreshAdapters and also reloads recent sizes.
        darkMode = Checks.isDarkMode(this);
        loadRecentSizes();
        updateFeaturedVisibility();
        if (popularAdapter != null) {
            popularAdapter.darkMode = darkMode;
            popularAdapter.notifyDataSetChanged();
        }
        if (recentAdapter != null) {
            recentAdapter.darkMode = darkMode;
            recentAdapter.notifyDataSetChanged();
        }
        if (sizesAdapter != null) {
            sizesAdapter.darkMode = darkMode;
            sizesAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Loads an interstitial only when the edit_save_inter flag is on. A reward ad is loaded every
     * time. Each banner slot is prefetched only when its own AdHelper2 check passes.
     */
    public final void showAds() {
        if (AdHelper2.remoteConfig.getBoolean("edit_save_inter")) {
            AdHelper2.getInstance().resetAndLoadInterstitial(this);
        }
        RewardAdApplication.getInstance().loadRewardAd(this);
        if (AdHelper2.isShareBannerDisabled()) {
            AdHelper2.getInstance().prefetchBanner(this, BannerSlot.LARGE);
        }
        if (AdHelper2.shouldShowStartBanner()) {
            AdHelper2.getInstance().prefetchBanner(this, BannerSlot.SMALL);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Passing null removes every callback and message queued on this handler, not one specific
        // runnable.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Builds a bottom sheet titled with the given source and gives each of its two rows its own
     * numbered StartClickListener. The title and row views are looked up only after the content
     * view is set and the sheet is shown.
     */
    @Override
    public final void showOptionsDialog(String source) {
        if (optionsDialog == null || !optionsDialog.isShowing()) {
            optionsDialog = new BottomSheetDialog(this, R.style.MyBottomSheetDialog);
            optionsDialog.getWindow().setBackgroundDrawableResource(R.color.dialog_transparent);
            optionsDialog.setContentView(NPFog.d(2138472060));
            optionsDialog.show();

            TextView tvTitle = (TextView) optionsDialog.findViewById(NPFog.d(2138143720));
            View item1 = (RelativeLayout) optionsDialog.findViewById(NPFog.d(2138143252));
            View item2 = (RelativeLayout) optionsDialog.findViewById(NPFog.d(2138143233));

            tvTitle.setText(source);
            item1.setOnClickListener(new StartClickListener(this, 2));
            item2.setOnClickListener(new StartClickListener(this, 3));
        }
    }

    /**
     * Inflates a fresh reward layout into an OutsideTouchDialog that closes on an outside tap. It
     * resets the button, progress and ad-label views through rewardViewState and logs that the
     * dialog was shown. The watch-ad button carries type, sizeModel and bgColor to its listener.
     */
    @Override
    public final void showRewardDialog(int type, PassportVisaModel sizeModel, String bgColor) {
        if (rewardDialog == null || !rewardDialog.isShowing()) {
            rewardBinding = (BottomSheetRewardBinding) DataBindingUtil.inflate(
                    R.layout.bottom_sheet_reward_dialog,
                    LayoutInflater.from(this),
                    null
            );


            rewardDialog = new OutsideTouchDialog(this, this, 13);
            rewardDialog.setContentView(rewardBinding.root);


            rewardDialog.setCanceledOnTouchOutside(true);
            rewardDialog.getWindow().setBackgroundDrawableResource(R.color.dialog_transparent);
            rewardDialog.show();

            // The attempt counter is cleared before the views are reset, so every newly shown
            // dialog starts from zero attempts.
            rewardViewState.attemptCount = 0;
            rewardViewState.resetLayoutsCompact(
                    rewardBinding.premiumButton,
                    rewardBinding.watchAdButton,
                    rewardBinding.progressView,
                    rewardBinding.adIcon,
                    rewardBinding.adLabel,
                    getString(NPFog.d(2137553583))
            );

            rewardDialog.setOnDismissListener(new DialogDismissListener(this, 11));

            Analytics.logScreenInteraction(
                    "reward_dialog_shown",
                    "StartScreen",
                    "dialog_shown"
            );

            rewardBinding.premiumButton.setOnClickListener(new StartClickListener(this, 0));
            rewardBinding.watchAdButton.setOnClickListener(new SizeItemClickListener(this, type, sizeModel, bgColor));
            rewardBinding.closeButton.setOnClickListener(new StartClickListener(this, 1));
        }
    }

    /**
     * Passes the path, a resize flag of false and the EXIF orientation to the annotation screen.
     * Any exception thrown by the launch is logged and shown as a toast.
     */
    public final void openAnnotation(int orientation, String path) {
        try {
            Intent intent = new Intent(getApplicationContext(), AnnotationActivity.class);
            intent.putExtra("imagePath", path);
            intent.putExtra("resize", false);
            intent.putExtra("orientation", orientation);
            startActivity(intent);
        } catch (Exception e) {
            Log.e("StartActivity", "Annotation: Error opening AnnotationActivity - " + e.getMessage());
            e.printStackTrace();
            Toast.makeText(this, getResources().getString(NPFog.d(2137554459)), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Tries the media-store ACTION_PICK first. If launching it throws, it falls back to
     * ACTION_GET_CONTENT for openable images, with a different result callback. If both fail, a
     * toast is shown.
     */
    public final void pickPhoto() {
        try {
            Intent pickPhotoIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            activityTracker.launch(pickPhotoIntent, new PickPhotoCallback(this, 23));
        } catch (Exception e) {
            try {
                Log.e("StartActivity", "Annotation: Error in pickPhoto, trying pickImage - " + e.getMessage());
                Intent pickImageIntent = new Intent(Intent.ACTION_GET_CONTENT);
                pickImageIntent.addCategory(Intent.CATEGORY_OPENABLE);
                pickImageIntent.setType("image/*");
                activityTracker.launch(pickImageIntent, new EventBuilder(this,21));
            } catch (Exception e2) {
                Log.e("StartActivity", "Annotation: Error picking image from gallery - " + e2.getMessage());
                Toast.makeText(this, getResources().getString(NPFog.d(2137554491)), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * An empty list hides the recent section and returns. The first non-empty list creates a
     * vertical adapter and attaches it. Later lists replace the adapter's items and redraw.
     */
    @Override
    public final void updateRecentSizes(ArrayList<PassportVisaModel> cmWidth) {
        if (cmWidth.isEmpty()) {
            binding.llRecent.setVisibility(View.GONE);
            return;
        }
        if (recentAdapter == null) {
            recentAdapter = new RecentHolder(this, cmWidth, this);
            binding.rvRecent.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            binding.rvRecent.setHasFixedSize(true);
            binding.rvRecent.setAdapter(recentAdapter);
        } else {
            recentAdapter.items = cmWidth;
            recentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The ad slot shows only when the user is not premium, the start banner is allowed, and the
     * SMALL banner slot is recorded as loaded; a missing entry counts as not loaded. For example,
     * not premium, allowed and loaded gives hideAd false, so showAd is true. The list is redrawn
     * only when showAd changes.
     */
    @Override
    public final void updateFeaturedVisibility() {
        if (popularAdapter != null) {
            boolean isPremium = PrefsManager.getInstance().isPremium();
            boolean allowsBanner = AdHelper2.shouldShowStartBanner();
            boolean canShowAd = false;

            AdHelper2.getInstance();
            if (!PrefsManager.getInstance().isPremium()) {
                Boolean isLoaded = (Boolean) AdHelper2.bannerLoaded.get(BannerSlot.SMALL);
                if (isLoaded != null && isLoaded) {
                    canShowAd = true;
                }
            }
            boolean hideAd = isPremium || !allowsBanner || !canShowAd;

            if (popularAdapter.showAd != !hideAd) {
                popularAdapter.showAd = !hideAd;
                popularAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * The flag is updated before the lookup, so a missing toolbar still records the requested
     * state. A highlighted state applies the drawable; otherwise the toolbar becomes transparent.
     */
    @Override
    public final void setToolbarBackground(boolean del) {
        if (del != toolbarHighlighted) {
            toolbarHighlighted = del;
            Toolbar toolbar = (Toolbar) findViewById(NPFog.d(2138143427));
            if (toolbar != null) {
                if (del) {
                    toolbar.setBackgroundResource(R.drawable.bg_start_tool_bar);
                } else {
                    toolbar.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        }
    }
}
