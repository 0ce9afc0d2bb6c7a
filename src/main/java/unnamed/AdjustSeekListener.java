/*
 * Handles the edit screen's two sliders; the kind passed at construction picks the branch. Kind 0
 * sets the alpha and percent label of icon19 and label19. Any other kind sets equal margins on
 * relativeLayout2. Changes apply live on every move, while the Analytics event is sent once, when
 * the drag ends.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.SeekBar;

import app.jt.passportphotomaker.activities.EditActivity;

/**
 * Sliders of the edit screen; kind 0: outfit opacity (sbOutfit, 0..100 on ivOutfitImg), kind 1:
 * border width (borderSeekbar), the margin in pixels between the border frame and the photo.
 */
public final class AdjustSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final EditActivity activity;
    public final int kind;

    public AdjustSeekListener(EditActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        EditActivity activity = this.activity;
        if (kind == 0) {
            // Progress maps to alpha by dividing by 100. For example, 40 gives alpha 0.4 and the
            // label "40%".
            activity.binding.icon19.setAlpha(progress / 100.0f);
            activity.binding.label19.setText(progress + "%");
        } else {
            // Fresh WRAP_CONTENT params are built on each change, replacing any width, height or
            // other settings relativeLayout2 had. The margin is the raw progress in pixels; for
            // example, progress 12 gives 12 px on every side.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(progress, progress, progress, progress);
            activity.binding.relativeLayout2.setLayoutParams(params);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Logged only on release, so a drag sends one event carrying the final value rather than
        // one per step.
        if (kind == 0) {
            Analytics.logSliderMove((double) seekBar.getProgress(), "adjust_outfit_opacity", "EditScreen", "slider_end");
        } else {
            Analytics.logSliderMove((double) seekBar.getProgress(), "adjust_border_width", "EditScreen", "slider_end");
        }
    }
}
