/*
 * Runs the background-erase screen. onCreate finds the layout's views and wires the tool rows,
 * undo/redo and guide views to this activity's onClick; the zoom and rotate buttons and the seek
 * bars go to small listener objects. It then tiles a checker image behind the drawing area and
 * sets up the hint tooltips. onClick picks a tool by giving eraserView a mode number and showing
 * that tool's option panel, or it starts work on background threads behind a progress dialog. The
 * AI path is guarded by the shared AppState.processState and by the busy flag. That flag's 10
 * second timeout is cancelled by setBusyState(false), onStop and onDestroy.
 */
package app.jt.passportphotomaker.croperase;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import app.jt.passportphotomaker.views.AutoEraseAnimationView;

import com.airbnb.lottie.LottieAnimationView;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.mivefen.maskeditor.views.AiScanMeshView;

import np.NPFog;

import unnamed.AdHelper2;
import unnamed.Analytics;
import unnamed.AppConfig;
import unnamed.AppState;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import androidx.databinding.DataBindingUtil;
import unnamed.BottomSheetDialogBackBinding;
import unnamed.DialogDismissListener;
import unnamed.DiscardDialogClickListener;
import unnamed.EraseBackgroundClickListener;
import unnamed.ShaderView;
import unnamed.EraseSeekBarListener;
import unnamed.EraseTask;
import unnamed.DrawingView;
import unnamed.ActionRunnable;
import unnamed.LoadingDialog;
import unnamed.OutsideTouchDialog;
import unnamed.PrefsManager;
import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;
import com.skydoves.balloon.BalloonHighlightAnimation;
import unnamed.WindowUtils;

