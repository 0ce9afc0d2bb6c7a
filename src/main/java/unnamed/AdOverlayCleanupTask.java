/*
 * When run, removes the entry for a long key from AdOverlayInfoParcel.A, and reports an error if
 * an object was still stored under that key.
 */
package unnamed;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

import java.util.concurrent.Callable;

public final
class AdOverlayCleanupTask implements Callable {
	public final long key;

	public
	AdOverlayCleanupTask(long l) {
		this.key = l;
	}

	@Override
	public final Object call() {
		// A non-null result from remove means the entry had not been cleared before this task ran;
		// the task returns null either way.
		if (AdOverlayInfoParcel.A.remove(Long.valueOf(this.key)) != null) {
			WebViewGlobals.instance.errorReporter.report(new Exception("Key was non-null in AdOverlayObjectsCleanupTask"), "AdOverlayObjectsCleanupTask");
		}
		return null;
	}
}
