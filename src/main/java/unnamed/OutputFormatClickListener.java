/*
 * Handles clicks in the save dialog of the edit screen, with the option given at construction
 * choosing the effect. Options 0 and 1 switch the output format to JPEG or PNG, restyle both
 * format buttons and ask the controller to recompress its bitmap. Options 2 to 5 and every other
 * value pick one of five resolution presets through the controller.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import android.view.View;

import app.jt.passportphotomaker.R;

import np.NPFog;

public final class OutputFormatClickListener implements View.OnClickListener {

    /**
     * 0 is JPEG, 1 is PNG, and 2 to 5 are the first four resolution presets; any other value falls
     * through to the HD preset.
     */
    public final int option;
    public final SaveDialogController presenter;
    public final EditScreenBinding dialog;

    public OutputFormatClickListener(
            final SaveDialogController presenter, final EditScreenBinding dialog,
            final int option
    ) {
        this.option = option;
        this.presenter = presenter;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.option) {
            case 0:
                Analytics.logEventFull("jpeg_button", "jpeg", "EditScreen", "button_click", "edit_save_dialog");
                // For JPEG the quality controls are fully opaque and enabled.
                dialog.qualityLayout.setAlpha(1f);
                dialog.qualityLayout.setEnabled(true);
                dialog.qualitySeekBar.setEnabled(true);
                dialog.jpgText.setTextColor(ContextCompat.getColor(presenter.activity, R.color.icon_text_color));
                dialog.pngText.setTextColor(ContextCompat.getColor(presenter.activity, R.color.white));
                // The two option backgrounds swap between the JPEG and PNG branches, so the
                // selected format always gets the same drawable and the other format gets the
                // other one.
                dialog.jpgOption.setBackgroundDrawable(this.presenter.activity.getResources().getDrawable(NPFog.d(2138275556)));
                dialog.pngOption.setBackgroundDrawable(this.presenter.activity.getResources().getDrawable(NPFog.d(2138275531)));
                presenter.format = "jpg";
                presenter.compressAsync(presenter.bitmap, dialog);
                break;

            case 1:
                Analytics.logEventFull("png_button", "png", "EditScreen", "button_click", "edit_save_dialog");
                // For PNG the quality controls are dimmed to 30 percent opacity and disabled, so
                // the slider cannot be moved while PNG is chosen.
                dialog.qualityLayout.setAlpha(0.3f);
                dialog.qualityLayout.setEnabled(false);
                dialog.qualitySeekBar.setEnabled(false);
                dialog.jpgText.setTextColor(ContextCompat.getColor(presenter.activity, R.color.white));
                dialog.pngText.setTextColor(ContextCompat.getColor(presenter.activity, R.color.icon_text_color));
                dialog.jpgOption.setBackgroundDrawable(presenter.activity.getResources().getDrawable(NPFog.d(2138275531)));
                dialog.pngOption.setBackgroundDrawable(presenter.activity.getResources().getDrawable(NPFog.d(2138275556)));
                presenter.format = "png";
                presenter.compressAsync(presenter.bitmap, dialog);
                break;

            case 2:
                // Each preset passes its label, its preset index and its numeric value, along with
                // the icon and label views to highlight; 300 is index 0.
                presenter.applyResolutionSelection(dialog, "300", 0, 300, dialog.firstResolutionIcon, dialog.firstResolutionLabel);
                break;

            case 3:
                presenter.applyResolutionSelection(dialog, "350", 1, 350, dialog.secondResolutionIcon, dialog.secondResolutionLabel);
                break;

            case 4:
                presenter.applyResolutionSelection(dialog, "450", 2, 450, dialog.thirdResolutionIcon, dialog.thirdResolutionLabel);
                break;

            case 5:
                presenter.applyResolutionSelection(dialog, "600", 3, 600, dialog.fourthResolutionIcon, dialog.fourthResolutionLabel);
                break;

            default:
                // Any option outside 0 to 5 selects the fifth preset, with label HD, index 4 and
                // value 1200.
                presenter.applyResolutionSelection(dialog, "HD", 4, 1_200, dialog.fifthResolutionIcon, dialog.fifthResolutionLabel);
        }
    }
}
