/*
 * Robolectric tests for the older edit chain, fed with a small solid red JPEG. EditPhotoActivity
 * sends the photo through the crop screen three times, rotate, ratio and edit. Each crop result is
 * handed back by hand before the chain reaches the editing screen. The editing, background-remove,
 * border and background-and-border screens are checked for the saved file and the share intent
 * each starts. Failure cases check that nothing starts. A final pair of tests covers
 * SharephotoActivity's size labels and ImageSizeActivity's preview box. The helpers idle the main
 * looper, because decoding, launches and results are posted rather than run at once.
 */
package app.jt.passportphotomaker.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.RelativeLayout;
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

import app.jt.passportphotomaker.FileProviderRoots;
import app.jt.passportphotomaker.R;
import unnamed.AppState;
import unnamed.ImageModel;
import unnamed.PrefsManager;

/** The older edit chain: EditPhoto → crop → Editing, the border/background screens, the old share screen. */
@RunWith(RobolectricTestRunner.class)
public class OldEditScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshPreferences() throws Exception {
        // A new PrefsManager instance is installed before every test.
        PrefsManager.instance = new PrefsManager(app);
        FileProviderRoots.forget();
    }

    private File photo() throws Exception {
        // The same photo.jpg in the app's files folder is overwritten on each call. Solid red lets
        // the save tests check pixels in the output.
        File file = new File(app.getFilesDir(), "photo.jpg");
        Bitmap bitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private Intent started() {
        // One second of looper time lets posted launches run before the next started intent is
        // taken. The result is null if nothing started, which the failure tests rely on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return shadowOf(app).getNextStartedActivity();
    }

    /** Glide decodes on its own threads; the main looper is run until the photo is shown and laid out. */
    private static void awaitPhoto(android.widget.ImageView view) {
        // A ten-second wall-clock limit makes a photo that never arrives fail the test instead of
        // hanging it. The extra second afterwards lets layout and other posted work finish.
        long deadline = System.nanoTime() + 10_000_000_000L;
        while (view.getDrawable() == null && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void assertSavedAndShared(Intent share, String country) {
        // A save counts only if SharephotoActivity opens with an imageModal whose file is
        // non-empty and lies under a "Passport Photo" path, along with the expected country.
        assertEquals(SharephotoActivity.class.getName(), share.getComponent().getClassName());
        ImageModel saved = share.getParcelableExtra("imageModal");
        assertTrue(new File(saved.filePath).length() > 0);
        assertTrue(saved.filePath.contains("Passport Photo"));
        assertEquals(country, share.getStringExtra("CountryName"));
    }

    /** Runs the crop screen from the intent EditPhotoActivity launched, presses Next and hands its result back. */
    private void cropStep(Activity editPhoto, Intent step) {
        assertEquals(com.yalantis.ucrop.croping.CropActivity.class.getName(), step.getComponent().getClassName());
        com.yalantis.ucrop.croping.CropActivity crop = Robolectric.buildActivity(com.yalantis.ucrop.croping.CropActivity.class, step).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        crop.btnNext.performClick();
        // receiveResult hands the crop's result code and intent to EditPhotoActivity as if the
        // crop had returned. Only then does EditPhotoActivity launch its next step.
        shadowOf(editPhoto).receiveResult(step, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void editPhotoChainRotatesCropsAndEditsThenSavesTheChosenSize() throws Exception {
        // Each row holds width, height, unit, and the expected saved width and height. The pixel
        // sizes match 300 dpi. For 35 x 45 mm, 35 / 25.4 x 300 = 413.4 gives 413 and 45 / 25.4 x
        // 300 = 531.49 gives 531. For 2 x 2 in, 2 x 300 = 600.
        Object[][] sizes = {{35f, 45f, "mm", 413, 531}, {2f, 2f, "in", 600, 600}};
        for (Object[] size : sizes) {
            Intent intent = new Intent(app, EditPhotoActivity.class).putExtra("ImagePath", Uri.fromFile(photo()).toString())
                    .putExtra("ratioX", (Float) size[0]).putExtra("ratioY", (Float) size[1]).putExtra("setUnit", (String) size[2]).putExtra("CountryName", "India");
            Activity activity = Robolectric.buildActivity(EditPhotoActivity.class, intent).setup().get();
            // The crop screen runs three times, each launch marked by its own flag: isForRotate,
            // then isForRatio, then isForEdit. Each launch appears only after the previous result
            // has been returned.
            Intent rotate = started();
            assertTrue(rotate.getBooleanExtra("isForRotate", false));
            cropStep(activity, rotate);
            Intent crop = started();
            assertTrue(crop.getBooleanExtra("isForRatio", false));
            cropStep(activity, crop);
            Intent edit = started();
            assertTrue(edit.getBooleanExtra("isForEdit", false));
            cropStep(activity, edit);

            Intent editing = started();
            // After the third crop result, the editing screen opens with the unit passed through
            // unchanged.
            assertEquals(EditingActivity.class.getName(), editing.getComponent().getClassName());
            assertEquals(size[2], editing.getStringExtra("setUnit"));
            EditingActivity editor = Robolectric.buildActivity(EditingActivity.class, editing).setup().get();
            // Once the photo is shown, the click must lead to the share screen. The file is then
            // decoded to check the row's exact pixel size.
            awaitPhoto(editor.H);
            editor.f.B.performClick();
            Intent share = started();
            assertSavedAndShared(share, "India");
            Bitmap saved = BitmapFactory.decodeFile(((ImageModel) share.getParcelableExtra("imageModal")).filePath);
            assertEquals(size[3], saved.getWidth());
            assertEquals(size[4], saved.getHeight());
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void editingSaveWritesTheSizedPhotoAndOpensTheShareScreen() throws Exception {
        // pixelRatioX and pixelRatioY give the output size in pixels directly, 413 x 531 here.
        Intent intent = new Intent(app, EditingActivity.class).putExtra("imagePath", Uri.fromFile(photo()).toString())
                .putExtra("pixelRatioX", 413f).putExtra("pixelRatioY", 531f).putExtra("CountryName", "India");
        EditingActivity activity = Robolectric.buildActivity(EditingActivity.class, intent).setup().get();
        awaitPhoto(activity.H);
        activity.f.B.performClick();
        Intent share = started();
        assertSavedAndShared(share, "India");
        Bitmap saved = BitmapFactory.decodeFile(((ImageModel) share.getParcelableExtra("imageModal")).filePath);
        assertEquals(413, saved.getWidth());
        // The photo reaches the 2 px border on the left: no bar of background beside it.
        assertTrue(Color.red(saved.getPixel(8, 265)) > 200 && Color.green(saved.getPixel(8, 265)) < 60);
    }

    @Test
    public void eraseGetsThePhotoAndItsResultThroughAppState() throws Exception {
        // currentBitmap is cleared first. The width-60 check below then proves the editing screen
        // stored its own photo there when it opened the erase screen.
        AppState.currentBitmap = null;
        Intent intent = new Intent(app, EditingActivity.class).putExtra("imagePath", Uri.fromFile(photo()).toString());
        EditingActivity activity = Robolectric.buildActivity(EditingActivity.class, intent).setup().get();
        awaitPhoto(activity.H);
        activity.f.Y.performClick();
        Intent erase = started();
        assertEquals(app.jt.passportphotomaker.croperase.EraseActivity.class.getName(), erase.getComponent().getClassName());
        assertEquals(60, AppState.currentBitmap.getWidth());
        // The erase screen stops at its layout (croperase/EraseActivity.java:145); it leaves its edit in AppState.currentBitmap.
        AppState.currentBitmap = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888);
        // The editing screen gets back only RESULT_OK and an empty intent. It must take the 30 x
        // 40 bitmap from AppState and show it, so the loop waits, under the same ten-second limit,
        // for a drawable 30 wide.
        shadowOf(activity).receiveResult(erase, Activity.RESULT_OK, new Intent());
        long deadline = System.nanoTime() + 10_000_000_000L;
        while ((activity.H.getDrawable() == null || activity.H.getDrawable().getIntrinsicWidth() != 30) && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(30, activity.H.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void borderSaveWritesTheFramedPhotoAndOpensTheShareScreen() throws Exception {
        // Width and height are passed here as int extras, unlike the float pixelRatio extras of
        // the editing and background-and-border screens.
        Intent intent = new Intent(app, BorderActivity.class).putExtra("imagePath", Uri.fromFile(photo()).toString())
                .putExtra("width", 300).putExtra("height", 400).putExtra("CountryName", "India");
        BorderActivity activity = Robolectric.buildActivity(BorderActivity.class, intent).setup().get();
        activity.binding.nextButton.performClick();
        assertSavedAndShared(started(), "India");
    }

    @Test
    public void borderAiButtonReplacesThePhotoWithItsForeground() throws Exception {
        Intent intent = new Intent(app, BorderActivity.class).putExtra("imagePath", Uri.fromFile(photo()).toString());
        BorderActivity activity = Robolectric.buildActivity(BorderActivity.class, intent).setup().get();
        // On the all-red photo, the foreground result leaves the corner pixel fully transparent.
        // The progress view is hidden again once the result is posted to the main looper.
        activity.binding.aiButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap shown = ((android.graphics.drawable.BitmapDrawable) activity.binding.photoImage.getDrawable()).getBitmap();
        assertEquals(0, Color.alpha(shown.getPixel(0, 0)));
        assertEquals(android.view.View.GONE, activity.binding.aiProgress.getVisibility());
    }

    @Test
    public void bgAndBorderSaveWritesThePhotoAndOpensTheShareScreen() throws Exception {
        Intent intent = new Intent(app, BgAndBorderActivity.class).putExtra("imagePath", Uri.fromFile(photo()).toString())
                .putExtra("pixelRatioX", 300f).putExtra("pixelRatioY", 400f).putExtra("CountryName", "India");
        BgAndBorderActivity activity = Robolectric.buildActivity(BgAndBorderActivity.class, intent).setup().get();
        awaitPhoto(activity.binding.photoImage);
        activity.binding.btnNext.performClick();
        assertSavedAndShared(started(), "India");
    }

    @Test
    public void bgAndBorderSaveThatCannotWriteOpensNoShareScreen() throws Exception {
        // A plain file stands where the save folder should be, so the photo cannot be written.
        File pictures = new File(android.os.Environment.getExternalStorageDirectory(), "Pictures");
        // Pictures is created if missing. The plain file must be new, so the folder name is really
        // blocked when the screen saves.
        assertTrue(pictures.mkdirs() || pictures.isDirectory());
        assertTrue(new File(pictures, "Passport Photo").createNewFile());
        Intent intent = new Intent(app, BgAndBorderActivity.class).putExtra("imagePath", Uri.fromFile(photo()).toString())
                .putExtra("pixelRatioX", 300f).putExtra("pixelRatioY", 400f).putExtra("CountryName", "India");
        BgAndBorderActivity activity = Robolectric.buildActivity(BgAndBorderActivity.class, intent).setup().get();
        awaitPhoto(activity.binding.photoImage);
        activity.binding.btnNext.performClick();
        // The failed save starts no share screen, and the saving progress is hidden again rather
        // than left on screen.
        assertNull(started());
        assertEquals(android.view.View.GONE, activity.binding.savingProgress.getVisibility());
    }

    @Test
    public void backgroundRemoveNextOpensTheBorderScreenWithTheCapture() throws Exception {
        Intent intent = new Intent(app, BackgroundRemoveActivity.class).putExtra("imagePath", Uri.fromFile(photo()).toString())
                .putExtra("width", 300).putExtra("height", 400).putExtra("CountryName", "India");
        BackgroundRemoveActivity activity = Robolectric.buildActivity(BackgroundRemoveActivity.class, intent).setup().get();
        awaitPhoto(activity.binding.photoImage);
        // Next sends a new imagePath, not checked against the input, and forwards the int width of
        // 300.
        activity.binding.btnNext.performClick();
        Intent border = started();
        assertEquals(BorderActivity.class.getName(), border.getComponent().getClassName());
        assertNotNull(border.getStringExtra("imagePath"));
        assertEquals(300, border.getIntExtra("width", 0));
    }

    @Test
    public void unpaidPremiumColourAndMissingSizeStopTheSave() throws Exception {
        Intent intent = new Intent(app, BackgroundRemoveActivity.class).putExtra("imagePath", Uri.fromFile(photo()).toString());
        BackgroundRemoveActivity remove = Robolectric.buildActivity(BackgroundRemoveActivity.class, intent).setup().get();
        awaitPhoto(remove.binding.photoImage);
        // Opening the premium colours and picking position 1 sets isPremiumColor. With fresh
        // preferences and no purchase, Next then starts nothing.
        remove.binding.llPremiumColors.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        remove.colorRecyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(remove.isPremiumColor);
        remove.binding.btnNext.performClick();
        assertNull(started());

        // Without pixelRatio extras the editing screen has no output size. Its save ends in the
        // toast shown instead of a share screen.
        Intent noSize = new Intent(app, EditingActivity.class).putExtra("imagePath", Uri.fromFile(photo()).toString());
        EditingActivity editing = Robolectric.buildActivity(EditingActivity.class, noSize).setup().get();
        awaitPhoto(editing.H);
        editing.f.B.performClick();
        assertNull(started());
        assertEquals("Something went wrong...Go back and try again", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharePhotoShowsTheSizeAndSharesTheFile() throws Exception {
        File file = photo();
        PrefsManager.getInstance().prefs.edit().putBoolean("rating", true).commit();
        Intent intent = new Intent(app, SharephotoActivity.class).putExtra("ratioX", 3.5f).putExtra("ratioY", 4.5f).putExtra("setUnit", "cm")
                .putExtra("imageModal", new ImageModel("photo.jpg", file.getAbsolutePath(), 1536, "jpeg", 0));
        SharephotoActivity activity = Robolectric.buildActivity(SharephotoActivity.class, intent).setup().get();
        // Ratios of 3.5 and 4.5 cm show as "3cm x 4cm", with the fractions dropped. The 1536-byte
        // size shows as 1536 / 1024 = "1.5 KB". With no CountryName extra, the country reads
        // "Custom".
        assertEquals("3cm x 4cm", activity.binding.txtSize.getText().toString());
        assertEquals("1.5 KB", activity.binding.txtFileSize.getText().toString());
        assertEquals("Custom", activity.binding.txtCountry.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Share wraps a send intent in a chooser, and the photo travels as its EXTRA_STREAM.
        activity.binding.share.performClick();
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void imageSizeFitsASquarePreviewIntoTheBox() {
        ImageSizeActivity activity = Robolectric.buildActivity(ImageSizeActivity.class).setup().get();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.photoView.getLayoutParams();
        // Both sides of the preview use the same _140sdp dimension, so the box stays square.
        int side = app.getResources().getDimensionPixelSize(R.dimen._140sdp);
        assertEquals(side, params.width);
        assertEquals(side, params.height);
    }
}
