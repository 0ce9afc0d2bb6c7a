/*
 * Elements that report through isActive whether they are active.
 */
package unnamed;

public interface ActiveCheck extends Element {
    boolean isActive();
}
