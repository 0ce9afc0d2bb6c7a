/*
 * Holds a context and a configuration key for decryption and logs an init message whose tag
 * depends on variant: 1 logs under the flexible tag, any other value under the fixed tag. Both
 * branches store the same fields, and decryptor starts null.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

public final class Decryptor {

    public final int variant;

    public ResultHolder decryptor;
    public final Context context;
    public final String configKey;

    public Decryptor(
            final Context context, final String configKey, final int variant
    ) {
        this.variant = variant;
        switch (this.variant) {
            case 1:
                Log.d("AGC_FlexibleDecrypt", "init");
                this.context = context;
                this.configKey = configKey;
                break;
            default:
                Log.d("AGC_FixedDecrypt", "init");
                this.context = context;
                this.configKey = configKey;
        }
    }
}
