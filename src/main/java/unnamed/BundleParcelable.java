/*
 * Parcelable wrapper around a single Bundle that writes the bundle to a Parcel and reads it back,
 * optionally with a class loader.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleParcelable implements Parcelable {

    /**
     * Parcels are turned back into instances by ParcelCreator selected with 4.
     */
    public static final Parcelable.Creator<BundleParcelable> CREATOR = new ParcelCreator(4);
    public final Bundle bundle;

    public BundleParcelable(Bundle bundle) {
        this.bundle = bundle;
    }

    public BundleParcelable(Parcel parcel, ClassLoader classLoader) {
        // The bundle is read first and gets the loader afterwards. A null bundle or null loader
        // skips that step.
        this.bundle = parcel.readBundle();
        if (classLoader != null && this.bundle != null) {
            this.bundle.setClassLoader(classLoader);
        }
    }

    @Override
    public final int describeContents() {
        // 0 tells the framework that the contents include no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeBundle(this.bundle);
    }
}
