/*
 * Turns a text into Codabar bar modules, with true meaning a dark module. encode first makes sure
 * the text starts and ends with matching guard characters, adding 'A' at both ends when it has
 * none. It then totals the width from the inner characters. Finally it writes each character's
 * seven elements from its pattern in CodabarUtils, with one light module between characters.
 */
package unnamed;

public final class CodabarEncoder extends ResultKt {

    public static final char DEFAULT_GUARD;
    /**
     * Alternative guards; at either end each one is encoded as the START_CHARS entry at the same
     * index, so 'N' prints as 'B'.
     */
    public static final char[] ALT_START_CHARS = {'T', 'N', '*', 'E'};
    // Characters whose patterns take one module more than digits, '-' and '$'.
    public static final char[] WIDE_CHARS = {'/', ':', '+', '.'};
    public static final char[] START_CHARS = {'A', 'B', 'C', 'D'};

    static {
        char[] startChars = START_CHARS;
        DEFAULT_GUARD = startChars[0];
    }

    @Override
    public final boolean[] encode(String str) {
        String contents = str;
        boolean nextColor;
        // A text of 0 or 1 characters cannot hold two guards, so it is always wrapped: "" becomes
        // "AA".
        if (str.length() < 2) {
            contents = DEFAULT_GUARD + str + DEFAULT_GUARD;
        } else {
            char firstChar = Character.toUpperCase(str.charAt(0));
            char lastChar = Character.toUpperCase(str.charAt(str.length() - 1));
            boolean startIsGuard = CodabarUtils.contains(START_CHARS, firstChar);
            boolean endIsGuard = CodabarUtils.contains(START_CHARS, lastChar);
            boolean startIsAltGuard = CodabarUtils.contains(ALT_START_CHARS, firstChar);
            boolean endIsAltGuard = CodabarUtils.contains(ALT_START_CHARS, lastChar);
            // Both guards must come from the same family. "A12B" passes, "A12E" and "12A" throw,
            // and "123" becomes "A123A". Case does not matter because both ends were upper-cased.
            if (startIsGuard) {
                if (!endIsGuard) {
                    throw new IllegalArgumentException("Invalid start/end guards: ".concat(str));
                }
            } else if (startIsAltGuard) {
                if (!endIsAltGuard) {
                    throw new IllegalArgumentException("Invalid start/end guards: ".concat(str));
                }
            } else if (!endIsGuard && !endIsAltGuard) {
                contents = DEFAULT_GUARD + str + DEFAULT_GUARD;
            } else {
                throw new IllegalArgumentException("Invalid start/end guards: ".concat(str));
            }
        }
        // The starting 20 covers the two guards. Each inner digit, '-' or '$' adds 9, each wide
        // character adds 10, and any other character throws.
        int width = 20;
        for (int index = 1; index < contents.length() - 1; index++) {
            if (Character.isDigit(contents.charAt(index)) || contents.charAt(index) == '-' || contents.charAt(index) == '$') {
                width += 9;
            } else if (CodabarUtils.contains(WIDE_CHARS, contents.charAt(index))) {
                width += 10;
            } else {
                throw new IllegalArgumentException("Cannot encode : '" + contents.charAt(index) + "'");
            }
        }
        // Adds one gap module for each pair of neighbours: "A12A" gives width 38 and an array of 4
        // + 37 = 41.
        boolean[] result = new boolean[(contents.length() + (width - 1))];
        int pos = 0;
        for (int index = 0; index < contents.length(); index++) {
            char c = Character.toUpperCase(contents.charAt(index));
            // Only the first and last positions are remapped, so an inner character is never
            // treated as a guard.
            if (index == 0 || index == contents.length() - 1) {
                switch (c) {
                    case 'N':
                        c = 'B';
                        break;
                    case 'T':
                        c = 'A';
                        break;
                    case '*':
                        c = 'C';
                        break;
                    case 'E':
                        c = 'D';
                        break;
                }
            }
            // Looks up the pattern of the character; 0 when it is not found.
            int pattern = 0;
            while (true) {
                char[] chars = CodabarUtils.CHARS;
                if (pattern >= chars.length) {
                    pattern = 0;
                    break;
                } else if (c == chars[pattern]) {
                    pattern = CodabarUtils.PATTERNS[pattern];
                    break;
                } else {
                    pattern++;
                }
            }
            int element = 0;
            int wideCount = 0;
            boolean color = true;
            while (element < 7) {
                result[pos] = color;
                pos++;
                // Bit (6 - element) belongs to that element. A set bit repeats the color for one
                // extra module, until wideCount reaches 1, so the element is two modules wide. A
                // clear bit moves on after one module. Colors alternate, starting dark.
                if (((pattern >> (6 - element)) & 1) == 0 || wideCount == 1) {
                    if (!color) {
                        nextColor = true;
                    } else {
                        nextColor = false;
                    }
                    element++;
                    wideCount = 0;
                    color = nextColor;
                } else {
                    wideCount++;
                }
            }
            // The light separator goes only between characters and never after the last one, which
            // matches the length reserved above.
            if (index < contents.length() - 1) {
                result[pos] = false;
                pos++;
            }
        }
        return result;
    }
}
