/*
 * Holds one entry with an id, a name, a ratio description, two float ratios, optional text ratios
 * and an image name, and carries it between Android components as a Parcelable. Either constructor
 * builds it directly, and CREATOR rebuilds it through the Parcel constructor. That constructor
 * must mirror the write order of writeToParcel. equals and hashCode both depend on id alone.
 */
package com.yalantis.ucrop.modal;

import android.os.Parcel;
import android.os.Parcelable;

public class SocialNetworkModal implements Parcelable {
    int id;
    String socialNetworkName;
    String ratioDescription;
    float ratioX;
    float ratioY;
    String imageName;
    String txtRatioX;
    String txtRatioY;

    public SocialNetworkModal(int id, String socialNetworkName, String ratioDescription, float ratioX, float ratioY, String txtRatioX, String txtRatioY, String imageName) {

        this.id = id;
        this.socialNetworkName = socialNetworkName;
        this.ratioDescription = ratioDescription;
        this.ratioX = ratioX;
        this.ratioY = ratioY;
        this.txtRatioX = txtRatioX;
        this.txtRatioY = txtRatioY;
        this.imageName = imageName;

    }

    /**
     * Shorter form for entries with no text ratios: txtRatioX and txtRatioY stay null, which
     * Parcel.writeString and readString carry through unchanged.
     */
    public SocialNetworkModal(int id, String socialNetworkName, String ratioDescription, float ratioX, float ratioY, String imageName) {
        this.id = id;
        this.socialNetworkName = socialNetworkName;
        this.ratioDescription = ratioDescription;
        this.ratioX = ratioX;
        this.ratioY = ratioY;
        this.imageName = imageName;
    }

    /**
     * Reads in writeToParcel order, where imageName comes last, unlike its place among the field
     * declarations. Moving a read or write on only one side would shift every later value into the
     * wrong field.
     */
    public SocialNetworkModal(Parcel in) {
        id = in.readInt();
        socialNetworkName = in.readString();
        ratioDescription = in.readString();
        ratioX = in.readFloat();
        ratioY = in.readFloat();
        txtRatioX = in.readString();
        txtRatioY = in.readString();
        imageName = in.readString();
    }

    /**
     * Android looks up this public static field by name to rebuild instances; newArray returns an
     * array of nulls.
     */
    public static final Creator<SocialNetworkModal> CREATOR = new Creator<SocialNetworkModal>() {
        @Override
        public SocialNetworkModal createFromParcel(Parcel in) {
            return new SocialNetworkModal(in);
        }

        @Override
        public SocialNetworkModal[] newArray(int size) {
            return new SocialNetworkModal[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSocialNetworkName() {
        return socialNetworkName;
    }

    public void setSocialNetworkName(String socialNetworkName) {
        this.socialNetworkName = socialNetworkName;
    }

    public String getRatioDescription() {
        return ratioDescription;
    }

    public void setRatioDescription(String ratioDescription) {
        this.ratioDescription = ratioDescription;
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

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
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


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(socialNetworkName);
        parcel.writeString(ratioDescription);
        parcel.writeFloat(ratioX);
        parcel.writeFloat(ratioY);
        parcel.writeString(txtRatioX);
        parcel.writeString(txtRatioY);
        parcel.writeString(imageName);
    }

    /**
     * Compares ids only; entries sharing an id are equal whatever their names, ratios or images.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SocialNetworkModal socialNetworkModal = (SocialNetworkModal) o;
        return id == socialNetworkModal.id;
    }

    /**
     * Returns id itself, so id 12 hashes to 12. This stays consistent with equals because equal
     * entries always share their id.
     */
    @Override
    public int hashCode() {
        return id;
    }
}
