/*
 * Keeps a newest-first list of edited sizes as a single JSON string in a private preferences file.
 * addRecentSize reads the stored array and builds a new one that starts with the new entry. It
 * then copies older entries that do not match the new one, up to the cap, and writes the result
 * back. getRecentSizes turns each stored object into a PassportVisaModel. A stored string that
 * does not parse reads as an empty list, so the next save replaces it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.jt.passportphotomaker.modalclass.PassportVisaModel;

/**
 * The sizes the user last edited with, newest first, kept as a JSON list in its own preferences
 * (at most ten; saving a size again moves it to the front). Read by the size screens' Recent rows.
 */
public final class RecentSizeStore {
    private static final int MAX_RECENT = 10;
    public final SharedPreferences prefs;

    public RecentSizeStore(Context context) {
        this.prefs = context.getApplicationContext().getSharedPreferences("recent_sizes", Context.MODE_PRIVATE);
    }

    public final void addRecentSize(String category, String imagePath, String countryName, String sizeName, String unit, float ratioX, float ratioY, float sizeCircle, String countryCode) {
        JSONArray old = read();
        JSONArray array = new JSONArray();
        try {
            JSONObject entry = new JSONObject();
            entry.put("category", category);
            entry.put("imagePath", imagePath);
            entry.put("countryName", countryName);
            entry.put("sizeName", sizeName);
            entry.put("unit", unit);
            entry.put("ratioX", ratioX);
            entry.put("ratioY", ratioY);
            entry.put("sizeCircle", sizeCircle);
            entry.put("countryCode", countryCode);
            array.put(entry);
            // The loop stops once the new array holds ten. For example, with ten stored entries
            // and no match, the new entry and nine old ones are kept, and the oldest is lost.
            for (int i = 0; i < old.length() && array.length() < MAX_RECENT; i++) {
                JSONObject item = old.getJSONObject(i);
                // The same size saved before is dropped so it appears once, at the front.
                if (String.valueOf(countryName).equals(item.optString("countryName")) && String.valueOf(sizeName).equals(item.optString("sizeName"))
                        && String.valueOf(unit).equals(item.optString("unit")) && (float) item.optDouble("ratioX") == ratioX && (float) item.optDouble("ratioY") == ratioY) {
                    continue;
                }
                array.put(item);
            }
        } catch (JSONException e) {
            // If a JSON step fails, the array built up to that point is still written below.
            e.printStackTrace();
        }
        // apply writes to disk in the background, but reads in the same process see the new string
        // at once.
        prefs.edit().putString("recent_sizes", array.toString()).apply();
    }

    public final ArrayList<PassportVisaModel> getRecentSizes() {
        ArrayList<PassportVisaModel> list = new ArrayList<>();
        JSONArray array = read();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item == null) continue;
            // The model's id is its list position, 0 for the newest entry. A missing sizeCircle
            // reads as 0, while a missing ratio reads as NaN from optDouble.
            list.add(new PassportVisaModel(i, item.optString("category"), item.optString("imagePath"), item.optString("countryName"),
                    item.optString("sizeName"), item.optString("unit"), (float) item.optDouble("ratioX"), (float) item.optDouble("ratioY"),
                    (float) item.optDouble("sizeCircle", 0), false, item.optString("countryCode")));
        }
        return list;
    }

    private JSONArray read() {
        try {
            // The "[]" default makes a first read, before anything is saved, return an empty list.
            return new JSONArray(prefs.getString("recent_sizes", "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }
}
