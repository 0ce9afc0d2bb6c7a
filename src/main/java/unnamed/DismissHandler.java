/*
 * Dismiss listener whose behaviour depends on kind, with target cast to the type that branch
 * expects. Kind 0 forwards the dismiss to a DialogFragment. Kind 1 either finishes EraseActivity
 * or rebuilds its editing views. Kind 2 cancels FeedbackActivity's imageTask, and any other kind
 * cancels SelectPhotoActivity's processTask.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.jt.passportphotomaker.activities.FeedbackActivity;
import app.jt.passportphotomaker.activities.SelectPhotoActivity;
import app.jt.passportphotomaker.croperase.EraseActivity;
import app.jt.passportphotomaker.views.AutoEraseAnimationView;

import com.mivefen.maskeditor.views.AiScanMeshView;

import np.NPFog;

public final class DismissHandler implements DialogInterface.OnDismissListener {
    /**
     * Selects the branch in onDismiss. The target must be of the type that branch casts to, or a
     * ClassCastException follows.
     */
    public final int kind;
    public final Object target;

    public DismissHandler(Object io, int kind) {
        this.kind = kind;
        this.target = io;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0: {
                androidx.fragment.app.DialogFragment fragment = (androidx.fragment.app.DialogFragment)this.target;
                Dialog dialog = fragment.getDialog();
                // With a null dialog there is nothing to forward.
                if (dialog != null) {
                    fragment.onDismiss(dialog);
                    return;
                }

                return;
            }
            case 1: {
                EraseActivity activity = (EraseActivity)this.target;
                // When hintShown is set, the activity shows a toast and finishes instead of
                // setting up the editor.
                if (activity.hintShown) {
                    Toast.makeText(activity, activity.getResources().getString(NPFog.d(2137553952)), Toast.LENGTH_SHORT).show();
                    activity.finish();
                    return;
                }

                // Fresh eraser and overlay views are built on each dismiss, and both work on the
                // shared AppState.currentBitmap, which autoEraseView also receives for both of its
                // bitmaps.
                activity.eraserView = new DrawingView(activity);
                activity.restoreOverlay = new ImageView(activity);
                activity.eraserView.setBitmap(AppState.currentBitmap, false);
                AutoEraseAnimationView autoEraseView = activity.autoEraseView;
                Bitmap bitmap = AppState.currentBitmap;
                autoEraseView.setBitmaps(bitmap, bitmap, false);
                activity.restoreOverlay.setImageBitmap(activity.createTintedBitmap(AppState.currentBitmap));
                // Touch stays off while the views are rebuilt and is switched back on once they
                // are attached.
                activity.eraserView.setTouchEnabled(false);
                activity.eraserView.setMODE(0);
                activity.eraserView.invalidate();
                // The seek bars start at 80, 18 and 20, and the two texts show the first two
                // values, so the texts match their bars.
                activity.restoreSeekBar.setProgress(80);
                activity.backgroundSeekBar.setProgress(18);
                activity.brushSeekBar.setProgress(20);
                activity.helpTitleText.setText("80");
                activity.helpBodyText.setText("18");
                RelativeLayout layout = (RelativeLayout)activity.findViewById(NPFog.d(2138144066));
                // The container's layout params are read before the ShaderView is added and set
                // back once all views are in place.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)layout.getLayoutParams();
                activity.eraseHelper = new ShaderView(activity);
                activity.eraseHelper.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                layout.addView(activity.eraseHelper);
                activity.eraserView.setShaderView(activity.eraseHelper);
                // The drawing area is cleared and reset to scale 1 before the views are added. The
                // add order sets their stacking, with the restore overlay at the bottom and
                // autoEraseView above the eraser and loading views.
                activity.drawingArea.removeAllViews();
                activity.drawingArea.setScaleX(1.0F);
                activity.drawingArea.setScaleY(1.0F);
                activity.drawingArea.addView(activity.restoreOverlay);
                activity.drawingArea.addView(activity.eraserView);
                activity.drawingArea.addView(activity.loadingAnimation);
                activity.drawingArea.addView(activity.autoEraseView);
                AiScanMeshView aiScanView = activity.aiScanView;
                // aiScanView is optional; when present it is added on top but hidden.
                if (aiScanView != null) {
                    activity.drawingArea.addView(aiScanView);
                    activity.aiScanView.setVisibility(View.GONE);
                }

                layout.setLayoutParams(layoutParams);
                activity.eraserView.invalidate();
                activity.eraserView.setTouchEnabled(true);
                // The overlay, auto-erase and loading views start hidden, so the eraser view is
                // what the user sees.
                activity.restoreOverlay.setVisibility(View.GONE);
                activity.autoEraseView.setVisibility(View.GONE);
                activity.loadingAnimation.setVisibility(View.GONE);
                // The listeners are attached last, routing undo/redo and erase actions back to the
                // activity.
                activity.eraserView.setUndoRedoListener(new UndoRedoHandler(activity, 10));
                activity.eraserView.setActionListener(new EraseActionHandler(activity, 8));
                return;
            }
            case 2: {
                AsyncTask imageTask = ((FeedbackActivity)this.target).imageTask;
                if (imageTask != null) {
                    // Cancelling with true allows a running task to be interrupted. A null task
                    // leaves nothing to cancel.
                    imageTask.cancel(true);
                    return;
                }

                return;
            }
            // Any kind other than 0, 1 or 2 lands here.
            default: {
                AsyncTask processTask = ((SelectPhotoActivity)this.target).processTask;
                if (processTask != null) {
                    processTask.cancel(true);
                    return;
                }
            }
        }
    }
}
