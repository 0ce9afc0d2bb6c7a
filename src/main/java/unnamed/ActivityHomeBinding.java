/*
 * Holds the older home screen's settings and feedback icons, five cards and my-photos button. Each
 * is looked up once by id under the given root and kept in a public final field.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import androidx.cardview.widget.CardView;
import app.jt.passportphotomaker.R;

/** Binding of res/layout/activity_home.xml (the older home screen); the data-binding build made none, so its views are looked up here. */
public class ActivityHomeBinding extends ViewLookupBinding {
    public final ImageView settingsButton;
    public final ImageView feedbackButton;
    public final CardView passportCard;
    public final CardView yearbookCard;
    public final CardView visaCard;
    public final CardView printCard;
    public final CardView galleryCard;
    public final ImageView myPhotosButton;

    /**
     * Each field is null if its id is not in the inflated tree, and dereferencing such a field
     * throws NullPointerException.
     */
    public ActivityHomeBinding(View root) {
        super(root);
        settingsButton = root.findViewById(R.id.settingsButton);
        feedbackButton = root.findViewById(R.id.feedbackButton);
        passportCard = root.findViewById(R.id.passportCard);
        yearbookCard = root.findViewById(R.id.yearbookCard);
        visaCard = root.findViewById(R.id.visaCard);
        printCard = root.findViewById(R.id.printCard);
        galleryCard = root.findViewById(R.id.galleryCard);
        myPhotosButton = root.findViewById(R.id.myPhotosButton);
    }
}
