// Stand-in for Firebase Cloud Messaging. The real firebase-messaging artifact resolves in the registry, but it
// needs a configured FirebaseApp (google-services project keys) that cannot be had here, so this stand-in takes
// its place. Only the members the app calls. No token can be had, so the token and topic tasks fail.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    private FirebaseMessaging() {}

    public static synchronized FirebaseMessaging getInstance() {
        // Needs no FirebaseApp in this stub, while the real call throws IllegalStateException when
        // the default app is not initialised.
        if (instance == null) instance = new FirebaseMessaging();
        return instance;
    }

    /** The executor the token fetch runs on (the real class's init executor). */
    public final java.util.concurrent.Executor executor = java.util.concurrent.Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "Firebase-Messaging-Init");
        t.setDaemon(true);
        return t;
    });

    /** Fetches the token on the calling thread; no token can be had here. */
    public String blockingGetToken() throws java.io.IOException {
        throw new java.io.IOException("SERVICE_NOT_AVAILABLE");
    }

    public Task<String> getToken() {
        return Tasks.forException(new java.io.IOException("SERVICE_NOT_AVAILABLE"));
    }

    /** The topics the app asked to join, in order (no service here to join them). */
    public final java.util.List<String> requestedTopics = new java.util.ArrayList<>();

    public Task<Void> subscribeToTopic(String topic) {
        // Every call adds the topic, repeats included, even though the task always fails.
        requestedTopics.add(topic);
        return Tasks.forException(new java.io.IOException("SERVICE_NOT_AVAILABLE"));
    }
}
