package unnamed;

import android.view.View;
import android.widget.ImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.jt.passportphotomaker.R;

/** Binding of res/layout/activity_print_paper_size.xml (the older paper-size list); the data-binding build made none, so its views are looked up here. */
public class ActivityPrintPaperSizeBinding extends ViewDataBinding {
    public final ImageView back;
    public final CardView btnCustom;
    public final RecyclerView rvPaperSize;

    public ActivityPrintPaperSizeBinding(View root) {
        super(null, root, 0);
        back = root.findViewById(R.id.back);
        btnCustom = root.findViewById(R.id.btnCustom);
        rvPaperSize = root.findViewById(R.id.rvPaperSize);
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
