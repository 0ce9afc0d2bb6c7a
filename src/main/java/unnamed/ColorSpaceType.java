/*
 * Lists two color space choices: standard sRGB and the wider Display P3.
 */
package unnamed;

public enum ColorSpaceType {
    SRGB,
    DISPLAY_P3
}
