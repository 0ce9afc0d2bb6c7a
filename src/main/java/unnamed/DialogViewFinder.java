/*
 * Looks up views through a fallback container first and, failing that, through the fragment's m_2
 * view.
 */
package unnamed;

import android.view.View;

public final class DialogViewFinder extends ViewContainer {
	public final ViewContainer fallback;
	public final androidx.fragment.app.g fragment;

	public DialogViewFinder(androidx.fragment.app.g fragment, ViewContainer fallback) {
		this.fragment = fragment;
		this.fallback = fallback;
	}

	@Override
	public View findView(int viewId) {
		// Returns null when the fallback has no view and m_2 is unset.
		if (fallback.hasView()) {
			return fallback.findView(viewId);
		}
		if (fragment.m_2 != null) {
			return fragment.m_2.findViewById(viewId);
		}
		return null;
	}

	@Override
	public boolean hasView() {
		return fallback.hasView() || fragment.q;
	}
}
