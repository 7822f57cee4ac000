/*
 * Search entry screen that restores the last phrase, labels itself by translation direction, and
 * sends the user to results only when ListPanelController.searchIfAny finds a match. The keyboard
 * search action and the execute button share goSearchResult. The whole-phrase flag lives in
 * DataBase, so the results screen can read it; it is reset to false each time this screen is
 * created.
 */
package com.tornero;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import bridge.starter.Starter;

import com.tornero.controllers.CommunicationController;
import com.tornero.controllers.ListPanelController;
import com.tornero.database.DataBase;

public class SearchView extends GeneralActivity {
	public DataBase db = DataBase.getDataBase();
	
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Starter  starter = new Starter(this);
		setContentView(starter.getSearchLayout());
		Button button = (Button) findViewById(starter.getPanelZJButton());
		TextView tw = (TextView) findViewById(starter.getSearchPanelNapis());
		EditText et = (EditText) findViewById(starter.getPhraseEditText());

		et.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		et.setFocusable(true);
		// The keyboard's search key runs the same path as the button, with a null view, and
		// reports the action as handled.
		et.setOnEditorActionListener(new EditText.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				boolean handled = false;
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					goSearchResult(null);
					handled = true;
				}
				return handled;
			}

		});
		// restore search string

		et.setText(DataBase.lastSearchString);
		if(DataBase.getDataBase().isTrybAngielskoPolski())
		      tw.setText(getString(starter.getSSearchEN()));
			else
		      tw.setText(getString(starter.getSSearchPL()));
		
		db.searchCalaFraza = false;
		button = (Button)findViewById(starter.getSearchPanelExecuteSearch());
		button.setSelected(true);
	}


	/**
	 * Leaves search mode and returns to the screen whose class name was stored in searchFrom.
	 */
	public void searchCanceled(View v) {

		DataBase.getDataBase().searchMode = false;
		CommunicationController.changeViews(SearchView.this,
				DataBase.getDataBase().searchFrom);

	}

	/**
	 * The phrase is trimmed and lowercased, so "  Dom " becomes "dom". It is stored before the
	 * check, so it is restored next time even if nothing matched. A non-empty phrase with matches
	 * opens results, a non-empty one without matches shows the not-found dialog, and an empty one
	 * shows the invalid-phrase dialog.
	 */
	public void goSearchResult(View v) {
		db.searchRealised=false;
		EditText et = ((EditText) findViewById(st.getPhraseEditText()));
		String ss = et.getText()
				.toString().trim().toLowerCase();

		DataBase.lastSearchString = ss.toLowerCase();
		boolean res = ListPanelController.searchIfAny(ss);
		if (ss.length() >= 1 && res){
			CommunicationController.goSearchResult(this);
		} else {
			if (ss.length() >= 1 && !res)
				CommunicationController.showInfoDialog(this,getString(st.getSNieZnalezionoFraz()),getString(st.getSDialogSearchLabel()));
			else
				CommunicationController.showInfoDialog(this,
						getResources()
								.getString(st.getSSearchViewZlaFraza()),
								getResources().getString(st.getSDialogSearchLabel()));

		}

	} 
	
	
    /**
     * The view must be a CheckBox; the cast throws for any other view.
     */
    public void calafraza(View view){
    	//gdy kliknięte jest na cala fraza
    	
    	db.searchCalaFraza=((CheckBox) view).isChecked();
    }
}
