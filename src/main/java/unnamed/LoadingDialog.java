/*
 * Builds its content in code: a frame holding one centred, wrap-sized progress bar, with no title
 * bar. The dialog cannot be dismissed by back press or by touching outside it. The style value is
 * only stored and changes nothing in the view.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A borderless dialog holding one spinning progress bar, shown while the screens save or wait for
 * a result. style is the caller's variant (0 plain, 2 the purchase screens); all show the same
 * spinner.
 */
public class LoadingDialog extends Dialog {
    public final int style;

    public LoadingDialog(Context context) {
        this(context, 0);
    }

    public LoadingDialog(Context context, int style) {
        super(context);
        this.style = style;
        // requestWindowFeature must come before setContentView, otherwise the window throws
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout root = new FrameLayout(context);
        ProgressBar progressBar = new ProgressBar(context);
        root.addView(progressBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
        // The dialog is not cancelable, so the caller must dismiss it itself.
        setCancelable(false);
    }
}
