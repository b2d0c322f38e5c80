// Stand-in for the Google Mobile Ads SDK, which no registry serves with this API. It serves no ads:
// a load never answers, as when no ad is served, so no InterstitialAd is ever made.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public abstract class InterstitialAd {
	
	public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
	}
	
	public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);
	
	public abstract void show(Activity activity);
}
