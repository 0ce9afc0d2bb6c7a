/*
 * Two modes, chosen by the constructor: the callback constructor leaves owner and binding null and
 * kind -1, and the binding constructor leaves callback and eventName null. Every handler checks
 * callback first to choose the mode. In quality mode the live value is written to the owner's
 * field while dragging. The heavier work, an analytics event and a recompression using the owner's
 * bitmap and binding, runs once, when the finger lifts.
 */
package unnamed;

import android.widget.SeekBar;

import app.jt.passportphotomaker.R;
import app.jt.passportphotomaker.activities.AnnotationActivity;
import app.jt.passportphotomaker.activities.EditActivity;

/**
 * Slider listener. With an owner and a save sheet binding it is the quality slider of a save sheet
 * (kind 0 AnnotationActivity, 1 EditActivity, 2 SaveDialogController): the bar position plus 25 is
 * the quality, and releasing the bar re-estimates the file size. With an event name it is a slider
 * of the mivefen erase screen: each progress goes to the callback and the end value is logged.
 */
public final class SeekBarTracker implements SeekBar.OnSeekBarChangeListener {
    public final Object owner;
    public final EditScreenBinding binding;
    public final int kind;
    public final String eventName;
    public final ObjectFunction callback;

    public SeekBarTracker(Object owner, EditScreenBinding binding, int kind) {
        this.owner = owner;
        this.binding = binding;
        this.kind = kind;
        this.eventName = null;
        this.callback = null;
    }

    public SeekBarTracker(String eventName, ObjectFunction callback) {
        this.owner = null;
        this.binding = null;
        this.kind = -1;
        this.eventName = eventName;
        this.callback = callback;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // In this mode every change, including non-user ones, goes to the callback, and no quality
        // field is touched.
        if (callback != null) {
            callback.invoke(progress);
            return;
        }
        // The offset of 25 keeps the lowest position usable: progress 0 gives quality 25 and
        // progress 75 gives 100; a bar with a max above 75 can push the value past 100.
        int quality = progress + 25;
        switch (kind) {
            case 0:
                ((AnnotationActivity) owner).jpegQuality = quality;
                break;
            case 1:
                ((EditActivity) owner).saveQuality = quality;
                break;
            case 2:
                ((SaveDialogController) owner).quality = quality;
                break;
            default:
                // Unknown kinds update nothing, not even the label.
                return;
        }
        // Quality above 100 is shown as 100, as the size estimate caps it there.
        binding.qualityLabel.setText(seekBar.getContext().getString(R.string.Quality) + " " + Math.min(quality, 100) + "%");
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        if (callback != null) {
            // Callback mode logs only the final position, under the given event name and a fixed
            // screen name.
            Analytics.logSliderMove((double) seekBar.getProgress(), eventName, "EraseScreen", "slider_end");
            return;
        }
        switch (kind) {
            case 0: {
                AnnotationActivity activity = (AnnotationActivity) owner;
                // The quality is read back from the owner's field, which onProgressChanged set, so
                // both handlers must keep the same kind-to-owner mapping.
                Analytics.logSliderMove((double) activity.jpegQuality, "adjust_quality", "AnnotationScreen", "slider_end");
                activity.saveAnnotatedImage(activity.previewBitmap, binding);
                return;
            }
            case 1: {
                EditActivity activity = (EditActivity) owner;
                Analytics.logSliderMove((double) activity.saveQuality, "adjust_quality", "EditScreen", "slider_end");
                activity.processImage(activity.previewBitmap, binding);
                return;
            }
            case 2: {
                SaveDialogController controller = (SaveDialogController) owner;
                Analytics.logSliderMove((double) controller.quality, "adjust_quality", controller.trackingLabel, "slider_end");
                // trackingLabel supplies the screen name, so the controller's events are logged
                // under the name of the screen that hosts it.
                controller.compressAsync(controller.bitmap, binding);
                return;
            }
            default:
        }
    }
}
