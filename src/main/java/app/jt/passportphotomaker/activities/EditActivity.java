/*
 * Runs the photo editing screen that opens after cropping. It loads the image into a
 * GestureEditImageView and lets the user adjust filters, pick basic or premium background and
 * border colours, remove the background, lay an outfit over the photo and export at a chosen size,
 * format and quality. onClick dispatches the tool buttons registered with this activity. Each tool
 * first calls resetEditorViews to hide every panel and then shows its own, so the set of visible
 * panels records the active tool, and handleBack reads them to decide how far to step back. The
 * editable image moves from AppState.sourceBitmap or AppState.currentBitmap into baseBitmap, then
 * through applyBitmapToEditor into displayBitmap and the view. Background work goes through a
 * single-thread executor and helper listener classes picked by small kind numbers, guarded by the
 * isBusy and isSaving flags, and onDestroy releases all of these.
 */
package app.jt.passportphotomaker.activities;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.jt.inapppurchase.InAppPurchase;
import app.jt.inapppurchase.activity.SubscriptionActivity;
import app.jt.passportphotomaker.R;

import com.android.billingclient.api.BillingClient;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;
import com.mivefen.maskeditor.views.AiScanMeshView;
import com.skydoves.balloon.ArrowPositionRules;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;
import com.skydoves.balloon.BalloonHighlightAnimation;
import com.yalantis.ucrop.view.GestureEditImageView;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import np.NPFog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.PurchaseManager;
import unnamed.RecentSizeStore;
import unnamed.SaturationScrollListener;
import unnamed.ExportTask;
import unnamed.SharpnessScrollListener;
import unnamed.ImageTouchListener;
import unnamed.TransformListener;
import unnamed.SeekBarTracker;
import unnamed.PaddingInsetsListener;
import unnamed.EventBuilder;
import unnamed.EditClickListener;
import unnamed.PurchaseTracker;
import unnamed.AppUtils;
import unnamed.DismissListener;
import unnamed.ShowListener;
import unnamed.ImageModel;
import unnamed.AppConfig;
import unnamed.BaseActivity;
import unnamed.DialogDismissListener;
import unnamed.ColorAdapter;
import unnamed.RelativeLayoutBinding;
import unnamed.EditOptionClickListener;
import unnamed.EditRunnable;
import unnamed.PrefsManager;
import unnamed.AdHelper2;
import unnamed.BannerSlot;
import unnamed.ActivityEditBinding;
import unnamed.BindingBase;
import unnamed.ImageLoadListener;
import unnamed.EditScreenBinding;
import unnamed.PremiumColorAdapter;
import unnamed.AdjustSeekListener;
import unnamed.CombineHolder;
import unnamed.MathUtils;
import unnamed.BlockTouchListener;
import unnamed.EditDialog;
import unnamed.WindowUtils;
import unnamed.OutfitAdapter;
import unnamed.GuideWebViewClient;
import unnamed.BeautyRenderTask;
import unnamed.ColorItem;
import unnamed.PrefsWriter;
import unnamed.PreviewTarget;
import unnamed.Analytics;
import unnamed.ViewCompatStore;
import unnamed.ListenerDelegate;
import unnamed.BrightnessScrollListener;
import unnamed.ResumeRunnable;
import unnamed.TypedDelegateAdapter;
import unnamed.AnalyzeSuccessListener;
import unnamed.EditScrollListener;
import unnamed.ColorClickListener;
import unnamed.MaleOutfitListener;
import unnamed.LiteItemListener;
import unnamed.ShadowScrollListener;
import unnamed.MultiTaskRunnable;
import unnamed.DispatchRunnable3;
import unnamed.AppState;
import unnamed.ContrastSliderListener;

public class EditActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {
    /**
     * The uCrop gesture view that shows the photo and holds the live filter values. onTouch reads
     * and re-posts its brightness, contrast, saturation, highlight and shadow. The outfit erase
     * tools switch its eraser and restoration modes, and onDestroy clears its drawable and calls
     * cleanup.
     */
    public GestureEditImageView editImageView;
    /**
     * Created in onCreate as a single-thread executor, so the advanced erase job and the save job
     * submitted here run one at a time, in submission order. onDestroy shuts it down and waits up
     * to 800 ms before forcing it.
     */
    public ExecutorService executor;
    /**
     * Handler bound to the main looper. onDestroy removes all of its pending callbacks.
     */
    public Handler uiHandler;
    public ViewGroup brightnessBar,
            contrastBar,
            saturationBar,
            sharpnessBar,
            highlightBar,
            shadowBar;
    public TextView brightnessTitle, contrastTitle;
    public TextView saturationTitle;
    public float zoomMax, zoomMin, zoomLevel, rotationAngle;
    public float panX, panY;
    public EditDialog exitDialog;
    /**
     * onTouch takes this snapshot on ACTION_DOWN and posts it back on ACTION_UP or ACTION_CANCEL,
     * together with the contrast, saturation, highlight and shadow fields below. Outside that
     * press they hold the values of the last press.
     */
    public float brightnessValue;
    public float contrastValue;

    public float saturationValue;
    public float highlightValue;
    public float shadowValue;
    public int toolbarFontColor;
    /**
     * Replaced by a new EditDialog each time showSaveDialog runs. onDestroy dismisses it if it is
     * still showing.
     */
    public EditDialog saveDialog;
    public EditDialog adjustDialog;
    public SharedPreferences prefs;
    /**
     * The recent-size list that saveRecentSize parses from the "selectedValues" preference, edits
     * and writes back.
     */
    public JSONArray selectedValues;
    public RecentSizeStore recentSizeStore;
    /**
     * Resolved once in onCreate from blue_bg and icon_text_color. They colour the icon and label
     * of the active tool and of the inactive tools.
     */
    public int selectedColor, unselectedColor;
    /**
     * Built in onCreate only while the "remove_bg_hint" preference is false, and null otherwise.
     * The erase branch of onClick therefore checks for null before dismissing it.
     */
    public Balloon removeBgTooltip;
    /**
     * Self-reference set in onCreate and handed to the colour adapters as their context.
     */
    public EditActivity activity;
    public String currentPhotoPath;
    /**
     * Size ratios read from the intent, defaulting to 0. Together with unit and countryName they
     * form the key that saveRecentSize uses to match a recent size. exitFromDialog replaces a
     * value of 0 or less with 1 before passing it back to the crop screen.
     */
    public float ratioX, ratioY;
    /**
     * Pixel dimensions read from the intent. onCreate copies them into outputWidth and
     * outputHeight, which set the export size.
     */
    public float pixelRatioX, pixelRatioY;
    public RecyclerView recyclerView;
    /**
     * Instance copy of the static AppUtils.pendingList. previousBackgroundIndex and
     * previousBorderIndex index into this list.
     */
    public final ArrayList<ColorItem> colorItems = new ArrayList<>();
    /**
     * Instance copy of the static AppUtils.cachedList. previousPremiumBackgroundIndex and
     * previousPremiumBorderIndex index into this list.
     */
    public final ArrayList<ColorItem> premiumColors = new ArrayList<>();
    // Track previous background and border selections
    public Boolean isBackgroundPremium = false;
    public Boolean isBorderPremium = false;
    // The upsell prompt and colour picker dialog of ItemClickListener kind 0 (shown at most once).
    public android.app.Dialog premiumPrompt, colorPickerDialog;
    public boolean premiumPromptShown;
    /**
     * setupColorPicker resets this index to 0 whenever it falls outside colorItems. Border and
     * background keep separate indexes so each mode reopens on its own choice.
     */
    public int previousBackgroundIndex = 0;
    public int previousPremiumBackgroundIndex = -1; // -1 = no premium selected
    public int previousBorderIndex = 0;
    public int previousPremiumBorderIndex = -1; // -1 = no premium selected
    /**
     * Created and connected in onCreate. onStart connects it again, and onStop ends the connection
     * of its billing client.
     */
    public PurchaseManager purchaseManager;
    public OutfitAdapter outfitAdapter;
    /**
     * Time, from SystemClock.elapsedRealtime, of the last save click that was accepted. A save
     * click less than 1000 ms later is ignored, and this value is left unchanged.
     */
    public long clickTime = 0;
    /**
     * The unfiltered image the editor renders from. It is replaced by an erase result in
     * onActivityResult and in handleBack, and reset to AppState.sourceBitmap by the reset button.
     * applyBitmapToEditor copies it straight into displayBitmap when beautyLevel is 0.
     */
    public Bitmap baseBitmap;
    public BottomSheetDialog cancelableDialog;
    /**
     * Set to true by the border tool and to false by the background tool. It decides which saved
     * index the colour lists highlight and which label the colour analytics report.
     */
    public boolean isBorderSelected = false;
    public boolean isAdjusting = false;

    /**
     * Set to true in onCreate. The effect branch of onClick highlights the first effect button
     * only while it is true, and resetEffectButtons clears it, so this happens only the first time
     * the effect tool opens.
     */
    public boolean isEffectFirstTime = false;
    public ExportTask exportTask;
    /**
     * Export quality in the range 25 to 150, computed as the quality seek bar progress plus 25.
     */
    public int saveQuality = 100;
    /**
     * Export DPI. showSaveDialog resets it to 300 each time it opens, and 300 is also the base DPI
     * of scaleBitmapToDpi.
     */
    public int saveDpi;
    public String saveFormat;
    public String fileName;

    public InAppPurchase inAppPurchase;
    public SubscriptionActivity subscriptionActivity;
    public String[] maleOutfits, femaleOutfits, childrenOutfits;
    public MultiTaskRunnable pendingTask = null;
    /**
     * True until an erase returns a result. While true, the erase tool starts from
     * AppState.sourceBitmap. Once false, it starts from the already erased baseBitmap. The reset
     * button sets it back to true.
     */
    public boolean useDefaultErase = true;
    /**
     * The outfit selected in each category, passed to OutfitAdapter when that category loads. Male
     * starts at 0 and female and children at -1. outfitLabel reports "none" for index 0.
     */
    public int maleIndex = 0;
    public int femaleIndex = -1;
    public int childrenIndex = -1;
    /**
     * The bitmap currently shown in the editor. It is also the input to background segmentation,
     * and in the AI branch of onClick it is read from the icon1 drawable.
     */
    public Bitmap displayBitmap;
    /**
     * Export size in pixels, copied from pixelRatioX and pixelRatioY. saveImage and showSaveDialog
     * capture and resize the preview only when both are above 0; otherwise they show a toast.
     */
    public float outputWidth, outputHeight;
    public Bitmap.CompressFormat compressFormat;
    /**
     * The outfit category last loaded: 0 for male, 1 for female, 2 for children. handleBack uses
     * it to reload the same category after erasing.
     */
    public int outfitType = 0;
    /**
     * True while an outfit category list is open. handleBack uses it to choose between returning
     * to that list and returning to the outfit menu.
     */
    public Boolean isOutfitSelected = false;

    /**
     * Static, so every instance of this activity shares it. The reset button acts only when it is
     * 1 and sets it to 0 in both cases.
     */
    public static int resetState;
    public BindingBase binding;
    /**
     * The captured preview resized to outputWidth by outputHeight. saveImage exports it and
     * showSaveDialog measures it. onDestroy recycles it.
     */
    public Bitmap outputBitmap;
    public String unit, countryName;
    public ImageModel imageModel;
    public float targetWidth, targetHeight;

    /**
     * outputBitmap scaled to saveDpi, kept only to estimate the file size shown in the save
     * dialog. onDestroy recycles it.
     */
    public Bitmap previewBitmap;
    public final Handler postHandler = new Handler();
    public String imagePath;
    // Lifecycle-safe busy state
    public boolean isBusy = false;
    /**
     * Carries the delayed runnable posted by setBusy. setBusy(false), onStop and onDestroy clear
     * it.
     */
    public final Handler timeoutHandler = new Handler();
    /**
     * Time of the last busy toast, used to show at most one every 3000 ms.
     */
    public long lastToastTime = 0;
    public ValueAnimator animator;
    /**
     * Set by processImage before queueing a save so a second call returns at once. onDestroy sets
     * it back to false.
     */
    public boolean isSaving = false;

    // =========================================================
    // ANALYTICS: session state
    // =========================================================
    public String currentScreen = "unspecified";
    public String exitSource = "unspecified";
    /**
     * Set through setBeautyLevel. A value above 0 makes applyBitmapToEditor render through
     * BeautyRenderTask instead of showing baseBitmap directly.
     */
    public int beautyLevel = 0;
    public int effectLevel = 0;
    public String previousScreen = "unspecified";

    /**
     * Created with the activity so that onCreate can attach it to editImageView before the image
     * loads.
     */
    public final TransformListener transformListener = new TransformListener(this);

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowUtils.setStatusBarColor(EditActivity.this, R.color.title_color, true);


        // The binding has to exist before any other step, because nearly every later line reaches
        // views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit);
        WindowUtils.applyInsets(this);
        activity = EditActivity.this;

        isEffectFirstTime = true;

