/*
 * Single-method callback that receives a ConnectionResult for a failed connection.
 */
package unnamed;

public interface ConnectionFailureListener
{
    void onConnectionFailed(final ConnectionResult result);
}
