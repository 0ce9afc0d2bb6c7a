/*
 * When the tooltip's popup window is dismissed, any running animation on its content view is
 * stopped and the balloon itself is dismissed. If a hint state was supplied, the subscription_hint
 * preference is also stored as true.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.skydoves.balloon.Balloon;

public final class SubscriptionPopupDismissListener implements PopupWindow.OnDismissListener {

    public final Balloon owner;

    public final ClickCallbackFactory hintState;

    public SubscriptionPopupDismissListener(Balloon owner, ClickCallbackFactory hintState) {
        this.owner = owner;
        this.hintState = hintState;
    }

    @Override
    public void onDismiss() {
        Balloon tooltip = this.owner;
        Checks.checkNotNullParameter(tooltip, "this$0");
        // The content view is cast to FrameLayout, so the balloon's content must be a FrameLayout
        // or the cast throws.
        View root = (FrameLayout) tooltip.getContentView();
        Animation animation = root.getAnimation();
        // cancel followed by reset stops the animation and returns it to its start state before
        // clearAnimation detaches it from the view.
        if (animation != null) {
            animation.cancel();
            animation.reset();
        }

        root.clearAnimation();
        tooltip.dismiss();
        // A null hintState skips the preference write, so the flag is not saved.
        if (this.hintState != null) {
            PrefsWriter.putBoolean(PrefsManager.getInstance().prefs, "subscription_hint", true);
        }

    }
}
