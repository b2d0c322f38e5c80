package com.TelviVel.odd;

/** The HighOdds node's tips. */
public class HOddsActivity extends TipsActivity {
	
	public HOddsActivity() {
		super("HighOdds", "High Odds");
	}
}
