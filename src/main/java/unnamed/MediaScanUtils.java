/*
 * Requests one asynchronous scan of the path, with no MIME type and no completion callback, so the
 * caller is never told when the scan finishes.
 */
package unnamed;

import android.content.Context;
import android.media.MediaScannerConnection;

/** Tells the media scanner about a newly written file, so galleries list it. */
public final class MediaScanUtils {
    public static void scanFile(String path, Context context) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
