/*
 * Shows an error message passed in the "error" extra, with one button that returns to
 * MainActivity. The click starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP, so if MainActivity is
 * already in the task the activities above it are removed, and then this screen finishes.
 */
package com.TelviVel.odd;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;

public class DebugActivity extends AppCompatActivity {
	
	/**
	 * This intent is reused, and its class and flags are set at click time.
	 */
	private Intent home = new Intent();
	
	private LinearLayout linear1;
	private LinearLayout linear2;
	private LinearLayout linear32;
	private ImageView imageview11;
	private LinearLayout SignIn;
	private LinearLayout linear5;
	private TextView signin_btn;
	private TextView textview3;
	private TextView textview2;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.debug);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		MobileAds.initialize(this);
		initializeLogic();
	}
	private void initialize(Bundle _savedInstanceState) {
		linear1 = findViewById(R.id.linear1);
		linear2 = findViewById(R.id.linear2);
		linear32 = findViewById(R.id.linear32);
		imageview11 = findViewById(R.id.imageview11);
		SignIn = findViewById(R.id.SignIn);
		linear5 = findViewById(R.id.linear5);
		signin_btn = findViewById(R.id.signin_btn);
		textview3 = findViewById(R.id.textview3);
		textview2 = findViewById(R.id.textview2);
		
		signin_btn.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View _view) {
			home.setClass(getApplicationContext(), MainActivity.class);
			home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(home);
			finish();
		}
	});
	}
	
	private void initializeLogic() {
		// getStringExtra yields null when the caller sent no "error" extra; the text is otherwise
		// shown exactly as given.
		textview2.setText(getIntent().getStringExtra("error"));
	}
}
