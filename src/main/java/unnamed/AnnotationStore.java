/*
 * Reads the list of saved captions from the app's own preferences. Each JSON object becomes a
 * SavedAnnotation holding the image path, the text, the alignment and the bold flag. A missing key
 * gives an empty list. A parse error ends reading early, so entries before the bad one are kept
 * and later ones are dropped.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Captions remembered per image, kept as a JSON array under "SavedAnnotations" in the app's
 * preferences; AnnotationActivity restores the entry whose path matches its image. Nothing in the
 * present code writes the list, so it reads back empty.
 */
public final class AnnotationStore {
    public final SharedPreferences preferences;

    public AnnotationStore(Context context) {
        // The preferences file is named after the package, so it is shared with any other code
        // using that same name.
        this.preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public ArrayList getAnnotations() {
        ArrayList list = new ArrayList();
        // No stored value gives an empty list, not null.
        String json = preferences.getString("SavedAnnotations", null);
        if (json == null) {
            return list;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                // A missing imagePath or text reads as "", and a missing bold reads as false. A
                // missing align defaults to CENTER. An align that names no Paint.Align constant
                // throws IllegalArgumentException, which the catch below stops at.
                list.add(new SavedAnnotation(item.optString("imagePath"), item.optString("text"),
                        Paint.Align.valueOf(item.optString("align", "CENTER")), item.optBoolean("bold")));
            }
        } catch (JSONException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        return list;
    }
}
