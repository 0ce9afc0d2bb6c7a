/*
 * Keeps one of two layouts in the same Object fields, chosen by the constructor. The no-argument
 * form holds a WeakHashMap and a broadcast receiver for screen on, screen off and user-present
 * events, and that receiver is what register and unregister use. The int form holds per-slot
 * counters, last-seen flags and transition codes, which consumeChanges reads. Calling a method
 * written for one form on an instance of the other fails on its casts. All methods synchronize on
 * the instance.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import com.google.android.gms.internal.ads.zzbhe;

import java.util.Arrays;
import java.util.WeakHashMap;

public final class ScreenStateTracker {
  public Object transitions;
  public final Object values;
  public boolean useWeakRegistry;
  public boolean registered = false;
  public final Object flags;

  public ScreenStateTracker() {
    this.flags = new WeakHashMap<>();
    this.values = new com.facebook.internal.d(this, 8);
  }

  public ScreenStateTracker(int i) {
    this.values = new long[i];
    this.flags = new boolean[i];
    this.transitions = new int[i];
    Arrays.fill((long[]) this.values, 0L);
    Arrays.fill((boolean[]) this.flags, false);
  }

  /**
   * Returns null unless registered is true and useWeakRegistry is false. Otherwise each slot
   * becomes active when its counter is above 0, and its code is 0 if that is unchanged, 1 if it
   * became active and 2 if it became inactive; a counter of 3 with a false flag gives 1.
   * Afterwards the flags are switched, so the next call returns null until the fields are reset,
   * and the returned array is the internal one.
   */
  public synchronized int[] consumeChanges() {
    boolean z;
    if(!this.registered || this.useWeakRegistry) {
      return null;
    }
    int i1 = ((long[])this.values).length;
    for(int i = 0; i < i1; ++i) {
      z = ((long[])this.values)[i] > 0L;
      if(z == ((boolean[])this.flags)[i]) {
        ((int[])this.transitions)[i] = 0;
      }
      else {
        ((int[])this.transitions)[i] = (z ? 1 : 2);
      }
      ((boolean[])this.flags)[i] = z;
    }
    this.useWeakRegistry = true;
    this.registered = false;
    return (int[])this.transitions;
  }

  public synchronized void register(Context context) {
    if(this.registered) {
      return;
    }
    // The application context is preferred and stored in transitions; the given context is used
    // only when it is null.
    Context applicationContext = context.getApplicationContext();
    this.transitions = applicationContext;
    if(applicationContext == null) {
      this.transitions = context;
    }
    zzbhe.zza(((Context)this.transitions));
    this.useWeakRegistry =
        ((Boolean)AdsSettings.instance.configReader.zzd(zzbhe.zzeI)).booleanValue();
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction("android.intent.action.SCREEN_ON");
    intentFilter.addAction("android.intent.action.SCREEN_OFF");
    intentFilter.addAction("android.intent.action.USER_PRESENT");
    // On API 33 and above, with the config flag on, registration goes through ReceiverUtils;
    // otherwise the context registers the receiver directly.
    if(((Boolean)AdsSettings.instance.configReader.zzd(zzbhe.zzmw)).booleanValue() && Build.VERSION.SDK_INT >= 33) {
      ReceiverUtils.registerReceiver(((Context)this.transitions), ((com.facebook.internal.d)this.values), intentFilter);
    }
    else {
      ((Context)this.transitions).registerReceiver(((com.facebook.internal.d)this.values), intentFilter);
    }
    this.registered = true;
  }

  public synchronized void unregister(Context context, BroadcastReceiver broadcastReceiver) {
    // When useWeakRegistry is set, the receiver is only removed from the WeakHashMap and the
    // context is not asked to unregister it.
    if(this.useWeakRegistry) {
      ((WeakHashMap)this.flags).remove(broadcastReceiver);
    }
    else {
      context.unregisterReceiver(broadcastReceiver);
    }
  }
}
