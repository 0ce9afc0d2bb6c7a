/*
 * Receiving side of a Binder interface. The constructor hands the base class the interface name,
 * and zzdd maps each incoming transaction code from 1 to 19 to one abstract method that subclasses
 * implement. For each code, zzdd reads the arguments from the request parcel in a fixed order and
 * calls zzbcu.zzh on it. It then runs the method and writes a no-exception marker, followed by any
 * result, into the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbct;
import com.google.android.gms.internal.ads.zzbcu;
import com.google.android.gms.internal.ads.zzbqm;
import com.google.android.gms.internal.ads.zzbqn;
import com.google.android.gms.internal.ads.zzbts;
import com.google.android.gms.internal.ads.zzbtt;

import java.util.List;

public abstract class MobileAdsSettingManagerStub extends zzbct implements MobileAdsSettingManager {
    public MobileAdsSettingManagerStub() {
        super("com.google.android.gms.ads.internal.client.IMobileAdsSettingManager");
    }

    @Override
    public final boolean zzdd(int i, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        // Returning true marks the code as handled. Codes outside 1 to 19 fall to default and
        // return false with nothing written to the reply.
        switch (i) {
            case 1:
                zze();
                // writeNoException goes in before any result, so the reader finds the status
                // first. For void calls it is the whole reply.
                reply.writeNoException();
                return true;
            case 2:
                // Parcel fields carry no names, so arguments must be read in exactly the order the
                // sender wrote them. Swapping two reads would hand each method the wrong bytes.
                float readFloat = parcel.readFloat();
                // zzbcu.zzh is called once all arguments are read and before the implementation
                // runs. Every case that reads arguments does this; the argument-free cases skip
                // it.
                zzbcu.zzh(parcel);
                zzf(readFloat);
                reply.writeNoException();
                return true;
            case 3:
                String readString = parcel.readString();
                zzbcu.zzh(parcel);
                zzg(readString);
                reply.writeNoException();
                return true;
            case 4:
                boolean enabled = zzbcu.zza(parcel);
                zzbcu.zzh(parcel);
                zzh(enabled);
                reply.writeNoException();
                return true;
            case 5:
                // The binder is wrapped into a WrappedObject before the name string is read,
                // matching the sender's write order.
                WrappedObject wrapper = ObjectWrapperStub.asInterface(parcel.readStrongBinder());
                String wrapperName = parcel.readString();
                zzbcu.zzh(parcel);
                zzi(wrapper, wrapperName);
                reply.writeNoException();
                return true;
            case 6:
                String keyString = parcel.readString();
                // Here the string comes before the binder, the reverse of case 5.
                WrappedObject keyWrapper = ObjectWrapperStub.asInterface(parcel.readStrongBinder());
                zzbcu.zzh(parcel);
                zzj(keyString, keyWrapper);
                reply.writeNoException();
                return true;
            case 7:
                float floatResult = zzk();
                reply.writeNoException();
                reply.writeFloat(floatResult);
                return true;
            case 8:
                // The boolean result travels as an int: 1 for true, 0 for false.
                int boolResult = zzl() ? 1 : 0;
                reply.writeNoException();
                int ignored = zzbcu.zza;
                reply.writeInt(boolResult);
                return true;
            case 9:
                String stringResult = zzm();
                reply.writeNoException();
                reply.writeString(stringResult);
                return true;
            case 10:
                String settingValue = parcel.readString();
                zzbcu.zzh(parcel);
                zzn(settingValue);
                reply.writeNoException();
                return true;
            case 11:
                zzbtt remoteService = zzbts.zzf(parcel.readStrongBinder());
                zzbcu.zzh(parcel);
                zzo(remoteService);
                reply.writeNoException();
                return true;
            case 12:
                zzbqn remoteCallback = zzbqm.zzc(parcel.readStrongBinder());
                zzbcu.zzh(parcel);
                zzp(remoteCallback);
                reply.writeNoException();
                return true;
            case 13:
                List items = zzq();
                reply.writeNoException();
                // writeTypedList writes the element count and then each element, and it writes -1
                // for a null list. The caller must read the reply back with a matching typed-list
                // call.
                reply.writeTypedList(items);
                return true;
            case 14:
                // The parcelable is rebuilt through AdSettingsParcel.CREATOR before being handed
                // to zzr.
                AdSettingsParcel adSettingsParcel = (AdSettingsParcel) zzbcu.zzb(parcel, AdSettingsParcel.CREATOR);
                zzbcu.zzh(parcel);
                zzr(adSettingsParcel);
                reply.writeNoException();
                return true;
            case 15:
                zzs();
                reply.writeNoException();
                return true;
            case 16:
                IBinder readStrongBinder = parcel.readStrongBinder();
                // The listener stays null when the sender passed no binder, and zzt then receives
                // null.
                InspectorClosedListener inspectorClosedListener = null;
                if (readStrongBinder != null) {
                    // If the listener object lives in this process, queryLocalInterface returns it
                    // and it is used directly. Otherwise a proxy is built that forwards calls
                    // across the binder.
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
                    if (queryLocalInterface instanceof InspectorClosedListener) {
                        inspectorClosedListener = (InspectorClosedListener) queryLocalInterface;
                    } else {
                        inspectorClosedListener = new InspectorClosedListenerProxy(readStrongBinder, "com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
                    }
                }
                zzbcu.zzh(parcel);
                zzt(inspectorClosedListener);
                reply.writeNoException();
                return true;
            case 17:
                boolean toggled = zzbcu.zza(parcel);
                zzbcu.zzh(parcel);
                zzu(toggled);
                reply.writeNoException();
                return true;
            case 18:
                String extraValue = parcel.readString();
                zzbcu.zzh(parcel);
                zzv(extraValue);
                reply.writeNoException();
                return true;
            case 19:
                zzw();
                reply.writeNoException();
                return true;
            default:
                return false;
        }
    }
}
