/*
 * Abstract ViewDataBinding that exposes the language screen's views as public final fields. The
 * fields are filled only through its protected constructor, so a concrete subclass does the
 * lookups and hands each view in. Each of the seven languages gets a row layout and an image view,
 * matched by the language in the name, such as llHindi with ivHindi.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_language as LanguageActivity uses it; LanguageActivityBinding is its Impl.
 * Layout ids: btnBack = ivBackLanguage, loadingView = ivLanguage, btnDone = llDoneLanguage,
 * contentLayout = nsvLanguage, toolbarLayout = tbLanguage.
 */
public abstract class ActivityLanguageBinding extends ViewDataBinding {
    public final ImageView btnBack;
    public final ImageView ivEnglish;
    public final ImageView ivFrench;
    public final ImageView ivHindi;
    /**
     * Declared as a plain View, so only View methods are available on it without a cast.
     */
    public final View loadingView;
    public final ImageView ivMalay;
    public final ImageView ivPersian;
    public final ImageView ivPortuguese;
    public final ImageView ivSpanish;
    public final LinearLayout btnDone;
    public final RelativeLayout llEnglish;
    public final RelativeLayout llFrench;
    public final RelativeLayout llHindi;
    public final RelativeLayout llMalay;
    public final RelativeLayout llPersian;
    public final RelativeLayout llPortuguese;
    public final RelativeLayout llSpanish;
    /**
     * A FrameLayout container that this class only stores and never fills.
     */
    public final FrameLayout nativeAdContainer;
    public final NestedScrollView contentLayout;
    public final RelativeLayout rootLayout;
    public final Toolbar toolbarLayout;

    /**
     * The parameter order must match the subclass's call exactly. Several neighbours share a type,
     * so a swapped pair such as llFrench and llHindi would still compile but bind the wrong rows.
     */
    protected ActivityLanguageBinding(Object component, View root, int localFieldCount, ImageView btnBack,
            ImageView ivEnglish, ImageView ivFrench, ImageView ivHindi, View loadingView, ImageView ivMalay,
            ImageView ivPersian, ImageView ivPortuguese, ImageView ivSpanish, LinearLayout btnDone,
            RelativeLayout llEnglish, RelativeLayout llFrench, RelativeLayout llHindi, RelativeLayout llMalay,
            RelativeLayout llPersian, RelativeLayout llPortuguese, RelativeLayout llSpanish,
            FrameLayout nativeAdContainer, NestedScrollView contentLayout, RelativeLayout rootLayout,
            Toolbar toolbarLayout) {
        // The app has no DataBindingComponent, so component is always null.
        super(null, root, localFieldCount);
        // Fields are copied from the arguments with no lookup or null check, so a null passed in
        // stays null.
        this.btnBack = btnBack;
        this.ivEnglish = ivEnglish;
        this.ivFrench = ivFrench;
        this.ivHindi = ivHindi;
        this.loadingView = loadingView;
        this.ivMalay = ivMalay;
        this.ivPersian = ivPersian;
        this.ivPortuguese = ivPortuguese;
        this.ivSpanish = ivSpanish;
        this.btnDone = btnDone;
        this.llEnglish = llEnglish;
        this.llFrench = llFrench;
        this.llHindi = llHindi;
        this.llMalay = llMalay;
        this.llPersian = llPersian;
        this.llPortuguese = llPortuguese;
        this.llSpanish = llSpanish;
        this.nativeAdContainer = nativeAdContainer;
        this.contentLayout = contentLayout;
        this.rootLayout = rootLayout;
        this.toolbarLayout = toolbarLayout;
    }
}
