/*
 * Looks up the paper-size screen's back icon, custom-size card and list once under the given root.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.jt.passportphotomaker.R;

/**
 * Binding of res/layout/activity_select_paper_size.xml: the views SelectPaperSizeActivity reads.
 */
public class ActivitySelectPaperSizeBinding extends ViewLookupBinding {
    public final ImageView back;
    public final CardView btnCustom;
    public final RecyclerView recyclerView;

    /**
     * Each lookup gives null for an absent id and throws ClassCastException for a view of another
     * type.
     */
    public ActivitySelectPaperSizeBinding(View root) {
        super(root);
        this.back = root.findViewById(R.id.back);
        this.btnCustom = root.findViewById(R.id.btnCustom);
        this.recyclerView = root.findViewById(R.id.recyclerView);
    }
}
