/*
 * Handles taps on a passport or visa size row. The shown constructor always sets type 0, so
 * onClick takes the item-click branch. That branch looks up the tapped row in the activity's
 * filtered list, copies its size fields onto PassportSizesActivity and logs the selection. A row
 * with a visible lock icon opens a reward dialog instead. An unlocked row is saved to two
 * preference stores and opens SelectPhotoActivity with the chosen size.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import app.jt.passportphotomaker.R;
import app.jt.passportphotomaker.activities.PassportSizesActivity;
import app.jt.passportphotomaker.activities.SelectPhotoActivity;

import np.NPFog;

public final class PassportSizeClickListener implements View.OnClickListener {
    // 0: passport size item click, 1: menu item click
    public final int type;
    /**
     * For type 0, holds the PassportSizeViewHolder whose position and adapter are read on each
     * click.
     */
    public final Object target;
    /**
     * For type 0, holds the PassportSizeItemHolder whose lock icon decides which path onClick
     * takes.
     */
    public final Object data;

    public PassportSizeClickListener(PassportSizeViewHolder viewHolder, PassportSizeItemHolder itemHolder) {
        this.type = 0;
        this.target = viewHolder;
        this.data = itemHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                PassportSizeViewHolder viewHolder = (PassportSizeViewHolder) this.target;
                PassportSizeAdapter adapter = viewHolder.adapter;
                PassportSizeItemHolder passportSizeItemHolder = (PassportSizeItemHolder) this.data;
                // A visible lock icon means the size must be unlocked through the reward dialog first
                if (passportSizeItemHolder.lockIcon.getVisibility() == View.VISIBLE) {
                    BillingReadyCallback commonSizesOwner = adapter.listener;
                    // The position is read at click time rather than stored, so it reflects where
                    // the row sits now.
                    int adapterPosition = viewHolder.getAdapterPosition();
                    // The activity is reached through the adapter's listener and cast. The cast
                    // throws ClassCastException if that listener's activity is anything other than
                    // PassportSizesActivity.
                    PassportSizesActivity passportSizesActivity = (PassportSizesActivity) commonSizesOwner.activity;
                    // A position below zero, or at or past the size of filteredItems, is logged
                    // and the click is dropped before any field changes.
                    if (adapterPosition < 0 || adapterPosition >= passportSizesActivity.adapter.filteredItems.size()) {
                        Log.e("PassVisaSizeAdapter", "Invalid index: " + adapterPosition);
                        return;
                    }
                    PassportSizeItem passportSizeItem = (PassportSizeItem) passportSizesActivity.adapter.filteredItems.get(adapterPosition);
                    // title and countryName both receive the item's countryName, and details
                    // receives its countryCode. Unlike the unlocked path, this path also copies
                    // sizeCircle.
                    passportSizesActivity.title = passportSizeItem.countryName;
                    passportSizesActivity.ratioX = passportSizeItem.ratioX;
                    passportSizesActivity.ratioY = passportSizeItem.ratioY;
                    passportSizesActivity.countryName = passportSizeItem.countryName;
                    passportSizesActivity.countryImageName = passportSizeItem.imageName;
                    passportSizesActivity.unit = passportSizeItem.unit;
                    passportSizesActivity.sizeCircle = passportSizeItem.sizeCircle;
                    passportSizesActivity.sizeLabel = passportSizeItem.label;
                    passportSizesActivity.details = passportSizeItem.countryCode;
                    // The last argument is "search_" plus the query when searchQuery is non-empty
                    // ("usa" gives "search_usa"), and "no_search" when it is empty. The size
                    // argument joins ratioX, "x", ratioY and unit with nothing between them.
                    Analytics.logSearchItemSelect(adapterPosition, "passport_visa_size_selected", "PassportSizesScreen", passportSizesActivity.countryName, "passport", passportSizesActivity.ratioX + "x" + passportSizesActivity.ratioY + passportSizesActivity.unit, passportSizesActivity.searchQuery.isEmpty() ^ true ? "search_".concat(passportSizesActivity.searchQuery) : "no_search");
                    Dialog dialog = passportSizesActivity.rewardDialog;
                    // A dialog is built only when none exists or the last one is no longer
                    // showing. While one is open, a repeat tap does nothing beyond the field
                    // updates and logging above.
                    if (dialog == null || !dialog.isShowing()) {
                        // The binding is inflated without a parent, and its root becomes the
                        // dialog content below.
                        passportSizesActivity.rewardBinding = (BottomSheetRewardBinding) DataBindingUtil.inflate(R.layout.bottom_sheet_reward_dialog, LayoutInflater.from(passportSizesActivity), null);
                        passportSizesActivity.rewardDialog = new OutsideTouchDialog(passportSizesActivity, passportSizesActivity, 8);
                        passportSizesActivity.rewardDialog.setContentView(passportSizesActivity.rewardBinding.getRoot());
                        passportSizesActivity.rewardDialog.setCanceledOnTouchOutside(true);
                        passportSizesActivity.rewardDialog.getWindow().setBackgroundDrawableResource(R.color.dialog_transparent);
                        passportSizesActivity.rewardDialog.show();
                        // attemptCount is zeroed for each newly shown dialog. resetLayoutsCompact
                        // then receives the dialog's premium and watch-ad buttons, progress view,
                        // ad icon, ad label and a string resource.
                        passportSizesActivity.sessionState.attemptCount = 0;
                        passportSizesActivity.sessionState.resetLayoutsCompact(passportSizesActivity.rewardBinding.premiumButton, passportSizesActivity.rewardBinding.watchAdButton, passportSizesActivity.rewardBinding.progressView, passportSizesActivity.rewardBinding.adIcon, passportSizesActivity.rewardBinding.adLabel, passportSizesActivity.getString(NPFog.d(2137553583)));
                        passportSizesActivity.rewardDialog.setOnDismissListener(new DialogDismissListener(passportSizesActivity, 6));
                        Analytics.logScreenInteraction("reward_dialog_shown", "PassportSizesScreen", "dialog_shown");
                        passportSizesActivity.rewardBinding.premiumButton.setOnClickListener(new RewardDialogClickListener(passportSizesActivity, 0));
                        // The watch-ad handler receives the adapter position captured at tap time,
                        // not the item itself.
                        passportSizesActivity.rewardBinding.watchAdButton.setOnClickListener(new ClickDispatcher(passportSizesActivity, adapterPosition, 4));
                        passportSizesActivity.rewardBinding.closeButton.setOnClickListener(new RewardDialogClickListener(passportSizesActivity, 1));
                        return;
                    }
                    return;
                }
                // Unlocked row: the same bounds check applies, then the item becomes the current
                // selection.
                BillingReadyCallback sizesOwner = adapter.listener;
                int selectedPosition = viewHolder.getAdapterPosition();
                PassportSizesActivity sizesActivity = (PassportSizesActivity) sizesOwner.activity;
                if (selectedPosition >= 0 && selectedPosition < sizesActivity.adapter.filteredItems.size()) {
                    // selected is set only once the index is known to be valid.
                    sizesActivity.selected = true;
                    PassportSizeItem selectedItem = (PassportSizeItem) sizesActivity.adapter.filteredItems.get(selectedPosition);
                    sizesActivity.title = selectedItem.countryName;
                    sizesActivity.sizeLabel = selectedItem.label;
                    sizesActivity.details = selectedItem.countryCode;
                    sizesActivity.ratioX = selectedItem.ratioX;
                    sizesActivity.ratioY = selectedItem.ratioY;
                    sizesActivity.countryName = selectedItem.countryName;
                    sizesActivity.countryImageName = selectedItem.imageName;
                    sizesActivity.unit = selectedItem.unit;
                    // The choice is stored twice. CommonUtils saves it under size type
                    // "Passport_Visa" with the ratios as strings. The PrefsManager singleton then
                    // saves the raw values plus the size key, label and country code.
                    CommonUtils.saveSizeType(sizesActivity, "Passport_Visa");
                    CommonUtils.saveTitle(sizesActivity, sizesActivity.title);
                    CommonUtils.saveRatioX(sizesActivity, String.valueOf(sizesActivity.ratioX));
                    CommonUtils.saveRatioY(sizesActivity, String.valueOf(sizesActivity.ratioY));
                    CommonUtils.saveUnit(sizesActivity, sizesActivity.unit);
                    CommonUtils.saveImageName(sizesActivity, sizesActivity.countryImageName);
                    Analytics.logSearchItemSelect(selectedPosition, "passport_visa_size_selected", "PassportSizesScreen", sizesActivity.countryName, "passport", sizesActivity.ratioX + "x" + sizesActivity.ratioY + sizesActivity.unit, sizesActivity.searchQuery.isEmpty() ^ true ? "search_".concat(sizesActivity.searchQuery) : "no_search");
                    // sizeType takes the item's sizeKey, the same value PrefsManager receives
                    // next.
                    sizesActivity.sizeType = selectedItem.sizeKey;
                    PrefsManager.getInstance().setSizeKey(selectedItem.sizeKey);
                    PrefsManager.getInstance().setCountryName(selectedItem.countryName);
                    PrefsManager.getInstance().setLabel(selectedItem.label);
                    PrefsManager.getInstance().setImageName(selectedItem.imageName);
                    PrefsManager.getInstance().setUnit(selectedItem.unit);
                    PrefsManager.getInstance().setRatioX(selectedItem.ratioX);
                    PrefsManager.getInstance().setRatioY(selectedItem.ratioY);
                    PrefsManager.getInstance().setDetails(selectedItem.countryCode);
                    // All storage happens before the launch. If building or starting the intent
                    // throws, the exception is printed and the click ends with the selection
                    // already saved.
                    try {
                        Context applicationContext = sizesActivity.getApplicationContext();
                        // The application context only builds the intent. startActivity is called
                        // on the activity itself, so no new-task flag is needed.
                        Intent intent = new Intent(applicationContext, SelectPhotoActivity.class);
                        intent.putExtra("ratioX", sizesActivity.ratioX);
                        intent.putExtra("ratioY", sizesActivity.ratioY);
                        intent.putExtra("setUnit", sizesActivity.unit);
                        intent.putExtra("CountryName", sizesActivity.countryName);
                        // sizeCircle comes straight from the item because this path never copies
                        // it onto the activity. isHeadChin and isCropGrid are fixed at true and
                        // false for every size.
                        intent.putExtra("sizeCircle", selectedItem.sizeCircle);
                        intent.putExtra("isHeadChin", true);
                        intent.putExtra("isCropGrid", false);
                        sizesActivity.startActivity(intent);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    Log.e("PassVisaSizeAdapter", "Invalid index: " + selectedPosition);
                    return;
                }
            // Any type other than 0 makes the click do nothing.
            default:
                return;
        }
    }
}
