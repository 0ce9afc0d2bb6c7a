/*
 * Runs a signature drawing screen. The user draws on binding.drawView, picks a brush colour from a
 * twenty-entry palette or a stroke size with the seek bar, and undoes or redoes strokes by moving
 * StrokeItem objects between the view's paths list and its undonePaths stack. Save runs
 * SignSaveTask on an RxJava IO thread and returns its result to the main thread. When the fromPick
 * extra is set, onCreate also opens the system image picker. The size, colour, undo and redo taps
 * each reset all four tool tints before highlighting the tapped one. Analytics names the screen
 * SignPhotoScreen or SignatureScreen depending on fromPick.
 */
package app.jt.passportphotomaker.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.jt.passportphotomaker.R;
import app.jt.passportphotomaker.helper.Draw;

import java.util.ArrayList;
import java.util.Stack;
import java.util.WeakHashMap;

import np.NPFog;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import unnamed.ActivitySignBinding;
import unnamed.ActivityTracker;
import unnamed.AdHelper2;
import unnamed.Analytics;
import unnamed.BaseActivity;
import io.reactivex.rxjava3.core.Observable;
import unnamed.DataBindingUtil;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;
import androidx.core.content.ContextCompat;
import unnamed.ResumeRunnable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import unnamed.PaddingInsetsListener;
import unnamed.ItemAdapter;
import unnamed.AnimationEndCallback;
import unnamed.ListenerDelegate;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.internal.functions.Functions;
import unnamed.BannerSlot;
import java.util.Objects;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import unnamed.TypedDelegateAdapter;
import unnamed.PrefsManager;
import unnamed.RewardAdApplication;
import unnamed.SeekBarListener;
import unnamed.SignCallback;
import unnamed.SignColor;
import unnamed.SignSaveTask;
import unnamed.StringHelper;
import unnamed.StrokeItem;
import unnamed.ViewCompatStore;
import unnamed.WindowUtils;

