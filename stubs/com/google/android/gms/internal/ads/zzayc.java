// Stand-in for an internal type of Google Mobile Ads (play-services-ads), which cannot be resolved here. The
// app only names the type; it has no members of its own.
package com.google.android.gms.internal.ads;

import android.content.pm.PackageManager;

/** The ads SDK's checksum callback: a PackageManager.OnChecksumsReadyListener. */
public abstract class zzayc implements PackageManager.OnChecksumsReadyListener {
}
