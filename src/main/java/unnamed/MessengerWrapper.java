/*
 * Parcelable holder for a Messenger built on a binder; two wrappers are equal, and hash alike,
 * when their binders are, and parcelling writes just that binder.
 */
package unnamed;

import android.os.IBinder;
import android.os.Messenger;
import android.os.Parcel;
import android.os.Parcelable;

public final class MessengerWrapper implements Parcelable {
    public static final Parcelable.Creator<MessengerWrapper> CREATOR = new ParcelCreator(1);
    public final Messenger messenger;

    public MessengerWrapper(IBinder target) {
        this.messenger = new Messenger(target);
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        // Any argument that is not a MessengerWrapper ends in the caught ClassCastException and
        // yields false.
        try {
            return this.messenger.getBinder().equals(((MessengerWrapper) o).messenger.getBinder());
        } catch (ClassCastException e) {
            return false;
        }
    }

    public final int hashCode() {
        return this.messenger.getBinder().hashCode();
    }

    public final void writeToParcel(Parcel out, int flags) {
        out.writeStrongBinder(this.messenger.getBinder());
    }
}
