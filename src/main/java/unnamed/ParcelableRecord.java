/*
 * Holds a version code, width, height, start and end times, name, tag, flags and priority in final
 * fields that can travel in an Android Parcel. writeToParcel writes them in a tagged layout
 * through ParcelWriter, and CREATOR supplies the Parcelable.Creator that Android uses to rebuild
 * the record.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableRecord extends AbstractParcelable {
    public static final Parcelable.Creator<ParcelableRecord> CREATOR = new ParcelCreator2(17);
    public final String name;
    public final String tag;
    public final int flags;
    public final int height;
    public final int priority;
    public final int versionCode;
    public final int width;
    public final long startTime;
    public final long endTime;

    public ParcelableRecord(int versionCode, int width, int height, long startTime, long endTime, String name, String tag, int flags, int priority) {
        this.versionCode = versionCode;
        this.width = width;
        this.height = height;
        this.startTime = startTime;
        this.endTime = endTime;

        this.name = name;
        this.tag = tag;
        this.flags = flags;
        this.priority = priority;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        // beginObjectHeader returns the start position that finishObjectHeader takes to close the
        // object, so every field written between the two belongs to it.
        int startPosition = ParcelWriter.beginObjectHeader(20293, dest);
        // Each field goes out with its id, 1 to 9, and its byte size: 4 for ints, 8 for longs.
        ParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(this.versionCode);
        ParcelWriter.writeHeader(dest, 2, 4);
        dest.writeInt(this.width);
        ParcelWriter.writeHeader(dest, 3, 4);
        dest.writeInt(this.height);
        ParcelWriter.writeHeader(dest, 4, 8);
        dest.writeLong(this.startTime);
        ParcelWriter.writeHeader(dest, 5, 8);
        dest.writeLong(this.endTime);
        ParcelWriter.writeString(dest, 6, this.name, false);
        ParcelWriter.writeString(dest, 7, this.tag, false);
        ParcelWriter.writeHeader(dest, 8, 4);
        // this.flags is the stored field; the flags parameter of this method is not written.
        dest.writeInt(this.flags);
        ParcelWriter.writeHeader(dest, 9, 4);
        dest.writeInt(this.priority);
        ParcelWriter.finishObjectHeader(startPosition, dest);
    }
}
