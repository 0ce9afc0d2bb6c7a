/*
 * Runs one of three erase-screen steps, selected by kind. Kind 0 saves a flattened copy of the
 * bitmap as a PNG in the activity's cache directory and posts the outcome to the activity's main
 * handler. Kind 1 hides the progress bar and then either installs the loaded bitmap or reports a
 * load failure and closes the activity. Any other kind ends a running auto-erase animation and
 * applies the bitmap as the result. The two-argument constructor always selects kind 0.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import app.jt.passportphotomaker.R;

import com.mivefen.maskeditor.eraser.EraseScreenActivity;
import com.mivefen.maskeditor.views.AutoEraseAnimationView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import np.NPFog;

public final class EraseRunnable implements Runnable {

   public final int kind;
   public final Bitmap bitmap;
   public final EraseScreenActivity activity;

   public EraseRunnable(Bitmap bitmap, EraseScreenActivity activity) {
      this.kind = 0;
      this.bitmap = bitmap;
      this.activity = activity;
   }

   /**
    * The parameter order differs from the save constructor; kind decides which branch run takes.
    */
   public EraseRunnable(EraseScreenActivity activity, Bitmap bitmap, int kind) {
      this.kind = kind;
      this.activity = activity;

      this.bitmap = bitmap;
   }

   @Override
   public void run() {
      switch (kind) {
         case 0: {
            int initFlag = EraseScreenActivity.zeroValue;
            // Copy the bitmap, save it to the cache as PNG and report the result on the main thread.
            Bitmap copy = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            // Drawing at the origin with no paint copies the source into the same-size ARGB_8888
            // bitmap, so the PNG is always written from that config.
            new Canvas(copy).drawBitmap(bitmap, 0.0F, 0.0F, null);
            // A fixed file name means each save overwrites the previous one in the cache
            // directory.
            File file = new File(activity.getCacheDir(), "erased_image.png");
            boolean saved = false;
            try {
               FileOutputStream stream = new FileOutputStream(file);
               try {
                  // compress reports an encoding failure by returning false, which is kept in
                  // saved; for lossless PNG the quality value is ignored.
                  saved = copy.compress(Bitmap.CompressFormat.PNG, 100, stream);
               } catch (Throwable t) {
                  // On any error while compressing, the stream is closed with that error attached
                  // and the error is rethrown; an IOException then reaches the outer catch.
                  kotlin.io.CloseableKt.closeFinally(stream, t);
                  throw t;
               }
               // On the normal path the stream is closed here; a failing close is also caught
               // below.
               stream.close();
            } catch (IOException e) {
               e.printStackTrace();
               // Resetting covers the case where compress returned true but close then threw, so
               // that save is reported as failed.
               saved = false;
            }
            // The result is posted even on failure, with saved false.
            activity.mainHandler.post(new DispatchRunnable3(activity, new ExportResult(saved), file, 12));
            return;
         }
         case 1: {
            View progressBar = activity.progressBar;
            // Reaching this step before the progress bar is assigned is treated as an error rather
            // than skipped.
            if (progressBar == null) {
               Checks.throwUninitialized("progressBar");
               throw null;
            }
            progressBar.setVisibility(View.GONE);
            // A null bitmap means loading failed: the error is logged, a short toast is shown, and
            // the activity finishes instead of entering edit mode.
            if (bitmap == null) {
               Analytics.logAppError("Erase source bitmap missing", "EraseScreen");
               Toast.makeText(activity, R.string.bgrm_image_load_failed, Toast.LENGTH_SHORT).show();
               activity.finish();
            } else {
               activity.setSourceBitmap(bitmap);
               int defaultsFlag = EraseScreenActivity.zeroValue;
               activity.setMode(EraseMode.MANUAL);
               activity.updateUndoRedoButtons();
               // Show the hint once, anchored to its view.
               if (!PrefsManager.getInstance().prefs.getBoolean("aihint", false)) {
                  View anchor = activity.findViewById(NPFog.d(2138144433));
                  // Without the anchor view, the hint is skipped and nothing else happens.
                  if (anchor != null) {
                     com.skydoves.balloon.Balloon.Builder builder = new com.skydoves.balloon.Balloon.Builder(activity);
                     String text = activity.getString(NPFog.d(2137554796));
                     builder.setText(text);
                     builder.setWidth(com.skydoves.balloon.BalloonSizeSpec.WRAP);
                     builder.setCornerRadius(4.0F);
                     builder.setPaddingHorizontal(10);
                     builder.setPaddingVertical(10);
                     builder.setArrowOrientation(com.skydoves.balloon.ArrowOrientation.END);
                     builder.setArrowPosition(0.5f);
                     builder.setBalloonAnimation(com.skydoves.balloon.BalloonAnimation.FADE);
                     builder.setBalloonHighlightAnimation(com.skydoves.balloon.BalloonHighlightAnimation.BREATH);
                     // Touching outside or clicking the balloon does not dismiss it, so it must be
                     // dismissed by other code.
                     builder.setDismissWhenTouchOutside(false);
                     builder.setDismissWhenClicked(false);
                     builder.setFocusable(true);
                     // The built balloon is stored on the activity; a new main-looper handler,
                     // also kept on the activity, runs the task that uses it one second later.
                     activity.scanSession = builder.build();
                     (activity.uiHandler = new Handler(Looper.getMainLooper())).postDelayed(new MultiTaskRunnable(27, activity, anchor), 1000L);
                  }
               }
            }
            return;
         }
         default: {
            AutoEraseAnimationView autoEraseAnimationView = activity.animationView;
            if (autoEraseAnimationView != null) {
               // Acts only while the animation is running and in its remove-background position;
               // otherwise nothing happens and the bitmap is not applied.
               if (autoEraseAnimationView.isAnimatingPos && autoEraseAnimationView.isRemoveBGPos) {
                  // Stopping the animation, showing the mask canvas and hiding the animation view
                  // leave the result visible in place of the animation.
                  autoEraseAnimationView.stopAnimation();
                  View actionView = activity.maskCanvas;
                  if (actionView != null) {
                     actionView.setVisibility(View.VISIBLE);
                     AutoEraseAnimationView eraseAnimationView = activity.animationView;
                     if (eraseAnimationView != null) {
                        eraseAnimationView.setVisibility(View.GONE);
                        (new Handler(Looper.getMainLooper())).postDelayed(new EraseScanTask(activity, 5), 1000L);

                        activity.cancelScanTimeout();
                        EraseScreenActivity.applyResultBitmap(bitmap, activity);
                     } else {
                        Checks.throwUninitialized("autoEraseAnimationView");
                        throw null;
                     }
                  } else {
                     Checks.throwUninitialized("imageView");
                     throw null;
                  }
               }
            } else {
               Checks.throwUninitialized("autoEraseAnimationView");
               throw null;
            }
            return;
         }
      }
   }
}
