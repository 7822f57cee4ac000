/*
 * Builds display arrays from the SchowekManager singleton: the names of all schowek, and the
 * current schowek's words as rows.
 */
package com.tornero.controllers;

import com.tornero.schowekManagement.Schowek;
import com.tornero.schowekManagement.SchowekManager;

public class SchowekController {
	public String[] getListOfSchowek(){
		SchowekManager sm=SchowekManager.getSchowekManager();
		String[] tmp=new String[sm.getNumberOfSchowek()];
		for (int n=0; n<tmp.length; n++) tmp[n]=sm.getSchowekAt(n).getNazwa();
		return tmp;
	}
	
	public String[] getListOfSchowekWords(){
		SchowekManager sm=SchowekManager.getSchowekManager();
		Schowek s=sm.getCurrentSchowek();
		String[] tmp=new String[s.getNumberOfWords()];
		// Each row joins the word and its translation with " / ", for example "dom / house".
		for (int n=0; n<tmp.length; n++) tmp[n]=s.getWordAt(n).getSlowo()+" / "+s.getWordAt(n).getTlumaczenie();
		return tmp;
	}
}
