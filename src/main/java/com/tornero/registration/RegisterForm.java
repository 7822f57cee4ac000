/*
 * Registers the app with a serial the user types, then fetches and unpacks its data. toRegister
 * shows a progress dialog and starts a worker thread. That thread posts the serial and app key as
 * JSON, then stores the key and a registered flag in SettingsManager. It downloads a zip into the
 * files directory, splits its "bin" and "sound" entries into two files, deletes the zip and opens
 * MainActivity. Server reply fields land in the public fields below, and UI updates go through the
 * handler because the network calls block.
 */
package com.tornero.registration;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import bridge.starter.Starter;

import com.android.vending.billing.PCheck;
import com.tornero.GeneralActivity;
import com.tornero.MainActivity;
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

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class RegisterForm extends GeneralActivity {

	public EditText edit;
	public TextView viewRegInfo;
	public TextView editRegInfo; 
	public boolean isRegistered=false;
	/**
	 * Message and Mail are copied from the server's JSON reply by postData, and Message is shown
	 * in editRegInfo on both success and failure.
	 */
	public String Message, Hash, Mail;
	/**
	 * Takes the reply's "File1" value.
	 */
	public String GraphPlik="";
	/**
	 * Stays 255 unless a reply can't be parsed or lacks a field, which sets it to 10.
	 */
	public int ErrorCode=255;
	public boolean Userregistered=false;
	public ProgressDialog progressDialog;
	public boolean shouldContinue = true;
	public String info = "Register ...";
	ResponseHandler rh;
	/**
	 * Created with the activity on the main thread, so the Runnables the worker thread posts here
	 * run where views may be changed.
	 */
	private Handler handler = new Handler();
	int dd;
	/**
	 * ds is the progress dialog maximum. DownloadFile reports cumulative bytes, so the bar is full
	 * once ds bytes have arrived.
	 */
	int ds;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(st.getRegisterLayout());		
		
		edit = (EditText)findViewById(st.getEt1());
		editRegInfo = (TextView)findViewById(st.getRegInfo());
		editRegInfo.setText(getString(st.getSRegistrationTitle2()));
		viewRegInfo = (TextView)findViewById(st.getRegStatus());
		
		Button but1 = (Button)findViewById(st.getInputTextButtonOk());						
		
		// Integer.parseInt throws if these resource strings are not plain integers, which ends
		// onCreate.
		int version = Integer.parseInt(getResources().getString(st.getAppVer()));
		dd = Integer.parseInt(getResources().getString(st.getDataSize()));
		ds = Integer.parseInt(getResources().getString(st.getSoundSize()));
	}
	
	public void toBack(View w) {
		CommunicationController.goBack(this);
	}

	/**
	 * The registration address and app code are read on the main thread before the worker starts,
	 * and the serial is taken exactly as typed.
	 */
	public void toRegister(View w) {

		final String wwwReg = getString(Starter.getStarter(null).getRegAppAddress());
		final String appCode = getString(Starter.getStarter(null).getAppCode());
		final int AppCode = Integer.parseInt(getString(Starter.getStarter(null).getSAppId()));
		final String serial = edit.getText().toString();
		
		
		progressDialog = new ProgressDialog(this);
		progressDialog.setTitle(getString(st.getUploadDialog()));
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setProgress(0);
		progressDialog.setMax(ds);
		progressDialog.show();
		
		// Inside the anonymous Runnables "this" is the Runnable, so ra keeps the activity for the
		// file and directory calls.
		final RegisterForm ra = this;

		new Thread(new Runnable() {
			public void run() {
				handler.post(new Runnable() {
					public void run() {
						viewRegInfo.setText(getString(st.getSRegInfo1()));
					}
				});

				// postData blocks on the network, which is why this whole sequence runs on its own
				// thread.
				SettingsManager.getSettingsmanager().isRegistered = postData(wwwReg, appCode, serial);
				
				if (SettingsManager.getSettingsmanager().isRegistered) {
					SettingsManager.getSettingsmanager().KeyCode = serial;
					SettingsManager.getSettingsmanager().saveSettings3(RegisterForm.this);

					handler.post(new Runnable() {
						public void run() {
							editRegInfo.setText(Message);
						}	
					});
					// Waits 4 seconds so the server message can be read before the status changes
					// to downloading.
					try {
						Thread.sleep(4000);
					} catch (Exception e) {
					}
					
					handler.post(new Runnable() {
						public void run() {
							viewRegInfo.setText(getString(st.getSRegInfo2()));
						}
					});

					// The zip is written as getFullZip() inside the files directory, with the
					// serial as the key sent to the server.
					DownloadFile(getString(st.getZipDataUrl()),
							getResources().getString(st.getFullZip()),
							ra,
							getResources().getString(st.getAppCode()),
							serial
					);
							
					// This path must match where DownloadFile wrote, which is
					// activity.getFilesDir() plus the same name.
					String wfr=new File(ra.getFilesDir(), getResources().getString(st.getFullZip())).getPath();
										
					String wto=new File(ra.getFilesDir(), getResources().getString(st.getFullData())).getPath();
					String sto=new File(ra.getFilesDir(), getResources().getString(st.getFullSound())).getPath();
					
					
					UnzipFile(wfr, wto, sto);
																										

					SettingsManager.getSettingsmanager().isRegistered = true;
					SettingsManager.getSettingsmanager().saveSettings3(RegisterForm.this);

					// Only the extracted data and sound files are kept. The archive is removed
					// once UnzipFile returns.
					new File(wfr).delete();
					
					handler.post(new Runnable() {
						public void run() {
							viewRegInfo.setText(getString(st.getSRegInfo3()));
						}
					});
					
					progressDialog.dismiss();
					
					try {
						// Waits briefly so the final status shows before switching to
						// MainActivity.
						Thread.sleep(500);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					
					CommunicationController.changeViews(RegisterForm.this, MainActivity.class.getName());				 
				}
				else {
					// On failure the form stays open, showing the server message, or the parse
					// error text, and a failure status.
					handler.post(new Runnable() {
						public void run() {
							editRegInfo.setText(Message);	
							viewRegInfo.setText(getString(st.getSRegInfo4()));
						}
					});
					progressDialog.dismiss();
					try {
					Thread.sleep(500);
					}
					catch (Exception e) {
					}
				}
			}
		}).start();
	}

	/**
	 * Sends {"AppKey","RegKey"} by POST and parses the reply for Message, Result, Mail and File1.
	 * It returns Result, and false after an IOException or when the reply can't be parsed. A parse
	 * failure also sets ErrorCode to 10 and puts the exception text in Message.
	 */
	public Boolean postData(String sUrl, String appCode, String regCode )
	{
		boolean bret=false;
		int iLen = 0;
		
        try {
        	URL url = new URL(sUrl);
        	HttpURLConnection c = (HttpURLConnection) url.openConnection();
        	c.setRequestMethod( "POST" );
            c.addRequestProperty("Accept-Language", getString(st.getSLocale()));
            // addRequestProperty appends rather than replaces, so English at weight 0.8 follows
            // the locale value.
            c.addRequestProperty("Accept-Language", "en;q=0.8");
            c.addRequestProperty("Content-type", "application/json");
            c.addRequestProperty("Accept", "application/json");
        	c.setDoOutput(true);
        	c.connect();
	    	JSONObject obj;
		    try {
            	obj =new JSONObject();
            	try {
			    	obj.put("AppKey", appCode);
	            	obj.put("RegKey", regCode);
            	} catch(Exception e) {
            	}

            	byte[] bjson=obj.toString().getBytes();
            	
	        	OutputStream os = c.getOutputStream();
	    	    os.write(bjson, 0, bjson.length);
                os.close();

			} catch (Exception e) {
			}

        	InputStream is = c.getInputStream();
        	byte[] buffer = new byte[1024];
        	// A single read takes at most 1024 bytes, so only that much of the reply is parsed.
        	iLen = is.read(buffer);
        	is.close();
	    	String ret = new String(buffer,0,iLen, "UTF-8");
	    	Log.i(" ", ret);
	        try 
	        {
	            JSONObject jS = new JSONObject(ret);
	            Message = (String) jS.get("Message");
	            // Result must be a JSON boolean and the other three must be strings. A missing
	            // key, or a null or wrong-typed value, throws and falls into the catch below.
	            isRegistered = (Boolean) jS.get("Result");
	            Mail=(String)jS.get("Mail");        			                    
	            GraphPlik=(String)jS.get("File1");
	            bret=isRegistered;
	        } catch (Exception e) {
	        	Message = e.getMessage();
	        	ErrorCode = 10;
	        	isRegistered = false;
	        }

        }
        catch (IOException e) {
        	bret=false;
        }
        
        
        return bret;				    

	
	}
	
	
	
	/**
	 * Does the same exchange through Apache HttpClient, but only appc and kcode go into the body.
	 * ret is a one-element array so the anonymous handler can set the result even though a
	 * captured local must stay final.
	 */
	public Boolean postData(String url, String uid, String appc, String kcode, boolean isRegister, String umail, String password)
	{
		final boolean[] ret={false};

	    // Create a new HttpClient and Post Header
	    HttpClient httpclient = new DefaultHttpClient();
	    HttpPost httppost = new HttpPost(url);
	    httppost.addHeader("Accept-Language", getString(st.getSLocale()));
		httppost.addHeader("Accept-Language", "en;q=0.8");
		httppost.addHeader("Content-type", "application/json");
		httppost.addHeader("Accept", "application/json");
	    
	    try {
		    // Add your data
	        JSONObject obj;
	        obj=new JSONObject();
			try {
				obj.put("AppKey", appc);
				obj.put("RegKey", kcode);
			} catch(Exception ee) {
			}
	        StringEntity se = new StringEntity(obj.toString(), "UTF-8");
	        httppost.setEntity(se);

		    try {
		        // Create a custom response handler
		        
		        ResponseHandler<HttpResponse> responseHandler = new ResponseHandler<HttpResponse>() {
		        	public HttpResponse handleResponse(final HttpResponse response) throws ClientProtocolException, IOException
		        	{
		        		response.getStatusLine().toString();
				        HttpEntity hE = response.getEntity();
				        if (hE != null) {
					        String he=EntityUtils.toString(hE);				        
					        try {
					            JSONObject jS = new JSONObject(he);
					            Message = (String) jS.get("Message");
					            isRegistered = (Boolean) jS.get("Result");
					            Mail=(String)jS.get("Mail");
					            GraphPlik=(String)jS.get("File1");
					            ret[0]=isRegistered;
					        } catch (Exception e) {
					        	Message = e.getMessage();
					        	ErrorCode = 10;
					        	isRegistered = false;
					        }
				        }
						// Returning null leaves rr null, so results reach the caller only through
						// ret and the fields.
						return null;
		        	}		 
		        };		        
		        HttpResponse rr = httpclient.execute(httppost, responseHandler);
		    } catch (ClientProtocolException e) {
		    } catch (IOException e) {
		    }


		} catch (Exception e) {
		}
	    
	    return ret[0];
	}
	
	
	/**
	 * Posts AppKey, RegKey, Status 1 and IdMarket, then streams the reply into the files directory
	 * under toFile in 4096-byte chunks while updating the progress bar. Every exception is caught
	 * here, so a failed call returns normally and may leave a partial file or none.
	 */
	public void DownloadFile(String sUrl, String toFile, Activity activity, String appCode, String skey)
	{     
		String file = skey;
        try {
        	URL url = new URL(sUrl);

        	HttpURLConnection c = (HttpURLConnection) url.openConnection();
        	c.setRequestMethod( "POST" );
            c.addRequestProperty("Accept-Language", getString(st.getSLocale()));
            c.addRequestProperty("Accept-Language", "en;q=0.8");
            c.addRequestProperty("Content-type", "application/json");
            c.addRequestProperty("Accept", "application/json");
        	c.setDoOutput(true);
        	c.connect();

        	JSONObject obj;
        	try {
        		// A 24-character key is cut to its first 20 characters before it is sent.
        		if (file.length() > 20)
                    file = file.substring(0, 20);
                obj = new JSONObject();
            	try {
            		obj.put("AppKey", appCode);
                	obj.put("RegKey", file);
                	obj.put("Status",1);
                	obj.put("IdMarket", PCheck.idMarket);
            	}catch(Exception e){
            	}
				
	        	byte[] bjson=obj.toString().getBytes();
	        	
	        	OutputStream os = c.getOutputStream();
        	    os.write(bjson, 0, bjson.length);
                os.close();
                
        	}catch(Exception e){
        	}
        	
            String PATH = Environment.getDataDirectory().getPath();
            
            File file1 = new File (PATH);
            if (!file1.exists()) {            
            	file1.mkdirs();
            }
            
            InputStream is = c.getInputStream();            
            File outputFile = new File(activity.getFilesDir(), toFile);
            try {
            	FileOutputStream fos = new FileOutputStream(outputFile);
	            int len1 = 0;
	            int cL = 0;
	            byte[] buffer = new byte[4096];
	            try {
	            	while ((len1 = is.read(buffer)) != -1) {
		                fos.write(buffer, 0, len1);
		                cL=cL+len1;
		                // cL keeps changing, so each posted Runnable gets its own final copy.
		                // Chunks of 4096, 4096 and 1200 bytes post 4096, 8192 and 9392.
		                final int rr=cL;
		                handler.post(new Runnable() {
							public void run() {
								progressDialog.setProgress(rr); 
							}
						});
		            }
				} catch (Exception e) {
				}
	            fos.close();
            } catch (Exception e) {
			}
                                    
          } catch (IOException e) {
          }        
	}

	
	/**
	 * Sizes both the input buffering and the copy buffer in UnzipFile.
	 */
	private int BUFFER_SIZE = 4 * 1024; 
	
	/**
	 * Reads the first two entries of the zip at ffrom. An entry named "bin" goes to dfile and one
	 * named "sound" goes to sfile, in either order, and an entry with any other name is passed
	 * over.
	 */
	public void UnzipFile(String ffrom, String dfile, String sfile){
		byte[] buffer = new byte[BUFFER_SIZE];
		ZipInputStream zis;
		try {
			zis = new ZipInputStream(new BufferedInputStream(new FileInputStream(ffrom),BUFFER_SIZE));
			
			ZipEntry ze;
			String ext;
			
			// Only two entries are examined, so a third entry is never extracted even if it is
			// "bin" or "sound".
			for(int i=0; i<2; i++){
				try {
					ze=zis.getNextEntry();
					ext = ze.getName();
					if(ext.equals("bin")){
						FileOutputStream fos = new FileOutputStream(dfile);
						BufferedOutputStream bos=new BufferedOutputStream(fos, BUFFER_SIZE);
						int size;
						try {
						  // -1 here marks the end of the current entry, not of the whole archive.
						  while ((size = zis.read(buffer, 0, BUFFER_SIZE)) != -1) {
							bos.write(buffer, 0, size);
						  }
						  zis.closeEntry();
						} finally {
						  bos.flush();
						  fos.close();
						}

					}else if(ext.equals("sound")){
						FileOutputStream fos = new FileOutputStream(sfile);
						BufferedOutputStream bos=new BufferedOutputStream(fos, BUFFER_SIZE);
						int size;
						try {
						  while ((size = zis.read(buffer, 0, BUFFER_SIZE)) != -1) {
						    bos.write(buffer, 0, size);
						  }
						  zis.closeEntry();
						  
						} finally {
						  bos.flush();
						  fos.close();
						  
						}						
					}
					
				} catch (IOException e) {
					// An IOException on one entry stops the loop, so no later entry is read.
					break;
				}					
			}				
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}		
	}
	
}
