/*
 * Hides the soft keyboard and drops focus from the size screen's search field whenever a touch
 * starts on the list, without consuming the touch.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.RecyclerView;

import app.jt.passportphotomaker.selectsize.PassportSizesActivity;

/**
 * A touch on the size list hides the search keyboard; the touch itself goes on to the rows.
 */
public final class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
    public final PassportSizesActivity activity;
    public final int kind;

    public RecyclerTouchListener(PassportSizesActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Only ACTION_DOWN acts, so a scroll hides the keyboard once, at its start, and not on
        // every move event.
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(activity.binding.etSearch.getWindowToken(), 0);
            }
            activity.binding.etSearch.clearFocus();
        }
        // Returning false never intercepts the gesture. The rows and the list's scrolling still
        // receive all of it, and onTouchEvent is not called for it.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
