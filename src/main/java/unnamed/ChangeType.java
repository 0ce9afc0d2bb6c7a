package unnamed;

/**
 * The type of modification represented by the change.
 */
public enum ChangeType {
  /**
   * Only additions and removals are modelled; there is no separate value for an in-place update.
   */
  ADDED,
  REMOVED
}
