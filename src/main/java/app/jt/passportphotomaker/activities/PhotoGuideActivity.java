/*
 * Shows the photo guide in a scrolling layout under a toolbar and logs system back presses. On
 * Android 14 and newer it goes edge-to-edge with a transparent status bar. Inset listeners then
 * receive each container's original padding plus the toolbar height. On older versions the status
 * bar gets a solid app colour, with icon contrast chosen by night mode. In both cases a scroll
 * listener and a post-layout action are attached to the nested scroll view, and the image gets a
 * click listener.
 */
package app.jt.passportphotomaker.activities;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.widget.NestedScrollView;

import app.jt.passportphotomaker.R;

import np.NPFog;

import unnamed.AnimationEndCallback;
import unnamed.ScrollPostAction;
import unnamed.ActionClickListener;
import unnamed.BaseActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import unnamed.CombineHolder;
import unnamed.DataBindingUtil;
import unnamed.Analytics;
import unnamed.ScrollableToolbarBinding;
import unnamed.PaddingInsetsListener;
import unnamed.InsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.ViewCompat;
import androidx.activity.EdgeToEdge;

public class PhotoGuideActivity extends BaseActivity {
    public static final int DEFAULT_MODE = 0;
    public ScrollableToolbarBinding binding;

    @Override
    public final void onBackPressed() {
        // The back press is handled by super first and logged afterwards.
        super.onBackPressed();
        Analytics.logNavigation("back_pressed",
                "back", "PhotoGuideScreen", "system_click");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ScrollableToolbarBinding) DataBindingUtil.bindToActivity(this,
                R.layout.activity_photo_guide);
        // UPSIDE_DOWN_CAKE is API 34, so only Android 14 and newer take the edge-to-edge path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // Save initial padding values for all root containers
            int root_paddingStart = binding.relativeLayout.getPaddingLeft();
            int root_paddingTop = binding.relativeLayout.getPaddingTop();
            int root_paddingEnd = binding.relativeLayout.getPaddingRight();
            int root_paddingBottom = binding.relativeLayout.getPaddingBottom();
            int topBar_paddingStart = binding.toolbar.getPaddingLeft();
            int topBar_paddingTop = binding.toolbar.getPaddingTop();
            int topBar_paddingEnd = binding.toolbar.getPaddingRight();
            int topBar_paddingBottom = binding.toolbar.getPaddingBottom();
            // The nested scroll view's top padding is not read. toolbarHeight takes its place in
            // the InsetsListener argument list.
            int toolbar_paddingStart = binding.nestedScrollView.getPaddingLeft();
            int toolbar_paddingEnd = binding.nestedScrollView.getPaddingRight();
            int toolbar_paddingBottom = binding.nestedScrollView.getPaddingBottom();
            // Calculate toolbar height once
            int toolbarHeight;
            TypedValue tv = new TypedValue();
            // The theme's actionBarSize is used when it resolves. Otherwise 56dp is converted to
            // pixels, for example 56 × density 2.0 = 112 px.
            if (getTheme().resolveAttribute(android.R.attr.actionBarSize,
                    tv, true)) {
                toolbarHeight = TypedValue.complexToDimensionPixelSize(tv.data,
                        getResources().getDisplayMetrics());
            } else {
                toolbarHeight = (int) (56 * getResources().getDisplayMetrics().density);
            }
            // The fullscreen flag is cleared before edge-to-edge is enabled, so the status bar
            // stays visible over the content.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            EdgeToEdge.enable(this);
            // Set transparent status bar
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            Window window = getWindow();
            View decorView = getWindow().getDecorView();
            View decorHelper = decorView;
            WindowInsetsControllerCompat windowInsetsController;
            // Every version branch builds the controller the same way, so the result does not
            // depend on the API level.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                windowInsetsController = new WindowInsetsControllerCompat(window, decorHelper);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                windowInsetsController = new WindowInsetsControllerCompat(window, decorHelper);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                windowInsetsController = new WindowInsetsControllerCompat(window, decorHelper);
            } else {
                windowInsetsController = new WindowInsetsControllerCompat(window, decorHelper);
            }
            // Status bars are explicitly shown in case they were hidden.
            windowInsetsController.show(WindowInsetsCompat.Type.statusBars());
            // Apply padding to root layout
            ViewCompat.setOnApplyWindowInsetsListener(binding.relativeLayout, new PaddingInsetsListener(root_paddingStart, root_paddingTop,
                    root_paddingEnd, root_paddingBottom, 12));
            ViewCompat.setOnApplyWindowInsetsListener(binding.toolbar, new InsetsListener(this, topBar_paddingStart, topBar_paddingTop,
                    topBar_paddingEnd, topBar_paddingBottom, toolbar_paddingStart, toolbarHeight,
                    toolbar_paddingEnd, toolbar_paddingBottom, 4));
            // Posting to the root view runs the action after the first layout pass, once sizes are
            // known.
            binding.relativeLayout.post(new AnimationEndCallback(this, 6));
        } else {
            // Set status bar color
            int statusBarColor = ContextCompat.getColor(this, R.color.app_bg_color);
            getWindow().setStatusBarColor(statusBarColor);
            Window window = getWindow();
            View decorView = getWindow().getDecorView();
            View decorHelper = decorView;
            WindowInsetsControllerCompat insetsController;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                insetsController = new WindowInsetsControllerCompat(window, decorHelper);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                insetsController = new WindowInsetsControllerCompat(window, decorHelper);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                insetsController = new WindowInsetsControllerCompat(window, decorHelper);
            } else {
                insetsController = new WindowInsetsControllerCompat(window, decorHelper);
            }
            insetsController.show(WindowInsetsCompat.Type.statusBars());
            // Dark mode detection
            boolean isDarkMode = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                    == Configuration.UI_MODE_NIGHT_YES;
            insetsController.setAppearanceLightStatusBars(!isDarkMode);
        }
        // Nested scroll listener
        NestedScrollView nestedScrollView = findViewById(NPFog.d(2138144229));
        // When the id finds no view, the scroll listener and the post action are both skipped.
        if (nestedScrollView != null) {
            nestedScrollView.setOnScrollChangeListener(new CombineHolder(this, 27));
            // Run once after view layout
            nestedScrollView.post(new ScrollPostAction(12, this, nestedScrollView));
        }
        binding.imageView.setOnClickListener(new ActionClickListener(this, 9));
    }
}
