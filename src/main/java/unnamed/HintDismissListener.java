/*
 * On a tap it logs the dismissal, hides the tapped view itself and records in preferences that the
 * zoom hint was shown.
 */
package unnamed;

import android.view.View;

/**
 * Tap on EraseScreenActivity's two-finger zoom guide: the guide closes and is marked as seen.
 */
public final class HintDismissListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        Analytics.logInteraction("guide_dismiss", "EraseScreen", "dialog_dismiss", "touch");
        view.setVisibility(View.GONE);
        PrefsManager.getInstance().setEraseZoomHintShown();
    }
}
