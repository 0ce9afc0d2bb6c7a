/*
 * Handles clicks on the annotation screen's buttons. The integer given at construction picks the
 * action: go back, clear the caption, save an annotated image, toggle a date stamp, toggle bold
 * text, or cycle the text alignment. Each branch reads and writes state held on the
 * AnnotationActivity, such as its binding views, isTextSet, boldText and textAlign, and most of
 * them then redraw the preview. In every branch that draws, whether the activity's annotationText
 * is null decides between the overlay and the footer style of annotation.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import app.jt.passportphotomaker.activities.AnnotationActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import np.NPFog;

public final class AnnotationClickListener implements View.OnClickListener {
    /**
     * Selects the branch of onClick: 0 goes back, 1 clears, 2 saves, 3 toggles the date, 4 toggles
     * bold, and any other value cycles the alignment.
     */
    public final int clickId;
    public final AnnotationActivity activity;

    public AnnotationClickListener(AnnotationActivity activity, int clickId) {
        this.clickId = clickId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Arrow cases do not fall through, so each branch runs alone without a break.
        switch (clickId) {
            case 0 -> {
                Analytics.logNavigation("back_pressed", "back", "AnnotationScreen", "button_click");

                // Set before onBackPressed is called, so the flag is already true while the back
                // handling runs.
                activity.suppressBackLog = true;
                activity.onBackPressed();
            }
            case 1 -> {
                Analytics.logNavigation("close_button", "close", "AnnotationScreen", "button_click");
                AnnotationActivity animationController = activity;
                String captionText = animationController.binding.annotationInput.getText().toString();
                // Without a loaded source bitmap nothing is cleared and only a toast is shown,
                // with the same message the save branch uses when it refuses.
                if (animationController.sourceBitmap != null && captionText != null) {

                    animationController.binding.annotationInput.setHint(animationController.getResources().getString(NPFog.d(2137554307)));
                    animationController.binding.annotationInput.setText("");
                    // Clears the preview in the style the activity draws in: overlay when
                    // annotationText is set, footer otherwise.
                    if (animationController.annotationText != null)
                        animationController.previewOverlayText("");
                    else
                        animationController.previewFooterText("");
                    // Resets the date button to its unselected tint and isTextSet to false, so the
                    // next date click starts by adding the date again.
                    animationController.binding.dateButton.setColorFilter(animationController.getResources().getColor(NPFog.d(2138931016)));
                    animationController.isTextSet = false;
                } else {
                    Toast.makeText(animationController, animationController.getResources().getString(NPFog.d(2137554591)), Toast.LENGTH_SHORT).show();
                }


            }
            case 2 -> {
                Analytics.logNavigation("save_button", "save", "AnnotationScreen", "button_click");
                String overlayText;
                Bitmap resultBitmap;
                AnnotationActivity animationController = activity;
                String captionText = animationController.binding.annotationInput.getText().toString();
                // The keyboard is hidden and focus cleared before the text check, so this happens
                // even when the save is refused for empty text.
                InputMethodManager inputMethodManager = (InputMethodManager) animationController.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                View focus = animationController.getCurrentFocus();
                if (focus != null) {
                    focus.clearFocus();
                }
                // Saving needs both a source bitmap and non-empty text; an empty caption only
                // produces the toast.
                if (animationController.sourceBitmap != null && captionText != null && !captionText.isEmpty()) {
                    if (animationController.annotationText != null) {
                        overlayText = captionText;
                        // The annotated bitmap is put in the preview before either save path runs,
                        // and that same bitmap is handed to the dialog.
                        resultBitmap = animationController.annotateImage(overlayText);
                        animationController.binding.previewImage.setImageBitmap(resultBitmap);
                        // With the flag off the activity's own dialog is used. Otherwise the
                        // controller is kept in backgroundTask so the activity holds a reference
                        // to it.
                        if (!AppConfig.saveImgQualityImprove)
                            animationController.showSaveDialog(overlayText, resultBitmap);
                        else {
                            FileMetaData dialogParams = new FileMetaData(animationController, resultBitmap, captionText, 4);
                            animationController.backgroundTask = new SaveDialogController(animationController, resultBitmap, dialogParams);
                            animationController.backgroundTask.show();
                        }
                    } else {
                        overlayText = captionText;
                        // Same steps as the overlay path, but the bitmap comes from
                        // annotateWithFooter.
                        resultBitmap = animationController.annotateWithFooter(overlayText);
                        animationController.binding.previewImage.setImageBitmap(resultBitmap);
                        if (!AppConfig.saveImgQualityImprove)
                            animationController.showSaveDialog(overlayText, resultBitmap);
                        else {
                            FileMetaData dialogParams = new FileMetaData(animationController, resultBitmap, captionText, 4);
                            animationController.backgroundTask = new SaveDialogController(animationController, resultBitmap, dialogParams);
                            animationController.backgroundTask.show();
                        }
                    }
                } else {
                    Toast.makeText(animationController, animationController.getResources().getString(NPFog.d(2137554591)), Toast.LENGTH_SHORT).show();
                }

            }
            case 3 -> {
                String date;
                AnnotationActivity animationController = activity;
                String dateFormat = "dd/MM/yyyy";
                // Formatted as day/month/year with the default locale on each click, so adding and
                // removing match only the current day's string.
                date = (new SimpleDateFormat(dateFormat, Locale.getDefault())).format(new Date());
                // isTextSet is flipped first, so the branch below acts on the new state: true adds
                // the date, false removes it.
                animationController.isTextSet = !animationController.isTextSet;
                animationController.binding.textContainer.setVisibility(View.VISIBLE);
                if (((animationController.isTextSet))) {

                    Analytics.logButtonMethod("date_button", "date", "AnnotationScreen", "selected");

                    animationController.binding.dateButton.setColorFilter(animationController.getResources().getColor((NPFog.d(2138929790))));
                    String cleanedText = animationController.binding.annotationInput.getText().toString();
                    // The contains check keeps the date from being added twice. For text "Hello"
                    // and formatted date D the field becomes "Hello D", and empty text becomes
                    // just D.
                    if (!cleanedText.contains(date)) {
                        if (cleanedText.isEmpty()) {
                            animationController.binding.annotationInput.setText(date);
                        } else {
                            animationController.binding.annotationInput.setText(cleanedText + " " + date);
                        }
                    }
                } else {

                    Analytics.logButtonMethod("date_button", "date", "AnnotationScreen", "unselected");

                    animationController.binding.dateButton.setColorFilter(animationController.getResources().getColor((NPFog.d(2138931016))));
                    String cleanedText = animationController.binding.annotationInput.getText().toString();
                    // Removes the spaced form first, then any bare copy, then trims: "Hello D"
                    // gives "Hello", and D alone gives an empty string.
                    cleanedText = cleanedText.replace(" " + date, "").replace(date, "").trim();
                    animationController.binding.annotationInput.setText(cleanedText);
                }
                // Read after the edit so the preview shows the added or removed date.
                String overLayText = animationController.binding.annotationInput.getText().toString();
                if (animationController.annotationText != null)
                    animationController.previewOverlayText(overLayText);
                else
                    animationController.previewFooterText(overLayText);

            }
            case 4 -> {
                AnnotationActivity animationController = activity;
                // Bold is toggled first; the button tint then follows the new state, and the
                // preview is redrawn with the unchanged text.
                animationController.boldText = !animationController.boldText;
                String overLayText = animationController.binding.annotationInput.getText().toString();
                if (animationController.boldText) {
                    Analytics.logButtonMethod("bold_font_button", "bold_font", "AnnotationScreen", "selected");
                    animationController.binding.boldButton.setColorFilter(animationController.getResources().getColor((NPFog.d(2138929790))));
                } else {
                    Analytics.logButtonMethod("bold_font_button", "bold_font", "AnnotationScreen", "unselected");
                    animationController.binding.boldButton.setColorFilter(animationController.getResources().getColor((NPFog.d(2138931016))));
                }
                if (animationController.annotationText != null)
                    animationController.previewOverlayText(overLayText);
                else
                    animationController.previewFooterText(overLayText);
            }
            default -> {
                AnnotationActivity animationController = activity;
                // The align button gets the same tint the date and bold buttons use when selected,
                // whatever the alignment.
                animationController.binding.alignButton.setColorFilter(animationController.getResources().getColor((NPFog.d(2138929790))));
                // Cycles CENTER to LEFT to RIGHT and back to CENTER, changing the icon at each
                // step; the analytics label names the new alignment.
                switch (animationController.textAlign) {
                    case CENTER -> {
                        Analytics.logButtonMethod("align_font_button", "align_font", "AnnotationScreen", "align_left");
                        animationController.binding.alignButton.setImageDrawable(animationController.getResources().getDrawable(NPFog.d(2138275679)));
                        animationController.textAlign = Paint.Align.LEFT;
                    }
                    case LEFT -> {
                        Analytics.logButtonMethod("align_font_button", "align_font", "AnnotationScreen", "align_right");

                        animationController.binding.alignButton.setImageDrawable(animationController.getResources().getDrawable(NPFog.d(2138275672)));
                        animationController.textAlign = Paint.Align.RIGHT;
                    }
                    case RIGHT -> {
                        Analytics.logButtonMethod("align_font_button", "align_font", "AnnotationScreen", "align_center");
                        animationController.binding.alignButton.setImageDrawable(animationController.getResources().getDrawable(NPFog.d(2138275678)));
                        animationController.textAlign = Paint.Align.CENTER;


                    }
                }

                String overLayText = animationController.binding.annotationInput.getText().toString();
                if (animationController.annotationText != null)
                    animationController.previewOverlayText(overLayText);
                else
                    animationController.previewFooterText(overLayText);

            }
        }
    }
}
