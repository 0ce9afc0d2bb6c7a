// Stand-in for an internal helper of Firebase Analytics (play-services-measurement), which cannot be had here.
// Only the members the app calls: the path mapping used before touching a database file, here the identity.
package com.google.android.gms.internal.measurement;

public class zzcf {
    private static final zzcf INSTANCE = new zzcf();

    public static zzcf zza() { return INSTANCE; }

    public String zza(String path) { return path; }
}
