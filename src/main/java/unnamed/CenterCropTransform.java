/*
 * Scales a bitmap to fill a target size while keeping its aspect ratio, trims the overflow equally
 * from both sides, and draws the result into a bitmap taken from the pool. All instances compare
 * equal and share one hash and one disk-cache key, so caches treat them as the same
 * transformation.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.security.MessageDigest;

public final class CenterCropTransform extends ImageTransform
{

    public static final byte[] idBytes;

    public CenterCropTransform()
    {
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messagedigest)
    {
        messagedigest.update(idBytes);
    }

    @Override
    public final Bitmap transform(BitmapPool bitmappool, Bitmap bitmap, int i, int j)
    {
        Paint paint = BitmapUtils.defaultPaint;
        // When the size already matches, the input is returned unchanged and no pooled bitmap is
        // taken.
        if(bitmap.getWidth() == i && bitmap.getHeight() == j)
        {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        int scaledWidth = bitmap.getWidth() * j;
        int scaledHeight = bitmap.getHeight() * i;
        float dx = 0.0F;
        float scale;
        float dy;
        // Comparing cross-multiplied sizes avoids division: width*j > height*i means the source is
        // wider than the target, so its height fits and its width is trimmed. Example: fitting
        // 100x50 into 50x50 gives 5000 > 2500, a scale of 1.0 and a dx of -25.
        if(scaledWidth > scaledHeight)
        {
            scale = (float) j / bitmap.getHeight();
            dx = (i - bitmap.getWidth() * scale) * 0.5F;
            dy = 0.0F;
        } else
        {
            scale = (float) i / bitmap.getWidth();
            dy = (j - bitmap.getHeight() * scale) * 0.5F;
        }
        matrix.setScale(scale, scale);
        matrix.postTranslate((int) (dx + 0.5F), (int) (dy + 0.5F));
        Bitmap result = bitmappool.get(i, j, bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888);
        result.setHasAlpha(bitmap.hasAlpha());
        BitmapUtils.applyMatrix(bitmap, result, matrix);
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        return obj instanceof CenterCropTransform;
    }

    @Override
    public int hashCode()
    {
        return -599754482;
    }

    static 
    {
        idBytes = "com.bumptech.glide.load.resource.bitmap.CenterCrop".getBytes(Charsets.DEFAULT);
    }
}
