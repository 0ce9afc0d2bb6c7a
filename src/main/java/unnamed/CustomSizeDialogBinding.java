/*
 * Exposes the custom paper dialog's views as final fields, filled once by the implementation
 * through the protected constructor. CustomSizeUnitClickListener toggles the four imgRadio views,
 * and CustomSizeDoneClickListener reads etWidth and etHeight.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of res/layout/dialog_custom_size.xml: the abstract part PrintPaperSizeActivity uses; DialogCustomSizeBindingImpl is its implementation.
 */
public abstract class CustomSizeDialogBinding extends ViewDataBinding {
    public final ImageView btnDone;
    public final CardView cm;
    public final EditText etHeight;
    public final EditText etWidth;
    public final ImageView imgRadioPx;
    /**
     * The selected state marks the current unit; exactly one of the four is set after a unit tap.
     */
    public final ImageView imgRadioCm;
    public final ImageView imgRadioMm;
    public final ImageView imgRadioIn;
    public final CardView in;
    public final CardView mm;
    public final CardView px;

    /**
     * The four radio images share a type, as do the four unit cards, so an order mismatch with the
     * implementation's call compiles but mixes up units.
     */
    protected CustomSizeDialogBinding(Object component, View root, int localFieldCount,
            ImageView btnDone,
            CardView cm,
            EditText etHeight,
            EditText etWidth,
            ImageView imgRadioPx,
            ImageView imgRadioCm,
            ImageView imgRadioMm,
            ImageView imgRadioIn,
            CardView in,
            CardView mm,
            CardView px) {
        super(component, root, localFieldCount);
        this.btnDone = btnDone;
        this.cm = cm;
        this.etHeight = etHeight;
        this.etWidth = etWidth;
        this.imgRadioPx = imgRadioPx;
        this.imgRadioCm = imgRadioCm;
        this.imgRadioMm = imgRadioMm;
        this.imgRadioIn = imgRadioIn;
        this.in = in;
        this.mm = mm;
        this.px = px;
    }
}
