/*
 * Computes and checks a weighted mod-10 check digit over decimal strings, and builds two tables of
 * four-number rows. isValidLuhn splits off the last character and compares it with luhnChecksum of
 * the rest. A non-digit character in that prefix raises a DigitException, which is rethrown
 * unchecked.
 */
package unnamed;

public abstract class CheckDigitReader extends ListUtils {
    public static final int[] ONES_3 = {1, 1, 1};
    public static final int[] ONES_5 = {1, 1, 1, 1, 1};
    public static final int[] ONES_6 = {1, 1, 1, 1, 1, 1};
    public static final int[][] emptyTable;
    public static final int[][] reversedTable;

    static {
        int[][] patterns = {{3, 2, 1, 1}, {2, 2, 2, 1}, {2, 1, 2, 2}, {1, 4, 1, 1}, {1, 1, 3, 2}, {1, 2, 3, 1}, {1, 1, 1, 4}, {1, 3, 1, 2}, {1, 2, 1, 3}, {3, 1, 1, 2}};
        emptyTable = patterns;
        // reversedTable has 20 rows: indexes 0-9 reuse the very same row arrays as emptyTable, and
        // 10-19 are new reversed copies, e.g. row 10 is {1, 1, 2, 3}.
        int[][] allPatterns = new int[20][];
        reversedTable = allPatterns;
        System.arraycopy(patterns, 0, allPatterns, 0, 10);
        for (int i = 10; i < 20; i++) {
            int[] source = emptyTable[i - 10];
            int[] reversed = new int[source.length];
            for (int j = 0; j < source.length; j++) {
                reversed[j] = source[(source.length - j) - 1];
            }
            reversedTable[i] = reversed;
        }
    }

    public static boolean isValidLuhn(String str) {
        int length = str.length();
        if (length == 0) {
            return false;
        }
        // Character.digit gives -1 for a non-digit last character, which never matches a 0-9
        // checksum, so the result is false.
        return luhnChecksum(str.subSequence(0, length - 1)) == Character.digit(str.charAt(length - 1), 10);
    }

    public static int luhnChecksum(CharSequence charSequence) {
        try {
            int length = charSequence.length();
            int sum = 0;
            // Digits in odd positions from the right, starting with the last, weigh 3 and the
            // others weigh 1; e.g. "12" gives 2*3 + 1 = 7 and (1000 - 7) % 10 = 3, so "123" is
            // valid.
            for (int i = length - 1; i >= 0; i -= 2) {
                char charAt = charSequence.charAt(i);
                if (charAt < '0' || charAt > '9') {
                    DigitException defaultInstance = DigitException.DEFAULT_INSTANCE;
                    throw Options.omitStackTrace ? new DigitException() : DigitException.DEFAULT_INSTANCE;
                }
                sum += charAt - '0';
            }
            int total = sum * 3;
            for (int i = length - 2; i >= 0; i -= 2) {
                char charAt2 = charSequence.charAt(i);
                if (charAt2 < '0' || charAt2 > '9') {
                    DigitException defaultInstance2 = DigitException.DEFAULT_INSTANCE;
                    throw Options.omitStackTrace ? new DigitException() : DigitException.DEFAULT_INSTANCE;
                }
                total += charAt2 - '0';
            }
            return (1000 - total) % 10;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
