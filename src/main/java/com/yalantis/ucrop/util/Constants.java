/*
 * Converts millimetres, centimetres and inches to pixels at a fixed 300 dots per inch, checks text
 * for a positive decimal number, and builds three lists of preset photo sizes. Each list builder
 * reads its labels from the string resources of the given Context and returns a new ArrayList on
 * every call, with ids counting up from zero in list order. Passport and universal presets store a
 * physical width and height with a unit tag of "mm", "cm" or "in", which match the three pixel
 * converters here. Social presets store pixel sizes directly. The only shared state is
 * density_per_inch, which all three pixel converters read.
 */
package com.yalantis.ucrop.util;

import android.content.Context;

import com.yalantis.ucrop.R;
import com.yalantis.ucrop.modal.PassportVisaModal;
import com.yalantis.ucrop.modal.SocialNetworkModal;
import com.yalantis.ucrop.modal.UniversalSizeModel;

import java.util.ArrayList;
import java.util.List;

/**
 * All members are static, so callers use the class name and no object holds any state of its own.
 */
public class Constants {
    /**
     * Divides by 2.54 centimetres per inch, so 4 cm gives about 1.5748 in. There is no range
     * check: zero stays zero and a negative length gives a negative inch value.
     */
    public static float CMToInch(float value) {
        return value / 2.54f;
    }
    /**
     * Dots per inch shared by MMToPx, InchToPx and CMToPx. It is static and not final, so any code
     * in this package that assigns it changes the pixel size of every later conversion at once. At
     * 300, one inch maps to 300 px.
     */
    static int density_per_inch = 300;


    /**
     * Multiplies by the dpi and by 0.03937008, the inches in one millimetre (1 / 25.4). Worked: a
     * 35x45 mm photo gives 35 * 300 * 0.03937008 ≈ 413.39 px wide and 45 * 300 * 0.03937008 ≈
     * 531.50 px high. The result is a float with a fraction, and nothing here rounds it to whole
     * pixels.
     */
    public static float MMToPx(float value) {
        return value * density_per_inch * 0.03937008f;
    }

    /**
     * A plain scale by the dpi: 2 in becomes 600 px and 1.5 in becomes 450 px.
     */
    public static float InchToPx(float value) {
        return value * density_per_inch;
    }

    /**
     * Goes through CMToInch first, so 4 cm becomes 4 / 2.54 ≈ 1.5748 in and then ≈ 472.44 px. That
     * equals MMToPx for 40 mm, up to float rounding.
     */
    public static float CMToPx(float value) {
        return CMToInch(value) * density_per_inch;
    }


    /**
     * Accepts text that parses to a finite float greater than zero, such as "2.5", "35" or ".5".
     * For anything else it returns false rather than throwing.
     */
    public static boolean isValidPositiveDecimal(String input) {
        // Null, blank text and a lone dot are rejected before parsing. The null test has to come
        // first, because calling trim() on null would throw.
        if (input == null || input.trim().isEmpty() || input.equals(".")) {
            return false;
        }

        try {
            // Float.parseFloat ignores surrounding whitespace and also accepts forms such as
            // "1e2", "0x1p3" or a trailing "f" or "d", so those count as valid too. Text such as
            // "1,5", written with a comma, throws and ends in the catch.
            float number = Float.parseFloat(input); // allows decimal
            // The text "NaN" parses without error, and values beyond the float range such as
            // "1e40" become Infinity, so both are filtered out here. Values too small for a float,
            // such as "1e-50", round to 0 and fail the positive test, as do "0" and "-3".
            return !Float.isNaN(number)
                    && !Float.isInfinite(number)
                    && number > 0;
        } catch (NumberFormatException e) {
            // Text that is not a number at all, such as "abc" or "2..5", ends here as false.
            return false;
        }
    }


