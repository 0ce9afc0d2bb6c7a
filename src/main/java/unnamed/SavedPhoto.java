/*
 * Parcelable record of a saved photo: id, title, file path, thumbnail path, width, height and
 * label. Its identity is the id alone: equals and hashCode ignore every other field, so records
 * with the same id are interchangeable in sets and maps. writeToParcel writes the seven fields in
 * declaration order, and CREATOR must read them back in that same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class SavedPhoto implements Parcelable {
    public static final Parcelable.Creator<SavedPhoto> CREATOR = new ActivityResultCreator(18);
    public int id;
    public String title;
    public String filePath;
    public String thumbnailPath;
    public float width;
    public float height;
    public String label;

    public SavedPhoto(int id, String title, String filePath, String thumbnailPath, float width, float height, String label) {
        this.id = id;
        this.title = title;
        this.filePath = filePath;
        this.thumbnailPath = thumbnailPath;
        this.width = width;
        this.height = height;
        this.label = label;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class match, then id comparison only.
        if (obj != null && SavedPhoto.class == obj.getClass() && this.id == ((SavedPhoto) obj).id) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes only the id, which keeps it consistent with equals.
        return Objects.hash(Integer.valueOf(this.id));
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.filePath);
        dest.writeString(this.thumbnailPath);
        dest.writeFloat(this.width);
        dest.writeFloat(this.height);
        dest.writeString(this.label);
    }

    /**
     * Leaves id at 0, the sizes at 0 and the strings null, so any two records built this way
     * compare equal.
     */
    public SavedPhoto() {}
}
