// Stand-in for Meta Audience Network's AdSettings (no usable version is served). Only the members the app
// calls. Test devices are remembered and otherwise unused.
package com.facebook.ads;

import java.util.HashSet;
import java.util.Set;

public class AdSettings {
    private static final Set<String> testDevices = new HashSet<>();

    /**
     * The real SDK serves test ads to listed devices.
     */
    public static void addTestDevice(String deviceIdHash) { testDevices.add(deviceIdHash); }
}
