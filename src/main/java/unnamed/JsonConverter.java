/*
 * Turns a list of saved images into a JSON array string and back, keeping only each image's path.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the "ImageList" JSON: an array of {"path": "..."} objects, one per SavedImage.
 */
public final class JsonConverter {
    public String toJson(List list) {
        JSONArray array = new JSONArray();
        try {
            // Every element is cast to SavedImage, so any other type throws ClassCastException; a
            // JSONException stops the loop, and the array built so far is returned.
            for (Object item : list) {
                array.put(new JSONObject().put("path", ((SavedImage) item).path));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return array.toString();
    }

    public ArrayList fromJson(String json) {
        ArrayList list = new ArrayList();
        try {
            // Invalid JSON or an element that is not an object is logged, and the items read so
            // far are returned, so the result is never null; a missing path becomes an empty
            // string through optString.
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                list.add(new SavedImage(array.getJSONObject(i).optString("path")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }
}
