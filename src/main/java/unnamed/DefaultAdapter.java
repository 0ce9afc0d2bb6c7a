/*
 * Concrete AdapterBase that adds no members and inherits all behavior.
 */
package unnamed;

public final class DefaultAdapter extends AdapterBase {
}
