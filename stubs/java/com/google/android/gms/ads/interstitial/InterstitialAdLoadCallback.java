// Stand-in for the Google Mobile Ads SDK, which no registry serves with this API. It serves no ads:
// a load never answers, so neither method is ever called.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
	
	public void onAdLoaded(InterstitialAd ad) {
	}
	
	public void onAdFailedToLoad(LoadAdError error) {
	}
}
