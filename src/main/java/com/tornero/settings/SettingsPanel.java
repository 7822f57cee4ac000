/*
 * Screen that shows the SettingsManager options in four checkboxes and two numeric text fields,
 * and saves them. onCreate reloads stored preferences and fills the views. The step handlers read
 * a field's text, change it by one, clamp it and write it back, so the text fields hold the
 * working values until save. saveSettings reads every view, stores the values through
 * SettingsManager.saveSettings and leaves through CommunicationController.goBack.
 */
package com.tornero.settings;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.tornero.GeneralActivity;
import com.tornero.controllers.CommunicationController;
import com.tornero.database.DataBase;

public class SettingsPanel extends GeneralActivity 
{
	private DataBase db;
		
	public SettingsPanel()
	{
		super();
		db = DataBase.getDataBase();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		
		super.onCreate(savedInstanceState);
		setContentView(st.getSettingsLayout());
		
		// MANAGEMENT/SETTINGS
		SettingsManager sm = SettingsManager.getSettingsmanager();
		// Reloading here makes the views show what is stored, not values last set only in memory.
		sm.loadSettings(this);
		
		CheckBox checkpetla = (CheckBox) findViewById(st.getSettingsPanelPetlaCheckbox());
		checkpetla.setChecked(sm.isPetlaActive());
		CheckBox checktranskrypcja = (CheckBox) findViewById(st.getSettingsPanelTranskrypcjaCheckbox());
		checktranskrypcja.setChecked(sm.isTranskrypcjaActive());
		CheckBox checktlumaczenia = (CheckBox) findViewById(st.getSettingsPanelTlumaczeniaCheckbox());
		checktlumaczenia.setChecked(sm.isTlumaczenieActive());
		CheckBox checklearning = (CheckBox) findViewById(st.getSettingsPanelLearningModeCheckbox());
		checklearning.setChecked(sm.isLearningModeActive());
		
		TextView k = (TextView) findViewById(st.getKrotnosc_Txt());
		k.setText(""+sm.getLiczbaPowtorzen());
		
		TextView p = (TextView) findViewById(st.getPauzaTxt());
		p.setText(""+sm.getPauza());
	}
  
	public void saveSettings(View currentView)
	{
		Log.i("SAVE","SAVE");
		Boolean isPetlaActive = ((CheckBox) findViewById(st.getSettingsPanelPetlaCheckbox())).isChecked();
		Boolean isTlumaczenieActive = ((CheckBox) findViewById(st.getSettingsPanelTlumaczeniaCheckbox())).isChecked();
		Boolean isTranskrypcjaActive = ((CheckBox) findViewById(st.getSettingsPanelTranskrypcjaCheckbox())).isChecked();
		Boolean isLearningModeActive = ((CheckBox) findViewById(st.getSettingsPanelLearningModeCheckbox())).isChecked();

		// The text fields only ever hold integers written by onCreate or the step handlers, so
		// parsing them succeeds.
		int liczbaPowtorzen = Integer.parseInt(((TextView) findViewById(st.getKrotnosc_Txt())).getText().toString());
		int pause = Integer.parseInt(((TextView) findViewById(st.getPauzaTxt())).getText().toString());
		
		// Values go to preferences only; the next loadSettings, as in onCreate, brings them into
		// memory.
		SettingsManager.getSettingsmanager().saveSettings(this, isPetlaActive,isTranskrypcjaActive,liczbaPowtorzen,isTlumaczenieActive,pause,isLearningModeActive);	
		CommunicationController.goBack(this);
		}
	
	public void kro_dec(View currentView)
	{
		int liczbaPowtorzen = Integer.parseInt(((TextView) findViewById(st.getKrotnosc_Txt())).getText().toString());
		liczbaPowtorzen--;
		// The repeat count stays between 1 and 10: 1 decreases to 0 and is raised back to 1.
		liczbaPowtorzen=Math.max(1, liczbaPowtorzen);
		((TextView) findViewById(st.getKrotnosc_Txt())).setText(""+liczbaPowtorzen);
	}
	
	public void kro_inc(View currentView)
	{
		int liczbaPowtorzen = Integer.parseInt(((TextView) findViewById(st.getKrotnosc_Txt())).getText().toString());
		liczbaPowtorzen++;
		// Example: 10 increases to 11 and is capped back to 10.
		liczbaPowtorzen=Math.min(10, liczbaPowtorzen);
		((TextView) findViewById(st.getKrotnosc_Txt())).setText(""+liczbaPowtorzen);
	}
	
	public void pau_dec(View currentView)
	{
		int pauza = Integer.parseInt(((TextView) findViewById(st.getPauzaTxt())).getText().toString());
		pauza--;
		// The pause stays between 0 and 10: 0 decreases to -1 and is raised back to 0.
		pauza=Math.max(0, pauza);
		((TextView) findViewById(st.getPauzaTxt())).setText(""+pauza);
	}
	
	public void pau_inc(View currentView)
	{
		int pauza = Integer.parseInt(((TextView) findViewById(st.getPauzaTxt())).getText().toString());
		pauza++;
		// Example: 10 increases to 11 and is capped back to 10.
		pauza=Math.min(10, pauza);
		((TextView) findViewById(st.getPauzaTxt())).setText(""+pauza);
	}
}
