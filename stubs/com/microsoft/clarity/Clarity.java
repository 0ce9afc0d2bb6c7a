// Stand-in for Microsoft Clarity (not served by the registry). Only the members the app calls. Nothing is
// recorded; initialize reports that the session did not start.
package com.microsoft.clarity;

import android.content.Context;

public final class Clarity {
    private Clarity() {}

    public static boolean initialize(Context context, ClarityConfig config) { return false; }
}
