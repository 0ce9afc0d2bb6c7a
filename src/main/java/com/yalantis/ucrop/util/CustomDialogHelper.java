/*
 * A bottom-sheet dialog that collects a custom width and height plus a unit (mm, px, cm, in),
 * checks them against limits for that unit, and hands the numbers to a CustomDialogResultListener.
 * The constructor binds the views and selects millimeters. Depending on the premium and ad-free
 * flags it shows either a plain OK row or the unlock/get-premium row, and it wires each click to a
 * handler. Both OK paths read the fields, log the entry and go through performCustomSizeSubmit,
 * which validates the input and calls setResultButton. That method either dismisses the dialog and
 * delivers the result after a short main-thread delay, or requests a reward ad and delivers only
 * once the ad closes with a reward earned. isAdProcessing, adHandler/adRunnable and the attempt
 * counter are shared by these paths and are reset on dismiss and detach.
 */
package com.yalantis.ucrop.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.jt.inapppurchase.InAppPurchase;

import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.yalantis.ucrop.R;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AdCallback;
import unnamed.Analytics;
import unnamed.Checks;
import unnamed.PrefsManager;
import unnamed.RewardAdApplication;
import unnamed.ViewStateHelper;

/**
 * Extends BottomSheetDialog, so showing, dismissing and the dismiss listener set in the
 * constructor come from the dialog. The fields are either views from the custom size layout or the
 * ad state that follows them.
 */
public class CustomDialogHelper extends BottomSheetDialog {


    /**
     * Each rl* unit row holds a tv* label and an iv* check mark, and only the selected row shows
     * its mark, as set by the handle*Click methods.
     */
    ImageView ivUnlock, ivClose, ivMM, ivPX, ivCM, ivIN;
    TextView tvUnlock, tvCustomOk, tvWatchAds, tvMM, tvPX, tvCM, tvIN;
    EditText edtWidth, edtHeight;
    LinearLayout llTextLayout, llBottomButtonsContainer, llOk, llGetPremium;
    LinearLayout rlFreeTrail;
    RelativeLayout rlMM, rlPX, rlCM, rlIN;
    ProgressBar pbUnlockLoad;
    /**
     * Holds attemptCount, the number of failed reward-ad tries in this showing, and lays out the
     * unlock row through resetLayouts. The count is zeroed on construction, dismiss, detach and
     * after a rewarded close.
     */
    ViewStateHelper rewardDialogHelper = new ViewStateHelper();
    /**
     * Used by performCustomSizeSubmit to pick the range check and by the analytics label. Starts
     * as MM and changes only through the four unit clicks.
     */
    private Unit selectedUnit;
    /**
     * Text color for the selected unit label; setCustomBottomSheetDialogUnSelect resets unselected
     * labels to the grey color resource.
     */
    private static final int COLOR_PRIMARY_BLUE = Color.parseColor("#2C64F1");

