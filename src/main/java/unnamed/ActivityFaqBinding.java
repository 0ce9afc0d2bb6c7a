/*
 * Looks up the FAQ screen's views once from an inflated root and keeps them in public final
 * fields, so the screen reads them directly instead of searching the view tree on every use. The
 * questions come as five numbered groups, each made of a question container, an arrow image and an
 * answer text. Only the number in the field names ties a group together.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;

import app.jt.passportphotomaker.R;

/**
 * Binding of res/layout/activity_faq.xml: the views FAQActivity reads.
 */
public class ActivityFaqBinding extends ViewLookupBinding {
    public final RelativeLayout rootLayout;
    public final RelativeLayout toolbar;
    public final ImageView backButton;
    public final NestedScrollView scrollView;
    /**
     * questionN, arrowN and answerN belong together by number. The number is a digit in questionN
     * and a word in the other two, so question3 goes with arrowThree and answerThree.
     */
    public final LinearLayout question1;
    public final ImageView arrowOne;
    public final TextView answerOne;
    public final LinearLayout question2;
    public final ImageView arrowTwo;
    public final TextView answerTwo;
    public final LinearLayout question3;
    public final ImageView arrowThree;
    public final TextView answerThree;
    public final LinearLayout question4;
    public final ImageView arrowFour;
    public final TextView answerFour;
    public final LinearLayout question5;
    public final ImageView arrowFive;
    public final TextView answerFive;

    /**
     * Each findViewById searches root and its descendants and gives null for an id the layout
     * lacks. Its result is cast by the assignment, so a view of another type throws
     * ClassCastException here, during construction.
     */
    public ActivityFaqBinding(View root) {
        super(root);
        this.rootLayout = root.findViewById(R.id.rootLayout);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.backButton = root.findViewById(R.id.backButton);
        this.scrollView = root.findViewById(R.id.scrollView);
        this.question1 = root.findViewById(R.id.question1);
        this.arrowOne = root.findViewById(R.id.arrowOne);
        this.answerOne = root.findViewById(R.id.answerOne);
        this.question2 = root.findViewById(R.id.question2);
        this.arrowTwo = root.findViewById(R.id.arrowTwo);
        this.answerTwo = root.findViewById(R.id.answerTwo);
        this.question3 = root.findViewById(R.id.question3);
        this.arrowThree = root.findViewById(R.id.arrowThree);
        this.answerThree = root.findViewById(R.id.answerThree);
        this.question4 = root.findViewById(R.id.question4);
        this.arrowFour = root.findViewById(R.id.arrowFour);
        this.answerFour = root.findViewById(R.id.answerFour);
        this.question5 = root.findViewById(R.id.question5);
        this.arrowFive = root.findViewById(R.id.arrowFive);
        this.answerFive = root.findViewById(R.id.answerFive);
    }
}
