/*
 * Collects the feedback screen's views from an inflated root into public final fields. They are a
 * header with a back button, a scrolling body with a sharpness category row, four numbered
 * category options with their labels, a message input, an add-image control with its image list,
 * and a submit card. Every field is set once in the constructor and never reassigned.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.jt.passportphotomaker.R;

/**
 * Binding of res/layout/activity_feedback.xml: the views FeedbackActivity reads.
 */
public class ActivityFeedbackBinding extends ViewLookupBinding {
    public final RelativeLayout mainLayout;
    public final LinearLayout headerLayout;
    public final ImageView backButton;
    public final NestedScrollView scrollView;
    public final LinearLayout sharpnessCategory;
    public final TextView sharpnessCategoryText;
    /**
     * categoryOptionN is the container and categoryTextN its label for the same N, from 1 to 4.
     * Keep the two sets in step when adding or removing an option.
     */
    public final LinearLayout categoryOption1;
    public final LinearLayout categoryOption2;
    public final LinearLayout categoryOption3;
    public final LinearLayout categoryOption4;
    public final TextView categoryText1;
    public final TextView categoryText2;
    public final TextView categoryText3;
    public final TextView categoryText4;
    public final EditText messageInput;
    public final LinearLayout addImageButton;
    /**
     * Only the RecyclerView itself is found here; this class sets no adapter or layout manager on
     * it.
     */
    public final RecyclerView imagesRecycler;
    public final CardView submitButton;

    /**
     * The lookups run after super(root), as Java requires. A missing id leaves its field null, and
     * a type mismatch in the layout throws ClassCastException during construction.
     */
    public ActivityFeedbackBinding(View root) {
        super(root);
        this.mainLayout = root.findViewById(R.id.mainLayout);
        this.headerLayout = root.findViewById(R.id.headerLayout);
        this.backButton = root.findViewById(R.id.backButton);
        this.scrollView = root.findViewById(R.id.scrollView);
        this.sharpnessCategory = root.findViewById(R.id.sharpnessCategory);
        this.sharpnessCategoryText = root.findViewById(R.id.sharpnessCategoryText);
        this.categoryOption1 = root.findViewById(R.id.categoryOption1);
        this.categoryOption2 = root.findViewById(R.id.categoryOption2);
        this.categoryOption3 = root.findViewById(R.id.categoryOption3);
        this.categoryOption4 = root.findViewById(R.id.categoryOption4);
        this.categoryText1 = root.findViewById(R.id.categoryText1);
        this.categoryText2 = root.findViewById(R.id.categoryText2);
        this.categoryText3 = root.findViewById(R.id.categoryText3);
        this.categoryText4 = root.findViewById(R.id.categoryText4);
        this.messageInput = root.findViewById(R.id.messageInput);
        this.addImageButton = root.findViewById(R.id.addImageButton);
        this.imagesRecycler = root.findViewById(R.id.imagesRecycler);
        this.submitButton = root.findViewById(R.id.submitButton);
    }
}
