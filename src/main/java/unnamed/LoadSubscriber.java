/*
 * Receives the outcome of an asynchronous load for an emoji registry. A failure is forwarded to
 * the registry. A success builds the processor from the loaded context and the registry's checker
 * and exceptions, then releases every callback that was waiting.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.concurrent.locks.ReadWriteLock;

public final class LoadSubscriber extends AppUtils {
    public final BillingClientBuilder builder;
    public LoadSubscriber(BillingClientBuilder builder) {
        this.builder = builder;
    }
    @Override
    public void onError(Throwable cause) {
        ((EmojiRegistry) builder.loader).onLoadFailed(cause);
    }
    @Override
    public void onResult(WorkContext result) {
        builder.metadata = result;
        EmojiRegistry registry = (EmojiRegistry) builder.loader;
        // On API 34 and above a dedicated exclusion set is used; older versions use the
        // consistency set.
        builder.processor = new ContextBuilder((WorkContext) builder.metadata, registry.glyphChecker, registry.defaultStyleExceptions, Build.VERSION.SDK_INT >= 34 ? EmojiExclusionSets.forApi34() : PickerUtils.getEmojiConsistencySet());
        EmojiRegistry owner = (EmojiRegistry) builder.loader;
        ArrayList list = new ArrayList<>();
        ((ReadWriteLock) owner.lock).writeLock().lock();
        try {
            owner.loadState = 1;
            list.addAll(owner.pendingCallbacks);
            owner.pendingCallbacks.clear();
        } finally {
            ((ReadWriteLock) owner.lock).writeLock().unlock();
        }
        // Dispatch goes through the main handler after the lock is released, so callbacks run on
        // that thread and never inside the lock.
        owner.mainHandler.post(new CallbackDispatcher(list, owner.loadState, null));
    }
}
