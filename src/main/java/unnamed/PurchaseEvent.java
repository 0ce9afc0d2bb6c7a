/*
 * Holder for an amount, its Currency, a parameter Bundle and a q instance; the constructor stores
 * all four as given without checks.
 */
package unnamed;

import android.os.Bundle;

import java.math.BigDecimal;
import java.util.Currency;

public final class PurchaseEvent {
    public final BigDecimal amount;
    public final Currency currency;
    public final Bundle params;
    public final com.facebook.appevents.q logger;

    public PurchaseEvent(BigDecimal bigDecimal, Currency currency, Bundle bundle,
                                                     com.facebook.appevents.q logger) {
        this.amount = bigDecimal;
        this.currency = currency;
        this.params = bundle;
        this.logger = logger;
    }
}
