/*
 * Abstract ContextWrapper base created with no base context, plus a static check of whether a
 * context's resources are CustomResources.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

public abstract class BaseContextWrapper extends ContextWrapper {
	public static final Object placeholder = null;

	public static void verifyResources(Context context) {
		if (!(context.getResources() instanceof CustomResources)) {
			context.getResources();
			// The value is read but not used
			int ignored = ResourceIds.value;
		}
	}

	/**
	 * Passes a null base, so calls that delegate to the base context fail until one is attached
	 * through attachBaseContext.
	 */
	protected BaseContextWrapper() {
		super(null);
	}
}
