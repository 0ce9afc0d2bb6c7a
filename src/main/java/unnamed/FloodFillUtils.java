/*
 * Three static helpers with no shared state. The first measures the distance between two colours.
 * The second pushes an index onto an explicit stack for a fill that uses no recursion. The third
 * softens edges in an ARGB pixel array once the cleared pixels have been marked.
 */
package unnamed;

/**
 * Pixel helpers of EraseScreenActivity's magic and auto-colour erasers.
 */
public final class FloodFillUtils {
    /** Euclidean distance of two colours in RGB (alpha ignored), 0 to 441. */
    public static int colorDistance(int color1, int color2) {
        int dr = ((color1 >> 16) & 0xFF) - ((color2 >> 16) & 0xFF);
        int dg = ((color1 >> 8) & 0xFF) - ((color2 >> 8) & 0xFF);
        int db = (color1 & 0xFF) - (color2 & 0xFF);
        // Black against white gives a difference of -255 per channel, a sum of squares of 195075
        // and a square root of 441.67, which truncates to 441. Alpha is masked off, so two colours
        // that differ only in alpha give 0.
        return (int) Math.sqrt(dr * dr + dg * dg + db * db);
    }

    /** Pushes index onto the stack unless it was queued before; returns the new stack size. */
    public static int pushIfUnvisited(int index, int size, int[] stack, boolean[] queued) {
        // queued marks every index ever pushed, not only those still on the stack, so each index
        // enters the stack at most once. A stack as long as queued therefore never overflows.
        if (!queued[index]) {
            queued[index] = true;
            stack[size] = index;
            return size + 1;
        }
        return size;
    }

    /**
     * Softens the edge left by an erase: a kept pixel next to cleared ones loses an eighth of its
     * alpha for each of its four neighbours that was cleared.
     */
    public static void smoothMaskEdges(int width, int height, int[] pixels, boolean[] cleared) {
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int i = y * width + x;
                // Pixels that are already cleared or fully transparent are left as they are.
                // Neighbours are read only from the cleared array, so alphas lowered earlier in
                // the same pass do not spread further.
                if (cleared[i] || pixels[i] >>> 24 == 0) {
                    continue;
                }
                int n = 0;
                // Each check tests the bound first, so a pixel on an edge just has fewer
                // neighbours and nothing is read past its row or past the array.
                if (x > 0 && cleared[i - 1]) n++;
                if (x < width - 1 && cleared[i + 1]) n++;
                if (y > 0 && cleared[i - width]) n++;
                if (y < height - 1 && cleared[i + width]) n++;
                if (n > 0) {
                    // An alpha of 255 with two cleared neighbours gives 255*6/8 = 191, and with
                    // all four it gives 127. The RGB bits are kept.
                    int alpha = (pixels[i] >>> 24) * (8 - n) / 8;
                    pixels[i] = (alpha << 24) | (pixels[i] & 0x00FFFFFF);
                }
            }
        }
    }
}
