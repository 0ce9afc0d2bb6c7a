package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * Keeps the Context passed at construction in a final field.
 */
public final class ContextHolder {

    public final Context context;

    public ContextHolder(Context context, ArrayList arrayList) {
        this.context = context;
    }
}
