/*
 * Image source that returns the Uri and drawable it holds, always at scale 1.0; the no-argument
 * constructor leaves both null.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public final class UriImageSource extends ImageSource {
    public Drawable drawable;
    public Uri uri;

    @Override
    public final Drawable getDrawable() {
        return this.drawable;
    }

    @Override
    public final double getScale() {
        return 1.0d;
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }

    public UriImageSource() {}

    public UriImageSource(Uri uri) {
        this.uri = uri;
    }
}
