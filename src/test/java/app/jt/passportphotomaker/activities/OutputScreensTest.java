/*
 * Robolectric tests for the output screens, using solid red JPEGs written into the
 * Pictures/Passport Photo folder on external storage. The number after the underscore in each file
 * name is read as the photo's dpi. ShareActivity's buttons are checked first, then paper size
 * selection for presets and custom sizes with their limits per unit. The sheet layout screens are
 * covered next: how many copies fit, the gaps, rotation, and saving the print sheet. Sharing and
 * printing that sheet, the My photos list and PhotoViewActivity's print, share and delete actions
 * follow. Shared files must go out as FileProvider content URIs. AsyncTasks run inline, and the
 * main looper is idled so posted work settles before results are read.
 */
package app.jt.passportphotomaker.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.EditText;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.jt.passportphotomaker.FileProviderRoots;
import app.jt.passportphotomaker.R;
import app.jt.passportphotomaker.SharePrintPhotoActivity;
import unnamed.AdHelper2;
import unnamed.ImageListStore;
import unnamed.ImageModel;
import unnamed.PaperModel;
import unnamed.PhotoSelection;
import unnamed.PrefsManager;
import unnamed.SavedImage;

/** Share, print and photo sheets; my photos. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OutputScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The save folder. Screens such as listSavedPhotos and the print sheet read and write here, so
     * test photos are put into it too.
     */
    private final File folder = new File(Environment.getExternalStorageDirectory(), "Pictures/Passport Photo");

    @Before
    public void setUp() throws Exception {
        PrefsManager.instance = new PrefsManager(app);
        FileProviderRoots.forget();
        // The home screen prepares the remote config before any of these screens opens.
        AdHelper2.initRemoteConfig();
        // AsyncTasks run on the calling thread, so their work is done before the test's next line.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        folder.mkdirs();
    }

    /**
     * Names follow the pattern timestamp_dpi. The number after the underscore is taken as the
     * photo's dpi, as the fitsPaper checks below show.
     */
    private File photo(String name, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    private void idle() {
        // Two seconds of looper time let delayed work and image loading finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    private static Intent sent(Intent chooser) {
        // Share buttons start a chooser. The real ACTION_SEND intent is the chooser's
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /**
     * Shared files must be content URIs under the app's own FileProvider authority, never bare
     * file paths.
     */
    private static void assertProviderUri(Intent send) {
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("app.jt.passportphotomaker.provider", uri.getAuthority());
    }

    @Test
    public void shareSendsTheSavedPhotoAndPrintOpensPaperSizes() throws Exception {
        File file = photo("1700000000000_300.jpg", 600, 600);
        PrefsManager.getInstance().prefs.edit().putBoolean("key_rate_status", true).commit();
        Intent intent = new Intent(app, ShareActivity.class)
                .putExtra("imageModal", new ImageModel(file.getName(), file.getPath(), file.length(), "jpg", 1L))
                .putExtra("ratioX", 2f).putExtra("ratioY", 2f).putExtra("setUnit", "in").putExtra("CountryName", "USA");
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        idle();
        // The float ratios and unit are shown as "2.0 x 2.0in".
        assertEquals("2.0 x 2.0in", activity.binding.tvSize.getText().toString());

        activity.binding.share.performClick();
        Intent send = sent(next());
        assertProviderUri(send);
        // The receiver gets read access through FLAG_GRANT_READ_URI_PERMISSION on the send intent.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        activity.binding.whatsapp.performClick();
        // The WhatsApp button aims the inner send intent at the com.whatsapp package.
        assertEquals("com.whatsapp", sent(next()).getPackage());

        // Tapping the photo opens the zoom layout. Back first closes that layout instead of
        // leaving the screen.
        activity.binding.imageView.performClick();
        assertEquals(android.view.View.VISIBLE, activity.binding.zoomLayout.getVisibility());
        activity.onBackPressed();
        assertEquals(android.view.View.GONE, activity.binding.zoomLayout.getVisibility());
        activity.binding.ivFeedback.performClick();
        assertEquals(file.getPath(), next().getStringExtra("imagePath"));

        // Print opens paper sizes in single-photo mode with the saved file's path.
        activity.binding.printImage.performClick();
        Intent print = next();
        assertEquals(SelectPaperSizeActivity.class.getName(), print.getComponent().getClassName());
        assertTrue(print.getBooleanExtra("singleImage", false));
        assertEquals(file.getPath(), print.getStringExtra("ImagePath"));
    }

    private SelectPaperSizeActivity paperSizes(Intent intent) {
        SelectPaperSizeActivity activity = Robolectric.buildActivity(SelectPaperSizeActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private void openCustomDialog(SelectPaperSizeActivity activity, int unitId) {
        // The custom dialog opens after the looper runs. The unit layout is clicked before any
        // values are typed into it.
        activity.binding.btnCustom.performClick();
        idle();
        activity.customDialog.findViewById(unitId).performClick();
    }

    private void done(SelectPaperSizeActivity activity, String width, String height) {
        ((EditText) activity.customDialog.findViewById(R.id.widthInput)).setText(width);
        ((EditText) activity.customDialog.findViewById(R.id.heightInput)).setText(height);
        activity.customDialog.findViewById(R.id.doneButton).performClick();
    }

    @Test
    public void paperPresetOrCustomSizeOpensTheSheetScreen() throws Exception {
        File file = photo("1700000000000_300.jpg", 600, 600);
        Intent single = new Intent(app, SelectPaperSizeActivity.class).putExtra("singleImage", true).putExtra("ImagePath", file.getPath());
        SelectPaperSizeActivity activity = paperSizes(single);
        RecyclerView list = activity.binding.recyclerView;
        // There are 11 presets. Position 1 is 4 x 6 in, which is 4 x 300 = 1200 by 6 x 300 = 1800
        // pixels.
        assertEquals(11, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent adjust = next();
        assertEquals(AdjustPaperSizePhotosActivity.class.getName(), adjust.getComponent().getClassName());
        PaperModel paper = adjust.getParcelableExtra("paperModal");
        assertEquals(1200, paper.width);
        assertEquals(1800, paper.height);
        assertEquals(file.getPath(), adjust.getStringExtra("imagePath"));

        openCustomDialog(activity, R.id.inLayout);
        // A custom 4 x 6 in gives the same 1200 x 1800 as int extras, with isCustom set and the
        // label "4.0in x 6.0in".
        done(activity, "4", "6");
        Intent custom = next();
        assertEquals(AdjustPaperSizePhotosActivity.class.getName(), custom.getComponent().getClassName());
        assertTrue(custom.getBooleanExtra("isCustom", false));
        assertEquals(1200, custom.getIntExtra("paperWidth", 0));
        assertEquals(1800, custom.getIntExtra("paperHeight", 0));
        assertEquals("4.0in x 6.0in", custom.getStringExtra("paperSize"));

        ArrayList<String> several = new ArrayList<>();
        several.add(file.getPath());
        several.add(photo("1700000000001_300.jpg", 300, 300).getPath());
        // With selectedImages instead of singleImage, a preset opens CombinePhotosActivity with
        // the list unchanged. Position 5 is 2481 px wide, and 210.058 mm / 25.4 x 300 = 2481.
        SelectPaperSizeActivity combine = paperSizes(new Intent(app, SelectPaperSizeActivity.class).putStringArrayListExtra("selectedImages", several));
        combine.binding.recyclerView.findViewHolderForAdapterPosition(5).itemView.performClick();
        Intent sheet = next();
        assertEquals(CombinePhotosActivity.class.getName(), sheet.getComponent().getClassName());
        assertEquals(several, sheet.getStringArrayListExtra("selectedImages"));
        assertEquals(2481, ((PaperModel) sheet.getParcelableExtra("paperModal")).width);
    }

    @Test
    public void customPaperLimitsAndUnitsConvertToPixelsAt300Dpi() throws Exception {
        SelectPaperSizeActivity activity = paperSizes(new Intent(app, SelectPaperSizeActivity.class).putExtra("singleImage", true)
                .putExtra("ImagePath", photo("1700000000000_300.jpg", 60, 60).getPath()));
        int[] units = {R.id.mmLayout, R.id.cmLayout, R.id.inLayout, R.id.pxLayout};
        // Each rejected pair falls just outside one limit: under 9 mm, under 0.6 cm, over 12 in,
        // over 5000 px. The accepted pairs sit on those limits. Sizes round to the nearest pixel
        // at 300 dpi: 9 mm is 106.3 → 106, 0.6 cm is 70.9 → 71, 300 mm and 30 cm are 3543.3 →
        // 3543, 0.25 in is 75 and 12 in is 3600. Pixel values pass through unchanged.
        String[][] rejected = {{"8.99", "300"}, {"0.59", "30"}, {"0.25", "12.01"}, {"120", "5001"}};
        String[][] accepted = {{"9", "300"}, {"0.6", "30"}, {"0.25", "12"}, {"120", "5000"}};
        int[][] pixels = {{106, 3543}, {71, 3543}, {75, 3600}, {120, 5000}};
        for (int i = 0; i < units.length; i++) {
            openCustomDialog(activity, units[i]);
            String[] bad = rejected[i];
            // A size out of range is refused with a toast whose text is a hidden resource.
            assertThrows(Resources.NotFoundException.class, () -> done(activity, bad[0], bad[1]));
            // A refused size starts nothing, so the accepted pair's intent is the only one read.
            assertNull(next());
            done(activity, accepted[i][0], accepted[i][1]);
            Intent custom = next();
            assertEquals(pixels[i][0], custom.getIntExtra("paperWidth", 0));
            assertEquals(pixels[i][1], custom.getIntExtra("paperHeight", 0));
        }
    }

    private AdjustPaperSizePhotosActivity adjust(File file, PaperModel paper) {
        Intent intent = new Intent(app, AdjustPaperSizePhotosActivity.class).putExtra("paperModal", paper).putExtra("imagePath", file.getPath());
        AdjustPaperSizePhotosActivity activity = Robolectric.buildActivity(AdjustPaperSizePhotosActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    @Test
    public void adjustFillsThePaperWithCopiesAndPrintSavesTheSheet() throws Exception {
        // The "_600" in the name makes the 1200 px photo 600 px at the sheet's 300 dpi. A 4R sheet
        // of 1200 x 1800 therefore holds 2 x 3 = 6 copies.
        AdjustPaperSizePhotosActivity activity = adjust(photo("1700000000000_600.jpg", 1200, 1200),
                new PaperModel(1, "4R (4x6 inches)", "102mm x 152mm", 101.6d, 152.4d));
        assertEquals("6", activity.binding.tvImageCount.getText().toString());
        // Remove and add each change the copy count by one.
        activity.binding.llRemove.performClick();
        assertEquals("5", activity.binding.tvImageCount.getText().toString());
        activity.binding.llAdd.performClick();
        assertEquals("6", activity.binding.tvImageCount.getText().toString());
        // One space step puts 10 px between photos. It is removed again so the long press below
        // starts from zero.
        activity.binding.llAddSpace.performClick();
        assertEquals("1", activity.binding.tvNoOfSpace.getText().toString());
        assertEquals(10f, activity.spaceBetweenImagesVertically, 0f);
        activity.binding.llRemoveSpace.performClick();
        // A long press on add keeps stepping while held. Ending it with ACTION_UP through onTouch
        // after 250 ms of looper time stops the count at 3.
        activity.binding.llAddSpace.performLongClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        activity.onTouch(activity.binding.llAddSpace, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        idle();
        assertEquals("3", activity.binding.tvNoOfSpace.getText().toString());
        // Rotate turns the sheet landscape, making paperWidth 1800 and clearing isVertical.
        activity.binding.btnRotate.performClick();
        assertEquals(1800, activity.paperWidth);
        assertFalse(activity.isVertical);

        // Print saves the sheet into the save folder at 1800 x 1200 and opens
        // SharePrintPhotoActivity. Pixel (300, 300) lies inside a red copy, so the photos were
        // drawn.
        activity.binding.btnPrint.performClick();
        idle();
        Intent share = next();
        assertEquals(SharePrintPhotoActivity.class.getName(), share.getComponent().getClassName());
        File sheet = new File(share.getStringExtra("imagePath"));
        assertEquals(folder, sheet.getParentFile());
        Bitmap saved = BitmapFactory.decodeFile(sheet.getPath());
        assertEquals(1800, saved.getWidth());
        assertEquals(1200, saved.getHeight());
        assertTrue(Color.red(saved.getPixel(300, 300)) > 200 && Color.green(saved.getPixel(300, 300)) < 60);
    }

    @Test
    public void copiesAndGapsFollowThePaperAndTheDpiInTheFileName() throws Exception {
        // A4 at 300 dpi is 2481 x 3507 px. 600 px photos give 4 columns (2400 used, 81 left) and 5
        // rows (3000 used, 507 left), which is 20 copies. The 81 left across is split into 5 parts
        // and stored in spaceBetweenImagesVertically. The 507 left down is split into 6 and stored
        // in spaceBetweenImagesHorizontally.
        PaperModel a4 = new PaperModel(5, "A4", "210mm x 297mm", 210.058, 296.926);
        AdjustPaperSizePhotosActivity sheet = adjust(photo("1700000000000_600.jpg", 1200, 1200), a4);
        assertEquals(600, sheet.photoWidth);
        assertEquals("20", sheet.binding.tvImageCount.getText().toString());
        assertEquals(81f / 5, sheet.spaceBetweenImagesVertically, 0.001f);
        assertEquals(507f / 6, sheet.spaceBetweenImagesHorizontally, 0.001f);

        // At 300 dpi a 600 px photo fills 1200 x 1800 exactly, in 2 x 3, so both gaps are 0. The
        // count is read only after an empty task on the screen's executor has completed and the
        // looper has been idled.
        AdjustPaperSizePhotosActivity exact = adjust(photo("1700000000001_300.jpg", 600, 600), new PaperModel(1, "4x6", "", 101.6d, 152.4d));
        exact.executor.submit(() -> { }).get();
        idle();
        assertEquals("6", exact.binding.tvImageCount.getText().toString());
        assertEquals(0f, exact.spaceBetweenImagesVertically, 0f);
        assertEquals(0f, exact.spaceBetweenImagesHorizontally, 0f);

        // The photo's size at the dpi in its name is checked against 600 x 600. At 600 dpi, 1200
        // px scales to 600 and fits. At 300 dpi it stays 1200 and does not. A name with no dpi is
        // refused as well.
        assertTrue(SelectPaperSizeActivity.fitsPaper(600, 600, photo("1700000000002_600.jpg", 1200, 1200).getPath()));
        assertFalse(SelectPaperSizeActivity.fitsPaper(600, 600, photo("1700000000003_300.jpg", 1200, 1200).getPath()));
        assertFalse(SelectPaperSizeActivity.fitsPaper(600, 600, photo("photo.jpg", 1200, 1200).getPath()));
    }

    @Test
    public void combineRowsWrapAndStopWhenThePaperIsFull() {
        // The activity is created with new, so it never runs its lifecycle. Only its fields and
        // canFit are used.
        CombinePhotosActivity sheet = new CombinePhotosActivity();
        sheet.paperWidth = 600;
        sheet.paperHeight = 450;
        // On a 600 x 450 paper, a lone photo is accepted up to 580 x 430, and one pixel wider is
        // refused.
        assertTrue(sheet.canFit(580, 430));
        assertFalse(sheet.canFit(581, 100));
        sheet.photoBitmaps.add(Bitmap.createBitmap(200, 200, Bitmap.Config.RGB_565));
        sheet.photoBitmaps.add(Bitmap.createBitmap(200, 200, Bitmap.Config.RGB_565));
        // With two 200 px photos already placed, another fits only up to 150 px wide and 430 tall.
        // Below them, a 200 px wide photo may be up to 220 tall but not 221.
        assertTrue("a third photo that fits joins the row", sheet.canFit(150, 430));
        assertFalse("a wider one wraps to a new row", sheet.canFit(151, 430));
        assertTrue(sheet.canFit(200, 220));
        assertFalse(sheet.canFit(200, 221));
    }

    @Test
    public void sharePrintPrintsAndSharesTheSheet() throws Exception {
        File file = photo("1700000000000.jpg", 1200, 1800);
        SharePrintPhotoActivity activity = Robolectric.buildActivity(SharePrintPhotoActivity.class,
                new Intent(app, SharePrintPhotoActivity.class).putExtra("imagePath", file.getPath())).setup().get();
        idle();
        ShadowLog.clear();
        activity.binding.printImage.performClick();
        // PrintHelper hands the sheet to the system PrintManager, which has no print service here.
        assertEquals("Feature android.software.print not available", ShadowLog.getLogsForTag("PrintManager").get(0).msg);
        // Share sends the sheet through the FileProvider, and home opens StartActivity.
        activity.binding.llShare.performClick();
        assertProviderUri(sent(next()));
        activity.binding.ivHome.performClick();
        assertEquals(StartActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void myPhotosListsSavedPhotosNewestFirstAndTapOpensPhotoView() throws Exception {
        File older = photo("1700000000000_300.jpg", 60, 60);
        File newer = photo("1700000000999_300.jpg", 60, 60);
        // Both files land in the save folder. The one written second, which also has the larger
        // number in its name, is listed first.
        ArrayList photos = MyPhotosActivity.listSavedPhotos();
        assertEquals(newer.getAbsolutePath(), photos.get(0));
        assertEquals(older.getAbsolutePath(), photos.get(1));
        // The screen's own grid is looked up through a hidden id (MyPhotosActivity.java:287); its adapter is driven here.
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // The adapter is driven directly with a null third argument. Binding position 1 and
        // tapping it must open PhotoViewActivity with pos 1.
        PhotoSelection adapter = new PhotoSelection(host, photos, null);
        RecyclerView grid = new RecyclerView(host);
        grid.setLayoutManager(new GridLayoutManager(host, 3));
        RecyclerView.ViewHolder holder = adapter.createViewHolder(grid, 0);
        adapter.bindViewHolder((unnamed.PhotoViewHolder) holder, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        holder.itemView.performClick();
        Intent view = next();
        assertEquals(PhotoViewActivity.class.getName(), view.getComponent().getClassName());
        assertEquals(1, view.getIntExtra("pos", -1));
    }

    @Test
    public void photoViewOpensCopiesSharesAndDeletesThePhotoAndItsEntry() throws Exception {
        File older = photo("1700000000000_300.jpg", 60, 60);
        File newer = photo("1700000000999_300.jpg", 60, 60);
        // The ImageList entries in the package-named preferences list the newer photo first, so
        // pos 1 is the older one. The pager opens on that page.
        app.getSharedPreferences(app.getPackageName(), 0).edit()
                .putString("ImageList", "[{\"path\":\"" + newer.getPath() + "\"},{\"path\":\"" + older.getPath() + "\"}]").commit();
        PhotoViewActivity activity = Robolectric.buildActivity(PhotoViewActivity.class, new Intent(app, PhotoViewActivity.class).putExtra("pos", 1)).setup().get();
        idle();
        assertEquals(1, activity.pager.getCurrentItem());

        // Print opens paper sizes for the photo on screen, not the first one. llPrinter leads to
        // exactly one PrintManager log entry.
        activity.binding.print.performClick();
        Intent copies = next();
        assertEquals(SelectPaperSizeActivity.class.getName(), copies.getComponent().getClassName());
        assertEquals(older.getAbsolutePath(), copies.getStringExtra("ImagePath"));
        activity.binding.share.performClick();
        assertProviderUri(sent(next()));
        ShadowLog.clear();
        activity.binding.llPrinter.performClick();
        assertEquals(1, ShadowLog.getLogsForTag("PrintManager").size());

        // Confirming delete through rlExit removes only the shown file. Both the screen's
        // imagePaths and the stored ImageList shrink to the newer photo's entry.
        activity.binding.delete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rlExit).performClick();
        assertFalse(older.exists());
        assertTrue(newer.exists());
        assertEquals(1, activity.imagePaths.size());
        ArrayList entries = new ImageListStore(app).getImageList();
        assertEquals(1, entries.size());
        assertEquals(newer.getPath(), ((SavedImage) entries.get(0)).path);
    }
}
