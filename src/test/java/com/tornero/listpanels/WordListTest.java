/*
 * Tests the word list that a category row opens. It checks that the words are sorted and that the
 * first word is selected with its translation and the bracketed text in transLayout. It also
 * covers selecting another row, the path button back to categories, the info dialog of a word, and
 * learning mode, which hides the translation until it is tapped. The words helper, which opens a
 * category by theme and row position, is also used by the favourites and player tests.
 */
package com.tornero.listpanels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tornero.App;
import com.tornero.RUEN.FREE.R;
import com.tornero.database.Category;
import com.tornero.database.DataBase;
import com.tornero.settings.SettingsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WordListTest {

	/** Opens the category at row of the theme at position. */
	public static Activity words(int theme, int row) throws Exception {
		// words(0, 0) opens Family's Relatives, the list most of these tests use.
		Activity categories = CategoryListTest.theme(theme);
		CategoryListTest.row(categories, R.id.category_list_panel_listview, row).performClick();
		return App.follow(categories);
	}

	static View row(Activity words, int i) {
		// getChildAt returns only laid-out rows, so a row off screen gives null.
		return ((ListView) words.findViewById(R.id.word_list_panel_listview)).getChildAt(i);
	}

	@Test
	public void listsSortedWordsAndShowsTheTappedTranslation() throws Exception {
		Activity words = words(0, 0);
		assertEquals("Relatives", App.text(words, R.id.word_list_panel_path_bat_category_button));
		// Relatives is sorted with брат before мама. The first row is selected when the list
		// opens, so brother shows without a tap.
		assertEquals("брат", ((TextView) row(words, 0).findViewById(R.id.list_of_words_textview)).getText().toString());
		assertEquals("мама", ((TextView) row(words, 1).findViewById(R.id.list_of_words_textview)).getText().toString());
		assertEquals("brother", App.text(words, R.id.word_list_panel_translate_textview));
		assertEquals("[brat]", App.text(words, R.id.transLayout));

		row(words, 2).findViewById(R.id.list_of_words_textview).performClick();
		assertEquals("father", App.text(words, R.id.word_list_panel_translate_textview));
		assertEquals("[papa]", App.text(words, R.id.transLayout));

		// The category button in the path bar leads back to the category list.
		words.findViewById(R.id.word_list_panel_path_bat_category_button).performClick();
		assertTrue(App.follow(words) instanceof CategoryListPanel);

		// the dialogues keep the order of the file
		Category greetings = DataBase.getDataBase().getThemeAt(DataBase.DIALOG_THEME_ID).getCategoryAt(0);
		greetings.sort();
		assertEquals("Здравствуйте!", greetings.getWordAt(0).getSlowo());
	}

	@Test
	public void infoButtonShowsTheWordsDetails() throws Exception {
		Activity words = words(1, 0);
		// An extra idle lets the opened list finish its queued work before the info button is
		// used.
		App.idle();
		row(words, 0).findViewById(R.id.btInfo).performClick();
		String info = App.message();
		assertTrue(info, info.contains("Word: апельсин"));
		// The message puts each labelled field on its own line, so Theme and Category, and Synonym
		// and Example, are checked as adjacent lines.
		assertTrue(info, info.contains("Theme: Food\nCategory: Fruit"));
		assertTrue(info, info.contains("Synonym: citrus\nExample: Апельсин сочный."));
	}

	@Test
	public void learningModeHidesTheTranslationUntilTapped() throws Exception {
		Activity categories = CategoryListTest.theme(0);
		// The same settings as PlayerTest's, except the last argument, which is true here.
		SettingsManager.getSettingsmanager().saveSettings(categories, false, true, 1, true, 0, true);
		CategoryListTest.row(categories, R.id.category_list_panel_listview, 0).performClick();
		Activity words = App.follow(categories);
		assertEquals(words.getString(R.string.word_list_learning_mode), App.text(words, R.id.word_list_panel_translate_textview));
		row(words, 1).findViewById(R.id.list_of_words_textview).performClick();
		// Selecting another row keeps the placeholder. Only a tap on the translation view reveals
		// mother and shows transLayout.
		assertEquals(words.getString(R.string.word_list_learning_mode), App.text(words, R.id.word_list_panel_translate_textview));
		words.findViewById(R.id.word_list_panel_translate_textview).performClick();
		assertEquals("mother", App.text(words, R.id.word_list_panel_translate_textview));
		assertEquals(View.VISIBLE, words.findViewById(R.id.transLayout).getVisibility());
	}
}
