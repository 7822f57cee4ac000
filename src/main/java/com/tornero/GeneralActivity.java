/*
 * Base activity that gives its subclasses common navigation: home, search, language change, a
 * settings context menu and back-key handling, mostly through CommunicationController. onCreate
 * creates the Starter held in st, so subclasses must call super.onCreate before they use st for
 * layouts and ids. The settings button opens a context menu whose entries lead to sharing,
 * settings, help, the about screens, exit, registration or payments.
 */
package com.tornero;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import bridge.starter.Starter;

import com.tornero.controllers.CommunicationController;
import com.tornero.database.DataBase;
import com.tornero.registration.RegisterForm;
import com.tornero.settings.SettingsManager;

public class GeneralActivity extends Activity {

	public static int mrvCounter = 12;

	public static int rvcounter = 0;
	public static Boolean rv = true;
	public static boolean registerMode = true;
	protected Starter st;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		st=new Starter(this);

	}

	public void goHome(View view) {
		CommunicationController.goHome(this);
	}

	/**
	 * The language is switched first, then this same activity class is started again and the
	 * current instance finished, so the screen is rebuilt in the new language.
	 */
	public void goChangeLanguage(View w) {
		CommunicationController.goChangeLanguage();
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setClassName(this, this.getClass().getName());
		startActivity(intent);
		finish();
	}

	public void goFind(View w) {
		DataBase.getDataBase().searchFrom = this.getClass().getName();
		CommunicationController.goFind(this);
	}

	public void goPlayer(View w) {
	}

	public void goSettings(View w) {
		// The view is registered for a context menu on every call and the menu is shown at once,
		// which calls onCreateContextMenu.
		this.registerForContextMenu(w);
		w.showContextMenu();
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		MenuInflater inflater = this.getMenuInflater();
		// The menu is inflated only when it is still empty, so items are not added twice.
		if (menu.size() == 0)
			inflater.inflate(st.getOptionContextMenu(), menu);
		// Shop 11 keeps both the register and full-version entries, shop 12 drops only register,
		// and every other value drops both.
		if (Starter.shop != 11) {
			if (Starter.shop == 12)
				menu.removeItem(st.getBar_Register());
			else {
				menu.removeItem(st.getBar_FullVersion());
				menu.removeItem(st.getBar_Register());
			}
		}
		super.onCreateContextMenu(menu, v, menuInfo);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		if (item.getItemId() == st.getBar_Publicise()) {
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			sharingIntent.putExtra(Intent.EXTRA_TEXT, this.getString(st.getSAppFree()));
			startActivity(Intent.createChooser(sharingIntent, this.getString(st.getSBar_Publicize())));
		} else if (item.getItemId() == st.getBar_Settings()) {
			CommunicationController.goSettings(this);
		} else if (item.getItemId() == st.getBar_Help()) {
			CommunicationController.goHelp(this);
		} else if (item.getItemId() == st.getBar_About()) {
			CommunicationController.changeViews(this, AboutActivity2.class.getName());

		} else if (item.getItemId() == st.getBar_Exit()) {
			CommunicationController.goExit(this);
		} else if (item.getItemId() == st.getBar_OurApps()) {
			CommunicationController.changeViews(this, AboutActivity.class.getName());
		} else if (item.getItemId() == st.getBar_Register()) {
			// Register and full version run the same checks in order: if already registered an
			// info dialog is shown, with no internet an error dialog is shown, and otherwise
			// RegisterForm or Payments opens.
			if (SettingsManager.getSettingsmanager().isRegistered)
				CommunicationController.showInfoDialog(this, getResources().getString(st.getSIsRegistered()),
						getResources().getString(st.getSDialogLabel()));
			else if (!MainActivity.isInternetConnected(this))
				CommunicationController.showInfoDialog(this, getResources().getString(st.getSInternetError()),
						getResources().getString(st.getSRegister_Bt()));
			else
				CommunicationController.changeViews(this, RegisterForm.class.getName());

		} else if (item.getItemId() == st.getBar_FullVersion()) {
			if (SettingsManager.getSettingsmanager().isRegistered)
				CommunicationController.showInfoDialog(this, getResources().getString(st.getSIsRegistered()),
						getResources().getString(st.getSDialogLabel()));

			else if (!MainActivity.isInternetConnected(this))
				CommunicationController.showInfoDialog(this, getResources().getString(st.getSInternetError()),
						getResources().getString(st.getSRegister_Bt()));
			else
				CommunicationController.changeViews(this, Payments.class.getName());

		}
		// Every item is reported as handled, including ids that match no branch.
		return (true);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		// Back is consumed and handed to CommunicationController.goBack; Home is consumed after
		// setting both DataBase advice flags; other keys get the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ret = true;
			CommunicationController.goBack(this);
		} else if (keyCode == KeyEvent.KEYCODE_HOME) {
			ret = true;
			DataBase.showAdviceOnSchowekList = true;
			DataBase.showAdviceOnSchowekWordList = true;
		} else
			ret = super.onKeyDown(keyCode, event);
		return ret;
	}

}
