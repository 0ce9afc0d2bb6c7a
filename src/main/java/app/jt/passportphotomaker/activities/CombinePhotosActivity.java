/*
 * Lays out a list of photo bitmaps in rows on one white bitmap the size of the chosen paper, shows
 * it, and lets the user change spacing, rotate the page, undo the last photo, add photos through
 * MyPhotosActivity and print. Paper width and height are read from intent extras or a PaperModel
 * in onCreate. redrawCanvas rebuilds the whole page from photoBitmaps, horizontalSpacing and
 * verticalSpacing whenever any of them changes. canFit repeats the same row-wrapping walk so a
 * caller can test a new photo before adding it. A long press on a spacing button posts a
 * SpaceRepeatRunnable on the shared handler, and a touch release, cancel or a zero count clears
 * that handler's queue.
 */
package app.jt.passportphotomaker.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.jt.passportphotomaker.R;

import java.util.ArrayList;

import np.NPFog;

import unnamed.AnimationListener;
import unnamed.BaseActivity;
import androidx.core.content.ContextCompat;
import unnamed.CombineAdapter;
import unnamed.CombinePhotosBinding;
import unnamed.CombineHolder;
import unnamed.DataBindingUtil;
import unnamed.HintRunnable;
import unnamed.ImageTask;
import unnamed.LoadingDialog;
import unnamed.PaperModel;
import unnamed.SpaceRepeatRunnable;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;
import com.skydoves.balloon.BalloonSizeSpec;
import unnamed.WindowUtils;
import unnamed.Analytics;

public class CombinePhotosActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener, View.OnLongClickListener {
    /**
     * Value that spaceCount is reset to whenever the page has no photos.
     */
    public static final int DEFAULT_COUNT = 0;
    public boolean isCustom;
    public CombineAdapter photoAdapter;
    public PaperModel paperModel;
    public String paperName;
    public String paperLabel;
    public Animation fadeInAnimation, fadeOutAnimation;
    public CombinePhotosBinding binding;
    /**
     * True while width is not greater than height; recomputed on rotate and sent to analytics as
     * "vertical" or "horizontal".
     */
    public boolean isVertical = true;
    public Bitmap combinedBitmap;

    /**
     * Photos in drawing order, so the last entry is the one undo removes. Undo recycles a removed
     * bitmap only when no remaining entry refers to the same object.
     */
    public final ArrayList<Bitmap> photoBitmaps = new ArrayList<>();
    /**
     * Image path strings from the intent; the adapter is given this same list object.
     */
    public ArrayList selectedImages = new ArrayList<>();
    public int paperWidth;
    public int paperHeight;
    public int selectedPosition;
    public int hintStep = 0;
    /**
     * Number of 10 px steps added above the default gap of 10. addSpace and removeSpace move it
     * together with both spacings, so starting from the defaults a count of 2 means 30 px gaps.
     */
    public int spaceCount = 0;
    public float verticalSpacing = 10;
    public float horizontalSpacing = 10;
    /**
     * Set by onLongClick and cleared on touch release or cancel, or when removeSpace reaches a
     * count of zero.
     */
    public boolean addSpaceHeld = false;
    public boolean removeSpaceHeld = false;
    /**
     * Created on the thread that constructs the activity. In this class it carries only the two
     * spacing runnables, so removeCallbacksAndMessages(null) drops both.
     */
    public final Handler handler = new Handler();
    public Balloon removeSpaceTooltip;
    public Balloon addSpaceTooltip;
    // Read and written by ItemClickListener when a thumbnail is tapped: the attach event is logged
    // once (unusedFlag), unusedInt holds the photo's dpi, unusedCounter counts added photos, and
    // lastImagePath/unusedBitmap keep the last scaled photo for a repeated tap.
    public boolean unusedFlag;
    public int unusedInt;
    public int unusedCounter;
    public String lastImagePath;
    public Bitmap unusedBitmap;
    /**
     * Created on the first long press of each button and reused after that.
     */
    public SpaceRepeatRunnable removeSpaceRunnable, addSpaceRunnable;
    public LoadingDialog dialog;
    public String savedImagePath = null;
    public Bitmap previewBitmap = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set status bar color to title_color
        WindowUtils.setStatusBarColor(this, R.color.title_color, true);
        binding = (CombinePhotosBinding) DataBindingUtil.bindToActivity(this, R.layout.activity_combine_photos);
        // Adjust margins of views
        WindowUtils.applyWindowInsets(this);
        paperModel = getIntent().getParcelableExtra("paperModal");
        isCustom = getIntent().getBooleanExtra("isCustom", false);
        selectedImages = getIntent().getStringArrayListExtra("selectedImages");
        // Both tooltips share every setting except their text: they auto-dismiss after 3000 ms,
        // dismiss on tap, and are tied to this activity's lifecycle.
        Balloon.Builder tooltipBuilder;
        tooltipBuilder = new Balloon.Builder(this);
        tooltipBuilder.setWidth(BalloonSizeSpec.WRAP);
        tooltipBuilder.setArrowPosition(0.5f);
        tooltipBuilder.setPadding(10);
        tooltipBuilder.setTextSize(13f);
        tooltipBuilder.setCornerRadius(4f);
        tooltipBuilder.setAlpha(1.f);
        tooltipBuilder.setText(getResources().getString(NPFog.d(2137554352)));
        tooltipBuilder.setTextColor(ContextCompat.getColor(this, R.color.white));
        tooltipBuilder.setBackgroundColor(ContextCompat.getColor(this, R.color.select_icon));
        tooltipBuilder.setBalloonAnimation(BalloonAnimation.FADE);
        tooltipBuilder.setAutoDismissDuration(3000L);
        tooltipBuilder.setDismissWhenClicked(true);
        tooltipBuilder.setLifecycleOwner(this);
        removeSpaceTooltip = tooltipBuilder.build();

