/*
 * Static helpers that move the app between screens, run the registration dialog with its key check
 * and downloads, and show info, purchase and review dialogs. A screen change starts an activity by
 * class name and usually finishes the current one, while static fields keep the current and
 * previous screen names that goBack uses. Registration posts the key on a worker thread. On
 * success it starts two download threads with progress dialogs from the UI thread, and a third
 * thread waits for both before switching to MainActivity.
 */
package com.tornero.controllers;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import bridge.starter.Starter;

import com.tornero.AboutActivity;
import com.tornero.GeneralActivity;
import com.tornero.HelpActivity;
import com.tornero.MainActivity;
import com.tornero.SearchView;
import com.tornero.database.DataBase;
import com.tornero.listpanels.CategoryListPanel;
import com.tornero.listpanels.ThemeListPanel;
import com.tornero.listpanels.WordListPanel;
import com.tornero.registration.RegisterForm;
import com.tornero.settings.SettingsManager;
import com.tornero.settings.SettingsPanel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

public class CommunicationController{

	/**
	 * Only the getter and setter below touch this flag.
	 */
	private static boolean schowekModeEnabled = false;
	/**
	 * Previous screen: changeViewsWithoutFinishing copies currentClassName here before every
	 * switch, and goBack opens it.
	 */
	private static String lastClassName = ThemeListPanel.class.getName();
	/**
	 * Fixed back targets that goBack uses for the category and word panels, whatever screen came
	 * before them.
	 */
	private static String categoryParentClassName = ThemeListPanel.class.getName();
	private static String wordParentClassName = CategoryListPanel.class.getName();
	/**
	 * Screen most recently opened through changeViewsWithoutFinishing, starting at the theme list.
	 */
	private static String currentClassName = ThemeListPanel.class.getName();


	CommunicationController(){
	}
	
	
	/**
	 * Builds and shows a full-screen, non-cancelable Dialog, so it must be called on the UI
	 * thread.
	 */
	public static void Register(Activity activity){
		final Activity a=activity;
		final Dialog d=new Dialog(activity, android.R.style.Theme);
		d.setContentView(Starter.getStarter(activity).getRegisterLayout());
		d.setCancelable(false);
		d.setTitle(activity.getString(Starter.getStarter(null).getSRegistration_Title()));

		final Button bok = (Button)d.findViewById(Starter.getStarter(null).getInputTextButtonOk());
		bok.setText(activity.getString(Starter.getStarter(null).getSRegistrationRegisterButton()));
		// Stays disabled until a key event finds an acceptable key length.
		bok.setEnabled(false);
		
		Button dc = (Button)d.findViewById(Starter.getStarter(null).getInputTextDialogCancel());
		dc.setText(Starter.getStarter(null).getSRegistrationBackButton());

		TextView tw = (TextView)d.findViewById(Starter.getStarter(null).getTextView1());
		tw.setText(activity.getString(Starter.getStarter(null).getSRegistrationLabel()));

		
		// The app version resource must parse as an integer, or NumberFormatException leaves
		// Register before the dialog is shown.
		final int appver=Integer.parseInt(activity.getResources().getString(Starter.getStarter(null).getAppVer()));
		
		final EditText edit=(EditText)d.findViewById(Starter.getStarter(null).getEt1());
		edit.setText("XXXXXXXXXXXXXXXX");
		edit.setOnKeyListener(new View.OnKeyListener() {
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Version 4 needs exactly 16 characters; any other version needs at least 4, so 3
				// characters disable the button. onKey runs before the view applies the key, so it
				// sees the length before this keystroke, and returning false lets the EditText
				// still handle the key.
				boolean b=true;
				if (appver==4){
					if (edit.length()!=16) b=false;
				} else {
					if ((edit.length()<4)) b=false;
				}
				bok.setEnabled(b);
				return false;
			}
		});

		// One-element holder so the typed key can reach the worker's anonymous class, which can
		// only capture final locals.
		final String[] keyText = new String[1];
		
