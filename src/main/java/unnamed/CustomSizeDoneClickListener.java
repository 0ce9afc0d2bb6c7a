/*
 * Validates the custom paper dialog and starts printing. onClick stores the raw texts on the
 * screen and rejects non-numbers with one toast and out-of-range sizes with another. It converts
 * both sides through toPixels using the screen's selected unit. It then saves the pixels,
 * dismisses the dialog and opens PrintActivity with the pixels, a readable size label and the
 * image path.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.jt.passportphotomaker.R;
import app.jt.passportphotomaker.activities.PrintActivity;
import app.jt.passportphotomaker.activities.PrintPaperSizeActivity;

/**
 * Done of the older custom paper dialog: both sides must be numbers within the unit's range (the same
 * ranges as the newer dialog, PaperSizeClickListener: px 120-5000, mm 9-300, cm 0.6-30, in 0.25-12);
 * they become pixels at 300 dpi and the print screen opens with the custom size.
 */
public final class CustomSizeDoneClickListener implements View.OnClickListener {
    public final PrintPaperSizeActivity activity;
    public final CustomSizeDialogBinding dialog;

    public CustomSizeDoneClickListener(PrintPaperSizeActivity activity, CustomSizeDialogBinding dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /** The paper side in pixels at 300 dpi, or -1 when the value is outside the unit's range. */
    public static int toPixels(String unit, float value) {
        // Any unit text other than the three named cases is treated as millimetres.
        switch (unit) {
            case "Pixels (px)":
                return value >= 120f && value <= 5000f ? Math.round(value) : -1;
            case "Centimeters (cm)":
                // 3.5 cm is 3.5 / 2.54 * 300 = 413.4, rounded to 413.
                return value >= 0.6f && value <= 30f ? Math.round(value / 2.54f * 300) : -1;
            case "Inches (in)":
                // 2 in gives 600; 12.5 in is past 12 and gives -1.
                return value >= 0.25f && value <= 12f ? Math.round(value * 300) : -1;
            default:
                // 35 mm is 35 / 25.4 * 300 = 413.4, rounded to 413.
                return value >= 9f && value <= 300f ? Math.round(value / 25.4f * 300) : -1;
        }
    }

    @Override
    public void onClick(View view) {
        activity.customWidth = dialog.etWidth.getText().toString();
        activity.customHeight = dialog.etHeight.getText().toString();
        // Parsing happens only after both texts pass this check, and the raw texts stay on the
        // screen even when rejected.
        if (!AppUtils.isPositiveFloat(activity.customWidth) || !AppUtils.isPositiveFloat(activity.customHeight)) {
            Toast.makeText(activity, activity.getString(R.string.enter_valid_paper_size), Toast.LENGTH_SHORT).show();
            return;
        }
        int width = toPixels(activity.selectedUnit, Float.parseFloat(activity.customWidth));
        int height = toPixels(activity.selectedUnit, Float.parseFloat(activity.customHeight));
        // Either side out of range stops the whole action, and the paper size fields stay as they
        // were.
        if (width < 0 || height < 0) {
            Toast.makeText(activity, activity.getString(R.string.paper_size_out_of_range), Toast.LENGTH_SHORT).show();
            return;
        }
        activity.paperWidth = width;
        activity.paperHeight = height;
        activity.customSizeDialog.dismiss();
        Intent intent = new Intent(activity, PrintActivity.class);
        intent.putExtra("isCustom", true);
        intent.putExtra("paperWidth", width);
        intent.putExtra("paperHeight", height);
        intent.putExtra("paperSize", activity.customWidth + " x " + activity.customHeight + " " + activity.selectedUnit);
        intent.putExtra("imagePath", activity.imagePath);
        activity.startActivity(intent);
    }
}
