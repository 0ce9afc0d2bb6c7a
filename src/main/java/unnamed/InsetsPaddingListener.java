package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Adds the system bar insets to a view's captured padding. type 14 is a toolbar (top inset); the
 * others (12, 13) are screen roots whose toolbar takes the top inset (left, right and bottom).
 */
public final class InsetsPaddingListener implements OnApplyWindowInsetsListener {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;
    public final int type;

    public InsetsPaddingListener(int left, int top, int right, int bottom, int type) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.type = type;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        if (type == 14) {
            v.setPadding(left, top + bars.top, right, bottom);
        } else {
            v.setPadding(left + bars.left, top, right + bars.right, bottom + bars.bottom);
        }
        return insets;
    }
}
