/*
 * Wraps a remote IBinder, passing it to the base class together with the ad-loader-builder-creator
 * interface descriptor string.
 */
package unnamed;

import android.os.IBinder;

import com.google.android.gms.internal.ads.zzbcs;

public final class AdLoaderBuilderCreatorProxy extends zzbcs {
  public AdLoaderBuilderCreatorProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.ads.internal.client.IAdLoaderBuilderCreator");
  }
}
