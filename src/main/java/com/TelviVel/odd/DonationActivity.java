/*
 * Shows donation options in a dialog-styled window that can be swiped to the right to close it.
 * One button opens a web page in a Custom Tab, and two copy a string from a TextView to the
 * clipboard. onCreate calls setContentView first, whose override sets the theme and translucency
 * before the layout is inflated. initialize then binds the views, and initializeLogic styles them,
 * wires the clicks and records the touch slop and root view that dispatchTouchEvent uses.
 */
package com.TelviVel.odd;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;

import java.lang.reflect.Method;

public class DonationActivity extends AppCompatActivity {
	
	private LinearLayout linear2;
	private TextView textview5;
	private TextView textview1;
	private TextView b1;
	private TextView textview3;
	private TextView skrill;
	private LinearLayout b2;
	private TextView textview4;
	private TextView Bitcoin;
	private LinearLayout b3;
	private TextView textview11;
	private ImageView imageview3;
	private TextView textview10;
	private ImageView imageview2;
	/**
	 * The touch slop in pixels; a drag must pass it to start or lock a swipe, and it is subtracted
	 * from the horizontal offset.
	 */
	float MIN_DISTANCE;
	/**
	 * These flags keep the swipe decision across the events of one gesture: enableSwipe makes the
	 * window follow the finger, and lockSwipe ignores the gesture once it has gone vertical.
	 */
	boolean enableSwipe = false;
	boolean lockSwipe = false;
	float downX;
	float downY;
	/**
	 * The layout root inside the content frame; it is moved by the swipe and assigned at the end
	 * of initializeLogic.
	 */
	ViewGroup rootView;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.donation);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		MobileAds.initialize(this);
		initializeLogic();
	}
	private void initialize(Bundle _savedInstanceState) {
		linear2 = findViewById(R.id.linear2);
		textview5 = findViewById(R.id.textview5);
		textview1 = findViewById(R.id.textview1);
		b1 = findViewById(R.id.b1);
		textview3 = findViewById(R.id.textview3);
		skrill = findViewById(R.id.skrill);
		b2 = findViewById(R.id.b2);
		textview4 = findViewById(R.id.textview4);
		Bitcoin = findViewById(R.id.Bitcoin);
		b3 = findViewById(R.id.b3);
		textview11 = findViewById(R.id.textview11);
		imageview3 = findViewById(R.id.imageview3);
		textview10 = findViewById(R.id.textview10);
		imageview2 = findViewById(R.id.imageview2);
	}
	
	private void initializeLogic() {
		// FLAG_SECURE blocks screenshots and display on non-secure screens for this window.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
		// The extra defaults to true, so only an explicit false skips the rounded dialog
		// background; setContentView makes the same check for the theme.
		if (getIntent().getBooleanExtra("dialogTheme", true)) {
			// Make the activity background transparent
			getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
			// Change dialog activity background, not floating dialog.Change radius to round edges.
			GradientDrawable dialogbg = new GradientDrawable();
			// The cast truncates the density before doubling it, so a density of 1.5 gives 1 * 2 =
			// 2 px.
			int r = (int) getApplicationContext().getResources().getDisplayMetrics().density * 2;
			dialogbg.setCornerRadius(r);
			((ViewGroup)getWindow().getDecorView()).getChildAt(0).setBackground(dialogbg);
		}
		GradientDrawable d1 = new GradientDrawable();
		// At density 2 the panel gets a 30 px radius and 4 px elevation, using the truncated
		// density as pixels per dp.
		int radius3 = (int) getApplicationContext().getResources().getDisplayMetrics().density;
		d1.setColor(0xFF181C3B);
		d1.setCornerRadius(15 * radius3);
		linear2.setElevation(2 * radius3);
		linear2.setBackground(d1);
		GradientDrawable d2 = new GradientDrawable();
		int radius4 = (int) getApplicationContext().getResources().getDisplayMetrics().density;
		d2.setColor(0xFF607D8B);
		// b1, b2 and b3 get identical but separate shape and ripple drawables, each with a radius
		// of 7 and an elevation of 2 times the truncated density.
		d2.setCornerRadius(7 * radius4);
		b1.setElevation(2 * radius4);
		 	// A single empty state set makes the ripple colour apply in every state, and the null
		 	// mask clips the ripple to the shape beneath it.
		 	RippleDrawable ripdraBtn3 = new RippleDrawable(new ColorStateList(new int[][]{new int[0]}, new int[]{0xFFEBEFF2}), d2, null);
		 	b1.setBackground(ripdraBtn3);
			b1.setClickable(true);
		GradientDrawable d3 = new GradientDrawable();
		int radius5 = (int) getApplicationContext().getResources().getDisplayMetrics().density;
		d3.setColor(0xFF607D8B);
		d3.setCornerRadius(7 * radius5);
		b2.setElevation(2 * radius5);
		 	RippleDrawable ripdraBtn4 = new RippleDrawable(new ColorStateList(new int[][]{new int[0]}, new int[]{0xFFEBEFF2}), d3, null);
		 	b2.setBackground(ripdraBtn4);
			b2.setClickable(true);
		GradientDrawable d4 = new GradientDrawable();
		int radius6 = (int) getApplicationContext().getResources().getDisplayMetrics().density;
		d4.setColor(0xFF607D8B);
		d4.setCornerRadius(7 * radius6);
		b3.setElevation(2 * radius6);
		 	RippleDrawable ripdraBtn5 = new RippleDrawable(new ColorStateList(new int[][]{new int[0]}, new int[]{0xFFEBEFF2}), d4, null);
		 	b3.setBackground(ripdraBtn5);
			b3.setClickable(true);
		
		b1.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View _view) {
			// The tab is built with a coloured toolbar and the page title shown, then launched at
			// the fixed donation address.
			CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
			builder.setToolbarColor(0xFF101E41);
			builder.setShowTitle(true);
			CustomTabsIntent customTabsIntent = builder.build();
			try {
					// setPackage pins the tab to the named browser package; the nested catches try
					// another package only if an earlier setPackage call throws.
					customTabsIntent.intent.setPackage("com.android.chrome");
				} catch (Exception e) {
					try {
						customTabsIntent.intent.setPackage("com.chrome.beta");
					} catch (Exception e1) {
						customTabsIntent.intent.setPackage("com.chrome.dev");
					}
				}
			customTabsIntent.launchUrl(DonationActivity.this, Uri.parse("https://www.paypal.com/donate/?hosted_button_id=YOUR_BUTTON_ID"));
			
		}
	});
		
		// This copies whatever skrill currently shows, so the layout text decides what ends up on
		// the clipboard, and then shows the same text as a short message.
		b2.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View _view) {
			((ClipboardManager) getSystemService(getApplicationContext().CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", skrill.getText().toString()));
			SketchwareUtil.showMessage(getApplicationContext(), skrill.getText().toString());
		}
	});
		
		b3.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View _view) {
			((ClipboardManager) getSystemService(getApplicationContext().CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", Bitcoin.getText().toString()));
			SketchwareUtil.showMessage(getApplicationContext(), Bitcoin.getText().toString());
		}
	});
		// Make the activity background transparent
		getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
		// This is the scaled system touch slop; the figures below assume 24 px.
		MIN_DISTANCE = ViewConfiguration.get(this).getScaledTouchSlop();
		rootView = (ViewGroup)((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
	}
	@Override
	public boolean dispatchTouchEvent(android.view.MotionEvent ev) {
        // Second-finger actions carry a pointer index in getAction, so they match no case and
        // reach default.
        switch (ev.getAction()) {
	        case android.view.MotionEvent.ACTION_DOWN:
	           downX = ev.getRawX();
	           downY = ev.getRawY();
	           enableSwipe = false;
	           lockSwipe = false;
	           try {
	           	// On touch down the window is turned translucent by calling the non-public
	           	// Activity.convertToTranslucent through reflection, passing the current
	           	// ActivityOptions and a null listener, so whatever is behind can show during a
	           	// drag. Errors are swallowed and dispatch continues.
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
	           // Once vertical, the gesture is ignored until the next touch down.
	           if (lockSwipe) {
	                break;
	           }
	           if (enableSwipe) {
					// The translation is the rightward travel past the slop: down at 50 and now at
					// 350 gives 350 - 50 - 24 = 276 px.
					float moveX = ev.getRawX() - downX -MIN_DISTANCE;
					// A result of zero or less, or of at least the root width, puts the
					// translation back at 0.
					if (moveX >= rootView.getWidth() || moveX <= 0) {
						moveX = 0;
						rootView.setTranslationX((float) moveX);
					} else {
						rootView.setTranslationX((float) moveX);
					}
				} else {
					float moveX = ev.getRawX();
					float moveY = Math.abs(ev.getRawY() - downY);
					// Vertical travel of at least the slop locks the gesture first; failing that,
					// rightward travel of at least the slop starts the swipe.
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
	           // Integer division sets the close threshold: a 720 px root must be past 144 px on
	           // release.
	           if (rootView.getTranslationX() > rootView.getWidth() / 5) {
	           	// The window animates off to the right, and the activity then finishes with no
	           	// exit transition. enableSwipe stays set, so this release reaches the children as
	           	// a cancel.
	           	rootView.animate().translationX(rootView.getWidth()).setListener(new AnimatorListenerAdapter() {
	           		@Override
	           		public void onAnimationEnd(Animator animator) {
	           			super.onAnimationEnd(animator);
	           			finish();
	           			overridePendingTransition(0, 0);
	           		}
	           	});
	           } else {
	           	// Otherwise the window eases back to 0, and once the animation ends the non-public
	           	// convertFromTranslucent restores an opaque window, with failures ignored.
	           	rootView.animate().translationX(0f).setListener(new AnimatorListenerAdapter() {
	           		@Override
	           		public void onAnimationEnd(Animator animator) {
	           			super.onAnimationEnd(animator);
	           			try {
				        	Method m = Activity.class.getDeclaredMethod("convertFromTranslucent");
				        	m.setAccessible(true);
				        	m.invoke(DonationActivity.this);
				        } catch (Throwable e) {
				        }
	           		}
	           	});
				enableSwipe = false;
	           	lockSwipe = false;
	           }
               break;
			// Cancels and multi-pointer actions clear both swipe flags.
			default:
				enableSwipe = false;
           		lockSwipe = false;
	    }
	    // Rewriting the event to ACTION_CANCEL while swiping stops the buttons from treating the
	    // drag as a press or click.
	    if (enableSwipe) {
	         ev.setAction(MotionEvent.ACTION_CANCEL);
	    }
       return super.dispatchTouchEvent(ev);
    }
	@Override
	public void setContentView (int layoutResID) {
		// This is called from onCreate before inflation, because FEATURE_NO_TITLE must be
		// requested and the dialog theme set before any content exists.
		if (getIntent().getBooleanExtra("dialogTheme", true)) {
			supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
			setTheme(R.style.Theme_AppCompat_Light_Dialog);
			// A touch outside the dialog-styled window leaves it open.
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
		// The layout is inflated only after the theme, features and translucency above are in
		// place.
		super.setContentView(layoutResID);
	}
	
	public void _extra() {
	  
	}
}
