/*
 * Holds a theme's id, its two names and an ordered list of categories. DataBase's loader appends
 * categories in file order, and both getCategoryAt and DataBase's current category index work on
 * positions in that list.
 */
package com.tornero.database;

import java.util.ArrayList;
import java.util.Collections;

public class Theme
{
    private int id;
	private String nazwaTematu = "";
    private String nazwaTematuTlumaczenie = "";
    private ArrayList<Category> categories = new ArrayList<Category>();

    public Theme(int id, String nazwaTematu,String nazwaTematuTlumaczenie)
    {
        setId(id);
        setNazwaTematu(nazwaTematu);
        setNazwaTematuTlumaczenie(nazwaTematuTlumaczenie);
    }
	
    public void addCategory(Category category)
    {
        categories.add(category);
    }
	
	public void setNazwaTematuTlumaczenie(String nazwaTematuTlumaczenie)
	{
		this.nazwaTematuTlumaczenie = nazwaTematuTlumaczenie;
	}

	
	public String getNazwaTematuTlumaczenie()
	{
		return nazwaTematuTlumaczenie;
	}

    public void setNazwaTematu(String nazwaTematu)
    {
        this.nazwaTematu = nazwaTematu;
    }

	public String getNazwaTematu()
    {
        return nazwaTematu;
    }
	
	public void setId(int id)
	{
		this.id = id;
	}
	
	public int getId()
	{
		return id;
	}




    public void setCategories(ArrayList<Category> categories)
    {
        this.categories = categories;
    }


    public ArrayList<Category> getcategories()
    {
        return categories;
    }

    public Category getCategoryAt(int n)
    {
        return categories.get(n);
    }

	public int getNumberOfCategories()
	{
		return categories.size();
	}

    /**
     * Builds a new list of every word in every category and sorts it with LocalComparator. The
     * categories' own lists keep their order, but both lists hold the same Word objects. The sort
     * order depends on the direction flag at the time of the call.
     */
    public ArrayList<Word> getAllWords()
    {

        ArrayList<Word> allw = new ArrayList<Word>();

        for (int cat = 0; cat < categories.size(); cat++)
            if (categories.get(cat).getWords().size() > 0)
            {
                Category c = categories.get(cat);
                for (int wor = 0; wor < c.getNumberOfWords(); wor++)
                    allw.add(c.getWordAt(wor));
            }

            Collections.sort(allw,new LocalComparator());
            
        return allw;
    }

	@Override
	public String toString() {
		// Joins both names with one space.
		return getNazwaTematu()+" "+getNazwaTematuTlumaczenie();
	}

}
