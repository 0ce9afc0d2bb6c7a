/*
 * Finds or creates data binding objects for views through one shared generated mapper. getBinding
 * prefers a binding already stored in the view's dataBinding tag and otherwise maps the view's
 * plain String tag to a layout id. inflate and bindToActivity inflate a layout and give its root
 * views to the mapper.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import app.jt.passportphotomaker.R;

public abstract class DataBindingUtil {
    public static final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    public static <T extends ViewDataBinding> T getBinding(View root) {
        // touches the binding class so its static state is set up
        int sdkInt = ViewDataBinding.getBuildSdkInt();
        if (root != null) {
            T tag = (T) root.getTag(R.id.dataBinding);
            if (tag != null)
                return tag;
        }

        // Without a stored binding, the plain tag must be a String that the mapper knows as a
        // layout.
        Object tagValue = root.getTag();
        if (!(tagValue instanceof String)) {
            throw new IllegalArgumentException("View is not a binding layout");
        }

        String tagString = (String) tagValue;
        int layoutId = mapper.getLayoutId(tagString);
        // The mapper yields 0 for an unknown tag, and the tag is put into the error text.
        if (layoutId == 0) {
            throw new IllegalArgumentException(MathUtils.concat(tagValue, "View is not a binding layout. Tag: "));
        }

        return (T) mapper.getDataBinder(null, root, layoutId);
    }

    public static <T extends ViewDataBinding> T inflate(int layoutId, LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(layoutId, parent, false);
        return (T) mapper.getDataBinder(null, root, layoutId);
    }

    public static <T extends ViewDataBinding> T bindToActivity(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        int childCount = root.getChildCount();
        // A single child is passed alone; with several, all children of the content view go to the
        // mapper as an array.
        if (childCount == 1) {
            return (T) mapper.getDataBinder(null, root.getChildAt(childCount - 1), layoutId);
        }
        View[] children = new View[childCount];
        for (int i = 0; i < childCount; i++) {
            children[i] = root.getChildAt(i);
        }
        return (T) mapper.getDataBinder(null, children, layoutId);
    }
}
