/*
 * Declares one no-argument initialize hook for implementing classes to provide.
 */
package unnamed;

public interface Initializable {
    void initialize();
}