public class EraseActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Idle value of AppState.processState. The AI branch of onClick starts only when the state
     * equals it, and done, back, reset and onDestroy set it back to this value.
     */
    public static final int defaultState = 0;
    public MLImageSegmentationAnalyzer segmentationAnalyzer;

    public Bitmap originalBitmap;
    public boolean hintShown = false;

    /**
     * True while an erase job runs. onClick then ignores every tap except to show a throttled
     * toast.
     */
    public boolean busy = false;
    /**
     * Time of the last "please wait" toast in milliseconds. Because it starts at 0, the first busy
     * tap always shows a toast.
     */
    public long lastToastTime = 0;

    /**
     * Both handlers use the no-argument constructor, so they bind to the looper of the thread that
     * creates the activity. onStop clears resumeHandler, and setBusyState(false) clears
     * timeoutHandler.
     */
    public final android.os.Handler resumeHandler = new android.os.Handler();
    public final android.os.Handler timeoutHandler = new android.os.Handler();

    public RelativeLayout topLayout;
    public LoadingDialog progressDialog;

    public SeekBar restoreSeekBar, autoEraseSeekBar, lassoSeekBar;
    public SeekBar backgroundSeekBar;
    public SeekBar brushSeekBar;

    public String sessionId;
    public String analyticsSource = "unspecified";

    public AiScanMeshView aiScanView;
    public int screenWidth;
    /**
     * Screen height minus 120 dp for the bars around the drawing area, computed once in onCreate.
     */
    public int availableHeight;
    public ImageView checkImage;
    public RelativeLayout toolbarLayout;
    public ImageButton zoomInButton, zoomOutButton, resetZoomButton;
    public ImageButton rotateLeftButton, rotateRightButton;
    public RelativeLayout backLayout, drawingArea;

    public LinearLayout resetButtonLayout;
    public RelativeLayout cropToggleLayout;
    public RelativeLayout undoLayout, redoLayout;

    public ImageView redoIcon, undoIcon;
    public LinearLayout backgroundPanel;
    public LinearLayout eraserToolLayout, lassoToolLayout, autoEraserToolLayout, backgroundToolLayout;
    public LinearLayout eraserOptionsPanel, autoEraserOptionsPanel, lassoOptionsPanel;
    public LinearLayout restoreToolLayout;
    public RelativeLayout guideOverlay;
    public ImageView infoButton;
    public ImageView eraserIcon, autoEraserIcon, restoreIcon, backgroundIcon, lassoIcon;
    public TextView eraserLabel, autoEraserLabel, restoreLabel, backgroundLabel, lassoLabel;
    public AutoEraseAnimationView autoEraseView;
    public LottieAnimationView loadingAnimation;
    /**
     * Visible only in restore mode. It shows the green-tinted copy that createTintedBitmap builds
     * on reset.
     */
    public ImageView restoreOverlay;

    public DrawingView eraserView;
    public ShaderView eraseHelper;
    public RelativeLayout adBannerLayout;
    /**
     * Kept in a field so onDestroy can cancel the delayed done action if the activity goes away
     * first.
     */
    public Handler nextHandler;
    public Balloon aiHintTooltip;
    public Balloon resetHintTooltip;

    public ImageView guideIcon;
    public TextView helpTitleText;
    public TextView helpBodyText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WindowUtils.setStatusBarColor(EraseActivity.this, app.jt.passportphotomaker.R.color.title_color, true);

        setContentView(NPFog.d(2138471944));

        WindowUtils.setupSystemBars(EraseActivity.this);

        AdHelper2 ad = AdHelper2.getInstance();
        ad.initRemoteConfig();

        adBannerLayout = findViewById(NPFog.d(2138143236));

        // The banner is hidden when the user is ad-free, and also when the user is not ad-free but
        // the remote flag "erase_banner" is off. Only in the remaining case does it keep its
        // layout visibility.
        if (!PrefsManager.getInstance().isAdFree()) {
            if (!AdHelper2.remoteConfig.isEnabled("erase_banner")) {
                adBannerLayout.setVisibility(View.GONE);
            }
        } else {
            adBannerLayout.setVisibility(View.GONE);
        }

        // sessionId receives the language preference read here.
        sessionId = PrefsManager.getInstance().getLanguage();

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;
        // Example: on a 2400 px tall screen where 120 dp comes to 330 px, availableHeight is 2070
        // px. The checker tile below is sized to screenWidth by this height.
        availableHeight = screenHeight - AppUtils.dpToPx(EraseActivity.this, 120);


        aiScanView = findViewById(NPFog.d(2138144372));

        autoEraseView = findViewById(NPFog.d(2138144320));
        loadingAnimation = findViewById(NPFog.d(2138144115));
        resetButtonLayout = findViewById(NPFog.d(2138143909));
        cropToggleLayout = findViewById(NPFog.d(2138144049));

        eraserToolLayout = findViewById(NPFog.d(2138144079));
        lassoToolLayout = findViewById(NPFog.d(2138144077));
        autoEraserToolLayout = findViewById(NPFog.d(2138144074));
        backgroundToolLayout = findViewById(NPFog.d(2138144078));
        restoreToolLayout = findViewById(NPFog.d(2138144072));

        guideOverlay = findViewById(NPFog.d(2138143253));
        infoButton = findViewById(NPFog.d(2138143780));
        eraserIcon = findViewById(NPFog.d(2138143857));
        autoEraserIcon = findViewById(NPFog.d(2138143863));
        restoreIcon = findViewById(NPFog.d(2138143859));
        backgroundIcon = findViewById(NPFog.d(2138143856));
        lassoIcon = findViewById(NPFog.d(2138143858));
        eraserLabel = findViewById(NPFog.d(2138143711));
        autoEraserLabel = findViewById(NPFog.d(2138143709));
        restoreLabel = findViewById(NPFog.d(2138143705));
        backgroundLabel = findViewById(NPFog.d(2138143710));
        lassoLabel = findViewById(NPFog.d(2138143704));

        TextView dialogTitleText = findViewById(NPFog.d(2138143566));
        TextView eraseSolidText = findViewById(NPFog.d(2138142765));
        TextView restoreHairText = findViewById(NPFog.d(2138142761));

        // All five tool rows share onClick, which tells them apart by view id.
        eraserToolLayout.setOnClickListener(EraseActivity.this);
        lassoToolLayout.setOnClickListener(EraseActivity.this);
        autoEraserToolLayout.setOnClickListener(EraseActivity.this);
        backgroundToolLayout.setOnClickListener(EraseActivity.this);
        restoreToolLayout.setOnClickListener(EraseActivity.this);
        guideIcon = findViewById(NPFog.d(2138144349));
        backLayout = findViewById(NPFog.d(2138143328));
        int toolbarId = NPFog.d(2138143286);
        toolbarLayout = findViewById(toolbarId);
        zoomInButton = findViewById(NPFog.d(2138143537));
        zoomOutButton = findViewById(NPFog.d(2138143434));
        resetZoomButton = findViewById(NPFog.d(2138142746));
        rotateLeftButton = findViewById(NPFog.d(2138144577));

        rotateRightButton = findViewById(NPFog.d(2138144430));
        drawingArea = findViewById(NPFog.d(2138144065));

        autoEraserOptionsPanel = findViewById(NPFog.d(2138143813));
        eraserOptionsPanel = findViewById(NPFog.d(2138143812));

        lassoOptionsPanel = findViewById(NPFog.d(2138143819));


        undoLayout = findViewById(NPFog.d(2138144644));
        redoLayout = findViewById(NPFog.d(2138144203));
        redoIcon = findViewById(NPFog.d(2138144409));
        undoIcon = findViewById(NPFog.d(2138144408));
        backgroundPanel = findViewById(NPFog.d(2138144428));

        topLayout = findViewById(NPFog.d(2138144254));
        toolbarLayout = findViewById(toolbarId);


        checkImage = findViewById(NPFog.d(2138143452));
        helpTitleText = findViewById(NPFog.d(2138143678));
        helpBodyText = findViewById(NPFog.d(2138143619));

        infoButton.setOnClickListener(EraseActivity.this);
        guideOverlay.setOnClickListener(EraseActivity.this);

        redoIcon.setOnClickListener(EraseActivity.this);
        undoIcon.setOnClickListener(EraseActivity.this);

        backLayout.setOnClickListener(EraseActivity.this);
        guideIcon.setOnClickListener(EraseActivity.this);

        // Undo and redo start disabled. The reset branch of onClick disables them again.
        redoIcon.setEnabled(false);
        undoIcon.setEnabled(false);


        undoLayout.setOnClickListener(EraseActivity.this);
        redoLayout.setOnClickListener(EraseActivity.this);


        resetButtonLayout.setOnClickListener(EraseActivity.this);
        cropToggleLayout.setOnClickListener(EraseActivity.this);

        restoreSeekBar = findViewById(NPFog.d(2138144227));
        autoEraseSeekBar = findViewById(NPFog.d(2138144252));
        lassoSeekBar = findViewById(NPFog.d(2138144253));

        // The checker bitmap fills the image view behind the drawing area. A round version of the
        // same drawable is shared through AppState.backgroundBitmap.
        Bitmap check2 = AppUtils.createTiledBitmap(EraseActivity.this, app.jt.passportphotomaker.R.drawable.check3, screenWidth, availableHeight);
        checkImage.setImageBitmap(check2);

        AppState.backgroundBitmap = AppUtils.makeCircularBitmap(EraseActivity.this, app.jt.passportphotomaker.R.drawable.check3);

        // Each zoom, rotate and reset-zoom button gets its own listener, built with a distinct
        // index from 0 to 4 that selects its behaviour.
        zoomInButton.setOnClickListener(new EraseBackgroundClickListener(this, 0));

        zoomOutButton.setOnClickListener(new EraseBackgroundClickListener(this, 1));

        rotateLeftButton.setOnClickListener(new EraseBackgroundClickListener(this, 2));

        rotateRightButton.setOnClickListener(new EraseBackgroundClickListener(this, 3));

        resetZoomButton.setOnClickListener(new EraseBackgroundClickListener(this, 4));

        // The restore, auto-erase and lasso bars share one listener instance with index 0. The
        // background bar uses index 1 and the brush bar uses index 2.
        EraseSeekBarListener seekBarListener = new EraseSeekBarListener(this, 0);

        restoreSeekBar.setOnSeekBarChangeListener(seekBarListener);
        autoEraseSeekBar.setOnSeekBarChangeListener(seekBarListener);
        lassoSeekBar.setOnSeekBarChangeListener(seekBarListener);

        backgroundSeekBar = findViewById(NPFog.d(2138143267));
        backgroundSeekBar.setOnSeekBarChangeListener(new EraseSeekBarListener(this, 1));

        brushSeekBar = findViewById(NPFog.d(2138143523));
        brushSeekBar.setOnSeekBarChangeListener(new EraseSeekBarListener(this, 2));

        // Posted instead of run now, so ActionRunnable 0 runs on the main thread after onCreate
        // has returned.
        drawingArea.post(new ActionRunnable(this, 0));

        // The AI hint tooltip is built only while the "aihint" preference is unset; onClick sets
        // it on the first AI tap. EraseTask 2 runs one second later on the main looper.
        if (!PrefsManager.getInstance().prefs.getBoolean("aihint", false)) {
            Balloon.Builder builder = new Balloon.Builder(EraseActivity.this);
            builder.setText(getString(NPFog.d(2137554745)));
            builder.setIsVisibleArrow(true);
            builder.setArrowSize(4);
            builder.setPaddingHorizontal(10);
            builder.setPaddingVertical(10);
            builder.setArrowOrientation(ArrowOrientation.END);
            builder.setLifecycleOwner(EraseActivity.this);
            // setLifecycleOwner() (show() in the renamed builder) is called before the remaining
            // options are set; those options still take
            // effect because build() reads them afterwards.
            builder.setBalloonAnimation(BalloonAnimation.FADE);
            builder.setBalloonHighlightAnimation(BalloonHighlightAnimation.BREATH);
            builder.setDismissWhenTouchOutside(false);
            builder.setIsVisibleOverlay(false);
            builder.setDismissWhenClicked(true);
            aiHintTooltip = builder.build();

            new Handler(Looper.getMainLooper()).postDelayed(new EraseTask(EraseActivity.this, 2), 1000);
        }

        // With the remote flag "show_erase_hint" on, the info button appears and the guide overlay
        // opens. The preference is marked at once, so later launches show the guide only when the
        // info button is tapped.
        if (AdHelper2.remoteConfig.isEnabled("show_erase_hint")) {
            infoButton.setVisibility(View.VISIBLE);
            if (!PrefsManager.getInstance().prefs.getBoolean("erase_zoom_hint", false)) {
                guideOverlay.setVisibility(View.VISIBLE);

                Analytics.logScreenInteraction("guide_shown", "EraseScreen", "dialog_shown");
                PrefsManager.getInstance().setEraseZoomHintShown();

            }
        }

        // The reset tooltip is always built here but never shown by this class. onClick only
        // dismisses it if it is showing.
        Balloon.Builder builder = new Balloon.Builder(EraseActivity.this);
        builder.setText(getString(NPFog.d(2137554300)));
        builder.setIsVisibleArrow(true);
        builder.setArrowSize(4);
        builder.setPaddingHorizontal(10);
        builder.setMarginHorizontal(10);
        // Balloon width is 65% of the screen width.
        builder.setWidthRatio(0.65f);
        builder.setMarginVertical(5);
        builder.setArrowOrientation(ArrowOrientation.TOP);
        builder.setLifecycleOwner(EraseActivity.this);
        builder.setBalloonAnimation(BalloonAnimation.FADE);
        builder.setBalloonHighlightAnimation(BalloonHighlightAnimation.BREATH);
        builder.setDismissWhenTouchOutside(false);
        builder.setIsVisibleOverlay(false);
        builder.setDismissWhenClicked(true);
        resetHintTooltip = builder.build();

    }

    // Puts every tool back into its inactive color and hides all option panels.
    public final void resetToolHighlights() {
        int inactiveColor = NPFog.d(2138931016);
        eraserLabel.setTextColor(getResources().getColor(inactiveColor));
        autoEraserLabel.setTextColor(getResources().getColor(inactiveColor));
        restoreLabel.setTextColor(getResources().getColor(inactiveColor));
        backgroundLabel.setTextColor(getResources().getColor(inactiveColor));
        lassoLabel.setTextColor(getResources().getColor(inactiveColor));
        eraserIcon.setColorFilter(getResources().getColor(inactiveColor));
        autoEraserIcon.setColorFilter(getResources().getColor(inactiveColor));
        restoreIcon.setColorFilter(getResources().getColor(inactiveColor));
        backgroundIcon.setColorFilter(getResources().getColor(inactiveColor));
        lassoIcon.setColorFilter(getResources().getColor(inactiveColor));
        // Hiding every option panel and restoreOverlay here lets each tool branch in onClick show
        // just its own panel afterwards.
        backgroundPanel.setVisibility(View.GONE);
        eraserOptionsPanel.setVisibility(View.GONE);
        autoEraserOptionsPanel.setVisibility(View.GONE);
        lassoOptionsPanel.setVisibility(View.GONE);
        restoreOverlay.setVisibility(View.GONE);
    }

    /**
     * Stops whichever busy animation matches AppConfig.useAiScan. That is either the scan mesh, or
     * the auto-erase view and the Lottie loader, which are also hidden and have their position
     * flags cleared. The null checks let it run before those views are found.
     */
    public final void stopAnimations() {
        if (AppConfig.useAiScan) {
            if (aiScanView != null) {
                aiScanView.stopScan();
            }
        } else {
            if (autoEraseView != null) {
                autoEraseView.stopEraseAnimation();
                autoEraseView.setVisibility(View.GONE);
                autoEraseView.setIsAnimatingPos(false);
                autoEraseView.setIsRemoveBGPos(false);
            }
            if (loadingAnimation != null) {
                loadingAnimation.cancelAnimation();
                loadingAnimation.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Stops the animations and drops the segmentation analyzer reference. Then, if eraserView
     * holds a bitmap that is not recycled and AppState.currentBitmap has a positive size,
     * eraserView's bitmap becomes originalBitmap. That bitmap is passed as both images to
     * autoEraseView, and its width and height set the scan view's image bounds.
     */
    public final void reloadImage() {
        stopAnimations();

        segmentationAnalyzer = null;

        if (eraserView != null && eraserView.getBitmap() != null && !eraserView.getBitmap().isRecycled()) {
            if (AppState.currentBitmap.getWidth() > 0 && AppState.currentBitmap.getHeight() > 0) {

                Bitmap bg = eraserView.getBitmap();

                originalBitmap = bg;

                autoEraseView.setBitmaps(originalBitmap, originalBitmap, false);

                aiScanView.updateImageBounds(originalBitmap.getWidth(), originalBitmap.getHeight());

            }
        }
    }

    public final void showDiscardDialog() {

        final OutsideTouchDialog dialog = new OutsideTouchDialog(EraseActivity.this, EraseActivity.this, 3);
        // Replaces the default dialog background with a transparent one, so only the inflated
        // sheet layout is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        BottomSheetDialogBackBinding binding = (BottomSheetDialogBackBinding) DataBindingUtil.inflate(
                LayoutInflater.from(EraseActivity.this),
                app.jt.passportphotomaker.R.layout.bottom_sheet_dialog_back,
                null, false
        );

        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(true);
        // Width matches the screen and height wraps the content. Both are set after setContentView
        // and before show.
        dialog.getWindow().setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
        );
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        dialog.show();

        Analytics.logScreenInteraction("discard_dialog_shown", "EraseScreen", "dialog_shown");

        // The dismiss listener uses index 2. The confirm and cancel listeners receive the dialog
        // itself, with indices 0 and 1.
        dialog.setOnDismissListener(new DialogDismissListener(EraseActivity.this, 2));

        binding.confirmButton.setOnClickListener(new DiscardDialogClickListener(EraseActivity.this, dialog, 0));
        binding.cancelButton.setOnClickListener(new DiscardDialogClickListener(EraseActivity.this, dialog, 1));
    }

    /**
     * Returns early if a progress dialog is already showing, so done, undo and redo never stack
     * dialogs. It is not cancelable, so the back key cannot close it while work runs.
     */
    public final void showProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        }
        progressDialog = new LoadingDialog(EraseActivity.this, 0);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Does nothing when no dialog exists or it is already hidden, so onDestroy can call it
     * unconditionally.
     */
    public final void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Entering the busy state posts EraseTask 1 to run after 10000 ms. Leaving it removes every
     * pending callback on timeoutHandler, including that task. Each call with true posts one more
     * task.
     */
    public final void setBusyState(boolean isBusy) {
        this.busy = isBusy;
        if (isBusy) {
            timeoutHandler.postDelayed(new EraseTask(EraseActivity.this, 1), 10000);
        } else {
            if (timeoutHandler != null) {
                timeoutHandler.removeCallbacksAndMessages(null);
            }
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {
        // While processing, taps only show a "please wait" toast, at most once every 3 seconds.
        if (busy) {

            long now = System.currentTimeMillis();

            // Example: busy taps at 10000, 12000 and 13500 ms show toasts only at 10000 and 13500.
            // The gap of 2000 is below 3000, while 3500 is not.
            if (now - lastToastTime >= 3000) {
                lastToastTime = now;

                View layout = getLayoutInflater().inflate(app.jt.passportphotomaker.R.layout.toast_processing, null);
                TextView text = layout.findViewById(NPFog.d(2138143546));
                if (text != null)
                    text.setText(getResources().getString(NPFog.d(2137554178)));
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(layout);
                toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 400);
                toast.show();
            }
            return;
        }
        // Every branch below uses eraserView, so a tap before it exists only shows a message.
        if (eraserView == null) {
            Toast.makeText(this, getResources().getString(NPFog.d(2137553953)), Toast.LENGTH_SHORT).show();
            return;
        }
        // Done shows the progress dialog and runs ActionRunnable 2 after 3 seconds on nextHandler.
        if (v.getId() == app.jt.passportphotomaker.R.id.rlNext) {
            Analytics.logNavigation("done_button", "done", "EraseScreen", "button_click");
            AppState.processState = defaultState;
            showProgressDialog();
            nextHandler = new Handler();
            nextHandler.postDelayed(new ActionRunnable(this, 2), 3000);
        } else if (v.getId()==app.jt.passportphotomaker.R.id.backBtn) {
            AppState.processState = defaultState;
            Analytics.logNavigation("back_pressed", "back", "EraseScreen", "button_click");
            showDiscardDialog();
        } else if (v.getId() == app.jt.passportphotomaker.R.id.btn_undo) {
            Analytics.logNavigation("undo_button", "undo", "EraseScreen", "button_click");
            // Undo and redo run ActionRunnable 3 and 4 on new threads while the progress dialog
            // shows.
            showProgressDialog();
            new Thread(new ActionRunnable(this, 3)).start();
        } else if (v.getId() == app.jt.passportphotomaker.R.id.btn_redo) {
            Analytics.logNavigation("redo_button", "redo", "EraseScreen", "button_click");
            showProgressDialog();
            new Thread(new ActionRunnable(this, 4)).start();
        } else if (v.getId() == app.jt.passportphotomaker.R.id.lyt_eraser) {
            Analytics.logNavigation("erase_button", "erase", "EraseScreen", "button_click");
            resetToolHighlights();

            eraserLabel.setTextColor(getResources().getColor(app.jt.passportphotomaker.R.color.blue_bg));
            eraserIcon.setColorFilter(getResources().getColor(app.jt.passportphotomaker.R.color.blue_bg));

            // Mode numbers set per branch: eraser 1, auto eraser 2, lasso 3, restore 4, AI 0.
            eraserView.setTouchEnabled(true);

            // Clearing drawingArea's touch listener leaves touches to eraserView. The restore
            // branch does not clear it.
            drawingArea.setOnTouchListener(null);

            eraserView.setMODE(1);

            eraserView.invalidate();

            eraserOptionsPanel.setVisibility(View.VISIBLE);
        } else if (v.getId() == app.jt.passportphotomaker.R.id.lyt_autoeraser) {
            resetToolHighlights();
            autoEraserLabel.setTextColor(getResources().getColor(app.jt.passportphotomaker.R.color.blue_bg));
            autoEraserIcon.setColorFilter(getResources().getColor(app.jt.passportphotomaker.R.color.blue_bg));

            eraserView.setTouchEnabled(true);

            drawingArea.setOnTouchListener(null);

            eraserView.setMODE(2);

            eraserView.invalidate();

            // The bar is set to eraserView.getOffset() so it matches the current offset. The
            // restore and lasso branches do the same with their own bars.
            autoEraseSeekBar.setProgress(eraserView.getOffset());

            autoEraserOptionsPanel.setVisibility(View.VISIBLE);
        } else if (v.getId() == app.jt.passportphotomaker.R.id.lyt_restore) {
            Analytics.logNavigation("restore_button", "restore", "EraseScreen", "button_click");
            resetToolHighlights();
            restoreLabel.setTextColor(getResources().getColor(app.jt.passportphotomaker.R.color.blue_bg));
            restoreIcon.setColorFilter(getResources().getColor(app.jt.passportphotomaker.R.color.blue_bg));

            eraserView.setTouchEnabled(true);

            restoreSeekBar.setProgress(eraserView.getOffset());

            // Restore reuses the eraser's option panel and also shows the tinted restoreOverlay.
            eraserOptionsPanel.setVisibility(View.VISIBLE);

            eraserView.setMODE(4);

            eraserView.invalidate();

            restoreOverlay.setVisibility(View.VISIBLE);
        } else if (v.getId() == app.jt.passportphotomaker.R.id.lyt_background) {
            resetToolHighlights();
            backgroundLabel.setTextColor(getResources().getColor(app.jt.passportphotomaker.R.color.blue_bg));
            backgroundIcon.setColorFilter(getResources().getColor(app.jt.passportphotomaker.R.color.blue_bg));

            backgroundPanel.setVisibility(View.VISIBLE);
        } else if (v.getId() == app.jt.passportphotomaker.R.id.lyt_lasso) {
            // Unlike the other tool branches, lasso does not call resetToolHighlights. Tool
            // colors, the background panel and the highlight stay as they were, and only the
            // eraser and auto-eraser panels are hidden.
            lassoSeekBar.setProgress(eraserView.getOffset());

            eraserOptionsPanel.setVisibility(View.GONE);
            autoEraserOptionsPanel.setVisibility(View.GONE);
            lassoOptionsPanel.setVisibility(View.VISIBLE);

            eraserView.setTouchEnabled(true);

            drawingArea.setOnTouchListener(null);

            eraserView.setMODE(3);

            eraserView.invalidate();

            restoreOverlay.setVisibility(View.GONE);
        } else if (v.getId() == app.jt.passportphotomaker.R.id.llAI) {
            Analytics.logNavigation("ai_button", "ai", "EraseScreen", "button_click");
            // The tooltip exists only if onCreate built it under the same unset "aihint"
            // preference, so dismissal is tried only then. The preference is then set for good.
            if (!PrefsManager.getInstance().prefs.getBoolean("aihint", false)) {
                if (aiHintTooltip.isShowing()) {
                    aiHintTooltip.dismiss();
                }
            }
            PrefsManager.getInstance().prefs.edit().putBoolean("aihint", true).apply();

            resetToolHighlights();

            eraserView.setMODE(0);

            eraserView.invalidate();

            // processState guards the start. The job runs only from the idle state and moves it to
            // 1, so it cannot start again until done, back, reset or onDestroy sets it back to 0.
            // setBusyState(true) also arms the 10 second timeout.
            if (AppState.processState == defaultState) {
                AppState.processState = 1;
                setBusyState(true);
                reloadImage();
                // Either the scan mesh starts, or eraserView is hidden while the auto-erase
                // animation runs with a 1500 ms duration. In both cases EraseTask 3 then runs on
                // its own thread.
                if (AppConfig.useAiScan) {
                    if (aiScanView != null) {
                        aiScanView.setVisibility(View.VISIBLE);
                        aiScanView.startScan();
                    }
                } else {
                    if (autoEraseView != null) {
                        eraserView.setVisibility(View.GONE);
                        autoEraseView.setDuration(1500);
                        autoEraseView.setVisibility(View.VISIBLE);
                        autoEraseView.startEraseAnimation();
                    }
                }
                Thread thread = new Thread(new EraseTask(this, 3));
                thread.start();
            }
        } else if (v.getId() == app.jt.passportphotomaker.R.id.llReset) {
            Analytics.logNavigation("reset_button", "reset", "EraseScreen", "button_click");
            if (resetHintTooltip.isShowing()) {
                resetHintTooltip.dismiss();
            }

            resetButtonLayout.setEnabled(true);
            resetButtonLayout.setAlpha(1.0f);

            AppState.processState = defaultState;
            // savedBitmap is assigned before the size check, so it takes the current bitmap even
            // when that bitmap is null.
            AppState.savedBitmap = AppState.currentBitmap;
            // If the image or the laid-out drawing area has no size, reset cannot proceed. The
            // screen shows a message and closes.
            if (AppState.currentBitmap == null || AppState.currentBitmap.getWidth() <= 0 || AppState.currentBitmap.getHeight() <= 0 || drawingArea.getWidth() <= 0 || drawingArea.getHeight() <= 0) {
                Toast.makeText(getApplicationContext(), getResources().getString(NPFog.d(2137554518)), Toast.LENGTH_SHORT).show();
                finish();
            } else {
                eraserView.setBitmap(AppState.currentBitmap, false);
                // Rebuilding the overlay also replaces AppState.maskShader.
                restoreOverlay.setImageBitmap(createTintedBitmap(AppState.currentBitmap));
                // A historyIndex of -1, with both buttons disabled, starts an empty undo history
                // for the reloaded image.
                eraserView.historyIndex = -1;
                undoIcon.setEnabled(false);
                redoIcon.setEnabled(false);
            }
        } else if (v.getId() == app.jt.passportphotomaker.R.id.ivInfo) {
            Analytics.logNavigation("guide_button", "guide", "EraseScreen", "button_click");
            Analytics.logScreenInteraction("guide_shown", "EraseScreen", "dialog_shown");

            guideOverlay.setVisibility(View.VISIBLE);
            PrefsManager.getInstance().setEraseZoomHintShown();

        } else if (v.getId() == app.jt.passportphotomaker.R.id.rlGuideTwoFinger) {
            Analytics.logInteraction("guide_dismiss", "EraseScreen", "dialog_dismiss", "touch");
            guideOverlay.setVisibility(View.GONE);
            PrefsManager.getInstance().setEraseZoomHintShown();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1025 with RESULT_OK passes success back to the caller and closes this
        // screen. Other results leave it open.
        if (resultCode == RESULT_OK && requestCode == 1025) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public final void onBackPressed() {
        // System back goes through the same discard dialog as the back button instead of closing
        // at once.
        Analytics.logNavigation("back_pressed", "back", "EraseScreen", "system_click");
        showDiscardDialog();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cleanup runs in this order: close the dialog, set the state to idle, stop animations via
        // reloadImage, then remove the delayed done action and the timeout.
        dismissProgressDialog();
        AppState.processState = defaultState;
        reloadImage();
        if (nextHandler != null) {
            nextHandler.removeCallbacksAndMessages(null);
        }
        setBusyState(false);
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Until the preference store is initialized, ActionRunnable 1 is posted and the ad setup
        // below is skipped for this resume.
        if (!PrefsManager.getInstance().isInitialized()) {
            resumeHandler.post(new ActionRunnable(this, 1));
            return;
        }

        AdHelper2 ad = AdHelper2.getInstance();
        ad.initRemoteConfig();

        // For users who are not ad-free, a fresh interstitial is loaded on each resume while
        // "edit_save_inter" is on.
        if (!PrefsManager.getInstance().isAdFree() && AdHelper2.remoteConfig.isEnabled("edit_save_inter")) {
            AdHelper2.getInstance().resetAndLoadInterstitial(this);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Stopping drops any pending resume task and timeout, and clears busy so taps are not
        // blocked after returning.
        resumeHandler.removeCallbacksAndMessages(null);
        setBusyState(false);
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacksAndMessages(null);
        }
    }

    // Stores a repeating shader of the image and returns a copy of it with a translucent green overlay.
    public final Bitmap createTintedBitmap(Bitmap background) {
        Bitmap pattern = Bitmap.createBitmap(background.getWidth(), background.getHeight(), background.getConfig());
        Canvas patternCanvas = new Canvas(pattern);
        patternCanvas.drawColor(Color.TRANSPARENT);
        patternCanvas.drawBitmap(background, 0, 0, null);
        // maskShader repeats a same-sized copy of the image in both directions.
        AppState.maskShader = new android.graphics.BitmapShader(pattern, android.graphics.Shader.TileMode.REPEAT, android.graphics.Shader.TileMode.REPEAT);
        Bitmap result = Bitmap.createBitmap(background.getWidth(), background.getHeight(), background.getConfig());
        Canvas canvas = new Canvas(result);
        Paint tintPaint = new Paint();
        // Opaque green with alpha set to 80 of 255, about 31%. drawPaint covers the whole canvas,
        // so fully transparent pixels also come out green at that alpha.
        tintPaint.setColor(0xFF00FF00);
        tintPaint.setAlpha(80);
        canvas.drawBitmap(background, 0, 0, null);
        canvas.drawPaint(tintPaint);
        return result;
    }
}