        tooltipBuilder = new Balloon.Builder(this);
        tooltipBuilder.setWidth(BalloonSizeSpec.WRAP);
        tooltipBuilder.setArrowPosition(0.5f);
        tooltipBuilder.setPadding(10);
        tooltipBuilder.setTextSize(13f);
        tooltipBuilder.setCornerRadius(4f);
        tooltipBuilder.setAlpha(1.f);
        tooltipBuilder.setText(getResources().getString(NPFog.d(2137554749)));
        tooltipBuilder.setTextColor(ContextCompat.getColor(this, R.color.white));
        tooltipBuilder.setBackgroundColor(ContextCompat.getColor(this, R.color.select_icon));
        tooltipBuilder.setBalloonAnimation(BalloonAnimation.FADE);
        tooltipBuilder.setAutoDismissDuration(3000L);
        tooltipBuilder.setDismissWhenClicked(true);
        tooltipBuilder.setLifecycleOwner(this);
        addSpaceTooltip = tooltipBuilder.build();


        binding.ivCombineBack.setOnClickListener(this);
        binding.ivRotated.setOnClickListener(this);
        binding.llRemoveSpace.setOnClickListener(this);
        binding.llAddSpace.setOnClickListener(this);
        binding.ivImgUndo.setOnClickListener(this);
        binding.cardAddPhoto.setOnClickListener(this);
        binding.cardPrint.setOnClickListener(this);
        binding.cardPageSelect.setOnClickListener(this);
        binding.llRemoveSpace.setOnLongClickListener(this);
        binding.llAddSpace.setOnLongClickListener(this);

        binding.llRemoveSpace.setOnTouchListener(this);
        binding.llAddSpace.setOnTouchListener(this);

        // Define the fade-in and fade-out animations
        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        fadeInAnimation.setDuration(500);
        fadeOutAnimation.setDuration(500);
        fadeInAnimation.setAnimationListener(new AnimationListener(this, 0));
        fadeOutAnimation.setAnimationListener(new AnimationListener(this, 1));

        // Set up RecyclerView
        photoAdapter = new CombineAdapter(this,selectedImages, new CombineHolder(this, 2));
        binding.rvPhotos.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The adapter holds the same selectedImages object, so onActivityResult can refill that
        // list in place and the list shown stays in step.
        binding.rvPhotos.setAdapter(photoAdapter);

