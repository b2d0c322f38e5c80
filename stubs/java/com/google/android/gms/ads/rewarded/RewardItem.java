// Stand-in for the Google Mobile Ads SDK, which no registry serves with this API. It serves no ads:
// no rewarded ad is ever shown, so no reward exists.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
	
	int getAmount();
	
	String getType();
}
