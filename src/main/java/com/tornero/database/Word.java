/*
 * Holds one vocabulary entry as two sides, slowo and tlumaczenie, plus synonym, example,
 * transcription and rodzajnik strings, ids and two ints from the stream. Getters read DataBase's
 * direction flag on every call. When isTrybAngielskoPolski is true, getSlowo returns slowo;
 * otherwise it returns tlumaczenie, and getTlumaczenie swaps the same way. One object thus serves
 * both directions.
 */
package com.tornero.database;

public class Word
{
	private int id;
	private String slowo = "";
	private String tlumaczenie = "";
    private String transkrypcja = "";
    private String synonim = "";
    private String przyklad = "";
    private String rodzajnik = "";

    private int idKategorii = 0;
    /**
     * idKat holds the category's file id and idTem the theme id as the loader maps it (file id 200
     * becomes DIALOG_THEME_ID). idKategorii and idTematu hold the list positions the loader passed
     * in.
     */
    public int idKat = 0;
    
    private int idTematu = 0;
    public int idTem = 0;

    /**
     * Stored as read from the stream's two trailing ints for each word.
     */
    public int start = 0;
    public int len = 0;

    /**
     * idKategorii and idTematu receive the loader's loop positions, category first and then theme.
     */
    public Word(int id, int idKategorii, int idTematu, String slowo, String tlumaczenie,String synonim,String przyklad,String transkrypcja,String rodzajnik, int start, int len)
    {
        setId(id);
        setSlowo(slowo);
		setTlumaczenie(tlumaczenie);
        setTranskrypcja(transkrypcja);
        setSynonim(synonim);
        setPrzyklad(przyklad);
        setRodzajnik(rodzajnik);
        this.start = start;
        this.len = len;
        this.idTematu = idTematu;
        this.idKategorii = idKategorii;
    }

    public void setTlumaczenie(String tlumaczenie)
    {
        this.tlumaczenie = tlumaczenie;
    }

    public String getExtTlumaczenie()
    {
      // Adds rodzajnik in parentheses when it is non-empty: rodzajnik "r" and tlumaczenie "t" give
      // "(r) t"; an empty rodzajnik returns tlumaczenie unchanged.
      return rodzajnik.length()>0?String.format("(%s) %s",rodzajnik,tlumaczenie):tlumaczenie;
    }

    public String getTlumaczenie()
    {
       // With the flag false the sides swap, so the translation shown is plain slowo with no
       // rodzajnik prefix.
       return DataBase.getDataBase().isTrybAngielskoPolski()?getExtTlumaczenie():slowo;
    }

	public void setSlowo(String slowo)
    {
        this.slowo = slowo;
    }


	public String getSlowo()
    {
        // Mirror of getTlumaczenie; LocalComparator sorts on this value.
        return DataBase.getDataBase().isTrybAngielskoPolski()?slowo:tlumaczenie;
    }

    public String getExtSlowo()
    {
       // In the reversed direction the headword is the extended translation, so the rodzajnik
       // prefix always goes with the tlumaczenie side.
       return DataBase.getDataBase().isTrybAngielskoPolski()?slowo:getExtTlumaczenie();
    }
	
	public void setId(int id)
	{
		this.id = id;
	}


	public int getId()
	{
		return id;
	}

    public String getTranskrypcja()
    {
        // Transcription is returned only in the default direction; otherwise it is empty.
        return DataBase.getDataBase().isTrybAngielskoPolski()?transkrypcja:"";
    }

    private void setTranskrypcja(String transkrypcja)
    {
        this.transkrypcja = transkrypcja;
    }

	public void setSynonim(String synonim)
	{
		this.synonim = synonim;
	}


	public String getSynonim()
	{
		return synonim;
	}


	private void setPrzyklad(String przyklad)
    {
        this.przyklad = przyklad;
    }

	public void setRodzajnik(String rodzajnik)
	{
		this.rodzajnik = rodzajnik;
	}


	public String getRodzajnik()
	{
		return rodzajnik;
	}

    public String getPrzyklad()
    {
        return przyklad;
    }

    public void setIdKategorii(int idKategorii)
    {
        this.idKategorii = idKategorii;
    }


    public int getIdKategorii()
    {
        return idKategorii;
    }

    public void setIdTematu(int idTematu)
    {
        this.idTematu = idTematu;
    }


    public int getIdTematu()
    {
        return idTematu;
    }

}
