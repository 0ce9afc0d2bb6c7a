/*
 * Drives fling and smooth-scroll animation for a RecyclerView, one display frame at a time. fling
 * and smoothScrollBy reset the last-position counters, set scroll state 2 (settling), prepare the
 * OverScroller and call postFlingRunner, which posts this Runnable to the next animation frame.
 * Each run reads the scroller's new position, turns the change since the previous frame into dx
 * and dy, and passes them through the view's scroll steps. It then posts itself again until the
 * scroller is done. While run executes, post requests only set reSchedule, so at most one post is
 * made at the end of the frame.
 */
package unnamed;

import android.view.View;
import android.view.animation.Interpolator;
import android.widget.OverScroller;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.WeakHashMap;

public final class ViewFlinger implements Runnable {
    /**
     * These hold the scroller position already applied at the previous frame, and run subtracts
     * them from the current position to get each frame's delta. Every new scroll starts the
     * scroller at 0, so both must be reset to 0 as well.
     */
    public int lastFlingX = 0;
    public int lastFlingY = 0;
    public final RecyclerView recyclerView;
    /**
     * True only while run executes. During that time postFlingRunner sets reSchedule instead of
     * posting, and run posts once at its end.
     */
    public boolean eatRunOnAnimationRequest = false;
    public boolean reSchedule = false;
    /**
     * The interpolator the current scroller was built with. It is compared by reference, so a new
     * OverScroller is created only when a different interpolator object arrives.
     */
    public Interpolator interpolator = RecyclerView.M0;
    public OverScroller scroller;

    public ViewFlinger(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        scroller = new OverScroller(recyclerView.getContext(), RecyclerView.M0);
    }

    /**
     * The scroller starts at 0 with Integer.MIN_VALUE and Integer.MAX_VALUE limits on both axes,
     * so it never clamps. The fling ends when the scroller finishes or when run finds delta left
     * unconsumed on each axis.
     */
    public final void fling(int velocityX, int velocityY) {
        RecyclerView recyclerView = this.recyclerView;
        recyclerView.setScrollState(2);
        lastFlingY = 0;
        lastFlingX = 0;
        boolean static_interpolator = false;
        // A fling always uses M0. If a smooth scroll left another interpolator, the scroller is
        // replaced with one built on M0 rather than being reused.
        if (interpolator != RecyclerView.M0) {
            static_interpolator = true;
            interpolator = RecyclerView.M0;
        }
        if (static_interpolator) {
            scroller = new OverScroller(recyclerView.getContext(), interpolator);
        }
        scroller.fling(0, 0, velocityX, velocityY, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);
        postFlingRunner();
    }

    /**
     * removeCallbacks drops any pending post first, so no more than one run is queued;
     * postOnAnimation runs it on the next display frame.
     */
    public final void postFlingRunner() {
        if (eatRunOnAnimationRequest) {
            reSchedule = true;
        } else {
            View recyclerView = this.recyclerView;
            recyclerView.removeCallbacks(this);
            WeakHashMap weakHashMap = ViewCompatRegistry.viewMap;
            recyclerView.postOnAnimation(this);
        }
    }

    public final void smoothScrollBy(int dx, int dy, int duration, Interpolator interpolator) {
        RecyclerView recyclerView = this.recyclerView;
        // Integer.MIN_VALUE requests a computed duration based on the longer axis, with vertical
        // winning ties. Example: dx 600 and dy 100 in a view 1200 pixels wide give 600/1200 + 1 =
        // 1.5, times 300 = 450 ms. A distance of about 5.67 view lengths or more reaches the 2000
        // ms cap. A view of zero size gives 2000, or 0 when the distance is also 0.
        if (duration == Integer.MIN_VALUE) {
            // Duration grows with the distance along the main axis relative to the view size, capped at 2000 ms.
            int abs = Math.abs(dx);
            int abs2 = Math.abs(dy);
            boolean horizontal = abs > abs2;
            duration = Math.min((int) (((float) (horizontal ? abs : abs2) / (horizontal ? recyclerView.getWidth() : recyclerView.getHeight()) + 1.0f)
                    * 300.0f), 2000);
        }
        // A null interpolator falls back to M0, and that value is then compared by reference like
        // any other.
        if (interpolator == null) {
            interpolator = RecyclerView.M0;
        }
        boolean different_interpolator = false;
        if (this.interpolator != interpolator) {
            different_interpolator = true;
            this.interpolator = interpolator;
        }
        if (different_interpolator) {
            scroller = new OverScroller(recyclerView.getContext(), interpolator);
        }
        // The counters are zeroed before startScroll so that the first frame's delta equals the
        // scroller's own offset from 0.
        lastFlingY = 0;
        lastFlingX = 0;
        recyclerView.setScrollState(2);
        scroller.startScroll(0, 0, dx, dy, duration);
        postFlingRunner();
    }

