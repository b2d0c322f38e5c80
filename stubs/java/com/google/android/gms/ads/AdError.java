// Stand-in for the Google Mobile Ads SDK, which no registry serves with this API. It serves no ads:
// loads never answer, so nothing raises an error.
package com.google.android.gms.ads;

public class AdError {
	
	private final int code;
	private final String message;
	
	AdError(int code, String message) {
		this.code = code;
		this.message = message;
	}
	
	public int getCode() {
		return code;
	}
	
	public String getMessage() {
		return message;
	}
}
