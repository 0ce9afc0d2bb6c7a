/*
 * Runs once, when posted, and picks the photo guide toolbar's look from the scroll view's current
 * offset. target must be the PhotoGuideActivity and view the NestedScrollView; both are cast
 * without checks, so other types throw ClassCastException.
 */
package unnamed;

import android.graphics.Color;
import androidx.core.widget.NestedScrollView;

import app.jt.passportphotomaker.R;
import app.jt.passportphotomaker.activities.PhotoGuideActivity;

/**
 * Posted after the photo guide's first layout: the toolbar gets its background when the content
 * opens already scrolled and stays transparent at the top.
 */
public final class ScrollPostAction implements Runnable {
    public final int type;
    public final Object target;
    public final Object view;

    public ScrollPostAction(int type, Object target, Object view) {
        this.type = type;
        this.target = target;
        this.view = view;
    }

    @Override
    public void run() {
        PhotoGuideActivity activity = (PhotoGuideActivity) target;
        // Any offset above zero, even a single pixel, counts as scrolled.
        if (((NestedScrollView) view).getScrollY() > 0) {
            activity.binding.toolbar.setBackgroundResource(R.drawable.bg_setting_tool_bar);
        } else {
            activity.binding.toolbar.setBackgroundColor(Color.TRANSPARENT);
        }
    }
}
