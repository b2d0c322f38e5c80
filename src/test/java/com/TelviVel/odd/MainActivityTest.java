/*
 * Robolectric tests of the home screen, MainActivity, driven through the TestSupport helpers. Each
 * test writes database nodes with put, builds the activity and calls run, then checks rows,
 * dialogs, started intents and toasts. setUp marks the device online and clears the Odds and
 * Update nodes, so every test seeds only what it checks. Together they pin down the list order,
 * the TODAY marking, banner rows, favourites, the update and install-source dialogs, the floating
 * button's connectivity check, and the drawer entries.
 */
package com.TelviVel.odd;

import static com.TelviVel.odd.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	
	/**
	 * Today in the same dd/MM form, e.g. "05/03", that the tip rows compare Date against, so a tip
	 * carrying it reads TODAY; NewScreensTest reuses it.
	 */
	static final String TODAY = new SimpleDateFormat("dd/MM").format(Calendar.getInstance().getTime());
	
	private ActivityController<MainActivity> controller;
	private MainActivity activity;
	private ListView list;
	
	@Before
	public void setUp() throws Exception {
		online();
		put("Odds", null);
		put("Update", null);
	}
	
	/**
	 * Builds MainActivity through setup, so its create, start and resume steps have run, and keeps
	 * its list; run(300) comes before any test reads that list.
	 */
	private void start() throws Exception {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		list = activity.findViewById(R.id.listview1);
		run(300);
	}
	
	/**
	 * Resource id the row's ImageView drawable was created from, read through Robolectric's
	 * drawable shadow; a colour filter leaves it unchanged, so it tells the Win, Loss and Pending
	 * icons and the two star states apart.
	 */
	static int iconOf(View row, int id) {
		return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
	}
	
	@Test
	public void listsOddsLastKeyFirstAndFollowsChanges() throws Exception {
		installedFromPlayStore();
		// Key t1 is TODAY and Win, t2 is dated 01/01 and Loss, so reversed key order lists Gamma
		// above Alpha.
		put("Odds/t1", tip("t1", "Alpha", "Beta", "1.5", TODAY, "Win"));
		put("Odds/t2", tip("t2", "Gamma", "Delta", "2.0", "01/01", "Loss"));
		start();
		assertFalse(visible(activity.findViewById(R.id.shimmer)));
		assertTrue(visible(list));
		assertEquals("Gamma,Alpha", column(list, R.id.home_team));
		assertEquals("OLD TIPS,TODAY", column(list, R.id.day));
		assertEquals(R.drawable.ic_cancel_white, iconOf(row(list, 0), R.id.imageview2));
		assertEquals(R.drawable.ic_check_circle_white, iconOf(row(list, 1), R.id.imageview2));
		
		// A new child t3 rebuilds the list with Epsilon on top and the Pending icon.
		put("Odds/t3", tip("t3", "Epsilon", "Zeta", "1.2", TODAY, "Pending"));
		run(100);
		assertEquals("Epsilon,Gamma,Alpha", column(list, R.id.home_team));
		assertEquals(R.drawable.ic_attach_money_white, iconOf(row(list, 0), R.id.imageview2));
		
		// Writing null removes t2, and its row disappears.
		put("Odds/t2", null);
		run(100);
		assertEquals("Epsilon,Alpha", column(list, R.id.home_team));
		
		// Removing only t3's Date is expected to turn its row to OLD TIPS.
		put("Odds/t3/Date", null);
		run(100);
		assertEquals("OLD TIPS,TODAY", column(list, R.id.day));
		
		// After destroy, a new tip t4 must not reach the list, so the listener is expected to be
		// gone.
		controller.pause().stop().destroy();
		put("Odds/t4", tip("t4", "Eta", "Theta", "3.0", TODAY, "Win"));
		run(100);
		assertEquals("Epsilon,Alpha", column(list, R.id.home_team));
	}
	
	@Test
	public void bannerShowsOnEveryFifthRowButTheFirst() throws Exception {
		installedFromPlayStore();
		// Eleven tips give rows 0 to 10; banners are expected at indices 5 and 10, the multiples
		// of five other than zero.
		for (int i = 1; i <= 11; i++) {
			put("Odds/" + i, tip(String.valueOf(i), "Home" + i, "Away" + i, "1.1", TODAY, "Win"));
		}
		start();
		StringBuilder banners = new StringBuilder();
		for (int i = 0; i < 11; i++) {
			if (visible(row(list, i).findViewById(R.id.adview1))) {
				banners.append(i).append(' ');
			}
		}
		assertEquals("5 10 ", banners.toString());
	}
	
	@Test
	public void starStoresAndRemovesTheFavourite() throws Exception {
		installedFromPlayStore();
		put("Odds/t1", tip("t1", "Alpha", "Beta", "1.5", TODAY, "Win"));
		start();
		View row = row(list, 0);
		assertEquals(R.drawable.ic_star_outline_white, iconOf(row, R.id.favourites));
		row.findViewById(R.id.favourites).performClick();
		// tip builds the quote "quote t1" for key t1, and the first tap stores it under that key.
		assertEquals("quote t1", activity.getSharedPreferences("favorite", Context.MODE_PRIVATE).getString("t1", ""));
		assertEquals(R.drawable.ic_grade_white, iconOf(row, R.id.favourites));
		// A freshly fetched row must also show the filled star, not only the view that was tapped.
		assertEquals(R.drawable.ic_grade_white, iconOf(row(list, 0), R.id.favourites));
		// A second tap removes the key and restores the outline star.
		row.findViewById(R.id.favourites).performClick();
		assertFalse(activity.getSharedPreferences("favorite", Context.MODE_PRIVATE).contains("t1"));
		assertEquals(R.drawable.ic_star_outline_white, iconOf(row, R.id.favourites));
	}
	
	/**
	 * An Update child: the version that decides the dialog, the dialog's title and message, and
	 * the link its positive button opens.
	 */
	private static HashMap<String, Object> update(String version) {
		HashMap<String, Object> update = new HashMap<>();
		update.put("Update", version);
		update.put("UpdateVersion", "Version " + version);
		update.put("info", "What is new");
		update.put("url", "https://example.org/odd");
		return update;
	}
	
	/**
	 * Version 5.0 must show a dialog that cannot be cancelled; its positive button opens url and
	 * finishes the activity.
	 */
	@Test
	public void updateFiveForcesTheUpdateDialog() throws Exception {
		installedFromPlayStore();
		put("Update/u1", update("5.0"));
		start();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Version 5.0", shadowOf(dialog).getTitle().toString());
		assertEquals("What is new", shadowOf(dialog).getMessage().toString());
		assertFalse(shadowOf(dialog).isCancelable());
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		Intent intent = started(activity);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://example.org/odd", intent.getDataString());
		assertTrue(activity.isFinishing());
	}
	
	/**
	 * Any other version, here 4.0, shows no dialog at all.
	 */
	@Test
	public void otherUpdateVersionsShowNoDialog() throws Exception {
		installedFromPlayStore();
		put("Update/u1", update("4.0"));
		start();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
	
	/**
	 * Without installedFromPlayStore the content stays hidden, and a non-cancellable warning's
	 * positive button opens the store page and finishes the activity.
	 */
	@Test
	public void sideloadedInstallShowsOnlyTheWarning() throws Exception {
		start();
		assertFalse(visible(activity.findViewById(R.id.linear2)));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Warning ⚠️", shadowOf(dialog).getTitle().toString());
		assertFalse(shadowOf(dialog).isCancelable());
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		assertEquals("https://play.google.com/store/apps/details?id=com.TelviVel.odd", started(activity).getDataString());
		assertTrue(activity.isFinishing());
	}
	
	/**
	 * The button is expected to stay hidden while offline and to appear after going online and
	 * another run(700). Once the activity is destroyed, going offline must leave it visible.
	 */
	@Test
	public void fabFollowsTheConnectivityCheck() throws Exception {
		installedFromPlayStore();
		offline();
		start();
		run(700);
		assertNotEquals(View.VISIBLE, activity.findViewById(R.id._fab).getVisibility());
		online();
		run(700);
		assertEquals(View.VISIBLE, activity.findViewById(R.id._fab).getVisibility());
		
		controller.pause().stop().destroy();
		run(200);
		offline();
		run(700);
		assertEquals(View.VISIBLE, activity.findViewById(R.id._fab).getVisibility());
	}
	
	@Test
	public void fabMenuOpensVipAndRollover() throws Exception {
		installedFromPlayStore();
		start();
		View music = activity.findViewById(R.id.music);
		assertFalse(music.isShown());
		click(activity, R.id._fab);
		assertTrue(music.isShown());
		click(activity, R.id.music);
		assertEquals(VipActivity.class.getName(), started(activity).getComponent().getClassName());
		click(activity, R.id.file);
		assertEquals(RolloverActivity.class.getName(), started(activity).getComponent().getClassName());
		click(activity, R.id._fab);
		assertFalse(music.isShown());
		
		// With no active network, music starts nothing and shows the offline toast instead.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		click(activity, R.id._fab);
		click(activity, R.id.music);
		assertNull(started(activity));
		assertEquals("Internet Connection is Unavailable", ShadowToast.getTextOfLatestToast());
	}
	
	@Test
	public void drawerEntriesOpenTheirScreens() throws Exception {
		installedFromPlayStore();
		start();
		DrawerLayout drawer = activity.findViewById(R.id._drawer);
		Toolbar toolbar = activity.findViewById(R.id._toolbar);
		// Clicks every ImageButton child of the toolbar, among them the navigation icon that opens
		// the drawer.
		for (int i = 0; i < toolbar.getChildCount(); i++) {
			if (toolbar.getChildAt(i) instanceof ImageButton) {
				toolbar.getChildAt(i).performClick();
			}
		}
		frames(activity);
		assertTrue(drawer.isDrawerVisible(Gravity.LEFT));
		click(activity, R.id.item1);
		frames(activity);
		assertFalse(drawer.isDrawerVisible(Gravity.LEFT));
		
		// The two arrays pair by index: each drawer entry with the activity class it must start.
		int[] entries = {R.id.item2, R.id.item3, R.id.highOdds, R.id.OverUnder, R.id.WinEitherHalf, R.id.book, R.id.item7, R.id.item6};
		Class<?>[] screens = {FavoriteActivity.class, ComboActivity.class, HOddsActivity.class, OverUnderActivity.class,
				EitherHalfActivity.class, BookingcodesActivity.class, DonationActivity.class, InfoActivity.class};
		for (int i = 0; i < entries.length; i++) {
			click(activity, entries[i]);
			assertEquals(screens[i].getName(), started(activity).getComponent().getClassName());
		}
		
		click(activity, R.id.share);
		// Share wraps a text intent in a chooser, and the text must end with the store page link.
		Intent chooser = started(activity);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=com.TelviVel.odd"));
		
		click(activity, R.id.exit);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Exit App?", shadowOf(dialog).getTitle().toString());
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}
	
	/**
	 * Favourites and booking codes check connectivity at tap time: with no active network each
	 * only toasts and starts nothing.
	 */
	@Test
	public void offlineFavoritesAndBookingCodesOnlyShowTheMessage() throws Exception {
		installedFromPlayStore();
		start();
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		click(activity, R.id.item2);
		assertEquals("Internet Connection is Unavailable", ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		click(activity, R.id.book);
		assertEquals("Internet Connection is Unavailable", ShadowToast.getTextOfLatestToast());
		assertNull(started(activity));
	}
	
	/**
	 * Back only asks; the activity finishes after the dialog's positive button.
	 */
	@Test
	public void backAsksBeforeEndingTheApp() throws Exception {
		installedFromPlayStore();
		start();
		activity.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Exit App?", shadowOf(dialog).getTitle().toString());
		assertFalse(activity.isFinishing());
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}
}
