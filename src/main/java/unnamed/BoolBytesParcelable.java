/*
 * Carries a boolean flag and a byte array across a Parcel. Equality and hashing compare the array
 * contents rather than its identity. writeToParcel wraps the two fields in an object header, with
 * field 1 as a 4-byte int and field 2 as the byte array.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class BoolBytesParcelable extends AbstractParcelable {
    public static final Parcelable.Creator<BoolBytesParcelable> CREATOR = new ParcelCreator(20);
    public final boolean enabled;
    public final byte[] data;

    public BoolBytesParcelable(boolean set, byte[] data) {
        this.enabled = set;
        this.data = data;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof BoolBytesParcelable)) return false;
        BoolBytesParcelable other = (BoolBytesParcelable)o;
        return this.enabled == other.enabled && Arrays.equals(this.data, other.data);
    }

    @Override
    public final int hashCode() {
        // Hashes the Boolean together with the array's content hash, so two objects that equals
        // accepts also hash alike.
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.enabled), Arrays.hashCode(this.data)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(20293, parcel);
        ParcelWriter.writeHeader(parcel, 1, 4);
        // True is written as 1 and false as 0, filling the 4-byte field 1 declared by the header
        // just before.
        parcel.writeInt(this.enabled ? 1 :  0);
        ParcelWriter.writeByteArray(parcel, 2, this.data, false);
        ParcelWriter.finishObjectHeader(start, parcel);
    }
}
