/*
 * Drives the uCrop crop screen under Robolectric with native graphics and feeds it a real
 * two-colour PNG, so the saved crop can be decoded and checked pixel by pixel. Every test starts
 * from open(), which writes the photo to the cache, launches the activity with a fixed set of
 * extras and idles the main looper. The tests then click views by id and read the result intent
 * that Next sets. The last test carries that result on through PurchaseCallback to the intent
 * started for EditActivity. Each test first rebuilds the PrefsManager singleton, so preference
 * state set by one test does not reach the next.
 */
package com.yalantis.ucrop.croping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.content.res.Resources;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.yalantis.ucrop.R;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.UCropView;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Locale;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.jt.passportphotomaker.activities.EditActivity;
import unnamed.ActivityResult;
import unnamed.PrefsManager;
import unnamed.PurchaseCallback;

/** The crop screen, opened with the extras activities.CropActivity passes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropScreenTest {

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Replacing the static instance gives each test a manager built on that test's own
     * Application.
     */
    @Before
    public void freshPreferences() {
        PrefsManager.instance = new PrefsManager(RuntimeEnvironment.getApplication());
    }

    /**
     * Returns the activity after setup and one second of main-looper time. x and y go to both the
     * app's ratio keys and uCrop's aspect-ratio keys, and unit is passed unchanged as setUnit.
     */
    public static CropActivity open(float x, float y, String unit) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The 400x600 photo is red in columns 0-199 and blue in 200-399: drawColor first fills
        // everything red, then the clip limits the blue fill to the right half, so a mirrored crop
        // can be told from a plain one.
        Bitmap photo = Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        canvas.drawColor(Color.RED);
        canvas.clipRect(200, 0, 400, 600);
        canvas.drawColor(Color.BLUE);
        // Deleted first, so later checks on this file, such as its absence after discard, only see
        // what this run wrote.
        new File(app.getCacheDir(), "cropped.jpg").delete();
        File in = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(in)) {
            // PNG is lossless and ignores the quality value, so the red/blue boundary survives the
            // round trip exactly.
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // CountryName, isHeadChin and the 0.7 size come back in the result as txtCountryName,
        // isHeadChin and sizeCircle, which the first test checks.
        Intent intent = new Intent(app, CropActivity.class)
                .putExtra("com.yalantis.ucrop.InputUri", Uri.fromFile(in)).putExtra("isFromCamera", true)
                .putExtra("com.yalantis.ucrop.OutputUri", Uri.fromFile(new File(app.getCacheDir(), "cropped.jpg")))
                .putExtra("com.yalantis.ucrop.CropGridRowCount", 5).putExtra("com.yalantis.ucrop.CropGridColumnCount", 5)
                .putExtra("ratioX", x).putExtra("ratioY", y).putExtra("com.yalantis.ucrop.AspectRatioX", x).putExtra("com.yalantis.ucrop.AspectRatioY", y)
                .putExtra("setUnit", unit).putExtra("CountryName", "Germany").putExtra("PreviousRatioX", 2f).putExtra("PreviousRatioY", 2f)
                .putExtra("isHeadChin", true).putExtra("isCropGrid", false).putExtra("com.yalantis.ucrop.size", 0.7f)
                .putExtra("crop_state_restore", true).putExtra("isForRotate", true);
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, intent).setup().get();
        // Idling runs work the activity posted during setup, so views and the crop frame are in
        // place when the caller reads them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return crop;
    }

    @Test
    public void rotateResetFlipThenNextCutsTheFrameOutOfThePhoto() throws Exception {
        CropActivity crop = open(35f, 45f, "mm");
        UCropView ucrop = crop.findViewById(R.id.ucrop);
        GestureCropImageView image = ucrop.getCropImageView();
        // Rotate turns the image by -90 degrees, reset brings it back to 0, and flip mirrors it
        // horizontally, which the result later reports as isFlip.
        crop.findViewById(R.id.llUCropRotated).performClick();
        assertEquals(-90f, image.getCurrentAngle(), 0.01f);
        crop.findViewById(R.id.wrapper_reset_rotate).performClick();
        assertEquals(0f, image.getCurrentAngle(), 0.01f);
        crop.findViewById(R.id.llUCropFlip).performClick();
        assertTrue(image.isFlipHorizontally());
        // Idle before reading the frame, so any update posted by the flip has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // Captured before Next, as the size the saved crop is expected to match.
        RectF frame = ucrop.getOverlayView().getCropViewRect();
        crop.findViewById(R.id.btnNext).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        Intent result = shadowOf(crop).getResultIntent();
        Bitmap cut;
        // The result carries the output as the string extra "uri", and its path is opened as a
        // plain file, like the file Uri given in open().
        try (FileInputStream in = new FileInputStream(Uri.parse(result.getStringExtra("uri")).getPath())) {
            cut = BitmapFactory.decodeStream(in);
        }
        assertNotNull(cut);
        // Each side of the frame is truncated by the int cast: a 300.6 x 386.5 frame would demand
        // a 300 x 386 image.
        assertEquals((int) frame.width(), cut.getWidth());
        assertEquals((int) frame.height(), cut.getHeight());
        // After the horizontal flip the photo's blue right half ends up on the left, so column 1
        // must be blue and the column one in from the right must be red, both sampled on the
        // middle row.
        assertEquals(Color.BLUE, cut.getPixel(1, cut.getHeight() / 2));
        assertEquals(Color.RED, cut.getPixel(cut.getWidth() - 2, cut.getHeight() / 2));
        assertTrue(result.getBooleanExtra("isFlip", false));
        assertTrue(result.getBooleanExtra("isHeadChin", false));
        assertEquals(0.7f, result.getFloatExtra("sizeCircle", 0), 0f);
        assertEquals("Germany", result.getStringExtra("txtCountryName"));
    }

    @Test
    public void straightenWheelTurnsThePhotoOneDegreePer42Units() throws Exception {
        CropActivity crop = open(35f, 45f, "mm");
        View wheel = crop.findViewById(R.id.cvRotateScrollWheel);
        long t = SystemClock.uptimeMillis();
        // A drag from x=200 to x=116 is 84 units to the left, and the expected angle is +2
        // degrees, so 42 units per degree, with leftward movement giving a positive angle. Event
        // times t, t+10 and t+20 keep the gesture in order.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 10, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 116, 10, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 116, 10, 0));
        GestureCropImageView image = ((UCropView) crop.findViewById(R.id.ucrop)).getCropImageView();
        assertEquals(2f, image.getCurrentAngle(), 0.01f);
        // The label is formatted with the default locale, so the decimal separator matches what
        // the screen prints in any locale, for example "2,0°" in German.
        assertEquals(String.format(Locale.getDefault(), "%.1f°", 2f), ((TextView) crop.findViewById(R.id.text_view_rotate)).getText().toString());
    }

    @Test
    public void changeSizeToAUniversalSizeCropsToIt() throws Exception {
        CropActivity crop = open(35f, 45f, "mm");
        // Change size opens one dialog, and tapping its common-size row shows the size list in the
        // latest dialog.
        crop.findViewById(R.id.llUCropSize).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.llCommonSize).performClick();
        RecyclerView sizes = ShadowDialog.getLatestDialog().findViewById(R.id.rvMostCommonSize);
        // Measuring and laying out by hand makes a view holder exist for position 5;
        // findViewHolderForAdapterPosition gives null for an item with no laid-out view.
        sizes.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        sizes.layout(0, 0, 1000, 4000);
        sizes.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.llRecentItem).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        RectF frame = ((UCropView) crop.findViewById(R.id.ucrop)).getOverlayView().getCropViewRect();
        // Entry 5 is expected to be the 2x2-inch size: a square frame within one pixel, unit "in",
        // and 2 in x 300 = 600 px per side.
        assertEquals(frame.width(), frame.height(), 1f);
        crop.findViewById(R.id.btnNext).performClick();
        Intent result = shadowOf(crop).getResultIntent();
        assertEquals("in", result.getStringExtra("txtUnit"));
        assertEquals(600, result.getIntExtra("pixelRatioX", 0));
        assertEquals(600, result.getIntExtra("pixelRatioY", 0));
        // The country name becomes the chosen size's name, replacing Germany.
        assertEquals(crop.getString(R.string.ucrop_photo_2x2_inches), result.getStringExtra("txtCountryName"));
    }

    @Test
    public void guideSheetClosesOnOkAndDiscardLeavesWithoutACrop() throws Exception {
        CropActivity crop = open(35f, 45f, "mm");
        crop.findViewById(R.id.ivCropGuide).performClick();
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide.isShowing());
        guide.findViewById(R.id.cvOkDialog).performClick();
        assertFalse(guide.isShowing());

        // Back shows a discard dialog instead of leaving at once. Its exit row finishes with
        // RESULT_CANCELED, and because open() deleted cropped.jpg, the file's absence shows no
        // crop was written.
        crop.findViewById(R.id.ivBackCrop).performClick();
        Dialog discard = ShadowDialog.getLatestDialog();
        assertTrue(discard.isShowing());
        discard.findViewById(R.id.rlExit).performClick();
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());
        assertFalse(new File(app().getCacheDir(), "cropped.jpg").exists());
    }

    @Test
    public void pixelSizeAt300DpiReachesTheEditorForEachUnit() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Each row holds ratio x, ratio y, unit, and the expected pixel width and height at 300
        // dpi: 35 mm / 25.4 x 300 = 413.39 gives 413 and 45 mm gives 531.50 then 531; 3.5 x 4.5 cm
        // are the same lengths; 2 in x 300 = 600; px values pass through unchanged.
        Object[][] sizes = {{35f, 45f, "mm", 413, 531}, {3.5f, 4.5f, "cm", 413, 531}, {2f, 2f, "in", 600, 600}, {600f, 800f, "px", 600, 800}};
        for (Object[] size : sizes) {
            String unit = (String) size[2];
            Intent pick = new Intent(app, app.jt.passportphotomaker.activities.CropActivity.class).putExtra("ImagePath", "content://media/external/images/media/7")
                    .putExtra("ratioX", (Float) size[0]).putExtra("ratioY", (Float) size[1]).putExtra("setUnit", unit).putExtra("CountryName", "Germany")
                    .putExtra("isHeadChin", true).putExtra("isCropGrid", false).putExtra("sizeCircle", 0.7f);
            // Only built here; the controller still supplies an activity instance through
            // caller.get() after create throws.
            ActivityController<app.jt.passportphotomaker.activities.CropActivity> caller = Robolectric.buildActivity(app.jt.passportphotomaker.activities.CropActivity.class, pick);
            // Its crop-screen title is a hidden string (activities/CropActivity.java:341); the result handler then runs on the state set before it.
            assertThrows(Resources.NotFoundException.class, caller::create);

            CropActivity crop = open((Float) size[0], (Float) size[1], unit);
            crop.findViewById(R.id.btnNext).performClick();
            Intent result = shadowOf(crop).getResultIntent();
            // The unit is the failure message, so a failing assertion names its row.
            assertEquals(unit, (int) (Integer) size[3], result.getIntExtra("pixelRatioX", 0));
            assertEquals(unit, (int) (Integer) size[4], result.getIntExtra("pixelRatioY", 0));
            // Draining the started-activity queue makes the next getNextStartedActivity return the
            // launch made by the callback, not one from setup.
            while (shadowOf(app).getNextStartedActivity() != null) { }
            // The crop result is handed straight to PurchaseCallback as an OK ActivityResult,
            // together with request 6, the caller and an output file name.
            new PurchaseCallback(6, caller.get(), "edited.jpg").onActivityResult(new ActivityResult(Activity.RESULT_OK, result));

            Intent edit = shadowOf(app).getNextStartedActivity();
            assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
            // The editor is expected to get the pixel sizes both as int MaxSize extras and as a
            // float pixelRatioX, plus the raw ratio, the unit, the crop's uri string as imagePath,
            // and isHeadChin.
            assertEquals(unit, (int) (Integer) size[3], edit.getIntExtra("com.yalantis.ucrop.MaxSizeX", 0));
            assertEquals(unit, (int) (Integer) size[4], edit.getIntExtra("com.yalantis.ucrop.MaxSizeY", 0));
            assertEquals(unit, ((Integer) size[3]).floatValue(), edit.getFloatExtra("pixelRatioX", 0), 0f);
            assertEquals(unit, edit.getStringExtra("setUnit"));
            assertEquals((Float) size[0], edit.getFloatExtra("ratioX", 0), 0f);
            assertEquals(result.getStringExtra("uri"), edit.getStringExtra("imagePath"));
            assertTrue(edit.getBooleanExtra("isHeadChin", false));
        }
    }
}
