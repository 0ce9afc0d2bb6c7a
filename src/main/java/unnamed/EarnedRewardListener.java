/*
 * Forwards a Google Mobile Ads reward event to an AdCallback, unpacking the RewardItem into its
 * amount and type so the callback never has to handle the ads library's reward type.
 */
package unnamed;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/** 2: passes the earned reward on to the caller's AdCallback. */
public final class EarnedRewardListener implements OnUserEarnedRewardListener {
    public final AdCallback callback;
    public final int type;

    public EarnedRewardListener(AdCallback callback, int type) {
        this.callback = callback;
        this.type = type;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        callback.onUserEarnedReward(rewardItem.getAmount(), rewardItem.getType());
    }
}
