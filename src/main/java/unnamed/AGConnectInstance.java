/*
 * Gives access to registered instances and sets them up once: initialize reads a config from the
 * context and registers it, and getInstance looks one up by the registry's default name.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;

public abstract class AGConnectInstance {
    public static AGConnectInstance getInstance() {
        String defaultName;
        // With no default name set, the lookup falls back to the fixed key DEFAULT_INSTANCE.
        if ((defaultName = InstanceRegistry.defaultName) == null) {
            return InstanceRegistry.get("DEFAULT_INSTANCE");
        }
        return InstanceRegistry.get(defaultName);
    }

    public static void initialize(final Context context) {
        Log.i("AGConnectInstance", "AGConnectInstance#initialize");
        ArrayList pendingConfigs = InstanceRegistry.pendingConfigs;
        synchronized (InstanceRegistry.class) {
            Log.w("AGC_Instance", "agc sdk initialize");
            if (InstanceRegistry.instances.size() > 0) {
                Log.w("AGC_Instance", "Repeated invoking initialize");
                return;
            }
            InstanceRegistry.register(context, ConfigReader.read(context));
        }
    }
}