		bok.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				keyText[0] = edit.getText().toString();
				// Built on the UI thread: RegisterForm makes a Handler, which needs a looper.
				final RegisterForm rf = new RegisterForm();
				// Registration and the downloads use the network, which Android refuses on the UI
				// thread, so they run on a worker; dialogs and screens go back to the UI thread.
				new Thread(new Runnable() {
					public void run() {
						String rfile="";
						try {
							
							String wwwReg = d.getContext().getString(Starter.getStarter(null).getRegAppAddress());
							String appCode = d.getContext().getString(Starter.getStarter(null).getAppCode());
							Integer.parseInt(d.getContext().getString(Starter.getStarter(null).getSAppId()));
							SettingsManager.getSettingsmanager().getUid();
							String gui = keyText[0];
							// postData returns whether registration succeeded; its Message and
							// GraphPlik are read after it returns.
							boolean ret=rf.postData(wwwReg, appCode, gui);	
							SettingsManager.getSettingsmanager().isRegistered = ret;
							SettingsManager.msg=rf.Message;
							
							// The key is stored only on success, but settings are saved either way
							// so the registration flag persists.
							if (SettingsManager.getSettingsmanager().isRegistered)
									SettingsManager.getSettingsmanager().KeyCode=gui;
							SettingsManager.getSettingsmanager().saveSettings3(a);
							rfile=rf.GraphPlik;
						} catch (Exception e) {
						}
						// An exception above skips the update, so this branch follows whatever
						// isRegistered already held, with rfile still empty.
						if (SettingsManager.getSettingsmanager().isRegistered) {
							// An empty name means there is no picture to fetch; otherwise the name
							// is appended to the site address resource and saved as
							// SettingsManager.MFile in the app files directory.
							if (rfile.length()>0){
								String fileUrl =String.format("%s%s", a.getResources().getString(Starter.getStarter(null).getSOurWWW()), rfile);
								URL url;
								HttpURLConnection connection = null;
								File outputFile=new File(a.getFilesDir(), SettingsManager.MFile);
								try {
									url = new URL(fileUrl);
									connection = (HttpURLConnection) url.openConnection();
									connection.setRequestMethod("GET");
									connection.connect();

									String PATH = Environment.getDataDirectory().getPath();
									File file=new File(PATH);
									if (!file.exists()) file.mkdirs();

									InputStream is = connection.getInputStream();
									FileOutputStream fos = new FileOutputStream(outputFile );
									// Both streams are closed even when a read or write fails,
									// before the outer catch deletes the partial file.
									try {
										byte[] buffer = new byte[1024];
										int len1 = 0;
										while ((len1 = is.read(buffer)) != -1) fos.write(buffer, 0, len1);
									} finally {
										fos.close();
										is.close();
									}

								} catch (IOException e) {
									// no part of a picture is left for the start screen
									outputFile.delete();
								} finally {
									// Runs after both success and failure.
									if (connection != null) connection.disconnect();
								}
							}
							
							// Back on the UI thread because DownloadFile creates a Handler and
							// shows ProgressDialogs, which need this thread's looper.
							a.runOnUiThread(new Runnable() {
								public void run() {
									Starter starter =new Starter(a);
									// These sizes are only progress-bar maxima, and a non-numeric
									// resource throws here.
									int dataSize=Integer.parseInt(a.getResources().getString(starter.getDataSize()));
									int soundSize=Integer.parseInt(a.getResources().getString(starter.getSoundSize()));
									// Both downloads start at once and run in parallel; either may
									// be null if its request could not be set up.
									final Thread data=DownloadFile(a.getResources().getString(starter.getAppDataUrl()), a.getResources().getString(starter.getFullData()), a, a.getResources().getString(starter.getAppCode()), SettingsManager.getSettingsmanager().KeyCode, dataSize);
									final Thread sound=DownloadFile(a.getResources().getString(starter.getSoundDataUrl()), a.getResources().getString(starter.getFullSound()), a, a.getResources().getString(starter.getAppCode()), SettingsManager.getSettingsmanager().KeyCode, soundSize);
									// MainActivity loads the downloaded files, and this activity
									// must outlive their progress dialogs, so the view changes
									// once both downloads have ended.
									new Thread(new Runnable() {
										public void run() {
											try {
												// A null thread is not joined, and an interrupt ends
												// the wait so the view switches at once.
												if (data!=null) data.join();
												if (sound!=null) sound.join();
											} catch (InterruptedException e) {
											}
											a.runOnUiThread(new Runnable() {
												public void run() {
													CommunicationController.changeViews(a,MainActivity.class.getName());
												}
											});
										}
									}).start();
									
									// Dismissed right after the downloads start; the activity
									// stays open until changeViews finishes it from the join
									// thread.
									d.dismiss();					
								}
							});
						} else {
							// Failure path: the dialog closes and the last stored
							// SettingsManager.msg is shown under the registration title.
							a.runOnUiThread(new Runnable() {
								public void run() {
									d.dismiss();		
									showInfoDialog(a, SettingsManager.msg, a.getString(Starter.getStarter(null).getSRegistration_Title()));									
								}
							});
						}
					}
				}).start();
			}			
		});
		// Back closes the dialog without registering.
		dc.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				d.dismiss();
			}
		});


		d.show();
		edit.setSelected(true);
		
	}

	
	/**
	 * Sends {"AppKey","RegKey"} as a JSON POST, then streams the response into
	 * getFilesDir()/toFile on a background thread while a progress dialog shows bytes read. length
	 * is the expected size, used only as the progress maximum. Returns that thread, or null when
	 * the request could not be set up.
	 */
	public static Thread DownloadFile(String sUrl,String toFile, final Activity activity, final String appc, final String kcode, int length)
	{	
		final String f=toFile;
			   try {
			        URL url = new URL(sUrl);
			        
			        // Only setup runs on the calling thread, and openConnection does no network
			        // I/O. An IOException here, including a malformed URL, returns null before any
			        // dialog appears.
			        final HttpURLConnection connection = (HttpURLConnection) url.openConnection();

					connection.setRequestMethod("POST");

					// Two Accept-Language values are added: the device language, then English at
					// weight 0.8.
					connection.addRequestProperty("Accept-Language", Locale.getDefault().getLanguage());
					String acceptLanguage = "en;q=0.8";
					connection.addRequestProperty("Accept-Language",acceptLanguage);
					connection.addRequestProperty("Content-type","application/json");
					connection.addRequestProperty("Accept","application/json");
					// Must be set before connect so the JSON body can be written.
					connection.setDoOutput(true);

					// Created on the calling thread, so progress updates run on that thread's
					// looper; callers here use the UI thread.
					final Handler progressBarHandler = new Handler(); 
					final ProgressDialog progressBar = new ProgressDialog(activity);
					// Cancelling only hides the dialog, because nothing stops the download thread.
					progressBar.setCancelable(true);
					progressBar.setMessage("File downloading ...");
					progressBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
					progressBar.setProgress(0);

					// length is the expected byte count, so for length 2000000 the bar is full
					// once totalRead reaches 2000000.
					progressBar.setMax(length);
					progressBar.show();
					
					Thread t=new Thread(new Runnable() {
					    public void run() {
							// connect() and the streams use the network, so they run on this
							// thread; an IOException there ends the download with no file.
							try {
								connection.connect();
					           
								try {
									JSONObject obj = new JSONObject();
									try {
										obj.put("AppKey", appc);
										obj.put("RegKey", kcode);
									} catch (Exception e1) {

									}

									// getBytes uses the platform default charset, which on Android
									// is UTF-8.
									byte[] bjson=obj.toString().getBytes();
									OutputStream os=connection.getOutputStream();
									os.write(bjson,0,bjson.length);

									os.close();
								} catch (Exception e1) {

								}			        			        
								        			        
								String PATH = Environment.getDataDirectory().getPath();
								File file=new File(PATH);
								if (!file.exists()) file.mkdirs();

								// Even if writing the body failed, this still sends the request
								// and reads the reply. An error status makes it throw, and the
								// outer catch ends the thread with no file.
								InputStream is = connection.getInputStream();
								// Overwrites any earlier file of that name in the app files
								// directory.
								File outputFile=new File(activity.getFilesDir(), f);
								try
								{
									FileOutputStream fos = new FileOutputStream(outputFile );
				  	    			
									int totalRead=0;
									byte[] buffer = new byte[4096];
									int len1 = 0;
									try{
										// Each read of up to 4096 bytes advances totalRead, so
										// reads of 4096 and then 1000 bytes post 4096 and then
										// 5096.
										while ((len1 = is.read(buffer)) != -1) {
											fos.write(buffer, 0, len1);						
											totalRead=totalRead+len1;						    	    							    			
											// Update the progress bar
											final int finalTotalRead = totalRead;							    	
											progressBarHandler.post(new Runnable() {
												public void run() {
													progressBar.setProgress(finalTotalRead);
												}
											});
										}
									} catch (Exception e){	  	    				  	    			
									}
									// A failed read or write ends the loop early and keeps the
									// partial file; the stream is closed either way.
									fos.close();
								}
								catch (IOException e) {
									e.printStackTrace();
								}
								try {
									is.close();
								} catch (IOException e) {
									e.printStackTrace();
								}
							} catch (IOException e) {
							}
							// Reached after success and after any IOException inside the thread,
							// so those outcomes close the dialog.
							progressBar.dismiss();
					    }
					});
					t.start();
					// Returned so callers can join it; the file is complete only once the thread
					// has ended.
					return t;

			    } catch (IOException e1) {
				}				
		return null;
	}

	/**
	 * Posts the same JSON body with the Apache HttpClient, blocking the calling thread until the
	 * reply. The handler reads nothing back and nothing is saved.
	 */
	public static void DownloadFile(String sUrl,String appc, String kcode)
	{
		HttpClient httpclient = new DefaultHttpClient();
		HttpPost httppost = new HttpPost(sUrl);

		httppost.addHeader("Accept-Language", Locale.getDefault().getLanguage());
		String acceptLanguage = "en;q=0.8";
		httppost.addHeader("Accept-Language",acceptLanguage);
		httppost.addHeader("Content-type","application/json");
		httppost.addHeader("Accept","application/json");

		try {

			JSONObject obj = new JSONObject();
			try {
				obj.put("AppKey", appc);
				obj.put("RegKey", kcode);
			} catch (Exception e1) {
			}

			httppost.setEntity(new StringEntity(obj.toString(),"UTF-8"));
			try {
				// Create a response handler

				HttpResponse response = httpclient.execute(httppost, new ResponseHandler<HttpResponse>() {
					public HttpResponse handleResponse(HttpResponse response) throws ClientProtocolException, IOException {
						response.getStatusLine().toString();
						response.getEntity();
						return null;
					}
				});

			} catch (ClientProtocolException e) {  			
			} catch (IOException e) {          			
			}

		} catch (Exception e) {
			// Only exceptions other than the protocol and I/O ones caught above reach this log.
			Log.i("error: ", e.getLocalizedMessage());
		}
	}	
	
	/**
	 * Shows the caller's EditText as the dialog view with no buttons, so the caller reads the
	 * input itself.
	 */
	public static AlertDialog showTextDialog(Activity activity, String message, String title, EditText input)
	{
		return new AlertDialog.Builder(activity)
		.setTitle(title)
		.setMessage(message)
		.setView(input)
		.show();
	}

	/**
	 * Non-cancelable, so OK is the only way to close it; the icon comes from a new Starter(null).
	 */
	public static AlertDialog showInfoDialog(Activity activity, String message, String title)
	{
		final Starter lst=new Starter(null);
		AlertDialog.Builder alt_bld = new AlertDialog.Builder(activity);
		alt_bld.setMessage(message);
		alt_bld.setCancelable(false);
		alt_bld.setPositiveButton(activity.getResources().getString(Starter.getStarter(null).getSDialogOK()), new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface dialog, int id) {
				dialog.dismiss();
			}
		});
		AlertDialog alert = alt_bld.create();
		alert.setTitle(title);
		alert.setIcon(lst.getIcon());
		alert.show();
		return alert;
	}

	/**
	 * Purchase prompt. The positive button opens the full-app address resource unless Starter.shop
	 * is 11, and in every case the dialog closes, as AlertDialog buttons do.
	 */
	public static AlertDialog showInfoDialog2(final Activity activity, String message, String title)
	{
		final Starter lst=new Starter(null);
		AlertDialog.Builder alt_bld = new AlertDialog.Builder(activity);
		alt_bld.setMessage(message);
		alt_bld.setCancelable(false);
		
		alt_bld.setPositiveButton(activity.getResources().getString(Starter.getStarter(null).getSRegistrationBuy()), new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface dialog, int id) {
				if (Starter.shop!=11) {
				  Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getResources().getString(Starter.getStarter(null).getSAppFull())));
				  activity.startActivity(goToMarket);
				}
			}
		});
				
		alt_bld.setNegativeButton(activity.getResources().getString(Starter.getStarter(null).getSInputTextDialogCancel()), new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface dialog, int id) {
				dialog.dismiss();
			}
		});		
		
		AlertDialog alert = alt_bld.create();
		alert.setTitle(title);
		alert.setIcon(lst.getIcon());
		alert.show();
		return alert;
	}	

	/**
	 * Each of the three buttons resets GeneralActivity.rvcounter. Review now stores status 2, not
	 * now sets rv to true, and later stores status 1. Unlike the info dialogs this one can be
	 * cancelled with back, which changes none of that state.
	 */
	public static AlertDialog showReviewDialog(final Activity activity, String message, String title)
	{
		final Starter lst=new Starter(null);
		AlertDialog.Builder alt_bld = new AlertDialog.Builder(activity);
		alt_bld.setMessage(message);
		alt_bld.setCancelable(true);

		alt_bld.setPositiveButton(activity.getResources().getString(Starter.getStarter(null).getSReviewNowBt()), new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface dialog, int id) {
				ConnectivityManager conMgr = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
				// With no active network nothing is saved and the store is not opened, but the
				// counter is still reset below.
				if (activeNetwork != null) {
					SettingsManager.getSettingsmanager().setReviewstatus(2);
					SettingsManager.getSettingsmanager().saveSettings2(activity);
					GeneralActivity.rvcounter=0;
					GeneralActivity.rv=false;
					Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getResources().getString(Starter.getStarter(null).getSAppFull())));
					activity.startActivity(goToMarket);
				}
				GeneralActivity.rvcounter=0;				
				dialog.cancel();
			}
		});	
		alt_bld.setNeutralButton(activity.getResources().getString(Starter.getStarter(null).getSReviewNotBt()), new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface dialog, int id) {
				GeneralActivity.rvcounter=0;
				GeneralActivity.rv=true;
				dialog.cancel();
			}
		});
		alt_bld.setNegativeButton(activity.getResources().getString(Starter.getStarter(null).getSReviewLaterBt()), new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface dialog, int id) {
				GeneralActivity.rvcounter=0;
				GeneralActivity.rv=false;
				SettingsManager.getSettingsmanager().setReviewstatus(1);
				SettingsManager.getSettingsmanager().saveSettings2(activity);
			}
		});
		AlertDialog alert = alt_bld.create();
		alert.setTitle(title);
		alert.setIcon(lst.getIcon());
		alert.show();
		return alert;
	}	

	/**
	 * Starts the target first, then finishes the current activity so it leaves the back stack.
	 */
	public static void changeViews(Activity activity,String className) {
		changeViewsWithoutFinishing(activity, className);
		activity.finish();
	}

	/**
	 * setClassName(Context, String) resolves className within this app's package, so it must name
	 * one of the app's activities in full.
	 */
	public static void changeViewsWithoutFinishing(Activity activity,
			String className) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		lastClassName = currentClassName;
		currentClassName = className;
		intent.setClassName(activity, className);
		activity.startActivity(intent);
	}
	
	/**
	 * Restarts the same activity class without changing lastClassName or currentClassName.
	 */
	public static void refresh(Activity activity){
		Intent intent= new Intent(Intent.ACTION_VIEW);		
		intent.setClassName(activity, activity.getClass().getName());
		activity.startActivity(intent);
		activity.finish();		
	}
	
	
	public static void goHome(Activity activity) {				
		changeViews(activity, ThemeListPanel.class.getName());
	}
	
	public static void goFind(Activity activity) {
		changeViews(activity, SearchView.class.getName());
	}
	
	/**
	 * Category and word panels return to fixed stored parents (categoryParentClassName and
	 * wordParentClassName) instead of the last screen visited.
	 */
	public static void goBack(Activity activity){
		// Matched by substring of the full class name. From any other screen, back goes to
		// lastClassName, which changeViews then sets to the screen being left. So pressing back on
		// screen A opened from B goes to B, and pressing back again goes to A.
		String className=activity.getClass().getName();
		if(className.contains("CategoryListPanel")){
			lastClassName=categoryParentClassName;
		}else if(className.contains("WordListPanel")){
			lastClassName=wordParentClassName;
		}
		changeViews(activity, lastClassName);
	}

	public static void goSettings(Activity activity) {
		changeViews(activity, SettingsPanel.class.getName());
		
	}

	public static void goChangeLanguage(){
		// Toggles the database flag; no screen is refreshed here.
		DataBase.getDataBase().setTrybAngielskoPolski(!DataBase.getDataBase().isTrybAngielskoPolski());
	}
	
	public static void setSchowekModeEnabled(boolean schowekModeEnabled) {
		CommunicationController.schowekModeEnabled = schowekModeEnabled;
	}

	public static boolean isSchowekModeEnabled() {
		return schowekModeEnabled;
	}

	public static void setLastClassName(String lastClassName) {
		CommunicationController.lastClassName = lastClassName;
	}
	
	public static String getLastClassName() {
		return lastClassName;
	}
	
	
	
	public static void goSearchResult(Activity activity) {
		// Set before the switch so searchMode is already true when the word list starts.
		DataBase.getDataBase().searchMode = true;
		changeViews(activity, WordListPanel.class.getName());
	}
	
	public static void goExit(Activity activity){
		// Moves the whole task to the background and does not finish the activity.
		activity.moveTaskToBack(true);
	}
	
	public static void goAbout(Activity activity){
		changeViews(activity, AboutActivity.class.getName());
	}
	
	public static void goHelp(Activity activity){
		changeViews(activity, HelpActivity.class.getName());
	}
	
	/**
	 * True while a network is connected or still connecting, and false when there is no active
	 * network.
	 */
	public static boolean isInternet(Activity activity){
		ConnectivityManager cm = (ConnectivityManager)activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		if( ni == null )
			return false;
		return ni.isConnectedOrConnecting();
	}
}
