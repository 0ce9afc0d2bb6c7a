/*
 * Abstract PlaceholderResources subtype that adds no members of its own.
 */
package unnamed;

public abstract class CustomResources extends PlaceholderResources {
}
