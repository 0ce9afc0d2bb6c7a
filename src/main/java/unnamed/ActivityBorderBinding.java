/*
 * Serves two border layouts. It looks each id up once and copies the result into a second field
 * under the other screen's name, so both names always refer to the same view.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;


import app.jt.passportphotomaker.R;

/**
 * Binding of res/layout/activity_border.xml (BorderActivity) and activity_border_new.xml
 * (BgAndBorderActivity): the two screens name some of the same views differently.
 */
public class ActivityBorderBinding extends ViewLookupBinding {
    public final ImageView photoImage;
    public final SeekBar borderSeekBar;
    public final LinearLayout photoContainer;
    public final LinearLayout borderLayout;
    public final View btnNext;
    public final View nextButton;
    public final ImageView back;
    public final ImageView backButton;
    public final LinearLayout llAI;
    public final LinearLayout aiButton;
    public final ProgressBar saveProgress;
    public final ProgressBar savingProgress;
    public final ProgressBar aiProgress;
    public final ProgressBar loadingView;

    /**
     * Runs every lookup once against root; borderLayout and borderSeekBar have no alias.
     */
    public ActivityBorderBinding(View root) {
        super(root);
        this.photoImage = root.findViewById(R.id.photoImage);
        this.borderSeekBar = root.findViewById(R.id.borderSeekBar);
        this.photoContainer = root.findViewById(R.id.photoContainer);
        this.borderLayout = root.findViewById(R.id.borderLayout);
        this.btnNext = root.findViewById(R.id.btnNext);
        // nextButton, backButton, aiButton, savingProgress and loadingView are copies of the
        // fields just assigned, not separate lookups.
        this.nextButton = this.btnNext;
        this.back = root.findViewById(R.id.back);
        this.backButton = this.back;
        this.llAI = root.findViewById(R.id.llAI);
        this.aiButton = this.llAI;
        this.saveProgress = root.findViewById(R.id.saveProgress);
        this.savingProgress = this.saveProgress;
        this.aiProgress = root.findViewById(R.id.aiProgress);
        // loadingView is aiProgress, not saveProgress; both names are null together when the
        // layout lacks aiProgress.
        this.loadingView = this.aiProgress;
    }
}
