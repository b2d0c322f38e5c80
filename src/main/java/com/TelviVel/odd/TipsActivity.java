package com.TelviVel.odd;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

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

/**
 * A screen in the rollover layout listing the children of one database node, last key first, in
 * tip rows bound as Cm0Activity binds them. The shimmer shows until the node's value arrives, and
 * every change to the node rebuilds the list.
 */
public abstract class TipsActivity extends AppCompatActivity {
	
	// The row fields filled when the child has the key, in the same order as their view ids.
	private static final String[] KEYS = {"quote", "Home", "Away", "Home Score", "Away Score", "Tip", "Odd", "Date", "Time"};
	private static final int[] IDS = {R.id.textview2, R.id.home_team, R.id.away_team, R.id.textview6, R.id.textview7, R.id.tip_result, R.id.odds_result, R.id.date, R.id.time};
	
	private FirebaseDatabase _firebase = FirebaseDatabase.getInstance();
	
	private Toolbar _toolbar;
	private ListView listview1;
	private LinearLayout shimmer;
	
	private ArrayList<HashMap<String, Object>> map = new ArrayList<>();
	private Calendar c = Calendar.getInstance();
	private String _node;
	private String _subtitle;
	private DatabaseReference node;
	private ValueEventListener _node_listener;
	
	protected TipsActivity(String _node, String _subtitle) {
		this._node = _node;
		this._subtitle = _subtitle;
	}
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.rollover);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		_toolbar = findViewById(R.id._toolbar);
		setSupportActionBar(_toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _v) {
				onBackPressed();
			}
		});
		listview1 = findViewById(R.id.listview1);
		shimmer = findViewById(R.id.shimmer);
		node = _firebase.getReference(_node);
	}
	
	private void initializeLogic() {
		getSupportActionBar().setTitle("VIP Betting Tips");
		getSupportActionBar().setSubtitle(_subtitle);
		listview1.setVisibility(View.GONE);
		// Attached last, so a value delivered at once still finds the list hidden and reveals it.
		_node_listener = node.addValueEventListener(new ValueEventListener() {
			@Override
			public void onDataChange(DataSnapshot _dataSnapshot) {
				map = new ArrayList<>();
				try {
					GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
					for (DataSnapshot _data : _dataSnapshot.getChildren()) {
						HashMap<String, Object> _map = _data.getValue(_ind);
						if (_shows(_map)) {
							map.add(_map);
						}
					}
				}
				catch (Exception _e) {
					_e.printStackTrace();
				}
				// Children come in key order; reversed, the last one is on top.
				Collections.reverse(map);
				listview1.setAdapter(new Listview1Adapter(map));
				listview1.setVisibility(View.VISIBLE);
				shimmer.setVisibility(View.GONE);
			}
			@Override
			public void onCancelled(DatabaseError _databaseError) {
			}
		});
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		node.removeEventListener(_node_listener);
	}
	
	/** Whether a child of the node is listed; every child is, unless a screen says otherwise. */
	protected boolean _shows(HashMap<String, Object> _item) {
		return true;
	}
	
	/** The row layout. */
	protected int _row() {
		return R.layout.item;
	}
	
	/** Fills a tip row: its fields, the result icon, TODAY or OLD TIPS, and the tinted star. */
	protected void _bind(View _view, HashMap<String, Object> _item) {
		final LinearLayout top = _view.findViewById(R.id.top);
		final TextView day = _view.findViewById(R.id.day);
		final ImageView favourites = _view.findViewById(R.id.favourites);
		final ImageView imageview2 = _view.findViewById(R.id.imageview2);
		GradientDrawable linear_Baground = new GradientDrawable();
		linear_Baground.setColor(0xFF252235);
		linear_Baground.setCornerRadius((int) getResources().getDisplayMetrics().density * 5);
		_view.findViewById(R.id.Linear_bg).setBackground(linear_Baground);
		for (int _i = 0; _i < KEYS.length; _i++) {
			_setText(_view, IDS[_i], _item, KEYS[_i]);
		}
		// A Result other than Win, Loss or Pending leaves the icon as it was.
		if (_item.containsKey("Result")) {
			if (_item.get("Result").toString().equals("Win")) {
				imageview2.setImageResource(R.drawable.ic_check_circle_white);
				_IconChange(imageview2, "#4CAF50");
			}
			if (_item.get("Result").toString().equals("Loss")) {
				imageview2.setImageResource(R.drawable.ic_cancel_white);
				_IconChange(imageview2, "#F44336");
			}
			if (_item.get("Result").toString().equals("Pending")) {
				imageview2.setImageResource(R.drawable.ic_attach_money_white);
				_IconChange(imageview2, "#FFFFFF");
			}
		}
		// A tip is TODAY only when its Date equals today as dd/MM, e.g. "05/03"; without one it is old.
		if (String.valueOf(_item.get("Date")).equals(new SimpleDateFormat("dd/MM").format(c.getTime()))) {
			day.setText("TODAY");
			day.setTextColor(Color.BLACK);
			top.setBackgroundColor(0xFFFFFC01);
		}
		else {
			day.setText("OLD TIPS");
			day.setTextColor(Color.WHITE);
			top.setBackgroundColor(0xFFC52F25);
		}
		_star(favourites);
		_IconChange(favourites, "#009688");
	}
	
	/** Sets the star's icon before it is tinted; the layout's own icon stays unless a screen says otherwise. */
	protected void _star(ImageView _favourites) {
	}
	
	/** Shows the child's value under _key in the TextView _id, when the child has that key. */
	protected void _setText(View _view, int _id, HashMap<String, Object> _item, String _key) {
		if (_item.containsKey(_key)) {
			((TextView) _view.findViewById(_id)).setText(_item.get(_key).toString());
		}
	}
	
	public void _IconChange(final ImageView _imageview, final String _color) {
		_imageview.getDrawable().setColorFilter(Color.parseColor(_color), PorterDuff.Mode.SRC_IN);
	}
	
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
			View _view = _v;
			if (_view == null) {
				_view = getLayoutInflater().inflate(_row(), null);
			}
			_bind(_view, _data.get(_position));
			return _view;
		}
	}
}
