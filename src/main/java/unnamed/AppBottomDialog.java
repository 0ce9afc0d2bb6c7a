/*
 * Bottom sheet dialog tied to an EraseActivity that writes a close reason into one of two String
 * fields of that activity before the sheet goes away. setReason picks the field by kind.
 * onTouchEvent calls it for a down touch whose raw screen coordinates fall outside the sheet
 * window's decor view. onBackPressed calls it before the default back handling closes the sheet.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import app.jt.passportphotomaker.R;
import app.jt.passportphotomaker.activities.EraseActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Bottom sheet of activities.EraseActivity. It records why the sheet closed, for the dismiss
 * event DismissListener2 logs: kind 0 (discard sheet) in host.screenName, kind 1 (reward sheet)
 * in host.previousScreenName; "outside_touch" for a touch outside, "system_back_click" for back.
 */
public final class AppBottomDialog extends BottomSheetDialog {
    /**
     * The activity whose screenName or previousScreenName receives the reason; it is fixed at
     * construction.
     */
    public final EraseActivity host;
    public final int kind;

    public AppBottomDialog(EraseActivity host, Context context, int kind) {
        super(context, R.style.MyBottomSheetDialog);
        this.host = host;
        this.kind = kind;
    }

    public final void setReason(String reason) {
        // Any kind other than 0 writes previousScreenName, not only kind 1.
        if (kind == 0) {
            host.screenName = reason;
        } else {
            host.previousScreenName = reason;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // Only a down event outside the sheet's window counts (raw screen coordinates).
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && isShowing()) {
            // getWindow can be null, and then no reason is recorded for the touch.
            Window window = getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                int[] location = new int[2];
                decorView.getLocationOnScreen(location);
                float x = motionEvent.getRawX();
                float y = motionEvent.getRawY();
                // Example: a decor view at screen (0, 900) sized 1080×1020 covers y 900..1920, so
                // a down touch at raw y 400 is outside and marks outside_touch. Points on the
                // edges count as inside.
                if (x < location[0] || x > location[0] + decorView.getWidth() || y < location[1] || y > location[1] + decorView.getHeight()) {
                    setReason("outside_touch");
                }
            }
        }
        // The event is always passed on, so the default handling still runs after the reason is
        // set, including closing the sheet on an outside touch when that is enabled.
        return super.onTouchEvent(motionEvent);
    }

    @Override
    public final void onBackPressed() {
        // The reason is written before super.onBackPressed, which cancels the sheet when it is
        // cancelable, so code that runs on dismiss already sees system_back_click.
        setReason("system_back_click");
        super.onBackPressed();
    }
}
