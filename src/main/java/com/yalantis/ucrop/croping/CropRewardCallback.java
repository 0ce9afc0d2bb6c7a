/*
 * Reacts to a rewarded ad shown from CropActivity's unlock dialog. The earned-reward event only
 * sets a shared flag. The close event reads that flag and either dismisses the dialog and grants
 * access to the stored position, or restores the unlock views. A failure to show clears the
 * activity's ad-showing flag and puts the dialog views into their retry and error state. All state
 * it changes lives in the enclosing activity.
 */
package com.yalantis.ucrop.croping;

import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yalantis.ucrop.R;

import unnamed.AdCallback;
import unnamed.ViewStateHelper;

    /**
     * Callback for one rewarded-ad attempt. It carries the unlock views and the item position it
     * was created with, so its results apply to that item only.
     */
    class CropRewardCallback implements AdCallback {
        /**
         * Enclosing activity, owner of isRewardAdShowing, rewardDialog, rewardDialogHelper and
         * both grant methods.
         */
        final CropActivity this$0;
        /**
         * One-element array shared with the code that created this callback, so the reward flag
         * set in onUserEarnedReward can be read again in onAdClosed.
         */
        final boolean[] val$hasEarnedReward;
        /**
         * Chooses grantAccessReward when true and grantAccessRewardUniversal when false.
         */
        final boolean val$passportSize;
        /**
         * Item position handed unchanged to whichever grant method runs.
         */
        final int val$position;
        /**
         * These five views are the ones passed to the reset and status helpers; being final, they
         * stay fixed for this ad attempt.
         */
        final LinearLayout val$llGetPremium;
        final LinearLayout val$rlFreeTrail;
        final ProgressBar val$progressBar;
        final ImageView val$ivUnlock;
        final TextView val$tvUnlock;

        /**
         * Only stores its arguments; no ad is requested or shown here.
         */
        public CropRewardCallback(CropActivity cropActivity, boolean[] zArr, boolean z, int i, LinearLayout linearLayout, LinearLayout linearLayout2, ProgressBar progressBar, final ImageView imageView, TextView textView) {
            this.this$0 = cropActivity;
            this.val$hasEarnedReward = zArr;
            this.val$passportSize = z;
            this.val$position = i;
            this.val$llGetPremium = linearLayout;
            this.val$rlFreeTrail = linearLayout2;
            this.val$progressBar = progressBar;
            this.val$ivUnlock = imageView;
            this.val$tvUnlock = textView;
        }

        @Override
        public void onAdClosed() {
            // Cleared first on every close, whether or not a reward was earned.
            this.this$0.isRewardAdShowing = false;
            // Access is granted only when the reward callback fired before the ad closed. Closing
            // early restores the unlock button instead.
            if (this.val$hasEarnedReward[0]) {
                // Skips the dismiss when there is no dialog or it is already hidden.
                if (this.this$0.rewardDialog != null && this.this$0.rewardDialog.isShowing()) {
                    this.this$0.rewardDialog.dismiss();
                }
                // The grant is posted 10 ms later on this thread's looper. It therefore runs after
                // the dialog dismissal above, not inside the close callback.
                new Handler().postDelayed(() -> {
                    if (this.val$passportSize) {
                        this.this$0.grantAccessReward(this.val$position);
                    } else {
                        this.this$0.grantAccessRewardUniversal(this.val$position);
                    }
                }, 10L);
                return;
            }
            // No reward was earned, so the premium and trial layouts, progress bar and unlock
            // label go back to their idle state.
            this.this$0.rewardDialogHelper.resetLayoutsCompact(this.val$llGetPremium, this.val$rlFreeTrail, this.val$progressBar, this.val$ivUnlock, this.val$tvUnlock, this.this$0.getString(R.string.ucrop_unlock));
        }

        @Override
        public void onAdShow() {
        }

        @Override
        public void onUserEarnedReward(int i, String str) {
            // Only records the reward. The grant itself waits until the ad has closed.
            this.val$hasEarnedReward[0] = true;
        }

        @Override
        public void onAdNotAvailable() {
            // No ad could be shown, so the flag is cleared. The dialog views then switch to the
            // retry and error texts.
            this.this$0.isRewardAdShowing = false;
            ViewStateHelper viewStateHelper = this.this$0.rewardDialogHelper;
            CropActivity cropActivity = this.this$0;
            // The helper receives the activity, the dialog and the five views, then five texts in
            // this order: retry label, ad error, second-try toast, wait notice, network error.
            viewStateHelper.updateStatus(cropActivity, cropActivity.rewardDialog, this.val$llGetPremium, this.val$rlFreeTrail, this.val$progressBar, this.val$ivUnlock, this.val$tvUnlock, this.this$0.getString(R.string.ucrop_Retry), this.this$0.getString(R.string.ucrop_Unable_to_display_video_ad_Please_retry_or_become_a_premium_member), this.this$0.getString(R.string.ucrop_reward_ad_toast_second_try_again), this.this$0.getString(R.string.ucrop_Please_wait_before_retry_or_get_premium), this.this$0.getString(R.string.ucrop_Network_Error_Please_connect_to_the_internet));
        }
    }
