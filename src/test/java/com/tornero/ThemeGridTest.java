/*
 * Checks the first screen the launcher leads to: the theme grid loaded at start, with Favourites
 * as its last cell. It also checks that the back key moves the task to the back. It follows the
 * path from a locked theme to Payments and back, where Buy must end without registering the app.
 */
package com.tornero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.tornero.RUEN.FREE.R;
import com.tornero.listpanels.ThemeListPanel;
import com.tornero.settings.SettingsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThemeGridTest {

	/**
	 * Builds the cell through the adapter instead of reading the grid's children, so any position
	 * can be read whether or not it is laid out.
	 */
	static String label(GridView grid, int i) {
		return ((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.grid_item_label)).getText().toString();
	}

	@Test
	public void startLoadsTheDataAndShowsTheThemesAndFavourites() throws Exception {
		Activity screen = App.start();
		assertTrue(screen instanceof ThemeListPanel);
		GridView grid = screen.findViewById(R.id.theme_list_panel_grid_view);
		// Fifteen cells: themes at positions 0 to 13, with Dialogues at 13, then Favourites at 14.
		assertEquals(15, grid.getAdapter().getCount());
		assertEquals("Family", label(grid, 0));
		assertEquals("Dialogues", label(grid, 13));
		assertEquals("Favourites", label(grid, 14));

		screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue("Back exits", shadowOf(screen).isTaskMovedToBack());
	}

	@Test
	public void lockedThemeOpensPaymentsWhereBuyEndsUnpaidAndOkGoesBack() throws Exception {
		Activity screen = App.start();
		GridView grid = screen.findViewById(R.id.theme_list_panel_grid_view);
		// While the app is unregistered, tapping position 3 starts Payments instead of a category
		// list.
		grid.performItemClick(grid.getChildAt(3), 3, 3);
		Activity payments = App.follow(screen);
		assertTrue(payments instanceof Payments);

		Button buy = payments.findViewById(R.id.btnOK);
		// This is checked before the click because performClick runs the listener even on a
		// disabled view.
		assertTrue("billing setup enables Buy", buy.isEnabled());
		buy.performClick();
		App.idle();
		assertEquals(payments.getString(R.string.registration_intro), App.message());
		// The purchase ends with the registration_intro dialog, and the settings singleton still
		// reports the app as unregistered.
		assertFalse(SettingsManager.getSettingsmanager().isRegistered);

		// OK on that dialog starts the theme grid again as a new activity, which follow opens.
		App.alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertTrue(App.follow(payments) instanceof ThemeListPanel);
	}
}