public class SignActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Created in a field initializer, so it exists before the activity reaches STARTED, which is
     * when result launchers must already be registered.
     */
    public final ActivityTracker lifecycleHelper = ActivityTracker.create(this);
    public Bitmap.CompressFormat compressFormat;
    public ActivitySignBinding binding;
    public SignActivity activity;
    public boolean fromPick;
    public String path;
    public boolean useScheduler = true;

    /**
     * Each entry is a SignColor whose colorCode string is parsed with Color.parseColor when it
     * becomes the brush colour.
     */
    public static final int defaultIndex = 0;
    public final ArrayList<SignColor> colorList = new ArrayList<>();

    /**
     * Holds the save observer so its subscription is kept with the activity's other disposables.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Index into colorList, and it starts at 1. With the palette built in onCreate, index 1 is the
     * "#FF000000" entry, which matches the brush colour onCreate sets first.
     */
    public int selectedColorIndex = 1;
    /**
     * Created on the main thread with the activity, so posted runnables run there. onStop removes
     * all of its pending callbacks.
     */
    public final Handler handler = new Handler();

    public SignActivity() {
        // Registration happens in the constructor because activity result launchers must be
        // registered before the activity is started.
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SignCallback(this));
    }

    /**
     * Returns a power-of-two sample size from the bounds in options, reading only outHeight and
     * outWidth. Example: 4000 by 3000 gives halves of 2000 and 1500. Both are at least 1024 at
     * size 1, so the size doubles to 2. Then 1000 falls below 1024, so 2 is returned. If only one
     * side exceeds 1024 (3000 by 800), the loop stops at once and 1 is returned.
     */
    public static int calculateSampleSize(BitmapFactory.Options options) {
        final int maxSize = 1024;
        int sampleSize = 1;

        if (options.outHeight > maxSize || options.outWidth > maxSize) {
            final int halfHeight = options.outHeight / 2;
            final int halfWidth = options.outWidth / 2;

            // Doubling continues only while both halved sides are still at least maxSize. The
            // smaller side therefore limits how far the image is reduced.
            while ((halfHeight / sampleSize) >= maxSize && (halfWidth / sampleSize) >= maxSize) {
                sampleSize *= 2;
            }
        }

        return sampleSize;
    }

    /**
     * Builds one transform for the orientation value and applies it with filtering. A new bitmap
     * is returned for 2, 3, 4, 6 and 8. Any other value, including 5 and 7, returns the input
     * bitmap itself.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int orientation) {
        Matrix matrix = new Matrix();

        // Orientation values follow the EXIF orientation tag
        switch (orientation) {
            case 2:
                matrix.setScale(-1, 1);
                break;
            case 3:
                matrix.postRotate(180);
                break;
            case 4:
                matrix.setScale(1, -1);
                break;
            case 6:
                matrix.postRotate(90);
                break;
            case 8:
                matrix.postRotate(270);
                break;
            default:
                return bitmap;
        }

        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Sets the icon tint and label colour of all four tools (undo, redo, colour, size) to one
     * resource colour. Each tool click then re-tints only its own icon and label with title_color.
     */
    public final void resetToolColors() {
        int toolColor = NPFog.d(2138931016);
        binding.ivUndo.setColorFilter(getResources().getColor(toolColor));
        binding.tvUndo.setTextColor(getResources().getColor(toolColor));

        binding.ivRedo.setColorFilter(getResources().getColor(toolColor));
        binding.tvRedo.setTextColor(getResources().getColor(toolColor));
        binding.ivColor.setColorFilter(getResources().getColor(toolColor));
        binding.tvColor.setTextColor(getResources().getColor(toolColor));
        binding.ivSize.setColorFilter(getResources().getColor(toolColor));
        binding.tvSize.setTextColor(getResources().getColor(toolColor));
    }

    @Override
    public final void onBackPressed() {
        // The screen name depends on fromPick, so the same event separates the picked-photo flow
        // from the blank signature flow.
        Analytics.logNavigation("back_pressed", "back",
                fromPick ? "SignPhotoScreen" : "SignatureScreen",
                "system_click");
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.ivBackSignature) {
            Analytics.logNavigation("back_pressed", "back",
                    fromPick ? "SignPhotoScreen" : "SignatureScreen",
                    "button_click");
            finish();
        } else if (v.getId() == R.id.llSignatureSave) {
            Analytics.logNavigation("save_button", "save",
                    fromPick ? "SignPhotoScreen" : "SignatureScreen",
                    "button_click");
            Draw drawView = binding.drawView;
            // Save is refused with a toast only when the view exists and reports no drawing. A
            // null drawView does not block saving.
            if (drawView != null && !drawView.hasDrawing) {
                Toast.makeText(this, getResources().getString(NPFog.d(2137554612)), Toast.LENGTH_SHORT).show();
                return;
            }

            // The field defaults to true and is not changed in this class, so this branch is the
            // path taken.
            if (useScheduler) {
                binding.progressBar.setVisibility(View.VISIBLE);
                // Save on a background scheduler and deliver the result on the main thread
                SignSaveTask source = new SignSaveTask(this, 3);
                Observable<Object> callableSource = Observable.fromCallable(source);
                Scheduler ioScheduler = Schedulers.io();
                Objects.requireNonNull(ioScheduler, "scheduler is null");
                // subscribeOn runs the callable on the IO pool. observeOn below moves the result
                // delivery to the main executor, because the callbacks change views.
                Observable<Object> observable = callableSource.subscribeOn(ioScheduler);
                Scheduler mainScheduler = Schedulers.from(ContextCompat.getMainExecutor(this));
                if (mainScheduler == null) {
                    throw new NullPointerException("scheduler == null");
                }
                int bufferSize = Observable.bufferSize();
                if (bufferSize <= 0) {
                    String message = StringHelper.appendInt(bufferSize, "bufferSize > 0 required but it was ");
                    throw new IllegalArgumentException(message);
                }
                // On success, ListenerDelegate.onSignSaved receives the result. On error, the
                // progress bar shown above is hidden again and a toast is shown, so the screen
                // does not stay busy.
                LambdaObserver<Object> observer = new LambdaObserver<>(new ListenerDelegate(this, 19)::onSignSaved, error -> {
                    binding.progressBar.setVisibility(View.GONE);
                    Toast.makeText(this, "Unable to save signature", Toast.LENGTH_SHORT).show();
                }, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                // The try/catch follows RxJava's subscribe contract. A NullPointerException is
                // rethrown unchanged. Any other throwable is checked for fatal errors, reported to
                // RxJavaPlugins, and rethrown wrapped as a NullPointerException with the cause
                // attached.
                try {
                    observable.observeOn(mainScheduler, false, bufferSize).subscribe(observer);
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    RxJavaPlugins.onError(e);
                    NullPointerException wrapped = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                    wrapped.initCause(e);
                    throw wrapped;
                }
                // The observer is added only after subscribe returns without throwing.
                disposables.add(observer);
            }
        } else if (v.getId() == R.id.llSize) {
            Analytics.logNavigation("size_button", "size",
                    fromPick ? "SignPhotoScreen" : "SignatureScreen",
                    "button_click");
            resetToolColors();
            binding.ivSize.setColorFilter(getResources().getColor(R.color.title_color));
            binding.tvSize.setTextColor(getResources().getColor(R.color.title_color));
            // The size tool shows the seek bar and hides the colour row. The colour tool does the
            // reverse, so only one of the two panels is visible at a time.
            binding.llSeekBar.setVisibility(View.VISIBLE);
            binding.rvColors.setVisibility(View.GONE);
        } else if (v.getId() == R.id.llColorPicker) {
            Analytics.logNavigation("color_button", "color",
                    fromPick ? "SignPhotoScreen" : "SignatureScreen",
                    "button_click");
            // 0 is the horizontal orientation, so the colours scroll in one row.
            binding.rvColors.setLayoutManager(new LinearLayoutManager(this, 0, false));
            // Reapplies the currently selected palette colour to the brush each time the picker
            // opens.
            binding.drawView.setBrushColor(Color.parseColor(colorList.get(selectedColorIndex).colorCode));
            // A new adapter is built on every tap, and selectedIndex is copied from
            // selectedColorIndex so the highlighted swatch matches the current brush.
            ItemAdapter adapter = new ItemAdapter();
            adapter.colors = colorList;
            adapter.context = activity;
            adapter.listener = new SignCallback(this);
            adapter.inflater = LayoutInflater.from(activity);
            adapter.selectedIndex = selectedColorIndex;
            binding.rvColors.setAdapter(adapter);
            resetToolColors();
            binding.llSeekBar.setVisibility(View.GONE);
            binding.rvColors.setVisibility(View.VISIBLE);
            binding.ivColor.setColorFilter(getResources().getColor(R.color.title_color));
            binding.tvColor.setTextColor(getResources().getColor(R.color.title_color));
        } else if (v.getId() == R.id.llRedo) {
            Analytics.logNavigation("redo_button", "redo",
                    fromPick ? "SignPhotoScreen" : "SignatureScreen",
                    "button_click");
            resetToolColors();
            binding.ivRedo.setColorFilter(getResources().getColor(R.color.title_color));
            binding.tvRedo.setTextColor(getResources().getColor(R.color.title_color));
            Draw drawView = binding.drawView;
            Stack undonePaths = drawView.undonePaths;
            // Redo moves the most recently undone stroke back to the end of paths. With an empty
            // stack nothing happens, not even a redraw.
            if (!undonePaths.isEmpty()) {
                StrokeItem item = (StrokeItem) undonePaths.pop();
                // A null entry is popped and dropped, but the view is still redrawn and its state
                // refreshed.
                if (item != null) {
                    drawView.paths.add(item);
                }
                drawView.invalidate();
                // Called after the list change, so the drawing state reflects the stroke just
                // restored.
                drawView.updateDrawingState();
            }
        } else if (v.getId() == R.id.llUndo) {
            Analytics.logNavigation("undo_button", "undo",
                    fromPick ? "SignPhotoScreen" : "SignatureScreen",
                    "button_click");
            resetToolColors();
            binding.ivUndo.setColorFilter(getResources().getColor(R.color.title_color));
            binding.tvUndo.setTextColor(getResources().getColor(R.color.title_color));
            Draw drawView = binding.drawView;
            ArrayList paths = drawView.paths;
            // Undo is the mirror of redo. It takes the last stroke from paths and pushes it onto
            // undonePaths, so repeated undo then redo restores strokes in their original order.
            if (!paths.isEmpty()) {
                StrokeItem item = (StrokeItem) paths.remove(paths.size() - 1);
                if (item != null) {
                    drawView.undonePaths.push(item);
                }
                drawView.invalidate();
                drawView.updateDrawingState();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivitySignBinding) DataBindingUtil.bindToActivity(this, R.layout.activity_sign);
        // On API 34 and above, the screen is drawn edge to edge. Window insets are then applied as
        // extra padding on the root and tool layouts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // The XML paddings are read before any insets listener is attached.
            // PaddingInsetsListener receives these base values, so insets are added to the
            // original padding and do not pile up on repeated passes.
            int initialLeft = binding.rootLayout.getPaddingLeft();
            int initialTop = binding.rootLayout.getPaddingTop();
            int initialRight = binding.rootLayout.getPaddingRight();
            int initialBottom = binding.rootLayout.getPaddingBottom();

            int toolLeft = binding.toolLayout.getPaddingLeft();
            int toolTop = binding.toolLayout.getPaddingTop();
            int toolRight = binding.toolLayout.getPaddingRight();
            int toolBottom = binding.toolLayout.getPaddingBottom();

            // Clear FLAG_FULLSCREEN
            getWindow().clearFlags(1024);
            EdgeToEdge.enable(this);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            Window window = getWindow();
            View decorWrapper = getWindow().getDecorView();
            int sdkInt = Build.VERSION.SDK_INT;
            WindowInsetsControllerCompat controller;
            if (sdkInt >= 35) {
                controller = new WindowInsetsControllerCompat(window, decorWrapper);
            } else if (sdkInt >= 30) {
                controller = new WindowInsetsControllerCompat(window, decorWrapper);
            } else if (sdkInt >= 26) {
                controller = new WindowInsetsControllerCompat(window, decorWrapper);
            } else {
                controller = new WindowInsetsControllerCompat(window, decorWrapper);
            }
            // 1 is the status-bars type in WindowInsetsCompat, so the status bar is kept visible
            // over the edge-to-edge content.
            controller.show(1);

            RelativeLayout root = binding.rootLayout;
            PaddingInsetsListener rootListener = new PaddingInsetsListener(initialLeft, initialTop, initialRight, initialBottom, 13);
            WeakHashMap viewMap = ViewCompatStore.viewMap;
            ViewCompat.setOnApplyWindowInsetsListener(root, rootListener);
            ViewCompat.setOnApplyWindowInsetsListener(binding.toolLayout,
                    new PaddingInsetsListener(toolLeft, toolTop, toolRight, toolBottom, 14));
            // Queued on the root view's message queue, so it runs after onCreate returns rather
            // than during it.
            binding.rootLayout.post(new AnimationEndCallback(this, 15));

        } else {
            // Below API 34, the status bar keeps a solid colour taken from bg_sign_screen.
            int statusColor = ContextCompat.getColor(this, R.color.bg_sign_screen);
            getWindow().setStatusBarColor(statusColor);
            Window window = getWindow();
            View decorWrapper = getWindow().getDecorView();
            int sdkInt = Build.VERSION.SDK_INT;
            WindowInsetsControllerCompat controller;
            if (sdkInt >= 35) {
                controller = new WindowInsetsControllerCompat(window, decorWrapper);
            } else if (sdkInt >= 30) {
                controller = new WindowInsetsControllerCompat(window, decorWrapper);
            } else if (sdkInt >= 26) {
                controller = new WindowInsetsControllerCompat(window, decorWrapper);
            } else {
                controller = new WindowInsetsControllerCompat(window, decorWrapper);
            }
            controller.show(1);
            // Light status bar icons unless night mode is active
            controller.setAppearanceLightStatusBars((getResources().getConfiguration().uiMode & 48) != 32);
        }
        activity = this;
        // Read before the picker launch and before any analytics call, because both depend on it.
        fromPick = getIntent().getBooleanExtra("fromPick", false);
        // Clear SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        View decorView = getWindow().getDecorView();
        // This runs after both branches above, so the light-status-bar bit is cleared whatever the
        // controller set earlier.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~0x2000);
        if (fromPick) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            // The picker is launched from onCreate only when fromPick is true. The chosen image is
            // delivered to the TypedDelegateAdapter callback.
            lifecycleHelper.launch(intent, new TypedDelegateAdapter(this, 21));
        }
        binding.seekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 2));

        // Palette order matters. selectedColorIndex and the initial brush both refer to entries by
        // position, so inserting or reordering entries changes the default colour.
        colorList.add(new SignColor(R.color.sign_color_1, "#FFFFFFFF"));
        colorList.add(new SignColor(R.color.sign_color_2, "#FF000000"));
        colorList.add(new SignColor(R.color.sign_color_3, "#EDEDED"));
        colorList.add(new SignColor(R.color.sign_color_4, "#9086ba"));
        colorList.add(new SignColor(R.color.sign_color_5, "#C09B98"));
        colorList.add(new SignColor(R.color.sign_color_6, "#D5A4A0"));
        colorList.add(new SignColor(R.color.sign_color_7, "#DCDCB1"));
        colorList.add(new SignColor(R.color.sign_color_8, "#A2C3CA"));
        colorList.add(new SignColor(R.color.sign_color_9, "#55A8E3"));
        colorList.add(new SignColor(R.color.sign_color_10, "#08d3be"));
        colorList.add(new SignColor(R.color.sign_color_11, "#50946b"));
        colorList.add(new SignColor(R.color.sign_color_12, "#90CAF9"));
        colorList.add(new SignColor(R.color.sign_color_13, "#81C784"));
        colorList.add(new SignColor(R.color.sign_color_14, "#8489A7"));
        colorList.add(new SignColor(R.color.sign_color_15, "#FF8A65"));
        colorList.add(new SignColor(R.color.sign_color_16, "#E47F7D"));
        colorList.add(new SignColor(R.color.sign_color_17, "#F9AD81"));
        colorList.add(new SignColor(R.color.sign_color_18, "#56A5AB"));
        colorList.add(new SignColor(R.color.sign_color_19, "#8A8792"));
        colorList.add(new SignColor(R.color.sign_color_20, "#647389"));

        // Index 1 is "#FF000000", the same entry selectedColorIndex points to by default.
        binding.drawView.setBrushColor(Color.parseColor(colorList.get(1).colorCode));
        resetToolColors();
        // The size tool starts highlighted, which matches the seek bar being the visible panel
        // below.
        int selectedColor = NPFog.d(2138929830);
        binding.ivSize.setColorFilter(getResources().getColor(selectedColor));
        binding.tvSize.setTextColor(getResources().getColor(selectedColor));

        binding.llSeekBar.setVisibility(View.VISIBLE);
        binding.rvColors.setVisibility(View.GONE);

        binding.llColorPicker.setOnClickListener(this);
        binding.llUndo.setOnClickListener(this);
        binding.llRedo.setOnClickListener(this);
        binding.llSignatureSave.setOnClickListener(this);
        binding.ivBackSignature.setOnClickListener(this);
        binding.llSize.setOnClickListener(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // If preferences are not ready yet, ResumeRunnable is posted and ad setup is skipped for
        // this resume. onStop drops the runnable if it is still pending.
        if (!PrefsManager.getInstance().isInitialized()) {
            handler.post(new ResumeRunnable(this, 21));
            return;
        }
        AdHelper2.getInstance().initRemoteConfig();
        RewardAdApplication.getInstance().initializeSdk();
        // The small banner is prefetched only for users who have not purchased and only when
        // AdHelper2 allows the start banner.
        if (!PrefsManager.getInstance().isPurchased()) {
            if (AdHelper2.shouldShowStartBanner()) {
                AdHelper2.getInstance().prefetchBanner(this, BannerSlot.SMALL);
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Passing null removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null);
    }
}
