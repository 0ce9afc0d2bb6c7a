/*
 * Wraps an Android Bundle as a value object and provides a shared empty instance. Two wrappers are
 * equal when their key sets match and each key maps to equal values.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;

import java.util.Arrays;

public final class BundleValue implements ClientOptions {
    /**
     * Wraps a fresh Bundle created once when the class loads.
     */
    public static final BundleValue EMPTY;
    public final Bundle bundle;

    static {
        Bundle bundle = new Bundle();
        EMPTY = new BundleValue(bundle);
    }

    public BundleValue(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        BaseBundle baseBundle = this.bundle;
        if (!(obj instanceof BundleValue)) {
            return false;
        }
        BaseBundle baseBundle2 = ((BundleValue) obj).bundle;
        // Two null bundles compare equal, and a single null compares unequal.
        if (baseBundle == null || baseBundle2 == null) {
            return baseBundle == baseBundle2;
        } else if (baseBundle.size() != baseBundle2.size() || !baseBundle.keySet().containsAll(baseBundle2.keySet())) {
            return false;
        } else {
            for (String str : baseBundle.keySet()) {
                if (!ObjectChecks.equal(baseBundle.get(str), baseBundle2.get(str))) {
                    return false;
                }
            }
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Hash is over the bundle's keys, so bundles that compare equal hash alike.
        BaseBundle baseBundle = this.bundle;
        return baseBundle == null ? 0 : baseBundle.keySet().hashCode();
    }
}
