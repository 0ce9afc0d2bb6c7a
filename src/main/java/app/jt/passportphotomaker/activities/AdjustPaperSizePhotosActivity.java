/*
 * Builds a printable page that tiles copies of one photo in a grid and lets the user change the
 * gaps, the number of copies and the paper orientation before the page is handed to a save task.
 * onCreate reads the paper size from the intent, either as custom dimensions or from a PaperModel.
 * It rescales the photo to 300 dpi using a number parsed from its filename, and if that number
 * cannot be used it hands the path to a background task on the executor. computeSpace then spreads
 * the leftover paper evenly into gaps, and redrawPage paints the grid. Button handlers change the
 * shared spacing fields, noOfSpace, totalSpace and removedIndices, and most changes end in
 * redrawPage, which rebuilds pagePoints and selectedPoints from scratch. Long presses post repeat
 * runnables on handler, while onTouch clears the pressed flags on release.
 */
package app.jt.passportphotomaker.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import app.jt.passportphotomaker.R;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import np.NPFog;

import unnamed.ActivityAdjustPaperSizeBinding;
import unnamed.Analytics;
import unnamed.AdHelper2;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.MultiTaskRunnable;
import unnamed.PaperModel;
import unnamed.PrefsManager;
import unnamed.ImageTask;
import unnamed.SpaceRepeatRunnable;
import unnamed.WindowUtils;
import unnamed.DataBindingUtil;

public class AdjustPaperSizePhotosActivity extends BaseActivity implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {
    /**
     * Dots per inch read from the image filename, or 300 when none is found or the digits are too
     * long.
     */
    public int dpi;
    public PaperModel paperModal;
    /**
     * Paper size in pixels, compared directly with photoWidth and photoHeight, so both must use
     * the same pixel units as the photo rescaled to 300 dpi.
     */
    public int paperWidth;
    public int paperHeight;
    public int photoWidth;
    public int photoHeight;
    public Bitmap pageBitmap;
    public Bitmap photoBitmap;
    public String paperName;
    public boolean isVertical = true;
    public String imagePath;
    public boolean isCustom;
    /**
     * Despite the names, spaceBetweenImagesHorizontally is the gap on the y axis, between rows and
     * at the top margin, and spaceBetweenImagesVertically is the gap on the x axis, between
     * columns.
     */
    public float spaceBetweenImagesHorizontally;
    public float spaceBetweenImagesVertically;
    /**
     * Every grid cell in row-major order, rebuilt on each redrawPage; removedIndices holds
     * positions in this list, and selectedPoints holds the cells chosen for drawing.
     */
    public final ArrayList<Point> pagePoints = new ArrayList<>();
    public final ArrayList<Integer> removedIndices = new ArrayList<>();
    public final ArrayList<Point> selectedPoints = new ArrayList<>();
    public ActivityAdjustPaperSizeBinding binding;
    /**
     * noOfSpace counts spacing steps shown to the user, and totalSpace is the pixel total they
     * add, always 10 per step.
     */
    public int noOfSpace = 0;
    public int totalSpace = 0;
    public String paperSize;
    /**
     * Built with the no-argument constructor, so it is bound to the looper of the thread that
     * creates the activity.
     */
    public final Handler handler = new Handler();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public boolean isAddPressed = false;
    public boolean isRemovePressed = false;
    /**
     * When true, print clicks are refused with a toast.
     */
    public boolean isSaving = false; // Prevent concurrent saves
    public static final int INITIAL_VALUE = 0;
    public ExecutorService executor;
    public boolean isLongPressTracked = false;

    public final Handler adHandler = new Handler();
    public Dialog dialog;

    // Add flags to track if events have been called
    public boolean isSpacingTracked = false;
    public boolean isCopiesTracked = false;

    @Override
    public final void onBackPressed() {
        String orientation = isVertical ? "vertical" : "horizontal";
        Log.d("BackEventParams", "totalSpace=" + noOfSpace + ", paperName=" + paperName + ", paperSize=" + paperSize + ", orientation=" + null + ", imagesToDraw=" + imagesToDraw);
        // Reports the spacing step count, the copy count and the orientation before the default
        // back handling runs.
        Analytics.logPaperSizeAdjust(
                "back_pressed",
                "back", "system_click",
                noOfSpace,
                imagesToDraw,
                paperName,
                paperSize,
                orientation
        );
        super.onBackPressed();
    }

