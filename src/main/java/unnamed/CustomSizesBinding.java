/*
 * Looks up each view of the custom sizes screen once, in the constructor, and keeps it in a final
 * field for the screen's code. Lookups go by resource id, and the field names don't always match:
 * btnBack comes from back, and btnPx, btnMm, btnCm and btnIn come from px, mm, cm and in.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.cardview.widget.CardView;

import app.jt.passportphotomaker.R;

/**
 * Binding of res/layout/activity_custom_sizes.xml: the views CustomSizesActivity reads.
 */
public class CustomSizesBinding extends ViewLookupBinding {
    public final ImageView btnBack;
    public final EditText edtWidth;
    public final EditText edtHeight;
    public final LinearLayout btnPx;
    public final LinearLayout btnMm;
    public final LinearLayout btnCm;
    public final LinearLayout btnIn;
    public final ImageView imgPx;
    public final ImageView imgMm;
    public final ImageView imgCm;
    public final ImageView imgIn;
    public final CardView btnNext;

    public CustomSizesBinding(View root) {
        // The root goes to ViewLookupBinding first. Every lookup below is done on this same root,
        // and a missing id leaves that field null.
        super(root);
        this.btnBack = root.findViewById(R.id.back);
        this.edtWidth = root.findViewById(R.id.edtWidth);
        this.edtHeight = root.findViewById(R.id.edtHeight);
        this.btnPx = root.findViewById(R.id.px);
        this.btnMm = root.findViewById(R.id.mm);
        this.btnCm = root.findViewById(R.id.cm);
        this.btnIn = root.findViewById(R.id.in);
        this.imgPx = root.findViewById(R.id.imgPx);
        this.imgMm = root.findViewById(R.id.imgMm);
        this.imgCm = root.findViewById(R.id.imgCm);
        this.imgIn = root.findViewById(R.id.imgIn);
        this.btnNext = root.findViewById(R.id.btnNext);
    }
}
