package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.jt.passportphotomaker.R;

/**
 * Binding of res/layout/activity_custom_sizes.xml: the views CustomSizesActivity reads.
 */
public class CustomSizesBinding extends ViewDataBinding {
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
        super(null, root, 0);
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

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
