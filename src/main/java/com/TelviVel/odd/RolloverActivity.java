/*
 * Shows the RollOver node of the Firebase Realtime Database as a list of cards, newest first. It
 * also loads a banner, an interstitial and a rewarded ad, and lets the user close the screen by
 * swiping it to the right. onCreate runs initialize, which binds views and builds every listener
 * and ad callback, before initializeLogic starts the ad loads, so the callback fields are already
 * set when any load returns. Each child added, changed or removed under RollOver triggers a
 * one-time read of the whole node, which rebuilds the shared map list and installs a new
 * Listview1Adapter. dispatchTouchEvent sees every touch first and drives the swipe, making the
 * window translucent on touch down so the screen beneath can show while the content slides.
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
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

public class RolloverActivity extends AppCompatActivity {

	private FirebaseDatabase _firebase = FirebaseDatabase.getInstance();

	/**
	 * Rows for the list, replaced by a new reversed list on every database change; each adapter
	 * keeps the exact list object it was given.
	 */
	private ArrayList<HashMap<String, Object>> map = new ArrayList<>();

	private AppBarLayout _app_bar;
	private CoordinatorLayout _coordinator;
	private Toolbar _toolbar;
	private LinearLayout linear1;
	private ListView listview1;
	private ProgressBar progressbar1;
	private LinearLayout shimmer;
	private AdView adview1;
	/**
	 * The RollOver node, used both for the lasting child listener and for the one-time full reads
	 * it triggers.
	 */
	private DatabaseReference RollOver = _firebase.getReference("RollOver");
	private ChildEventListener _RollOver_child_listener;
	
	private InterstitialAd ia;
	private RewardedAd r;

	private String _ad_unit_id;
	/**
	 * Incremented on each interstitial load failure and not reset, so over the activity's life at
	 * most two reloads follow failed loads; reloads after a failed show don't count.
	 */
	private int _ia_retries = 0;
	private int _r_retries = 0;

	private InterstitialAdLoadCallback _ia_interstitial_ad_load_callback;
	private FullScreenContentCallback _ia_full_screen_content_callback;
	/**
	 * Captured once when the activity is built; every row's Date is compared with this day, so a
	 * row's TODAY or OLD TIPS label does not change while the screen stays open.
	 */
	private Calendar c = Calendar.getInstance();
	private String _reward_ad_unit_id;

	private RewardedAdLoadCallback _r_rewarded_ad_load_callback;
	private FullScreenContentCallback _r_full_screen_content_callback;
	private OnUserEarnedRewardListener _r_on_user_earned_reward_listener;

	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		// The layout must be set before initialize, or its findViewById calls would find nothing.
		setContentView(R.layout.rollover);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		MobileAds.initialize(this);
		_ad_unit_id = "YOUR_INTERSTITIAL_AD_UNIT_ID";
		_reward_ad_unit_id = "YOUR_REWARDED_AD_UNIT_ID";
		// Runs last because it loads ads with the unit ids assigned just above and the callbacks
		// built in initialize.
		initializeLogic();
	}

	private void initialize(Bundle _savedInstanceState) {
		_app_bar = findViewById(R.id._app_bar);
		_coordinator = findViewById(R.id._coordinator);
		_toolbar = findViewById(R.id._toolbar);
		setSupportActionBar(_toolbar);
		// Non-null here because setSupportActionBar has just installed the toolbar as the action
		// bar.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		_toolbar.setNavigationOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View _v) {
				onBackPressed();
			}
		});
		linear1 = findViewById(R.id.linear1);
		listview1 = findViewById(R.id.listview1);
		shimmer = findViewById(R.id.shimmer);
		adview1 = findViewById(R.id.adview1);
		progressbar1 = findViewById(R.id.progressbar1);

		// None of the handlers use the changed child's own key or value; each re-reads the whole
		// node once, so the list always mirrors the full node. On attach, onChildAdded fires once
		// per existing child, so a node with N children causes N full reads and N adapter swaps.
		_RollOver_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				RollOver.addListenerForSingleValueEvent(new ValueEventListener() {
					@Override
					public void onDataChange(DataSnapshot _dataSnapshot) {
						// The old list is not cleared in place; the adapter that holds it is
						// simply replaced a few lines below.
						map = new ArrayList<>();
						// A child that can't be turned into a map throws and ends the loop; the
						// rows read before it are still reversed and shown.
						try {
							GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
							for (DataSnapshot _data : _dataSnapshot.getChildren()) {
								HashMap<String, Object> _map = _data.getValue(_ind);
								map.add(_map);
							}
						}
						catch (Exception _e) {
							_e.printStackTrace();
						}
						// Children arrive in key order, so reversing puts the last key first:
						// children a, b, c are shown as c, b, a.
						Collections.reverse(map);
						listview1.setAdapter(new Listview1Adapter(map));
						((BaseAdapter)listview1.getAdapter()).notifyDataSetChanged();
						// The list is hidden in initializeLogic and first shown here, once a full
						// read has succeeded; the shimmer placeholder is hidden at the same
						// moment.
						listview1.setVisibility(View.VISIBLE);
						shimmer.setVisibility(View.GONE);
					}
					@Override
					public void onCancelled(DatabaseError _databaseError) {
					}
				});
			}

			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				RollOver.addListenerForSingleValueEvent(new ValueEventListener() {
					@Override
					public void onDataChange(DataSnapshot _dataSnapshot) {
						map = new ArrayList<>();
						try {
							GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
							for (DataSnapshot _data : _dataSnapshot.getChildren()) {
								HashMap<String, Object> _map = _data.getValue(_ind);
								map.add(_map);
							}
						}
						catch (Exception _e) {
							_e.printStackTrace();
						}
						Collections.reverse(map);
						listview1.setAdapter(new Listview1Adapter(map));
						((BaseAdapter)listview1.getAdapter()).notifyDataSetChanged();
						listview1.setVisibility(View.VISIBLE);
						shimmer.setVisibility(View.GONE);
					}
					@Override
					public void onCancelled(DatabaseError _databaseError) {
					}
				});
			}

			@Override
			public void onChildRemoved(DataSnapshot _param1) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				// This read happens after the removal, so the rebuilt list no longer holds the
				// removed child.
				RollOver.addListenerForSingleValueEvent(new ValueEventListener() {
					@Override
					public void onDataChange(DataSnapshot _dataSnapshot) {
						map = new ArrayList<>();
						try {
							GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
							for (DataSnapshot _data : _dataSnapshot.getChildren()) {
								HashMap<String, Object> _map = _data.getValue(_ind);
								map.add(_map);
							}
						}
						catch (Exception _e) {
							_e.printStackTrace();
						}
						Collections.reverse(map);
						listview1.setAdapter(new Listview1Adapter(map));
						((BaseAdapter)listview1.getAdapter()).notifyDataSetChanged();
						listview1.setVisibility(View.VISIBLE);
						shimmer.setVisibility(View.GONE);
					}
					@Override
					public void onCancelled(DatabaseError _databaseError) {
					}
				});
			}

			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {

			}

			@Override
			public void onCancelled(DatabaseError _param1) {
				// No view changes on cancellation, so if it happens before any read, the list
				// stays hidden and the shimmer stays visible.
				final int _errorCode = _param1.getCode();
				final String _errorMessage = _param1.getMessage();

			}
		};
		RollOver.addChildEventListener(_RollOver_child_listener);
		_r_rewarded_ad_load_callback = new RewardedAdLoadCallback() {
			@Override
			public void onAdLoaded(@NonNull  RewardedAd _param1) {
				// The rewarded ad is shown as soon as it loads, with no user action. The first
				// load from initializeLogic therefore shows it shortly after the screen opens.
				r = _param1;
				// The content callback is attached before show so that a failure to show reaches
				// it.
				r.setFullScreenContentCallback(_r_full_screen_content_callback);
				r.show(RolloverActivity.this, _r_on_user_earned_reward_listener);
			}

			@Override
			public void onAdFailedToLoad(@NonNull  LoadAdError _param1) {
				final int _errorCode = _param1.getCode();
				final String _errorMessage = _param1.getMessage();
				// A failure starts another load with the same callback, at most twice, so no fill or
				// no network does not keep requesting.
				if (_r_retries++ < 2) {
					RewardedAd.load(RolloverActivity.this, _reward_ad_unit_id, new AdRequest.Builder().build(), _r_rewarded_ad_load_callback);
				}
			}
		};
		_r_full_screen_content_callback = new FullScreenContentCallback() {
			@Override
			public void onAdShowedFullScreenContent() {
			}

			@Override
			public void onAdFailedToShowFullScreenContent(AdError _param1) {
				final int _errorCode = _param1.getCode();
				final String _errorMessage = _param1.getMessage();
				// A failed show starts a new load, and onAdLoaded shows again when it arrives;
				// this path does not touch _r_retries.
				RewardedAd.load(RolloverActivity.this, _reward_ad_unit_id, new AdRequest.Builder().build(), _r_rewarded_ad_load_callback);
			}

			@Override
			public void onAdDismissedFullScreenContent() {
			}
		};
		_r_on_user_earned_reward_listener = new OnUserEarnedRewardListener() {
			@Override
			public void onUserEarnedReward(@NonNull  RewardItem _param1) {
				final int _rewardAmount = _param1.getAmount();
				final String _rewardType = _param1.getType();
			}
		};
		_ia_interstitial_ad_load_callback = new InterstitialAdLoadCallback() {
			@Override
			public void onAdLoaded(@NonNull  InterstitialAd _param1) {
				// The interstitial is only stored here; it is shown later from onBackPressed.
				ia = _param1;
				ia.setFullScreenContentCallback(_ia_full_screen_content_callback);
			}

			@Override
			public void onAdFailedToLoad(@NonNull LoadAdError _param1) {
				final int _errorCode = _param1.getCode();
				final String _errorMessage = _param1.getMessage();
				AdRequest ai = new AdRequest.Builder().build();
				// Same retry rule as the rewarded ad.
				if (_ia_retries++ < 2) {
					InterstitialAd.load(RolloverActivity.this, _ad_unit_id, ai, _ia_interstitial_ad_load_callback);
				}
			}
		};

		_ia_full_screen_content_callback = new FullScreenContentCallback() {
			@Override
			public void onAdShowedFullScreenContent() {
			}

			@Override
			public void onAdFailedToShowFullScreenContent(AdError _param1) {
				final int _errorCode = _param1.getCode();
				final String _errorMessage = _param1.getMessage();
				AdRequest ai = new AdRequest.Builder().build();
				// After a failed show, a fresh interstitial load replaces ia once it arrives.
				InterstitialAd.load(RolloverActivity.this, _ad_unit_id, ai, _ia_interstitial_ad_load_callback);
			}

			@Override
			public void onAdDismissedFullScreenContent() {
			}
		};
	}

	private void initializeLogic() {
		// FLAG_SECURE blocks screenshots and screen recording and hides the content in the
		// recent-apps view.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
		WindowManager.LayoutParams.FLAG_SECURE);
		getSupportActionBar().setTitle("VIP Betting Tips");
		getSupportActionBar().setSubtitle("RollOver");
		    // Replaces the default opening transition with a fade.
		    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		// The list stays hidden until the first full read completes.
		listview1.setVisibility(View.GONE);
		AdRequest ai = new AdRequest.Builder().build();
		// Both full-screen ads start loading at once, and the rewarded one is shown as soon as it
		// arrives.
		InterstitialAd.load(RolloverActivity.this, _ad_unit_id, ai, _ia_interstitial_ad_load_callback);
		RewardedAd.load(RolloverActivity.this, _reward_ad_unit_id, new AdRequest.Builder().build(), _r_rewarded_ad_load_callback);
		AdRequest adRequest1 = new AdRequest.Builder().build();
		adview1.loadAd(adRequest1);
		// A transparent window background lets the activity beneath show through once the window
		// is translucent and the content is slid aside.
		getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);

		// The touch slop in pixels, used both as the threshold for choosing a direction and as the
		// offset taken off the drag distance.
		MIN_DISTANCE = ViewConfiguration.get(RolloverActivity.this).getScaledTouchSlop();
		// The first child of the content frame is the root of the rollover layout; this is the
		// view that slides.
		rootView = (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
	}
	
	/**
	 * enableSwipe turns true once a horizontal drag passes the slop; lockSwipe turns true when
	 * vertical movement passes it first, and it stops swipe detection until the next touch down.
	 */
	boolean enableSwipe = false;
	boolean lockSwipe = false;
	float downX;
	float downY;
	float MIN_DISTANCE;
	ViewGroup rootView;
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
						   switch (event.getAction()) {
									      case MotionEvent.ACTION_DOWN: {
											  
												    // Raw screen coordinates are used so that moving
												    // rootView does not shift the reference point.
												    downX = event.getRawX();
												    downY = event.getRawY();
												    
												    enableSwipe = false;
												    lockSwipe = false;
												    
								            try {
									          // Calls hidden Activity methods by reflection: the
									          // current activity options are fetched, then
									          // convertToTranslucent is called with a null
									          // listener, so the previous screen can show while
									          // dragging. The listener type is found by its simple
									          // name. Any Throwable is swallowed, so the touch
									          // goes on being dispatched either way.
									          Method method = Activity.class.getDeclaredMethod("getActivityOptions");
									          method.setAccessible(true);
									          Object object = method.invoke(this);
									          Class<?>[] classes = Activity.class.getDeclaredClasses();
									          Class<?> clazz  = null;
									          for (Class<?> declared : classes) {
											              if (declared.getSimpleName().contains("TranslucentConversionListener")) {
																	                  clazz = declared;
																		            }
											          }
										          method = Activity.class.getDeclaredMethod("convertToTranslucent", clazz, ActivityOptions.class);
										          method.setAccessible(true);
										          method.invoke(this, null, object);
										          }
									        catch (Throwable e) {
									            //ignore
									          }
												    
												    
								       
				                    } break;
				         
										        case MotionEvent.ACTION_MOVE: {
                                                 if(lockSwipe==false){
												if(enableSwipe){
														
														// The slop is subtracted so the slide starts from
														// zero at the point the swipe began; with a slop of
														// 24, a finger 100 px right of downX gives a
														// DISTANCE of 76.
														final float DISTANCE = (event.getRawX() - downX - MIN_DISTANCE);
														// A drag back left of the start, or beyond the full
														// width, snaps the view to zero rather than clamping
														// it; with a width of 1080, a DISTANCE of 1090 gives
														// 0.
														if(DISTANCE>=rootView.getWidth() || DISTANCE<=0 ) {
														rootView.setTranslationX(0f);  
												}
														else rootView.setTranslationX(DISTANCE);
														
												}
														else
														{
														
														// The vertical test runs first, so a diagonal move
														// that passes both thresholds at once locks the
														// swipe, and the list keeps its vertical scroll.
														if( Math.abs( event.getRawY() - downY) >= MIN_DISTANCE) {
														enableSwipe = false;
														lockSwipe = true;
														
												}
														else if(event.getRawX() - downX >= MIN_DISTANCE)  enableSwipe = true;
														
														
												}
												   }
												    
												   break; }
												    
            
								        case MotionEvent.ACTION_UP: {
												
												// Releasing past one fifth of the width closes the
												// screen; a width of 1080 gives 216 by integer
												// division, so a translation of 217 closes it and
												// 216 springs back.
												if(rootView.getTranslationX() > rootView.getWidth()/5){
														rootView.animate().translationX(rootView.getWidth()).setListener(
																
																new android.animation.AnimatorListenerAdapter(){ 
																	public void onAnimationEnd(Animator anim) {
																		super.onAnimationEnd(anim); 
																		finish();
																		// No exit animation is played, since the content has
																		// already slid fully off screen.
																		overridePendingTransition(0, 0);
																	} } );
														
												} else {
														// Otherwise the content slides back to zero, and
														// when that ends, the hidden convertFromTranslucent
														// makes the window opaque again. This also runs on a
														// plain tap, since translation is then already zero.
														rootView.animate().translationX(0f).setListener(
																
																new android.animation.AnimatorListenerAdapter(){
																	@Override
																	public void onAnimationEnd(Animator animation) {
																	super.onAnimationEnd(animation);
										
										                            try {
									          Method method = Activity.class.getDeclaredMethod("convertFromTranslucent");
									          method.setAccessible(true);
									          method.invoke(RolloverActivity.this); 
									          }
									     catch (Throwable e) {
									            //ignore
									          }
											
											                    }
																
																} );
														// The flags are reset here only on the spring-back
														// path; the closing path leaves them as they are
														// while the activity finishes.
														enableSwipe = false;
														lockSwipe = false;
														
												}
												     
				
				} break;

								        // Any other action, including ACTION_CANCEL and extra
								        // pointers, ends swipe detection for this gesture.
								        default: {
												enableSwipe = false;
												lockSwipe = false;
				} break; }
							   
						// While a swipe is active, the views below get the event as ACTION_CANCEL,
						// so the list stops scrolling and no row click fires during the slide.
						if(enableSwipe){
								event.setAction(MotionEvent.ACTION_CANCEL);
						}
						 return super.dispatchTouchEvent(event);
						 
	}
	
	@Override
    public void onBackPressed() {
		// The interstitial is shown only if one has loaded; otherwise a message is shown. In both
		// cases finish follows at once.
		if (ia!= null) {
			ia.show(this);
		} else {
			SketchwareUtil.showMessage(getApplicationContext(), "Error: InterstitialAd ia hasn't been loaded yet!");
		}
		finish();
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Detaching the listener stops database callbacks from rebuilding the adapter of a
		// destroyed screen.
		RollOver.removeEventListener(_RollOver_child_listener);
		// The banner follows the activity lifecycle: it is destroyed here, paused in onPause and
		// resumed in onResume.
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

	public  void _IconChange(final ImageView _imageview, final String _color) {
		// SRC_IN keeps the drawable's shape and replaces its colour with the given one;
		// Color.parseColor throws on a string it cannot parse.
		_imageview.getDrawable().setColorFilter(Color.parseColor(_color), PorterDuff.Mode.SRC_IN);
	}
	/**
	 * Wraps the given list without copying it; the item id is simply the position.
	 */
	public class Listview1Adapter extends BaseAdapter {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public Listview1Adapter (ArrayList<HashMap<String, Object>> _arr) {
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
			// A recycled row view is reused as it is, and a new one is inflated only when none is
			// passed in.
			if (_view == null) {
				_view = _inflater.inflate(R.layout.roll, null);
			}
			
			final LinearLayout Linear_bg = _view.findViewById(R.id.Linear_bg);
			final LinearLayout top = _view.findViewById(R.id.top);
			final LinearLayout linear36 = _view.findViewById(R.id.linear36);
			final TextView day = _view.findViewById(R.id.day);
			final TextView textview8 = _view.findViewById(R.id.textview8);
			final LinearLayout bgg = _view.findViewById(R.id.bgg);
			final LinearLayout linear31 = _view.findViewById(R.id.linear31);
			final LinearLayout linear32 = _view.findViewById(R.id.linear32);
			final LinearLayout linear34 = _view.findViewById(R.id.linear34);
			final TextView time = _view.findViewById(R.id.time);
			final ImageView favourites = _view.findViewById(R.id.favourites);
			final TextView date = _view.findViewById(R.id.date);
			final LinearLayout linear2 = _view.findViewById(R.id.linear2);
			final LinearLayout linear4 = _view.findViewById(R.id.linear4);
			final TextView tip = _view.findViewById(R.id.tip_result);
			final ImageView left = _view.findViewById(R.id.left);
			final TextView textview2 = _view.findViewById(R.id.textview2);
			final ImageView right = _view.findViewById(R.id.right);
			final TextView home = _view.findViewById(R.id.home_team);
			final TextView textview6 = _view.findViewById(R.id.textview6);
			final TextView vrs = _view.findViewById(R.id.vrs);
			final TextView textview7 = _view.findViewById(R.id.textview7);
			final TextView away = _view.findViewById(R.id.away_team);
			final ImageView imageview2 = _view.findViewById(R.id.imageview2);
			final TextView odd = _view.findViewById(R.id.odds_result);
			
			android.graphics.drawable.GradientDrawable dd = new android.graphics.drawable.GradientDrawable();
			
			float density = getApplicationContext().getResources().getDisplayMetrics().density; 
			dd.setColor(0xFF252235);
			// Density is cut to an int before scaling, so at density 2.75 the corner radius is 5 ×
			// 2 = 10 px.
			dd.setCornerRadius(5*(int)density);
			Linear_bg.setBackground(dd);
			
			// The slide-in animation restarts every time a row is bound, including when scrolling
			// brings it back into view.
			android.view.animation.Animation animation = android.view.animation.AnimationUtils.loadAnimation(getApplicationContext(), android.R.anim.slide_in_left);
			animation.setDuration(300);
			Linear_bg.startAnimation(animation);
			
			if (_data.get(_position).containsKey("quote")) {
				textview2.setText(_data.get(_position).get("quote").toString());
			}
			
			if (_data.get(_position).containsKey("Home")) {
				home.setText(_data.get(_position).get("Home").toString());
			}
			
			if (_data.get(_position).containsKey("Away")) {
				away.setText(_data.get(_position).get("Away").toString());
			}
			
			if (_data.get(_position).containsKey("Home Score")) {
				textview6.setText(_data.get(_position).get("Home Score").toString());
			}
			
			if (_data.get(_position).containsKey("Away Score")) {
				textview7.setText(_data.get(_position).get("Away Score").toString());
			}
			
			if (_data.get(_position).containsKey("Tip")) {
				tip.setText(_data.get(_position).get("Tip").toString());
			}
			
			if (_data.get(_position).containsKey("Odd")) {
				odd.setText(_data.get(_position).get("Odd").toString());
			}
			
			if (_data.get(_position).containsKey("Date")) {
				date.setText(_data.get(_position).get("Date").toString());
			}
			
			if (_data.get(_position).containsKey("RollDay")) {
				// RollDay is stacked vertically: a value of 3 gives the lines D, A, Y, a blank
				// line, then 3.
				textview8.setText("D\nA\nY\n\n".concat(_data.get(_position).get("RollDay").toString()));
			}
			
			if (_data.get(_position).containsKey("Time")) {
				time.setText(_data.get(_position).get("Time").toString());
			}
			
			// Only the exact strings Win, Loss and Pending change the icon and its tint; any other
			// value, or a different letter case, leaves the icon as it was.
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
			// Date must equal the day this activity was created, zero-padded as dd/MM (5 March is
			// "05/03"); any other form, such as "5/3", or no Date, counts as old.
			if (!String.valueOf(_data.get(_position).get("Date")).equals( new SimpleDateFormat("dd/MM").format(c.getTime()))) {
				day.setText("OLD TIPS");
				day.setTextColor(Color.WHITE);
				top.setBackgroundColor(0xFFC52F25);
				textview8.setBackgroundColor(0xFFC52F25);
			}
			else {
				day.setText("TODAY");
				day.setTextColor(Color.BLACK);
				top.setBackgroundColor(0xFFFFFC01);
				textview8.setBackgroundColor(0xFF1B5E20);
			}
			
			// The empty listener makes bgg clickable, so taps on it are taken without any action.
			bgg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					
				}
			});
			
			// The favourites icon is tinted every time the row is bound.
			_IconChange(favourites, "#009688");
			
			return _view;
		}
	}


	

}
