/*
 * Runs one step of the erase screen's work, picked by the step number, against shared
 * EraseActivity and AppState fields. Some steps chain to others by posting new EraseTask2
 * instances. Step 14 checks the image and starts a thread for step 3, which posts step 9 to build
 * the editing views. Steps 0 and 4 post undo (5) or redo (1) and then close the progress dialog.
 * Step 6 sends the source image to a remote prediction service, and step 13 runs on-device
 * segmentation. The remaining steps handle failures, listener setup and saving the result.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.jt.passportphotomaker.R;
import app.jt.passportphotomaker.activities.EraseActivity;

import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import np.NPFog;

import org.json.JSONException;
import org.json.JSONObject;

public final class EraseTask2 implements Runnable {
    /**
     * Chooses the switch branch in run; values outside 0–14 reach the default branch.
     */
    public final int step;
    public final EraseActivity activity;

    public EraseTask2(EraseActivity activity, int step) {
        this.step = step;
        this.activity = activity;
    }

    // The step selects which part of the erase screen's work this runnable performs.
    @Override
    public final void run() {
        // Steps that sleep (0, 3, 4) block their calling thread, so they are started from a worker
        // thread or run off the UI thread.
        switch (step) {
            case 0:
                int mode = EraseActivity.defaultMode;

                try {
                    // The undo runs on the UI thread, while this thread waits half a second before
                    // closing the dialog.
                    activity.runOnUiThread(new EraseTask2(activity, 5));
                    Thread.sleep(500);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // After finish() has been called, isFinishing() is true, so a closing activity is
                // not touched.
                if (!activity.isFinishing()) {
                    activity.dismissProgressDialog();
                }
                break;
            case 1:
                activity.imageEditView.redo();
                break;
            case 2:
                mode = EraseActivity.defaultMode;
                activity.stopAnimations();
                Analytics.logScreenName("ai_process_fail", "EraseScreen");
                Toast.makeText(activity.getApplicationContext(), R.string.please_select_picture, Toast.LENGTH_SHORT).show();
                activity.setProcessing(false);
                break;
            case 3:
                // A missing bitmap sets isBusy, which makes step 9 show a toast and finish the
                // activity instead of building views.
                if (AppState.currentBitmap == null) {
                    activity.isBusy = true;
                } else {
                    mode = EraseActivity.defaultMode;
                }

                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag and treats an interrupted wait like a missing
                    // image.
                    Thread.currentThread().interrupt();
                    activity.isBusy = true;
                }

                if (!activity.isFinishing()) {
                    activity.runOnUiThread(new EraseTask2(activity, 9));
                }
                break;
            case 4:
                mode = EraseActivity.defaultMode;

                try {
                    activity.runOnUiThread(new EraseTask2(activity, 1));
                    Thread.sleep(500);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (!activity.isFinishing()) {
                    activity.dismissProgressDialog();
                }
                break;
            case 5:
                activity.imageEditView.undo();
                break;
            case 6:
                mode = EraseActivity.defaultMode;
                Bitmap imageBitmap = AppState.sourceBitmap;
                // A recycled bitmap cannot be compressed, so it is reported through the same
                // message path as a missing one.
                if (imageBitmap != null && !imageBitmap.isRecycled()) {
                    Bitmap imageBitmapScaled = AppState.sourceBitmap;
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // Full-quality JPEG, Base64 with NO_WRAP so the encoded text stays on one line
                    // inside the JSON data URI.
                    imageBitmapScaled.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    String imageData = Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);
                    // The client is built once and kept on the activity, so later requests reuse
                    // its connection pool and timeouts.
                    if (activity.httpClient == null) {
                        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                        clientBuilder.connectTimeout(15L, TimeUnit.SECONDS);
                        // The 30 s read timeout also limits how long the synchronous wait
                        // requested by the Prefer header can last.
                        clientBuilder.readTimeout(30L, TimeUnit.SECONDS);
                        clientBuilder.writeTimeout(30L, TimeUnit.SECONDS);
                        activity.httpClient = clientBuilder.build();
                    }

                    try {
                        JSONObject input = new JSONObject();
                        input.put("image", "data:image/jpeg;base64," + imageData);
                        JSONObject payload = new JSONObject();
                        payload.put("version", "a029dff38972b5fda4ec5d75d7d1cd25aeff621d2cf4946a41055d7db66b80bc");
                        payload.put("input", input);
                        String payloadJson = payload.toString();

                        MediaType contentType = null;
                        try {
                            contentType = MediaType.parse("application/json; charset=utf-8");
                        } catch (IllegalArgumentException ignored) {
                        }

                        RequestBody requestBody = RequestBody.create(payloadJson, contentType);
                        String url = "https://api.replicate.com/v1/predictions";
                        Request.Builder requestBuilder = new Request.Builder();
                        requestBuilder.url(url);
                        requestBuilder.method("POST", requestBody);
                        requestBuilder.addHeader("Authorization", "Bearer ");
                        requestBuilder.addHeader("Content-Type", "application/json");
                        requestBuilder.addHeader("Prefer", "wait");
                        Request request = requestBuilder.build();
                        Call call = activity.httpClient.newCall(request);
                        // enqueue returns at once; the response or failure is delivered later to
                        // the callback built with step 8.
                        call.enqueue(new BillingReadyCallback(activity, 8));
                    } catch (JSONException e) {
                        // Only JSON building can throw here; network failures go to the callback
                        // instead.
                        Log.e("FineCut", "Error creating API request", e);
                        activity.showMessage(activity.getResources().getString(NPFog.d(2137554473)));
                    }
                } else {
                    activity.showMessage(activity.getResources().getString(NPFog.d(2137553959)));
                }
                break;
            case 7:
                mode = EraseActivity.defaultMode;
                break;
            case 8:
                // When the flag is off, finishing is left to the line-position listener; when it
                // is on, processing ends at once with processState set to 1.
                if (!AppConfig.enableCache) {
                    activity.autoEraseView.setLinePositionListener(new ListenerDelegate(activity, 9));
                } else {
                    mode = EraseActivity.defaultMode;
                    AppState.processState = 1;
                    activity.stopAnimations();
                    activity.setProcessing(false);
                }
                break;
            case 9:
                mode = EraseActivity.defaultMode;
                activity.dismissProgressDialog();
                // isBusy is set by step 3 when no current bitmap exists or the wait was
                // interrupted.
                if (activity.isBusy) {
                    Toast.makeText(activity, activity.getResources().getString(NPFog.d(2137553952)), Toast.LENGTH_SHORT).show();
                    activity.finish();
                } else {
                    // Fresh views replace any earlier ones, so listeners and bitmaps from a
                    // previous setup are not carried over.
                    activity.imageEditView = new DrawingView(activity);
                    activity.maskPreview = new ImageView(activity);

                    activity.imageEditView.setBitmap(AppState.currentBitmap, false);
                    activity.autoEraseView.setBitmaps(AppState.currentBitmap, AppState.currentBitmap, false);
                    activity.maskPreview.setImageBitmap(activity.createMaskBitmap(AppState.currentBitmap));
                    // Touch stays off while bitmaps, sizes and layers are being set, and is turned
                    // back on after the canvas is rebuilt.
                    activity.imageEditView.setTouchEnabled(false);
                    activity.imageEditView.setMODE(0);
                    activity.imageEditView.invalidate();

                    // Initial brush and restore values; the labels are set to match because no
                    // seek bar listener is attached yet.
                    activity.brushSeekBar.setProgress(80);
                    activity.restoreSeekBar.setProgress(18);
                    activity.infoLabel.setText("80");
                    activity.progressLabel.setText("18");

                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.overlayLayout.getLayoutParams();

                    ShaderView shaderView = new ShaderView(activity);
                    shaderView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                    activity.overlayLayout.addView(shaderView);
                    activity.imageEditView.setShaderView(shaderView);

                    activity.canvasLayout.removeAllViews();
                    activity.canvasLayout.setScaleX(1);
                    activity.canvasLayout.setScaleY(1);

                    // Children added later draw on top, so the order is mask preview, editor,
                    // animation, then the auto-erase overlay.
                    activity.canvasLayout.addView(activity.maskPreview);
                    activity.canvasLayout.addView(activity.imageEditView);
                    activity.canvasLayout.addView(activity.lottieView);
                    activity.canvasLayout.addView(activity.autoEraseView);

                    if (activity.scanMeshView != null) {
                        activity.canvasLayout.addView(activity.scanMeshView);
                        activity.scanMeshView.setVisibility(View.GONE);
                    }
                    // Reassigning the same params object makes the overlay request a new layout
                    // after the shader view is added.
                    activity.overlayLayout.setLayoutParams(params);

                    activity.imageEditView.invalidate();
                    activity.imageEditView.setTouchEnabled(true);
                    activity.maskPreview.setVisibility(View.GONE);
                    activity.autoEraseView.setVisibility(View.GONE);
                    activity.lottieView.setVisibility(View.GONE);


                    // Listeners are attached last, so none of them fire during setup.
                    activity.imageEditView.setUndoRedoListener(new UndoRedoHandler(activity, 9));
                    activity.imageEditView.setActionListener(new EraseActionHandler(activity, 9));

                    activity.brushSeekBar.setOnSeekBarChangeListener(new SeekBarListener(activity, 0));
                    activity.restoreSeekBar.setOnSeekBarChangeListener(new SeekBarListener(activity, 1));
                }
                break;
            case 10:
                mode = EraseActivity.defaultMode;
                activity.stopAnimations();
                Analytics.logScreenName("ai_process_fail", "EraseScreen");
                // Unlike step 2, this failure path also resets processState to 0 and shows a
                // different message.
                AppState.processState = 0;
                activity.setProcessing(false);
                Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(NPFog.d(2137554456)), Toast.LENGTH_SHORT).show();
                break;
            case 11:
                mode = EraseActivity.defaultMode;
                activity.showProgressDialog();
                // The bitmap from the editor becomes the shared current image before it is written
                // out.
                AppState.currentBitmap = activity.imageEditView.getFinalBitmap();
                try {
                    // A fixed file name in the cache directory, so each save overwrites the
                    // previous result.
                    File tempCropImageFile = new File(activity.getCacheDir(), "uCrop_erase.png");
                    try {
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        AppState.currentBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                        byte[] bitmapData = baos.toByteArray();

                        FileOutputStream fos = new FileOutputStream(tempCropImageFile);
                        fos.write(bitmapData);
                        fos.flush();
                        fos.close();

                        Uri tempImageUri = Uri.fromFile(tempCropImageFile);
                        Intent resultIntent = new Intent();
                        resultIntent.setData(tempImageUri);
                        // The caller receives the saved PNG as a file Uri in the result intent.
                        activity.setResult(Activity.RESULT_OK, resultIntent);
                        if (!activity.isFinishing()) {
                            activity.dismissProgressDialog();
                        }
                        activity.finish();
                    } catch (Exception ee) {
                        // Write errors are only logged; the activity stays open with the dialog
                        // closed below.
                        Log.i("Photos to Collage", ee.getMessage());
                    }
                } catch (Exception e) {
                    Toast.makeText(activity, activity.getResources().getString(NPFog.d(2137554556)), Toast.LENGTH_SHORT).show();
                    // After the toast, step 7 is posted a second later on the main looper.
                    new Handler(Looper.getMainLooper()).postDelayed(new EraseTask2(EraseTask2.this.activity, 7), 1000L);
                }
                // On success the activity is already finishing, so this dismiss is skipped; it
                // only runs when the save failed.
                if (!activity.isFinishing()) {
                    activity.dismissProgressDialog();
                }
                break;
            case 12:
                // Same branching as step 8, but with LinePositionHandler as the listener.
                if (!AppConfig.enableCache) {
                    activity.autoEraseView.setLinePositionListener(new LinePositionHandler(activity, 10));
                } else {
                    mode = EraseActivity.defaultMode;
                    AppState.processState = 1;
                    activity.stopAnimations();
                    activity.setProcessing(false);
                }
                break;
            case 13:
                mode = EraseActivity.defaultMode;
                Bitmap imageBitmap1 = AppState.sourceBitmap;
                // The start time is taken before the analyzer is created and passed to the success
                // listener.
                long startTime = System.currentTimeMillis();
                MLImageSegmentationSetting strategy = new MLImageSegmentationSetting.Factory().setAnalyzerType(0).create();
                // The analyzer is stored on the activity, so each run of this step replaces the
                // previous one.
                activity.segmentationAnalyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(strategy);
                if (imageBitmap1 != null) {
                    MLFrame mlFrame1 = new MLFrame.Creator().setBitmap(imageBitmap1).create();
                    activity.segmentationAnalyzer.asyncAnalyseFrame(mlFrame1)
                            .addOnSuccessListener(new EraseSuccessListener(activity, startTime, 0))
                            .addOnFailureListener(new CombineHolder(activity, 10));
                } else {
                    // With no source image, step 2 reports the failure on the UI thread.
                    activity.runOnUiThread(new EraseTask2(EraseTask2.this.activity, 2));
                }
                break;
            case 14:
                mode = EraseActivity.defaultMode;
                // Both the image and the canvas need positive sizes; a canvas that has not been
                // laid out yet reports 0 and ends the screen.
                if (AppState.currentBitmap != null
                        && AppState.currentBitmap.getWidth() > 0
                        && AppState.currentBitmap.getHeight() > 0
                        && activity.canvasLayout.getWidth() > 0
                        && activity.canvasLayout.getHeight() > 0) {
                    // isBusy is cleared before step 3 runs, so only that step's checks decide
                    // whether step 9 finishes the activity.
                    activity.isBusy = false;
                    activity.showProgressDialog();

                    new Thread(new EraseTask2(activity, 3)).start();
                } else {
                    Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(NPFog.d(2137554518)), Toast.LENGTH_SHORT).show();
                    activity.finish();
                }
                break;
            default:
                // Any other step only clears the processing flag.
                if (activity.isProcessing) {
                    activity.isProcessing = false;
                }
        }
    }
}
