/*
 * Screen that loads a photo from a path given in the launching intent, turns it into sourceBitmap,
 * and previews one line of black text on a white band. The band is either painted over the bottom
 * of the image or added below it as a 38-pixel strip. onCreate picks how to decode and scale the
 * bitmap, restores any saved text, alignment and bold setting for the same file, and wires the
 * buttons. The annotate methods all read sourceBitmap, boldText and textAlign, so those must be
 * set before a preview is drawn. The save dialog resamples the image to a chosen dpi and shows an
 * estimated encoded size. Saving runs on a single-thread executor guarded by isSaveRunning, and
 * onDestroy dismisses dialogs, drops queued UI callbacks and shuts the executor down.
 */
package app.jt.passportphotomaker.activities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import app.jt.passportphotomaker.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.DecimalFormat;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import np.NPFog;

import unnamed.Analytics;
import unnamed.AppUtils;
import unnamed.ActionClickListener;
import unnamed.ClickHandler;
import unnamed.DataBindingUtil;
import unnamed.DialogDismissListener;
import unnamed.DispatchRunnable3;
import unnamed.EditScreenBinding;
import unnamed.ImageModel;
import unnamed.MultiTaskRunnable;
import unnamed.OutsideTouchDialog;
import unnamed.SearchTextWatcher;
import unnamed.SeekBarTracker;
import unnamed.WindowUtils;
import unnamed.BaseActivity;
import unnamed.InputFocusListener;
import unnamed.SaveDialogController;
import unnamed.FormatClickListener;
import unnamed.ResolutionClickListener;
import unnamed.SavedAnnotation;
import unnamed.InsetsListener;
import unnamed.AnnotationStore;
import unnamed.AnnotationClickListener;
import unnamed.ActivityAnnotationBinding;
import androidx.core.view.ViewCompat;

/**
 * State lives in public fields, and every listener object created below is constructed with this
 * activity.
 */
public class AnnotationActivity extends BaseActivity
{
    /**
     * Set to "jpg" each time the save dialog opens; updateSizeLabel compares it with "png", so it
     * must be non-null before that call.
     */
    public String outputFormat;
    /**
     * Starts at 100 when the dialog opens and may go above 100, in which case compressedSize adds
     * an estimate instead of encoding at that quality.
     */
    public int jpegQuality = 100;
    /**
     * Resampled copy of the image at resolutionDpi, used only to measure the encoded size for the
     * label.
     */
    public Bitmap previewBitmap;
    public OutsideTouchDialog saveDialog;
    public String sizeUnit = "unspecified";
    public String imagePath;
    public float ratioX;
    public float ratioY;
    public String unit;
    /**
     * Either 300 or the number parsed from the file name; onCreate divides the image size by it
     * for dpi-based rescaling.
     */
    public int resolutionDpi;
    /**
     * Non-null only when a saved entry matched imagePath; that choice selects the overlay preview
     * instead of the footer preview.
     */
    public String annotationText;
    /**
     * Working image that every annotate method copies; when it is null those methods show a toast,
     * finish the screen and return null.
     */
    public Bitmap sourceBitmap;
    public AnnotationStore savedAnnotations;
    public ActivityAnnotationBinding binding;
    public final Handler mainHandler = new Handler();
    public MultiTaskRunnable currentSelection = null;
    public boolean isTextSet = false;
    public boolean boldText = false;
    /**
     * LEFT draws the text three space widths from the left edge; RIGHT and CENTER are handled
     * separately in each annotate method.
     */
    public Paint.Align textAlign = Paint.Align.CENTER;
    public boolean isSaving = false;
    public SaveDialogController backgroundTask;
    public boolean suppressBackLog = false;
    public ExecutorService executor;
    public Handler uiHandler;
    /**
     * Re-entry guard for saveAnnotatedImage; in this class only onDestroy clears it.
     */
    public boolean isSaveRunning = false;
    /**
     * Declared without a value and given 0 once in the static initializer below.
     */
    public static final int DEFAULT_CODE;

    static
    {
        DEFAULT_CODE = 0;
    }

    public int imageWidth;
    public int imageHeight;
    public ImageModel exportState;
    public String dimensionLabel;
    public Bitmap.CompressFormat compressFormat;

