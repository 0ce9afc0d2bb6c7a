/*
 * Export outcome contract: one method reports the written file with its details, the other reports
 * a failed export.
 */
package unnamed;

/**
 * Told how an edited photo's export ended: onImageSaved with the written file, its size name,
 * country code, dpi and byte size; showEditErrorAndReset when it failed.
 */
public interface SaveCallback {
    void onImageSaved(String imagePath, String sizeName, String countryCode, int dpi, long sizeTimestamp);

    void showEditErrorAndReset();
}
