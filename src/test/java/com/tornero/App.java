package com.tornero;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.tornero.RUEN.FREE.R;
import com.tornero.database.DataBase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import server.RegistrationServer;

/** Starts the app as Android would and follows the screens it changes to. */
public class App {

	/** Starts the licence stand-in and the launcher activity, and returns the screen it opens. */
	public static Activity start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		RegistrationServer.start(Uri.parse(context.getString(R.string.RegApp)).getPort());
		// as in a new process: Russian first, no row taps counted
		DataBase.getDataBase().setTrybAngielskoPolski(true);
		GeneralActivity.rvcounter = 0;
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity main = open(launch);
		long end = System.currentTimeMillis() + 20000;
		while (shadowOf(main).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
			idle();
			Thread.sleep(20);
		}
		return follow(main);
	}

	/** Builds, starts and shows the activity that the intent names. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T open(Intent intent) throws Exception {
		Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Runs what waits on the main thread. */
	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** The message of the dialog shown last. */
	public static String message() {
		return shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/** Opens the activity that the given one started last. */
	public static <T extends Activity> T follow(Activity from) throws Exception {
		idle();
		Intent next = shadowOf(from).getNextStartedActivity();
		assertNotNull(from.getClass().getSimpleName() + " started nothing", next);
		return open(next);
	}
}
