/*
 * Looks up the custom size bottom sheet's views once from the given root: the close button, width
 * and height inputs, the done card, and a layout, label and check mark for each of the four units
 * px, mm, cm and in. Every field is a direct findViewById on the root, so an id missing from the
 * inflated layout leaves that field null.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

import app.jt.passportphotomaker.R;

/**
 * Binding of res/layout/bottom_sheet_custom_size_dialog.xml: the views SelectPaperSizeActivity reads.
 */
public class PaperSizeDialogBinding extends ViewLookupBinding {
    public final ImageView closeButton;
    public final EditText widthInput;
    public final EditText heightInput;
    public final RelativeLayout pxLayout;
    public final TextView pxText;
    public final ImageView pxCheck;
    public final RelativeLayout mmLayout;
    public final TextView mmText;
    public final ImageView mmCheck;
    public final RelativeLayout cmLayout;
    public final TextView cmText;
    public final ImageView cmCheck;
    public final RelativeLayout inLayout;
    public final TextView inText;
    public final ImageView inCheck;
    public final CardView doneButton;

    /**
     * The superclass is given the root first, then each field is filled from it.
     */
    public PaperSizeDialogBinding(View root) {
        super(root);
        this.closeButton = root.findViewById(R.id.closeButton);
        this.widthInput = root.findViewById(R.id.widthInput);
        this.heightInput = root.findViewById(R.id.heightInput);
        // Each unit has a clickable container, a label and a check mark, so the activity can show
        // which unit is chosen by toggling the check views.
        this.pxLayout = root.findViewById(R.id.pxLayout);
        this.pxText = root.findViewById(R.id.pxText);
        this.pxCheck = root.findViewById(R.id.pxCheck);
        this.mmLayout = root.findViewById(R.id.mmLayout);
        this.mmText = root.findViewById(R.id.mmText);
        this.mmCheck = root.findViewById(R.id.mmCheck);
        this.cmLayout = root.findViewById(R.id.cmLayout);
        this.cmText = root.findViewById(R.id.cmText);
        this.cmCheck = root.findViewById(R.id.cmCheck);
        this.inLayout = root.findViewById(R.id.inLayout);
        this.inText = root.findViewById(R.id.inText);
        this.inCheck = root.findViewById(R.id.inCheck);
        this.doneButton = root.findViewById(R.id.doneButton);
    }
}
