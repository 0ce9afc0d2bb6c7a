/*
 * Runs the erase editor over a cut-out image. onCreate builds two brush paints: a DST_OUT paint
 * that erases and a SRC paint that repairs. It then wires every button and seek bar, shows any
 * cached cropped bitmap at once and starts a load task on the single-thread executor.
 * setSourceBitmap makes an ARGB_8888 work copy of the source and resets the history lists. onTouch
 * then routes each gesture by currentMode: to the canvas view, to a flood fill, to a queued color
 * scan or to brush strokes drawn through workCanvas. Finished edits are copied and handed to the
 * executor by submitSnapshotTask, and tool values and zoom persist in static EraseSettings fields
 * across saveSettings and restoreViewState.
 */
package com.mivefen.maskeditor.eraser;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import app.jt.passportphotomaker.R;

import com.airbnb.lottie.LottieAnimationView;
import com.mivefen.maskeditor.canvas.MaskCanvasView;
import com.mivefen.maskeditor.views.AiScanMeshView;
import com.mivefen.maskeditor.views.AutoEraseAnimationView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.ranges.RangesKt;

import np.NPFog;

import unnamed.ActivityCallback;
import unnamed.ActivityRunnable;
import unnamed.Analytics;
import unnamed.ApplyResultTask;
import unnamed.BackPressCallback;
import unnamed.BaseActivity;
import unnamed.BitmapCache;
import unnamed.CacheLock;
import unnamed.ClickDispatcher;
import unnamed.ClickListener;
import unnamed.ClosureFunction;
import unnamed.SegmentationHost;
import unnamed.OutsideTouchDialog;
import unnamed.EraseMode;
import unnamed.EraseScanTask;
import unnamed.EraseSettings;
import unnamed.FloodFillUtils;
import unnamed.HintDismissListener;
import unnamed.LoadStateTask;
import unnamed.ObjectFunction;
import unnamed.ParcelWriter;
import unnamed.PrefsManager;
import unnamed.RewardAdApplication;
import unnamed.SeekBarTracker;
import unnamed.SnapshotTask;
import com.skydoves.balloon.Balloon;
import unnamed.UnitCallback;
import unnamed.WindowUtils;

/**
 * Editor screen for erasing and restoring parts of a cut-out image.
 * CPU-bound work (decode, auto color fill, snapshots) runs on one
 * single-thread executor.
 */
public final class EraseScreenActivity extends BaseActivity implements View.OnTouchListener {

    public static final int zeroValue = 0;
    // -------------------------------------------------------------------
    // Views
    // -------------------------------------------------------------------

    public MaskCanvasView maskCanvas;
    /**
     * Made visible before work is queued on backgroundExecutor: the initial load, an auto color
     * scan and a history load that misses the memory cache.
     */
    public View progressBar;
    public AiScanMeshView aiScanView;
    public AutoEraseAnimationView animationView;
    public LottieAnimationView lottieView;

    // -------------------------------------------------------------------
    // Bitmaps
    // -------------------------------------------------------------------

    public Bitmap sourceBitmap;

    /**
     * Mutable ARGB_8888 copy of the source that every erase, repair and magic fill writes into,
     * always through workCanvas or setPixels. Both stay null until setSourceBitmap or
     * replaceWorkBitmap creates them, which is why the drawing methods return early on null.
     */
    public Bitmap workBitmap;
    public Canvas workCanvas;
    /** Copy of the work bitmap taken for smooth mode. */
    public Bitmap undoBitmap;
    /**
     * Declared volatile so that a write from the executor thread is visible on the main thread and
     * the reverse. clearCaches clears both arrays, and snapshotWorkBitmap clears snapshotPixels.
     */
    public volatile int[] snapshotPixels;
    public volatile int[] cachedPixels;

    // -------------------------------------------------------------------
    // History
    // -------------------------------------------------------------------

    public final ArrayList<String> undoHistory  = new ArrayList<>();
    /**
     * Stores string keys into BitmapCache rather than bitmaps. setSourceBitmap clears this list
     * together with undoHistory, levelHistory and pendingStates, then seeds undoHistory with the
     * initial key and levelHistory with 0.
     */
    public final ArrayList<String> redoHistory  = new ArrayList<>();
    public final ArrayList<Integer> levelHistory = new ArrayList<>();
    public final ArrayList<String> pendingStates = new ArrayList<>();

    /**
     * A single thread runs queued tasks one at a time in submission order, so a snapshot queued
     * after a stroke never overlaps the load or the scan queued before it. onDestroy calls
     * shutdownNow on it.
     */
    public final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();
    /**
     * Bound to the main looper; scanTimeoutTask is posted here, and cancelScanTimeout removes it
     * again.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** How many snapshots may live on disk (clamped to {@code [5, 30]}). */
    public long freeSpaceBudget = 30L;

    // -------------------------------------------------------------------
    // Working state
    // -------------------------------------------------------------------

    public EraseMode currentMode = EraseMode.MANUAL;
    /**
     * Created in onCreate. onDestroy sets its closed flag, calls release and shuts down its own
     * executor, if that is not already shut down, before dropping the reference.
     */
    public SegmentationHost backgroundWorker;

    // Brush
    public float baseBrushSize = 30f;
    /**
     * Actual paint width in image pixels. updatePaints derives it from baseBrushSize and hardness
     * and never lets it fall below 40% of baseBrushSize.
     */
    public float brushStrokeWidth = 30f;

    // Level history index
    public int levelIndex = EraseSettings.levelIndex;

    public String sourceTag = "unspecified";

    /**
     * The position of an id in this array is its level index (0 to 5). onCreate passes that
     * position to each button's click dispatcher, and updateLevelButtons selects the button whose
     * position equals levelIndex.
     */
    public final int[] levelButtonIds = {
            R.id.levelBtn0, R.id.levelBtn1, R.id.levelBtn2,
            R.id.levelBtn3, R.id.levelBtn4, R.id.levelBtn5
    };

    /**
     * erasePaint uses DST_OUT, so each stamp removes destination alpha in proportion to the paint
     * alpha. repairPaint uses SRC with a shader over the source bitmap, so it copies original
     * pixels back wherever it draws.
     */
    public Paint erasePaint;
    public Paint repairPaint;

    // Touch-slop tracking
    public float touchStartX, touchStartY;
    /**
     * Resolved on first use by the callback and read by isBeyondTouchSlop as an int distance in
     * view pixels.
     */
    public final Lazy touchSlop = LazyKt.lazy(new ActivityCallback(this, 5));

    /**
     * Image-space point where the last stamp or segment ended; the next segment starts from here.
     */
    public float lastPointX, lastPointY;
    /**
     * True only while updateBrushSeekBar changes the brush bar from code.
     */
    public boolean suppressListener;
    /**
     * While true, rejectIfBusy refuses mode and background changes, and onTouch answers
     * ACTION_DOWN with the busy toast. cancelScanTimeout clears it.
     */
    public boolean isBusy;
    /**
     * While true, onTouch consumes every event on the canvas without acting on it.
     */
    public boolean interactionLocked;
    /**
     * Set as soon as a second pointer appears. Until the next ACTION_UP, single-pointer events are
     * consumed without drawing, so lifting one finger of a pinch cannot start a stroke.
     */
    public boolean multiTouchActive;
    public boolean aiAnimationEnabled;
    /**
     * Set by floodFillMagic when it clears any pixel; a MAGIC gesture queues one snapshot on
     * release only if it is set.
     */
    public boolean hasPendingEdits;
    public boolean smoothPending;
    /**
     * Incremented each time setMode moves from SMOOTH to another mode.
     */
    public int smoothStepCount;

    // -------------------------------------------------------------------
    // SeekBar values (persisted via EraseSettings)
    // -------------------------------------------------------------------

    public int brushSize = EraseSettings.brushSize;              // 0-49
    /**
     * True from ACTION_DOWN until release. With strokeStarted false it means the finger is down
     * but has not yet moved past the slop, which is how a tap is told from a drag.
     */
    public boolean pressPending;
    public int magicThreshold = EraseSettings.magicThreshold;    // 0-49
    public boolean strokeStarted;
    /**
     * Serves as the magic fill color threshold: floodFillMagic uses a tolerance of 2 * magicSize +
     * 10, clamped to 10..110.
     */
    public int magicSize = EraseSettings.magicSize;              // 0-50

    public int autoColorSize = EraseSettings.autoColorSize;      // 0-50

    public int brushHardness = EraseSettings.brushHardness;      // 0-100

    /**
     * Chooses whether the brush bar edits hardness (0 to 100) or size (0 to 49); the same bar is
     * reused for both.
     */
    public boolean hardnessMode = EraseSettings.hardnessMode;
    public boolean magicHardnessMode = EraseSettings.magicHardnessMode;

