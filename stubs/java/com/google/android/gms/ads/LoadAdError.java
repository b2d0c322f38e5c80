// Stand-in for the Google Mobile Ads SDK, which no registry serves with this API. It serves no ads:
// loads never answer, so nothing raises a load error.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
	
	LoadAdError(int code, String message) {
		super(code, message);
	}
}
