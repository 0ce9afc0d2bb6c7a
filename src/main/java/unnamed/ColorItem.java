package unnamed;

/**
 * One swatch of EditActivity's background/border palettes: a colour resource (a) for the swatch and
 * the colour as hex text (b), which is what gets applied to the photo's background or border.
 */
public final class ColorItem {
    public final int a;
    public final String b;

    public ColorItem(int colorRes, String hex) {
        this.a = colorRes;
        this.b = hex;
    }
}
