/*
 * Base for reading and writing a per-View value. At or above API level minSdk it uses the
 * subclass's setValue. Below that it keeps the value as a View tag under tagKey and installs an
 * accessibility delegate wrapper when the value changes.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.nio.ByteBuffer;

public abstract class ViewTagProvider
{
    public int tagKey;
    public int minSdk;
    public int importance;
    public Object tagType;
    
    /**
     * Lazily creates the shared CacheLock instance, which the int constructor does not do.
     */
    public ViewTagProvider() {
        if (CacheLock.instance == null) {
            CacheLock.instance = new CacheLock(15);
        }
    }
    
    /**
     * Returns the short at byte offset minSdk + n when n is below importance, else 0. With minSdk
     * 8 and importance 4, n = 2 reads offset 10.
     */
    public int getShortAt(final int n) {
        if (n < this.importance) {
            return ((ByteBuffer)this.tagType).getShort(this.minSdk + n);
        }
        return 0;
    }
    
    public abstract Object getValue(final View view);
    
    public abstract void setValue(final View view, final Object o);
    
    public void setValueCompat(final View view, final Object o) {
        if (Build.VERSION.SDK_INT >= this.minSdk) {
            this.setValue(view, o);
        }
        else {
            Object value;
            if (Build.VERSION.SDK_INT >= this.minSdk) {
                value = this.getValue(view);
            }
            else {
                value = view.getTag(this.tagKey);
                // A tag of the wrong class counts as absent, so it is compared as null.
                if (!((Class)this.tagType).isInstance(value)) {
                    value = null;
                }
            }
            if (this.valuesDiffer(value, o)) {
                final View.AccessibilityDelegate delegate = ViewCompatRegistry.getDelegate(view);
                DelegateWrapper instance;
                // An existing wrapped delegate is reused, any other delegate is wrapped, and a
                // view with no delegate gets a fresh DelegateWrapper.
                if (delegate == null) {
                    instance = null;
                }
                else if (delegate instanceof WrappedDelegate) {
                    instance = ((WrappedDelegate)delegate).wrapper;
                }
                else {
                    instance = new DelegateWrapper(delegate);
                }
                ViewCompatRegistry.setDelegate(view, instance == null ? new DelegateWrapper() : instance);
                view.setTag(this.tagKey, o);
                ViewCompatRegistry.setImportance(view, this.importance);
            }
        }
    }
    
    public abstract boolean valuesDiffer(final Object obj, final Object obj2);
    
    public ViewTagProvider(final int n) {
    }
}
