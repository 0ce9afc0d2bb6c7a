package com.huawei.hms.mlsdk.imgseg;

import android.graphics.Bitmap;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.common.MLFrame;

import java.io.IOException;
import java.util.ArrayDeque;

/**
 * Stand-in for Huawei ML Kit's image segmentation analyzer (HMS ML Kit is not served). There is no
 * model: the background is taken to be the region joined to the image border whose colour stays
 * near the border's average colour (a plain passport-photo backdrop). Those pixels become
 * transparent; what is left is returned as the foreground.
 */
public class MLImageSegmentationAnalyzer {
    private final MLImageSegmentationSetting setting;
    private boolean stopped;

    public MLImageSegmentationAnalyzer(MLImageSegmentationSetting setting) {
        // The setting is kept but never read, so the segmentation type and options change nothing
        // in this stub.
        this.setting = setting;
    }

    public Task<MLImageSegmentation> asyncAnalyseFrame(MLFrame frame) {
        Task<MLImageSegmentation> task = new Task<>();
        Bitmap bitmap = frame == null ? null : frame.readBitmap();
        if (stopped) {
            task.setException(new IllegalStateException("analyzer stopped"));
        } else if (bitmap == null || bitmap.isRecycled() || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
            task.setException(new IllegalArgumentException("frame has no bitmap"));
        } else {
            // Segmentation runs synchronously on the calling thread here, and only the listeners
            // are posted to the main looper, unlike the real analyzer, which works in the
            // background.
            try {
                task.setResult(new MLImageSegmentation(segmentForeground(bitmap)));
            } catch (RuntimeException e) {
                task.setException(e);
            }
        }
        return task;
    }

    public void stop() throws IOException {
        stopped = true;
    }

    /** Clears the border-connected pixels close to the border colour; returns a new ARGB bitmap. */
    static Bitmap segmentForeground(Bitmap src) {
        int w = src.getWidth();
        int h = src.getHeight();
        int[] px = new int[w * h];
        src.getPixels(px, 0, w, 0, 0, w, h);

        // Average colour and spread of the opaque border pixels.
        long n = 0;
        double sr = 0, sg = 0, sb = 0, sr2 = 0, sg2 = 0, sb2 = 0;
        for (int i = 0; i < px.length; i++) {
            int x = i % w, y = i / w;
            if (x != 0 && y != 0 && x != w - 1 && y != h - 1) continue;
            int c = px[i];
            if ((c >>> 24) < 128) continue;
            int r = (c >> 16) & 255, g = (c >> 8) & 255, b = c & 255;
            sr += r; sg += g; sb += b;
            sr2 += r * r; sg2 += g * g; sb2 += b * b;
            n++;
        }
        boolean[] bg = new boolean[w * h];
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        double mr = 0, mg = 0, mb = 0, tol2 = 0;
        if (n > 0) {
            mr = sr / n; mg = sg / n; mb = sb / n;
            double var = Math.max(0, sr2 / n - mr * mr) + Math.max(0, sg2 / n - mg * mg)
                    + Math.max(0, sb2 / n - mb * mb);
            // The tolerance grows with the border's colour spread: a border whose channels each
            // vary by 4 gives var 48 and tol about 47, and the result is kept between 30 and 110.
            double tol = Math.min(110, Math.max(30, 30 + 2.5 * Math.sqrt(var)));
            tol2 = tol * tol;
        }
        // Seed from the border and grow over 4-neighbours that stay near the border colour.
        for (int i = 0; i < px.length; i++) {
            int x = i % w, y = i / w;
            if (x != 0 && y != 0 && x != w - 1 && y != h - 1) continue;
            if (isBackground(px[i], mr, mg, mb, tol2, n)) {
                bg[i] = true;
                queue.add(i);
            }
        }
        while (!queue.isEmpty()) {
            int i = queue.poll();
            int x = i % w, y = i / w;
            if (x > 0) visit(i - 1, px, bg, queue, mr, mg, mb, tol2, n);
            if (x < w - 1) visit(i + 1, px, bg, queue, mr, mg, mb, tol2, n);
            if (y > 0) visit(i - w, px, bg, queue, mr, mg, mb, tol2, n);
            if (y < h - 1) visit(i + w, px, bg, queue, mr, mg, mb, tol2, n);
        }
        int[] out = new int[w * h];
        for (int i = 0; i < px.length; i++) {
            if (bg[i]) {
                out[i] = 0;
                continue;
            }
            int x = i % w, y = i / w;
            // Half alpha on the one-pixel rim next to the background softens the cut edge.
            boolean rim = (x > 0 && bg[i - 1]) || (x < w - 1 && bg[i + 1])
                    || (y > 0 && bg[i - w]) || (y < h - 1 && bg[i + w]);
            int a = px[i] >>> 24;
            if (rim) a = a / 2;
            out[i] = (a << 24) | (px[i] & 0xFFFFFF);
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(out, 0, w, 0, 0, w, h);
        return result;
    }

    private static void visit(int i, int[] px, boolean[] bg, ArrayDeque<Integer> queue,
                              double mr, double mg, double mb, double tol2, long n) {
        if (bg[i] || !isBackground(px[i], mr, mg, mb, tol2, n)) return;
        bg[i] = true;
        queue.add(i);
    }

    private static boolean isBackground(int c, double mr, double mg, double mb, double tol2, long n) {
        if ((c >>> 24) < 128) return true;
        if (n == 0) return false;
        double dr = ((c >> 16) & 255) - mr, dg = ((c >> 8) & 255) - mg, db = (c & 255) - mb;
        return dr * dr + dg * dg + db * db <= tol2;
    }
}