    // SeekBars (looked up lazily)
    public final Lazy brushSeekBarHolder = LazyKt.lazy(new ActivityCallback(this, 6));
    /**
     * Each holder yields its view on first getValue; the typed getters below cast the value.
     */
    public final Lazy sizeSeekBarHolder = LazyKt.lazy(new ActivityCallback(this, 7));
    public final Lazy magicSeekBarHolder = LazyKt.lazy(new ActivityCallback(this, 8));
    public final Lazy offsetSeekBarHolder = LazyKt.lazy(new ActivityCallback(this, 9));

    // Section labels
    public final Lazy sizeLabelHolder = LazyKt.lazy(new ActivityCallback(this, 10));
    public final Lazy thresholdLabelHolder = LazyKt.lazy(new ActivityCallback(this, 11));
    public final Lazy hardnessLabelHolder = LazyKt.lazy(new ActivityCallback(this, 12));

    // Floating tool panel
    public final Lazy toolPanelHolder = LazyKt.lazy(new ActivityCallback(this, 13));
    /**
     * Shown and hidden together with the tool panel by updateToolPanel.
     */
    public final Lazy accentIconHolder = LazyKt.lazy(new ActivityCallback(this, 14));

    /**
     * Dismissed in onDestroy if it is still showing.
     */
    public OutsideTouchDialog activeDialog;
    public Balloon scanSession;

    // -------------------------------------------------------------------
    // Threading
    // -------------------------------------------------------------------

    public Handler uiHandler;
    /**
     * Posted on mainHandler; cancelScanTimeout removes it and clears isBusy.
     */
    public final ActivityRunnable scanTimeoutTask = new ActivityRunnable(this, 1);

    // 0 = dark transparent, 1 = light transparent, 2 = white
    public int backgroundMode = 1;

    /**
     * Tags every event with this screen and the "button_click" kind, so callers pass only the
     * button id and the action.
     */
    public static void logButtonClick(String id, String action) {
        Analytics.logNavigation(id, action, "EraseScreen", "button_click");
    }

