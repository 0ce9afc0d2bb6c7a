/*
 * Routes seek bar progress to one of two activities by kind: kinds 0 and 1 come from the
 * EraseActivity constructor, kind 2 from the SignActivity one. Only onProgressChanged acts, and it
 * acts on every change, including programmatic ones, because fromUser is ignored.
 */
package unnamed;

import android.widget.SeekBar;

import app.jt.passportphotomaker.activities.EraseActivity;
import app.jt.passportphotomaker.activities.SignActivity;

/**
 * Seek bars of activities.EraseActivity's tool panel: kind 0 is the brush size (brushSeekBar,
 * shown in infoLabel), kind 1 the brush offset above the finger (restoreSeekBar, shown in
 * progressLabel; the restore tool starts it at the view's offset). Kind 2 is SignActivity's size
 * bar: the brush size of its drawing view.
 */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final EraseActivity activity;
    public final int kind;
    /**
     * Unlike the other fields this one is not final, and the EraseActivity constructor leaves it
     * null.
     */
    public SignActivity signActivity;

    public SeekBarListener(EraseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public SeekBarListener(SignActivity signActivity, int kind) {
        // activity stays null, so a listener built this way works only with kind 2; kinds 0 and 1
        // read activity.
        this.activity = null;
        this.signActivity = signActivity;
        this.kind = kind;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Any kind other than 0 and 2 falls to the default branch, the offset bar.
        switch (kind) {
            case 0:
                activity.infoLabel.setText(String.valueOf(progress));
                // progress is used directly as the stroke width, so the bar's range is the width
                // range.
                activity.imageEditView.setStrokeWidth(progress);
                return;
            case 2:
                signActivity.binding.drawView.setBrushSize(progress);
                return;
            default:
                activity.progressLabel.setText(String.valueOf(progress));
                // The offset also takes the raw progress, so the bar's max sets the largest
                // offset.
                activity.imageEditView.setOffset(progress);
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
