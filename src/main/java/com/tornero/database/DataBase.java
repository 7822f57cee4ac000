/*
 * Holds the app's vocabulary in one shared instance returned by getDataBase. The vocabulary is a
 * list of themes, each holding categories that hold words, plus a flat word list and a map from
 * word id to word. loadDatabaseFromBINFile clears these collections and refills them from a binary
 * stream, so readers see whatever the last load produced. Navigation state (current theme,
 * category and word indices, and level) lives in the same instance. So does the direction flag
 * that Word's getters read on every call. getCurrentTheme and getCurrentCategory use the current
 * indices as list positions.
 */
package com.tornero.database;

import android.app.Activity;
import android.util.Log;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

public final class DataBase
{
    public static final String PUSTE_SLOWO_ZNACZNIK = "";
    /**
     * Overwritten by the first int of every stream passed to loadDatabaseFromBINFile.
     */
    public static int SCHOWEK_THEME_ID = 0;
    /**
     * The loader gives this id to the theme whose file id is 200; isWszystkieCategory and
     * Category.sort compare against it.
     */
    public static int DIALOG_THEME_ID = 13;
    /**
     * Category.sort compares NUMBERS_ID and NUMBERS_CAT with a word's idTematu and idKategorii,
     * which hold the loader's loop positions, so both act as list positions, not file ids.
     */
    public static int NUMBERS_ID = 8;
    public static int NUMBERS_CAT = 3; 
    /**
     * Values for setLevel/getLevel; level starts at 0, the same as THEME_LEVEL.
     */
    public static final int THEME_LEVEL = 0;
    public static final int CATEGORY_LEVEL = 1;
    public static final int WORD_LEVEL = 2;
    public static boolean showAdviceOnSchowekWordList = true;
    public static boolean showAdviceOnSchowekList = true;
    public static boolean showAdviceOnHome = false;
    public static String searchFrom = "";
    public static String lastSearchString = "";
    
    private static final DataBase dataBase = new DataBase();
    private ArrayList<Theme> themes = new ArrayList<Theme>();
    /**
     * Keyed by Word.getId; if an id repeats in the stream, the later word replaces the earlier map
     * entry, while both words stay in wordList and in their categories.
     */
    private HashMap<Integer, Word> wordSet = new HashMap<Integer, Word>();
    private ArrayList<Word> wordList = new ArrayList<Word>();

    private int currentThemeID = 0;
    private int currentCategoryID = 0;
    private int currentWordID = 0;
    private int level = 0;

    /**
     * Read by Word's getters to decide which side is the headword; true by default.
     */
    private boolean trybAngielskoPolski = true;
    
    public boolean searchMode = false;
    public boolean searchRealised = false;
    public boolean searchbeforefav = false;
    public boolean searchCalaFraza = false;
     public boolean isLoaded=false;
     
    public boolean isWszystkieCategory()
    {
        // True when the category index is one past the current theme's last category, unless the
        // theme index equals DIALOG_THEME_ID; for example, index 5 in a theme with 5 categories.
        if (currentCategoryID==getCurrentTheme().getNumberOfCategories() && currentThemeID!=DIALOG_THEME_ID)
            return true;
        else
            return false;
    }



    public void addTheme(Theme theme)
    {
        themes.add(theme);

    }

    /**
     * Sums category sizes over all themes; right after a load this equals the size of wordList,
     * since every word read goes to both.
     */
    public int getNumberOfWords()
    {
        int w =0;
        for (int t = 0; t < getNumberOfThemes(); t++)
        {
            Theme th = getThemeAt(t);
            for (int c=0;c<th.getNumberOfCategories();c++)
            {
              Category ct =th.getCategoryAt(c);
              w+=ct.getNumberOfWords();
            }
        }
        return w;
    }

    /**
     * Reads a signed 16-bit length and then that many bytes as UTF-8; -1 gives null, 0 gives the
     * empty string, and any other negative length throws, which the loader's catch absorbs.
     */
    public String readUTF8String(DataInputStream di)throws IOException
    {
        short len = di.readShort();
        String s;
        if (len==-1)
           s=null;
        else if (len==0)
                 s="";
        else
        {
            byte[] utf8Bytes = new byte[len];
            di.read(utf8Bytes);
            s = new String(utf8Bytes,"UTF-8");
        }
        return s;
    }

