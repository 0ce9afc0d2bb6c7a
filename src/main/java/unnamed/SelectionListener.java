package unnamed;

/**
 * Receiver of MyPhotos selection changes. MyPhotosActivity implements it; the photo adapter
 * (PhotoSelection) holds it as its listener, and the item click casts it back to the activity.
 */
public interface SelectionListener {
}
