package unnamed;

import android.view.View;

import app.jt.passportphotomaker.R;

import np.NPFog;

/**
 * Handles the save dialog controls; option 0 and 1 pick the format, 2 to 5 and default pick a
 * size.
 */
public final class OutputFormatClickListener implements View.OnClickListener {

    public final int option;
    public final SaveOptionsPresenter presenter;
    public final EditScreenBinding dialog;

    public OutputFormatClickListener(
            final SaveOptionsPresenter presenter, final EditScreenBinding dialog,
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
                Analytics.logEvent("jpeg_button", "jpeg", "EditScreen", "button_click", "edit_save_dialog");
                // The quality controls apply only to jpg, so they are shown fully and enabled
                // here.
                dialog.qualityLayout.setAlpha(1f);
                dialog.qualityLayout.setEnabled(true);
                dialog.qualityControl.setEnabled(true);
                dialog.jpgText.setTextColor(ColorResources.getColor(presenter.activity, R.color.icon_text_color));
                dialog.pngText.setTextColor(ColorResources.getColor(presenter.activity, R.color.white));
                // The two buttons swap background drawables so the chosen one looks selected.
                dialog.jpgButton.setBackgroundDrawable(this.presenter.activity.getResources().getDrawable(NPFog.d(2138275556)));
                dialog.pngButton.setBackgroundDrawable(this.presenter.activity.getResources().getDrawable(NPFog.d(2138275531)));
                // Format is set before the refresh so the refresh sees the new choice.
                presenter.format = "jpg";
                presenter.refreshSaveOptions(dialog);
                break;

            case 1:
                Analytics.logEvent("png_button", "png", "EditScreen", "button_click", "edit_save_dialog");
                // Quality is dimmed to 0.3 alpha and disabled because png takes no quality
                // setting.
                dialog.qualityLayout.setAlpha(0.3f);
                dialog.qualityLayout.setEnabled(false);
                dialog.qualityControl.setEnabled(false);
                dialog.jpgText.setTextColor(ColorResources.getColor(presenter.activity, R.color.white));
                dialog.pngText.setTextColor(ColorResources.getColor(presenter.activity, R.color.icon_text_color));
                dialog.jpgButton.setBackgroundDrawable(presenter.activity.getResources().getDrawable(NPFog.d(2138275531)));
                dialog.pngButton.setBackgroundDrawable(presenter.activity.getResources().getDrawable(NPFog.d(2138275556)));
                presenter.format = "png";
                presenter.refreshSaveOptions(dialog);
                break;

            case 2:
                // Arguments are the label, the option index 0 to 4, the size value and that
                // option's views.
                presenter.selectSize(dialog, "300", 0, 300, dialog.sizeOption300, dialog.sizeLabel300);
                break;

            case 3:
                presenter.selectSize(dialog, "350", 1, 350, dialog.sizeOption350, dialog.sizeLabel350);
                break;

            case 4:
                presenter.selectSize(dialog, "450", 2, 450, dialog.sizeOption450, dialog.sizeLabel450);
                break;

            case 5:
                presenter.selectSize(dialog, "600", 3, 600, dialog.sizeOption600, dialog.sizeLabel600);
                break;

            default:
                // Any option above 5 selects HD, which uses 1200.
                presenter.selectSize(dialog, "HD", 4, 1_200, dialog.sizeOptionHd, dialog.sizeLabelHd);
        }
    }
}
