/*
 * An Android screen for editing a photo's cut-out, holding a DrawingView and a bottom toolbar with
 * erase, restore, auto cut, fine cut and background toggle, plus undo, redo, reset and done. A
 * single onClick dispatches every tap by view id, and while isProcessing is true it swallows every
 * tap and shows a throttled toast instead. Cut jobs run as EraseTask2 work on new threads or the
 * UI thread, with a scan or erase animation playing; setProcessing(true) arms a ten-second timeout
 * and showResultBitmap or setProcessing(false) cancels it. Bitmaps are shared through static
 * AppState fields (sourceBitmap, currentBitmap, backgroundBitmap, maskShader, processState) that
 * reset, done and the cut jobs read and overwrite. onCreate must set the layout before initView
 * looks up views, and onStop and onDestroy cancel pending handler callbacks so no timeout or done
 * task fires against a stopped screen.
 */
package app.jt.passportphotomaker.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import app.jt.inapppurchase.InAppPurchase;
import app.jt.inapppurchase.activity.SubscriptionActivity;
import app.jt.passportphotomaker.R;
import app.jt.passportphotomaker.views.AutoEraseAnimationView;

import com.airbnb.lottie.LottieAnimationView;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.mivefen.maskeditor.views.AiScanMeshView;

import java.util.concurrent.TimeUnit;

import np.NPFog;

import unnamed.DialogBackBinding;
import unnamed.EraseTask2;
import unnamed.LoadingDialog;
import unnamed.AppUtils;
import unnamed.ViewStateHelper;
import unnamed.DismissListener2;
import unnamed.AppConfig;
import unnamed.BaseActivity;
import unnamed.Checks;
import unnamed.EraseButtonClickListener;
import unnamed.BottomSheetRewardBinding;
import unnamed.DiscardDialogClickListener;
import com.skydoves.balloon.ArrowOrientation;
import unnamed.PrefsManager;
import unnamed.AppBottomDialog;
import unnamed.DrawingView;
import unnamed.ContextBinder;
import com.skydoves.balloon.Balloon;
import androidx.databinding.DataBindingUtil;
import unnamed.AdHelper2;
import unnamed.WindowUtils;
import unnamed.Analytics;
import com.skydoves.balloon.BalloonAnimation;
import unnamed.ResumeRunnable;
import com.skydoves.balloon.BalloonHighlightAnimation;
import unnamed.MultiTaskRunnable;
import unnamed.RewardAdApplication;
import unnamed.AppState;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Acts as the click listener for every toolbar control registered in initView, so one onClick
 * decides what each tap does by comparing view ids.
 */
public class EraseActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Editable canvas holding the working bitmap; onClick refuses every tool action with a toast
     * while this is still null.
     */
    public DrawingView imageEditView;

    /**
     * Cleared by resetScanView before each new cut and on destroy.
     */
    public MLImageSegmentationAnalyzer segmentationAnalyzer;


    /**
     * Width comes straight from the display metrics, while screenHeight is the display height
     * minus 120 dp reserved for the toolbars; both size the tiled background.
     */
    public int screenWidth;
    public int screenHeight;
   
    public LinearLayout layoutBottomLeft,doneLayout;
    /**
     * When present and not recycled, auto cut reuses this bitmap on the UI thread instead of
     * starting a new worker thread.
     */
    public Bitmap savedBitmap;
public LinearLayout autoCutButton;
    public LinearLayout  findCutButton;

