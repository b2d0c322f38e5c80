/*
 * Robolectric tests of the screens reached from the home screen's entries and of the crash
 * handler. setUp marks the device online and installed from the store, and clears every node these
 * screens read. open taps an entry on one shared MainActivity, then builds the activity named by
 * the intent it started, passing that intent. It keeps the controller in opened so a test can
 * destroy that screen later.
 */
package com.TelviVel.odd;

import static com.TelviVel.odd.MainActivityTest.TODAY;
import static com.TelviVel.odd.MainActivityTest.iconOf;
import static com.TelviVel.odd.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;

import java.util.HashMap;

/** The screens that the home screen opens and the first commit lacked, and the crash screen. */
@RunWith(RobolectricTestRunner.class)
public class NewScreensTest {
	
	/**
	 * Built on the first open, or earlier by a test that needs the home list first, then reused so
	 * favourites stored there are seen.
	 */
	private MainActivity main;
	private ActivityController<? extends Activity> opened;
	
	@Before
	public void setUp() throws Exception {
		online();
		installedFromPlayStore();
		for (String node : new String[] {"Odds", "VIP", "HighOdds", "OverUnder", "WinEitherHalf", "BookingCodes"}) {
			put(node, null);
		}
	}
	
	/** Taps the home screen's entry and starts the screen it asks for, as Android would. */
	private Activity open(int entry) throws Exception {
		if (main == null) {
			main = Robolectric.buildActivity(MainActivity.class).setup().get();
		}
		click(main, entry);
		Intent intent = started(main);
		// The recorded intent is not launched by itself, so the test builds the class it names
		// with the same intent and runs it through setup.
		opened = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
		run(200);
		return opened.get();
	}
	
	@Test
	public void tipScreensListTheirNodesLastFirst() throws Exception {
		// The three arrays pair by index: node, expected subtitle and the home entry that opens
		// it.
		String[] nodes = {"VIP", "HighOdds", "OverUnder", "WinEitherHalf"};
		String[] subtitles = {"VIP", "High Odds", "Over Under", "Win Either Half"};
		int[] entries = {R.id.music, R.id.highOdds, R.id.OverUnder, R.id.WinEitherHalf};
		for (int i = 0; i < nodes.length; i++) {
			// Child a is TODAY and Win, b is 01/01 and Loss, so the list reads B then A, with the
			// Loss icon on top.
			put(nodes[i] + "/a", tip("a", nodes[i] + "A", "X", "1.5", TODAY, "Win"));
			put(nodes[i] + "/b", tip("b", nodes[i] + "B", "Y", "2.5", "01/01", "Loss"));
			AppCompatActivity screen = (AppCompatActivity) open(entries[i]);
			ListView list = screen.findViewById(R.id.listview1);
			assertEquals(nodes[i] + "B," + nodes[i] + "A", column(list, R.id.home_team));
			assertEquals("OLD TIPS,TODAY", column(list, R.id.day));
			assertEquals(R.drawable.ic_cancel_white, iconOf(row(list, 0), R.id.imageview2));
			assertFalse(visible(screen.findViewById(R.id.shimmer)));
			assertEquals(subtitles[i], screen.getSupportActionBar().getSubtitle());
			// Child c has no Date, so it is expected on top as OLD TIPS, which gives three rows.
			HashMap<String, Object> undated = tip("c", nodes[i] + "C", "Z", "3.5", TODAY, "Pending");
			undated.remove("Date");
			put(nodes[i] + "/c", undated);
			run(100);
			assertEquals(nodes[i] + "C," + nodes[i] + "B," + nodes[i] + "A", column(list, R.id.home_team));
			assertEquals("OLD TIPS,OLD TIPS,TODAY", column(list, R.id.day));
			screen.onBackPressed();
			assertTrue(screen.isFinishing());
			// After back and destroy, a new child d must not reach the list that is still held.
			opened.destroy();
			put(nodes[i] + "/d", tip("d", nodes[i] + "D", "W", "1.2", TODAY, "Win"));
			run(100);
			assertEquals(nodes[i] + "C," + nodes[i] + "B," + nodes[i] + "A", column(list, R.id.home_team));
		}
	}
	
	@Test
	public void favoritesListTheStarredTips() throws Exception {
		for (String key : new String[] {"t1", "t2", "t3"}) {
			put("Odds/" + key, tip(key, "Home " + key, "Away", "1.5", TODAY, "Win"));
		}
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		run(300);
		ListView home = main.findViewById(R.id.listview1);
		// The home list is last key first, so rows 0 and 2 are t3 and t1.
		row(home, 0).findViewById(R.id.favourites).performClick();
		row(home, 2).findViewById(R.id.favourites).performClick();
		
		ListView list = open(R.id.item2).findViewById(R.id.listview1);
		// Favorites lists only the starred t3 and t1, t3 first, each with the filled star.
		assertEquals("Home t3,Home t1", column(list, R.id.home_team));
		assertEquals(R.drawable.ic_grade_white, iconOf(row(list, 0), R.id.favourites));
	}
	
	/**
	 * With no star stored, the Favorites filter drops every child, yet the shimmer still hides and
	 * the list stays empty.
	 */
	@Test
	public void favoritesWithoutStarsShowAnEmptyList() throws Exception {
		put("Odds/t1", tip("t1", "Home", "Away", "1.5", TODAY, "Win"));
		Activity favorites = open(R.id.item2);
		assertEquals("", column(favorites.findViewById(R.id.listview1), R.id.home_team));
		assertFalse(visible(favorites.findViewById(R.id.shimmer)));
	}
	
	/**
	 * The booking codes screen uses the platform's two-line row: k2 above k1, with Bookie in text1
	 * and Code in text2.
	 */
	@Test
	public void bookingCodesListBookieAndCode() throws Exception {
		for (int i = 1; i <= 2; i++) {
			HashMap<String, Object> code = new HashMap<>();
			code.put("Bookie", "Bookie" + i);
			code.put("Code", "CODE" + i);
			put("BookingCodes/k" + i, code);
		}
		ListView list = open(R.id.book).findViewById(R.id.listview1);
		assertEquals("Bookie2,Bookie1", column(list, android.R.id.text1));
		assertEquals("CODE2,CODE1", column(list, android.R.id.text2));
	}
	
	@Test
	public void infoShowsHowToReadTheTips() throws Exception {
		Activity info = open(R.id.item6);
		TextView text = info.findViewById(R.id.textview2);
		assertTrue(text.isShown());
		assertEquals(info.getString(R.string.info_text), text.getText().toString());
	}
	
	@Test
	public void uncaughtExceptionOpensTheCrashScreen() throws Exception {
		// Calls the handler that SketchApplication installs directly; Robolectric records the
		// started activity and the kill, and the test process keeps running.
		Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(DebugActivity.class.getName(), intent.getComponent().getClassName());
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
		
		ActivityController<DebugActivity> controller = Robolectric.buildActivity(DebugActivity.class, intent).setup();
		DebugActivity debug = controller.get();
		String shown = ((TextView) debug.findViewById(R.id.textview2)).getText().toString();
		// The shown trace begins with the exception's toString and must include this test method's
		// frame.
		assertTrue(shown.startsWith("java.lang.IllegalStateException: boom"));
		assertTrue(shown.contains("at com.TelviVel.odd.NewScreensTest.uncaughtExceptionOpensTheCrashScreen"));
		// The button must return home with CLEAR_TOP set and finish the crash screen.
		click(debug, R.id.signin_btn);
		Intent home = started(debug);
		assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
		assertTrue(debug.isFinishing());
	}
}
