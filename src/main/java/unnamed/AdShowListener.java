/*
 * Listener contract that adds app-leave and failed-to-show events to ad event callbacks.
 */
package unnamed;

public interface AdShowListener extends AdEventListener {
    public void onAdLeftApplication();
    public void onAdFailedToShow(AdShowError error);
}