        PrefsWriter.getInstance();
        // When this flag is off, three tool layouts are hidden, so their click listeners
        // registered below are never reached.
        if (!AppConfig.shadowSharpenHighlightFilter) {
            binding.relativeLayout6.setVisibility(View.GONE);
            binding.relativeLayout7.setVisibility(View.GONE);
            binding.relativeLayout1.setVisibility(View.GONE);
        }
        if (binding.scanMeshView != null)
            binding.scanMeshView.setBackgroundColor(Color.TRANSPARENT);

        // SharedPreferences for recent sizes
        prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        recentSizeStore = new RecentSizeStore(this);

        executor = Executors.newSingleThreadExecutor();
        uiHandler = new Handler(Looper.getMainLooper());

        // The editor view is found by its uCrop library id, not an app id. The transform listener
        // has to be attached here, before the image load further down.
        editImageView = (GestureEditImageView) findViewById(com.yalantis.ucrop.R.id.ucrop);
        editImageView.setTransformImageListener(transformListener);

        // Brightness, contrast and saturation bars use uCrop ids, while sharpness, highlight and
        // shadow use app ids. resetFilterIcons hides all six, and each filter button shows one of
        // them again.
        brightnessBar = findViewById(com.yalantis.ucrop.R.id.layout_brightness_bar);
        contrastBar = findViewById(com.yalantis.ucrop.R.id.layout_contrast_bar);
        saturationBar = findViewById(com.yalantis.ucrop.R.id.layout_saturation_bar);
        sharpnessBar = findViewById(R.id.layout_sharpness_bar);
        highlightBar = findViewById(R.id.layout_highlight_bar);
        shadowBar = findViewById(R.id.layout_shadow_bar);

        toolbarFontColor = ContextCompat.getColor(
                this,
                com.yalantis.ucrop.R.color.ucrop_color_toolbar_font
        );

        brightnessTitle = findViewById(R.id.brightnessTitle);
        // Each of the six wheels is looked up twice, once to attach its scrolling listener and
        // once to set the middle-line colour to the toolbar font colour.
        this.<HorizontalProgressWheelView>findViewById(com.yalantis.ucrop.R.id.brightness_scroll_wheel)
                .setScrollingListener(new BrightnessScrollListener(this));
        this.<HorizontalProgressWheelView>findViewById(com.yalantis.ucrop.R.id.brightness_scroll_wheel)
                .setMiddleLineColor(toolbarFontColor);

        contrastTitle = findViewById(R.id.contrastTitle);
        this.<HorizontalProgressWheelView>findViewById(com.yalantis.ucrop.R.id.contrast_scroll_wheel)
                .setScrollingListener(new ContrastSliderListener(this));
        this.<HorizontalProgressWheelView>findViewById(com.yalantis.ucrop.R.id.contrast_scroll_wheel)
                .setMiddleLineColor(toolbarFontColor);

        saturationTitle = findViewById(R.id.saturationTitle);

        this.<HorizontalProgressWheelView>findViewById(com.yalantis.ucrop.R.id.saturation_scroll_wheel)
                .setScrollingListener(new SaturationScrollListener(this));
        this.<HorizontalProgressWheelView>findViewById(com.yalantis.ucrop.R.id.saturation_scroll_wheel)
                .setMiddleLineColor(toolbarFontColor);

        this.<HorizontalProgressWheelView>findViewById(com.yalantis.ucrop.R.id.highlight_scroll_wheel)
                .setScrollingListener(new EditScrollListener(this));
        this.<HorizontalProgressWheelView>findViewById(com.yalantis.ucrop.R.id.highlight_scroll_wheel)
                .setMiddleLineColor(toolbarFontColor);

        this.<HorizontalProgressWheelView>findViewById(com.yalantis.ucrop.R.id.shadow_scroll_wheel)
                .setScrollingListener(new ShadowScrollListener(this));
        this.<HorizontalProgressWheelView>findViewById(com.yalantis.ucrop.R.id.shadow_scroll_wheel)
                .setMiddleLineColor(toolbarFontColor);

        this.<HorizontalProgressWheelView>findViewById(com.yalantis.ucrop.R.id.sharpness_scroll_wheel)
                .setScrollingListener(new SharpnessScrollListener(this));
        this.<HorizontalProgressWheelView>findViewById(com.yalantis.ucrop.R.id.sharpness_scroll_wheel)
                .setMiddleLineColor(toolbarFontColor);

        // Both billing helpers are created, but only one is initialised, chosen by the remote flag
        // enable_subscription_screen. onResume makes the same choice again each time the screen
        // resumes.
        subscriptionActivity = new SubscriptionActivity();
        inAppPurchase = new InAppPurchase();

        if (AdHelper2.remoteConfig.isEnabled("enable_subscription_screen")) {
            subscriptionActivity.initBillingClient(this, null);
        } else {
            inAppPurchase.setupBillingClient(this, null);
        }

        // The manager gets its source, activity and analytics tracker before connect() is called,
        // and is stored in the field before g and h are assigned.
        PurchaseManager manager = new PurchaseManager();
        manager.source = "unspecified";
        manager.activity = this;
        manager.analytics = new PurchaseTracker(this);
        manager.connect();
        purchaseManager = manager;
        manager.g = this;
        manager.h = this;
        imagePath = getIntent().getStringExtra("imagePath");
        Log.e("imagePath", "onCreate: " + imagePath);
        // A ratio missing from the intent stays 0. exitFromDialog later turns it into 1, and
        // saveRecentSize stores it as it is.
        ratioX = getIntent().getFloatExtra("ratioX", 0.0f);
        ratioY = getIntent().getFloatExtra("ratioY", 0.0f);
        pixelRatioX = getIntent().getFloatExtra("pixelRatioX", 0.0F);
        pixelRatioY = getIntent().getFloatExtra("pixelRatioY", 0.0F);
        // Defaults of "in" and "Custom" make sure saveRecentSize never writes a null unit or
        // country into a recent-size entry.
        unit = getIntent().getStringExtra("setUnit");
        if (unit == null || unit.isEmpty()) {
            unit = "in"; // default value
        }
        countryName = getIntent().getStringExtra("CountryName");
        if (countryName == null || countryName.isEmpty()) {
            countryName = "Custom"; // default value
        }
        recyclerView = findViewById(R.id.recyclerView);
        // Glide loads the picked image path into the editor view. ImageLoadListener kind 0
        // receives the load outcome.
        Glide.with(this)
                .load(imagePath)
                .listener(new ImageLoadListener(this, 0))
                .into(editImageView);

        // Clear the light status bar flag
        View decorView = getWindow().getDecorView();
        // Only the light-status-bar bit is masked out, and every other system UI flag is kept as
        // it is.
        int uiOptions = decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(uiOptions);


        // Output size in pixels
        outputWidth = pixelRatioX;
        outputHeight = pixelRatioY;

        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams1.setMargins(0, 0, 0, 0);
        editImageView.setLayoutParams(layoutParams1);

        // The basic palette is built once per process in the static list, and later instances of
        // this screen reuse it. It holds 20 entries, each pairing a colour resource with the hex
        // string that setupColorPicker passes to Color.parseColor.
        if (AppUtils.pendingList == null) {
            AppUtils.pendingList = new ArrayList<>();
            AppUtils.pendingList.add(new ColorItem(R.color.color1, "#FFFFFFFF"));
            AppUtils.pendingList.add(new ColorItem(R.color.color1, "#FF000000"));
            AppUtils.pendingList.add(new ColorItem(R.color.color34, "#F3F3F3"));
            AppUtils.pendingList.add(new ColorItem(R.color.color20, "#9086ba"));
            AppUtils.pendingList.add(new ColorItem(R.color.color19, "#C09B98"));
            AppUtils.pendingList.add(new ColorItem(R.color.color18, "#D5A4A0"));
            AppUtils.pendingList.add(new ColorItem(R.color.color36, "#DCDCB1"));
            AppUtils.pendingList.add(new ColorItem(R.color.color17, "#A2C3CA"));
            AppUtils.pendingList.add(new ColorItem(R.color.color22, "#55A8E3"));
            AppUtils.pendingList.add(new ColorItem(R.color.color8, "#08d3be"));
            AppUtils.pendingList.add(new ColorItem(R.color.color9, "#50946b"));
            AppUtils.pendingList.add(new ColorItem(R.color.color31, "#90CAF9"));
            AppUtils.pendingList.add(new ColorItem(R.color.color32, "#81C784"));
            AppUtils.pendingList.add(new ColorItem(R.color.color33, "#8489A7"));
            AppUtils.pendingList.add(new ColorItem(R.color.color35, "#FF8A65"));
            AppUtils.pendingList.add(new ColorItem(R.color.color41, "#E47F7D"));
            AppUtils.pendingList.add(new ColorItem(R.color.color42, "#F9AD81"));
            AppUtils.pendingList.add(new ColorItem(R.color.color43, "#56A5AB"));
            AppUtils.pendingList.add(new ColorItem(R.color.color44, "#8A8792"));
            AppUtils.pendingList.add(new ColorItem(R.color.color45, "#647389"));
        }
        // The raw cast lets the static list be added to the typed instance list. Only the item
        // references are copied, not the items.
        colorItems.addAll((ArrayList) AppUtils.pendingList);

        // The premium palette, also 20 entries, is built the same way once per process through
        // MathUtils.l and copied into premiumColors.
        if (AppUtils.cachedList == null) {
            AppUtils.cachedList = new ArrayList<>();
            MathUtils.l(R.color.color16, "#AFB8E3", AppUtils.cachedList);
            MathUtils.l(R.color.color15, "#C8B0CE", AppUtils.cachedList);
            MathUtils.l(R.color.color21, "#C7C4CB", AppUtils.cachedList);
            MathUtils.l(R.color.color40, "#BFD0E7", AppUtils.cachedList);
            MathUtils.l(R.color.color1, "#0183ff", AppUtils.cachedList);
            MathUtils.l(R.color.color2, "#00d2ff", AppUtils.cachedList);
            MathUtils.l(R.color.color3, "#6376ff", AppUtils.cachedList);
            MathUtils.l(R.color.color4, "#9c71ff", AppUtils.cachedList);
            MathUtils.l(R.color.color5, "#af30ff", AppUtils.cachedList);
            MathUtils.l(R.color.color6, "#ee34ff", AppUtils.cachedList);
            MathUtils.l(R.color.color7, "#ff71b7", AppUtils.cachedList);
            MathUtils.l(R.color.color10, "#b5b713", AppUtils.cachedList);
            MathUtils.l(R.color.color11, "#ef9f24", AppUtils.cachedList);
            MathUtils.l(R.color.color12, "#ff7418", AppUtils.cachedList);
            MathUtils.l(R.color.color13, "#ff4b4b", AppUtils.cachedList);
            MathUtils.l(R.color.color45, "#AC5F57", AppUtils.cachedList);
            MathUtils.l(R.color.color46, "#B68173", AppUtils.cachedList);
            MathUtils.l(R.color.color47, "#446ED8", AppUtils.cachedList);
            MathUtils.l(R.color.color48, "#A978E4", AppUtils.cachedList);
            MathUtils.l(R.color.color49, "#8E7968", AppUtils.cachedList);
        }
        premiumColors.addAll((ArrayList) AppUtils.cachedList);

        // Starts with the basic-colour tab styled as active. With isBorderSelected still false,
        // setupBorderColors highlights previousBackgroundIndex, which is 0.
        binding.relativeLayout2.setBackgroundColor(ContextCompat.getColor(this,
                R.color.light_grey));
        setupBorderColors();

        binding.label4.setTextColor(
                ContextCompat.getColor(this, R.color.blue_bg));
        binding.label18.setTextColor(
                ContextCompat.getColor(this, R.color.grey_text));

        binding.label18.setBackgroundColor(
                ContextCompat.getColor(this, R.color.white_black));
        binding.label4.setBackgroundColor(
                ContextCompat.getColor(this, R.color.bg_card_color_new));

        binding.linearLayout31.setBackgroundColor(ContextCompat.getColor(this,
                R.color.white_black));
        // Each view registered here sends its id to onClick, which compares it with the R.id
        // values of the tool buttons.
        binding.headerPanel.setOnClickListener(this);
        binding.previewImage.setOnClickListener(this);
        binding.linearLayout1.setOnClickListener(this);
        binding.relativeLayout4.setOnClickListener(this);

        binding.linearLayout13.setOnClickListener(this);
        binding.linearLayout4.setOnClickListener(this);
        binding.linearLayout2.setOnClickListener(this);

        binding.linearLayout21.setOnClickListener(this);

        binding.label4.setOnClickListener(this);
        binding.linearLayout31.setOnClickListener(this);
        binding.linearLayout14.setOnClickListener(this);
        binding.linearLayout18.setOnClickListener(this);
        binding.relativeLayout5.setOnClickListener(this);
        binding.relativeLayout1.setOnClickListener(this);
        binding.relativeLayout6.setOnClickListener(this);
        binding.relativeLayout7.setOnClickListener(this);
        binding.linearLayout20.setOnClickListener(this);
        binding.linearLayout25.setOnClickListener(this);
        binding.linearLayout16.setOnClickListener(this);
        binding.linearLayout24.setOnClickListener(this);
        binding.linearLayout22.setOnClickListener(this);
        binding.cardBottom.setOnClickListener(this);
        binding.linearLayout28.setOnClickListener(this);
        binding.linearLayout30.setOnClickListener(this);
        binding.linearLayout29.setOnClickListener(this);
        binding.icon11.setOnClickListener(this);
        binding.icon3.setOnClickListener(this);

