/*
 * Binder stub for the ILiteSdkInfo interface. asInterface returns null for a null binder, returns
 * the local object when one is registered under the descriptor, and otherwise builds a proxy. zzdd
 * dispatches incoming transactions by their code.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbct;
import com.google.android.gms.internal.ads.zzbcu;
import com.google.android.gms.internal.ads.zzbtt;

public abstract class LiteSdkInfoStub extends zzbct implements LiteSdkInfo {
  public static LiteSdkInfo asInterface(IBinder iBinder) {
    if (iBinder == null) {
      return null;
    }
    IInterface queryLocalInterface =
        iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.ILiteSdkInfo");
    if (queryLocalInterface instanceof LiteSdkInfo) {
      return (LiteSdkInfo) queryLocalInterface;
    }
    return new LiteSdkInfoProxy(iBinder, "com.google.android.gms.ads.internal.client.ILiteSdkInfo");
  }

  @Override
  public final boolean zzdd(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
    // Code 1 writes the lite SDK version and code 2 writes the adapter creator, each after writing
    // the no-exception header; any other code returns false to mark the call as unhandled.
    if (i == 1) {
      LiteSdkVersion liteSdkVersion = getLiteSdkVersion();
      parcel2.writeNoException();
      zzbcu.zzd(parcel2, liteSdkVersion);
      return true;
    } else if (i != 2) {
      return false;
    } else {
      zzbtt adapterCreator = getAdapterCreator();
      parcel2.writeNoException();
      zzbcu.zze(parcel2, adapterCreator);
      return true;
    }
  }

  public LiteSdkInfoStub(String str) {
    super(str);
  }
}
