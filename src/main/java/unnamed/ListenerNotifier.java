package unnamed;

/**
 * If notification fails, onNotifyListenerFailed is called instead.
 */
public interface ListenerNotifier {

    /** Notifies the listener with the given payload. */
    void notifyListener(Object payload);

    /** Called when the listener could not be notified. */
    void onNotifyListenerFailed();
}
