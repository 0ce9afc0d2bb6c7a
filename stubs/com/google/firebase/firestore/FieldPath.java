// Stand-in for Firebase Firestore, which needs a configured FirebaseApp (project keys) and the network,
// neither of which can be had here. Only the members the app calls. Every read and write fails (a failed
// Task), so the code's own fallback (the local quota mirror) runs.
package com.google.firebase.firestore;

public final class FieldPath {
    private final String[] segments;

    private FieldPath(String[] segments) {
        this.segments = segments;
    }

    public static FieldPath of(String... fieldNames) {
        // Names are not checked in this stub, while the real call throws IllegalArgumentException
        // for no names or an empty one.
        return new FieldPath(fieldNames);
    }
}
