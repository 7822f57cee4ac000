/*
 * Tests the category list that a theme cell opens. It checks the list's title, its rows with the
 * extra All row at the end, the row colours, and which rows open a word list or Payments while the
 * app is unregistered. The theme and row helpers are also used by the other list tests. The last
 * test counts row taps, relying on App.start having reset GeneralActivity.rvcounter, and expects
 * the twelfth tap to show a dialog instead of opening words.
 */
package com.tornero.listpanels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.tornero.App;
import com.tornero.Payments;
import com.tornero.RUEN.FREE.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CategoryListTest {

	/** Starts the app and taps the theme at the grid position. */
	static Activity theme(int position) throws Exception {
		Activity grid = App.start();
		GridView view = grid.findViewById(R.id.theme_list_panel_grid_view);
		// The position is passed as both position and id.
		view.performItemClick(view.getChildAt(position), position, position);
		return App.follow(grid);
	}

	static TextView row(Activity screen, int list, int i) {
		// getChildAt indexes only laid-out rows, so i must be on screen. Each category row is
		// itself the TextView.
		return (TextView) ((ListView) screen.findViewById(list)).getChildAt(i);
	}

	@Test
	public void listsCategoriesPlusAllAndOpensWords() throws Exception {
		Activity categories = theme(1);
		assertEquals("Food", ((TextView) categories.findViewById(R.id.themetext)).getText().toString());
		ListView list = categories.findViewById(R.id.category_list_panel_listview);
		// Food has four categories plus All at the end, five rows in total.
		assertEquals(5, list.getAdapter().getCount());
		assertEquals("Fruit", row(categories, R.id.category_list_panel_listview, 0).getText().toString());
		assertEquals("All", row(categories, R.id.category_list_panel_listview, 4).getText().toString());
		// Row 1 is black and row 2 is gray, yet the gray row still opens a word list below.
		assertEquals(Color.BLACK, row(categories, R.id.category_list_panel_listview, 1).getCurrentTextColor());
		assertEquals(Color.GRAY, row(categories, R.id.category_list_panel_listview, 2).getCurrentTextColor());

		row(categories, R.id.category_list_panel_listview, 2).performClick();
		assertTrue(App.follow(categories) instanceof WordListPanel);
	}

	@Test
	public void emptyCategoryAndAllOpenPaymentsWhileUnregistered() throws Exception {
		Activity categories = theme(1);
		// Both row 3 and the All row start Payments while the app is unregistered.
		row(categories, R.id.category_list_panel_listview, 3).performClick();
		assertTrue(App.follow(categories) instanceof Payments);
		row(categories, R.id.category_list_panel_listview, 4).performClick();
		assertTrue(App.follow(categories) instanceof Payments);
	}

	@Test
	public void twelfthTapOffersTheReviewAndLaterStoresIt() throws Exception {
		Activity categories = theme(0);
		// Eleven taps each open a word list. follow takes each intent off the queue, so every
		// check sees only its own tap.
		for (int i = 0; i < 11; i++) {
			row(categories, R.id.category_list_panel_listview, 0).performClick();
			assertTrue(App.follow(categories) instanceof WordListPanel);
		}
		row(categories, R.id.category_list_panel_listview, 0).performClick();
		// The twelfth tap starts nothing and shows the registration_intro3 dialog.
		assertEquals(null, shadowOf(categories).getNextStartedActivity());
		assertEquals(categories.getString(R.string.registration_intro3), App.message());
		// The negative button must store 1 in FasoftSettings under the key read below; 0 is the
		// default when nothing was stored.
		App.alert().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		App.idle();
		assertEquals(1, categories.getSharedPreferences("FasoftSettings", 0).getInt("reviewStatus", 0));
	}
}
