/*
 * Shows the FAQ screen: it binds the activity_faq layout, sets up the status bar and window insets
 * in a way that depends on the Android level, and wires the back button and five question rows to
 * click listeners that each carry an index. On Android 14 and later the window is drawn edge to
 * edge. The layout's own paddings are captured first and passed into the inset listeners. On older
 * levels the status bar takes the app background colour, and icon contrast follows night mode.
 * resetImages collapses every answer and puts the same arrow drawable back on each row.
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

import java.util.WeakHashMap;

import np.NPFog;

import unnamed.ActivityFaqBinding;
import unnamed.Analytics;
import unnamed.BaseActivity;
import unnamed.DataBindingUtil;
import androidx.core.content.ContextCompat;
import unnamed.CombineHolder;
import androidx.core.view.WindowInsetsCompat;
import unnamed.DeferredStartRunnable;
import androidx.activity.EdgeToEdge;
import unnamed.InsetsListener;
import unnamed.FaqClickListener;
import androidx.core.view.ViewCompat;
import unnamed.MultiTaskRunnable;
import unnamed.PaddingInsetsListener;
import unnamed.ViewCompatStore;
import androidx.core.view.WindowInsetsControllerCompat;

public class FAQActivity extends BaseActivity {

    /**
     * Set in onCreate before anything else reads it, so resetImages must not run until onCreate
     * has bound the layout.
     */
    public ActivityFaqBinding binding;
    public final static int DEFAULT_MODE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityFaqBinding) DataBindingUtil.bindToActivity(this, R.layout.activity_faq);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // Read the paddings declared in the layout before edge-to-edge or any inset listener
            // can change them; the scroll view's top padding is not read, and the action bar
            // height fills that slot in the InsetsListener call below.
            int mainPadding = binding.rootLayout.getPaddingLeft();
            int mainPaddingTop = binding.rootLayout.getPaddingTop();
            int mainPaddingRight = binding.rootLayout.getPaddingRight();
            int mainPaddingBottom = binding.rootLayout.getPaddingBottom();

            int toolbarPadding = binding.toolbar.getPaddingLeft();
            int toolbarPaddingTop = binding.toolbar.getPaddingTop();
            int toolbarPaddingRight = binding.toolbar.getPaddingRight();
            int toolbarPaddingBottom = binding.toolbar.getPaddingBottom();

            int scrollPadding = binding.scrollView.getPaddingLeft();
            int scrollPaddingRight = binding.scrollView.getPaddingRight();
            int scrollPaddingBottom = binding.scrollView.getPaddingBottom();

            int actionBarHeight = 0;
            final TypedValue tv = new TypedValue();
            // Resolve the theme's actionBarSize to pixels; without it, fall back to 56dp times
            // density, e.g. 56 × 3.0 = 168 px, with the int cast dropping any fraction.
            if (this.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true))
                actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
            else
                actionBarHeight = (int) (56 * getResources().getDisplayMetrics().density);

            // Clear any fullscreen flag so the status bar can appear, then let EdgeToEdge draw
            // content behind the system bars; the transparent colour below lets that content show
            // through.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            EdgeToEdge.enable(this);

            getWindow().setStatusBarColor(Color.TRANSPARENT);

            Window window = getWindow();
            View viewController = getWindow().getDecorView();
            WindowInsetsControllerCompat barsController;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                barsController = new WindowInsetsControllerCompat(window, viewController);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                barsController = new WindowInsetsControllerCompat(window, viewController);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                barsController = new WindowInsetsControllerCompat(window, viewController);
            } else {
                barsController = new WindowInsetsControllerCompat(window, viewController);
            }
            barsController.show(WindowInsetsCompat.Type.statusBars());

            // read for its side effect of loading the view store
            WeakHashMap viewMap = ViewCompatStore.viewMap;
            // The last constructor argument is a mode number; the other screens in this document
            // pass 4, 5 and 6 for their own layouts.
            ViewCompat.setOnApplyWindowInsetsListener(binding.rootLayout, new PaddingInsetsListener(mainPadding, mainPaddingTop, mainPaddingRight, mainPaddingBottom, 3));

            // Receives this activity, the toolbar's four captured paddings, the scroll view's left
            // padding, the action bar height and the scroll view's right and bottom paddings; mode
            // 0 here, while the feedback screen passes 1.
            InsetsListener extendedMargins = new InsetsListener(FAQActivity.this, toolbarPadding, toolbarPaddingTop, toolbarPaddingRight, toolbarPaddingBottom, scrollPadding, actionBarHeight, scrollPaddingRight, scrollPaddingBottom, 0);
            ViewCompat.setOnApplyWindowInsetsListener(binding.toolbar, extendedMargins);

            // Posting defers the task until the root layout is attached and the current UI work is
            // done.
            binding.rootLayout.post(new DeferredStartRunnable(this, 25));

        } else {
            // Without edge-to-edge the bar is opaque app background, so only its icon contrast
            // needs to follow the theme.
            int color = ContextCompat.getColor(this, R.color.app_bg_color);
            getWindow().setStatusBarColor(color);

            Window window = getWindow();
            View viewController = getWindow().getDecorView();
            WindowInsetsControllerCompat barsController;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                barsController = new WindowInsetsControllerCompat(window, viewController);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                barsController = new WindowInsetsControllerCompat(window, viewController);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                barsController = new WindowInsetsControllerCompat(window, viewController);
            } else {
                barsController = new WindowInsetsControllerCompat(window, viewController);
            }
            barsController.show(WindowInsetsCompat.Type.statusBars());
            // Mask uiMode to its night bits; a light bar appearance, meaning dark icons, is
            // requested only outside night mode.
            boolean isNightMode = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
            barsController.setAppearanceLightStatusBars(!isNightMode);
        }


        // Found by a resource id passed through NPFog.d rather than through the binding, so it can
        // be null and is checked before use.
        final NestedScrollView mainScrollView = findViewById(NPFog.d(2138144234));

        if (mainScrollView != null) {
            mainScrollView.setOnScrollChangeListener(new CombineHolder(this, 13));
            // The posted task receives both this activity and the scroll view.
            mainScrollView.post(new MultiTaskRunnable(29, this, mainScrollView));
        }

        // Every listener holds this activity plus an index: 0 for back, then 1 to 5 for the
        // question rows in order.
        binding.backButton.setOnClickListener(new FaqClickListener(this, 0));
        binding.question1.setOnClickListener(new FaqClickListener(this, 1));
        binding.question2.setOnClickListener(new FaqClickListener(this, 2));
        binding.question3.setOnClickListener(new FaqClickListener(this, 3));
        binding.question4.setOnClickListener(new FaqClickListener(this, 4));
        binding.question5.setOnClickListener(new FaqClickListener(this, 5));

    }

    /**
     * Collapses every answer: each of the five arrows gets the same drawable and each answer is
     * set GONE, so it no longer takes space in the layout.
     */
    public final void resetImages() {
        binding.arrowOne.setImageDrawable(getResources().getDrawable(np.NPFog.d(2138274853)));
        binding.answerOne.setVisibility(View.GONE);

        binding.arrowTwo.setImageDrawable(getResources().getDrawable(np.NPFog.d(2138274853)));
        binding.answerTwo.setVisibility(View.GONE);

        binding.arrowThree.setImageDrawable(getResources().getDrawable(np.NPFog.d(2138274853)));
        binding.answerThree.setVisibility(View.GONE);

        binding.arrowFour.setImageDrawable(getResources().getDrawable(np.NPFog.d(2138274853)));
        binding.answerFour.setVisibility(View.GONE);

        binding.arrowFive.setImageDrawable(getResources().getDrawable(np.NPFog.d(2138274853)));
        binding.answerFive.setVisibility(View.GONE);

    }

    @Override
    public void onBackPressed() {
        // The system back press is logged before being handed to the default handling.
        Analytics.logNavigation("back_pressed", "back", "FaqScreen", "system_click");
        super.onBackPressed();
    }
}
