/*
 * Builds the string arrays shown by the list panels and answers per-row lookups for them, choosing
 * the source from the level that DataBase reports: themes, categories or schowek entries, or
 * words. At word level the rows come from search results, a schowek, every word of the theme, or
 * one category. Search results and every-word lists are kept in the static slowa list. The
 * per-index getters test the same cases in the same order, so getStringToDisplay must run at word
 * level before they index into slowa. Navigation calls go to CommunicationController, and refresh
 * restarts the activity.
 */
package com.tornero.controllers;

import android.app.Activity;
import android.content.Intent;

import bridge.starter.Starter;

import com.tornero.MainActivity;
import com.tornero.database.Category;
import com.tornero.database.DataBase;
import com.tornero.database.LocalComparator;
import com.tornero.database.Theme;
import com.tornero.database.Word;
import com.tornero.listpanels.CategoryListPanel;
import com.tornero.schowekManagement.Schowek;
import com.tornero.schowekManagement.SchowekManager;

import java.util.ArrayList;
import java.util.Collections;

public class ListPanelController {
	/**
	 * Shared DataBase singleton; its level, current ids and search flags steer every method here.
	 */
	private DataBase db=DataBase.getDataBase();
	/**
	 * Stays null until getStringToDisplay or getCurrentCategoryName assigns it, so
	 * getCurrentThemeName on the schowek branch depends on one of those having run first.
	 */
	private Starter starter=null;
	
	/**
	 * Returns one label per list row for the current level. For example, at theme level with 3
	 * themes it returns 4 strings, the last being the schowki label.
	 */
	public String[] getStringToDisplay(Activity activity)
	{ int tmpDataLevel=db.getLevel();String[] ret=null;
	  starter=new Starter(null);
		switch(tmpDataLevel){
		// Theme and category levels leave search mode and clear the query, so a later word-level
		// visit lists normal words.
		case DataBase.THEME_LEVEL:db.searchMode=false;
			   db.lastSearchString="";
			   // One extra slot holds the schowki entry, which is always the last row.
			   ret=new String[db.getNumberOfThemes()+1];
			   // With no themes it switches to MainActivity but still returns a one-element array
			   // holding only the schowki label.
			   if (db.getNumberOfThemes()==0 ) CommunicationController.changeViews(activity, MainActivity.class.getName());
			   for (int n=0;n<ret.length-1;n++) 
				   ret[n]=db.getThemeAt(n).getNazwaTematu(); 
			   ret[ret.length-1]=activity.getString(starter.getSLabelSchowki());
		break;
		case DataBase.CATEGORY_LEVEL:
			db.searchMode=false;
			db.lastSearchString="";
			// The schowek pseudo-theme lists the schowek names instead of categories.
			if (db.getCurrentThemeID()==db.SCHOWEK_THEME_ID){
				    SchowekManager sm=SchowekManager.getSchowekManager();
					ret=new String[sm.getNumberOfSchowek()];
					for (int n=0;n<sm.getNumberOfSchowek();n++) ret[n]=sm.getSchowekAt(n).getNazwa();
			}
			else{
					Theme tmpTheme=db.getCurrentTheme();
					// The dialog theme is recognised by its first category's theme id, so the
					// theme needs at least one category. Dialog lists get no extra row; other
					// themes get a final "all" row at index getNumberOfCategories().
					if (tmpTheme.getCategoryAt(0).getThemeID()==db.DIALOG_THEME_ID) {  ret=new String[tmpTheme.getNumberOfCategories()];
					 for (int n=0;n<ret.length;n++) ret[n]=tmpTheme.getCategoryAt(n).getNazwaKategorii();}
					else {  ret=new String[tmpTheme.getNumberOfCategories()+1];
					for (int n=0;n<ret.length-1;n++) ret[n]=tmpTheme.getCategoryAt(n).getNazwaKategorii();
					ret[tmpTheme.getNumberOfCategories()]=activity.getString(starter.getSLabelAll());}
			} break;
		case DataBase.WORD_LEVEL:
			{
			 // The search runs once per query. searchRealised stops it from running again, so
			 // repeated calls reuse the cached slowa.
			 if (db.searchMode){
				 if (db.searchRealised==false){
					 slowa=new ArrayList<Word>();
					 // Dialog-theme words are skipped. Matching is lower-cased and trimmed. With
					 // searchCalaFraza false, the query "Cat " matches "concatenate" as a
					 // substring; with it true, only a word equal to "cat" matches.
					 for(int n=0; n<db.getWordList().size();n++){ if (db.getWordList().get(n).getIdTematu()!=db.DIALOG_THEME_ID){ 
						 if (db.searchCalaFraza==false) if (db.getWordList().get(n).getSlowo().toLowerCase().trim().contains(db.lastSearchString.toLowerCase().trim())) slowa.add(db.getWordList().get(n));
						 if (db.searchCalaFraza==true) if (db.getWordList().get(n).getSlowo().toLowerCase().trim().equals(db.lastSearchString.toLowerCase().trim())) slowa.add(db.getWordList().get(n));
					 }}
					 db.searchRealised=true;
				 }
			 
			 // Sorting is done in place on slowa, so later getters indexing slowa see the same
			 // order as the displayed rows.
			 if (db.getCurrentCategoryID()!=66){ Collections.sort(slowa,new LocalComparator());}
			 ret=new String[slowa.size()];
			 for(int m=0; m<slowa.size();m++){
				 ret[m]=slowa.get(m).getExtSlowo();
			 }
		break;}
			// Inside the schowek theme, the current category id is used as the schowek index.
			if (db.getCurrentThemeID()==db.SCHOWEK_THEME_ID) {	
				SchowekManager sm=SchowekManager.getSchowekManager();
				Schowek sch=sm.getSchowekAt(db.getCurrentCategoryID());
				ret=new String[sch.getNumberOfWords()];
				for (int n=0;n<ret.length;n++) ret[n]=sch.getWordAt(n).getExtSlowo();
				break;
			}
			// slowa is replaced with the theme's full word list so the per-index getters read the
			// same list that was displayed.
			if (db.isWszystkieCategory()){ slowa=db.getCurrentTheme().getAllWords();
			  ret=new String[slowa.size()];
			  for (int n=0;n<slowa.size();n++) ret[n]=slowa.get(n).getExtSlowo();
			}	else {
				Category tmpCategory = db.getCurrentCategory();
				// The category is sorted in place before listing, except for id 66 or the dialog
				// theme, which keep stored order.
				if (tmpCategory.getId()!=66&&db.getCurrentThemeID()!=db.DIALOG_THEME_ID) tmpCategory.sort();
				  ret=new String[tmpCategory.getNumberOfWords()];			
					for (int n=0;n<ret.length;n++) ret[n]=tmpCategory.getWordAt(n).getExtSlowo();		
			 }
			}
		} return ret;
	}
	
