package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * Holds view helpers created when the class loads, plus a bulk visibility setter.
 */
public abstract class ViewUtils {
    public static final DefaultViewHelper defaultHelper = new DefaultViewHelper();
    public static final ViewHelper helper;

    static {
        ViewHelper created;
        // The helper is created by reflection through its no-argument constructor. If that fails,
        // the exception is swallowed and helper stays null, so users must handle null.
        try {
            created = (ViewHelper) ViewHelperImpl.class.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception e) {
            created = null;
        }
        helper = created;
    }

    public static final void setVisibilityAll(int visibility, ArrayList arrayList) {
        // Every element must be a View. The size is read once, so the list must not change during
        // the loop.
        int size = arrayList.size();
        int i = 0;
        while (i < size) {
            Object next = arrayList.get(i);
            i++;
            ((View) next).setVisibility(visibility);
        }
    }
}
