// Stand-in for the Google Mobile Ads SDK, which no registry serves with this API. It serves no ads:
// no full-screen ad is ever shown, so nothing calls back.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
	
	public void onAdDismissedFullScreenContent() {
	}
	
	public void onAdFailedToShowFullScreenContent(AdError adError) {
	}
	
	public void onAdShowedFullScreenContent() {
	}
}
