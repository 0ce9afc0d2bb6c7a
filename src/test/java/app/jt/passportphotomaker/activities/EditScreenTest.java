/*
 * Runs the photo edit screen with native graphics on a 60×80 PNG saved under a .jpg name: a brown
 * rectangle on white, so background removal shows as the alpha of the corner pixel (2,2) against a
 * pixel inside the rectangle (30,50). Every test resets the AppConfig flags,
 * EditActivity.resetState and AppState.currentBitmap, because these are static and outlive each
 * activity. Since create() throws Resources.NotFoundException partway, load() finishes setup by
 * hand: it feeds the decoded photo to the screen's image listener as Glide would, sets the
 * drawable, and lays the window out at 1080×1920. drain() waits for work on the activity's
 * executor.
 */
package app.jt.passportphotomaker.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.load.DataSource;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.jt.passportphotomaker.R;
import com.mivefen.maskeditor.eraser.EraseScreenActivity;
import unnamed.AdHelper2;
import unnamed.AppConfig;
import unnamed.AppState;
import unnamed.AutoRemoveBgListener;
import unnamed.Checks;
import unnamed.EditClickListener;
import unnamed.EditOptionClickListener;
import unnamed.EditScreenBinding;
import unnamed.ImageLoadListener;
import unnamed.ImageModel;
import unnamed.PrefsManager;
import unnamed.SeekBarTracker;

