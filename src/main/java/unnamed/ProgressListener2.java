/*
 * Interface that adds no members to TimestampBuilderOwner.
 */
package unnamed;

public interface ProgressListener2 extends TimestampBuilderOwner {
}
