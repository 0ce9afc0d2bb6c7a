/*
 * Process-wide map from string keys to bitmaps, with file helpers that read a key's file from the
 * app's files folder into the map and delete both together. put and remove lock on the map, while
 * getAll and getCache return the map itself, so code that iterates it alongside those calls has to
 * lock on it too.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Bitmaps handed between the edit and erase screens and the erase history, by key (for example
 * "cropped.bitmapbytes"). Each key is kept in memory and, once saved, as a PNG file of the same
 * name in the app's files folder.
 */
public final class BitmapCache {
    public static final HashMap<String, Bitmap> cache = new HashMap<>();

    /**
     * getAll and getCache return the same live map, not a copy.
     */
    public static Map<String, Bitmap> getAll() {
        return cache;
    }

    public static Map<String, Bitmap> getCache() {
        return cache;
    }

    public static void put(String key, Bitmap bitmap) {
        synchronized (cache) {
            cache.put(key, bitmap);
        }
    }

    /** Reads the key's file; null when there is none or it cannot be decoded. */
    public static Bitmap load(Context context, String key) {
        File file = new File(context.getFilesDir(), key);
        if (!file.exists()) {
            return null;
        }
        // decodeFile returns null when the file cannot be decoded.
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    public static void loadIntoCache(Context context, String key) {
        Bitmap bitmap = load(context, key);
        // A missing or undecodable file leaves any bitmap already cached under the key in place.
        if (bitmap != null) {
            put(key, bitmap);
        }
    }

    public static void remove(Context context, String key) {
        synchronized (cache) {
            cache.remove(key);
        }
        // The file is deleted outside the lock and the result of delete is ignored, so a missing
        // file is not an error.
        new File(context.getFilesDir(), key).delete();
    }
}
