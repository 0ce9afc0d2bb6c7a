/*
 * Immutable pairing of a stroke's Path and Paint; the fields are final, but the Path and Paint
 * objects themselves stay shared and mutable.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Path;

/**
 * One stroke of the signature pad (app.jt.passportphotomaker.helper.Draw): its path and the paint
 * (colour and size) it was drawn with.
 */
public final class StrokeItem {
    public final Path path;
    public final Paint paint;

    public StrokeItem(Path path, Paint paint) {
        this.path = path;
        this.paint = paint;
    }
}
