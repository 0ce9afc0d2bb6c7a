// Stand-in for Firebase Auth, which needs a configured FirebaseApp (project keys) that cannot be had
// here. Only the members the app calls. No user is ever signed in, so getCurrentUser() is null.
package com.google.firebase.auth;

public abstract class FirebaseUser {
    public abstract String getUid();
}
