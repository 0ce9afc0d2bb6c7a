/*
 * One listener class serves three seek bars: the kind picks which eraserView property the progress
 * feeds, and which help text, if any, echoes the value. Progress is applied on every change,
 * including programmatic ones, because fromUser is never checked. Changes made before eraserView
 * exists are dropped.
 */
package unnamed;

import android.widget.SeekBar;

import app.jt.passportphotomaker.croperase.EraseActivity;

/**
 * Seek bars of croperase.EraseActivity: kind 0 (restore, auto-eraser and lasso bars, which the
 * tools start at the view's offset) sets the brush offset above the finger, shown in
 * helpTitleText; kind 1 (backgroundSeekBar) the brush size, shown in helpBodyText; kind 2
 * (brushSeekBar) the colour tolerance of the auto eraser.
 */
public final class EraseSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final EraseActivity activity;
    public final int kind;

    public EraseSeekBarListener(EraseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (activity.eraserView == null) {
            return;
        }
        switch (kind) {
            case 0:
                activity.helpTitleText.setText(String.valueOf(progress));
                activity.eraserView.setOffset(progress);
                return;
            case 1:
                activity.helpBodyText.setText(String.valueOf(progress));
                activity.eraserView.setStrokeWidth(progress);
                return;
            default:
                // Unlike the other kinds, the tolerance is assigned directly as a field and is
                // shown in no text view.
                activity.eraserView.tolerance = progress;
                return;
        }
    }

    /**
     * Nothing is needed when tracking starts or stops, because every intermediate value is already
     * applied as it changes.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
