/*
 * One listener per resolution option, each holding that option's index into the parallel DPI and
 * label tables. A click stores the dpi on the activity and re-applies theme colors. It then marks
 * only its own option view as selected, rebuilds the preview from the untouched source at that
 * dpi, refreshes the size label and logs the choice.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import app.jt.passportphotomaker.activities.AnnotationActivity;

/**
 * Resolution options of AnnotationActivity's save sheet, in order 300, 350, 450, 600 dpi and HD
 * (1200 dpi). The preview used for the size estimate is resampled from the source to the chosen
 * dpi, and the chosen option is marked.
 */
public final class ResolutionClickListener implements View.OnClickListener {
    /**
     * DPIS, LABELS and the five option views share one index, so index must be 0 to 4. For
     * example, index 4 gives 1200 dpi and the label "HD".
     */
    public static final int[] DPIS = {300, 350, 450, 600, 1200};
    public static final String[] LABELS = {"300", "350", "450", "600", "HD"};

    public final AnnotationActivity activity;
    public final EditScreenBinding binding;
    public final Bitmap source;
    public final int index;

    public ResolutionClickListener(AnnotationActivity activity, EditScreenBinding binding, Bitmap source, int index) {
        this.activity = activity;
        this.binding = binding;
        this.source = source;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        activity.resolutionDpi = DPIS[index];
        activity.applyThemeColors(binding);
        View[] options = {binding.firstResolutionOption, binding.secondResolutionOption, binding.thirdResolutionOption,
                binding.fourthResolutionOption, binding.fifthResolutionOption};
        for (int i = 0; i < options.length; i++) {
            // For example, index 2 selects the third view (450 dpi) and clears the other four.
            options[i].setSelected(i == index);
        }
        // The preview is rebuilt from source each time, not from the last preview. resolutionDpi
        // is already set by the time the label update and the analytics call run.
        activity.previewBitmap = AnnotationActivity.resampleToDpi(source, activity.resolutionDpi);
        activity.updateSizeLabel(binding);
        AnnotationActivity.trackResolutionSelect(LABELS[index], activity.resolutionDpi);
    }
}
