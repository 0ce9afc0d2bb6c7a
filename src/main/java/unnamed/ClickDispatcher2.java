package unnamed;

import android.content.Intent;
import android.os.Message;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.jt.passportphotomaker.activities.AnnotationActivity;
import app.jt.passportphotomaker.activities.CommonSizesActivity;
import app.jt.passportphotomaker.activities.SelectPhotoActivity;
import app.jt.passportphotomaker.activities.ShareActivity;
import app.jt.passportphotomaker.activities.SocialMediaSizesActivity;

public final class ClickDispatcher2 implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ClickDispatcher2(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object object = target;
        int type = this.type;
        if (type == 0) {
            BaseBottomSheetDialog baseBottomSheetDialog;
            baseBottomSheetDialog = (BaseBottomSheetDialog)object;
            if (baseBottomSheetDialog.cancelable && baseBottomSheetDialog.isShowing() && baseBottomSheetDialog.shouldWindowCloseOnTouchOutside()) {
                baseBottomSheetDialog.cancel();
                return;
            }
        } else {
            if (type == 1) {
                ((ActionHolder)object).perform();
                return;
            }
            if (type == 2) {
                DialogHolder dialogHolder = (DialogHolder)object;
                Message message = null;
                Message source;
                if (view == dialogHolder.positiveButton && (source = dialogHolder.positiveMessage) != null) {
                    message = Message.obtain(source);
                } else if (view == dialogHolder.negativeButton && (source = dialogHolder.negativeMessage) != null) {
                    message = Message.obtain(source);
                } else if (view == dialogHolder.neutralButton && (source = dialogHolder.neutralMessage) != null) {
                    message = Message.obtain(source);
                }
                if (message != null) {
                    message.sendToTarget();
                }
                dialogHolder.handler.obtainMessage(1, dialogHolder.which).sendToTarget();
                return;
            }
            if (type == 3) {
                SizeViewHolder sizeViewHolder = (SizeViewHolder)object;
                sizeViewHolder.adapter.selectedPosition = sizeViewHolder.getAdapterPosition();
                ((SelectionListener)sizeViewHolder.adapter.listener).onItemSelected(sizeViewHolder.getAdapterPosition());
                sizeViewHolder.adapter.notifyDataSetChanged();
                return;
            } else if (type == 4) {
                CommonSizeViewHolder commonSizeViewHolder = (CommonSizeViewHolder)object;
                BillingReadyCallback billingReadyCallback = (BillingReadyCallback)commonSizeViewHolder.adapter.callback;
                int i = commonSizeViewHolder.getAdapterPosition();
                CommonSizesActivity commonSizesActivity = (CommonSizesActivity)billingReadyCallback.activity;
                commonSizesActivity.isSelect = true;
                commonSizesActivity.sizeTitle = ((SizeItem)commonSizesActivity.sizeList.get(i)).title;
                commonSizesActivity.description1 = ((SizeItem)commonSizesActivity.sizeList.get(i)).filePath;
                commonSizesActivity.description2 = ((SizeItem)commonSizesActivity.sizeList.get(i)).thumbnailPath;
                commonSizesActivity.ratioX = ((SizeItem)commonSizesActivity.sizeList.get(i)).width;
                commonSizesActivity.ratioY = ((SizeItem)commonSizesActivity.sizeList.get(i)).height;
                commonSizesActivity.unit = ((SizeItem)commonSizesActivity.sizeList.get(i)).label;
                commonSizesActivity.countryName = ((SizeItem)commonSizesActivity.sizeList.get(i)).filePath;
                SizePrefs.saveSizeType(commonSizesActivity, "Most_Common");
                SizePrefs.saveTitle(commonSizesActivity, commonSizesActivity.sizeTitle);
                SizePrefs.saveDescription1(commonSizesActivity, commonSizesActivity.description1);
                SizePrefs.saveDescription2(commonSizesActivity, commonSizesActivity.description2);
                SizePrefs.saveRatioX(commonSizesActivity, String.valueOf(commonSizesActivity.ratioX));
                SizePrefs.saveRatioY(commonSizesActivity, String.valueOf(commonSizesActivity.ratioY));
                SizePrefs.saveUnit(commonSizesActivity, commonSizesActivity.unit);
                String countryName = commonSizesActivity.countryName;
                Analytics.logSizeSelected("most_common_size_selected", i, "CommonSizesScreen", countryName, "passport", commonSizesActivity.ratioX + "" + commonSizesActivity.ratioY + commonSizesActivity.unit);
                try {
                    PrefsManager.getInstance().setSizeType("common");
                    PrefsManager.getInstance().setTitle(((SizeItem)commonSizesActivity.sizeList.get(i)).title);
                    PrefsManager.getInstance().setDescription(((SizeItem)commonSizesActivity.sizeList.get(i)).title);
                    PrefsManager.getInstance().setFilePath("");
                    PrefsManager.getInstance().setLabel(((SizeItem)commonSizesActivity.sizeList.get(i)).label);
                    PrefsManager.getInstance().setWidth(((SizeItem)commonSizesActivity.sizeList.get(i)).width);
                    PrefsManager.getInstance().setHeight(((SizeItem)commonSizesActivity.sizeList.get(i)).height);
                    PrefsManager.getInstance().setThumbnailPath("");
                    Intent intent = new Intent(commonSizesActivity.getApplicationContext(), SelectPhotoActivity.class);
                    intent.putExtra("ratioX", commonSizesActivity.ratioX);
                    intent.putExtra("ratioY", commonSizesActivity.ratioY);
                    intent.putExtra("setUnit", commonSizesActivity.unit);
                    intent.putExtra("CountryName", commonSizesActivity.countryName);
                    intent.putExtra("isHeadChin", false);
                    intent.putExtra("isCropGrid", true);
                    commonSizesActivity.startActivity(intent);
                    return;
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                    return;
                }
            } else if (type == 5) {
                RotationController rotationController = (RotationController)object;
                int orientation = rotationController.orientation;
                if (orientation == 2) {
                    rotationController.setRotation(1);
                    return;
                } else if (orientation == 1) {
                    rotationController.setRotation(2);
                    return;
                }
            } else if (type == 6) {
                object = (PlanViewHolder2)object;
                ItemAdapter itemAdapter = ((PlanViewHolder2)object).adapter;
                itemAdapter.pressedPosition = ((PlanViewHolder2)object).getAdapterPosition();
                if (((PlanViewHolder2)object).binding.detailsLayout.getVisibility() == 0) {
                    ItemPresenter itemPresenter = (ItemPresenter)itemAdapter.presenter;
                    String tag = (String)view.getTag();
                    itemPresenter.onItemCollapsed(((PlanViewHolder2)object).getAdapterPosition());
                } else {
                    ItemPresenter itemPresenter = (ItemPresenter)itemAdapter.presenter;
                    String tag = (String)view.getTag();
                    itemPresenter.onItemExpanded(((PlanViewHolder2)object).getAdapterPosition());
                }
                itemAdapter.notifyDataSetChanged();
                return;
            } else if (type == 7) {
                Analytics.logButtonClick("annotation_button", "annotation", "ShareScreen", "button_click");
                ShareActivity shareActivity = (ShareActivity)object;
                Intent intent = new Intent(shareActivity.getApplicationContext(), AnnotationActivity.class);
                intent.putExtra("imagePath", shareActivity.imagePath);
                intent.putExtra("resize", true);
                intent.putExtra("ratioX", shareActivity.ratioX);
                intent.putExtra("ratioY", shareActivity.ratioY);
                intent.putExtra("setUnit", shareActivity.unit);
                shareActivity.startActivity(intent);
                return;
            } else if (type == 8) {
                object = (SocialSizeViewHolder)object;
                SocialSizeOwner socialSizeOwner = (SocialSizeOwner)((SocialSizeViewHolder)object).adapter.owner;
                type = ((SocialSizeViewHolder)object).getAdapterPosition();
                SocialMediaSizesActivity socialMediaSizesActivity = (SocialMediaSizesActivity)socialSizeOwner.activity;
                socialMediaSizesActivity.isSelected = true;
                socialMediaSizesActivity.title = ((SocialSize)socialMediaSizesActivity.sizeList.get(type)).title;
                socialMediaSizesActivity.description = ((SocialSize)socialMediaSizesActivity.sizeList.get(type)).description;
                socialMediaSizesActivity.ratioScale = ((SocialSize)socialMediaSizesActivity.sizeList.get(type)).ratioScale;
                float f = ((SocialSize)socialMediaSizesActivity.sizeList.get(type)).ratioY;
                socialMediaSizesActivity.ratioX = socialMediaSizesActivity.ratioScale;
                socialMediaSizesActivity.ratioY = f;
                socialMediaSizesActivity.unit = "";
                socialMediaSizesActivity.countryName = ((SocialSize)socialMediaSizesActivity.sizeList.get(type)).title;
                SizePrefs.saveSizeType(socialMediaSizesActivity, "Social_Network");
                SizePrefs.saveTitle(socialMediaSizesActivity, socialMediaSizesActivity.title);
                SizePrefs.saveDescription1(socialMediaSizesActivity, socialMediaSizesActivity.description);
                SizePrefs.saveRatioX(socialMediaSizesActivity, String.valueOf(socialMediaSizesActivity.ratioX));
                SizePrefs.saveRatioY(socialMediaSizesActivity, String.valueOf(socialMediaSizesActivity.ratioY));
                SizePrefs.saveUnit(socialMediaSizesActivity, socialMediaSizesActivity.unit);
                String countryName = socialMediaSizesActivity.countryName;
                Analytics.logSizeSelected("social_media_size_selected", type, "SocialMediaSizesScreen", countryName, "social_media_size", socialMediaSizesActivity.ratioX + "" + socialMediaSizesActivity.ratioY + socialMediaSizesActivity.unit);
                PrefsManager.getInstance().setSizeType("social");
                PrefsManager.getInstance().setTitle(((SocialSize)socialMediaSizesActivity.sizeList.get(type)).title);
                PrefsManager.getInstance().setDescription(((SocialSize)socialMediaSizesActivity.sizeList.get(type)).description);
                PrefsManager.getInstance().setFilePath(((SocialSize)socialMediaSizesActivity.sizeList.get(type)).imagePath);
                PrefsManager.getInstance().setLabel("");
                PrefsManager.getInstance().setWidth(((SocialSize)socialMediaSizesActivity.sizeList.get(type)).ratioScale);
                PrefsManager.getInstance().setHeight(((SocialSize)socialMediaSizesActivity.sizeList.get(type)).ratioY);
                PrefsManager.getInstance().setThumbnailPath("");
                try {
                    Intent intent = new Intent(socialMediaSizesActivity.getApplicationContext(), SelectPhotoActivity.class);
                    intent.putExtra("ratioX", socialMediaSizesActivity.ratioX);
                    intent.putExtra("ratioY", socialMediaSizesActivity.ratioY);
                    intent.putExtra("setUnit", socialMediaSizesActivity.unit);
                    intent.putExtra("CountryName", socialMediaSizesActivity.countryName);
                    intent.putExtra("isHeadChin", false);
                    intent.putExtra("isCropGrid", true);
                    socialMediaSizesActivity.startActivity(intent);
                    return;
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                    return;
                }

            } else if (type == 9) {
                ExpandedViewPresenter presenter = ((Toolbar)object).N;
                ExpandableItem item = presenter == null ? null : presenter.actionView;
                if (item != null) {
                    item.collapseActionView();
                }
                return;
            } else {
                ClosableScreen closableScreen = (ClosableScreen)object;
                closableScreen.resultCode = 2;
                closableScreen.activity.finish();
                return;
            }
        }
    }
}
