/*
 * Immutable holder of one saved photo path, set once by the constructor.
 */
package unnamed;

/**
 * One entry of the stored "ImageList" JSON: a saved photo's file path.
 */
public final class SavedImage {
    public final String path;

    public SavedImage(String path) {
        this.path = path;
    }
}
