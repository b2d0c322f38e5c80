package com.TelviVel.odd;

import android.view.View;

import java.util.HashMap;

/** The BookingCodes node: each child's Bookie and Code in a two-line row. */
public class BookingcodesActivity extends TipsActivity {
	
	public BookingcodesActivity() {
		super("BookingCodes", "Booking Codes");
	}
	
	@Override
	protected int _row() {
		return android.R.layout.simple_list_item_2;
	}
	
	@Override
	protected void _bind(View _view, HashMap<String, Object> _item) {
		_setText(_view, android.R.id.text1, _item, "Bookie");
		_setText(_view, android.R.id.text2, _item, "Code");
	}
}
