/*
 * Interface that adds no members to TimestampBuilderOwner.
 */
package unnamed;

public interface ClickListenerMarker extends TimestampBuilderOwner {
}
