/*
 * Abstract ViewDataBinding whose eight view fields are supplied by a subclass through the
 * protected constructor, not looked up here. They are back, print and rotate controls, a
 * paper-selection card with name and size texts, an image preview and a progress bar.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of res/layout/activity_print.xml: the abstract part PrintActivity uses; PrintImageBinding is its implementation.
 */
public abstract class ActivityPrintBinding extends ViewDataBinding {
    public final ImageView back;
    public final CardView btnPrint;
    public final ImageView btnRotate;
    public final CardView cardPaperSelection;
    public final ImageView imagePreview;
    public final ProgressBar loadingView;
    public final TextView tvPaperName;
    public final TextView tvPaperSize;

    /**
     * Unlike the language binding, component is passed to ViewDataBinding as given. Arguments are
     * stored by position, so a caller that swaps the two CardViews or the two TextViews would
     * compile yet bind the wrong views.
     */
    protected ActivityPrintBinding(Object component, View root, int localFieldCount,
            ImageView back,
            CardView btnPrint,
            ImageView btnRotate,
            CardView cardPaperSelection,
            ImageView imagePreview,
            ProgressBar loadingView,
            TextView tvPaperName,
            TextView tvPaperSize) {
        super(component, root, localFieldCount);
        this.back = back;
        this.btnPrint = btnPrint;
        this.btnRotate = btnRotate;
        this.cardPaperSelection = cardPaperSelection;
        this.imagePreview = imagePreview;
        this.loadingView = loadingView;
        this.tvPaperName = tvPaperName;
        this.tvPaperSize = tvPaperSize;
    }
}
