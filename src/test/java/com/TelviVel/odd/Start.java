/*
 * A single Robolectric run that launches the home screen against seeded data and reports what it
 * shows. It copies each top-level key of stubs/database.json into the database. It starts an
 * IpEchoServer on loopback and points the http proxy properties at it, so HttpURLConnection
 * requests such as RequestNetwork's go there. It then builds MainActivity and advances about a
 * second. Last, it prints the toolbar, any dialog, the list rows and two visibility flags, and
 * writes target/start.png.
 */
package com.TelviVel.odd;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.firebase.database.FirebaseDatabase;

import ipecho.IpEchoServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.HashMap;
import java.util.Iterator;

/**
 * The start (`mvn -B test -Dtest=Start`): does the host's part and no more. It serves the database
 * stand-in's content from stubs/database.json, runs the IP-echo stand-in on loopback with the proxy
 * settings pointing at it, launches MainActivity as Android would, lets it run for about a second,
 * then prints what the screen shows and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	
	@Test
	public void start() throws Exception {
		// The file is read as UTF-8 and must hold one JSON object, and each of its keys becomes a
		// node.
		JSONObject json = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/database.json")), StandardCharsets.UTF_8));
		for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
			String key = keys.next();
			FirebaseDatabase.getInstance().getReference(key).setValue(toValue(json.get(key)));
		}
		IpEchoServer echo = IpEchoServer.start();
		// The proxy properties are set before the activity is built, so its first requests already
		// use them.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(echo.port()));
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Ten rounds, each a real 100 ms sleep so background threads can finish and 100 ms of
		// main-looper time so posted callbacks run.
		for (int i = 0; i < 10; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		
		Toolbar toolbar = activity.findViewById(R.id._toolbar);
		System.out.println("Toolbar: " + toolbar.getTitle());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("Dialog: " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage());
		}
		ListView list = activity.findViewById(R.id.listview1);
		// isShown stops reading when the list is hidden; only attached children, the laid-out
		// rows, are printed.
		for (int i = 0; list.isShown() && i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			System.out.println("Row: " + text(row, R.id.day) + " | " + text(row, R.id.home_team) + " vs " + text(row, R.id.away_team)
					+ " | " + text(row, R.id.tip_result) + " @ " + text(row, R.id.odds_result));
		}
		System.out.println("Content shown: " + activity.findViewById(R.id.linear2).isShown() + ", FAB shown: " + activity.findViewById(R.id._fab).isShown());
		
		View window = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		window.draw(canvas);
		// A dialog has its own window, so it is drawn over the screen and centred by half the size
		// difference, e.g. (1080 - 900) / 2 = 90 px across.
		if (dialog != null && dialog.isShowing()) {
			View dialogWindow = dialog.getWindow().getDecorView();
			canvas.translate((window.getWidth() - dialogWindow.getWidth()) / 2f, (window.getHeight() - dialogWindow.getHeight()) / 2f);
			dialogWindow.draw(canvas);
		}
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Picture: target/start.png");
		echo.stop();
	}
	
	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}
	
	/**
	 * Turns nested JSONObjects into HashMaps, one level at a time, so setValue receives maps; any
	 * other value is returned unchanged.
	 */
	private static Object toValue(Object json) throws Exception {
		if (!(json instanceof JSONObject)) {
			return json;
		}
		HashMap<String, Object> map = new HashMap<>();
		JSONObject object = (JSONObject) json;
		for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
			String key = keys.next();
			map.put(key, toValue(object.get(key)));
		}
		return map;
	}
}
