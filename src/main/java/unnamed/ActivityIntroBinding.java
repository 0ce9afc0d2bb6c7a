/*
 * Finds the intro screen's views by id under an inflated root. They are a toolbar with a skip
 * text, a ViewPager2 for the pages, a DotsIndicator for the page dots, and a next button with its
 * label.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import app.jt.passportphotomaker.R;

/** Binding of activity_intro. */
public class ActivityIntroBinding extends ViewLookupBinding {
    public final RelativeLayout mainLayout;
    /**
     * Typed as the AndroidX Toolbar, so the layout must use that class and not
     * android.widget.Toolbar, or the cast on lookup fails.
     */
    public final Toolbar toolbar;
    public final TextView skipButton;
    public final ViewPager2 viewPager;
    public final DotsIndicator pageIndicator;
    public final LinearLayout nextButton;
    public final TextView nextButtonText;

    public ActivityIntroBinding(View root) {
        super(root);
        mainLayout = root.findViewById(R.id.mainLayout);
        toolbar = root.findViewById(R.id.toolbar);
        skipButton = root.findViewById(R.id.skipButton);
        viewPager = root.findViewById(R.id.viewPager);
        pageIndicator = root.findViewById(R.id.pageIndicator);
        nextButton = root.findViewById(R.id.nextButton);
        nextButtonText = root.findViewById(R.id.nextButtonText);
    }
}