public boolean isBusy = false;
    /**
     * Carries the retry that onResume posts while preferences are not yet initialised; onStop
     * removes it.
     */
    public final Handler resumeHandler = new Handler();

    public static final int defaultMode = 0;
    /**
     * Holds only the processing timeout, so removing all its callbacks cancels exactly that
     * timeout.
     */
    public final Handler timeoutHandler = new Handler();
    /**
     * Created afresh on each accepted Done tap and kept so onDestroy can cancel the delayed
     * finishing task.
     */
    public Handler doneHandler;
    public ImageView closeButton;
    public ImageView infoButton;
    public ImageView doneButton;
    public ImageView resetButton;
    public ImageView redoButton;
    public ImageView undoButton;
    public ImageView checkImage;
    public LinearLayout eraseButton,restoreButton,bgButton;

   
    /**
     * Built only when no reward dialog is already showing, so repeated fine-cut taps do not stack
     * sheets.
     */
    public AppBottomDialog rewardDialog;
    public BottomSheetRewardBinding rewardBinding;
   
    public RelativeLayout  hintLayout;
    public Balloon tooltip;
    public RelativeLayout  overlayLayout;
   
    public RelativeLayout canvasLayout;
    public ImageView maskPreview;
    public RelativeLayout guideOverlay;
    public LinearLayout toolPanel;
    public TextView infoLabel;
    public SeekBar restoreSeekBar,brushSeekBar;
   
    public OkHttpClient httpClient;
    public String screenName = "unspecified";
    /**
     * Its attemptCount is reset to zero whenever the reward sheet opens and again on destroy.
     */
    public final ViewStateHelper rewardAnimator=new ViewStateHelper();
    public AiScanMeshView scanMeshView;
    public AutoEraseAnimationView autoEraseView;

    public LottieAnimationView lottieView;
    public ImageView eraseIcon, restoreIcon,autoCutIcon,findCutIcon,bgIcon;
    public TextView eraseLabel, restoreLabel, findCutLabel, progressLabel,autoCutLabel;
    public String previousScreenName = "unspecified";
    public boolean hasResult = false;
    public LoadingDialog progressDialog;

    /**
     * Starts from the system night-mode bit in initView and is then flipped by the background
     * button, which picks the resources used for the checkered backdrop.
     */
    public boolean isDarkMode = false;
    /**
     * Shared by Done, Auto cut and Fine cut, so a tap on any of them blocks all three for one
     * second; Done at 5000 ms then Fine cut at 5600 ms is ignored.
     */
    public long lastClickTime = 0;

    /**
     * Cached premium fine-cut result; when it is present and not recycled, fine cut shows it
     * without a new network job, and onDestroy recycles it.
     */
    public Bitmap fineCutBitmap = null;

    /**
     * While true, onClick returns early for every control, including close and reset.
     */
    public boolean isProcessing = false;
    /**
     * Limits the busy toast to one per three seconds: taps at 0, 1000 and 3500 ms show toasts only
     * at 0 and 3500.
     */
    public long lastToastTime = 0;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowUtils.setStatusBarColor(this, app.jt.passportphotomaker.R.color.title_color, true);
        // The content view must be set before initView runs, because initView looks up every view
        // by id.
        setContentView(NPFog.d(2138471965));

        WindowUtils.setupWindow(this);
        // Client with a 15 s connect timeout and 30 s read and write timeouts; fetchUrl builds an
        // identical one lazily if this field is still null.
        OkHttpClient.Builder config=new OkHttpClient.Builder();
        TimeUnit unit0 = TimeUnit.SECONDS;
        config.connectTimeout(15L, unit0);
        config.readTimeout(30L, unit0);
        config.writeTimeout(30L, unit0);
        httpClient=config.build();
        initView();

    }

    /**
     * Called with a cut result: a null or recycled bitmap yields a no-network or generic failure
     * message, chosen by current connectivity, and a finishing activity returns silently; in both
     * cases the processing state and animations are left unchanged here.
     */
    public final void showResultBitmap(Bitmap resultBitmap) {
        if (resultBitmap == null || resultBitmap.isRecycled() || isFinishing()) {
            if (resultBitmap == null || resultBitmap.isRecycled()) {
                if (!isNetworkAvailable()) {
                    showMessage(getResources().getString(NPFog.d(2137554522)));
                } else {
                    showMessage(getResources().getString(NPFog.d(2137554476)));
                }
            }
            return;
        }
        // Publishes the result as the shared current bitmap before it is displayed, so later steps
        // read the cut-out rather than the source.
        AppState.currentBitmap = resultBitmap;
        imageEditView.setResultBitmap(resultBitmap, imageEditView.transformState, true);
        // Both branches end by stopping the animation, clearing isProcessing (which removes the
        // pending timeout) and greying the toolbar; the non-mesh branch also makes the editor
        // visible again because startAnimation hid it.
        if (AppConfig.useAiScanMesh) {
            stopAnimations();
            setProcessing(false);
            resetToolbarColors();
        } else {
            imageEditView.setResultBitmap(resultBitmap, imageEditView.transformState, true);
            imageEditView.setVisibility(View.VISIBLE);
            stopAnimations();
            setProcessing(false);
            resetToolbarColors();
        }

    }

    /**
     * Posts to the UI thread, so worker threads and network callbacks can call it; nothing is
     * posted once the activity is finishing.
     */
    public final void showMessage(String message) {
        if (!isFinishing()) {
            runOnUiThread(new MultiTaskRunnable(25, this,message));
        }
    }

    /**
     * Mirrors startAnimation: the same AppConfig.useAiScanMesh flag picks whether the mesh scan or
     * the erase view and Lottie animation are stopped, and the latter two are also hidden.
     */
    public final void stopAnimations() {
        if (AppConfig.useAiScanMesh) {
            if (scanMeshView != null) {
                scanMeshView.stopScan();
            }
        } else {
            if (autoEraseView != null) {
                autoEraseView.stopEraseAnimation();
                autoEraseView.setVisibility(View.GONE);
                autoEraseView.setIsAnimatingPos(false);
                autoEraseView.setIsRemoveBGPos(false);
            }
            if (lottieView != null) {
                lottieView.cancelAnimation();
                lottieView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * True only when an active network exists and is connected or connecting; with no active
     * network getActiveNetworkInfo returns null and this returns false.
     */
    public final boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }


    /**
     * Run before each new cut and on destroy: stops any animation, drops the analyzer, and resizes
     * the mesh to the source bitmap when that bitmap is usable, so a recycled or zero-sized source
     * leaves the mesh bounds unchanged.
     */
    public final void resetScanView() {
        stopAnimations();
        this.segmentationAnalyzer = null;
        if (AppState.sourceBitmap != null && !AppState.sourceBitmap.isRecycled() && AppState.sourceBitmap.getWidth() > 0 && AppState.sourceBitmap.getHeight() > 0) {
            this.scanMeshView.updateImageBounds(AppState.sourceBitmap.getWidth(), AppState.sourceBitmap.getHeight());
        }
    }

    /**
     * Shared by the system back key and the close button; confirm and cancel use the same listener
     * class, told apart by codes 0 and 1.
     */
    public final void showDiscardDialog() {
        AppBottomDialog dialog = new AppBottomDialog(this, this, 0);
        // A transparent window background lets only the inflated sheet layout draw, without the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DialogBackBinding binding = (DialogBackBinding) DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.bottom_sheet_dialog_back, null, false);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(true);
        // Full screen width, height fitted to the sheet content; the keyboard is kept hidden when
        // it opens.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        dialog.show();
        Analytics.logScreenInteraction("discard_dialog_shown", "EraseScreen", "dialog_shown");
        dialog.setOnDismissListener(new DismissListener2(this, 1));
        binding.confirmButton.setOnClickListener(new DiscardDialogClickListener(this, dialog, 0));
        binding.cancelButton.setOnClickListener(new DiscardDialogClickListener(this, dialog, 1));


    }
    /**
     * Returns early if a dialog is already showing so rapid taps do not stack dialogs; the dialog
     * is non-cancelable, so the user waits for undo, redo or done to finish.
     */
    public final void showProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) return;
        progressDialog = new LoadingDialog(this, 0);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Safe to call when no dialog was ever shown, since both null and hidden states are checked.
     */
    public final void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 1025) {
            setResult(Activity.RESULT_OK);
            finish();
        }

    }
    @Override
    public final void onBackPressed() {
        Analytics.logNavigation("back_pressed", "back", "EraseScreen", "system_click");
        showDiscardDialog();

    }

    /**
     * Measures the screen, looks up and wires the views, sets the checkered backdrop for the
     * current night mode, applies remote-config hints and billing, and builds the tooltip.
     */
    private void initView() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The local screenHeight shadows the field; e.g. a 2400 px display where dpToPx gives 360
        // px for 120 dp stores 2040 in this.screenHeight.
        int screenHeight = metrics.heightPixels;
         screenWidth = metrics.widthPixels;
         int defaultToolbarHeight = AppUtils.dpToPx(this, 120);
         this.screenHeight = screenHeight - defaultToolbarHeight;

        closeButton = this.findViewById(NPFog.d(2138144710));
        resetButton = this.findViewById(NPFog.d(2138143765));

        doneButton = this.findViewById(NPFog.d(2138143865));
        infoButton = this.findViewById(NPFog.d(2138144705));

        redoButton = this.findViewById(NPFog.d(2138143766));
        undoButton = this.findViewById(NPFog.d(2138144711));
        checkImage = this.findViewById(NPFog.d(2138144738));
        autoCutButton=this.findViewById(NPFog.d(2138144052));
         findCutButton=this.findViewById(NPFog.d(2138144120));
        eraseButton = this.findViewById(NPFog.d(2138143925));
        restoreButton = this.findViewById(NPFog.d(2138143992));
        bgButton = this.findViewById(NPFog.d(2138143974));
        layoutBottomLeft=this.findViewById(NPFog.d(2138144050));
        doneLayout=this.findViewById(NPFog.d(2138143926));
        canvasLayout = this.findViewById(NPFog.d(2138144065));
        guideOverlay = this.findViewById(NPFog.d(2138143253));
        overlayLayout = (RelativeLayout) this.findViewById(NPFog.d(2138143339));
        hintLayout = (RelativeLayout) this.findViewById(NPFog.d(2138143349));
        toolPanel = findViewById(NPFog.d(2138144011));
        restoreSeekBar = findViewById(NPFog.d(2138143312));
         brushSeekBar = findViewById(NPFog.d(2138143314));
        infoLabel = findViewById(NPFog.d(2138143678));
        progressLabel = findViewById(NPFog.d(2138143619));
        scanMeshView = (AiScanMeshView) this.findViewById(NPFog.d(2138144372));
        autoEraseView = (AutoEraseAnimationView) this.findViewById(NPFog.d(2138144320));
        bgIcon = this.findViewById(NPFog.d(2138144737));
        lottieView = (LottieAnimationView) this.findViewById(NPFog.d(2138144115));
        eraseIcon = findViewById(NPFog.d(2138144709));
        restoreIcon = findViewById(NPFog.d(2138143767));
        findCutIcon=findViewById(NPFog.d(2138144735));
        autoCutIcon=findViewById(NPFog.d(2138144658));
        eraseLabel = findViewById(NPFog.d(2138143565));
        restoreLabel = findViewById(NPFog.d(2138143632));
        findCutLabel=findViewById(NPFog.d(2138143558));
        autoCutLabel=findViewById(NPFog.d(2138143515));
        // Registers this activity as listener; onClick then tells the controls apart by id.
        redoButton.setOnClickListener(this);
        undoButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        infoButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);
        eraseButton.setOnClickListener(this);
        restoreButton.setOnClickListener(this);
        bgButton.setOnClickListener(this);
        layoutBottomLeft.setOnClickListener(this);
        doneLayout.setOnClickListener(this);
        guideOverlay.setOnClickListener(this);
        Configuration config = getResources().getConfiguration();
        // Masks out every uiMode bit except the night bits, so other mode flags do not affect the
        // dark-mode test.
        isDarkMode = (config.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        // The backdrop is a tiled bitmap sized to the screen width and the reduced height, and a
        // circular version of the same drawable is stored as the shared background bitmap.
        checkImage.setImageBitmap(AppUtils.createTiledBitmap(this, R.drawable.check3, this.screenWidth, this.screenHeight));
        AppState.backgroundBitmap = AppUtils.makeCircularBitmap(this, R.drawable.check3);
        // Queued on the canvas layout's message queue so the task runs after the view is attached
        // and laid out, when its width and height are known.
        canvasLayout.post(new EraseTask2(this, 14));
        AdHelper2.getInstance().initRemoteConfig();
        // The info button depends on a remote flag; the zoom guide opens automatically only while
        // the stored hint flag is false, and the flag is set right away so it shows once.
        if (AdHelper2.remoteConfig.getBoolean("show_erase_hint")) {
            infoButton.setVisibility(View.VISIBLE);
            if (!PrefsManager.getInstance().prefs.getBoolean("erase_zoom_hint", false)) {
                guideOverlay.setVisibility(View.VISIBLE);
                Analytics.logScreenInteraction("guide_shown", "EraseScreen", "dialog_shown");
                PrefsManager.getInstance().setEraseZoomHintShown();
            }
        }
        // A remote flag picks which billing client is initialised for this screen.
        if (AdHelper2.remoteConfig.getBoolean("enable_subscription_screen")) {
            new SubscriptionActivity().initBillingClient(this, null);
        } else {
            new InAppPurchase().setupBillingClient(this, null);
        }
        // Tooltip spanning 65% of the screen width with an upward arrow; it is dismissed by
        // clicking it rather than by touches outside, and the reset button dismisses it if
        // showing.
        Balloon.Builder tooltipBuilder = new Balloon.Builder(this);

        tooltipBuilder.setText(getString(NPFog.d(2137554300)));

        tooltipBuilder.setIsVisibleArrow(true);
        tooltipBuilder.setCornerRadius(4.0f);

        tooltipBuilder.setPaddingHorizontal(10);

        tooltipBuilder.setPaddingVertical(10);

        tooltipBuilder.setWidthRatio(0.65f);
        tooltipBuilder.setArrowSize(5);
        tooltipBuilder.setArrowOrientation(ArrowOrientation.TOP);

        tooltipBuilder.setDismissWhenClicked(true);
        tooltipBuilder.setBalloonAnimation(BalloonAnimation.FADE);
        tooltipBuilder.setBalloonHighlightAnimation(BalloonHighlightAnimation.BREATH);
        tooltipBuilder.setDismissWhenTouchOutside(false);
        tooltipBuilder.setIsVisibleOverlay(false);
        tooltipBuilder.setFocusable(true);
        this.tooltip = tooltipBuilder.build();
    }

    @Override
    public final void onDestroy() {
        // Pending done and timeout callbacks are removed so neither runs after the activity is
        // gone, and the cached fine-cut bitmap is recycled to free its memory.
        rewardAnimator.attemptCount=0;
        super.onDestroy();
        // Clears the shared process state so the next editing session starts from zero.
        AppState.processState=0;
        resetScanView();
        if (doneHandler != null) { doneHandler.removeCallbacksAndMessages(null); }
        setProcessing(false);
        if (timeoutHandler != null) { timeoutHandler.removeCallbacksAndMessages(null); }
        if (fineCutBitmap != null && !fineCutBitmap.isRecycled()) { fineCutBitmap.recycle(); }
        fineCutBitmap = null;
    }

    @Override
    public final void onResume() {
        // If preferences are not initialised yet, a retry is posted and ad setup is skipped;
        // otherwise remote config and the ad SDK are prepared, and reward and interstitial ads
        // load only for non-premium users.
        super.onResume();
        if (!PrefsManager.getInstance().isInitialized()) {
            resumeHandler.post(new ResumeRunnable(this, 22));
            return;
        }

        AdHelper2.getInstance().initRemoteConfig();
        RewardAdApplication.getInstance().initializeSdk();
        if (!PrefsManager.getInstance().isPremium()) {
            RewardAdApplication.getInstance().loadRewardAd(this);
            if (AdHelper2.remoteConfig.getBoolean("edit_save_inter")) {
                AdHelper2.getInstance().resetAndLoadInterstitial(this);
            }
        }
    }

    @Override
    public final void onStop() {
        // Leaving the screen cancels the pending resume retry and the processing timeout and
        // clears isProcessing; a job already running can still deliver through showResultBitmap.
        super.onStop();
        resumeHandler.removeCallbacksAndMessages(null);
        setProcessing(false);
        if (timeoutHandler != null) { timeoutHandler.removeCallbacksAndMessages(null); }
    }

    /**
     * Passing true posts a fresh timeout each time, so two true calls leave two timeouts queued;
     * passing false removes every callback on timeoutHandler at once. With true at 0 s and a
     * result at 4 s, the timeout never fires; without a result it fires at 10 s.
     */
    public final void setProcessing(boolean processing) {
        isProcessing = processing;
        if (processing) {
            // Give up waiting on the processing result after ten seconds
            timeoutHandler.postDelayed(new EraseTask2(this, 15), 10000L);
        } else if (timeoutHandler != null) {
            timeoutHandler.removeCallbacksAndMessages(null);
        }
    }
    /**
     * Greys the four tool labels and icons and hides the tool panel and mask preview; callers then
     * highlight the chosen tool. The background button icon is not touched.
     */
    public final void resetToolbarColors() {
        int inactiveColor = NPFog.d(2138931016);
        eraseLabel.setTextColor(getResources().getColor(inactiveColor));
        restoreLabel.setTextColor(getResources().getColor(inactiveColor));
        findCutLabel.setTextColor(getResources().getColor(inactiveColor));
        autoCutLabel.setTextColor(getResources().getColor(inactiveColor));
        eraseIcon.setColorFilter(getResources().getColor(inactiveColor));
        restoreIcon.setColorFilter(getResources().getColor(inactiveColor));
        findCutIcon.setColorFilter(getResources().getColor(inactiveColor));
        autoCutIcon.setColorFilter(getResources().getColor(inactiveColor));
        toolPanel.setVisibility(View.GONE);
        maskPreview.setVisibility(View.GONE);
    }

    /**
     * The non-mesh path hides the editor while the 1500 ms erase animation plays, so
     * showResultBitmap must make it visible again.
     */
    public final void startAnimation() {
        if (AppConfig.useAiScanMesh) {
            if (scanMeshView != null) {
                scanMeshView.setVisibility(View.VISIBLE);
                scanMeshView.startScan();
            }
        } else {
            if (autoEraseView != null) {
                imageEditView.setVisibility(View.GONE);
                autoEraseView.setDuration(1500);
                autoEraseView.setVisibility(View.VISIBLE);
                autoEraseView.startEraseAnimation();
            }
        }
    }

    /**
     * Premium fine-cut start, used when no cached result exists: callers check network and source
     * bitmap first; it highlights the fine-cut tool, arms the timeout, resets the scan view,
     * switches the editor to mode 0 and starts the animation before the worker thread begins.
     */
    public final void startAutoCut() {

                    resetToolbarColors();
                    int activeColor = NPFog.d(2138930754);
                    findCutLabel.setTextColor(getResources().getColor(activeColor));
                    findCutIcon.setColorFilter(getResources().getColor(activeColor));
                    setProcessing(true);
                    resetScanView();
                    imageEditView.setMODE(0);
                    imageEditView.invalidate();
                    startAnimation();


                    new Thread(new EraseTask2(this, 6)).start();

    }

    /**
     * Static helper taking the activity explicitly; it builds the client lazily with the same
     * timeouts as onCreate and issues an asynchronous GET. OkHttp runs the callback on its own
     * background thread, so UI work from it must go through runOnUiThread, as showMessage does.
     */
    public static void fetchUrl(EraseActivity activity, String url) {
        if (activity.httpClient == null) {
            OkHttpClient.Builder config=new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            config.connectTimeout(15L, unit);
            config.readTimeout(30L, unit);
            config.writeTimeout(30L, unit);
            activity.httpClient=config.build();
        }
        Request.Builder request = new Request.Builder();
        request.url(url);
        request.method("GET", null);

        Request call = request.build();
        OkHttpClient client = activity.httpClient;
        client.newCall(call).enqueue(new ContextBinder(activity, 9));
    }
              /**
               * Returns a same-size, same-config copy of the bitmap with a green fill at alpha 80
               * of 255 (about 31%) painted over the whole canvas, transparent areas included; a
               * plain copy is also wrapped in a repeating shader stored in AppState.maskShader.
               */
              public final Bitmap createMaskBitmap(Bitmap bitmap) {
        Bitmap mask = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        Canvas canvas = new Canvas(mask);
        canvas.drawColor(Color.TRANSPARENT);
        canvas.drawBitmap(bitmap, 0, 0, null);
        AppState.maskShader = new BitmapShader(mask, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        Bitmap bitmap3 = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        Canvas canvas2 = new Canvas(bitmap3);
        Paint paint = new Paint();
        paint.setColor(Color.GREEN);
        paint.setAlpha(80);
        canvas2.drawBitmap(bitmap, 0, 0, null);
        canvas2.drawPaint(paint);
        return bitmap3;
    }

    @Override
    public void onClick(View v) {

                    if (isProcessing) {
                        long now = System.currentTimeMillis();
                        if (now - lastToastTime >= 3000L) {
                            lastToastTime = now;
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.toast_processing, null);
                            TextView text = layout.findViewById(NPFog.d(2138143546));
                            if (text != null) {
                                text.setText(getResources().getString(NPFog.d(2137554178)));
                            }
                            Toast toast = new Toast(getApplicationContext());
                            toast.setDuration(Toast.LENGTH_SHORT);
                            toast.setView(layout);
                            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 400);
                            toast.show();
                        }
                        return;
                    }
                    if (imageEditView == null) {
                        Toast.makeText(this, getResources().getString(NPFog.d(2137553953)), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (v.getId() == R.id.ivEraseClose) {
                        AppState.processState = 0;
                        Analytics.logNavigation("back_pressed", "back", "EraseScreen", "button_click");
                        showDiscardDialog();
                        return;
                    }
                    if (v.getId() == R.id.ivEraseInfo) {
                        Analytics.logNavigation("guide_button", "guide", "EraseScreen", "button_click");
                        Analytics.logScreenInteraction("guide_shown", "EraseScreen", "dialog_shown");
                        guideOverlay.setVisibility(View.VISIBLE);
                        PrefsManager.getInstance().setEraseZoomHintShown();
                        return;
                    }
                    if (v.getId() == R.id.rlGuideTwoFinger) {
                        Analytics.logInteraction("guide_dismiss", "EraseScreen", "dialog_dismiss", "touch");
                        guideOverlay.setVisibility(View.GONE);
                        PrefsManager.getInstance().setEraseZoomHintShown();
                        return;
                    }
                    if (v.getId() == R.id.ivRedo) {
                        Analytics.logNavigation("redo_button", "redo", "EraseScreen", "button_click");
                        showProgressDialog();
                        new Thread(new EraseTask2(this, 0)).start();
                        return;
                    }
                    if (v.getId() == R.id.ivUndo) {
                        Analytics.logNavigation("undo_button", "undo", "EraseScreen", "button_click");
                        showProgressDialog();
                        new Thread(new EraseTask2(this, 4)).start();
                        return;
                    }
                    if (v.getId() == R.id.ivReset) {
                        Analytics.logNavigation("reset_button", "reset", "EraseScreen", "button_click");
                        if (tooltip.isShowing()) { tooltip.dismiss(); }
                        AppState.processState = 0;
                        AppState.currentBitmap = AppState.sourceBitmap;
                        // A missing or zero-sized source, or a canvas not yet laid out, makes
                        // reset show a no-image toast and close the screen.
                        if (AppState.sourceBitmap == null || AppState.sourceBitmap.getWidth() <= 0 || AppState.sourceBitmap.getHeight() <= 0 || canvasLayout.getWidth() <= 0 || canvasLayout.getHeight() <= 0) {
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.No_Image_Found), Toast.LENGTH_SHORT).show();
                            finish();
                            return;
                        }
                        imageEditView.setBitmap(AppState.sourceBitmap, false);
                        maskPreview.setImageBitmap(createMaskBitmap(AppState.sourceBitmap));
                        // After reloading the source, the history index is set back to -1.
                        imageEditView.historyIndex = -1;
                    }
        else if (v.getId() == R.id.ivEraseDone) {
                        // Ignore repeated taps within one second
                        if (SystemClock.elapsedRealtime()- lastClickTime >= 1000L) {
                            // Stamped only when the tap is accepted, so ignored taps do not extend
                            // the one-second window.
                            lastClickTime = SystemClock.elapsedRealtime();
                            Analytics.logNavigation("done_button", "done", "EraseScreen", "button_click");
                            showProgressDialog();
                            AppState.processState = 0;
                            doneHandler = new Handler();
                            // The finishing task runs three seconds later behind the progress
                            // dialog; keeping the handler lets onDestroy cancel it.
                            doneHandler.postDelayed(new EraseTask2(this, 11), 3000L);
                        }
                    }
        else if (v.getId() == R.id.llAutoCut) {
                        if (SystemClock.elapsedRealtime() - lastClickTime >= 1000L) {
                            lastClickTime = SystemClock.elapsedRealtime();
                            Analytics.logNavigation("auto_cut_button", "auto_cut", "EraseScreen", "button_click");

                                    resetToolbarColors();
                                    autoCutLabel.setTextColor(getResources().getColor(R.color.blue_bg));
                                    autoCutIcon.setColorFilter(getResources().getColor(R.color.blue_bg));
                                    setProcessing(true);
                                    resetScanView();
                                    imageEditView.setMODE(0);
                                    imageEditView.invalidate();
                                    startAnimation();

                                    // A saved result is reused immediately on the UI thread;
                                    // otherwise a new worker thread produces one.
                                    if (savedBitmap != null && !savedBitmap.isRecycled()) {
                                        AppState.currentBitmap = savedBitmap;
                                        imageEditView.setBitmap(AppState.currentBitmap, true);
                                        runOnUiThread(new EraseTask2(this, 12));
                                    } else {
                                        new Thread(new EraseTask2(this, 13)).start();
                                    }
                        }
                    }
        else if (v.getId() == R.id.llFindCut) {
                        if (SystemClock.elapsedRealtime()- lastClickTime >= 1000L) {
                            lastClickTime = SystemClock.elapsedRealtime();
                            Analytics.logNavigation("fine_cut_button", "fine_cut", "EraseScreen", "button_click");
                            // Premium users get either a fresh cut, which needs network and a
                            // valid source, or the cached result passed straight to
                            // showResultBitmap, which stops the just-started animation; everyone
                            // else gets the reward sheet.
                            if (PrefsManager.getInstance().isPremium()) {
                                if (fineCutBitmap == null || fineCutBitmap.isRecycled()) {
                                    if (isNetworkAvailable()) {
                                        if (AppState.sourceBitmap == null || AppState.sourceBitmap.isRecycled()) {
                                            Toast.makeText(this, getResources().getString(R.string.No_Image_Found), Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        startAutoCut();
                                    } else {
                                        Toast.makeText(this, getResources().getString(NPFog.d(2137554522)), Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    resetToolbarColors();
                                    findCutLabel.setTextColor(getResources().getColor(R.color.blue_bg));
                                    findCutIcon.setColorFilter(getResources().getColor(R.color.blue_bg));
                                    setProcessing(true);
                                    resetScanView();
                                    startAnimation();
                                    showResultBitmap(fineCutBitmap);
                                }
                                return;
                            }
                            // When the reward sheet is already showing, the tap does nothing.
                            if (rewardDialog == null || !rewardDialog.isShowing()) {
                                rewardDialog = new AppBottomDialog(this, this, 1);
                                rewardBinding = (BottomSheetRewardBinding) DataBindingUtil.inflate(
                                        LayoutInflater.from(this), R.layout.bottom_sheet_reward_dialog, null, false);
                                rewardDialog.setContentView(rewardBinding.root);
                                rewardDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                rewardDialog.setCancelable(true);
                                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, content
                                // height.
                                rewardDialog.getWindow().setLayout(-1, -2);
                                rewardDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                                rewardDialog.show();
                                rewardAnimator.attemptCount =0;
                                rewardAnimator.resetLayoutsCompact(rewardBinding.premiumButton,rewardBinding.watchAdButton,rewardBinding.progressView, rewardBinding.adIcon,rewardBinding.adLabel, getString(NPFog.d(2137553583)));
                                Analytics.logScreenInteraction("reward_dialog_shown", "EraseScreen", "dialog_shown");
                                rewardDialog.setOnDismissListener(new DismissListener2(this, 0));
                                rewardBinding.watchAdButton.setOnClickListener(new EraseButtonClickListener(this, 0));
                                rewardBinding.premiumButton.setOnClickListener(new EraseButtonClickListener(this, 1));
                                rewardBinding.closeButton.setOnClickListener(new EraseButtonClickListener(this, 2));
                                return;
                            }
                            return;
                        }
                    }
        else if(v.getId()==R.id.llErase){
                        Analytics.logNavigation("erase_button", "erase", "EraseScreen", "button_click");

                                resetToolbarColors();
                                eraseLabel.setTextColor(getResources().getColor(R.color.blue_bg));
                                eraseIcon.setColorFilter(getResources().getColor(R.color.blue_bg));
                                // Erase enables touch on the editor, removes any touch listener
                                // from the canvas layout so touches reach the editor, switches to
                                // mode 1 and shows the brush panel.
                                imageEditView.setTouchEnabled(true);
                                canvasLayout.setOnTouchListener(null);
                                imageEditView.setMODE(1);
                                imageEditView.invalidate();
                                toolPanel.setVisibility(View.VISIBLE);
                        }
        else if(v.getId()==R.id.llRestore){
                        Analytics.logNavigation("restore_button", "restore", "EraseScreen", "button_click");

                                    resetToolbarColors();
                                    restoreLabel.setTextColor(getResources().getColor(R.color.blue_bg));
                                    restoreIcon.setColorFilter(getResources().getColor(R.color.blue_bg));
                                    imageEditView.setTouchEnabled(true);
                                    // Restore seeds the seek bar from the editor's current offset
                                    // before switching to mode 4 and showing the mask preview.
                                    restoreSeekBar.setProgress(imageEditView.getOffset());
                                    toolPanel.setVisibility(View.VISIBLE);
                                    imageEditView.setMODE(4);
                                    imageEditView.invalidate();
                                    maskPreview.setVisibility(View.VISIBLE);
                        }
               else if(v.getId()==R.id.llBG)
        {
            Analytics.logNavigation("bg_button", "bg", "EraseScreen", "button_click");
            // Flips the stored mode and builds a configuration context with only the night bits
            // replaced, so resources loaded through it pick the night or day variant without
            // recreating the activity; e.g. on a night-mode system the first tap loads day
            // resources.
            isDarkMode = !isDarkMode;

            Configuration newConfig = new Configuration(getResources().getConfiguration());
            if (isDarkMode) {
                newConfig.uiMode = (newConfig.uiMode & ~Configuration.UI_MODE_NIGHT_MASK) | Configuration.UI_MODE_NIGHT_YES;
            } else {
                newConfig.uiMode = (newConfig.uiMode & ~Configuration.UI_MODE_NIGHT_MASK) | Configuration.UI_MODE_NIGHT_NO;
            }

            Context darkContext = createConfigurationContext(newConfig);
            bgIcon.setImageDrawable(darkContext.getDrawable(NPFog.d(2138275490)));
                checkImage.setImageBitmap(AppUtils.createTiledBitmap(darkContext, R.drawable.check3, screenWidth, screenHeight));
            AppState.backgroundBitmap = AppUtils.makeCircularBitmap(darkContext, R.drawable.check3);

        }
    }
}
