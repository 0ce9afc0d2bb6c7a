/*
 * Handles the intro's two buttons by type: 0 finishes at once, and any other value moves the pager
 * on.
 */
package unnamed;

import android.view.View;

import app.jt.passportphotomaker.activities.IntroActivity;

/** Intro buttons: 0 Skip finishes the intro; 1 Next goes to the next page, or finishes on the last. */
public final class IntroClickListener implements View.OnClickListener {
    public final IntroActivity activity;
    public final int type;

    public IntroClickListener(IntroActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                Analytics.logNavigation("skip_button", "skip", "IntroScreen", "button_click");
                activity.finishIntro();
                return;
            default: {
                int current = activity.binding.viewPager.getCurrentItem();
                // On the last page (index count - 1), Next acts like Skip: with four pages,
                // pressing it on index 3 logs and finishes instead of moving on. Analytics is
                // logged only when Next finishes, not for each page turn.
                if (current < activity.pagerAdapter.getItemCount() - 1) {
                    activity.binding.viewPager.setCurrentItem(current + 1, true);
                } else {
                    Analytics.logNavigation("next_button", "next", "IntroScreen", "button_click");
                    activity.finishIntro();
                }
            }
        }
    }
}
