/*
 * Immutable record of one image's caption: all four fields are final and set only by the
 * constructor, with no checks, so null values are kept as given.
 */
package unnamed;

import android.graphics.Paint;

/**
 * A caption remembered for one image: the image path, its text, alignment and weight.
 */
public final class SavedAnnotation {
    public final String imagePath;
    public final String text;
    public final Paint.Align align;
    public final boolean bold;

    public SavedAnnotation(String imagePath, String text, Paint.Align align, boolean bold) {
        this.imagePath = imagePath;
        this.text = text;
        this.align = align;
        this.bold = bold;
    }
}
