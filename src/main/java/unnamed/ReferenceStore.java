/*
 * Extends StoreBase with one non-null, insertion-ordered LinkedHashMap of entries, created empty.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.LinkedHashMap;

public final class ReferenceStore extends StoreBase {


    @NonNull
    public final LinkedHashMap entries = new LinkedHashMap<>();

}
