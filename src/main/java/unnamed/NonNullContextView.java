/*
 * An ad view whose constructor rejects a null context, checked after the base constructor has
 * already run.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.BaseAdView;

public final class NonNullContextView extends BaseAdView {
    public NonNullContextView(Context context) {
        super(context);
        Checks.checkNotNull(context, "Context cannot be null");
    }
}
