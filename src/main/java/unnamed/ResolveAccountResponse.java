/*
 * Parcelable result of an account resolution, carrying a version code, an account accessor binder,
 * a ConnectionResult and two flags. writeToParcel writes each field under a numbered id inside one
 * header block, and CREATOR reads instances back from that form. Equality considers only the
 * connection result and the accessor interfaces behind the two binders.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class ResolveAccountResponse extends AbstractSafeParcelable {
    /**
     * The Parcel machinery uses this factory to rebuild instances, so it must read the same field
     * ids that writeToParcel writes.
     */
    public static final Parcelable.Creator<ResolveAccountResponse> CREATOR = new ParcelCreator2(22);
    public final IBinder accountAccessorBinder;
    public final ConnectionResult connectionResult;
    public final boolean isFromCrossClientAuth;
    public final boolean saveDefaultAccount;
    public final int versionCode;

    public ResolveAccountResponse(int i, IBinder iBinder, ConnectionResult connectionResult, boolean z, boolean z2) {
        this.versionCode = i;
        this.accountAccessorBinder = iBinder;
        this.connectionResult = connectionResult;
        this.saveDefaultAccount = z;
        this.isFromCrossClientAuth = z2;
    }

    /**
     * Null is never equal and the same object always is. Otherwise the other object must be of
     * this type with an equal connection result, and the version code and both flags are ignored.
     */
    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj != null) {
            if (this != obj) {
                if (!(obj instanceof ResolveAccountResponse)) {
                    return false;
                }
                ResolveAccountResponse other = (ResolveAccountResponse) obj;
                if (!this.connectionResult.equals(other.connectionResult)) {
                    return false;
                }
                // Each binder becomes an AccountAccessor. queryLocalInterface returns the real
                // object when it lives in this process; otherwise a proxy wraps the binder under
                // the same descriptor. The two are then compared with ObjectEquality.equal, and
                // two null binders compare null with null.
                IBinder iBinder = this.accountAccessorBinder;
                AccountAccessor asInterface;
                if (iBinder == null) {
                    asInterface = null;
                } else {
                    IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                    asInterface = localInterface instanceof AccountAccessor ? (AccountAccessor) localInterface
                            : new AccountAccessorProxy(iBinder, "com.google.android.gms.common.internal.IAccountAccessor");
                }
                IBinder iBinder2 = other.accountAccessorBinder;
                AccountAccessor asInterface2 = null;
                if (iBinder2 != null) {
                    IInterface localInterface2 = iBinder2.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                    asInterface2 = localInterface2 instanceof AccountAccessor ? (AccountAccessor) localInterface2
                            : new AccountAccessorProxy(iBinder2, "com.google.android.gms.common.internal.IAccountAccessor");
                }
                if (!ObjectEquality.equal(asInterface, asInterface2)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // beginHeader returns a value that finishHeader needs to close the block, so every field
        // must be written between the two calls.
        int beginHeader = ParcelWriter.beginHeader(20293, parcel);
        // Each int field gets a header with its id and the value 4, matching the four bytes
        // writeInt then adds; ids 1 to 5 identify the fields to the reader.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.versionCode);
        ParcelWriter.writeBinder(parcel, 2, this.accountAccessorBinder);
        ParcelWriter.writeParcelable(parcel, 3, this.connectionResult, i, false);
        ParcelWriter.writeHeader(parcel, 4, 4);
        // Booleans are stored as ints: 1 for true, 0 for false.
        parcel.writeInt(this.saveDefaultAccount ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.isFromCrossClientAuth ? 1 : 0);
        ParcelWriter.finishHeader(beginHeader, parcel);
    }
}
