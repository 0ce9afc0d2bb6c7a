/*
 * Touch listener that turns touches outside a dialog's content into outside touches for the
 * dialog. The content bounds are the android.R.id.content view's frame, shifted by the left and
 * top of the Rect given at construction. Touches inside pass through. Any other touch is copied,
 * rewritten and sent to Dialog.onTouchEvent, whose result is returned.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class DialogTouchOutsideListener implements View.OnTouchListener {
    public final int contentLeft;
    public final int contentTop;
    public final Dialog dialog;
    public final int touchSlop;

    public DialogTouchOutsideListener(Dialog dialog, Rect contentRect) {
        this.dialog = dialog;
        this.contentLeft = contentRect.left;
        this.contentTop = contentRect.top;
        // Scaled window touch slop, used to place the rewritten event just beyond the window edge.
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        View contentView = view.findViewById(android.R.id.content);
        int contentLeftInDialog = contentView.getLeft() + this.contentLeft;
        RectF contentBounds = new RectF(contentLeftInDialog,
                contentView.getTop() + this.contentTop,
                contentLeftInDialog + contentView.getWidth(),
                contentView.getTop() + this.contentTop + contentView.getHeight());
        // Returning false lets touches inside the content reach normal view handling.
        if (contentBounds.contains(event.getX(), event.getY())) {
            return false;
        }

        // A copy is rewritten, so the caller's event keeps its action and location.
        MotionEvent adjustedEvent = MotionEvent.obtain(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            adjustedEvent.setAction(MotionEvent.ACTION_OUTSIDE);
        }

        // Below API 28 the copy becomes a DOWN at (-slop-1, -slop-1), outside the window. This
        // overrides the ACTION_OUTSIDE set for an UP above.
        if (Build.VERSION.SDK_INT < 28) {
            adjustedEvent.setAction(MotionEvent.ACTION_DOWN);
            adjustedEvent.setLocation(-touchSlop - 1, -touchSlop - 1);
        }

        view.performClick();
        return dialog.onTouchEvent(adjustedEvent);
    }
}
