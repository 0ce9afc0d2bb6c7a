/*
 * Shares one static copy-on-write listener list; iteration reads a snapshot while others change
 * it.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry extends BaseRegistry {

    public static final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
}
