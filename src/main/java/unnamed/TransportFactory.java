/*
 * Central entry point to an event-transport runtime. initialize builds a single component from a
 * context using double-checked locking. getInstance takes the factory from that component and
 * throws until initialize has run. The factory holds two clocks, a scheduler and an uploader, and
 * on construction queues a start-up task on the given executor. createEvent turns a destination
 * into a handle carrying its encodings and a context for the cct backend.
 */
package unnamed;

import android.content.Context;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

public final class TransportFactory {
    /**
     * volatile so that the double-checked locking in initialize publishes a fully built component
     * to other threads.
     */
    public static volatile TransportComponent instance;
    public final Clock monotonicClock;
    public final WorkScheduler schedulerConfig;
    public final EventUploader uploader;
    public final Clock wallClock;

    public TransportFactory(Clock wallClock, Clock monotonicClock, WorkScheduler scheduler, EventUploader eventUploader, WorkContext initializer) {
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
        this.schedulerConfig = scheduler;
        this.uploader = eventUploader;
        ((Executor) initializer.executor).execute(new AnimationEndCallback(initializer, 25));
    }

    public static TransportFactory getInstance() {
        TransportComponent component = instance;
        if (component == null) {
            throw new IllegalStateException("Not initialized!");
        }
        return (TransportFactory) component.runtimeProvider.get();
    }

    public static void initialize(Context context) {
        if (instance == null) {
            synchronized (TransportFactory.class) {
                if (instance == null) {
                    ComponentBuilder builder = new ComponentBuilder();
                    // getClass throws NullPointerException for a null context before anything is
                    // stored.
                    context.getClass();
                    builder.context = context;
                    instance = builder.build();
                }
            }
        }
    }

    public final TransportHandle createEvent(Destination destination) {
        Set singleton;
        if (destination != null) {
            // A destination contributes its supported encodings as a read-only set.
            singleton = Collections.unmodifiableSet(CctDestination.SUPPORTED_ENCODINGS);
        } else {
            singleton = Collections.singleton(new Encoding("proto"));
        }
        ContextBuilder builder = TransportContext.builder();
        destination.getClass();
        builder.backendName = "cct";
        CctDestination cctDestination = (CctDestination) destination;
        String endPoint = cctDestination.endPoint;
        String apiKey = cctDestination.apiKey;
        // Extras stay null only when both the endpoint and the key are null. Otherwise they are
        // the UTF-8 bytes of concat applied to 1$, the endpoint, a backslash and the key, with a
        // null key replaced by an empty string.
        builder.extras = (apiKey == null && endPoint == null) ? null : AnalyticsLogger.concat("1$", endPoint, "\\", apiKey == null ? "" : apiKey).getBytes(Charset.forName("UTF-8"));
        TransportContext context = builder.build();
        return new TransportHandle(singleton, context, this);
    }
}
