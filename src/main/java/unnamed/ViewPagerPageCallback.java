package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import app.jt.passportphotomaker.activities.IntroActivity;

/** 2: the intro page changed; keeps currentPage and the Next button text in step. */
public final class ViewPagerPageCallback extends ViewPager2.OnPageChangeCallback {
    public final IntroActivity activity;
    public final int type;

    public ViewPagerPageCallback(IntroActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onPageSelected(int position) {
        activity.currentPage = position;
        activity.updateNextButton(position);
    }
}
