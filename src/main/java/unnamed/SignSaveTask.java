/*
 * Renders the signature screen to a PNG in shared storage and records where it went. The photo
 * layer is painted before the pad so strokes sit on top. The path is written back to the activity
 * before the gallery is told, so later reads of path see the saved file.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;

import app.jt.passportphotomaker.activities.SignActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

/**
 * The signature screen's save (type 3), run off the main thread by SignActivity's save button:
 * draws the signature pad (over the picked photo when the screen signs a photo) into a bitmap,
 * writes it as PNG under Pictures/Passport Photo and adds it to the gallery. Returns the file path,
 * which ListenerDelegate.onSignSaved receives on the main thread.
 */
public final class SignSaveTask implements Callable<Object> {
    public final SignActivity activity;
    public final int type;

    public SignSaveTask(SignActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final Object call() throws Exception {
        SignActivity signActivity = this.activity;
        // The bitmap takes drawView's current size, so the view must already be laid out;
        // Bitmap.createBitmap throws for a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(signActivity.binding.drawView.getWidth(), signActivity.binding.drawView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (signActivity.fromPick) {
            signActivity.binding.signatureImage.draw(canvas);
        }
        signActivity.binding.drawView.draw(canvas);
        File dir = new File(Environment.getExternalStorageDirectory() + File.separator + "Pictures" + File.separator + "Passport Photo");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        signActivity.compressFormat = Bitmap.CompressFormat.PNG;
        // Names carry the current millisecond time, so saves made in different milliseconds never
        // overwrite each other.
        File file = new File(dir, "Signature_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 matters little because PNG is lossless. try-with-resources closes the
            // stream even if compress or flush throws.
            bitmap.compress(signActivity.compressFormat, 100, out);
            out.flush();
        }
        signActivity.path = file.getAbsolutePath();
        AppUtils.refreshGallery(signActivity, signActivity.path);
        return signActivity.path;
    }
}