    /**
     * Applies the state to the whole subtree, so icons and labels inside a button group change
     * state with it.
     */
    public static void setSelectedRecursive(View view, boolean selected) {
        view.setSelected(selected);
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = viewGroup.getChildAt(i);
                setSelectedRecursive(childAt, selected);
            }
        }
    }

    /**
     * Replaces the work bitmap's contents with the result. When sizes differ, the result is
     * stretched with filtering; for example, a 512x512 result is drawn into a 1024x768 work bitmap
     * at 1024x768. The temporary scaled copy is recycled, but the caller's bitmap is not. A
     * snapshot is then queued with defaults 2, which forces the flag false and keeps the callback.
     */
    public static final void applyResultBitmap(Bitmap bitmap, EraseScreenActivity activity) {
        Bitmap bitmap2 = activity.workBitmap;
        if (bitmap2 != null) {
            Canvas canvas = activity.workCanvas;
            if (canvas != null) {
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                if (bitmap.getWidth() != bitmap2.getWidth() || bitmap.getHeight() != bitmap2.getHeight()) {
                    Bitmap scaled = Bitmap.createScaledBitmap(bitmap, bitmap2.getWidth(), bitmap2.getHeight(), true);
                    canvas.drawBitmap(scaled, 0.0f, 0.0f, (Paint) null);
                    if (scaled != bitmap) {
                        scaled.recycle();
                    }
                } else {
                    canvas.drawBitmap(bitmap, 0.0f, 0.0f, (Paint) null);
                }
                activity.refreshDisplay();
                submitSnapshotTask(activity, false, new ApplyResultTask(0, activity, bitmap2), 2);
                // The cached pixel arrays describe the old contents, so they are dropped.
                // setMode(mode) then rebuilds the panels for the unchanged mode; in SMOOTH it
                // takes a fresh undo copy, because clearCaches left undoBitmap null.
                activity.clearCaches();
                EraseMode mode = activity.currentMode;
                if (mode == EraseMode.SMOOTH) {
                    activity.levelIndex = 0;
                    EraseSettings.levelIndex = 0;
                }
                activity.setMode(mode);
            }
        }
    }

    /** Copies the work bitmap and hands it to the executor; bits of {@code defaults} select default arguments. */
    public static void submitSnapshotTask(EraseScreenActivity activity, boolean flag, UnitCallback callback, int defaults) {
        // Decodes the defaults mask. Bit 1 sets the first flag, bit 2 forces the second flag false
        // and bit 4 drops the callback. For example, 7 gives firstFlag true, secondFlag false and
        // no callback, while 2 gives firstFlag false, secondFlag false and keeps the callback.
        boolean firstFlag = (defaults & 1) != 0;
        boolean secondFlag = (defaults & 2) != 0 ? false : flag;
        UnitCallback onDone = (defaults & 4) != 0 ? null : callback;
        Bitmap bitmap = activity.workBitmap;

        if (bitmap != null) {
            // The copy is drawn on the calling thread before execute, so strokes drawn afterwards
            // cannot change the queued pixels. Nothing is queued when there is no work bitmap.
            Bitmap bitmapCopy = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            new Canvas(bitmapCopy).drawBitmap(bitmap, 0.0f, 0.0f, (Paint) null);
            activity.backgroundExecutor.execute(new SnapshotTask(activity, bitmapCopy, secondFlag, onDone, firstFlag));
        }
    }

    /**
     * Recycles the smooth-mode copy and drops both pixel arrays. It also nulls the six static
     * slots while holding CacheLock.INSTANCE, so the six writes form one block with respect to any
     * other code that synchronizes on that object.
     */
    public final void clearCaches() {
        Bitmap bitmap = undoBitmap;
        if (bitmap != null) {
            bitmap.recycle();
        }
        undoBitmap = null;
        snapshotPixels = null;
        cachedPixels = null;
        synchronized (CacheLock.INSTANCE) {
            ParcelWriter.cacheSlot1 = null;
            ParcelWriter.cacheSlot2 = null;
            ParcelWriter.cacheSlot3 = null;
            ParcelWriter.cacheSlot4 = null;
            ParcelWriter.cacheSlot5 = null;
            ParcelWriter.cacheSlot6 = null;
        }
    }

    // -------------------------------------------------------------------
    // Lifecycle
    // -------------------------------------------------------------------

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WindowUtils.setStatusBarColor(this, com.yalantis.ucrop.R.color.title_color_crop, true);
        setContentView(NPFog.d(2138472045));
        WindowUtils.setupSystemBars(this);

        getOnBackPressedDispatcher().addCallback(
            this, new BackPressCallback(this));

        // Defaults to false when the starting intent carries no such extra.
        aiAnimationEnabled = getIntent().getBooleanExtra("enable_ai_animation", false);

        // Init paints
        Paint erase = new Paint(Paint.ANTI_ALIAS_FLAG);
        erase.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        erase.setStrokeCap(Paint.Cap.ROUND);
        erase.setStrokeJoin(Paint.Join.ROUND);
        erase.setStyle(Paint.Style.FILL);
        erasePaint = erase;

        Paint repair = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The source shader is attached later, in setSourceBitmap; until then this paint has no
        // shader.
        repair.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        repair.setStrokeCap(Paint.Cap.ROUND);
        repair.setStrokeJoin(Paint.Join.ROUND);
        repair.setStyle(Paint.Style.FILL);
        repairPaint = repair;

        // Find views
        maskCanvas = (MaskCanvasView) findViewById(NPFog.d(2138144672));
        progressBar = findViewById(NPFog.d(2138143275));
        aiScanView = (AiScanMeshView) findViewById(NPFog.d(2138144372));
        animationView = (AutoEraseAnimationView) findViewById(NPFog.d(2138144320));
        lottieView = (LottieAnimationView) findViewById(NPFog.d(2138144115));

        // Wire MaskCanvasView callbacks
        maskCanvas.setOnTransformChanged(new ClosureFunction(this, 1));

        // Button listeners
        View magicButton = findViewById(NPFog.d(2138144350));
        if (magicButton != null) magicButton.setOnClickListener(new ClickListener(this, 2));
        View bgSection = findViewById(NPFog.d(2138144517));
        if (bgSection != null) bgSection.setOnClickListener(new ClickListener(this, 5));
        View undoBtn = findViewById(NPFog.d(2138144413));
        if (undoBtn != null) undoBtn.setOnClickListener(new ClickListener(this, 6));
        View redoBtn = findViewById(NPFog.d(2138144391));
        if (redoBtn != null) redoBtn.setOnClickListener(new ClickListener(this, 7));
        int hintButtonId = NPFog.d(2138143780);
        View hintButton = findViewById(hintButtonId);
        if (hintButton != null) hintButton.setOnClickListener(new ClickListener(this, 8));
        int guideOverlayId = NPFog.d(2138143253);
        View guideOverlay = findViewById(guideOverlayId);
        if (guideOverlay != null) guideOverlay.setOnClickListener(new HintDismissListener());

        View autoErase = findViewById(NPFog.d(2138144049));
        if (autoErase != null) autoErase.setOnClickListener(new ClickListener(this, 9));

        // The segmentation host is created here so that it exists before any button that uses it
        // can be clicked.
        backgroundWorker = new SegmentationHost(this);

        View saveBtn = findViewById(NPFog.d(2138144433));
        if (saveBtn != null) saveBtn.setOnClickListener(new ClickListener(this, 10));

        View bgButton = findViewById(NPFog.d(2138144396));
        if (bgButton != null) bgButton.setOnClickListener(new ClickListener(this, 11));

        View transparentDark = findViewById(NPFog.d(2138144397));
        if (transparentDark != null) transparentDark.setOnClickListener(new ClickListener(this, 12));

        View transparentLight = findViewById(NPFog.d(2138144399));
        if (transparentLight != null) transparentLight.setOnClickListener(new ClickListener(this, 13));

        View solidWhite = findViewById(NPFog.d(2138144398));
        if (solidWhite != null) solidWhite.setOnClickListener(new ClickListener(this, 15));

        // Side panel navigation
        View btnAutoColor = findViewById(NPFog.d(2138144435));
        if (btnAutoColor != null) btnAutoColor.setOnClickListener(new ClickListener(this, 17));

        View btnMagic = findViewById(NPFog.d(2138144394));
        if (btnMagic != null) btnMagic.setOnClickListener(new ClickListener(this, 18));

        View btnManual = findViewById(NPFog.d(2138144395));
        if (btnManual != null) btnManual.setOnClickListener(new ClickListener(this, 19));

        View btnRepair = findViewById(NPFog.d(2138144384));
        if (btnRepair != null) btnRepair.setOnClickListener(new ClickListener(this, 20));

        View btnSmooth = findViewById(NPFog.d(2138144412));
        if (btnSmooth != null) btnSmooth.setOnClickListener(new ClickListener(this, 21));

        View btnZoom = findViewById(NPFog.d(2138144415));
        if (btnZoom != null) btnZoom.setOnClickListener(new ClickListener(this, 0));

        // Level history buttons (0-5)
        updateLevelButtons();
        // i2 captures the position before the increment, so the first button gets 0 and the last
        // gets 5.
        int i = 0;
		for(int id : levelButtonIds) {
			int i2 = i ++;
			View levelBtn = findViewById(id);
			if (levelBtn != null) {
				levelBtn.setOnClickListener(new ClickDispatcher(this, i2, 2));
			}
		}

        // The cursor offset bar runs 0 to 90 and starts from the value saved in EraseSettings.
        getOffsetSeekBar().setMax(90);
        getOffsetSeekBar().setProgress(EraseSettings.cursorOffset);

        // Default range 0-50
        getSizeSeekBar().setMax(50);
        // The size bar starts with autoColorSize whatever the mode; setMode and
        // updateMagicControls reload it when the mode needs another value.
        getSizeSeekBar().setProgress(autoColorSize);
        getMagicSeekBar().setMax(49);
        getMagicSeekBar().setProgress(magicThreshold);

        getToolPanel().setOnClickListener(new ClickListener(this, 1));
        Object value = thresholdLabelHolder.getValue();
        ((TextView) value).setOnClickListener(new ClickListener(this, 3));
        Object value2 = hardnessLabelHolder.getValue();
        ((TextView) value2).setOnClickListener(new ClickListener(this, 4));
        // The brush bar's range and the tool panel must match the stored mode before the listeners
        // below are attached.
        updateBrushSeekBar();
        updateToolPanel();

        // SeekBar listeners
        getOffsetSeekBar().setOnSeekBarChangeListener(new SeekBarTracker("adjust_offset", new ActivityCallback(this, 0)));
        getBrushSeekBar().setOnSeekBarChangeListener(new SeekBarTracker("adjust_brush_size", new ActivityCallback(this, 1)));
        // currentMode still holds its initial MANUAL here, so this tracker is created with
        // "adjust_auto_color_size".
        getSizeSeekBar().setOnSeekBarChangeListener(new SeekBarTracker((currentMode == EraseMode.MAGIC) ? "adjust_magic_erase_size" : "adjust_auto_color_size", new ActivityCallback(this, 2)));
        getMagicSeekBar().setOnSeekBarChangeListener(new SeekBarTracker("adjust_magic_erase_size", new ActivityCallback(this, 3)));

        // Touch routing
        maskCanvas.setOnTouchListener(this);

        maskCanvas.setOnZoomTransformEnded(new ActivityCallback(this, 4));

        // Sets the eraser radius from the brush bar. The magic radius is (threshold + 30) / 2 dip;
        // for example, a threshold of 20 gives 25 dip, and the 0..49 range gives 15 to 39.5 dip.
        updateEraserRadius();

        maskCanvas.setMagicRadiusDip((float) (magicThreshold + 30) / 2.0f);
        maskCanvas.setCursorOffsetDip(getOffsetSeekBar().getProgress());

        // Reapplies any zoom and offset that an earlier saveSettings stored.
        restoreViewState();

        // Display the passed bitmap immediately on the MaskCanvasView
        Bitmap bitmapTemp = BitmapCache.getAll().get("cropped.bitmapbytes");
        // Shows the cached cropped image at once, so the screen is not empty while the load task
        // runs on the executor.
        if (bitmapTemp != null) {
            maskCanvas.setCurrentBitmap(bitmapTemp);
        }

        // Start loading on the background thread.
        progressBar.setVisibility(View.VISIBLE);
        ActivityRunnable task = new ActivityRunnable(this, 0);
        backgroundExecutor.execute(task);
        // Hint button, plus the guide until it has been shown once
        RewardAdApplication.getInstance();
        // The hint button appears only when the remote flag is on. The guide overlay appears only
        // the first time, and setEraseZoomHintShown records that it was shown.
        if (RewardAdApplication.remoteConfig.isEnabled("show_erase_hint")) {
            findViewById(hintButtonId).setVisibility(View.VISIBLE);
            if (!PrefsManager.getInstance().prefs.getBoolean("erase_zoom_hint", false)) {
                findViewById(guideOverlayId).setVisibility(View.VISIBLE);
                Analytics.logScreenInteraction("guide_shown", "EraseScreen", "dialog_shown");
                PrefsManager.getInstance().setEraseZoomHintShown();
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Stops the scan animation and removes every pending callback and message, so nothing
        // posted earlier runs against a destroyed screen.
        if (aiScanView != null) {
            aiScanView.stopScan();
        }
        Handler handler = uiHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        uiHandler = null;
        if (activeDialog != null && activeDialog.isShowing()) activeDialog.dismiss();
        activeDialog = null;
        if (scanSession != null) {
            scanSession.dismiss();
        }
        clearCaches();
        synchronized (CacheLock.INSTANCE) {
            ParcelWriter.cacheSlot1 = null;
            ParcelWriter.cacheSlot2 = null;
            ParcelWriter.cacheSlot3 = null;
            ParcelWriter.cacheSlot4 = null;
            ParcelWriter.cacheSlot5 = null;
            ParcelWriter.cacheSlot6 = null;
        }
        // The segmentation host is closed, released and its executor shut down before the
        // reference is dropped. shutdownNow on backgroundExecutor then interrupts the running task
        // and discards any queued ones.
        if (backgroundWorker != null) {
			SegmentationHost task = backgroundWorker;
            task.closed = true;
            task.release();
            if (!task.executor.isShutdown()) {
                task.executor.shutdown();
            }
        }
        backgroundWorker = null;
        backgroundExecutor.shutdownNow();
        // Reset the static settings and release the cropped bitmap
        EraseSettings.hasCroppedBitmap = false;
        Bitmap cropped = EraseSettings.croppedBitmap;
        if (cropped != null) cropped.recycle();
        EraseSettings.croppedBitmap = null;
        EraseSettings.hasViewState = false;
        EraseSettings.zoomScale = 1.0f;
        EraseSettings.zoomOffsetX = 0.0f;
        EraseSettings.zoomOffsetY = 0.0f;
        EraseSettings.levelIndex = 0;
        // The cached source bitmaps are removed only when the activity is really finishing; a
        // recreation for a configuration change keeps them.
        if (isFinishing()) {
            BitmapCache.remove(this, "cropped.bitmapbytes");
            BitmapCache.remove(this, "original.bitmapbytes");
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Writes the current tool values and zoom into EraseSettings each time the screen goes to
        // the background.
        saveSettings();
        super.onPause();
    }

    // -------------------------------------------------------------------
    // Touch routing: pinch/2-finger pass to MaskCanvasView
    // -------------------------------------------------------------------

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Only the canvas view with this id is handled; returning false lets any other view
        // process its own touches.
        if (v.getId() != R.id.imageView) return false;

        // While busy, ACTION_DOWN shows the toast, and every other event falls through to the
        // final return true and is consumed without effect.
        if (isBusy) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                showBusyToast();
                return true;
            }
        } else if (!interactionLocked) {
            // Zoom/smooth/background always pass through to MaskCanvasView
            if (currentMode == EraseMode.ZOOM || currentMode == EraseMode.SMOOTH ||
                currentMode == EraseMode.BACKGROUND) {
                return maskCanvas.handleTouchEvent(event);
            }

            // Two fingers: pinch/zoom handled by MaskCanvasView
            if (event.getPointerCount() > 1) {
                // A second pointer cancels any pending tap or stroke before the pinch goes to the
                // canvas view.
                pressPending = false;
                strokeStarted = false;
                multiTouchActive = true;
                return maskCanvas.handleTouchEvent(event);
            }
            if (multiTouchActive) {
                // After a pinch, only ACTION_UP is acted on: it ends the multi-touch state and
                // moves the cursor to the last pointer position. All earlier single-pointer events
                // are swallowed.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    multiTouchActive = false;
                    pressPending = false;
                    strokeStarted = false;
                    maskCanvas.handleTouchEvent(event);
                    if (event.getPointerCount() > 0) {
                        maskCanvas.smoothTarget(event.getX(), event.getY());
                        maskCanvas.invalidate();
                        return true;
                    }
                }
            } else {
                switch (currentMode) {
                    case AUTO_COLOR: {
                        int actionMasked = event.getActionMasked();
                        if (actionMasked == MotionEvent.ACTION_DOWN) {
                            // Clearing the smoothed coordinates makes the cursor jump to the
                            // finger instead of easing from its previous position.
                            maskCanvas.smoothedX = null;
                            maskCanvas.smoothedY = null;
                            maskCanvas.smoothTarget(event.getX(), event.getY());
                            maskCanvas.invalidate();
                            return true;
                        }
                        if (actionMasked == MotionEvent.ACTION_MOVE) {
                            maskCanvas.smoothTarget(event.getX(), event.getY());
                            maskCanvas.invalidate();
                            return true;
                        }
                        if (actionMasked == MotionEvent.ACTION_UP) {
                            maskCanvas.smoothTarget(event.getX(), event.getY());
                            maskCanvas.invalidate();
                            int targetX = (int) maskCanvas.getTargetPointXonImage();
                            int targetY = (int) maskCanvas.getTargetPointYonImage();
                            Rect visibleRect = maskCanvas.getVisibleRectOnImage();
                            // Only fill when the tap is inside the visible part of the image
                            if (visibleRect != null && targetX >= visibleRect.left + 1
                                    && targetY >= visibleRect.top + 1 && targetX <= visibleRect.right - 1
                                    && targetY <= visibleRect.bottom - 1) {
                                Bitmap work = workBitmap;
                                if (work != null) {
                                    progressBar.setVisibility(View.VISIBLE);
                                    backgroundExecutor.execute(new EraseScanTask(work, targetX, targetY, this, visibleRect));
                                    return true;
                                }
                            }
                        }
                        break;
                    }
                    case MAGIC: {
                        int actionMasked = event.getActionMasked();
                        if (actionMasked == MotionEvent.ACTION_DOWN) {
                            // A new gesture starts with no recorded edits, so the snapshot on
                            // release covers only this gesture.
                            hasPendingEdits = false;
                            updateCursorRadius();
                            startTouch(event);
                            return true;
                        }
                        if (actionMasked == MotionEvent.ACTION_MOVE) {
                            if (!strokeStarted) {
                                // Until the finger leaves the slop circle, a move only updates the
                                // cursor. Once it leaves, the first fill happens at the down
                                // position (captureTouchTarget) and then at the current point.
                                if (!pressPending || !isBeyondTouchSlop(event)) {
                                    maskCanvas.smoothTarget(event.getX(), event.getY());
                                    maskCanvas.invalidate();
                                    return true;
                                }
                                if (!strokeStarted) {
                                    strokeStarted = true;
                                    captureTouchTarget();
                                    floodFillMagic(lastPointX, lastPointY);
                                }
                            }
                            maskCanvas.smoothTarget(event.getX(), event.getY());
                            float targetX = maskCanvas.getTargetPointXonImage();
                            float targetY = maskCanvas.getTargetPointYonImage();
                            lastPointX = targetX;
                            lastPointY = targetY;
                            floodFillMagic(targetX, targetY);
                            maskCanvas.invalidate();
                            return true;
                        }
                        // Any other action, such as a second pointer going down or up, is consumed
                        // without effect.
                        if (actionMasked != MotionEvent.ACTION_UP && actionMasked != MotionEvent.ACTION_CANCEL) {
                            return true;
                        }
                        // A tap without movement fills once at the target point
                        if (!strokeStarted && pressPending) {
                            maskCanvas.smoothTarget(event.getX(), event.getY());
                            floodFillMagic(maskCanvas.getTargetPointXonImage(), maskCanvas.getTargetPointYonImage());
                        }
                        refreshDisplay();
                        if (hasPendingEdits) {
                            hasPendingEdits = false;
                            submitSnapshotTask(this, false, null, 7);
                        }
                        pressPending = false;
                        strokeStarted = false;
                        return true;
                    }
                    case MANUAL:
                        handleBrushTouch(event, false);
                        return true;
                    case REPAIR:
                        handleBrushTouch(event, true);
                        return true;
                    default:
                        break;
                }
            }
        }

        // Events that no branch handles, including non-UP events after a pinch, are consumed.
        return true;
    }

    /** Replaces the smooth-mode copy with a fresh copy of the work bitmap. */
    public final void snapshotWorkBitmap() {
        Bitmap previous = undoBitmap;
        if (previous != null) {
            previous.recycle();
        }
        Bitmap bitmap = workBitmap;
		Bitmap bitmapC;
        if (bitmap != null) {
            // The copy is mutable ARGB_8888. If there is no work bitmap, undoBitmap becomes null
            // and the old copy is still recycled.
            bitmapC = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        } else bitmapC = null;
		undoBitmap = bitmapC;
        snapshotPixels = null;
    }

    public final void cancelScanTimeout() {
        // Removing the timeout and clearing isBusy together unlocks the controls guarded by
        // rejectIfBusy.
        mainHandler.removeCallbacks(scanTimeoutTask);
        isBusy = false;
    }

    public final View getToolPanel() {
        Object value = toolPanelHolder.getValue();
        return (View) value;
    }

    public final SeekBar getSizeSeekBar() {
        Object value = sizeSeekBarHolder.getValue();
        return (SeekBar) value;
    }

    public final SeekBar getBrushSeekBar() {
        Object value = brushSeekBarHolder.getValue();
        return (SeekBar) value;
    }

    public final SeekBar getOffsetSeekBar() {
        Object value = offsetSeekBarHolder.getValue();
        return (SeekBar) value;
    }

    public final SeekBar getMagicSeekBar() {
        Object value = magicSeekBarHolder.getValue();
        return (SeekBar) value;
    }

    // -------------------------------------------------------------------
    // Source / decode
    // -------------------------------------------------------------------

    public final void setSourceBitmap(Bitmap source) {
        // Before the new source is stored, the old caches and the static cropped bitmap are
        // released.
        clearCaches();
        // Invalidate static settings when the source changes
        EraseSettings.hasCroppedBitmap = false;
        Bitmap cropped = EraseSettings.croppedBitmap;
        if (cropped != null) cropped.recycle();
        EraseSettings.croppedBitmap = null;
        sourceBitmap = source;

        // Work bitmap for erasing (ARGB_8888 for alpha)
        Bitmap work = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        new Canvas(work).drawBitmap(source, 0.0f, 0.0f, (Paint) null);
        workBitmap = work;
        workCanvas = new Canvas(workBitmap);

        // Set repair shader
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // CLAMP repeats the edge pixels, so a repair stroke that runs past the image edges still
        // paints edge colors.
        repairPaint.setShader(shader);

        maskCanvas.setOriginalBitmap(source);
        maskCanvas.setCurrentBitmap(workBitmap);

        // Size the on-disk snapshot pool: never more than a third of the free space.
        int byteCount = workBitmap.getByteCount();
        // Guards the division below against a zero byte count.
        int bytesPerSnapshot = byteCount < 1 ? 1 : byteCount;
        long budget = 30L;
        try {
            StatFs statFs = new StatFs(getFilesDir().getAbsolutePath());
            // Budget = free bytes / snapshot bytes / 3, clamped to 5..30. With 600,000,000 bytes
            // free and a 1000x1000 ARGB bitmap (4,000,000 bytes), the budget is 50, clamped to 30.
            // With 60,000,000 bytes free it is 5. If StatFs throws, the budget stays at 30.
            budget = statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong() / bytesPerSnapshot / 3;
        } catch (Throwable e) {}
        freeSpaceBudget = RangesKt.coerceIn(budget, 5L, 30L);

        // Reset undo/redo/level stacks for the new image
		ArrayList<String> undoHistory = this.undoHistory;
		undoHistory.clear();
        redoHistory.clear();
		ArrayList<Integer> levelHistory = this.levelHistory;
		levelHistory.clear();
        pendingStates.clear();
        smoothPending = false;

        levelIndex = 0;
        EraseSettings.levelIndex = 0;
        updateLevelButtons();

        if (this.currentMode == EraseMode.SMOOTH) {
            // clearCaches recycled the previous smooth copy, so smooth mode needs a fresh copy of
            // the new work bitmap.
            snapshotWorkBitmap();
        }

        // The first undo entry is the initial state, keyed to a copy held in BitmapCache, so
        // loadHistoryState can restore it without reading storage.
        undoHistory.add(0, "cropped.bitmapbytes");
        levelHistory.add(Integer.valueOf(0));

        Bitmap snapshot = workBitmap.copy(Bitmap.Config.ARGB_8888, true);
        BitmapCache.put("cropped.bitmapbytes", snapshot);

        // Update UI
        updateUndoRedoButtons();
        updateEraserRadius();
        restoreViewState();
    }

    /** Reapplies the saved zoom and offset to the canvas view. */
    public final void restoreViewState() {
        if (!EraseSettings.hasViewState) return;
        float zoomScale = EraseSettings.zoomScale;
        float zoomOffsetX = EraseSettings.zoomOffsetX;
        float zoomOffsetY = EraseSettings.zoomOffsetY;
        // The zoom is clamped to [0.8, maxZoomScale], while the offsets are applied unchanged.
        maskCanvas.zoomScale = RangesKt.coerceIn(zoomScale, 0.8f, maskCanvas.maxZoomScale);
        maskCanvas.zoomOffsetX = zoomOffsetX;
        maskCanvas.zoomOffsetY = zoomOffsetY;
        maskCanvas.invalidate();
        ObjectFunction listener = maskCanvas.transformChangedListener;
        // The transform listener gets the new display rectangle just as it would after a gesture,
        // and the cursor radius is recomputed for the new zoom.
        if (listener != null) {
            listener.invoke(maskCanvas.getDisplayRect());
        }
        updateCursorRadius();
    }

    public final void saveCurrentProgress() {
        // Reads back whichever bar the current mode is showing into its field. setMode calls this
        // before it reconfigures the shared bars for the new mode, so the old value is not
        // overwritten. ZOOM, SMOOTH and BACKGROUND store nothing.
        switch (this.currentMode) {
            case AUTO_COLOR:
                autoColorSize = getSizeSeekBar().getProgress();
                break;
            case MAGIC:
                if (magicHardnessMode) {
                    magicSize = getSizeSeekBar().getProgress();
                } else {
                    magicThreshold = getMagicSeekBar().getProgress();
                }
                break;
            case MANUAL:
            case REPAIR:
                if (hardnessMode) {
                    brushHardness = getBrushSeekBar().getProgress();
                } else {
                    brushSize = getBrushSeekBar().getProgress();
                }
                break;
            default:
                break;
        }
    }

    public final void setBackgroundMode(int mode) {
        if (rejectIfBusy()) return;

        // Only 0, 1 and 2 are known. Any other value is logged nowhere and leaves the background
        // unchanged, yet it is still stored, and all three selectors are deselected.
        switch (mode) {
            case 0:
                logButtonClick("dark_transparent_bg_button", "dark_transparent_bg");
                break;
            case 1:
                logButtonClick("white_transparent_bg_button", "white_transparent_bg");
                break;
            case 2:
                logButtonClick("white_bg_button", "white_bg");
                break;
        }
        backgroundMode = mode;

        // Update background
        View bgView = this.findViewById(NPFog.d(2138144504));
        if (bgView != null) {
            switch (mode) {
                case 0:
                    bgView.setBackgroundResource(R.drawable.bgrm_transparent_repeat_dark);
                    break;
                case 1:
                    bgView.setBackgroundResource(R.drawable.bgrm_transparent_repeat_bright);
                    break;
                case 2:
                    bgView.setBackgroundResource(com.yalantis.ucrop.R.color.white);
                    break;
            }

            // Update selection state
            View transparentDark = this.findViewById(NPFog.d(2138144397));
            if (transparentDark != null) transparentDark.setSelected(mode == 0);

            View transparentLight = this.findViewById(NPFog.d(2138144399));
            if (transparentLight != null) transparentLight.setSelected(mode == 1);

            View solidWhite = this.findViewById(NPFog.d(2138144398));
            if (solidWhite != null) solidWhite.setSelected(mode == 2);
        }
    }

    // -------------------------------------------------------------------
    // Controls enable/disable
    // -------------------------------------------------------------------

    public final void setControlsEnabled(boolean enabled) {
        // Only clickability and seek bar enablement change; the views stay visible.
        maskCanvas.setEnabled(enabled);
        View magicButton = this.findViewById(NPFog.d(2138144350));
        if (magicButton != null) magicButton.setClickable(enabled);
        View autoErase = this.findViewById(NPFog.d(2138144049));
        if (autoErase != null) autoErase.setClickable(enabled);
        View hintButton = this.findViewById(NPFog.d(2138143780));
        if (hintButton != null) hintButton.setClickable(enabled);
        View bgButton = this.findViewById(NPFog.d(2138144396));
        if (bgButton != null) bgButton.setClickable(enabled);
        View transparentDark = this.findViewById(NPFog.d(2138144397));
        if (transparentDark != null) transparentDark.setClickable(enabled);
        View transparentLight = this.findViewById(NPFog.d(2138144399));
        if (transparentLight != null) transparentLight.setClickable(enabled);
        View solidWhite = this.findViewById(NPFog.d(2138144398));
        if (solidWhite != null) solidWhite.setClickable(enabled);
        View undoBtn = this.findViewById(NPFog.d(2138144413));
        if (undoBtn != null) undoBtn.setClickable(enabled);
        View redoBtn = this.findViewById(NPFog.d(2138144391));
        if (redoBtn != null) redoBtn.setClickable(enabled);
        View saveBtn = this.findViewById(NPFog.d(2138144433));
        if (saveBtn != null) saveBtn.setClickable(enabled);
        View btnAutoColor = findViewById(NPFog.d(2138144435));
        if (btnAutoColor != null) btnAutoColor.setClickable(enabled);
        View btnMagic = findViewById(NPFog.d(2138144394));
        if (btnMagic != null) btnMagic.setClickable(enabled);
        View btnManual = findViewById(NPFog.d(2138144395));
        if (btnManual != null) btnManual.setClickable(enabled);
        View btnRepair = findViewById(NPFog.d(2138144384));
        if (btnRepair != null) btnRepair.setClickable(enabled);
        View btnSmooth = findViewById(NPFog.d(2138144412));
        if (btnSmooth != null) btnSmooth.setClickable(enabled);
        View btnZoom = findViewById(NPFog.d(2138144415));
        if (btnZoom != null) btnZoom.setClickable(enabled);
        View bgSection = this.findViewById(NPFog.d(2138144517));
        if (bgSection != null) bgSection.setClickable(enabled);
        // Level history buttons
        for (int id : this.levelButtonIds) {
            View levelBtn = findViewById(id);
            if (levelBtn != null) {
                levelBtn.setClickable(enabled);
            }
        }
        getBrushSeekBar().setEnabled(enabled);
        getSizeSeekBar().setEnabled(enabled);
        getMagicSeekBar().setEnabled(enabled);
        getOffsetSeekBar().setEnabled(enabled);
    }

    public final void showBusyToast() {
        LayoutInflater layoutInflater = getLayoutInflater();
        View inflate = layoutInflater.inflate(NPFog.d(2138472046), (ViewGroup) null);
        TextView textView = (TextView) inflate.findViewById(NPFog.d(2138143546));
        if (textView != null) {
            // The toast uses a custom layout and the application context, and sits 400 px above
            // the bottom edge.
            textView.setText(getResources().getString(NPFog.d(2137554784)));
        }
        Toast toast = new Toast(this.getApplicationContext());
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(inflate);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 400);
        toast.show();
    }

    // -------------------------------------------------------------------
    // Save settings
    // -------------------------------------------------------------------

    public final void saveSettings() {
        // saveCurrentProgress runs first, so the value on the bar in use is stored before the
        // copy. hasViewState lets the next restoreViewState apply the zoom.
        saveCurrentProgress();
        EraseSettings.brushSize = brushSize;
        EraseSettings.magicThreshold = magicThreshold;
        EraseSettings.magicSize = magicSize;
        EraseSettings.autoColorSize = autoColorSize;
        EraseSettings.brushHardness = brushHardness;
        EraseSettings.cursorOffset = getOffsetSeekBar().getProgress();
        EraseSettings.hardnessMode = hardnessMode;
        EraseSettings.magicHardnessMode = magicHardnessMode;
        EraseSettings.levelIndex = levelIndex;
        float zoomScale = this.maskCanvas.getZoomScale();
        float zoomOffsetX = this.maskCanvas.getZoomOffsetX();
        float zoomOffsetY = this.maskCanvas.getZoomOffsetY();
        EraseSettings.zoomScale = zoomScale;
        EraseSettings.zoomOffsetX = zoomOffsetX;
        EraseSettings.zoomOffsetY = zoomOffsetY;
        EraseSettings.hasViewState = true;
    }

    // -------------------------------------------------------------------
    // Brush touch (Manual + Repair)
    // -------------------------------------------------------------------

    public final void captureTouchTarget() {
        // Runs the smoothing from the ACTION_DOWN position, so a stroke begins where the finger
        // first touched and not where it crossed the slop.
        maskCanvas.smoothTarget(touchStartX, touchStartY);
        lastPointX = maskCanvas.getTargetPointXonImage();
        lastPointY = maskCanvas.getTargetPointYonImage();
    }

    /** Sets the brush seek bar range and value for size or hardness. */
    public final void updateBrushSeekBar() {
        suppressListener = true;
        // setMax must come before setProgress. When switching to hardness 80 while the max is
        // still 49, setProgress(80) would be clamped to 49; raising the max to 100 first keeps 80.
        if (hardnessMode) {
            getBrushSeekBar().setMax(100);
            getBrushSeekBar().setProgress(RangesKt.coerceIn(brushHardness, 0, 100));
        } else {
            getBrushSeekBar().setMax(49);
            getBrushSeekBar().setProgress(RangesKt.coerceIn(brushSize, 0, 49));
        }
        suppressListener = false;

        // Applies the value now on the bar: the hardness updates the paints, or the size updates
        // the eraser radius.
        if (hardnessMode) {
            setBrushHardness(getBrushSeekBar().getProgress());
        } else {
            updateEraserRadius();
        }
        updateSizeLabel();
    }

    // -------------------------------------------------------------------
    // Level history
    // -------------------------------------------------------------------

    public final void restoreLevelIndex() {
		// Falls back to level 0 when the level history is empty.
		Number first = levelHistory.size() > 0 ? levelHistory.get(0) : Integer.valueOf(0);
		int index = first.intValue();
		levelIndex = index;
		EraseSettings.levelIndex = index;

        updateLevelButtons();
    }

    public final void updateMagicControls() {
    View magicThresholdLayout = this.findViewById(NPFog.d(2138144606));
    View sizeLayout = this.findViewById(NPFog.d(2138144579));

    // In hardness mode the size bar (0 to 50) takes the place of the threshold bar and shows
    // magicSize. Otherwise the threshold bar (0 to 49) is shown, and the magic radius follows the
    // (threshold + 30) / 2 dip rule.
    if (magicHardnessMode) {
		magicThresholdLayout.setVisibility(View.GONE);
        sizeLayout.setVisibility(View.VISIBLE);

        getSizeSeekBar().setMax(50);
        getSizeSeekBar().setProgress(RangesKt.coerceIn(magicSize, 0, 50));

        Object value = hardnessLabelHolder.getValue();
        ((TextView) value).setText(R.string.bgrm_magic_threshold);
        return;
    }
        magicThresholdLayout.setVisibility(View.VISIBLE);
        sizeLayout.setVisibility(View.GONE);
        // Threshold bar (0-49)
        getMagicSeekBar().setMax(49);
        getMagicSeekBar().setProgress(RangesKt.coerceIn(magicThreshold, 0, 49));

        // THRESHOLD label
        Object value = thresholdLabelHolder.getValue();
        ((TextView) value).setText(R.string.bgrm_threshold);

        maskCanvas.setMagicRadiusDip((float) (magicThreshold + 30) / 2.0f);
        maskCanvas.invalidate();
}

    public final void updateLevelButtons() {
        int iterIndex = 0;

		for (int id : levelButtonIds) {
			int i2 = iterIndex++;
            View levelBtn = findViewById(id);
            if (levelBtn != null) {
                // Exactly one button is selected when levelIndex is 0 to 5; none is selected for
                // any other value.
                levelBtn.setSelected(i2 == levelIndex);
            }
        }
    }

    public final void updateCursorRadius() {
        float compensatedPx = maskCanvas.getCursorRadiusOnImageCompensated();
        // The diameter is twice the compensated cursor radius. Both fields get it, then
        // updatePaints shrinks brushStrokeWidth according to hardness.
        brushStrokeWidth = baseBrushSize = compensatedPx * 2.0f;
        updatePaints();
        maskCanvas.invalidate();
    }

    public final void toggleMagicMode() {
    if (currentMode != EraseMode.MAGIC) return;

	// The value of the bar being left is stored before the flag flips, so switching back shows the
	// same value again. Outside MAGIC this does nothing.
	if (magicHardnessMode) {
		magicSize = getSizeSeekBar().getProgress();
        magicHardnessMode = false;
    } else {
        magicThreshold = getMagicSeekBar().getProgress();
        magicHardnessMode = true;
    }

    updateMagicControls();
}

    // -------------------------------------------------------------------
    // Magic touch (flood fill)
    // -------------------------------------------------------------------

    public final boolean isBeyondTouchSlop(MotionEvent event) {
        // Straight-line distance in view pixels, compared strictly. With a slop of 8, a move of
        // (6, 6) gives 8.49 and counts as beyond; a move of (5, 5) gives 7.07 and does not.
        return Math.hypot(event.getX() - touchStartX, event.getY() - touchStartY)
                > ((Number) touchSlop.getValue()).intValue();
    }

    public final void updateEraserRadius() {
    // In hardness mode the brush bar holds hardness, not size, so the radius is left alone.
    // Otherwise progress p gives a radius of (p + 1) / 2 dip: 0 gives 0.5 and 49 gives 25.
    if (hardnessMode) return;
    maskCanvas.setCursorRadiusDip((float) (getBrushSeekBar().getProgress() + 1) / 2.0f);
    updateCursorRadius();
}

    public final void updateToolPanel() {
    // The floating panel is shown, clickable and focusable only in MANUAL and REPAIR.
    boolean visible = (currentMode == EraseMode.MANUAL || currentMode == EraseMode.REPAIR);
    getToolPanel().setVisibility(visible ? View.VISIBLE : View.GONE);
    Object value = accentIconHolder.getValue();
    ImageView accentIcon = (ImageView) value;
    accentIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
    getToolPanel().setClickable(visible);
    getToolPanel().setFocusable(visible);
    // Bring to front in case it's overlapping elements
    if (visible) getToolPanel().bringToFront();
}

    public final void updateSizeLabel() {
    // The label is changed only in brush modes, where it switches between hardness and size text.
    if (currentMode != EraseMode.MANUAL && currentMode != EraseMode.REPAIR) return;
    Object value = sizeLabelHolder.getValue();
    TextView sizeLabel = (TextView) value;
    sizeLabel.setText(hardnessMode ? R.string.bgrm_hardness : R.string.bgrm_size);
}

    public final void updateToolVisibility() {
    // Undo and redo are hidden only in SMOOTH; the offset controls are hidden in SMOOTH, ZOOM and
    // BACKGROUND.
    int visibility = currentMode == EraseMode.SMOOTH ? View.GONE : View.VISIBLE;

    View undoBtn = findViewById(NPFog.d(2138144413));
    if (undoBtn != null) undoBtn.setVisibility(visibility);
    View redoBtn = findViewById(NPFog.d(2138144391));
    if (redoBtn != null) redoBtn.setVisibility(visibility);

    int offsetVisibility = (currentMode == EraseMode.SMOOTH || currentMode == EraseMode.ZOOM ||
            currentMode == EraseMode.BACKGROUND) ? View.GONE : View.VISIBLE;

    View offsetLayout = findViewById(NPFog.d(2138143823));
    if (offsetLayout != null) offsetLayout.setVisibility(offsetVisibility);

    // Offset bar hidden in Smooth/Zoom/Background
    getOffsetSeekBar().setVisibility(offsetVisibility);
}

    public final void updateUndoRedoButtons() {
    View undoBtn = findViewById(NPFog.d(2138144413));
    View redoBtn = findViewById(NPFog.d(2138144391));

    // The first history entry is the initial image and cannot be undone
    if ((undoHistory.size() - 1) > 0) {
        undoBtn.setEnabled(true);
        undoBtn.setSelected(true);
    } else {
        undoBtn.setEnabled(false);
        undoBtn.setSelected(false);
    }

    if (!redoHistory.isEmpty()) {
        redoBtn.setEnabled(true);
        redoBtn.setSelected(true);
    } else {
        redoBtn.setEnabled(false);
        redoBtn.setSelected(false);
    }

    // Update tool visibility based on mode
    updateToolVisibility();

    View saveBtn = findViewById(NPFog.d(2138144433));
    if (saveBtn != null) {
        saveBtn.setEnabled(true);
        saveBtn.setAlpha(1.0f);
    }
}

    /** Derives stroke width, alpha and blur of the brush paints from size and hardness. */
    public final void updatePaints() {
        // Hardness h and softness s = 1 - h set blur = 0.42 * size * sqrt(s) and width = (0.2h +
        // 0.8) * size - 0.2 * blur * s, with a minimum of 0.4 * size. For size 40 and hardness 50:
        // blur 11.88, width 34.81, erase alpha 166. For hardness 100: blur 0, width 40, alpha 255.
        float hardness = RangesKt.coerceIn(brushHardness, 0, 100) / 100.0f;
        float softness = 1.0f - hardness;
        float softnessRoot = (float) Math.sqrt(softness);
        float size = this.baseBrushSize;
        float blurRadius = 0.42f * size * softnessRoot;
        float width = (hardness * 0.2f + 0.8f) * size - 0.2f * blurRadius * softness;
        float minWidth = size * 0.4f;
        brushStrokeWidth = width < minWidth ? minWidth : width;
        BlurMaskFilter filter;
        // A blur of 0.35 or less is treated as none, so near-hard brushes get no mask filter.
        if (blurRadius > 0.35f) {
            filter = new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL);
        } else {
            filter = null;
        }
        // Only the erase paint's alpha follows hardness, within 77..255; the repair paint keeps
        // its own alpha.
        erasePaint.setAlpha(RangesKt.coerceIn((int) (hardness * 178.0f + 77.0f), 77, 255));
        erasePaint.setMaskFilter(filter);
        repairPaint.setMaskFilter(filter);
        erasePaint.setStrokeWidth(brushStrokeWidth);
        repairPaint.setStrokeWidth(brushStrokeWidth);
    }

    public final void setBrushHardness(int hardness) {
        // Values outside 0..100 are clamped before the paints are rebuilt.
        brushHardness = RangesKt.coerceIn(hardness, 0, 100);
        updatePaints();
        maskCanvas.invalidate();
    }

    /** Erases the connected area of similar color around the point, limited to the magic radius. */
    public final void floodFillMagic(float f, float f2) {
        Bitmap source = this.sourceBitmap;
        if (source == null) return;
        Bitmap work = this.workBitmap;
        if (work == null) return;
        // The fill is limited to a square of side 2r + 1 around the seed, clipped to the image.
        // With a seed at (5, 5), r = 10 and a 100x100 image, the square is (0, 0) to (15, 15),
        // 16x16, and the seed sits at (5, 5) inside it. A seed outside the source image does
        // nothing.
        int magicRadius = maskCanvas.getMagicRadiusOnImageCompensated();
        int seedX = (int) f;
        int seedY = (int) f2;
        if (seedX < 0 || seedY < 0 || seedX >= source.getWidth() || seedY >= source.getHeight()) return;

        int threshold = magicSize;
        int left = seedX - magicRadius;
        if (left < 0) {
            left = 0;
        }
        int top = seedY - magicRadius;
        if (top < 0) {
            top = 0;
        }
        int right = seedX + magicRadius;
        int maxRight = source.getWidth() - 1;
        if (right > maxRight) {
            right = maxRight;
        }
        int bottom = seedY + magicRadius;
        int maxBottom = source.getHeight() - 1;
        if (bottom > maxBottom) {
            bottom = maxBottom;
        }
        int maxX = right - left;
        int regionWidth = maxX + 1;
        int maxY = bottom - top;
        int regionHeight = maxY + 1;

        if (regionWidth > 0 && regionHeight > 0) {
            int arraySize = regionWidth * regionHeight;
            int[] sourcePixels = new int[arraySize];
            int[] workPixels = new int[arraySize];
            source.getPixels(sourcePixels, 0, regionWidth, left, top, regionWidth, regionHeight);
            work.getPixels(workPixels, 0, regionWidth, left, top, regionWidth, regionHeight);
            int startX = RangesKt.coerceIn(seedX - left, 0, maxX);
            int startY = RangesKt.coerceIn(seedY - top, 0, maxY);
            // The tolerance is 2 * magicSize + 10, clamped to 10..110; for example, magicSize 20
            // gives 50 and magicSize 50 gives 110.
            int tolerance = RangesKt.coerceIn(threshold * 2 + 10, 10, 110);

            int seedIndex = startY * regionWidth + startX;
            int seedColor = sourcePixels[seedIndex];
            // A seed that is transparent in the source starts no fill.
            if (seedColor >>> 24 != 0) {
                boolean[] visited = new boolean[arraySize];
                boolean[] queued = new boolean[arraySize];
                int[] stack = new int[arraySize];
                stack[0] = seedIndex;
                queued[seedIndex] = true;
                int r2 = magicRadius * magicRadius;
                int sp = 1;
                boolean erased = false;

                // Depth-first fill with an explicit stack; queued marks indexes already pushed,
                // and each index is mapped back to region coordinates. Only pixels within distance
                // r of the seed and within tolerance of the seed color in the source spread to
                // their four neighbours.
                while (sp > 0) {
                    sp--;
                    int idx = stack[sp];
                    int px = idx % regionWidth;
                    int py = idx / regionWidth;
                    int dx = px - startX;
                    int dy = py - startY;
                    if (dy * dy + dx * dx <= r2) {
                        int pixel = sourcePixels[idx];
                        if (pixel >>> 24 != 0 && FloodFillUtils.colorDistance(pixel, seedColor) <= tolerance) {
                            // Colors are matched on the source, so pixels already erased from the
                            // work bitmap still join the region. Only pixels still visible in the
                            // work bitmap are marked to erase.
                            if (workPixels[idx] >>> 24 != 0) {
                                visited[idx] = true;
                                erased = true;
                            }
                            if (px > 0) sp = FloodFillUtils.pushIfUnvisited(idx - 1, sp, stack, queued);
                            if (px < maxX) sp = FloodFillUtils.pushIfUnvisited(idx + 1, sp, stack, queued);
                            if (py > 0) sp = FloodFillUtils.pushIfUnvisited(idx - regionWidth, sp, stack, queued);
                            if (py < maxY) sp = FloodFillUtils.pushIfUnvisited(idx + regionWidth, sp, stack, queued);
                        }
                    }
                }

                if (erased) {
                    // Marked pixels become fully transparent, the edges are softened using the
                    // mask, and the region is written back in one setPixels call.
                    for (int i = 0; i < arraySize; i++) {
                        if (visited[i]) workPixels[i] = 0;
                    }
                    FloodFillUtils.smoothMaskEdges(regionWidth, regionHeight, workPixels, visited);
                    work.setPixels(workPixels, 0, regionWidth, left, top, regionWidth, regionHeight);
                    hasPendingEdits = true;
                    refreshDisplay();
                }
            }
        }
    }

    /** Copies the bitmap into the work canvas, creating the work bitmap on first use. */
    public final void replaceWorkBitmap(Bitmap bitmap) {
        // When a canvas exists, the bitmap is drawn into the existing work bitmap at the origin
        // without scaling, so views holding that bitmap keep pointing at it.
        Canvas canvas = this.workCanvas;
        if (canvas != null) {
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            canvas.drawBitmap(bitmap, 0.0f, 0.0f, (Paint) null);
            maskCanvas.invalidate();
            return;
        }
        Bitmap copy = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        new Canvas(copy).drawBitmap(bitmap, 0.0f, 0.0f, (Paint) null);
        this.workBitmap = copy;
        this.workCanvas = new Canvas(workBitmap);
        maskCanvas.setCurrentBitmap(workBitmap);
    }

    /** Loads a history state from the memory cache, or from storage on the executor. */
    public final void loadHistoryState(String key, UnitCallback onLoaded, UnitCallback onFailed) {
        // A cache hit restores the state and calls onLoaded synchronously. A miss queues
        // LoadStateTask, which is the only path that receives onFailed.
        Bitmap bitmap = BitmapCache.getAll().get(key);
        if (bitmap != null) {
            replaceWorkBitmap(bitmap);
            refreshDisplay();
            onLoaded.invoke();
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        LoadStateTask task = new LoadStateTask(this, key, onLoaded, onFailed, 1);
        backgroundExecutor.execute(task);
    }

    public final void setMode(EraseMode mode) {
    // While busy, nothing changes, not even the analytics event.
    if (rejectIfBusy()) return;

    maskCanvas.setShowErasePointer(true);

    switch (mode) {
			case AUTO_COLOR: logButtonClick("auto_cut_button", "auto_cut"); break;
			case MAGIC: logButtonClick("magic_button", "magic"); break;
			case MANUAL: logButtonClick("erase_button", "erase"); break;
			case REPAIR: logButtonClick("restore_button", "restore"); break;
			case SMOOTH: logButtonClick("smooth_button", "smooth"); break;
			case ZOOM: logButtonClick("zoom_button", "zoom"); break;
			case BACKGROUND: logButtonClick("background_button", "background"); break;
			default: throw new NoWhenBranchMatchedException();
		}
        EraseMode previousMode = currentMode;
        boolean wasSmooth = previousMode == EraseMode.SMOOTH;
		// Leaving SMOOTH counts one step, and any mode other than SMOOTH clears smoothPending.
		if (wasSmooth && mode != EraseMode.SMOOTH) {
			this.smoothStepCount++;
		}

        if (mode != EraseMode.SMOOTH) smoothPending = false;

        // Bar values are saved only on a real mode change, so reselecting the current mode keeps
        // the value the bar already shows.
        if (mode != previousMode) {
            saveCurrentProgress();
        }

        currentMode = mode;
        maskCanvas.setMode(mode);

        // Show/hide panels
        View brushLayout = this.findViewById(NPFog.d(2138144605));
        View sizeLayout = this.findViewById(NPFog.d(2138144579));
        View magicThresholdLayout = this.findViewById(NPFog.d(2138144606));
        View smoothLayout = this.findViewById(NPFog.d(2138144600));
        View backgroundLayout = this.findViewById(NPFog.d(2138144604));
        View controlsLayout = this.findViewById(NPFog.d(2138144607));

        if (controlsLayout != null) {
            controlsLayout.setVisibility(mode == EraseMode.ZOOM ? View.GONE : View.VISIBLE);
        }
        // The brush panel appears only in MANUAL and REPAIR. The size panel appears in AUTO_COLOR
        // and in MAGIC hardness mode, the threshold panel only in MAGIC threshold mode, and the
        // controls are hidden in ZOOM.
        brushLayout.setVisibility(mode != EraseMode.MANUAL && mode != EraseMode.REPAIR ? View.GONE : View.VISIBLE);
        sizeLayout.setVisibility(mode == EraseMode.AUTO_COLOR || (mode == EraseMode.MAGIC && magicHardnessMode)
                ? View.VISIBLE : View.GONE);
        magicThresholdLayout.setVisibility(mode == EraseMode.MAGIC && !magicHardnessMode ? View.VISIBLE : View.GONE);
        smoothLayout.setVisibility(mode == EraseMode.SMOOTH ? View.VISIBLE : View.GONE);
        backgroundLayout.setVisibility(mode == EraseMode.BACKGROUND ? View.VISIBLE : View.GONE);

        switch (mode) {
            case AUTO_COLOR: {
                getSizeSeekBar().setMax(50);
                getSizeSeekBar().setProgress(autoColorSize);
                Object value = hardnessLabelHolder.getValue();
                ((TextView) value).setText(R.string.bgrm_threshold);
                break;
            }
            case MAGIC:
                updateMagicControls();
                break;
            case MANUAL:
            case REPAIR:
                updateBrushSeekBar();
                updateSizeLabel();
                updateToolPanel();
                break;
            case SMOOTH:
                // Entering SMOOTH, or staying in it after the copy was cleared, takes a new copy
                // of the work bitmap; entering from another mode also resets the level to 0.
                if (workBitmap != null && (!wasSmooth || undoBitmap == null)) {
                    snapshotWorkBitmap();
                }
                if (!wasSmooth) {
                    levelIndex = 0;
                    EraseSettings.levelIndex = 0;
                }
                updateLevelButtons();
                refreshDisplay();
                break;
            case BACKGROUND:
                updateToolPanel();
                setBackgroundMode(backgroundMode);
                break;
            default:
                updateToolPanel();
                break;
        }

        // Update button selection states
        View saveBtn = this.findViewById(NPFog.d(2138144433));
        if (saveBtn != null) {
            setSelectedRecursive(saveBtn, false);
        }

        // Every mode button is deselected first, then only the button for the new mode is
        // selected; the save button is deselected too.
        for (Number buttonId : (List<Number>) (List) Arrays.asList(new Integer[]{R.id.btnAutoColor, R.id.btnMagic,
                R.id.btnManual, R.id.btnRepair, R.id.btnSmooth, R.id.btnZoom, R.id.btnBg})) {
            View button = findViewById(buttonId.intValue());
            if (button == null) continue;
            setSelectedRecursive(button, false);
        }

        int selectedId;
        switch (mode) {
            case AUTO_COLOR:
                selectedId = NPFog.d(2138144435);
                break;
            case MAGIC:
                selectedId = R.id.btnMagic;
                break;
            case MANUAL:
                selectedId = R.id.btnManual;
                break;
            case REPAIR:
                selectedId = R.id.btnRepair;
                break;
            case SMOOTH:
                selectedId = R.id.btnSmooth;
                break;
            case ZOOM:
                selectedId = R.id.btnZoom;
                break;
            case BACKGROUND:
                selectedId = R.id.btnBg;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        View selectedButton = findViewById(selectedId);
        if (selectedButton != null) {
            setSelectedRecursive(selectedButton, true);
        }
        updateToolVisibility();
}

    /** Shows the busy toast and returns {@code true} while work is running. */
    public final boolean rejectIfBusy() {
    // Returns whether the caller must stop. The toast is the only feedback given.
    if (isBusy) {
        showBusyToast();
        return true;
    }
    return false;
}

    /** Draws one brush/eraser stamp (or line) onto the work canvas. */
    public final void drawStroke(float x, float y, float px, float py, boolean isRepair) {
    Canvas canvas = workCanvas;
    if (canvas == null) return;

    Paint paint = isRepair ? repairPaint : erasePaint;

    float size = brushStrokeWidth;

    // Equal points stamp a dot of diameter size. Otherwise the paint switches to STROKE just long
    // enough to draw a round-capped line and is reset to FILL, which the dot branch relies on.
    if (x == px && y == py) {
        // Single dot
        canvas.drawCircle(x, y, size / 2f, paint);
    } else {
        // Line from previous to current point
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(size);
        canvas.drawLine(x, y, px, py, paint);
        paint.setStyle(Paint.Style.FILL);
    }

    // The display is refreshed after every stamp, so strokes appear as they are drawn.
    refreshDisplay();
}

    public final void handleBrushTouch(MotionEvent event, boolean isRepair) {
        int actionMasked = event.getActionMasked();
        if (actionMasked == MotionEvent.ACTION_DOWN) {
            // The radius is refreshed on touch-down so the cursor and the first stamp reflect the
            // current zoom.
            updateCursorRadius();
            startTouch(event);
            return;
        }
        if (actionMasked == MotionEvent.ACTION_MOVE) {
            if (!strokeStarted) {
                // Until the finger leaves the slop circle, a move only updates the cursor. Once it
                // leaves, a dot is stamped at the down position, so the stroke starts where the
                // finger first touched.
                if (!pressPending || !isBeyondTouchSlop(event)) {
                    maskCanvas.smoothTarget(event.getX(), event.getY());
                    maskCanvas.invalidate();
                    return;
                }
                if (!strokeStarted) {
                    strokeStarted = true;
                    updateCursorRadius();
                    captureTouchTarget();
                    float startX = this.lastPointX;
                    float startY = this.lastPointY;
                    drawStroke(startX, startY, startX, startY, isRepair);
                }
            }
            maskCanvas.smoothTarget(event.getX(), event.getY());
            float targetX = maskCanvas.getTargetPointXonImage();
            float targetY = maskCanvas.getTargetPointYonImage();
            // Skip tiny moves so the stroke is not redrawn on every jitter
            float minStep = Math.max(0.2f, brushStrokeWidth * 0.025f);
            if (Math.hypot(targetX - this.lastPointX, targetY - this.lastPointY) < minStep) {
                maskCanvas.invalidate();
                return;
            }
            drawStroke(this.lastPointX, this.lastPointY, targetX, targetY, isRepair);
            this.lastPointX = targetX;
            this.lastPointY = targetY;
            maskCanvas.invalidate();
            return;
        }
        if (actionMasked != MotionEvent.ACTION_UP && actionMasked != MotionEvent.ACTION_CANCEL) {
            return;
        }
        boolean started = strokeStarted;
        // A tap without movement stamps a single dot
        if (!started && pressPending) {
            if (!started) {
                strokeStarted = true;
                updateCursorRadius();
                captureTouchTarget();
                float startX = this.lastPointX;
                float startY = this.lastPointY;
                drawStroke(startX, startY, startX, startY, isRepair);
            }
            float targetX = maskCanvas.getTargetPointXonImage();
            float targetY = maskCanvas.getTargetPointYonImage();
            drawStroke(targetX, targetY, targetX, targetY, isRepair);
        }
        // Only a gesture that drew something queues a snapshot (defaults 7); strokeStarted and
        // pressPending are cleared either way.
        if (strokeStarted) {
            submitSnapshotTask(this, false, null, 7);
        }
        pressPending = false;
        strokeStarted = false;
    }

    public final void startTouch(MotionEvent event) {
        strokeStarted = false;
        pressPending = true;
        touchStartX = event.getX();
        touchStartY = event.getY();
        // Clearing the smoothed point makes the cursor jump to the new finger position instead of
        // easing over from the previous gesture.
        maskCanvas.smoothedX = null;
        maskCanvas.smoothedY = null;
        maskCanvas.smoothTarget(event.getX(), event.getY());
        maskCanvas.invalidate();
    }

    public final void refreshDisplay() {
        Bitmap bitmap = this.workBitmap;
        if (bitmap != null) {
            // Hands the current work bitmap to the view again; nothing happens before a work
            // bitmap exists.
            maskCanvas.setDisplayBitmap(bitmap);
        }
    }
}
