/*
 * Carries out one of several small jobs in a single Runnable, choosing the job by the integer type
 * and reading its two inputs from target and context1, which each case casts to the types it
 * expects. Case 3 checks a photo file's size against a paper layout screen and posts a new
 * instance with type 4, which applies the decoded bitmap to that screen. Other cases complete a
 * TaskCompletionSource from a Callable, run a wrapped Runnable under a given thread priority and
 * StrictMode policy, start intents from the edit screen, reset the erase screen, show a hint
 * balloon, and switch the FAQ toolbar background on scroll. Many type values do nothing and return
 * at once.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.View;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import app.jt.passportphotomaker.R;
import app.jt.passportphotomaker.activities.AdjustPaperSizePhotosActivity;
import app.jt.passportphotomaker.activities.EditActivity;
import app.jt.passportphotomaker.activities.EraseActivity;
import app.jt.passportphotomaker.activities.FAQActivity;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.mivefen.maskeditor.eraser.EraseScreenActivity;
import com.skydoves.balloon.Balloon;

import java.util.concurrent.Callable;

import np.NPFog;

public final class MultiTaskRunnable implements Runnable {
    /**
     * Selects the case in run(); any value not listed, such as 29 or a negative number, falls into
     * the default FAQ scroll job.
     */
    public final int type;
    /**
     * Its meaning depends on type: an activity, a TaskCompletionSource, a thread factory or a
     * listener object.
     */
    public final Object target;
    public final Object context1;

    public MultiTaskRunnable(int type, Object target, Object context) {
        this.type = type;
        this.target = target;
        this.context1 = context;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                {
                    AdjustPaperSizePhotosActivity activity = (AdjustPaperSizePhotosActivity) this.target;
                    String path = (String) this.context1;
                    Handler handler = activity.handler;
                    // A bounds-only decode reads the image size without allocating pixels; if the
                    // file can't be decoded, BitmapFactory leaves outWidth and outHeight at -1,
                    // which the next check rejects with error code 0.
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(path, options);
                    int outWidth = options.outWidth;
                    int outHeight = options.outHeight;
                    if (outWidth > 0 && outHeight > 0) {
                        // For example, with a 600x800 paper a 500x700 photo is decoded, while a
                        // 700x700 photo posts error code 1 because its width exceeds the paper.
                        if (outWidth <= activity.paperWidth && outHeight <= activity.paperHeight) {
                            // The same options object is reused, so the flag must be cleared or
                            // the second decode would again return no bitmap.
                            options.inJustDecodeBounds = false;
                            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
                            // The full decode can still return null; case 4 handles that by
                            // showing a message and closing the screen.
                            handler.post(new MultiTaskRunnable(4, activity, bitmap));
                        } else {
                            handler.post(new PaperSizeErrorTask(activity, 1));
                        }
                    } else {
                        handler.post(new PaperSizeErrorTask(activity, 0));
                    }
                    return;
                }
            case 4:
                {
                    AdjustPaperSizePhotosActivity activity = (AdjustPaperSizePhotosActivity) this.target;
                    Bitmap bitmap = (Bitmap) this.context1;
                    int mode = AdjustPaperSizePhotosActivity.INITIAL_VALUE;
                    // If the screen is finishing or destroyed, no one will use the bitmap, so it
                    // is recycled here to release its pixel memory.
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        activity.binding.progressBar.setVisibility(View.GONE);
                        if (bitmap != null) {
                            // The bitmap and its size are stored before computeSpace and
                            // redrawPage run, so those calls see the new photo.
                            activity.photoBitmap = bitmap;
                            activity.photoWidth = bitmap.getWidth();
                            activity.photoHeight = activity.photoBitmap.getHeight();
                            activity.computeSpace();
                            activity.redrawPage();
                        } else {
                            Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(NPFog.d(2137554459)),
                                    Toast.LENGTH_SHORT).show();
                            activity.finish();
                        }
                    } else if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                    return;
                }
            case 5:
                return;
            case 6:
                {
                    return;
                }
            case 7:
                return;
            case 8:
                return;
            case 9:
                return;
            case 10:
                {
                    TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.target;
                    Callable callable = (Callable) this.context1;
                    // The task gets either the callable's value or its exception, so listeners on
                    // the task are notified before the exception is rethrown.
                    try {
                        taskCompletionSource.setResult(callable.call());
                        return;
                    } catch (Exception e) {
                        taskCompletionSource.setException(e);
                        // Rethrowing wrapped also lets the thread that runs this Runnable see the
                        // failure, on top of the failed task.
                        throw new RuntimeException(e);
                    }
                }
            case 11:
                return;
            case 12:
                return;
            case 13:
                return;
            case 14:
                return;
            case 15:
                return;
            case 16:
                return;
            case 17:
                {
                    NamedThreadFactory namedThreadFactory = (NamedThreadFactory) this.target;
                    Runnable runnable = (Runnable) this.context1;
                    // The priority and policy apply to the thread running this code and are set
                    // before the wrapped Runnable starts; with a null policy the thread keeps its
                    // current one.
                    android.os.Process.setThreadPriority(namedThreadFactory.priority);
                    StrictMode.ThreadPolicy threadPolicy = namedThreadFactory.threadPolicy;
                    if (threadPolicy != null) {
                        StrictMode.setThreadPolicy(threadPolicy);
                    }
                    runnable.run();
                    return;
                }
            case 18:
                return;
            case 19:
                return;
            case 20:
                return;
            case 21:
                return;
            case 22:
                {
                    ListenerDelegate listenerDelegate = (ListenerDelegate) this.target;
                    Intent intent = (Intent) this.context1;
                    // The delegate's target must be an EditActivity here, or the cast throws.
                    EditActivity editActivity = (EditActivity) listenerDelegate.target;
                    // The intent is dropped if the screen is already finishing, so no new activity
                    // starts from a closing one.
                    if (!editActivity.isFinishing()) {
                        editActivity.startActivity(intent);
                    }
                    return;
                }
            case 23:
                {
                    return;
                }
            case 24:
                {
                    SaveImageTask2 menuHandler = (SaveImageTask2) this.target;
                    Intent intent = (Intent) this.context1;
                    // The same guard as in case 22, with the activity read from the SaveImageTask2
                    // object.
                    EditActivity editActivity = menuHandler.activity;
                    if (!editActivity.isFinishing()) {
                        editActivity.startActivity(intent);
                    }
                    return;
                }
            case 25:
                {
                    EraseActivity eraseActivity = (EraseActivity) this.target;
                    String message = (String) this.context1;
                    int mode = EraseActivity.defaultMode;
                    // Animations stop and the processing flag is cleared before the message
                    // appears, so the screen leaves its busy state whatever the message says.
                    eraseActivity.stopAnimations();
                    eraseActivity.setProcessing(false);
                    Toast.makeText(eraseActivity, message, Toast.LENGTH_SHORT).show();
                    return;
                }
            case 26:
                {
                    return;
                }
            case 27:
                {
                    EraseScreenActivity eraseScreenActivity = (EraseScreenActivity) this.target;
                    View anchor = (View) this.context1;
                    // The hint is shown once, and not for the "fa" language
                    if (!eraseScreenActivity.isFinishing() && !eraseScreenActivity.isDestroyed() && anchor.isAttachedToWindow()
                            && PrefsManager.getInstance().getLanguage() != null
                            && !Checks.areEqual(PrefsManager.getInstance().getLanguage(), "fa")) {
                        // The balloon may be null; the hint flag is still stored below, so the
                        // conditions alone decide when it is recorded.
                        Balloon hintPopup = eraseScreenActivity.scanSession;
                        if (hintPopup != null) {
                            hintPopup.showAlignStart(anchor);
                        }
                        PrefsWriter.putBoolean(PrefsManager.getInstance().prefs, "aihint", true);
                    }
                    return;
                }
            case 28:
                return;
            default:
                {
                    // Reached for every type not listed above, so target must be a FAQActivity and
                    // context1 a NestedScrollView.
                    FAQActivity fAQActivity = (FAQActivity) this.target;
                    View nestedScrollView = (NestedScrollView) this.context1;
                    int mode = FAQActivity.DEFAULT_MODE;
                    // For example, scrollY 0 sets a transparent toolbar, while scrollY 12 sets the
                    // drawable background.
                    if (nestedScrollView.getScrollY() > 0) {
                        fAQActivity.binding.toolbar.setBackgroundResource(R.drawable.bg_setting_tool_bar);
                    } else {
                        fAQActivity.binding.toolbar.setBackgroundColor(Color.TRANSPARENT);
                    }
                    return;
                }
        }
    }
}
