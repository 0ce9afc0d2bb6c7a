/*
 * Looks up each view of the paper-size screen once, by id, when the binding is built. Each view is
 * kept in a final field, so the activity reads views without repeated searches.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

import app.jt.passportphotomaker.R;

/**
 * Binding of res/layout/activity_adjust_paper_size_photos.xml: the views AdjustPaperSizePhotosActivity reads.
 */
public class ActivityAdjustPaperSizeBinding extends ViewLookupBinding {
    public final FrameLayout adContainer;
    public final ImageView back;
    /**
     * btnPrint and cardPaperSelection are CardViews, so the layout must use CardView for those ids
     * or construction fails.
     */
    public final CardView btnPrint;
    public final ImageView btnRotate;
    public final CardView cardPaperSelection;
    public final ImageView imgPaper;
    public final LinearLayout llAdd;
    public final LinearLayout llAddSpace;
    public final LinearLayout llRemove;
    public final LinearLayout llRemoveSpace;
    public final ProgressBar progressBar;
    public final RelativeLayout rlBanner;
    public final TextView tvImageCount;
    public final TextView tvNoOfSpace;
    public final TextView tvPaperName;
    public final TextView tvPaperSize;

    /**
     * Every lookup runs against root's hierarchy. An id missing from the layout leaves its field
     * null. A view of another type throws ClassCastException here, because the generic
     * findViewById result is cast to the field type.
     */
    public ActivityAdjustPaperSizeBinding(View root) {
        super(root);
        this.adContainer = root.findViewById(R.id.adContainer);
        this.back = root.findViewById(R.id.back);
        this.btnPrint = root.findViewById(R.id.btnPrint);
        this.btnRotate = root.findViewById(R.id.btnRotate);
        this.cardPaperSelection = root.findViewById(R.id.cardPaperSelection);
        this.imgPaper = root.findViewById(R.id.imgPaper);
        this.llAdd = root.findViewById(R.id.llAdd);
        this.llAddSpace = root.findViewById(R.id.llAddSpace);
        this.llRemove = root.findViewById(R.id.llRemove);
        this.llRemoveSpace = root.findViewById(R.id.llRemoveSpace);
        this.progressBar = root.findViewById(R.id.progressBar);
        this.rlBanner = root.findViewById(R.id.rlBanner);
        this.tvImageCount = root.findViewById(R.id.tvImageCount);
        this.tvNoOfSpace = root.findViewById(R.id.tvNoOfSpace);
        this.tvPaperName = root.findViewById(R.id.tvPaperName);
        this.tvPaperSize = root.findViewById(R.id.tvPaperSize);
    }
}
