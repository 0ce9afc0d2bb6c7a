/*
 * Static map from a layout's root tag string to its layout resource id, filled once when the class
 * is first loaded. Each key is "layout/" plus the layout file name plus "_0", so a root tagged
 * "layout/activity_edit_0" resolves to R.layout.activity_edit. Lookups match the exact string. An
 * unknown tag gets null from get, so a caller must check it before unboxing to int. The map is a
 * single static instance shared by every caller.
 */
package unnamed;

import java.util.HashMap;

import app.jt.passportphotomaker.R;

/**
 * Root view tags of the binding layouts ("layout/<name>_0") and the layout ids they stand for.
 */
public final class InnerBrLookup {
    /**
     * The initial capacity matches the 54 puts below; a new binding layout needs its own put here,
     * because nothing else fills the map.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(54);

    static {
        // Activity screens, one entry for each activity_* layout, in alphabetical order; each key
        // repeats its resource name with the prefix and suffix added.
        sKeys.put("layout/activity_adjust_paper_size_photos_0", R.layout.activity_adjust_paper_size_photos);
        sKeys.put("layout/activity_annotation_0", R.layout.activity_annotation);
        sKeys.put("layout/activity_combine_photos_0", R.layout.activity_combine_photos);
        sKeys.put("layout/activity_common_sizes_0", R.layout.activity_common_sizes);
        sKeys.put("layout/activity_custom_sizes_0", R.layout.activity_custom_sizes);
        sKeys.put("layout/activity_edit_0", R.layout.activity_edit);
        sKeys.put("layout/activity_edit_photo_0", R.layout.activity_edit_photo);
        sKeys.put("layout/activity_faq_0", R.layout.activity_faq);
        sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
        sKeys.put("layout/activity_intro_0", R.layout.activity_intro);
        sKeys.put("layout/activity_language_0", R.layout.activity_language);
        sKeys.put("layout/activity_my_photos_0", R.layout.activity_my_photos);
        sKeys.put("layout/activity_new_setting_0", R.layout.activity_new_setting);
        sKeys.put("layout/activity_passport_sizes_0", R.layout.activity_passport_sizes);
        sKeys.put("layout/activity_passport_visa_0", R.layout.activity_passport_visa);
        sKeys.put("layout/activity_photo_guide_0", R.layout.activity_photo_guide);
        sKeys.put("layout/activity_photo_view_0", R.layout.activity_photo_view);
        sKeys.put("layout/activity_print_0", R.layout.activity_print);
        sKeys.put("layout/activity_select_paper_size_0", R.layout.activity_select_paper_size);
        sKeys.put("layout/activity_select_photo_0", R.layout.activity_select_photo);
        sKeys.put("layout/activity_select_photo_sm_0", R.layout.activity_select_photo_sm);
        sKeys.put("layout/activity_share_0", R.layout.activity_share);
        sKeys.put("layout/activity_share_print_photo_0", R.layout.activity_share_print_photo);
        sKeys.put("layout/activity_sign_0", R.layout.activity_sign);
        sKeys.put("layout/activity_social_media_sizes_0", R.layout.activity_social_media_sizes);
        sKeys.put("layout/activity_start_0", R.layout.activity_start);
        // Bottom-sheet dialog layouts; bottom_sheet_back_dialog and bottom_sheet_dialog_back are
        // two separate layouts with separate keys.
        sKeys.put("layout/bottom_sheet_adjust_guide_dialog_0", R.layout.bottom_sheet_adjust_guide_dialog);
        sKeys.put("layout/bottom_sheet_back_dialog_0", R.layout.bottom_sheet_back_dialog);
        sKeys.put("layout/bottom_sheet_custom_size_dialog_0", R.layout.bottom_sheet_custom_size_dialog);
        sKeys.put("layout/bottom_sheet_delete_dialog_0", R.layout.bottom_sheet_delete_dialog);
        sKeys.put("layout/bottom_sheet_dialog_back_0", R.layout.bottom_sheet_dialog_back);
        sKeys.put("layout/bottom_sheet_img_guide_dialog_0", R.layout.bottom_sheet_img_guide_dialog);
        sKeys.put("layout/bottom_sheet_restored_dialog_0", R.layout.bottom_sheet_restored_dialog);
        sKeys.put("layout/bottom_sheet_reward_dialog_0", R.layout.bottom_sheet_reward_dialog);
        sKeys.put("layout/bottom_sheet_save_dialog_0", R.layout.bottom_sheet_save_dialog);
        // Colour swatch rows, including the two premium variants, each a distinct layout id.
        sKeys.put("layout/color_item_0", R.layout.color_item);
        sKeys.put("layout/color_item_premium_0", R.layout.color_item_premium);
        sKeys.put("layout/color_item_premium_first_0", R.layout.color_item_premium_first);
        // Layouts of plain dialogs.
        sKeys.put("layout/dialog_app_review_0", R.layout.dialog_app_review);
        sKeys.put("layout/dialog_custom_size_0", R.layout.dialog_custom_size);
        // Row layouts of the size, recent, outfit, sign colour, social and visa lists.
        sKeys.put("layout/item_common_0", R.layout.item_common);
        sKeys.put("layout/item_header_0", R.layout.item_header);
        sKeys.put("layout/item_most_popular_0", R.layout.item_most_popular);
        sKeys.put("layout/item_most_popular_ad_0", R.layout.item_most_popular_ad);
        sKeys.put("layout/item_outfit_0", R.layout.item_outfit);
        sKeys.put("layout/item_recent_0", R.layout.item_recent);
        sKeys.put("layout/item_sign_color_0", R.layout.item_sign_color);
        sKeys.put("layout/item_social_0", R.layout.item_social);
        // The key and the resource share the spelling univeral from the layout file name; changing
        // the spelling on only one side would make the tag lookup miss.
        sKeys.put("layout/item_univeral_size_0", R.layout.item_univeral_size);
        sKeys.put("layout/item_visa_0", R.layout.item_visa);
        // Layouts of the list containers.
        sKeys.put("layout/most_common_list_0", R.layout.most_common_list);
        sKeys.put("layout/paper_size_list_0", R.layout.paper_size_list);
        sKeys.put("layout/passport_visa_list_0", R.layout.passport_visa_list);
        sKeys.put("layout/social_network_list_0", R.layout.social_network_list);
    }
}
