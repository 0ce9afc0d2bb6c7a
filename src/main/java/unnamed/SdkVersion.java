/*
 * Represents the SDK version as one integer code, compared, equated and hashed by that code, while
 * toString returns the fixed text 2.2.0.
 */
package unnamed;

public final class SdkVersion implements Comparable {
    public static final SdkVersion VERSION = new SdkVersion();
    public final int code = 131584;

    public SdkVersion() {
    }

    @Override
    public final int compareTo(Object sdkVersion) {
        final SdkVersion sdkVersion2 = (SdkVersion) sdkVersion;
        Checks.requireNonNull(sdkVersion2, "other");
        // code is the same constant in every instance, so this difference is 0 for any non-null
        // argument.
        return this.code - sdkVersion2.code;
    }

    @Override
    public final boolean equals(Object o) {
        final boolean b = false;
        // Anything that is not an SdkVersion, including null, compares unequal.
        final SdkVersion sdkVersion = (o instanceof SdkVersion) ? ((SdkVersion)o) : null;
        boolean b2 = b;
        if (sdkVersion != null) {
            b2 = b;
            if (this.code == sdkVersion.code) {
                b2 = true;
            }
        }
        return b2;
    }

    @Override
    public final int hashCode() {
        return this.code;
    }

    @Override
    public final String toString() {
        return "2.2.0";
    }
}
