/*
 * Maps each inflated layout view to the generated data binding object for that layout. A static
 * table turns each R.layout id into a small local id. For a single root view, getDataBinder
 * requires the view to carry a tag, picks a group of 50 local ids and then the exact case, and
 * checks that the tag equals the one string that layout is expected to carry. Only then does it
 * construct the matching binding class. Layouts missing from the table give null, and
 * collectDependencies hands the framework the library's own mapper as a further source of
 * bindings. getLayoutId and convertBrIdToString answer the reverse lookups, from tag strings to
 * ids and from variable ids to names.
 */
package app.jt.passportphotomaker;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import unnamed.ActivityAdjustPaperSizeBinding;
import unnamed.ActivityAnnotationBinding;
import unnamed.ActivityCombinePhotosBinding;
import unnamed.ActivityEditBinding;
import unnamed.ActivityFaqBinding;
import unnamed.ActivityFeedbackBinding;
import unnamed.ActivityIntroBinding;
import unnamed.ActivityMostCommonSizeBinding;
import unnamed.ActivityMyPhotosBinding;
import unnamed.ActivityPassportSizesBinding;
import unnamed.ActivityPhotoGuideBinding;
import unnamed.ActivityPhotoViewBinding;
import unnamed.ActivitySelectPaperSizeBinding;
import unnamed.ActivitySelectPassportSizesBinding;
import unnamed.ActivitySelectPhotoBinding;
import unnamed.ActivitySelectPhotoSmBinding;
import unnamed.ActivityShareBinding;
import unnamed.ActivityBorderBinding;
import unnamed.ActivityBackgroundRemoveBinding;
import unnamed.ActivitySharePhotoBinding;
import unnamed.ActivitySharePrintPhotoBinding;
import unnamed.ActivitySignBinding;
import unnamed.ActivitySocialMediaSizesBinding;
import unnamed.ActivityStartBinding;
import unnamed.BottomSheetAdjustGuideDialogBinding;
import unnamed.BottomSheetBackDialogBinding;
import unnamed.BottomSheetDeleteDialogBindingImpl;
import unnamed.BottomSheetDialogBackBinding;
import unnamed.BottomSheetImgGuideDialogBinding;
import unnamed.BottomSheetRewardDialogBinding;
import unnamed.BottomSheetSaveDialogBinding;
import unnamed.ColorItemBinding;
import unnamed.ColorItemPremiumBinding;
import unnamed.ColorItemPremiumFirstBinding;
import unnamed.CustomSizesBinding;
import unnamed.DialogAppReviewBinding;
import unnamed.DialogCustomSizeBindingImpl;
import unnamed.EditImageBinding;
import unnamed.FrameLayoutBinding;
import unnamed.InnerBrLookup;
import unnamed.ItemCommonBinding2;
import unnamed.ItemHeaderBinding;
import unnamed.ItemMostPopularBinding;
import unnamed.ItemOutfitBinding;
import unnamed.ItemRecentBinding;
import unnamed.ItemSignColorBinding;
import unnamed.ItemSocialBinding;
import unnamed.ItemUniveralSizeBinding;
import unnamed.ItemVisaBinding;
import unnamed.LanguageActivityBinding;
import unnamed.MathUtils;
import unnamed.MostCommonListBinding;
import unnamed.PaperSizeDialogBinding;
import unnamed.PaperSizeListBinding;
import unnamed.PassportVisaListBinding;
import unnamed.PrintImageBinding;
import unnamed.RestorePurchaseBinding;
import unnamed.SettingsBinding;
import unnamed.SocialNetworkListBinding;

