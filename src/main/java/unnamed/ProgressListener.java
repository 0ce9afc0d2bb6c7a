package unnamed;

/**
 * Reports progress and status changes as integer codes.
 */
public interface ProgressListener {
    void onProgressChanged(int i);

    void onStatusChanged(int i);
}
