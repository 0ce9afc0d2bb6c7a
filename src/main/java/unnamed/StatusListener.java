/*
 * Callback for visibility changes and integer status updates.
 */
package unnamed;

public interface StatusListener {
    void onVisibilityChanged(boolean z);

    void onStatusChanged(int i);
}
