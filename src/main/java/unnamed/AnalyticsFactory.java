/*
 * Starts analytics events as new EventBuilder objects; both factories return a fresh builder.
 */
package unnamed;

/** Starts the parameter bundle of an analytics event. */
public final class AnalyticsFactory {

    public static EventBuilder newEvent() {
        return new EventBuilder(0);
    }

    public static EventBuilder createEvent() {
        return newEvent();
    }
}
