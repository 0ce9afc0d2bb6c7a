/*
 * Callback contract that receives a rule tag and a context as its result.
 */
package unnamed;

public interface TransferCallback extends BaseCallback {
    void onResult(ArrowSpacingRule tag, CallbackContext context);
}
