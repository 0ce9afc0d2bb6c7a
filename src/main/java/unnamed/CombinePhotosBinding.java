/*
 * Gathers the views of the photo-combining screen into public final fields, so the screen's code
 * reaches each one directly instead of looking it up. The implementation class inflates the
 * layout, finds each view and passes them all to the protected constructor. That constructor
 * forwards component, root and localFieldCount to ViewDataBinding and then stores the views
 * unchanged. The fields keep the same views for the binding's whole life.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of res/layout/activity_combine_photos.xml: the abstract part CombinePhotosActivity uses; ActivityCombinePhotosBinding is its implementation.
 */
public abstract class CombinePhotosBinding extends ViewDataBinding {
    public final LinearLayout cardAddPhoto;
    public final LinearLayout cardPageSelect;
    public final CardView cardPrint;
    public final ImageView ivCombineBack;
    public final ImageView ivResultImage;
    /**
     * Typed as LinearLayout, not ImageView, so ImageView methods are not available on it.
     */
    public final LinearLayout ivImgUndo;
    public final ImageView ivRotated;
    public final LinearLayout llAddSpace;
    public final LinearLayout llRemoveSpace;
    public final LinearLayout fadeView;
    public final LinearLayout photoContainer;
    public final ProgressBar progressView;
    public final RecyclerView rvPhotos;
    public final TextView tvSpaceCount;
    public final TextView tvPaperName;
    public final TextView tvPaperSize;

    /**
     * Views arrive in the same order as the fields. Adjacent parameters of one type, such as
     * llAddSpace and llRemoveSpace, can be swapped by a caller without a compile error, so keep
     * the order when adding a view.
     */
    protected CombinePhotosBinding(Object component, View root, int localFieldCount,
            LinearLayout cardAddPhoto,
            LinearLayout cardPageSelect,
            CardView cardPrint,
            ImageView ivCombineBack,
            ImageView ivResultImage,
            LinearLayout ivImgUndo,
            ImageView ivRotated,
            LinearLayout llAddSpace,
            LinearLayout llRemoveSpace,
            LinearLayout fadeView,
            LinearLayout photoContainer,
            ProgressBar progressView,
            RecyclerView rvPhotos,
            TextView tvSpaceCount,
            TextView tvPaperName,
            TextView tvPaperSize) {
        super(component, root, localFieldCount);
        this.cardAddPhoto = cardAddPhoto;
        this.cardPageSelect = cardPageSelect;
        this.cardPrint = cardPrint;
        this.ivCombineBack = ivCombineBack;
        this.ivResultImage = ivResultImage;
        this.ivImgUndo = ivImgUndo;
        this.ivRotated = ivRotated;
        this.llAddSpace = llAddSpace;
        this.llRemoveSpace = llRemoveSpace;
        this.fadeView = fadeView;
        this.photoContainer = photoContainer;
        this.progressView = progressView;
        this.rvPhotos = rvPhotos;
        this.tvSpaceCount = tvSpaceCount;
        this.tvPaperName = tvPaperName;
        this.tvPaperSize = tvPaperSize;
    }
}
