/*
 * Runs one of two UI jobs on the feedback screen's binding, chosen by kind. Kind 0 requests a
 * fresh inset dispatch for the main layout. Every other kind gives the header the toolbar drawable
 * when the scroll view is scrolled and leaves it transparent at the top.
 */
package unnamed;

import android.graphics.Color;
import androidx.core.view.ViewCompat;

import app.jt.passportphotomaker.R;
import app.jt.passportphotomaker.activities.FeedbackActivity;

/**
 * Posted feedback-screen tasks: 0 asks for the window insets once the layout exists; any other
 * kind sets the header background for the scroll position the screen opens at.
 */
public final class FeedbackRunnable implements Runnable {
    public final FeedbackActivity activity;
    public final int kind;

    public FeedbackRunnable(FeedbackActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ViewCompat.requestApplyInsets(activity.binding.mainLayout);
                break;
            default:
                // Any offset above 0 counts as scrolled; exactly 0 leaves the header transparent.
                if (activity.binding.scrollView.getScrollY() > 0) {
                    activity.binding.headerLayout.setBackgroundResource(R.drawable.bg_setting_tool_bar);
                } else {
                    activity.binding.headerLayout.setBackgroundColor(Color.TRANSPARENT);
                }
        }
    }
}
