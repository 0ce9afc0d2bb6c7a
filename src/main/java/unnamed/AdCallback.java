/*
 * Callbacks for one reward-ad request: shown, reward earned, closed, or no ad available.
 */
package unnamed;

/** What a caller of RewardAdApplication.requestShowRewardAd hears about the reward ad. */
public interface AdCallback {
    void onAdShow();

    void onUserEarnedReward(int rewardAmount, String rewardType);

    void onAdClosed();

    void onAdNotAvailable();
}
