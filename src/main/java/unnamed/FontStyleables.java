/*
 * Exposes androidx core's FontFamily and FontFamilyFont attribute arrays as static fields that
 * refer to the same arrays.
 */
package unnamed;

/** The attribute sets read from font-family and font elements (androidx core's styleables). */
public final class FontStyleables {
    public static final int[] fontFamily = androidx.core.R.styleable.FontFamily;
    public static final int[] fontFamilyFont = androidx.core.R.styleable.FontFamilyFont;
}
