/*
 * Shows the four newest entries under the "combo1" node of the Firebase Realtime Database as a
 * list, newest first, and keeps the product of their odds in a text view. Each database change
 * makes combo1Listener clear and refill lm and attach a new Listview1Adapter over it. A shared
 * Timer runs two 100 ms tasks: one recomputes the odds product from lm on the UI thread, the other
 * sends a GET request whose outcome toggles the list against a placeholder. Interstitial and
 * banner ads load at start, and the back action shows the interstitial before finishing.
 * dispatchTouchEvent lets a rightward swipe drag the layout and close the screen, and onDestroy
 * cancels the Timer and detaches both database listeners.
 */
package com.TelviVel.odd;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class Cm1Activity extends AppCompatActivity {
	
	/**
	 * A single Timer thread runs both the odds task and the network task, so cancelling it in
	 * onDestroy stops both.
	 */
	private Timer _timer = new Timer();
	
	private AppBarLayout _app_bar;
	private CoordinatorLayout _coordinator;
	private Toolbar _toolbar;
	
	private String _ad_unit_id;
	/**
	 * Counts failed interstitial loads for the whole life of the activity. Nothing resets it, so
	 * once two reloads have been made, later load failures trigger no further attempt.
	 */
	private int _ia_retries = 0;
	
	private LinearLayout linear1;
	private ListView listview1;
	private LinearLayout shimmer;
	private LinearLayout linear2;
	private AdView adview1;
	private ProgressBar progressbar1;
	private TextView textview2;
	
	private RequestNetwork net;
	private RequestNetwork.RequestListener _net_request_listener;
	private FirebaseDatabase _firebase = FirebaseDatabase.getInstance();
	
	private InterstitialAd ia;
	private InterstitialAdLoadCallback _ia_interstitial_ad_load_callback;
	private FullScreenContentCallback _ia_full_screen_content_callback;
	private TimerTask timer;
	private TimerTask ntimer;
	
	private HashMap<String, Object> map = new HashMap<>();
	/**
	 * Both the query attached in initializeLogic and the query removed in onDestroy are built from
	 * this value, so they describe the same query.
	 */
	private double limit = 0;
	/**
	 * Holds the running product of the rows' odds and is rebuilt from 1 on every timer tick.
	 */
	private double totalOdds = 0;
	/**
	 * Holds no sum. It is the loop position used to index lm.
	 */
	private double total = 0;
	/**
	 * Holds the rows of the latest snapshot, newest first. The adapter wraps this same list
	 * object, and the odds timer reads it.
	 */
	private ArrayList<HashMap<String, Object>> lm = new ArrayList<>();
	private Intent intent = new Intent();
	/**
	 * Captured once when the activity is constructed. Every row's TODAY/OLD TIPS check formats
	 * this instant.
	 */
	private Calendar calendar = Calendar.getInstance();
	
	private DatabaseReference combo1 = _firebase.getReference("combo1");
	private ChildEventListener _combo1_child_listener;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		// The layout must be set before initialize, because initialize looks up views with
		// findViewById.
		setContentView(R.layout.cm1);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		MobileAds.initialize(this);
		_ad_unit_id = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
		// _ad_unit_id has to be assigned before this call, because the interstitial load inside
		// initializeLogic uses it.
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		
		_app_bar = findViewById(R.id._app_bar);
		_coordinator = findViewById(R.id._coordinator);
		_toolbar = findViewById(R.id._toolbar);
		// getSupportActionBar returns the toolbar only after setSupportActionBar, so the two calls
		// that follow depend on this order.
		setSupportActionBar(_toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The toolbar's up arrow goes through onBackPressed, so it also shows the
					// interstitial when one is loaded.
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
		
		// Only visibility changes here: a response shows the list and hides the shimmer
		// placeholder, and an error does the reverse. The parameters are not read.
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
		
		_combo1_child_listener = new ChildEventListener() {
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
		combo1.addChildEventListener(_combo1_child_listener);
		
		// Keeps the loaded ad in ia, which onBackPressed checks before showing it.
		_ia_interstitial_ad_load_callback = new InterstitialAdLoadCallback() {
			@Override
			public void onAdLoaded(InterstitialAd interstitialAd) {
				ia = interstitialAd;
				// _ia_full_screen_content_callback is assigned later in initialize. Loading
				// finishes asynchronously after initialize returns, so the field is set by the
				// time this runs.
				ia.setFullScreenContentCallback(_ia_full_screen_content_callback);
			}
			
			@Override
			public void onAdFailedToLoad(LoadAdError loadAdError) {
				final int _errorCode = loadAdError.getCode();
				final String _errorMessage = loadAdError.getMessage();
				final AdRequest _adRequest = new AdRequest.Builder().build();
				// A failed load requests a fresh ad, at most twice, so no fill or no network does not
				// keep requesting.
				if (_ia_retries++ < 2) {
					InterstitialAd.load(Cm1Activity.this, _ad_unit_id, _adRequest, _ia_interstitial_ad_load_callback);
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
				final AdRequest _adRequest = new AdRequest.Builder().build();
				// Requests a replacement ad when showing fails. This path does not read or change
				// _ia_retries.
				InterstitialAd.load(Cm1Activity.this, _ad_unit_id, _adRequest, _ia_interstitial_ad_load_callback);
			}
		};
	}
	
	private void initializeLogic() {
		// FLAG_SECURE blocks screenshots and screen recording of this window and blanks it in the
		// recent-apps preview.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		limit = 4;
		// Only the last four children in key order are fetched. The listener stays attached until
		// onDestroy and rebuilds lm on every change under that query.
		combo1.limitToLast((int)limit).addValueEventListener(combo1Listener);
		// The task runs on the Timer thread but posts its work to the UI thread. Firebase delivers
		// onDataChange on the main thread, so lm is read and changed on one thread only.
		timer = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						total = 0;
						// Starting at 1, the empty product, means an empty lm shows "Total Odds:
						// 1.00".
						totalOdds = 1;
						for(int _repeat15 = 0; _repeat15 < lm.size(); _repeat15++) {
							// total doubles as the row index. It is reset to 0 each tick and
							// advances together with _repeat15, so rows 0 to size-1 are read.
							// The odds of a combo multiply; a row whose "Odd" is missing or not a
							// number is left out. The product shows to two decimals: 1.5 × 2.0 ×
							// 1.8 = 5.4 displays as "Total Odds: 5.40".
							try {
								totalOdds = totalOdds * Double.parseDouble(String.valueOf(lm.get((int)(total)).get("Odd")));
							}
							catch (NumberFormatException e) {
							}
							total = total + 1;
						}
						// String.format uses the default locale here, so in some locales the
						// decimal separator is a comma, for example "5,40".
						textview2.setText("Total Odds: ".concat(String.format("%.2f", totalOdds)));
					}
				});
			}
		};
		// The first run comes after 100 ms and then repeats every 100 ms. At a fixed rate, runs
		// delayed by a busy thread are made up in quick succession.
		_timer.scheduleAtFixedRate(timer, 100, 100);
		getSupportActionBar().setTitle("3X Matches");
		getSupportActionBar().setSubtitle("Combo");
		// The list stays hidden behind the shimmer until the first snapshot or the first
		// successful network response makes it visible.
		listview1.setVisibility(View.GONE);
		ntimer = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Sends a new GET with tag "A" on every tick. Only the success or failure
						// of the request matters, through _net_request_listener.
						net.startRequestNetwork("GET", "http://api.ipify.org/", "A", _net_request_listener);
					}
				});
			}
		};
		_timer.scheduleAtFixedRate(ntimer, 100, 100);
		final AdRequest _adRequest = new AdRequest.Builder().build();
		// The loaded ad, or a load failure, arrives in _ia_interstitial_ad_load_callback.
		InterstitialAd.load(this, _ad_unit_id, _adRequest, _ia_interstitial_ad_load_callback);

		final AdRequest ad_adview1_request = new AdRequest.Builder().build();
		adview1.loadAd(ad_adview1_request);

		// A transparent decor background lets the activity underneath show through while rootView
		// is translated during a swipe. MIN_DISTANCE becomes the system touch slop in pixels, and
		// rootView becomes the layout set by setContentView.
		getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
    //store distance
    MIN_DISTANCE = ViewConfiguration.get(this).getScaledTouchSlop();
    //root view
    rootView = (ViewGroup)((ViewGroup)findViewById(android.R.id.content)).getChildAt(0);
	}
	
  /**
   * The view that the swipe gesture translates horizontally and animates off screen.
   */
  ViewGroup rootView;
  float downX;
  float downY;
  /**
   * Set once vertical movement reaches the slop. It blocks swipe detection until the next
   * ACTION_DOWN or a reset.
   */
  boolean lockSwipe;
  /**
   * True while a horizontal swipe is being tracked. While it is true, the event passed on is
   * turned into ACTION_CANCEL.
   */
  boolean enableSwipe = false;
  /**
   * The touch slop in pixels. It is the threshold for both recognising a swipe and starting to
   * move the view.
   */
  float MIN_DISTANCE;
  
  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
      // getAction rather than getActionMasked is used, so a second finger's pointer-down or
      // pointer-up value matches no case and falls to default, which resets both flags.
      switch(event.getAction())
      {
        case MotionEvent.ACTION_DOWN:
        {
            downX = event.getRawX();
            downY = event.getRawY();
            lockSwipe = false;
            enableSwipe = false;
						
            //by reflection, make the activity translucent
            try
            {
                // Calls non-public Activity methods through reflection to switch the window to
                // translucent at each touch-down. Throwable is caught, so where these methods are
                // absent or blocked the swipe still moves rootView, but the screen behind stays
                // hidden.
                Method method = Activity.class.getDeclaredMethod("getActivityOptions");
                method.setAccessible(true);
                Object options = method.invoke(this);
								
                Class listenerClass = null;
                // Picks the nested Activity class whose simple name contains the given text and
                // passes it as the first parameter type of convertToTranslucent.
                for (Class declared : Activity.class.getDeclaredClasses())
                {
                    if (declared.getSimpleName().contains("TranslucentConversionListener"))
                    {
                        listenerClass = declared;
                    }
                }
                Method convert = Activity.class.getDeclaredMethod("convertToTranslucent", listenerClass, ActivityOptions.class);
                convert.setAccessible(true);
                // Passes no listener and the options read through getActivityOptions.
                convert.invoke(Cm1Activity.this, null, options);
            }
            catch(Throwable t){}
        }
        break;
        case MotionEvent.ACTION_MOVE:
        {
            //actuall implement chooser for enableSwipe
            if(!lockSwipe)
            {
                if(enableSwipe)
                {
                    // Subtracting the slop makes the view start from zero when the swipe is
                    // recognised. With a slop of 24 px and the finger 124 px right of downX, the
                    // translation is 100 px.
                    float offset = event.getRawX() - downX - MIN_DISTANCE;
                    // A finger back at or left of the threshold, or a full width or more beyond
                    // it, puts the view back at 0.
                    if(offset >= rootView.getWidth() || offset <= 0)
                    {
                        //out of range, reset position
                        rootView.setTranslationX(0);
                    }
                    else
                    {
                        //follow the finger
                        rootView.setTranslationX(offset);
                    }
                }
                else
                {
                    //check if we really want to slide or up down
                    float xoffset = event.getRawX() - downX;
                    // Vertical distance is checked before horizontal distance, so a gesture that
                    // passes the slop vertically first is locked as a scroll even if it later
                    // moves sideways.
                    float yoffset = Math.abs(event.getRawY() - downY);
                    if(yoffset >= MIN_DISTANCE)
                    {
                        enableSwipe = false;
                        lockSwipe = true;
                    }
                    else
                    {
                        // Only rightward motion enables the swipe, because a leftward xoffset is
                        // negative and never reaches MIN_DISTANCE.
                        enableSwipe = xoffset >= MIN_DISTANCE;
                    }
                }								
            }
        }
        break;
        case MotionEvent.ACTION_UP:
        {
            // getWidth()/5 is integer division. On a 1080 px wide root, the drag must pass 216 px
            // to close the screen.
            if( this.rootView.getTranslationX() > (this.rootView.getWidth()/5) )
            {
                //swiped far enough, slide out and close
                this.rootView.animate().translationX(this.rootView.getWidth()).setListener(new AnimatorListenerAdapter()
                {
                    @Override
                    public void onAnimationEnd(Animator animation)
                    {
                        super.onAnimationEnd(animation);
                        // finish runs after the slide-out animation ends.
                        // overridePendingTransition(0, 0) suppresses the normal exit animation on
                        // top of it.
                        Cm1Activity.this.finish();
                        Cm1Activity.this.overridePendingTransition(0, 0);
                    }
                });
            }
            else
            {
                //when slide ended, then we set activity to normal
                this.rootView.animate().translationX(0).setListener(new AnimatorListenerAdapter()
                {
                    @Override
                    public void onAnimationEnd(Animator animation)
                    {
                        super.onAnimationEnd(animation);
                        //by reflection, restore activity from translucent
                        try
                        {
                            // Makes the window opaque again only after the snap-back animation has
                            // finished, so the screen behind is not cut off mid-animation.
                            Method method = Activity.class.getDeclaredMethod("convertFromTranslucent");
                            method.setAccessible(true);
                            method.invoke(Cm1Activity.this);
                        }
                        catch(Throwable t){}
                    }
                });
                // Clearing the flags right away lets the next gesture start fresh, while the
                // snap-back animation is still running.
                enableSwipe = false;
                lockSwipe = false;
            }
        }
        break;
        default:
        {
            // Handles ACTION_CANCEL and any multi-pointer action by dropping the current swipe
            // state.
            enableSwipe = false;
            lockSwipe = false;
        }
        break;
      }
			
      //just cancel touchevent when ur enabled child to swipe back
      if(enableSwipe)
          event.setAction(MotionEvent.ACTION_CANCEL);
			
      // On the closing ACTION_UP, enableSwipe is still true because only the snap-back branch
      // clears it. The views therefore receive CANCEL instead of UP, and no click fires under the
      // finger.
      return super.dispatchTouchEvent(event);
  }
	@Override
	public void onBackPressed() {
		// finish runs in both branches right after this check, so the activity closes immediately
		// after show is called.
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
		// A cancelled Timer cannot take new tasks, so this activity instance cannot restart either
		// task.
		_timer.cancel();
		// Removal uses a query built with the same limit as the one that combo1Listener was added
		// to.
		combo1.limitToLast((int)limit).removeEventListener(combo1Listener);
		combo1.removeEventListener(_combo1_child_listener);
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
	ValueEventListener combo1Listener = new ValueEventListener() {
		@Override
		public void onDataChange(DataSnapshot dataSnapshot) {
			// Clearing first means each snapshot fully replaces the rows instead of adding to
			// them.
			lm.clear();
			try {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				// Children arrive in ascending key order, so with keys k1 to k4 lm is first k1,
				// k2, k3, k4 and then, after reverse, k4, k3, k2, k1.
				for (DataSnapshot _data : dataSnapshot.getChildren()) {
					// A child that is not a map makes getValue throw a DatabaseException. The
					// catch below then leaves lm holding only the rows read so far, unreversed,
					// and the adapter is not replaced.
					HashMap<String, Object> _map = _data.getValue(_ind);
					lm.add(_map);
				}
				Collections.reverse(lm);
				listview1.setVisibility(View.VISIBLE);
				shimmer.setVisibility(View.GONE);
				// The new adapter wraps lm itself rather than a copy, so the list and the odds
				// timer read the same rows.
				listview1.setAdapter(new Listview1Adapter(lm));
				((BaseAdapter)listview1.getAdapter()).notifyDataSetChanged();
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
		@Override
		public void onCancelled(DatabaseError databaseError) {
		}
	};
	
	
	public class Listview1Adapter extends BaseAdapter {
		
		ArrayList<HashMap<String, Object>> _data;
		
		/**
		 * Keeps the reference it is given, so changes made to lm through combo1Listener are
		 * visible here.
		 */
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
			// The id is simply the position, so ids do not follow a row when the order changes.
			return _index;
		}
		
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			LayoutInflater _inflater = getLayoutInflater();
			View _view = _v;
			if (_view == null) {
				_view = _inflater.inflate(R.layout.item, null);
			}
			
			final LinearLayout Linear_bg = _view.findViewById(R.id.Linear_bg);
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
			
			android.graphics.drawable.GradientDrawable Linear_bgIV = new android.graphics.drawable.GradientDrawable();
			
			// Density is truncated to an int. At a density of 2.75 this gives 2, so the corner
			// radius is 10 px instead of 13.75 px.
			int dpValue = (int) getApplicationContext().getResources().getDisplayMetrics().density;
			
			Linear_bgIV.setColor(0xFF252235);
			Linear_bgIV.setCornerRadius(5 * dpValue);
			Linear_bg.setBackground(Linear_bgIV);
			
			// The slide-in runs on each getView call, including for rows rebound while scrolling.
			android.view.animation.Animation animation1 = android.view.animation.AnimationUtils.loadAnimation(getApplicationContext(), android.R.anim.slide_in_left);
			animation1.setDuration(300);
			Linear_bg.startAnimation(animation1);
			
			
			// Each field is filled only when its key exists, and any value type is shown through
			// toString.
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
			if (_data.get(_position).containsKey("Result")) {
				// Results are compared exactly and case-sensitively. A value other than Win, Loss
				// or Pending leaves imageview2 as it is.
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
			// "Date" must equal today as "dd/MM" (for example "07/03") to show TODAY; a row without
			// one is OLD TIPS. calendar was captured when the activity was created, so "today" does
			// not advance while the screen stays open.
			if (!String.valueOf(_data.get(_position).get("Date")).equals(new java.text.SimpleDateFormat("dd/MM").format(calendar.getTime()))) {
				// A missing "Date" becomes the string "null" through String.valueOf, so it never
				// matches today's date.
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
			// The favourites icon is tinted the same teal on every row, whatever the data.
			_IconChange(favourites, "#009688");
			
			return _view;
		}
	}
	
	public void _IconChange(final ImageView _img, final String _color) {
		// Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException for
		// a string it cannot parse. SRC_IN keeps the drawable's alpha shape and replaces its
		// colour.
		_img.getDrawable().setColorFilter(Color.parseColor(_color), PorterDuff.Mode.SRC_IN);
	}
	
	public void _Listener0() {
		
	}
	
}