    /**
     * Builds six social-network presets whose sizes are already in pixels, so they need no
     * conversion through the dpi. Each entry holds an id, a localized label, a display string, a
     * width, a height and an icon file name. The id equals the entry's position, so index 3 is the
     * 2120 x 1192 entry.
     */
    public static List<SocialNetworkModal> newsocialNetworkList(Context context) {
        // The capacity of 6 matches the six entries added below. Adding more entries only makes
        // the list grow past it.
        List<SocialNetworkModal> list = new ArrayList<>(6);
        // The display string and the width and height numbers are written separately, so changing
        // a size means editing both parts of the same line.
        list.add(new SocialNetworkModal(0, context.getResources().getString(R.string.ucrop_Instagram), "612 x 612 px", 612, 612, "ic_instagram.webp"));
        list.add(new SocialNetworkModal(1, context.getResources().getString(R.string.ucrop_Facebook_Cover), "851 x 315 px", 851, 315, "ic_facebook_cover.webp"));
        list.add(new SocialNetworkModal(2, context.getResources().getString(R.string.ucrop_Pinterest_Post), "736 x 736 px", 736, 736, "ic_new_pinterest_post.webp"));
        list.add(new SocialNetworkModal(3, context.getResources().getString(R.string.ucrop_Google_Header), "2120 x 1192 px", 2120, 1192, "ic_google_header.webp"));
        list.add(new SocialNetworkModal(4, context.getResources().getString(R.string.ucrop_LinkedIn_Cover), "646 x 220 px", 646, 220, "ic_new_linkedin_cover.webp"));
        // Last of the six entries, with id 5, which keeps list order and id order the same.
        list.add(new SocialNetworkModal(5, context.getResources().getString(R.string.ucrop_Twitter_Header), "520 x 260 px", 520, 260, "ic_twitter_header.webp"));
        return list;
    }

