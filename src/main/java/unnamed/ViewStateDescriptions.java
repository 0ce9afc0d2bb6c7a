/*
 * Static helpers that read and write a view's state description through the platform View
 * accessors.
 */
package unnamed;

import android.view.View;

public abstract class ViewStateDescriptions {
    public static void setStateDescription(View view, CharSequence str) {
        view.setStateDescription(str);
    }

    public static CharSequence getStateDescription(View view) {
        return view.getStateDescription();
    }
}
