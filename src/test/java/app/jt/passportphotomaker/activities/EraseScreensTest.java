/*
 * Robolectric tests that run the erase screens' logic without their layouts. Each activity's
 * create() is expected to throw, and the half-built activity is kept. The test then plants views
 * and a small synthetic photo into its fields and calls the erase routines directly. Results are
 * checked by the pixel alpha of the work bitmap or of the PNG written to disk. Native graphics
 * mode is needed so that Bitmap pixels and Canvas drawing are real. setUp installs fresh
 * preferences before each test, and tearDown undoes the async-task executor override that the last
 * test installs.
 */
package app.jt.passportphotomaker.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import java.io.File;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.jt.passportphotomaker.views.AutoEraseAnimationView;
import com.mivefen.maskeditor.canvas.MaskCanvasView;
import com.mivefen.maskeditor.eraser.EraseScreenActivity;
import unnamed.AdHelper2;
import unnamed.AppConfig;
import unnamed.AppState;
import unnamed.DrawingView;
import unnamed.EraseRunnable;
import unnamed.EraseTask2;
import unnamed.PrefsManager;

/** The three erase screens stop at their hidden layouts; their erase logic is run on a bitmap. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EraseScreensTest {

    /**
     * A new PrefsManager singleton over the test application is installed on every run, so
     * preference values written by one test are not seen by the next. Remote config is initialised
     * after it.
     */
    @Before
    public void setUp() {
        PrefsManager.instance = new PrefsManager(RuntimeEnvironment.getApplication());
        AdHelper2.initRemoteConfig();
    }

    @After
    public void tearDown() {
        // Clears the inline executor set by overrideExecutor, so later tests get the default
        // paused AsyncTask behaviour again.
        ShadowPausedAsyncTask.reset();
    }

    /** A dark "person" on a white background. */
    private static Bitmap photo() {
        // The photo is 60x80 white with a brown block covering columns 20–39 and rows 20–69. The
        // pixel checks rely on that: (24,24), (35,50), (20,50) and (39,50) are brown, while (5,5),
        // (28,2) and (55,78) are white.
        Bitmap b = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.WHITE);
        Paint p = new Paint();
        p.setColor(Color.rgb(90, 60, 40));
        new Canvas(b).drawRect(20, 20, 40, 70, p);
        return b;
    }

    /**
     * The view must implement View.OnTouchListener or the cast throws. Down and event time are
     * both the current uptime, and meta state is 0.
     */
    private static void touch(View v, int action, float x, float y) {
        ((View.OnTouchListener) v).onTouch(v, MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0));
    }

    @Test
    public void magicFillOfTheMaskEditorClearsTheTouchedColourWithinTheRadius() {
        // Magic fill: the tap at (15,15) is white with radius 15. (5,5) is about 14.1 away and
        // (15,25) is 10 away, so both clear. (28,2) is about 18.4 away, so it keeps its alpha, and
        // brown (24,24) is a different colour, so it is kept too.
        ActivityController<EraseScreenActivity> controller = Robolectric.buildActivity(EraseScreenActivity.class);
        // The screen's layout is hidden (EraseScreenActivity.java:307).
        assertThrows(Resources.NotFoundException.class, controller::create);
        EraseScreenActivity screen = controller.get();
        // These fields are normally set up by create(). replaceWorkBitmap must run before
        // floodFillMagic so that workBitmap exists.
        screen.maskCanvas = new MaskCanvasView(screen, null);
        screen.sourceBitmap = photo();
        screen.replaceWorkBitmap(screen.sourceBitmap);
        screen.magicSize = 10;
        screen.maskCanvas.setMagicRadiusDip(15);
        screen.floodFillMagic(15, 15);
        Bitmap work = screen.workBitmap;
        assertEquals(0, Color.alpha(work.getPixel(5, 5)));
        assertEquals(0, Color.alpha(work.getPixel(15, 25)));
        assertEquals("other colour kept", 255, Color.alpha(work.getPixel(24, 24)));
        assertEquals("outside the radius kept", 255, Color.alpha(work.getPixel(28, 2)));
        // The canvas displays the very bitmap that was edited, not a separate copy.
        assertEquals(work, screen.maskCanvas.displayBitmap);
        // Done writes the erased image that EditActivity reads back (request 108).
        new EraseRunnable(work, screen).run();
        Bitmap saved = BitmapFactory.decodeFile(new File(screen.getCacheDir(), "erased_image.png").getPath());
        assertEquals(0, Color.alpha(saved.getPixel(5, 5)));
        assertEquals(255, Color.alpha(saved.getPixel(24, 24)));
    }

    @Test
    public void eraseActivityDoneReturnsTheErasedPhoto() {
        // The horizontal stroke at y=40 runs from x=3 to x=30 and crosses white pixel (10,40).
        // EraseTask2 with 11 must set RESULT_OK, finish the activity, put a file URI as result
        // data, and leave the same transparent pixel in AppState.currentBitmap.
        ActivityController<EraseActivity> controller = Robolectric.buildActivity(EraseActivity.class);
        // The screen's layout is hidden (EraseActivity.java:152).
        assertThrows(Resources.NotFoundException.class, controller::create);
        EraseActivity screen = controller.get();
        screen.imageEditView = new DrawingView(screen);
        screen.imageEditView.setBitmap(photo(), false);
        screen.imageEditView.setMODE(DrawingView.MODE_ERASE);
        touch(screen.imageEditView, MotionEvent.ACTION_DOWN, 3, 40);
        touch(screen.imageEditView, MotionEvent.ACTION_MOVE, 30, 40);
        touch(screen.imageEditView, MotionEvent.ACTION_UP, 30, 40);
        new EraseTask2(screen, 11).run();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
        Bitmap saved = BitmapFactory.decodeFile(shadowOf(screen).getResultIntent().getData().getPath());
        assertEquals(0, Color.alpha(saved.getPixel(10, 40)));
        assertEquals(0, Color.alpha(AppState.currentBitmap.getPixel(10, 40)));
    }

    @Test
    public void autoEraseLineStartedBeforeLayoutEndsTheProcessing() {
        ActivityController<EraseActivity> controller = Robolectric.buildActivity(EraseActivity.class);
        assertThrows(Resources.NotFoundException.class, controller::create);
        EraseActivity screen = controller.get();
        screen.imageEditView = new DrawingView(screen);
        screen.autoEraseView = new AutoEraseAnimationView(screen, null);
        screen.autoEraseView.setBitmaps(photo(), photo(), false);
        // Both static flags are switched off and processState starts at 0, so reaching 1 can only
        // come from the animation ending.
        AppConfig.useAiScanMesh = AppConfig.enableCache = false;
        AppState.processState = 0;
        // The line starts before the view is laid out, then the cut's step sets its listener.
        screen.startAnimation();
        new EraseTask2(screen, 12).run();
        // Attaching the view to a set-up activity lets it be laid out. Idling the main looper for
        // 1600 ms then runs the started line to its end.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(screen.autoEraseView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals("the line reached the bottom", 1, AppState.processState);
        assertEquals(View.VISIBLE, screen.imageEditView.getVisibility());
    }

    @Test
    public void eraseCanvasErasesUndoesRedoesAutoErasesAndLassos() {
        // The crop-erase screen's layout is hidden (croperase/EraseActivity.java:145).
        assertThrows(Resources.NotFoundException.class, () -> Robolectric.buildActivity(app.jt.passportphotomaker.croperase.EraseActivity.class).create());
        // AsyncTask work now runs inline on the calling thread, so auto-erase results are
        // available right after the touch.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DrawingView view = new DrawingView(host);
        // The view is sized exactly like the 60x80 photo, so the touch coordinates line up with
        // the pixel coordinates checked.
        view.measure(View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 60, 80);
        view.setBitmap(photo(), false);

        view.setMODE(DrawingView.MODE_ERASE);
        // With width 6 the stroke that ends at x=30 reaches no further than about x=33. (25,40) is
        // cleared while (35,40) keeps full alpha.
        view.setStrokeWidth(6);
        touch(view, MotionEvent.ACTION_DOWN, 3, 40);
        touch(view, MotionEvent.ACTION_MOVE, 30, 40);
        touch(view, MotionEvent.ACTION_UP, 30, 40);
        assertEquals(0, Color.alpha(view.getBitmap().getPixel(25, 40)));
        assertEquals(255, Color.alpha(view.getBitmap().getPixel(35, 40)));
        // Undo restores the erased pixel and redo clears it again, so the history holds the whole
        // stroke as one step.
        view.undo();
        assertEquals(255, Color.alpha(view.getBitmap().getPixel(25, 40)));
        view.redo();
        assertEquals(0, Color.alpha(view.getBitmap().getPixel(25, 40)));

        // Auto erase from a white tap at (50,5) clears the white background, for example (55,78).
        // It keeps the brown block, including its edge column 39 and its left column 20. A single
        // undo brings the background back.
        view.setMODE(DrawingView.MODE_AUTO);
        touch(view, MotionEvent.ACTION_DOWN, 50, 5);
        touch(view, MotionEvent.ACTION_UP, 50, 5);
        // Runs whatever the task posted back to the main thread before the pixels are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, Color.alpha(view.getBitmap().getPixel(55, 78)));
        assertEquals(255, Color.alpha(view.getBitmap().getPixel(35, 50)));
        assertEquals("the brown edge where a row's walk stopped is kept", 255, Color.alpha(view.getBitmap().getPixel(39, 50)));
        assertEquals(255, Color.alpha(view.getBitmap().getPixel(20, 50)));
        view.undo();
        assertEquals(255, Color.alpha(view.getBitmap().getPixel(55, 78)));

        // The lasso outline is the rectangle from (10,10) to (50,75). Pixels outside it, such as
        // (2,2), are cleared, and brown (35,50) inside it is kept.
        view.setMODE(DrawingView.MODE_LASSO);
        touch(view, MotionEvent.ACTION_DOWN, 10, 10);
        touch(view, MotionEvent.ACTION_MOVE, 50, 10);
        touch(view, MotionEvent.ACTION_MOVE, 50, 75);
        touch(view, MotionEvent.ACTION_MOVE, 10, 75);
        touch(view, MotionEvent.ACTION_UP, 10, 75);
        assertEquals("outside the outline cleared", 0, Color.alpha(view.getBitmap().getPixel(2, 2)));
        assertEquals(255, Color.alpha(view.getBitmap().getPixel(35, 50)));
    }
}