    /**
     * Builds 92 document presets whose second argument runs from 0 to 91 in list order, matching
     * the marker comments between the lines. Each entry carries a category string ("passport",
     * "visa", "id card" or "other"), a flag image path, a localized label, a display string, a
     * physical width and height, a unit tag, a further float between 0.50 and 0.78, a boolean and
     * a two-letter region code. The third int is 0 in every entry.
     */
    public static List<PassportVisaModal> passportVisaList(Context context) {
        // No initial capacity is given, so the list grows as the 92 entries are added. Each call
        // builds and returns a new list.
        List<PassportVisaModal> arrayList = new ArrayList<>();
        //0
        arrayList.add(new PassportVisaModal("passport", 0, 0, "new_flag/i1.webp", context.getResources().getString(R.string.ucrop_Afghanistan_Passport), "40.0x45.0 mm", 40.0f, 45.0f, "mm", 0.75f, false, "AF"));
        // Sizes may be given in cm as well as mm. Width and height stay in the unit named by the
        // tag, here 4.0 by 5.0 "cm", and the matching converter in this class is CMToPx (4 cm ≈
        // 472.44 px).
        arrayList.add(new PassportVisaModal("passport", 1, 0, "new_flag/i2.webp", context.getResources().getString(R.string.ucrop_Albania_Passport), "4.0x5.0 cm", 4.0f, 5.0f, "cm", 0.67f, false, "AL"));
        arrayList.add(new PassportVisaModal("passport", 2, 0, "new_flag/i3.webp", context.getResources().getString(R.string.ucrop_Argentina_Passport), "4.0x4.0 cm", 4.0f, 4.0f, "cm", 0.67f, true, "AR"));
        //3
        arrayList.add(new PassportVisaModal("passport", 3, 0, "new_flag/i4.webp", context.getResources().getString(R.string.ucrop_Australia_Passport), "35.0x45.0 mm", 35.0f, 45.0f, "mm", 0.75f, false, "AU"));
        arrayList.add(new PassportVisaModal("passport", 4, 0, "new_flag/i5.webp", context.getResources().getString(R.string.ucrop_Austria_Passport), "35.0x45.0 mm", 35.0f, 45.0f, "mm", 0.67f, false, "AT"));
        //5
        arrayList.add(new PassportVisaModal("passport", 5, 0, "new_flag/i6.webp", context.getResources().getString(R.string.ucrop_Bahamas_Passport), "2.0x2.0 inches", 2.0f, 2.0f, "in", 0.65f, true, "BS"));
        arrayList.add(new PassportVisaModal("passport", 6, 0, "new_flag/i7.webp", context.getResources().getString(R.string.ucrop_Bangladesh_Passport), "2.0x2.0 inches", 2, 2, "in", 0.75f, false, "BD"));
        //7
        arrayList.add(new PassportVisaModal("passport", 7, 0, "new_flag/i8.webp", context.getResources().getString(R.string.ucrop_Belarus_Passport), "40.0x50.0 mm", 40.0f, 50.0f, "mm", 0.75f, false, "BY"));
        arrayList.add(new PassportVisaModal("passport", 8, 0, "new_flag/i9.webp", context.getResources().getString(R.string.ucrop_Belgium_Passport), "35.0x45.0 mm", 35.0f, 45.0f, "mm", 0.75f, true, "BE"));
        // Flag paths do not follow list position. This entry uses i72, while nearby entries use
        // i8, i9 and i11, so each entry's flag must be read from its own path.
        arrayList.add(new PassportVisaModal("passport", 9, 0, "new_flag/i72.webp", context.getResources().getString(R.string.ucrop_Belize_Passport), "2.0x2.0 inches", 2.0f, 2.0f, "in", 0.75f, false, "BZ"));
        arrayList.add(new PassportVisaModal("passport", 10, 0, "new_flag/i73.webp", context.getResources().getString(R.string.ucrop_Bolivia_Passport), "2.0x2.0 inches", 2.0f, 2.0f, "in", 0.75f, false, "BO"));
        //11
        arrayList.add(new PassportVisaModal("passport", 11, 0, "new_flag/i11.webp", context.getResources().getString(R.string.ucrop_Brazil_Passport), "35.0x45.0 mm", 35.0f, 45.0f, "mm", 0.75f, true, "BR"));
        // Several entries for one country share the same flag path and region code and differ in
        // category, label and size. Here the Brazil passport, visa and ID card all use i11 and
        // "BR".
        arrayList.add(new PassportVisaModal("visa", 12, 0, "new_flag/i11.webp", context.getResources().getString(R.string.ucrop_Brazil_VISA), "2.0x2.0 inches", 2.0f, 2.0f, "in", 0.62f, false, "BR"));
        arrayList.add(new PassportVisaModal("id card", 13, 0, "new_flag/i11.webp", context.getResources().getString(R.string.ucrop_Brazil_ID), "3.0x4.0 cm", 3.0f, 4.0f, "cm", 0.65f, false, "BR"));
        //14
        arrayList.add(new PassportVisaModal("passport", 14, 0, "new_flag/i12.webp", context.getResources().getString(R.string.ucrop_Bulgaria_Passport), "35.0x45.0 mm", 35.0f, 45.0f, "mm", 0.67f, true, "BG"));
        // This 50.0x70.0 mm entry sits next to a 35x45 mm entry with the same flag and region
        // code, so one region code can map to more than one size.
        arrayList.add(new PassportVisaModal("passport", 15, 0, "new_flag/i13.webp", context.getResources().getString(R.string.ucrop_Canada_Passport), "50.0x70.0 mm", 50.0f, 70.0f, "mm", 0.50f, false, "CA"));
        arrayList.add(new PassportVisaModal("other", 16, 0, "new_flag/i13.webp", context.getResources().getString(R.string.ucrop_Canada_other_purpose), "35.0x45.0 mm", 35.0f, 45.0f, "mm", 0.75f, false, "CA"));
        //17
        arrayList.add(new PassportVisaModal("passport", 17, 0, "new_flag/i14.webp", context.getResources().getString(R.string.ucrop_China_Passport), "38.0x48.0 mm", 38.0f, 48.0f, "mm", 0.73f, true, "CN"));
        arrayList.add(new PassportVisaModal("visa", 18, 0, "new_flag/i14.webp", context.getResources().getString(R.string.ucrop_China_VISA), "2.0x2.0 inches", 2.0f, 2.0f, "in", 0.62f, false, "CN"));
        //19
        arrayList.add(new PassportVisaModal("visa", 19, 0, "new_flag/i15.webp", context.getResources().getString(R.string.ucrop_Colombia_VISA), "3.0x4.0 cm", 3.0f, 4.0f, "cm", 0.65f, false, "CO"));
        // Widths and heights can be fractional inches: 1.5 x 2.5 in gives 450 x 750 px through
        // InchToPx.
        arrayList.add(new PassportVisaModal("passport", 20, 0, "new_flag/i15.webp", context.getResources().getString(R.string.ucrop_Colombia_Passport), "1.5x2.5 inches", 1.5f, 2.5f, "in", 0.62f, true, "CO"));
        //21
        arrayList.add(new PassportVisaModal("passport", 21, 0, "new_flag/i16.webp", context.getResources().getString(R.string.ucrop_Costa_Rica_Passport), "35.0x45.0 mm", 35.0f, 45.0f, "mm", 0.65f, false, "CR"));
        arrayList.add(new PassportVisaModal("passport", 22, 0, "new_flag/i17.webp", context.getResources().getString(R.string.ucrop_Croatia_Passport), "35.0x45.0 mm", 35.0f, 45.0f, "mm", 0.65f, false, "HR"));
        arrayList.add(new PassportVisaModal("other", 23, 0, "new_flag/i17.webp", context.getResources().getString(R.string.ucrop_Croatia_Driver_License), "30.0x35.0 mm", 30.0f, 35.0f, "mm", 0.65f, true, "HR"));
        arrayList.add(new PassportVisaModal("passport", 24, 0, "new_flag/i18.webp", context.getResources().getString(R.string.ucrop_Cyprus_Passport), "40.0x50.0 mm", 40.0f, 50.0f, "mm", 0.67f, false, "CY"));
        //25
        arrayList.add(new PassportVisaModal("passport", 25, 0, "new_flag/i19.webp", context.getResources().getString(R.string.ucrop_Czech_Republic_Passport), "35.0x45.0 mm", 35.0f, 45.0f, "mm", 0.75f, false, "CZ"));
        arrayList.add(new PassportVisaModal("passport", 26, 0, "new_flag/i20.webp", context.getResources().getString(R.string.ucrop_Denmark_Passport), "35.0x45.0 mm", 35.0f, 45.0f, "mm", 0.75f, true, "DK"));
        arrayList.add(new PassportVisaModal("passport", 27, 0, "new_flag/i21.webp", context.getResources().getString(R.string.ucrop_Estonia_Passport), "40.0x50.0 mm", 40.0f, 50.0f, "mm", 0.75f, false, "EE"));
        arrayList.add(new PassportVisaModal("visa", 28, 0, "new_flag/i21.webp", context.getResources().getString(R.string.ucrop_Estonia_VISA), "40.0x50.0 mm", 40.0f, 50.0f, "mm", 0.75f, false, "EE"));
        //29
        arrayList.add(new PassportVisaModal("passport", 29, 0, "new_flag/i71.webp", context.getResources().getString(R.string.ucrop_European_Union_Passport), "35.0x45.0 mm", 35.0f, 45.0f, "mm", 0.75f, true, "EU"));
        arrayList.add(new PassportVisaModal("visa", 30, 0, "new_flag/i22.webp", context.getResources().getString(R.string.ucrop_Finland_Passport), "36.0x47.0 mm", 36.0f, 47.0f, "mm", 0.75f, false, "FI"));
        //31
        arrayList.add(new PassportVisaModal("passport", 31, 0, "new_flag/i23.webp", context.getResources().getString(R.string.ucrop_France_Passport), "35.0x45.0 mm", 35.0f, 45.0f, "mm", 0.75f, false, "FR"));
        arrayList.add(new PassportVisaModal("passport", 32, 0, "new_flag/i24.webp", context.getResources().getString(R.string.ucrop_Germany_Passport), "35.0x45.0 mm", 35.0f, 45.0f, "mm", 0.75f, true, "DE"));
        arrayList.add(new PassportVisaModal("passport", 33, 0, "new_flag/i25.webp", context.getResources().getString(R.string.ucrop_Greece_Passport), "35.0x45.0 mm", 35.0f, 45.0f, "mm", 0.75f, false, "GR"));
        //34
        arrayList.add(new PassportVisaModal("passport", 34, 0, "new_flag/i26.webp", context.getResources().getString(R.string.ucrop_Hong_Kong_Passport), "40.0x50.0 mm", 40.0f, 50.0f, "mm", 0.77f, false, "HK"));
        arrayList.add(new PassportVisaModal("passport", 35, 0, "new_flag/i27.webp", context.getResources().getString(R.string.ucrop_Hungary_Passport), "35.0x45.0 mm", 35.0f, 45.0f, "mm", 0.75f, true, "HU"));
        //36
        arrayList.add(new PassportVisaModal("passport", 36, 0, "new_flag/i28.webp", context.getResources().getString(R.string.ucrop_India_Passport), "35.0x45.0 mm", 35.0f, 45.0f, "mm", 0.75f, false, "IN"));
        arrayList.add(new PassportVisaModal("visa", 37, 0, "new_flag/i28.webp", context.getResources().getString(R.string.ucrop_India_VISA), "2.0x2.0 inches", 2.0f, 2.0f, "in", 0.62f, false, "IN"));
        arrayList.add(new PassportVisaModal("other", 38, 0, "new_flag/i28.webp", context.getResources().getString(R.string.ucrop_India_OCI), "2.0x2.0 inches", 2.0f, 2.0f, "in", 0.62f, true, "IN"));
        arrayList.add(new PassportVisaModal("other", 39, 0, "new_flag/i28.webp", context.getResources().getString(R.string.ucrop_India_PAN_Card), "25.0x35.0 mm", 25.0f, 35.0f, "mm", 0.65f, false, "IN"));
        arrayList.add(new PassportVisaModal("passport", 40, 0, "new_flag/i29.webp", context.getResources().getString(R.string.ucrop_Indonesia_Passport), "2.0x2.0 inches", 2.0f, 2.0f, "in", 0.65f, false, "ID"));
        //41
        arrayList.add(new PassportVisaModal("passport", 41, 0, "new_flag/i30.webp", context.getResources().getString(R.string.ucrop_Iran_Passport), "30.0x40.0 mm", 30.0f, 40.0f, "mm", 0.65f, true, "IR"));
        arrayList.add(new PassportVisaModal("passport", 42, 0, "new_flag/i31.webp", context.getResources().getString(R.string.ucrop_Ireland_Passport), "35.0x45.0 mm", 35.0f, 45.0f, "mm", 0.75f, false, "IE"));
        arrayList.add(new PassportVisaModal("passport", 43, 0, "new_flag/i32.webp", context.getResources().getString(R.string.ucrop_Israel_Passport), "2.0x2.0 inches", 2.0f, 2.0f, "in", 0.62f, false, "IL"));
        //44
        arrayList.add(new PassportVisaModal("passport", 44, 0, "new_flag/i33.webp", context.getResources().getString(R.string.ucrop_Italy_Passport), "35.0x45.0 mm", 35.0f, 45.0f, "mm", 0.65f, true, "IT"));
        //45
        arrayList.add(new PassportVisaModal("passport", 45, 0, "new_flag/i34.webp", context.getResources().getString(R.string.ucrop_Jamaica_Passport), "35.0x45.0 mm", 35.0f, 45.0f, "mm", 0.72f, false, "JM"));
        arrayList.add(new PassportVisaModal("passport", 46, 0, "new_flag/i35.webp", context.getResources().getString(R.string.ucrop_Japan_Passport), "35.0x45.0 mm", 35.0f, 45.0f, "mm", 0.75f, false, "JP"));
        // A square size: 45x45 mm gives about 531.50 px per side through MMToPx.
        arrayList.add(new PassportVisaModal("visa", 47, 0, "new_flag/i35.webp", context.getResources().getString(R.string.ucrop_Japan_VISA), "45.0x45.0 mm", 45.0f, 45.0f, "mm", 0.75f, true, "JP"));
        arrayList.add(new PassportVisaModal("passport", 48, 0, "new_flag/i36.webp", context.getResources().getString(R.string.ucrop_Kenya_Passport), "2.0x2.0 inches", 2.0f, 2.0f, "in", 0.65f, false, "KE"));
        //49
        arrayList.add(new PassportVisaModal("passport", 49, 0, "new_flag/i74.webp", context.getResources().getString(R.string.ucrop_Korea_Passport), "35.0x45.0 mm", 35.0f, 45.0f, "mm", 0.75f, false, "KR"));
        arrayList.add(new PassportVisaModal("visa", 50, 0, "new_flag/i74.webp", context.getResources().getString(R.string.ucrop_Korea_VISA), "35.0x45.0 mm", 35.0f, 45.0f, "mm", 0.75f, false, "KR"));
        //51
        arrayList.add(new PassportVisaModal("passport", 51, 0, "new_flag/i37.webp", context.getResources().getString(R.string.ucrop_Lebanon_Passport), "35.0x45.0 mm", 35.0f, 45.0f, "mm", 0.75f, true, "LB"));
        arrayList.add(new PassportVisaModal("passport", 52, 0, "new_flag/i38.webp", context.getResources().getString(R.string.ucrop_Malaysia_Passport), "35.0x50.0 mm", 35.0f, 50.0f, "mm", 0.55f, false, "MY"));
        arrayList.add(new PassportVisaModal("passport", 53, 0, "new_flag/i39.webp", context.getResources().getString(R.string.ucrop_Mexico_Passport), "35.0x45.0 mm", 35.0f, 45.0f, "mm", 0.75f, false, "MX"));
        //54
        arrayList.add(new PassportVisaModal("passport", 54, 0, "new_flag/i40.webp", context.getResources().getString(R.string.ucrop_Morocco_Passport), "35.0x45.0 mm", 35.0f, 45.0f, "mm", 0.73f, true, "MA"));
        arrayList.add(new PassportVisaModal("other", 55, 0, "new_flag/i41.webp", context.getResources().getString(R.string.ucrop_Nepal_General_Use), "2.0x2.0 inches", 2.0f, 2.0f, "in", 0.62f, false, "NP"));
        // Nepal has three entries across the categories "other" and "id card". This one, 25x30 mm,
        // converts to about 295.28 x 354.33 px through MMToPx.
        arrayList.add(new PassportVisaModal("id card", 56, 0, "new_flag/i41.webp", context.getResources().getString(R.string.ucrop_Nepal_ID_Cards), "25.0x30.0 mm", 25.0f, 30.0f, "mm", 0.75f, false, "NP"));
        arrayList.add(new PassportVisaModal("other", 57, 0, "new_flag/i41.webp", context.getResources().getString(R.string.ucrop_Nepal_MRP_Passport), "35.0x45.0 mm", 35.0f, 45.0f, "mm", 0.74f, true, "NP"));
        arrayList.add(new PassportVisaModal("passport", 58, 0, "new_flag/i42.webp", context.getResources().getString(R.string.ucrop_Netherlands_Passport), "35.0x45.0 mm", 35.0f, 45.0f, "mm", 0.65f, false, "NL"));
        arrayList.add(new PassportVisaModal("passport", 59, 0, "new_flag/i43.webp", context.getResources().getString(R.string.ucrop_New_Zealand_Passport), "35.0x45.0 mm", 35.0f, 45.0f, "mm", 0.78f, false, "NZ"));
        //60
        arrayList.add(new PassportVisaModal("passport", 60, 0, "new_flag/i44.webp", context.getResources().getString(R.string.ucrop_Nigeria_Passport), "35.0x45.0 mm", 35.0f, 45.0f, "mm", 0.75f, true, "NG"));
        arrayList.add(new PassportVisaModal("passport", 61, 0, "new_flag/i45.webp", context.getResources().getString(R.string.ucrop_Norway_Passport), "35.0x45.0 mm", 35.0f, 45.0f, "mm", 0.75f, false, "NO"));
        arrayList.add(new PassportVisaModal("passport", 62, 0, "new_flag/i46.webp", context.getResources().getString(R.string.ucrop_Pakistan_Passport), "35.0x45.0 mm", 35.0f, 45.0f, "mm", 0.70f, false, "PK"));
        //63
        arrayList.add(new PassportVisaModal("passport", 63, 0, "new_flag/i47.webp", context.getResources().getString(R.string.ucrop_Panama_Passport), "35.0x45.0 mm", 35.0f, 45.0f, "mm", 0.70f, true, "PA"));
        arrayList.add(new PassportVisaModal("passport", 64, 0, "new_flag/i48.webp", context.getResources().getString(R.string.ucrop_Peru_Passport), "2.0x2.0 inches", 2.0f, 2.0f, "in", 0.65f, false, "PE"));
        arrayList.add(new PassportVisaModal("other", 65, 0, "new_flag/i49.webp", context.getResources().getString(R.string.ucrop_Philippines_MRP_Passport), "35.0x45.0 mm", 35.0f, 45.0f, "mm", 0.75f, false, "PH"));
        arrayList.add(new PassportVisaModal("visa", 66, 0, "new_flag/i49.webp", context.getResources().getString(R.string.ucrop_Philippines_VISA), "2.0x2.0 inches", 2.0f, 2.0f, "in", 0.62f, true, "PH"));
        arrayList.add(new PassportVisaModal("passport", 67, 0, "new_flag/i50.webp", context.getResources().getString(R.string.ucrop_Poland_Passport), "35.0x45.0 mm", 35.0f, 45.0f, "mm", 0.50f, false, "PL"));
        arrayList.add(new PassportVisaModal("passport", 68, 0, "new_flag/i51.webp", context.getResources().getString(R.string.ucrop_Portugal_Passport), "35.0x45.0 mm", 35.0f, 45.0f, "mm", 0.72f, false, "PT"));
        //69
        arrayList.add(new PassportVisaModal("id card", 69, 0, "new_flag/i51.webp", context.getResources().getString(R.string.ucrop_Portugal_ID_Citizenship), "3.0x4.0 cm", 3.0f, 4.0f, "cm", 0.73f, true, "PT"));
        arrayList.add(new PassportVisaModal("passport", 70, 0, "new_flag/i52.webp", context.getResources().getString(R.string.ucrop_Romania_Passport), "35.0x45.0 mm", 35.0f, 45.0f, "mm", 0.65f, false, "RO"));
        arrayList.add(new PassportVisaModal("passport", 71, 0, "new_flag/i53.webp", context.getResources().getString(R.string.ucrop_Singapore_Passport), "35.0x45.0 mm", 35.0f, 45.0f, "mm", 0.75f, false, "SG"));
        //72
        arrayList.add(new PassportVisaModal("passport", 72, 0, "new_flag/i54.webp", context.getResources().getString(R.string.ucrop_South_Africa_Passport), "35.0x45.0 mm", 35.0f, 45.0f, "mm", 0.75f, true, "ZA"));
        arrayList.add(new PassportVisaModal("passport", 73, 0, "new_flag/i54.webp", context.getResources().getString(R.string.ucrop_South_Africa_Passport), "2.0x2.0 inches", 2.0f, 2.0f, "in", 0.62f, false, "ZA"));
        //74
        arrayList.add(new PassportVisaModal("passport", 74, 0, "new_flag/i55.webp", context.getResources().getString(R.string.ucrop_Spain_Passport), "30.0x40.0 mm", 30.0f, 40.0f, "mm", 0.70f, false, "ES"));
        arrayList.add(new PassportVisaModal("passport", 75, 0, "new_flag/i56.webp", context.getResources().getString(R.string.ucrop_Sweden_Passport), "35.0x45.0 mm", 35.0f, 45.0f, "mm", 0.75f, true, "SE"));
        arrayList.add(new PassportVisaModal("passport", 76, 0, "new_flag/i57.webp", context.getResources().getString(R.string.ucrop_Switzerland_Passport), "35.0x45.0 mm", 35.0f, 45.0f, "mm", 0.75f, false, "CH"));
        // A larger cm size: 4.0x6.0 cm gives about 472.44 x 708.66 px through CMToPx.
        arrayList.add(new PassportVisaModal("passport", 77, 0, "new_flag/i58.webp", context.getResources().getString(R.string.ucrop_Syria_Passport), "4.0x6.0 cm", 4.0f, 6.0f, "cm", 0.70f, false, "SY"));
        //78
        arrayList.add(new PassportVisaModal("passport", 78, 0, "new_flag/i59.webp", context.getResources().getString(R.string.ucrop_Taiwan_Passport), "2.0x2.0 inches", 2.0f, 2.0f, "in", 0.62f, true, "TW"));
        arrayList.add(new PassportVisaModal("passport", 79, 0, "new_flag/i59.webp", context.getResources().getString(R.string.ucrop_Taiwan_Passport), "35.0x45.0 mm", 35.0f, 45.0f, "mm", 0.75f, false, "TW"));
        arrayList.add(new PassportVisaModal("passport", 80, 0, "new_flag/i60.webp", context.getResources().getString(R.string.ucrop_Tanzania_Passport), "35.0x45.0 mm", 35.0f, 45.0f, "mm", 0.75f, false, "TZ"));
        //81
        arrayList.add(new PassportVisaModal("passport", 81, 0, "new_flag/i61.webp", context.getResources().getString(R.string.ucrop_Thailand_Passport), "35.0x45.0 mm", 35.0f, 45.0f, "mm", 0.75f, true, "TH"));
        arrayList.add(new PassportVisaModal("passport", 82, 0, "new_flag/i62.webp", context.getResources().getString(R.string.ucrop_Trinidad_and_Tobago_Passport), "43.0x53.0 mm", 43.0f, 53.0f, "mm", 0.70f, false, "TT"));
        arrayList.add(new PassportVisaModal("other", 83, 0, "new_flag/i62.webp", context.getResources().getString(R.string.ucrop_Trinidad_and_Tobago_Machine_Readable_Passport), "31.0x41.0 mm", 31.0f, 41.0f, "mm", 0.75f, false, "TT"));
        // A 50x60 mm size gives about 590.55 x 708.66 px at 300 dpi.
        arrayList.add(new PassportVisaModal("passport", 84, 0, "new_flag/i63.webp", context.getResources().getString(R.string.ucrop_Turkey_Passport), "50.0x60.0 mm", 50.0f, 60.0f, "mm", 0.60f, true, "TR"));
        //85
        arrayList.add(new PassportVisaModal("passport", 85, 0, "new_flag/i64.webp", context.getResources().getString(R.string.ucrop_Ukraine_Passport), "35.0x45.0 mm", 35.0f, 45.0f, "mm", 0.75f, false, "UA"));
        arrayList.add(new PassportVisaModal("passport", 86, 0, "new_flag/i65.webp", context.getResources().getString(R.string.ucrop_United_Kingdom_UK_Passport), "35.0x45.0 mm", 35.0f, 45.0f, "mm", 0.73f, false, "GB"));
        //87
        arrayList.add(new PassportVisaModal("visa", 87, 0, "new_flag/i66.webp", context.getResources().getString(R.string.ucrop_United_State_USA_VISA), "2.0x2.0 inches", 2.0f, 2.0f, "in", 0.62f, true, "US"));
        arrayList.add(new PassportVisaModal("passport", 88, 0, "new_flag/i67.webp", context.getResources().getString(R.string.ucrop_Uzbekistan_Passport), "35.0x45.0 mm", 35.0f, 45.0f, "mm", 0.75f, false, "UZ"));
        //89
        arrayList.add(new PassportVisaModal("passport", 89, 0, "new_flag/i68.webp", context.getResources().getString(R.string.ucrop_Venezuela_Passport), "2.0x2.0 inches", 2.0f, 2.0f, "in", 0.65f, false, "VE"));
        arrayList.add(new PassportVisaModal("passport", 90, 0, "new_flag/i69.webp", context.getResources().getString(R.string.ucrop_Vietnam_Passport), "2.0x2.0 inches", 2.0f, 2.0f, "in", 0.62f, true, "VN"));
        arrayList.add(new PassportVisaModal("passport", 91, 0, "new_flag/i70.webp", context.getResources().getString(R.string.ucrop_Zimbabwe_Passport), "2.0x2.0 inches", 2.0f, 2.0f, "in", 0.62f, false, "ZW"));
        // Inserting an entry in the middle of the list without renumbering the later ones would
        // break the rule, kept above, that each second argument equals the entry's position.
        return arrayList;
    }

