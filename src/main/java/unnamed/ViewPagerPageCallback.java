/*
 * Page-change callback whose int type picks the reaction: 3 forwards the new position to
 * subscriptionActivity.animateItemAt, and any other type stores the position as the intro screen's
 * currentPage and refreshes its Next button.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import app.jt.passportphotomaker.activities.IntroActivity;

/**
 * 2: the intro page changed; keeps currentPage and the Next button text in step.
 * 3: SubscriptionActivity's feature page changed; the new page's animation starts from the top.
 */
public final class ViewPagerPageCallback extends ViewPager2.OnPageChangeCallback {
    public final IntroActivity activity;
    public final int type;
    public app.jt.inapppurchase.activity.SubscriptionActivity subscriptionActivity;

    public ViewPagerPageCallback(app.jt.inapppurchase.activity.SubscriptionActivity activity, int type) {
        // Because activity is final, this constructor must set it to null; it must be paired with
        // type 3, since every other type dereferences activity.
        this.activity = null;
        this.subscriptionActivity = activity;
        this.type = type;
    }

    public ViewPagerPageCallback(IntroActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onPageSelected(int position) {
        if (type == 3) {
            subscriptionActivity.animateItemAt(position);
            return;
        }
        activity.currentPage = position;
        activity.updateNextButton(position);
    }
}
