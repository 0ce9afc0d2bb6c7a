package unnamed;

/**
 * Resolve a value
 *
 */
public interface ValueProvider {
    /**
     * Resolves the given string to a result.
     */
    ValueResult resolve(String value);
}
