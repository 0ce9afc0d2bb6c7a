/*
 * Singleton that keeps a reference to the shared auth state store and clears the process-death
 * helper's shared preferences file through it.
 */
package unnamed;

/** Tracks processes death when a user was performing an auth operation. */
public final class AuthProcessDeathTracker {

  public static final AuthProcessDeathTracker instance = new AuthProcessDeathTracker();

  public final AuthStateStore authStore;

  public AuthProcessDeathTracker() {
    AuthStateStore store = AuthStateStore.instance;
    // Creates the StoreHolder singleton lazily on the first construction, passing 16 straight to
    // its constructor.
    if (StoreHolder.instance == null) {
      StoreHolder.instance = new StoreHolder(16);
    }
    authStore = store;
  }

  public final void clearState(androidx.fragment.app.r activity) {
    // Calling getClass() on a null store would throw NullPointerException before any preferences
    // are opened.
    authStore.getClass();
    AuthStateStore.clearPrefs(activity.getSharedPreferences("com.google.firebase.auth.internal.ProcessDeathHelper", 0));
  }
}
