/*
 * Checks two drawing paths with real native graphics: a caption typed on the annotation screen,
 * which is previewed and saved as a strip under the photo, and finger strokes on the Draw
 * signature pad. AsyncTask work runs inline, and the Pictures/Passport Photo folder under external
 * storage is created before each test so saves have a place to go.
 */
package app.jt.passportphotomaker.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.jt.passportphotomaker.helper.Draw;
import unnamed.AnnotationClickListener;
import unnamed.AnnotationSaveTask;
import unnamed.ImageModel;
import unnamed.PrefsManager;

/** A caption on a photo and a drawn signature. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CaptionSignatureTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final File folder = new File(Environment.getExternalStorageDirectory(), "Pictures/Passport Photo");

    @Before
    public void setUp() {
        PrefsManager.instance = new PrefsManager(app);
        // Runnable::run makes AsyncTask background work run synchronously inside execute(), so
        // only its main-thread follow-up needs idling.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        folder.mkdirs();
    }

    private AnnotationActivity annotate() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        File file = new File(app.getCacheDir(), "1700000000000_300.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        // The editor is opened with resize true, unlike the home screen's picked-photo path, which
        // sends false.
        Intent intent = new Intent(app, AnnotationActivity.class).putExtra("imagePath", file.getPath()).putExtra("resize", true);
        AnnotationActivity activity = Robolectric.buildActivity(AnnotationActivity.class, intent).setup().get();
        // One second of main-looper time lets the screen's posted work build the preview before
        // the test reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    /**
     * Counts pixels with red under 100 in rows top up to bottom (exclusive) across the full width;
     * on the white photo only drawn caption text gets that dark.
     */
    private static int darkPixels(Bitmap bitmap, int top, int bottom) {
        int dark = 0;
        for (int y = top; y < bottom; y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (Color.red(bitmap.getPixel(x, y)) < 100) {
                    dark++;
                }
            }
        }
        return dark;
    }

    @Test
    public void typedCaptionIsDrawnIntoTheSavedPhoto() throws Exception {
        AnnotationActivity activity = annotate();
        activity.binding.annotationInput.setText("JOHN SMITH");
        Bitmap preview = ((BitmapDrawable) activity.binding.previewImage.getDrawable()).getBitmap();
        // Without a saved caption the preview is the strip below the photo that Save writes.
        assertEquals(338, preview.getHeight());
        // 300 photo rows plus a 38-row strip give 338. Dark pixels only in rows 300–337 show that
        // the caption lies in the strip and the photo itself is untouched.
        assertTrue(darkPixels(preview, 300, 338) > 20);
        assertEquals(0, darkPixels(preview, 0, 300));

        // The save sheet's quality label is a hidden resource (AnnotationActivity.java:538).
        assertThrows(Resources.NotFoundException.class, () -> activity.binding.saveButton.performClick());
        // The save task is built directly with the footer bitmap from annotateWithFooter, the jpg
        // format, 300, 100 and the caption. Idling then runs its main-thread finish, which opens
        // ShareActivity.
        new AnnotationSaveTask(activity, activity.annotateWithFooter("JOHN SMITH"), "jpg", 300, 100, "JOHN SMITH").execute();
        shadowOf(Looper.getMainLooper()).idle();
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        ImageModel model = share.getParcelableExtra("imageModal");
        // The ImageModel's filePath must sit in Pictures/Passport Photo and end in _300.jpg.
        // Decoding it again confirms that the 338-row strip survived JPEG encoding.
        File saved = new File(model.filePath);
        assertEquals(folder, saved.getParentFile());
        assertTrue(saved.getName().endsWith("_300.jpg"));
        Bitmap written = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(338, written.getHeight());
        assertTrue(darkPixels(written, 300, 338) > 20);
    }

    @Test
    public void dateBoldAndAlignButtonsCarryTheirOwnActions() throws Exception {
        AnnotationActivity activity = annotate();
        // The listeners are read back through the shadows and identified by clickId 3, 4 and 5
        // rather than clicked.
        assertEquals(3, ((AnnotationClickListener) shadowOf(activity.binding.dateButton).getOnClickListener()).clickId);
        assertEquals(4, ((AnnotationClickListener) shadowOf(activity.binding.boldButton).getOnClickListener()).clickId);
        assertEquals(5, ((AnnotationClickListener) shadowOf(activity.binding.alignButton).getOnClickListener()).clickId);
    }

    /**
     * Sends one single-pointer event stamped with the current uptime to the pad, then recycles it.
     */
    private static void touch(Draw pad, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
        pad.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void fingerStrokeIsDrawnOnTheSignaturePad() {
        Draw pad = new Draw(app);
        // layout() without a parent gives the pad its 200×100 size, so the touch coordinates below
        // fall inside it.
        pad.layout(0, 0, 200, 100);
        pad.setBrushColor(Color.parseColor("#FF000000"));
        // An entry is pushed onto undonePaths so the test can see that starting a stroke empties
        // the redo history.
        pad.undonePaths.push(new unnamed.StrokeItem(new android.graphics.Path(), pad.newPaint()));
        touch(pad, MotionEvent.ACTION_DOWN, 20, 50);
        touch(pad, MotionEvent.ACTION_MOVE, 100, 50);
        touch(pad, MotionEvent.ACTION_MOVE, 180, 50);
        touch(pad, MotionEvent.ACTION_UP, 180, 50);
        assertEquals(1, pad.paths.size());
        assertTrue(pad.hasDrawing);
        assertTrue("a new stroke clears the redo history", pad.undonePaths.isEmpty());

        Bitmap signature = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        pad.draw(new Canvas(signature));
        // The stroke runs along y=50, so its midpoint is black, while a pixel 40 rows above stays
        // fully transparent: the pad draws onto a clear background.
        assertEquals(Color.BLACK, signature.getPixel(100, 50));
        assertEquals(0, Color.alpha(signature.getPixel(100, 10)));
    }
}
