/*
 * Both factories return a new, empty EventParamsBuilder on every call, and the builders share no
 * state.
 */
package unnamed;

/** Creates the parameter builders the Analytics events are filled from. */
public final class EventBuilders {
    public static EventParamsBuilder newEventParams() {
        return new EventParamsBuilder();
    }

    public static EventParamsBuilder newItemEvent() {
        return new EventParamsBuilder();
    }
}
