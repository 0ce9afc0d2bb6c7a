package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Receiver of a loaded resource: holds its Request, registers size callbacks, and is told when a
 * load starts, fails, succeeds or is cleared.
 */
public interface ResourceTarget extends TransitionValues {
    void onResourceReady(Object resource);

    void addSizeCallback(SizeCallback cb);

    void removeSizeCallback(SizeCallback cb);

    void setRequest(Request request);

    void onLoadFailed(Drawable d);

    void onLoadStarted(Drawable d);

    Request getRequest();

    void onLoadCleared(Drawable d);
}
