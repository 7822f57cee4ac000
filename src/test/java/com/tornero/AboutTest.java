/*
 * Drives the About screen and the Our apps screen, each opened through the theme grid's options
 * menu, and checks where their buttons and grid cells lead. Link buttons must start an ACTION_VIEW
 * intent whose data equals a string resource. Share buttons must start a chooser carrying the app
 * link as text. The remaining buttons must start the other About activity or the theme grid.
 */
package com.tornero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.tornero.RUEN.FREE.R;
import com.tornero.listpanels.ThemeListPanel;
import com.tornero.settings.SettingsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

	/**
	 * Takes the next started intent off the shadow's queue, so each call consumes one intent. If
	 * the button started nothing, view is null and the test ends with a NullPointerException.
	 */
	static String link(Activity screen) {
		Intent view = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		return view.getDataString();
	}

	@Test
	public void aboutShowsTheVersionAndOpensItsLinks() throws Exception {
		AboutActivity2 about = (AboutActivity2) OptionsMenuTest.open(OptionsMenuTest.ABOUT);
		assertEquals("Free version: 1.0", ((TextView) about.findViewById(R.id.tvAppVersion)).getText().toString());
		about.goRateIt(null);
		assertEquals(about.getString(R.string.aplikacjaFree), link(about));
		about.goWWW(null);
		assertEquals(about.getString(R.string.ourWWW), link(about));
		about.goFacebook(null);
		assertEquals(about.getString(R.string.ourFacebook), link(about));
		about.goThisApp(null);
		// goMail is expected to act like goThisApp, with a chooser whose wrapped text is the same
		// aplikacjaFree link.
		assertEquals(about.getString(R.string.aplikacjaFree), App.shared(about));
		about.goMail(null);
		assertEquals(about.getString(R.string.aplikacjaFree), App.shared(about));
		// goAbout1 and goProgram switch screens instead of opening links: the first to
		// AboutActivity, the second to the theme grid.
		about.goAbout1(null);
		assertTrue(App.follow(about) instanceof AboutActivity);
		about.goProgram(null);
		assertTrue(App.follow(about) instanceof ThemeListPanel);
	}

	@Test
	public void ourAppsGridOpensEachAppsLink() throws Exception {
		AboutActivity apps = (AboutActivity) OptionsMenuTest.open(OptionsMenuTest.OUR_APPS);
		GridView grid = apps.findViewById(R.id.aboutGridView);
		assertEquals(7, grid.getAdapter().getCount());
		// performItemClick takes the cell view, its position and its id, which are the same index
		// here; cells 2 and 6 each start one link.
		grid.performItemClick(grid.getChildAt(2), 2, 2);
		assertEquals(apps.getString(R.string.aplikacjaFreeFR), link(apps));
		grid.performItemClick(grid.getChildAt(6), 6, 6);
		assertEquals(apps.getString(R.string.ourNews), link(apps));
		apps.goPromotions(null);
		// The promotions link gets the current getGui value appended after a slash, read from the
		// settings singleton when the assertion runs.
		assertEquals(apps.getString(R.string.ourPromotions) + "/" + SettingsManager.getSettingsmanager().getGui(), link(apps));
		apps.goTwetter(null);
		assertEquals(apps.getString(R.string.ourTweter), link(apps));
		apps.goAbout2(null);
		assertTrue(App.follow(apps) instanceof AboutActivity2);
	}
}
