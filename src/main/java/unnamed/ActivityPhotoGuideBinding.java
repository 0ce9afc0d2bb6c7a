/*
 * Passes four views found by id to ScrollableToolbarBinding's constructor. It overrides the
 * ViewDataBinding hooks with no-ops, so it binds no variables and never has pending work.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import app.jt.passportphotomaker.R;

/**
 * Binding of res/layout/activity_photo_guide.xml: ScrollableToolbarBinding with the views found by id.
 */
public class ActivityPhotoGuideBinding extends ScrollableToolbarBinding {
    public ActivityPhotoGuideBinding(View root) {
        // Each cast throws ClassCastException if the view with that id has another type, and a
        // missing id passes null to the superclass.
        super(root, (ImageView) root.findViewById(R.id.imageView), (RelativeLayout) root.findViewById(R.id.relativeLayout), (NestedScrollView) root.findViewById(R.id.nestedScrollView), (Toolbar) root.findViewById(R.id.toolbar));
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

    /**
     * Returning false reports every variable id as not handled by this binding.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
