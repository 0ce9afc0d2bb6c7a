/*
 * Immutable swatch value: a colour resource id plus hex text stored under two field names, both
 * set from the same argument.
 */
package unnamed;

/**
 * One swatch of EditActivity's background/border palettes: a colour resource for the swatch and
 * the colour as hex text (colorHex), which is what gets applied to the photo's background or border.
 */
public final class ColorItem {
    /**
     * The swatch's resource id. The listeners parse and apply the hex text, not this id.
     */
    public final int colorRes;
    /** The hex text as the old screens read it (the same value as colorHex). */
    public final String colorCode;
    public final String colorHex;

    public ColorItem(int colorRes, String hex) {
        this.colorRes = colorRes;
        this.colorCode = hex;
        this.colorHex = hex;
    }

    /** The old screens' form; every swatch starts unselected, the adapter keeps the selection. */
    public ColorItem(int colorRes, String hex, boolean selected) {
        this(colorRes, hex);
    }
}
