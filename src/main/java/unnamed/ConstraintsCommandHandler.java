/*
 * Keeps a start id and a constraints tracker built from the context and the command dispatcher's
 * runtime.
 */
package unnamed;

import android.content.Context;

public final class ConstraintsCommandHandler {
    public final int mStartId;
    public final ConstraintsTracker mConstraintsTracker;
    public static final String TAG = WorkLogger
            .createTag("ConstraintsCmdHandler");

    public ConstraintsCommandHandler(Context context, int startId,
            CommandDispatcher commandHandler) {
        mStartId = startId;
        // Only the dispatcher's runtime is kept; the dispatcher itself is not stored.
        mConstraintsTracker = new ConstraintsTracker(context, commandHandler.runtime, null);
    }
}
