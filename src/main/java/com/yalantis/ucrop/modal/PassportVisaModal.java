/*
 * Holds one size entry with a numeric country, image name, country name, ratio string, two float
 * ratios, unit, category, country code and a size value, and passes it between Android components
 * as a Parcelable. The full constructor sets every field, and the shorter one delegates to it with
 * fixed defaults. CREATOR rebuilds instances through the Parcel constructor, which has to read
 * values in the order writeToParcel writes them. Equality and hashing depend on id only, so
 * entries with the same id collapse in sets and maps.
 */
package com.yalantis.ucrop.modal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class PassportVisaModal implements Parcelable {

    int id;
    int country;
    String imageName;
    String countryName;
    String ratio;
    float ratiox;
    float ratioy;
    String unit;
    boolean countryRewardAds;
    String CountryCode;
    String TypesSizeCategory;
    /**
     * Given a value only by the full constructor and by the Parcel constructor; the delegating
     * constructor passes 0f, and no setter exists for it.
     */
    float passportSize;


    /**
     * The parameter order is not the field order: the category comes first, and size, reward flag
     * and country code come last. Callers passing arguments by position must keep to this
     * sequence, since several neighbouring parameters share a type and a swap would still compile.
     */
    public PassportVisaModal(String typesSizeCategory, int id, int country, String imageName, String countryName, String ratio, float ratiox, float ratioy, String unit, float passportSize, boolean countryRewardAds, String countryCode) {
        this.id = id;
        this.country = country;
        this.imageName = imageName;
        this.countryName = countryName;
        this.ratio = ratio;
        this.ratiox = ratiox;
        this.ratioy = ratioy;
        this.unit = unit;
        this.passportSize = passportSize;
        this.countryRewardAds = countryRewardAds;
        this.CountryCode = countryCode;
        this.TypesSizeCategory = typesSizeCategory;
    }

    /**
     * The older passport and visa list's order (id first, the category after the country name); the
     * fields that list has not (head circle size, reward lock, country code) stay 0, false and "".
     */
    public PassportVisaModal(int id, int country, String imageName, String countryName, String typesSizeCategory, String ratio, float ratiox, float ratioy, String unit) {
        this(typesSizeCategory, id, country, imageName, countryName, ratio, ratiox, ratioy, unit, 0f, false, "");
    }

    /**
     * Reads eleven values in the order writeToParcel writes them: two ints, five strings, two
     * floats, a string and a float. The category and country code sit right after the country
     * name, not in field order. Any change on one side must be made at the same position on the
     * other.
     */
    public PassportVisaModal(Parcel in) {
        id = in.readInt();
        country = in.readInt();
        imageName = in.readString();
        countryName = in.readString();
        TypesSizeCategory = in.readString();
        CountryCode = in.readString();
        ratio = in.readString();
        ratiox = in.readFloat();
        ratioy = in.readFloat();
        unit = in.readString();
        passportSize = in.readFloat();
    }

    /**
     * Android locates this public static field by name to unparcel instances; newArray only
     * allocates an array of nulls.
     */
    public static final Creator<PassportVisaModal> CREATOR = new Creator<PassportVisaModal>() {
        @Override
        public PassportVisaModal createFromParcel(Parcel in) {
            return new PassportVisaModal(in);
        }

        @Override
        public PassportVisaModal[] newArray(int size) {
            return new PassportVisaModal[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getTypesSizeCategory() {
        return TypesSizeCategory;
    }

    public void setTypesSizeCategory(String typesSizeCategory) {
        this.TypesSizeCategory = typesSizeCategory;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCountry() {
        return country;
    }

    public void setCountry(int country) {
        this.country = country;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public float getRatiox() {
        return ratiox;
    }

    public void setRatiox(float ratiox) {
        this.ratiox = ratiox;
    }

    public float getRatioy() {
        return ratioy;
    }

    public void setRatioy(float ratioy) {
        this.ratioy = ratioy;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public boolean isCountryRewardAds() {
        return countryRewardAds;
    }

    public void setCountryRewardAds(boolean countryRewardAds) {
        this.countryRewardAds = countryRewardAds;
    }

    public String getCountryCode() {
        return CountryCode;
    }

    public void setCountryCode(String countryCode) {
        this.CountryCode = countryCode;
    }

    public float getPassportSize() {
        return passportSize;
    }

    /**
     * Null strings are allowed here because Parcel.writeString encodes null and readString
     * restores it.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeInt(country);
        parcel.writeString(imageName);
        parcel.writeString(countryName);
        parcel.writeString(TypesSizeCategory);
        parcel.writeString(CountryCode);
        parcel.writeString(ratio);
        parcel.writeFloat(ratiox);
        parcel.writeFloat(ratioy);
        parcel.writeString(unit);
        parcel.writeFloat(passportSize);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only id is compared, so two entries with the same id but different ratios or names count as
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PassportVisaModal passportVisaModal = (PassportVisaModal) o;
        return id == passportVisaModal.id;
    }

    /**
     * Consistent with equals; Objects.hash of one int yields 31 + id, so id 10 hashes to 41.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
