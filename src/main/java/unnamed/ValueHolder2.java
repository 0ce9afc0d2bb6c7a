/*
 * Immutable holder for a single zzdq value set at construction.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzdq;

public final class ValueHolder2 {
    public final zzdq value;

    public ValueHolder2(zzdq value) {
        this.value = value;
    }
}
