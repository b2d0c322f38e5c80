/*
 * Shows a list of match tips (home and away team, score, tip, odd, result, date) read from the
 * Firebase "Odds" node, a side drawer that opens other screens, a floating button that reveals a
 * two-entry menu, and Google Mobile Ads banners, interstitial and rewarded ads. onCreate calls
 * initialize to bind views, preferences, dialog builders and listeners, then initializeLogic to
 * restyle the screen, check the installer, build the menu, start ad loads and start a repeating
 * network probe whose outcome shows or hides the floating button. Every add, change or removal
 * under "Odds" triggers a full reread that rebuilds map and sets a fresh Listview1Adapter. The
 * "Update" node can raise a dialog that cannot be dismissed. Favourites are shared by all rows
 * through the "favorite" preferences as key-to-quote pairs.
 */
package com.TelviVel.odd;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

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
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.database.ValueEventListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The ad fields declared after the methods belong to the same state: initialize assigns their
 * callbacks, onCreate assigns the unit ids, and initializeLogic uses both to start the loads.
 */
public class MainActivity extends AppCompatActivity {
	
	/**
	 * One Timer thread drives the repeating probe scheduled in initializeLogic; onDestroy cancels
	 * it, and a cancelled Timer cannot be given new tasks.
	 */
	private Timer _timer = new Timer();
	/**
	 * The Odds and Update references below are taken from this instance when the activity object
	 * is constructed.
	 */
	private FirebaseDatabase _firebase = FirebaseDatabase.getInstance();
	
	private String share = "";
	/**
	 * True while the floating menu bg is shown; the fab click handler flips it and keeps the
	 * button's rotation at 180 degrees when open and 0 when closed.
	 */
	private boolean isFab = false;
	private double p = 0;
	private HashMap<String, Object> m = new HashMap<>();
	private double upd = 0;
	private double ads_num = 0;
	
	/**
	 * Rows of the latest full read of Odds, reversed so the last child in database order comes
	 * first; the current adapter holds this same list object.
	 */
	private ArrayList<HashMap<String, Object>> map = new ArrayList<>();
	private Intent i = new Intent();
	private DatabaseReference Odds = _firebase.getReference("Odds");
	private ChildEventListener _Odds_child_listener;
	private Calendar c = Calendar.getInstance();
	
	private CoordinatorLayout _coordinator;
	private Toolbar _toolbar;
	private AppBarLayout _app_bar;
	private DrawerLayout _drawer;
	
	private LinearLayout linear2;
	private LinearLayout linear1;
	private LinearLayout action;
	private ListView listview1;
	private LinearLayout shimmer;
	private TextView textview16;
	private ProgressBar progressbar1;
	private FloatingActionButton _fab;
	private LinearLayout bg;
	/**
	 * These Intents are kept as fields and reused: each click sets a new target class on the same
	 * object before startActivity.
	 */
	private Intent vipres = new Intent();
	private Intent vipodd = new Intent();
	private Intent bk = new Intent();
	private Intent combo = new Intent();
	private Intent earn = new Intent();
	private Intent donations = new Intent();
	private Intent ps = new Intent();
	private Intent in = new Intent();
	private Intent highOdds = new Intent();
	private Intent OverUnder = new Intent();
	private Intent WinEH = new Intent();
	private Intent info = new Intent();
	private Intent rover = new Intent();
	
	private LinearLayout _drawer_divider3;
	private LinearLayout _drawer_linear1;
	private LinearLayout _drawer_linear3;
	private LinearLayout _drawer_linear5;
	private LinearLayout _drawer_linear4;
	private LinearLayout _drawer_linear_M_Bar;
	private LinearLayout _drawer_left_bar;
	private ImageView _drawer_item3;
	private ImageView _drawer_share;
	private ImageView _drawer_item7;
	private ImageView _drawer_exit;
	private ImageView _drawer_book;
	private ImageView _drawer_item6;
	private ImageView _drawer_highOdds;
	private ImageView _drawer_OverUnder;
	private ImageView _drawer_WinEitherHalf;
	private ImageView _drawer_item1;
	private ImageView _drawer_item2;
	private TextView _drawer_textview2;
	private TextView _drawer_textview3;
	private TextView _drawer_textview5;
	private TextView _drawer_textview12;
	private TextView _drawer_textview6;
	private TextView _drawer_textview4;
	private TextView _drawer_textview10;
	private TextView _drawer_textview8;
	private TextView _drawer_textview9;
	private TextView _drawer_textview11;
	
