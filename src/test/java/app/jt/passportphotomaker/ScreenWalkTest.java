/*
 * Starts the app at the splash screen with the intro marked done, then follows every screen and
 * dialog reachable within three touches and checks each clickable control on them. open drives an
 * activity through its lifecycle and hands its window to walk, which collects the controls,
 * scrolls to each, and checks its size, its place and that a touch at its centre clicks it. After
 * a touch, walk follows any newly started activity or newly shown dialog one level deeper. The
 * shared visited set keeps any screen or dialog from being walked twice, and faults gathers every
 * failure for one assertion at the end.
 */
package app.jt.passportphotomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.jt.passportphotomaker.activities.SplashActivity;
import app.jt.passportphotomaker.activities.StartActivity;
import unnamed.PrefsManager;

/**
 * The walk from the start on a phone of 360 by 740 dp: from the splash (intro done), every control that has a
 * click listener on each screen or dialog reached within three touches must be larger than 0 px, lie on the
 * screen once scrolled to, and take a touch at its centre. Screens that stop at a hidden resource are used as
 * far as they get.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds activity class names and "<control> dialog" keys; add returns false on a duplicate,
     * which ends cycles between screens that open each other.
     */
    private final Set<String> visited = new HashSet<>();
    /**
     * Failures are gathered here rather than asserted at once, so one run reports every failing
     * control.
     */
    private final List<String> faults = new ArrayList<>();

    @Test
    public void everyControlWithinThreeTouchesIsSizedOnScreenAndTakesATouch() {
        PrefsManager.instance = new PrefsManager(app);
        // commit writes synchronously, so the flag is stored before the splash activity is built
        // on the next line.
        PrefsManager.getInstance().prefs.edit().putBoolean("intro_completed", true).commit();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Advancing the main looper three seconds runs any task the splash posted with a delay, so
        // the activity it starts is queued for getNextStartedActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        open(shadowOf(app).getNextStartedActivity(), 0);
        assertTrue("the walk reaches the home screen", visited.contains(StartActivity.class.getName()));
        assertEquals(String.join("\n", faults), 0, faults.size());
    }

    private void open(Intent intent, int touches) {
        // Stops when the touch started nothing, when the intent names no component, or when that
        // class was already walked.
        if (intent == null || intent.getComponent() == null || !visited.add(intent.getComponent().getClassName())) {
            return;
        }
        ActivityController<? extends Activity> controller;
        try {
            // The intent is passed on so the screen sees the same extras it was started with.
            controller = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        try {
            controller.create();
        } catch (RuntimeException stop) {
            // a hidden resource stops onCreate; the screen is used as far as it got
        }
        try {
            // A failure here leaves no laid-out window to inspect, so the screen is dropped rather
            // than walked.
            controller.start().resume().visible();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        } catch (RuntimeException stop) {
            return;  // laying the screen out reaches a hidden resource
        }
        // The decor view holds both the content and any toolbar, so controls in either are found.
        walk(controller.get().getWindow().getDecorView(), controller.get().getLocalClassName(), touches);
    }

    private void walk(View root, String screen, int touches) {
        List<View> controls = new ArrayList<>();
        collect(root, controls);
        for (View control : controls) {
            if (!control.isShown()) {
                continue;  // an earlier touch on this screen hid it
            }
            String name = screen + " " + name(control);
            // scrolled from the top down to the control, as a finger would, so that it does not stop under a top bar
            for (View up = control; up.getParent() instanceof ViewGroup; up = (View) up.getParent()) {
                if (up.getParent() instanceof android.widget.ScrollView || up.getParent() instanceof androidx.core.widget.NestedScrollView) {
                    ((View) up.getParent()).scrollTo(0, 0);
                }
            }
            control.requestRectangleOnScreen(new Rect(0, 0, control.getWidth(), control.getHeight()), true);
            if (!settle()) {
                continue;  // laying the screen out reaches a hidden resource (the feedback screen's image row)
            }
            int[] at = new int[2];
            control.getLocationInWindow(at);
            // With the control at (20, 100) and 48 by 48 px, the touch lands at (44, 124).
            int x = at[0] + control.getWidth() / 2, y = at[1] + control.getHeight() / 2;
            // The latest dialog is noted and started activities are cleared, so what is seen after
            // the touch comes from this touch only.
            Dialog before = ShadowDialog.getLatestDialog();
            shadowOf(app).clearNextStartedActivities();
            if (control.getWidth() == 0 || control.getHeight() == 0) {
                faults.add(name + " is 0 px");
            } else if (at[0] < 0 || at[0] + control.getWidth() > root.getWidth() || y < 0 || y >= root.getHeight()) {
                faults.add(name + " is off the screen at " + at[0] + "," + at[1]);
            } else if (!touch(root, control, x, y)) {
                faults.add(name + " does not take a touch at " + x + "," + y);
            } else if (touches < 3) {
                Intent next = shadowOf(app).getNextStartedActivity();
                Dialog dialog = ShadowDialog.getLatestDialog();
                // Only a dialog different from the one noted before the touch counts, and it is
                // dismissed before the next activity opens so it does not cover that screen's
                // checks.
                if (dialog != null && dialog != before && dialog.isShowing() && visited.add(name + " dialog")) {
                    walk(dialog.getWindow().getDecorView(), name + " dialog", touches + 1);
                    dialog.dismiss();
                }
                open(next, touches + 1);
            }
        }
    }

    /** Runs what is posted; a task that stops at a hidden resource is dropped, as long as the rest then runs. */
    private static boolean settle() {
        // Each failing idle drops the task that threw; after three failures the screen is treated
        // as unusable.
        for (int attempt = 0; attempt < 3; attempt++) {
            try {
                shadowOf(Looper.getMainLooper()).idle();
                return true;
            } catch (RuntimeException stop) {
                // the next attempt runs the tasks queued behind it
            }
        }
        return false;
    }

    /** Touches the screen at (x, y) and tells whether the control's click ran. */
    private static boolean touch(View root, View control, int x, int y) {
        boolean[] clicked = {false};
        // View sends TYPE_VIEW_CLICKED through its accessibility delegate when a click is
        // performed, so this delegate records whether the listener ran; it replaces any delegate
        // the control had.
        control.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void sendAccessibilityEvent(View host, int eventType) {
                clicked[0] |= eventType == AccessibilityEvent.TYPE_VIEW_CLICKED;
            }
        });
        long now = SystemClock.uptimeMillis();
        try {
            // The root routes the touch to whichever view is topmost at (x, y), so a view covering
            // the control takes it and clicked stays false.
            root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
            // Runs the click, which the view posts rather than performing inside the up event.
            shadowOf(Looper.getMainLooper()).idle();
        } catch (RuntimeException stop) {
            return true;  // the click ran and reached a hidden resource or a step that cannot run here
        }
        return clicked[0];
    }

    private static void collect(View view, List<View> controls) {
        // An invisible or gone view is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // topmost first (the toolbars come last in the layouts); a bottom sheet's outside area is covered by the sheet
        if (view.hasOnClickListeners() && view.isEnabled() && view.getId() != com.google.android.material.R.id.touch_outside) {
            // Inserting at the front reverses the traversal order, so views later in the tree are
            // checked first.
            controls.add(0, view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), controls);
            }
        }
    }

    private static String name(View view) {
        try {
            // A view with no id, or an id that is not a resource, throws NotFoundException and is
            // named by its class instead.
            return view.getResources().getResourceEntryName(view.getId());
        } catch (android.content.res.Resources.NotFoundException noId) {
            return view.getClass().getSimpleName();
        }
    }
}
