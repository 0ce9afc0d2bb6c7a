// Stand-in for Firebase Analytics, which needs a configured FirebaseApp (project keys) that cannot be had
// here. Only the members the app calls. Events and user properties are dropped.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseAnalytics {
    private static volatile FirebaseAnalytics instance;

    private FirebaseAnalytics() {}

    public static FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            synchronized (FirebaseAnalytics.class) {
                if (instance == null) instance = new FirebaseAnalytics();
            }
        }
        return instance;
    }

    /** Dropped: there is no analytics backend. */
    public void logEvent(String name, Bundle params) {}

    /** Dropped: there is no analytics backend. */
    public void setUserProperty(String name, String value) {}

    /** There is no app instance id without a Firebase project; the task fails. */
    public Task<String> getAppInstanceId() {
        return Tasks.forException(new IllegalStateException("Firebase Analytics is not available"));
    }
}
