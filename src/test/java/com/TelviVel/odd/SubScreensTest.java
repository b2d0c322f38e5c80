/*
 * Drives the combo menu, the three combo lists, the rollover list and the donation screen through
 * Robolectric. Tips are seeded into the in-memory FirebaseDatabase, and the IP check goes through
 * a local proxy. Each test builds its own screens and calls run so that posted database events and
 * background checks arrive before it reads the adapters' rows.
 */
package com.TelviVel.odd;

import static com.TelviVel.odd.MainActivityTest.TODAY;
import static com.TelviVel.odd.TestSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Combo, the three combo lists, Rollover and Donation. */
@RunWith(RobolectricTestRunner.class)
public class SubScreensTest {
	
	@Before
	public void setUp() throws Exception {
		online();
		for (String node : new String[] {"combo0", "combo1", "combo2", "RollOver"}) {
			// Removing the whole node first clears tips that earlier tests in this class wrote to
			// the shared database instance.
			put(node, null);
			for (int i = 1; i <= 6; i++) {
				// Odds are i/2 + 0.5, so tips 1 to 6 get 1.0, 1.5, 2.0, 2.5, 3.0 and 3.5; tip 6 is
				// the last key, so it comes first in the lists.
				put(node + "/" + i, tip(String.valueOf(i), "Home" + i, "Away" + i, String.valueOf(i / 2.0 + 0.5), TODAY, "Win"));
			}
		}
	}
	
	@Test
	public void comboButtonsOpenTheCombos() throws Exception {
		ComboActivity combo = Robolectric.buildActivity(ComboActivity.class).setup().get();
		assertTrue(combo.getWindow().isFloating());
		click(combo, R.id.b1);
		// started takes the next Intent from the shadow's queue, so each click is checked before
		// the next one.
		assertEquals(Cm0Activity.class.getName(), started(combo).getComponent().getClassName());
		click(combo, R.id.b2);
		assertEquals(Cm1Activity.class.getName(), started(combo).getComponent().getClassName());
		click(combo, R.id.b3);
		assertEquals(Cm2Activity.class.getName(), started(combo).getComponent().getClassName());
		// A drag right closes the screen.
		dragRight(combo);
		assertTrue(combo.isFinishing());
		
		// Without extras the menu opens as a floating window; dialogTheme set to false gives a
		// full window.
		Intent plain = new Intent().putExtra("dialogTheme", false);
		assertFalse(Robolectric.buildActivity(ComboActivity.class, plain).setup().get().getWindow().isFloating());
	}
	
	@Test
	public void comboListsShowTheirLastTipsLastFirst() throws Exception {
		ListView list = Robolectric.buildActivity(Cm0Activity.class).setup().get().findViewById(R.id.listview1);
		// Cm0 shows the last three tips, Cm1 four and Cm2 five, newest first.
		run(300);
		assertEquals("Home6,Home5,Home4", column(list, R.id.home_team));
		list = Robolectric.buildActivity(Cm2Activity.class).setup().get().findViewById(R.id.listview1);
		run(300);
		assertEquals("Home6,Home5,Home4,Home3,Home2", column(list, R.id.home_team));
		
		Cm1Activity cm1 = Robolectric.buildActivity(Cm1Activity.class).setup().get();
		run(300);
		assertEquals("Home6,Home5,Home4,Home3", column(cm1.findViewById(R.id.listview1), R.id.home_team));
		// A tip dated TODAY gets the TODAY label.
		assertEquals("TODAY", ((TextView) row(cm1.findViewById(R.id.listview1), 0).findViewById(R.id.day)).getText().toString());
		// 3.5 × 3.0 × 2.5 × 2.0 = 52.5
		assertEquals("Total Odds: 52.50", ((TextView) cm1.findViewById(R.id.textview2)).getText().toString());
		dragRight(cm1);
		assertTrue(cm1.isFinishing());
	}
	
