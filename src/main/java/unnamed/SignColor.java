/*
 * Immutable pair linking a swatch's colour resource to the hex code handed to the brush.
 */
package unnamed;

/**
 * One swatch of the signature colour list: its colour resource and the "#RRGGBB" code the brush
 * uses.
 */
public final class SignColor {
    public final int colorRes;
    public final String colorCode;

    public SignColor(int colorRes, String colorCode) {
        this.colorRes = colorRes;
        this.colorCode = colorCode;
    }
}
