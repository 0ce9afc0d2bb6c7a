/*
 * Carries one saved photo's details between screens as a Parcelable. The constructor copies
 * filePath and fileSize into the path and size aliases. The parcel holds only the five primary
 * fields in a fixed order, and CREATOR reads them back in that order, rebuilding the aliases
 * through the constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A saved photo handed to ShareActivity as the "imageModal" extra: its name, path, size in bytes,
 * format and the time it was saved.
 */
public final class ImageModel implements Parcelable {
    public String name;
    public String filePath;
    public long fileSize;
    public String format;
    public long timestamp;
    /** The old screens' names for filePath and fileSize (SharephotoActivity reads these). */
    public String path;
    public long size;

    public ImageModel(String name, String filePath, long fileSize, String format, long timestamp) {
        this.name = name;
        this.filePath = filePath;
        this.fileSize = fileSize;
        this.format = format;
        this.timestamp = timestamp;
        // The aliases are set only here, so they survive a parcel round trip without being
        // written; a later change to filePath or fileSize does not update them.
        this.path = filePath;
        this.size = fileSize;
    }

    public static final Creator<ImageModel> CREATOR = new Creator<ImageModel>() {
        @Override
        public ImageModel createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the reads follow the write order: name,
            // filePath, fileSize, format, timestamp.
            return new ImageModel(in.readString(), in.readString(), in.readLong(), in.readString(), in.readLong());
        }

        @Override
        public ImageModel[] newArray(int size) {
            return new ImageModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Changing this order, or adding a field, needs the same change in createFromParcel.
        dest.writeString(name);
        dest.writeString(filePath);
        dest.writeLong(fileSize);
        dest.writeString(format);
        dest.writeLong(timestamp);
    }
}
