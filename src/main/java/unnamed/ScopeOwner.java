/*
 * Exposes a CoroutineScopeHandle and whether its owner is active.
 */
package unnamed;

public interface ScopeOwner {
    CoroutineScopeHandle getScope();

    boolean isActive();
}