    /**
     * Builds ten generic sizes that are not tied to any region. Each has an id equal to its
     * position, a localized label, a display string, a width, a height and a unit tag. Labels come
     * from context.getString, which reads the same string resources as the
     * getResources().getString calls above.
     */
    public static List<UniversalSizeModel> universalSizeList(Context context) {
        // The capacity of 10 matches the ten entries added below.
        List<UniversalSizeModel> list = new ArrayList<>(10);
        // The same 35x45 mm size as many passport presets, about 413.39 x 531.50 px through
        // MMToPx.
        list.add(new UniversalSizeModel(0, context.getString(R.string.ucrop_photo_35x45_mm), "35.0x45.0 mm", 35.0f, 45.0f, "mm"));
        // A 1.5 in square gives 450 x 450 px through InchToPx.
        list.add(new UniversalSizeModel(1, context.getString(R.string.ucrop_photo_1_5_x1_5_inches), "1.5x1.5 inches", 1.5f, 1.5f, "in"));
        list.add(new UniversalSizeModel(2, context.getString(R.string.ucrop_photo_1x1_inches), "1.0x1.0 inches", 1.0f, 1.0f, "in"));
        list.add(new UniversalSizeModel(3, context.getString(R.string.ucrop_photo_20x30_mm), "20.0x30.0 mm", 20.0f, 30.0f, "mm"));
        list.add(new UniversalSizeModel(4, context.getString(R.string.ucrop_photo_26x32_mm), "26.0x32.0 mm", 26.0f, 32.0f, "mm"));
        list.add(new UniversalSizeModel(5, context.getString(R.string.ucrop_photo_2x2_inches), "2.0x2.0 inches", 2.0f, 2.0f, "in"));
        list.add(new UniversalSizeModel(6, context.getString(R.string.ucrop_photo_30x40_mm), "30.0x40.0 mm", 30.0f, 40.0f, "mm"));
        list.add(new UniversalSizeModel(7, context.getString(R.string.ucrop_photo_35x40_mm), "35.0x40.0 mm", 35.0f, 40.0f, "mm"));
        list.add(new UniversalSizeModel(8, context.getString(R.string.ucrop_photo_40x60_mm), "40.0x60.0 mm", 40.0f, 60.0f, "mm"));
        // The only cm entry in this list: a 4 cm square gives about 472.44 px per side through
        // CMToPx.
        list.add(new UniversalSizeModel(9, context.getString(R.string.ucrop_photo_4x4_cm), "4.0x4.0 cm", 4.0f, 4.0f, "cm"));
        // A new list is built on each call, so changes one caller makes to its list do not reach
        // another caller's.
        return list;
    }

}
