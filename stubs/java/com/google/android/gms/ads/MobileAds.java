// Stand-in for the Google Mobile Ads SDK, which no registry serves with this API. It serves no ads:
// initialising does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
	
	public static void initialize(Context context) {
	}
}
