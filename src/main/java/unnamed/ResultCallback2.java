/*
 * Callback interface receiving a single AppUtils result through onResult.
 */
package unnamed;

public interface ResultCallback2 {
    void onResult(AppUtils appUtils);
}
