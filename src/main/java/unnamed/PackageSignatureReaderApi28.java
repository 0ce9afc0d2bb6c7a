/*
 * API 28 variant of the signature reader: the same call, but it returns the signing certificate
 * history from SigningInfo instead of the deprecated signatures array.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

/** From API 28 the signing certificate history is read (GET_SIGNING_CERTIFICATES). */
public final class PackageSignatureReaderApi28 extends PackageSignatureReader {
    public PackageSignatureReaderApi28(int type) {
        super(type);
    }

    @Override
    public Signature[] getSigningSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        // The history holds past certificates as well when the signing key has been rotated, not
        // only the current one.
        return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo.getSigningCertificateHistory();
    }
}
