/*
 * Interface with one method that takes a View and two that take no arguments.
 */
package unnamed;

import android.view.View;

public interface ViewController {
    void zza(View view);

    void zzb();
    void zzc();
}
