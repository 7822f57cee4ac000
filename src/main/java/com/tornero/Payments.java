/*
 * Purchase screen that shows whether the full version is already bought and sets up PCheck for
 * buying. Once a purchase is confirmed, it downloads a zip of full data, unpacks two entries into
 * private files, marks the app registered and restarts at MainActivity. CheckData is the static
 * server check used by MainActivity's payment callback; it sets PCheck's static flags from the
 * JSON reply. Expected sizes come from string resources; zipSize is the progress maximum, and
 * DownloadFile advances the bar with the bytes it receives.
 */
package com.tornero;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import bridge.starter.Starter;

import com.android.vending.billing.PCheck;
import com.tornero.controllers.CommunicationController;
import com.tornero.settings.SettingsManager;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONObject;

public class Payments extends GeneralActivity {

	public TextView paymentInfo;
	private ProgressDialog progressDialog;
	public TextView viewRegInfo;

	private Button btnOK;
	/**
	 * Chunk size for both the buffered zip stream and the copy buffer in UnzipFile.
	 */
	private int BUFFER_SIZE = 4096;
	/**
	 * Parsed in onCreate from string resources; Integer.parseInt throws if a resource is not a
	 * plain integer.
	 */
	int dataSize;
	int soundSize;
	int zipSize;
	/**
	 * Created on the UI thread at construction; worker threads post their view updates through it.
	 */
	private Handler handler = new Handler();
	
	
	private PCheck paymentChecker;
	boolean mIsPremium;
	
	
	static final int RC_REQUEST = 10001;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(st.getPayment());

		viewRegInfo = (TextView) findViewById(st.getRegStatus());

		paymentInfo = (TextView) findViewById(st.getPaymentInfo());

		if(PCheck.isBuyed && PCheck.isBuyedActive)
			paymentInfo.setText(st.getFullVersionIntro());
		else
			paymentInfo.setText(st.getSRegistrationIntro2());

		dataSize = Integer.parseInt(getResources().getString(st.getDataSize()));
		soundSize = Integer.parseInt(getResources().getString(st.getSoundSize()));
		zipSize = Integer.parseInt(getResources().getString(st.getZipSize()));
		btnOK = (Button) findViewById(st.getBtnOK());
		btnOK.setEnabled(false);
		
