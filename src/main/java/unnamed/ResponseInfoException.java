/*
 * API error that also carries a ResponseInfo and reports it in its JSON and text forms.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseInfoException extends ApiError {
    public final ResponseInfo responseInfo;

    public ResponseInfoException(int code, String message, String detail, ApiError cause, ResponseInfo responseInfo) {
        super(code, message, detail, cause);
        this.responseInfo = responseInfo;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject json = super.toJson();
        ResponseInfo info = this.responseInfo;
        // The key is always written, holding the string "null" when there is no info, so readers
        // can rely on it being present.
        if (info == null) {
            json.put("Response Info", "null");
        } else {
            json.put("Response Info", info.toJson());
        }
        return json;
    }

    @Override
    public final String toString() {
        // Pretty-prints with two-space indentation; a JSON failure yields a fixed message instead
        // of an exception.
        try {
            return toJson().toString(2);
        } catch (JSONException ex) {
            return "Error forming toString output.";
        }
    }
}