    // How the dialog was last dismissed, sent with the dismiss event
    private String lastCustomDialogDismissMethod = "unspecified"; // Default value
    /**
     * Needs an Activity rather than a plain Context because the handlers check
     * isFinishing/isDestroyed and start InAppPurchase from it. screenName tags every analytics
     * event, and listener receives the validated size.
     */
    @SuppressLint("SetTextI18n")
    public CustomDialogHelper(Activity context, String screenName, CustomDialogResultListener listener) {

        super(context, R.style.ucrop_MyBottomSheetDialog1);

        setContentView(R.layout.ucrop_bottom_sheet_custom_size_dialog);
        // Outside taps do not close the sheet; onTouchEvent only records such a touch as the
        // dismiss method for analytics.
        setCanceledOnTouchOutside(false);

        // Several listeners below call methods on these views without null checks, so the layout
        // must define each of these ids.
        edtWidth=findViewById(R.id.edtWidth);
        edtHeight=findViewById(R.id.edtHeight);
        ivUnlock=findViewById(R.id.ivUnlock);
        tvUnlock=findViewById(R.id.tvUnlock);
        tvCustomOk=findViewById(R.id.tvCustomOk);
        ivClose=findViewById(R.id.ivClose);
        llOk=findViewById(R.id.llOk);
        llGetPremium=findViewById(R.id.llGetPremium);
        rlFreeTrail = findViewById(R.id.rlFreeTrail);
        pbUnlockLoad=findViewById(R.id.pbUnlockLoad);
        llTextLayout=findViewById(R.id.llTextLayout);
        llBottomButtonsContainer=findViewById(R.id.llBottomButtonsContainer);
        tvWatchAds=findViewById(R.id.tvWatchAds);
        rlMM=findViewById(R.id.rlMM);
        tvMM=findViewById(R.id.tvMM);
        ivMM=findViewById(R.id.ivMM);
        rlPX=findViewById(R.id.rlPX);
        ivPX=findViewById(R.id.ivPX);
        tvPX=findViewById(R.id.tvPX);
        rlCM=findViewById(R.id.rlCM);
        tvCM=findViewById(R.id.tvCM);
        ivCM=findViewById(R.id.ivCM);
        rlIN=findViewById(R.id.rlIN);
        tvIN=findViewById(R.id.tvIN);
        ivIN=findViewById(R.id.ivIN);

        // Default unit. No handle*Click runs here, so the rows keep the look the layout gives them
        // until a unit is tapped.
        selectedUnit = Unit.MM;

        // Must run after every view is bound, because it toggles llOk, the bottom container and
        // the unlock row.
        updateDialogButtonStates(context);

        // design_bottom_sheet is the container id inside the dialog's own layout; a null result
        // simply skips the expand logic.
        View bottomSheet = findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            // Expand the sheet now and again once the dialog has been laid out
            BottomSheetBehavior<View> bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
            // With skipCollapsed, dragging the sheet down hides it instead of stopping at a peek
            // height.
            bottomSheetBehavior.setSkipCollapsed(true);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

            // The 300 ms callback does nothing if the dialog is no longer showing by then, for
            // example when it was closed straight away.
            bottomSheet.postDelayed(() -> {
                if (isShowing()) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }, 300);
        }

