/*
 * Callback that receives a ResultKey paired with a PurchasesResult.
 */
package unnamed;

public interface ResultCallback4 {
    void onResult(ResultKey errorType, PurchasesResult result);
}