    public static long compressedSize(final Bitmap src, final String fmt, int quality)
    {
        // compress accepts qualities from 0 to 100, so the encoder gets the capped value while the
        // uncapped quality is kept for the estimate below.
        final int compressQuality = Math.min(100, quality);
        final ByteArrayOutputStream out = new ByteArrayOutputStream();

        // Any other string, including null, is encoded as JPEG, because "png".equalsIgnoreCase
        // returns false for null.
        final Bitmap.CompressFormat format = "png".equalsIgnoreCase(fmt) ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        src.compress(format, compressQuality, out);
        // This is the real byte count of the whole bitmap encoded at the capped quality.
        long size = out.size();

        // Qualities above 100 cannot be encoded, so their extra size is estimated
        if (format == Bitmap.CompressFormat.JPEG && quality > 100)
        {
            // For quality 150 the bitmap is encoded at 100 and 50 × 60 × 1024 = 3,072,000 bytes
            // are added; the 1024L operand makes the last multiplication use long arithmetic.
            size += (quality - 100) * 60 * 1024L;
        }
        return size;
    }

    public static Bitmap resampleToDpi(final Bitmap src, final int dpi)
    {
        // Sides scale by dpi / 300, so 300 keeps the source size; a 600 × 800 source becomes 300 ×
        // 400 at 150 dpi and 1200 × 1600 at 600 dpi, and the int cast drops fractions.
        final int w = (int) (src.getWidth() * dpi / 300.0);
        final int h = (int) (src.getHeight() * dpi / 300.0);
        // RGB_565 stores 2 bytes per pixel and has no alpha, so the result is always opaque.
        final Bitmap scaled = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(scaled);
        final float scaleX = (float) w / src.getWidth();
        final float scaleY = (float) h / src.getHeight();
        final Matrix m = new Matrix();
        m.setScale(scaleX, scaleY);
        // Bitmap filtering plus anti-aliasing smooths pixels when the matrix shrinks or enlarges
        // the source.
        final Paint p = new Paint(Paint.FILTER_BITMAP_FLAG);
        p.setAntiAlias(true);
        canvas.drawBitmap(src, m, p);
        return scaled;
    }




    public static Bitmap loadOrientedBitmap(int deviceRotation, String path)
    {
        // A null or empty path returns null before any file access, so callers must handle a null
        // result.
        if (path == null || path.isEmpty())
        {
            return null;
        }

        // First, decode bounds to compute inSampleSize
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only the size fields are filled and no pixel memory is
        // allocated.
        BitmapFactory.decodeFile(path, opts);

        int srcW = opts.outWidth;
        int srcH = opts.outHeight;

        // Cap dimensions
        int maxDim = 2048;
        int sample = 1;
        if (srcW > maxDim || srcH > maxDim)
        {
            final int halfW = srcW / 2;
            final int halfH = srcH / 2;
            // The loop doubles the sample only while both halved sides stay at or above 2048. For
            // 10000 × 8000 the halves are 5000 and 4000; sample 2 gives 2500 and 2000, the loop
            // stops, and about 5000 × 4000 is decoded. A 6000 × 4000 image keeps sample 1 because
            // 2000 < 2048, so results can exceed 2048 on one side.
            while ((halfW / sample) >= maxDim && (halfH / sample) >= maxDim)
            {
                sample *= 2;
            }
        }

        // Decode actual bitmap
        opts.inSampleSize = sample;
        opts.inJustDecodeBounds = false;
        // RGB_565 halves memory compared with ARGB_8888, at the cost of transparency and some
        // colour depth.
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        opts.inDither = false;
        opts.inPurgeable = true;
        opts.inInputShareable = true;

        Bitmap decoded = null;
        try
        {
            decoded = BitmapFactory.decodeFile(path, opts);
            // deviceRotation is passed as the orientation code. If decodeFile returns null,
            // applyExifOrientation either hands null back or throws on getWidth, and the Exception
            // catch below then yields null.
            decoded = applyExifOrientation(decoded, deviceRotation);

        }
        catch (OutOfMemoryError e)
        {
            e.printStackTrace();
            // After an out-of-memory error the decode is retried at twice and then four times the
            // sample size; these retries return the bitmap without the orientation transform.
            opts.inSampleSize = sample * 2;
            try
            {
                decoded = BitmapFactory.decodeFile(path, opts);
            }
            catch (OutOfMemoryError e2)
            {
                e2.printStackTrace();
                opts.inSampleSize = sample * 4;
                try
                {
                    decoded = BitmapFactory.decodeFile(path, opts);
                }
                catch (OutOfMemoryError e3)
                {
                    e3.printStackTrace();
                    decoded = null;
                }
            }
        }
        catch (Exception e)
        {
            // Any other failure, including one in the orientation step, makes the method return
            // null.
            e.printStackTrace();
            decoded = null;
        }
        return decoded;
    }

