// Stand-in for Firebase Firestore, which needs a configured FirebaseApp (project keys) and the network,
// neither of which can be had here. Only the members the app calls. Every read and write fails (a failed
// Task), so the code's own fallback (the local quota mirror) runs.
package com.google.firebase.firestore;

public class DocumentSnapshot {
    DocumentSnapshot() {
    }

    public boolean exists() {
        return false;
    }

    public Object get(FieldPath fieldPath) {
        return null;
    }
}
