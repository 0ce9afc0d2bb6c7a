/*
 * Runs on a handler to jump the subscription screen's view pager to the given item. It then posts
 * a ViewRunnable to the same handler 300 ms later. The kind value is stored but not read in run.
 */
package unnamed;

import android.os.Handler;

import app.jt.inapppurchase.activity.SubscriptionActivity;

/**
 * Kind 7: the feature pager wraps from its last page back to the first one. The jump is made
 * without smooth scrolling, and the auto-scroll flag is cleared a moment later on the same handler.
 */
public final class PagerStepRunnable implements Runnable {
    public final SubscriptionActivity activity;
    public final int item;
    public final int kind;
    public final Handler handler;

    public PagerStepRunnable(SubscriptionActivity activity, int item, int kind, Handler handler) {
        this.activity = activity;
        this.item = item;
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void run() {
        // The pager field may be null when this runs, so the jump is skipped but the follow-up is
        // still posted.
        if (activity.viewPager != null) {
            // false makes the change instant, with no visible scroll back across the pages.
            activity.viewPager.setCurrentItem(item, false);
        }
        // The 300 ms delay makes the follow-up run after the jump instead of in the same pass.
        handler.postDelayed(new ViewRunnable(activity, 0), 300L);
    }
}
