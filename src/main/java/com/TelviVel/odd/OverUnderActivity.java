package com.TelviVel.odd;

/** The OverUnder node's tips. */
public class OverUnderActivity extends TipsActivity {
	
	public OverUnderActivity() {
		super("OverUnder", "Over Under");
	}
}
