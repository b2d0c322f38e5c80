package com.TelviVel.odd;

/** The VIP node's tips. */
public class VipActivity extends TipsActivity {
	
	public VipActivity() {
		super("VIP", "VIP");
	}
}
