/*
 * Declares a final, empty subclass of FileUtilsNative that adds no members.
 */
package unnamed;

public final class DefaultRequestHandler extends FileUtilsNative {
}
