/*
 * Paper size record that can be passed between screens in a Parcel. The millimetre constructor
 * works out the pixel size once; the Parcel constructor reads back the id, the two strings and the
 * pixel sizes in the order writeToParcel writes them. title and sizeLabel are never written; both
 * constructors copy them from name and label.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One printable paper size of the paper list (SelectPaperSizeActivity, PrintPaperSizeActivity).
 * Built from the size in millimetres; width and height are the sheet in pixels at 300 DPI
 * (mm / 25.4 × 300, rounded), e.g. A4 210.058 × 296.926 mm = 2481 × 3507 px. Passed on as the
 * "paperModal" extra.
 */
public final class PaperModel implements Parcelable {
    public static final Parcelable.Creator<PaperModel> CREATOR = new Parcelable.Creator<PaperModel>() {
        @Override
        public PaperModel createFromParcel(Parcel in) {
            return new PaperModel(in);
        }

        @Override
        public PaperModel[] newArray(int size) {
            return new PaperModel[size];
        }
    };

    public final int id;
    /** Display name, e.g. "4R (4x6 inches)". */
    public final String name;
    /** Size text, e.g. "102mm x 152mm". */
    public final String label;
    public final int width;
    public final int height;
    /** The older print screen's names for name and label. */
    public final String title;
    public final String sizeLabel;

    public PaperModel(int id, String name, String label, double widthMm, double heightMm) {
        this.id = id;
        this.name = name;
        this.label = label;
        // 102 x 152 mm gives 102 / 25.4 × 300 = 1204.72, rounded to 1205, and 152 / 25.4 × 300 =
        // 1795.28, rounded to 1795.
        this.width = (int) Math.round(widthMm / 25.4d * 300.0d);
        this.height = (int) Math.round(heightMm / 25.4d * 300.0d);
        this.title = name;
        this.sizeLabel = label;
    }

    /**
     * Fields are read in writeToParcel's order; changing one without the other corrupts every
     * field that follows.
     */
    public PaperModel(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.label = in.readString();
        // Pixel sizes come back as stored, with no new conversion from millimetres.
        this.width = in.readInt();
        this.height = in.readInt();
        this.title = name;
        this.sizeLabel = label;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(label);
        dest.writeInt(width);
        dest.writeInt(height);
    }
}
