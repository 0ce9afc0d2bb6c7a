/*
 * Acts only when kind is 2: it logs the dismissal of the adjust guide and, if a WebView was given,
 * stops it and replaces its page. Dismissals with any other kind do nothing.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.WebView;

import app.jt.passportphotomaker.activities.EditActivity;

/**
 * Dismiss listener of the edit screen's dialogs; kind 2: the adjust guide, whose animation page is
 * blanked so it stops running once the dialog is gone.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final EditActivity activity;
    public final WebView webView;

    public DismissListener(int kind, EditActivity activity, WebView webView) {
        this.kind = kind;
        this.activity = activity;
        this.webView = webView;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        if (kind == 2) {
            Analytics.logScreenInteraction("adjust_guide_dialog_dismissed", "EditScreen", "dialog_dismissed");
            // webView may be null, in which case only the analytics event is sent.
            if (webView != null) {
                // stopLoading halts any load still in progress before the blank page replaces the
                // guide's content.
                webView.stopLoading();
                webView.loadUrl("about:blank");
            }
        }
    }
}
