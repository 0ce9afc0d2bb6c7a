package unnamed;

/**
 * One swatch of EditActivity's background/border palettes: a colour resource (a) for the swatch and
 * the colour as hex text (b), which is what gets applied to the photo's background or border.
 */
public final class ColorItem {
    public final int a;
    public final String b;
    /** The hex text as the old screens read it (the same value as b). */
    public final String colorCode;
    public final String colorHex;

    public ColorItem(int colorRes, String hex) {
        this.a = colorRes;
        this.b = hex;
        this.colorCode = hex;
        this.colorHex = hex;
    }

    /** The old screens' form; every swatch starts unselected, the adapter keeps the selection. */
    public ColorItem(int colorRes, String hex, boolean selected) {
        this(colorRes, hex);
    }
}
