/*
 * Wraps one boolean for parceling. Equality and hashing are based on its value, so two instances
 * holding the same flag compare equal and hash alike.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class BooleanParcelable extends AbstractParcelable {

    public static final Parcelable.Creator<BooleanParcelable> CREATOR = new BooleanParcelCreator(23);
    public final boolean value;


    public BooleanParcelable(boolean value) {
        // Boolean.valueOf boxes the flag and it is unboxed again, so the field stores just the
        // given primitive.
        this.value = Boolean.valueOf(value);
    }


    @Override
    public final boolean equals(Object obj) {
        // A null argument fails instanceof and returns false.
        if (!(obj instanceof BooleanParcelable)) {
            return false;
        }

        boolean result = false;
        BooleanParcelable parcelable = (BooleanParcelable) obj;
        boolean value = this.value;
        boolean otherValue = parcelable.value;
        if (value == otherValue) {
            result = true;
        }

        return result;
    }


    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.valueOf(value)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int fieldStart = ParcelWriter.beginObjectHeader(20293, parcel);
        ParcelWriter.writeFieldHeader(parcel, 1, 4);
        // The flag goes in field 1 as an int: true is 1 and false is 0.
        parcel.writeInt(value ? 1 : 0);
        ParcelWriter.endObjectHeader(fieldStart, parcel);
    }

}
