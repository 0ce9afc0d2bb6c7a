/*
 * Static helpers over a view's content-receiving API: getMimeTypes returns the MIME types the view
 * declares it accepts, and receiveContent converts a ContentPayload to a platform ContentInfo.
 * These View methods exist from API level 31, so callers must check the platform version first.
 */
package unnamed;

import android.view.ContentInfo;
import android.view.View;

import java.util.Objects;

// Passes content to the view's platform receive-content handling and rewraps the result
public abstract class ViewContentCompat {
    public static String[] getMimeTypes(View view) {
        return view.getReceiveContentMimeTypes();
    }

    public static ContentPayload receiveContent(View view, ContentPayload contentPayload) {
        ContentInfo info = contentPayload.compat.toContentInfo();
        Objects.requireNonNull(info);
        ContentInfo received = view.performReceiveContent(info);
        // Null means the view consumed all content. Getting the same object back means nothing was
        // consumed, so the original payload is returned; otherwise the leftover content is wrapped
        // in a new payload.
        if (received == null) {
            return null;
        }
        return received == info ? contentPayload : new ContentPayload(new AnalyticsHelper2(received));
    }
}
