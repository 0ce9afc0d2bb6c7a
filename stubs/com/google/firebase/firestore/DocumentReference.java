// Stand-in for Firebase Firestore, which needs a configured FirebaseApp (project keys) and the network,
// neither of which can be had here. Only the members the app calls. Every read and write fails (a failed
// Task), so the code's own fallback (the local quota mirror) runs.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DocumentReference {
    private final String path;

    DocumentReference(String path) {
        this.path = path;
    }

    public Task<Void> set(Object data, SetOptions options) {
        // The data and merge options are never read; only the path goes into the failure message.
        return Tasks.forException(new IllegalStateException("Firestore is not available: " + path + " not written"));
    }
}