	private AlertDialog.Builder d;
	private AlertDialog.Builder dl;
	private SharedPreferences sk;
	private Intent up = new Intent();
	private SharedPreferences updatex;
	private DatabaseReference Update = _firebase.getReference("Update");
	private ChildEventListener _Update_child_listener;
	private AlertDialog.Builder play;
	private AlertDialog.Builder AppUpdate;
	private AlertDialog.Builder NUpdate;
	/**
	 * Maps each tip's "key" string to its "quote" text; a row counts as a favourite only while the
	 * stored quote equals the row's current quote.
	 */
	private SharedPreferences favorite;
	private TimerTask trm;
	private TimerTask timer;
	private OnCompleteListener cloudmessage_onCompleteListener;
	private RequestNetwork net;
	private RequestNetwork.RequestListener _net_request_listener;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.main);
		// initialize must run first, because it binds every view and creates the listeners,
		// builders and ad callbacks that initializeLogic relies on.
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		MobileAds.initialize(this);
		// Both unit ids have to be assigned before initializeLogic, which passes them to the
		// interstitial and rewarded loads.
		_ad_unit_id = "ca-app-pub-0000000000000000/0000000000";
		_reward_ad_unit_id = "ca-app-pub-0000000000000000/1111111111";
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		
		
		_app_bar = findViewById(R.id._app_bar);
		_coordinator = findViewById(R.id._coordinator);
		_toolbar = findViewById(R.id._toolbar);
		setSupportActionBar(_toolbar);
		// getSupportActionBar returns the toolbar's action bar only after setSupportActionBar
		// above; called earlier it would return null.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		// _drawer, reached from initializeLogic through _UI, replaces this handler, so in practice
		// the navigation icon opens the drawer instead of calling onBackPressed.
		_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _v) {
				onBackPressed();
			}
		});
		_fab = findViewById(R.id._fab);
		_drawer = findViewById(R.id._drawer);
		// The toggle keeps the navigation icon in step with the drawer's open state; syncState
		// sets the initial icon, and both accessibility strings reuse app_name.
		ActionBarDrawerToggle _toggle = new ActionBarDrawerToggle(MainActivity.this, _drawer, _toolbar, R.string.app_name, R.string.app_name);
		_drawer.addDrawerListener(_toggle);
		_toggle.syncState();
		
		// Every _drawer_ view below is looked up inside _nav_view, so an id that also exists in
		// the main layout, such as linear1, resolves here to the drawer's copy.
		LinearLayout _nav_view = findViewById(R.id._nav_view);
		
		linear2 = findViewById(R.id.linear2);
		linear1 = findViewById(R.id.linear1);
		action = findViewById(R.id.action);
		listview1 = findViewById(R.id.listview1);
		shimmer = findViewById(R.id.shimmer);
		textview16 = findViewById(R.id.textview16);
		progressbar1 = findViewById(R.id.progressbar1);
		_drawer_linear_M_Bar = _nav_view.findViewById(R.id.linear_M_Bar);
		_drawer_left_bar = _nav_view.findViewById(R.id.left_bar);
		_drawer_item1 = _nav_view.findViewById(R.id.item1);
		_drawer_linear3 = _nav_view.findViewById(R.id.linear3);
		_drawer_item2 = _nav_view.findViewById(R.id.item2);
		_drawer_textview2 = _nav_view.findViewById(R.id.textview2);
		_drawer_item3 = _nav_view.findViewById(R.id.item3);
		_drawer_textview3 = _nav_view.findViewById(R.id.textview3);
		_drawer_highOdds = _nav_view.findViewById(R.id.highOdds);
		_drawer_textview5 = _nav_view.findViewById(R.id.textview5);
		_drawer_OverUnder = _nav_view.findViewById(R.id.OverUnder);
		_drawer_textview12 = _nav_view.findViewById(R.id.textview12);
		_drawer_WinEitherHalf = _nav_view.findViewById(R.id.WinEitherHalf);
		_drawer_textview6 = _nav_view.findViewById(R.id.textview6);
		_drawer_book = _nav_view.findViewById(R.id.book);
		_drawer_textview4 = _nav_view.findViewById(R.id.textview4);
		_drawer_linear1 = _nav_view.findViewById(R.id.linear1);
		_drawer_item7 = _nav_view.findViewById(R.id.item7);
		_drawer_textview10 = _nav_view.findViewById(R.id.textview10);
		_drawer_linear5 = _nav_view.findViewById(R.id.linear5);
		_drawer_item6 = _nav_view.findViewById(R.id.item6);
		_drawer_textview8 = _nav_view.findViewById(R.id.textview8);
		_drawer_linear4 = _nav_view.findViewById(R.id.linear4);
		_drawer_share = _nav_view.findViewById(R.id.share);
		_drawer_textview9 = _nav_view.findViewById(R.id.textview9);
		_drawer_divider3 = _nav_view.findViewById(R.id.divider3);
		_drawer_exit = _nav_view.findViewById(R.id.exit);
		_drawer_textview11 = _nav_view.findViewById(R.id.textview11);
		// net serves the first probe in _UI and every timer tick; both pass _net_request_listener,
		// which is assigned further down this method and therefore exists before either call runs.
		net = new RequestNetwork(this);
		favorite = getSharedPreferences("favorite", Activity.MODE_PRIVATE);
		// These builders are replaced with dark-themed ones in _UI and _drawer; only the final
		// assignments are used when the dialogs are shown.
		d = new AlertDialog.Builder(this);
		dl = new AlertDialog.Builder(this);
		sk = getSharedPreferences("sk", Activity.MODE_PRIVATE);
		AppUpdate = new AlertDialog.Builder(this);
		NUpdate = new AlertDialog.Builder(this);
		updatex = getSharedPreferences("updatex", Activity.MODE_PRIVATE);
		play = new AlertDialog.Builder(this);
		
		_fab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Closing rotates the button back to 0 and hides bg; opening rotates it to 180 and
				// fades bg in through _Show(true).
				if (isFab){
					_fab.animate().setDuration(200).rotation(0);
					isFab = false;
					_Show(false);
				}else {
					_fab.animate().setDuration(200).rotation(180);
					isFab = true;
					_Show(true);
				}
			}
		});
		
		// Every add, change or removal under Odds ignores the delivered child and rereads the
		// whole node, so the list always matches the node's full contents. On first attach
		// Firebase reports each existing child through onChildAdded, so a node with 3 children
		// triggers 3 full reads, each one rebuilding the list.
		_Odds_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _snapshot, String _previousChildName) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _snapshot.getKey();
				final HashMap<String, Object> _childValue = _snapshot.getValue(_ind);
				// A single-value read fires once and then detaches, so each event leaves no
				// lasting listener behind.
				Odds.addListenerForSingleValueEvent(new ValueEventListener() {
					@Override
					public void onDataChange(DataSnapshot _dataSnapshot) {
						// A new list is built instead of clearing the old one, so the adapter
						// still on screen keeps a consistent list until setAdapter replaces it.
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
						
						// Reversal puts the last child in Firebase's default key order at the top;
						// with push-generated keys, which sort by creation time, the newest entry
						// shows first.
						Collections.reverse(map);
						listview1.setAdapter(new Listview1Adapter(map));
						((BaseAdapter)listview1.getAdapter()).notifyDataSetChanged();
						// The list starts hidden behind the shimmer placeholder, set in _UI; the
						// first completed read swaps the two, and later reads leave them as they
						// are.
						listview1.setVisibility(View.VISIBLE);
						shimmer.setVisibility(View.GONE);
					}
					@Override
					public void onCancelled(DatabaseError _databaseError) {
					}
				});
			}
			
			@Override
			public void onChildChanged(DataSnapshot _snapshot, String _previousChildName) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _snapshot.getKey();
				final HashMap<String, Object> _childValue = _snapshot.getValue(_ind);
				Odds.addListenerForSingleValueEvent(new ValueEventListener() {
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
			public void onChildRemoved(DataSnapshot _snapshot) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _snapshot.getKey();
				final HashMap<String, Object> _childValue = _snapshot.getValue(_ind);
				Odds.addListenerForSingleValueEvent(new ValueEventListener() {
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
			public void onChildMoved(DataSnapshot _snapshot, String _previousChildName) {
				
			}
			
			@Override
			public void onCancelled(DatabaseError _error) {
				final int _errorCode = _error.getCode();
				final String _errorMessage = _error.getMessage();
				
			}
		};
		Odds.addChildEventListener(_Odds_child_listener);
		
		// Each successful probe shows the floating button and each error hides it, so whichever
		// response arrives last decides its visibility.
		_net_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _tag, String _response, HashMap<String, Object> _headers) {
				_fab.show();
			}
			
			@Override
			public void onErrorResponse(String _tag, String _message) {
				_fab.hide();
			}
		};
		
		// A rewarded ad is shown over this activity as soon as it loads, with the empty reward
		// listener; a failed load is ignored and nothing appears.
		_r_rewarded_ad_load_callback = new RewardedAdLoadCallback() {
			@Override
			public void onAdFailedToLoad(LoadAdError _error) {
			}
			
			@Override
			public void onAdLoaded(RewardedAd _ad) {
				r = _ad;
				r.show(MainActivity.this, _r_on_user_earned_reward_listener);
			}
		};
		
		_r_full_screen_content_callback = new FullScreenContentCallback() {
			@Override
			public void onAdFailedToShowFullScreenContent(AdError _error) {
			}
			
			@Override
			public void onAdDismissedFullScreenContent() {
			}
			
			@Override
			public void onAdShowedFullScreenContent() {
			}
		};
		
		_r_on_user_earned_reward_listener = new OnUserEarnedRewardListener() {
			@Override
			public void onUserEarnedReward(RewardItem _reward) {
			}
		};
		
		// A child under Update raises the dialog only if its map has an "Update" entry whose
		// string form is exactly "5.0"; "5" or "5.00" do not match. A matching child must also
		// hold UpdateVersion, info and url, all read with toString. The dialog ignores back and
		// outside touches, and its only button opens url and calls finishAffinity, ending this
		// activity and those below it in the task.
		_Update_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _snapshot, String _previousChildName) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _snapshot.getKey();
				final HashMap<String, Object> _childValue = _snapshot.getValue(_ind);
				if (_childValue.containsKey("Update")) {
					if (_childValue.get("Update").toString().equals("5.0")) {
						AppUpdate.setCancelable(false);
						AppUpdate.setTitle(_childValue.get("UpdateVersion").toString());
						AppUpdate.setMessage(_childValue.get("info").toString());
						AppUpdate.setPositiveButton("UPDATE APP", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface _dialog, int _which) {
								up.setAction(Intent.ACTION_VIEW);
								up.setData(Uri.parse(_childValue.get("url").toString()));
								startActivity(up);
								finishAffinity();
							}
						});
						AppUpdate.create().show();
					}
				}
			}
			
			@Override
			public void onChildChanged(DataSnapshot _snapshot, String _previousChildName) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _snapshot.getKey();
				final HashMap<String, Object> _childValue = _snapshot.getValue(_ind);
				if (_childValue.containsKey("Update")) {
					if (_childValue.get("Update").toString().equals("5.0")) {
						AppUpdate.setCancelable(false);
						AppUpdate.setTitle(_childValue.get("UpdateVersion").toString());
						AppUpdate.setMessage(_childValue.get("info").toString());
						AppUpdate.setPositiveButton("UPDATE APP", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface _dialog, int _which) {
								up.setAction(Intent.ACTION_VIEW);
								up.setData(Uri.parse(_childValue.get("url").toString()));
								startActivity(up);
								finishAffinity();
							}
						});
						AppUpdate.create().show();
					}
				}
			}
			
			@Override
			public void onChildRemoved(DataSnapshot _snapshot) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _snapshot.getKey();
				final HashMap<String, Object> _childValue = _snapshot.getValue(_ind);
				if (_childValue.containsKey("Update")) {
					if (_childValue.get("Update").toString().equals("5.0")) {
						AppUpdate.setCancelable(false);
						AppUpdate.setTitle(_childValue.get("UpdateVersion").toString());
						AppUpdate.setMessage(_childValue.get("info").toString());
						AppUpdate.setPositiveButton("UPDATE APP", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface _dialog, int _which) {
								up.setAction(Intent.ACTION_VIEW);
								up.setData(Uri.parse(_childValue.get("url").toString()));
								startActivity(up);
								finishAffinity();
							}
						});
					}
				}
			}
			
			@Override
			public void onChildMoved(DataSnapshot _snapshot, String _previousChildName) {
				
			}
			
			@Override
			public void onCancelled(DatabaseError _error) {
				final int _errorCode = _error.getCode();
				final String _errorMessage = _error.getMessage();
				
			}
		};
		Update.addChildEventListener(_Update_child_listener);
		
		// ia stays null until an interstitial load succeeds; a failed load leaves it unchanged.
		_ia_interstitial_ad_load_callback = new InterstitialAdLoadCallback() {
			@Override
			public void onAdLoaded(InterstitialAd _ad) {
				ia = _ad;
			}
			
			@Override
			public void onAdFailedToLoad(LoadAdError _error) {
			}
		};
		
		_ia_full_screen_content_callback = new FullScreenContentCallback() {
			@Override
			public void onAdFailedToShowFullScreenContent(AdError _error) {
			}
			
			@Override
			public void onAdDismissedFullScreenContent() {
			}
			
			@Override
			public void onAdShowedFullScreenContent() {
			}
		};
	}
	
	/**
	 * Order matters: _UI replaces the dialog builders before _Playstore uses play, and
	 * _onCreatefab must create bg before _fab1, _fab2 and _Show look views up in it.
	 */
	private void initializeLogic() {
		_UI();
		_Playstore();
		// The fab gets the same color value that _fab1 and _fab2 give the menu entries.
		_fab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF6D00")));
		_onCreatefab();
		_fab1();
		_fab2();
		// Starts with the menu hidden, matching isFab's initial false.
		_Show(false);
		// Each tick hops to the UI thread before calling net, because a TimerTask runs on the
		// Timer's background thread and the listener it triggers changes views.
		timer = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						net.startRequestNetwork("GET", "http://api.ipify.org/", "A", _net_request_listener);
					}
				});
			}
		};
		// First run after 100 ms, then one every 100 ms, about ten probe requests per second for
		// as long as the activity lives.
		_timer.scheduleAtFixedRate(timer, 100, 100);
		c = Calendar.getInstance();
		// Both loads are asynchronous; results arrive in the callbacks built in initialize, and
		// the rewarded ad is shown the moment it loads.
		AdRequest ad_ia_request = new AdRequest.Builder().build();
		InterstitialAd.load(this, _ad_unit_id, ad_ia_request, _ia_interstitial_ad_load_callback);
		AdRequest ad_r_request = new AdRequest.Builder().build();
		RewardedAd.load(this, _reward_ad_unit_id, ad_r_request, _r_rewarded_ad_load_callback);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Swaps in a fade transition each time this screen resumes, including on return from the
		// screens the drawer opens.
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancelling stops the probe ticks, and removing both listeners stops database callbacks
		// from reaching this destroyed activity's views.
		_timer.cancel();
		Odds.removeEventListener(_Odds_child_listener);
		Update.removeEventListener(_Update_child_listener);
	}
	@Override
	public void onBackPressed() {
		// Back never leaves the screen directly; it always asks first. Yes calls finishAffinity;
		// No has an empty handler, and the dialog dismisses itself after either button.
		dl.setTitle("Exit App?");
		dl.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface _dialog, int _which) {
				finishAffinity();
			}
		});
		dl.setNegativeButton("No", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface _dialog, int _which) {
				
			}
		});
		dl.create().show();
	}
	
	
	/**
	 * Resolves the theme's borderless selectable background to a resource id and applies it; if
	 * the theme lacks that attribute, getResourceId returns 0 and setBackgroundResource(0) removes
	 * the background.
	 */
	public void _Ripple(final View _view) {
		int[] attrsArray = new int[] { android.R.attr.selectableItemBackgroundBorderless };
		android.content.res.TypedArray typedArray = obtainStyledAttributes(attrsArray);
		int backgroundResource = typedArray.getResourceId(0, 0);
		_view.setBackgroundResource(backgroundResource);
		_view.setClickable(true);
	}
	
	
	/**
	 * Opens VipActivity only when SketchwareUtil.isConnected reports a connection; otherwise it
	 * shows a message and stays on this screen. The shared Intent i is retargeted on every call.
	 */
	public void _ViP() {
		if (SketchwareUtil.isConnected(getApplicationContext())) {
			i.setClass(getApplicationContext(), VipActivity.class);
			startActivity(i);
		}
		else {
			SketchwareUtil.showMessage(getApplicationContext(), "Internet Connection is Unavailable");
		}
	}
	
	
	/**
	 * Takes linear1 out of the inflated custom_fab layout and attaches it beside the fab. It must
	 * be removed from its inflated parent first, because a view can have only one parent and
	 * addView would throw otherwise.
	 */
	public void _onCreatefab() {
		bg = getLayoutInflater().inflate(R.layout.custom_fab, null).findViewById(R.id.linear1);
		((ViewGroup)bg.getParent()).removeView(bg);
		((ViewGroup)_fab.getParent()).addView(bg);
	}
	
	
	/**
	 * Styles the first menu entry: l1 gets round corners of radius 100 and l2 radius 15, both 8 px
	 * of elevation. Radii are raw pixels, so they do not scale with screen density. Only l1
	 * responds to taps, opening the VIP screen through _ViP and its connectivity check.
	 */
	public void _fab1() {
		LinearLayout l1 = bg.findViewById(R.id.music);
		LinearLayout l2 = bg.findViewById(R.id.linear4);
		
		// Returns a solid GradientDrawable with the given corner radius in pixels and the given
		// color; it adds no ripple.
		class RippleUtil {
			public GradientDrawable getIns(int _round, int _color){
				GradientDrawable gd = new GradientDrawable();
				gd.setCornerRadius(_round);
				gd.setColor(_color);
				return gd;
			}
		}
		
		RippleUtil Ripple = new  RippleUtil();
		l1.setBackground(Ripple.getIns(100,0xFFFF6D00));
		l2.setBackground(Ripple.getIns(15,0xFFFF6D00));
		l1.setElevation(8f);
		l2.setElevation(8f);
		l1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_ViP();
			}
		});
	}
	
	
	/**
	 * Same styling as _fab1 for the second entry; its l1 opens RolloverActivity without any
	 * connectivity check.
	 */
	public void _fab2() {
		LinearLayout l1 = bg.findViewById(R.id.file);
		LinearLayout l2 = bg.findViewById(R.id.linear5);
		
		class RippleUtil {
			public GradientDrawable getIns(int _round, int _color){
				GradientDrawable gd = new GradientDrawable();
				gd.setCornerRadius(_round);
				gd.setColor(_color);
				return gd;
			}
		}
		
		RippleUtil Ripple = new  RippleUtil();
		l1.setBackground(Ripple.getIns(100,0xFFFF6D00));
		l2.setBackground(Ripple.getIns(15,0xFFFF6D00));
		l1.setElevation(8f);
		l2.setElevation(8f);
		l1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				rover.setClass(getApplicationContext(), RolloverActivity.class);
				startActivity(rover);
			}
		});
	}
	
	
	/**
	 * Opening sets alpha to 0 before animating to 1 over 200 ms, so the menu fades in from fully
	 * transparent every time, and translationY(0) returns it to its resting place if it was
	 * offset. Closing hides bg at once with no animation. Opening also rotates the fab to 180, so
	 * every caller leaves the button in its open position.
	 */
	public void _Show(final boolean _a) {
		if (_a == true) {
			bg.setVisibility(View.VISIBLE);
			bg.setAlpha(0);
			bg.animate().setDuration(200).alpha(1).translationY(0f);
			_fab.animate().setDuration(200).rotation(180);
		}
		else {
			bg.setVisibility(View.GONE);
		}
	}
	
	
	/**
	 * The literal is the receiver of equals, so a null installer name, as for an app installed
	 * outside any store, takes the else branch instead of throwing. That branch hides linear2 and
	 * shows a dialog that back cannot dismiss, offering to open the store page and then
	 * finishAffinity, or to exit.
	 */
	public void _Playstore() {
		if ("com.android.vending".equals(getPackageManager().getInstallerPackageName(getPackageName()))) {
			// this means the app comes from play store
		}
		else {
			linear2.setVisibility(View.GONE);
			play.setCancelable(false);
			play.setTitle("Warning ⚠️");
			play.setMessage("Please Download Original App From Playstore");
			play.setPositiveButton("Download", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface _dialog, int _which) {
					ps.setAction(Intent.ACTION_VIEW);
					ps.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.TelviVel.odd"));
					startActivity(ps);
					finishAffinity();
				}
			});
			play.setNegativeButton("Exit", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface _dialog, int _which) {
					finishAffinity();
				}
			});
			play.create().show();
		}
	}
	
	
	public void _UI() {
		// FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
		_drawer();
		// The first probe runs here, so the fab's visibility is set before the first timer tick.
		net.startRequestNetwork("GET", "http://api.ipify.org/", "A", _net_request_listener);
		listview1.setVisibility(View.GONE);
		// These holo-dark builders replace those from initialize; d is assigned here after _drawer
		// above gave it a different dark builder, so d ends up holo dark.
		d = new
		AlertDialog.Builder(this ,android.app.AlertDialog.THEME_HOLO_DARK);
		dl = new
		AlertDialog.Builder(this ,android.app.AlertDialog.THEME_HOLO_DARK);
		AppUpdate = new
		AlertDialog.Builder(this ,android.app.AlertDialog.THEME_HOLO_DARK);
		NUpdate = new
		AlertDialog.Builder(this ,android.app.AlertDialog.THEME_HOLO_DARK);
		play = new
		AlertDialog.Builder(this ,android.app.AlertDialog.THEME_HOLO_DARK);
		((ViewGroup)action.getParent()).removeView(action);
		// action moves from the content layout into the toolbar, after being detached above, since
		// a view can have only one parent.
		_toolbar.addView(action);
	}
	
	
	/**
	 * Restyles the drawer and wires its items. Replacing the toolbar's navigation listener makes
	 * the icon open the drawer instead of calling onBackPressed as set in initialize.
	 */
	public void _drawer() {
		d = new
		AlertDialog.Builder(this ,android.app.AlertDialog.THEME_DEVICE_DEFAULT_DARK);
		_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_drawer.openDrawer(Gravity.LEFT);
			}
		});
		LinearLayout nav = findViewById(R.id._nav_view);
		DrawerLayout.LayoutParams params = new DrawerLayout.LayoutParams(DrawerLayout.LayoutParams.WRAP_CONTENT, DrawerLayout.LayoutParams.MATCH_PARENT);
		// A LEFT gravity on the drawer child is what makes DrawerLayout treat it as the sliding
		// panel; its width follows its content.
		params.gravity = Gravity.LEFT;
		nav.setLayoutParams(params);
		
		class RippleUtil {
			public GradientDrawable getIns(int _round, int _color){
				GradientDrawable gd = new GradientDrawable();
				gd.setCornerRadius(_round);
				gd.setColor(_color);
				return gd;
			}
		}
		
		RippleUtil Ripple = new  RippleUtil();
		_drawer_left_bar.setBackground(Ripple.getIns(15,0xFF252235));
		// Each of these lines gives one item a rounded dark background with a ripple. density is
		// cast to int, so on a 2.75 screen it becomes 2, giving a 14 px radius and 10 px
		// elevation; on a 0.75 screen it becomes 0 and both are 0. The single empty state set
		// applies the ripple color in every state, and with a null mask the ripple is clipped to
		// the background shape.
		int __elev_dp = (int) getApplicationContext().getResources().getDisplayMetrics().density;GradientDrawable __gdDefault = new GradientDrawable();__gdDefault.setColor(0xFF161324);__gdDefault.setCornerRadius(__elev_dp * 7);_drawer_item1.setElevation(__elev_dp * 5);RippleDrawable __ripdrDefault = new RippleDrawable(new ColorStateList(new int[][]{new int[]{}},new int[]{0xFFFFF9C4}), __gdDefault, null); _drawer_item1.setBackground(__ripdrDefault);_drawer_item1.setClickable(true);
		int __elev_dp1 = (int) getApplicationContext().getResources().getDisplayMetrics().density;GradientDrawable __gdDefault1 = new GradientDrawable();__gdDefault1.setColor(0xFF161324);__gdDefault1.setCornerRadius(__elev_dp1 * 7);_drawer_item2.setElevation(__elev_dp1 * 5);RippleDrawable __ripdrDefault1 = new RippleDrawable(new ColorStateList(new int[][]{new int[]{}},new int[]{0xFFFFF9C4}), __gdDefault1, null); _drawer_item2.setBackground(__ripdrDefault1);_drawer_item2.setClickable(true);
		int __elev_dp2 = (int) getApplicationContext().getResources().getDisplayMetrics().density;GradientDrawable __gdDefault2 = new GradientDrawable();__gdDefault2.setColor(0xFF161324);__gdDefault2.setCornerRadius(__elev_dp2 * 7);_drawer_item3.setElevation(__elev_dp2 * 5);RippleDrawable __ripdrDefault2 = new RippleDrawable(new ColorStateList(new int[][]{new int[]{}},new int[]{0xFFFFF9C4}), __gdDefault2, null); _drawer_item3.setBackground(__ripdrDefault2);_drawer_item3.setClickable(true);
		int __elev_dp3 = (int) getApplicationContext().getResources().getDisplayMetrics().density;GradientDrawable __gdDefault3 = new GradientDrawable();__gdDefault3.setColor(0xFF161324);__gdDefault3.setCornerRadius(__elev_dp3 * 7);_drawer_item6.setElevation(__elev_dp3 * 5);RippleDrawable __ripdrDefault3 = new RippleDrawable(new ColorStateList(new int[][]{new int[]{}},new int[]{0xFFFFF9C4}), __gdDefault3, null); _drawer_item6.setBackground(__ripdrDefault3);_drawer_item6.setClickable(true);
		int __elev_dp4 = (int) getApplicationContext().getResources().getDisplayMetrics().density;GradientDrawable __gdDefault4 = new GradientDrawable();__gdDefault4.setColor(0xFF161324);__gdDefault4.setCornerRadius(__elev_dp4 * 7);_drawer_share.setElevation(__elev_dp4 * 5);RippleDrawable __ripdrDefault4 = new RippleDrawable(new ColorStateList(new int[][]{new int[]{}},new int[]{0xFFFFF9C4}), __gdDefault4, null); _drawer_share.setBackground(__ripdrDefault4);_drawer_share.setClickable(true);
		int __elev_dp5 = (int) getApplicationContext().getResources().getDisplayMetrics().density;GradientDrawable __gdDefault5 = new GradientDrawable();__gdDefault5.setColor(0xFF161324);__gdDefault5.setCornerRadius(__elev_dp5 * 7);_drawer_item7.setElevation(__elev_dp5 * 5);RippleDrawable __ripdrDefault5 = new RippleDrawable(new ColorStateList(new int[][]{new int[]{}},new int[]{0xFFFFF9C4}), __gdDefault5, null); _drawer_item7.setBackground(__ripdrDefault5);_drawer_item7.setClickable(true);
		// exit and book use a different ripple color from the other items.
		int __elev_dp6 = (int) getApplicationContext().getResources().getDisplayMetrics().density;GradientDrawable __gdDefault6 = new GradientDrawable();__gdDefault6.setColor(0xFF161324);__gdDefault6.setCornerRadius(__elev_dp6 * 7);_drawer_exit.setElevation(__elev_dp6 * 5);RippleDrawable __ripdrDefault6 = new RippleDrawable(new ColorStateList(new int[][]{new int[]{}},new int[]{0xFFFFFFFF}), __gdDefault6, null); _drawer_exit.setBackground(__ripdrDefault6);_drawer_exit.setClickable(true);
		int __elev_dp7 = (int) getApplicationContext().getResources().getDisplayMetrics().density;GradientDrawable __gdDefault7 = new GradientDrawable();__gdDefault7.setColor(0xFF161324);__gdDefault7.setCornerRadius(__elev_dp7 * 7);_drawer_book.setElevation(__elev_dp7 * 5);RippleDrawable __ripdrDefault7 = new RippleDrawable(new ColorStateList(new int[][]{new int[]{}},new int[]{0xFFFFFFFF}), __gdDefault7, null); _drawer_book.setBackground(__ripdrDefault7);_drawer_book.setClickable(true);
		// item1 only closes the drawer and starts nothing.
		_drawer_item1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_drawer.closeDrawer(Gravity.START);
			}
		});
		// item2 and book check SketchwareUtil.isConnected first and leave the drawer open when
		// offline; the other screen items start their activity unconditionally and then close the
		// drawer.
		_drawer_item2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (SketchwareUtil.isConnected(getApplicationContext())) {
					in.setClass(getApplicationContext(), FavoriteActivity.class);
					startActivity(in);
					_drawer.closeDrawer(Gravity.START);
				}
				else {
					SketchwareUtil.showMessage(getApplicationContext(), "Internet Connection is Unavailable");
				}
			}
		});
		_drawer_highOdds.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				highOdds.setClass(getApplicationContext(), HOddsActivity.class);
				startActivity(highOdds);
				_drawer.closeDrawer(Gravity.START);
			}
		});
		_drawer_OverUnder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				OverUnder.setClass(getApplicationContext(), OverUnderActivity.class);
				startActivity(OverUnder);
				_drawer.closeDrawer(Gravity.START);
			}
		});
		_drawer_WinEitherHalf.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				WinEH.setClass(getApplicationContext(), EitherHalfActivity.class);
				startActivity(WinEH);
				_drawer.closeDrawer(Gravity.START);
			}
		});
		_drawer_share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Builds the message by chaining concat with blank lines between the parts and
				// sends it as plain text through the system chooser; the drawer stays open.
				share =
				"Hi There, I have been using this app and it has really helped me a lot.\n"
				.concat("\n".concat("(VIP Betting Tips)\n")
				.concat("\n".concat("Make huge income everyday😘100% Sure Odds only and I'm glad to share with you 🥰\n".concat("\n".concat("Download the App from here👇\n".concat("\n".concat("https://play.google.com/store/apps/details?id=com.TelviVel.odd")))))));
				{
					android.content.Intent shareIntent = new android.content.Intent(android.content.Intent.ACTION_SEND);
					shareIntent.setType("text/plain");
					shareIntent.putExtra(android.content.Intent.EXTRA_TEXT,share);
					startActivity(Intent.createChooser(shareIntent,"share\u00a0using"));
				}
			}
		});
		_drawer_item7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				donations.setClass(getApplicationContext(), DonationActivity.class);
				startActivity(donations);
				_drawer.closeDrawer(Gravity.START);
			}
		});
		_drawer_exit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Uses the field d at tap time, which is the holo-dark builder set in _UI; the
				// builder is reused, so each tap replaces its buttons and shows a new dialog.
				d.setTitle("Exit App?");
				d.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface _dialog, int _which) {
						finishAffinity();
					}
				});
				d.setNegativeButton("No", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface _dialog, int _which) {
						
					}
				});
				d.create().show();
			}
		});
		_drawer_item3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				combo.setClass(getApplicationContext(), ComboActivity.class);
				startActivity(combo);
				_drawer.closeDrawer(Gravity.START);
			}
		});
		_drawer_book.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (SketchwareUtil.isConnected(getApplicationContext())) {
					bk.setClass(getApplicationContext(), BookingcodesActivity.class);
					startActivity(bk);
					_drawer.closeDrawer(Gravity.START);
				}
				else {
					SketchwareUtil.showMessage(getApplicationContext(), "Internet Connection is Unavailable");
				}
			}
		});
		_drawer_item6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				info.setClass(getApplicationContext(), InfoActivity.class);
				startActivity(info);
				_drawer.closeDrawer(Gravity.START);
			}
		});
		// The three category items get the same styling as the items above, applied after their
		// click listeners are set.
		int __elev_dp8 = (int) getApplicationContext().getResources().getDisplayMetrics().density;GradientDrawable __gdDefault8 = new GradientDrawable();__gdDefault8.setColor(0xFF161324);__gdDefault8.setCornerRadius(__elev_dp8 * 7);_drawer_highOdds.setElevation(__elev_dp8 * 5);RippleDrawable __ripdrDefault8 = new RippleDrawable(new ColorStateList(new int[][]{new int[]{}},new int[]{0xFFFFF9C4}), __gdDefault8, null); _drawer_highOdds.setBackground(__ripdrDefault8);_drawer_highOdds.setClickable(true);
		int __elev_dp9 = (int) getApplicationContext().getResources().getDisplayMetrics().density;GradientDrawable __gdDefault9 = new GradientDrawable();__gdDefault9.setColor(0xFF161324);__gdDefault9.setCornerRadius(__elev_dp9 * 7);_drawer_OverUnder.setElevation(__elev_dp9 * 5);RippleDrawable __ripdrDefault9 = new RippleDrawable(new ColorStateList(new int[][]{new int[]{}},new int[]{0xFFFFF9C4}), __gdDefault9, null); _drawer_OverUnder.setBackground(__ripdrDefault9);_drawer_OverUnder.setClickable(true);
		int __elev_dp10 = (int) getApplicationContext().getResources().getDisplayMetrics().density;GradientDrawable __gdDefault10 = new GradientDrawable();__gdDefault10.setColor(0xFF161324);__gdDefault10.setCornerRadius(__elev_dp10 * 7);_drawer_WinEitherHalf.setElevation(__elev_dp10 * 5);RippleDrawable __ripdrDefault10 = new RippleDrawable(new ColorStateList(new int[][]{new int[]{}},new int[]{0xFFFFF9C4}), __gdDefault10, null); _drawer_WinEitherHalf.setBackground(__ripdrDefault10);_drawer_WinEitherHalf.setClickable(true);
	}
	
	
	public void _IconChange(final ImageView _image, final String _color) {
		// Tints the image's current drawable in SRC_IN mode, which keeps the icon's shape and
		// replaces its colors. The image must already have a drawable, so callers set the image
		// resource first, and parseColor throws IllegalArgumentException for a malformed color
		// string.
		_image.getDrawable().setColorFilter(Color.parseColor(_color), PorterDuff.Mode.SRC_IN);
	}
	
	/**
	 * ia and r stay null until their loads succeed.
	 */
	private InterstitialAd ia;
	private String _ad_unit_id;
	private InterstitialAdLoadCallback _ia_interstitial_ad_load_callback;
	private FullScreenContentCallback _ia_full_screen_content_callback;
	
	private RewardedAd r;
	private String _reward_ad_unit_id;
	private RewardedAdLoadCallback _r_rewarded_ad_load_callback;
	private FullScreenContentCallback _r_full_screen_content_callback;
	private OnUserEarnedRewardListener _r_on_user_earned_reward_listener;
	
	/**
	 * Serves the rows of one read of Odds and keeps the list it was given; later reads build a new
	 * list and a new adapter instead of changing this one.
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
			// Ids are positions, so they hold only until the next rebuild.
			return _index;
		}
		
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			LayoutInflater _inflater = getLayoutInflater();
			View _view = _v;
			// A recycled row is reused when given; otherwise ads is inflated without a parent, so
			// the layout parameters on its root in XML are not applied.
			if (_view == null) {
				_view = _inflater.inflate(R.layout.ads, null);
			}
			
			final LinearLayout Linear_bg = _view.findViewById(R.id.Linear_bg);
			final AdView adview1 = _view.findViewById(R.id.adview1);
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
			
			int __elev_dp11 = (int) getApplicationContext().getResources().getDisplayMetrics().density;GradientDrawable __gdDefault11 = new GradientDrawable();__gdDefault11.setColor(0xFF252235);__gdDefault11.setCornerRadius(__elev_dp11 * 5);Linear_bg.setBackground(__gdDefault11);
			int __elev_dp12 = (int) getApplicationContext().getResources().getDisplayMetrics().density;GradientDrawable __gdDefault12 = new GradientDrawable();__gdDefault12.setColor(0xFF252235);__gdDefault12.setCornerRadius(__elev_dp12 * 5);Linear_bg.setBackground(__gdDefault12);
			// Each field is set only when its key exists, so a recycled row whose new item lacks a
			// key keeps the text of the item it showed before.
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
			// Every item needs both key and quote here, since both are read with toString
			// unconditionally. The star is filled only when the saved value for key equals the
			// current quote; if the quote changed after saving, the star shows outlined.
			if (favorite.getString(_data.get(_position).get("key").toString(), "").equals(_data.get(_position).get("quote").toString())) {
				favourites.setImageResource(R.drawable.ic_grade_white);
				_IconChange(favourites, "#009688");
			}
			else {
				favourites.setImageResource(R.drawable.ic_star_outline_white);
				_IconChange(favourites, "#009688");
			}
			// Only the exact strings Win, Loss and Pending change the icon; any other Result, or
			// none, leaves whatever icon the reused view already had.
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
			// A row is labelled TODAY only when its Date text exactly matches today as "dd/MM", for
			// example "07/03". Any other format, such as "7/3", or no Date, counts as old. "Today"
			// comes from c, which is read once at startup, so a screen left open past midnight
			// keeps comparing against the launch day.
			if (String.valueOf(_data.get(_position).get("Date")).equals(new SimpleDateFormat("dd/MM").format(c.getTime()))) {
				day.setText("TODAY");
				day.setTextColor(Color.BLACK);
				top.setBackgroundColor(0xFFFFFC01);
			}
			else {
				day.setText("OLD TIPS");
				day.setTextColor(Color.WHITE);
				top.setBackgroundColor(0xFFC52F25);
			}
			// Tapping toggles the favourite: a matching saved quote is removed, and anything else,
			// whether absent or an older quote, is overwritten with the current one. commit writes
			// synchronously on the UI thread, and the star updates in place without rebuilding the
			// list.
			favourites.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					if (favorite.getString(_data.get(_position).get("key").toString(), "").equals(_data.get(_position).get("quote").toString())) {
						favorite.edit().remove(_data.get(_position).get("key").toString()).commit();
						favourites.setImageResource(R.drawable.ic_star_outline_white);
						_IconChange(favourites, "#009688");
					}
					else {
						favorite.edit().putString(_data.get(_position).get("key").toString(), _data.get(_position).get("quote").toString()).commit();
						favourites.setImageResource(R.drawable.ic_grade_white);
						_IconChange(favourites, "#009688");
					}
				}
			});
			Linear_bg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					
				}
			});
			// A banner request is made for every bound row, including rows where the banner is
			// then hidden.
			AdRequest ad_adview1_request = new AdRequest.Builder().build();
			adview1.loadAd(ad_adview1_request);
			ads_num = 5;
			// With ads_num at 5, banners show at positions 5, 10, 15 and so on; position 0 passes
			// the modulo test but fails position > 1. The modulo runs in double arithmetic, which
			// gives the same result for these whole numbers.
			if (_position % ads_num == 0 && _position > 1) {
				adview1.setVisibility(View.VISIBLE);
			}
			else {
				adview1.setVisibility(View.GONE);
			}
			
			return _view;
		}
	}
}
