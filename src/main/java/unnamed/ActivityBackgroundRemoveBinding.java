package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.jt.passportphotomaker.R;

/**
 * Binding of res/layout/activity_background_removeold.xml (BackgroundRemoveActivity).
 */
public class ActivityBackgroundRemoveBinding extends ViewDataBinding {
    public final ImageView back;
    public final View btnNext;
    public final LinearLayout llAI;
    public final LinearLayout photoContainer;
    public final LinearLayout colorBackground;
    public final ImageView photoImage;
    public final ProgressBar loadingView;
    public final TextView tvCustomColors;
    public final LinearLayout llPremiumColors;
    public final TextView tvPremiumColors;

    public ActivityBackgroundRemoveBinding(View root) {
        super(null, root, 0);
        this.back = root.findViewById(R.id.back);
        this.btnNext = root.findViewById(R.id.btnNext);
        this.llAI = root.findViewById(R.id.llAI);
        this.photoContainer = root.findViewById(R.id.photoContainer);
        this.colorBackground = root.findViewById(R.id.colorBackground);
        this.photoImage = root.findViewById(R.id.photoImage);
        this.loadingView = root.findViewById(R.id.loadingView);
        this.tvCustomColors = root.findViewById(R.id.tvCustomColors);
        this.llPremiumColors = root.findViewById(R.id.llPremiumColors);
        this.tvPremiumColors = root.findViewById(R.id.tvPremiumColors);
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
