/*
 * Callback for a Tooltip whose invoke result depends on kind. Kind 0 builds a new
 * BalloonAutoDismiss for the owner. Kind 1 returns the process-wide BalloonPrefs instance,
 * creating it on first use. Any other kind dismisses the tooltip and returns Unit.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

public final class LazyInitAction extends LambdaBase implements UnitCallback {
    public final int kind;
    public final Tooltip owner;
    public LazyInitAction(Tooltip owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new BalloonAutoDismiss(this.owner);
            case 1: {
                TypedDispatcher lock = BalloonPrefs.lock;
                Context context = this.owner.context;
                BalloonPrefs prefs = BalloonPrefs.instance;
                // Double-checked creation: once the instance is set, the unsynchronized read skips
                // the lock. The second read inside the lock stops two threads from both creating
                // an instance.
                if (prefs == null) {
                    synchronized (lock) {
                        prefs = BalloonPrefs.instance;
                        if (prefs == null) {
                            prefs = new BalloonPrefs();
                            BalloonPrefs.instance = prefs;
                            Checks.checkValue(context.getSharedPreferences("com.skydoves.balloon", 0), "getSharedPreferences(...)");
                        }
                    }
                }

                return prefs;
            }

            default: {
                Tooltip tooltip = this.owner;
                // showing is cleared first; then both windows are dismissed and the pending
                // auto-dismiss runnable is removed from the tooltip's handler.
                tooltip.showing = false;
                tooltip.bodyWindow.dismiss();
                tooltip.overlayWindow.dismiss();
                ((Handler)((LazyValue)tooltip.handlerLazy).getValue()).removeCallbacks((BalloonAutoDismiss)((LazyValue)tooltip.autoDismissLazy).getValue());
                return Unit.INSTANCE;
            }
        }
    }
}
