/*
 * Resolves each annotation-screen view once, at construction, into a final field.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.jt.passportphotomaker.R;

/**
 * Binding of res/layout/activity_annotation.xml: the views AnnotationActivity reads.
 */
public class ActivityAnnotationBinding extends ViewLookupBinding {
    /**
     * Top-level layout of the screen, looked up like the others rather than taken from root
     * itself.
     */
    public final RelativeLayout rootLayout;
    public final ImageView backButton;
    public final ImageView previewImage;
    /**
     * An EditText, so the layout view with the annotationInput id must be one, or construction
     * fails.
     */
    public final EditText annotationInput;
    public final ImageView clearTextButton;
    public final ImageView boldButton;
    public final ImageView alignButton;
    public final TextView saveButton;
    public final ImageView dateButton;
    public final LinearLayout textContainer;

    /**
     * The root passed in must be the inflated annotation layout. A missing id leaves a null field,
     * and a view of the wrong type throws ClassCastException during this constructor.
     */
    public ActivityAnnotationBinding(View root) {
        super(root);
        this.rootLayout = root.findViewById(R.id.rootLayout);
        this.backButton = root.findViewById(R.id.backButton);
        this.previewImage = root.findViewById(R.id.previewImage);
        this.annotationInput = root.findViewById(R.id.annotationInput);
        this.clearTextButton = root.findViewById(R.id.clearTextButton);
        this.boldButton = root.findViewById(R.id.boldButton);
        this.alignButton = root.findViewById(R.id.alignButton);
        this.saveButton = root.findViewById(R.id.saveButton);
        this.dateButton = root.findViewById(R.id.dateButton);
        this.textContainer = root.findViewById(R.id.textContainer);
    }
}
