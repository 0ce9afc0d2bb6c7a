/*
 * Implements the androidx.webkit ProfileStore on top of a WebView boundary interface. Each method
 * first checks multi-profile support and throws the unsupported exception when it is absent, then
 * forwards to the delegate. Profiles come back from the delegate as invocation handlers. Each is
 * cast to the profile boundary interface and wrapped in an adapter with tag 19.
 */
package unnamed;

import androidx.webkit.ProfileStore;

import java.lang.reflect.InvocationHandler;
import java.util.List;

import org.chromium.support_lib_boundary.ProfileBoundaryInterface;
import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;

public final class ProfileStoreWrapper implements ProfileStore {
    public static ProfileStoreWrapper instance;
    public final ProfileStoreBoundaryInterface delegate;

    public ProfileStoreWrapper(ProfileStoreBoundaryInterface delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean deleteProfile(String name) {
        if (!FeatureSupport.multiProfile.isSupported()) {
            throw FeatureSupport.unsupportedException();
        }
        return this.delegate.deleteProfile(name);
    }

    @Override
    public List getAllProfileNames() {
        if (!FeatureSupport.multiProfile.isSupported()) {
            throw FeatureSupport.unsupportedException();
        }
        return this.delegate.getAllProfileNames();
    }

    @Override
    public BrowserProfile getOrCreateProfile(String name) {
        if (!FeatureSupport.multiProfile.isSupported()) {
            throw FeatureSupport.unsupportedException();
        }
        return new BoundaryAdapter((ProfileBoundaryInterface) BoundaryCasts.castTo(ProfileBoundaryInterface.class, this.delegate.getOrCreateProfile(name)), 19);
    }

    @Override
    public BrowserProfile getProfile(String name) {
        if (!FeatureSupport.multiProfile.isSupported()) {
            throw FeatureSupport.unsupportedException();
        }
        InvocationHandler profile = this.delegate.getProfile(name);
        // A null handler from the delegate gives null instead of an adapter; getOrCreateProfile
        // has no such check.
        if (profile != null) {
            return new BoundaryAdapter((ProfileBoundaryInterface) BoundaryCasts.castTo(ProfileBoundaryInterface.class, profile), 19);
        }
        return null;
    }
}
