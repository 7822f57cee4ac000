/*
 * Keeps one shared manager that holds in-memory Schowek objects, one for each file in the
 * app-private directory "schowki". loadSchowki rebuilds the whole list from the directory listing.
 * Create, delete and rename change the file and the list entry together, and names double as file
 * names. Lookups by name scan the list in order. The public indices currentSchowek and currentWord
 * record the selection for other code, and Schowek's move methods write currentWord.
 */
package com.tornero.schowekManagement;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.tornero.database.DataBase;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

public final class SchowekManager 
{
	//SINGLETON DESIGN PATTERN
	private static final SchowekManager schowekManager = new SchowekManager();
	//DATA
	private ArrayList<Schowek> listaSchowkow;
	
	/**
	 * Index into listaSchowkow used by getCurrentSchowek; nothing here checks its range.
	 */
	public int currentSchowek;
	/**
	 * Position inside a list; Schowek.moveup and movedown set it to the moved word's new index.
	 */
	public int currentWord;
	
	private String schowekDirName;
	//BODY
	public SchowekManager()
	{
		listaSchowkow = new ArrayList<Schowek>();
		currentSchowek = 0;
		currentWord = 0;
		schowekDirName="schowki";
	}
	/////////////////////////////////////////////////////////
	///ZARZĄDZANIE PLIKAMI
	/////////////////////////////////////////////////////////
	public boolean isSchowekExists(Activity currentActivity,String schowekFilename)
	{
		
		try
		{
			// Context.getDir creates the directory if it does not exist yet.
			File dirPath = currentActivity.getDir(schowekDirName, Context.MODE_PRIVATE);
			
			String[] fList = dirPath.list();
				
			// Names must match exactly. If list() returns null, the exception is swallowed and the
			// method answers false.
			for (int i = 0; i < fList.length; i++)
			{
				if (fList[i].equals(schowekFilename) == true) return true;
			}	
		}
		catch(Exception e)
		{
	
		}
		return false;
	}
	public Schowek createSchowek(Activity currentActivity,String schowekFilename)
	{
		try
		{
			// An existing name gives null without touching the list, so null stands both for
			// "already exists" and for a failure.
			if (isSchowekExists(currentActivity,schowekFilename) == false)
			{
				Log.i("SCHOWKI", "CREATE FILE");
				//POPRAWIĆ TO
				getFileForSchowek(currentActivity,schowekFilename).createNewFile();

				// The new list is empty, which agrees with the empty file just created:
				// loadFromFile reads zero records from it.
				Schowek newSchowek = new Schowek(schowekFilename);
				listaSchowkow.add(newSchowek);
				return newSchowek;
			}
		}
		catch (FileNotFoundException e)
		{
			Log.i("SCHOWKI", "WARNING");
		}
		catch (Exception e)
		{
			Log.i("SCHOWKI", "ANOTHER WARNING");
		}

		return null;
	}

