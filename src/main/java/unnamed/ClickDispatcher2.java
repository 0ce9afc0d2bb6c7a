/*
 * Routes clicks from several screens through one listener, choosing behavior by the integer code
 * given at construction and casting the stored target to the class that code expects. Code 3 marks
 * a size row as selected. Codes 4 and 8 copy the tapped size from the owning activity's list into
 * activity fields, CommonUtils storage and PrefsManager, log it, then open SelectPhotoActivity.
 * Code 6 expands or collapses a plan row through its presenter, and code 7 opens
 * AnnotationActivity for the shared image. Codes 0, 1, 2, 5, 9 and all others do nothing here.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import app.jt.passportphotomaker.activities.AnnotationActivity;
import app.jt.passportphotomaker.activities.CommonSizesActivity;
import app.jt.passportphotomaker.activities.SelectPhotoActivity;
import app.jt.passportphotomaker.activities.ShareActivity;
import app.jt.passportphotomaker.activities.SocialMediaSizesActivity;

import com.yalantis.ucrop.modal.SocialNetworkModal;

public final class ClickDispatcher2 implements View.OnClickListener {
    public final int type;
    public final Object target;

    /**
     * The target must be of the class the chosen type casts to in onClick, for example a
     * SizeViewHolder for 3 or a ShareActivity for 7; a mismatch only surfaces as a
     * ClassCastException at click time.
     */
    public ClickDispatcher2(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object object = target;
        int type = this.type;
        if (type == 0) {
            // Material BottomSheetDialog's touch-outside cancel (package-private library internals).
        } else {
            if (type == 1) {
                // An appcompat action close click (library internals absent from the build).
                return;
            }
            if (type == 2) {
                // AlertController's button handler (package-private appcompat internals).
                return;
            }
            if (type == 3) {
                // The selected position is stored on the adapter before the listener is told and
                // the list is redrawn, so rows rebound by notifyDataSetChanged can already see the
                // new selection.
                SizeViewHolder sizeViewHolder = (SizeViewHolder)object;
                sizeViewHolder.adapter.selectedPosition = sizeViewHolder.getAdapterPosition();
                sizeViewHolder.adapter.listener.onItemSelected(sizeViewHolder.getAdapterPosition());
                sizeViewHolder.adapter.notifyDataSetChanged();
                return;
            } else if (type == 4) {
                CommonSizeViewHolder commonSizeViewHolder = (CommonSizeViewHolder)object;
                // The activity is reached in two casts: the adapter's extra must be a
                // BillingReadyCallback whose activity is a CommonSizesActivity.
                BillingReadyCallback billingReadyCallback = (BillingReadyCallback)commonSizeViewHolder.adapter.extra;
                int i = commonSizeViewHolder.getAdapterPosition();
                CommonSizesActivity commonSizesActivity = (CommonSizesActivity)billingReadyCallback.activity;
                // Each field is read from the same SavedPhoto entry at the tapped position;
                // countryName takes the filePath value, the same one description1 gets.
                commonSizesActivity.isSelect = true;
                commonSizesActivity.sizeTitle = ((SavedPhoto)commonSizesActivity.sizes.get(i)).title;
                commonSizesActivity.description1 = ((SavedPhoto)commonSizesActivity.sizes.get(i)).filePath;
                commonSizesActivity.description2 = ((SavedPhoto)commonSizesActivity.sizes.get(i)).thumbnailPath;
                commonSizesActivity.ratioX = ((SavedPhoto)commonSizesActivity.sizes.get(i)).width;
                commonSizesActivity.ratioY = ((SavedPhoto)commonSizesActivity.sizes.get(i)).height;
                commonSizesActivity.unit = ((SavedPhoto)commonSizesActivity.sizes.get(i)).label;
                commonSizesActivity.countryName = ((SavedPhoto)commonSizesActivity.sizes.get(i)).filePath;
                // These CommonUtils saves and the analytics call run outside the try below, so
                // they have already happened if a PrefsManager write or the launch throws.
                CommonUtils.saveSizeType(commonSizesActivity, "Most_Common");
                CommonUtils.saveTitle(commonSizesActivity, commonSizesActivity.sizeTitle);
                CommonUtils.saveDescription1(commonSizesActivity, commonSizesActivity.description1);
                CommonUtils.saveDescription2(commonSizesActivity, commonSizesActivity.description2);
                CommonUtils.saveRatioX(commonSizesActivity, String.valueOf(commonSizesActivity.ratioX));
                CommonUtils.saveRatioY(commonSizesActivity, String.valueOf(commonSizesActivity.ratioY));
                CommonUtils.saveUnit(commonSizesActivity, commonSizesActivity.unit);
                String countryName = commonSizesActivity.countryName;
                // The size label joins width, height and unit with no separator; the empty string
                // after ratioX turns the whole expression into concatenation, since without it the
                // two numbers would be added first.
                Analytics.logItemSizeSelect("most_common_size_selected", i, "CommonSizesScreen", countryName, "passport", commonSizesActivity.ratioX + "" + commonSizesActivity.ratioY + commonSizesActivity.unit);
                try {
                    // The try covers the PrefsManager writes and the activity launch; any
                    // exception is printed and the click simply ends without navigating.
                    PrefsManager.getInstance().setSizeType("common");
                    PrefsManager.getInstance().setCountryName(((SavedPhoto)commonSizesActivity.sizes.get(i)).title);
                    PrefsManager.getInstance().setSizeName(((SavedPhoto)commonSizesActivity.sizes.get(i)).title);
                    // A common size stores an empty image path and country code, whereas the
                    // social branch stores the network's image name.
                    PrefsManager.getInstance().setImagePath("");
                    PrefsManager.getInstance().setSizeTypes(((SavedPhoto)commonSizesActivity.sizes.get(i)).label);
                    PrefsManager.getInstance().setRatioX(((SavedPhoto)commonSizesActivity.sizes.get(i)).width);
                    PrefsManager.getInstance().setRatioY(((SavedPhoto)commonSizesActivity.sizes.get(i)).height);
                    PrefsManager.getInstance().setCountryCode("");
                    // Both size branches start SelectPhotoActivity with the same extra keys,
                    // head-chin guides off and crop grid on.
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
                // Material calendar's day/year selector toggle (library internals absent from the build).
                return;
            } else if (type == 6) {
                // The reassignment only checks the cast; the variable keeps its Object type, so
                // each use below casts again.
                object = (PlanViewHolder2)object;
                ItemAdapter itemAdapter = ((PlanViewHolder2)object).adapter;
                // The pressed position is recorded on the adapter before the presenter reacts.
                itemAdapter.pressedPosition = ((PlanViewHolder2)object).getAdapterPosition();
                // A visible details layout means the row is open, so the tap collapses it;
                // otherwise it expands. notifyDataSetChanged afterwards rebinds every row, not
                // just this one.
                if (((PlanViewHolder2)object).binding.detailsLayout.getVisibility() == View.VISIBLE) {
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
                // The click is logged before the target is cast, so it is recorded even if the
                // cast fails.
                Analytics.logButtonClick("annotation_button", "annotation", "ShareScreen", "button_click");
                ShareActivity shareActivity = (ShareActivity)object;
                Intent intent = new Intent(shareActivity.getApplicationContext(), AnnotationActivity.class);
                intent.putExtra("imagePath", shareActivity.imagePath);
                // The annotation screen gets the image path plus the ratio and unit held by the
                // share screen, with resize set to true.
                intent.putExtra("resize", true);
                intent.putExtra("ratioX", shareActivity.ratioX);
                intent.putExtra("ratioY", shareActivity.ratioY);
                intent.putExtra("setUnit", shareActivity.unit);
                shareActivity.startActivity(intent);
                return;
            } else if (type == 8) {
                object = (SocialSizeViewHolder)object;
                SocialSizeOwner socialSizeOwner = (SocialSizeOwner)((SocialSizeViewHolder)object).adapter.data;
                // From here the local type holds the adapter position, not the dispatch code; that
                // is only harmless because no branch test follows.
                type = ((SocialSizeViewHolder)object).getAdapterPosition();
                SocialMediaSizesActivity socialMediaSizesActivity = (SocialMediaSizesActivity)socialSizeOwner.activity;
                socialMediaSizesActivity.isSelected = true;
                socialMediaSizesActivity.title = socialMediaSizesActivity.sizeList.get(type).getSocialNetworkName();
                socialMediaSizesActivity.description = socialMediaSizesActivity.sizeList.get(type).getRatioDescription();
                // ratioScale receives the entry's X ratio and is then copied into ratioX, so both
                // fields hold the same value.
                socialMediaSizesActivity.ratioScale = socialMediaSizesActivity.sizeList.get(type).getRatioX();
                float f = socialMediaSizesActivity.sizeList.get(type).getRatioY();
                socialMediaSizesActivity.ratioX = socialMediaSizesActivity.ratioScale;
                socialMediaSizesActivity.ratioY = f;
                // Social sizes carry no unit, so the analytics label is just width then height;
                // with floating-point ratios of 4.0 and 5.0 it reads "4.05.0".
                socialMediaSizesActivity.unit = "";
                socialMediaSizesActivity.countryName = socialMediaSizesActivity.sizeList.get(type).getSocialNetworkName();
                CommonUtils.saveSizeType(socialMediaSizesActivity, "Social_Network");
                CommonUtils.saveTitle(socialMediaSizesActivity, socialMediaSizesActivity.title);
                CommonUtils.saveDescription1(socialMediaSizesActivity, socialMediaSizesActivity.description);
                CommonUtils.saveRatioX(socialMediaSizesActivity, String.valueOf(socialMediaSizesActivity.ratioX));
                CommonUtils.saveRatioY(socialMediaSizesActivity, String.valueOf(socialMediaSizesActivity.ratioY));
                CommonUtils.saveUnit(socialMediaSizesActivity, socialMediaSizesActivity.unit);
                String countryName = socialMediaSizesActivity.countryName;
                Analytics.logItemSizeSelect("social_media_size_selected", type, "SocialMediaSizesScreen", countryName, "social_media_size", socialMediaSizesActivity.ratioX + "" + socialMediaSizesActivity.ratioY + socialMediaSizesActivity.unit);
                // Unlike the common-size branch, these PrefsManager writes sit outside the try, so
                // an exception here propagates from onClick; only the launch below is guarded.
                PrefsManager.getInstance().setSizeType("social");
                PrefsManager.getInstance().setCountryName(socialMediaSizesActivity.sizeList.get(type).getSocialNetworkName());
                PrefsManager.getInstance().setSizeName(socialMediaSizesActivity.sizeList.get(type).getRatioDescription());
                // The image name is stored for social sizes, and the size name is the ratio
                // description rather than the title.
                PrefsManager.getInstance().setImagePath(socialMediaSizesActivity.sizeList.get(type).getImageName());
                PrefsManager.getInstance().setSizeTypes("");
                PrefsManager.getInstance().setRatioX(socialMediaSizesActivity.sizeList.get(type).getRatioX());
                PrefsManager.getInstance().setRatioY(socialMediaSizesActivity.sizeList.get(type).getRatioY());
                PrefsManager.getInstance().setCountryCode("");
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
                // Toolbar's collapse-action-view button (private appcompat internals).
                return;
            } else {
                // An ads overlay close (Google Mobile Ads internals absent from the build).
                return;
            }
        }
    }
}
