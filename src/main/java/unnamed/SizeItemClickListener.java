/*
 * One click listener serves several photo-size and photo-grid screens. The kind code picks the
 * behaviour, and owner, value and extra carry that screen's objects, cast in each branch to the
 * types that kind expects. Kind 0 toggles an image in the multi-select photo grid and refreshes
 * MyPhotosActivity's combine, share and title views. Kinds 1, 3, 4 and 6 handle a tapped size
 * card: a locked size opens a reward dialog, and an unlocked one is saved to CommonUtils and
 * PrefsManager, logged and opened in SelectPhotoActivity. Kind 2 and history items in kind 3 pass
 * the choice to PassportSizesActivity instead. Kind 5 starts a reward-ad request, and other kinds
 * go to UniversalSizeItemAdapter.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import app.jt.passportphotomaker.R;
import app.jt.passportphotomaker.activities.MyPhotosActivity;
import app.jt.passportphotomaker.activities.SelectPhotoActivity;
import app.jt.passportphotomaker.activities.StartActivity;
import app.jt.passportphotomaker.modalclass.PassportVisaModel;
import app.jt.passportphotomaker.selectsize.PassportSizesActivity;

import com.yalantis.ucrop.adapter.UniversalSizeItemAdapter;
import com.yalantis.ucrop.modal.UniversalSizeModel;

import java.util.ArrayList;

import np.NPFog;

public final class SizeItemClickListener implements View.OnClickListener {
    /**
     * Switch selector for onClick; the two fixed constructors set 5 and 3, the generic one takes
     * any value.
     */
    public final int kind;
    /**
     * The adapter, holder or activity that receives the effect of the click; its real type depends
     * on kind.
     */
    public final Object owner;
    /**
     * For kinds 1, 2, 4, 6 and the default this is the view holder; for kind 0 the image item, for
     * kind 3 the model, for kind 5 the source type string.
     */
    public final Object value;
    /**
     * Adapter position of the tapped row, forwarded to analytics, reward dialogs and the size
     * listeners.
     */
    public final int position;
    /**
     * Usually the size model; for kind 0 the photo view holder and for kind 3 the view holder.
     */
    public final Object extra;

    /**
     * Generic constructor: the caller picks kind and must supply owner, value and extra of the
     * exact types that kind's branch casts to, or the click throws ClassCastException.
     */
    public SizeItemClickListener(androidx.recyclerview.widget.RecyclerView.Adapter owner, Object value, int position, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
        this.position = position;
        this.extra = extra;
    }

    /**
     * Fixes kind 5 for the reward dialog's unlock button; value is the source type string later
     * handed to RewardCallback.
     */
    public SizeItemClickListener(StartActivity owner, int position, PassportVisaModel extra, String value) {
        this.kind = 5;
        this.owner = owner;
        this.position = position;
        this.extra = extra;
        this.value = value;
    }

    /**
     * Fixes kind 3; value is the model and extra the view holder, the reverse of kind 2, where
     * value is the holder and extra the model.
     */
    public SizeItemClickListener(PassportSizesAdapter owner, PassportVisaModel value, SizesViewHolder extra, int position) {
        this.kind = 3;
        this.owner = owner;
        this.value = value;
        this.extra = extra;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        final int kind = this.kind;
        final int position = this.position;
        final Object extra = this.extra;
        final Object value = this.value;
        final Object owner = this.owner;
        // Fields are copied to final locals once, and each branch then casts them for its own
        // kind, so read a branch's casts before reusing a kind from new code.
        switch (kind) {
            case 0: {
                final float fullAlpha = 1.0F;
                final PhotoSelection m = (PhotoSelection) owner;
                final String item = (String) value;
                final PhotoViewHolder holder = (PhotoViewHolder) extra;

                // An item counts as selected if selectedItems holds it or, failing that, a
                // non-null pendingSelection holds it.
                ArrayList g= m.selectedItems;
                boolean selected;
                if(g.contains(item)){
                    selected=true;
                }else {
                    ArrayList arrayList= m.pendingSelection;
                    selected= arrayList != null && arrayList.contains(item);
                }
                // The tap toggles: an unselected item is added to both lists and logged as
                // selected, a selected one is removed from both and logged as unselected.
                if (!selected) {
                    Analytics.logMyPhotosImageSelected("selected",
                            position);
                    g.add(item);
                    m.pendingSelection.add(item);
                } else {
                    Analytics.logMyPhotosImageSelected("unselected",
                            position);
                    g.remove(item);
                    m.pendingSelection.remove(item);
                }
                // The row is rebound only after both lists change, so the holder shows the new
                // state.
                m.bindSelection(holder, item);
                // With no listener only the row updates; a non-null listener is cast to
                // MyPhotosActivity.
                SelectionListener listener = m.listener;
                if (listener != null) {
                    MyPhotosActivity activity = (MyPhotosActivity) listener;

                    // The activity's selectedImages mirrors the toggle, and the contains check
                    // keeps an item from being added twice.
                    ArrayList images= activity.selectedImages;
                    if (!selected) {
                        if(!images.contains(item))
                            images.add(item);
                    }
                    else {
                        images.remove(item);
                    }
                    // Combine and next need two or more images: one image gives false, two give
                    // true.
                    boolean isSelectedImages= images.size()>=2;


                    // In pick mode a single image enables everything: with one image all four
                    // views are at full alpha and share is enabled, and with none they drop to 0.6
                    // and share is disabled.
                    if (activity.pickMode)
                    {
                        activity.binding.llCombinePhoto.setAlpha(!images.isEmpty()  ? fullAlpha : 0.6f);
                        activity.binding.ivCombineShare.setAlpha(!images.isEmpty()  ? fullAlpha : 0.6f);
                        activity.binding.ivCombineShare.setEnabled(!images.isEmpty());
                        activity.binding.llCombineNext.setAlpha(!images.isEmpty()  ? fullAlpha : 0.6f);
                        activity.binding.ivCombineArrow.setAlpha(!images.isEmpty() ? fullAlpha : 0.6f);

                    }
                    else
                    {
                        // Outside pick mode share needs one image but combine, next and arrow need
                        // two, so with one image only share is at full alpha and the other three
                        // stay at 0.6.
                        if (images.size() >= 1) {
                            activity.binding.ivCombineShare.setAlpha(!images.isEmpty()  ? fullAlpha : 0.6f);
                            activity.binding.ivCombineShare.setEnabled(!images.isEmpty());
                            activity.binding.llCombinePhoto.setAlpha(isSelectedImages  ? fullAlpha : 0.6f);
                            activity.binding.llCombineNext.setAlpha(isSelectedImages  ? fullAlpha : 0.6f);

                            activity.binding.ivCombineArrow.setAlpha(isSelectedImages  ? fullAlpha : 0.6f);
                        }
                        else if (images.isEmpty())
                        {

                            // With no images every control is dimmed to 0.6, share is disabled and
                            // the title returns to the my_photos string.
                            activity.binding.llCombinePhoto.setAlpha(0.6f);
                            activity.binding.ivCombineShare.setAlpha(0.6f);
                            activity.binding.ivCombineShare.setEnabled(false);
                            activity.binding.llCombineNext.setAlpha(0.6f);

                            activity.binding.ivCombineArrow.setAlpha(0.6f);
                            activity.binding.tvTitle.setText(activity.getResources().getText(R.string.my_photos));

                        }
                        else
                        {
                            activity.binding.llCombinePhoto.setAlpha(0.6f);
                            activity.binding.ivCombineShare.setAlpha(0.6f);

                            activity.binding.ivCombineShare.setEnabled(false);
                            activity.binding.llCombineNext.setAlpha(0.6f);

                            activity.binding.ivCombineArrow.setAlpha(0.6f);
                        }
                    }
                    // The title shows the count, a space and a string resource; with three images
                    // it starts with "3 ". With none it reverts to my_photos.
                    if(images.isEmpty()){
                        activity.binding.tvTitle.setText(activity.getResources().getText(R.string.my_photos));
                    }else {
                        activity.binding.tvTitle.setText(images.size() + " " + activity.getString(NPFog.d(2137554247)));
                    }

                }
                break;
            }
            case 1: {
                // Most-popular cards: owner is the holder, value the card's view holder, extra the
                // size model.
                final MostPopularHolder holder = (MostPopularHolder) owner;
                final MostPopularViewHolder viewHolder = (MostPopularViewHolder) value;
                final PassportVisaModel modal = (PassportVisaModel) extra;

                // Without a listener the tap is ignored; when present the listener is cast to
                // StartActivity on both paths.
                if (holder.listener != null) {
                    // A visible lock icon marks a locked size: this path only logs and opens the
                    // reward dialog with source "MostPopular", and saves nothing.
                    if (viewHolder.binding.lockIcon.getVisibility() == View.VISIBLE) {
                        StartActivity activity = (StartActivity) holder.listener;
                        if (SystemClock.elapsedRealtime() < 1000) {
                            return;
                        }
                        String description_title = modal.getCountryName();
                        // The size label is the string form of ratio X, then "x", then ratio Y,
                        // then the size type, with no spaces.
                        Analytics.logItemSizeSelect("most_popular_size_selected", position,
                                "StartScreen", description_title, "most_popular",
                                modal.getRatioX() + "x" + modal.getRatioY() + modal.getSizeTypes());
                        activity.showRewardDialog(position, modal, "MostPopular");
                    } else {
                        Context context = (StartActivity) holder.listener;
                        if (SystemClock.elapsedRealtime() < 1000) {
                            return;
                        }
                        // The unlocked size is written both through CommonUtils on this context
                        // and into the PrefsManager singleton, which also gets size name, image
                        // path, circle and country code, before SelectPhotoActivity starts.
                        CommonUtils.saveSizeType(context, modal.getTypesSizeCategory());
                        CommonUtils.saveTitle(context, modal.getCountryName());
                        CommonUtils.saveRatioX(context, String.valueOf(modal.getRatioX()));
                        CommonUtils.saveRatioY(context, String.valueOf(modal.getRatioY()));
                        CommonUtils.saveUnit(context, modal.getSizeTypes());

                        PrefsManager.getInstance().setSizeCategory(modal.getTypesSizeCategory());
                        PrefsManager.getInstance().setCountryName(modal.getCountryName());
                        PrefsManager.getInstance().setSizeName(modal.getSizeName());
                        PrefsManager.getInstance().setImagePath(modal.getImagePath());
                        PrefsManager.getInstance().setSizeTypes(modal.getSizeTypes());
                        PrefsManager.getInstance().setRatioX(modal.getRatioX());
                        PrefsManager.getInstance().setRatioY(modal.getRatioY());
                        PrefsManager.getInstance().setSizeCircle(modal.getSizeCircle());
                        PrefsManager.getInstance().setCountryCode(modal.getCountryCode());


                        String description_title = modal.getCountryName();
                        Analytics.logItemSizeSelect("most_popular_size_selected", position,
                                "StartScreen", description_title, "most_popular",
                                modal.getRatioX() + "x" + modal.getRatioY() + modal.getSizeTypes());

                        // Ratio and unit go under two spellings each (ratioX and RatioX, ratioY
                        // and RatioY, setUnit and SizeTypes), so either key can be read on
                        // arrival; head-chin guides are on and the crop grid off here.
                        try {
                            Intent intent = new Intent(context, SelectPhotoActivity.class);

                            intent.putExtra("ratioX", modal.getRatioX());
                            intent.putExtra("ratioY", modal.getRatioY());
                            intent.putExtra("setUnit", modal.getSizeTypes());
                            intent.putExtra("CountryName", modal.getCountryName());
                            intent.putExtra("isHeadChin", true);
                            intent.putExtra("isCropGrid", false);
                            intent.putExtra("SizeName", modal.getSizeName());
                            intent.putExtra("SizeTypes", modal.getSizeTypes());
                            intent.putExtra("RatioX", modal.getRatioX());
                            intent.putExtra("RatioY", modal.getRatioY());
                            intent.putExtra("sizeCircle", modal.getSizeCircle());
                            context.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            }
        //common viewholder
            case 2: {
                // Shared card holder: value is the view holder and extra the model, unlike kind 3.
                PassportSizesAdapter adapter = (PassportSizesAdapter) owner;
                CommonViewHolder holder = (CommonViewHolder) value;
                PassportVisaModel model = (PassportVisaModel) extra;

                // Without sizeClickListener the tap does nothing; here the ivPremium badge, not a
                // lock icon, picks between the reward path and opening the size, and the activity
                // does all the work.
                if (adapter.sizeClickListener != null) {
                    if (holder.binding.ivPremium .getVisibility() == View.VISIBLE){
                        adapter.sizeClickListener.selectSizeAndShowReward(position, model);
                    }else {
                        adapter.sizeClickListener.openSizeForPhoto(position, model);

                    }
                }
                break;
            }
            case 3: {
                PassportSizesAdapter adapter = (PassportSizesAdapter) owner;
                PassportVisaModel model = (PassportVisaModel) value;
                SizesViewHolder holder = (SizesViewHolder) extra;
                // Both listeners come from the adapter: history items use sizeClickListener, all
                // other items use socialClickListener.
                PassportSizesActivity sizeClickListener = adapter.sizeClickListener;

                PassportSizesActivity socialClickListener = adapter.socialClickListener;

                // History items only forward to the activity and log nothing here; the lock icon
                // picks the reward path or the open path.
                if (model.isFromHistory()) {
                    if (holder.binding.lockIcon.getVisibility() == View.VISIBLE) {
                        if (sizeClickListener != null) {
                            sizeClickListener.selectSizeAndShowReward(position, model);
                        }
                    } else {
                        if (sizeClickListener != null) {
                            sizeClickListener.openSizeForPhoto(position, model);

                        }
                    }
                } else {
                    // Non-history items need socialClickListener; if it is null the tap is
                    // ignored.
                    if (socialClickListener != null) {
                        if (holder.binding.lockIcon.getVisibility() == View.VISIBLE) {
                            if (SystemClock.elapsedRealtime() >= 1000) {

                                // The size is copied onto the activity's fields first, because the
                                // analytics label and, on the open path, the saved values and
                                // intent read them from there.
                                socialClickListener.countryName = model.getCountryName();
                                socialClickListener.ratioX = model.getRatioX();
                                socialClickListener.ratioY = model.getRatioY();
                                socialClickListener.countryName = model.getCountryName();
                                socialClickListener.sizeTypes = model.getSizeTypes();
                                socialClickListener.imagePath = model.getImagePath();
                                socialClickListener.sizeCircle = model.getSizeCircle();

                                // The category picks the event name and label. "visa", "id card"
                                // and "other" must match exactly, with a space in "id card", and
                                // anything else, null included, is logged as passport. The last
                                // argument is "search_" plus the activity's query, or "no_search"
                                // when the query is empty.
                                if ("visa".equals(model.getTypesSizeCategory())) {
                                    Analytics.logSearchItemSelect(position,
                                            "visa_size_selected",
                                            "SelectionSizeScreen",
                                            socialClickListener.countryName,
                                            "visa",
                                            socialClickListener.ratioX + "x" + socialClickListener.ratioY + socialClickListener.sizeTypes
                                            , !socialClickListener.searchQuery.isEmpty() ? "search_" + socialClickListener.searchQuery : "no_search"
                                    );
                                }else if("id card".equals(model.getTypesSizeCategory())){
                                    Analytics.logSearchItemSelect(position,
                                            "id_card_size_selected",
                                            "SelectionSizeScreen",
                                            socialClickListener.countryName,
                                            "id_card",
                                            socialClickListener.ratioX + "x" + socialClickListener.ratioY + socialClickListener.sizeTypes
                                            , !socialClickListener.searchQuery.isEmpty() ? "search_" + socialClickListener.searchQuery : "no_search"
                                    );
                                }
                                else if("other".equals(model.getTypesSizeCategory())){
                                    Analytics.logSearchItemSelect(position,
                                            "other_size_selected",
                                            "SelectionSizeScreen",
                                            socialClickListener.countryName,
                                            "other",
                                            socialClickListener.ratioX + "x" + socialClickListener.ratioY + socialClickListener.sizeTypes
                                            , !socialClickListener.searchQuery.isEmpty() ? "search_" + socialClickListener.searchQuery : "no_search"
                                    );
                                } else {
                                    Analytics.logSearchItemSelect(position,
                                            "passport_size_selected",
                                            "SelectionSizeScreen",
                                            socialClickListener.countryName,
                                            "passport",
                                            socialClickListener.ratioX + "x" + socialClickListener.ratioY + socialClickListener.sizeTypes
                                            , !socialClickListener.searchQuery.isEmpty() ? "search_" + socialClickListener.searchQuery : "no_search"
                                    );
                                }
                                // A locked size ends with the activity's reward dialog; nothing is
                                // written to CommonUtils or PrefsManager on this path.
                                socialClickListener.showRewardDialog(position, model);
                            }
                        } else {
                            if (SystemClock.elapsedRealtime() >= 1000) {
                                socialClickListener.countryName = model.getCountryName();
                                socialClickListener.ratioX = model.getRatioX();
                                socialClickListener.ratioY = model.getRatioY();
                                socialClickListener.countryName = model.getCountryName();
                                socialClickListener.sizeTypes = model.getSizeTypes();
                                socialClickListener.imagePath = model.getImagePath();
                                socialClickListener.sizeCircle = model.getSizeCircle();

                                // CommonUtils gets the fixed size type "Passport_Visa" instead of
                                // the model's category, description 1 is cleared with null, and
                                // the image path is stored as the image name.
                                CommonUtils.saveSizeType(socialClickListener, "Passport_Visa");
                                CommonUtils.saveTitle(socialClickListener, socialClickListener.countryName);
                                CommonUtils.saveDescription1(socialClickListener, null);

                                CommonUtils.saveRatioX(socialClickListener, String.valueOf(socialClickListener.ratioX));
                                CommonUtils.saveRatioY(socialClickListener, String.valueOf(socialClickListener.ratioY));
                                CommonUtils.saveUnit(socialClickListener, socialClickListener.sizeTypes);
                                CommonUtils.saveImageName(socialClickListener, socialClickListener.imagePath);

                                // PrefsManager, unlike CommonUtils above, gets the model's own
                                // category.
                                PrefsManager.getInstance().setSizeCategory(model.getTypesSizeCategory());
                                PrefsManager.getInstance().setCountryName(model.getCountryName());
                                PrefsManager.getInstance().setSizeName(model.getSizeName());
                                PrefsManager.getInstance().setImagePath(model.getImagePath());
                                PrefsManager.getInstance().setSizeTypes(model.getSizeTypes());
                                PrefsManager.getInstance().setRatioX(model.getRatioX());
                                PrefsManager.getInstance().setRatioY(model.getRatioY());
                                PrefsManager.getInstance().setSizeCircle(model.getSizeCircle());
                                PrefsManager.getInstance().setCountryCode(model.getCountryCode());

                                if ("visa".equals(model.getTypesSizeCategory())) {
                                    Analytics.logSearchItemSelect(position,
                                            "visa_size_selected",
                                            "SelectionSizeScreen",
                                            socialClickListener.countryName,
                                            "visa",
                                            socialClickListener.ratioX + "x" + socialClickListener.ratioY + socialClickListener.sizeTypes
                                            , !socialClickListener.searchQuery.isEmpty() ? "search_" + socialClickListener.searchQuery : "no_search"
                                    );
                                } else if("id card".equals(model.getTypesSizeCategory())){
                                    Analytics.logSearchItemSelect(position,
                                            "id_card_size_selected",
                                            "SelectionSizeScreen",
                                            socialClickListener.countryName,
                                            "id_card",
                                            socialClickListener.ratioX + "x" + socialClickListener.ratioY + socialClickListener.sizeTypes
                                            , !socialClickListener.searchQuery.isEmpty() ? "search_" + socialClickListener.searchQuery : "no_search"
                                    );
                                }else if("other".equals(model.getTypesSizeCategory())){
                                    Analytics.logSearchItemSelect(position,
                                            "other_size_selected",
                                            "SelectionSizeScreen",
                                            socialClickListener.countryName,
                                            "other",
                                            socialClickListener.ratioX + "x" + socialClickListener.ratioY + socialClickListener.sizeTypes
                                            , !socialClickListener.searchQuery.isEmpty() ? "search_" + socialClickListener.searchQuery : "no_search"
                                    );
                                }else {
                                    Analytics.logSearchItemSelect(position,
                                            "passport_size_selected",
                                            "SelectionSizeScreen",
                                            socialClickListener.countryName,
                                            "passport",
                                            socialClickListener.ratioX + "x" + socialClickListener.ratioY + socialClickListener.sizeTypes
                                            , !socialClickListener.searchQuery.isEmpty() ? "search_" + socialClickListener.searchQuery : "no_search"
                                    );
                                }
                                // This intent carries only the lower-case ratio keys, setUnit,
                                // CountryName, sizeCircle and the fixed head-chin and crop-grid
                                // flags, not the SizeName, SizeTypes or capitalised ratio keys the
                                // start-screen paths add.
                                try {
                                    Intent intent = new Intent(socialClickListener, SelectPhotoActivity.class);

                                    intent.putExtra("ratioX", socialClickListener.ratioX);
                                    intent.putExtra("ratioY", socialClickListener.ratioY);
                                    intent.putExtra("setUnit", socialClickListener.sizeTypes);
                                    intent.putExtra("CountryName", socialClickListener.countryName);
                                    intent.putExtra("sizeCircle", socialClickListener.sizeCircle);
                                    intent.putExtra("isHeadChin", true);
                                    intent.putExtra("isCropGrid", false);
                                    intent.putExtra("sizeCircle", model.getSizeCircle());

                                    socialClickListener.startActivity(intent);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
                break;
            }
        //recent viewholder
            case 4: {
                // Recent cards: owner is the holder, whose context is also used as the
                // StartActivity, value the view holder, extra the model.
                final RecentHolder holder = (RecentHolder) owner;
                final RecentViewHolder viewHolder = (RecentViewHolder) value;
                final PassportVisaModel modal = (PassportVisaModel) extra;

                // A null context makes the tap a no-op.
                if (holder.context != null) {
                    // Unlike the most-popular path, a locked recent size is still saved to
                    // CommonUtils and PrefsManager and logged before the reward dialog opens with
                    // source "Recent".
                    if (viewHolder.binding.lockIcon.getVisibility() == View.VISIBLE) {
                        if (SystemClock.elapsedRealtime() < 1000) {
                            return;
                        }
                        CommonUtils.saveSizeType(holder.context, modal.getTypesSizeCategory());
                        CommonUtils.saveTitle(holder.context, modal.getCountryName());
                        CommonUtils.saveRatioX(holder.context, String.valueOf(modal.getRatioX()));
                        CommonUtils.saveRatioY(holder.context, String.valueOf(modal.getRatioY()));
                        CommonUtils.saveUnit(holder.context, modal.getSizeTypes());

                        PrefsManager.getInstance().setSizeCategory(modal.getTypesSizeCategory());
                        PrefsManager.getInstance().setCountryName(modal.getCountryName());
                        PrefsManager.getInstance().setSizeName(modal.getSizeName());
                        PrefsManager.getInstance().setImagePath(modal.getImagePath());
                        PrefsManager.getInstance().setSizeTypes(modal.getSizeTypes());
                        PrefsManager.getInstance().setRatioX(modal.getRatioX());
                        PrefsManager.getInstance().setRatioY(modal.getRatioY());
                        PrefsManager.getInstance().setSizeCircle(modal.getSizeCircle());
                        PrefsManager.getInstance().setCountryCode(modal.getCountryCode());

                        String description_title = modal.getCountryName();
                        Analytics.logItemSizeSelect("recent_size_selected", position,
                                "StartScreen", description_title, "recent",
                                modal.getRatioX() + "x" + modal.getRatioY() + modal.getSizeTypes());

                        StartActivity activity = (StartActivity) holder.context;
                        activity.showRewardDialog(position, modal, "Recent");
                    } else {
                        // The context must be a StartActivity, or this cast fails before anything
                        // is saved.
                        final Context context = (StartActivity) holder.context;

                        if (SystemClock.elapsedRealtime() < 1000) {
                            return;
                        }
                        CommonUtils.saveSizeType(context, modal.getTypesSizeCategory());
                        CommonUtils.saveTitle(context, modal.getCountryName());
                        CommonUtils.saveRatioX(context, String.valueOf(modal.getRatioX()));
                        CommonUtils.saveRatioY(context, String.valueOf(modal.getRatioY()));
                        CommonUtils.saveUnit(context, modal.getSizeTypes());

                        PrefsManager.getInstance().setSizeCategory(modal.getTypesSizeCategory());
                        PrefsManager.getInstance().setCountryName(modal.getCountryName());
                        PrefsManager.getInstance().setSizeName(modal.getSizeName());
                        PrefsManager.getInstance().setImagePath(modal.getImagePath());
                        PrefsManager.getInstance().setSizeTypes(modal.getSizeTypes());
                        PrefsManager.getInstance().setRatioX(modal.getRatioX());
                        PrefsManager.getInstance().setRatioY(modal.getRatioY());
                        PrefsManager.getInstance().setSizeCircle(modal.getSizeCircle());
                        PrefsManager.getInstance().setCountryCode(modal.getCountryCode());

                        String description_title = modal.getCountryName();
                        Analytics.logItemSizeSelect("recent_size_selected", position,
                                "StartScreen", description_title, "recent",
                                modal.getRatioX() + "x" + modal.getRatioY() + modal.getSizeTypes());

                        try {
                            Intent intent = new Intent(holder.context, SelectPhotoActivity.class);

                            intent.putExtra("ratioX", modal.getRatioX());
                            intent.putExtra("ratioY", modal.getRatioY());
                            intent.putExtra("setUnit", modal.getSizeTypes());
                            intent.putExtra("CountryName", modal.getCountryName());

                            // Crop mode follows sizeCircle: any non-zero value turns head-chin
                            // guides on and the grid off, while 0 sends isHeadChin false and
                            // isCropGrid true.
                            if (modal.getSizeCircle() != 0) {
                                intent.putExtra("isHeadChin", true);
                                intent.putExtra("isCropGrid", false);
                            } else {
                                intent.putExtra("isHeadChin", false);
                                intent.putExtra("isCropGrid", true);
                            }
                            intent.putExtra("SizeName", modal.getSizeName());
                            intent.putExtra("SizeTypes", modal.getSizeTypes());
                            intent.putExtra("RatioX", modal.getRatioX());
                            intent.putExtra("RatioY", modal.getRatioY());
                            intent.putExtra("sizeCircle", modal.getSizeCircle());

                            // The intent is started from the holder's context, the same one the
                            // prefs were saved with.
                            holder.context.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            }
            case 5: {
                // Reward dialog unlock button: owner is the activity, extra the size model, value
                // the source type.
                final StartActivity activity = (StartActivity) owner;
                final PassportVisaModel model = (PassportVisaModel) extra;
                final String sourceType = (String) value;

                // processing blocks repeat taps while a reward ad is already being requested.
                if(!activity.processing) {
                    // entrySource is set before the network check, so it changes even when
                    // offline.
                    activity.entrySource = "unlock_button";
                    // getActiveNetworkInfo returns null when no network is active, and that case
                    // is treated as offline.
                    ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                    if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
                        if (activity.rewardBinding != null) {
                            // While the ad loads, both buttons are disabled: watch stays at full
                            // alpha and close is dimmed to 0.3.
                            activity.rewardBinding.watchAdButton.setEnabled(false);
                            activity.rewardBinding.watchAdButton.setAlpha(1);
                            activity.rewardBinding.closeButton.setEnabled(false);
                            activity.rewardBinding.closeButton.setAlpha(0.3f);
                        }
                        // processing is set before the request, so later taps skip this whole
                        // block through the guard above.
                        activity.processing = true;
                        Analytics.logIntValueButton(activity.rewardViewState.attemptCount,
                                "unlock_button",
                                "unlock",
                                "StartScreen",
                                "reward_dialog");

                        // rewardBinding is used here without the null check above, so it
                        // must be non-null once a connection is found.
                        activity.rewardBinding.adLabel.setText(activity.getResources().getText(R.string.loading));
                        activity.rewardBinding.adIcon.setVisibility(View.GONE);
                        activity.rewardBinding.progressView.setVisibility(View.VISIBLE);

                        // Single-element array serving as a mutable boolean shared with
                        // RewardCallback; it starts false.
                        final boolean[] isRewardGet = {false};

                        // The ad is requested through the application singleton, and the callback
                        // gets the activity, that flag, the source type, position and model.
                        RewardAdApplication.getInstance().requestShowRewardAd(activity, new RewardCallback(activity, isRewardGet, sourceType, position, model));
                    } else {
                        // Offline: only a short toast is shown; processing and the dialog buttons
                        // are left as they were.
                        Toast.makeText(activity, activity.getResources().getString(NPFog.d(2137554522)), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }

            case 6:{
                // Universal sizes use RecentHolder as the owner but UniversalViewHolder as the
                // view holder.
                final RecentHolder holder = (RecentHolder) owner;
                final UniversalViewHolder viewHolder = (UniversalViewHolder) value;
                final PassportVisaModel modal = (PassportVisaModel) extra;

                if (holder.context != null) {
                    // Locked and unlocked universal sizes are saved the same way before the reward
                    // dialog or the next screen.
                    if (viewHolder.binding.lockIcon.getVisibility() == View.VISIBLE) {
                        if (SystemClock.elapsedRealtime() < 1000) {
                            return;
                        }
                        // Universal sizes have no name, image or country code of their own: the
                        // country name also serves as description 2 and size name, the image path
                        // is the fixed ic_common.webp, the country code is empty, and no size
                        // circle goes to PrefsManager.
                        CommonUtils.saveSizeType(holder.context,modal.getTypesSizeCategory());
                        CommonUtils.saveTitle(holder.context,modal.getCountryName());
                        CommonUtils.saveDescription2(holder.context,modal.getCountryName());
                        CommonUtils.saveRatioX(holder.context,String.valueOf(modal.getRatioX()));
                        CommonUtils.saveRatioY(holder.context,String.valueOf(modal.getRatioY()));
                        CommonUtils.saveUnit(holder.context,modal.getSizeTypes());

                        PrefsManager.getInstance().setSizeCategory(modal.getTypesSizeCategory());
                        PrefsManager.getInstance().setCountryName(modal.getCountryName());
                        PrefsManager.getInstance().setSizeName(modal.getCountryName());
                        PrefsManager.getInstance().setImagePath("ic_common.webp");
                        PrefsManager.getInstance().setSizeTypes(modal.getSizeTypes());
                        PrefsManager.getInstance().setRatioX(modal.getRatioX());
                        PrefsManager.getInstance().setRatioY(modal.getRatioY());
                        PrefsManager.getInstance().setCountryCode("");

                        String description_title = modal.getCountryName();
                        Analytics.logItemSizeSelect("universal_size_selected", position,
                                "StartScreen", description_title, "universal_size",
                                modal.getRatioX() + "x" + modal.getRatioY() + modal.getSizeTypes());

                        StartActivity activity = (StartActivity) holder.context;
                        // The reward dialog here is tagged "Universal" so the later steps can tell
                        // the source apart.
                        activity.showRewardDialog(position, modal, "Universal");
                    } else {
                        if (SystemClock.elapsedRealtime() < 1000) {
                            return;
                        }
                        CommonUtils.saveSizeType(holder.context,modal.getTypesSizeCategory());
                        CommonUtils.saveTitle(holder.context,modal.getCountryName());
                        CommonUtils.saveDescription2(holder.context,modal.getCountryName());
                        CommonUtils.saveRatioX(holder.context,String.valueOf(modal.getRatioX()));
                        CommonUtils.saveRatioY(holder.context,String.valueOf(modal.getRatioY()));
                        CommonUtils.saveUnit(holder.context,modal.getSizeTypes());

                        PrefsManager.getInstance().setSizeCategory(modal.getTypesSizeCategory());
                        PrefsManager.getInstance().setCountryName(modal.getCountryName());
                        PrefsManager.getInstance().setSizeName(modal.getCountryName());
                        PrefsManager.getInstance().setImagePath("ic_common.webp");
                        PrefsManager.getInstance().setSizeTypes(modal.getSizeTypes());
                        PrefsManager.getInstance().setRatioX(modal.getRatioX());
                        PrefsManager.getInstance().setRatioY(modal.getRatioY());
                        PrefsManager.getInstance().setCountryCode("");

                        String description_title = modal.getCountryName();
                        Analytics.logItemSizeSelect("universal_size_selected", position,
                                "StartScreen", description_title, "universal_size",
                                modal.getRatioX() + "x" + modal.getRatioY() + modal.getSizeTypes());

                        try {
                            Intent intent = new Intent(holder.context, SelectPhotoActivity.class);

                            intent.putExtra("ratioX",modal.getRatioX());
                            intent.putExtra("ratioY",modal.getRatioY());
                            intent.putExtra("setUnit",modal.getSizeTypes());
                            intent.putExtra("CountryName", modal.getCountryName());
                            // Universal sizes always open with the crop grid and no head-chin
                            // guides, whatever sizeCircle holds; sizeCircle is still passed.
                            intent.putExtra("isHeadChin", false);
                            intent.putExtra("isCropGrid", true);

                            intent.putExtra("SizeName", modal.getCountryName());
                            intent.putExtra("SizeTypes", modal.getSizeTypes());
                            intent.putExtra("RatioX",modal.getRatioX());
                            intent.putExtra("RatioY",modal.getRatioY());
                            intent.putExtra("sizeCircle",modal.getSizeCircle());

                            holder.context.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            }
            // Every kind other than 0 to 6 is treated as a universal size row: value must be the
            // adapter's ViewHolder, extra a UniversalSizeModel and owner a
            // UniversalSizeItemAdapter, and the adapter's static a handles the tap with the
            // clicked view.
            default: {
                final UniversalSizeItemAdapter.ViewHolder universalHolder = (UniversalSizeItemAdapter.ViewHolder) value;
                final UniversalSizeModel modal = (UniversalSizeModel) extra;


                UniversalSizeItemAdapter.a((UniversalSizeItemAdapter) owner, universalHolder,position,modal,view);
            }
        }
    }
}
