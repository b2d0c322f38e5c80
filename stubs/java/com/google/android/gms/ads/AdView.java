// Stand-in for the Google Mobile Ads SDK, which no registry serves with this API. It serves no ads:
// the banner is a blank View that layouts can inflate, and loading it does nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	
	public AdView(Context context) {
		super(context);
	}
	
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public void loadAd(AdRequest request) {
	}
	
	public void pause() {
	}
	
	public void resume() {
	}
	
	public void destroy() {
	}
}
