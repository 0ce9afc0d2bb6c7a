/*
 * Five fixed region constants, DEFAULT among them, that an endpoint can be tagged with.
 */
package unnamed;

/** The service region an endpoint belongs to. */
public enum RegionEndpoint {
    CHINA,
    GERMANY,
    RUSSIA,
    SINGAPORE,
    DEFAULT
}
