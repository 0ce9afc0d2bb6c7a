/*
 * Handles clicks for the paper-size screens. The print-list constructor sets up onPaperClick,
 * which starts PrintActivity with the tapped paper and that screen's image path. The other
 * constructor binds a SelectPaperSizeActivity, its custom-size dialog views and an action id. Ids
 * 0 to 3 mark millimeters, pixels, centimeters or inches as the selected unit, and any other id
 * makes the click act as the dialog's OK button. The OK path reads the typed width and height and
 * checks them against the range for activity.selectedUnit. It then stores the size in pixels on
 * the activity and either moves on or shows a toast or message.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import app.jt.passportphotomaker.R;
import app.jt.passportphotomaker.activities.SelectPaperSizeActivity;

import np.NPFog;

public final class PaperSizeClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 millimeters, 1 pixels, 2 centimeters, 3 inches; any other
     * value runs the OK-button branch.
     */
    public final int actionId;
    /**
     * Screen whose selected unit, paper size and dialog this listener reads and updates; null when
     * built through the print-list constructor.
     */
    public final SelectPaperSizeActivity activity;
    /**
     * Views of the custom-size dialog: the four unit rows, each with layout, text and check mark,
     * plus the width and height inputs.
     */
    public final PaperSizeDialogBinding dialogViews;

    /** The older paper list's screen (PrintPaperSizeActivity): a tapped paper opens the print screen. */
    public app.jt.passportphotomaker.activities.PrintPaperSizeActivity printScreen;

    /**
     * Leaves actionId at -1 and the dialog fields null; only printScreen is set.
     */
    public PaperSizeClickListener(app.jt.passportphotomaker.activities.PrintPaperSizeActivity printScreen) {
        this.actionId = -1;
        this.activity = null;
        this.dialogViews = null;
        this.printScreen = printScreen;
    }

    public final void onPaperClick(PaperModel paper) {
        // PrintActivity is launched from the list screen, with the tapped paper and that screen's
        // current imagePath as extras.
        android.content.Intent intent = new android.content.Intent(printScreen, app.jt.passportphotomaker.activities.PrintActivity.class);
        intent.putExtra("paperModal", paper);
        intent.putExtra("imagePath", printScreen.imagePath);
        printScreen.startActivity(intent);
    }

    /**
     * printScreen stays null here.
     */
    public PaperSizeClickListener(SelectPaperSizeActivity activity, PaperSizeDialogBinding dialogViews, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
        this.dialogViews = dialogViews;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0: {
                SelectPaperSizeActivity activity = this.activity;
                PaperSizeDialogBinding dialogViews = this.dialogViews;
                int defaultUnit = SelectPaperSizeActivity.DEFAULT_UNIT;
                 
                // styleDialogViews runs first and the millimeter row's background, text colour and
                // check mark are set after it, so the chosen row ends up highlighted whatever that
                // call set.
                activity.styleDialogViews(dialogViews);
                dialogViews.mmLayout.setBackground(activity.getResources().getDrawable(R.drawable.bg_select_custom));
                dialogViews.mmText.setTextColor(Color.parseColor("#2C64F1"));
                dialogViews.mmCheck.setVisibility(View.VISIBLE);
                Analytics.logEventFull("millimeters_button", "millimeters", "SelectionSizeScreen", "button_click", "custom_sizes_dialog");
                // selectedUnit takes the label in unitNames[0]; the OK branch later switches on
                // this text to pick the allowed range and the pixel conversion.
                activity.selectedUnit = activity.unitNames[0];
                return;
            }
            case 1: {
                SelectPaperSizeActivity activity = this.activity;
                PaperSizeDialogBinding dialogViews = this.dialogViews;
                int defaultUnit = SelectPaperSizeActivity.DEFAULT_UNIT;
                 
                // Same steps as the millimeter case, for the pixel row and unitNames[1].
                activity.styleDialogViews(dialogViews);
                dialogViews.pxLayout.setBackground(activity.getResources().getDrawable(R.drawable.bg_select_custom));
                dialogViews.pxText.setTextColor(Color.parseColor("#2C64F1"));
                dialogViews.pxCheck.setVisibility(View.VISIBLE);
                Analytics.logEventFull("pixels_button", "pixels", "SelectionSizeScreen", "button_click", "custom_sizes_dialog");
                activity.selectedUnit = activity.unitNames[1];
                return;
            }
            case 2: {
                SelectPaperSizeActivity activity = this.activity;
                PaperSizeDialogBinding dialogViews = this.dialogViews;
                int defaultUnit = SelectPaperSizeActivity.DEFAULT_UNIT;
                 
                // Same steps for centimeters; note it stores unitNames[2], while pixels use index
                // 1.
                activity.styleDialogViews(dialogViews);
                dialogViews.cmLayout.setBackground(activity.getResources().getDrawable(R.drawable.bg_select_custom));
                dialogViews.cmText.setTextColor(Color.parseColor("#2C64F1"));
                dialogViews.cmCheck.setVisibility(View.VISIBLE);
                Analytics.logEventFull("centimeters_button", "centimeters", "SelectionSizeScreen", "button_click", "custom_sizes_dialog");
                activity.selectedUnit = activity.unitNames[2];
                return;
            }
            case 3: {
                SelectPaperSizeActivity activity = this.activity;
                PaperSizeDialogBinding dialogViews = this.dialogViews;
                int defaultUnit = SelectPaperSizeActivity.DEFAULT_UNIT;
                 
                // Same steps for inches and unitNames[3].
                activity.styleDialogViews(dialogViews);
                dialogViews.inLayout.setBackground(activity.getResources().getDrawable(R.drawable.bg_select_custom));
                dialogViews.inText.setTextColor(Color.parseColor("#2C64F1"));
                dialogViews.inCheck.setVisibility(View.VISIBLE);
                Analytics.logEventFull("inches_button", "inches", "SelectionSizeScreen", "button_click", "custom_sizes_dialog");
                activity.selectedUnit = activity.unitNames[3];
                return;
            }
            default: {
                SelectPaperSizeActivity activity = this.activity;
                PaperSizeDialogBinding dialogViews = this.dialogViews;
                int defaultUnit = SelectPaperSizeActivity.DEFAULT_UNIT;
                 
                // OK button: the raw text of both inputs is read before any validation.
                String widthText = dialogViews.widthInput.getText().toString();
                String heightText = dialogViews.heightInput.getText().toString();
                activity.unspecified = "ok_button";
                // The click is logged with the typed size and unit before validation, so rejected
                // input is logged too.
                Analytics.logButtonClick("ok_button", "ok", "SelectionSizeScreen", widthText + "x" + heightText + " " + activity.selectedUnit);
                // If either text fails AppUtils.isPositiveFloat, nothing is parsed and the toast
                // at the end of this branch is shown, so Float.parseFloat only sees text that
                // passed the check.
                if (AppUtils.isPositiveFloat(widthText) && AppUtils.isPositiveFloat(heightText)) {
                    float width = Float.parseFloat(widthText);
                    float height = Float.parseFloat(heightText);
                    // The unit label picks the range and the conversion; any label other than the
                    // three cases below is handled as millimeters. Width is checked before height,
                    // and each failure shows its own toast and returns with the dialog still open.
                    switch (activity.selectedUnit) {
                        default:
                            // Millimeters
                            if (width >= 9.0f && width <= 300.0f) {
                                if (height >= 9.0f && height <= 300.0f) {
                                    // Millimeters accept 9 to 300 on each side, both ends
                                    // included; AppUtils.mmToPixels converts and the result is
                                    // rounded to whole pixels.
                                    activity.paperWidth = Math.round(AppUtils.mmToPixels(width));
                                    activity.paperHeight = Math.round(AppUtils.mmToPixels(height));
                                    // The fit check runs only for a single image with a known
                                    // path; if the photo doesn't fit, a message is shown,
                                    // paperWidth and paperHeight keep the new values and the
                                    // dialog stays open.
                                    if (activity.singleImage && activity.imagePath != null && !SelectPaperSizeActivity.fitsPaper(activity.paperWidth, activity.paperHeight, activity.imagePath)) {
                                        activity.showMessage(activity.getResources().getString(R.string.photo_is_too_large_for_this_paper_please_use_larger_paper));
                                    } else {
                                        // goToNextStep gets the unit code and the size as typed,
                                        // not the pixel values, and the dialog is dismissed only
                                        // after it returns.
                                        activity.goToNextStep("mm", width, height);
                                        activity.customDialog.dismiss();
                                    }
                                } else {
                                    Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(NPFog.d(2137554603)), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            } else {
                                Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(NPFog.d(2137554599)), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            return;
                        case "Centimeters (cm)":
                            // Centimeters accept 0.6 to 30 on each side.
                            if (width >= 0.6d && width <= 30) {
                                if (height >= 0.6d && height <= 30) {
                                    // Centimeters become pixels at 300 per inch: 5 cm gives 5 /
                                    // 2.54 × 300 ≈ 590.55, rounded to 591.
                                    activity.paperWidth = Math.round((width / 2.54f) * 300);
                                    activity.paperHeight = Math.round((height / 2.54f) * 300);
                                    if (activity.singleImage && activity.imagePath != null && !SelectPaperSizeActivity.fitsPaper(activity.paperWidth, activity.paperHeight, activity.imagePath)) {
                                        activity.showMessage(activity.getResources().getString(R.string.photo_is_too_large_for_this_paper_please_use_larger_paper));
                                    } else {
                                        activity.goToNextStep("cm", width, height);
                                        activity.customDialog.dismiss();
                                    }
                                } else {
                                    Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(NPFog.d(2137554601)), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            } else {
                                Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(NPFog.d(2137554597)), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            return;
                        case "Pixels (px)":
                            // Pixels accept 120 to 5000 and are used as typed apart from rounding,
                            // so 600.4 becomes 600.
                            if (width >= 120.0f && width <= 5000.0f) {
                                if (height >= 120.0f && height <= 5000.0f) {
                                    activity.paperWidth = Math.round(width);
                                    activity.paperHeight = Math.round(height);
                                    if (activity.singleImage && activity.imagePath != null && !SelectPaperSizeActivity.fitsPaper(activity.paperWidth, activity.paperHeight, activity.imagePath)) {
                                        activity.showMessage(activity.getResources().getString(R.string.photo_is_too_large_for_this_paper_please_use_larger_paper));
                                    } else {
                                        activity.goToNextStep("px", width, height);
                                        activity.customDialog.dismiss();
                                    }
                                } else {
                                    Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(NPFog.d(2137554602)), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            } else {
                                Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(NPFog.d(2137554598)), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            return;
                        case "Inches (in)":
                            // Inches accept 0.25 to 12 on each side.
                            if (width >= 0.25d && width <= 12) {
                                if (height >= 0.25d && height <= 12) {
                                    // Inches become pixels at 300 per inch: 2 in gives 600, and
                                    // 0.25 in gives 75.
                                    activity.paperWidth = Math.round(width * 300);
                                    activity.paperHeight = Math.round(height * 300);
                                    if (activity.singleImage && activity.imagePath != null && !SelectPaperSizeActivity.fitsPaper(activity.paperWidth, activity.paperHeight, activity.imagePath)) {
                                        activity.showMessage(activity.getResources().getString(R.string.photo_is_too_large_for_this_paper_please_use_larger_paper));
                                    } else {
                                        activity.goToNextStep("in", width, height);
                                        activity.customDialog.dismiss();
                                    }
                                } else {
                                    Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(NPFog.d(2137554600)), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            } else {
                                Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(NPFog.d(2137554596)), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            return;
                    }
                } else {
                    // Shown when either input fails the positive-number check; apart from the
                    // unspecified value set before logging, nothing on the activity changes.
                    Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(NPFog.d(2137554442)), Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }
}
