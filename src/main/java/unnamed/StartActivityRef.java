/*
 * Callback contract through which the home screen's adapters and tasks open its dialogs and
 * refresh its recent, featured and toolbar views.
 */
package unnamed;

import app.jt.passportphotomaker.modalclass.PassportVisaModel;

import java.util.ArrayList;

/**
 * What the home screen's adapters and tasks call back into on StartActivity.
 */
public interface StartActivityRef {
    void showOptionsDialog(String source);

    void showRewardDialog(int position, PassportVisaModel sizeModel, String source);

    void updateRecentSizes(ArrayList<PassportVisaModel> items);

    void updateFeaturedVisibility();

    void setToolbarBackground(boolean highlighted);
}
