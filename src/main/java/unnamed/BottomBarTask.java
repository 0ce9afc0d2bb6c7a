/*
 * Runnable that does one of three jobs on a SnackbarRecord, chosen by kind: 0 raises the bar's
 * view so its bottom clears the record's required inset, 1 calls the record's action, and any
 * other kind shows the view and starts its entrance animation. Kind 0 gets the screen bounds from
 * the window-metrics helper on API 30 and up, or from the display's real size below that, and
 * compares them with where the view sits in its window. The other kinds either fade and scale the
 * view in or slide it up from below, with listeners on the record receiving updates and the end.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public final class BottomBarTask implements Runnable {
    public final int kind;
    public final SnackbarRecord bar;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                Rect parentRect = null;
                View view = this.bar.view;
                // With no view on the record there is nothing to measure or animate, so the task
                // does nothing.
                if (view == null) {
                    return;
                }
                Context context = this.bar.context;
                int i = PickerUtils.defaultLevel;
                WindowManager windowManager = (WindowManager) context.getSystemService("window");
                if (Build.VERSION.SDK_INT >= 30) {
                    parentRect = WindowMetricsHelper.boundsOf(WindowMetricsHelper.currentMetrics(windowManager));
                } else {
                    Display display = windowManager.getDefaultDisplay();
                    Point point = new Point();
                    display.getRealSize(point);
                    Rect rect = new Rect();
                    rect.right = point.x;
                    rect.bottom = point.y;
                    parentRect = rect;
                }
                int bottom = parentRect.height();
                int[] loc = new int[2];
                view.getLocationInWindow(loc);
                int top = loc[1];
                // This is the gap from the view's bottom edge to the screen bottom, with the
                // translation added back. Example: screen 2000, view height 100 at top 1850 and no
                // translation gives 2000 - 1950 = 50.
                int parentBottomInset = (bottom - (view.getHeight() + top)) + ((int) view.getTranslationY());
                // There is already enough room, so the inset is only recorded as applied and the
                // layout is left alone.
                if (parentBottomInset >= this.bar.requiredInset) {
                    this.bar.appliedInset = this.bar.requiredInset;
                    return;
                }
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                // Only margin layout params can hold the extra bottom margin, so with any other
                // params the inset is not applied.
                if (!(lp instanceof ViewGroup.MarginLayoutParams)) {
                    Log.w(SnackbarRecord.TAG, "Unable to apply gesture inset because layout params are not MarginLayoutParams");
                    return;
                }
                this.bar.appliedInset = this.bar.requiredInset;
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                // Only the shortfall is added: with a required inset of 80 and a gap of 50, the
                // margin grows by 30.
                mlp.bottomMargin += this.bar.appliedInset - parentBottomInset;
                view.requestLayout();
                break;
            }
            case 1: {
                this.bar.performAction();
                break;
            }
            default: {
                BarLayout content = this.bar.view;
                if (content == null) {
                    return;
                }
                // The view is made visible only when it is attached to a parent.
                if (content.getParent() != null) {
                    content.setVisibility(0);
                }
                // Animation mode 1 fades alpha from 0 to 1 while scaling from 0.8 to 1 in one
                // AnimatorSet. Every other mode slides the view in instead.
                if (content.getAnimationMode() == 1) {
                    ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
                    alphaAnimator.setInterpolator(this.bar.alphaInterpolator);
                    alphaAnimator.addUpdateListener(new FadeUpdateListener(this.bar, 0, (byte) 0));
                    ValueAnimator scaleAnimator = ValueAnimator.ofFloat(0.8f, 1.0f);
                    scaleAnimator.setInterpolator(this.bar.scaleInterpolator);
                    scaleAnimator.addUpdateListener(new FadeUpdateListener(this.bar, 1, (byte) 0));
                    AnimatorSet set = new AnimatorSet();
                    set.playTogether(alphaAnimator, scaleAnimator);
                    set.setDuration(this.bar.fadeInDuration);
                    set.addListener(new AnimatorEndListener(this.bar, 3));
                    set.start();
                } else {
                    // The slide distance is the view height plus its bottom margin, so the view
                    // starts fully below its resting place. For example, 120 + 16 animates from
                    // 136 down to 0.
                    int height = content.getHeight();
                    ViewGroup.LayoutParams lp2 = content.getLayoutParams();
                    if (lp2 instanceof ViewGroup.MarginLayoutParams) {
                        height += ((ViewGroup.MarginLayoutParams) lp2).bottomMargin;
                    }
                    // The view is moved to the start offset at once, before the animator's first
                    // update.
                    content.setTranslationY((float) height);
                    ValueAnimator translationAnimator = new ValueAnimator();
                    translationAnimator.setIntValues(new int[]{height, 0});
                    translationAnimator.setInterpolator(this.bar.translateInterpolator);
                    translationAnimator.setDuration(this.bar.slideInDuration);
                    translationAnimator.addListener(new AnimatorEndListener(this.bar, 1));
                    translationAnimator.addUpdateListener(new FadeUpdateListener(this.bar, height));
                    translationAnimator.start();
                }
                break;
            }
        }
    }

    public BottomBarTask(SnackbarRecord snackbarRecord, int i) {
        super();
        this.kind = i;
        this.bar = snackbarRecord;
    }
}
