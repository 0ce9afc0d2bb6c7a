/*
 * Drives a reward-ad dialog's views through loading, retry and reset states and counts load
 * attempts in attemptCount. updateStatus starts a reward-ad load, increments the count, then
 * updates the views and shows a toast that depends on connectivity and the count; after the fourth
 * attempt it also dismisses the dialog. resetLayouts and resetLayoutsCompact set the count back to
 * 0 and restore the views to their starting state, so one of them should run before a new round of
 * attempts.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ViewStateHelper {
    /**
     * Shared by updateStatus and the reset methods; only the reset methods bring it back to 0.
     */
    public int    attemptCount = 0;

    public final void updateStatus(final Activity activity, final BottomSheetDialog dialog, final View primaryActionButton, final View secondaryActionButton, final View progressView, final ImageView statusImageView, final TextView statusTextView, final String successMessage, final String firstAttemptMsg, final String retryAttemptMsg, final String maxAttemptMsg, final String noInternetMsg) {
        // The ad load is requested and the counter raised before connectivity is checked, so
        // offline attempts are counted too.
        RewardAdApplication.getInstance().loadRewardAd(activity);
        attemptCount++;
        final ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // Only when online are the action buttons re-enabled; offline, they keep whatever state
        // they had.
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            if (primaryActionButton != null) {
                primaryActionButton.setEnabled(true);
                primaryActionButton.setAlpha(1.0f);
            }
            if (secondaryActionButton != null) {
                secondaryActionButton.setEnabled(true);
                secondaryActionButton.setAlpha(1.0f);
            }
            // Both branches hide the progress view and show the status image and successMessage
            // text.
            progressView.setVisibility(View.GONE);
            statusImageView.setVisibility(View.VISIBLE);
            statusTextView.setVisibility(View.VISIBLE);
            statusTextView.setText(successMessage);

            // Attempt 1 shows firstAttemptMsg, attempts 2 and 3 show retryAttemptMsg, and attempt
            // 4 onward shows maxAttemptMsg and closes the dialog if it is showing.
            if (attemptCount == 1) {
                Toast.makeText(activity, firstAttemptMsg, Toast.LENGTH_SHORT).show();
            } else if (attemptCount == 2 || attemptCount == 3) {
                Toast.makeText(activity, retryAttemptMsg, Toast.LENGTH_SHORT).show();
            } else if (attemptCount >= 4) {
                Toast.makeText(activity, maxAttemptMsg, Toast.LENGTH_SHORT).show();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        } else {
            Toast.makeText(activity, noInternetMsg, Toast.LENGTH_SHORT).show();
            progressView.setVisibility(View.GONE);
            statusImageView.setVisibility(View.VISIBLE);
            statusTextView.setVisibility(View.VISIBLE);
            statusTextView.setText(successMessage);
        }
    }


    /**
     * Every view argument may be null and is skipped if so; messageTextView is made visible along
     * with the status image.
     */
    public final void resetLayouts(final LinearLayout primaryActionLayout, final LinearLayout secondaryActionLayout, final View progressView, final ImageView statusImageView, final TextView statusTextView, final TextView messageTextView, final String defaultStatusText) {
        attemptCount = 0;
        if (primaryActionLayout != null) {
            primaryActionLayout.setEnabled(true);
            primaryActionLayout.setAlpha(1.0f);
        }
        if (secondaryActionLayout != null) {
            secondaryActionLayout.setEnabled(true);
            secondaryActionLayout.setAlpha(1.0f);
        }
        if (statusImageView != null) statusImageView.setVisibility(View.VISIBLE);
        if (messageTextView != null) messageTextView.setVisibility(View.VISIBLE);
        if (progressView != null) progressView.setVisibility(View.GONE);
        if (statusTextView != null) statusTextView.setText(defaultStatusText);
    }

    /**
     * Same reset as resetLayouts but without a message text view to show.
     */
    public final void resetLayoutsCompact(final LinearLayout primaryActionLayout, final LinearLayout secondaryActionLayout, final View progressView, final ImageView statusImageView, final TextView statusTextView, final String defaultStatusText) {
        attemptCount = 0;
        if (primaryActionLayout != null) {
            primaryActionLayout.setEnabled(true);
            primaryActionLayout.setAlpha(1.0f);
        }
        if (secondaryActionLayout != null) {
            secondaryActionLayout.setEnabled(true);
            secondaryActionLayout.setAlpha(1.0f);
        }
        if (statusImageView != null) statusImageView.setVisibility(View.VISIBLE);
        if (progressView != null) progressView.setVisibility(View.GONE);
        if (statusTextView != null) statusTextView.setText(defaultStatusText);
    }
}
