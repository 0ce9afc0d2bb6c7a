/*
 * Reacts to touch-exploration changes by toggling whether a presenter's view is important for
 * accessibility. It acts only when the presenter's input field exists and has input type 0.
 * Equality and hashing delegate to the holder, so a new listener for the same holder equals an
 * earlier one.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

public final class TouchExplorationListener
        implements AccessibilityManager.TouchExplorationStateChangeListener {

    public final ExplorationOwner holder;


    public TouchExplorationListener(ExplorationOwner holder) {
        this.holder = holder;
    }


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TouchExplorationListener)) {
            return false;
        }

        TouchExplorationListener other = (TouchExplorationListener) obj;
        return holder.equals(other.holder);
    }


    @Override
    public final int hashCode() {
        return holder.hashCode();
    }


    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        Presenter object = (Presenter) holder.presenter;
        TextView inputField = object.inputField;
        if (inputField != null) {
            // Any nonzero input type returns early and leaves the view's accessibility importance
            // as it is.
            if (inputField.getInputType() != 0)
                return;

            View view = object.view;
            // With exploration on, the view is hidden from accessibility services; with it off,
            // the view is exposed again.
            view.setImportantForAccessibility(enabled ? View.IMPORTANT_FOR_ACCESSIBILITY_NO : View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
    }

}
