/*
 * Bottom sheet dialog reused by several screens that records how it was closed. The int
 * activityId, fixed at construction, picks the switch branch in both handlers, and so the type the
 * Object host field is cast to. onTouchEvent tests whether a press falls outside the dialog's
 * decor view and, if so, writes "outside_touch" into a field of the host; onBackPressed writes
 * "system_back_click" the same way before normal back handling. Only the share-screen constructor
 * sets content and wires listeners; the others set just the theme, id and host.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import app.jt.passportphotomaker.R;
import app.jt.passportphotomaker.activities.AnnotationActivity;
import app.jt.passportphotomaker.activities.NewSettingActivity;
import app.jt.passportphotomaker.activities.PhotoViewActivity;
import app.jt.passportphotomaker.activities.SelectPaperSizeActivity;
import app.jt.passportphotomaker.activities.SelectPhotoActivity;
import app.jt.passportphotomaker.activities.ShareActivity;
import app.jt.passportphotomaker.activities.StartActivity;
import app.jt.passportphotomaker.croperase.EraseActivity;
import app.jt.passportphotomaker.selectsize.PassportSizesActivity;

import com.mivefen.maskeditor.eraser.EraseScreenActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import np.NPFog;

public final class OutsideTouchDialog extends BottomSheetDialog {
    /**
     * Branch selector for both handlers. Values 0 to 12 each name a host type and field; any other
     * value falls to the default branch, which casts host to StartActivity. Ids 0, 3, 5 to 10 and
     * 12 can only come from the generic constructor.
     */
    public final int activityId;
    /**
     * Destination of the close reason. Its runtime type must match the branch that activityId
     * selects, or the cast in the handler throws ClassCastException. For id 1 it holds a String
     * and is reassigned outright instead of cast, which is why it is not final.
     */
    public Object host;

    /**
     * Share-screen variant with id 1: sets its own content, finds three views, logs that the
     * dialog was shown and wires the edit, category-update and cancel clicks.
     */
    public OutsideTouchDialog(ShareActivity host, String screenName) {
        super(host, R.style.MyBottomSheetDialogWithAnimation);
        // Id 1 is the only branch that stores the reason in host itself, so host starts as a
        // String instead of the activity.
        activityId = 1;
        this.host = "unspecified";
        // Content has to be set before the findViewById calls below; without it they return null
        // and the setOnClickListener calls throw.
        setContentView(NPFog.d(2138472038));
        View toEdit = findViewById(NPFog.d(2138143977));
        View updateCategory = findViewById(NPFog.d(2138143946));
        View cancel = findViewById(NPFog.d(2138144761));
        setOnDismissListener(new DialogDismissListener(this, 1));
        // Runs once per constructed dialog, at construction time, not each time the dialog is
        // shown.
        Analytics.logScreenInteraction("like_dislike_dialog_shown", "ShareScreen", "dialog_shown");
        // Listeners receive the ShareActivity parameter, not the host field, which at this point
        // holds a String.
        updateCategory.setOnClickListener(new ClickHandler(1, this, host));
        // screenName reaches only the edit listener; variant 0 of ShareDialogClickListener is used
        // here.
        toEdit.setOnClickListener(new ShareDialogClickListener(this, host, screenName, 0));
        cancel.setOnClickListener(new ActionClickListener(this, 1));
    }
    /**
     * Generic variant: the caller chooses activityId, so it must pass a host whose type matches
     * that id's branch, for example an AnnotationActivity for 0 or a SaveDialogController for 10.
     */
    public OutsideTouchDialog(Object host, Context context, int activityId) {
        super(context, R.style.MyBottomSheetDialog);
        this.activityId = activityId;
        this.host = host;
    }
    /**
     * Uses the caller's theme and id 2, so both handlers write the reason to the fragment's
     * closeSource.
     */
    public OutsideTouchDialog(RateUsDialogFragment host, Context context, int themeId) {
        super(context, themeId);
        activityId = 2;
        this.host = host;
    }
    /**
     * Context and host are separate parameters, both SelectPaperSizeActivity; id 11 routes reasons
     * to the host's unspecified field.
     */
    public OutsideTouchDialog(SelectPaperSizeActivity host, SelectPaperSizeActivity context) {
        super(context, R.style.MyBottomSheetDialog1);
        activityId = 11;
        this.host = host;
    }
    /**
     * The activity is both the theme context and the host; id 4 routes reasons to sourceTag.
     */
    public OutsideTouchDialog(EraseScreenActivity host) {
        super(host, R.style.Bgrm_MyBottomSheetDialogWithAnimation);
        activityId = 4;
        this.host = host;
    }

    /**
     * Every branch repeats one outside-press test and differs only in where the reason goes. The
     * event reaches the superclass on all paths, either by a return inside the branch or, for
     * branches 4 and 9, by the return after the switch, so default dialog touch handling still
     * runs.
     */
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        int id = activityId;
        switch (id) {
            case 0:
                // Only ACTION_DOWN is tested, so each gesture is checked once at its start and
                // moves and the release pass through untested; a dialog that is not showing
                // records nothing.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && isShowing()) {
                Window window = getWindow();
                // Without a window there is no rectangle to test, so nothing is recorded.
                if (window != null) {
                    View decorView = window.getDecorView();
                    int[] location = new int[2];
                    // Fills location with the decor view's left and top in screen pixels, the same
                    // space as the raw pointer coordinates read next.
                    decorView.getLocationOnScreen(location);
                    // getRawX and getRawY are screen-absolute, unlike getX and getY, so they
                    // compare directly with location.
                    float x = motionEvent.getRawX();
                    float y = motionEvent.getRawY();
                    int viewLeft = location[0];
                    // Example: left 0, top 1200, width 1080 and height 900 give right 1080 and
                    // bottom 2100.
                    int viewRight = viewLeft + decorView.getWidth();
                    int viewTop = location[1];
                    int viewBottom = viewTop + decorView.getHeight();
                    // Edges count as inside: with the example rectangle a press at y 1200 or x
                    // 1080 is inside, while y 1199 or x 1081 is outside and records the reason.
                    if (x < viewLeft || x > viewRight || y < viewTop || y > viewBottom) {
                    ((AnnotationActivity) host).sizeUnit = "outside_touch";
                    }
                }
                }
                return super.onTouchEvent(motionEvent);
            case 1:
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && isShowing()) {
                Window window = getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    int[] location = new int[2];
                    decorView.getLocationOnScreen(location);
                    float x = motionEvent.getRawX();
                    float y = motionEvent.getRawY();
                    int viewLeft = location[0];
                    int viewRight = viewLeft + decorView.getWidth();
                    int viewTop = location[1];
                    int viewBottom = viewTop + decorView.getHeight();
                    if (x < viewLeft || x > viewRight || y < viewTop || y > viewBottom) {
                    // Branch 1 from the share constructor: the reason replaces the String in host,
                    // so no cast is needed.
                    host = "outside_touch";
                    }
                }
                }
                return super.onTouchEvent(motionEvent);
            // Branch 2, from the fragment constructor: the reason lands in the
            // RateUsDialogFragment's closeSource.
            case 2:
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && isShowing()) {
                Window window = getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    int[] location = new int[2];
                    decorView.getLocationOnScreen(location);
                    float x = motionEvent.getRawX();
                    float y = motionEvent.getRawY();
                    int viewLeft = location[0];
                    int viewRight = viewLeft + decorView.getWidth();
                    int viewTop = location[1];
                    int viewBottom = viewTop + decorView.getHeight();
                    if (x < viewLeft || x > viewRight || y < viewTop || y > viewBottom) {
                    ((RateUsDialogFragment) host).closeSource = "outside_touch";
                    }
                }
                }
                return super.onTouchEvent(motionEvent);
            // Reachable only through the generic constructor with id 3; host must then be an
            // EraseActivity.
            case 3:
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && isShowing()) {
                Window window = getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    int[] location = new int[2];
                    decorView.getLocationOnScreen(location);
                    float x = motionEvent.getRawX();
                    float y = motionEvent.getRawY();
                    int viewLeft = location[0];
                    int viewRight = viewLeft + decorView.getWidth();
                    int viewTop = location[1];
                    int viewBottom = viewTop + decorView.getHeight();
                    if (x < viewLeft || x > viewRight || y < viewTop || y > viewBottom) {
                    ((EraseActivity) host).analyticsSource = "outside_touch";
                    }
                }
                }
                return super.onTouchEvent(motionEvent);
            case 4:
                {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && isShowing()) {
                Window window = getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    int[] location = new int[2];
                    decorView.getLocationOnScreen(location);
                    float x = motionEvent.getRawX();
                    float y = motionEvent.getRawY();
                    int viewLeft = location[0];
                    int viewRight = viewLeft + decorView.getWidth();
                    int viewTop = location[1];
                    int viewBottom = viewTop + decorView.getHeight();
                    if (x < viewLeft || x > viewRight || y < viewTop || y > viewBottom) {
                    ((EraseScreenActivity) host).sourceTag = "outside_touch";
                    }
                }
                }
                // Leaves with break instead of returning; the return after the switch forwards the
                // event to the superclass just as the other branches do.
                break;
                }
            case 5:
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && isShowing()) {
                Window window = getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    int[] location = new int[2];
                    decorView.getLocationOnScreen(location);
                    float x = motionEvent.getRawX();
                    float y = motionEvent.getRawY();
                    int viewLeft = location[0];
                    int viewRight = viewLeft + decorView.getWidth();
                    int viewTop = location[1];
                    int viewBottom = viewTop + decorView.getHeight();
                    if (x < viewLeft || x > viewRight || y < viewTop || y > viewBottom) {
                    }
                }
                }
                return super.onTouchEvent(motionEvent);
            // Id 6 also comes only from the generic constructor; host must be a
            // NewSettingActivity.
            case 6:
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && isShowing()) {
                Window window = getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    int[] location = new int[2];
                    decorView.getLocationOnScreen(location);
                    float x = motionEvent.getRawX();
                    float y = motionEvent.getRawY();
                    int viewLeft = location[0];
                    int viewRight = viewLeft + decorView.getWidth();
                    int viewTop = location[1];
                    int viewBottom = viewTop + decorView.getHeight();
                    if (x < viewLeft || x > viewRight || y < viewTop || y > viewBottom) {
                    ((NewSettingActivity) host).screenSource = "outside_touch";
                    }
                }
                }
                return super.onTouchEvent(motionEvent);
            // Branch 7 uses the imported PassportSizesActivity and writes its sizeFilterCategory.
            case 7:
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && isShowing()) {
                Window window = getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    int[] location = new int[2];
                    decorView.getLocationOnScreen(location);
                    float x = motionEvent.getRawX();
                    float y = motionEvent.getRawY();
                    int viewLeft = location[0];
                    int viewRight = viewLeft + decorView.getWidth();
                    int viewTop = location[1];
                    int viewBottom = viewTop + decorView.getHeight();
                    if (x < viewLeft || x > viewRight || y < viewTop || y > viewBottom) {
                    ((PassportSizesActivity) host).sizeFilterCategory = "outside_touch";
                    }
                }
                }
                return super.onTouchEvent(motionEvent);
            // The fully qualified PassportSizesActivity here is a different class from the
            // imported one in branch 7 despite the shared simple name; id 8 needs a host of this
            // class and writes its orientation.
            case 8:
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && isShowing()) {
                Window window = getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    int[] location = new int[2];
                    decorView.getLocationOnScreen(location);
                    float x = motionEvent.getRawX();
                    float y = motionEvent.getRawY();
                    int viewLeft = location[0];
                    int viewRight = viewLeft + decorView.getWidth();
                    int viewTop = location[1];
                    int viewBottom = viewTop + decorView.getHeight();
                    if (x < viewLeft || x > viewRight || y < viewTop || y > viewBottom) {
                    ((app.jt.passportphotomaker.activities.PassportSizesActivity) host).orientation = "outside_touch";
                    }
                }
                }
                return super.onTouchEvent(motionEvent);
            case 9:
                {
                // The cast happens before the action check, so a host of the wrong type throws on
                // every touch event, not only on outside presses as in the other branches.
                PhotoViewActivity app2 = (PhotoViewActivity) host;
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && isShowing()) {
                Window window = getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    int[] location = new int[2];
                    decorView.getLocationOnScreen(location);
                    float x = motionEvent.getRawX();
                    float y = motionEvent.getRawY();
                    int viewLeft = location[0];
                    int viewRight = viewLeft + decorView.getWidth();
                    int viewTop = location[1];
                    int viewBottom = viewTop + decorView.getHeight();
                    if (x < viewLeft || x > viewRight || y < viewTop || y > viewBottom) {
                    app2.source = "outside_touch";
                    LogHelper.appendAndLog(new StringBuilder("onTouchEvent: "), app2.source, "EVENT");
                    }
                }
                }
                // Like branch 4, exits by break to the shared return after the switch.
                break;
                }
            // The host for id 10 is a SaveDialogController rather than an activity.
            case 10:
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && isShowing()) {
                Window window = getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    int[] location = new int[2];
                    decorView.getLocationOnScreen(location);
                    float x = motionEvent.getRawX();
                    float y = motionEvent.getRawY();
                    int viewLeft = location[0];
                    int viewRight = viewLeft + decorView.getWidth();
                    int viewTop = location[1];
                    int viewBottom = viewTop + decorView.getHeight();
                    if (x < viewLeft || x > viewRight || y < viewTop || y > viewBottom) {
                    ((SaveDialogController) host).trackingLabel = "outside_touch";
                    }
                }
                }
                return super.onTouchEvent(motionEvent);
            // Branch 11, from the paper-size constructor: writes the activity's unspecified field.
            case 11:
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && isShowing()) {
                Window window = getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    int[] location = new int[2];
                    decorView.getLocationOnScreen(location);
                    float x = motionEvent.getRawX();
                    float y = motionEvent.getRawY();
                    int viewLeft = location[0];
                    int viewRight = viewLeft + decorView.getWidth();
                    int viewTop = location[1];
                    int viewBottom = viewTop + decorView.getHeight();
                    if (x < viewLeft || x > viewRight || y < viewTop || y > viewBottom) {
                    ((SelectPaperSizeActivity) host).unspecified = "outside_touch";
                    }
                }
                }
                return super.onTouchEvent(motionEvent);
            case 12:
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && isShowing()) {
                Window window = getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    int[] location = new int[2];
                    decorView.getLocationOnScreen(location);
                    float x = motionEvent.getRawX();
                    float y = motionEvent.getRawY();
                    int viewLeft = location[0];
                    int viewRight = viewLeft + decorView.getWidth();
                    int viewTop = location[1];
                    int viewBottom = viewTop + decorView.getHeight();
                    if (x < viewLeft || x > viewRight || y < viewTop || y > viewBottom) {
                    ((SelectPhotoActivity) host).unitStatus = "outside_touch";
                    // Only this branch dismisses on an outside press itself, after recording the
                    // reason and before the superclass receives the event.
                    dismiss();
                    }
                }
                }
                return super.onTouchEvent(motionEvent);
            // Any id other than 0 to 12 reaches here; host must then be a StartActivity or the
            // cast throws.
            default:
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && isShowing()) {
                Window window = getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    int[] location = new int[2];
                    decorView.getLocationOnScreen(location);
                    float x = motionEvent.getRawX();
                    float y = motionEvent.getRawY();
                    int viewLeft = location[0];
                    int viewRight = viewLeft + decorView.getWidth();
                    int viewTop = location[1];
                    int viewBottom = viewTop + decorView.getHeight();
                    if (x < viewLeft || x > viewRight || y < viewTop || y > viewBottom) {
                    ((StartActivity) host).entrySource = "outside_touch";
                    }
                }
                }
                return super.onTouchEvent(motionEvent);
        }

        // Reached only from branches 4 and 9, which break out of the switch.
        return super.onTouchEvent(motionEvent);
    }

    /**
     * Mirrors onTouchEvent with the reason "system_back_click" and no geometry test. The field is
     * written before super.onBackPressed, so the reason is set before the superclass handles the
     * press; each branch returns right after delegating.
     */
    public final void onBackPressed() {
        switch (activityId) {
            case 0:
                ((AnnotationActivity) host).sizeUnit = "system_back_click";
                super.onBackPressed();
                return;
            case 1:
                // As in the touch handler, id 1 swaps the String in host rather than casting.
                host = "system_back_click";
                super.onBackPressed();
                return;
            case 2:
                ((RateUsDialogFragment) host).closeSource = "system_back_click";
                super.onBackPressed();
                return;
            case 3:
                ((EraseActivity) host).analyticsSource = "system_back_click";
                super.onBackPressed();
                return;
            case 4:
                ((EraseScreenActivity) host).sourceTag = "system_back_click";
                super.onBackPressed();
                return;
            case 5:
                super.onBackPressed();
                return;
            case 6:
                ((NewSettingActivity) host).screenSource = "system_back_click";
                super.onBackPressed();
                return;
            case 7:
                ((PassportSizesActivity) host).sizeFilterCategory = "system_back_click";
                super.onBackPressed();
                return;
            case 8:
                ((app.jt.passportphotomaker.activities.PassportSizesActivity) host).orientation = "system_back_click";
                super.onBackPressed();
                return;
            case 9:
                ((PhotoViewActivity) host).source = "system_back_click";
                super.onBackPressed();
                return;
            case 10:
                ((SaveDialogController) host).trackingLabel = "system_back_click";
                super.onBackPressed();
                return;
            case 11:
                ((SelectPaperSizeActivity) host).unspecified = "system_back_click";
                super.onBackPressed();
                return;
            case 12:
                ((SelectPhotoActivity) host).unitStatus = "system_back_click";
                super.onBackPressed();
                return;
            default:
                ((StartActivity) host).entrySource = "system_back_click";
                super.onBackPressed();
                return;
        }
    }
}
