/*
 * Three layer modes, in ordinal order: automatic, hardware and software.
 */
package unnamed;

public enum LayerType {
    AUTOMATIC,
    HARDWARE,
    SOFTWARE;

    private LayerType() {
    }
}
