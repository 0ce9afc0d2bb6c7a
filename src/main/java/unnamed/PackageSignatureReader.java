/*
 * Returns the signatures of an installed package through the pre-API 28 GET_SIGNATURES flag. The
 * type value is stored but not read here.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

/** Reads a package's signatures (before API 28: PackageManager.GET_SIGNATURES). */
public class PackageSignatureReader {
    public final int type;

    public PackageSignatureReader(int type) {
        this.type = type;
    }

    @SuppressWarnings("deprecation")
    public Signature[] getSigningSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        // getPackageInfo throws NameNotFoundException when no package has that name, and it passes
        // straight to the caller.
        return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
    }
}
