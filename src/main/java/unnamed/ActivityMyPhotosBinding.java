/*
 * Finds the my-photos screen's views by id once. They are a back icon and title, a progress bar,
 * an empty-state layout, and a combine area made of a container, a photo layout, a share icon, a
 * next layout and an arrow image. All are public final and set only in the constructor.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.jt.passportphotomaker.R;

/**
 * Binding of res/layout/activity_my_photos.xml: the views MyPhotosActivity reads.
 */
public class ActivityMyPhotosBinding extends ViewLookupBinding {
    public final ImageView back;
    public final TextView tvTitle;
    public final ProgressBar progressBar;
    public final LinearLayout llEmpty;
    public final LinearLayout llCombine;
    public final LinearLayout llCombinePhoto;
    public final ImageView ivCombineShare;
    public final LinearLayout llCombineNext;
    public final ImageView ivCombineArrow;

    /**
     * Every lookup is independent and needs only the root passed in, so the order of these lines
     * does not matter.
     */
    public ActivityMyPhotosBinding(View root) {
        super(root);
        this.back = root.findViewById(R.id.back);
        this.tvTitle = root.findViewById(R.id.tvTitle);
        this.progressBar = root.findViewById(R.id.progressBar);
        this.llEmpty = root.findViewById(R.id.llEmpty);
        this.llCombine = root.findViewById(R.id.llCombine);
        this.llCombinePhoto = root.findViewById(R.id.llCombinePhoto);
        this.ivCombineShare = root.findViewById(R.id.ivCombineShare);
        this.llCombineNext = root.findViewById(R.id.llCombineNext);
        this.ivCombineArrow = root.findViewById(R.id.ivCombineArrow);
    }
}
