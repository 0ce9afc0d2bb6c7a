/*
 * Interface whose implementers receive paired onStart and onStop notifications.
 */
package unnamed;

public interface Callback {
    void onStart();

    void onStop();

}