	public boolean deleteSchowek(Activity currentActivity,String schowekFilename)
	{
		boolean result = false;
		try
		{
			 // The list entry is removed only after the file delete succeeds. A deleted file with
			 // no matching entry still returns true.
			 result= getFileForSchowek(currentActivity,schowekFilename).delete();
			 
			if (result == true) 
			{
				for (int i=0 ; i< listaSchowkow.size(); i++)
				{
					if(listaSchowkow.get(i).getNazwa().equals(schowekFilename))
					{
						listaSchowkow.remove(i);
						return result;
					}
				}	
			}
		}
		catch(Exception e)
		{
			Log.i("SCHOWEK", "WYSTPI BD PRZY USUWANIU SCHOWKA");
			result = false;
		}
		return result;
	}
	public File getFileForSchowek(Activity currentActivity,String name)
	{
		// Resolves to the same path that Schowek.saveToFile builds from getSchowekDir and the
		// name.
		File sciezka = currentActivity.getDir(schowekDirName, Context.MODE_PRIVATE);
		return new File(sciezka, name);
	}
	public File getSchowekDir(Activity currentActivity)
	{
		File sciezka = currentActivity.getDir(schowekDirName, Context.MODE_PRIVATE);
		return sciezka;
	}
	public void loadSchowki(Activity currentActivity)
	{
		// The list is cleared first, so a failure part-way leaves only the entries added so far.
		listaSchowkow.clear();
		try
		{
			String[] lista = getSchowekDir(currentActivity).list();
			
			Log.i("SCHOWEK", "LISTA");
			
			for (int i = 0; i < lista.length; i++)
			{
				// Every file in the directory becomes a Schowek named by its file name.
				Schowek temp = new Schowek(lista[i]);
				temp.loadFromFile(currentActivity,new File(getSchowekDir(currentActivity), lista[i]));
				Log.i("SCHOWEK", lista[i]+" loaded");
				listaSchowkow.add(temp);
			}
		}
		catch (Exception e)
		{
			Log.i("ERROR", e.getMessage());
		}
	}
	private void printAllFilesInSchowekDirectory(Activity currentActivity)
	{
		try
		{
			File dirPath = currentActivity.getDir(schowekDirName, Context.MODE_PRIVATE);
			
			String[] fList = dirPath.list();
				
			for (int i = 0; i < fList.length; i++)
			{
				Log.i("SCHOWKI HDD : ", fList[i]);
			}	
			return;
		}
		catch(Exception e)
		{
	
		}
	}
	public static SchowekManager getSchowekManager()
	{
		return schowekManager;
	}
	public Schowek getSchowekAt(int i)
	{
		return this.listaSchowkow.get(i);
	}
	public Schowek getSchowekByName(String name)
	{
		for (int i=0;i<listaSchowkow.size();i++)
		{
			if(listaSchowkow.get(i).getNazwa().equals(name)) return listaSchowkow.get(i);
		}
		return null;
	}
	public int getNumberOfSchowek()
	{
		return listaSchowkow.size();
	}
	public void setCurrentSchowekID(int id)
	{
		currentSchowek = id;
	}
	public int getCurrentSchowekID()
	{
		return currentSchowek;
	}
	public Schowek getCurrentSchowek()
	{
		// ArrayList.get throws IndexOutOfBoundsException when currentSchowek is outside 0..size-1.
		return listaSchowkow.get(this.getCurrentSchowekID());
	}
	public String[] getListOfSchowek()
	{
		String[] lista = new String[listaSchowkow.size()];
		
		for(int i=0;i<listaSchowkow.size();i++)
		{
			lista[i]=listaSchowkow.get(i).getNazwa();
		}
		return lista;
	}
	public void moveup(int pos,Activity currentActivity)
	{
		// The Schowek is picked by using DataBase's current category id as an index into
		// listaSchowkow, not by currentSchowek.
		getSchowekAt(DataBase.getDataBase().getCurrentCategoryID()).moveup(pos,currentActivity);
	}
	public void movedown(int pos,Activity currentActivity)
	{
		getSchowekAt(DataBase.getDataBase().getCurrentCategoryID()).movedown(pos,currentActivity);
	}
	public boolean renameSchowek(Activity currentActivity, String oldname,String newname)
	{
		boolean result = false;
		try
		{
			// Rejects a new name that is already in use before anything is deleted.
			for(int i=0;i<listaSchowkow.size();i++)
			{
				if(listaSchowkow.get(i).getNazwa().equals(newname)) return false;
			}
			
			Log.i("remane", "2");
			
			// The old file is removed first. The ids stay in memory, and saveToFile writes them
			// under the new name once setNazwa has changed it. If the delete fails, the name stays
			// as it was.
			result= getFileForSchowek(currentActivity,oldname).delete();
			
			Log.i("remane", "3");
			
			if (result == true) 
			{
				for (int i=0 ; i< listaSchowkow.size(); i++)
				{
					if(listaSchowkow.get(i).getNazwa().equals(oldname))
					{
						listaSchowkow.get(i).setNazwa(newname);
						listaSchowkow.get(i).saveToFile(currentActivity);
						return true;
					}
				}	
			}
			Log.i("remane", "4");
			return false;
		}
		catch(Exception e)
		{
			Log.i("SCHOWEK", "WYST\ufffdPI\ufffd B\ufffd\ufffdD PRZY USUWANIU SCHOWKA");
			result = false;
		}
		return result;
	}
}
