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

/**
 * One click handler class for two cases, chosen by type: a passport-size row or a popup menu item.
 */
public final class PassportSizeClickListener implements View.OnClickListener {
    // 0: passport size item click, 1: menu item click
    public final int type;
    public final Object target;
    public final Object data;

    public PassportSizeClickListener(PassportSizeViewHolder viewHolder, PassportSizeItemHolder itemHolder) {
        this.type = 0;
        this.target = viewHolder;
        this.data = itemHolder;
    }

    /**
     * The menu item data is built once here, so every click passes the same object to the window
     * callback.
     */
    public PassportSizeClickListener(MenuPopupHelper menuPopupHelper) {
        this.type = 1;
        this.target = menuPopupHelper;
        Context context = menuPopupHelper.view.getContext();
        CharSequence title = menuPopupHelper.title;
        MenuItemData menuItemData = new MenuItemData();
        // Both modifier fields get the same value, so numeric and alphabetic shortcuts behave
        // alike.
        menuItemData.numericModifiers = 4096;
        menuItemData.alphabeticModifiers = 4096;
        menuItemData.iconTintList = null;
        menuItemData.iconTintMode = null;
        menuItemData.hasIconTint = false;
        menuItemData.hasIconTintMode = false;
        menuItemData.flags = 16;
        menuItemData.context = context;
        menuItemData.title = title;
        this.data = menuItemData;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                PassportSizeViewHolder viewHolder = (PassportSizeViewHolder) this.target;
                PassportSizeAdapter adapter = viewHolder.adapter;
                PassportSizeItemHolder passportSizeItemHolder = (PassportSizeItemHolder) this.data;
                // A visible lock icon means the size must be unlocked through the reward dialog first
                if (passportSizeItemHolder.lockIcon.getVisibility() == 0) {
                    CommonSizesOwner commonSizesOwner = adapter.listener;
                    // The adapter position is read at click time because the row may have moved
                    // since binding.
                    int adapterPosition = viewHolder.getAdapterPosition();
                    PassportSizesActivity passportSizesActivity = (PassportSizesActivity) commonSizesOwner.host;
                    PassportSizeItem passportSizeItem = (PassportSizeItem) passportSizesActivity.sizeAdapter.items.get(adapterPosition);
                    passportSizesActivity.title = passportSizeItem.countryName;
                    passportSizesActivity.ratioX = passportSizeItem.ratioX;
                    passportSizesActivity.ratioY = passportSizeItem.ratioY;
                    passportSizesActivity.countryName = passportSizeItem.countryName;
                    passportSizesActivity.imageName = passportSizeItem.imageName;
                    passportSizesActivity.unit = passportSizeItem.unit;
                    passportSizesActivity.sizeCircle = passportSizeItem.sizeCircle;
                    passportSizesActivity.label = passportSizeItem.label;
                    passportSizesActivity.details = passportSizeItem.details;
                    // Passing the query marks whether the pick came from a search, for example
                    // "search_us" versus "no_search".
                    Analytics.logSizeSelected(adapterPosition, "passport_visa_size_selected", "PassportSizesScreen", passportSizesActivity.countryName, "passport", passportSizesActivity.ratioX + "x" + passportSizesActivity.ratioY + passportSizesActivity.unit, passportSizesActivity.searchQuery.isEmpty() ^ true ? "search_".concat(passportSizesActivity.searchQuery) : "no_search");
                    Dialog dialog = passportSizesActivity.rewardDialog;
                    // No new dialog is built while one is already showing, which avoids stacking
                    // copies on repeated taps.
                    if (dialog == null || !dialog.isShowing()) {
                        passportSizesActivity.rewardBinding = (BottomSheetRewardBinding) BindingInflater.inflate(R.layout.bottom_sheet_reward_dialog, LayoutInflater.from(passportSizesActivity), null);
                        passportSizesActivity.rewardDialog = new OutsideTouchDialog(passportSizesActivity, passportSizesActivity, 8);
                        passportSizesActivity.rewardDialog.setContentView(passportSizesActivity.rewardBinding.root);
                        passportSizesActivity.rewardDialog.setCanceledOnTouchOutside(true);
                        passportSizesActivity.rewardDialog.getWindow().setBackgroundDrawableResource(R.color.dialog_transparent);
                        passportSizesActivity.rewardDialog.show();
                        // The session state is reset before the dialog layouts are set, so each
                        // showing starts from state 0.
                        passportSizesActivity.sessionState.state = 0;
                        passportSizesActivity.sessionState.resetLayoutsCompact(passportSizesActivity.rewardBinding.rewardButton, passportSizesActivity.rewardBinding.premiumButton, passportSizesActivity.rewardBinding.rewardText, passportSizesActivity.rewardBinding.titleText, passportSizesActivity.rewardBinding.priceText, passportSizesActivity.getString(NPFog.d(2137553583)));
                        passportSizesActivity.rewardDialog.setOnDismissListener(new DialogDismissListener(passportSizesActivity, 6));
                        Analytics.logEvent("reward_dialog_shown", "PassportSizesScreen", "dialog_shown");
                        passportSizesActivity.rewardBinding.rewardButton.setOnClickListener(new RewardDialogClickListener(passportSizesActivity, 0));
                        passportSizesActivity.rewardBinding.premiumButton.setOnClickListener(new ClickDispatcher(passportSizesActivity, adapterPosition, 4));
                        passportSizesActivity.rewardBinding.closeButton.setOnClickListener(new RewardDialogClickListener(passportSizesActivity, 1));
                        return;
                    }
                    return;
                }
                CommonSizesOwner sizesOwner = adapter.listener;
                int selectedPosition = viewHolder.getAdapterPosition();
                PassportSizesActivity sizesActivity = (PassportSizesActivity) sizesOwner.host;
                // getAdapterPosition can be -1 or beyond the list while the row is being removed
                // or rebound, so those cases only log.
                if (selectedPosition >= 0 && selectedPosition < sizesActivity.sizeAdapter.items.size()) {
                    sizesActivity.sizeSelected = true;
                    PassportSizeItem selectedItem = (PassportSizeItem) sizesActivity.sizeAdapter.items.get(selectedPosition);
                    sizesActivity.title = selectedItem.countryName;
                    sizesActivity.label = selectedItem.label;
                    sizesActivity.details = selectedItem.details;
                    sizesActivity.ratioX = selectedItem.ratioX;
                    sizesActivity.ratioY = selectedItem.ratioY;
                    sizesActivity.countryName = selectedItem.countryName;
                    sizesActivity.imageName = selectedItem.imageName;
                    sizesActivity.unit = selectedItem.unit;
                    CommonUtils.saveSizeType(sizesActivity, "Passport_Visa");
                    CommonUtils.saveTitle(sizesActivity, sizesActivity.title);
                    CommonUtils.saveRatioX(sizesActivity, String.valueOf(sizesActivity.ratioX));
                    CommonUtils.saveRatioY(sizesActivity, String.valueOf(sizesActivity.ratioY));
                    CommonUtils.saveUnit(sizesActivity, sizesActivity.unit);
                    CommonUtils.saveImageName(sizesActivity, sizesActivity.imageName);
                    Analytics.logSizeSelected(selectedPosition, "passport_visa_size_selected", "PassportSizesScreen", sizesActivity.countryName, "passport", sizesActivity.ratioX + "x" + sizesActivity.ratioY + sizesActivity.unit, sizesActivity.searchQuery.isEmpty() ^ true ? "search_".concat(sizesActivity.searchQuery) : "no_search");
                    // Stored fields are read from allSizes at the same position as the displayed
                    // list; this assumes both lists are in the same order.
                    sizesActivity.sizeKey = ((PassportSizeItem) sizesActivity.allSizes.get(selectedPosition)).sizeKey;
                    PrefsManager.getInstance().setSizeKey(((PassportSizeItem) sizesActivity.allSizes.get(selectedPosition)).sizeKey);
                    PrefsManager.getInstance().setCountryName(((PassportSizeItem) sizesActivity.allSizes.get(selectedPosition)).countryName);
                    PrefsManager.getInstance().setLabel(((PassportSizeItem) sizesActivity.allSizes.get(selectedPosition)).label);
                    PrefsManager.getInstance().setImageName(((PassportSizeItem) sizesActivity.allSizes.get(selectedPosition)).imageName);
                    PrefsManager.getInstance().setUnit(((PassportSizeItem) sizesActivity.allSizes.get(selectedPosition)).unit);
                    PrefsManager.getInstance().setRatioX(((PassportSizeItem) sizesActivity.allSizes.get(selectedPosition)).ratioX);
                    PrefsManager.getInstance().setRatioY(((PassportSizeItem) sizesActivity.allSizes.get(selectedPosition)).ratioY);
                    PrefsManager.getInstance().setDetails(((PassportSizeItem) sizesActivity.allSizes.get(selectedPosition)).details);
                    // If starting the next screen throws, the exception is only printed and the
                    // selection stays saved.
                    try {
                        Context applicationContext = sizesActivity.getApplicationContext();
                        Intent intent = new Intent(applicationContext, SelectPhotoActivity.class);
                        intent.putExtra("ratioX", sizesActivity.ratioX);
                        intent.putExtra("ratioY", sizesActivity.ratioY);
                        intent.putExtra("setUnit", sizesActivity.unit);
                        intent.putExtra("CountryName", sizesActivity.countryName);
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
            default:
                MenuPopupHelper menuPopupHelper = (MenuPopupHelper) this.target;
                Window.Callback callback = menuPopupHelper.windowCallback;
                // The menu item is forwarded only when a callback is set and the menu is ready;
                // otherwise the click is dropped.
                if (callback != null && menuPopupHelper.menuReady) {
                    callback.onMenuItemSelected(0, (MenuItemData) this.data);
                    return;
                }
                return;
        }
    }
}
