/*
 * Tests the sound of single words and the player that walks a word list. MediaPlayer runs under
 * Robolectric's shadow, where every source lasts 10 ms and each created player is counted, so
 * tests can assert how many clips were played. The speaker test checks that a word's sound is a
 * byte slice of the raw resource s, written to player.ogg. The player tests set loop and
 * repetitions through SettingsManager and watch the translation panel and the button's drawable,
 * and the last test covers the swapped language direction.
 */
package com.tornero.listpanels;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tornero.App;
import com.tornero.RUEN.FREE.R;
import com.tornero.database.DataBase;
import com.tornero.database.Word;
import com.tornero.settings.SettingsManager;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
	/**
	 * JUnit builds a new test object for each test, so this count starts at 0 every time.
	 */
	int players;

	@Before
	public void audio() {
		// MediaPlayer is the host's stand-in for the audio device: each clip lasts 10 ms
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10, 0));
		// Each created player adds one, and the counts below assume one player per clip played.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players++);
	}

	static int background(View v) {
		// Identifies the background by the resource id it was made from, which tells the player
		// icon from the stop icon.
		return shadowOf(v.getBackground()).getCreatedFromResId();
	}

	/** Taps the player button and returns the translations it shows until it stops by itself. */
	static List<String> play(WordListPanel words) throws Exception {
		View button = words.findViewById(R.id.panel_player_button);
		button.performClick();
		List<String> shown = new ArrayList<>();
		boolean stopShown = false;
		long end = System.currentTimeMillis() + 20000;
		do {
			Thread.sleep(20);
			App.idle();
			String t = App.text(words, R.id.word_list_panel_translate_textview);
			// A translation is recorded only when it differs from the last one recorded, so a word
			// repeated several times appears once.
			if (shown.isEmpty() || !shown.get(shown.size() - 1).equals(t))
				shown.add(t);
			// The loop cannot end until the stop icon has been seen, even if isRunning is still
			// false just after the click.
			stopShown |= background(button) == R.drawable.stop;
		} while ((words.isRunning || !stopShown) && System.currentTimeMillis() < end);
		// After playback ends, a short wait and an idle let the button switch back to the player
		// icon before it is checked.
		Thread.sleep(100);
		App.idle();
		assertEquals(R.drawable.player, background(button));
		return shown;
	}

	@Test
	public void speakerCutsTheWordsSliceIntoPlayerOggAndPlaysIt() throws Exception {
		WordListPanel words = (WordListPanel) WordListTest.words(0, 0);
		words.findViewById(R.id.btSound).performClick();
		// The sound plays on playWordThread, so joining it makes sure player.ogg is written and
		// the player created before the checks.
		words.playWordThread.join();
		Word w = DataBase.getDataBase().getCurrentCategory().getWordAt(0);
		byte[] all;
		try (InputStream in = words.getResources().openRawResource(R.raw.s)) {
			all = in.readAllBytes();
		}
		File clip = new File(words.getDir("pl", Context.MODE_PRIVATE), "player.ogg");
		// The clip must equal bytes start to start + len - 1 of the raw resource; for example,
		// start 100 and len 50 give bytes 100 to 149.
		assertArrayEquals(Arrays.copyOfRange(all, w.start, w.start + w.len), Files.readAllBytes(clip.toPath()));
		assertEquals(1, players);
	}

	/** Stores the loop and repetitions settings, opens Family's Relatives and selects father. */
	static WordListPanel relatives(boolean loop, int repetitions) throws Exception {
		Activity categories = CategoryListTest.theme(0);
		// Loop and repetitions go in as the second and fourth arguments, and the other values stay
		// fixed across these tests.
		SettingsManager.getSettingsmanager().saveSettings(categories, loop, true, repetitions, true, 0, false);
		CategoryListTest.row(categories, R.id.category_list_panel_listview, 0).performClick();
		WordListPanel words = App.follow(categories);
		// Row 2 of Relatives is father, so playback starts from the third word.
		WordListTest.row(words, 2).findViewById(R.id.list_of_words_textview).performClick();
		return words;
	}

	@Test
	public void playerPlaysFromTheSelectedRowEachWordAsOftenAsSet() throws Exception {
		WordListPanel words = relatives(false, 2);
		// Starting from father with 2 repetitions, the panel shows father and then sister: two
		// words played twice each, so 4 players.
		assertEquals(Arrays.asList("father", "sister"), play(words));
		assertEquals(4, players);
	}

	@Test
	public void loopStartsOverAndASecondTapStops() throws Exception {
		WordListPanel words = relatives(true, 1);
		View button = words.findViewById(R.id.panel_player_button);
		button.performClick();
		// brother is row 0, so seeing it with loop on means playback passed the last word and
		// started over.
		App.until(() -> "brother".equals(App.text(words, R.id.word_list_panel_translate_textview)));
		assertEquals(R.drawable.stop, background(button));
		button.performClick();
		App.idle();
		assertEquals(R.drawable.player, background(button));
		assertFalse(words.isRunning);
	}

	@Test
	public void otherDirectionSwapsTheSidesAndHasNoSound() throws Exception {
		Activity words = WordListTest.words(0, 0);
		// panel_zj_button switches the direction and restarts the word list, which follow opens.
		words.findViewById(R.id.panel_zj_button).performClick();
		Activity swapped = App.follow(words);
		assertEquals(swapped.getString(R.string.sLang), App.text(swapped, R.id.panel_zj_button));
		assertEquals("brother", ((TextView) WordListTest.row(swapped, 0).findViewById(R.id.list_of_words_textview)).getText().toString());
		assertEquals("брат", App.text(swapped, R.id.word_list_panel_translate_textview));
		assertEquals("", App.text(swapped, R.id.transLayout));
		// In this direction transLayout is empty and textView1 is gone.
		assertEquals(View.GONE, swapped.findViewById(R.id.textView1).getVisibility());
		swapped.findViewById(R.id.panel_player_button).performClick();
		assertEquals(swapped.getString(R.string.dialog_odtwarzacz_tryb),
				App.message());
		// a single word from the menu gets the same message, from its own thread
		AlertDialog player = App.alert();
		((WordListPanel) swapped).playWord(null);
		((WordListPanel) swapped).playWordThread.join();
		// The join waits for playWordThread, and the idle runs what it left for the main thread,
		// before the latest dialog is read.
		App.idle();
		assertNotSame(player, App.alert());
		assertEquals(swapped.getString(R.string.dialog_odtwarzacz_tryb), App.message());
	}
}
