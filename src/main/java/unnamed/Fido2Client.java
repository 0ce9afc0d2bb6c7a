/*
 * Exposes a GoogleApi client tied to one static FIDO2 Api descriptor, built once at class load
 * from a new ClientKey and a zzo instance.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.internal.fido.zzo;

public final class Fido2Client extends GoogleApi {

    static {
        ClientKey clientkey = new ClientKey();
        FIDO2_API = new Api("Fido.FIDO2_API", new zzo(), clientkey);
    }
    public static final Api FIDO2_API;
    
    public Fido2Client(Context context, Activity activity, Api api, Metadata metadata, ApiSettings apisettings) {
        super(context, activity, api, metadata, apisettings);
    }
    
    
}