        // The same filter goes on both fields so width and height accept the same input. Range
        // checks still happen on submit, since the fields may be empty.
        edtWidth.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
        edtHeight.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});

        edtWidth.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT is only a request, and the keyboard may not appear before the window has
        // focus. setResultButton hides it again before delivering.
        imm.showSoftInput(edtWidth, InputMethodManager.SHOW_IMPLICIT);
        // Each dialog starts with no failed ad attempts, so the first failure shows the first-fail
        // toast.
        rewardDialogHelper.attemptCount = 0;

        Analytics.logScreenInteraction("custom_sizes_dialog_shown",
                screenName, "dialog_shown");

        // Runs on every dismiss path (close, back, OK, premium, ad failure). It clears
        // isAdProcessing and removes any pending adRunnable, so a queued ad request never fires
        // after closing. It then logs lastCustomDialogDismissMethod.
        setOnDismissListener(dialogInterface -> {
            isAdProcessing.set(false);
            if (adHandler != null && adRunnable != null) {
                adHandler.removeCallbacks(adRunnable);
            }
            rewardDialogHelper.attemptCount = 0;
            Analytics.logInteraction("custom_sizes_dialog_dismiss",
                    screenName, "dialog_dismiss", lastCustomDialogDismissMethod);
            // Reset for next show
            lastCustomDialogDismissMethod = "unspecified";
        });

        ivClose.setOnClickListener(v -> onCloseClick(this, screenName, v));

        if (llGetPremium != null) {
            llGetPremium.setOnClickListener(v -> {
                Analytics.logEventFull("get_premium_button", "get_premium",
                        screenName, "button_click",
                        "custom_sizes_dialog");
                dismiss();
                // Setting the method right after dismiss() still reaches the log, because Dialog
                // posts the dismiss listener call as a message instead of running it inside
                // dismiss().
                lastCustomDialogDismissMethod = "get_premium_button";
                // A failure to start the purchase screen is only logged, since the dialog is
                // already gone by then.
                try {
                    Intent intent = new Intent(context, InAppPurchase.class);
                    context.startActivity(intent);
                } catch (Exception e) {
                    Log.e("CustomDialogHelper", "Error launching InAppPurchase", e);
                }
            });
        }
        // rlFreeTrail acts as unlock, retry or OK depending on what it currently shows;
        // handleUnlockOrOkClick works out which.
        if (rlFreeTrail != null) {
            rlFreeTrail.setOnClickListener(v -> {
                submitUnlockOrOk(context, v, listener,
                        CustomDialogHelper.this, screenName);
            });
        }


        // Each unit row goes through a static select* wrapper to the matching handle*Click on this
        // dialog.
        rlMM.setOnClickListener(v -> {
            selectMillimeters(context, v, CustomDialogHelper.this, screenName);
        });

        rlPX.setOnClickListener(v -> {
            selectPixels(context, v, CustomDialogHelper.this, screenName);
        });

        rlCM.setOnClickListener(v -> {
            selectCentimeters(context, v, CustomDialogHelper.this, screenName);
        });

        rlIN.setOnClickListener(v -> {
            selectInches(context, v, CustomDialogHelper.this, screenName);
        });

        // llOk is the standalone OK row that updateDialogButtonStates shows to premium users, and
        // to ad-free users without a stored credit.
        llOk.setOnClickListener(v -> {
            submitOkButton(context, v, listener,
                    CustomDialogHelper.this, screenName);
        });
    }

    // Enum for selected Unit
    public enum Unit {
        MM("Millimeters (mm)"),
        PX("Pixels (px)"),
        CM("Centimeters (cm)"),
        IN("Inches (in)");

        /**
         * The readable label is appended to the size in analytics values, e.g. "35x45 Millimeters
         * (mm)". The short unit string passed to the listener is chosen separately in
         * performCustomSizeSubmit.
         */
        final String label;
        Unit(String label) { this.label = label; }
    }

    // Result Listener Interface
    public interface CustomDialogResultListener {
        /**
         * unit is one of "px", "mm", "cm" or "in", and width and height have already passed that
         * unit's range check.
         */
        void onResult(String unit, float width, float height);
    }

    // Set selected state in unselected
    public static void onCloseClick(CustomDialogHelper helper, String screenName, View v) {
        // Dismisses first and records the method afterwards; the posted dismiss listener runs
        // later on the main looper, so it still logs "close_button".
        helper.dismiss();
        helper.lastCustomDialogDismissMethod = "close_button";
        Analytics.logEventFull("close_button", "close",
                screenName, "button_click",
                "custom_sizes_dialog");
    }

    /**
     * Resets all four unit rows to the unselected look. Each handle*Click calls this first, so
     * after a tap exactly one row is highlighted.
     */
    public void setCustomBottomSheetDialogUnSelect(Activity activity) {

        // Returns early when the activity is gone, since the drawable and color lookups resolve
        // through it.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;

        if (rlMM != null)
            rlMM.setBackground(ContextCompat.getDrawable(activity, R.drawable.ucrop_bg_custom_edit));

        if (rlPX != null)
            rlPX.setBackground(ContextCompat.getDrawable(activity, R.drawable.ucrop_bg_custom_edit));

        if (rlCM != null)
            rlCM.setBackground(ContextCompat.getDrawable(activity, R.drawable.ucrop_bg_custom_edit));

        if (rlIN != null)
            rlIN.setBackground(ContextCompat.getDrawable(activity, R.drawable.ucrop_bg_custom_edit));

        if (ivMM != null) ivMM.setVisibility(View.GONE);
        if (ivPX != null) ivPX.setVisibility(View.GONE);
        if (ivCM != null) ivCM.setVisibility(View.GONE);
        if (ivIN != null) ivIN.setVisibility(View.GONE);

        if (tvMM != null)
            tvMM.setTextColor(ContextCompat.getColor(activity, R.color.ucrop_grey_white));

        if (tvPX != null)
            tvPX.setTextColor(ContextCompat.getColor(activity, R.color.ucrop_grey_white));

        if (tvCM != null)
            tvCM.setTextColor(ContextCompat.getColor(activity, R.color.ucrop_grey_white));

        if (tvIN != null)
            tvIN.setTextColor(ContextCompat.getColor(activity, R.color.ucrop_grey_white));
    }

    // OK button action
    @SuppressLint("SetTextI18n")
    private static void submitOkButton(Activity activity, View view, CustomDialogResultListener listener, CustomDialogHelper customDialogHelper, String screenName) {
        // The static wrappers only forward to the instance handler on the dialog they are given.
        customDialogHelper.handleOkClick(
                screenName, activity, listener, view);
    }

    // Unlock / retry / OK button action
    private static void submitUnlockOrOk(Activity activity, View view, CustomDialogResultListener listener, CustomDialogHelper customDialogHelper, String screenName) {
        customDialogHelper.handleUnlockOrOkClick(
                activity, screenName, listener, view);
    }

    // Millimeters unit selected
    public static void selectMillimeters(Activity activity, View view, CustomDialogHelper customDialogHelper, String screenName) {
        customDialogHelper.handleMillimetersClick(activity, screenName, view);
    }

    // Pixels unit selected
    public static void selectPixels(Activity activity, View view, CustomDialogHelper customDialogHelper, String screenName) {
        customDialogHelper.handlePixelsClick(activity, screenName, view);
    }

    // Centimeters unit selected
    public static void selectCentimeters(Activity activity, View view, CustomDialogHelper customDialogHelper, String screenName) {
        customDialogHelper.handleCentimetersClick(activity, screenName, view);
    }

    // Inches unit selected
    public static void selectInches(Activity activity, View view, CustomDialogHelper customDialogHelper, String screenName) {
        customDialogHelper.handleInchesClick(activity, screenName, view);
    }

    /**
     * Delivers the result only while the activity is alive.
     */
    private static void deliverResultIfActive(Activity activity, CustomDialogResultListener listener, String unit, float width, float height) {
        // Runs from a delayed post, so the activity may have finished in the meantime; the result
        // is dropped in that case, and a null listener is ignored.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            if(listener!=null)
                listener.onResult(unit, width, height);
        }
    }

    // Hides the keyboard, then delivers the size directly or after a reward ad
    public void setResultButton(Activity activity, String unit, float w, float h, CustomDialogResultListener listener) {
        // 1. Handle Keyboard
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;

            edtWidth.clearFocus();
            edtHeight.clearFocus();

        // Hides the keyboard through edtWidth's window token when the field is attached, otherwise
        // through the activity's focused view. With neither, the keyboard is left as it is.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            if (edtWidth != null && edtWidth.getWindowToken() != null) {
                imm.hideSoftInputFromWindow(edtWidth.getWindowToken(), 0);
            } else if (activity.getCurrentFocus() != null && activity.getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            }
        }

        // 2. Check Premium / Reward Status
        boolean isAdFree = PrefsManager.getInstance().isPremium() || Checks.isAdFree(activity);

        // For premium or ad-free users no ad is needed, so the dialog closes and the result
        // follows.
        if (isAdFree) {
            // Immediate finish without an ad
            if (isShowing() && getWindow() != null && !activity.isFinishing() && !activity.isDestroyed()) {
                try {
                    dismiss();
                } catch (Exception e) {
                    Log.e("CustomDialogHelper", "Safe dismiss error", e);
                }
            }
            // The result is posted 10 ms later, so it is delivered after the current click
            // handling has returned.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(() -> deliverResultIfActive(
                    activity, listener, unit, w, h),
                    10);
            return;
        } else {
            // 3. Check Network
            if (!isNetwork(activity)) {
                Toast.makeText(activity, activity.getResources().getString(R.string.ucrop_Network_Error_Please_connect_to_the_internet), Toast.LENGTH_SHORT).show();
                return;
            }

            // 4. Handle Ad Logic
            if (!isAdProcessing.get()) {
                // While this flag is set, repeat taps do nothing. It is cleared on ad close, on ad
                // not available, on the early exit in handleRewardAdShow, on dismiss and on
                // detach.
                isAdProcessing.set(true);

                // --- LOADING STATE ---
                rlFreeTrail.setEnabled(false);
                rlFreeTrail.setAlpha(0.5f);

                llGetPremium.setEnabled(false);
                llGetPremium.setAlpha(1f);

                // The loading string is read from the app module's R class, not from this
                // library's R.
                tvUnlock.setText((activity.getResources().getText(app.jt.passportphotomaker.R.string.loading)));
                ivUnlock.setVisibility(View.GONE);
                pbUnlockLoad.setVisibility(View.VISIBLE);
                // ---------------------

                final boolean[] adStatus = {false};

                // Any still-pending request is cancelled before a new one is posted, so at most
                // one is queued.
                if (adRunnable != null) adHandler.removeCallbacks(adRunnable);
                adRunnable = () -> handleRewardAdShow(activity, adStatus, listener,
                        unit, w, h);

                // The request runs 200 ms later on the main looper, and a dismiss or detach before
                // then removes it.
                adHandler.postDelayed(adRunnable, 200);
            }
        }
    }

    /**
     * Returns false both when the activity is gone and when there is no network; a connection that
     * is still connecting counts as connected.
     */
    public boolean isNetwork(Activity activity) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * Handles the shared unlock/retry/OK button. Its current look decides the analytics name, but
     * every branch ends in the same submit, so validation and the ad gate apply alike.
     */
    private void handleUnlockOrOkClick(Activity activity, String screenName, CustomDialogResultListener listener, View view) {
        String result_W = edtWidth.getText().toString();
        String result_H = edtHeight.getText().toString();

        String buttonActionName;
        String buttonTextContent;

        // 1. Identify the specific button based on visibility and text
        // Check if the OK button is visible first
        if (tvCustomOk != null && tvCustomOk.getVisibility() == View.VISIBLE) {
            lastCustomDialogDismissMethod = "ok_button";
            buttonActionName = "ok_button";
            buttonTextContent = "ok";
        }
        // If Unlock element exists, check if it is acting as a Retry button
        else if (tvUnlock != null && activity.getString(R.string.ucrop_Retry).equals(tvUnlock.getText().toString())) {
            buttonActionName = "retry_button";
            buttonTextContent = "retry";
            lastCustomDialogDismissMethod = "retry_button";
        }
        // Default to Unlock/Watch Ad state
        else {
            buttonActionName = "unlock_button";
            buttonTextContent = "unlock";
            lastCustomDialogDismissMethod = "unlock_button";
        }

        // 2. The entered size is sent as the event value
        Analytics.logCustomSizesDialog(buttonActionName, buttonTextContent, screenName,
                result_W + "x" + result_H + " " + selectedUnit.label);

        performCustomSizeSubmit(activity, result_W, result_H, listener);
    }

    /**
     * Clears all rows, highlights MM, logs the click and then sets selectedUnit. The other three
     * unit handlers follow the same order for their own row.
     */
    private void handleMillimetersClick(Activity activity, String screenName, View view) {
        setCustomBottomSheetDialogUnSelect(activity);

        // Selection UI
        rlMM.setBackground(ContextCompat.getDrawable(activity, R.drawable.ucrop_bg_select_custom));
        ivMM.setVisibility(View.VISIBLE);
        tvMM.setTextColor(COLOR_PRIMARY_BLUE);

        Analytics.logEventFull("millimeters_button",
                "millimeters",
                screenName, "button_click", "custom_sizes_dialog");
        selectedUnit = Unit.MM;
    }

    private void handlePixelsClick(Activity activity, String screenName, View view) {
        setCustomBottomSheetDialogUnSelect(activity);
        rlPX.setBackground(ContextCompat.getDrawable(activity, R.drawable.ucrop_bg_select_custom));
        ivPX.setVisibility(View.VISIBLE);
        tvPX.setTextColor(COLOR_PRIMARY_BLUE);
        Analytics.logEventFull("pixels_button",
                "pixels",
                screenName, "button_click",
                "custom_sizes_dialog");
        selectedUnit = Unit.PX;
    }

    /**
     * Only the selection changes: values already typed keep their numbers and are range-checked in
     * the new unit on submit.
     */
    private void handleCentimetersClick(Activity activity, String screenName, View view) {
        setCustomBottomSheetDialogUnSelect(activity);
        rlCM.setBackground(ContextCompat.getDrawable(activity, R.drawable.ucrop_bg_select_custom));
        ivCM.setVisibility(View.VISIBLE);
        tvCM.setTextColor(COLOR_PRIMARY_BLUE);
        Analytics.logEventFull("centimeters_button",
                "centimeters",
                screenName, "button_click", "custom_sizes_dialog");
        selectedUnit = Unit.CM;
    }

    private void handleInchesClick(Activity activity, String screenName, View view) {
        setCustomBottomSheetDialogUnSelect(activity);
        rlIN.setBackground(ContextCompat.getDrawable(activity, R.drawable.ucrop_bg_select_custom));
        ivIN.setVisibility(View.VISIBLE);
        tvIN.setTextColor(COLOR_PRIMARY_BLUE);

        Analytics.logEventFull("inches_button",
                "inches",
                screenName, "button_click", "custom_sizes_dialog");
        selectedUnit = Unit.IN;
    }

    /**
     * Used by the llOk row. Unlike handleUnlockOrOkClick, it always logs as ok_button before the
     * same submit.
     */
    private void handleOkClick(String screenName, Activity activity, CustomDialogResultListener listener, View view) {
        String result_W = edtWidth.getText().toString();
        String result_H = edtHeight.getText().toString();
        lastCustomDialogDismissMethod = "ok_button";
        Analytics.logCustomSizesDialog("ok_button", "ok",
                screenName, result_W + "x" + result_H + " " + selectedUnit.label);

        performCustomSizeSubmit(activity, result_W, result_H, listener);
    }
    /**
     * Runs from adRunnable and asks RewardAdApplication to show a reward ad, then reacts through
     * the callback. The callbacks change views, so they must arrive on the main thread.
     */
    private void handleRewardAdShow(Activity activity, final boolean[] adStatus,
                                    final CustomDialogResultListener listener,
                                    String unit,
                                    float w, float h) {

        // If the dialog or activity went away during the 200 ms delay, the request is dropped and
        // the flag is cleared so a later attempt is possible.
        if (activity == null || activity.isFinishing() || activity.isDestroyed() || !isShowing()) {
            isAdProcessing.set(false);
            return;
        }

        RewardAdApplication.getInstance()
                .requestShowRewardAd(activity, new AdCallback() {

                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onUserEarnedReward(int rewardAmount, String rewardType) {
                        // This only records the reward, and the result waits for onAdClosed, which
                        // reads adStatus[0]. Marking the user ad-free through Checks also lets
                        // later submits in setResultButton skip the ad.
                        adStatus[0] = true;
                        Checks.setAdFree(activity, true);
                    }

                    @Override
                    public void onAdNotAvailable() {
                        // The flag is cleared first, so a retry stays possible even when the
                        // dialog has already closed.
                        isAdProcessing.set(false);
                        if (activity.isFinishing() || activity.isDestroyed() || !isShowing()) return;

                        // 1. Reset Layout Visibility
                        if (llOk != null) llOk.setVisibility(View.GONE);
                        if (llBottomButtonsContainer != null) llBottomButtonsContainer.setVisibility(View.VISIBLE);
                        if (llGetPremium != null) llGetPremium.setVisibility(View.VISIBLE);
                        if (rlFreeTrail != null) rlFreeTrail.setVisibility(View.VISIBLE);

                        // 2. Count the failed attempt and switch the unlock button to retry
                        String retryText = activity.getString(R.string.ucrop_Retry);
                        String firstFailText = activity.getString(R.string.ucrop_Unable_to_display_video_ad_Please_retry_or_become_a_premium_member);
                        String tryAgainText = activity.getString(R.string.ucrop_reward_ad_toast_second_try_again);
                        String waitText = activity.getString(R.string.ucrop_Please_wait_before_retry_or_get_premium);
                        String networkErrorText = activity.getString(R.string.ucrop_Network_Error_Please_connect_to_the_internet);

                        // Starts loading another ad for the next try, then counts this failure.
                        RewardAdApplication.getInstance().loadRewardAd(activity);
                        rewardDialogHelper.attemptCount++;

                        // Re-enables the two buttons that setResultButton disabled, then swaps the
                        // spinner back to the icon and shows the retry text.
                        if (llGetPremium != null) {
                            llGetPremium.setEnabled(true);
                            llGetPremium.setAlpha(1f);
                        }
                        if (rlFreeTrail != null) {
                            rlFreeTrail.setEnabled(true);
                            rlFreeTrail.setAlpha(1f);
                        }
                        if (pbUnlockLoad != null) pbUnlockLoad.setVisibility(View.GONE);
                        if (ivUnlock != null) ivUnlock.setVisibility(View.VISIBLE);
                        if (tvCustomOk != null) tvCustomOk.setVisibility(View.GONE);
                        if (tvUnlock != null) {
                            tvUnlock.setVisibility(View.VISIBLE);
                            tvUnlock.setText(retryText);
                        }

                        // The toast depends on the attempt count. A count of 1 gives the
                        // first-fail text, 2 or 3 give the try-again text, and 4 or more give the
                        // wait text and close the dialog, after which the dismiss listener resets
                        // the count to 0. When offline, only the network error is shown, and the
                        // count still rises.
                        if (isNetwork(activity)) {
                            int attempts = rewardDialogHelper.attemptCount;
                            if (attempts == 1) {
                                Toast.makeText(activity, firstFailText, Toast.LENGTH_SHORT).show();
                            } else if (attempts == 2 || attempts == 3) {
                                Toast.makeText(activity, tryAgainText, Toast.LENGTH_SHORT).show();
                            } else if (attempts >= 4) {
                                Toast.makeText(activity, waitText, Toast.LENGTH_SHORT).show();
                                if (CustomDialogHelper.this.isShowing()) {
                                    CustomDialogHelper.this.dismiss();
                                }
                            }
                        } else {
                            Toast.makeText(activity, networkErrorText, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        // The flag is cleared before anything else, so any later tap can start a
                        // new request.
                        isAdProcessing.set(false);

                        if (activity.isFinishing() || activity.isDestroyed()) return;

                        // When the reward was earned, this follows the same close-then-deliver
                        // order as the ad-free path and also resets the failure count.
                        if (adStatus[0]) {
                            rewardDialogHelper.attemptCount = 0;

                            if (isShowing() && getWindow() != null && !activity.isFinishing() && !activity.isDestroyed()) {
                                try {
                                    dismiss();
                                } catch (Exception e) {
                                    Log.e("CustomDialogHelper", "Safe dismiss error", e);
                                }
                            }

                            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                deliverResultIfActive(activity, listener, unit, w, h);
                            }, 10);

                        } else {
                            // Reward not earned: restore the unlock button
                            if (isShowing()) {
                                // Restores the unlock row with the unlock text. The dialog stays
                                // open and the failure count is unchanged.
                                rewardDialogHelper.resetLayouts(
                                        llGetPremium,
                                        rlFreeTrail,
                                        pbUnlockLoad, ivUnlock,
                                        tvUnlock,
                                        tvWatchAds,
                                        activity.getString(R.string.ucrop_unlock));
                            }
                        }
                    }
                });
    }

    /**
     * Checks the text, parses it, applies the selected unit's width and height limits, then passes
     * the numbers and a short unit string to setResultButton. Any failed check shows one toast and
     * returns without touching the ad state.
     */
    private void performCustomSizeSubmit(Activity activity, String rawWidth, String rawHeight, CustomDialogResultListener listener) {
        // 1. Numeric Validation
        if (!Constants.isValidPositiveDecimal(rawWidth) || !Constants.isValidPositiveDecimal(rawHeight)) {
            Toast.makeText(activity,
                    activity.getResources().getString(R.string.ucrop_Enter_Data_Properly), Toast.LENGTH_SHORT).show();
            return;
        }

        // parseFloat is reached only for strings that isValidPositiveDecimal accepted for both
        // fields.
        float w = Float.parseFloat(rawWidth);
        float h = Float.parseFloat(rawHeight);

        // The bounds are inclusive; in PX, for example, 320 and 1920 pass while 319.5 fails on
        // width.
        switch (selectedUnit) {
             case PX:
                if (w < 320 || w > 1920) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.ucrop_Width_must_be_between_320px_and_1920px), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (h < 320 || h > 1920) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.ucrop_Height_must_be_between_320px_and_1920px), Toast.LENGTH_SHORT).show();
                    return;
                }
                setResultButton(activity, "px", w, h, listener);
                break;

            case MM:
                // The MM height limit goes up to 122 while the width limit stops at 60: 35 x 45
                // passes, and 35 x 130 fails on height.
                if (w < 6 || w > 60) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.ucrop_Width_must_be_between_6mm_and_60mm), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (h < 6 || h > 122) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.ucrop_Height_must_be_between_6mm_and_122mm), Toast.LENGTH_SHORT).show();
                    return;
                }
                setResultButton(activity, "mm", w, h, listener);
                break;

            case CM:
                // The float is compared with double literals. An entered 0.6 parses to a float
                // slightly above the double 0.6, so it passes.
                if (w < 0.6 || w > 6) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.ucrop_Width_must_be_between_0_6cm_and_12cm), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (h < 0.6 || h > 12) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.ucrop_Height_must_be_between_0_6cm_and_12cm), Toast.LENGTH_SHORT).show();
                    return;
                }
                setResultButton(activity, "cm", w, h, listener);
                break;

            case IN:
                // Both 0.25 and 6 are exact in float, so values typed at either limit pass.
                if (w < 0.25 || w > 6) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.ucrop_Width_must_be_between_0_25in_and_6in), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (h < 0.25 || h > 6) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.ucrop_Height_must_be_between_0_25in_and_6in), Toast.LENGTH_SHORT).show();
                    return;
                }
                setResultButton(activity, "in", w, h, listener);
                break;
        }
    }

    /**
     * Picks one of three layouts. Premium users, and ad-free users without the stored credit, see
     * only llOk. Everyone else sees the bottom container with get-premium plus either the unlock
     * row or, when the credit is set, the OK text in its place.
     */
    private void updateDialogButtonStates(Activity activity) {

        if (activity == null || activity.isFinishing()) return;

        boolean isPremium = PrefsManager.getInstance().isPremium();

        // Reads a boolean credit from the private prefs file "custom_size_quota_bootstrap"; this
        // class only reads it, and a missing key counts as false.
        boolean isAdUnlocked = activity.getApplicationContext().getApplicationContext()
                .getSharedPreferences("custom_size_quota_bootstrap", Context.MODE_PRIVATE)
                .getBoolean("reward_ad_credit_available_custom", false);
        boolean isAdFree = Checks.isAdFree(activity);

        if (isPremium || (isAdFree && !isAdUnlocked)) {
            // Premium or ad-free without a pending credit -> Show only "OK" button
            if (llOk != null) llOk.setVisibility(View.VISIBLE);
            if (llBottomButtonsContainer != null) llBottomButtonsContainer.setVisibility(View.GONE);
        } else {
            // Show the bottom buttons container (it holds Free Trial AND Get Premium)
            if (llOk != null) llOk.setVisibility(View.GONE);
            if (llBottomButtonsContainer != null) llBottomButtonsContainer.setVisibility(View.VISIBLE);

            if (llGetPremium != null) {
                llGetPremium.setVisibility(View.VISIBLE);
            }

            if (rlFreeTrail != null) {
                rlFreeTrail.setVisibility(View.VISIBLE);
            }

            if (!isAdUnlocked) {
                // Free user without credit -> Show Watch Ads UI
                if (llTextLayout != null) llTextLayout.setVisibility(View.VISIBLE);
                if (tvCustomOk != null) tvCustomOk.setVisibility(View.GONE);

                // Sets the unlock row back to its unlock text, using the same call as after an
                // unrewarded ad close.
                rewardDialogHelper.resetLayouts(
                        llGetPremium,
                        rlFreeTrail,
                        pbUnlockLoad,
                        ivUnlock,
                        tvUnlock,
                        tvWatchAds,
                        activity.getString(R.string.ucrop_unlock));
            } else {
                // Ad Unlocked -> Show OK Button inside middle container
                if (llTextLayout != null) llTextLayout.setVisibility(View.GONE);
                if (ivUnlock != null) ivUnlock.setVisibility(View.GONE);
                if (pbUnlockLoad != null) pbUnlockLoad.setVisibility(View.GONE);

                if (tvCustomOk != null) {
                    tvCustomOk.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @SuppressLint("GestureBackNavigation")
    @Override
    public void onBackPressed() {
        // Set dismiss method
        lastCustomDialogDismissMethod = "system_back_click";
        // The label is set before super runs; super cancels the dialog when it is cancelable, so
        // the dismiss listener logs "system_back_click".
        super.onBackPressed();
    }

    @Override
    public void onDetachedFromWindow() {
        // A second cleanup point beside the dismiss listener. When the window goes away it drops
        // the pending ad request and its reference, zeroes the attempt count and clears the flag.
        super.onDetachedFromWindow();
        if (adHandler != null && adRunnable != null) {
            adHandler.removeCallbacks(adRunnable);
            adRunnable = null;
        }
        if (rewardDialogHelper != null) {
            rewardDialogHelper.attemptCount = 0;
        }
        isAdProcessing.set(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is checked, comparing raw screen coordinates with the decor view's
        // on-screen bounds. Since outside taps do not cancel the dialog, this only labels the
        // touch and then defers to the default handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Check if touch is outside the bottom sheet
            if (isShowing()) {
                int[] location = new int[2];
                Window window = getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    decorView.getLocationOnScreen(location);

                    float x = event.getRawX();
                    float y = event.getRawY();
                    // For example, with the decor at (0, 800) and size 1080x1200, a touch at y =
                    // 500 lies above it and counts as outside.
                    if (x < location[0] || x > location[0] + decorView.getWidth() ||
                            y < location[1] || y > location[1] + decorView.getHeight()) {
                        // Touch was OUTSIDE the dialog bounds
                        lastCustomDialogDismissMethod = "outside_touch";
                    }
                }
            }
        }

        return super.onTouchEvent(event);
    }

    /**
     * Keeps at most one ad request in flight: setResultButton sets it, and it is cleared by the
     * callbacks that end a request, the early exit, dismiss and detach.
     */
    final AtomicBoolean isAdProcessing = new AtomicBoolean(false);
    /**
     * Main-looper handler for the delayed ad request. adRunnable holds the last posted request so
     * that it can be cancelled.
     */
    private Handler adHandler = new Handler(Looper.getMainLooper());
    private Runnable adRunnable;

}
