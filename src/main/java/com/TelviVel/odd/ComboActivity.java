/*
 * Shows a menu of three styled buttons, each opening its own activity, in a window that by default
 * gets a rounded dialog look and can be dragged off to the right to close it. onCreate calls
 * setContentView first, and its override applies the dialog theme and translucency before the
 * layout is inflated. initialize then binds the views, and initializeLogic styles them, wires the
 * clicks and records the touch slop and root view that dispatchTouchEvent needs. The swipe state
 * in downX, downY, enableSwipe and lockSwipe carries across the events of one gesture and is reset
 * on each ACTION_DOWN.
 */
package com.TelviVel.odd;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;

import java.lang.reflect.Method;

public class ComboActivity extends AppCompatActivity {
	
	/**
	 * Each button reuses its own Intent field, and the target class is set again on every click
	 * just before the activity starts.
	 */
	private Intent cm0Intent = new Intent();
	private Intent cm1Intent = new Intent();
	private Intent cm2Intent = new Intent();
	
	private LinearLayout linear1;
	private LinearLayout linear2;
	private TextView b1;
	private TextView b2;
	private TextView b3;
	/**
	 * The touch slop in pixels, set in initializeLogic; it is both the distance a drag must cover
	 * to count and the amount subtracted from the drag offset, so the window starts moving from
	 * zero.
	 */
	float MIN_DISTANCE;
	/**
	 * enableSwipe is set once a rightward drag passes MIN_DISTANCE and makes the window follow the
	 * finger; lockSwipe is set once vertical travel passes it, and the rest of that gesture is
	 * then ignored.
	 */
	boolean enableSwipe = false;
	boolean lockSwipe = false;
	float downX;
	float downY;
	/**
	 * The first child of the content frame, which is the inflated layout root; it is the view
	 * translated during a swipe and is assigned at the end of initializeLogic.
	 */
	ViewGroup rootView;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		// This goes through the override below, which changes the theme and window features before
		// inflating the layout.
		setContentView(R.layout.combo);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		MobileAds.initialize(this);
		initializeLogic();
	}
	private void initialize(Bundle _savedInstanceState) {
		linear1 = findViewById(R.id.linear1);
		linear2 = findViewById(R.id.linear2);
		b1 = findViewById(R.id.b1);
		b2 = findViewById(R.id.b2);
		b3 = findViewById(R.id.b3);
	}
	
	private void initializeLogic() {
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		// The extra defaults to true, so a caller must pass dialogTheme=false to get a plain
		// window; setContentView makes the same check when choosing the theme.
		if (getIntent().getBooleanExtra("dialogTheme", true)) {
			// Make the activity background transparent
			getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
			// Change dialog activity background, not floating dialog.Change radius to round edges.
			GradientDrawable dialogbg = new GradientDrawable();
			// The cast applies to density before the multiply, so a density of 2.75 gives 2 * 2 =
			// 4 px of corner radius.
			int r = (int) getApplicationContext().getResources().getDisplayMetrics().density * 2;
			dialogbg.setCornerRadius(r);
			((ViewGroup)getWindow().getDecorView()).getChildAt(0).setBackground(dialogbg);
		}
		GradientDrawable general_bg = new GradientDrawable();
		// The density is truncated to whole pixels per dp, so at density 3 the panel gets a 45 px
		// radius and 6 px elevation.
		int corner_radius = (int) getApplicationContext().getResources().getDisplayMetrics().density;
		general_bg.setColor(0xFF161324);
		general_bg.setCornerRadius(15 * corner_radius);
		linear1.setElevation(2 * corner_radius);
		linear1.setBackground(general_bg);
		GradientDrawable d3 = new GradientDrawable();
		int radius = (int) getApplicationContext().getResources().getDisplayMetrics().density;
		d3.setColor(0xFFFFFC01);
		// Radii come in x/y pairs for top-left, top-right, bottom-right and bottom-left, so only
		// the top-left corner of b1 is large: 60 px against 9 px at density 3.
		d3.setCornerRadii(new float[]{20 * radius,20 * radius,3 * radius,3 * radius,3 * radius,3 * radius,3 * radius,3 * radius});
		b1.setElevation(3 * radius);
		 	// The ripple colour list has one empty state set, which matches every state; with a
		 	// null mask the ripple is clipped to the composite of the content layers, here d3.
		 	RippleDrawable ripdraBtn = new RippleDrawable(new ColorStateList(new int[][]{new int[0]}, new int[]{0xFFE0E0E0}), d3, null);
		 	b1.setBackground(ripdraBtn);
			b1.setClickable(true);
		GradientDrawable d4 = new GradientDrawable();
		int radius1 = (int) getApplicationContext().getResources().getDisplayMetrics().density;
		d4.setColor(0xFFFFFC01);
		d4.setCornerRadius(3 * radius1);
		b2.setElevation(3 * radius1);
		 	RippleDrawable ripdraBtn1 = new RippleDrawable(new ColorStateList(new int[][]{new int[0]}, new int[]{0xFFE0E0E0}), d4, null);
		 	b2.setBackground(ripdraBtn1);
			b2.setClickable(true);
		GradientDrawable d5 = new GradientDrawable();
		int radius2 = (int) getApplicationContext().getResources().getDisplayMetrics().density;
		d5.setColor(0xFFFFFC01);
		// Here the large pair is bottom-right, so b3 mirrors b1, while b2 between them has four
		// equal corners.
		d5.setCornerRadii(new float[]{3 * radius2,3 * radius2,3 * radius2,3 * radius2,20 * radius2,20 * radius2,3 * radius2,3 * radius2});
		b3.setElevation(3 * radius2);
		 	RippleDrawable ripdraBtn2 = new RippleDrawable(new ColorStateList(new int[][]{new int[0]}, new int[]{0xFFE0E0E0}), d5, null);
		 	b3.setBackground(ripdraBtn2);
			b3.setClickable(true);
		
		b1.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View _view) {
			cm0Intent.setClass(getApplicationContext(), Cm0Activity.class);
			startActivity(cm0Intent);
		}
	});
		
		b2.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View _view) {
			cm1Intent.setClass(getApplicationContext(), Cm1Activity.class);
			startActivity(cm1Intent);
		}
	});
		
		b3.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View _view) {
			cm2Intent.setClass(getApplicationContext(), Cm2Activity.class);
			startActivity(cm2Intent);
		}
	});
		// Make the activity background transparent
		getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
		// The system touch slop scaled for this display; the examples below assume 24 px.
		MIN_DISTANCE = ViewConfiguration.get(this).getScaledTouchSlop();
		rootView = (ViewGroup)((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
	}
	@Override
	public boolean dispatchTouchEvent(android.view.MotionEvent ev) {
        // getAction is compared whole, so second-finger actions, which carry a pointer index, fall
        // through to default.
        switch (ev.getAction()) {
	        case android.view.MotionEvent.ACTION_DOWN:
	           downX = ev.getRawX();
	           downY = ev.getRawY();
	           enableSwipe = false;
	           lockSwipe = false;
	           try {
	           	// On each touch down the non-public Activity.convertToTranslucent is found by
	           	// reflection, with its listener type and the current ActivityOptions, and called
	           	// so that the activity underneath can show while this one is dragged. Any failure
	           	// is swallowed and the touch is dispatched as usual.
	           	Method getActivityOptionsMethod = Activity.class.getDeclaredMethod("getActivityOptions");
	           	getActivityOptionsMethod.setAccessible(true);
	           	Object options = getActivityOptionsMethod.invoke(this);
	           	Class<?>[] classes = Activity.class.getDeclaredClasses();
	           	Class<?> translucentConversionListenerClazz = null;
	           	for (Class<?> clazz : classes) {
	           		if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
	           			translucentConversionListenerClazz = clazz;
	           		}
	           	}
	           	Method m = Activity.class.getDeclaredMethod("convertToTranslucent", 
	           	translucentConversionListenerClazz,ActivityOptions.class);
	           	m.setAccessible(true);
	           	m.invoke(this, null, options);
	        } catch (Throwable e) {
	        }
	        break;
	        case android.view.MotionEvent.ACTION_MOVE:
	           // A gesture judged vertical stays locked until the next ACTION_DOWN.
	           if (lockSwipe) {
	                break;
	           }
	           if (enableSwipe) {
					// This is the offset from the touch-down point less the slop: down at 100 and
					// now at 400 gives 400 - 100 - 24 = 276 px.
					float moveX = ev.getRawX() - downX -MIN_DISTANCE;
					// An offset of zero or less, or of at least the view width, sets the
					// translation back to 0.
					if (moveX >= rootView.getWidth() || moveX <= 0) {
						moveX = 0;
						rootView.setTranslationX((float) moveX);
					} else {
						rootView.setTranslationX((float) moveX);
					}
				} else {
					float moveX = ev.getRawX();
					float moveY = Math.abs(ev.getRawY() - downY);
					// For an undecided gesture, vertical travel of at least the slop locks it;
					// otherwise rightward travel of at least the slop enables the swipe. Leftward
					// drags never enable it.
					if (moveY >= MIN_DISTANCE) {
					    enableSwipe = false;
					    lockSwipe = true;
					} else {
				        if (ev.getRawX() - downX >= MIN_DISTANCE) {
				            enableSwipe = true;
				        }
				    }
				}
	      	break;
	        case android.view.MotionEvent.ACTION_UP:
	           // getWidth() / 5 is integer division, so a 1080 px root must be dragged past 216 px
	           // to close.
	           if (rootView.getTranslationX() > rootView.getWidth() / 5) {
	           	// The window slides fully off to the right and then finishes with no exit
	           	// animation. The flags are not cleared on this path.
	           	rootView.animate().translationX(rootView.getWidth()).setListener(new AnimatorListenerAdapter() {
	           		@Override
	           		public void onAnimationEnd(Animator animator) {
	           			super.onAnimationEnd(animator);
	           			finish();
	           			overridePendingTransition(0, 0);
	           		}
	           	});
	           } else {
	           	// A short drag springs back to 0, and once it settles the window is made opaque
	           	// again through the non-public convertFromTranslucent, with errors swallowed.
	           	rootView.animate().translationX(0f).setListener(new AnimatorListenerAdapter() {
	           		@Override
	           		public void onAnimationEnd(Animator animator) {
	           			super.onAnimationEnd(animator);
	           			try {
				        	Method m = Activity.class.getDeclaredMethod("convertFromTranslucent");
				        	m.setAccessible(true);
				        	m.invoke(ComboActivity.this);
				        } catch (Throwable e) {
				        }
	           		}
	           	});
				enableSwipe = false;
	           	lockSwipe = false;
	           }
               break;
			// ACTION_CANCEL and multi-pointer actions drop any swipe in progress.
			default:
				enableSwipe = false;
           		lockSwipe = false;
	    }
	    // While swiping, the event is rewritten to ACTION_CANCEL before normal dispatch, so child
	    // views such as the buttons stop tracking the press and fire no click on release.
	    if (enableSwipe) {
	         ev.setAction(MotionEvent.ACTION_CANCEL);
	    }
       return super.dispatchTouchEvent(ev);
    }
	@Override
	public void onStart() {
		super.onStart();
	}
	@Override
	public void onResume() {
		super.onResume();
		// The fade transition is requested again on every resume, not only at creation.
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}
	@Override
	public void setContentView (int layoutResID) {
		// This runs inside onCreate before inflation, because window features such as
		// FEATURE_NO_TITLE must be requested before content is set and the theme must be in place
		// before views are created.
		if (getIntent().getBooleanExtra("dialogTheme", true)) {
			supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
			setTheme(R.style.Theme_AppCompat_Light_Dialog);
			// Touching outside the dialog-styled window does not close it.
			setFinishOnTouchOutside(false);
			try {
				Method getActivityOptionsMethod = Activity.class.getDeclaredMethod("getActivityOptions");
				getActivityOptionsMethod.setAccessible(true);
				Object options = getActivityOptionsMethod.invoke(this);
				Class<?>[] classes = Activity.class.getDeclaredClasses();
				Class<?> translucentConversionListenerClazz = null;
				for (Class<?> clazz : classes) {
					if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
						translucentConversionListenerClazz = clazz;
					}
				}
				Method m = Activity.class.getDeclaredMethod("convertToTranslucent", 
				translucentConversionListenerClazz,ActivityOptions.class);
				m.setAccessible(true);
				m.invoke(this, null, options);
			} catch (Throwable e) {
			}
		}
		super.setContentView(layoutResID);
	}
	
	public void _extra() {
	  
	}
}
