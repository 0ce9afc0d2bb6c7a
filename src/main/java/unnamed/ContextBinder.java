package unnamed;

import android.os.Bundle;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

/**
 * Callbacks bound to a target, selected by type. 14: paid event of a prefetched banner (target is the
 * banner); 15: paid event of AdHelper2's banner (target is the AdHelper2). Both report the ad revenue.
 */
public final class ContextBinder implements OnPaidEventListener {
    public final Object target;
    public final int type;

    public ContextBinder(Object target, int type) {
        this.target = target;
        this.type = type;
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
                params.putDouble("value", adValue.getValueMicros() / 1000000.0);
                params.putString("currency", adValue.getCurrencyCode());
                params.putInt("precision", adValue.getPrecisionType());
                Analytics.logAdImpressionRevenue(params);
                return;
            }
            default:
                return;
        }
    }
}
