/*
 * Base for classes that produce a Drawable, with a protected attributes map for subclasses.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import java.util.Map;

public abstract class DrawableProvider {
    protected Map attributes;

    public abstract Drawable getDrawable();
}
