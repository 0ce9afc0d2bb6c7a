/*
 * Finds the older custom-size screen's views: width and height inputs, four unit choices each made
 * of a card and a radio image, and a next card. The fields are public final and set only in the
 * constructor.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.cardview.widget.CardView;
import app.jt.passportphotomaker.R;

/** Binding of res/layout/activity_select_custom_sizes.xml (the older custom photo size screen); the data-binding build made none, so its views are looked up here. */
public class ActivitySelectCustomSizesBinding extends ViewLookupBinding {
    public final ImageView back;
    public final EditText etWidth;
    public final EditText etHeight;
    /**
     * Unit choices pair by name: px with radioPx, mm with radioMm, cm with radioCm, and in with
     * radioIn. in is a legal Java identifier.
     */
    public final CardView px;
    public final ImageView radioPx;
    public final CardView mm;
    public final ImageView radioMm;
    public final CardView cm;
    public final ImageView radioCm;
    public final CardView in;
    public final ImageView radioIn;
    public final CardView btnNext;

    /**
     * Missing ids leave their fields null.
     */
    public ActivitySelectCustomSizesBinding(View root) {
        super(root);
        back = root.findViewById(R.id.back);
        etWidth = root.findViewById(R.id.etWidth);
        etHeight = root.findViewById(R.id.etHeight);
        px = root.findViewById(R.id.px);
        radioPx = root.findViewById(R.id.radioPx);
        mm = root.findViewById(R.id.mm);
        radioMm = root.findViewById(R.id.radioMm);
        cm = root.findViewById(R.id.cm);
        radioCm = root.findViewById(R.id.radioCm);
        in = root.findViewById(R.id.in);
        radioIn = root.findViewById(R.id.radioIn);
        btnNext = root.findViewById(R.id.btnNext);
    }
}
