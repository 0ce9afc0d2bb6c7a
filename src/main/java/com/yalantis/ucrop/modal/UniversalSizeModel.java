/*
 * Holds one size entry with an id, label, size name, two float ratios and a unit, and passes it
 * between Android components as a Parcelable. CREATOR rebuilds instances through the Parcel
 * constructor, which must read in the same order writeToParcel writes. Equality and hashing depend
 * only on id.
 */
package com.yalantis.ucrop.modal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class UniversalSizeModel implements Parcelable {
    int id;
    String label;
    String sizeName;
    float ratioX;
    float ratioY;
    String unit;


    public UniversalSizeModel(int id, String label, String sizeName, float ratioX, float ratioY, String unit) {
        this.id = id;
        this.label = label;
        this.sizeName = sizeName;
        this.ratioX = ratioX;
        this.ratioY = ratioY;
        this.unit = unit;
    }

    /**
     * Reads int, two strings, two floats, then a string, matching writeToParcel and the field
     * declaration order. A new field must be added at the same position in both methods.
     */
    public UniversalSizeModel(Parcel in) {
        id = in.readInt();
        label = in.readString();
        sizeName = in.readString();
        ratioX = in.readFloat();
        ratioY = in.readFloat();
        unit = in.readString();
    }

    /**
     * Android finds this public static field by name when unparcelling; newArray returns an array
     * of nulls.
     */
    public static final Creator<UniversalSizeModel> CREATOR = new Creator<UniversalSizeModel>() {
        @Override
        public UniversalSizeModel createFromParcel(Parcel in) {
            return new UniversalSizeModel(in);
        }

        @Override
        public UniversalSizeModel[] newArray(int size) {
            return new UniversalSizeModel[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getSizeName() {
        return sizeName;
    }

    public void setSizeName(String sizeName) {
        this.sizeName = sizeName;
    }

    public float getRatioX() {
        return ratioX;
    }

    public void setRatioX(float ratioX) {
        this.ratioX = ratioX;
    }

    public float getRatioY() {
        return ratioY;
    }

    public void setRatioY(float ratioY) {
        this.ratioY = ratioY;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(label);
        parcel.writeString(sizeName);
        parcel.writeFloat(ratioX);
        parcel.writeFloat(ratioY);
        parcel.writeString(unit);
    }

    /**
     * Entries with the same id are equal even if label, size or ratios differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        UniversalSizeModel universalSizeModel = (UniversalSizeModel) o;
        return id == universalSizeModel.id;
    }

    /**
     * Objects.hash of one int gives 31 + id, so id 2 hashes to 33, consistent with equals.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
