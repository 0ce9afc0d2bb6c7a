/*
 * Caller-side proxy whose createTester packs two objects and a fixed integer into a parcel, passes
 * it with code 1 to zzcZ, and turns the binder in the reply into an OutOfContextTester.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbcs;
import com.google.android.gms.internal.ads.zzbcu;
import com.google.android.gms.internal.ads.zzbtp;

public final class OutOfContextTesterProxy extends zzbcs {
    public final OutOfContextTester createTester(ObjectWrapperStub objectWrapperStub, zzbtp zzbtp) throws RemoteException {
        IInterface iInterface;
        Parcel data = zza();
        zzbcu.zze(data, objectWrapperStub);
        zzbcu.zze(data, zzbtp);
        // The integer follows the two objects; the receiving end reads the arguments back in this
        // same order.
        data.writeInt(254715000);
        Parcel reply = zzcZ(1, data);
        IBinder readStrongBinder = reply.readStrongBinder();
        // A null binder yields null. A binder from this process is returned as its local object,
        // and any other binder is wrapped in RemoteOutOfContextTester.
        if (readStrongBinder == null) {
            iInterface = null;
        } else {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOutOfContextTester");
            if (queryLocalInterface instanceof OutOfContextTester) {
                iInterface = (OutOfContextTester) queryLocalInterface;
            } else {
                iInterface = new RemoteOutOfContextTester(readStrongBinder);
            }
        }
        // The reply is recycled only after the binder has been read from it.
        reply.recycle();
        return (OutOfContextTester) iInterface;
    }

    public OutOfContextTesterProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
