package unnamed;

import com.google.android.gms.internal.location.zzaf;
import com.google.android.gms.internal.location.zzbi;
import com.google.android.gms.internal.location.zzz;

public abstract class LocationApiHolder {
    public static final Api API;

    static {
        ClientKey clientKey = new ClientKey();
        ApiClientBuilder t = new ApiClientBuilder(8);
        API = new Api("LocationServices.API", t, clientKey);

        new zzz();
        new zzaf();
        new zzbi();
    }
}
