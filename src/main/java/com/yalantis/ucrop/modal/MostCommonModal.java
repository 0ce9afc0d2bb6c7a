/*
 * Holds one entry made of an id, two float ratio values and several text fields, and lets it
 * travel between Android components as a Parcelable. Instances come from either public constructor
 * or are rebuilt by CREATOR through the Parcel constructor. That constructor must read values in
 * exactly the order writeToParcel writes them. Identity rests on id alone, so equals and hashCode
 * ignore every other field.
 */
package com.yalantis.ucrop.modal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class MostCommonModal implements Parcelable {
    int id;
    float ratioX;
    float ratioY;
    String ratioDescription;
    String txtRatioX;
    String txtRatioY;
    String sizeName;
    String passport;
    String parameter;
    String visa;

    public MostCommonModal(int id, String ratioDescription, String passport, String visa, float ratioX, float ratioY, String txtRatioX, String txtRatioY, String parameter, String sizeName) {
        this.id = id;
        this.ratioDescription = ratioDescription;
        this.passport = passport;
        this.visa = visa;
        this.ratioX = ratioX;
        this.ratioY = ratioY;
        this.txtRatioX = txtRatioX;
        this.txtRatioY = txtRatioY;
        this.parameter = parameter;
        this.sizeName = sizeName;
    }

    /**
     * Shorter form for entries without text ratios or a size name: txtRatioX, txtRatioY and
     * sizeName stay null. writeToParcel still writes them, because Parcel.writeString accepts null
     * and readString returns null for it.
     */
    public MostCommonModal(int id, String ratioDescription, String passport, String visa, float ratioX, float ratioY, String parameter) {
        this.id = id;
        this.ratioDescription = ratioDescription;
        this.passport = passport;
        this.visa = visa;
        this.ratioX = ratioX;
        this.ratioY = ratioY;
        this.parameter = parameter;
    }


    /**
     * Reads ten values in the sequence writeToParcel uses: id, description, passport, visa, both
     * floats, both text ratios, parameter, then size name. This is not the field declaration
     * order. A new field must be added at the same position in both methods, or every later value
     * lands in the wrong field.
     */
    public MostCommonModal(Parcel in) {
        id = in.readInt();
        ratioDescription = in.readString();
        passport = in.readString();
        visa = in.readString();
        ratioX = in.readFloat();
        ratioY = in.readFloat();
        txtRatioX = in.readString();
        txtRatioY = in.readString();
        parameter = in.readString();
        sizeName = in.readString();
    }

    /**
     * Android finds this public static field by name when it rebuilds instances from a Parcel;
     * newArray returns an array whose slots are all null until filled.
     */
    public static final Creator<MostCommonModal> CREATOR = new Creator<MostCommonModal>() {
        @Override
        public MostCommonModal createFromParcel(Parcel in) {
            return new MostCommonModal(in);
        }

        @Override
        public MostCommonModal[] newArray(int size) {
            return new MostCommonModal[size];
        }
    };

    public String getParameter() {
        return parameter;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }

    public String getTxtRatioX() {
        return txtRatioX;
    }

    public void setTxtRatioX(String txtRatioX) {
        this.txtRatioX = txtRatioX;
    }

    public String getTxtRatioY() {
        return txtRatioY;
    }

    public void setTxtRatioY(String txtRatioY) {
        this.txtRatioY = txtRatioY;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSizeName() {
        return sizeName;
    }

    public void setSizeName(String sizeName) {
        this.sizeName = sizeName;
    }

    public String getRatioDescription() {
        return ratioDescription;
    }

    public void setRatioDescription(String ratioDescription) {
        this.ratioDescription = ratioDescription;
    }

    public String getPassport() {
        return passport;
    }

    public void setPassport(String passport) {
        this.passport = passport;
    }

    public String getVisa() {
        return visa;
    }

    public void setVisa(String visa) {
        this.visa = visa;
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

    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(ratioDescription);
        parcel.writeString(passport);
        parcel.writeString(visa);
        parcel.writeFloat(ratioX);
        parcel.writeFloat(ratioY);
        parcel.writeString(txtRatioX);
        parcel.writeString(txtRatioY);
        parcel.writeString(parameter);
        parcel.writeString(sizeName);
    }

    /**
     * Two entries with the same id are equal even when their ratios or texts differ. A HashSet or
     * a list contains check therefore treats them as one entry.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MostCommonModal mostCommonModal = (MostCommonModal) o;
        return id == mostCommonModal.id;
    }

    /**
     * Matches equals by hashing only id; Objects.hash of a single value gives 31 + id, so id 4
     * hashes to 35.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
