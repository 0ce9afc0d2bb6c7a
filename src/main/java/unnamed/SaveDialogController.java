/*
 * Drives the save bottom sheet for one bitmap. show inflates the layout, resets the format to jpg,
 * the DPI to 300 and the quality to 100, and wires the seek bar, format, resolution, close and
 * save listeners back to this controller. File-size estimates come from compressing the bitmap in
 * memory and formatting the byte count with decimal units. Work runs on two single-thread
 * executors, with three main-looper handlers for posting back. Closing the dialog routes through
 * DialogDismissListener kind 9, which calls releaseResources unless dismissed is set.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.jt.passportphotomaker.R;

import java.io.ByteArrayOutputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import np.NPFog;

public final class SaveDialogController {
    public final Handler dismissHandler;
    public final BaseActivity activity;
    public final Bitmap bitmap;
    public final ExecutorService compressExecutor;
    public final Handler mainHandler;
    public final Handler resultHandler;
    public final ExecutorService saveExecutor;
    public final SavePresenter presenter;
    public OutsideTouchDialog dialog;
    public SizeSelector sizeSelector;
    public String format = "jpg";
    /**
     * The resolution DPI chosen by the user; applyResolutionSelection overwrites it.
     */
    public int targetDpi = 300;
    /**
     * The seek bar progress plus 25, so it ranges from 25 to 150 and can exceed 100.
     */
    public int quality = 100;
    public String trackingLabel = "unspecified";
    /**
     * Set before a compress job is queued. While true, compressAsync ignores further requests.
     */
    public boolean saving = false;
    /**
     * When true, the dismiss listener skips releaseResources.
     */
    public boolean dismissed = false;

    public SaveDialogController(BaseActivity baseActivity, Bitmap bitmap, SavePresenter savePresenter) {
        this.activity = baseActivity;
        this.bitmap = bitmap;
        this.presenter = savePresenter;
        this.saveExecutor = Executors.newSingleThreadExecutor();
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.compressExecutor = Executors.newSingleThreadExecutor();
        this.resultHandler = new Handler(Looper.getMainLooper());
        this.dismissHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Compression quality is clamped to 100. "png" in any letter case selects PNG, and every other
     * format string selects JPEG.
     */
    public static long compressedSize(Bitmap bitmap, String str, int i) {
        int min = Math.min(100, i);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        Bitmap.CompressFormat compressFormat = "png".equalsIgnoreCase(str) ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        bitmap.compress(compressFormat, min, byteArrayOutputStream);
        // Example: JPEG at quality 110 compresses at 100, then adds 10 × 60 × 1024 = 614,400 bytes
        // to the measured size. PNG, or any quality of 100 or less, returns the measured size
        // unchanged.
        long size = byteArrayOutputStream.size();
        // Qualities above 100 are estimated as 60 KB per extra step
        return (compressFormat != Bitmap.CompressFormat.JPEG || i <= 100) ? size : size + ((i - 100) * 60 * 1024);
    }

    public static String formatFileSize(long j) {
        // Zero and negative sizes both print as "0 B".
        if (j <= 0) {
            return "0 B";
        }
        String[] strArr = {"B", "KB", "MB", "GB", "TB"};
        // The unit index is floor(log10(j) / 3), capped at 4. For example, 1,500,000 gives 6.18 /
        // 3 → 2, so the output is "1.50 MB". Locale.US keeps the dot and comma separators on every
        // device.
        int min = Math.min((int) (Math.log10(j) / Math.log10(1000.0d)), 4);
        return new DecimalFormat("#,##0.00", new DecimalFormatSymbols(Locale.US)).format(j / Math.pow(1000.0d, min)) + " " + strArr[min];
    }

    public final void updateSizeLabel(EditScreenBinding editScreenBinding) {
        // For PNG the label is not refreshed and keeps its previous text.
        if (!this.format.equals("png")) {
            editScreenBinding.fileSizeText.setText(formatFileSize(compressedSize(this.bitmap, this.format, this.quality)));
        }
    }

    /**
     * Resets all five resolution icons and labels to one drawable and color, then gives the passed
     * ImageView and TextView another drawable and color to mark the selection. Finally it stores
     * i2 as the target DPI and starts a recompress.
     */
    public final void applyResolutionSelection(EditScreenBinding editScreenBinding, String str, int i, int i2, ImageView imageView, TextView textView) {
        Analytics.logSourceSelect(i, "picture_resolution_select", "EditScreen", "item_select", str, "picture_resolution", "edit_save_dialog");
        editScreenBinding.firstResolutionIcon.setImageDrawable(this.activity.getResources().getDrawable(NPFog.d(2138274919)));
        editScreenBinding.secondResolutionIcon.setImageDrawable(this.activity.getResources().getDrawable(NPFog.d(2138274919)));
        editScreenBinding.thirdResolutionIcon.setImageDrawable(this.activity.getResources().getDrawable(NPFog.d(2138274919)));
        editScreenBinding.fourthResolutionIcon.setImageDrawable(this.activity.getResources().getDrawable(NPFog.d(2138274919)));
        editScreenBinding.fifthResolutionIcon.setImageDrawable(this.activity.getResources().getDrawable(NPFog.d(2138274919)));
        editScreenBinding.firstResolutionLabel.setTextColor(this.activity.getResources().getColor(NPFog.d(2138929768)));
        editScreenBinding.secondResolutionLabel.setTextColor(this.activity.getResources().getColor(NPFog.d(2138929768)));
        editScreenBinding.thirdResolutionLabel.setTextColor(this.activity.getResources().getColor(NPFog.d(2138929768)));
        editScreenBinding.fourthResolutionLabel.setTextColor(this.activity.getResources().getColor(NPFog.d(2138929768)));
        editScreenBinding.fifthResolutionLabel.setTextColor(this.activity.getResources().getColor(NPFog.d(2138929768)));
        imageView.setImageDrawable(this.activity.getResources().getDrawable(NPFog.d(2138274829)));
        textView.setTextColor(this.activity.getResources().getColor(NPFog.d(2138929830)));
        this.targetDpi = i2;
        compressAsync(this.bitmap, editScreenBinding);
    }

    public final void compressAsync(Bitmap bitmap, EditScreenBinding editScreenBinding) {
        // Nothing is queued while a job is pending, when there is no bitmap, or when the activity
        // is finishing. The job is DispatchRunnable3 kind 20 on saveExecutor.
        if (this.saving || bitmap == null || this.activity.isFinishing()) {
            return;
        }
        this.saving = true;
        this.saveExecutor.execute(new DispatchRunnable3(this, bitmap, editScreenBinding, 20));
    }

    public final void dismissDialog() {
        OutsideTouchDialog outsideTouchDialog = this.dialog;
        // Dismisses only a dialog that is showing, so repeated calls do nothing extra.
        if (outsideTouchDialog != null && outsideTouchDialog.isShowing()) {
            this.dialog.dismiss();
        }
    }

    /**
     * shutdown lets already queued executor tasks run but rejects new ones. Removing callbacks
     * with a null token drops every pending post on the three handlers.
     */
    public final void releaseResources() {
        ExecutorService executorService = this.saveExecutor;
        if (executorService != null) {
            executorService.shutdown();
        }
        ExecutorService executorService2 = this.compressExecutor;
        if (executorService2 != null) {
            executorService2.shutdown();
        }
        Handler handler = this.mainHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        Handler handler2 = this.resultHandler;
        if (handler2 != null) {
            handler2.removeCallbacksAndMessages(null);
        }
        Handler handler3 = this.dismissHandler;
        if (handler3 != null) {
            handler3.removeCallbacksAndMessages(null);
        }
    }

    public final void show() {
        BaseActivity hostActivity = this.activity;
        EditScreenBinding editScreenBinding = (EditScreenBinding) DataBindingUtil.inflate(R.layout.bottom_sheet_save_dialog, LayoutInflater.from(hostActivity), null);
        // Kind 10 ties this OutsideTouchDialog to this controller.
        OutsideTouchDialog outsideTouchDialog = new OutsideTouchDialog(this, hostActivity, 10);
        this.dialog = outsideTouchDialog;
        outsideTouchDialog.setContentView(editScreenBinding.getRoot());
        this.dialog.setCanceledOnTouchOutside(true);
        this.dialog.getWindow().setBackgroundDrawableResource(R.color.dialog_transparent);
        this.dialog.show();
        Analytics.logScreenInteraction("save_dialog_shown", "EditScreen", "dialog_shown");
        this.format = "jpg";
        this.targetDpi = 300;
        SeekBar seekBar = editScreenBinding.qualitySeekBar;
        // A maximum of 125 plus the 25 offset gives qualities 25 to 150. Progress 75 starts at
        // 100, and values above 100 feed the JPEG size estimate.
        seekBar.setMax(125);
        seekBar.setProgress(75);
        this.quality = seekBar.getProgress() + 25;
        updateSizeLabel(editScreenBinding);
        editScreenBinding.qualityLabel.setText(hostActivity.getResources().getString(NPFog.d(2137554573)) + this.quality + "%");
        // Kind 9 routes dismissal to the save-controller branch, which logs the event and resets
        // trackingLabel.
        this.dialog.setOnDismissListener(new DialogDismissListener(this, 9));
        seekBar.setOnSeekBarChangeListener(new SeekBarTracker(this, editScreenBinding, 2));
        // One listener class covers the two format options and the five resolution options through
        // kinds 0 to 6.
        editScreenBinding.jpgOption.setOnClickListener(new OutputFormatClickListener(this, editScreenBinding, 0));
        editScreenBinding.pngOption.setOnClickListener(new OutputFormatClickListener(this, editScreenBinding, 1));
        editScreenBinding.firstResolutionOption.setOnClickListener(new OutputFormatClickListener(this, editScreenBinding, 2));
        editScreenBinding.secondResolutionOption.setOnClickListener(new OutputFormatClickListener(this, editScreenBinding, 3));
        editScreenBinding.thirdResolutionOption.setOnClickListener(new OutputFormatClickListener(this, editScreenBinding, 4));
        editScreenBinding.fourthResolutionOption.setOnClickListener(new OutputFormatClickListener(this, editScreenBinding, 5));
        editScreenBinding.fifthResolutionOption.setOnClickListener(new OutputFormatClickListener(this, editScreenBinding, 6));
        // DialogClickListener kinds 0 and 1 serve the close and save buttons.
        editScreenBinding.closeButton.setOnClickListener(new DialogClickListener(this, 0));
        editScreenBinding.saveButton.setOnClickListener(new DialogClickListener(this, 1));
    }
}
