/*
 * One listener class for several screens. The type picks the behaviour, and target must be the
 * matching activity, because each case casts target without a check and a mismatch throws
 * ClassCastException. It handles segmentation failures for EditActivity and the two erase screens,
 * and sets toolbar or header backgrounds on four scrolling screens. It also forwards an activity
 * result to CropActivity. A callback reached with a type it does not handle returns without doing
 * anything.
 */
package unnamed;

import android.graphics.Color;
import app.jt.passportphotomaker.activities.PhotoGuideActivity;
import app.jt.passportphotomaker.activities.FeedbackActivity;
import app.jt.passportphotomaker.activities.FAQActivity;
import android.util.Log;
import androidx.core.widget.NestedScrollView;

import app.jt.passportphotomaker.R;
import app.jt.passportphotomaker.activities.LanguageActivity;

/**
 * Merged listener of several screens; type selects the case and target is the screen.
 * 24: LanguageActivity scroll, toolbar background once the content has scrolled.
 */
public final class CombineHolder implements NestedScrollView.OnScrollChangeListener, ActivityTracker.Callback, com.huawei.hmf.tasks.OnFailureListener {
    /**
     * Each case casts this field to its own screen type; for example, type 24 requires a
     * LanguageActivity and type 13 a FAQActivity.
     */
    public final Object target;
    public final int type;

    public CombineHolder(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    /**
     * Failure of an erase screen's AI segmentation: 10 activities.EraseActivity (its failure step
     * 10), 11 croperase.EraseActivity (its failure mode 0); both run on the UI thread.
     * 9: EditActivity's segmentation failed; it is logged and EditRunnable kind 1 runs.
     */
    @Override
    public final void onFailure(Exception e) {
        switch (type) {
            case 9: {
                Log.e("EditActivity", "segmentation failed", e);
                // The fallback runs directly on the thread that delivered the failure rather than
                // being posted, unlike cases 10 and 11.
                new EditRunnable((app.jt.passportphotomaker.activities.EditActivity) target, 1).run();
                return;
            }
            case 10: {
                app.jt.passportphotomaker.activities.EraseActivity activity = (app.jt.passportphotomaker.activities.EraseActivity) target;
                // runOnUiThread runs the task at once when already on the main thread and
                // otherwise posts it. Either way, the erase screen's failure handling touches
                // views only on the main thread.
                activity.runOnUiThread(new EraseTask2(activity, 10));
                return;
            }
            case 11: {
                app.jt.passportphotomaker.croperase.EraseActivity activity = (app.jt.passportphotomaker.croperase.EraseActivity) target;
                activity.runOnUiThread(new EraseTask(activity, 0));
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        switch (type) {
            case 13: {
                // FAQ scroll: same toolbar background rule as the other screens.
                FAQActivity faqActivity = (FAQActivity) target;
                // scrollY is the new vertical offset. Any positive value, even 1 pixel, sets the
                // drawable, and only exactly 0 restores transparency. Cases 14, 27 and 24 apply
                // the same threshold.
                if (scrollY > 0) {
                    faqActivity.binding.toolbar.setBackgroundResource(R.drawable.bg_setting_tool_bar);
                } else {
                    // Both branches run on every scroll event, so the background is set again even
                    // when it already has that value. This keeps the toolbar correct however fast
                    // the user returns to the top.
                    faqActivity.binding.toolbar.setBackgroundColor(Color.TRANSPARENT);
                }
                return;
            }
            case 14: {
                // Feedback scroll: the header gets its background once the content has scrolled.
                FeedbackActivity feedbackActivity = (FeedbackActivity) target;
                if (scrollY > 0) {
                    feedbackActivity.binding.headerLayout.setBackgroundResource(R.drawable.bg_setting_tool_bar);
                } else {
                    feedbackActivity.binding.headerLayout.setBackgroundColor(Color.TRANSPARENT);
                }
                return;
            }
            case 27: {
                // Photo guide scroll: the toolbar gets its background once the content has scrolled.
                PhotoGuideActivity photoGuideActivity = (PhotoGuideActivity) target;
                if (scrollY > 0) {
                    photoGuideActivity.binding.toolbar.setBackgroundResource(R.drawable.bg_setting_tool_bar);
                } else {
                    photoGuideActivity.binding.toolbar.setBackgroundColor(Color.TRANSPARENT);
                }
                return;
            }
            case 24: {
                LanguageActivity languageActivity = (LanguageActivity) target;
                // The toolbar gets its background once the content has scrolled at all and turns
                // transparent again at the top.
                if (scrollY > 0) {
                    languageActivity.binding.toolbarLayout.setBackgroundResource(R.drawable.bg_setting_tool_bar);
                } else {
                    languageActivity.binding.toolbarLayout.setBackgroundColor(Color.TRANSPARENT);
                }
                return;
            }
            default:
        }
    }

    /** 7: the edit screen's result on the crop launcher; handled like request 123 (reopens the crop). */
    @Override
    public final void onActivityResult(ActivityResult result) {
        // Forwards resultCode and data unchanged with the fixed request code. Every other type
        // ignores activity results.
        if (type == 7) {
            ((app.jt.passportphotomaker.activities.CropActivity) target).onActivityResult(123, result.resultCode, result.data);
        }
    }
}
