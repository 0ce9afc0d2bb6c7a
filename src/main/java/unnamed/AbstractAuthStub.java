/*
 * Abstract base that joins zzb with AuthBinderInterface; its constructor passes null to zzb.
 */
package unnamed;

import com.google.android.gms.internal.auth.zzb;

public abstract class AbstractAuthStub extends zzb implements AuthBinderInterface {
    public static final int DEFAULT_MODE = 0;

    protected AbstractAuthStub() {
        super(null);
    }
}
