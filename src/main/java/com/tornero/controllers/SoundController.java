/*
 * Extracts one word's audio bytes from a sound archive and writes them to player.ogg in the
 * private "pl" directory for playback. Registered users read the full file from app storage;
 * others read a raw resource. On any IOException the method returns null instead of a file.
 */
package com.tornero.controllers;

import android.app.Activity;
import android.content.Context;

import bridge.starter.Starter;

import com.tornero.database.Word;
import com.tornero.settings.SettingsManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class SoundController {
	
	// Copies the word's slice of the sound archive into a temporary file for playback
	public static File getSoundFile(Activity act,Word w) {
		File f=null;
		
		
		try {  Starter s=new Starter(act);InputStream is=null;
		if (SettingsManager.getSettingsmanager().isRegistered){
			 f=new File(act.getFilesDir(),act.getResources().getString(s.getFullSound()));
			 // a missing file ends in the IOException handler below
			 is=new FileInputStream(f);
		   } else  { is= act.getResources().openRawResource(s.getRawSound()); }
		// start is the byte offset of the word's clip and len is its size; the buffer holds
		// exactly one clip.
		int poczatek=w.start; int len=w.len;
	    byte buffer[]=new byte[len];
	    is.skip(poczatek);
	    is.read(buffer);
	    is.close();
	    File pl=act.getDir("pl",Context.MODE_PRIVATE);
	    f=new File(pl,"player.ogg");
	    // Deleting first ensures the file holds only this clip. Each call reuses player.ogg, so a
	    // returned file is only valid until the next call.
	    f.delete();
	    f.createNewFile();
	    FileOutputStream fo=new FileOutputStream(f);
	    fo.write(buffer);
	    fo.flush();
	    fo.close();
	   
	    
		} catch (IOException e) {
			f=null;
			 
		}
		return f;
	}

}
