/*
 * Runs one action chosen by kind. Only kind 4 does work: it copies the purchase button's measured
 * width and height onto the background view's layout params, so both get the same size. Other
 * kinds return without doing anything.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import app.jt.inapppurchase.InAppPurchase;

/**
 * Action posted to run once a view is laid out. 4: the animated background of the purchase
 * button takes the button's measured size.
 */
public final class DelayedAction implements Runnable {
    public final int kind;
    public final Object target;
    public final Object view;

    public DelayedAction(int kind, Object target, Object view) {
        this.kind = kind;
        this.target = target;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4: {
                // For kind 4, target must be an InAppPurchase and view a View, else the casts
                // throw ClassCastException; a null view simply ends the action.
                InAppPurchase activity = (InAppPurchase) target;
                View background = (View) view;
                if (background == null) {
                    return;
                }
                ViewGroup.LayoutParams params = background.getLayoutParams();
                // getWidth and getHeight report 0 until the button has been laid out, which is why
                // this runs posted rather than at once.
                params.width = activity.shimmerButton.getWidth();
                params.height = activity.shimmerButton.getHeight();
                // Setting the params back is what makes the view take the new size; changing the
                // fields alone does not request a new layout.
                background.setLayoutParams(params);
                return;
            }
            default:
        }
    }
}
