/*
 * Holds one shared DefaultInstance, created when the class initializes.
 */
package unnamed;

public final class DefaultInstance extends BaseValue {
    public static final DefaultInstance instance = new DefaultInstance();
}
