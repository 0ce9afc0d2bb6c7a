package unnamed;

import android.view.View;

import app.jt.passportphotomaker.R;
import app.jt.passportphotomaker.activities.EditActivity;

/**
 * Click handler for the edit screen; index picks the action: 0 is JPEG, 1 is PNG, 2 to 5 are fixed
 * sizes, and any other value is HD.
 */
public final class EditOptionClickListener implements View.OnClickListener
{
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
        // Any index outside 0 to 5 falls to default, so an unexpected value selects HD instead of
        // doing nothing.
        switch (index)
        {
            case 0:
                int i = EditActivity.INIT_MARKER;
                Analytics.logEvent("jpeg_button", "jpeg", "EditScreen", "button_click", "edit_save_dialog");
                // JPEG is the only format that uses quality, so the quality controls are enabled
                // only here.
                binding.qualityLayout.setAlpha(1.0f);
                binding.qualityLayout.setEnabled(true);
                binding.qualityControl.setEnabled(true);
                binding.jpegText.setTextColor(ColorResources.getColor(activity, R.color.icon_text_color));
                binding.pngText.setTextColor(ColorResources.getColor(activity, R.color.white));
                binding.jpegButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_sel_save_types));
                binding.pngButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_unsel_save_types));
                // saveFormat is set before onFormatSelected so that the callback sees the new
                // format.
                activity.saveFormat = "jpg";
                activity.onFormatSelected(binding);
                break;
            case 1:
                int j = EditActivity.INIT_MARKER;
                Analytics.logEvent("png_button", "png", "EditScreen", "button_click", "edit_save_dialog");
                // PNG does not use quality, so the controls are dimmed to 0.3 alpha and disabled.
                binding.qualityLayout.setAlpha(0.3f);
                binding.qualityLayout.setEnabled(false);
                binding.qualityControl.setEnabled(false);
                binding.jpegText.setTextColor(ColorResources.getColor(activity, R.color.white));
                binding.pngText.setTextColor(ColorResources.getColor(activity, R.color.icon_text_color));
                binding.jpegButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_unsel_save_types));
                binding.pngButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_sel_save_types));
                activity.saveFormat = "png";
                activity.onFormatSelected(binding);
                break;
            case 2:
                int k = EditActivity.INIT_MARKER;
                // The second argument is the size's position (300 is 0 through HD is 4), not the
                // pixel value.
                EditActivity.logSizeSelection("300", 0);
                // Selection marks are reset first, so only the option set below stays highlighted.
                activity.resetSizeSelection(binding);
                binding.size300Check.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_select));
                MathUtils.applyTextColor(activity, R.color.title_color, binding.size300Text);
                activity.selectedSize = 300;
                // The resize always starts from sourceImage, so choosing 300 and then 600 scales
                // the source and not the 300 result.
                activity.resizedImage = EditActivity.resize(activity.sourceImage, 300);
                activity.updatePreview(activity.resizedImage, binding);
                break;
            case 3:
                int l = EditActivity.INIT_MARKER;
                EditActivity.logSizeSelection("350", 1);
                activity.resetSizeSelection(binding);
                binding.size350Check.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_select));
                MathUtils.applyTextColor(activity, R.color.title_color, binding.size350Text);
                activity.selectedSize = 350;
                activity.resizedImage = EditActivity.resize(activity.sourceImage, 350);
                activity.updatePreview(activity.resizedImage, binding);
                break;
            case 4:
                int i1 = EditActivity.INIT_MARKER;
                EditActivity.logSizeSelection("450", 2);
                activity.resetSizeSelection(binding);
                binding.size450Check.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_select));
                MathUtils.applyTextColor(activity, R.color.title_color, binding.size450Text);
                activity.selectedSize = 450;
                activity.resizedImage = EditActivity.resize(activity.sourceImage, 450);
                activity.updatePreview(activity.resizedImage, binding);
                break;
            case 5:
                int j1 = EditActivity.INIT_MARKER;
                EditActivity.logSizeSelection("600", 3);
                activity.resetSizeSelection(binding);
                binding.size600Check.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_select));
                MathUtils.applyTextColor(activity, R.color.title_color, binding.size600Text);
                activity.selectedSize = 600;
                activity.resizedImage = EditActivity.resize(activity.sourceImage, 600);
                activity.updatePreview(activity.resizedImage, binding);
                break;
            default:
                int k1 = EditActivity.INIT_MARKER;
                EditActivity.logSizeSelection("HD", 4);
                activity.resetSizeSelection(binding);
                binding.sizeHdCheck.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_select));
                MathUtils.applyTextColor(activity, R.color.title_color, binding.sizeHdText);
                // The HD option is stored and resized as 1200.
                activity.selectedSize = 1200;
                activity.resizedImage = EditActivity.resize(activity.sourceImage, 1200);
                activity.updatePreview(activity.resizedImage, binding);
                break;
        }
    }
}
