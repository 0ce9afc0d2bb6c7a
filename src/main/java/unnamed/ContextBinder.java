/*
 * Routes several callbacks through one class, using the target object and a type number. Ad paid
 * events read the unit id from the target, convert the micros value to currency units and hand a
 * Bundle to Analytics.logAdImpressionRevenue. The okhttp3 callbacks cast the target to
 * EraseActivity whatever the type, and pass the decoded image, or null, to showResultBitmap.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

/**
 * Callbacks bound to a target, selected by type. 14: paid event of a prefetched banner (target is the
 * banner); 15: paid event of AdHelper2's banner (target is the AdHelper2). Both report the ad revenue.
 * 9: okhttp3.Callback of activities.EraseActivity.fetchUrl (the fine-cut image; target is the screen).
 */
public final class ContextBinder implements OnPaidEventListener, okhttp3.Callback {
    public final Object target;
    public final int type;

    public ContextBinder(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    /** Kind 9: the fine-cut image could not be fetched; the screen shows why (network or failure). */
    @Override
    public final void onFailure(okhttp3.Call call, java.io.IOException e) {
        app.jt.passportphotomaker.activities.EraseActivity activity = (app.jt.passportphotomaker.activities.EraseActivity) target;
        activity.showResultBitmap(null);
    }

    /** Kind 9: the fetched image becomes the cached fine cut and is shown on the UI thread. */
    @Override
    public final void onResponse(okhttp3.Call call, okhttp3.Response response) throws java.io.IOException {
        // The body is read only on success, and the response is always closed in finally, even
        // when reading throws.
        app.jt.passportphotomaker.activities.EraseActivity activity = (app.jt.passportphotomaker.activities.EraseActivity) target;
        android.graphics.Bitmap bitmap = null;
        try {
            if (response.isSuccessful() && response.body() != null) {
                byte[] bytes = response.body().bytes();
                bitmap = android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            }
        } finally {
            response.close();
        }
        // Null when the request failed, had no body or the bytes don't decode, so showResultBitmap
        // must accept null.
        final android.graphics.Bitmap result = bitmap;
        activity.fineCutBitmap = result;
        // fineCutBitmap is set before the post, while the view update is queued onto the UI
        // thread.
        activity.runOnUiThread(() -> activity.showResultBitmap(result));
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        switch (type) {
            case 14:
            case 15: {
                String adUnitId = type == 14 ? ((NonNullContextView) target).getAdUnitId() : ((AdHelper2) target).currentBannerId;
                Bundle params = new Bundle();
                params.putString("ad_unit_id", adUnitId);
                params.putString("ad_format", "banner");
                // Micros are divided by one million: 2500 micros gives 0.0025.
                params.putDouble("value", adValue.getValueMicros() / 1000000.0);
                params.putString("currency", adValue.getCurrencyCode());
                params.putInt("precision", adValue.getPrecisionType());
                Analytics.logAdImpressionRevenue(params);
                return;
            }
            // Other types log nothing.
            default:
                return;
        }
    }
}
