// Stand-in for the Google Mobile Ads SDK, which no registry serves with this API. It serves no ads:
// a load never answers, so neither method is ever called.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedAdLoadCallback {
	
	public void onAdLoaded(RewardedAd ad) {
	}
	
	public void onAdFailedToLoad(LoadAdError error) {
	}
}
