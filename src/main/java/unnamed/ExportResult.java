/*
 * Holds one immutable flag, true when the edited image was written to its file.
 */
package unnamed;

/**
 * Outcome of the eraser's export (DispatchRunnable3 case 12): whether the edited image was
 * written to its file.
 */
public final class ExportResult {
    public final boolean success;

    public ExportResult(boolean success) {
        this.success = success;
    }
}
