/*
 * Declares start and end callbacks that each receive a TransitionValues.
 */
package unnamed;

import androidx.transition.TransitionValues;

public interface TransitionCallback {
    void onTransitionStart(TransitionValues transition);
    void onTransitionEnd(TransitionValues transition);
}
