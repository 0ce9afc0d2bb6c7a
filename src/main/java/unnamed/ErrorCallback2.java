/*
 * Callback interface that receives an Exception through its single onError method.
 */
package unnamed;

public interface ErrorCallback2 {
    void onError(Exception e);
}
