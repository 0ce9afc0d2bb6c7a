/*
 * Shows a list of photo sizes grouped under category headers, lets the user jump between
 * categories, search, or open a custom size dialog, and hands the chosen size to
 * SelectPhotoActivity. onCreate builds sizeList, wraps it in the adapter and scrolls to the
 * category named by the "input" extra. onResume re-reads dark mode, redraws the list and rebuilds
 * the Recent section through loadHistoryIfEnabled, which edits sizeList in place. A size is opened
 * either directly through openSizeForPhoto, which stores it in CommonUtils and PrefsManager before
 * starting the next screen, or through selectSizeAndShowReward, which opens the reward bottom
 * sheet instead. Fields such as countryName, ratioX and searchQuery are shared state that these
 * methods overwrite and that the analytics calls read.
 */
package app.jt.passportphotomaker.selectsize;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.EdgeToEdge;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.jt.passportphotomaker.R;
import app.jt.passportphotomaker.activities.SelectPhotoActivity;
import app.jt.passportphotomaker.modalclass.PassportVisaModel;

import com.yalantis.ucrop.util.CustomDialogHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import np.NPFog;

import unnamed.ActivityPassportVisaBinding;
import unnamed.AdHelper2;
import unnamed.AppUtils;
import unnamed.BannerSlot;
import unnamed.BaseActivity;
import unnamed.BottomSheetRewardBinding;
import unnamed.Checks;
import unnamed.CommonUtils;
import unnamed.CustomDialogListener;
import unnamed.DataBindingUtil;
import unnamed.DialogDismissListener;
import unnamed.Analytics;
import unnamed.ItemClickListener;
import unnamed.ListChangeObserver;
import unnamed.OutsideTouchDialog;
import unnamed.PassportSizesAdapter;
import unnamed.PaddingInsetsListener;
import unnamed.PostedRunnable;
import unnamed.PrefsManager;
import unnamed.PrefsWriter;
import unnamed.RecentSizeStore;
import unnamed.RecyclerTouchListener;
import unnamed.ResumeRunnable;
import unnamed.RewardAdApplication;
import unnamed.RewardDialogClickListener;
import unnamed.SearchTextWatcher;
import unnamed.SizeMatcher;
import unnamed.ViewStateHelper;

/**
 * Hosts the size list and is the single click listener for the back, category, custom and search
 * views registered in onCreate; onClick tells them apart by view id.
 */
