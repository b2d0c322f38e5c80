/*
 * Shows the info layout under a toolbar titled "VIP Betting Tips" with the subtitle "Info", and
 * its up arrow goes back. onCreate sets the layout before initialize looks up the toolbar.
 * initialize installs the toolbar as the action bar before initializeLogic sets its titles.
 */
package com.TelviVel.odd;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/** A static screen: the app's name and how to read the tips, both from the layout's strings. */
public class InfoActivity extends AppCompatActivity {
	
	private Toolbar _toolbar;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.info);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		_toolbar = findViewById(R.id._toolbar);
		// getSupportActionBar returns this toolbar only after this call, so the lines below depend
		// on it.
		setSupportActionBar(_toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _v) {
				onBackPressed();
			}
		});
	}
	
	private void initializeLogic() {
		getSupportActionBar().setTitle("VIP Betting Tips");
		getSupportActionBar().setSubtitle("Info");
	}
}
