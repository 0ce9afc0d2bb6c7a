/*
 * Holds a name, a timestamp and a count, and writes them to a Parcel as numbered fields inside one
 * object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConnectionInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ConnectionInfo> CREATOR;
    public final String name;
    public final long timestamp;
    public final int count;

    public ConnectionInfo(String name, long timestamp, int count) {
        this.name = name;
        this.timestamp = timestamp;
        this.count = count;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int position = ParcelWriter.beginObjectHeader(20293, parcel);
        ParcelWriter.writeString(parcel, 1, this.name, false);
        // Fixed-size fields get an explicit header with their byte size: 8 for the long timestamp,
        // 4 for the int count.
        ParcelWriter.writeHeader(parcel, 2, 8);
        parcel.writeLong(this.timestamp);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.count);
        // The position from beginObjectHeader is handed back here to close the object.
        ParcelWriter.finishObjectHeader(position, parcel);
    }

    static {
        CREATOR = new ParcelCreator(2);
    }
}
