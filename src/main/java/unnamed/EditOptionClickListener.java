/*
 * One click handler serves every option of the edit screen's save dialog, and the index given at
 * construction picks what it changes. Indices 0 and 1 choose JPEG or PNG: they swap the selected
 * and unselected colors and backgrounds of the two format rows, enable or dim the quality
 * controls, store the format in activity.saveFormat and refresh the size label. Indices 2 to 5,
 * and any other value, choose a resolution: they clear the row markers, mark the chosen row, store
 * the dpi in activity.saveDpi, and rebuild activity.previewBitmap from activity.outputBitmap
 * before passing it to processImage.
 */
package unnamed;

import android.view.View;

import androidx.core.content.ContextCompat;

import app.jt.passportphotomaker.R;
import app.jt.passportphotomaker.activities.EditActivity;

public final class EditOptionClickListener implements View.OnClickListener
{
    /**
     * Branch selector for onClick; values outside 0 to 5, negatives included, fall to the default
     * 1200 dpi branch.
     */
    public final int index;
    public final EditActivity activity;
    public final EditScreenBinding binding;

    public EditOptionClickListener(EditActivity activity, EditScreenBinding binding, int index)
    {

        this.index = index;
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onClick(View v)
    {
        EditScreenBinding binding = this.binding;
        EditActivity activity = this.activity;
        switch (index)
        {
            case 0:
                int i = EditActivity.resetState;
                Analytics.logEventFull("jpeg_button", "jpeg", "EditScreen", "button_click", "edit_save_dialog");
                binding.qualityLayout.setAlpha(1.0f);
                binding.qualityLayout.setEnabled(true);
                binding.qualitySeekBar.setEnabled(true);
                // The selected format's text takes icon_text_color and the other takes white; case
                // 1 mirrors this.
                binding.jpgText.setTextColor(ContextCompat.getColor(activity, R.color.icon_text_color));
                binding.pngText.setTextColor(ContextCompat.getColor(activity, R.color.white));
                binding.jpgOption.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_sel_save_types));
                binding.pngOption.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_unsel_save_types));
                // Stores the choice on the activity before the size label is refreshed.
                activity.saveFormat = "jpg";
                activity.updateFileSizeLabel(binding);
                break;
            case 1:
                int j = EditActivity.resetState;
                Analytics.logEventFull("png_button", "png", "EditScreen", "button_click", "edit_save_dialog");
                // PNG dims the quality row to 0.3 alpha and disables it and its seek bar, the
                // reverse of case 0.
                binding.qualityLayout.setAlpha(0.3f);
                binding.qualityLayout.setEnabled(false);
                binding.qualitySeekBar.setEnabled(false);
                binding.jpgText.setTextColor(ContextCompat.getColor(activity, R.color.white));
                binding.pngText.setTextColor(ContextCompat.getColor(activity, R.color.icon_text_color));
                binding.jpgOption.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_unsel_save_types));
                binding.pngOption.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_sel_save_types));
                activity.saveFormat = "png";
                activity.updateFileSizeLabel(binding);
                break;
            case 2:
                int k = EditActivity.resetState;
                // Logs the label shown for the row with its position, 0 for 300 up to 4 for HD.
                EditActivity.logResolutionSelected("300", 0);
                // Runs before this row is marked, so the icon and title color set next are the
                // last ones applied to it.
                activity.applySaveDialogIcons(binding);
                binding.firstResolutionIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_select));
                MathUtils.setTextColorRes(activity, R.color.title_color, binding.firstResolutionLabel);
                activity.saveDpi = 300;
                // Always scales from outputBitmap rather than the current preview, so switching
                // rows repeatedly, say 600 then 300, starts each time from the same source.
                activity.previewBitmap = EditActivity.scaleBitmapToDpi(activity.outputBitmap, 300);
                activity.processImage(activity.previewBitmap, binding);
                break;
            case 3:
                int l = EditActivity.resetState;
                EditActivity.logResolutionSelected("350", 1);
                activity.applySaveDialogIcons(binding);
                binding.secondResolutionIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_select));
                MathUtils.setTextColorRes(activity, R.color.title_color, binding.secondResolutionLabel);
                activity.saveDpi = 350;
                activity.previewBitmap = EditActivity.scaleBitmapToDpi(activity.outputBitmap, 350);
                activity.processImage(activity.previewBitmap, binding);
                break;
            case 4:
                int i1 = EditActivity.resetState;
                EditActivity.logResolutionSelected("450", 2);
                activity.applySaveDialogIcons(binding);
                binding.thirdResolutionIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_select));
                MathUtils.setTextColorRes(activity, R.color.title_color, binding.thirdResolutionLabel);
                activity.saveDpi = 450;
                activity.previewBitmap = EditActivity.scaleBitmapToDpi(activity.outputBitmap, 450);
                activity.processImage(activity.previewBitmap, binding);
                break;
            case 5:
                int j1 = EditActivity.resetState;
                EditActivity.logResolutionSelected("600", 3);
                activity.applySaveDialogIcons(binding);
                binding.fourthResolutionIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_select));
                MathUtils.setTextColorRes(activity, R.color.title_color, binding.fourthResolutionLabel);
                activity.saveDpi = 600;
                activity.previewBitmap = EditActivity.scaleBitmapToDpi(activity.outputBitmap, 600);
                activity.processImage(activity.previewBitmap, binding);
                break;
            // Index 6, or any value not matched above, selects the option logged as HD, which sets
            // 1200 dpi.
            default:
                int k1 = EditActivity.resetState;
                EditActivity.logResolutionSelected("HD", 4);
                activity.applySaveDialogIcons(binding);
                binding.fifthResolutionIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_select));
                MathUtils.setTextColorRes(activity, R.color.title_color, binding.fifthResolutionLabel);
                activity.saveDpi = 1200;
                activity.previewBitmap = EditActivity.scaleBitmapToDpi(activity.outputBitmap, 1200);
                activity.processImage(activity.previewBitmap, binding);
                break;
        }
    }
}
