/*
 * Runnable that picks the settings toolbar background from the scroll offset: a positive scrollY
 * gives the bg_setting_tool_bar drawable, and zero gives a transparent toolbar. Target must be a
 * NewSettingActivity and view a NestedScrollView, or the casts throw ClassCastException.
 */
package unnamed;

import android.graphics.Color;
import androidx.core.widget.NestedScrollView;

import app.jt.passportphotomaker.R;
import app.jt.passportphotomaker.activities.NewSettingActivity;

/**
 * Posted after the settings scroll view's first layout: the toolbar gets its background when the
 * content opens already scrolled and stays transparent at the top.
 */
public final class ViewTask implements Runnable {
    public final int type;
    public final Object target;
    public final Object view;

    public ViewTask(int type, Object target, Object view) {
        this.type = type;
        this.target = target;
        this.view = view;
    }

    @Override
    public void run() {
        NewSettingActivity activity = (NewSettingActivity) target;
        if (((NestedScrollView) view).getScrollY() > 0) {
            activity.binding.rlToolbar.setBackgroundResource(R.drawable.bg_setting_tool_bar);
        } else {
            activity.binding.rlToolbar.setBackgroundColor(Color.TRANSPARENT);
        }
    }
}