	/**
	 * Applies the same matching rules as the word-level search to db.lastSearchString and returns
	 * true at the first non-dialog match.
	 */
	public static boolean searchIfAny(String word){
		DataBase db=DataBase.getDataBase();
		for (int n=0; n<db.getWordList().size();n++){ if (db.getWordList().get(n).idTem!=db.DIALOG_THEME_ID){ if (db.searchCalaFraza==false) if (db.getWordList().get(n).getSlowo().toLowerCase().trim().contains(db.lastSearchString.toLowerCase().trim())) return true;
	                                                  if (db.searchCalaFraza==true) if (db.getWordList().get(n).getSlowo().toLowerCase().trim().equals(db.lastSearchString.toLowerCase().trim())) return true;
		}}
		return false;
	}
	/**
	 * The schowek theme shows a fixed label; other themes show their own name.
	 */
	public CharSequence getCurrentThemeName(Activity activity){ if (db.getCurrentThemeID()==db.SCHOWEK_THEME_ID) {return activity.getString(starter.getSLabelSchowek());} else return db.getCurrentTheme().getNazwaTematu();
	}
	

	/**
	 * Each call clears db.searchbeforefav and picks the title in the same order as the word lists:
	 * search result, schowek name, "all" label, category name.
	 */
	public String getCurrentCategoryName(Activity activity){ starter=new Starter(null); 
	db.searchbeforefav=false;
	if (db.searchMode){ return activity.getString(starter.getSLabelSearchResult());}
	else if (db.getCurrentThemeID()==db.SCHOWEK_THEME_ID) {SchowekManager sm=SchowekManager.getSchowekManager(); return sm.getSchowekAt(db.getCurrentCategoryID()).getNazwa();}else if  (db.isWszystkieCategory()) return activity.getString(starter.getSLabelAll()); else return db.getCurrentCategory().getNazwaKategorii();
	}
	/**
	 * Row i maps to the same word that getStringToDisplay put at index i; search and "all" modes
	 * read slowa, so that method must have filled it first.
	 */
	public String getTranslationAt(int i){ SchowekManager.getSchowekManager(); db.searchbeforefav=false;if (db.searchMode){ return slowa.get(i).getTlumaczenie();} else if
			                               (db.getCurrentThemeID()==db.SCHOWEK_THEME_ID) return SchowekManager.getSchowekManager().getSchowekAt(db.getCurrentCategoryID()).getWordAt(i).getTlumaczenie();else if (db.isWszystkieCategory())return slowa.get(i).getTlumaczenie();else return db.getCurrentCategory().getWordAt(i).getTlumaczenie();
	}
	/**
	 * Same branch order as getTranslationAt, returning the transcription.
	 */
	public String getTranscriptionAt(int i){ SchowekManager.getSchowekManager(); if (db.searchMode){ return slowa.get(i).getTranskrypcja();} else if (db.getCurrentThemeID()==db.SCHOWEK_THEME_ID) return SchowekManager.getSchowekManager().getSchowekAt(db.getCurrentCategoryID()).getWordAt(i).getTranskrypcja();else if (db.isWszystkieCategory()) return slowa.get(i).getTranskrypcja(); else return db.getCurrentCategory().getWordAt(i).getTranskrypcja();
	}
	/**
	 * Same branch order as getTranslationAt, returning the synonym.
	 */
	public String getSynonimAt(int i){ SchowekManager.getSchowekManager(); if (db.searchMode){ return slowa.get(i).getSynonim();} else if (db.getCurrentThemeID()==db.SCHOWEK_THEME_ID) return SchowekManager.getSchowekManager().getSchowekAt(db.getCurrentCategoryID()).getWordAt(i).getSynonim();else if (db.isWszystkieCategory())return slowa.get(i).getSynonim(); else return DataBase.getDataBase().getCurrentCategory().getWordAt(i).getSynonim();
	}
	/**
	 * Returns the Word itself, using the same branch order as getTranslationAt.
	 */
	public Word getWordAt(int i){ SchowekManager.getSchowekManager(); if (db.searchMode){ return slowa.get(i);} else if (db.getCurrentThemeID()==db.SCHOWEK_THEME_ID) return SchowekManager.getSchowekManager().getSchowekAt(db.getCurrentCategoryID()).getWordAt(i);else if (db.isWszystkieCategory())return slowa.get(i); else return db.getCurrentCategory().getWordAt(i);
	}
	/**
	 * Same branch order as getTranslationAt, returning the example.
	 */
	public String getExampleAt(int i){ SchowekManager.getSchowekManager(); if (db.searchMode){ return slowa.get(i).getPrzyklad();}else if (db.getCurrentThemeID()==db.SCHOWEK_THEME_ID) return SchowekManager.getSchowekManager().getSchowekAt(db.getCurrentCategoryID()).getWordAt(i).getPrzyklad(); else if (db.isWszystkieCategory())return slowa.get(i).getPrzyklad(); else return db.getCurrentCategory().getWordAt(i).getPrzyklad();
	}
	public void goChangeLanguage(Activity activity){
		// Flips the translation direction, then restarts the activity so every list is rebuilt in
		// the new direction.
		db.setTrybAngielskoPolski(! db.isTrybAngielskoPolski());
		refresh(activity);
		}
	public void goHome(Activity activity){
		CommunicationController.goHome(activity); 
		}
	public void goFind(Activity activity){
		CommunicationController.goFind(activity);
		}
	public void goSettings(Activity activity){
		CommunicationController.goSettings(activity);
		}
	public void goCurrentCategory(Activity activity){
		CommunicationController.changeViews(activity, CategoryListPanel.class.getName());
	}
	 public void goBack(Activity activity)
	 {
		CommunicationController.goBack(activity);
	 }
	 /**
	  * Static, so every controller instance shares the last search or "all" list.
	  */
	 private static ArrayList<Word> slowa;
	 /**
	  * Lists every word in database order, so index t here matches getAllWordTranscriptionAt(t)
	  * and getAllWordTranslationAt(t).
	  */
	 public String[] getAllWords(){
		 String[] ret=new String[db.getNumberOfWords()];
		 for( int t=0; t<db.getWordList().size();t++) ret[t]=db.getWordList().get(t).getSlowo();
		 return ret;
	 }
	 public String getAllWordTranscriptionAt(int tmpIndex){
		 return db.getWordList().get(tmpIndex).getTranskrypcja();
	 }
	 public String getAllWordTranslationAt(int tmpIndex){
		 return db.getWordList().get(tmpIndex).getTlumaczenie();
	 }
	 public void refresh(Activity activity)
	 {Intent i=new Intent(Intent.ACTION_VIEW);
		 i.setClassName( activity,   activity.getClass().getName());
		 activity.startActivity(i);
		 activity.finish();
	 }
	 
	public int getWordIdAt(int position) {
	 // isSchowek also requires search mode to be off, but search mode is already tested first, so
	 // the order matches the other getters.
	 SchowekManager.getSchowekManager(); if (db.searchMode){ return slowa.get(position).getId();} else if (isSchowek()) return SchowekManager.getSchowekManager().getSchowekAt(db.getCurrentCategoryID()).getWordAt(position).getId();else if (db.isWszystkieCategory())return slowa.get(position).getId(); else return db.getCurrentCategory().getWordAt(position).getId();
	}

	/**
	 * True only for the schowek theme outside search mode.
	 */
	public boolean isSchowek(){
		return (db.getCurrentThemeID()==db.SCHOWEK_THEME_ID&&db.searchMode==false);
	}
 }
