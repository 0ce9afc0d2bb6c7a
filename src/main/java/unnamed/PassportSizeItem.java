package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class PassportSizeItem implements Parcelable {
    /**
     * Reading a parcel must follow the exact field order used in writeToParcel.
     */
    public static final Parcelable.Creator<PassportSizeItem> CREATOR = new ActivityResultCreator(22);
    public String color;
    public String key;
    public String label;
    public boolean selected;
    public float height;
    public float width;
    public float scale;
    public int productType;
    public int flags;
    public String name;
    public String sku;
    public String price;

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Wire order: productType, flags, name, sku, key, label, price, width, height, color,
        // scale. selected is not part of the parcel.
        parcel.writeInt(this.productType);
        parcel.writeInt(this.flags);
        parcel.writeString(this.name);
        parcel.writeString(this.sku);
        parcel.writeString(this.key);
        parcel.writeString(this.label);
        parcel.writeString(this.price);
        parcel.writeFloat(this.width);
        parcel.writeFloat(this.height);
        parcel.writeString(this.color);
        parcel.writeFloat(this.scale);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality and hash use productType only. Items sharing a type compare equal whatever
        // their other fields, so a set keeps one per type.
        if (obj != null && PassportSizeItem.class == obj.getClass() && this.productType == ((PassportSizeItem) obj).productType) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(Integer.valueOf(this.productType));
    }

    public PassportSizeItem(int productType, String key, String name, String sku, String price, String color, float width, float height, float scale, boolean selected, String label) {
        this.productType = productType;
        // flags always starts at 0 here.
        this.flags = 0;
        this.name = name;
        this.sku = sku;
        this.price = price;
        this.width = width;
        this.height = height;
        this.color = color;
        this.scale = scale;
        this.selected = selected;
        this.label = label;
        this.key = key;
    }

    /**
     * Every field keeps its default: null, 0 or false.
     */
    public PassportSizeItem() {
    }
}
