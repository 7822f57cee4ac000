/*
 * Shows the second about screen, with a version label and buttons for rating, sharing, the
 * website, mail and Facebook. onCreate builds the label from the package's versionName, prefixed
 * by a full-version or registration string chosen by SettingsManager's isRegistered flag. Keys
 * behave as in AboutActivity: Back goes to ThemeListPanel and Home sets the two DataBase advice
 * flags. goAbout1 and goProgram switch screens through CommunicationController.
 */
package com.tornero;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import bridge.starter.Starter;

import com.tornero.controllers.CommunicationController;
import com.tornero.database.DataBase;
import com.tornero.listpanels.ThemeListPanel;
import com.tornero.settings.SettingsManager;

public class AboutActivity2 extends Activity {
	public View.OnKeyListener kL;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final Starter st=new Starter(this);
		setContentView(st.getAbout2Layout());
		TextView tvAV = (TextView) findViewById(st.getTVAppVersion());
		try {
			PackageInfo pInfo;
			String txt;
			pInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
			// For example, versionName "2.1" with a prefix string L gives "L: 2.1"; any exception,
			// including a failed package lookup, is ignored and leaves the TextView as it was.
			if (SettingsManager.getSettingsmanager().isRegistered)
				txt = String.format("%s: %s", getResources().getString(st.getSButtonFullVersion()), pInfo.versionName);
			else
				txt = String.format("%s: %s", getResources().getString(st.getSRegistrationTitle2()), pInfo.versionName);

			tvAV.setText(txt);
		} catch (Exception e) {
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ret = true;
			goProgram(null);
		} else if (keyCode == KeyEvent.KEYCODE_HOME) {
			ret = true;
			DataBase.showAdviceOnSchowekList = true;
			DataBase.showAdviceOnSchowekWordList = true;
		} else
			ret = super.onKeyDown(keyCode, event);
		return ret;
	}

	public void goRateIt(View view) {
		// Shop value 2 sends the app-free string as the product_details_ean extra of a
		// com.bn.sdk.shop.details intent and ignores any failure to start it; every other value
		// opens that string as a URI.
		if (Starter.shop !=2){
			Intent goToMarket = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(
					getResources().getString(Starter.getStarter(null).getSAppFree())));
			startActivity(goToMarket);
		}
		else{try {
				Intent goToMarket=new Intent(); 
				goToMarket.setAction("com.bn.sdk.shop.details");
				goToMarket.putExtra("product_details_ean", getResources().getString(Starter.getStarter(null).getSAppFree()));
 				this.startActivity(goToMarket);
			} 
			catch (Exception e) { 
			} 
		}
}

	/**
	 * Shares the app-free string as plain text through a chooser; goMail sends the same text and
	 * differs only in the chooser title and in catching exceptions.
	 */
	public void goThisApp(View view) {
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.putExtra(Intent.EXTRA_TEXT, this.getString(Starter.getStarter(null).getSAppFree()));

		startActivity(Intent.createChooser(sharingIntent, this.getString(Starter.getStarter(null).getSPublicSend())));
	}

	public void goWWW(View view) {
		Intent goToMarket = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(getResources().getString(Starter.getStarter(null).getSOurWWW())));
		startActivity(goToMarket);
	}

	public void goMail(View view) {
		try {

			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");

			sharingIntent.putExtra(Intent.EXTRA_TEXT, this.getString(Starter.getStarter(null).getSAppFree()));

			startActivity(Intent.createChooser(sharingIntent, this.getString(Starter.getStarter(null).getSBar_Publicize())));

		} catch (Exception e) {
		}
	}

	public void goAbout1(View view) {
		CommunicationController.changeViews(this, AboutActivity.class.getName());

	}

	public void goProgram(View view) {
		CommunicationController.changeViews(this, ThemeListPanel.class.getName());

	}

	public void goFacebook(View view) {
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(Starter.getStarter(null).getSOurFacebook())));

		startActivity(goToMarket);
	}
}
