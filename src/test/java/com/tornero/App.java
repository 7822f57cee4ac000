package com.tornero;

import static org.junit.Assert.assertEquals;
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

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import server.RegistrationServer;

/** Starts the app as Android would and follows the screens it changes to. */
public class App {

	/** Starts the licence stand-in and the launcher activity, and returns the screen it opens. */
	public static Activity start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The registration server listens on the port of the RegApp URL, so the app's requests
		// reach it on the host.
		RegistrationServer.start(Uri.parse(context.getString(R.string.RegApp)).getPort());
		// as in a new process: Russian first, no row taps counted
		DataBase.getDataBase().setTrybAngielskoPolski(true);
		GeneralActivity.rvcounter = 0;
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity main = open(launch);
		// The launcher starts the next screen asynchronously; without this wait, follow would fail
		// its assertNotNull.
		until(() -> shadowOf(main).peekNextStartedActivity() != null);
		return follow(main);
	}

	/** Builds, starts and shows the activity that the intent names. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T open(Intent intent) throws Exception {
		// The intent must name an explicit component; an implicit intent has a null component and
		// throws here.
		Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
		// setup() runs create, start, postCreate, resume and makes the activity visible, as a real
		// launch would.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Runs what waits on the main thread. */
	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets background threads and the main thread run until done holds, for 20 s at most. */
	public static void until(BooleanSupplier done) throws InterruptedException {
		// On timeout the loop just returns, so callers must still assert the condition themselves.
		long end = System.currentTimeMillis() + 20000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			// Sleeping gives background threads time between main-looper runs.
			Thread.sleep(20);
			idle();
		}
	}

	public static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** The dialog shown last. */
	public static AlertDialog alert() {
		// Null when no dialog was shown, so message() then throws.
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	/** The message of the dialog shown last. */
	public static String message() {
		return shadowOf(alert()).getMessage().toString();
	}

	/** The text that the activity's last started intent shares through a chooser. */
	public static String shared(Activity screen) {
		// Consumes the next started intent; calls must follow the order the screen started them.
		Intent chooser = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
	}

	/** Opens the activity that the given one started last. */
	public static <T extends Activity> T follow(Activity from) throws Exception {
		// Pending main-thread work runs first, since a screen may start the next activity from a
		// posted task.
		idle();
		Intent next = shadowOf(from).getNextStartedActivity();
		assertNotNull(from.getClass().getSimpleName() + " started nothing", next);
		return open(next);
	}
}
