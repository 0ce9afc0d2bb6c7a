/*
 * Supplies a session, a raw list of items and a readiness flag.
 */
package unnamed;

import java.util.List;

public interface SessionSource {
    Session getSession();
    List getItems();
    boolean isReady();
}