    public SpaceRepeatRunnable addSpaceRepeatRunnable;
    public SpaceRepeatRunnable removeSpaceRepeatRunnable;

    public String saveFileName;

    public int imagesToDraw = 0;
    public int totalImages;

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A single thread, so background image jobs run one at a time in the order they were
        // queued.
        executor = Executors.newSingleThreadExecutor();

        WindowUtils.setStatusBarColor(this, R.color.title_color, true);
        binding = (ActivityAdjustPaperSizeBinding) DataBindingUtil.bindToActivity(this, R.layout.activity_adjust_paper_size_photos);

        WindowUtils.setupWindow(this);

        AdHelper2.getInstance().initRemoteConfig();

        // The banner is hidden when the user is ad-free, or when remote config turns off the
        // "printpro_banner" flag; otherwise it stays visible.
        if (!PrefsManager.getInstance().isAdFree()) {
            if (!AdHelper2.remoteConfig.isEnabled("printpro_banner")) {
                binding.rlBanner.setVisibility(View.GONE);
            }
        } else {
            binding.rlBanner.setVisibility(View.GONE);
        }

        // paperModal may be null; the non-custom branch below falls back to a zero paper size in
        // that case.
        paperModal = getIntent().getParcelableExtra("paperModal");
        isCustom = getIntent().getBooleanExtra("isCustom", false);
        imagePath = getIntent().getStringExtra("imagePath");

        View decorView = getWindow().getDecorView();
        int uiOptions = decorView.getSystemUiVisibility();

        // Clears the light-status-bar flag, so status bar icons are drawn light on the title
        // color.
        uiOptions &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;

        decorView.setSystemUiVisibility(uiOptions);

        binding.back.setOnClickListener(this);
        binding.btnPrint.setOnClickListener(this);
        binding.btnRotate.setOnClickListener(this);
        binding.cardPaperSelection.setOnClickListener(this);
        binding.llRemove.setOnClickListener(this);
        binding.llAdd.setOnClickListener(this);
        binding.llRemoveSpace.setOnClickListener(this);
        binding.llAddSpace.setOnClickListener(this);
        // The space buttons get click, long-click and touch listeners; onTouch returns false, so
        // taps and long presses still reach the other two.
        binding.llAddSpace.setOnLongClickListener(this);
        binding.llAddSpace.setOnTouchListener(this);
        binding.llRemoveSpace.setOnLongClickListener(this);
        binding.llRemoveSpace.setOnTouchListener(this);

        binding.tvNoOfSpace.setText(String.valueOf(noOfSpace));

        // Custom paper takes its width and height from extras that default to 0, and leaves
        // paperName null.
        if (isCustom) {
            paperWidth = getIntent().getIntExtra("paperWidth", 0);
            paperHeight = getIntent().getIntExtra("paperHeight", 0);
            paperSize = getIntent().getStringExtra("paperSize");
            binding.tvPaperSize.setText(paperSize);

        } else {
            if (paperModal != null) {
                paperName = paperModal.name;
                paperSize = paperModal.label;
                if (paperName != null) {
                    binding.tvPaperName.setText(paperName);
                } else {
                    binding.tvPaperName.setText(getResources().getString(R.string.Unknown));
                }
                if (paperSize != null) {
                    binding.tvPaperSize.setText(paperSize);
                } else {
                    binding.tvPaperSize.setText(getResources().getString(R.string.Unknown));
                }

                paperWidth = paperModal.width;
                paperHeight = paperModal.height;
            } else {
                Log.e("PrintProActivity", "PageClass modal is null");
                binding.tvPaperName.setText(getResources().getString(R.string.Unknown));
                binding.tvPaperSize.setText(getResources().getString(R.string.Unknown));
                paperWidth = 0;
                paperHeight = 0;
            }
        }

