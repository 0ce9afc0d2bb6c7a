/*
 * Drag callback for a view moved sideways under a SwipeDismissBehavior. It captures one pointer,
 * keeps the view's top fixed, limits horizontal movement to one view width according to the
 * behavior's e value and the layout direction, and fades the view as it moves. On release it
 * chooses between dismissing and returning to the start, then passes the target left to the
 * behavior's a.o. If that returns true, it posts a ViewRunnable2 on the next animation frame; if
 * it returns false, it reports a dismissal at once. Drag state changes pause and resume the
 * record's callback through LifecycleSubscriber.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;

public final class SwipeDismissCallback extends ChannelHelperBase {
    /**
     * -1 means no pointer is captured. The value is set on capture and reset on release.
     */
    public int activePointerId;
    public final SwipeDismissBehavior behavior;
    /**
     * The left edge at capture. All clamping, fading and return targets are measured from it.
     */
    public int originalX;

    public SwipeDismissCallback(SwipeDismissBehavior swipeDismissBehavior) {
        this.behavior = swipeDismissBehavior;
        this.activePointerId = -1;
    }

    @Override
    public boolean tryCaptureView(View view, int i) {
        int i2 = this.activePointerId;
        // A view can be captured only by the already captured pointer, or by any pointer when none
        // is held, and then only if behavior.v accepts the view.
        return (i2 == -1 || i2 == i) && this.behavior.v(view);
    }

    @Override
    public void onViewCaptured(View view, int i) {
        this.activePointerId = i;
        this.originalX = view.getLeft();
        ViewParent parent = view.getParent();
        if (parent != null) {
            SwipeDismissBehavior swipeDismissBehavior = this.behavior;
            // d is true only around the disallow-intercept request and false again right after it.
            swipeDismissBehavior.d = true;
            parent.requestDisallowInterceptTouchEvent(true);
            swipeDismissBehavior.d = false;
        }
    }

    @Override
    public void onViewDragStateChanged(int i) {
        AnalyticsHelper2 analyticsHelper2 = this.behavior.b;
        if (analyticsHelper2 == null) {
            return;
        }
        ResultHolder2 resultHolder2 = ((SnackbarRecord) analyticsHelper2.owner).callback;
        // State 0 resumes the record's callback and states 1 and 2 pause it. Any other value
        // changes nothing.
        if (i == 0) {
            LifecycleSubscriber.getInstance().resume(resultHolder2);
        } else if (i == 1 || i == 2) {
            LifecycleSubscriber.getInstance().pause(resultHolder2);
        }
    }

    @Override
    public void onViewReleased(View view, float f, float f2) {
        int i;
        boolean z;
        this.activePointerId = -1;
        int width = view.getWidth();
        boolean z2 = false;
        // A nonzero velocity decides by direction alone. With e 2 any fling dismisses. With e 0
        // only a fling toward the end side dismisses (right in LTR, left in RTL), and with e 1
        // only a fling toward the start side. Any other e value never dismisses.
        if (f != 0.0f) {
            WeakHashMap weakHashMap = ViewCompatRegistry.viewMap;
            int layoutDirection = view.getLayoutDirection();
            boolean z3 = true;
            if (layoutDirection != 1) {
                z3 = false;
            }
            int i2 = this.behavior.e;
            if (i2 != 2) {
                if (i2 == 0) {
                    if (z3) {
                        z = f < 0.0f;
                    } else {
                        z = f > 0.0f;
                    }
                } else if (i2 == 1) {
                    if (z3) {
                        z = f > 0.0f;
                    } else {
                        z = f < 0.0f;
                    }
                } else {
                    z = false;
                }
                z2 = z;
            } else {
                z2 = true;
            }
        } else {
            // With no velocity, the view is dismissed once it has moved at least half its width.
            // Width 300 rounds to 150, so a shift of -150 dismisses and a shift of 149 returns.
            int left = view.getLeft();
            int i3 = this.originalX;
            int abs = left - i3;
            int width2 = view.getWidth();
            int round = Math.round(width2 * 0.5f);
            if (Math.abs(abs) >= round) {
                z2 = true;
            }
        }
        if (z2) {
            // The dismiss target is one width past originalX: to the left for a leftward fling or
            // when the view sits left of its start, otherwise to the right. For example, originalX
            // 0, width 300, left -200 and no velocity gives -300.
            if (f < 0.0f) {
                i = this.originalX - width;
            } else {
                int left2 = view.getLeft();
                int i4 = this.originalX;
                if (left2 < i4) {
                    i = i4 - width;
                } else {
                    i = i4 + width;
                }
            }
        } else {
            // Not dismissed, so the target is the left edge at capture.
            i = this.originalX;
        }
        // The current top is kept because vertical clamping always returns getTop().
        if (this.behavior.a.o(i, view.getTop())) {
            ViewRunnable2 viewRunnable2 = new ViewRunnable2(2, this.behavior, view, z2);
            WeakHashMap weakHashMap2 = ViewCompatRegistry.viewMap;
            view.postOnAnimation(viewRunnable2);
        } else if (z2) {
            SwipeDismissBehavior swipeDismissBehavior2 = this.behavior;
            AnalyticsHelper2 analyticsHelper2 = swipeDismissBehavior2.b;
            if (analyticsHelper2 != null) {
                analyticsHelper2.onDismiss(view);
            }
        }
    }

    @Override
    public void onViewPositionChanged(View view, int i, int i2) {
        // Alpha is 1 up to width*f from originalX, 0 from width*g onward, and linear in between.
        // For example, width 400, f 0.1 and g 0.6 give 40 and 240, and a shift of 140 yields 1 -
        // 100/200 = 0.5.
        float width = view.getWidth() * this.behavior.f;
        float width2 = view.getWidth() * this.behavior.g;
        float abs = Math.abs(i - this.originalX);
        if (abs <= width) {
            view.setAlpha(1.0f);
        } else if (abs >= width2) {
            view.setAlpha(0.0f);
        } else {
            view.setAlpha(Math.min(Math.max(0.0f, 1.0f - ((abs - width) / (width2 - width))), 1.0f));
        }
    }

    @Override
    public int getViewHorizontalDragRange(View view) {
        return view.getWidth();
    }

    @Override
    public int clampViewPositionHorizontal(View view, int i) {
        int i2;
        int i3;
        int z;
        // The limits follow the release rules: e 0 allows only the end side (right of originalX in
        // LTR, left in RTL), e 1 allows only the start side, and any other e allows one width
        // either way.
        WeakHashMap weakHashMap = ViewCompatRegistry.viewMap;
        int layoutDirection = view.getLayoutDirection();
        boolean z2 = true;
        if (layoutDirection != 1) {
            z2 = false;
        }
        int i4 = this.behavior.e;
        if (i4 == 0) {
            if (z2) {
                i2 = this.originalX - view.getWidth();
                i3 = this.originalX;
            } else {
                z = this.originalX;
                i2 = z;
                int width = view.getWidth();
                i3 = width + z;
            }
        } else if (i4 != 1) {
            i2 = this.originalX - view.getWidth();
            int i5 = this.originalX;
            i3 = view.getWidth() + i5;
        } else if (z2) {
            z = this.originalX;
            i2 = z;
            int width2 = view.getWidth();
            i3 = width2 + z;
        } else {
            i2 = this.originalX - view.getWidth();
            i3 = this.originalX;
        }
        // For example, with originalX 0, width 300 and e 0 in LTR, a requested -50 becomes 0 and
        // 500 becomes 300.
        return Math.min(Math.max(i2, i), i3);
    }

    @Override
    public int clampViewPositionVertical(View view, int i) {
        // Vertical movement is locked to the current top.
        return view.getTop();
    }
}