		// When the purchase is already bought and active, OK is enabled at once and no PCheck is
		// created, and clicking purchase then goes straight to toRegister.
		if(PCheck.isBuyed && PCheck.isBuyedActive)
			btnOK.setEnabled(true);
		else
			paymentChecker	= new PCheck(this,getString(st.getSIn_App()),getString(st.getB64()),paymentFinalListener);
		
	}
	
	/**
	 * Skips the store flow when the purchase is already known to be active; otherwise PCheck.Pay
	 * starts it.
	 */
	public void onPurchaseItemClick(View v) {
		if(PCheck.isBuyed && PCheck.isBuyedActive)
			toRegister();
		else paymentChecker.Pay();
	}

	public void onCancelClick(View v) {
		CommunicationController.goBack(Payments.this);
		
	}
	
	/**
	 * onSetupFinal enables OK only if billing setup succeeded. The two-argument onPaymentFinal
	 * shows a non-cancelable dialog whose OK goes back. The five-argument overload continues to
	 * toRegister.
	 */
	PCheck.OnPaymentFinal paymentFinalListener = new PCheck.OnPaymentFinal() {

		@Override
		public void onSetupFinal(boolean setupResult) {
			btnOK.setEnabled(setupResult);
		
		}

		@Override
		public void onPaymentFinal(String paymentCode, boolean setupResult) {
			Log.d("Zakupy","error");  
					paymentChecker.complain(getString(st.getSRegistrationIntro()));
					
					Starter bstart = new Starter(null);
					AlertDialog.Builder builder = new AlertDialog.Builder( Payments.this );		
					builder.setMessage(getString(st.getSRegistrationIntro()));
					builder.setCancelable(false);
					builder.setPositiveButton( getResources().getString(Starter.getStarter(null).getSDialogOK()), new DialogInterface.OnClickListener() {
						@Override
						public void onClick( DialogInterface dialog, int id ) {
							CommunicationController.goBack(Payments.this);
							dialog.dismiss();
						}
					});
					AlertDialog alert = builder.create();
					alert.setTitle(getString(st.getSDialogLabel()));
					alert.setIcon(bstart.getIcon());
					alert.show();
				}

		@Override
		public void onPaymentFinal(String orderId, long purchaseTime,
				String payload, String orderToken, boolean proceedPayment) {
			
			toRegister();
			
		}
	};	
	
	/**
	 * Stores the order id in settings and shows a horizontal progress dialog capped at zipSize. A
	 * worker thread then downloads, unzips, saves isRegistered true, deletes the zip and switches
	 * to MainActivity. Registration is saved after unpacking, so MainActivity then opens the full
	 * data file rather than the bundled one.
	 */
	public void toRegister() {
		String url = getString(st.getRegAppAddress());
		String key=getString(st.getAppCode()) ;
		SettingsManager.getSettingsmanager().OrderId = PCheck.getOrderId();
		
		progressDialog = new ProgressDialog(this);
		progressDialog.setTitle(getString(st.getUploadDialog()));
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setProgress(0);
		progressDialog.setMax(zipSize);
		progressDialog.show();

		new Thread(new Runnable() {

			@Override
			public void run() {
			
				
				handler.post(new Runnable() {
					@Override
					public void run() {

						
					}
				});

				handler.post(new Runnable() {
					@Override
					public void run() {
						viewRegInfo.setText(getString(st.getSBuyInfo2()));
					}
				});

				DownloadFile(getString(st.getZipDataUrl()),getResources().getString(st.getFullZip()), Payments.this, getResources().getString(st.getAppCode()),PCheck.getOrderId());
				// These paths must use the same files directory and names as DownloadFile's output
				// and MainActivity's full data file.
				String zipPath = new File(getFilesDir(), getResources().getString(st.getFullZip())).getPath();
				String	dataPath = new File(getFilesDir(), getResources().getString(st.getFullData())).getPath();
				String	soundPath = new File(getFilesDir(), getResources().getString(st.getFullSound())).getPath();
				UnzipFile(zipPath, dataPath,soundPath);
			

				SettingsManager.getSettingsmanager()
				.isRegistered = true;
				SettingsManager.getSettingsmanager().saveSettings3(Payments.this);
				File f = new File(zipPath);
				f.delete();
				handler.post(new Runnable() {
					@Override
					public void run() {
						viewRegInfo.setText(getString(st.getSBuyInfo3()));
					}
				});
				progressDialog.dismiss();
				CommunicationController.changeViews(Payments.this, MainActivity.class.getName());
				
			}
		}).start();
	}

	/**
	 * Downloading file from sUrl
	 * 
	 */
	public void DownloadFile(String sUrl, String toFile, Activity a,String key,String regKey) {
		// Sends a POST whose JSON body holds AppKey, RegKey, Status 1 and IdMarket, then streams
		// the reply body into a file in the app's files directory in 4 KB chunks.
		try {
			URL url = new URL(sUrl);
			HttpURLConnection c = (HttpURLConnection) url.openConnection();
			c.setRequestMethod("POST");
			c.addRequestProperty("Accept-Language", getString(st.getSLocale()));
			// addRequestProperty appends rather than replaces, so the header carries both the
			// resource locale and English.
			c.addRequestProperty("Accept-Language", "en;q=0.8");
			c.addRequestProperty("Content-type", "application/json");
			c.addRequestProperty("Accept", "application/json");
			c.setDoOutput(true);	
			c.connect();
			
				try {
					// Order ids longer than 20 characters are cut; a 25-character id sends only
					// its first 20.
					if(regKey.length()>20)regKey=regKey.substring(0,20);
					JSONObject json = new JSONObject();
					try {
						json.put("AppKey", key);
						json.put("RegKey", regKey);
						json.put("Status", 1);
						json.put("IdMarket", PCheck.idMarket);
					} catch (Exception e) {
					}
						
						byte bjson [] = json.toString().getBytes();
				
					OutputStream os = c.getOutputStream();
					os.write(bjson, 0, bjson.length);	
					os.close();
				} catch (Exception e) {
				}
			
			
			String PATH = Environment.getDataDirectory().getPath();
			File file = new File(PATH);
			file.mkdirs();

			
			
			
			InputStream input = c.getInputStream();
			File outputFile = new File(a.getFilesDir(), toFile);
			FileOutputStream fos = new FileOutputStream(outputFile);
			byte[] buffer = new byte[1024 * 4];
			int len1 = 0;
			int total = 0;
			try {
				while ((len1 = input.read(buffer)) != -1) {
					fos.write(buffer, 0, len1);
					total += len1;
					// A final copy is needed for the posted Runnable. It is the running byte
					// count, not a percentage, which matches the dialog maximum of zipSize.
					final int progress = total;
					handler.post(new Runnable() {
						@Override
						public void run() {
							progressDialog.setProgress(progress);
						}
					});
				}
			} catch (Exception e) {
			}
			fos.close();
		} catch (IOException e) {
		}
	}

	/**
	 * Reads exactly two entries from the archive and stops after the second. An entry named "bin"
	 * goes to dataFile and one named "sound" goes to soundFile. An entry with any other name is
	 * skipped but still counted.
	 */
	public void UnzipFile(String zipFrom, String dataFile, String soundFile) {
	
		byte[] buffer = new byte[BUFFER_SIZE];
		ZipInputStream zis;

		try {
			zis = new ZipInputStream(new BufferedInputStream(new FileInputStream(
					zipFrom), BUFFER_SIZE));
			ZipEntry ze;
			int count;
			int filescounts = 0;
			try {
				while (filescounts < 2) {

					ze = zis.getNextEntry();
					String filename = ze.getName();

					if (filename.equals("bin")) {
						FileOutputStream fos = new FileOutputStream(dataFile);
						BufferedOutputStream bos = new BufferedOutputStream(fos,
								BUFFER_SIZE);
						try {
							while ((count = zis.read(buffer, 0, BUFFER_SIZE)) != -1) {
								bos.write(buffer, 0, count);
							}
							zis.closeEntry();
						} finally {
							bos.flush();
							fos.close();
						}

					} else if (filename.equals("sound")) {
						FileOutputStream fos = new FileOutputStream(soundFile);
						BufferedOutputStream bos = new BufferedOutputStream(fos,
								BUFFER_SIZE);
						try {
							while ((count = zis.read(buffer, 0, BUFFER_SIZE)) != -1) {

								bos.write(buffer, 0, count);
							}
							zis.closeEntry();
						} finally {
							bos.flush();
							fos.close();
						}
					}
					filescounts++;
				}
			} catch (IOException e) {
			
			}
		} catch (FileNotFoundException e) {
		
			e.printStackTrace();
		}

	}
	
	
	/**
	 * Posts AppKey, the RegKey cut to 20 characters, and IdMarket, then parses the reply as JSON.
	 * "result" sets isBuyedActive and "isExists" sets isBuyedExists. For example, a reply
	 * {"result":true,"isExists":false} returns true. A parse failure forces isBuyedActive to
	 * false, while an IOException returns the flag's previous value.
	 */
	public static boolean CheckData(String sUrl, Activity a,int idMarket,String key,String regKey) {
		try {
			URL url = new URL(sUrl);
			HttpURLConnection c = (HttpURLConnection) url.openConnection();
			c.setRequestMethod("POST");
			c.addRequestProperty("Accept-Language", "en");
			c.addRequestProperty("Content-type", "application/json");
			c.addRequestProperty("Accept", "application/json");
			c.setDoOutput(true);	
			c.connect();
			
			try {
			
			if(regKey.length()>20)regKey=regKey.substring(0,20);
			JSONObject json = new JSONObject();
			try {
				json.put("AppKey", key);
				json.put("RegKey", regKey);
				json.put("IdMarket", idMarket);
			} catch (Exception e) {
			}
				
		
				byte bjson [] = json.toString().getBytes();
			
				OutputStream os = c.getOutputStream();
				os.write(bjson, 0, bjson.length);	
				os.close();
			} catch (Exception e) {
			}
			InputStream input = c.getInputStream();
			byte[] buffer = new byte[1024];
			// Only this single read, of at most 1024 bytes, is decoded as UTF-8 and parsed.
			int bufferLength = input.read(buffer);
	        
			input.close();
			
			String ret = new String(buffer, 0, bufferLength,"UTF-8");
			Log.i(" ",ret);
			try{
				JSONObject ss= new JSONObject(ret);
				PCheck.isBuyedActive = (Boolean)ss.get("result");
				PCheck.isBuyedExists = (Boolean)ss.get("isExists");
			}catch(Exception e){
				PCheck.isBuyedActive = false;
			}
		
			return PCheck.isBuyedActive;
		} catch (IOException e) {
			return PCheck.isBuyedActive;
		}
	}


	/**
	 * PCheck gets the billing result first; the superclass sees it only when GetCheck returns
	 * false.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (!paymentChecker.GetCheck(requestCode, resultCode, data)) 
			super.onActivityResult(requestCode, resultCode, data);
	}
	
}
