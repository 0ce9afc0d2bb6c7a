/*
 * Final receiver that passes its context and handler straight to ContextReceiverBase and adds
 * nothing.
 */
package unnamed;

import android.content.ContextWrapper;

public final class ContextIntentReceiver extends ContextReceiverBase {
    public ContextIntentReceiver(ContextWrapper receiverContext, ReceiverHandler receiver) {
        super(receiverContext, receiver);
    }
}