    /**
     * Stream layout: one int for SCHOWEK_THEME_ID, then theme records. Each theme is an int id,
     * two strings and an int category count. Each category is an int id, two strings and an int
     * word count. Each word is an int id, six strings and two ints, all ints big-endian as
     * DataInputStream reads them.
     */
    public void loadDatabaseFromBINFile(Activity activity,InputStream language1Stream)
    {
       try
       {
            // Clearing first makes a second call replace the data rather than append to it.
            themes.clear();
            wordSet.clear();
            wordList.clear();

            DataInputStream dis = new DataInputStream(language1Stream);

            SCHOWEK_THEME_ID=dis.readInt();

            // The theme count is fixed, not read from the stream, so reading assumes exactly 14
            // theme records follow.
            int themeCount=14;
            Word slowo;
            Theme temat;
            Category kategoria;

            for (int i = 0; i < themeCount; i++)
            {
                 boolean isRegistered = true;

                 int idT = dis.readInt();

                 // File id 200 maps to DIALOG_THEME_ID (13); any other id is shifted down by one,
                 // so 5 becomes 4.
                 if (idT==200)
                     idT=DIALOG_THEME_ID;
                 else
                     idT--;


                 String mn = readUTF8String(dis);
                 String sn = readUTF8String(dis);
                 int k = dis.readInt();

                 temat = new Theme(idT, mn, sn);

                  getDataBase().addTheme(temat);

                  for (int j = 0; j < k; j++)
                  {
                      int idK = dis.readInt();
                      mn = readUTF8String(dis);
                      sn = readUTF8String(dis);
                      int s = dis.readInt();
                      kategoria = new Category(idK, idT, mn, sn);
                      temat.addCategory(kategoria);
                      // Marks categories whose stored word count is zero.
                      kategoria.isWEmpty = (s == 0);
                      int idS;
                      for (int x = 0; x < s; x++)
                      {
                          // The six strings go to Word in the order read: slowo, tlumaczenie,
                          // synonim, przyklad, transkrypcja, rodzajnik; the two ints become start
                          // and len.
                          idS = dis.readInt();
                          mn = readUTF8String(dis);
                          sn = readUTF8String(dis);
                          String syn = readUTF8String(dis);
                          String prz = readUTF8String(dis);
                          String tr = readUTF8String(dis);
                          String rodz = readUTF8String(dis);
                          int st = dis.readInt();
                          int ln = dis.readInt();
                          // The constructor receives the loop positions j and i. The category's
                          // file id and the theme's id are stored separately in idKat and idTem.
                          slowo = new Word(idS, j, i, mn, sn, syn, prz, tr, rodz, st, ln);
                          slowo.idKat = idK;
                          slowo.idTem = idT;

                          if (isRegistered)
                          {
                              // Each word lands in three places that share the same object: its
                              // category, wordSet and wordList.
                              kategoria.addWord(slowo);
                              wordSet.put(slowo.getId(), slowo);
                              getWordList().add(slowo);
                          }
                      }

                  }
            }
       }
        catch(Exception e)
        {
           // Any read error, including end of stream, stops loading and leaves the collections
           // holding what was read up to that point.
           Log.i("ERROR", "Wystąpił błąd");
        }
    }

    public int getNumberOfThemes()
    {
        return themes.size();
    }

    public static DataBase getDataBase()
    {
        return dataBase;
    }

    /**
     * Returns null for an id that was not loaded.
     */
    public  Word getWordById(int id)
    {
       return wordSet.get(id);
    }

    public void setthemes(ArrayList<Theme> themes)
    {
        this.themes = themes;
    }


    public ArrayList<Theme> getthemes()
    {
        return themes;
    }

    public Theme getThemeAt(int n)
    {
        return themes.get(n);
    }

    public void setCurrentThemeID(int currentThemeID)
    {
        this.currentThemeID = currentThemeID;
    }


    public int getCurrentThemeID()
    {
        return currentThemeID;
    }


    /**
     * currentThemeID is used as a position in themes, not matched against Theme.getId.
     */
    public Theme getCurrentTheme()
    {
        return getThemeAt(getCurrentThemeID());
    }

    public void setCurrentCategoryID(int currentCategoryID)
    {
        this.currentCategoryID = currentCategoryID;
    }


    public int getCurrentCategoryID()
    {
        return currentCategoryID;
    }

    public void setCurrentWordID(int currentWordID)
    {
        this.currentWordID = currentWordID;
    }


    public int getCurrentWordID()
    {
        return currentWordID;
    }

    public void setLevel(int level)
    {
        this.level = level;
    }


    public int getLevel()
    {
        return level;
    }

    /**
     * Both current indices are list positions; a category index one past the end, as
     * isWszystkieCategory checks for, throws IndexOutOfBoundsException here.
     */
    public Category getCurrentCategory()
    {
        return getCurrentTheme().getCategoryAt(getCurrentCategoryID());
    }


    public void setTrybAngielskoPolski(boolean trybAngielskoPolski)
    {
        this.trybAngielskoPolski = trybAngielskoPolski;
    }


    public boolean isTrybAngielskoPolski()
    {
        return trybAngielskoPolski;
    }

    /**
     * Returns the live list, so callers that change it change the shared data.
     */
    public ArrayList<Word> getWordList()
    {
        return wordList;
    }

    public String getThemeNameAt(int id)
    {
        return themes.get(id).getNazwaTematu();
    }

    /**
     * Both arguments are list positions in themes and in that theme's categories.
     */
    public String getCategoryNameAt(int idTem, int idCat)
    {
        return themes.get(idTem).getCategoryAt(idCat).getNazwaKategorii();
    }

}
