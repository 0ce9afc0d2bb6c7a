/*
 * Deferred UI step picked by type, where target and extra mean different things for each type; any
 * other type does nothing.
 */
package unnamed;

import android.graphics.Color;
import androidx.core.widget.NestedScrollView;

import app.jt.passportphotomaker.R;
import app.jt.passportphotomaker.activities.LanguageActivity;

/** 14: CombinePhotosActivity fades its hint view out. 6: LanguageActivity's initial toolbar state, from the scroll view's position once laid out. */
public final class IndexedRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final Object extra;

    public IndexedRunnable(int type, Object target, Object extra) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (type) {
            case 6: {
                // Both casts expect the caller to pass the language screen as target and its
                // scroll view as extra.
                LanguageActivity languageActivity = (LanguageActivity) target;
                NestedScrollView nestedScrollView = (NestedScrollView) extra;
                // Scrolled by even one pixel, the toolbar gets the setting-bar background; only at
                // exactly 0 is it transparent, so the content under it shows through.
                if (nestedScrollView.getScrollY() > 0) {
                    languageActivity.binding.toolbarLayout.setBackgroundResource(R.drawable.bg_setting_tool_bar);
                } else {
                    languageActivity.binding.toolbarLayout.setBackgroundColor(Color.TRANSPARENT);
                }
                return;
            }
            case 14:
                // Combine's fade view (target): 2 s after fading in, it fades out again (extra).
                ((android.view.View) target).startAnimation((android.view.animation.Animation) extra);
                return;
            default:
        }
    }
}
