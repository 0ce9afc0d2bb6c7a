/*
 * Hides the soft keyboard when a watched field loses focus. Every kind takes the same branch,
 * which treats target as the annotation screen.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.jt.passportphotomaker.activities.AnnotationActivity;

/**
 * Focus listener of text fields; kind 0 is the annotation caption field: when it loses focus the
 * soft keyboard is hidden.
 */
public final class InputFocusListener implements View.OnFocusChangeListener {
    public final Object target;
    public final int kind;

    public InputFocusListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            default: {
                AnnotationActivity activity = (AnnotationActivity) target;
                // Gaining focus does nothing, so the keyboard opens as the system normally does.
                if (!hasFocus) {
                    InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // getSystemService may return null, and this check then skips the hide instead
                    // of throwing.
                    if (inputMethodManager != null) {
                        // The window token of the view losing focus identifies the window to hide
                        // from, and flag 0 asks for no special hide mode.
                        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }
            }
        }
    }
}
