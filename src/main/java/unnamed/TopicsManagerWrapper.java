/*
 * Wraps an Android TopicsManager by handing it to the TopicsManagerBase constructor.
 */
package unnamed;

import android.adservices.topics.TopicsManager;

public final class TopicsManagerWrapper extends TopicsManagerBase {

        public TopicsManagerWrapper(TopicsManager topicsManager) {
            super(topicsManager);
        }
}
