/*
 * Tests the favourites lists behind the theme grid's last cell. It covers creating, naming,
 * renaming and removing lists, adding words to them from a word list, and opening, moving and
 * removing those words. Each list is a file named after it in the app's schowki directory, so the
 * tests check files as well as screens. The helpers drive the dialogs: press taps a button of the
 * latest AlertDialog, name fills the name dialog's field and taps OK, and menu long-presses a row
 * and picks a context item.
 */
package com.tornero.listpanels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.tornero.App;
import com.tornero.RUEN.FREE.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

	static void press(int button) {
		App.alert().getButton(button).performClick();
		App.idle();
	}

	/** Types the name into the open name dialog and taps OK. */
	static void name(String name) {
		// ShadowDialog returns the latest dialog of any type, which is how the name dialog's field
		// and OK button are reached.
		Dialog d = ShadowDialog.getLatestDialog();
		((EditText) d.findViewById(R.id.et1)).setText(name);
		d.findViewById(R.id.input_text_button_ok).performClick();
		App.idle();
	}

	/** Long-presses the row and picks the context menu's item. */
	static void menu(Activity screen, int list, int row, int item) {
		View view = ((ListView) screen.findViewById(list)).getChildAt(row);
		// Word-list rows hold their text in list_of_words_textview, which takes the long press.
		// Category rows have no such child, so the row itself is pressed.
		View label = view.findViewById(R.id.list_of_words_textview);
		(label != null ? label : view).performLongClick();
		App.idle();
		shadowOf(App.alert()).clickOnItem(item);
		App.idle();
	}

	static Object item(Activity screen, int list, int i) {
		return ((ListView) screen.findViewById(list)).getAdapter().getItem(i);
	}

	@Test
	public void createRenameAndRemoveLists() throws Exception {
		// Position 14 is Favourites. With no lists yet, the category_list_panel_pusty_schowek
		// dialog appears first, and OK leads to the lists screen.
		Activity lists = CategoryListTest.theme(14);
		assertEquals(lists.getString(R.string.category_list_panel_pusty_schowek), App.message());
		press(AlertDialog.BUTTON_POSITIVE);
		lists = App.follow(lists);
		name("");
		assertEquals(lists.getString(R.string.category_panel_co_najmniej_jeden_znak), App.message());
		// After the empty name is refused, button100 opens the name dialog again through a new
		// activity.
		lists.findViewById(R.id.button100).performClick();
		lists = App.follow(lists);
		// A valid name starts the lists screen again, now with Animals as its first row.
		name("Animals");
		lists = App.follow(lists);
		assertEquals("Animals", item(lists, R.id.category_list_panel_listview, 0));

		lists.findViewById(R.id.button100).performClick();
		lists = App.follow(lists);
		// A name that already exists is refused with category_panel_schowek_istnieje.
		name("Animals");
		assertEquals(lists.getString(R.string.category_panel_schowek_istnieje), App.message());

		// Context item 0 renames the list. The dialog comes filled with the current name, and
		// after OK the message shows and the lists screen restarts.
		menu(lists, R.id.category_list_panel_listview, 0, 0);
		lists = App.follow(lists);
		assertEquals("Animals", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et1)).getText().toString());
		name("Pets");
		assertEquals(lists.getString(R.string.category_panel_zmieniono_nazwe_schowka), App.message());
		lists = App.follow(lists);
		assertEquals("Pets", item(lists, R.id.category_list_panel_listview, 0));

		// Context item 1 removes the list at once: the screen restarts empty, and the Pets file no
		// longer exists in schowki.
		menu(lists, R.id.category_list_panel_listview, 0, 1);
		lists = App.follow(lists);
		assertEquals(0, ((ListView) lists.findViewById(R.id.category_list_panel_listview)).getAdapter().getCount());
		assertTrue(new File(lists.getDir("schowki", 0), "Pets").exists() == false);
	}

	@Test
	public void wordsAddedFromAWordListPersistOpenInTheListAndMove() throws Exception {
		Activity words = WordListTest.words(0, 0);
		// The first long-press on a word, with no lists yet, offers to create one. OK opens the
		// lists screen, and naming Mine there finishes it, leaving the word list on top.
		WordListTest.row(words, 0).findViewById(R.id.list_of_words_textview).performLongClick();
		App.idle();
		assertEquals(words.getString(R.string.dialog_lista_schowkow_jest_pusta), App.message());
		press(AlertDialog.BUTTON_POSITIVE);
		Activity lists = App.follow(words);
		name("Mine");
		assertTrue(lists.isFinishing());

		// Now that Mine exists, the long-press offers the lists, and item 0 adds row 1's word to
		// it.
		WordListTest.row(words, 1).findViewById(R.id.list_of_words_textview).performLongClick();
		App.idle();
		shadowOf(App.alert()).clickOnItem(0);
		App.idle();
		assertEquals(words.getString(R.string.dialog_dodano_do_schowka), App.message());
		// Row 0 is selected and then added through button100's list picker, so Mine holds two
		// words.
		WordListTest.row(words, 0).findViewById(R.id.list_of_words_textview).performClick();
		words.findViewById(R.id.button100).performClick();
		shadowOf(App.alert()).clickOnItem(0);
		App.idle();
		// Two stored entries take 8 bytes, so any change to how entries are written breaks this
		// check.
		assertEquals(8, new File(words.getDir("schowki", 0), "Mine").length());

		lists = CategoryListTest.theme(14);
		assertEquals("Mine", item(lists, R.id.category_list_panel_listview, 0));
		CategoryListTest.row(lists, R.id.category_list_panel_listview, 0).performClick();
		Activity list = App.follow(lists);
		// The words keep the order they were added in: мама, added first from row 1 of Relatives,
		// comes before брат from row 0.
		assertEquals("мама", item(list, R.id.word_list_panel_listview, 0));
		assertEquals("брат", item(list, R.id.word_list_panel_listview, 1));

		// Item 0 on row 1 puts брат first and selects it. Item 2 on row 0 then removes it, leaving
		// only мама.
		menu(list, R.id.word_list_panel_listview, 1, 0);
		list = App.follow(list);
		assertEquals("брат", item(list, R.id.word_list_panel_listview, 0));
		assertEquals("brother", App.text(list, R.id.word_list_panel_translate_textview));
		menu(list, R.id.word_list_panel_listview, 0, 2);
		list = App.follow(list);
		assertEquals(1, ((ListView) list.findViewById(R.id.word_list_panel_listview)).getAdapter().getCount());
		assertEquals("мама", item(list, R.id.word_list_panel_listview, 0));

		list.findViewById(R.id.panel_home_button).performClick();
		lists = CategoryListTest.theme(14);
		// Mine still holds мама, so remove shows dialog_czy_usunac_pusty first, unlike the empty
		// Pets list above, which went without a question.
		menu(lists, R.id.category_list_panel_listview, 0, 1);
		assertEquals(lists.getString(R.string.dialog_czy_usunac_pusty), App.message());
	}
}
