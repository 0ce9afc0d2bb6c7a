/*
 * Value object holding a root flag, while the OS release and code name are read from Build.VERSION
 * each time they are needed rather than stored. The constructor only checks that both build
 * strings are non-null. equals, hashCode and toString all read them again, so two instances can
 * differ only by isRooted.
 */
package unnamed;

import android.os.Build;

public final class OsData {
    public final boolean isRooted;

    public OsData(boolean isRooted) {
        String osRelease = Build.VERSION.RELEASE;

        String osCodeName = Build.VERSION.CODENAME;
        if (osRelease == null) {
            throw new NullPointerException("Null osRelease");
        }

        if (osCodeName == null) {
            throw new NullPointerException("Null osCodeName");
        }

        this.isRooted = isRooted;
    }

    @Override
    public final boolean equals(Object o) {
        if (o != this) {
            if (o instanceof OsData) {
                OsData other = (OsData) o;

                // Release and code name come from the same static build values on both sides
                String osRelease = Build.VERSION.RELEASE;
                // Each build string is compared with itself, so this test and the code name test
                // below pass whenever the strings are non-null, and isRooted decides the result.
                if (osRelease.equals(osRelease)) {
                    String osCodeName = Build.VERSION.CODENAME;
                    if (osCodeName.equals(osCodeName)) {
                        if (isRooted == other.isRooted) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the release hash, the code name hash and 1231 or 1237 for the flag using the
        // multiplier 1000003, so instances with equal isRooted share a hash.
        return (((Build.VERSION.RELEASE.hashCode() ^ 1000003) * 1000003) ^ Build.VERSION.CODENAME.hashCode()) * 1000003 ^ ((isRooted) ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        String osRelease = Build.VERSION.RELEASE;
        String osCodeName = Build.VERSION.CODENAME;
        boolean rooted = isRooted;
        StringBuilder sb = new StringBuilder("OsData{osRelease=");
        sb.append(osRelease);
        sb.append(", osCodeName=");
        sb.append(osCodeName);
        sb.append(", isRooted=");
        sb.append(rooted);
        sb.append("}");
        return sb.toString();
    }
}
