// Stand-in for the Google Mobile Ads SDK, which no registry serves with this API. It serves no ads:
// no rewarded ad is ever shown, so no reward is earned.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
	
	void onUserEarnedReward(RewardItem reward);
}
