/*
 * Marker interface extending BaseConnection without adding any members.
 */
package unnamed;

public interface Connection extends BaseConnection {

}
