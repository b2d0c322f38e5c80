/*
 * Shows the three newest children under the "combo0" database path as a list of match cards,
 * newest first, and keeps a label with the product of their odds. onCreate binds views and
 * listeners in initialize, then initializeLogic attaches the value listener, starts two 100 ms
 * tasks on one shared Timer, and loads a banner and an interstitial ad. Both timer tasks move onto
 * the UI thread: one recomputes the odds product from lm, and the other sends a network request
 * whose outcome shows either the list or the placeholder. lm is filled only by the value listener
 * and is read by the adapter and the odds task. dispatchTouchEvent adds a swipe-right-to-close
 * gesture, and onDestroy cancels the timer and detaches both database listeners.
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

public class Cm0Activity extends AppCompatActivity {
	
	/**
	 * One Timer runs both periodic tasks, so cancelling it in onDestroy stops them together.
	 */
	private Timer _timer = new Timer();
	
	private String _ad_unit_id;
	/**
	 * Only ever incremented, so the cap of two reload attempts after load failures holds for the
	 * whole activity, including loads started after a show failure.
	 */
	private int _ia_retries = 0;
	
	
	private AppBarLayout _app_bar;
	private CoordinatorLayout _coordinator;
	private Toolbar _toolbar;
	
	/**
	 * Stays null until the first successful load, and onBackPressed checks it before showing the
	 * ad.
	 */
	private InterstitialAd ia;
	private InterstitialAdLoadCallback _ia_interstitial_ad_load_callback;
	private FullScreenContentCallback _ia_full_screen_content_callback;
	private LinearLayout linear1;
	private ListView listview1;
	private LinearLayout shimmer;
	private LinearLayout linear2;
	private AdView adview1;
	private ProgressBar progressbar1;
	private TextView textview2;
	
	private FirebaseDatabase _firebase = FirebaseDatabase.getInstance();
	
	private TimerTask timer;
	private HashMap<String, Object> map = new HashMap<>();
	private TimerTask r;
	/**
	 * The same value builds the limitToLast query that data0 is attached to and the one in
	 * onDestroy that removes it.
	 */
	private double n = 0;
	/**
	 * Running product of the listed odds, reset to 1 on every tick of the odds task.
	 */
	private double totalOdds = 0;
	/**
	 * The odds task uses this as a list position, not as a sum.
	 */
	private double total = 0;
	
	/**
	 * The adapter holds this same list object, so refilling it in data0 changes what the rows and
	 * the odds task read.
	 */
	private ArrayList<HashMap<String, Object>> lm = new ArrayList<>();
	private Calendar c = Calendar.getInstance();
	private RequestNetwork net;
	private RequestNetwork.RequestListener _net_request_listener;
	private DatabaseReference combo0 = _firebase.getReference("combo0");
	private ChildEventListener _combo0_child_listener;
	private TimerTask ntimer;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.cm0);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		
		MobileAds.initialize(this);
		
		// Must be set before initializeLogic, which starts the first interstitial load with this
		// id.
		_ad_unit_id = "ca-app-pub-0000000000000000/0000000000";
		
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		_app_bar = findViewById(R.id._app_bar);
		_coordinator = findViewById(R.id._coordinator);
		_toolbar = findViewById(R.id._toolbar);
		setSupportActionBar(_toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true); getSupportActionBar().setHomeButtonEnabled(true);
		_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The toolbar's up arrow goes through onBackPressed, so it also tries the
				// interstitial and then finishes.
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
		net = new RequestNetwork(this);
		
		// Called for each periodic request. A response shows the list and hides the placeholder,
		// an error does the reverse, and the reply body is never read.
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
		
		_combo0_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				
			}
			
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				
			}
			
			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {
				
			}
			
			@Override
			public void onChildRemoved(DataSnapshot _param1) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				
			}
			
			@Override
			public void onCancelled(DatabaseError _param1) {
				final int _errorCode = _param1.getCode();
				final String _errorMessage = _param1.getMessage();
				
			}
		};
		// Attached to the whole path, unlike data0 which sees only the last n children; onDestroy
		// removes it.
		combo0.addChildEventListener(_combo0_child_listener);
		
		_ia_interstitial_ad_load_callback = new InterstitialAdLoadCallback() {
			@Override
			public void onAdLoaded(InterstitialAd _ia) {
				// Keeps the loaded ad and attaches the full-screen callback, so a failed show
				// starts a new load.
				ia = _ia;
				ia.setFullScreenContentCallback(_ia_full_screen_content_callback);
			}
			
			@Override
			public void onAdFailedToLoad(LoadAdError _ia) {
				final int _errorCode = _ia.getCode();
				final String _errorMessage = _ia.getMessage();
				AdRequest _req = new AdRequest.Builder().build();
				// A load failure starts another load with a fresh request, at most twice, so no fill
				// or no network does not keep requesting.
				if (_ia_retries++ < 2) {
					InterstitialAd.load(Cm0Activity.this, _ad_unit_id, _req, _ia_interstitial_ad_load_callback);
				}
			}
		};
		
		_ia_full_screen_content_callback = new FullScreenContentCallback() {
			@Override
			public void onAdFailedToShowFullScreenContent(AdError _d) {
				final int _errorCode = _d.getCode();
				final String _errorMessage = _d.getMessage();
				AdRequest _req = new AdRequest.Builder().build();
				// This reload does not check or advance _ia_retries.
				InterstitialAd.load(Cm0Activity.this, _ad_unit_id, _req, _ia_interstitial_ad_load_callback);
			}
			
			@Override
			public void onAdDismissedFullScreenContent() {
			}
			
			@Override
			public void onAdShowedFullScreenContent() {
			}
		};
	}
	
	private void initializeLogic() {
		// FLAG_SECURE keeps the window's content out of screenshots and non-secure displays.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		n = 3;
		// Only the n newest children by key are queried. The listener fires once with the current
		// data and again after every change.
		combo0.limitToLast((int)(n)).addValueEventListener(data0);
		// The product is recomputed on each tick rather than on data change, so the label reflects
		// a refilled lm within about 100 ms.
		timer = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						total = 0;
						totalOdds = 1;
						// An empty list leaves the product at its starting 1, shown as "Total
						// Odds: 1.00".
						for(int _repeat9 = 0; _repeat9 < lm.size(); _repeat9++) {
							// The loop index is ignored and `total` is used as the position
							// instead; both run 0..size-1 in step, so every item is read once.
							// The odds of a combo multiply. An item whose "Odd" is missing or not
							// a number is left out.
							try {
								totalOdds *= Double.parseDouble(String.valueOf(lm.get((int)(total)).get("Odd")));
							}
							catch (NumberFormatException _e) {
							}
							total++;
						}
						// Shown to two decimals: 1.5 × 2.0 × 1.8 = 5.4 is "Total Odds: 5.40".
						textview2.setText("Total Odds: ".concat(String.format("%.2f", totalOdds)));
					}
				});
			}
		};
		// First run after 100 ms, then every 100 ms.
		_timer.scheduleAtFixedRate(timer, 100, 100);
		getSupportActionBar().setTitle("3X Matches");
		getSupportActionBar().setSubtitle("Combo");
		// The list stays hidden until data0 delivers or a request succeeds.
		listview1.setVisibility(View.GONE);
		ntimer = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// A new request every 100 ms; only its success or failure matters, through
						// the listener's visibility toggle.
						net.startRequestNetwork("GET", "http://api.ipify.org/", "A", _net_request_listener);
					}
				});
			}
		};
		_timer.scheduleAtFixedRate(ntimer, 100, 100);
		AdRequest _ia_ad_request = new AdRequest.Builder().build();
		// First interstitial load; the load callback handles up to two reloads after failures.
		InterstitialAd.load(this, _ad_unit_id, _ia_ad_request, _ia_interstitial_ad_load_callback);
		
		AdRequest _adview1_ad_request = new AdRequest.Builder().build();
		adview1.loadAd(_adview1_ad_request);
		
		// A transparent decor background lets the screen beneath show through while the root view
		// is dragged aside.
		getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
		// Touch slop is how far a finger must move before the swipe code treats a move as
		// horizontal or vertical.
		MIN_DISTANCE = ViewConfiguration.get(this).getScaledTouchSlop();
		// The top view of the layout, which the swipe translates. It must be set before any touch
		// event reaches dispatchTouchEvent.
		rootView = (ViewGroup)((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
	}
	/**
	 * Rebuilds lm from scratch on each change. Children arrive in ascending key order and are
	 * reversed so the newest is on top, and a new adapter is set each time. If a child cannot be
	 * read, the catch stops the loop, leaving lm partly filled and the old adapter in place.
	 */
	ValueEventListener data0 = new ValueEventListener() {
		@Override
		public void onDataChange(DataSnapshot _snapshot) {
			lm.clear();
			try {
				GenericTypeIndicator<HashMap<String, Object>> _data = 
				new GenericTypeIndicator<HashMap<String, Object>>() {};
				for (DataSnapshot _data_snapshot : _snapshot.getChildren()) {
					HashMap<String, Object> _map = _data_snapshot.getValue(_data);
					lm.add(_map);
				}
				Collections.reverse(lm);
				listview1.setVisibility(View.VISIBLE);
				shimmer.setVisibility(View.GONE);
				listview1.setAdapter(new Listview1Adapter(lm));
				((BaseAdapter)listview1.getAdapter()).notifyDataSetChanged();
			}
			catch (Exception _e) {
				_e.printStackTrace();
			}
		}
		@Override
		public void onCancelled(DatabaseError _databaseError) {
		}
	};
	
	
	@Override
	public void onBackPressed() {
		if (ia != null) {
			// Showing the ad does not block, and finish runs right after it either way; without a
			// loaded ad, a message is shown instead.
			ia.show(Cm0Activity.this);
			} else {
			SketchwareUtil.showMessage(getApplicationContext(), "Error: InterstitialAd ia hasn't been loaded yet!");
		}
		finish();
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops both periodic tasks.
		_timer.cancel();
		// Builds the same limitToLast(n) query that data0 was attached to, so the listener added
		// in initializeLogic is the one removed.
		combo0.limitToLast((int)(n)).removeEventListener(data0);
		combo0.removeEventListener(_combo0_child_listener);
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
	 * Reads from the list it was given by reference. Each row copies only the keys present, so a
	 * recycled row keeps its previous text for any key the new item lacks.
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
			View _view = _v;
			if (_view == null) {
				_view = _inflater.inflate(R.layout.item, null);
			}
			
			final LinearLayout linear_bg = _view.findViewById(R.id.Linear_bg);
			final LinearLayout top = _view.findViewById(R.id.top);
			final LinearLayout bgg = _view.findViewById(R.id.bgg);
			final TextView day = _view.findViewById(R.id.day);
			final LinearLayout linear31 = _view.findViewById(R.id.linear31);
			final LinearLayout linear32 = _view.findViewById(R.id.linear32);
			final LinearLayout linear34 = _view.findViewById(R.id.linear34);
			final TextView time = _view.findViewById(R.id.time);
			final ImageView favourites = _view.findViewById(R.id.favourites);
			final TextView date = _view.findViewById(R.id.date);
			final LinearLayout linear2 = _view.findViewById(R.id.linear2);
			final LinearLayout linear4 = _view.findViewById(R.id.linear4);
			final TextView tip_result = _view.findViewById(R.id.tip_result);
			final ImageView left = _view.findViewById(R.id.left);
			final TextView textview2 = _view.findViewById(R.id.textview2);
			final ImageView right = _view.findViewById(R.id.right);
			final TextView home_team = _view.findViewById(R.id.home_team);
			final TextView textview6 = _view.findViewById(R.id.textview6);
			final TextView vrs = _view.findViewById(R.id.vrs);
			final TextView textview7 = _view.findViewById(R.id.textview7);
			final TextView away_team = _view.findViewById(R.id.away_team);
			final ImageView imageview2 = _view.findViewById(R.id.imageview2);
			final TextView odds_result = _view.findViewById(R.id.odds_result);
			
			GradientDrawable linear_Baground = new GradientDrawable();
			 // Density is truncated to an int, so on a 2.75x screen the corner radius is 2 * 5 =
			 // 10 px.
			 int _dpValue = (int) getApplicationContext().getResources().getDisplayMetrics().density;
			 linear_Baground.setColor(0xFF252235);
			 linear_Baground.setCornerRadius(_dpValue * 5);
			 linear_bg.setBackground(linear_Baground);
			 // The slide-in animation replays on every bind, including rows recycled while
			 // scrolling.
			 Animation anim  = AnimationUtils.loadAnimation(getApplicationContext(),android.R.anim.slide_in_left);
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
			// A Result other than Win, Loss or Pending leaves the icon as the recycled row had it.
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
			// `c` is captured when the activity is created, so "today" means the creation day,
			// formatted like "05/03". Any other date string, or none, is labelled OLD TIPS.
			if (!String.valueOf(_data.get(_position).get("Date")).equals(new SimpleDateFormat("dd/MM").format(c.getTime()))) {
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
			// The favourites icon is tinted with a fixed colour on every bind.
			_IconChange(favourites, "#009688");
			
			return _view;
		}
	}
	
	/**
	 * downX and downY hold the touch-down point in screen coordinates; MIN_DISTANCE is set from
	 * touch slop in initializeLogic.
	 */
	float downX,downY,MIN_DISTANCE;
	/**
	 * enableSwipe means a rightward drag has been recognised; lockSwipe means the gesture turned
	 * vertical and is ignored until the next down.
	 */
	boolean enableSwipe = false,lockSwipe = false;
	ViewGroup rootView;
	// Swiping right from the left side closes the activity; the window is made translucent while dragging.
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev){
		int action = ev.getAction();
		switch(action){
			case MotionEvent.ACTION_DOWN:
			downX = ev.getRawX();
			downY = ev.getRawY();
			enableSwipe = false;
			lockSwipe = false;
			try{
				// On each touch-down, reflection makes the window translucent so the screen behind
				// can show during a drag. Any failure is swallowed, and the view still moves.
				Method method1 = Activity.class.getDeclaredMethod("getActivityOptions");
				method1.setAccessible(true);
				Object options = method1.invoke(this);
				Class<?>[] classes = Activity.class.getDeclaredClasses();
				Class<?> translucentConversionListenerClazz = null;
				for(Class clazz : classes){
					if(clazz.getSimpleName().contains("TranslucentConversionListener")){
						translucentConversionListenerClazz = clazz;
					}
				}
				Method method2 = Activity.class.getDeclaredMethod("convertToTranslucent", translucentConversionListenerClazz, ActivityOptions.class);
				method2.setAccessible(true);
				method2.invoke(this, null, options);
			}catch(Throwable throwable){
				/*NO OP*/
			}
			break;
			case MotionEvent.ACTION_UP:
			// Released past a fifth of the width, such as more than 216 px on a 1080 px view, the
			// view slides off and the activity finishes with no transition. Otherwise it springs
			// back, and the window is made opaque again.
			if(rootView.getTranslationX() > rootView.getWidth()/5){
				rootView.animate().translationX(rootView.getWidth()).setListener(new AnimatorListenerAdapter(){
						@Override
						public void onAnimationEnd(Animator animation) {
							super.onAnimationEnd(animation);
							finish();
							overridePendingTransition(0,0);
						}
					});
				}else{
				rootView.animate().translationX(0).setListener(new AnimatorListenerAdapter(){
						@Override
						public void onAnimationEnd(Animator animation) {
							super.onAnimationEnd(animation);
							try {
								Method method = Activity.class.getDeclaredMethod("convertFromTranslucent");
								method.setAccessible(true);
								method.invoke(Cm0Activity.this);
							}catch (Throwable ignored){
								
							}
						}
					});
				    enableSwipe = false;
				    lockSwipe = false;
			}
			break;
			case MotionEvent.ACTION_MOVE:
			if(lockSwipe){
				break;
			}
			if(enableSwipe){
				// The slop is subtracted so the view starts at zero where the swipe was
				// recognised; with 24 px slop, a 124 px drag gives 100. Offsets at or below zero,
				// or at least the full width, are reset to 0.
				float dx = (ev.getRawX() - downX) - MIN_DISTANCE;
				if(dx >= rootView.getWidth() ||  dx <= 0){
					dx = 0;
				}
				rootView.setTranslationX(dx);
				}else{
				// The first threshold crossed decides the gesture: a vertical move of at least the
				// slop locks it out, and a rightward move of at least the slop enables it.
				float dy = ev.getRawY() - downY;
				if(Math.abs(dy) >= MIN_DISTANCE){
					enableSwipe = false;
					lockSwipe = true;
					}else if(ev.getRawX() - downX >= MIN_DISTANCE){
					enableSwipe = true;
				}
			}
			break;
			default:
			// Any other action value clears both flags without animating the view back.
			enableSwipe = false;
			lockSwipe = false;
		}
		// While swiping, the event is passed down as ACTION_CANCEL, so child views such as the
		// list stop their own scroll or click handling.
		if(enableSwipe){
			ev.setAction(MotionEvent.ACTION_CANCEL);
		}
		return super.dispatchTouchEvent(ev);
	}
	
	
	/**
	 * SRC_IN keeps only the drawable's shape in the given colour. This needs the image to have a
	 * drawable and the colour string to be in a form Color.parseColor accepts, such as "#RRGGBB".
	 */
	public void _IconChange(final ImageView _image, final String _color) {
		_image.getDrawable().setColorFilter(Color.parseColor(_color), PorterDuff.Mode.SRC_IN);
	}
	
	
	public void _Listener0() {
	}
	
	
}
