/*
 * Animation listener that starts the next zoom animation on a SubscriptionActivity's rlHeader view
 * when its own animation ends. It reads the activity's animation fields at that moment. The mode
 * given at construction decides which animation follows, and start and repeat events do nothing.
 */
package unnamed;

import android.view.animation.Animation;

import app.jt.inapppurchase.activity.SubscriptionActivity;

public final class AnimationListener2 implements Animation.AnimationListener
{
    public final int mode;
    public final SubscriptionActivity activity;
    
    public AnimationListener2(final SubscriptionActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    
    @Override
    public final void onAnimationEnd(final Animation animation) {
        // Mode 0 follows with zoomOutAnimation. Every other value, not only 1, takes the default
        // branch and follows with zoomInAnimation.
        switch (this.mode) {
            case 0: {
                final SubscriptionActivity activity = this.activity;
                activity.rlHeader.startAnimation(activity.zoomOutAnimation);
                break;
            }
            default: {
                final SubscriptionActivity activity = this.activity;
                activity.rlHeader.startAnimation(activity.zoomInAnimation);
                break;
            }
        }
    }
    
    @Override
    public final void onAnimationRepeat(final Animation animation) {
        switch (this.mode) {}
    }
    
    @Override
    public final void onAnimationStart(final Animation animation) {
        switch (this.mode) {}
    }
}
