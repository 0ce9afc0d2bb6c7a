package unnamed;

import java.util.List;

/**
 * Receives a list of results along with the key they belong to.
 */
public interface ListResultCallback {
    void onResult(ResultKey key, List list);
}
