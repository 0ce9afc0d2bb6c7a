package unnamed;

import app.jt.passportphotomaker.activities.PhotoGuideActivity;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import app.jt.passportphotomaker.activities.LanguageActivity;

/**
 * Insets listener of a screen's toolbar: the toolbar gets the top system bar inset on its captured
 * padding, and the screen's content view below it gets the toolbar height plus that inset as its
 * top padding (captured left, right and bottom kept). type names the screen: 2 LanguageActivity, 4 PhotoGuideActivity.
 */
public final class ToolbarInsetsListener implements OnApplyWindowInsetsListener {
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

    public ToolbarInsetsListener(Object owner, int left, int top, int right, int bottom, int contentLeft, int toolbarHeight,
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

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        v.setPadding(left, top + bars.top, right, bottom);
        View content = null;
        switch (type) {
            case 4:
                content = ((PhotoGuideActivity) owner).binding.nestedScrollView;
                break;
            case 2:
                content = ((LanguageActivity) owner).binding.contentLayout;
                break;
        }
        if (content != null) {
            content.setPadding(contentLeft, toolbarHeight + bars.top, contentRight, contentBottom);
        }
        return insets;
    }
}
