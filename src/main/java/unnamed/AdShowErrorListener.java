/*
 * AdListener extension adding one callback that receives the AdError when an ad fails to show.
 */
package unnamed;

public interface AdShowErrorListener extends AdListener {
    void onAdFailedToShow(AdError adError);
}
