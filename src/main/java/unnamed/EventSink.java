package unnamed;

/**
 * Consumer interface for variadic event batches and plain string messages, plus an isEnabled
 * query.
 */
public interface EventSink {
    boolean isEnabled();

    void onEvents(Event... events);

    void onMessage(String message);
}
