/*
 * Pads a view by its base padding plus system bar insets, choosing by type which sides take the
 * inset. The base values are stored when the listener is created and are never changed, so each
 * new inset dispatch starts over from them rather than adding on top of the last result.
 */
package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Adds the system bar insets to a view's captured padding. type: 1 and 2 are dialog roots (all
 * four sides); 6, 8, 11 and 14 are toolbars (top); the others are screen roots below a toolbar that takes the
 * top inset (left, right and bottom).
 */
public final class PaddingInsetsListener implements OnApplyWindowInsetsListener {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;
    public final int type;

    public PaddingInsetsListener(int left, int top, int right, int bottom, int type) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.type = type;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        // systemBars covers the status and navigation bars together.
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        switch (type) {
            case 1:
            case 2:
                // With base 16 on every side, a 24 px status bar and a 48 px navigation bar,
                // padding becomes left 16, top 40, right 16, bottom 64.
                v.setPadding(left + bars.left, top + bars.top, right + bars.right, bottom + bars.bottom);
                break;
            case 6:
            case 8:
            case 11:
            case 14:
                // Only the top grows, so a toolbar's background reaches under the status bar while
                // its content sits below it.
                v.setPadding(left, top + bars.top, right, bottom);
                break;
            default:
                // The top inset is left out here, since the toolbar above has already taken it.
                v.setPadding(left + bars.left, top, right + bars.right, bottom + bars.bottom);
                break;
        }
        // The insets are returned unconsumed so child views can still apply them.
        return insets;
    }
}
