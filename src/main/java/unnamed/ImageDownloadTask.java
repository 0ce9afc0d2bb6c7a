/*
 * run() fetches imageUrl over HTTP on the calling thread, decodes it, then sets the notification's
 * style and posts it through NotificationHelper. It does network I/O, so it must not run on the
 * main thread. The notification is posted whatever happens to the download; only its style depends
 * on the image.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the notification image, then posts the notification: with the picture as large icon and
 * big picture when it could be read, else with the big-text style.
 */
public final class ImageDownloadTask implements Runnable {
    public final Context context;
    public final String imageUrl;
    public final NotificationCompat.Builder builder;
    public final String body;
    public final String type;
    public final String title;
    public final int requestCode;

    public ImageDownloadTask(Context context, String imageUrl, NotificationCompat.Builder builder, String body, String type, String title, int requestCode) {
        this.context = context;
        this.imageUrl = imageUrl;
        this.builder = builder;
        this.body = body;
        this.type = type;
        this.title = title;
        this.requestCode = requestCode;
    }

    @Override
    public final void run() {
        Bitmap bitmap = null;
        try {
            // A malformed URL, a refused connection or a read error all land in the catch and
            // leave bitmap null.
            HttpURLConnection connection = (HttpURLConnection) new URL(imageUrl).openConnection();
            connection.setDoInput(true);
            connection.connect();
            try (InputStream input = connection.getInputStream()) {
                // decodeStream returns null for data it cannot decode, which also leads to the
                // big-text style.
                bitmap = BitmapFactory.decodeStream(input);
            } finally {
                // The connection is released after the stream closes, whether decoding succeeded
                // or threw.
                connection.disconnect();
            }
        } catch (Exception e) {
            Log.e("Notification_NotificationHelper", "Image download failed: " + e.getMessage());
        }
        if (bitmap != null) {
            builder.setLargeIcon(bitmap);
            // The body becomes the summary line shown under the picture.
            builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap).setSummaryText(body));
        } else {
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(body));
        }
        NotificationHelper.postNotification(context, builder, type, title, requestCode);
    }
}
