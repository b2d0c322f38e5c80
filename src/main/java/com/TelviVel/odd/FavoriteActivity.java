package com.TelviVel.odd;

import android.app.Activity;
import android.widget.ImageView;

import java.util.HashMap;

/** The home list's favourites: the Odds tips whose key is stored in `favorite` with their current quote. */
public class FavoriteActivity extends TipsActivity {
	
	public FavoriteActivity() {
		super("Odds", "Favorites");
	}
	
	@Override
	protected boolean _shows(HashMap<String, Object> _item) {
		// The rule by which the home list fills its star.
		return getSharedPreferences("favorite", Activity.MODE_PRIVATE).getString(_item.get("key").toString(), "").equals(_item.get("quote").toString());
	}
	
	@Override
	protected void _star(ImageView _favourites) {
		_favourites.setImageResource(R.drawable.ic_grade_white);
	}
}
