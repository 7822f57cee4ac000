/*
 * Holds playback and learning options, a generated pair of install ids, registration fields and a
 * purchase record in one shared instance. Each group is kept in SharedPreferences:
 * "FasoftSettings" holds the options, gui/uid and reviewStatus, "regFasoftSettings" holds
 * registration, and "regFasoftPayment" holds the purchase. Load and save methods come in numbered
 * pairs for each group. loadSettings(Activity) must run before getGui and getUid return generated
 * values; it generates any missing id and writes it back at once. A second loadSettings overload
 * reads three of the options from an XML stream.
 */
package com.tornero.settings;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import java.io.InputStream;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public final class SettingsManager 
{
	/**
	 * Created when the class loads; getSettingsmanager returns it.
	 */
	private static final SettingsManager settingsManager = new SettingsManager();
	
	private boolean isPetlaActive;
	private boolean isTranskrypcjaActive;
	private int liczbaPowtorzen;
	private boolean isTlumaczenieActive;
	private int pauza;
	private boolean isLearningModeActive;
	
	/**
	 * Null until loadSettings runs. A stored value of length 1, such as the default "e", means no
	 * id has been generated yet.
	 */
	private String gui;
	/**
	 * "u" stays in place until loadSettings replaces it with the id built from Build fields.
	 */
	private String uid;
	
	public boolean isRegistered;
	public String Mail;
	public String KeyCode;
	
	public static String MFile="File1.png";
	public static String msg="";
	
	public String OrderId;
	public long PurchaseTime;
	public int PurchaseState;
	
	/**
	 * Stored on its own through loadSettings2 and saveSettings2, not by the main load and save.
	 */
	private int reviewStatus;
		
	public String getGui()
	{
		return gui;
	}
	public String getUid()
	{
		return uid;
	}
	public SettingsManager()
	{
		// These defaults equal the fallbacks in loadSettings, so an empty preferences file gives
		// the same state as a new instance.
		isPetlaActive=false;
		isTranskrypcjaActive=true;
		liczbaPowtorzen=1;
		isTlumaczenieActive=true;
		pauza=0;
		isLearningModeActive=false;

		uid="u";
		
		isRegistered=false;
		OrderId="";
		PurchaseTime=0;
		PurchaseState=0;
					
		reviewStatus=0;
	}
	public boolean isPetlaActive()
	{
		return this.isPetlaActive;
	}
	public boolean isTranskrypcjaActive()
	{
		return this.isTranskrypcjaActive;
	}
	public int getLiczbaPowtorzen()
	{
		return this.liczbaPowtorzen;
	}
	public void loadSettings(Activity a)
	{
		// Mode 0 is Context.MODE_PRIVATE.
		SharedPreferences settings= a.getSharedPreferences("FasoftSettings",0);
		this.isPetlaActive=settings.getBoolean("isPetlaActive", false);
		this.isTranskrypcjaActive=settings.getBoolean("isTranskrypcjaActive", true);
		this.liczbaPowtorzen=settings.getInt("liczbaPowtorzen", 1);
		this.setTlumaczenieActive(settings.getBoolean("isTlumaczenieActive", true));
		this.setPauza(settings.getInt("pauza", 0));
		this.isLearningModeActive=settings.getBoolean("isLearningModeActive", false);		
		this.gui=settings.getString("gui", "e");
		this.uid=settings.getString("uid", "u");

		// A random UUID string has 36 characters; removing its 4 dashes leaves 32 hex characters.
		if(this.getGui().length()==1)
		{
			UUID uid = UUID.randomUUID();
			gui=String.valueOf(uid);
			gui=gui.replace("-","");
			this.saveGui(a);
		}
		if(this.uid.length()==1)
		{
			// device id derived from the lengths of the Build fields
			String macid = "35";
			
	    	try
	    	{
	    		// Each Build field adds the last decimal digit of its length. For example, a BRAND
	    		// of length 7 adds "7" and a MODEL of length 12 adds "2", so the result is "35"
	    		// followed by 13 digits.
	    		macid += Build.BOARD.length()%10;
				macid+= Build.BRAND.length()%10;
				macid+=Build.CPU_ABI.length()%10;
				macid+=Build.DEVICE.length()%10;
				macid+=Build.DISPLAY.length()%10;
				macid+=Build.HOST.length()%10;
				macid+=Build.ID.length()%10;
				macid+=Build.MANUFACTURER.length()%10;
				macid+=Build.MODEL.length()%10;
				macid+=Build.PRODUCT.length()%10;
				macid+=Build.TAGS.length()%10;
				macid+=Build.TYPE.length()%10;
				macid+=Build.USER.length()%10;
	    	}
	    	catch(Exception e) 
	    	{
	    		Log.i("GUI","Bad Build class");
	    		// gui is already generated above, so the fallback uid is never the one-character
	    		// placeholder. Any digits built before the exception are dropped.
	    		macid=this.gui;
	    	}
	    	
			this.uid = macid;
			this.saveGui(a);
		}
	}
	public int getReviewStatus()
	{
		return reviewStatus;
	}
	public void setReviewstatus(int rStatus)
	{
		reviewStatus= rStatus;
	}
	public void loadSettings2(Activity a)
	{
		SharedPreferences settings= a.getSharedPreferences("FasoftSettings",0);
		reviewStatus=settings.getInt("reviewStatus", 0);
	}
	
	public void saveSettings2(Activity a)
	{
		SharedPreferences settings= a.getSharedPreferences("FasoftSettings",0);
		SharedPreferences.Editor editor=settings.edit();
		
		editor.putInt("reviewStatus", reviewStatus);

		// commit writes synchronously and returns whether it succeeded; that result is ignored.
		editor.commit();
	}
	public void saveSettings3(Activity a)
	{
		
		SharedPreferences settings= a.getSharedPreferences("regFasoftSettings",0);
		SharedPreferences.Editor editor=settings.edit();
		
		editor.putBoolean("isRegistered",isRegistered);
		editor.putString("mail", Mail);
		editor.putString("keycode",KeyCode);
		
		editor.commit();
	}
	public void loadSettings3(Activity a)
	{
		SharedPreferences settings= a.getSharedPreferences("regFasoftSettings",0);
		isRegistered=settings.getBoolean("isRegistered", false);
		Mail=settings.getString("mail","m");
		KeyCode=settings.getString("keycode","");
	}
	public void saveSettings4(Activity a)
	{
SharedPreferences settings= a.getSharedPreferences("regFasoftPayment",0);
		
		SharedPreferences.Editor editor=settings.edit();
		
		editor.putString("orderid", OrderId);
		editor.putLong("time",PurchaseTime);
		editor.putInt("state",PurchaseState);
		
		editor.commit();
	}
	public void loadSettings4(Activity a)
	{
		SharedPreferences settings= a.getSharedPreferences("regFasoftPayment",0);
		OrderId=settings.getString("orderid", "");
		PurchaseTime=settings.getLong("time", 0);
		PurchaseState=settings.getInt("state", 0);
	}
	public void saveGui(Activity a)
	{
		SharedPreferences settings= a.getSharedPreferences("FasoftSettings",0);
		SharedPreferences.Editor editor=settings.edit();
		
		editor.putString("gui", gui);
		editor.putString("uid", uid);

		editor.commit();
	}
	public static SettingsManager getSettingsmanager()
	{
		return settingsManager;
	}
	/**
	 * Changes only the fields in memory; nothing is written until a save method runs.
	 */
	public void setNewSettings(boolean isPetlaActive,boolean isTranskrypcjaActive,boolean isTlumaczenieActive, int liczbaPowtorzen, int pauza, boolean isLearningModeActive)
	{
		this.isPetlaActive=isPetlaActive;
		
		this.isTranskrypcjaActive=isTranskrypcjaActive;
		
		this.setTlumaczenieActive(isTlumaczenieActive);
		
		this.liczbaPowtorzen=liczbaPowtorzen;
		
		this.setPauza(pauza);
		
		this.isLearningModeActive=isLearningModeActive;
	}
	/**
	 * The arguments are written to storage, but the fields in memory are not updated. Callers need
	 * setNewSettings or a reload for getters to see the new values. The parameter order differs
	 * from setNewSettings: the repeat count comes before the translation flag.
	 */
	public void saveSettings(Activity a,boolean isPetlaActive,boolean isTranskrypcjaActive,int liczbaPowtorzen,boolean isTlumaczenieActive, int pause, boolean isLearningModeActive)
	{
		SharedPreferences settings= a.getSharedPreferences("FasoftSettings",0);
		SharedPreferences.Editor editor=settings.edit();
		
		Log.i("SAVE", isPetlaActive+"");
		Log.i("SAVE",isTranskrypcjaActive+"");
		
		editor.putBoolean("isPetlaActive",isPetlaActive);
		editor.putBoolean("isTranskrypcjaActive", isTranskrypcjaActive);
		editor.putBoolean("isTlumaczenieActive", isTlumaczenieActive);
		editor.putInt("liczbaPowtorzen", liczbaPowtorzen);
		editor.putInt("pauza", pause);
		editor.putBoolean("isLearningModeActive", isLearningModeActive);
		// The current gui and uid are written again so they travel with every options save.
		editor.putString("gui", gui);
		editor.putString("uid", uid);

		editor.commit();
	}
	public void loadSettings(InputStream XMLStream)
	{
		try
		{
			
			DocumentBuilderFactory dBFactory = DocumentBuilderFactory.newInstance();
			// Entity references are left unexpanded while the stream is parsed.
			dBFactory.setExpandEntityReferences(false);
			DocumentBuilder dBuilder= dBFactory.newDocumentBuilder();
			Document dom = dBuilder.parse(XMLStream);
			Element root= dom.getDocumentElement();
			//~loadPetlaSettings
			Element petla = (Element) root.getElementsByTagName("petla").item(0);
			// Boolean.parseBoolean gives true only for "true" in any letter case; any other text
			// gives false.
			this.isPetlaActive=Boolean.parseBoolean(petla.getAttributes().getNamedItem("active").getNodeValue());
			//~loadTranskrypcjaSettings
			Element transkrypcja = (Element) root.getElementsByTagName("transkrypcja").item(0);
			this.isTranskrypcjaActive=Boolean.parseBoolean(transkrypcja.getAttributes().getNamedItem("active").getNodeValue());
			//~loadPowtorzenie
			Element powto = (Element) root.getElementsByTagName("powtorzenie").item(0);
			// A non-numeric "number" attribute throws NumberFormatException, which the catch below
			// logs.
			this.liczbaPowtorzen = Integer.parseInt(powto.getAttributes().getNamedItem("number").getNodeValue());
		}
		catch(Exception e)
		{
			Log.i("ERROR", e.getMessage());
		}
	}
	public void setTlumaczenieActive(boolean isTlumaczenieActive) 
	{
		this.isTlumaczenieActive = isTlumaczenieActive;
	}
	public boolean isTlumaczenieActive() 
	{
		return this.isTlumaczenieActive ;
	}
	public void setPauza(int pauza) 
	{
		this.pauza = pauza;
	}
	public int getPauza() 
	{
		return this.pauza;
	}
	public void setLearningModeActive(boolean isLearningModeActive) 
	{
		this.isLearningModeActive = isLearningModeActive;
	}
	public boolean isLearningModeActive()
	{
		return this.isLearningModeActive;
	}
}
