/*
 * Launches the app as a device would and reports where it lands. It follows up to five started
 * activities from the launch intent, draws the last one's window into target/screen.png, and
 * prints that activity's class and every visible non-empty text. Any throwable along the way is
 * printed with its stack and the test returns normally, so a failed start shows as output rather
 * than as a test failure.
 */
package app.jt.passportphotomaker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The host's part of starting the app (README: "Start the app"): launches the manifest's launcher
 * activity, follows the screens it opens, saves target/screen.png of the last one and prints its class
 * and visible texts, or the exception it fails with.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        try {
            // Each hop builds the activity named by the current intent with setup(), runs five
            // seconds of main-looper time for delayed navigation, and takes the next started
            // intent. The loop ends when nothing new starts or after five hops, so a screen that
            // keeps relaunching cannot loop forever.
            for (int hops = 0; intent != null && hops < 5; hops++) {
                // asSubclass throws ClassCastException if the manifest target isn't an Activity;
                // the catch below reports it like any other start failure.
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(type, intent).setup().get();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
                intent = shadowOf(app).getNextStartedActivity();
            }
        } catch (Throwable e) {
            System.out.println("START FAILED: " + e);
            e.printStackTrace(System.out);
            return;
        }
        View root = activity.getWindow().getDecorView();
        // Math.max(1, …) keeps createBitmap from throwing on a zero-width or zero-height window.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("SCREEN: " + activity.getClass().getName());
        printTexts(root);
    }

    /**
     * Walks the view tree depth-first. A view that isn't VISIBLE is skipped together with all its
     * children, so texts inside gone containers are not printed.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
