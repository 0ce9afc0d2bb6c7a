/*
 * Builds a ColorStateList from a selector XML resource. createFromXml moves the parser to the
 * first start tag and hands off to createFromXmlInner. That method reads each direct item child
 * for a base color, an alpha multiplier and an optional L* target, then collects the item's
 * remaining attributes as state specifiers. When an L* target is given, the color is rebuilt by a
 * nested bisection over chroma and tone. Colors and state specs are gathered in parallel growable
 * arrays and trimmed to size before the ColorStateList is created.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.util.Xml;

import app.jt.passportphotomaker.R;

import java.io.IOException;
import java.lang.reflect.Array;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class ColorStateListInflater {

    /**
     * Holds one reusable TypedValue per thread, so resolving a color resource does not allocate on
     * every item. The raw type means values read from it must be cast back to TypedValue.
     */
    public static final ThreadLocal sTypedValue = new ThreadLocal<>();

    /**
     * Entry point for a parser positioned before the document's first element.
     */
    public static ColorStateList createFromXml(
            final Resources r,
            final XmlResourceParser parser,
            final Resources.Theme theme)
            throws XmlPullParserException, IOException {
        final AttributeSet attrs = Xml.asAttributeSet(parser);
        int type;
        // Seek parser to start tag.
        while ((type = parser.next()) != XmlPullParser.START_TAG
                && type != XmlPullParser.END_DOCUMENT) {
            // Empty loop
        }

        // The loop above stops only at a start tag or at END_DOCUMENT, so reaching this branch
        // means the document contained no element at all.
        if (type != XmlPullParser.START_TAG) {
            throw new XmlPullParserException("No start tag found");
        }

        // The parser now sits on the root element, which is what createFromXmlInner requires.
        return createFromXmlInner(r, parser, attrs, theme);
    }

    /**
     * Expects the parser on a selector start tag and consumes the parser up to that element's
     * closing tag. A theme may be null, in which case attributes are read from the resources
     * without theme resolution.
     */
    public static ColorStateList createFromXmlInner(final Resources r,
            final XmlPullParser parser, final AttributeSet attrs, final Resources.Theme theme)
            throws IOException, XmlPullParserException {
        final String name = parser.getName();
        // Any other root element is rejected with the parser's position in the message.
        if (!name.equals("selector")) {
            throw new XmlPullParserException(
                    parser.getPositionDescription()
                            + ": invalid color state list tag "
                            + name);
        }

        // Only elements exactly one level below the selector are treated as items; deeper elements
        // are skipped.
        final int innerDepth = parser.getDepth() + 1;
        int type;
        int depth;
        // Both lists start with room for 20 items and grow only when a 21st item arrives.
        int[] colors = new int[20];
        int[][] stateSpecList = new int[20][];
        int listSize = 0;

        // Runs until the document ends or the end tag at the selector's own depth is reached,
        // which is the selector's closing tag.
        while ((type = parser.next()) != XmlPullParser.END_DOCUMENT
                && ((depth = parser.getDepth()) >= innerDepth
                || type != XmlPullParser.END_TAG)) {

            // Text, end tags, nested elements and any child not named item are ignored.
            if (type != XmlPullParser.START_TAG
                    || depth > innerDepth
                    || !parser.getName().equals("item")) {
                continue;
            }

            int baseColor;
            float alphaMod;
            float lstarMod;

            // Indexes 0 to 4 of FontAttrs.attrs are read below: 0 for the color, 1 and 3 for
            // alpha, 2 and 4 for L*.
            final TypedArray a = theme == null
                    ? r.obtainAttributes(attrs, FontAttrs.attrs)
                    : theme.obtainStyledAttributes(attrs, FontAttrs.attrs, 0, 0);

            // -1 means the color attribute is not a resource reference, for example a literal hex
            // color.
            final int colorRes = a.getResourceId(0, -1);
            if (colorRes != -1) {
                TypedValue var;
                if ((var = (TypedValue) sTypedValue.get()) == null) {
                    var = new TypedValue();
                    sTypedValue.set(var);
                }
                // Passing true resolves reference chains, so var describes the final value behind
                // colorRes.
                r.getValue(colorRes, var, true);

                // A plain color value can be read directly from the typed array.
                if (var.type >= TypedValue.TYPE_FIRST_COLOR_INT
                        && var.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                    baseColor = a.getColor(0, -65281);
                } else {
                    // Nested color state list: use its default color.
                    try {
                        // Otherwise the resource is inflated as another selector, recursively with
                        // the same theme, and only its default color is kept.
                        ColorStateList csl = createFromXml(r, r.getXml(colorRes), theme);
                        baseColor = csl.getDefaultColor();
                    } catch (Exception e) {
                        // Any failure while inflating the nested list falls back to reading the
                        // attribute as a plain color.
                        baseColor = a.getColor(0, -65281);
                    }
                }
            } else {
                baseColor = a.getColor(0, -65281);
            }

            // Index 1 is preferred over index 3; with neither present the alpha multiplier is 1.0,
            // meaning no change.
            if (a.hasValue(1)) {
                alphaMod = a.getFloat(1, 1.0f);
            } else if (a.hasValue(3)) {
                alphaMod = a.getFloat(3, 1.0f);
            } else {
                alphaMod = 1.0f;
            }

            // Index 2 is used only on Android S and later; otherwise index 4 is read. A missing
            // value yields -1, which the range check below treats as no L* target.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && a.hasValue(2)) {
                lstarMod = a.getFloat(2, -1);
            } else {
                lstarMod = a.getFloat(4, -1);
            }

            // Must come after every read from a, because a recycled typed array cannot be used
            // again.
            a.recycle();

            // Parse all unrecognized attributes as state specifiers.
            int j = 0;
            final int numAttrs = attrs.getAttributeCount();
            // Sized for the worst case where every attribute is a state; ix counts the entries
            // actually filled.
            int[] stateSpec = new int[numAttrs];
            int ix = 0;
            while (j < numAttrs) {
                final int stateResId = attrs.getAttributeNameResource(j);
                // Attributes already consumed as color, alpha or L* are not states.
                if (stateResId != android.R.attr.color
                        && stateResId != android.R.attr.alpha
                        && stateResId != R.attr.alpha
                        && stateResId != R.attr.lStar) {
                    // A true value adds the state id and false adds its negative. For example,
                    // state_pressed="false" stores minus the state_pressed id, so the item matches
                    // only when not pressed.
                    stateSpec[ix++] =
                            attrs.getAttributeBooleanValue(j, false)
                                    ? stateResId : -stateResId;
                }
                j++;
            }
            // Cuts the array down to the ix entries that were filled.
            stateSpec = StateSet.trimStateSet(stateSpec, ix);

            // Apply alpha and lstar modulation to the final color.
            // This builds a color state entry as expected by ColorStateList.
            boolean validLstar = lstarMod >= 0 && lstarMod <= 100;
            // Alpha and L* work is skipped entirely when the multiplier is 1.0 and no L* target
            // lies in 0 to 100.
            if (alphaMod != 1.0f || validLstar) {
                // Example: base alpha 255 and multiplier 0.5 give (int)(127.5 + 0.5) = 128. The
                // clamp keeps multipliers above 1 within 255.
                int alpha = MathUtils.clamp(
                        (int) (Color.alpha(baseColor) * alphaMod + 0.5f), 0, 255);

                if (validLstar) {
                    // The hue and chroma of the base color are what the search below tries to keep
                    // while reaching the target L*.
                    ColorAppearance cam = ColorAppearance.fromInt(baseColor);
                    float hueDegrees = cam.hue;
                    float chroma = cam.chroma;

                    ViewingConditions conditions = ViewingConditions.DEFAULT;
                    // A nearly colorless base, or a target that rounds to 0 or 100, skips the
                    // search and builds the color from L* alone.
                    if (chroma < 1.0f || Math.round(lstarMod) <= 0.0f || Math.round(lstarMod) >= 100.0f) {
                        baseColor = PreferencesKt.argbFromLstar(lstarMod);
                    } else {
                        float hue;
                        if (0.0f > hueDegrees) {
                            hue = 0.0f;
                        } else {
                            hue = Math.min(360.0f, hueDegrees);
                        }
                        // The chroma interval runs from 0 to the base chroma; mid is the chroma
                        // currently tried, starting at the full base chroma.
                        float high = chroma;
                        float mid = chroma;
                        float low = 0.0f;
                        boolean isFirstLoop = true;
                        ColorAppearance answer = null;
                        // Binary search over chroma; each step searches the tone that gives the requested L*.
                        while (Math.abs(low - high) >= 0.4f) {
                            ColorAppearance cameAnswer = null;
                            float bestDeltaE = 1000.0f;
                            float closestDeltaELstar = 1000.0f;
                            float lowLStar = 0.0f;
                            float highLStar = 100.0f;
                            // Bisects tone in 0 to 100 at the current chroma and hue until the
                            // interval is no wider than 0.01.
                            while (Math.abs(lowLStar - highLStar) > 0.01f) {
                                float l = lowLStar + ((highLStar - lowLStar) / 2);
                                // Converts the trial tone, chroma and hue to an sRGB int under the
                                // default viewing conditions.
                                int jch = ColorAppearance.fromJch(l, mid, hue).toInt(ViewingConditions.DEFAULT);
                                float red = PreferencesKt.linearize(Color.red(jch));
                                float green = PreferencesKt.linearize(Color.green(jch));
                                float blue = PreferencesKt.linearize(Color.blue(jch));
                                float[] yRow = PreferencesKt.linrgbToXyz[1];
                                // Takes the relative luminance Y from the linearized channels and
                                // the Y row of the linear-RGB to XYZ matrix, scaled to 0 to 1.
                                float lstarLinear = (blue * yRow[2] + (green * yRow[1] + red * yRow[0])) / 100.0f;
                                // Applies the CIE L* formula: a linear segment for very dark
                                // values and a cube root above them.
                                if (lstarLinear <= 0.008856452f) {
                                    lstarLinear = lstarLinear * 903.2963f;
                                } else {
                                    lstarLinear = (float) Math.cbrt(lstarLinear) * 116.0f - 16.0f;
                                }
                                float floatDiffLstar = Math.abs(lstarMod - lstarLinear);
                                // Only tones within 0.2 of the target L* are checked for hue
                                // shift.
                                if (floatDiffLstar < 0.2f) {
                                    ColorAppearance token = ColorAppearance.fromInt(jch);
                                    // Rebuilds a color from the produced color's own J and chroma
                                    // but the requested hue, so the difference measures hue drift
                                    // caused by sRGB clipping.
                                    ColorAppearance token2 = ColorAppearance.fromJch(token.j, token.chroma, hue);
                                    float deltaAJch = token.jabA - token2.jabA;
                                    float deltaBJch = token.jabB - token2.jabB;
                                    float deltaCJch = token.jabC - token2.jabC;
                                    double distance2 = Math.sqrt((deltaCJch * deltaCJch)
                                            + ((deltaBJch * deltaBJch) + (deltaAJch * deltaAJch)));
                                    // The Euclidean distance between the two colors is compressed
                                    // as 1.41 times distance to the power 0.63.
                                    float singleDistance = (float) (Math.pow(
                                                    distance2,
                                                    0.63) * 1.41);
                                    // A color-difference score of at most 1 accepts the candidate,
                                    // and the latest accepted candidate replaces any earlier one.
                                    if (singleDistance <= 1.0f) {
                                        cameAnswer = token;
                                        bestDeltaE = singleDistance;
                                        closestDeltaELstar = floatDiffLstar;
                                    }
                                }
                                // An exact match on both L* and color difference ends the tone
                                // search early.
                                if (closestDeltaELstar == 0.0f && bestDeltaE == 0.0f) {
                                    break;
                                }
                                // Bisection step: a produced L* below the target moves the lower
                                // tone bound up, otherwise the upper bound comes down.
                                if (lstarLinear < lstarMod) {
                                    lowLStar = l;
                                } else {
                                    highLStar = l;
                                }
                            }
                            // On the first pass the full base chroma was tried; a hit there ends
                            // the search at once, otherwise the search restarts at half the
                            // chroma.
                            if (isFirstLoop) {
                                if (cameAnswer != null) {
                                    answer = cameAnswer;
                                    break;
                                }
                                mid = (high - low) / 2.0f + low;
                                isFirstLoop = false;
                            } else {
                                // Later passes bisect chroma: a miss lowers the ceiling, a hit
                                // keeps the answer and raises the floor. The outer loop stops once
                                // the interval is narrower than 0.4.
                                if (cameAnswer == null) {
                                    high = mid;
                                } else {
                                    answer = cameAnswer;
                                    low = mid;
                                }
                                mid = (high - low) / 2.0f + low;
                            }
                        }
                        // If no chroma produced an acceptable color, the fallback builds the color
                        // from L* alone.
                        if (answer == null) {
                            baseColor = PreferencesKt.argbFromLstar(lstarMod);
                        } else {
                            baseColor = answer.toInt(conditions);
                        }
                    }
                }
                // Replaces the alpha byte and keeps the RGB bits, so the modulated alpha applies
                // even when L* rebuilt the color.
                baseColor = alpha << 24 | (baseColor & 0xffffff);
            }

            int newSize = listSize + 1;
            if (newSize > colors.length) {
                // Reached only when all slots are taken; with the initial 20 slots the 21st item
                // grows capacity to 40.
                int[] grownColors = new int[listSize <= 4 ? 8 : listSize * 2];
                System.arraycopy(colors, 0, grownColors, 0, listSize);
                colors = grownColors;
            }
            colors[listSize] = baseColor;
            // The state spec list grows in the same way, so both arrays always have at least
            // listSize slots.
            if (newSize > stateSpecList.length) {
                int[][] grownStateSpecs = (int[][]) Array.newInstance(
                        stateSpecList.getClass().getComponentType(), listSize <= 4 ? 8 : listSize * 2);
                System.arraycopy(stateSpecList, 0, grownStateSpecs, 0, listSize);
                stateSpecList = grownStateSpecs;
            }
            stateSpecList[listSize] = stateSpec;
            listSize = newSize;
        }

        // Copies exactly listSize entries so ColorStateList gets arrays without unused slots. A
        // selector with no items yields empty arrays.
        int[] colorArray = new int[listSize];
        int[][] stateSpecArray = new int[listSize][];
        System.arraycopy(colors, 0, colorArray, 0, listSize);
        System.arraycopy(stateSpecList, 0, stateSpecArray, 0, listSize);
        return new ColorStateList(stateSpecArray, colorArray);
    }
}
