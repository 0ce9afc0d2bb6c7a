/*
 * Parcelable carrying one int status code, written to a Parcel as a single field inside an object
 * header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StatusCodeParcelable extends AbstractParcelable
{
    public static final Parcelable.Creator<StatusCodeParcelable> CREATOR;
    public final int statusCode;
    
    public StatusCodeParcelable(final int statusCode) {
        this.statusCode = statusCode;
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        final int objectHeader = ParcelWriter.beginObjectHeader(20293, parcel);
        // The code is written as field 2, and no field 1 is written.
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.statusCode);
        ParcelWriter.endObjectHeader(objectHeader, parcel);
    }
    
    static {
        CREATOR = new ParcelCreator(6);
    }
}
