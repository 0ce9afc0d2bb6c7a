/*
 * Gives the social-media sizes screen its views. It passes the frame, the image and the list found
 * under the root to SocialMediaSizesBinding, and adds back as a second name for the image. The
 * layout has no binding variables, so every data-binding hook below is a no-op.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.jt.passportphotomaker.R;

/**
 * Binding of res/layout/activity_social_media_sizes.xml: SocialMediaSizesBinding with the views found by id.
 */
public class ActivitySocialMediaSizesBinding extends SocialMediaSizesBinding {
    /** The older social sizes screen's name for the back button (imageView). */
    public final ImageView back;

    public ActivitySocialMediaSizesBinding(View root) {
        // The views are found and cast before super runs, because Java allows only expressions in
        // that call. A wrong view type for an id throws ClassCastException at construction.
        super(root, (FrameLayout) root.findViewById(R.id.frameLayout), (ImageView) root.findViewById(R.id.imageView), (RecyclerView) root.findViewById(R.id.recyclerView));
        // back and imageView are the same object, so a listener set through either name applies to
        // the single button.
        back = imageView;
    }

    /**
     * With no variables or observed fields, there is nothing to bind. Nothing is ever pending, and
     * every setVariable is rejected with false.
     */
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
