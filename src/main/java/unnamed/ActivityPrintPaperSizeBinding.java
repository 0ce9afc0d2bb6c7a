/*
 * Keeps the older paper-size screen's back icon, custom-size card and paper-size list, each looked
 * up once under the given root into a public final field.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import app.jt.passportphotomaker.R;

/** Binding of res/layout/activity_print_paper_size.xml (the older paper-size list); the data-binding build made none, so its views are looked up here. */
public class ActivityPrintPaperSizeBinding extends ViewLookupBinding {
    public final ImageView back;
    public final CardView btnCustom;
    public final RecyclerView rvPaperSize;

    /**
     * A missing id leaves its field null rather than failing here.
     */
    public ActivityPrintPaperSizeBinding(View root) {
        super(root);
        back = root.findViewById(R.id.back);
        btnCustom = root.findViewById(R.id.btnCustom);
        rvPaperSize = root.findViewById(R.id.rvPaperSize);
    }
}
