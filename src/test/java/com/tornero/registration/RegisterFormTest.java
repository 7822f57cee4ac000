/*
 * Opens the registration form from the options menu and submits a serial that the registration
 * server started by App.start refuses. It then checks the status text, that the info text includes
 * the serial, and that neither the settings singleton nor the regFasoftSettings preferences mark
 * the app as registered. Cancel leads back to the theme grid.
 */
package com.tornero.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.tornero.App;
import com.tornero.OptionsMenuTest;
import com.tornero.RUEN.FREE.R;
import com.tornero.listpanels.ThemeListPanel;
import com.tornero.settings.SettingsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegisterFormTest {

	@Test
	public void serialIsRefusedByTheServerAndNothingIsRegistered() throws Exception {
		Activity form = OptionsMenuTest.open(OptionsMenuTest.REGISTER);
		assertEquals(form.getString(R.string.registration_title2), App.text(form, R.id.registration_info));
		((EditText) form.findViewById(R.id.et1)).setText("ABCD-1234-EFGH");
		form.findViewById(R.id.input_text_button_ok).performClick();
		// until idles the main looper for up to 20 s while waiting for the status to become
		// regInfo4, and the assertion after it fails if time ran out.
		App.until(() -> form.getString(R.string.regInfo4).equals(App.text(form, R.id.statusView)));
		assertEquals(form.getString(R.string.regInfo4), App.text(form, R.id.statusView));
		assertTrue(App.text(form, R.id.registration_info), App.text(form, R.id.registration_info).contains("ABCD-1234-EFGH"));
		assertFalse(SettingsManager.getSettingsmanager().isRegistered);
		assertFalse(form.getSharedPreferences("regFasoftSettings", 0).getBoolean("isRegistered", false));

		form.findViewById(R.id.input_text_dialog_cancel).performClick();
		assertTrue(App.follow(form) instanceof ThemeListPanel);
	}
}
