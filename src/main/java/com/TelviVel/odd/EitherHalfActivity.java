package com.TelviVel.odd;

/** The WinEitherHalf node's tips. */
public class EitherHalfActivity extends TipsActivity {
	
	public EitherHalfActivity() {
		super("WinEitherHalf", "Win Either Half");
	}
}
