/*
 * Deferred intro step chosen by type: 20 records the hint flag, 0 requests an inset pass, and any
 * other type turns the pager one page and posts itself again.
 */
package unnamed;

import androidx.core.view.ViewCompat;

import app.jt.passportphotomaker.activities.IntroActivity;

/** 0: asks for the insets once the intro is laid out; 1: auto-slide to the next page, every 2.5 s. */
public final class IntroRunnable implements Runnable {
    public final IntroActivity activity;
    public final int type;

    public IntroRunnable(IntroActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    /** 20: the share screen's first-visit hint; it records that the hint was given. */
    public IntroRunnable(android.app.Activity target, int type) {
        // This constructor leaves activity null, so it may only be run with type 20; every other
        // type reads activity.
        this.activity = null;
        this.type = type;
    }

    @Override
    public final void run() {
        switch (type) {
            case 20:
                PrefsManager.getInstance().setIntroShown(true);
                return;
            case 0:
                ViewCompat.requestApplyInsets(activity.binding.mainLayout);
                return;
            default: {
                int count = activity.pagerAdapter.getItemCount();
                // After the last page the pager wraps round to the first.
                int next = (activity.binding.viewPager.getCurrentItem() + 1) % count;
                activity.binding.viewPager.setCurrentItem(next, true);
                // Reposting itself keeps the slide going every 2500 ms until its callbacks are
                // removed from slideHandler. With four pages, from index 3 the next page is (3 +
                // 1) % 4 = 0.
                activity.slideHandler.postDelayed(this, 2500);
            }
        }
    }
}
