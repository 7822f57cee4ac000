/*
 * Exercises the settings screen under Robolectric: opens it from the options menu, clicks its plus
 * and minus buttons past both ends to check the repeat count stays within 1 to 10 and the pause
 * within 0 to 10, flips both checkboxes and saves, then checks the stored preferences, the word
 * list and the reopened screen.
 */
package com.tornero.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import com.tornero.App;
import com.tornero.RUEN.FREE.R;
import com.tornero.listpanels.ThemeListPanel;
import com.tornero.listpanels.WordListTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsPanelTest {

	/**
	 * Clicks the view with the given id that many times; zero clicks nothing.
	 */
	static void tap(Activity screen, int id, int times) {
		for (int i = 0; i < times; i++)
			screen.findViewById(id).performClick();
	}

	@Test
	public void buttonsKeepTheirRangesAndSaveStoresAndGoesBack() throws Exception {
		Activity settings = com.tornero.OptionsMenuTest.open(com.tornero.OptionsMenuTest.SETTINGS);
		assertTrue(settings instanceof SettingsPanel);
		assertEquals("1", App.text(settings, R.id.krotnosc_txt));
		assertTrue(((CheckBox) settings.findViewById(R.id.settings_panel_transkrypcja_checkbox)).isChecked());
		tap(settings, R.id.krmm, 1);
		assertEquals("1", App.text(settings, R.id.krotnosc_txt));
		// 1 plus 11 clicks would reach 12, so showing 10 proves the upper cap.
		tap(settings, R.id.krpp, 11);
		assertEquals("10", App.text(settings, R.id.krotnosc_txt));
		tap(settings, R.id.paumm, 1);
		assertEquals("0", App.text(settings, R.id.pauza_txt));
		tap(settings, R.id.paupp, 12);
		assertEquals("10", App.text(settings, R.id.pauza_txt));
		// 10 minus 7 leaves the pause at 3, the value checked in storage below.
		tap(settings, R.id.paumm, 7);
		tap(settings, R.id.settings_panel_transkrypcja_checkbox, 1);
		tap(settings, R.id.settings_panel_petla_checkbox, 1);
		tap(settings, R.id.settings_panel_save_button, 1);
		assertTrue(App.follow(settings) instanceof ThemeListPanel);

		// Mode 0 is private mode; each default below differs from the expected value, so every
		// check proves the key was written.
		SharedPreferences stored = settings.getSharedPreferences("FasoftSettings", 0);
		assertEquals(10, stored.getInt("liczbaPowtorzen", 0));
		assertEquals(3, stored.getInt("pauza", 0));
		assertTrue(stored.getBoolean("isPetlaActive", false));
		assertFalse(stored.getBoolean("isTranskrypcjaActive", true));

		Activity words = WordListTest.words(0, 0);
		// Transcription was switched off, so the word list hides its transcription row.
		assertEquals(View.GONE, words.findViewById(R.id.transLayout).getVisibility());
		com.tornero.OptionsMenuTest.option(words, com.tornero.OptionsMenuTest.SETTINGS);
		Activity again = App.follow(words);
		assertEquals("10", App.text(again, R.id.krotnosc_txt));
		assertFalse(((CheckBox) again.findViewById(R.id.settings_panel_transkrypcja_checkbox)).isChecked());
	}
}
