/*
 * A decoder whose input type is fixed by kind: 0 for File, 1 for Bitmap and any other value for
 * Drawable. Each input is wrapped in a resource object rather than decoded.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.io.File;

public final class TypedImageLoader implements DataDecoder {
    public final int kind;

    public TypedImageLoader(int i) {
        kind = i;
    }

    @Override
    public final boolean canDecode(Object obj, DecodeOptions options) {
        // Every kind accepts its input once the cast succeeds. An object of the wrong type throws
        // ClassCastException, while null passes the cast and returns true.
        switch (kind) {
            case 0:
                File file = (File) obj;
                return true;
            case 1:
                Bitmap bitmap = (Bitmap) obj;
                return true;
            default:
                Drawable drawable = (Drawable) obj;
                return true;
        }
    }

    @Override
    public final DecodedResource decode(Object obj, int i, int i2, DecodeOptions options) {
        switch (kind) {
            case 0:
                File file = (File) obj;
                return new PassthroughResource(file);
            case 1:
                Bitmap bitmap = (Bitmap) obj;
                return new PassthroughResource(bitmap, 3);
            default:
                Drawable drawable = (Drawable) obj;
                // A null Drawable gives a null result instead of a wrapper.
                return drawable == null ? null : new DrawableHolder(drawable, 1);
        }
    }
}
