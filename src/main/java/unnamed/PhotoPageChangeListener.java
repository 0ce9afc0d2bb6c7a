/*
 * Implements all three ViewPager page callbacks as empty methods, so attaching it changes nothing
 * on scroll, page selection or scroll-state change.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import app.jt.passportphotomaker.activities.PhotoViewActivity;

/**
 * Page listener of PhotoViewActivity's pager (type 0). The buttons read the pager's current item
 * when pressed, so a page change needs no work here.
 */
public final class PhotoPageChangeListener implements ViewPager.OnPageChangeListener {
    public final PhotoViewActivity activity;
    public final int type;

    public PhotoPageChangeListener(PhotoViewActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
