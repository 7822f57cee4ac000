/*
 * Keeps a named, ordered list of words and stores it as a file of 4-byte int ids, written with
 * DataOutputStream in the directory SchowekManager gives. Each change (add, remove, moveup,
 * movedown) rewrites the whole file through saveToFile, so file order always follows list order.
 * loadFromFile rebuilds the list by looking up each stored id in DataBase. The two move methods
 * also set SchowekManager's public currentWord to the word's new position.
 */
package com.tornero.schowekManagement;

import android.app.Activity;
import android.util.Log;

import com.tornero.database.DataBase;
import com.tornero.database.Word;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class Schowek
{
	/**
	 * Order matches the record order in the saved file; saveToFile writes it from index 0 upward.
	 */
	private ArrayList<Word> slowa;
	private String nazwa;

	public Schowek(String nazwa)
	{
		slowa = new ArrayList<Word>();
		this.nazwa="";
		this.setNazwa(nazwa);
	}
	public Word getWordAt(int i)
	{
		return this.slowa.get(i);
	}
	public void setNazwa(String s)
	{
		this.nazwa=s;
	}
	public String getNazwa()
	{
		return this.nazwa;
	}
	public void addWord(Activity currentActivity,int id)
	{
		// No check is made for an id already in the list, so the same word can appear more than
		// once.
		this.slowa.add(DataBase.getDataBase().getWordById(id));
		saveToFile(currentActivity);
	}
	public void removeWord(Activity currentActivity,int id)
	{
		// Only the first entry with a matching id is removed; when none matches, the file is still
		// rewritten unchanged.
		for (int i = 0; i < slowa.size(); i++)	
		{
			if (slowa.get(i).getId() == id)
			{
				slowa.remove(i);
				break;
			}
		}
		saveToFile(currentActivity);
	}
	public void loadFromFile(Activity currentActivity,File file)
	{
		try
		{
			DataBase baza = DataBase.getDataBase();
			// The list is cleared before the file is opened, so if opening fails the list stays
			// empty.
			this.slowa.clear();
	
			DataInputStream dis = new DataInputStream(new FileInputStream(file));
	
			int id;
	
			// Each record is exactly 4 bytes; a file whose length is not a multiple of 4 ends in
			// an exception that is logged and otherwise ignored, after the file is closed.
			try
			{
				// available() on a local file stream reports the remaining bytes, so the loop
				// stops once every whole record is read.
				while (dis.available() > 0)
				{
					id = dis.readInt();
					slowa.add(baza.getWordById(id));
				}
			}
			finally
			{
				dis.close();
			}
	
		} 
		catch (Exception e)
		{
			// an end of file has no message, and Log refuses a null one
			Log.i("INFO", String.valueOf(e.getMessage()));
		}
	}
	public void saveToFile(Activity currentActivity)
	{
		try
		{
			//ZNALEŹĆ LEPSZE ROZWIĄZANIE
			File file = SchowekManager.getSchowekManager().getFileForSchowek(currentActivity, nazwa);
			
			// The file for the current name is deleted and then rewritten from scratch;
			// renameSchowek depends on this writing under whatever name is set at the time of the
			// call.
			file.delete();
			File sciezka = SchowekManager.getSchowekManager().getSchowekDir(currentActivity);
			File myFile = new File(sciezka, nazwa);
			DataOutputStream dos = new DataOutputStream(new FileOutputStream(myFile));
			
			try
			{
				// Each id takes 4 bytes, so a list of 3 words gives a 12-byte file.
				for (int i = 0; i < slowa.size(); i++)
				{
					dos.writeInt(slowa.get(i).getId());
				}
			}
			finally
			{
				dos.close();
			}

		}
		catch (Exception e)
		{
			Log.i("INFO", e.getMessage());
		}

	}
	public int getNumberOfWords()
	{
		return this.slowa.size();
	}
	public void moveup(int pos, Activity currentActivity)
	{
		
		// Position 0 is already at the top: nothing is swapped, saved or selected.
		if(pos == 0)
		{
			return;
		}
		else
		{
			// Example: pos 2 swaps entries 2 and 1, and currentWord becomes 1.
			Word w1 = slowa.get(pos);
			Word w2 = slowa.get(pos-1);
			
			slowa.set(pos-1, w1);
			slowa.set(pos, w2);
			
			SchowekManager.getSchowekManager().currentWord = pos-1;
			saveToFile(currentActivity);
		}
	}
	public void movedown(int pos, Activity currentActivity)
	{
		// The last position cannot move down, so the call does nothing.
		if(pos == slowa.size()-1)
		{
			return;
		}
		else
		{
			Word w1 = slowa.get(pos);
			Word w2 = slowa.get(pos+1);
			
			slowa.set(pos+1, w1);
			slowa.set(pos, w2);
			
			SchowekManager.getSchowekManager().currentWord = pos+1;
			saveToFile(currentActivity);
		}
	}
}
