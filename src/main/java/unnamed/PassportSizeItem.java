/*
 * Parcelable data item identified by an integer id. It carries text fields, two ratio floats, a
 * circle size, an integer flags value and a reward boolean. It can be built with all fields or
 * left empty for later filling.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class PassportSizeItem implements Parcelable {
    /**
     * The creator, built with the value 22, must read the fields back in exactly the order
     * writeToParcel writes them, or they will shift into the wrong fields.
     */
    public static final Parcelable.Creator<PassportSizeItem> CREATOR = new ActivityResultCreator(22);
    public String unit;
    public String sizeKey;
    public String countryCode;
    public boolean rewardAds;
    public float ratioY;
    public float ratioX;
    public float sizeCircle;
    public int id;
    public int flags;
    public String imageName;
    public String countryName;
    public String label;

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Wire order: id, flags, imageName, countryName, sizeKey, countryCode, label, ratioX,
        // ratioY, unit, sizeCircle. rewardAds is not part of the parcel.
        parcel.writeInt(this.id);
        parcel.writeInt(this.flags);
        parcel.writeString(this.imageName);
        parcel.writeString(this.countryName);
        parcel.writeString(this.sizeKey);
        parcel.writeString(this.countryCode);
        parcel.writeString(this.label);
        parcel.writeFloat(this.ratioX);
        parcel.writeFloat(this.ratioY);
        parcel.writeString(this.unit);
        parcel.writeFloat(this.sizeCircle);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality and hash use id only. Items sharing an id compare equal whatever
        // their other fields, so a set keeps one per id.
        if (obj != null && PassportSizeItem.class == obj.getClass() && this.id == ((PassportSizeItem) obj).id) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Objects.hash over the single id gives 31 + id, so id 5 hashes to 36. Only the id counts
        // here, which keeps the hash consistent with equals.
        return Objects.hash(Integer.valueOf(this.id));
    }

    public PassportSizeItem(int id, String sizeKey, String imageName, String countryName, String label, String unit, float ratioX, float ratioY, float sizeCircle, boolean rewardAds, String countryCode) {
        this.id = id;
        // The full constructor always sets flags to 0, even though the parcel carries the value.
        this.flags = 0;
        this.imageName = imageName;
        this.countryName = countryName;
        this.label = label;
        this.ratioX = ratioX;
        this.ratioY = ratioY;
        this.unit = unit;
        this.sizeCircle = sizeCircle;
        this.rewardAds = rewardAds;
        this.countryCode = countryCode;
        this.sizeKey = sizeKey;
    }

    /**
     * The no-argument constructor leaves every field at its default: null strings, zero numbers
     * and false.
     */
    public PassportSizeItem() {
    }
}
