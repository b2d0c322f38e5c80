/*
 * Shows the last five entries under the "combo2" node of Firebase Realtime Database as a list,
 * ordered from the highest key down, with the product of their "Odd" values shown in a header. The
 * list `tips` is shared state. `dataListener` rebuilds it, a repeating timer task multiplies its
 * odds, and `Listview1Adapter` renders it from the same list object. A second timer task sends a
 * GET request; its success or failure decides whether the list or the shimmer placeholder is
 * visible. An interstitial ad is loaded at start and shown on back, a banner follows the activity
 * lifecycle, and `dispatchTouchEvent` lets a rightward swipe slide the screen away and finish it.
 */
package com.TelviVel.odd;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.ActivityOptions;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.database.ValueEventListener;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class Cm2Activity extends AppCompatActivity {
	
	/**
	 * One Timer runs both repeating tasks, the odds task and the network task, on a single
	 * background thread. onDestroy cancels it, which stops both tasks.
	 */
	private Timer _timer = new Timer();
	private FirebaseDatabase _firebase = FirebaseDatabase.getInstance();
	
	private String _ad_unit_id = "";
	/**
	 * All interstitial load callbacks of this screen share this counter, so the cap of two retries
	 * applies to the whole activity, not to each load.
	 */
	private int _ia_retries = 0;
	
	/**
	 * onDestroy rebuilds the query from this value to detach dataListener, so the value must be
	 * the same at both points.
	 */
	private double limit = 0;
	/**
	 * Scratch values for the odds task. index walks tips alongside the loop counter, and totalOdds
	 * holds the running product.
	 */
	private double index = 0;
	private double totalOdds = 0;
	
	/**
	 * Filled only by dataListener and read by the odds task and the adapter. Firebase callbacks
	 * and the task's runOnUiThread body both run on the main thread.
	 */
	private ArrayList<HashMap<String, Object>> tips = new ArrayList<>();
	
	/**
	 * Read by every row in getView to decide between TODAY and OLD TIPS.
	 */
	private Calendar calendar = Calendar.getInstance();
	
	private AppBarLayout _app_bar;
	private CoordinatorLayout _coordinator;
	private Toolbar _toolbar;
	/**
	 * Stays null until the first successful load, so onBackPressed must check it before showing.
	 */
	private InterstitialAd ia;
	private RequestNetwork.RequestListener _net_request_listener;
	private InterstitialAdLoadCallback _ia_interstitial_ad_load_callback;
	private FullScreenContentCallback _ia_full_screen_content_callback;
	
	private LinearLayout linear1;
	private ListView listview1;
	private LinearLayout shimmer;
	private LinearLayout linear2;
	private AdView adview1;
	private ProgressBar progressbar1;
	private TextView textview2;
	
	private TimerTask timer;
	private RequestNetwork network;
	private DatabaseReference combo2 = _firebase.getReference("combo2");
	private ChildEventListener _combo2_child_listener;
	private TimerTask retryTask;
	private TimerTask netTimer;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.cm2);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		MobileAds.initialize(this);
		_ad_unit_id = "ca-app-pub-0000000000000000/0000000000";
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		_app_bar = findViewById(R.id._app_bar);
		_coordinator = findViewById(R.id._coordinator);
		_toolbar = findViewById(R.id._toolbar);
		setSupportActionBar(_toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			public void onClick(View _view) {
				onBackPressed();
			}
		});
		
		linear1 = findViewById(R.id.linear1);
		listview1 = findViewById(R.id.listview1);
		shimmer = findViewById(R.id.shimmer);
		linear2 = findViewById(R.id.linear2);
		adview1 = findViewById(R.id.adview1);
		progressbar1 = findViewById(R.id.progressbar1);
		textview2 = findViewById(R.id.textview2);
		
		network = new RequestNetwork(this);
		// The three response values are ignored. Because netTimer repeats, the list and
		// placeholder visibility follow the outcome of the latest request.
		_net_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				listview1.setVisibility(View.VISIBLE);
				shimmer.setVisibility(View.GONE);
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				listview1.setVisibility(View.GONE);
				shimmer.setVisibility(View.VISIBLE);
			}
		};
		
		// Attached to the whole combo2 node rather than the last-five query. Its callbacks read
		// each child's key and value without touching tips or the list.
		_combo2_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _childKey = _param1.getKey();
				HashMap<String, Object> _childValue = _param1.getValue(_ind);
				
			}
			
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _childKey = _param1.getKey();
				HashMap<String, Object> _childValue = _param1.getValue(_ind);
				
			}
			
			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {
				
			}
			
			@Override
			public void onChildRemoved(DataSnapshot _param1) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _childKey = _param1.getKey();
				HashMap<String, Object> _childValue = _param1.getValue(_ind);
				
			}
			
			@Override
			public void onCancelled(DatabaseError _param1) {
				final int _errorCode = _param1.getCode();
				final String _errorMessage = _param1.getMessage();
				
			}
		};
		// Detached again in onDestroy, together with dataListener.
		combo2.addChildEventListener(_combo2_child_listener);
		
		_ia_interstitial_ad_load_callback = new InterstitialAdLoadCallback() {
			@Override
			public void onAdLoaded (InterstitialAd _interstitialAd) {
				// The full-screen callback is attached to each loaded ad so that a failure to show
				// starts a new load.
				ia = _interstitialAd;
				ia.setFullScreenContentCallback(_ia_full_screen_content_callback);
			}
			@Override
			public void onAdFailedToLoad (LoadAdError error) {
				final int _errorCode = error.getCode();
				final String _errorDescription =error.getMessage();
				AdRequest finalRequest = new AdRequest.Builder().build();
				// A load failure starts a new load with a fresh request, at most twice, so no fill
				// or no network does not keep requesting.
				if (_ia_retries++ < 2) {
					InterstitialAd.load(Cm2Activity.this, _ad_unit_id, finalRequest, _ia_interstitial_ad_load_callback);
				}
			}
		};
		
		_ia_full_screen_content_callback = new FullScreenContentCallback() {
			@Override
			public void onAdShowedFullScreenContent() {
				
			}
			@Override
			public void onAdDismissedFullScreenContent() {
				
			}
			@Override
			public void onAdFailedToShowFullScreenContent(AdError adError) {
				final int _errorCode = adError.getCode();
				final String _errorMessage = adError.getMessage();
				AdRequest finalRequest = new AdRequest.Builder().build();
				InterstitialAd.load(Cm2Activity.this, _ad_unit_id, finalRequest, _ia_interstitial_ad_load_callback);
			}
		};
	}
	
	private void initializeLogic() {
		// FLAG_SECURE keeps this window out of screenshots and off non-secure displays.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		limit = 5;
		// Only the last five children of combo2, in key order, are loaded. Until onDestroy the
		// listener fires again on every change within that window.
		combo2.limitToLast((int)(limit)).addValueEventListener(dataListener);
		timer = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Both are reset on every tick, so the product is recomputed from scratch.
						// With an empty tips list, the header shows "Total Odds: 1.00".
						index = 0;
						totalOdds = 1;
						// Runs every 100 ms on the UI thread, the same thread that refills tips,
						// so the list never changes during the product. A tip whose "Odd" is
						// missing or not a number is left out.
						for(int _repeat57 = 0; _repeat57 < tips.size(); _repeat57++) {
							try {
								totalOdds = totalOdds * Double.parseDouble(String.valueOf(tips.get((int)index).get("Odd")));
							}
							catch (NumberFormatException _e) {
							}
							index = index + 1;
						}
						// The combined odds show to two decimals. For example, odds 1.5, 2.0 and
						// 1.8 give 5.4 and show as "Total Odds: 5.40".
						textview2.setText("Total Odds: ".concat(String.format("%.2f", totalOdds)));
					}
				});
			}
		};
		// The first run comes after 100 ms, and later runs follow every 100 ms.
		_timer.scheduleAtFixedRate(timer, 100, 100);
		getSupportActionBar().setTitle("3X Matches");
		getSupportActionBar().setSubtitle("Combo");
		// The list stays hidden until either a data snapshot or a successful network response
		// makes it visible.
		listview1.setVisibility(View.GONE);
		// The reply body is never read. Only whether the request succeeds or fails matters,
		// through _net_request_listener.
		netTimer = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						network.startRequestNetwork("GET", "http://api.ipify.org/", "A", _net_request_listener);
					}
				});
			}
		};
		_timer.scheduleAtFixedRate(netTimer, 100, 100);
		AdRequest finalRequest = new AdRequest.Builder().build();
		// The result arrives in _ia_interstitial_ad_load_callback, which stores it in ia or
		// retries.
		InterstitialAd.load(Cm2Activity.this, _ad_unit_id, finalRequest, _ia_interstitial_ad_load_callback);
		AdRequest request = new AdRequest.Builder().build();
		adview1.loadAd(request);
		// The transparent decor background, together with the translucent conversion in
		// dispatchTouchEvent, lets whatever is behind this window show while rootView slides.
		getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
		// Touch slop in pixels. It is the minimum travel before a move counts as horizontal or
		// vertical, and it is also subtracted from the slide offset.
		MIN_DISTANCE = ViewConfiguration.get(this).getScaledTouchSlop();
		ViewGroup contentView = findViewById(android.R.id.content);
		// The first child of the content frame is the layout that gets translated during a swipe.
		rootView = (ViewGroup) contentView.getChildAt(0);
	}
	
	/**
	 * Each change rebuilds tips from the full snapshot. Children arrive in ascending key order and
	 * are reversed, so keys a, b, c appear as c, b, a. A new adapter is set over the same list
	 * every time. If reading a child throws, the trace is printed and tips keeps whatever was
	 * added before the failure.
	 */
	ValueEventListener dataListener = new ValueEventListener() {
		@Override
		public void onDataChange(DataSnapshot dataSnapshot) {
			// Clearing first makes tips hold only the current snapshot, never entries from an
			// earlier one.
			tips.clear();
			try {
				GenericTypeIndicator<HashMap<String, Object>> _data = new GenericTypeIndicator<HashMap<String, Object>>() {};
				for (DataSnapshot _data_snapshot : dataSnapshot.getChildren()) {
					HashMap<String, Object> _map = _data_snapshot.getValue(_data);
					tips.add(_map);
				}
				Collections.reverse(tips);
				listview1.setVisibility(View.VISIBLE);
				shimmer.setVisibility(View.GONE);
				listview1.setAdapter(new Listview1Adapter(tips));
				((BaseAdapter)listview1.getAdapter()).notifyDataSetChanged();
			} catch (Exception _e) {
				_e.printStackTrace();
			}
		}
		@Override
		public void onCancelled(DatabaseError databaseError) {
		}
	};
	@Override
	public void onBackPressed() {
		// finish() runs in both branches right after show is requested, so the ad is shown while
		// this activity is closing.
		if (ia != null) {
			ia.show(this);
		}
		else {
			SketchwareUtil.showMessage(getApplicationContext(), "Error: InterstitialAd ia hasn't been loaded yet!");
		}
		finish();
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancelling the Timer stops both the odds task and the network task before the listeners
		// are removed.
		_timer.cancel();
		combo2.limitToLast((int)(limit)).removeEventListener(dataListener);
		combo2.removeEventListener(_combo2_child_listener);
		if (adview1 != null) {
			adview1.destroy();
		}
	}
	@Override
	public void onPause() {
		super.onPause();
		if (adview1 != null) {
			adview1.pause();
		}
	}
	@Override
	public void onResume() {
		super.onResume();
		if (adview1 != null) {
			adview1.resume();
		}
	}
	
	/**
	 * Swipe state. downX and downY hold the raw press point. enableSwipe marks a gesture
	 * recognised as a rightward drag. lockSwipe marks a gesture that went vertical first and can
	 * no longer become a swipe until the next press.
	 */
	float downX;
	float downY;
	float MIN_DISTANCE;
	ViewGroup rootView;
	boolean enableSwipe = false;
	boolean lockSwipe = false;
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		switch(event.getAction()) {
			case MotionEvent.ACTION_DOWN:
			downX = event.getRawX();
			downY = event.getRawY();
			enableSwipe = false;
			lockSwipe = false;
			// Reflection calls hidden Activity methods so the window turns translucent as soon as
			// a press starts. Any failure is swallowed and the gesture goes on without it.
			try {
				Method getActivityOptions = Activity.class.getDeclaredMethod("getActivityOptions");
				getActivityOptions.setAccessible(true);
				Object options = getActivityOptions.invoke(this);
				Class<?>[] classes = Activity.class.getDeclaredClasses();
				Class<?> translucentConversionListenerClazz = null;
				// Picks the nested class whose simple name contains that text. If none matches,
				// the null parameter type makes getDeclaredMethod throw, and the catch ignores it.
				for (Class clazz : classes) {
					if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
						translucentConversionListenerClazz = clazz;
					}
				}
				Method convertToTranslucent = Activity.class.getDeclaredMethod("convertToTranslucent", translucentConversionListenerClazz, ActivityOptions.class);
				convertToTranslucent.setAccessible(true);
				convertToTranslucent.invoke(this, null, options);
			} catch (Throwable t) {
			}
			break;
			case MotionEvent.ACTION_MOVE:
			if (!lockSwipe) {
				if (enableSwipe) {
					// The slop is subtracted so the view starts moving from zero. With slop 24 and
					// a raw drag of 300 px, the translation is 276.
					float dis = event.getRawX() - downX - MIN_DISTANCE;
					// A drag back to or left of the start point, or one reaching the full width,
					// snaps the view to 0 instead of moving it.
					if (dis >= rootView.getWidth() || dis <= 0) {
						rootView.setTranslationX(0);
					} else {
						rootView.setTranslationX(dis);
					}
				} else {
					float disX = event.getRawX() - downX;
					float disY = event.getRawY() - downY;
					// Vertical travel is tested first, so a move that passes the slop on both axes
					// counts as vertical and locks the swipe for the rest of this gesture.
					if (Math.abs(disY) >= MIN_DISTANCE) {
						enableSwipe = false;
						lockSwipe = true;
					} else {
						enableSwipe = disX >= MIN_DISTANCE;
					}
				}
			}
			break;
			case MotionEvent.ACTION_UP:
			// The threshold uses integer division. On a 1080-px-wide view, a release past 216 px
			// slides the view out and finishes; anything less snaps it back.
			if (rootView.getTranslationX() > rootView.getWidth() / 5) {
				rootView.animate().translationX(rootView.getWidth()).setListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						super.onAnimationEnd(animation);
						finish();
						// Passing 0, 0 removes the exit transition, so the slide itself serves as
						// the close animation.
						overridePendingTransition(0, 0);
					}
				});
			} else {
				rootView.animate().translationX(0).setListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						super.onAnimationEnd(animation);
						try {
							// Once the view is back in place, the window is restored from
							// translucent to opaque.
							Method convertFromTranslucent = Activity.class.getDeclaredMethod("convertFromTranslucent");
							convertFromTranslucent.setAccessible(true);
							convertFromTranslucent.invoke(Cm2Activity.this);
						} catch (Throwable t) {
						}
					}
				});
				enableSwipe = false;
				lockSwipe = false;
			}
			break;
			default:
			// Other actions, such as ACTION_CANCEL, clear both flags without moving the view.
			enableSwipe = false;
			lockSwipe = false;
			break;
		}
		if (enableSwipe) {
			// While a swipe is active, the event reaches child views as ACTION_CANCEL, so the list
			// neither scrolls nor takes taps during the drag.
			event.setAction(MotionEvent.ACTION_CANCEL);
		}
		return super.dispatchTouchEvent(event);
	}
	
	
	public void _IconChange(final ImageView _icon, final String _Hex) {
		// SRC_IN keeps the drawable's shape and replaces its colours with the given one.
		// Color.parseColor throws IllegalArgumentException on a string it cannot parse.
		_icon.getDrawable().setColorFilter(Color.parseColor(_Hex), PorterDuff.Mode.SRC_IN);
	}
	
	
	public void _Listener0() {
	}
	
	/**
	 * Holds the same list object as tips, so dataListener's clear and refill change what this
	 * adapter reports.
	 */
	public class Listview1Adapter extends BaseAdapter {
		ArrayList<HashMap<String, Object>> _data;
		public Listview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public int getCount() {
			return _data.size();
		}
		
		@Override
		public HashMap<String, Object> getItem(int _index) {
			return _data.get(_index);
		}
		
		@Override
		public long getItemId(int _index) {
			return _index;
		}
		
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			LayoutInflater _inflater = getLayoutInflater();
			View _v1 = _v;
			if (_v1 == null) {
				// A new row is inflated only when the ListView has no recycled view to pass in.
				_v1 = _inflater.inflate(R.layout.item, null);
			}
			final LinearLayout linear_bg = _v1.findViewById(R.id.Linear_bg);
			LinearLayout top = _v1.findViewById(R.id.top);
			LinearLayout bgg = _v1.findViewById(R.id.bgg);
			TextView day = _v1.findViewById(R.id.day);
			LinearLayout linear31 = _v1.findViewById(R.id.linear31);
			LinearLayout linear32 = _v1.findViewById(R.id.linear32);
			LinearLayout linear34 = _v1.findViewById(R.id.linear34);
			TextView time = _v1.findViewById(R.id.time);
			ImageView favourites = _v1.findViewById(R.id.favourites);
			TextView date = _v1.findViewById(R.id.date);
			LinearLayout linear2 = _v1.findViewById(R.id.linear2);
			LinearLayout linear4 = _v1.findViewById(R.id.linear4);
			TextView tip_result = _v1.findViewById(R.id.tip_result);
			ImageView left = _v1.findViewById(R.id.left);
			TextView textview2 = _v1.findViewById(R.id.textview2);
			ImageView right = _v1.findViewById(R.id.right);
			TextView home_team = _v1.findViewById(R.id.home_team);
			TextView textview6 = _v1.findViewById(R.id.textview6);
			TextView vrs = _v1.findViewById(R.id.vrs);
			TextView textview7 = _v1.findViewById(R.id.textview7);
			TextView away_team = _v1.findViewById(R.id.away_team);
			ImageView imageview2 = _v1.findViewById(R.id.imageview2);
			TextView odds_result = _v1.findViewById(R.id.odds_result);
			
			GradientDrawable bg = new GradientDrawable();
			// Density is truncated to an int. At 2.75 it becomes 2, which gives a 10 px corner
			// radius.
			int dpValue = (int) getApplicationContext().getResources().getDisplayMetrics().density;
			bg.setColor(0xFF252235);
			bg.setCornerRadius(dpValue * 5);
			linear_bg.setBackground(bg);
			// The slide-in plays each time a row is bound, including rows that come back into view
			// on scroll.
			Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), android.R.anim.slide_in_left);
			anim.setDuration(300);
			linear_bg.startAnimation(anim);
			if (_data.get(_position).containsKey("quote")) {
				textview2.setText(_data.get(_position).get("quote").toString());
			}
			if (_data.get(_position).containsKey("Home")) {
				home_team.setText(_data.get(_position).get("Home").toString());
			}
			if (_data.get(_position).containsKey("Away")) {
				away_team.setText(_data.get(_position).get("Away").toString());
			}
			if (_data.get(_position).containsKey("Home Score")) {
				textview6.setText(_data.get(_position).get("Home Score").toString());
			}
			if (_data.get(_position).containsKey("Away Score")) {
				textview7.setText(_data.get(_position).get("Away Score").toString());
			}
			if (_data.get(_position).containsKey("Tip")) {
				tip_result.setText(_data.get(_position).get("Tip").toString());
			}
			if (_data.get(_position).containsKey("Odd")) {
				odds_result.setText(_data.get(_position).get("Odd").toString());
			}
			if (_data.get(_position).containsKey("Date")) {
				date.setText(_data.get(_position).get("Date").toString());
			}
			if (_data.get(_position).containsKey("Time")) {
				time.setText(_data.get(_position).get("Time").toString());
			}
			// Only the exact values "Win", "Loss" and "Pending" set an icon. Any other value
			// leaves the icon as it was.
			if (_data.get(_position).containsKey("Result")) {
				if (_data.get(_position).get("Result").toString().equals("Win")) {
					imageview2.setImageResource(R.drawable.ic_check_circle_white);
					_IconChange(imageview2, "#4CAF50");
				}
				if (_data.get(_position).get("Result").toString().equals("Loss")) {
					imageview2.setImageResource(R.drawable.ic_cancel_white);
					_IconChange(imageview2, "#F44336");
				}
				if (_data.get(_position).get("Result").toString().equals("Pending")) {
					imageview2.setImageResource(R.drawable.ic_attach_money_white);
					_IconChange(imageview2, "#FFFFFF");
				}
			}
			// A tip without a "Date" is OLD TIPS. The comparison uses the dd/MM form of the calendar
			// captured when the activity was created, so the TODAY label does not change at
			// midnight while the screen stays open.
			if (!String.valueOf(_data.get(_position).get("Date")).equals(new SimpleDateFormat("dd/MM").format(calendar.getTime()))) {
				day.setText("OLD TIPS");
				day.setTextColor(Color.WHITE);
				top.setBackgroundColor(0xFFC52F25);
			}
			else {
				day.setText("TODAY");
				day.setTextColor(Color.BLACK);
				top.setBackgroundColor(0xFFFFFC01);
			}
			bgg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					
				}
			});
			// The favourites icon is tinted the same colour on every bind, whatever the tip's
			// content.
			_IconChange(favourites, "#009688");
			
			return _v1;
		}
	}
	
}