        selectedColor = ContextCompat.getColor(this, R.color.blue_bg);
        unselectedColor = ContextCompat.getColor(this, R.color.icon_text_color);

        ContextCompat.getColor(this, R.color.light_black);

        // The starting state matches the Adjust branch of onClick: all panels reset, the Adjust
        // icon and label highlighted, the adjust panel shown and the brightness bar visible.
        resetEditorViews();
        binding.icon2.setColorFilter(selectedColor);
        binding.label1.setTextColor(selectedColor);
        binding.relativeLayout8.setVisibility(View.VISIBLE);
        binding.icon7.setColorFilter(getResources()
                .getColor(R.color.icon_text_color));
        brightnessBar.setVisibility(View.VISIBLE);
        binding.cardSide.setVisibility(View.GONE);
        binding.sidePanel.setVisibility(View.GONE);
        binding.intensitySeekBar.setProgress(6);

        // The border colour preview gets a 3 pixel margin on every side so the colour painted on
        // it by setupColorPicker shows as a frame.
        LinearLayout.LayoutParams borderLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, // width
                LinearLayout.LayoutParams.WRAP_CONTENT);// height
        borderLayoutParams.setMargins(3, 3, 3, 3);
        binding.linearLayout37.setLayoutParams(borderLayoutParams);

        // The six effect buttons use EditClickListener with kinds 11 and 0 to 4, the same six
        // layouts that resetEffectButtons restyles.
        binding.linearLayout6.setOnClickListener(new EditClickListener(this, 11));
        binding.linearLayout7.setOnClickListener(new EditClickListener(this, 0));
        binding.linearLayout8.setOnClickListener(new EditClickListener(this, 1));
        binding.linearLayout9.setOnClickListener(new EditClickListener(this, 2));
        binding.linearLayout10.setOnClickListener(new EditClickListener(this, 3));
        binding.linearLayout11.setOnClickListener(new EditClickListener(this, 4));
        binding.relativeLayout3.setPadding(25, 25, 25, 25);

        binding.cardBottom.setAlpha(0.8f);
        binding.cardTop.setAlpha(0.8f);
        binding.icon13.setAlpha(1.0f);
        binding.icon5.setAlpha(1.0f);

        // The strength seek bar runs from 0 to 100 and uses AdjustSeekListener kind 0. The border
        // tool gives intensitySeekBar kind 1.
        binding.strengthSeekBar.setMax(100);
        binding.label19.setText(getResources().getString(NPFog.d(2137554685)));
        binding.strengthSeekBar.setOnSeekBarChangeListener(new AdjustSeekListener(this, 0));

        // The tooltip is built only until the erase button has been pressed once, because that
        // press stores "remove_bg_hint" as true. Posting EditRunnable kind 3 to linearLayout21
        // defers it until that view is attached to the window.
        if (!PrefsManager.getInstance().prefs.getBoolean("remove_bg_hint", false)) {
            Balloon.Builder tooltipBuilder = new Balloon.Builder(this);

            tooltipBuilder.setArrowSize(10);
            tooltipBuilder.setArrowPosition(0.5f);
            tooltipBuilder.setPadding(10);
            tooltipBuilder.setTextSize(13);
            tooltipBuilder.setCornerRadius(4);
            tooltipBuilder.setAlpha(.9f);
            tooltipBuilder.setText(getString(NPFog.d(2137554716)));
            tooltipBuilder.setTextColor(ContextCompat.getColor(this, R.color.white));
            tooltipBuilder.setBackgroundColor(ContextCompat.getColor(this, R.color.select_icon));

            tooltipBuilder.setBalloonAnimation(BalloonAnimation.FADE);
            tooltipBuilder.setLifecycleOwner(this);
            tooltipBuilder.setDismissWhenClicked(true);
            tooltipBuilder.setDismissWhenTouchOutside(true);
            tooltipBuilder.setBalloonHighlightAnimation(BalloonHighlightAnimation.BREATH);

            tooltipBuilder.setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR);

            tooltipBuilder.setDismissWhenClicked(true);
            tooltipBuilder.setFocusable(false);
            removeBgTooltip = tooltipBuilder.build();
            binding.linearLayout21.post(new EditRunnable(this, 3));
        }
        // These three flags are stored the first time the shadow, sharpness or highlight button is
        // pressed. Once stored, the matching icon stays hidden here and in resetFilterIcons.
        if (PrefsManager.getInstance().prefs.getBoolean("is_use_shadow_filter", false)) {
            binding.icon24.setVisibility(View.GONE);
        }
        if (PrefsManager.getInstance().prefs.getBoolean("is_use_sharpen_filter", false)) {
            binding.icon26.setVisibility(View.GONE);
        }
        if (PrefsManager.getInstance().prefs.getBoolean("is_use_highlight_filter", false)) {
            binding.icon16.setVisibility(View.GONE);
        }

        binding.cardTop.setOnTouchListener(new ImageTouchListener(this, 2));
    }

    /**
     * Sets all six effect buttons to the same background and their labels to icon_text_color, and
     * clears isEffectFirstTime. The effect branch of onClick then highlights the first button on
     * top of this reset.
     */
    public final void resetEffectButtons() {
        isEffectFirstTime = false;
        binding.linearLayout6.setBackground(getResources().getDrawable(NPFog.d(2138275530)));
        binding.linearLayout7.setBackground(getResources().getDrawable(NPFog.d(2138275530)));
        binding.linearLayout8.setBackground(getResources().getDrawable(NPFog.d(2138275530)));
        binding.linearLayout9.setBackground(getResources().getDrawable(NPFog.d(2138275530)));
        binding.linearLayout10.setBackground(getResources().getDrawable(NPFog.d(2138275530)));
        binding.linearLayout11.setBackground(getResources().getDrawable(NPFog.d(2138275530)));
        MathUtils.setTextColorRes(this, R.color.icon_text_color, binding.label6);
        MathUtils.setTextColorRes(this, R.color.icon_text_color, binding.label7);
        MathUtils.setTextColorRes(this, R.color.icon_text_color, binding.label8);
        MathUtils.setTextColorRes(this, R.color.icon_text_color, binding.label9);
        MathUtils.setTextColorRes(this, R.color.icon_text_color, binding.label10);
        MathUtils.setTextColorRes(this, R.color.icon_text_color, binding.label11);
    }

    /**
     * Shows the colour list for border mode when colorValue is 1 and for background mode
     * otherwise. If that mode's last choice was a valid premium colour, the premium tab and list
     * are restored and the method returns. Otherwise the premium flag is cleared, the basic index
     * is clamped, and the basic list is shown. For example, with 20 premium colours,
     * isBorderPremium true and previousPremiumBorderIndex 5, the premium list opens. With index 25
     * instead, it falls through, isBorderPremium becomes false and the index becomes -1.
     */
    public final void setupColorPicker(int colorValue) {
        // === STEP 1: Restore previous premium selection if exists ===
        if (!premiumColors.isEmpty()) {
            Boolean isPremium = colorValue == 1 ? isBorderPremium : isBackgroundPremium;
            int prevPremiumIndex = colorValue == 1 ? previousPremiumBorderIndex : previousPremiumBackgroundIndex;

            if (isPremium && prevPremiumIndex >= 0 && prevPremiumIndex < premiumColors.size()) {
                // Restore premium selection — show premium section
                updatePremiumTabs();
                setupPremiumBorderColors();
                return;
            }
        }

        // === STEP 2: Handle basic (free) color selection ===
        if (!colorItems.isEmpty()) {
            if (colorValue == 1) {
                // Border mode
                if (isBorderPremium) {
                    isBorderPremium = false;
                    previousPremiumBorderIndex = -1;
                }
                // Clamping keeps the later colorItems.get call in range. An index of 20 on a
                // 20-item list becomes 0.
                if (previousBorderIndex < 0 || previousBorderIndex >= colorItems.size()) {
                    previousBorderIndex = 0;
                }
            } else {
                // Background mode
                if (isBackgroundPremium) {
                    isBackgroundPremium = false;
                    previousPremiumBackgroundIndex = -1;
                }
                if (previousBackgroundIndex < 0 || previousBackgroundIndex >= colorItems.size()) {
                    previousBackgroundIndex = 0;
                }
            }
        }

        // The basic tab is styled as active before either branch below builds the list.
        updateColorTabs();

        if (colorValue == 1) {
            if (colorItems.size() <= 0) return;

            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

            // After the clamp above this is always in range, and it also covers the case where
            // colorItems was empty and the clamp was skipped.
            int safeIndex = (previousBorderIndex >= 0 && previousBorderIndex < colorItems.size())
                    ? previousBorderIndex : 0;

            previousBorderIndex = safeIndex;
            // The border preview is painted immediately, so reopening the border tool shows the
            // saved colour before any tap.
            binding.linearLayout37.setBackgroundColor(Color.parseColor(colorItems.get(safeIndex).colorHex));

            ColorAdapter colorAdapter = new ColorAdapter(colorItems, activity, previousBorderIndex, new ColorClickListener(this, 7));
            recyclerView.setAdapter(colorAdapter);
        } else {
            // Background mode reuses setupBorderColors, which picks previousBackgroundIndex
            // because onClick sets isBorderSelected to false before calling in.
            setupBorderColors();
        }
    }

    /**
     * Rebuilds the basic list with the saved index of the current mode highlighted. Both modes
     * share ColorClickListener kind 7. Nothing is shown when the list is empty.
     */
    public final void setupBorderColors() {
        if (colorItems.size() <= 0) return;

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        int selectedIndex = isBorderSelected ? previousBorderIndex : previousBackgroundIndex;

        ColorAdapter colorAdapter = new ColorAdapter(colorItems, activity, selectedIndex, new ColorClickListener(this, 7));
        recyclerView.setAdapter(colorAdapter);
    }

    /**
     * Rebuilds the premium list for the current mode. A saved index outside premiumColors becomes
     * -1, so no premium item is highlighted. The adapter is kept in liteAdapter so onResume can
     * refresh it.
     */
    public final void setupPremiumBorderColors() {
        if (premiumColors.size() <= 0) return;

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        int selectedIndex = isBorderSelected ? previousPremiumBorderIndex : previousPremiumBackgroundIndex;

        if (selectedIndex < 0 || selectedIndex >= premiumColors.size()) {
            selectedIndex = -1;
        }

        // The adapter is constructed with 0 and then given its items, listener and selection
        // through its fields, so all of them must be set before setAdapter.
        PremiumColorAdapter adapter = new PremiumColorAdapter(0);
        adapter.items = premiumColors;
        adapter.listener = new LiteItemListener(this, 9);
        LayoutInflater.from(activity);
        adapter.selectedIndex = selectedIndex;
        liteAdapter = adapter;
        recyclerView.setAdapter(adapter);
    }

    /**
     * Last premium adapter built. onResume calls notifyDataSetChanged on it when the user is
     * premium or colour pro.
     */
    public PremiumColorAdapter liteAdapter;

    /**
     * label4 is the basic-colour tab and label18 the premium tab. This method and
     * updatePremiumTabs swap text and background colours between them.
     */
    public final void updateColorTabs() {
        binding.label4.setTextColor(ContextCompat.getColor(this, R.color.blue_bg));
        binding.label18.setTextColor(ContextCompat.getColor(this, R.color.light_black));
        binding.label18.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_card_border_color_new));
        binding.linearLayout31.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_card_border_color_new));
        binding.label4.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_card_color_new));
    }

    public final void updatePremiumTabs() {
        binding.label4.setTextColor(ContextCompat.getColor(this, R.color.light_black));
        binding.label18.setTextColor(ContextCompat.getColor(this, R.color.blue_bg));
        binding.label18.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_card_color_new));
        binding.label4.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_card_border_color_new));
        binding.linearLayout31.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_card_color_new));
    }

    /*=============================================================
     * Recent sizes
     *=============================================================*/
    public final void saveRecentSize() {
        String json = prefs.getString("selectedValues", "[]");
        JSONArray array = new JSONArray();
        try {
            array = new JSONArray(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        selectedValues = array;
        // Drop an existing entry for the same size so it moves to the end
        for (int i = 0; i < selectedValues.length(); i++) {
            try {
                JSONObject item = selectedValues.getJSONObject(i);
                String itemCountry = item.getString("CountryName");
                float itemRatioX = (float) item.getDouble("ratioX");
                float itemRatioY = (float) item.getDouble("ratioY");
                String itemUnit = item.getString("setUnit");
                if (itemCountry.equals(countryName) && itemRatioX == ratioX && itemRatioY == ratioY && itemUnit.equals(unit)) {
                    selectedValues.remove(i);
                    break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        JSONObject entry = new JSONObject();
        try {
            entry.put("CountryName", countryName);
            entry.put("ratioX", ratioX);
            entry.put("ratioY", ratioY);
            entry.put("setUnit", unit);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        selectedValues.put(entry);
        // Keep at most ten recent sizes
        if (selectedValues.length() > 10) {
            selectedValues.remove(0);
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("selectedValues", selectedValues.toString());
        // apply() writes the preference asynchronously, so this call does not wait for the disk
        // write.
        editor.apply();
    }

    /*=============================================================
     * Touch
     *=============================================================*/
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (isBusy) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) showBusyToast();
            return true;
        }
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The five values must be read before anything is posted, because the posts that
                // follow change what these getters return.
                brightnessValue = editImageView.getCurrentBrightness();
                contrastValue = editImageView.getCurrentContrast();
                saturationValue = editImageView.getCurrentSaturation();
                highlightValue = editImageView.getCurrentHighlight();
                shadowValue = editImageView.getCurrentShadow();

                editImageView.postBrightness(-brightnessValue);
                editImageView.postContrast(-contrastValue);
                editImageView.postSaturation(-saturationValue);
                editImageView.postHighlight(-highlightValue);
                editImageView.postShadow(-shadowValue);
                // While the finger is down the compare icon is highlighted and the outfit overlay
                // icon19 is hidden. Release restores both.
                binding.icon5.setColorFilter(selectedColor);
                binding.icon19.setVisibility(View.GONE);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The analytics event is logged on release or cancel, so each press counts once.
                Analytics.logNavigation("before_after_button", "before_after", "EditScreen", "button_click");
                editImageView.postBrightness(brightnessValue);
                editImageView.postContrast(contrastValue);
                editImageView.postSaturation(saturationValue);
                editImageView.postHighlight(highlightValue);
                editImageView.postShadow(shadowValue);
                binding.icon5.setColorFilter(getResources().getColor(NPFog.d(2138930719)));
                binding.icon19.setVisibility(View.VISIBLE);
                break;
        }

        // The view receives every event after the filter values change, and returning true
        // consumes the whole gesture.
        editImageView.handleBeforeAndAfterImg(motionEvent);
        return true;
    }


    @Override
    public void onClick(View v) {
        if (isBusy) {
            showBusyToast();
            return;
        }
        int id = v.getId();

        if (id == R.id.back) {
            handleBack("button_click", false);
        }
        // Tapping the premium tab lists premium colours for whichever mode isBorderSelected says
        // is active, and logs that mode.
        if (id == R.id.llPremiumColors) {
            String colorType = isBorderSelected ? "border" : "background";
            Analytics.logEventFull("premium_color_button", "premium_color", "EditScreen", "button_click", colorType);

            setupPremiumBorderColors();
            updatePremiumTabs();
        }

        if (id == R.id.tvCustomColors) {
            String colorType = isBorderSelected ? "border" : "background";
            Analytics.logEventFull("basic_color_button", "basic_color", "EditScreen", "button_click", colorType);
            setupBorderColors();
            updateColorTabs();
        }
        // Save is debounced by 1000 ms. Depending on AppConfig.saveImgQualityImprove it either
        // opens the save dialog or exports at once, and non-premium users with a premium colour go
        // to the purchase flow instead.
        if (id == R.id.btnNext) {
            Analytics.logNavigation("save_button", "save", "EditScreen", "button_click");
            if (SystemClock.elapsedRealtime() - clickTime < 1000) {
                return;
            }
            clickTime = SystemClock.elapsedRealtime();

            // Users for whom neither g() nor b() holds can save freely only with basic colours. A
            // premium border or background sends them to purchaseManager.purchase() first.
            if (!(PrefsManager.getInstance().isPremium() || PrefsManager.getInstance().isColorPro())) {
                Log.e("color", "save_isPremiumBorderColor = " + isBorderPremium + ", save_isPremiumBGColor = " + isBackgroundPremium);
                if (isBackgroundPremium || isBorderPremium) {
                    if (!PrefsManager.getInstance().isColorPro()) {
                        purchaseManager.purchase();
                    } else {
                        if (!AppConfig.saveImgQualityImprove) {
                            // The flag decides between showing the save options dialog and
                            // exporting directly with the current settings.
                            showSaveDialog(binding.linearLayout12);
                        } else {
                            saveImage(binding.linearLayout12);
                        }
                    }
                } else {
                    if (!AppConfig.saveImgQualityImprove) {
                        showSaveDialog(binding.linearLayout12);
                    } else {
                        saveImage(binding.linearLayout12);
                    }
                }
            } else {
                if (!AppConfig.saveImgQualityImprove) {
                    showSaveDialog(binding.linearLayout12);
                } else {
                    saveImage(binding.linearLayout12);
                }
            }
        }
        // Takes the bitmap shown in icon1, starts the scan animation and then runs segmentation on
        // it. The segmentation result arrives later through the listeners set in runSegmentation.
        if (id == R.id.llAI) {
            // A ClassCastException is thrown if binding.icon1 holds a drawable that is not a
            // BitmapDrawable.
            displayBitmap = ((BitmapDrawable) binding.icon1.getDrawable()).getBitmap();
            Log.e("bittmap", "mybitmap" + displayBitmap);
            startAutoEraseAnimation();
            runSegmentation(displayBitmap);
        }
        // The reset branch reloads the original image through Glide, returns to
        // AppState.sourceBitmap and hides the colour panel, but only when resetState is 1.
        // Otherwise it sets resetState to 0 and shows a toast.
        if (id == R.id.llReset) {
            if (resetState == 1) {
                Glide.with(this)
                        .load(imagePath)
                        .into(editImageView);
                useDefaultErase = true;
                baseBitmap = AppState.sourceBitmap;
                editImageView.setNoFilterImgBmp(baseBitmap);
                // applyBitmapToEditor runs after setNoFilterImgBmp, so a beauty level above 0 is
                // re-rendered on the restored bitmap.
                applyBitmapToEditor();
                displayBitmap = null;
                resetState = 0;
                binding.cardSide.setVisibility(View.GONE);
            } else {
                resetState = 0;
                Toast.makeText(this, getResources().getString(NPFog.d(2137554530)), Toast.LENGTH_SHORT).show();
            }
        }
        if (id == R.id.llErase) {
            // The erase button is disabled here so it cannot be started twice. onActivityResult
            // for requests 1 and 108, and onResume, enable it again.
            binding.linearLayout21.setEnabled(false);
            resetEditorViews();
            Analytics.logNavigation("remove_bg_button", "remove_bg", "EditScreen", "button_click");
            binding.icon14.setColorFilter(selectedColor);
            binding.label12.setTextColor(selectedColor);

            // After a successful erase, later erases start from the erased baseBitmap. Before
            // that, they start from AppState.sourceBitmap.
            if (!useDefaultErase) {
                AppState.currentBitmap = baseBitmap;
            } else {
                AppState.currentBitmap = AppState.sourceBitmap;
            }
            // Storing the hint here means onCreate no longer builds the tooltip on later visits.
            PrefsWriter.putBoolean(PrefsManager.getInstance().prefs, "remove_bg_hint", true);
            if (removeBgTooltip != null && removeBgTooltip.isShowing()) {
                removeBgTooltip.dismiss();
            }

            // advancedEraseScreen takes priority over newEraseScreen. The advanced path runs
            // EditRunnable kind 0 on the executor, and both other paths start an erase activity
            // with request code 1, which onActivityResult handles.
            if (AppConfig.advancedEraseScreen) {
                executor.execute(new EditRunnable(this, 0));
            } else if (AppConfig.newEraseScreen) {
                Intent eraseIntent = new Intent(EditActivity.this, EraseActivity.class);
                startActivityForResult(eraseIntent, 1);
            } else {
                Intent eraseIntent = new Intent(EditActivity.this, app.jt.passportphotomaker.croperase.EraseActivity.class);
                startActivityForResult(eraseIntent, 1);
            }
        }
        if (id == R.id.llBorderBtn) {
            // isBorderSelected is set before setupColorPicker(1), because the colour lists read it
            // to choose which saved index to highlight.
            isBorderSelected = true;
            resetEditorViews();
            Analytics.logNavigation("border_button", "border", "EditScreen", "button_click");
            binding.icon6.setColorFilter(selectedColor);
            binding.label3.setTextColor(selectedColor);
            binding.cardSide.setVisibility(View.VISIBLE);
            binding.sidePanel.setVisibility(View.VISIBLE);
            binding.linearLayout3.setVisibility(View.VISIBLE);
            binding.relativeLayout8.setVisibility(View.GONE);
            setupColorPicker(1);

            // The intensity seek bar gets its listener only when the border tool opens, using
            // AdjustSeekListener kind 1.
            binding.intensitySeekBar.setOnSeekBarChangeListener(new AdjustSeekListener(this, 1));
        }
        if (id == R.id.llBackground) {
            Analytics.logNavigation("background_button", "background", "EditScreen", "button_click");
            // Setting isBorderSelected to false before setupColorPicker(2) makes setupBorderColors
            // pick previousBackgroundIndex.
            isBorderSelected = false;
            resetEditorViews();
            binding.icon4.setColorFilter(selectedColor);
            binding.label2.setTextColor(selectedColor);
            binding.cardSide.setVisibility(View.VISIBLE);
            binding.linearLayout3.setVisibility(View.VISIBLE);
            binding.sidePanel.setVisibility(View.GONE);
            binding.relativeLayout8.setVisibility(View.GONE);
            setupColorPicker(2);
        }
        // Returns to the default Adjust layout built in onCreate: all filter icons and bars reset,
        // then only brightness shown.
        if (id == R.id.llAdjust) {
            Analytics.logNavigation("adjust_button", "adjust", "EditScreen", "button_click");
            resetEditorViews();
            binding.icon2.setColorFilter(selectedColor);
            binding.label1.setTextColor(selectedColor);
            binding.relativeLayout8.setVisibility(View.VISIBLE);
            binding.cardSide.setVisibility(View.GONE);
            binding.sidePanel.setVisibility(View.GONE);

            resetFilterIcons();
            binding.icon7.setColorFilter(getResources()
                    .getColor(R.color.icon_text_color));
            brightnessBar.setVisibility(View.VISIBLE);

            binding.linearLayout15.setVisibility(View.VISIBLE);
            binding.linearLayout34.setVisibility(View.GONE);
            binding.linearLayout19.setVisibility(View.GONE);
            binding.linearLayout36.setVisibility(View.GONE);
            contrastBar.setVisibility(View.GONE);
            saturationBar.setVisibility(View.GONE);
            sharpnessBar.setVisibility(View.GONE);
        }
        // The first press of sharpness, highlight or shadow stores its use flag, which hides that
        // filter's icon from then on. The adjust guide opens only until "enable_adjust_dialog" has
        // been stored by showAdjustGuide.
        if (id == R.id.llSharpness) {
            Analytics.logNavigation("sharpness_button", "sharpness", "EditScreen", "button_click");
            Log.e("TAG", "onClick: Sharpness");
            PrefsManager.getInstance().prefs.edit().putBoolean("is_use_sharpen_filter", true).apply();
            resetFilterIcons();
            if (!PrefsManager.getInstance().prefs.getBoolean("enable_adjust_dialog", false)) {
                showAdjustGuide();
            }
            binding.icon25.setColorFilter(getResources()
                    .getColor(R.color.icon_text_color));
            sharpnessBar.setVisibility(View.VISIBLE);
            binding.linearLayout36.setVisibility(View.VISIBLE);
        }
        if (id == R.id.llBrightness) {
            Analytics.logNavigation("brightness_button", "brightness", "EditScreen", "button_click");
            Log.e("TAG", "onClick: Brightness");
            resetFilterIcons();
            binding.icon7.setColorFilter(getResources()
                    .getColor(R.color.icon_text_color));
            brightnessBar.setVisibility(View.VISIBLE);
            binding.linearLayout15.setVisibility(View.VISIBLE);
        }

        if (id == R.id.llContrast) {
            Analytics.logNavigation("contrast_button", "contrast", "EditScreen", "button_click");
            Log.e("TAG", "onClick: Contrast");
            resetFilterIcons();
            binding.icon10.setColorFilter(getResources()
                    .getColor(R.color.icon_text_color));
            contrastBar.setVisibility(View.VISIBLE);
            binding.linearLayout19.setVisibility(View.VISIBLE);
        }

        if (id == R.id.llSaturation) {
            Analytics.logNavigation("saturation_button", "saturation", "EditScreen", "button_click");
            Log.e("TAG", "onClick: Saturation");
            resetFilterIcons();
            binding.icon22.setColorFilter(getResources()
                    .getColor(R.color.icon_text_color));
            saturationBar.setVisibility(View.VISIBLE);
            binding.linearLayout34.setVisibility(View.VISIBLE);
        }
        if (id == R.id.llHighlight) {
            Analytics.logNavigation("highlight_button", "highlight", "EditScreen", "button_click");
            Log.e("TAG", "onClick: Highlight");
            PrefsManager.getInstance().prefs.edit().putBoolean("is_use_highlight_filter", true).apply();
            resetFilterIcons();
            if (!PrefsManager.getInstance().prefs.getBoolean("enable_adjust_dialog", false)) {
                showAdjustGuide();
            }
            binding.icon15.setColorFilter(getResources()
                    .getColor(R.color.icon_text_color));
            highlightBar.setVisibility(View.VISIBLE);
            binding.linearLayout23.setVisibility(View.VISIBLE);
        }
        if (id == R.id.llShadow) {
            Analytics.logNavigation("shadow_button", "shadow", "EditScreen", "button_click");
            Log.e("TAG", "onClick: Shadow");
            PrefsManager.getInstance().prefs.edit().putBoolean("is_use_shadow_filter", true).apply();
            resetFilterIcons();
            if (!PrefsManager.getInstance().prefs.getBoolean("enable_adjust_dialog", false)) {
                showAdjustGuide();
            }
            binding.icon23.setColorFilter(getResources()
                    .getColor(R.color.icon_text_color));
            shadowBar.setVisibility(View.VISIBLE);
            binding.linearLayout35.setVisibility(View.VISIBLE);
        }
        if (id == R.id.llEffect) {
            Analytics.logNavigation("beauty_button", "beauty", "EditScreen", "button_click");
            resetEditorViews();
            binding.icon12.setColorFilter(selectedColor);
            binding.label5.setTextColor(selectedColor);
            binding.linearLayout5.setVisibility(View.VISIBLE);
            // The first effect button is highlighted only the first time the effect tool opens,
            // and resetEffectButtons clears the flag so later visits keep whatever the buttons
            // show.
            if (isEffectFirstTime) {
                resetEffectButtons();
                binding.linearLayout6.setBackground(getResources().getDrawable(NPFog.d(2138275563)));
                MathUtils.setTextColorRes(this, R.color.white, binding.label6);
            }
        }
        if (id == R.id.llOutfit) {
            Analytics.logNavigation("clothes_button", "clothes", "EditScreen", "button_click");
            // Opening the outfit menu clears isOutfitSelected, so handleBack treats this level as
            // the outfit menu and not a category list. The bottom card shows only once an outfit
            // drawable is in icon19.
            isOutfitSelected = false;
            resetEditorViews();
            binding.cardBottom.setVisibility(binding.icon19.getDrawable() == null ? View.GONE : View.VISIBLE);
            binding.icon17.setColorFilter(selectedColor);
            binding.label13.setTextColor(selectedColor);
            binding.relativeLayout10.setVisibility(View.VISIBLE);
            binding.linearLayout27.setVisibility(View.VISIBLE);
            BlockTouchListener touchListener = new BlockTouchListener();
            binding.icon19.setOnTouchListener(touchListener);
        }
        // Each category button marks a category as open, switches to the picker layout, sets the
        // title and loads that category's asset list into toolRecyclerView.
        if (id == R.id.llMale) {
            Analytics.logNavigation("mens_clothes_button", "mens_clothes", "EditScreen", "button_click");
            isOutfitSelected = true;
            showOutfitMode();
            binding.label17.setText(getResources().getString(NPFog.d(2137554499)));
            loadMaleOutfits();
        }
        if (id == R.id.llFemale) {
            Analytics.logNavigation("womens_clothes_button", "womens_clothes", "EditScreen", "button_click");
            isOutfitSelected = true;
            showOutfitMode();
            binding.label17.setText(getResources().getString(NPFog.d(2137554662)));
            loadFemaleOutfits();
        }
        if (id == R.id.llChildren) {
            Analytics.logNavigation("kids_clothes_button", "kids_clothes", "EditScreen", "button_click");
            isOutfitSelected = true;
            showOutfitMode();
            binding.label17.setText(getResources().getString(NPFog.d(2137554506)));
            loadChildrenOutfits();
        }
        if (id == R.id.ivDoneOutFit || id == R.id.ivBackOutFit) {
            // Done and back both go through handleBack. Only the done id passes true, which
            // changes just the analytics event name.
            handleBack("button_click", id == R.id.ivDoneOutFit);
        }
        // Erase / restore / reset inside outfit mode
        if (id == R.id.cardOutfitErase || id == R.id.llOutfitErase) {
            if (id == R.id.cardOutfitErase) {
                Analytics.logEventFull("erase_button", "erase", "EditScreen", "button_click", "clothes_feature");
            }
            if (id == R.id.llOutfitErase) {
                Analytics.logEventFull("erase_button", "erase", "EditScreen", "button_click", "erase_clothes_feature");
            }
            showEraseMode();
            binding.icon18.setColorFilter(selectedColor);
            binding.label14.setTextColor(selectedColor);

            // Exactly one of eraser and restoration is active. The shader view is bound to
            // relativeLayout9 each time either mode is chosen.
            editImageView.setEraserActive(true);
            editImageView.setRestorationActive(false);
            editImageView.setupShaderView(binding.relativeLayout9);
        }
        if (id == R.id.llOutfitRestore) {
            Analytics.logEventFull("restore_button", "restore", "EditScreen", "button_click", "erase_clothes_feature");
            showEraseMode();
            binding.icon21.setColorFilter(selectedColor);
            binding.label16.setTextColor(selectedColor);

            editImageView.setEraserActive(false);
            editImageView.setRestorationActive(true);
            editImageView.setupShaderView(binding.relativeLayout9);
        }
        if (id == R.id.llOutfitReset) {
            Analytics.logEventFull("reset_button", "reset", "EditScreen", "button_click", "erase_clothes_feature");
            showEraseMode();
            binding.icon20.setColorFilter(selectedColor);
            binding.label15.setTextColor(selectedColor);

            // Resetting the erase also turns both brush modes off, so the next touch neither
            // erases nor restores until a mode is chosen again.
            editImageView.resetImgErase();
            editImageView.isEraserActive = false;
            editImageView.isRestorationActive = false;
        }
    }

    /**
     * Turning busy on posts EditRunnable kind 6 to run ten seconds later. Turning it off removes
     * everything queued on timeoutHandler, so the same handler must not carry other work. Each
     * true call posts another timeout.
     */
    public final void setBusy(boolean busy) {
        isBusy = busy;
        if (busy) {
            timeoutHandler.postDelayed(new EditRunnable(this, 6), 10_000L);
        } else {
            if (timeoutHandler != null) timeoutHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Captures the given view from its drawing cache, resizes the capture to outputWidth by
     * outputHeight (rounded) and starts an ExportTask on the result with ListenerDelegate kind 7.
     * When either size is 0 or less it shows a toast and exports nothing.
     */
    public final void saveImage(View view) {
        view.setDrawingCacheEnabled(true);

        // Ensure valid dimensions
        if (outputWidth > 0 && outputHeight > 0) {
            // Get the cropped bitmap from the view's drawing cache
            Bitmap bitmap = view.getDrawingCache();

            // Resize the bitmap to match the desired output dimensions
            outputBitmap = resizeBitmap(bitmap, Math.round(outputWidth), Math.round(outputHeight));

            // Clean up the drawing cache
            view.setDrawingCacheEnabled(false);

            // The export runs through ExportTask with the resized bitmap. onDestroy calls
            // exportTask.cancel() so a running export is not left attached to a dead activity.
            exportTask = new ExportTask(this, outputBitmap, new ListenerDelegate(this, 7));
            exportTask.start();
        } else {
            Toast.makeText(this, getResources().getString(NPFog.d(2137554565)), Toast.LENGTH_SHORT).show();
        }
    }

    // Scales a bitmap to the given size with bitmap filtering
    public static Bitmap resizeBitmap(Bitmap original, int dstWidth, int dstHeight) {

        if (original == null || dstWidth <= 0 || dstHeight <= 0) return null;

        int srcWidth = original.getWidth();
        int srcHeight = original.getHeight();

        // The output is always a new ARGB_8888 bitmap, so the source is never modified, and the
        // paint's bitmap filter smooths the scaling.
        Bitmap output = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        Matrix matrix = new Matrix();

        float scaleX = dstWidth / (float) srcWidth;
        float scaleY = dstHeight / (float) srcHeight;

        matrix.postScale(scaleX, scaleY);

        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

        canvas.drawBitmap(original, matrix, paint);

        return output;
    }

    /**
     * Logs the resolution picked in the save dialog, with its DPI, under the edit_save_dialog
     * source.
     */
    public static void logResolutionSelected(String resolution, Integer dpi) {
        Analytics.logSourceSelect(dpi, "picture_resolution_select", "EditScreen", "item_select", resolution, "picture_resolution",
                "edit_save_dialog");
    }

    /*=============================================================
     * Save Dialog
     *=============================================================*/

    public final void showSaveDialog(View view) {
        // 1. Inflate and set up the dialog layout
        LayoutInflater inflater = LayoutInflater.from(this);
        EditScreenBinding saveBinding = (EditScreenBinding) DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_save_dialog, null, false);

        saveDialog = new EditDialog(this, this, 2);
        SeekBar qualitySeekBar = saveBinding.qualitySeekBar;
        saveDialog.setContentView(saveBinding.getRoot());
        saveDialog.setCanceledOnTouchOutside(true);
        saveDialog.getWindow().setBackgroundDrawableResource(R.color.dialog_transparent);
        saveDialog.show();

        // Analytics: save dialog opened
        Analytics.logScreenInteraction("save_dialog_shown", "EditScreen", "dialog_shown");

        // 2. Initialize remaining default values
        saveFormat = "jpg";
        saveDpi = 300;

        // 3. Extract the bitmap from view
        view.setDrawingCacheEnabled(true);
        if (outputWidth > 0 && outputHeight > 0) {
            Bitmap bitmap = view.getDrawingCache();
            outputBitmap = resizeBitmap(bitmap, Math.round(outputWidth), Math.round(outputHeight));
            view.setDrawingCacheEnabled(false);

            // 4. Initialize Progress/Quality defaults
            qualitySeekBar.setMax(125);     // Quality range: 25 to 150
            qualitySeekBar.setProgress(75); // Default: 100
            saveQuality = qualitySeekBar.getProgress() + 25;

            // 5. Initialize UI state & size calculations
            previewBitmap = scaleBitmapToDpi(outputBitmap, saveDpi);

            updateFileSizeLabel(saveBinding);
            saveBinding.qualityLabel.setText(getResources().getString(NPFog.d(2137554573)) + saveQuality + "%");

            // 6. Dialog Clean-up and Listeners
            saveDialog.setOnDismissListener(new DialogDismissListener(this, 1));
            qualitySeekBar.setOnSeekBarChangeListener(new SeekBarTracker(this, saveBinding, 1));

            // 7. Setup UI Click Listeners
            saveBinding.jpgOption.setOnClickListener(new EditOptionClickListener(this, saveBinding, 0));
            saveBinding.pngOption.setOnClickListener(new EditOptionClickListener(this, saveBinding, 1));
            saveBinding.firstResolutionOption.setOnClickListener(new EditOptionClickListener(this, saveBinding, 2));
            saveBinding.secondResolutionOption.setOnClickListener(new EditOptionClickListener(this, saveBinding, 3));
            saveBinding.thirdResolutionOption.setOnClickListener(new EditOptionClickListener(this, saveBinding, 4));
            saveBinding.fourthResolutionOption.setOnClickListener(new EditOptionClickListener(this, saveBinding, 5));
            saveBinding.fifthResolutionOption.setOnClickListener(new EditOptionClickListener(this, saveBinding, 6));

            saveBinding.closeButton.setOnClickListener(new EditClickListener(this, 7));
            saveBinding.saveButton.setOnClickListener(new EditClickListener(this, 8));

        } else {
            Toast.makeText(this, getResources().getString(NPFog.d(2137554565)), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Compresses previewBitmap to measure its size and shows it. For png the label is left
     * unchanged, so it keeps the last jpg estimate. For example, 1536 bytes shows as "1.5 KB".
     */
    public final void updateFileSizeLabel(EditScreenBinding binding) {
        if (!saveFormat.equals("png")) {
            long estimatedSize = estimateFileSize(previewBitmap, saveFormat, saveQuality);
            String formatted = formatFileSize(estimatedSize);
            binding.fileSizeText.setText(formatted);
        }

    }


    /**
     * Puts the same drawable on all five resolution icons and the save_dpi_txt colour on all five
     * labels, returning every option to one look.
     */
    public final void applySaveDialogIcons(EditScreenBinding b) {

        // reset all dpi tick icons
        b.firstResolutionIcon.setImageDrawable(getResources().getDrawable(NPFog.d(2138274919)));
        b.secondResolutionIcon.setImageDrawable(getResources().getDrawable(NPFog.d(2138274919)));
        b.thirdResolutionIcon.setImageDrawable(getResources().getDrawable(NPFog.d(2138274919)));
        b.fourthResolutionIcon.setImageDrawable(getResources().getDrawable(NPFog.d(2138274919)));
        b.fifthResolutionIcon.setImageDrawable(getResources().getDrawable(NPFog.d(2138274919)));

        MathUtils.setTextColorRes(this, R.color.save_dpi_txt, b.firstResolutionLabel);
        MathUtils.setTextColorRes(this, R.color.save_dpi_txt, b.secondResolutionLabel);
        MathUtils.setTextColorRes(this, R.color.save_dpi_txt, b.thirdResolutionLabel);
        MathUtils.setTextColorRes(this, R.color.save_dpi_txt, b.fourthResolutionLabel);
        MathUtils.setTextColorRes(this, R.color.save_dpi_txt, b.fifthResolutionLabel);
    }

    /**
     * Scales relative to a base of 300 DPI. For example, 600 by 800 becomes 300 by 400 at 150 DPI
     * and 1200 by 1600 at 600 DPI.
     */
    public static Bitmap scaleBitmapToDpi(Bitmap sourceBitmap, int targetDpi) {
        int originalWidth = sourceBitmap.getWidth();
        int originalHeight = sourceBitmap.getHeight();

        // Base DPI used for ratio calculation
        int baseDpi = 300;

        // Calculate new width and height based on targetDpi
        int newWidth = (int) Math.round(originalWidth * targetDpi / (double) baseDpi);
        int newHeight = (int) Math.round(originalHeight * targetDpi / (double) baseDpi);

        // Create scaled bitmap
        return resizeBitmap(sourceBitmap, newWidth, newHeight);
    }

    /*=============================================================
     * Adjust guide dialog
     *=============================================================*/
    public final void showAdjustGuide() {
        if (adjustDialog != null && adjustDialog.isShowing()) {
            return;
        }
        adjustDialog = new EditDialog(this, this, 1);
        adjustDialog.getWindow().setBackgroundDrawableResource(R.color.dialog_transparent);
        adjustDialog.setContentView(NPFog.d(2138472047));
        adjustDialog.setOnShowListener(new ShowListener(this, 1));
        View root = adjustDialog.findViewById(NPFog.d(2138144301));
        if (root != null) {
            int paddingLeft = root.getPaddingLeft();
            int paddingTop = root.getPaddingTop();
            int paddingRight = root.getPaddingRight();
            int paddingBottom = root.getPaddingBottom();
            // The listener receives the root's original paddings so it can add window insets to
            // them without the padding growing on each pass.
            PaddingInsetsListener insetsListener = new PaddingInsetsListener(paddingLeft, paddingTop, paddingRight, paddingBottom, 2);
            WeakHashMap viewMap = ViewCompatStore.viewMap;
            ViewCompat.setOnApplyWindowInsetsListener(root, insetsListener);
        }
        // The preference is stored before show(), so the guide counts as seen even if it is closed
        // at once.
        PrefsWriter.putBoolean(PrefsManager.getInstance().prefs, "enable_adjust_dialog", true);
        adjustDialog.show();
        WebView webView = (WebView) adjustDialog.findViewById(NPFog.d(2138142825));
        if (webView != null) {
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setBuiltInZoomControls(false);
            settings.setDisplayZoomControls(false);
            settings.setSupportZoom(false);
            webView.setHorizontalScrollBarEnabled(false);
            webView.setVerticalScrollBarEnabled(false);
            webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            webView.setBackgroundColor(Color.TRANSPARENT);
            settings.setSupportMultipleWindows(false);
            webView.setLongClickable(false);
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
            settings.setDomStorageEnabled(false);
            settings.setDatabaseEnabled(false);
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            // JavaScript is enabled for the bundled animation page. If loadUrl throws, the WebView
            // is hidden and the dialog stays open without the animation.
            webView.setWebViewClient(new GuideWebViewClient(this, webView));
            try {
                webView.loadUrl("file:///android_asset/adjust_filter_guide_dialog/change_animation.html");
            } catch (Exception e) {
                Log.e("TAG", "Error loading HTML animation: " + e.getMessage(), e);
                webView.setVisibility(View.GONE);
            }
        }
        ImageView close = (ImageView) adjustDialog.findViewById(NPFog.d(2138144663));
        // The dismiss listener gets the WebView so it can deal with it when the dialog closes.
        // onDestroy also destroys the WebView if the dialog still exists.
        adjustDialog.setOnDismissListener(new DismissListener(2, this, webView));
        Analytics.logScreenInteraction("adjust_guide_dialog_shown", "EditScreen", "dialog_shown");
        close.setOnClickListener(new EditClickListener(this, 6));
    }


    /**
     * Common baseline for every tool: hides all tool panels, clears the outfit overlay's touch
     * listener, shows the tool strip and outfit overlay, and paints the six main tool icons and
     * labels as unselected. Callers then highlight their own tool.
     */
    public final void resetEditorViews() {
        // Hide all special views
        binding.relativeLayout8.setVisibility(View.GONE);

        // Reset touch listener
        binding.icon19.setOnTouchListener(null);

        // Hide all panel layouts
        binding.linearLayout5.setVisibility(View.GONE);
        binding.cardSide.setVisibility(View.GONE);
        binding.sidePanel.setVisibility(View.GONE);
        binding.cardBottom.setVisibility(View.GONE);
        binding.relativeLayout10.setVisibility(View.GONE);
        binding.linearLayout26.setVisibility(View.GONE);
        binding.linearLayout32.setVisibility(View.GONE);
        binding.linearLayout3.setVisibility(View.GONE);

        // Show main editor layout
        binding.icon19.setVisibility(View.VISIBLE);
        binding.editToolsScroll.setVisibility(View.VISIBLE);

        // Reset All Icons Colors
        binding.icon2.setColorFilter(unselectedColor);
        binding.icon17.setColorFilter(unselectedColor);
        binding.icon6.setColorFilter(unselectedColor);
        binding.icon4.setColorFilter(unselectedColor);
        binding.icon14.setColorFilter(unselectedColor);
        binding.icon12.setColorFilter(unselectedColor);

        // Reset All Text Colors
        binding.label1.setTextColor(unselectedColor);
        binding.label13.setTextColor(unselectedColor);
        binding.label3.setTextColor(unselectedColor);
        binding.label2.setTextColor(unselectedColor);
        binding.label12.setTextColor(unselectedColor);
        binding.label5.setTextColor(unselectedColor);
    }

    /**
     * Starts the background-removal animation for the AI tool. Otherwise it plays the erase
     * animation on displayBitmap for 1500 ms and sizes the erase and loading overlays to the photo
     * editor view.
     */
    public final void startAutoEraseAnimation() {

        // With removeBgAnimation only the mesh view is used. The other overlays are neither started
        // nor resized.
        if (AppConfig.removeBgAnimation) {
            View aiView = binding.scanMeshView;
            if (aiView != null) {
                aiView.post(new EditRunnable(this, 7));
            }
            return;
        }

        binding.eraseAnimationView.setBitmaps(displayBitmap, displayBitmap, false);
        binding.eraseAnimationView.setDuration(1500);
        binding.eraseAnimationView.setVisibility(View.VISIBLE);
        binding.eraseAnimationView.startEraseAnimation();

        // The overlays take the photo editor view's current width and height, so this has to run
        // after that view has been laid out, or both sizes are 0.
        ViewGroup.LayoutParams params = binding.eraseAnimationView.getLayoutParams();
        params.width = binding.photoEditorView.getWidth();
        params.height = binding.photoEditorView.getHeight();
        binding.eraseAnimationView.setLayoutParams(params);

        ViewGroup.LayoutParams binding1 = binding.lottieLoading.getLayoutParams();
        binding1.width = binding.photoEditorView.getWidth();
        binding1.height = binding.photoEditorView.getHeight();
        binding.lottieLoading.setLayoutParams(binding1);

    }

    /**
     * Stops whichever animation startAutoEraseAnimation used, checked by the same AppConfig flag.
     * With removeBgAnimation on but no mesh view, it does nothing.
     */
    public final void stopAnimations() {
        if (AppConfig.removeBgAnimation) {
            AiScanMeshView aiView = binding.scanMeshView;
            if (aiView != null) {
                aiView.stopScan();
                return;
            }
        } else {
            if (binding.eraseAnimationView != null) {
                binding.eraseAnimationView.stopEraseAnimation();
                binding.eraseAnimationView.setVisibility(View.GONE);
            }
            if (binding.lottieLoading != null) {
                binding.lottieLoading.cancelAnimation();
                binding.lottieLoading.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Runs background segmentation on the given bitmap. AnalyzeSuccessListener gets the start time
     * and the bitmap, and CombineHolder kind 9 gets failures. The analyzer is created and stored
     * before the null check, so onDestroy can stop it even when a null bitmap ends the call early
     * through EditRunnable kind 1.
     */
    public final void runSegmentation(Bitmap displayBitmap) {
        final long startTime = System.currentTimeMillis();

        MLImageSegmentationSetting setting =
                new MLImageSegmentationSetting.Factory()
                        .setAnalyzerType(0)
                        .create();
        MLImageSegmentationAnalyzer analyzer =
                MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting);
        this.segmentationAnalyzer = analyzer;

        if (displayBitmap == null) {
            runOnUiThread(new EditRunnable(this, 1));
            return;
        }

        MLFrame frame = new MLFrame.Creator().setBitmap(displayBitmap).create();

        analyzer.asyncAnalyseFrame(frame)
                .addOnSuccessListener(new AnalyzeSuccessListener(this, startTime, displayBitmap))
                .addOnFailureListener(new CombineHolder(this, 9));

    }

    /**
     * Last segmentation analyzer created. onDestroy stops it and ignores an IOException from stop.
     */
    public MLImageSegmentationAnalyzer segmentationAnalyzer;

    /**
     * Lists the male outfit assets, prefixes each name with its folder so it becomes a full asset
     * path, sets outfitType to 0, and shows them with maleIndex preselected. If listing fails and
     * the array is still null, nothing changes.
     */
    public final void loadMaleOutfits() {
        try {
            maleOutfits = getAssets().list("male_outfit");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Add "male_outfit/" prefix to each filename
        if (maleOutfits != null) {
            ArrayList<String> locationUrls = new ArrayList<>();
            for (String file : maleOutfits) {
                locationUrls.add("male_outfit/" + file);
            }
            maleOutfits = locationUrls.toArray(new String[locationUrls.size()]);
            binding.toolRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            outfitType = 0;
            outfitAdapter = new OutfitAdapter(maleOutfits, this, maleIndex, new MaleOutfitListener(this, 9));
            binding.toolRecyclerView.setAdapter(outfitAdapter);
        }
    }

    /**
     * Same as loadMaleOutfits for the female folder, with outfitType 1, femaleIndex and
     * EventBuilder kind 7.
     */
    public final void loadFemaleOutfits() {
        try {
            femaleOutfits = getAssets().list("female_outfit");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Add "female_outfit/" prefix to each filename
        if (femaleOutfits != null) {
            ArrayList<String> locationUrls = new ArrayList<>();
            for (String file : femaleOutfits) {
                locationUrls.add("female_outfit/" + file);
            }
            femaleOutfits = locationUrls.toArray(new String[locationUrls.size()]);
            binding.toolRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            outfitType = 1;
            outfitAdapter = new OutfitAdapter(femaleOutfits, this, femaleIndex, new EventBuilder(this, 7));
            binding.toolRecyclerView.setAdapter(outfitAdapter);
        }
    }

    /**
     * Same as loadMaleOutfits for the children folder, with outfitType 2, childrenIndex and
     * TypedDelegateAdapter kind 7.
     */
    public final void loadChildrenOutfits() {
        try {
            childrenOutfits = getAssets().list("children_outfit");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Add "children_outfit/" prefix to each filename
        if (childrenOutfits != null) {
            ArrayList<String> locationUrls = new ArrayList<>();
            for (String file : childrenOutfits) {
                locationUrls.add("children_outfit/" + file);
            }
            childrenOutfits = locationUrls.toArray(new String[locationUrls.size()]);
            binding.toolRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            outfitType = 2;
            outfitAdapter = new OutfitAdapter(childrenOutfits, this, childrenIndex, new TypedDelegateAdapter(this, 7));
            binding.toolRecyclerView.setAdapter(outfitAdapter);
        }
    }

    /** Shows an outfit over the photo (ivOutfitImg). */
    public static void applyClothBitmap(EditActivity scope, Bitmap bitmap) {
        scope.binding.icon19.setImageBitmap(bitmap);
    }

    /**
     * Switches to the category picker. It hides the tool strip, turns off both erase modes so
     * picking outfits cannot paint, and gives the overlay a BlockTouchListener.
     */
    public final void showOutfitMode() {
        binding.linearLayout32.setVisibility(View.VISIBLE);
        binding.relativeLayout10.setVisibility(View.VISIBLE);
        binding.linearLayout27.setVisibility(View.GONE);
        binding.linearLayout26.setVisibility(View.VISIBLE);
        binding.editToolsScroll.setVisibility(View.GONE);

        // Disable erase mode
        editImageView.isEraserActive = false;
        editImageView.isRestorationActive = false;
        binding.cardBottom.setVisibility(binding.icon19.getDrawable() == null ? View.GONE : View.VISIBLE);

        BlockTouchListener touchListener = new BlockTouchListener();
        binding.icon19.setOnTouchListener(touchListener);
    }

    /**
     * Switches to outfit erase mode. It locks zoom, rotation and gestures so touches go to the
     * brush, shows the erase panel, and paints the erase, restore and reset tools in their
     * inactive colour. The caller then highlights one of them.
     */
    public final void showEraseMode() {
        editImageView.setScaleEnabled(false);     // disable zoom
        editImageView.setRotateEnabled(false);    // lock rotation
        editImageView.setGestureEnabled(false);

        binding.linearLayout33.setVisibility(View.VISIBLE);
        binding.relativeLayout10.setVisibility(View.GONE);
        binding.linearLayout26.setVisibility(View.VISIBLE);
        binding.linearLayout27.setVisibility(View.GONE);
        binding.linearLayout32.setVisibility(View.GONE);
        binding.editToolsScroll.setVisibility(View.GONE);

        binding.label17.setText(getResources().getString(NPFog.d(2137554916)));
        binding.icon19.setOnTouchListener(null);
        binding.icon18.setColorFilter(getResources().getColor(NPFog.d(2138931016)));
        MathUtils.setTextColorRes(this, NPFog.d(2138931016), binding.label14);

        binding.icon21.setColorFilter(getResources().getColor(NPFog.d(2138931016)));
        MathUtils.setTextColorRes(this, NPFog.d(2138931016), binding.label16);

        binding.icon20.setColorFilter(getResources().getColor(NPFog.d(2138931016)));
        MathUtils.setTextColorRes(this, NPFog.d(2138931016), binding.label15);
    }

    @Override
    public final void onBackPressed() {
        handleBack("system_click", false);
    }

    /**
     * Steps back one level based on which panel is visible. From the category picker it returns to
     * the outfit menu. From erase mode it commits the erased image and returns to the category
     * list or the outfit menu. From the main tools it opens the exit dialog. isVisible is true
     * only for the done button and only changes the logged event name.
     */
    public final void handleBack(String methodName, boolean isVisible) {
        if (binding.linearLayout32.getVisibility() == View.VISIBLE) {
            if (isVisible) {
                Analytics.logEventFull("done_button", "done", "EditScreen", methodName, "clothes_feature");
            } else {
                Analytics.logEventFull("back_pressed", "back", "EditScreen", methodName, "clothes_feature");
            }
            resetEditorViews();
            binding.linearLayout32.setVisibility(View.GONE);
            binding.linearLayout27.setVisibility(View.VISIBLE);
            binding.relativeLayout10.setVisibility(View.VISIBLE);
            binding.linearLayout26.setVisibility(View.GONE);
            binding.editToolsScroll.setVisibility(View.VISIBLE);
            binding.cardBottom.setVisibility(binding.icon19.getDrawable() == null ? View.GONE : View.VISIBLE);

            binding.icon17.setColorFilter(selectedColor);
            binding.label13.setTextColor(selectedColor);

            BlockTouchListener touchListener = new BlockTouchListener();
            binding.icon19.setOnTouchListener(touchListener);
            isOutfitSelected = false;
            return;
        }
        if (binding.linearLayout33.getVisibility() == View.VISIBLE) {
            if (isVisible) {
                Analytics.logEventFull("done_button", "done", "EditScreen", methodName, "erase_clothes_feature");
            } else {
                Analytics.logEventFull("back_pressed", "back", "EditScreen", methodName, "erase_clothes_feature");
            }
            // showEraseMode runs first for its shared view resets, and the lines after it override
            // the visibility of the panels it set.
            showEraseMode();
            binding.linearLayout32.setVisibility(View.VISIBLE);
            binding.relativeLayout10.setVisibility(View.VISIBLE);
            if (isOutfitSelected) {
                binding.linearLayout26.setVisibility(View.VISIBLE);
                binding.linearLayout27.setVisibility(View.GONE);
                binding.editToolsScroll.setVisibility(View.GONE);
                binding.linearLayout33.setVisibility(View.GONE);

                // outfitType was set by the last category loaded, so the same category list is
                // reloaded. Any value other than 1 or 2 falls back to male.
                if (outfitType == 1) {
                    binding.label17.setText(getResources().getString(NPFog.d(2137554662)));
                    loadFemaleOutfits();
                } else if (outfitType == 2) {
                    binding.label17.setText(getResources().getString(NPFog.d(2137554506)));
                    loadChildrenOutfits();
                } else {
                    binding.label17.setText(getResources().getString(NPFog.d(2137554499)));
                    loadMaleOutfits();
                }
            } else {
                resetEditorViews();
                binding.icon17.setColorFilter(selectedColor);
                binding.label13.setTextColor(selectedColor);
                binding.relativeLayout10.setVisibility(View.VISIBLE);
                binding.linearLayout33.setVisibility(View.GONE);
                binding.linearLayout27.setVisibility(View.VISIBLE);
            }
            binding.cardBottom.setVisibility(binding.icon19.getDrawable() == null ? View.GONE : View.VISIBLE);
            // The erased image from the editor view becomes baseBitmap only if the view has one.
            // Otherwise the old baseBitmap is reapplied unchanged.
            if (editImageView.getModifyNoFilterImgBmp() != null) {
                baseBitmap = editImageView.getModifyNoFilterImgBmp();
            }
            editImageView.setNoFilterImgBmp(baseBitmap);
            applyBitmapToEditor();
            editImageView.isEraserActive = false;
            editImageView.isRestorationActive = false;
            BlockTouchListener touchListener = new BlockTouchListener();
            binding.icon19.setOnTouchListener(touchListener);
            return;
        }
        Analytics.logNavigation("back_pressed", "back", "EditScreen", methodName);
        // A dialog that is already showing is not stacked again. Each other call builds a fresh
        // one whose start and end buttons use EditClickListener kinds 9 and 10.
        if (exitDialog != null && exitDialog.isShowing()) return;

        exitDialog = new EditDialog(this, this, 0);
        LayoutInflater inflater = LayoutInflater.from(EditActivity.this);
        // This local binding shadows the activity's binding field for the rest of the method, so
        // it refers only to the dialog layout.
        RelativeLayoutBinding binding = (RelativeLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_back_dialog, null, false);

        exitDialog.setContentView(binding.getRoot());
        exitDialog.setCanceledOnTouchOutside(true);
        exitDialog.getWindow().setBackgroundDrawableResource(R.color.dialog_transparent);
        exitDialog.show();
        // Analytics: exit dialog opened
        Analytics.logScreenInteraction("exit_dialog_shown", "EditScreen", "dialog_shown");
        exitDialog.setOnDismissListener(new DialogDismissListener(this, 2));

        binding.layoutStart.setOnClickListener(new EditClickListener(this, 9));
        binding.layoutEnd.setOnClickListener(new EditClickListener(this, 10));
    }

    /**
     * Handles the exit button of the back dialog. Without cropStateRestore it returns RESULT_OK.
     * With it, it rebuilds the crop screen from the extras this screen received and finishes. A
     * missing srcImagePath shows a toast and just finishes.
     */
    public static void exitFromDialog(EditActivity scope) {
        scope.exitSource = "exit_button";
        Analytics.logEventFull("exit_button", "exit", "EditScreen", "button_click", "exit_dialog");
        scope.exitDialog.dismiss();
        // Without cropStateRestore the activity just finishes with RESULT_OK. With it, the activity
        // rebuilds the crop screen from the intent extras.
        if (!AppConfig.cropStateRestore) {
            scope.setResult(RESULT_OK);
            // Calls the superclass back handling directly, because this class's onBackPressed
            // would open the exit dialog again.
            scope.callSuperOnBackPressed();
        } else {

            String imagePath = scope.getIntent().getStringExtra("srcImagePath");
            if (imagePath == null || imagePath.isEmpty()) {
                Log.e("EditActivity", "srcImagePath missing — cannot navigate back to crop");
                Toast.makeText(scope.getApplicationContext(),
                        scope.getResources().getString(NPFog.d(2137554566)),
                        Toast.LENGTH_SHORT).show();
                scope.finish();
                return;
            }

            boolean isFromGallery = scope.getIntent().getBooleanExtra("isFromGallery", false);
            float previousRatioX = scope.getIntent().getFloatExtra("previousRatioX", 0.0f);
            float previousRatioY = scope.getIntent().getFloatExtra("previousRatioY", 0.0f);
            boolean isHeadChin = scope.getIntent().getBooleanExtra("isHeadChin", false);
            boolean isCropGrid = scope.getIntent().getBooleanExtra("isCropGrid", false);
            float sizeCircle = scope.getIntent().getFloatExtra("sizeCircle", 0.0f);

            // --- Restore matrix values ---
            float[] matrixValues = scope.getIntent().getFloatArrayExtra("matrixValues");
            boolean isFlip = scope.getIntent().getBooleanExtra("isFlip", false);

            // Build the crop rect only when a saved one was passed
            RectF savedCropRect = null;
            if (scope.getIntent().hasExtra("restoreCropRectLeft")) {
                savedCropRect = new RectF(
                        scope.getIntent().getFloatExtra("restoreCropRectLeft", 0f),
                        scope.getIntent().getFloatExtra("restoreCropRectTop", 0f),
                        scope.getIntent().getFloatExtra("restoreCropRectRight", 0f),
                        scope.getIntent().getFloatExtra("restoreCropRectBottom", 0f)
                );
            }

            // Missing ratios become 1 and missing text gets a default. For example, ratioX 0 and
            // ratioY 0 become a 1:1 crop.
            float finalRatioX = scope.ratioX > 0 ? scope.ratioX : 1;
            float finalRatioY = scope.ratioY > 0 ? scope.ratioY : 1;
            String finalUnit = (scope.unit != null && !scope.unit.isEmpty()) ? scope.unit : "in";
            String finalCountryName = (scope.countryName != null && !scope.countryName.isEmpty()) ? scope.countryName : "custom";

            // Each return to the crop screen writes to a new cache file named after the current
            // time in milliseconds.
            String destinationFileName = System.currentTimeMillis() + ".jpg";
            Intent cropIntent1 = new Intent(scope, com.yalantis.ucrop.croping.CropActivity.class);
            cropIntent1.putExtra("com.yalantis.ucrop.InputUri", Uri.parse(imagePath));
            cropIntent1.putExtra("isFromCamera", isFromGallery);
            cropIntent1.putExtra("com.yalantis.ucrop.OutputUri", Uri.fromFile(new File(scope.getCacheDir(), destinationFileName)));
            cropIntent1.putExtra("com.yalantis.ucrop.UcropToolbarTitleText", scope.getString(NPFog.d(2137554723)));
            cropIntent1.putExtra("com.yalantis.ucrop.CropGridRowCount", 5);
            cropIntent1.putExtra("com.yalantis.ucrop.CropGridColumnCount", 5);
            cropIntent1.putExtra("ratioX", finalRatioX);
            cropIntent1.putExtra("ratioY", finalRatioY);
            cropIntent1.putExtra("com.yalantis.ucrop.AspectRatioX", finalRatioX);
            cropIntent1.putExtra("com.yalantis.ucrop.AspectRatioY", finalRatioY);
            cropIntent1.putExtra("setUnit", finalUnit);
            cropIntent1.putExtra("CountryName", finalCountryName);
            cropIntent1.putExtra("PreviousRatioX", previousRatioX);
            cropIntent1.putExtra("PreviousRatioY", previousRatioY);
            cropIntent1.putExtra("isHeadChin", isHeadChin);
            cropIntent1.putExtra("isCropGrid", isCropGrid);
            cropIntent1.putExtra("com.yalantis.ucrop.size", sizeCircle);
            cropIntent1.putExtra("isForRotate", true);
            cropIntent1.putExtra("crop_state_restore", AppConfig.cropStateRestore);

            // Matrix values and the flip flag are forwarded together, and only when a matrix was
            // received.
            if (matrixValues != null) {
                cropIntent1.putExtra("matrixValues", matrixValues);
                cropIntent1.putExtra("isFlip", isFlip);
            }
            if (savedCropRect != null) {
                cropIntent1.putExtra("restoreCropRectLeft", savedCropRect.left);
                cropIntent1.putExtra("restoreCropRectTop", savedCropRect.top);
                cropIntent1.putExtra("restoreCropRectRight", savedCropRect.right);
                cropIntent1.putExtra("restoreCropRectBottom", savedCropRect.bottom);
            }

            // FLAG_ACTIVITY_FORWARD_RESULT makes the crop screen's result go to whoever started
            // this activity, since this one finishes straight away.
            cropIntent1.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            scope.startActivity(cropIntent1);
            scope.finish();

        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 0) {
            Log.e("TAG", "onActivityResult: if");
            if (resultCode == RESULT_OK) {
                if (PrefsManager.getInstance().isPremium()) {
                    if (outfitAdapter != null) {
                        try {
                            outfitAdapter.selectedIndex = 0;
                            outfitAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

        } else if (requestCode == 1) {
            resetEditorViews();
            binding.icon2.setColorFilter(selectedColor);
            binding.label1.setTextColor(selectedColor);
            binding.linearLayout21.setEnabled(true);
            binding.relativeLayout8.setVisibility(View.VISIBLE);
            binding.cardSide.setVisibility(View.GONE);
            binding.sidePanel.setVisibility(View.GONE);
            if (resultCode == RESULT_OK) {
                useDefaultErase = false;
                baseBitmap = AppState.currentBitmap;
                editImageView.setNoFilterImgBmp(baseBitmap);
                applyBitmapToEditor();
                editImageView.invalidate();
            }
        } else if (requestCode == 108) {
            resetEditorViews();
            binding.icon2.setColorFilter(selectedColor);
            binding.label1.setTextColor(selectedColor);
            binding.linearLayout21.setEnabled(true);
            binding.relativeLayout8.setVisibility(View.VISIBLE);
            binding.cardSide.setVisibility(View.GONE);
            binding.sidePanel.setVisibility(View.GONE);
            if (resultCode == RESULT_OK) {
                // For request 108 a returned file path replaces AppState.currentBitmap only when
                // it decodes. A null result with no earlier bitmap shows an error toast.
                if (data != null && data.getData() != null) {
                    try {
                        // If decoding fails, the bitmap from AppState.currentBitmap is still used, so an
                        // earlier erase result is shown.
                        Bitmap latest = BitmapFactory.decodeFile(data.getData().getPath());
                        if (latest != null) {
                            AppState.currentBitmap = latest;
                        }
                    } catch (Throwable t) {
                        Log.e("EditActivity", "Erase result decode failed", t);
                    }
                }
                if (AppState.currentBitmap != null) {
                    useDefaultErase = false;
                    baseBitmap = AppState.currentBitmap;
                    editImageView.setNoFilterImgBmp(baseBitmap);
                    applyBitmapToEditor();
                    editImageView.invalidate();
                } else {
                    Toast.makeText(this, R.string.Something_went_wrong_Please_try_again, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Shows a custom busy toast near the bottom at most once every 3000 ms, and ignores calls
     * inside that window.
     */
    public final void showBusyToast() {
        long now = System.currentTimeMillis();
        if (now - lastToastTime < 3000) return;
        lastToastTime = now;
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(NPFog.d(2138472132), null);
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

    @Override
    public final void onStart() {
        super.onStart();
        purchaseManager.connect();
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (!PrefsManager.getInstance().isInitialized()) {
            postHandler.post(new ResumeRunnable(this, 18));
        } else {
            AdHelper2.getInstance().getClass();
            AdHelper2.initRemoteConfig();
            if (!PrefsManager.getInstance().isPremium()) {
                showInterstitialAds();
            }
        }

        if (PrefsManager.getInstance().isPremium() || PrefsManager.getInstance().isColorPro()) {
            if (liteAdapter != null) {
                Log.e("TAG", "onResume: icon");
                liteAdapter.notifyDataSetChanged();
            }
        }

        binding.linearLayout21.setEnabled(true);

        if (AdHelper2.remoteConfig.isEnabled("enable_subscription_screen")) {
            subscriptionActivity.initBillingClient(this, null);
        } else {
            inAppPurchase.setupBillingClient(this, null);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        clearWindowFlags();
        if (timeoutHandler != null) timeoutHandler.removeCallbacksAndMessages(null);
        if (purchaseManager != null) {
            Log.e("TAG", "onStop: inAppPurchaseManager");
            // The billing client held by the purchase manager is released whenever the screen
            // stops. onStart calls connect() to set it up again.
            BillingClient client = purchaseManager.billingClient;
            if (client != null) {
                client.endConnection();
            }
        }
    }

    @Override
    public final void onDestroy() {

        if (exportTask != null) {
            exportTask.cancel();
        }

        clearWindowFlags();
        if (timeoutHandler != null) timeoutHandler.removeCallbacksAndMessages(null);

        if (animator != null) {
            animator.cancel();
            animator = null;
        }

        if (binding.scanMeshView != null) binding.scanMeshView.stopScan();
        if (binding.eraseAnimationView != null) binding.eraseAnimationView.stopEraseAnimation();

        if (segmentationAnalyzer != null) {
            try {
                segmentationAnalyzer.stop();
            } catch (IOException ignored) {
            }
        }

        // Release image references
        if (editImageView != null) {
            editImageView.setImageDrawable(null);
            editImageView.cleanup();
        }
        // Preview and output bitmaps are recycled only if not already recycled, and the fields are
        // cleared so later code sees null.
        if (previewBitmap != null && !previewBitmap.isRecycled()) previewBitmap.recycle();
        previewBitmap = null;
        if (outputBitmap != null && !outputBitmap.isRecycled()) outputBitmap.recycle();
        outputBitmap = null;
        displayBitmap = null;
        baseBitmap = null;

        if (saveDialog != null && saveDialog.isShowing()) saveDialog.dismiss();
        if (exitDialog != null && exitDialog.isShowing()) exitDialog.dismiss();
        if (uiHandler != null) uiHandler.removeCallbacksAndMessages(null);

        if (adjustDialog != null) {
            WebView webView = (WebView) adjustDialog.findViewById(NPFog.d(2138142825));
            if (webView != null) {
                webView.loadUrl("about:blank");
                webView.clearHistory();
                webView.removeAllViews();
                webView.destroy();
            }
            if (adjustDialog.isShowing()) adjustDialog.dismiss();
            adjustDialog = null;
        }

        isSaving = false;

        // shutdown lets a queued save finish for up to 800 ms. After that, shutdownNow interrupts
        // it. An interrupt during the wait forces shutdown and sets the thread's interrupt flag
        // again.
        if (executor != null && !executor.isShutdown()) {
            executor.shutdown();
            try {
                if (!executor.awaitTermination(800, TimeUnit.MILLISECONDS)) {
                    executor.shutdownNow();
                }
            } catch (InterruptedException e) {
                executor.shutdownNow();
                Thread.currentThread().interrupt();
            }
        }

        System.gc();
        super.onDestroy();
    }

    /**
     * Loads an interstitial when the remote flag edit_save_inter is on. It also prefetches a large
     * or small banner depending on the share-banner flags.
     */
    public final void showInterstitialAds() {
        if (AdHelper2.remoteConfig.isEnabled("edit_save_inter")) {
            AdHelper2.getInstance()
                    .loadInterstitialAd(this);
        }

        if (AdHelper2.isShareBannerDisabled())
            AdHelper2.getInstance()
                    .prefetchBanner(this, BannerSlot.LARGE);
        if (AdHelper2.isShareBannerEnabled())
            AdHelper2.getInstance()
                    .prefetchBanner(this, BannerSlot.SMALL);
    }

    /**
     * Paints all six filter icons in one colour and hides all six bars and their value layouts, so
     * each filter branch of onClick can show just its own. It then hides the icons of filters
     * already used, as onCreate does.
     */
    public final void resetFilterIcons() {
        binding.icon7.setColorFilter(getResources().getColor(NPFog.d(2138930946)));
        binding.icon10.setColorFilter(getResources().getColor(NPFog.d(2138930946)));
        binding.icon22.setColorFilter(getResources().getColor(NPFog.d(2138930946)));
        binding.icon25.setColorFilter(getResources().getColor(NPFog.d(2138930946)));
        binding.icon15.setColorFilter(getResources().getColor(NPFog.d(2138930946)));
        binding.icon23.setColorFilter(getResources().getColor(NPFog.d(2138930946)));
        brightnessBar.setVisibility(View.GONE);
        contrastBar.setVisibility(View.GONE);
        saturationBar.setVisibility(View.GONE);
        sharpnessBar.setVisibility(View.GONE);
        highlightBar.setVisibility(View.GONE);
        shadowBar.setVisibility(View.GONE);
        binding.linearLayout15.setVisibility(View.GONE);
        binding.linearLayout19.setVisibility(View.GONE);
        binding.linearLayout34.setVisibility(View.GONE);
        binding.linearLayout23.setVisibility(View.GONE);
        binding.linearLayout35.setVisibility(View.GONE);
        binding.linearLayout36.setVisibility(View.GONE);

        if (PrefsManager.getInstance().prefs.getBoolean("is_use_shadow_filter", false)) {
            binding.icon24.setVisibility(View.GONE);
        }
        if (PrefsManager.getInstance().prefs.getBoolean("is_use_sharpen_filter", false)) {
            binding.icon26.setVisibility(View.GONE);
        }
        if (PrefsManager.getInstance().prefs.getBoolean("is_use_highlight_filter", false)) {
            binding.icon16.setVisibility(View.GONE);
        }
    }

    public final void applyBitmapToEditor() {
        // A positive beauty level re-renders asynchronously through BeautyRenderTask. Level 0 shows
        // the base bitmap directly and reapplies the sharpness.
        if (beautyLevel > 0) {
            // relativeLayout11 becomes visible while the beauty render runs, and the task receives
            // the targetWidth and targetHeight fields.
            binding.relativeLayout11.setVisibility(View.VISIBLE);
            BeautyRenderTask renderTask = new BeautyRenderTask(this, targetWidth, targetHeight);
            renderTask.execute();
        } else {
            displayBitmap = baseBitmap;
            editImageView.setImageBitmap(displayBitmap);
            editImageView.reapplyCurrentSharpness();
        }

    }

    /*=============================================================
     * Helpers: Analytics metadata builders
     *=============================================================*/
    public static String colorHex(EditActivity scope, View colorView) {
        if (colorView == null) return "none";
        Drawable bg = colorView.getBackground();
        if (bg instanceof ColorDrawable) {
            int color = ((ColorDrawable) bg).getColor();
            return String.format("#%06X", (0xFFFFFF & color));
        }
        return "none";
    }

    /**
     * Labels the selected outfit for analytics from outfitType and that category's index. For
     * example, type 0 with maleIndex 3 gives "male_3", index 0 gives "none", and an unknown type
     * gives "none".
     */
    public static String outfitLabel(EditActivity scope) {
        int type = scope.outfitType;
        if (type == 0) {
            return scope.maleIndex != 0 ? "male_" + scope.maleIndex : "none";
        } else if (type == 1) {
            return scope.femaleIndex != 0 ? "female_" + scope.femaleIndex : "none";
        } else if (type == 2) {
            return scope.childrenIndex != 0 ? "children_" + scope.childrenIndex : "none";
        }
        return "none";
    }

    /**
     * Picks the unit from the base-1024 logarithm of the size. For example, 500 gives group 0 and
     * "500 B", and 1536 gives group 1, value 1.5 and "1.5 KB". Sizes of 0 or less return "0", and
     * US symbols keep "." as the decimal separator.
     */
    public final String formatFileSize(long size) {
        if (size <= 0) return "0";

        final String[] units = {"B", "KB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));

        double value = size / Math.pow(1024, digitGroups);

        // Force US formatting
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
        DecimalFormat formatter = new DecimalFormat("#,##0.#", symbols);

        return formatter.format(value) + " " + units[digitGroups];
    }

    /**
     * Measures a real compression at quality capped to 100, then adds 60 KiB for each quality
     * point above 100 when the format is JPEG. For example, quality 150 adds 50 × 60 × 1024 =
     * 3,072,000 bytes. Any format text other than png counts as JPEG.
     */
    public static long estimateFileSize(Bitmap bitmap, String formatText, int quality) {

        // Compression quality is capped at 100
        int compressibleQuality = Math.min(100, quality);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        Bitmap.CompressFormat format;

        if ("png".equalsIgnoreCase(formatText)) {
            format = Bitmap.CompressFormat.PNG;
        } else {
            format = Bitmap.CompressFormat.JPEG;
        }

        // actual compression
        bitmap.compress(format, compressibleQuality, baos);

        long size = baos.size();

        // Add an estimate for JPEG quality above 100
        if (format == Bitmap.CompressFormat.JPEG && quality > 100) {
            size += (quality - 100) * 60 * 1024L; // ~60KB per % above 100%
        }

        return size;
    }

    /**
     * Removes FLAG_NOT_TOUCHABLE from the window. Exceptions are caught and printed so teardown in
     * onStop and onDestroy continues.
     */
    public final void clearWindowFlags() {
        try {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Queues one save at a time. isSaving is set before the job is queued, so repeat calls return
     * at once. A null bitmap or a finishing activity queues nothing and leaves the flag unchanged.
     * DispatchRunnable3 kind 7 runs on the single-thread executor.
     */
    public final void processImage(Bitmap bitmap, EditScreenBinding binding1) {
        // Prevent multiple overlapping saves
        if (isSaving) return;
        if (bitmap == null || isFinishing()) {
            return;
        }

        isSaving = true;

        // Execute the saving task in the background
        executor.execute(new DispatchRunnable3(this, bitmap, binding1, 7));
    }

    /**
     * Stores the level that applyBitmapToEditor reads and logs it as a beauty selection. A level
     * above 0 takes effect at the next applyBitmapToEditor call.
     */
    public final void setBeautyLevel(Integer level) {
        beautyLevel = level;
        Analytics.logItemEvent(
                "beauty_selected",
                level,
                "EditScreen",
                "item_select",
                "beauty",
                "beauty"
        );
    }

    /**
     * Loads the bitmap through Glide as a Drawable, with the DATA disk cache strategy, into
     * PreviewTarget, which receives the result for the given activity.
     */
    public static void loadPreview(EditActivity scope, Bitmap bitmap1) {
        RequestBuilder<Drawable> request = Glide.with(scope)
                .as(Drawable.class)
                .load(bitmap1)
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.DATA));
        request.into(new PreviewTarget(scope));
    }

    /**
     * Gives the static exitFromDialog access to the superclass back handling, which it cannot call
     * through super itself.
     */
    private void callSuperOnBackPressed() {
        super.onBackPressed();
    }
}