    @Override
    public final void run() {
        RecyclerView recyclerView = this.recyclerView;
        int[] scrollConsumed = recyclerView.x0;
        // When o is null, the pending run is removed and the scroller aborted, so the animation
        // stops without going through the idle-state steps at the end of run.
        if (recyclerView.o == null) {
            recyclerView.removeCallbacks(this);
            scroller.abortAnimation();
            return;
        }
        // Clearing reSchedule and setting eatRunOnAnimationRequest makes any post request raised
        // during this frame collapse into one post at the end.
        reSchedule = false;
        eatRunOnAnimationRequest = true;
        recyclerView.p();
        OverScroller overScroller = scroller;
        // computeScrollOffset returns false once the scroller has finished, so all the delta work
        // is skipped and only the end-of-frame steps run.
        if (overScroller.computeScrollOffset()) {
            int currX = overScroller.getCurrX();
            int currY = overScroller.getCurrY();
            // Each delta is the current position minus the last applied one: positions 0, 40 and
            // 100 give deltas of 40 and then 60.
            int dx = currX - lastFlingX;
            int dy = currY - lastFlingY;
            lastFlingX = currX;
            lastFlingY = currY;
            int consumedX;
            int consumedY;

            consumedX = 0;
            consumedY = 0;
            dx = RecyclerView.o(dx, recyclerView.J, recyclerView.L, recyclerView.getWidth());
            dy = RecyclerView.o(dy, recyclerView.K, recyclerView.M, recyclerView.getHeight());

            // scrollConsumed is a scratch array shared with the view. It is zeroed before each
            // call that fills it, and after each fill the consumed part is subtracted from the
            // remaining delta.
            scrollConsumed[0] = 0;
            scrollConsumed[1] = 0;
            if (recyclerView.v(dx, dy, 1, scrollConsumed, (int[]) null)) {
                dx -= scrollConsumed[0];
                dy -= scrollConsumed[1];
            }
            if (recyclerView.getOverScrollMode() != 2) {
                recyclerView.n(dx, dy);
            }
            if (recyclerView.n != null) {
                scrollConsumed[0] = 0;
                scrollConsumed[1] = 0;
                recyclerView.f0(scrollConsumed, dx, dy);
                consumedX = scrollConsumed[0];
                consumedY = scrollConsumed[1];
                dx -= consumedX;
                dy -= consumedY;
                SmoothScrollTask smoothScroller = recyclerView.o.e_2;
                // Only a smooth scroller that is past its first run and still running is told the
                // progress. An empty item list stops it, and a target past the end is clamped to
                // the last index: target 12 with 10 items becomes 9.
                if (smoothScroller != null && !smoothScroller.pendingInitialRun && smoothScroller.running) {
                    int itemCount = recyclerView.l0.b();
                    if (itemCount == 0) {
                        smoothScroller.stop();
                    } else if (smoothScroller.targetPosition >= itemCount) {
                        smoothScroller.targetPosition = itemCount - 1;
                        smoothScroller.onAnimation(consumedX, consumedY);
                    } else {
                        smoothScroller.onAnimation(consumedX, consumedY);
                    }
                }
            }
            if (!recyclerView.q.isEmpty()) {
                recyclerView.invalidate();
            }
            scrollConsumed[0] = 0;
            scrollConsumed[1] = 0;
            recyclerView.w(consumedX, consumedY, dx, dy, null, 1, scrollConsumed);
            dx -= scrollConsumed[0];
            dy -= scrollConsumed[1];
            if (!(consumedX == 0 && consumedY == 0)) {
                recyclerView.x(consumedX, consumedY);
            }
            if (!RecyclerView.d(recyclerView)) {
                recyclerView.invalidate();
            }
            // doneScrolling holds when the scroller has finished. It also holds when, on each
            // axis, the scroller either reached its final coordinate or left some delta
            // unconsumed.
            boolean ended = overScroller.getCurrX() == overScroller.getFinalX();
            boolean yEnd = overScroller.getCurrY() == overScroller.getFinalY();
            boolean doneScrolling = overScroller.isFinished() || ((ended || dx != 0) && (yEnd || dy != 0));
            SmoothScrollTask smoothScroller2 = recyclerView.o.e_2;
            // A smooth scroller still waiting for its first run keeps the animation posted even
            // after scrolling is done.
            if (smoothScroller2 != null && smoothScroller2.pendingInitialRun || !doneScrolling) {
                postFlingRunner();
                androidx.recyclerview.widget.a gapWorker = recyclerView.j0;
                if (gapWorker != null) {
                    gapWorker.a(recyclerView, consumedX, consumedY);
                }
            } else {
                // Unless the overscroll mode is 2 (OVER_SCROLL_NEVER), the scroller's current
                // speed is given the sign of each axis's leftover delta, or 0 when that delta is
                // 0. xvel2 carries the x speed, and xvel is reused for the y speed.
                if (recyclerView.getOverScrollMode() != 2) {
                    int xvel = (int) overScroller.getCurrVelocity();
                    int xvel2 = 0;
                    if (dx < 0) {
                        xvel2 = -xvel;
                    } else if (dx > 0) {
                        xvel2 = xvel;
                    }
                    if (dy < 0) {
                        xvel = -xvel;
                    } else if (dy <= 0) {
                        xvel = 0;
                    }
                    // For each nonzero signed speed, the matching object among J, L, K and M
                    // absorbs that speed only when its isFinished reports true.
                    if (xvel2 < 0) {
                        recyclerView.z();
                        if (recyclerView.J.isFinished()) {
                            recyclerView.J.onAbsorb(-xvel2);
                        }
                    } else if (xvel2 > 0) {
                        recyclerView.A();
                        if (recyclerView.L.isFinished()) {
                            recyclerView.L.onAbsorb(xvel2);
                        }
                    }
                    if (xvel < 0) {
                        recyclerView.B();
                        if (recyclerView.K.isFinished()) {
                            recyclerView.K.onAbsorb(-xvel);
                        }
                    } else if (xvel > 0) {
                        recyclerView.y();
                        if (recyclerView.M.isFinished()) {
                            recyclerView.M.onAbsorb(xvel);
                        }
                    }
                    if (xvel2 != 0 || xvel != 0) {
                        WeakHashMap weakHashMap = ViewCompatRegistry.viewMap;
                        recyclerView.postInvalidateOnAnimation();
                    }
                }
                // When K0 is set, the prefetch registry is cleared at the end of the scroll: every
                // slot becomes -1 and count becomes 0.
                if (RecyclerView.K0) {
                    PrefetchRegistry prefetchRegistry = recyclerView.k0;
                    int[] prefetchArray = (int[]) prefetchRegistry.prefetchArray;
                    if (prefetchArray != null) {
                        Arrays.fill(prefetchArray, -1);
                    }
                    prefetchRegistry.count = 0;
                }
            }
        }
        // After the frame, a smooth scroller still waiting for its first run is given a
        // zero-distance animation step.
        SmoothScrollTask smoothScroller3 = recyclerView.o.e_2;
        if (smoothScroller3 != null && smoothScroller3.pendingInitialRun) {
            smoothScroller3.onAnimation(0, 0);
        }
        // Direct posting is allowed again. If anything asked for a post during this frame, exactly
        // one post is made now and the scroll state is left unchanged.
        eatRunOnAnimationRequest = false;
        if (reSchedule) {
            recyclerView.removeCallbacks(this);
            WeakHashMap weakHashMap2 = ViewCompatRegistry.viewMap;
            recyclerView.postOnAnimation(this);
            return;
        }
        // Otherwise the scroll ends and the view goes back to scroll state 0 (idle).
        recyclerView.setScrollState(0);
        recyclerView.m0(1);
    }
}