/**
 * Subclass of the androidx DataBinderMapper that overrides the four hooks the framework calls. It
 * keeps no instance state: everything it reads is the static layoutIds table, the static
 * InnerBrLookup.sKeys map, and the view or views passed in. Because of that, one instance gives
 * the same answers as another and calls need no particular order.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Lookup from R.layout id to local id. The local ids in use are 1 to 62 and 71 to 75, 67
     * entries in all, and nothing maps to 63 to 70. A layout that is not in the table reads back
     * as 0 from SparseIntArray.get, and both getDataBinder overloads treat 0 as a layout this
     * mapper does not handle. A new entry here needs a matching case in getDataBinder, or that
     * layout falls through to null.
     */
    public static final SparseIntArray layoutIds;

    static {
        // 54 is only the starting capacity; the 67 puts below make the SparseIntArray grow as
        // needed, so the number does not limit the table.
        SparseIntArray sparseIntArray = new SparseIntArray(54);
        layoutIds = sparseIntArray;
        // These five entries get local ids 71 to 75, which land in dispatch group 1 because (71 -
        // 1) / 50 = 1 and (75 - 1) / 50 = 1. Putting them before the others does not change
        // lookups, since SparseIntArray keeps its keys sorted whatever the insertion order.
        layoutIds.put(R.layout.activity_border, 71);
        layoutIds.put(R.layout.activity_border_new, 72);
        layoutIds.put(R.layout.activity_share_photo, 73);
        layoutIds.put(R.layout.activity_background_removeold, 74);
        layoutIds.put(R.layout.activity_background_remove, 75);
        // sparseIntArray and layoutIds refer to the same object, so this put lands in the same
        // table as every other entry.
        sparseIntArray.put(R.layout.activity_adjust_paper_size_photos, 1);
        layoutIds.put(R.layout.activity_annotation, 2);
        layoutIds.put(R.layout.activity_combine_photos, 3);
        layoutIds.put(R.layout.activity_common_sizes, 4);
        layoutIds.put(R.layout.activity_custom_sizes, 5);
        layoutIds.put(R.layout.activity_edit, 6);
        layoutIds.put(R.layout.activity_edit_photo, 7);
        layoutIds.put(R.layout.activity_faq, 8);
        layoutIds.put(R.layout.activity_feedback, 9);
        layoutIds.put(R.layout.activity_intro, 10);
        layoutIds.put(R.layout.activity_language, 11);
        layoutIds.put(R.layout.activity_my_photos, 12);
        layoutIds.put(R.layout.activity_new_setting, 13);
        layoutIds.put(R.layout.activity_passport_sizes, 14);
        layoutIds.put(R.layout.activity_passport_visa, 15);
        layoutIds.put(R.layout.activity_photo_guide, 16);
        layoutIds.put(R.layout.activity_photo_view, 17);
        layoutIds.put(R.layout.activity_print, 18);
        layoutIds.put(R.layout.activity_select_paper_size, 19);
        layoutIds.put(R.layout.activity_select_photo, 20);
        layoutIds.put(R.layout.activity_select_photo_sm, 21);
        layoutIds.put(R.layout.activity_share, 22);
        layoutIds.put(R.layout.activity_share_print_photo, 23);
        layoutIds.put(R.layout.activity_sign, 24);
        layoutIds.put(R.layout.activity_social_media_sizes, 25);
        layoutIds.put(R.layout.activity_start, 26);
        layoutIds.put(R.layout.bottom_sheet_adjust_guide_dialog, 27);
        layoutIds.put(R.layout.bottom_sheet_back_dialog, 28);
        layoutIds.put(R.layout.bottom_sheet_custom_size_dialog, 29);
        layoutIds.put(R.layout.bottom_sheet_delete_dialog, 30);
        layoutIds.put(R.layout.bottom_sheet_dialog_back, 31);
        layoutIds.put(R.layout.bottom_sheet_img_guide_dialog, 32);
        layoutIds.put(R.layout.bottom_sheet_restored_dialog, 33);
        layoutIds.put(R.layout.bottom_sheet_reward_dialog, 34);
        layoutIds.put(R.layout.bottom_sheet_save_dialog, 35);
        layoutIds.put(R.layout.color_item, 36);
        layoutIds.put(R.layout.color_item_premium, 37);
        layoutIds.put(R.layout.color_item_premium_first, 38);
        layoutIds.put(R.layout.dialog_app_review, 39);
        layoutIds.put(R.layout.dialog_custom_size, 40);
        // Local ids 41 to 50 close group 0; id 50 is the highest that still gives (50 - 1) / 50 =
        // 0.
        layoutIds.put(R.layout.item_common, 41);
        layoutIds.put(R.layout.item_header, 42);
        layoutIds.put(R.layout.item_most_popular, 43);
        layoutIds.put(R.layout.item_most_popular_ad, 44);
        layoutIds.put(R.layout.item_outfit, 45);
        layoutIds.put(R.layout.item_recent, 46);
        layoutIds.put(R.layout.item_sign_color, 47);
        layoutIds.put(R.layout.item_social, 48);
        layoutIds.put(R.layout.item_univeral_size, 49);
        layoutIds.put(R.layout.item_visa, 50);
        // From 51 on the local ids fall in group 1, for example (51 - 1) / 50 = 1, so their cases
        // sit in the second inner switch of getDataBinder.
        layoutIds.put(R.layout.most_common_list, 51);
        layoutIds.put(R.layout.paper_size_list, 52);
        layoutIds.put(R.layout.passport_visa_list, 53);
        layoutIds.put(R.layout.social_network_list, 54);
        // Ids 55 to 62 are also in group 1, and their binding classes are named with the full
        // package in getDataBinder.
        layoutIds.put(R.layout.activity_home, 55);
        layoutIds.put(R.layout.activity_settings, 56);
        layoutIds.put(R.layout.activity_menu_options, 57);
        layoutIds.put(R.layout.activity_small_home, 58);
        layoutIds.put(R.layout.activity_my_creation, 59);
        layoutIds.put(R.layout.activity_print_paper_size, 60);
        layoutIds.put(R.layout.activity_select_custom_sizes, 61);
        layoutIds.put(R.layout.activity_pass_visa_photo_size, 62);
    }

    /**
     * Returns a new one-element list holding the base adapters mapper from the data binding
     * library. The framework consults the mappers from this list as well as this one, so a layout
     * this class answers with null can still be bound by that mapper.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // A fresh list on each call, sized for exactly the one mapper it will hold.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for a single root view. The layoutId is translated through layoutIds; a
     * result of 0 skips straight to the final return null without reading the view. Otherwise the
     * tag must be non-null, the group and local id select a case, and that case requires the tag
     * to equal its expected string exactly. A mismatch throws an IllegalArgumentException whose
     * message names the layout and includes the tag received. The component argument is not passed
     * to any binding built here.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {

        // Worked examples: R.layout.item_visa maps to 50, so it goes to group (50 - 1) / 50 = 0
        // and case 50. R.layout.most_common_list maps to 51, so it goes to group (51 - 1) / 50 = 1
        // and case 51.
        int localizedLayoutId = layoutIds.get(layoutId);
        // Only positive local ids are dispatched; 0 is the SparseIntArray default for a layoutId
        // that was never put in the table.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose root has no tag cannot be matched to any expected tag string,
            // so this is a hard failure rather than a null result.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Layouts are dispatched in groups of 50
            switch ((localizedLayoutId - 1) / 50) {
                // Group 0 covers local ids 1 to 50. Each case compares against a string of the
                // form layout/<name>_0 by calling equals on the literal. That comparison returns
                // false rather than throwing when the tag is some other kind of object, so such a
                // tag reaches the throw.
                case 0: {
                    switch (localizedLayoutId) {
                        // Pattern shared by nearly every case in both groups: on a tag match,
                        // return a new binding built from the view alone; on a mismatch, throw. A
                        // view inflated from some other layout is therefore never bound with this
                        // class. Case 47 is the one case that builds its binding inline instead.
                        case  1: {
                            if ("layout/activity_adjust_paper_size_photos_0".equals(tag)) {
                                return new ActivityAdjustPaperSizeBinding(view);
                            }
                            // The tag and the fixed message go to MathUtils.concat, and its result
                            // becomes the exception text, so the offending tag appears in the
                            // error.
                            throw new IllegalArgumentException(MathUtils.concat(tag, "The tag for activity_adjust_paper_size_photos is invalid. Received: "));
                        }
                        case  2: {
                            if ("layout/activity_annotation_0".equals(tag)) {
                                return new ActivityAnnotationBinding(view);
                            }
                            throw new IllegalArgumentException(MathUtils.concat(tag, "The tag for activity_annotation is invalid. Received: "));
                        }
                        case  3: {
                            if ("layout/activity_combine_photos_0".equals(tag)) {
                                return new ActivityCombinePhotosBinding(view);
                            }
                            throw new IllegalArgumentException(MathUtils.concat(tag, "The tag for activity_combine_photos is invalid. Received: "));
                        }
                        // Layout activity_common_sizes is bound by ActivityMostCommonSizeBinding.
                        // Binding class names in this switch do not always follow the layout name,
                        // so go by the case, not the name, before swapping a class.
                        case  4: {
                            if ("layout/activity_common_sizes_0".equals(tag)) {
                                return new ActivityMostCommonSizeBinding(view);
                            }
                            throw new IllegalArgumentException(MathUtils.concat(tag, "The tag for activity_common_sizes is invalid. Received: "));
                        }
                        // Layout activity_custom_sizes is bound by CustomSizesBinding, which is a
                        // different class from the one case 61 uses for
                        // activity_select_custom_sizes.
                        case  5: {
                            if ("layout/activity_custom_sizes_0".equals(tag)) {
                                return new CustomSizesBinding(view);
                            }
                            throw new IllegalArgumentException(MathUtils.concat(tag, "The tag for activity_custom_sizes is invalid. Received: "));
                        }
                        case  6: {
                            if ("layout/activity_edit_0".equals(tag)) {
                                return new ActivityEditBinding(view);
                            }
                            throw new IllegalArgumentException(MathUtils.concat(tag, "The tag for activity_edit is invalid. Received: "));
                        }
                        // Layout activity_edit_photo builds EditImageBinding, while the
                        // similar-sounding activity_edit in case 6 builds ActivityEditBinding; the
                        // two tags differ, so neither view can be bound by the other's case.
                        case  7: {
                            if ("layout/activity_edit_photo_0".equals(tag)) {
                                return new EditImageBinding(view);
                            }
                            throw new IllegalArgumentException(MathUtils.concat(tag, "The tag for activity_edit_photo is invalid. Received: "));
                        }
                        case  8: {
                            if ("layout/activity_faq_0".equals(tag)) {
                                return new ActivityFaqBinding(view);
                            }
                            throw new IllegalArgumentException(MathUtils.concat(tag, "The tag for activity_faq is invalid. Received: "));
                        }
                        case  9: {
                            if ("layout/activity_feedback_0".equals(tag)) {
                                return new ActivityFeedbackBinding(view);
                            }
                            throw new IllegalArgumentException(MathUtils.concat(tag, "The tag for activity_feedback is invalid. Received: "));
                        }
                        case  10: {
                            if ("layout/activity_intro_0".equals(tag)) {
                                return new ActivityIntroBinding(view);
                            }
                            throw new IllegalArgumentException(MathUtils.concat(tag, "The tag for activity_intro is invalid. Received: "));
                        }
                        // Layout activity_language is bound by LanguageActivityBinding, whose word
                        // order differs from the other activity bindings here.
                        case  11: {
                            if ("layout/activity_language_0".equals(tag)) {
                                return new LanguageActivityBinding(view);
                            }
                            throw new IllegalArgumentException(MathUtils.concat(tag, "The tag for activity_language is invalid. Received: "));
                        }
                        case  12: {
                            if ("layout/activity_my_photos_0".equals(tag)) {
                                return new ActivityMyPhotosBinding(view);
                            }
                            throw new IllegalArgumentException(MathUtils.concat(tag, "The tag for activity_my_photos is invalid. Received: "));
                        }
                        // Layout activity_new_setting is bound by SettingsBinding;
                        // activity_settings, case 56, uses a separate class.
                        case  13: {
                            if ("layout/activity_new_setting_0".equals(tag)) {
                                return new SettingsBinding(view);
                            }
                            throw new IllegalArgumentException(MathUtils.concat(tag, "The tag for activity_new_setting is invalid. Received: "));
                        }
                        case  14: {
                            if ("layout/activity_passport_sizes_0".equals(tag)) {
                                return new ActivityPassportSizesBinding(view);
                            }
                            throw new IllegalArgumentException(MathUtils.concat(tag, "The tag for activity_passport_sizes is invalid. Received: "));
                        }
                        // Layout activity_passport_visa is bound by
                        // ActivitySelectPassportSizesBinding, not by the class used for
                        // activity_passport_sizes in case 14.
                        case  15: {
                            if ("layout/activity_passport_visa_0".equals(tag)) {
                                return new ActivitySelectPassportSizesBinding(view);
                            }
                            throw new IllegalArgumentException(MathUtils.concat(tag, "The tag for activity_passport_visa is invalid. Received: "));
                        }
                        case  16: {
                            if ("layout/activity_photo_guide_0".equals(tag)) {
                                return new ActivityPhotoGuideBinding(view);
                            }
                            throw new IllegalArgumentException(MathUtils.concat(tag, "The tag for activity_photo_guide is invalid. Received: "));
                        }
                        case  17: {
                            if ("layout/activity_photo_view_0".equals(tag)) {
                                return new ActivityPhotoViewBinding(view);
                            }
                            throw new IllegalArgumentException(MathUtils.concat(tag, "The tag for activity_photo_view is invalid. Received: "));
                        }
                        // Layout activity_print is bound by PrintImageBinding;
                        // activity_print_paper_size is handled separately in case 60.
                        case  18: {
                            if ("layout/activity_print_0".equals(tag)) {
                                return new PrintImageBinding(view);
                            }
                            throw new IllegalArgumentException(MathUtils.concat(tag, "The tag for activity_print is invalid. Received: "));
                        }
                        case  19: {
                            if ("layout/activity_select_paper_size_0".equals(tag)) {
                                return new ActivitySelectPaperSizeBinding(view);
                            }
                            throw new IllegalArgumentException(MathUtils.concat(tag, "The tag for activity_select_paper_size is invalid. Received: "));
                        }
                        case  20: {
                            if ("layout/activity_select_photo_0".equals(tag)) {
                                return new ActivitySelectPhotoBinding(view);
                            }
                            throw new IllegalArgumentException(MathUtils.concat(tag, "The tag for activity_select_photo is invalid. Received: "));
                        }
                        case  21: {
                            if ("layout/activity_select_photo_sm_0".equals(tag)) {
                                return new ActivitySelectPhotoSmBinding(view);
                            }
                            throw new IllegalArgumentException(MathUtils.concat(tag, "The tag for activity_select_photo_sm is invalid. Received: "));
                        }
                        case  22: {
                            if ("layout/activity_share_0".equals(tag)) {
                                return new ActivityShareBinding(view);
                            }
                            throw new IllegalArgumentException(MathUtils.concat(tag, "The tag for activity_share is invalid. Received: "));
                        }
                        case  23: {
                            if ("layout/activity_share_print_photo_0".equals(tag)) {
                                return new ActivitySharePrintPhotoBinding(view);
                            }
                            throw new IllegalArgumentException(MathUtils.concat(tag, "The tag for activity_share_print_photo is invalid. Received: "));
                        }
                        case  24: {
                            if ("layout/activity_sign_0".equals(tag)) {
                                return new ActivitySignBinding(view);
                            }
                            throw new IllegalArgumentException(MathUtils.concat(tag, "The tag for activity_sign is invalid. Received: "));
                        }
                        case  25: {
                            if ("layout/activity_social_media_sizes_0".equals(tag)) {
                                return new ActivitySocialMediaSizesBinding(view);
                            }
                            throw new IllegalArgumentException(MathUtils.concat(tag, "The tag for activity_social_media_sizes is invalid. Received: "));
                        }
                        case  26: {
                            if ("layout/activity_start_0".equals(tag)) {
                                return new ActivityStartBinding(view);
                            }
                            throw new IllegalArgumentException(MathUtils.concat(tag, "The tag for activity_start is invalid. Received: "));
                        }
                        case  27: {
                            if ("layout/bottom_sheet_adjust_guide_dialog_0".equals(tag)) {
                                return new BottomSheetAdjustGuideDialogBinding(view);
                            }
                            throw new IllegalArgumentException(MathUtils.concat(tag, "The tag for bottom_sheet_adjust_guide_dialog is invalid. Received: "));
                        }
                        case  28: {
                            if ("layout/bottom_sheet_back_dialog_0".equals(tag)) {
                                return new BottomSheetBackDialogBinding(view);
                            }
                            throw new IllegalArgumentException(MathUtils.concat(tag, "The tag for bottom_sheet_back_dialog is invalid. Received: "));
                        }
                        // Layout bottom_sheet_custom_size_dialog is bound by
                        // PaperSizeDialogBinding, which is distinct from the
                        // DialogCustomSizeBindingImpl built for dialog_custom_size in case 40.
                        case  29: {
                            if ("layout/bottom_sheet_custom_size_dialog_0".equals(tag)) {
                                return new PaperSizeDialogBinding(view);
                            }
                            throw new IllegalArgumentException(MathUtils.concat(tag, "The tag for bottom_sheet_custom_size_dialog is invalid. Received: "));
                        }
                        // Here the Impl class is constructed directly with the view, as in case
                        // 40.
                        case  30: {
                            if ("layout/bottom_sheet_delete_dialog_0".equals(tag)) {
                                return new BottomSheetDeleteDialogBindingImpl(view);
                            }
                            throw new IllegalArgumentException(MathUtils.concat(tag, "The tag for bottom_sheet_delete_dialog is invalid. Received: "));
                        }
                        case  31: {
                            if ("layout/bottom_sheet_dialog_back_0".equals(tag)) {
                                return new BottomSheetDialogBackBinding(view);
                            }
                            throw new IllegalArgumentException(MathUtils.concat(tag, "The tag for bottom_sheet_dialog_back is invalid. Received: "));
                        }
                        case  32: {
                            if ("layout/bottom_sheet_img_guide_dialog_0".equals(tag)) {
                                return new BottomSheetImgGuideDialogBinding(view);
                            }
                            throw new IllegalArgumentException(MathUtils.concat(tag, "The tag for bottom_sheet_img_guide_dialog is invalid. Received: "));
                        }
                        // Layout bottom_sheet_restored_dialog is bound by RestorePurchaseBinding.
                        case  33: {
                            if ("layout/bottom_sheet_restored_dialog_0".equals(tag)) {
                                return new RestorePurchaseBinding(view);
                            }
                            throw new IllegalArgumentException(MathUtils.concat(tag, "The tag for bottom_sheet_restored_dialog is invalid. Received: "));
                        }
                        case  34: {
                            if ("layout/bottom_sheet_reward_dialog_0".equals(tag)) {
                                return new BottomSheetRewardDialogBinding(view);
                            }
                            throw new IllegalArgumentException(MathUtils.concat(tag, "The tag for bottom_sheet_reward_dialog is invalid. Received: "));
                        }
                        case  35: {
                            if ("layout/bottom_sheet_save_dialog_0".equals(tag)) {
                                return new BottomSheetSaveDialogBinding(view);
                            }
                            throw new IllegalArgumentException(MathUtils.concat(tag, "The tag for bottom_sheet_save_dialog is invalid. Received: "));
                        }
                        // Cases 36 to 38 are three color item layouts, each with its own binding
                        // class and its own expected tag.
                        case  36: {
                            if ("layout/color_item_0".equals(tag)) {
                                return new ColorItemBinding(view);
                            }
                            throw new IllegalArgumentException(MathUtils.concat(tag, "The tag for color_item is invalid. Received: "));
                        }
                        case  37: {
                            if ("layout/color_item_premium_0".equals(tag)) {
                                return new ColorItemPremiumBinding(view);
                            }
                            throw new IllegalArgumentException(MathUtils.concat(tag, "The tag for color_item_premium is invalid. Received: "));
                        }
                        case  38: {
                            if ("layout/color_item_premium_first_0".equals(tag)) {
                                return new ColorItemPremiumFirstBinding(view);
                            }
                            throw new IllegalArgumentException(MathUtils.concat(tag, "The tag for color_item_premium_first is invalid. Received: "));
                        }
                        case  39: {
                            if ("layout/dialog_app_review_0".equals(tag)) {
                                return new DialogAppReviewBinding(view);
                            }
                            throw new IllegalArgumentException(MathUtils.concat(tag, "The tag for dialog_app_review is invalid. Received: "));
                        }
                        case  40: {
                            if ("layout/dialog_custom_size_0".equals(tag)) {
                                return new DialogCustomSizeBindingImpl(view);
                            }
                            throw new IllegalArgumentException(MathUtils.concat(tag, "The tag for dialog_custom_size is invalid. Received: "));
                        }
                        // Layout item_common is bound by ItemCommonBinding2.
                        case  41: {
                            if ("layout/item_common_0".equals(tag)) {
                                return new ItemCommonBinding2(view);
                            }
                            throw new IllegalArgumentException(MathUtils.concat(tag, "The tag for item_common is invalid. Received: "));
                        }
                        case  42: {
                            if ("layout/item_header_0".equals(tag)) {
                                return new ItemHeaderBinding(view);
                            }
                            throw new IllegalArgumentException(MathUtils.concat(tag, "The tag for item_header is invalid. Received: "));
                        }
                        case  43: {
                            if ("layout/item_most_popular_0".equals(tag)) {
                                return new ItemMostPopularBinding(view);
                            }
                            throw new IllegalArgumentException(MathUtils.concat(tag, "The tag for item_most_popular is invalid. Received: "));
                        }
                        // Layout item_most_popular_ad is bound by FrameLayoutBinding, not by the
                        // ItemMostPopularBinding of case 43.
                        case  44: {
                            if ("layout/item_most_popular_ad_0".equals(tag)) {
                                return new FrameLayoutBinding(view);
                            }
                            throw new IllegalArgumentException(MathUtils.concat(tag, "The tag for item_most_popular_ad is invalid. Received: "));
                        }
                        case  45: {
                            if ("layout/item_outfit_0".equals(tag)) {
                                return new ItemOutfitBinding(view);
                            }
                            throw new IllegalArgumentException(MathUtils.concat(tag, "The tag for item_outfit is invalid. Received: "));
                        }
                        case  46: {
                            if ("layout/item_recent_0".equals(tag)) {
                                return new ItemRecentBinding(view);
                            }
                            throw new IllegalArgumentException(MathUtils.concat(tag, "The tag for item_recent is invalid. Received: "));
                        }
                        // item_sign_color is the only case that builds its binding inline rather
                        // than through a one-argument constructor, so changes to
                        // ItemSignColorBinding's fields or constructor affect this block directly.
                        case  47: {
                            if ("layout/item_sign_color_0".equals(tag)) {
                                // The binding is set up here: views mapped, root tagged and a rebind requested
                                Object[] bindings = ItemSignColorBinding.mapBindings(view, 3, ItemSignColorBinding.viewsWithIds);
                                ItemSignColorBinding binding = new ItemSignColorBinding(view, (RelativeLayout) bindings[0], (View) bindings[2],
                                        (RelativeLayout) bindings[1]);
                                // -1L sets every bit of the dirty mask before the tags are
                                // written.
                                binding.dirtyFlags = -1L;
                                // The inner colorItemView is given the same tag string that case
                                // 36 expects for color_item.
                                binding.colorItemView.setTag("layout/color_item_0");
                                // Storing the binding under the R.id.dataBinding key lets the data
                                // binding library find this binding from the root view later; the
                                // layout tag checked above stays as the view's plain tag.
                                view.setTag(R.id.dataBinding, binding);
                                synchronized (binding) {
                                    // The mask is narrowed to the single bit 1 while holding the
                                    // binding's own monitor. Other code that synchronizes on the
                                    // same binding therefore sees either the old mask or the new
                                    // one, never a partial write.
                                    binding.dirtyFlags = 1L;
                                }
                                // requestRebind asks the binding to evaluate its pending dirty
                                // flags rather than doing so here, after which the finished
                                // binding is returned to the caller.
                                binding.requestRebind();
                                return binding;
                            }
                            throw new IllegalArgumentException(MathUtils.concat(tag, "The tag for item_sign_color is invalid. Received: "));
                        }
                        case  48: {
                            if ("layout/item_social_0".equals(tag)) {
                                return new ItemSocialBinding(view);
                            }
                            throw new IllegalArgumentException(MathUtils.concat(tag, "The tag for item_social is invalid. Received: "));
                        }
                        case  49: {
                            if ("layout/item_univeral_size_0".equals(tag)) {
                                return new ItemUniveralSizeBinding(view);
                            }
                            throw new IllegalArgumentException(MathUtils.concat(tag, "The tag for item_univeral_size is invalid. Received: "));
                        }
                        case  50: {
                            if ("layout/item_visa_0".equals(tag)) {
                                return new ItemVisaBinding(view);
                            }
                            throw new IllegalArgumentException(MathUtils.concat(tag, "The tag for item_visa is invalid. Received: "));
                        }
                    }
                    // A local id in group 0 with no matching case breaks out here and ends at the
                    // final return null.
                    break;
                }
                // Group 1 covers local ids 51 to 100; in use are 51 to 62 and 71 to 75. Listing 71
                // to 75 first does not change which case runs, since a switch matches by value.
                case 1: {
                    switch (localizedLayoutId) {
                        // Layouts activity_border and activity_border_new both produce
                        // ActivityBorderBinding, and only the expected tag string tells the two
                        // cases apart.
                        case  71: {
                            if ("layout/activity_border_0".equals(tag)) {
                                return new ActivityBorderBinding(view);
                            }
                            throw new IllegalArgumentException(MathUtils.concat(tag, "The tag for activity_border is invalid. Received: "));
                        }
                        case  72: {
                            if ("layout/activity_border_new_0".equals(tag)) {
                                return new ActivityBorderBinding(view);
                            }
                            throw new IllegalArgumentException(MathUtils.concat(tag, "The tag for activity_border_new is invalid. Received: "));
                        }
                        // Layout activity_share_photo is bound by ActivitySharePhotoBinding, a
                        // separate class from the activity_share binding of case 22 and the
                        // activity_share_print_photo binding of case 23.
                        case  73: {
                            if ("layout/activity_share_photo_0".equals(tag)) {
                                return new ActivitySharePhotoBinding(view);
                            }
                            throw new IllegalArgumentException(MathUtils.concat(tag, "The tag for activity_share_photo is invalid. Received: "));
                        }
                        // Layouts activity_background_removeold and activity_background_remove,
                        // cases 74 and 75, both build ActivityBackgroundRemoveBinding, again told
                        // apart only by the tag.
                        case  74: {
                            if ("layout/activity_background_removeold_0".equals(tag)) {
                                return new ActivityBackgroundRemoveBinding(view);
                            }
                            throw new IllegalArgumentException(MathUtils.concat(tag, "The tag for activity_background_removeold is invalid. Received: "));
                        }
                        case  75: {
                            if ("layout/activity_background_remove_0".equals(tag)) {
                                return new ActivityBackgroundRemoveBinding(view);
                            }
                            throw new IllegalArgumentException(MathUtils.concat(tag, "The tag for activity_background_remove is invalid. Received: "));
                        }
                        case  51: {
                            if ("layout/most_common_list_0".equals(tag)) {
                                return new MostCommonListBinding(view);
                            }
                            throw new IllegalArgumentException(MathUtils.concat(tag, "The tag for most_common_list is invalid. Received: "));
                        }
                        case  52: {
                            if ("layout/paper_size_list_0".equals(tag)) {
                                return new PaperSizeListBinding(view);
                            }
                            throw new IllegalArgumentException(MathUtils.concat(tag, "The tag for paper_size_list is invalid. Received: "));
                        }
                        case  53: {
                            if ("layout/passport_visa_list_0".equals(tag)) {
                                return new PassportVisaListBinding(view);
                            }
                            throw new IllegalArgumentException(MathUtils.concat(tag, "The tag for passport_visa_list is invalid. Received: "));
                        }
                        case  54: {
                            if ("layout/social_network_list_0".equals(tag)) {
                                return new SocialNetworkListBinding(view);
                            }
                            throw new IllegalArgumentException(MathUtils.concat(tag, "The tag for social_network_list is invalid. Received: "));
                        }
                        // Cases 55 to 62 name their binding classes with the full package but
                        // follow the same check-then-construct pattern as the rest.
                        case  55: {
                            if ("layout/activity_home_0".equals(tag)) {
                                return new unnamed.ActivityHomeBinding(view);
                            }
                            throw new IllegalArgumentException(MathUtils.concat(tag, "The tag for activity_home is invalid. Received: "));
                        }
                        case  56: {
                            if ("layout/activity_settings_0".equals(tag)) {
                                return new unnamed.ActivitySettingsBinding(view);
                            }
                            throw new IllegalArgumentException(MathUtils.concat(tag, "The tag for activity_settings is invalid. Received: "));
                        }
                        case  57: {
                            if ("layout/activity_menu_options_0".equals(tag)) {
                                return new unnamed.ActivityMenuOptionsBinding(view);
                            }
                            throw new IllegalArgumentException(MathUtils.concat(tag, "The tag for activity_menu_options is invalid. Received: "));
                        }
                        case  58: {
                            if ("layout/activity_small_home_0".equals(tag)) {
                                return new unnamed.ActivitySmallHomeBinding(view);
                            }
                            throw new IllegalArgumentException(MathUtils.concat(tag, "The tag for activity_small_home is invalid. Received: "));
                        }
                        case  59: {
                            if ("layout/activity_my_creation_0".equals(tag)) {
                                return new unnamed.ActivityMyCreationBinding(view);
                            }
                            throw new IllegalArgumentException(MathUtils.concat(tag, "The tag for activity_my_creation is invalid. Received: "));
                        }
                        case  60: {
                            if ("layout/activity_print_paper_size_0".equals(tag)) {
                                return new unnamed.ActivityPrintPaperSizeBinding(view);
                            }
                            throw new IllegalArgumentException(MathUtils.concat(tag, "The tag for activity_print_paper_size is invalid. Received: "));
                        }
                        case  61: {
                            if ("layout/activity_select_custom_sizes_0".equals(tag)) {
                                return new unnamed.ActivitySelectCustomSizesBinding(view);
                            }
                            throw new IllegalArgumentException(MathUtils.concat(tag, "The tag for activity_select_custom_sizes is invalid. Received: "));
                        }
                        // Layout activity_pass_visa_photo_size is bound by ActivityBinding.
                        case  62: {
                            if ("layout/activity_pass_visa_photo_size_0".equals(tag)) {
                                return new unnamed.ActivityBinding(view);
                            }
                            throw new IllegalArgumentException(MathUtils.concat(tag, "The tag for activity_pass_visa_photo_size is invalid. Received: "));
                        }
                    }
                    // A group 1 local id with no case breaks out here, just as in group 0.
                    break;
                }
            }
        }
        // Reached for any layoutId missing from layoutIds and for any local id without a case;
        // callers receive null rather than an exception in both situations.
        return null;
    }

    /**
     * Overload for layouts inflated with several root views. It only validates and never
     * constructs a binding, so with this mapper every multi-root request either throws or yields
     * null.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] viewArray, int layoutId) {
        // Only viewArray[0] is checked. The && chain short-circuits, so an empty array or an
        // unknown layout never reads any view. Example: a known layout whose first view is tagged
        // passes the check and still gets null. A null viewArray throws NullPointerException at
        // .length.
        if (viewArray.length != 0 && layoutIds.get(layoutId) > 0 && viewArray[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        // No layout in this mapper is built from several roots, so every path that does not throw
        // returns null.
        return null;
    }

    /**
     * Maps a tag string back to an id through the static InnerBrLookup.sKeys map, with 0 as the
     * not-found answer.
     */
    @Override
    public final int getLayoutId(String str) {
        // A key that is not in sKeys yields null from get, which must be caught before unboxing to
        // int or it would throw NullPointerException.
        Integer result = InnerBrLookup.sKeys.get(str);
        // 0 signals not found; a stored value is returned as-is after unboxing.
        return (result != null) ? result : 0;
    }

    /**
     * Converts a binding variable id to its name. 0 gives "_all", and every other id gives null,
     * for example 1 or -1.
     */
    @Override
    public final String convertBrIdToString(int localId) {
        // The only binding variable id is BR._all (0).
        return localId == 0 ? "_all" : null;
    }
}
