/*
 * Orders words alphabetically by the lowercased getSlowo, using the default locale's Collator, so
 * the order follows DataBase's current direction flag. If collation throws, it falls back to
 * comparing the lowercased strings by code units.
 */
package com.tornero.database;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

public class LocalComparator implements Comparator<Word>
{
    @Override
    public int compare(Word arg0, Word arg1)
    {
        int compare=0;
        try
        {
           compare=Collator.getInstance(Locale.getDefault()).compare(arg0.getSlowo().toLowerCase(),arg1.getSlowo().toLowerCase());
        }
        catch(Exception ignored)
        {
           //if the collator fails, fall back to plain string comparison
           compare=arg0.getSlowo().toLowerCase().compareTo(arg1.getSlowo().toLowerCase());
        }

        return compare;
    }
}
