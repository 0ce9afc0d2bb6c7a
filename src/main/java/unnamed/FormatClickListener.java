/*
 * Click handler for one format button of the save sheet, with the format fixed at construction. It
 * records the chosen format on the activity, switches the quality slider and the selection states,
 * then has the activity recompute the size label.
 */
package unnamed;

import android.view.View;

import app.jt.passportphotomaker.activities.AnnotationActivity;

/**
 * Format buttons of AnnotationActivity's save sheet: 0 JPG (quality slider on), 1 PNG (quality
 * slider off). The size estimate follows the choice.
 */
public final class FormatClickListener implements View.OnClickListener {
    public final AnnotationActivity activity;
    public final EditScreenBinding binding;
    public final int format;

    public FormatClickListener(AnnotationActivity activity, EditScreenBinding binding, int format) {
        this.activity = activity;
        this.binding = binding;
        this.format = format;
    }

    @Override
    public void onClick(View view) {
        // Only 0 means JPG; every other value selects PNG.
        boolean jpg = format == 0;
        activity.outputFormat = jpg ? "jpg" : "png";
        binding.qualitySeekBar.setEnabled(jpg);
        binding.jpgOption.setSelected(jpg);
        binding.pngOption.setSelected(!jpg);
        // This runs last so the size estimate reads the format just stored.
        activity.updateSizeLabel(binding);
    }
}