	@Test
	public void comboTotalsLeaveOutTipsWithoutOddsAndTheScreensStopWhenDestroyed() throws Exception {
		Class<?>[] screens = {Cm0Activity.class, Cm1Activity.class, Cm2Activity.class};
		// The numeric odds of the last 3, 4 and 5 tips, with tip 5's "n/a" and tip 6's missing Odd left out.
		String[] totals = {"Total Odds: 2.50", "Total Odds: 5.00", "Total Odds: 7.50"};
		// Each pass breaks the odds of tips 5 and 6 in one node; Cm1, for instance, keeps tips 3
		// and 4, and 2.0 × 2.5 = 5.00.
		for (int i = 0; i < screens.length; i++) {
			put("combo" + i + "/5/Odd", "n/a");
			put("combo" + i + "/6/Odd", null);
			// Tip 6 is shown first and now has no Date, so its row reads OLD TIPS.
			put("combo" + i + "/6/Date", null);
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(screens[i].asSubclass(Activity.class)).setup();
			run(300);
			ListView list = controller.get().findViewById(R.id.listview1);
			assertEquals(totals[i], ((TextView) controller.get().findViewById(R.id.textview2)).getText().toString());
			assertEquals("OLD TIPS", ((TextView) row(list, 0).findViewById(R.id.day)).getText().toString());
			
			// After destroy, neither the new tip 7 nor going offline reaches the screen: row 0
			// still shows Home6 and the list stays visible.
			controller.pause().stop().destroy();
			run(200);
			offline();
			put("combo" + i + "/7", tip("7", "Home7", "Away7", "4.0", TODAY, "Win"));
			run(300);
			assertEquals("Home6", ((TextView) row(list, 0).findViewById(R.id.home_team)).getText().toString());
			assertTrue(visible(list));
			// The next pass builds its screen with the IP check answering again.
			online();
		}
	}
	
	@Test
	public void comboListHidesBehindTheShimmerWhileOfflineAndBackCloses() throws Exception {
		Cm0Activity cm0 = Robolectric.buildActivity(Cm0Activity.class).setup().get();
		run(500);
		assertTrue(visible(cm0.findViewById(R.id.listview1)));
		assertFalse(visible(cm0.findViewById(R.id.shimmer)));
		// Once the IP check fails, the list is hidden and the shimmer is shown.
		offline();
		run(500);
		assertFalse(visible(cm0.findViewById(R.id.listview1)));
		assertTrue(visible(cm0.findViewById(R.id.shimmer)));
		
		// InterstitialAd.load never calls back, so back shows this error toast and still finishes
		// the screen.
		cm0.onBackPressed();
		assertEquals("Error: InterstitialAd ia hasn't been loaded yet!", ShadowToast.getTextOfLatestToast());
		assertTrue(cm0.isFinishing());
	}
	
	@Test
	public void rolloverListsRollOverWithItsDay() throws Exception {
		ActivityController<RolloverActivity> controller = Robolectric.buildActivity(RolloverActivity.class).setup();
		RolloverActivity rollover = controller.get();
		run(300);
		ListView list = rollover.findViewById(R.id.listview1);
		// Writes made after the list loaded still reach it: RollDay 3 shows as DAY spelled down
		// the row, a blank line, then 3.
		put("RollOver/6/RollDay", 3);
		put("RollOver/6/Date", null);
		run(100);
		assertEquals("Home6,Home5,Home4,Home3,Home2,Home1", column(list, R.id.home_team));
		assertEquals("D\nA\nY\n\n3", ((TextView) row(list, 0).findViewById(R.id.textview8)).getText().toString());
		assertEquals("OLD TIPS", ((TextView) row(list, 0).findViewById(R.id.day)).getText().toString());
		rollover.onBackPressed();
		assertEquals("Error: InterstitialAd ia hasn't been loaded yet!", ShadowToast.getTextOfLatestToast());
		assertTrue(rollover.isFinishing());
		// Once destroyed, the list no longer follows the database, so tip 7 does not appear.
		controller.destroy();
		put("RollOver/7", tip("7", "Home7", "Away7", "4.0", TODAY, "Win"));
		run(100);
		assertEquals("Home6", ((TextView) row(list, 0).findViewById(R.id.home_team)).getText().toString());
		
		// A fresh screen is needed for the drag check, because the first one is already finishing.
		rollover = Robolectric.buildActivity(RolloverActivity.class).setup().get();
		dragRight(rollover);
		assertTrue(rollover.isFinishing());
	}
	
	@Test
	public void donationOpensPayPalAndCopiesTheAddresses() throws Exception {
		DonationActivity donation = Robolectric.buildActivity(DonationActivity.class).setup().get();
		click(donation, R.id.b1);
		Intent tab = started(donation);
		assertEquals(Intent.ACTION_VIEW, tab.getAction());
		assertEquals("https://www.paypal.com/donate/?hosted_button_id=YOUR_BUTTON_ID", tab.getDataString());
		
		ClipboardManager clipboard = (ClipboardManager) donation.getSystemService(Context.CLIPBOARD_SERVICE);
		int[] buttons = {R.id.b2, R.id.b3};
		int[] labels = {R.id.skrill, R.id.Bitcoin};
		// b2 and b3 each copy their label's text to the clipboard and show that same text in a
		// toast.
		for (int i = 0; i < 2; i++) {
			click(donation, buttons[i]);
			String label = ((TextView) donation.findViewById(labels[i])).getText().toString();
			assertEquals(label, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
			assertEquals(label, ShadowToast.getTextOfLatestToast());
		}
		dragRight(donation);
		assertTrue(donation.isFinishing());
	}
}
