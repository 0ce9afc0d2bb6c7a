/*
 * `Parcelable` wrapper around one string. Instances are created through a shared `ParcelCreator`,
 * and the string is written as a single field inside an object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringParcelable extends AbstractParcelable {
    public static final Parcelable.Creator<StringParcelable> CREATOR = new ParcelCreator(13);

    public final String value;

    public StringParcelable(String value) {
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // `beginObjectHeader` returns a position that `finishObjectHeader` needs, so these calls
        // must stay paired around every field write.
        int header = ParcelWriter.beginObjectHeader(20293, parcel);
        // The string is written as field 15. The `false` flag is passed through to `ParcelWriter`.
        ParcelWriter.writeString(parcel, 15, value, false);
        ParcelWriter.finishObjectHeader(header, parcel);
    }
}
