/*
 * Callback that receives a list together with the key of the result it belongs to.
 */
package unnamed;

import java.util.List;

public interface ListConsumer {
    void consume(ResultKey resultKey, List list);
}
