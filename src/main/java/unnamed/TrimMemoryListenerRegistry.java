package unnamed;

/**
 * Holds trim-memory listeners.
 */
public interface TrimMemoryListenerRegistry {
  /** Adds a listener to be called when memory should be trimmed. */
  void addOnTrimMemoryListener(TrimMemoryListener onTrimMemoryListener);

  /** Removes a listener added through {@link #addOnTrimMemoryListener}. */
  void removeOnTrimMemoryListener(TrimMemoryListener onTrimMemoryListener);
}
