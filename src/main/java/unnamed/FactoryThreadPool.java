/*
 * Thread pool that passes its ThreadFactory straight to ThreadPoolBase.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class FactoryThreadPool extends ThreadPoolBase {

    public FactoryThreadPool(ThreadFactory threadFactory) {
        super(threadFactory);
    }
}
