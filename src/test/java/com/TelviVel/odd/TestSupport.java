package com.TelviVel.odd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;

import ipecho.IpEchoServer;

import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.HashMap;

/** What the tests share: the stand-ins' settings, data and a clock that lets real threads answer. */
class TestSupport {
	
	private static IpEchoServer echo;
	
	/** Points http://api.ipify.org/ at the IP-echo stand-in, through Java's proxy settings. */
	static void online() {
		if (echo == null) {
			echo = IpEchoServer.start();
		}
		proxy(echo.port());
	}
	
	/** Points the proxy at a loopback port where nothing listens, so every check fails. */
	static void offline() throws Exception {
		try (ServerSocket socket = new ServerSocket(0)) {
			proxy(socket.getLocalPort());
		}
	}
	
	private static void proxy(int port) {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
	}
	
	/** The test's own call: the app counts as installed from the Play Store. */
	static void installedFromPlayStore() {
		RuntimeEnvironment.getApplication().getPackageManager().setInstallerPackageName("com.TelviVel.odd", "com.android.vending");
	}
	
	static void put(String path, Object value) {
		FirebaseDatabase.getInstance().getReference(path).setValue(value);
	}
	
	static HashMap<String, Object> tip(String key, String home, String away, String odd, String date, String result) {
		HashMap<String, Object> tip = new HashMap<>();
		tip.put("key", key);
		tip.put("quote", "quote " + key);
		tip.put("Home", home);
		tip.put("Away", away);
		tip.put("Home Score", "1");
		tip.put("Away Score", "0");
		tip.put("Tip", "Home Win");
		tip.put("Odd", odd);
		tip.put("Date", date);
		tip.put("Time", "18:00");
		tip.put("Result", result);
		return tip;
	}
	
	/** Runs the main looper for the given time, letting background requests answer meanwhile. */
	static void run(int millis) throws Exception {
		for (int i = 0; i < millis; i += 50) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
	}
	
	/** Draws the window frame after frame for a second, so that the animations that draw themselves run. */
	static void frames(Activity activity) throws Exception {
		View window = activity.getWindow().getDecorView();
		Canvas canvas = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
		for (int i = 0; i < 20; i++) {
			window.draw(canvas);
			run(50);
		}
	}
	
	/** The text of the given view in each row of the list, as its adapter binds them. */
	static String column(ListView list, int id) {
		StringBuilder text = new StringBuilder();
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			text.append(i == 0 ? "" : ",").append(((TextView) row(list, i).findViewById(id)).getText());
		}
		return text.toString();
	}
	
	static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}
	
	/** A drag right across most of the screen, as a finger makes it. */
	static void dragRight(Activity activity) throws Exception {
		activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 100, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 40, 100, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 150, 100, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, 150, 100, 0));
		run(600);
	}
	
	static Intent started(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}
	
	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
	
	static void press(android.app.AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
	
	static boolean visible(View view) {
		return view.getVisibility() == View.VISIBLE;
	}
}
