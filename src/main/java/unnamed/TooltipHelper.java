/*
 * Applies a tooltip label to a view through View.setTooltipText.
 */
package unnamed;

import android.view.View;

public abstract class TooltipHelper {

    public static void setTooltip(View view, CharSequence label) {
        view.setTooltipText(label);
    }
}
