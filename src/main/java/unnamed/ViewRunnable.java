/*
 * Runnable that does one small UI step on a SubscriptionActivity, chosen by kind. 0 clears
 * isReady. 1 attaches the dots indicator to the view pager and then clears isReady. 2 shows the
 * loading dialog, 3 dismisses it, and 4 shows the tooltip under tvProTab. Any other value resets
 * selectionIndex to 0.
 */
package unnamed;

import android.app.Dialog;

import androidx.viewpager2.widget.ViewPager2;

import app.jt.inapppurchase.activity.SubscriptionActivity;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class ViewRunnable implements Runnable {
    public final int kind;
    public final SubscriptionActivity activity;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                this.activity.isReady = false;
                break;
            }
            case 1: {
                // Without an indicator the attach step is skipped, but isReady is still cleared
                // below.
                if (this.activity.dotsIndicator != null) {
                    DotsIndicator dotsIndicator = this.activity.dotsIndicator;
                    ViewPager2 viewPager2 = this.activity.viewPager;
                    Checks.checkNotNull(viewPager2, "viewPager2");
                    dotsIndicator.setViewPager2(viewPager2);
                }
                this.activity.isReady = false;
                break;
            }
            case 2: {
                Boolean purchaseState = SubscriptionActivity.finishOnBack;
                // The dialog is shown only while the activity is alive, the dialog exists and it
                // is not already showing, so repeated posts do not show it twice.
                if (this.activity.isActivityAlive()) {
                    Dialog loadingDialog = this.activity.loadingDialog;
                    if (loadingDialog != null && !loadingDialog.isShowing()) {
                        this.activity.loadingDialog.show();
                    }
                }
                break;
            }
            case 3: {
                Boolean purchaseState = SubscriptionActivity.finishOnBack;
                this.activity.dismissLoadingDialog();
                break;
            }
            case 4: {
                // The tooltip is skipped once the activity is finishing, so it is not anchored to
                // a closing window.
                if (this.activity.tooltip != null && !this.activity.isFinishing()) {
                    this.activity.tooltip.showAlignBottom(this.activity.tvProTab);
                    break;
                }
                break;
            }
            default: {
                this.activity.selectionIndex = 0;
                break;
            }
        }
    }

    /**
     * kind selects the branch in run, and values outside 0 to 4 reset the selection.
     */
    public ViewRunnable(SubscriptionActivity subscriptionActivity, int i) {
        super();
        this.kind = i;
        this.activity = subscriptionActivity;
    }
}
