/*
 * Shows help by reading a raw resource line by line into one string and loading it as HTML into a
 * WebView, then labels a button according to the DataBase language-mode flag.
 */
package com.tornero;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Button;

import com.tornero.database.DataBase;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 
 * Class that serves methods used to display HelpActivity.
 * 
 */
public class HelpActivity extends GeneralActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(st.getHelpLayout());
		
		StringBuilder sum = new StringBuilder("");
		InputStream is = this.getResources().openRawResource(st.getRawHelp());
		BufferedReader s = new BufferedReader(new InputStreamReader(is));
		String str;
		try {
			// readLine drops line breaks, so the lines are joined directly; a read error is
			// ignored and whatever was read so far is shown.
			while ((str = s.readLine()) != null) {
				sum.append(str);
			}
			s.close();
		} catch (Exception e) {

		}
		WebView web = (WebView) findViewById(st.getWebKitWebView());

		web.loadData(sum.toString(), "text/html", "utf-8");

		Button zj=(Button)findViewById(st.getPanelZJButton());
		if (DataBase.getDataBase().isTrybAngielskoPolski())
			zj.setText(st.getSMLang());
		else
			zj.setText(st.getSSLang());
	}
}
