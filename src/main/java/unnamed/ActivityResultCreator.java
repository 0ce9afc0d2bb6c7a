/*
 * Rebuilds an object from a Parcel for whichever class kind selects, and makes arrays of that same
 * class.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One Parcelable.Creator for several parcelable classes, chosen by kind: ActivityResult (0),
 * SavedPhoto (18) and PassportSizeItem (22). Each branch reads the fields back in the order the
 * class's writeToParcel wrote them.
 */
public final class ActivityResultCreator implements Parcelable.Creator {
    /**
     * Fixed at construction, so one instance serves a single class. Only 0 and 18 are tested;
     * every other value, 22 included, falls to the PassportSizeItem branch.
     */
    public final int kind;

    public ActivityResultCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 0: {
                int resultCode = parcel.readInt();
                // The 0/1 flag tells whether an intent follows.
                Intent data = parcel.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(parcel);
                return new ActivityResult(resultCode, data);
            }
            case 18:
                // The constructor receives an int, three strings, two floats and a string. Java
                // evaluates arguments left to right, so the reads happen in argument order.
                return new SavedPhoto(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readFloat(), parcel.readFloat(), parcel.readString());
            default: {
                // Fields are set one by one in stream order: two ints, five strings, two floats, a
                // string, then a float. Moving any line would misread every later value.
                PassportSizeItem item = new PassportSizeItem();
                item.id = parcel.readInt();
                item.flags = parcel.readInt();
                item.imageName = parcel.readString();
                item.countryName = parcel.readString();
                item.sizeKey = parcel.readString();
                item.countryCode = parcel.readString();
                item.label = parcel.readString();
                item.ratioX = parcel.readFloat();
                item.ratioY = parcel.readFloat();
                item.unit = parcel.readString();
                item.sizeCircle = parcel.readFloat();
                return item;
            }
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 0:
                return new ActivityResult[size];
            case 18:
                return new SavedPhoto[size];
            default:
                return new PassportSizeItem[size];
        }
    }
}
