package unnamed;

import app.jt.passportphotomaker.activities.FAQActivity;
import app.jt.passportphotomaker.activities.FeedbackActivity;
import app.jt.passportphotomaker.activities.LanguageActivity;
import app.jt.passportphotomaker.activities.NewSettingActivity;
import app.jt.passportphotomaker.activities.PhotoGuideActivity;
import app.jt.passportphotomaker.activities.StartActivity;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Insets listener of a screen's toolbar: the toolbar gets the top system bar inset on its captured
 * padding, and the screen's content view below it gets the toolbar height plus that inset as its
 * top padding (captured left, right and bottom kept). type names the screen: 0 FAQActivity, 1 FeedbackActivity, 2 LanguageActivity, 3 NewSettingActivity,
 * 4 PhotoGuideActivity, 5 StartActivity; 2 (no owner) is a screen root that takes every inset.
 */
public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final Object owner;
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;
    public final int contentLeft;
    public final int toolbarHeight;
    public final int contentRight;
    public final int contentBottom;
    public final int type;

    public InsetsListener(Object owner, int left, int top, int right, int bottom, int contentLeft, int toolbarHeight,
            int contentRight, int contentBottom, int type) {
        this.owner = owner;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.contentLeft = contentLeft;
        this.toolbarHeight = toolbarHeight;
        this.contentRight = contentRight;
        this.contentBottom = contentBottom;
        this.type = type;
    }

    public InsetsListener(int type) {
        this(null, 0, 0, 0, 0, 0, 0, 0, 0, type);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        if (owner == null) {
            v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            return insets;
        }
        v.setPadding(left, top + bars.top, right, bottom);
        View content = null;
        switch (type) {
            // each screen's case sets content to its view below the toolbar
            case 0:
                content = ((FAQActivity) owner).binding.scrollView;
                break;
            case 1:
                content = ((FeedbackActivity) owner).binding.scrollView;
                break;
            case 2:
                content = ((LanguageActivity) owner).binding.contentLayout;
                break;
            case 3:
                content = ((NewSettingActivity) owner).binding.scrollContent;
                break;
            case 4:
                content = ((PhotoGuideActivity) owner).binding.nestedScrollView;
                break;
            case 5:
                content = ((StartActivity) owner).binding.headerLayout;
                break;
        }
        if (content != null) {
            content.setPadding(contentLeft, toolbarHeight + bars.top, contentRight, contentBottom);
        }
        return insets;
    }
}
