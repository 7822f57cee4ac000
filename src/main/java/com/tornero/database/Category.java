package com.tornero.database;

import java.util.ArrayList;
import java.util.Collections;

/**
 * A category of words within a theme. It keeps words in insertion order until sort() is called.
 */
public class Category
{
	private int id;
	private int idTheme;
	private String nazwaKategorii = "";
	private String nazwaKategoriiTlumaczenie = "";
	private ArrayList<Word> words = new ArrayList<Word>();
	/**
	 * Set by the loader when the file lists zero words for this category.
	 */
	public boolean isWEmpty = false;


	public Category(int id, int idTheme, String nazwaKategorii, String nazwaKategoriiTlumaczenie)
	{
		setId(id);
		setNazwaKategorii(nazwaKategorii);
		setNazwaKategoriiTlumaczenie(nazwaKategoriiTlumaczenie);
		setThemeID(idTheme);
	}


	public void addWord(Word word)
	{
		words.add(word);
	}


	/**
	 * Reorders the words in place with LocalComparator. The first word decides: the dialogues theme
	 * (file id 200, idTem DIALOG_THEME_ID) and the numbers category keep their file order. The
	 * numbers check compares the first word's idTematu and idKategorii, which the loader fills with
	 * list positions rather than file ids.
	 */
	public void sort()
	{
		//nie sortuj tematu 200 ani kategorii liczb
		if (words.get(0) != null)
			if (words.get(0).idTem != DataBase.DIALOG_THEME_ID && !(words.get(0).getIdTematu() == DataBase.NUMBERS_ID && words.get(0).getIdKategorii() == DataBase.NUMBERS_CAT))
				Collections.sort(words,new LocalComparator());
	}


	public void setNazwaKategoriiTlumaczenie(String nazwaKategoriiTlumaczenie)
	{
		this.nazwaKategoriiTlumaczenie = nazwaKategoriiTlumaczenie;
	}


	public String getNazwaKategoriiTlumaczenie()
	{
		return nazwaKategoriiTlumaczenie;
	}


	public void setNazwaKategorii(String nazwaKategorii)
	{
		this.nazwaKategorii = nazwaKategorii;
	}


	@Override
	public String toString()
	{
		return nazwaKategorii;
	}


	public String getNazwaKategorii()
	{
		return nazwaKategorii;
	}


	public void setId(int id)
	{
		this.id = id;
	}


	public int getId()
	{
		return id;
	}


	public void setThemeID(int tid)
	{
		idTheme = tid;
	}


	public int getThemeID()
	{
		return idTheme;
	}


	/**
	 * Replaces the list reference itself, so later changes to the caller's list show up here.
	 */
	public void setWords(ArrayList<Word> words)
	{
		this.words = words;
	}


	public ArrayList<Word> getWords()
	{
		return words;
	}


	public Word getWordAt(int n)
	{
		return words.get(n);
	}

	public int getNumberOfWords()
	{
		return words.size();
	}



}
