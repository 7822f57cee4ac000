/*
 * Exercises the options menu that the theme grid's option button opens, and gives other tests two
 * helpers. option taps a menu item, and open starts the app, taps an item and returns the screen
 * that item led to. Items are chosen by their position in the dialog's list, so the constants must
 * follow the menu's order. The tests cover sharing, registration, the full version, exit and help,
 * and check that the registration and full-version items refuse to go on without a network.
 */
package com.tornero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.webkit.WebView;

import com.tornero.RUEN.FREE.R;
import com.tornero.registration.RegisterForm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OptionsMenuTest {
	/**
	 * Zero-based positions in the menu dialog's item list.
	 */
	public static final int SHARE = 0, SETTINGS = 1, HELP = 2, ABOUT = 3, OUR_APPS = 4, REGISTER = 5, FULL = 6, EXIT = 7;

	/** Taps the toolbar's option button and the menu's item. */
	public static void option(Activity screen, int item) {
		screen.findViewById(R.id.panel_option_button).performClick();
		// Idling after the click runs anything the click queued before App.alert reads the latest
		// dialog; the second idle does the same for the item's handler.
		App.idle();
		shadowOf(App.alert()).clickOnItem(item);
		App.idle();
	}

	/** Opens the item's screen from the theme grid. */
	public static Activity open(int item) throws Exception {
		Activity grid = App.start();
		option(grid, item);
		return App.follow(grid);
	}

	@Test
	public void menuOpensItsScreensSharesAndExits() throws Exception {
		Activity grid = App.start();
		option(grid, SHARE);
		assertEquals(grid.getString(R.string.aplikacjaFree), App.shared(grid));

		option(grid, REGISTER);
		assertTrue(App.follow(grid) instanceof RegisterForm);
		option(grid, FULL);
		assertTrue(App.follow(grid) instanceof Payments);
		option(grid, EXIT);
		assertTrue(shadowOf(grid).isTaskMovedToBack());
	}

	@Test
	public void registerAndFullVersionNeedTheInternet() throws Exception {
		Activity grid = App.start();
		ConnectivityManager cm = (ConnectivityManager) grid.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes the app see no connection. REGISTER then shows
		// internet_error, and FULL starts no activity.
		shadowOf(cm).setActiveNetworkInfo(null);
		option(grid, REGISTER);
		assertEquals(grid.getString(R.string.internet_error),
				App.message());
		option(grid, FULL);
		assertEquals(null, shadowOf(grid).getNextStartedActivity());
	}

	@Test
	public void helpShowsTheHelpPage() throws Exception {
		Activity help = open(HELP);
		assertTrue(help instanceof HelpActivity);
		// getLastLoadData returns the HTML given to loadData, so the page is checked as a string
		// and never rendered.
		String page = shadowOf((WebView) help.findViewById(R.id.webkitWebView1)).getLastLoadData().data;
		assertTrue(page, page.startsWith("<html><body><h2>Help</h2>"));
	}
}
