/*
 * Callback that gets a CallbackPayload through onResult and a close notice through onClose.
 */
package unnamed;

public interface ResultCallback {

    void onResult(CallbackPayload keyPair);

    void onClose();
}