        // Custom sizes arrive as raw extras and leave paperName and tvPaperName unset. Preset
        // sizes come from the PaperModel, with Unknown shown for any missing text. A missing model
        // leaves width and height at 0, which redrawCanvas reports with a toast instead of
        // allocating a bitmap.
        if (isCustom){
            paperWidth = getIntent().getIntExtra("paperWidth", 0);
            paperHeight = getIntent().getIntExtra("paperHeight", 0);
            String paperSizeStr = getIntent().getStringExtra("paperSize");
            binding.tvPaperSize.setText(paperSizeStr);
        } else{
            // Display the received strings
            if (paperModel != null) {
                paperName = paperModel.name;
                paperLabel = paperModel.label;
                if (paperName != null) {
                    binding.tvPaperName.setText(paperName);
                } else {
                    binding.tvPaperName.setText(getResources().getString(R.string.Unknown));
                }

                if (paperLabel != null) {
                    binding.tvPaperSize.setText(paperLabel);
                } else {
                    binding.tvPaperSize.setText(getResources().getString(R.string.Unknown));
                }

                paperWidth = paperModel.width;
                paperHeight = paperModel.height;

            } else {
                Log.e("PrintProActivity", "PageClass modal is null");
                binding.tvPaperName.setText(getResources().getString(R.string.Unknown));
                binding.tvPaperSize.setText(getResources().getString(R.string.Unknown));
                paperWidth = 0;
                paperHeight = 0;
            }

        }
        // Shows the blank page, or the zero-size toast, before any photo is present.
        redrawCanvas();