/** The edit screen, opened as CropActivity opens it, with a cropped photo file written here. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private File photo;

    @Before
    public void setUp() throws Exception {
        PrefsManager.instance = new PrefsManager(app);
        AdHelper2.initRemoteConfig();
        // All flags start false so each test opts into one path; the erase test shows how
        // newEraseScreen and advancedEraseScreen change which screen opens.
        AppConfig.newEraseScreen = AppConfig.saveImgQualityImprove = false;
        AppConfig.advancedEraseScreen = AppConfig.removeBgAnimation = AppConfig.cropStateRestore = false;
        // resetState is static: the tests expect 1 after background removal and 0 after reset.
        EditActivity.resetState = 0;
        AppState.currentBitmap = null;
        // A dark "person" on a white background, as uCrop writes it (PNG bytes under a .jpg name).
        Bitmap b = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.WHITE);
        Paint p = new Paint();
        p.setColor(Color.rgb(90, 60, 40));
        new Canvas(b).drawRect(20, 20, 40, 70, p);
        photo = new File(app.getCacheDir(), "1700000000000.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @After
    public void tearDown() {
        // Restores the default AsyncTask executor, since some tests swap in inline execution, so
        // the next test doesn't inherit it.
        ShadowPausedAsyncTask.reset();
    }

    /**
     * open() is load() with auto removal switched off. The listener is built with no screen and a
     * null button, so its effect goes to shared state that the screen reads when the photo
     * arrives; it must run before load().
     */
    private EditActivity open() {
        // The Settings switch: a newly loaded photo is shown as loaded.
        new AutoRemoveBgListener().onCheckedChanged(null, false);
        return load();
    }

    private EditActivity load() {
        // The extras follow what CropActivity sends: a 35×45 mm ratio, a 413×531 pixel target, and
        // the unit and country that Save copies onto the share intent, plus the source path.
        Intent intent = new Intent(app, EditActivity.class);
        intent.putExtra("imagePath", Uri.fromFile(photo).toString());
        intent.putExtra("ratioX", 35f);
        intent.putExtra("ratioY", 45f);
        intent.putExtra("pixelRatioX", 413f);
        intent.putExtra("pixelRatioY", 531f);
        intent.putExtra("setUnit", "mm");
        intent.putExtra("CountryName", "Testland");
        intent.putExtra("srcImagePath", photo.getPath());
        ActivityController<EditActivity> controller = Robolectric.buildActivity(EditActivity.class, intent);
        // onCreate stops at a hidden string (NPFog) at EditActivity.java:511, after the views and listeners.
        assertThrows(Resources.NotFoundException.class, controller::create);
        EditActivity a = controller.get();
        // Glide's load (paused with the screen) hands the photo to the screen's listener.
        BitmapDrawable loaded = new BitmapDrawable(a.getResources(), BitmapFactory.decodeFile(photo.getPath()));
        // Listener id 0 receives the photo as a local first resource, the way a finished Glide
        // load would deliver it.
        new ImageLoadListener(a, 0).onResourceReady(loaded, intent.getStringExtra("imagePath"), null, DataSource.LOCAL, true);
        // The view also gets the drawable directly, so later reads of editImageView's drawable see
        // the photo.
        a.editImageView.setImageDrawable(loaded);
        layoutScreen(a);
        // Save ignores taps within a second of the last one (clock start included).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return a;
    }

    /**
     * A full 1080×1920 measure and layout gives every panel a real size; the border-width and
     * direct-save checks rely on those sizes.
     */
    private static void layoutScreen(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /**
     * shutdown plus awaitTermination waits for everything already queued on the screen's executor
     * (failing after 20 s), then idle runs the main-thread posts that work made. The executor
     * rejects new work afterwards, so each test drains at most once.
     */
    private static void drain(EditActivity a) throws InterruptedException {
        a.executor.shutdown();
        assertTrue(a.executor.awaitTermination(20, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 300);
    }

    /**
     * Lays the list out, scrolls, then lays it out again so the row at that position is bound;
     * without the second layout findViewHolderForAdapterPosition could return null.
     */
    private static void pickColor(RecyclerView list, int position) {
        layout(list);
        list.scrollToPosition(position);
        layout(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Events share y=10 and differ only in x, the direction the wheels are dragged here.
     */
    private static MotionEvent event(int action, float x) {
        return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, 10, 0);
    }

    @Test
    public void adjustWheelChangesPhotoAndHoldShowsTheOriginal() {
        EditActivity a = open();
        View wheel = a.findViewById(com.yalantis.ucrop.R.id.brightness_scroll_wheel);
        // A 60-pixel leftward drag on the brightness wheel must move brightness off 0 and put a
        // colour filter on the photo.
        wheel.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 500));
        wheel.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 440));
        wheel.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 440));
        assertNotEquals(0f, a.editImageView.getCurrentBrightness(), 0.01f);
        assertNotNull("the tone filter is on the photo", a.editImageView.getColorFilter());
        View sharpness = a.findViewById(com.yalantis.ucrop.R.id.sharpness_scroll_wheel);
        sharpness.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 500));
        sharpness.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 440));
        // The sharpness wheel needs no ACTION_UP: after the move the drawable's bitmap already
        // differs from baseBitmap.
        assertFalse("sharpened", ((BitmapDrawable) a.editImageView.getDrawable()).getBitmap().sameAs(a.baseBitmap));

        // Pressing cardTop shows the untouched photo while held, so brightness reads 0 and no
        // filter is set.
        a.onTouch(a.binding.cardTop, event(MotionEvent.ACTION_DOWN, 10));
        assertEquals(0f, a.editImageView.getCurrentBrightness(), 0.01f);
        assertNull(a.editImageView.getColorFilter());
        // Releasing restores the values, then stops at a hidden colour (EditActivity.java:783).
        assertThrows(Resources.NotFoundException.class, () -> a.onTouch(a.binding.cardTop, event(MotionEvent.ACTION_UP, 10)));
        assertNotEquals(0f, a.editImageView.getCurrentBrightness(), 0.01f);
    }

    private static Bitmap shown(EditActivity a) {
        return ((BitmapDrawable) a.editImageView.getDrawable()).getBitmap();
    }

    @Test
    public void aiRemovesTheBackgroundAndResetBringsThePhotoBack() throws Exception {
        EditActivity a = open();
        // This tap runs the AI removal. After idling, the white corner is transparent, the
        // rectangle stays opaque, and resetState becomes 1.
        a.binding.linearLayout1.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, EditActivity.resetState);
        assertEquals(0, Color.alpha(shown(a).getPixel(2, 2)));
        assertEquals(255, Color.alpha(shown(a).getPixel(30, 50)));
        // The cut lasts through a sharpness move and a beauty render, and erase starts from it.
        View sharpness = a.findViewById(com.yalantis.ucrop.R.id.sharpness_scroll_wheel);
        sharpness.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 500));
        sharpness.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 440));
        assertEquals(0, Color.alpha(shown(a).getPixel(2, 2)));
        // The beauty render goes through the executor, so drain comes before the read; the corner
        // staying clear shows the render starts from the cut image.
        a.setBeautyLevel(3);
        a.applyBitmapToEditor();
        drain(a);
        assertEquals(0, Color.alpha(shown(a).getPixel(2, 2)));
        a.setBeautyLevel(0);
        a.binding.linearLayout21.performClick();
        // Erase hands AppState.currentBitmap to the erase screen, and it must still carry the
        // transparent corner.
        assertEquals(0, Color.alpha(AppState.currentBitmap.getPixel(2, 2)));

        // Reset returns resetState to 0 and drops displayBitmap; the reloaded photo is then put on
        // the view by hand.
        a.binding.relativeLayout4.performClick();
        a.editImageView.setImageDrawable(new BitmapDrawable(a.getResources(), BitmapFactory.decodeFile(photo.getPath())));
        assertEquals(0, EditActivity.resetState);
        assertNull(a.displayBitmap);
        // The next re-render (the sharpness wheel) and erase start from the loaded photo.
        sharpness.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 500));
        sharpness.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 440));
        assertEquals(255, Color.alpha(shown(a).getPixel(2, 2)));
        a.binding.linearLayout21.performClick();
        assertEquals(255, Color.alpha(AppState.currentBitmap.getPixel(2, 2)));
    }

    @Test
    public void autoRemoveSwitchDecidesWhetherALoadedPhotoLosesItsBackground() {
        // With auto removal on, a freshly loaded photo arrives cut, with resetState 1, without any
        // button press.
        new AutoRemoveBgListener().onCheckedChanged(null, true);
        EditActivity on = load();
        assertEquals(0, Color.alpha(shown(on).getPixel(2, 2)));
        assertEquals(255, Color.alpha(shown(on).getPixel(30, 50)));
        assertEquals(1, EditActivity.resetState);

        // open() switches auto removal back off, so the next screen keeps its white corner.
        EditActivity off = open();
        assertEquals(255, Color.alpha(shown(off).getPixel(2, 2)));
    }

    @Test
    public void backgroundAndBorderColoursAndBorderWidth() {
        EditActivity a = open();
        // The background and border panels share recyclerView. Background item 8 paints
        // linearLayout12 #55A8E3, and border item 1 paints linearLayout37 black.
        a.binding.linearLayout4.performClick();
        pickColor(a.recyclerView, 8);
        assertEquals(Color.parseColor("#55A8E3"), ((android.graphics.drawable.ColorDrawable) a.binding.linearLayout12.getBackground()).getColor());

        a.binding.linearLayout13.performClick();
        pickColor(a.recyclerView, 1);
        assertEquals(Color.BLACK, ((android.graphics.drawable.ColorDrawable) a.binding.linearLayout37.getBackground()).getColor());
        // Border-width progress 20 becomes a 20-pixel left margin on relativeLayout2.
        a.binding.intensitySeekBar.setProgress(20);
        assertEquals(20, ((android.view.ViewGroup.MarginLayoutParams) a.binding.relativeLayout2.getLayoutParams()).leftMargin);

        // A premium colour stays locked for an unpaid user: Save opens no share screen.
        a.binding.linearLayout31.performClick();
        // Item 3 in this panel sets isBorderPremium. Save (headerPanel) then starts nothing and
        // creates no save dialog for a user without premium.
        pickColor(a.recyclerView, 3);
        assertTrue(a.isBorderPremium);
        a.binding.headerPanel.performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(a.saveDialog);
    }

    @Test
    public void beautyStopsAtHiddenBackgroundButItsRenderSoftensThePhoto() throws Exception {
        EditActivity a = open();
        // The level buttons stop at a hidden drawable (EditActivity.java:555).
        assertThrows(Resources.NotFoundException.class, () -> a.binding.linearLayout9.performClick());
        // The level is set and rendered directly. After drain, displayBitmap keeps baseBitmap's
        // width but not its pixels.
        a.setBeautyLevel(3);
        a.applyBitmapToEditor();
        drain(a);
        assertEquals(a.baseBitmap.getWidth(), a.displayBitmap.getWidth());
        assertFalse(a.displayBitmap.sameAs(a.baseBitmap));
    }

    @Test
    public void outfitEraseAndRestoreBrushEditThePhoto() {
        EditActivity a = open();
        // The erase panel stops at a hidden title (EditActivity.java:1575) before it arms the brush.
        assertThrows(Resources.NotFoundException.class, () -> a.binding.linearLayout28.performClick());
        // The brush is armed by hand. A full-width drag at the view's mid-height clears the modify
        // bitmap at (30,40), the centre of the 60×80 photo, and restoration along the same line
        // brings alpha back to 255.
        a.editImageView.setEraserActive(true);
        int y = a.editImageView.getHeight() / 2;
        a.editImageView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, y, 0));
        a.editImageView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, a.editImageView.getWidth(), y, 0));
        assertEquals(0, Color.alpha(a.editImageView.getModifyImgBmp().getPixel(30, 40)));
        a.editImageView.setRestorationActive(true);
        a.editImageView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, y, 0));
        a.editImageView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, a.editImageView.getWidth(), y, 0));
        assertEquals(255, Color.alpha(a.editImageView.getModifyImgBmp().getPixel(30, 40)));
    }

    @Test
    public void eraseOpensTheScreenTheFlagsChooseAndTakesItsResult() throws Exception {
        EditActivity a = open();
        ShadowActivity shadow = shadowOf(a);
        a.binding.linearLayout21.performClick();
        // With both flags off, erase starts croperase.EraseActivity for result with request code 1
        // and passes baseBitmap through AppState.currentBitmap. The result is read back the same
        // way, replacing baseBitmap.
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(app.jt.passportphotomaker.croperase.EraseActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1, started.requestCode);
        assertEquals(a.baseBitmap, AppState.currentBitmap);

        Bitmap erased = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        AppState.currentBitmap = erased;
        shadow.receiveResult(started.intent, Activity.RESULT_OK, null);
        assertEquals(erased, a.baseBitmap);

        // newEraseScreen switches the target to this package's EraseActivity.
        AppConfig.newEraseScreen = true;
        a.binding.linearLayout21.performClick();
        assertEquals(EraseActivity.class.getName(), shadow.getNextStartedActivityForResult().intent.getComponent().getClassName());

        // With both flags true, advancedEraseScreen decides. The executor writes
        // cropped.bitmapbytes to the files dir and then starts EraseScreenActivity with request
        // 108, so drain comes before the intent is read.
        AppConfig.advancedEraseScreen = true;
        a.binding.linearLayout21.performClick();
        drain(a);
        started = shadow.getNextStartedActivityForResult();
        assertEquals(EraseScreenActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(108, started.requestCode);
        assertTrue(new File(a.getFilesDir(), "cropped.bitmapbytes").exists());

        // That screen answers with a file Uri. Its 30×40 PNG replaces baseBitmap, and the erase
        // button is enabled again.
        File result = new File(a.getCacheDir(), "erased_image.png");
        Bitmap fromScreen = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(result)) {
            fromScreen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadow.receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(result)));
        assertEquals(30, a.baseBitmap.getWidth());
        assertTrue(a.binding.linearLayout21.isEnabled());
    }

    @Test
    public void saveSheetSavesPngAndOpensShare() {
        // Inline AsyncTask execution lets the save task finish inside the click.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        EditActivity a = open();
        // The sheet opens and prepares the 300 dpi image, then stops at a hidden label (EditActivity.java:1233).
        assertThrows(Resources.NotFoundException.class, () -> a.binding.headerPanel.performClick());
        assertTrue(a.saveDialog.isShowing());
        // The preview is prepared at the 413×531 target, and quality starts at 100.
        assertEquals(413, a.previewBitmap.getWidth());
        assertEquals(531, a.previewBitmap.getHeight());
        assertEquals(100, a.saveQuality);

        // The dialog was built inside the throwing click, so its binding is found from one of its
        // views. Listeners are then built directly with ids 1 (PNG option) and 8 (save).
        EditScreenBinding sheet = DataBindingUtil.findBinding(a.saveDialog.findViewById(R.id.pngOption));
        new EditOptionClickListener(a, sheet, 1).onClick(sheet.pngOption);
        // Checks.saveCount is static, so the test compares against its value before this save
        // instead of a fixed number.
        long saves = Checks.saveCount;
        new EditClickListener(a, 8).onClick(sheet.saveButton);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("counts toward the free saves", saves + 1, Checks.saveCount);
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        ImageModel model = share.getParcelableExtra("imageModal");
        // The _300.png name matches the 300 dpi extra. The decoded size stays 413×531, and the
        // country, ratio and unit from the opening intent pass through to share.
        assertTrue(model.filePath.endsWith("_300.png"));
        Bitmap saved = BitmapFactory.decodeFile(model.filePath);
        assertEquals(413, saved.getWidth());
        assertEquals(531, saved.getHeight());
        assertEquals(300, share.getIntExtra("dpi", 0));
        assertEquals("Testland", share.getStringExtra("CountryName"));
        assertEquals(35f, share.getFloatExtra("ratioX", 0), 0);
        assertEquals("mm", share.getStringExtra("setUnit"));
    }

    @Test
    public void saveSheetJpegAtTopQualityIsCappedForTheEncoder() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        EditActivity a = open();
        assertThrows(Resources.NotFoundException.class, () -> a.binding.headerPanel.performClick());
        EditScreenBinding sheet = DataBindingUtil.findBinding(a.saveDialog.findViewById(R.id.qualitySeekBar));
        sheet.qualitySeekBar.setOnSeekBarChangeListener(new SeekBarTracker(a, sheet, 1));
        // Progress 125 reads as saveQuality 150, above JPEG's 0–100 range; the save must still
        // write a decodable JPEG at the full 413 width.
        sheet.qualitySeekBar.setProgress(125);
        assertEquals(150, a.saveQuality);
        new EditClickListener(a, 8).onClick(sheet.saveButton);
        shadowOf(Looper.getMainLooper()).idle();
        ImageModel model = shadowOf(app).getNextStartedActivity().getParcelableExtra("imageModal");
        assertTrue(model.filePath.endsWith("_300.jpg"));
        assertEquals(413, BitmapFactory.decodeFile(model.filePath).getWidth());
    }

    @Test
    public void directSaveWritesTheColouredBorderedPhotoAndOpensShare() throws Exception {
        // With saveImgQualityImprove on, the headerPanel click below saves without the sheet, on
        // the executor, so no exception is expected and drain precedes the share check.
        AppConfig.saveImgQualityImprove = true;
        EditActivity a = load();
        a.binding.linearLayout4.performClick();
        pickColor(a.recyclerView, 8);
        a.binding.linearLayout13.performClick();
        pickColor(a.recyclerView, 1);
        a.binding.intensitySeekBar.setProgress(20);
        // A second layout after the border changes gives linearLayout12 its final width, which is
        // the screen size scaled into the 413-pixel output.
        layoutScreen(a);
        int width = a.binding.linearLayout12.getWidth();
        a.binding.headerPanel.performClick();
        drain(a);
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        ImageModel model = share.getParcelableExtra("imageModal");
        Bitmap saved = BitmapFactory.decodeFile(model.filePath);
        assertEquals(413, saved.getWidth());
        assertEquals(531, saved.getHeight());
        // scale turns preview pixels into output pixels. For an 826-pixel-wide preview it is 0.5,
        // putting the border sample at round(13 × 0.5) = 7 and the background sample at
        // round(0.75) = 1; y 265 is mid-height of 531.
        float scale = 413f / width;
        int border = saved.getPixel(Math.round((3 + 10) * scale), 265);
        int background = saved.getPixel(Math.round(1.5f * scale), 265);
        assertTrue("border is black", Color.red(border) < 30 && Color.blue(border) < 30);
        assertTrue("background is #55A8E3", Math.abs(Color.blue(background) - 0xE3) < 30 && Math.abs(Color.red(background) - 0x55) < 30);
        // The photo's cut backdrop shows the background colour: no thumbnail of the uncut photo on it.
        int corner = saved.getPixel(Math.round((3 + 20 + 10) * scale), Math.round((3 + 20 + 5) * scale));
        assertTrue("no thumbnail", Math.abs(Color.red(corner) - Color.red(background)) < 10 && Math.abs(Color.blue(corner) - Color.blue(background)) < 10);
    }

    @Test
    public void exitSheetLeavesWithOk() {
        EditActivity a = open();
        // Back opens the exit sheet instead of finishing. Its layoutStart confirms, and the
        // activity finishes with RESULT_OK.
        a.onBackPressed();
        assertTrue(a.exitDialog.isShowing());
        a.exitDialog.findViewById(R.id.layoutStart).performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void outputPixelSizesFollowTheChosenDpi() {
        // Sizes scale by dpi / 300 and round: 413 × 600/300 = 826 and 531 × 2 = 1062; 413 ×
        // 350/300 = 481.8 → 482 and 531 × 350/300 = 619.5 → 620; at 1200 the width is 413 × 4 =
        // 1652.
        Bitmap photo300 = Bitmap.createBitmap(413, 531, Bitmap.Config.ARGB_8888);
        Bitmap at600 = EditActivity.scaleBitmapToDpi(photo300, 600);
        assertEquals(826, at600.getWidth());
        assertEquals(1062, at600.getHeight());
        Bitmap at350 = EditActivity.scaleBitmapToDpi(photo300, 350);
        assertEquals(482, at350.getWidth());
        assertEquals(620, at350.getHeight());
        assertEquals(1652, EditActivity.scaleBitmapToDpi(photo300, 1200).getWidth());
        // resizeBitmap returns null when a target side is 0; otherwise it stretches to exactly the
        // given size, 600×600 here, whatever the aspect.
        assertNull(EditActivity.resizeBitmap(photo300, 0, 531));
        Bitmap stretched = EditActivity.resizeBitmap(photo300, 600, 600);
        assertEquals(600, stretched.getHeight());
        // 1536 / 1024 = 1.5, shown as "1.5 KB".
        assertEquals("1.5 KB", new EditActivity().formatFileSize(1536));
        // From quality 100 to 150 the estimate for this 413×531 JPEG must grow by exactly 50 × 60
        // × 1024 = 3,072,000 bytes.
        assertTrue(EditActivity.estimateFileSize(photo300, "jpg", 150) - EditActivity.estimateFileSize(photo300, "jpg", 100) == 50 * 60 * 1024L);
    }
}