        if (AppUtils.hasValidDpi(imagePath)) {
            File file = new File(imagePath);
            String fileName = file.getName();
            Log.e("TAG", "onClick: " + file.getName());
            // Takes the first run of digits after an underscore, so "photo_600.jpg" gives 600.
            Pattern pattern = Pattern.compile("_(\\d+)");
            Matcher matcher = pattern.matcher(fileName);
            if (matcher.find()) {
                String dpiString = matcher.group(1);

                // Nine digits or fewer always fit in an int (at most 999,999,999), so only longer
                // runs fall back to 300 to avoid a parse overflow.
                if (dpiString.length() > 9) {
                    dpi = 300;
                    Log.e("TAG", "DPI value too large, using default: " + dpi);
                } else {
                    dpi = Integer.parseInt(dpiString);
                }
            } else {
                dpi = 300;
                Log.e("TAG", "Dimensions not found in filename, using default DPI: " + dpi);
            }

            Bitmap originalBitmap = BitmapFactory.decodeFile(new File(imagePath).getAbsolutePath());
            if (originalBitmap != null) {
                // Converts to 300 dpi: a 1200 px wide photo at 600 dpi becomes 1200 * 300 / 600 =
                // 600 px. Integer division truncates, so a very small photo at a high dpi can
                // reach 0, which the next check rejects.
                int reqWidthInPixels = originalBitmap.getWidth() * 300 / dpi;
                int reqHeightInPixels = originalBitmap.getHeight() * 300 / dpi;

                if (reqWidthInPixels == 0 || reqHeightInPixels == 0) {
                    Toast.makeText(getApplicationContext(), getResources().getString(NPFog.d(2137554569)), Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }

                // The false filter flag uses nearest-neighbour sampling, so no smoothing is
                // applied.
                photoBitmap = Bitmap.createScaledBitmap(originalBitmap, reqWidthInPixels, reqHeightInPixels, false);
                photoWidth = photoBitmap.getWidth();
                photoHeight = photoBitmap.getHeight();

                // A photo larger than the paper in either direction cannot fit even one copy, so
                // the screen closes.
                if (photoWidth > paperWidth || photoHeight > paperHeight) {
                    Toast.makeText(getApplicationContext(), getResources().getString(NPFog.d(2137554211)), Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }

                computeSpace();
                redrawPage();
            } else {
                Toast.makeText(getApplicationContext(), getResources().getString(NPFog.d(2137554459)), Toast.LENGTH_SHORT).show();
                finish();
            }
        } else {
            // When the path does not pass the dpi check, the bitmap is not loaded here; the
            // progress bar is shown and the path is queued on the executor.
            String selectedImagePath = new File(imagePath).getAbsolutePath();
            binding.progressBar.setVisibility(View.VISIBLE);
            executor.execute(new MultiTaskRunnable(3, this, selectedImagePath));
        }
    }

    /**
     * Fits as many whole photos as possible and splits the leftover into cols + 1 equal gaps,
     * counting both margins. For example, paper 2480 wide and photo 600 give cols = 4, leftover 80
     * and gaps of 80 / 5 = 16. The photo sizes must be nonzero, which onCreate's zero check
     * ensures on its path.
     */
    public final void computeSpace() {
        int height = paperHeight;
        int width = paperWidth;
        int rows = height / photoHeight;
        int cols = width / photoWidth;
        spaceBetweenImagesVertically = (width - photoWidth * cols) / (float) (cols + 1);
        spaceBetweenImagesHorizontally = (height - photoHeight * rows) / (float) (rows + 1);
    }

    /**
     * Each step adds 10 px to every gap and margin. There is no upper bound, and cells pushed past
     * the paper edge are skipped by redrawPage's fit check.
     */
    public final void increaseSpacing() {
        // Track the spacing event only once for adjusting spacing
        if (!isSpacingTracked) {
            isSpacingTracked = true; // Set the flag to true to prevent further tracking
            Analytics.logNavigation(
                    "spacing_button",
                    "spacing",
                    "AdjustPaperSizePhotosScreen",
                    "button_click");
        }

        spaceBetweenImagesHorizontally += 10;
        spaceBetweenImagesVertically += 10;
        noOfSpace = noOfSpace + 1;
        totalSpace += 10;
        binding.tvNoOfSpace.setText("" + noOfSpace);
        redrawPage();
    }

    public final void decreaseSpacing() {
        // Track the spacing event only once for adjusting spacing
        if (!isSpacingTracked) {
            isSpacingTracked = true; // Set the flag to true to prevent further tracking
            Analytics.logNavigation(
                    "spacing_button",
                    "spacing",
                    "AdjustPaperSizePhotosScreen",
                    "button_click");
        }

        // Each gap shrinks only while it is still positive, and nothing changes once noOfSpace
        // reaches 0.
        if (noOfSpace > 0 && spaceBetweenImagesHorizontally > 0f) {
            spaceBetweenImagesHorizontally = spaceBetweenImagesHorizontally - 10;
        }

        if (noOfSpace > 0 && spaceBetweenImagesVertically > 0f) {
            spaceBetweenImagesVertically = spaceBetweenImagesVertically - 10;
        }

        // The counter, totalSpace and the redraw move together, so totalSpace stays equal to 10
        // times noOfSpace.
        if (noOfSpace > 0) {
            totalSpace -= 10;
            noOfSpace = noOfSpace - 1;
            binding.tvNoOfSpace.setText("" + noOfSpace);
            redrawPage();
        }
    }

    /**
     * Repaints the whole page from the current spacing and removal state; it is called after every
     * spacing, copy and rotate change.
     */
    public final void redrawPage() {
        if (photoBitmap == null) {
            Toast.makeText(getApplicationContext(), getResources().getString(NPFog.d(2137554493)), Toast.LENGTH_SHORT).show();
            return;
        }
        Paint paint = new Paint();
        paint.setAntiAlias(true);

        // The page bitmap is reused while its size matches the paper, and is recreated after a
        // rotate swaps the dimensions.
        if (this.pageBitmap == null || this.pageBitmap.isRecycled() || pageBitmap.getWidth() != paperWidth || pageBitmap.getHeight() != paperHeight) {
            if (this.pageBitmap != null && !this.pageBitmap.isRecycled()) {
                this.pageBitmap.recycle();
            }

            // maxMemory minus totalMemory is how much further the heap may grow; below 10 MB a
            // collection is requested before the large allocation.
            long availableMemory = Runtime.getRuntime().maxMemory() - Runtime.getRuntime().totalMemory();
            if (availableMemory < 10 * 1024 * 1024) {
                System.gc();
            }

            // RGB_565 uses 2 bytes per pixel and has no alpha, which halves memory compared with
            // ARGB_8888.
            this.pageBitmap = Bitmap.createBitmap(paperWidth, paperHeight, Bitmap.Config.RGB_565);
        }

        Canvas canvas = new Canvas(this.pageBitmap);
        // -1 is 0xFFFFFFFF, opaque white, which clears any previous layout.
        canvas.drawColor(-1);

        // Rows and columns come from integer division that ignores spacing, so with large gaps the
        // last cells can extend past the paper edge.
        int rows = paperHeight / photoHeight;
        int cols = paperWidth / photoWidth;

        pagePoints.clear();
        selectedPoints.clear();

        totalImages = rows * cols;

        // Initialize counters
        int drawnImages = 0;

        // Calculate the images to draw
        imagesToDraw = totalImages - removedIndices.size();
        binding.tvImageCount.setText(String.valueOf(imagesToDraw));

        for (int i = 0; i < rows; i++) {
            int y = (int) (spaceBetweenImagesHorizontally + i * (photoHeight + spaceBetweenImagesHorizontally));

            for (int j = 0; j < cols; j++) {
                int x = (int) (spaceBetweenImagesVertically + j * (photoWidth + spaceBetweenImagesVertically));
                Point currentPoint = new Point(x, y);

                // Check if we are within the limit for drawing
                if (imagesToDraw >= 1) {
                    if (drawnImages < imagesToDraw) {
                        selectedPoints.add(currentPoint);

                        // Cells that would overflow the paper are still counted as selected but
                        // are not painted.
                        if (x + photoWidth <= paperWidth && y + photoHeight <= paperHeight) {
                            canvas.drawBitmap(photoBitmap, x, y, paint);
                        }
                    }
                } else {
                    // This branch runs only when imagesToDraw is 0 or less, and it checks
                    // removedIndices cell by cell instead.
                    if (!removedIndices.contains(drawnImages)) {
                        selectedPoints.add(currentPoint);

                        if (x + photoWidth <= paperWidth && y + photoHeight <= paperHeight) {
                            canvas.drawBitmap(photoBitmap, x, y, paint);
                            binding.tvImageCount.setText(getResources().getString(NPFog.d(2137554684)));
                        }
                    }
                }

                // Every cell goes into pagePoints, and drawnImages counts visited cells, not
                // painted ones.
                pagePoints.add(currentPoint);
                drawnImages++;
            }
        }
        binding.imgPaper.setImageBitmap(this.pageBitmap);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            String orientation = isVertical ? "vertical" : "horizontal";
            Analytics.logPaperSizeAdjust(
                    "back_pressed",
                    "back", "button_click",
                    noOfSpace,
                    imagesToDraw,
                    paperName,
                    paperSize,
                    orientation
            );

            finish();
        } else if (v.getId() == R.id.btnPrint) {
            String orientation = isVertical ? "vertical" : "horizontal";
            Analytics.logPaperSizeAdjust(
                    "print_multiple_copies_button",
                    "print_multiple_copies",
                    "button_click",
                    noOfSpace,
                    imagesToDraw,
                    paperName,
                    paperSize,
                    orientation
            );
            if (isSaving) {
                Toast.makeText(this, getResources().getString(R.string.Save_in_progress_please_wait), Toast.LENGTH_SHORT).show();
                return;
            }
            // The name comes from the current time in milliseconds and is set before the save task
            // is created.
            saveFileName = System.currentTimeMillis() + ".jpg";
            try {
                // A recycled or missing page bitmap gets a toast instead of a save.
                if (pageBitmap != null && !pageBitmap.isRecycled()) {
                    new ImageTask(this, pageBitmap).execute();
                } else {
                    Toast.makeText(this, getResources().getString(NPFog.d(2137554577)), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, getResources().getString(NPFog.d(2137554434)) + ": " + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (v.getId() == R.id.btnRotate) {
            Analytics.logNavigation(
                    "rotate_button",
                    "rotate",
                    "AdjustPaperSizePhotosScreen",
                    "button_click");
            // Swapping width and height turns the page; the next redrawPage sees the size mismatch
            // and allocates a new bitmap.
            int temp = paperWidth;
            paperWidth = paperHeight;
            paperHeight = temp;

            // A square page counts as vertical, because only a height smaller than the width sets
            // false.
            isVertical = !(paperHeight < paperWidth);

            binding.progressBar.setVisibility(View.VISIBLE);
            // Base gaps are recomputed for the new orientation and then totalSpace is added back,
            // so the user's extra spacing survives the rotate. For example, 3 steps add 30 px to
            // each gap.
            if (noOfSpace > 0) {
                int height = paperHeight;
                int width = paperWidth;
                int rows = height / photoHeight;
                int cols = width / photoWidth;
                spaceBetweenImagesVertically = (width - photoWidth * cols) / (float) (cols + 1) + totalSpace;
                spaceBetweenImagesHorizontally = (height - photoHeight * rows) / (float) (rows + 1) + totalSpace;
            } else {
                computeSpace();
            }

            redrawPage();
            binding.progressBar.setVisibility(View.GONE);
        } else if (v.getId() == R.id.cardPaperSelection) {
            Analytics.logNavigation(
                    "size_dropdown_button",
                    "size_dropdown",
                    "AdjustPaperSizePhotosScreen",
                    "button_click");
            finish();
        } else if (v.getId() == R.id.llRemove) {
            // Track the copies event only once for adding/removing copies
            if (!isCopiesTracked) {
                isCopiesTracked = true; // Set the flag to true to prevent further tracking
                Analytics.logNavigation(
                        "copies_button",
                        "copies",
                        "AdjustPaperSizePhotosScreen",
                        "button_click");
            }

            // At least two copies must remain, so removal always leaves one. The last selected
            // cell is popped, and its grid position is found with indexOf, which matches on equal
            // x and y.
            if (!selectedPoints.isEmpty() && selectedPoints.size() > 1) {
                Point removedPoint = selectedPoints.remove(selectedPoints.size() - 1);
                int originalIndex = pagePoints.indexOf(removedPoint);
                removedIndices.add(originalIndex);
                redrawPage();
            } else {
                binding.tvImageCount.setText(getResources().getString(NPFog.d(2137554684)));
                Toast.makeText(getApplicationContext(), getResources().getString(NPFog.d(2137554613)), Toast.LENGTH_SHORT).show();
            }
        } else if (v.getId() == R.id.llAdd) {
            // Track the copies event only once for adding/removing copies
            if (!isCopiesTracked) {
                isCopiesTracked = true; // Set the flag to true to prevent further tracking
                Analytics.logNavigation(
                        "copies_button",
                        "copies",
                        "AdjustPaperSizePhotosScreen",
                        "button_click");
            }

            // Restores the most recently removed index first. redrawPage clears and rebuilds
            // selectedPoints, so what actually raises the count is the shorter removedIndices.
            if (!removedIndices.isEmpty() && selectedPoints.size() < pagePoints.size()) {
                int lastRemovedIndex = removedIndices.remove(removedIndices.size() - 1);

                // Guards against an index of -1 from indexOf, or one that is out of range after
                // the grid size changes.
                if (lastRemovedIndex >= 0 && lastRemovedIndex < pagePoints.size()) {
                    selectedPoints.add(pagePoints.get(lastRemovedIndex));
                    redrawPage();
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(NPFog.d(2137554436)), Toast.LENGTH_SHORT).show();
                }
            } else {
                binding.tvImageCount.setText(String.valueOf(totalImages));
                Toast.makeText(getApplicationContext(), getResources().getString(NPFog.d(2137554514)), Toast.LENGTH_SHORT).show();
            }
        } else if (v.getId() == R.id.llRemoveSpace) {
            decreaseSpacing();
        } else if (v.getId() == R.id.llAddSpace) {
            increaseSpacing();
        }
    }

    @Override
    public final boolean onLongClick(View v) {
        if (v.getId() == R.id.llAddSpace) {
            // Track the long-press spacing event only once
            if (!isLongPressTracked) {
                isLongPressTracked = true; // Set the flag to true to prevent further tracking
                Analytics.logNavigation(
                        "spacing_button",
                        "spacing",
                        "AdjustPaperSizePhotosScreen",
                        "long_press");
            }

            isAddPressed = true;
            // The repeat runnable is created once per button and reused on later long presses;
            // type 1 is used for adding space and type 2 for removing it.
            if (addSpaceRepeatRunnable == null) {
                addSpaceRepeatRunnable = new SpaceRepeatRunnable(this, 1);
            }
            handler.post(addSpaceRepeatRunnable);
            return true;
        } else if (v.getId() == R.id.llRemoveSpace) {
            // Track the long-press spacing event only once
            if (!isLongPressTracked) {
                isLongPressTracked = true; // Set the flag to true to prevent further tracking
                Analytics.logNavigation(
                        "spacing_button",
                        "spacing",
                        "AdjustPaperSizePhotosScreen",
                        "long_press");
            }

            isRemovePressed = true;
            if (removeSpaceRepeatRunnable == null) {
                removeSpaceRepeatRunnable = new SpaceRepeatRunnable(this, 2);
            }
            handler.post(removeSpaceRepeatRunnable);
            return true;
        }
        return false;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.llAddSpace) {
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                isAddPressed = false;
            }
        } else if (v.getId() == R.id.llRemoveSpace) {
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                isRemovePressed = false;
            }
        }
        return false;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (executor != null && !executor.isShutdown()) {
            // shutdownNow interrupts a running background job and drops any queued ones.
            executor.shutdownNow();
        }

        // The dialog is dismissed only when the activity is neither finishing nor destroyed.
        if (!isFinishing() && !isDestroyed()) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        // Clean up bitmaps
        if (photoBitmap != null) {
            // Both bitmaps are recycled and the fields set to null, so later code sees null rather
            // than a recycled bitmap.
            photoBitmap.recycle();
            photoBitmap = null;
        }

        if (pageBitmap != null) {
            pageBitmap.recycle();
            pageBitmap = null;
        }

        System.gc();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Ads are released first; the ad container is then emptied for ad-free users.
        AdHelper2.getInstance().releaseAds();

        if (PrefsManager.getInstance().isAdFree()) {
            binding.adContainer.removeAllViews();
        }

        // Before prefs are initialized, a type-0 runnable is posted on adHandler; otherwise remote
        // config is refreshed and an interstitial is loaded when ads are allowed and
        // "edit_save_inter" is on.
        if (!PrefsManager.getInstance().isInitialized()) {
            adHandler.post(new SpaceRepeatRunnable(this, 0));
        } else {
            AdHelper2.getInstance().initRemoteConfig();
            if (!PrefsManager.getInstance().isAdFree() && AdHelper2.remoteConfig.isEnabled("edit_save_inter")) {
                AdHelper2.getInstance().resetAndLoadInterstitial(this);
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Removes every pending adHandler callback, including the one posted in onResume, so none
        // runs while the screen is stopped.
        adHandler.removeCallbacksAndMessages(null);
    }
}
