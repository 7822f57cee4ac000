/*
 * Tests the search screen opened by the theme grid's find button. A phrase with matches opens a
 * word list, while an empty phrase or a phrase with no match shows a dialog and starts nothing.
 * Back and cancel each lead to the screen before. The expected matches come from the data that
 * App.start loads, where ма matches мама and машина.
 */
package com.tornero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tornero.RUEN.FREE.R;
import com.tornero.listpanels.ThemeListPanel;
import com.tornero.listpanels.WordListPanel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	/**
	 * Each call starts a fresh app, so the search screen is always reached from the theme grid
	 * with Russian first.
	 */
	static Activity search() throws Exception {
		Activity grid = App.start();
		grid.findViewById(R.id.panel_find_button).performClick();
		return App.follow(grid);
	}

	@Test
	public void phraseListsEveryMatchingWordAndBackReturnsToTheSearch() throws Exception {
		Activity search = search();
		assertTrue(search instanceof SearchView);
		((EditText) search.findViewById(R.id.pharase_edit_text)).setText("МА");
		// The phrase is typed in capitals, but the header below shows ма, so capitals match the
		// lower-case words here.
		search.findViewById(R.id.search_panel_execute_search).performClick();
		Activity results = App.follow(search);
		assertTrue(results instanceof WordListPanel);
		assertEquals(search.getString(R.string.search_results_zapytanie) + " ма",
				((TextView) results.findViewById(R.id.word_list_panel_path_bat_category_button)).getText().toString());
		ListView list = results.findViewById(R.id.word_list_panel_listview);
		// Exactly two matches, in this order. The translation panel already shows mother, the
		// first match's translation, before any row is tapped.
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("мама", list.getAdapter().getItem(0));
		assertEquals("машина", list.getAdapter().getItem(1));
		assertEquals("mother", ((TextView) results.findViewById(R.id.word_list_panel_translate_textview)).getText().toString());

		((WordListPanel) results).goBack(null);
		// goBack starts the search screen again, and follow opens it.
		assertTrue(App.follow(results) instanceof SearchView);
	}

	@Test
	public void emptyPhraseAndNoMatchGiveTheirMessagesAndCancelGoesBack() throws Exception {
		Activity search = search();
		// With no text typed, the app shows the empty-phrase message instead of running a search.
		search.findViewById(R.id.search_panel_execute_search).performClick();
		assertEquals(search.getString(R.string.search_view_zla_fraza), App.message());

		// Toggling checkBox1 changes the search so that ма finds nothing; the next toggle restores
		// it before the last query.
		search.findViewById(R.id.checkBox1).performClick();
		((EditText) search.findViewById(R.id.pharase_edit_text)).setText("ма");
		search.findViewById(R.id.search_panel_execute_search).performClick();
		assertEquals(search.getString(R.string.nie_znaleziono_fraz), App.message());
		// A failed search shows its dialog and starts no activity.
		assertEquals(null, shadowOf(search).getNextStartedActivity());

		// the dialogues theme is left out of the search
		search.findViewById(R.id.checkBox1).performClick();
		((EditText) search.findViewById(R.id.pharase_edit_text)).setText("здравствуйте");
		search.findViewById(R.id.search_panel_execute_search).performClick();
		assertEquals(search.getString(R.string.nie_znaleziono_fraz), App.message());
		assertEquals(null, shadowOf(search).getNextStartedActivity());

		((SearchView) search).searchCanceled(null);
		// Cancel leads back to the theme grid.
		assertTrue(App.follow(search) instanceof ThemeListPanel);
	}
}
