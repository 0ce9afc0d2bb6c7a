/*
 * Holds a byte payload and three strings as a parcelable value. Equality and hashing compare the
 * payload by content, and writeToParcel lays the fields out under fixed ids.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class SafeParcelBlob extends AbstractSafeParcelable {

    public static final Parcelable.Creator<SafeParcelBlob> CREATOR = new AccountParcelCreator(15);
    public final byte[] payload;
    public final String name;
    public final String tag;
    public final String value;

    /**
     * Payload, name and value pass through Preconditions.checkNotNull; tag does not.
     */
    public SafeParcelBlob(String name, String tag, String value, byte[] payload) {
        Preconditions.checkNotNull(payload);
        this.payload = payload;
        Preconditions.checkNotNull(name);
        this.name = name;
        this.tag = tag;
        Preconditions.checkNotNull(value);
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof SafeParcelBlob)) {
            return false;
        }
        SafeParcelBlob other = (SafeParcelBlob) obj;
        // Payloads are compared by content, so two instances holding separate arrays with the same
        // bytes are equal.
        return Arrays.equals(this.payload, other.payload) && FloodFillUtils.equal(this.name, other.name) && FloodFillUtils.equal(this.tag, other.tag) && FloodFillUtils.equal(this.value, other.value);
    }

    @Override
    public final int hashCode() {
        // The payload array enters this hash by content, matching equals, so equal instances with
        // separate arrays hash the same.
        return Arrays.hashCode(new Object[]{Arrays.hashCode(this.payload), this.name, this.tag, this.value});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The four fields are written with ids 2 to 5 between the start and finish of one object
        // header, so any reader must use the same ids.
        int header = ParcelWriter.beginObjectHeader(20293, parcel);
        ParcelWriter.writeByteArray(parcel, 2, this.payload, false);
        ParcelWriter.writeString(parcel, 3, this.name, false);
        ParcelWriter.writeString(parcel, 4, this.tag, false);
        ParcelWriter.writeString(parcel, 5, this.value, false);
        ParcelWriter.finishObjectHeader(header, parcel);
    }
}
