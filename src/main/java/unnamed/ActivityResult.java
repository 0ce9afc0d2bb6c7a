/*
 * Holds a result code and an optional result Intent and writes them to a Parcel in a fixed order:
 * code, a presence flag, then the Intent. CREATOR is the Parcelable factory Android uses to
 * rebuild instances.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A simple object for storing data from an activity result.
 */
public final class ActivityResult implements Parcelable {
    public final Intent data;
    public final int resultCode;

    public static final Creator<ActivityResult> CREATOR = new ActivityResultCreator(0);

    /**
     * Simple constructor.
     *
     * @param resultCode The result code
     * @param data       The result intent
     */
    public ActivityResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Known codes print by name, e.g. -1 gives RESULT_OK and 0 gives RESULT_CANCELED; any
        // other code, such as 5, prints as its number.
        return "ActivityResult{" +
                "resultCode=" + (resultCode == Activity.RESULT_OK ? "RESULT_OK" :
                resultCode == Activity.RESULT_CANCELED ? "RESULT_CANCELED" :
                        String.valueOf(resultCode)) +
                ", data=" + data +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Checks.checkNotNullParameter(dest, "dest");
        dest.writeInt(resultCode);
        // The 0/1 flag comes before the Intent, so a null data field is written as the flag alone
        // and a reader can tell whether an Intent follows.
        dest.writeInt(data == null ? 0 : 1);
        if (data != null) {
            data.writeToParcel(dest, flags);
        }
    }
}