public class PassportSizesActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Assigned first thing in onCreate; every other method reads its views through it, so none of
     * them may run before onCreate.
     */
    public ActivityPassportVisaBinding binding;

    //Modalclass
    public static final int DEFAULT_INT = 0;
    /**
     * Details of the size picked most recently; openSizeForPhoto and selectSizeAndShowReward
     * overwrite them before logging analytics and building the intent.
     */
    public String countryName;
    public String selectedCountry;
    public String selectedSizeName;
    public String imagePath;
    public float ratioX, ratioY, sizeCircle;
    public String sizeTypes;

    //Adspesific
    public boolean pendingReload = false;
    /**
     * Its attemptCount is set back to 0 each time a reward dialog is opened and when the activity
     * is destroyed.
     */
    public final ViewStateHelper rewardTracker = new ViewStateHelper();

    //Filter
    public String sizeFilterCategory = "unspecified";

    /**
     * Rows of headers, size items and dividers from AppUtils.createAllSizeItems.
     * loadHistoryIfEnabled edits this list in place, and once it adds a Recent section the
     * adapter's items and originalItems are this same list.
     */
    public ArrayList<PassportVisaModel> sizeList = new ArrayList<>();
    /**
     * Last result of RecentSizeStore.getRecentSizes; when it is null or empty no Recent section is
     * added and scrollToCategory falls back to the universal header for unknown modes.
     */
    public ArrayList<PassportVisaModel> recentSizes = new ArrayList<>();

    /**
     * Reported with each selection as "search_" plus the query, or "no_search" when empty;
     * closeSearch clears it.
     */
    public String searchQuery = "";
    public String lastSearchText = "";
    public boolean searchVisible = false;
    /**
     * Reset to false at the start of every click; only a tap on the history tab while recentSizes
     * is null or empty leaves it true.
     */
    public boolean historyEmpty = false;
    /**
     * Starts true and is copied into adapter.firstLoad; onResume replaces it with the value from
     * Checks.isDarkMode.
     */
    public boolean darkMode = true;

    /**
     * While the search bar is open, back only closes the search, so a second press is needed to
     * leave the screen; the back analytics event is logged only when the activity actually goes
     * back.
     */
    @Override
    public final void onBackPressed() {
        if (binding.llSearch.getVisibility() == View.VISIBLE) {
            closeSearch("system_click");
        } else {
            super.onBackPressed();
            Analytics.logButtonClick("back_pressed", "back", "SelectionSizeScreen", "system_click");
        }
    }

    /**
     * Created once in onCreate; scrollToCategory reads adapter.items, so the adapter has to exist
     * before any scroll.
     */
    public PassportSizesAdapter adapter;
    public BottomSheetRewardBinding rewardDialogBinding;
    /**
     * Kept so showRewardDialog can refuse to open a second dialog while this one is showing.
     */
    public OutsideTouchDialog rewardDialog;
    /**
     * Kept so a second tap on the custom tab does not stack another dialog.
     */
    public CustomDialogHelper customSizeDialog;

    /**
     * Order matters here: sizeList must be filled before the adapter is built, the Recent section
     * is added before the first scroll so its header can be found, and the scroll itself needs the
     * adapter.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityPassportVisaBinding) DataBindingUtil.bindToActivity(this, R.layout.activity_passport_visa);
        sizeList = AppUtils.createAllSizeItems(this);

        //Window Insets Activity
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // On API 34 and newer the layout goes edge to edge; the paddings set in the layout are
            // read before any insets are applied and passed, with 10 or 11, to each
            // PaddingInsetsListener.
            int rootPaddingLeft = binding.rlRoot.getPaddingLeft();
            int rootPaddingTop = binding.rlRoot.getPaddingTop();
            int rootPaddingRight = binding.rlRoot.getPaddingRight();
            int rootPaddingBottom = binding.rlRoot.getPaddingBottom();

            int contentPaddingLeft = binding.contentLayout.getPaddingLeft();
            int contentPaddingTop = binding.contentLayout.getPaddingTop();
            int contentPaddingRight = binding.contentLayout.getPaddingRight();
            int contentPaddingBottom = binding.contentLayout.getPaddingBottom();

            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            EdgeToEdge.enable(this);
            getWindow().setStatusBarColor(Color.TRANSPARENT);

            Window window = getWindow();
            View decorViewHolder = getWindow().getDecorView();
            int sdkInt = Build.VERSION.SDK_INT;
            // Pick the insets controller matching the platform version
            WindowInsetsControllerCompat insetsController = sdkInt >= 35 ? new WindowInsetsControllerCompat(window, decorViewHolder)
                    : sdkInt >= 30 ? new WindowInsetsControllerCompat(window, decorViewHolder)
                    : sdkInt >= 26 ? new WindowInsetsControllerCompat(window, decorViewHolder)
                    : new WindowInsetsControllerCompat(window, decorViewHolder);
            // 1 is the statusBars type mask of WindowInsetsCompat.Type, so the status bar is shown
            // after the fullscreen flag is cleared.
            insetsController.show(1);

            ViewCompat.setOnApplyWindowInsetsListener(binding.rlRoot, new PaddingInsetsListener(rootPaddingLeft, rootPaddingTop, rootPaddingRight, rootPaddingBottom, 10));
            ViewCompat.setOnApplyWindowInsetsListener(binding.contentLayout, new PaddingInsetsListener(contentPaddingLeft, contentPaddingTop, contentPaddingRight, contentPaddingBottom, 11));

            binding.rlRoot.post(new PostedRunnable(this, 2));
        } else {
            // Below API 34 the window keeps a solid status bar colour instead of drawing behind
            // it.
            int statusBarColor = ContextCompat.getColor(this, R.color.bg_language_screen);
            getWindow().setStatusBarColor(statusBarColor);
            Window window = getWindow();
            View decorViewHolder = getWindow().getDecorView();
            int sdkInt = Build.VERSION.SDK_INT;
            WindowInsetsControllerCompat insetsController;
            if (sdkInt >= 35) {
                insetsController = new WindowInsetsControllerCompat(window, decorViewHolder);
            } else if (sdkInt >= 30) {
                insetsController = new WindowInsetsControllerCompat(window, decorViewHolder);
            } else if (sdkInt >= 26) {
                insetsController = new WindowInsetsControllerCompat(window, decorViewHolder);
            } else {
                insetsController = new WindowInsetsControllerCompat(window, decorViewHolder);
            }
            insetsController.show(1);
            int uiMode = getResources().getConfiguration().uiMode;
            int nightMode = uiMode & Configuration.UI_MODE_NIGHT_MASK;
            // UI_MODE_NIGHT_MASK keeps only the night bits of uiMode; with UI_MODE_NIGHT_YES the
            // call below gets false and the status bar icons turn light, otherwise they turn dark.
            boolean isDarkTheme = nightMode == Configuration.UI_MODE_NIGHT_YES;
            insetsController.setAppearanceLightStatusBars(!isDarkTheme);
        }

        ViewCompat.setOnApplyWindowInsetsListener(binding.llMain, new CustomDialogListener(this));
        binding.llMain.post(new PostedRunnable(this, 1));

        // The "input" extra names the category to open on; a missing intent or extra falls back to
        // "passport", and any value scrollToCategory does not know goes to its default case.
        String mode;
        if (getIntent() != null) {
            mode = getIntent().getStringExtra("input");
        } else {
            mode = null;
        }

        final String input = (mode != null) ? mode : "passport";

        PrefsWriter.getInstance();

        // firstLoad receives darkMode, which is still true here until onResume reads the real
        // setting. loadHistoryIfEnabled runs before the scroll below so a Recent header exists to
        // scroll to.
        if (adapter == null) {
            adapter = new PassportSizesAdapter(this, sizeList, this, this, this);
            adapter.firstLoad = darkMode;
            binding.rvSizes.setLayoutManager(new LinearLayoutManager(this));
            binding.rvSizes.setHasFixedSize(true);
            binding.rvSizes.setAdapter(adapter);
            loadHistoryIfEnabled();
        }

        //Hide keyboard
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(binding.etSearch.getWindowToken(), 0);
        }
        binding.etSearch.clearFocus();

        // Scroll to the requested category
        scrollToCategory(input, sizeList);
        binding.rvSizes.addOnItemTouchListener(new RecyclerTouchListener(this, 1));

        // Every view below sends its click to onClick in this activity.
        binding.ivBackSize.setOnClickListener(this);
        binding.llHistory.setOnClickListener(this);
        binding.llCommon.setOnClickListener(this);
        binding.llVisa.setOnClickListener(this);
        binding.llPassport.setOnClickListener(this);
        binding.llIdCard.setOnClickListener(this);
        binding.llOther.setOnClickListener(this);
        binding.llSocial.setOnClickListener(this);
        binding.llCustom.setOnClickListener(this);

        //Search
        binding.ivSearch.setOnClickListener(this);
        binding.ivSearchClose.setOnClickListener(this);
    }

    /**
     * The reward ad is always requested; the interstitial loads only when the remote config flag
     * "edit_save_inter" is true, and the small banner only when shouldShowStartBanner allows it.
     * onResume calls this only for users who are not premium.
     */
    public final void showAds() {
        RewardAdApplication.getInstance().loadRewardAd(this);

        if (AdHelper2.remoteConfig.getBoolean("edit_save_inter")) {
            AdHelper2.getInstance().resetAndLoadInterstitial(this);
        }

        if (AdHelper2.shouldShowStartBanner()) {
            AdHelper2.getInstance().prefetchBanner(this, BannerSlot.SMALL);
        }
    }

    /**
     * When PrefsManager is not initialized yet, the premium check and ads are deferred to a
     * ResumeRunnable posted on mainHandler. Otherwise ads load at once for users who are not
     * premium. The list is then redrawn for the current theme, and the Recent section is rebuilt
     * so it matches what RecentSizeStore holds on each resume.
     */
    @Override
    public final void onResume() {
        super.onResume();

        AdHelper2.getInstance().initRemoteConfig();
        RewardAdApplication.getInstance().initializeSdk();
        if (!PrefsManager.getInstance().isInitialized()) {
            mainHandler.post(new ResumeRunnable(this, 11));
        } else {
            AdHelper2.getInstance().initRemoteConfig();
            RewardAdApplication.getInstance().initializeSdk();
            if (!PrefsManager.getInstance().isPremium()) { // Only show ads if not premium
                showAds();
            }
        }

        SizeMatcher.refresh();

        darkMode = Checks.isDarkMode(this);
        if (adapter != null) {
            adapter.firstLoad = darkMode;
            adapter.notifyDataSetChanged();
        }

        loadHistoryIfEnabled();
    }

    /**
     * Created with the field initializer, so it exists before onResume posts to it; the
     * no-argument Handler binds to the looper of the thread that builds the activity.
     */
    public final Handler mainHandler = new Handler();

    /**
     * Clears the reward attempt counter before the activity goes away.
     */
    @Override
    public final void onDestroy() {
        rewardTracker.attemptCount = 0;
        super.onDestroy();
    }

    /**
     * Runs only when the remote config flag "enable_recent_size" is true. The old Recent section
     * is removed first, then, if there are recent sizes, a fresh one is added at the top. Example:
     * with two recent sizes, [Recent header, A, divider, Universal header, ...] becomes [Recent
     * header, copy1, copy2, divider, Universal header, ...]. Any exception is caught and logged,
     * and sizeList keeps whatever edits were already made.
     */
    public final void loadHistoryIfEnabled() {
        boolean isFeatureEnabled = AdHelper2.remoteConfig.getBoolean("enable_recent_size");

        if (isFeatureEnabled) {
            RecentSizeStore recentSizeStore = new RecentSizeStore(this);
            try {
                recentSizes = recentSizeStore.getRecentSizes();

                // Remove the existing Recent section: header, its items and the closing divider
                if (sizeList != null && !sizeList.isEmpty()) {
                    Iterator<PassportVisaModel> iterator = sizeList.iterator();

                    // False until the first Recent header is found; after that every row is
                    // removed up to and including the next divider. Because the header test checks
                    // this flag, only the first Recent header is acted on.
                    boolean keepFirstUnique = false;

                    while (iterator.hasNext()) {
                        PassportVisaModel item = iterator.next();

                        if (!keepFirstUnique && item.isHeader() && getString(R.string.recent).equals(item.getTypesSizeCategory())) {
                            keepFirstUnique = true;
                            iterator.remove(); // remove the recent header
                            continue;
                        }

                        if (keepFirstUnique) {
                            iterator.remove();
                            if (item.isDivider()) {
                                // Stopping here leaves every row after the Recent section
                                // untouched.
                                break; // stop after deleting divider
                            }
                        }
                    }
                }

                // The early return below is taken when any header already carries the category of
                // that string resource; in that case neither the section nor the adapter is
                // updated.
                if (recentSizes != null && !recentSizes.isEmpty()) {
                    // Nothing to add if the section header is still present
                    for (int i = 0; i < sizeList.size(); i++) {
                        PassportVisaModel item = sizeList.get(i);
                        if (item.isHeader() && getString(NPFog.d(2137554899)).equals(item.getTypesSizeCategory())) {
                            return;
                        }
                    }

                    // Add fresh Recent section with all recent items
                    sizeList.add(0, PassportVisaModel.header(getString(R.string.recent)));

                    // Inserting at i + 1 keeps the copies in recentSizes order directly after the
                    // header at index 0.
                    for (int i = 0; i < recentSizes.size(); i++) {
                        // Create a copy to avoid sharing same object
                        PassportVisaModel historyItem = copyHistoryModel(i);

                        sizeList.add(i + 1, historyItem);
                    }

                    // For n recent sizes the divider lands at index n + 1 and closes the section;
                    // this is the divider the removal loop stops at on the next call.
                    sizeList.add(recentSizes.size() + 1, PassportVisaModel.divider());

                    Log.e("TAG", "loadHistoryIfEnabled: History added with " + recentSizes.size() + " items");

                    if (adapter != null) {
                        // Both adapter lists are pointed at sizeList itself, so the rows shown
                        // match the edited list after this notify.
                        adapter.items = adapter.originalItems = sizeList;
                        adapter.notifyDataSetChanged();
                    }
                }
            } catch (Exception e) {
                Log.e("TAG", "loadHistoryIfEnabled: Error loading history", e);
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a new model with every field of recentSizes.get(i) and marks it as coming from
     * history, so setting that flag never touches the stored recent object; i must be a valid
     * index into recentSizes.
     */
    public final PassportVisaModel copyHistoryModel(int i) {
        PassportVisaModel source = recentSizes.get(i);

        PassportVisaModel historyItem = new PassportVisaModel(
                source.getId(),
                source.getTypesSizeCategory(),
                source.getImagePath(),
                source.getCountryName(),
                source.getSizeName(),
                source.getSizeTypes(),
                source.getRatioX(),
                source.getRatioY(),
                source.getSizeCircle(),
                source.isCountryRewardAds(),
                source.getCountryCode()
        );

        historyItem.setFromHistory(true);
        return historyItem;
    }

    /**
     * Builds and shows the reward bottom sheet for the tapped size. The attempt counter and the
     * button layout are reset on every open. The premium button (1) and close button (0) share
     * RewardDialogClickListener, while the watch ad button gets the position and item that were
     * chosen. The shown event is logged once per dialog actually opened.
     */
    public final void showRewardDialog(int position, PassportVisaModel selectedItem) {
        // Prevent duplicate dialogs
        if (rewardDialog != null && rewardDialog.isShowing()) return;

        rewardDialogBinding = (BottomSheetRewardBinding) DataBindingUtil.inflate(R.layout.bottom_sheet_reward_dialog, LayoutInflater.from(this),  null);
        rewardDialog = new OutsideTouchDialog(this, this, 7);
        rewardDialog.setContentView(rewardDialogBinding.root);
        // A tap outside closes the sheet, and the dismiss listener set below runs then as well.
        rewardDialog.setCanceledOnTouchOutside(true);
        rewardDialog.getWindow().setBackgroundDrawableResource(R.color.dialog_transparent);
        rewardDialog.show();

        rewardTracker.attemptCount = 0;

        rewardTracker.resetLayoutsCompact(
                rewardDialogBinding.premiumButton,
                rewardDialogBinding.watchAdButton,
                rewardDialogBinding.progressView,
                rewardDialogBinding.adIcon,
                rewardDialogBinding.adLabel,
                getString(NPFog.d(2137553583))
        );


        rewardDialog.setOnDismissListener(new DialogDismissListener(this, 7));

        // Reward dialog analytics
        Analytics.logScreenInteraction(
                "reward_dialog_shown",
                "SelectionSizeScreen",
                "dialog_shown");

        rewardDialogBinding.premiumButton.setOnClickListener(new RewardDialogClickListener(this, 1));

        rewardDialogBinding.watchAdButton.setOnClickListener(new ItemClickListener(this, position, 2, selectedItem));

        rewardDialogBinding.closeButton.setOnClickListener(new RewardDialogClickListener(this, 0));
    }

    /**
     * The search event is logged before searchQuery is cleared, so it carries the text that was
     * active. source is "system_click" for the device back button and "button_click" for the back
     * icon. Afterward the title and search icon come back and the keyboard is hidden.
     */
    public final void closeSearch(String source) {
        // Track: Back from Search
        Analytics.logSearch(
                "back_pressed",
                "back",
                "SelectionSizeScreen",
                source,
                searchQuery
        );

        searchQuery = "";
        searchVisible = false;

        binding.etSearch.setHint(getResources().getString(NPFog.d(2137554249)));
        binding.etSearch.setText("");
        binding.llSearch.setVisibility(View.GONE);
        binding.tvTitle.setVisibility(View.VISIBLE);
        binding.ivSearch.setVisibility(View.VISIBLE);

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(binding.etSearch.getWindowToken(), 0);
        }
        binding.etSearch.clearFocus();
    }

    /**
     * All eight tab backgrounds and icon tints are reset first, then at most one tab is
     * highlighted: the first string resource that equals mode wins. Two different strings both
     * select the history tab and two both select the common tab; a mode that matches none leaves
     * every tab plain.
     */
    public final void highlightCategory(String mode) {
        // clear all backgrounds first
        int unselectedBackground = NPFog.d(2138275576);
        binding.bgCommon.setBackground(getResources().getDrawable(unselectedBackground));
        binding.bgVisa.setBackground(getResources().getDrawable(unselectedBackground));
        binding.bgPassport.setBackground(getResources().getDrawable(unselectedBackground));
        binding.bgIdCard.setBackground(getResources().getDrawable(unselectedBackground));
        binding.bgSocial.setBackground(getResources().getDrawable(unselectedBackground));
        binding.bgCustom.setBackground(getResources().getDrawable(unselectedBackground));
        binding.bgOther.setBackground(getResources().getDrawable(unselectedBackground));
        binding.bgHistory.setBackground(getResources().getDrawable(unselectedBackground));

        // clear all icon tints
        int unselectedTint = NPFog.d(2138929712);
        binding.ivCommon.setColorFilter(getResources().getColor(unselectedTint));
        binding.ivVisa.setColorFilter(getResources().getColor(unselectedTint));
        binding.ivPassport.setColorFilter(getResources().getColor(unselectedTint));
        binding.ivIdCard.setColorFilter(getResources().getColor(unselectedTint));
        binding.ivSocial.setColorFilter(getResources().getColor(unselectedTint));
        binding.ivCustom.setColorFilter(getResources().getColor(unselectedTint));
        binding.ivOther.setColorFilter(getResources().getColor(unselectedTint));
        binding.ivHistory.setColorFilter(getResources().getColor(unselectedTint));

        // apply highlight if match
        if (mode.equals(getString(NPFog.d(2137554282)))) {
            binding.bgHistory.setBackground(getResources().getDrawable(R.drawable.bg_select_size));
            binding.ivHistory.setColorFilter(getResources().getColor(R.color.white));
        } else if (mode.equals(getString(NPFog.d(2137553581)))) {
            binding.bgCommon.setBackground(getResources().getDrawable(R.drawable.bg_select_size));
            binding.ivCommon.setColorFilter(getResources().getColor(R.color.white));
        } else if (mode.equals(getString(NPFog.d(2137554899)))) {
            binding.bgHistory.setBackground(getResources().getDrawable(R.drawable.bg_select_size));
            binding.ivHistory.setColorFilter(getResources().getColor(R.color.white));
        } else if (mode.equals(getString(NPFog.d(2137554874)))) {
            binding.bgCommon.setBackground(getResources().getDrawable(R.drawable.bg_select_size));
            binding.ivCommon.setColorFilter(getResources().getColor(R.color.white));
        } else if (mode.equals(getString(NPFog.d(2137553575)))) {
            binding.bgVisa.setBackground(getResources().getDrawable(R.drawable.bg_select_size));
            binding.ivVisa.setColorFilter(getResources().getColor(R.color.white));
        } else if (mode.equals(getString(NPFog.d(2137554594)))) {
            binding.bgPassport.setBackground(getResources().getDrawable(R.drawable.bg_select_size));
            binding.ivPassport.setColorFilter(getResources().getColor(R.color.white));
        } else if (mode.equals(getString(NPFog.d(2137553956)))) {
            binding.bgIdCard.setBackground(getResources().getDrawable(R.drawable.bg_select_size));
            binding.ivIdCard.setColorFilter(getResources().getColor(R.color.white));
        } else if (mode.equals(getString(NPFog.d(2137554136)))) {
            binding.bgOther.setBackground(getResources().getDrawable(R.drawable.bg_select_size));
            binding.ivOther.setColorFilter(getResources().getColor(R.color.white));
        } else if (mode.equals(getString(NPFog.d(2137554346)))) {
            binding.bgSocial.setBackground(getResources().getDrawable(R.drawable.bg_select_size));
            binding.ivSocial.setColorFilter(getResources().getColor(R.color.white));
        }
    }

    /**
     * Saves the size to CommonUtils (ratios as strings) and to PrefsManager, logs the pick, then
     * starts SelectPhotoActivity. "universal" and "common" categories get their own events and
     * every other category is logged as recent. The size label joins the floats and unit, so 35.0,
     * 45.0 and "mm" give "35.0x45.0mm". A failed start is caught and printed, leaving the user
     * here with the size already saved.
     */
    public final void openSizeForPhoto(int position, PassportVisaModel items) {
        if (SystemClock.elapsedRealtime() < 1000) return;

        countryName = countryName = items.getCountryName();
        ratioX = items.getRatioX();
        ratioY = items.getRatioY();
        sizeTypes = items.getSizeTypes();


        selectedCountry = items.getCountryName();

        CommonUtils.saveSizeType(this, items.getTypesSizeCategory());
        CommonUtils.saveTitle(this, countryName);
        CommonUtils.saveRatioX(this, String.valueOf(ratioX));
        CommonUtils.saveRatioY(this, String.valueOf(ratioY));
        CommonUtils.saveUnit(this, sizeTypes);

        PrefsManager.getInstance().setTypesSizeCategory(items.getTypesSizeCategory());
        PrefsManager.getInstance().setCountryName(items.getCountryName());
        PrefsManager.getInstance().setSizeName(items.getSizeName());
        PrefsManager.getInstance().setImagePath(items.getImagePath());

        PrefsManager.getInstance().setSizeTypes(items.getSizeTypes());
        PrefsManager.getInstance().setRatioX(items.getRatioX());
        PrefsManager.getInstance().setRatioY(items.getRatioY());
        PrefsManager.getInstance().setSizeCircle(items.getSizeCircle());
        PrefsManager.getInstance().setCountryCode(items.getCountryCode());

        // Log size selection based on category
        String typesSizeCategory = items.getTypesSizeCategory();
        if ("universal".equals(typesSizeCategory)) {
            Analytics.logSearchItemSelect(position, "universal_size_selected", "SelectionSizeScreen", selectedCountry, "universal_size", ratioX + "x" + ratioY + sizeTypes, !searchQuery.isEmpty() ? "search_" + searchQuery : "no_search");
        } else if ("common".equals(typesSizeCategory)) {
            Analytics.logSearchItemSelect(position, "common_size_selected", "SelectionSizeScreen", selectedCountry, "common", ratioX + "x" + ratioY + sizeTypes, !searchQuery.isEmpty() ? "search_" + searchQuery : "no_search");
        } else {
            Analytics.logSearchItemSelect(position, "recent_size_selected", "SelectionSizeScreen", selectedCountry, "recent", ratioX + "x" + ratioY + sizeTypes, !searchQuery.isEmpty() ? "search_" + searchQuery : "no_search");
        }

        try {
            Intent intent = new Intent(this, SelectPhotoActivity.class);
            intent.putExtra("ratioX", ratioX);
            intent.putExtra("ratioY", ratioY);
            intent.putExtra("setUnit", sizeTypes);
            intent.putExtra("CountryName", selectedCountry);
            // A nonzero sizeCircle turns on the head and chin guide and turns off the crop grid; 0
            // does the reverse.
            if (items.getSizeCircle() != 0) {
                intent.putExtra("isHeadChin", true);
                intent.putExtra("isCropGrid", false);
            } else {
                intent.putExtra("isHeadChin", false);
                intent.putExtra("isCropGrid", true);
            }
            // Extra keys are case-sensitive, so "CountryName" here replaces the value put above,
            // while "RatioX" and "ratioX" are separate extras carrying the same number.
            intent.putExtra("CountryName", countryName);
            intent.putExtra("SizeName", items.getSizeName());
            intent.putExtra("SizeTypes", sizeTypes);
            intent.putExtra("RatioX", ratioX);
            intent.putExtra("RatioY", ratioY);
            intent.putExtra("sizeCircle", items.getSizeCircle());
            startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Updates the same selection fields and logs the pick like openSizeForPhoto, but writes
     * nothing to preferences and opens the reward dialog instead of the photo screen. Any category
     * other than "universal" is logged as recent here.
     */
    public final void selectSizeAndShowReward(int position, PassportVisaModel items) {
        if (SystemClock.elapsedRealtime() < 1000) {
            return;
        }
        countryName = items.getCountryName();
        ratioX = items.getRatioX();
        ratioY = items.getRatioY();
        sizeTypes = items.getSizeTypes();
        selectedCountry = items.getCountryName();

        // Log size selection based on category
        String screenName = "SelectionSizeScreen";
        if ("universal".equals(items.getTypesSizeCategory())) {
            Analytics.logSearchItemSelect(
                    position,"universal_size_selected",
                    screenName,
                    selectedCountry,
                    "universal_size",
                    ratioX + "x" + ratioY + sizeTypes,
                    !searchQuery.isEmpty() ? "search_" + searchQuery : "no_search"
            );
        } else {
            Analytics.logSearchItemSelect(
                    position,"recent_size_selected",
                    screenName,
                    selectedCountry,
                    "recent",
                    ratioX + "x" + ratioY + sizeTypes,
                    !searchQuery.isEmpty() ? "search_" + searchQuery : "no_search"
            );
        }

        showRewardDialog(position, items);
    }

    /**
     * Each category tab logs its button, scrolls to the header for its key and highlights its tab.
     * The key passed to scrollToCategory differs from the tab name in places: llCommon scrolls to
     * "universal" and llIdCard to "idcard".
     */
    @Override
    public void onClick(View v) {
        historyEmpty = false;

        if (v.getId() == R.id.ivBackSize) {
            if (binding.llSearch.getVisibility() == View.VISIBLE) {
                closeSearch("button_click");

            } else {
                Analytics.logButtonClick("back_pressed", "back", "SelectionSizeScreen", "button_click");
                finish();
            }
        } else if (v.getId() == R.id.llHistory) {
            Analytics.logButtonClick("history_button", "history", "SelectionSizeScreen", "button_click");
            // With no recent sizes there is no Recent header, so scrollToCategory finds nothing
            // and keeps index 0, the top of the list.
            historyEmpty = recentSizes == null || recentSizes.isEmpty();
            scrollToCategory("history", sizeList);
            highlightCategory(getString(NPFog.d(2137554282)));

        } else if (v.getId() == R.id.llCommon) {
            Analytics.logButtonClick("common_button", "common", "SelectionSizeScreen", "button_click");
            scrollToCategory("universal", sizeList);
            highlightCategory(getString(NPFog.d(2137553581)));

        } else if (v.getId() == R.id.llVisa) {
            Analytics.logButtonClick("visa_button", "visa", "SelectionSizeScreen", "button_click");
            scrollToCategory("visa", sizeList);
            highlightCategory(getString(NPFog.d(2137553575)));

        } else if (v.getId() == R.id.llPassport) {
            Analytics.logButtonClick("passport_button", "passport", "SelectionSizeScreen", "button_click");
            scrollToCategory("passport", sizeList);
            highlightCategory(getString(NPFog.d(2137554594)));

        } else if (v.getId() == R.id.llIdCard) {
            Analytics.logButtonClick("id_card_button", "id_card", "SelectionSizeScreen", "button_click");
            scrollToCategory("idcard", sizeList);
            highlightCategory(getString(NPFog.d(2137553956)));

        } else if (v.getId() == R.id.llOther) {
            Analytics.logButtonClick("other_button", "other", "SelectionSizeScreen", "button_click");
            scrollToCategory("other", sizeList);
            highlightCategory(getString(NPFog.d(2137554136)));

        } else if (v.getId() == R.id.llSocial) {
            Analytics.logButtonClick("social_button", "social", "SelectionSizeScreen", "button_click");
            scrollToCategory("social", sizeList);
            highlightCategory(getString(NPFog.d(2137554346)));

        } else if (v.getId() == R.id.llCustom) {
            // Track: Custom Sizes Button
            Analytics.logButtonClick("custom_sizes_button", "custom_sizes", "SelectionSizeScreen", "button_click");
            // Returns while a custom size dialog is already showing, so taps cannot stack dialogs.
            if (customSizeDialog != null && customSizeDialog.isShowing()) return;

            customSizeDialog = new CustomDialogHelper(this, "SelectionSizeScreen", new CustomDialogListener(this));

            customSizeDialog.show();
        } else if (v.getId() == R.id.ivSearch) {
            // Track: Open Search
            Analytics.logButtonClick("search_button", "search", "SelectionSizeScreen", "button_click");

            // Opening search swaps the title and search icon for the search bar, then focuses the
            // field and asks for the keyboard.
            binding.tvTitle.setVisibility(View.GONE);
            binding.ivSearch.setVisibility(View.GONE);
            binding.llSearch.setVisibility(View.VISIBLE);

            binding.etSearch.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(binding.etSearch, InputMethodManager.SHOW_IMPLICIT);

            binding.etSearch.addTextChangedListener(new SearchTextWatcher(this, 2));
            adapter.registerAdapterDataObserver(new ListChangeObserver(this, 1));

        } else if (v.getId() == R.id.ivSearchClose) {
            // Track: Close Search Text
            Analytics.logSearch(
                    "close_button",
                    "close",
                    "SelectionSizeScreen",
                    "button_click",
                    lastSearchText
            );

            // Only the text is cleared and the clear button hidden; the search bar itself stays
            // open.
            binding.ivSearchClose.setVisibility(View.GONE);
            binding.etSearch.setHint(getResources().getString(NPFog.d(2137554249)));
            binding.etSearch.setText("");


        }
    }

    /**
     * Turns a mode key into a header title, finds the first header in adapter.items whose category
     * matches that title ignoring case, and scrolls it to the top. Unknown keys go to Recent when
     * recent sizes exist and to Universal otherwise. The sizeList argument is only checked for
     * emptiness. If no header matches, index 0 is used. Example: "visa" with its header at index
     * 12 scrolls row 12 to the top edge.
     */
    public final void scrollToCategory(String input, ArrayList<PassportVisaModel> sizeList) {

        if (sizeList == null || sizeList.isEmpty()) return;

        final List<PassportVisaModel> originalList = adapter.items;
        if (originalList.isEmpty()) return;

        String targetCategory;

        switch (input) {
            case "passport": {
                targetCategory = getString(NPFog.d(2137554594));
                break;
            }

            case "visa": {
                targetCategory = getString(NPFog.d(2137553575));
                break;
            }

            case "idcard": {
                targetCategory = getString(NPFog.d(2137553956));
                break;
            }

            case "universal": {
                targetCategory = getString(R.string.universal);
                break;
            }

            case "other": {
                targetCategory = getString(NPFog.d(2137554136));
                break;
            }

            case "social": {
                targetCategory = getString(NPFog.d(2137554346));
                break;
            }

            case "common": {
                targetCategory = getString(NPFog.d(2137554874));
                break;
            }

            case "history": {
                targetCategory = getString(R.string.recent);
                break;
            }

            default: {
                if (recentSizes != null && !recentSizes.isEmpty()) {
                    targetCategory = getString(R.string.recent);
                } else {
                    targetCategory = getString(R.string.universal);
                }

                break;
            }
        }

        // Both labels are reset from resources on every call.
        binding.tvRecent.setText(getResources().getString(R.string.recent)); // Recent
        binding.tvUniversal.setText(getResources().getString(R.string.universal)); // Universal

        int foundIndex = 0;
        for (int i = 0; i < originalList.size(); i++) {
            PassportVisaModel item = originalList.get(i);
            if (item != null && item.isHeader() && targetCategory.equalsIgnoreCase(item.getTypesSizeCategory())) {
                foundIndex = i;
                break;
            }
        }

        // scrollToPositionWithOffset with 0 puts the header flush with the top; plain
        // scrollToPosition, used when there is no linear manager, only makes the row visible.
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rvSizes.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.scrollToPositionWithOffset(foundIndex, 0);
        } else {
            binding.rvSizes.scrollToPosition(foundIndex);
        }
    }
}
