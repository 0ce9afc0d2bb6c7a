// Stand-in for Firebase Auth, which needs a configured FirebaseApp (project keys) that cannot be had
// here. Only the members the app calls. No user is ever signed in, so getCurrentUser() is null.
package com.google.firebase.auth;

public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return null;
    }
}
