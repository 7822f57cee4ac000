/*
 * Startup activity that records screen metrics into static fields, applies the locale named by a
 * string resource, reads the market id, shows the main layout with an optional saved background
 * image, and then loads the phrase database. When settings say the app is not registered and a
 * network is available, a PCheck is opened and its callback later calls loadDataBase; otherwise
 * loadDataBase runs at once. Each path therefore ends in loadDataBase, which loads data on a
 * worker thread and then switches to the theme list panel.
 */
package com.tornero;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.RelativeLayout;

import bridge.starter.Starter;

import com.android.vending.billing.PCheck;
import com.tornero.controllers.CommunicationController;
import com.tornero.database.DataBase;
import com.tornero.listpanels.ThemeListPanel;
import com.tornero.schowekManagement.SchowekManager;
import com.tornero.settings.SettingsManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Locale;

public class MainActivity extends Activity {
	/**
	 * Static display values filled in by onCreate and read by static access; they stay zero until
	 * the first onCreate has run.
	 */
	public static float mDens;
	public static float width;
	public static float height;
	public static float xdpi,ydpi;

	/**
	 * Starter supplies the resource ids used throughout this activity; it is built from this
	 * instance when the field is initialized, before onCreate.
	 */
	public Starter  st = Starter.getStarter(this);
	public PCheck pC;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		DisplayMetrics d = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(d);
		mDens = d.scaledDensity;
		width = d.widthPixels;
		height = d.heightPixels;
		xdpi=d.xdpi;
		ydpi=d.ydpi;
		
		
		// Set language
		String lang = getString(st.getSLocale());
		// The locale is made the process default and is also pushed into the base resources, so
		// later getString calls return text in that language.
		Locale locale = new Locale(lang);
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		getBaseContext().getResources().updateConfiguration(config,
				getBaseContext().getResources().getDisplayMetrics());

		// Read market id
		PCheck.idMarket = Integer
				.parseInt(getString(st.getIdMarket()));

		// Set view
		setContentView(st.getMainLayout());

		//load background
		File f = new File(getFilesDir(), SettingsManager.MFile);
	
		// The background image is optional; if decoding it fails, the exception is ignored and the
		// layout keeps its default background.
		if(f.exists()){
	  		RelativeLayout LL = (RelativeLayout)findViewById(st.getRelativeLayout());
	  	    try{
	  	    	LL.setBackgroundDrawable(Drawable.createFromPath(f.getPath()));
	  	    }catch(Exception e){
	  	   
	  	    }
	    }
		
		// Check the payment

		SettingsManager.getSettingsmanager().loadSettings3(this);
		// Only an unregistered install asks the server again, and only when online; offline it
		// goes straight to the bundled data.
		if (SettingsManager.getSettingsmanager().isRegistered == false) {
			pC = new PCheck(this,
					getString(st.getSIn_App()),getString(st.getB64()),paymentCheck);
			if(CommunicationController.isInternet(this))
				pC.Open();
			else
				loadDataBase();
		} else
			loadDataBase();
	}
	
	/**
	 * PCheck calls this after Open. It makes a synchronous HTTP check through Payments.CheckData
	 * with market id 2, then reloads settings. A registered install whose setup or server check
	 * failed is unregistered and saved. An unregistered install where both passed only gets
	 * PCheck.isBuyed set; isRegistered stays false until Payments downloads the full data. Every
	 * branch calls loadDataBase.
	 */
	PCheck.OnPaymentCheck paymentCheck = new PCheck.OnPaymentCheck (){

				@Override
				public void onPaymentCheck(String paymentCode, boolean setupResult) {
					
					boolean checkResult = Payments.CheckData(getString(st.getCheckUrl()),MainActivity.this,2, getString(st.getAppCode()),PCheck.getOrderId());
					
					SettingsManager.getSettingsmanager().loadSettings3(MainActivity.this);
						
					if(SettingsManager.getSettingsmanager().isRegistered && (!setupResult || !checkResult)){
							SettingsManager.getSettingsmanager().isRegistered = false;
							SettingsManager.getSettingsmanager().saveSettings3(MainActivity.this);
							PCheck.isBuyed = false;
							loadDataBase();
					}else if(!SettingsManager.getSettingsmanager().isRegistered && setupResult && checkResult){
						PCheck.isBuyed = true;
						loadDataBase();
					} else
						loadDataBase();
				};
			};


	public static boolean isInternetConnected(Activity a){
		  ConnectivityManager conMgr =  (ConnectivityManager)a.getSystemService(Context.CONNECTIVITY_SERVICE);
		  NetworkInfo  netInfo = conMgr.getActiveNetworkInfo();
		  // No active network counts as disconnected; otherwise connecting also counts as
		  // connected.
		  if (netInfo == null){
		    return false;
		  }
		  return netInfo.isConnectedOrConnecting();
		}
	

	public void loadDataBase() {
		// Runs off the UI thread. A registered install reads the full data file from private
		// storage, and an unregistered one reads the bundled raw resource. If opening the file
		// fails, the stream stays null and is passed on as it is.
		new Thread(new Runnable() {

			@Override
			public void run() {
				Log.i("LOAD DATABASE", "LOAD DATABASE");

				SettingsManager.getSettingsmanager().loadSettings3(
						MainActivity.this);
				InputStream is = null;
				if (SettingsManager.getSettingsmanager().isRegistered == true) {
					File f = new File(getFilesDir(), getResources()
							.getString(st.getFullData()));
					try {
						is = new FileInputStream(f);
					} catch (Exception e) {
					}

				} else{
					is = getResources().openRawResource(st.getRawData());
				}
					
				
				DataBase.getDataBase().loadDatabaseFromBINFile(
						MainActivity.this, is);
				SchowekManager.getSchowekManager().loadSchowki(
						MainActivity.this);

				SettingsManager.getSettingsmanager().loadSettings(
						MainActivity.this);
				SettingsManager.getSettingsmanager().loadSettings2(
						MainActivity.this);
				// review status
				SettingsManager.getSettingsmanager().loadSettings3(
						MainActivity.this);
				// rv is true only when the stored review status is 0.
				GeneralActivity.rv =	SettingsManager.getSettingsmanager().getReviewStatus()==0;

				// The database is marked loaded before the view switches, so the theme panel sees
				// loaded data.
				DataBase.getDataBase().isLoaded = true;
				CommunicationController.changeViews(MainActivity.this,
						ThemeListPanel.class.getName());
			}
		}).start();
	}

}
