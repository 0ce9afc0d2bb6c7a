/*
 * Posted retry that calls animateItemAt again for the stored position, unless the screen is
 * finishing or destroyed. kind records why the retry was posted, but both kinds retry the same
 * way.
 */
package unnamed;

import app.jt.inapppurchase.activity.SubscriptionActivity;

/**
 * Retries SubscriptionActivity.animateItemAt for a pager page that was not laid out yet. Kind 0:
 * the pager's RecyclerView was missing; 1: the page's holder was missing.
 */
public final class ItemAnimateRunnable implements Runnable {
    public final SubscriptionActivity activity;
    public final int position;
    public final int kind;

    public ItemAnimateRunnable(SubscriptionActivity activity, int position, int kind) {
        this.activity = activity;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The guard keeps a late retry from touching the views of a screen that is being torn
        // down.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.animateItemAt(position);
    }
}