        // Queued on the view so the hint runs after onCreate returns and the list is attached.
        binding.rvPhotos.post(new HintRunnable(this, 0));
    }


    /**
     * Returns whether an image of the given size would fit after the photos already placed, using
     * the same left-to-right, wrap-to-next-row walk as redrawCanvas. x is the pen position, y the
     * top of the current row, and rowMaxHeight the tallest photo in that row.
     */
    public final boolean canFit(int imageWidth, int imageHeight) {
        // An empty page only needs one gap on every side. With a width of 600 and a gap of 10, an
        // image up to 580 wide fits.
        if (photoBitmaps.isEmpty()) {
            // If the canvas is empty, check if the image fits in the canvas
            return (imageWidth + 2 * horizontalSpacing <= paperWidth &&
                    imageHeight + 2 * verticalSpacing <= paperHeight);
        } else {
            // Calculate the next available position on the canvas
            float x = horizontalSpacing;
            float y = verticalSpacing;
            // Example: paperWidth 600 and gap 10 give availableWidth 590. With two 200-wide
            // photos, x goes 10, 220, 430.
            float availableWidth = paperWidth - horizontalSpacing;
            float rowMaxHeight = 0;

            for (Bitmap bmp : photoBitmaps) {
                float bmpWidth = bmp.getWidth();
                float bmpHeight = bmp.getHeight();

                // availableWidth already excludes one gap and another gap is added here, so a
                // photo wraps when it would come within two gaps of the right edge.
                if (x + bmpWidth + horizontalSpacing > availableWidth) {
                    x = horizontalSpacing;
                    y += rowMaxHeight + verticalSpacing;
                    rowMaxHeight = 0;
                }

                x += bmpWidth+ horizontalSpacing;
                rowMaxHeight = Math.max(rowMaxHeight, bmpHeight);
            }

            // In the example, a third 200-wide image gives 430+200+10=640, which is more than 590,
            // so it takes the new-row branch. A photo that stays in the row only needs the row,
            // grown to the taller of row and image, plus one gap below it.
            if (x + imageWidth + horizontalSpacing <= availableWidth) {
                return (y + Math.max(rowMaxHeight, imageHeight) + verticalSpacing <= paperHeight);
            } else {
                // A new row starts one gap below the current row, and the image needs a gap
                // beneath it too. With y 10, row 300, image 300 and gap 10, the total is
                // 10+300+10+300+10=630, which must not exceed paperHeight.
                return (y + rowMaxHeight + verticalSpacing + imageHeight + verticalSpacing <= paperHeight);
            }
        }
    }

    /**
     * Lowers both gaps by one 10 px step while spaceCount is above zero, then redraws. At zero it
     * clears removeSpaceHeld and every pending handler callback, so a long-press runnable already
     * posted is dropped, and then it shows a toast.
     */
    public final void removeSpace() {
        if (photoBitmaps == null || photoBitmaps.isEmpty()) {
            Toast.makeText(this, getResources().getString(NPFog.d(2137554234)), Toast.LENGTH_SHORT).show();
        } else {
            if (spaceCount > 0) {
                // The >0 guards keep each gap from going below zero.
                if (verticalSpacing > 0) verticalSpacing -= 10;
                if (horizontalSpacing > 0) horizontalSpacing -= 10;
                spaceCount--;
                binding.tvSpaceCount.setText(String.valueOf(spaceCount));
                redrawCanvas();
            } else {
                removeSpaceHeld = false;
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                Toast.makeText(this, getResources().getString(NPFog.d(2137554238)), Toast.LENGTH_SHORT).show();
            }
        }
    }

    public final void ensureCanvasBitmap() {
        // Reuses combinedBitmap unless it is missing, recycled, or no longer matches the paper
        // size, as happens after rotate swaps width and height. The old bitmap is recycled first
        // so its pixels are freed before the new allocation.
        if (combinedBitmap == null || combinedBitmap.isRecycled() ||
                combinedBitmap.getWidth() != paperWidth || combinedBitmap.getHeight() != paperHeight) {
            if (combinedBitmap != null && !combinedBitmap.isRecycled()) {
                combinedBitmap.recycle();
            }
            // maxMemory minus totalMemory is the heap the VM may still grow into, not counting
            // free space inside the current heap. Below 10 MB a collection is requested before
            // allocating.
            long freeMemory = Runtime.getRuntime().maxMemory() - Runtime.getRuntime().totalMemory();
            long requiredMemory = 10 * 1024 * 1024;
            if (freeMemory < requiredMemory) {
                System.gc();
            }

            // RGB_565 takes 2 bytes per pixel and has no alpha, half the cost of ARGB_8888; a
            // 2400x3600 page needs about 17 MB. The page is painted opaque white, so no
            // transparency is needed.
            combinedBitmap = Bitmap.createBitmap(paperWidth, paperHeight, Bitmap.Config.RGB_565);
        }

    }

    /**
     * There is no upper limit here; each call adds one step while photos exist. Larger gaps can
     * push later photos off the page, and redrawCanvas then stops at the first one that does not
     * fit.
     */
    public final void addSpace() {
        if (photoBitmaps == null || photoBitmaps.isEmpty()) {
            Toast.makeText(this, getResources().getString(NPFog.d(2137554234)), Toast.LENGTH_SHORT).show();
        } else {
            verticalSpacing += 10;
            horizontalSpacing += 10;
            spaceCount++;
            binding.tvSpaceCount.setText(String.valueOf(spaceCount));

            redrawCanvas();
        }
    }


    public final void redrawCanvas() {
        if (photoBitmaps.isEmpty()) {
            // Bitmap.createBitmap rejects a zero width or height, so the blank page is only drawn
            // for a real size. An empty page also resets both gaps to 10 and the counter to 0.
            if (paperWidth != 0 && paperHeight != 0) {
                ensureCanvasBitmap();
                Canvas canvas = new Canvas(combinedBitmap);
                canvas.drawColor(Color.WHITE);
                binding.ivResultImage.setImageBitmap(combinedBitmap);
                spaceCount = DEFAULT_COUNT;
                verticalSpacing = 10;
                horizontalSpacing = 10;
                binding.tvSpaceCount.setText(String.valueOf(spaceCount));
            } else {
                Toast.makeText(this, getResources().getString(NPFog.d(2137553490)), Toast.LENGTH_SHORT).show();
            }
        } else {
            // A page with photos is redrawn from scratch onto the reused bitmap: it is cleared to
            // white, then each photo is placed in list order.
            Paint paint = new Paint();
            paint.setAntiAlias(true);

            ensureCanvasBitmap();

            Canvas canvas = new Canvas(combinedBitmap);
            canvas.drawColor(Color.WHITE);

            float x = horizontalSpacing;
            float y = verticalSpacing;
            float availableWidth = paperWidth - horizontalSpacing;
            float rowHeight = 0;

            for (Bitmap bmp : photoBitmaps) {
                float bmpWidth = bmp.getWidth();
                float bmpHeight = bmp.getHeight();


                // Wraps to a new row that starts one gap below the tallest photo of the finished
                // row.
                if (x + bmpWidth + horizontalSpacing > availableWidth) {
                    x = horizontalSpacing;
                    y += rowHeight + verticalSpacing;
                    rowHeight = 0;
                }

                // The first photo whose bottom plus one gap would pass paperHeight ends the loop.
                // That photo and every later one stay in photoBitmaps but are not drawn.
                if (y + bmpHeight + verticalSpacing <= paperHeight) {


                    canvas.drawBitmap(bmp, x, y, paint);
                    x += bmpWidth + horizontalSpacing;
                    rowHeight = Math.max(rowHeight, bmpHeight);
                } else {
                    break;
                }
            }

            binding.ivResultImage.setImageBitmap(combinedBitmap);
        }
    }

    /**
     * The overlay is made visible before the 500 ms fade-in starts, so the animation has something
     * to show.
     */
    public final void fadeInView() {
        binding.fadeView.setVisibility(View.VISIBLE);
        binding.fadeView.startAnimation(fadeInAnimation);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code used when cardAddPhoto opens MyPhotosActivity.
        if (requestCode == 1001 && resultCode == RESULT_OK && data != null) {
            ArrayList<String> modifiedImagePaths = data.getStringArrayListExtra("selectedImages");
            if (modifiedImagePaths != null && selectedImages != null) {
                // Refilled in place rather than replaced, because the adapter holds this same list
                // object.
                selectedImages.clear();
                selectedImages.addAll(modifiedImagePaths);
                photoAdapter.items = selectedImages;
                photoAdapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    public final void onBackPressed() {
        // Button paths log their own event and set skipBackLog, so only a system back is logged
        // here. The flag is then cleared for the next press.
        if (!skipBackLog){
            Analytics.logBackPressed(
                    "system_click",
                    spaceCount,
                    paperName,
                    paperLabel,
                    selectedImages != null ? selectedImages.size() : 0,
                    isVertical ? "vertical" :
                            "horizontal");
        }
        skipBackLog = false;
        // With paths present they are returned to the caller with singleImage false before
        // closing. Without them no result is set and super.onBackPressed alone closes the screen.
        if (selectedImages != null && !selectedImages.isEmpty()) {
            Intent intent = new Intent();
            intent.putStringArrayListExtra("selectedImages", selectedImages);
            intent.putExtra("singleImage",false);
            setResult(RESULT_OK, intent);
            finish();
            selectedImages.clear();
        }
        super.onBackPressed();
    }


    /**
     * Set by button handlers just before they call onBackPressed; read and reset there.
     */
    public boolean skipBackLog = false;

    @Override
    public void onClick(View v) {
        int id = v.getId();


        if (id == R.id.ivCombineBack) {
            Analytics.logBackPressed("button_click",
                    spaceCount,
                    paperName,
                    paperLabel,
                    selectedImages != null ? selectedImages.size() : 0,
                    isVertical ? "vertical" :
                            "horizontal");
            skipBackLog = true;
            onBackPressed();
        } else if (v.getId() == R.id.cardPageSelect) {
            Analytics.logNavigation("size_dropdown_button", "size_dropdown", "CombinePhotosScreen", "button_click");
            // The page-size selector leaves this screen the same way back does, returning the
            // selected paths to the caller.
            skipBackLog = true;
            onBackPressed();

        } else if (v.getId() == R.id.ivRotated) {
            Analytics.logNavigation("rotate_button", "rotate", "CombinePhotosScreen", "button_click");
            // Swapping width and height makes ensureCanvasBitmap see a size mismatch and allocate
            // a new page. For example, 1200x1800 becomes 1800x1200 and isVertical turns false,
            // while a square page stays vertical.
            int tempWidth = paperWidth;
            paperWidth = paperHeight;
            paperHeight = tempWidth;
            isVertical = paperWidth <= paperHeight;
            binding.progressView.setVisibility(View.VISIBLE);
            redrawCanvas();
            binding.progressView.setVisibility(View.GONE);
        } else
            if (id==R.id.llRemoveSpace) {
                // spacingTracked limits the simple-press event to one send per activity instance,
                // shared by both spacing buttons.
                if (!spacingTracked) {
                    spacingTracked = true;
                    Analytics.logNavigation("spacing_button", "spacing", "CombinePhotosScreen", "simple_press");
                }
            removeSpace();
        } else if (id==R.id.llAddSpace) {
                if (!spacingTracked) {
                    spacingTracked = true;
                    Analytics.logNavigation("spacing_button", "spacing", "CombinePhotosScreen", "simple_press");
                }
            addSpace();
        } else if (id == R.id.ivImgUndo) {
            if (!undoTracked) {
                undoTracked = true;
                Analytics.logNavigation("undo_button", "undo", "CombinePhotosScreen", "button_click");
            }
            // Removes the most recently added photo. Its bitmap is recycled only when no remaining
            // entry is the same object, because the redraw that follows would otherwise draw a
            // recycled bitmap, which Android rejects.
            if (!photoBitmaps.isEmpty()) {
                Bitmap removedBitmap = photoBitmaps.get(photoBitmaps.size() - 1);

                photoBitmaps.remove(photoBitmaps.size() - 1);

                if (removedBitmap != null && !removedBitmap.isRecycled() && !photoBitmaps.contains(removedBitmap)) {
                    removedBitmap.recycle();
                }

                System.gc();
                redrawCanvas();

            } else {
                Toast.makeText(this, getResources().getString(NPFog.d(2137554127)), Toast.LENGTH_SHORT).show();
            }
        } else if (v.getId() == R.id.cardAddPhoto) {

            Analytics.logNavigation("add_new_photo_button", "add_new_photo", "CombinePhotosScreen", "button_click");

            // Passes the current paths to the picker; the picker's result comes back in
            // onActivityResult with code 1001.
            Intent intent = new Intent(CombinePhotosActivity.this, MyPhotosActivity.class);
            intent.putExtra("newSelect", true);
            intent.putStringArrayListExtra("selectedImages",selectedImages);
            startActivityForResult(intent, 1001);

        } else if (v.getId() == R.id.cardPrint){

            Analytics.logNavigation("print_button", "print", "CombinePhotosScreen", "button_click");
            // Printing needs at least one photo; otherwise the button is kept enabled and a toast
            // is shown.
            if (photoBitmaps == null || photoBitmaps.isEmpty()) {
                binding.cardPrint.setEnabled(true);
                Toast.makeText(this, getResources().getString(NPFog.d(2137554161)), Toast.LENGTH_SHORT).show();
            } else {
                try {
                    // ImageTask receives the page bitmap as it was drawn by the last redraw.
                    new ImageTask(this, combinedBitmap).execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public boolean addSpaceHeld3 = false;
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.llAddSpace) {
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                addSpaceHeld = false;

                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
            }
        } else if (v.getId() == R.id.llRemoveSpace) {
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                removeSpaceHeld = false;
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
            }
        }
        return false;
    }
    /**
     * Each flag limits its analytics event to one send per activity instance.
     */
    public boolean spacingTracked = false;
    public boolean spacingLongTracked = false;
    public boolean undoTracked = false;
    @Override
    public final boolean onLongClick(View v) {
         int id = v.getId();

        if (id == R.id.llRemoveSpace) {
            if (!spacingLongTracked) {
                spacingLongTracked = true;
                Analytics.logNavigation("spacing_button", "spacing", "CombinePhotosScreen", "long_press");
            }
            removeSpaceHeld = true;
            // The held flag is set even with no photos; releasing the button clears it again in
            // onTouch.
            if (photoBitmaps == null || photoBitmaps.isEmpty()) {
                Toast.makeText(this, getResources().getString(R.string.please_add_photos_first), Toast.LENGTH_SHORT).show();
            } else {
                if (removeSpaceRunnable == null) {
                    removeSpaceRunnable = new SpaceRepeatRunnable(this, 1);
                }
                handler.post(removeSpaceRunnable);
            }
            return true;
        } else if (id == R.id.llAddSpace) {
            if (!spacingLongTracked) {
                spacingLongTracked = true;
                Analytics.logNavigation("spacing_button", "spacing", "CombinePhotosScreen", "long_press");
            }
            addSpaceHeld = true;
            if (photoBitmaps == null || photoBitmaps.isEmpty()) {
                Toast.makeText(this, getResources().getString(R.string.please_add_photos_first), Toast.LENGTH_SHORT).show();
            } else {
                if (addSpaceRunnable == null) {
                    addSpaceRunnable = new SpaceRepeatRunnable(this, 0);
                }
                handler.post(addSpaceRunnable);
            }
            return true;
        }
        return false;
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        Dialog dialog = this.dialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (combinedBitmap != null && !combinedBitmap.isRecycled()) {
            combinedBitmap.recycle();
            combinedBitmap = null;
        }
        if (photoBitmaps != null) {
            for (int i = photoBitmaps.size() - 1; i >= 0; i--) {
                try {
                    Bitmap bitmap = photoBitmaps.get(i);
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            photoBitmaps.clear();
        }

        System.gc();
    }
}