    public static void trackResolutionSelect(final String resolutionLabel, final Integer resolutionDpi)
    {
        // The label and dpi are passed to the analytics helper together with fixed event, screen,
        // item and dialog names.
        Analytics.logSourceSelect(resolutionDpi, "picture_resolution_select", "AnnotationScreen", "item_select", resolutionLabel, "picture_resolution", "annotation_save_dialog");
    }

    public static Bitmap scaleToMaxSide(final Bitmap src)
    {
        // A recycled bitmap cannot be read, so null is returned here. Every later failure returns
        // src itself, so callers must compare the result with the input by reference before
        // recycling anything, as onCreate does.
        if (src.isRecycled()) return null;

        final int DEFAULT_TARGET_PX = 720;
        try
        {
            final int width = src.getWidth();
            final int height = src.getHeight();

            if (width <= 0 || height <= 0) return src;

            // A 3000 × 4000 portrait has aspect 0.75, giving width 720 and height round(720 /
            // 0.75) = 960; a 4000 × 3000 landscape gives 960 × 720. A 1000 × 500 source becomes
            // 1440 × 720, so the output can be larger than the input.
            final float aspect = (float) width / (float) height;
            int targetWidth;
            int targetHeight;

            // The shorter side is scaled to the target size
            if (width < height)
            {
                targetWidth = DEFAULT_TARGET_PX;
                targetHeight = Math.round(targetWidth / aspect);
            }
            else
            {
                targetHeight = DEFAULT_TARGET_PX;
                targetWidth = Math.round(targetHeight * aspect);
            }

            if (targetWidth <= 0 || targetHeight <= 0) return src;

            // The estimate counts 4 bytes per pixel (2,764,800 bytes for 720 × 960) and compares
            // it with the heap not yet claimed, maximum minus total.
            final long requiredMemory = (long) targetWidth * targetHeight * 4;
            final long availableMemory = Runtime.getRuntime().maxMemory() - Runtime.getRuntime().totalMemory();

            if (requiredMemory > availableMemory)
            {
                // When headroom looks short, a collection is requested and the thread waits 100
                // ms, but allocation then goes ahead anyway; an out-of-memory error from it is
                // caught below.
                System.gc();
                try
                {
                    Thread.sleep(100);
                }
                catch (InterruptedException e)
                {
                    // Restoring the interrupt flag lets code further up the stack still see the
                    // interruption.
                    Thread.currentThread().interrupt();
                }
            }

            final Bitmap out = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.RGB_565);
            final Canvas canvas = new Canvas(out);
            final Matrix matrix = new Matrix();
            final float scaleX = (float) targetWidth / (float) width;
            final float scaleY = (float) targetHeight / (float) height;
            matrix.postScale(scaleX, scaleY);
            final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
            paint.setAntiAlias(true);
            canvas.drawBitmap(src, matrix, paint);
            return out;
        }
        catch (OutOfMemoryError e)
        {
            e.printStackTrace();
            System.gc();
            try
            {
                Thread.sleep(100);
            }
            catch (InterruptedException ex)
            {
                Thread.currentThread().interrupt();
            }
            // After an out-of-memory error the same collect-and-wait runs, and the unscaled source
            // is returned instead of a smaller copy.
            return src;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            return src;
        }
    }

    public static Bitmap applyExifOrientation(final Bitmap bitmap, int orientation)
    {
        Matrix matrix = new Matrix();
        // Codes 6, 3 and 8 rotate by 90, 180 and 270 degrees, and codes 2 and 4 mirror
        // horizontally and vertically.
        switch (orientation)
        {
            case 6:
            {
                matrix.postRotate(90);
                break;
            }
            case 3:
            {
                matrix.postRotate(180);
                break;
            }
            case 8:
            {
                matrix.postRotate(270);
                break;
            }
            case 2:
            {
                matrix.setScale(-1, 1);
                break;
            }
            case 4:
            {
                matrix.setScale(1, -1);
                break;
            }
            default:
                return bitmap; // no transform needed
        }
        // This builds a new bitmap from the matrix, so width and height swap for 90- and
        // 270-degree turns, and filtering smooths the result. The input is not recycled here, so
        // the caller still owns both bitmaps.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }


    public final void previewOverlayText(final String text)
    {
        // When there is no source image, annotateImage finishes the screen and returns null, and
        // the preview is then cleared with null.
        final Bitmap annotated = annotateImage(text);
        binding.previewImage.setImageBitmap(annotated);
    }


    public final void saveAnnotatedImage(final Bitmap source, final EditScreenBinding dialogRoot)
    {
        // A save already in progress, a null bitmap or a finishing screen makes the call return
        // silently.
        if (isSaveRunning || source == null || isFinishing())
        {
            return;
        }

        // The flag is set on the calling thread before the task is queued, so a second tap before
        // the worker starts is still rejected.
        isSaveRunning = true;
        // The single-thread executor runs saves one at a time; it is created at the end of
        // onCreate, so this method cannot be used before onCreate completes.
        executor.execute(new DispatchRunnable3(this, source, dialogRoot, 0));
    }


    public final Bitmap annotateWithFooter(final String text)
    {
        if (sourceBitmap == null)
        {
            // Missing source image: a short error toast is shown, the screen closes, and the
            // caller gets null.
            Toast.makeText(getApplicationContext(), getResources().getString(NPFog.d(2137554459)), Toast.LENGTH_SHORT).show();
            finish();
            return null;
        }

        // Drawing on a mutable ARGB_8888 copy leaves sourceBitmap untouched, so each new preview
        // starts from the clean image.
        final Bitmap baseBitmap = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
        final int footerHeight = 38;
        // The output is 38 px taller than the source, and the text goes into that strip, so no
        // image pixels are covered.
        final int totalHeight = baseBitmap.getHeight() + footerHeight;
        final Bitmap combined = Bitmap.createBitmap(baseBitmap.getWidth(), totalHeight, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(combined);
        canvas.drawBitmap(baseBitmap, 0f, 0f, null);
        final Paint whiteBg = new Paint();
        whiteBg.setColor(Color.WHITE);
        canvas.drawRect(0, baseBitmap.getHeight(), combined.getWidth(), totalHeight, whiteBg);
        final Paint textPaint = new Paint();
        textPaint.setColor(Color.BLACK);
        // setTextSize takes pixels, so the text is 18 px regardless of screen density.
        textPaint.setTextSize(18);
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, boldText ? Typeface.BOLD : Typeface.NORMAL));
        textPaint.setAntiAlias(true);
        // The margin is three space widths; for LEFT the paint keeps its default left anchor and
        // the text starts at this margin.
        float targetX = textPaint.measureText(" ") * 3f;

        if (textAlign != Paint.Align.LEFT)
        {
            if (textAlign == Paint.Align.RIGHT)
            {
                textPaint.setTextAlign(Paint.Align.RIGHT);
                // With the paint anchored RIGHT, the text ends one margin from the right edge.
                targetX = combined.getWidth() - targetX;
            }
            else
            {
                textPaint.setTextAlign(Paint.Align.CENTER);
                // Integer division means a width of 601 puts the centre anchor at x = 300.
                targetX = combined.getWidth() / 2;
            }
        }
        final Paint.FontMetrics metrics = textPaint.getFontMetrics();
        final int baseHeight = baseBitmap.getHeight();
        // (totalHeight - baseHeight) / 2 is 19, the middle of the strip, and subtracting the mean
        // of the negative ascent and the descent centres the glyphs there. With ascent -17 and
        // descent 4, the baseline is baseHeight + 19 + 6.5 = baseHeight + 25.5.
        float targetY = baseHeight + (totalHeight - baseBitmap.getHeight()) / 2 - (metrics.ascent + metrics.descent) / 2f;
        // Draw the actual text
        canvas.drawText(text, targetX, targetY, textPaint);
        return combined;
    }

    public final void previewFooterText(final String text)
    {
        // Works like previewOverlayText, but uses the footer layout, so the shown image is 38 px
        // taller than the source.
        final Bitmap annotated = annotateWithFooter(text);
        binding.previewImage.setImageBitmap(annotated);
    }


    public final Bitmap annotateImage(final String text)
    {

        // The value goes to setTextSize, which takes pixels.
        final int textSizeSp = 18;

        if (sourceBitmap == null)
        {
            Toast.makeText(getApplicationContext(), getResources().getString(NPFog.d(2137554459)), Toast.LENGTH_SHORT).show();
            finish();
            return null;
        }

        // The copy keeps the source's size; the band below is painted over its bottom rows instead
        // of extending the image.
        final Bitmap bitmap = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
        final Canvas canvas = new Canvas(bitmap);

        final Paint bgPaint = new Paint();
        bgPaint.setColor(Color.WHITE);

        final Paint textPaint = new Paint();
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(textSizeSp);
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, boldText ? Typeface.BOLD : Typeface.NORMAL));
        textPaint.setAntiAlias(true);

        final float textWidth = textPaint.measureText(text);
        final Paint.FontMetrics metrics = textPaint.getFontMetrics();

        // Band height is the font's full line height plus 14 px of padding; with ascent -17 and
        // descent 4 that is 35 px.
        final float rectHeight = (metrics.descent - metrics.ascent) + 14f;
        final float rectTop = bitmap.getHeight() - rectHeight;
        final float rectBottom = bitmap.getHeight();

        float textX = textPaint.measureText(" ") * 3f;

        if (textAlign != Paint.Align.LEFT)
        {
            if (textAlign == Paint.Align.RIGHT)
            {
                // The paint keeps LEFT alignment here, so positions come from the measured text
                // width: RIGHT ends the text one margin from the edge, and CENTER splits the
                // leftover width evenly on both sides.
                textX = bitmap.getWidth() - textWidth - textX;
            }
            else
            {
                textX = (bitmap.getWidth() - textWidth) / 2f;
            }
        }

        // rectTop + rectHeight / 2 is the middle of the band, and (descent - ascent) / 2 - descent
        // equals -(ascent + descent) / 2. With ascent -17 and descent 4, the baseline sits 24 px
        // below rectTop, so the glyphs span 7 to 28 px inside the 35 px band.
        final float textY = rectTop + rectHeight / 2f + (metrics.descent - metrics.ascent) / 2f - metrics.descent;

        canvas.drawRect(0, rectTop, bitmap.getWidth(), rectBottom, bgPaint);
        canvas.drawText(text, textX, textY, textPaint);
        return bitmap;
    }

    public final String formatFileSize(final long size)
    {
        // Zero and negative sizes give "0" with no unit.
        if (size <= 0) return "0";
        final String[] units = new String[]
        {"B", "KB", "MB", "GB", "TB"};
        // digitGroups is the floor of log base 1024 of size and picks the unit: 500 bytes gives 0
        // (B), and 1,536,000 bytes gives 6.19 / 3.01 ≈ 2.06, so 2 (MB).
        final int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        final DecimalFormat format = new DecimalFormat("#,##0.#");
        // The size is divided by 1024 to the power digitGroups and shown with grouping commas and
        // at most one decimal: 1,536,000 / 1,048,576 ≈ 1.46 becomes "1.5 MB".
        return format.format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    public final void showSaveDialog(final String exportFormat, final Bitmap sourceBitmap)
    {

        // An already visible dialog makes the call return, so repeated taps do not stack dialogs.
        if (saveDialog != null && saveDialog.isShowing())
        {
            return;
        }
        // This local binding hides the activity's binding field, and the sourceBitmap parameter
        // hides the field of the same name, so every listener below gets the dialog binding and
        // the bitmap passed in.
        final EditScreenBinding binding = (EditScreenBinding) DataBindingUtil.inflate(R.layout.bottom_sheet_save_dialog, LayoutInflater.from(this), null);
        saveDialog = new OutsideTouchDialog(this, this, 0);
        final View root = binding.getRoot();
        final SeekBar seekQuality = binding.qualitySeekBar;
        saveDialog.setContentView(root);
        saveDialog.setCanceledOnTouchOutside(true);
        saveDialog.getWindow().setBackgroundDrawableResource(R.color.dialog_transparent);
        saveDialog.show();
        Analytics.logScreenInteraction("save_dialog_shown", "EditScreen", "dialog_shown");

        // Each opening resets the choice to JPEG at 300 dpi, whatever was picked the last time.
        outputFormat = "jpg";
        resolutionDpi = 300;

        // The slider reads 0 to 125 and is offset by 25, so the starting progress of 75 gives
        // quality 25 + 75 = 100.
        seekQuality.setMax(125);
        seekQuality.setProgress(75);
        jpegQuality = 25 + seekQuality.getProgress();

        // At 300 dpi resampleToDpi keeps the source size, so the first estimate is for the
        // full-size image; previewBitmap must be set before updateSizeLabel reads it.
        previewBitmap = resampleToDpi(sourceBitmap, resolutionDpi);
        updateSizeLabel(binding);
        // The label is a localized prefix followed by the quality number and a percent sign.
        binding.qualityLabel.setText(getResources().getString(NPFog.d(2137554573)) + jpegQuality + "%");
        saveDialog.setOnDismissListener(new DialogDismissListener(this, 0));
        seekQuality.setOnSeekBarChangeListener(new SeekBarTracker(this, binding, 0));
        binding.jpgOption.setOnClickListener(new FormatClickListener(this, binding, 0));
        binding.pngOption.setOnClickListener(new FormatClickListener(this, binding, 1));
        binding.firstResolutionOption.setOnClickListener(new ResolutionClickListener(this, binding, sourceBitmap, 0));
        binding.secondResolutionOption.setOnClickListener(new ResolutionClickListener(this, binding, sourceBitmap, 1));
        binding.thirdResolutionOption.setOnClickListener(new ResolutionClickListener(this, binding, sourceBitmap, 2));
        binding.fourthResolutionOption.setOnClickListener(new ResolutionClickListener(this, binding, sourceBitmap, 3));
        binding.fifthResolutionOption.setOnClickListener(new ResolutionClickListener(this, binding, sourceBitmap, 4));
        binding.closeButton.setOnClickListener(new ActionClickListener(this, 0));
        // The save button receives the exportFormat the caller passed, not outputFormat.
        binding.saveButton.setOnClickListener(new ClickHandler(0, this, exportFormat));
    }

    public final void updateSizeLabel(final EditScreenBinding binding)
    {
        // For "png" nothing is updated and the label keeps its previous text.
        if (!outputFormat.equals("png"))
        {
            // The whole preview bitmap is re-encoded on the calling thread each time, so the cost
            // grows with the chosen resolution.
            final long bytes = compressedSize(previewBitmap, outputFormat, jpegQuality);
            final String formatted = formatFileSize(bytes);
            binding.sizeLabel.setText(formatted);
        }
    }

    public final void parseDimensionsFromName()
    {
        try
        {
            // Only the file name is searched; digits in directory names are ignored.
            final File file = new File(imagePath);
            final String name = file.getName();
            // This matches the first run of digits after an underscore, so "photo_600_2.jpg" gives
            // 600.
            final Pattern pattern = Pattern.compile("_(\\d+)");
            final Matcher matcher = pattern.matcher(name);
            if (matcher.find())
            {
                // A run of digits too large for int throws NumberFormatException, which is caught
                // below and leaves resolutionDpi unchanged; a null imagePath also ends in that
                // catch.
                resolutionDpi = Integer.parseInt(matcher.group(1));
            }
            else
            {
                // With no match, 300 dpi is used, which makes the rescale in onCreate a 1:1 copy.
                resolutionDpi = 300;
                Log.e("TAG", "Dimensions not found in filename");
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public final void applyThemeColors(final EditScreenBinding binding)
    {
        // One drawable and one color are looked up and applied to all five resolution options, so
        // after this call none of them differs in icon or label colour.
        final int drawableId = NPFog.d(2138274919);
        binding.firstResolutionIcon.setImageDrawable(getResources().getDrawable(drawableId));
        binding.secondResolutionIcon.setImageDrawable(getResources().getDrawable(drawableId));
        binding.thirdResolutionIcon.setImageDrawable(getResources().getDrawable(drawableId));
        binding.fourthResolutionIcon.setImageDrawable(getResources().getDrawable(drawableId));
        binding.fifthResolutionIcon.setImageDrawable(getResources().getDrawable(drawableId));
        final int colorId = NPFog.d(2138929768);
        binding.firstResolutionLabel.setTextColor(getResources().getColor(colorId));
        binding.secondResolutionLabel.setTextColor(getResources().getColor(colorId));
        binding.thirdResolutionLabel.setTextColor(getResources().getColor(colorId));
        binding.fourthResolutionLabel.setTextColor(getResources().getColor(colorId));
        binding.fifthResolutionLabel.setTextColor(getResources().getColor(colorId));
    }

    @Override
    public final void onBackPressed()
    {
        // suppressBackLog skips the analytics event for one press only, because it is cleared on
        // every press before the back navigation runs.
        if (!this.suppressBackLog)
        {
            Analytics.logNavigation("back_pressed", "back", "AnnotationScreen", "system_click");
        }
        this.suppressBackLog = false;
        super.onBackPressed();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        WindowUtils.setStatusBarColor(this, R.color.title_color, true);
        // The layout binding must exist before any listener, input text or preview below is set.
        binding = (ActivityAnnotationBinding) DataBindingUtil.bindToActivity(this, R.layout.activity_annotation);
        WindowUtils.applyWindowFlags(this);
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootLayout, new InsetsListener(2));
        ViewCompat.requestApplyInsets(binding.rootLayout);

        binding.annotationInput.setOnFocusChangeListener(new InputFocusListener(this, 0));


        boolean resize;
        imagePath = getIntent().getStringExtra("imagePath");
        // Missing extras default to width and height 0, ratios 2, unit "in" (also when empty) and
        // resize true.
        imageWidth = getIntent().getIntExtra("width", 0);
        imageHeight = getIntent().getIntExtra("height", 0);
        ratioX = getIntent().getFloatExtra("ratioX", 2f);
        ratioY = getIntent().getFloatExtra("ratioY", 2f);

        unit = getIntent().getStringExtra("setUnit");
        if (unit == null || unit.isEmpty()) unit = "in";

        resize = getIntent().getBooleanExtra("resize", true);
        // This result is computed once from the path and decides whether the bitmap is used as
        // decoded or rescaled by dpi.
        final boolean isPremium = AppUtils.hasValidDpi(imagePath);
        try
        {
            // Check saved annotation
            savedAnnotations = new AnnotationStore(this);
            // The first stored entry whose imagePath matches restores text, alignment and bold,
            // and forces resize to true, so a restored image always goes through the full
            // decodeFile branch. A null imagePath throws here and skips all loading, but the
            // executor and listeners after the try block are still set up.
            if (!savedAnnotations.getAnnotations().isEmpty())
            {
                for (final Object entry : savedAnnotations.getAnnotations())
                {
                    final SavedAnnotation annotated = (SavedAnnotation) entry;
                    if (imagePath.equals(annotated.imagePath))
                    {
                        annotationText = annotated.text;
                        textAlign = annotated.align;
                        boldText = annotated.bold;
                        resize = true;
                        break;
                    }
                }
            }

            Bitmap originalBitmap;

            // This path decodes with sampling and the orientation extra, then reduces the image
            // when either side exceeds 720.
            if (!resize)
            {
                originalBitmap = loadOrientedBitmap(getIntent().getIntExtra("orientation", 0), imagePath);
                final int originalWidth = originalBitmap.getWidth();
                final int originalHeight = originalBitmap.getHeight();

                if (originalWidth > 720 || originalHeight > 720)
                {
                    final Bitmap reduced = scaleToMaxSide(originalBitmap);
                    // scaleToMaxSide returns the same object when it fails, so the original is
                    // recycled only when a different bitmap came back. Recycling it otherwise
                    // would leave the reference pointing at freed pixels.
                    if (reduced != null && reduced != originalBitmap)
                    {
                        // Mark old one for GC
                        if (!originalBitmap.isRecycled())
                        {
                            originalBitmap.recycle();
                        }
                        originalBitmap = reduced;
                    }
                }

                if (isPremium)
                {
                    // Fixing 300 dpi makes the dpi rescale below a 1:1 copy.
                    resolutionDpi = 300;
                }
            }
            else
            {
                // This decodes the file at full size, with no sampling and no orientation
                // transform.
                originalBitmap = BitmapFactory.decodeFile(new File(imagePath).getAbsolutePath());

                if (isPremium)
                {
                    // Sets resolutionDpi from the file name, or to 300 when the name has no
                    // number.
                    parseDimensionsFromName();
                }
            }

            if (originalBitmap != null)
            {
                if (!isPremium)
                {
                    // Without the dpi check the bitmap is used exactly as decoded.
                    sourceBitmap = originalBitmap;

                    // Saved text is drawn with the overlay layout. Otherwise the hint is shown in
                    // the input and drawn as footer text, and the clear button is hidden.
                    if (annotationText != null)
                    {
                        binding.previewImage.setImageBitmap(originalBitmap);
                        binding.annotationInput.setText(annotationText);
                        previewOverlayText(annotationText);
                    }
                    else
                    {
                        binding.previewImage.setImageBitmap(originalBitmap);
                        binding.annotationInput.setHint(getResources().getString(R.string.type_something));
                        previewFooterText(getResources().getString(R.string.type_something));
                        binding.clearTextButton.setVisibility(View.GONE);
                    }
                }
                else
                {
                    // Sides scale by 300 / resolutionDpi with integer division: 1200 × 1500 at 600
                    // dpi becomes 600 × 750, and at 150 dpi becomes 2400 × 3000.
                    final int scaledWidth = originalBitmap.getWidth() * 300 / resolutionDpi;
                    final int scaledHeight = originalBitmap.getHeight() * 300 / resolutionDpi;

                    // When either side comes out as 0, nothing is assigned or previewed, and
                    // sourceBitmap stays null.
                    if (scaledWidth != 0 && scaledHeight != 0)
                    {
                        // Passing filter false uses nearest-neighbour sampling, so pixels are
                        // copied without smoothing.
                        final Bitmap scaledBitmap = Bitmap.createScaledBitmap(originalBitmap, scaledWidth, scaledHeight, false);

                        sourceBitmap = scaledBitmap;

                        if (annotationText != null)
                        {
                            binding.previewImage.setImageBitmap(scaledBitmap);
                            binding.annotationInput.setText(annotationText);
                            previewOverlayText(annotationText);
                        }
                        else
                        {
                            binding.previewImage.setImageBitmap(scaledBitmap);
                            binding.annotationInput.setHint(getResources().getString(R.string.type_something));
                            previewFooterText(getResources().getString(R.string.type_something));
                            binding.clearTextButton.setVisibility(View.GONE);
                        }
                    }
                }
            }
            else
            {
                // Decoding returned null: an error toast is shown and the screen closes.
                Toast.makeText(getApplicationContext(), getResources().getString(NPFog.d(2137554459)), Toast.LENGTH_SHORT).show();
                finish();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // These are created after the try block, so they exist even when loading failed;
        // saveAnnotatedImage relies on the executor.
        executor = Executors.newSingleThreadExecutor();
        uiHandler = new Handler(Looper.getMainLooper());

        binding.annotationInput.addTextChangedListener(new SearchTextWatcher(this, 0));

        binding.backButton.setOnClickListener(new AnnotationClickListener(this, 0));

        binding.clearTextButton.setOnClickListener(new AnnotationClickListener(this, 1));

        binding.saveButton.setOnClickListener(new AnnotationClickListener(this, 2));

        binding.dateButton.setOnClickListener(new AnnotationClickListener(this, 3));

        binding.boldButton.setOnClickListener(new AnnotationClickListener(this, 4));

        binding.alignButton.setOnClickListener(new AnnotationClickListener(this, 5));
    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();
        // backgroundTask is asked to dismiss its dialog so it does not outlive the window.
        if (backgroundTask != null)
        {
            backgroundTask.dismissDialog();
        }

        if (uiHandler != null)
        {
            // A null token removes every pending callback and message, so no posted work reaches
            // the views after destruction.
            uiHandler.removeCallbacksAndMessages(null);
        }
        // Resetting the flag keeps the save guard from staying set.
        isSaveRunning = false;

        if (executor != null && !executor.isShutdown())
        {
            // shutdown lets a running save finish but accepts no new tasks. The wait blocks the
            // calling thread for up to 800 ms, after which shutdownNow interrupts the worker.
            executor.shutdown();
            try
            {
                if (!executor.awaitTermination(800, TimeUnit.MILLISECONDS))
                {
                    executor.shutdownNow();
                }
            }
            catch (InterruptedException e)
            {
                executor.shutdownNow();
                // The interrupt flag is restored after shutdownNow so callers can still see the
                // interruption.
                Thread.currentThread().interrupt();
            }
        }
    }

}
