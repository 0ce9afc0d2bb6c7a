/*
 * Carries six independent boolean flags and writes them to an Android Parcel as numbered fields,
 * each holding an int of 1 for true or 0 for false.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class BooleanFlags extends AbstractSafeParcelable {
    /**
     * Android looks up this static CREATOR to rebuild instances from a parcel, so its reading side
     * must match the field numbering used in writeToParcel.
     */
    public static final Parcelable.Creator<BooleanFlags> CREATOR = new ParcelCreator(20);
    public final boolean flag1;
    public final boolean flag2;
    public final boolean flag3;
    public final boolean flag4;
    public final boolean flag5;
    public final boolean flag6;

    public BooleanFlags(boolean flag1, boolean flag2, boolean flag3, boolean flag4, boolean flag5, boolean flag6) {
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.flag3 = flag3;
        this.flag4 = flag4;
        this.flag5 = flag5;
        this.flag6 = flag6;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The value returned here is passed back to finishObjectHeader after the last field, so
        // every field write has to happen between these two calls.
        int start = ParcelWriter.beginObjectHeader(20293, parcel);
        // Field numbers 1 to 6 follow flag1 to flag6 in order, and each header is followed by
        // exactly one int.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(flag1 ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(flag2 ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(flag3 ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(flag4 ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(flag5 ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 6, 4);
        parcel.writeInt(flag6 ? 1 : 0);
        ParcelWriter.finishObjectHeader(start, parcel);
    }

}
