/*
 * A Runnable that turns a failure code into an IllegalStateException with a fixed message and
 * hands it to onFailure of the given callbacks. Because it is a Runnable, the report can be posted
 * to another thread's queue.
 */
package unnamed;

/**
 * Posts an AI cutout run's end without a usable result to its callbacks, by code: 0 the source
 * bitmap was recycled, 1 the analyzer gave no result, 2 the worker was already closed, 3 no person
 * was found (the foreground is fully transparent). (Also named CallbackDispatch.)
 */
public final class ResultNotifier implements Runnable {
    public final SegmentationCallbacks callbacks;
    public final int code;

    public ResultNotifier(SegmentationCallbacks callbacks, int code) {
        this.callbacks = callbacks;
        this.code = code;
    }

    @Override
    public final void run() {
        String message;
        // Codes other than 0, 1 and 2 fall to the default, so code 3 and any unknown value both
        // report that no foreground was found.
        switch (code) {
            case 0:
                message = "Source bitmap recycled";
                break;
            case 1:
                message = "AI cutout returned no result";
                break;
            case 2:
                message = "AI cutout worker closed";
                break;
            default:
                message = "No foreground found";
                break;
        }
        callbacks.onFailure(new IllegalStateException(message));
    }
}
