/*
 * Parcelable pair of an AuthStatus and an optional tag string; the status is parsed from its
 * string form on construction, and equality, hashing and parceling all use just these two fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.fido.zzao;

import java.util.Arrays;

public final class SupportStatus extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SupportStatus> CREATOR = new AccountParcelCreator(21);
    public final AuthStatus status;
    public final String tag;

    static {
        // Both strings go through the parse when the class loads, so a rejected one fails class
        // initialization.
        new SupportStatus("supported", null);
        new SupportStatus("not-supported", null);
    }

    public SupportStatus(String str, String str2) {
        FileUtils.checkNotNull(str);
        try {
            this.status = AuthStatus.fromString(str);
            this.tag = str2;
        } catch (AuthStatusException e) {
            // The checked parse error is rethrown unchecked, so an unknown status string gives
            // IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof SupportStatus)) {
            return false;
        }
        SupportStatus supportStatus = (SupportStatus) obj;
        if (zzao.zza(this.status, supportStatus.status) && zzao.zza(this.tag, supportStatus.tag)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.status, this.tag});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int headerStart = ParcelWriter.beginObjectHeader(20293, parcel);
        // The status goes out as its value string under field id 2, the tag under 3.
        ParcelWriter.writeString(parcel, 2, this.status.value, false);
        ParcelWriter.writeString(parcel, 3, this.tag, false);
        ParcelWriter.finishObjectHeader(headerStart, parcel);
    }
}
