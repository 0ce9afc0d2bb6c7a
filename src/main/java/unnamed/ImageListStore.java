/*
 * Reads the saved-photo list back from a private preferences file named after the package. The
 * caller keeps the preferences and converter fields to write an edited list back, and both fields
 * are typed as Object, so each use needs a cast.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

/**
 * The saved-photo list kept as JSON under "ImageList" in the app's preferences. The screen edits
 * the list from getImageList and writes it back with preferences and converter.
 */
public final class ImageListStore {
    public final Object preferences;
    public final Object converter = new JsonConverter();

    public ImageListStore(Context context) {
        this.preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    /** The stored entries; empty when nothing has been stored. */
    public ArrayList getImageList() {
        String json = ((SharedPreferences) preferences).getString("ImageList", null);
        // A missing key gives a fresh empty list rather than null, so callers can add to the
        // result straight away.
        if (json == null) {
            return new ArrayList();
        }
        return ((JsonConverter) converter).fromJson(json);
    }
}
