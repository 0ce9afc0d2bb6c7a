/*
 * Shared statics for several screens. The palette builders return a new list on each call, so
 * changes made to one returned list never reach later callers. The two media-scan helpers both
 * delegate to AppUtils.refreshGallery, and prepareActivity clears the activity's cache directory.
 * The two static fields are plain process-wide state that screens read and write directly, with no
 * synchronization.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import app.jt.passportphotomaker.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers of the old edit screens (EditPhotoActivity, EditingActivity, BorderActivity,
 * BgAndBorderActivity, BackgroundRemoveActivity): their colour palettes, the media scan of a saved
 * file and the cache clean-up before a new crop chain.
 */
public final class ColorStore {
    /** BorderActivity's palette, built once per process by BorderActivity itself. */
    public static ArrayList<ColorItem> colorList;
    /** Cleared on every resume of EditPhotoActivity; set once the edit result has opened the editor. */
    public static boolean resumeFlag;

    /** The plain background/border colours (the same swatches as the edit screen's basic list). */
    public static List<ColorItem> getColors() {
        // Order matters because listeners store and look up swatches by index. Inserting or
        // removing an entry shifts every saved index after it.
        ArrayList<ColorItem> list = new ArrayList<>();
        list.add(new ColorItem(R.color.color1, "#FFFFFFFF"));
        list.add(new ColorItem(R.color.color1, "#FF000000"));
        list.add(new ColorItem(R.color.color34, "#F3F3F3"));
        list.add(new ColorItem(R.color.color20, "#9086ba"));
        list.add(new ColorItem(R.color.color19, "#C09B98"));
        list.add(new ColorItem(R.color.color18, "#D5A4A0"));
        list.add(new ColorItem(R.color.color36, "#DCDCB1"));
        list.add(new ColorItem(R.color.color17, "#A2C3CA"));
        list.add(new ColorItem(R.color.color22, "#55A8E3"));
        list.add(new ColorItem(R.color.color8, "#08d3be"));
        list.add(new ColorItem(R.color.color9, "#50946b"));
        return list;
    }

    /**
     * Same content as getColors, built as a new list each call.
     */
    public static List<ColorItem> getBasicColors() {
        return getColors();
    }

    /** The premium swatches (locked until the user has premium). */
    public static List<ColorItem> getPremiumColors() {
        // Eight entries, indexes 0 to 7, built as a new list each call.
        ArrayList<ColorItem> list = new ArrayList<>();
        list.add(new ColorItem(R.color.color16, "#AFB8E3"));
        list.add(new ColorItem(R.color.color15, "#C8B0CE"));
        list.add(new ColorItem(R.color.color21, "#C7C4CB"));
        list.add(new ColorItem(R.color.color40, "#BFD0E7"));
        list.add(new ColorItem(R.color.color2, "#00d2ff"));
        list.add(new ColorItem(R.color.color3, "#6376ff"));
        list.add(new ColorItem(R.color.color4, "#9c71ff"));
        list.add(new ColorItem(R.color.color5, "#af30ff"));
        return list;
    }

    /** Asks the media scanner to index a saved file. */
    public static void scanMediaFile(String path, Context context) {
        // Both scan helpers take the path first and the context second, the reverse of
        // refreshGallery's argument order.
        AppUtils.refreshGallery(context, path);
    }

    public static void scanFile(String path, Context context) {
        AppUtils.refreshGallery(context, path);
    }

    /** Removes the cache directory (the earlier crop outputs) before a new crop chain starts. */
    public static void prepareActivity(Activity activity) {
        // Built from the absolute path string of getCacheDir. When the directory does not exist,
        // nothing is deleted.
        File file = new File(activity.getCacheDir().getAbsolutePath());
        if (file.exists()) {
            AppUtils.deleteRecursively(file);
        }
    }
}
