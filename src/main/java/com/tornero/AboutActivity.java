/*
 * Shows a grid of app icons and opens a link for the tapped one. The icons come from
 * Starter.getStarter(null).getIcons(), and the tapped position picks a string id from
 * getStrings(). Depending on Starter.shop, that string is either parsed as a URI and opened with
 * ACTION_VIEW, or sent as the "product_details_ean" extra of a "com.bn.sdk.shop.details" intent.
 * Back returns to ThemeListPanel and Home sets two DataBase advice flags. The button handlers open
 * the promotions, Facebook and Twitter links, or switch to AboutActivity2 through
 * CommunicationController.
 */
package com.tornero;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import bridge.starter.Starter;

import com.tornero.controllers.CommunicationController;
import com.tornero.database.DataBase;
import com.tornero.listpanels.ThemeListPanel;
import com.tornero.settings.SettingsManager;

public class AboutActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A fresh Starter bound to this activity supplies the layout and view ids, while the icon
		// and string arrays come from Starter.getStarter(null).
		final Starter st=new Starter(this);
		setContentView(st.getAboutLayout());

		GridView gV = (GridView) findViewById(st.getaboutGVID());
		// Grid positions follow the icon array, and the click handler uses the same position as an
		// index into the string-id array, so the two arrays must line up for positions 0 to 6.
		gV.setAdapter(new OurAppsItem(Starter.getStarter(null).getIcons(), this));

		gV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int i, long arg3) {

				Integer[] str = Starter.getStarter(null).getStrings();
				boolean ok=false;
				Intent goToMarket=null;
				// For these four shop values the position's string is parsed as a URI and opened
				// with ACTION_VIEW; any other value takes the branch below.
				if (Starter.shop==0 || Starter.shop==1 || Starter.shop==3 || Starter.shop==11)
				{
					switch (i) {
					case 0: goToMarket = new Intent(Intent.ACTION_VIEW,
							Uri.parse(getResources().getString(str[0])));
						break;
					case 1: goToMarket = new Intent(Intent.ACTION_VIEW,
							Uri.parse(getResources().getString(str[1])));
						break;
					case 2: goToMarket = new Intent(Intent.ACTION_VIEW,
							Uri.parse(getResources().getString(str[2])));
						break;
					case 3: goToMarket = new Intent(Intent.ACTION_VIEW,
							Uri.parse(getResources().getString(str[3])));
						break;
					case 4: goToMarket = new Intent(Intent.ACTION_VIEW,
							Uri.parse(getResources().getString(str[4])));
						break;
					case 5: goToMarket = new Intent(Intent.ACTION_VIEW,
								Uri.parse(getResources().getString(str[5])));

						break;
					case 6: goToMarket = new Intent(Intent.ACTION_VIEW,
								Uri.parse(getResources().getString(str[6])));
						break;
					}
					startActivity(goToMarket);
				}
				else //market bn
				{
					String nbr="";
					switch (i) {
					case 0: {
								nbr=getResources().getString(str[0]);
							}
							break;
					case 1: 
							nbr=getResources().getString(str[1]);
						break;
					case 2: {
							nbr=getResources().getString(str[2]);
						}
						break;
					case 3: {
							nbr=getResources().getString(str[3]);
						}
						break;
					case 4: {
							nbr=getResources().getString(str[4]);
						}
						break;
					case 5: {
							nbr=getResources().getString(str[5]);
						}
						break;
					// Position 6 is opened as a URI even in this branch, and ok is set so the
					// product-details intent below is not sent as well.
					case 6:{
							getResources().getString(str[6]);
							nbr=getResources().getString(str[6]);
							goToMarket = new Intent(Intent.ACTION_VIEW,Uri.parse(nbr));
							startActivity(goToMarket); ok=true;

						}
						break;
					}
					if(!ok)
					try {
						 goToMarket=new Intent();
						goToMarket.setAction("com.bn.sdk.shop.details");
						goToMarket.putExtra("product_details_ean", nbr);
						AboutActivity.this.startActivity(goToMarket);
					} catch (Exception e) {
					}
				}
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		// Back is consumed and goes to ThemeListPanel instead of finishing the activity; Home is
		// consumed after setting both DataBase advice flags; other keys get the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ret = true;
			this.goProgram(null);
		} else if (keyCode == KeyEvent.KEYCODE_HOME) {
			ret = true;
			DataBase.showAdviceOnSchowekList = true;
			DataBase.showAdviceOnSchowekWordList = true;
		} else
			ret = super.onKeyDown(keyCode, event);
		return ret;
	}

	public void goProgram(View view) {
		CommunicationController.changeViews(this, ThemeListPanel.class.getName());

	}

	public void goAbout2(View view) {
		CommunicationController.changeViews(this, AboutActivity2.class.getName());
	}

	public void goPromotions(View view) {
		if (SettingsManager.getSettingsmanager().getGui() == null)
			SettingsManager.getSettingsmanager().loadSettings(this);
		Intent goToMarket = new Intent(
				Intent.ACTION_VIEW,
				Uri.parse(String.format(
						"%s/%s",
						getResources().getString(Starter.getStarter(null).getSOurPromotions()),
						SettingsManager.getSettingsmanager().getGui())));
		startActivity(goToMarket);

	}

	public void goFacebook(View view) {
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(Starter.getStarter(null).getSOurFacebook())));

		startActivity(goToMarket);
	}

	public void goTwetter(View view) {
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(Starter.getStarter(null).getSOurTweeter())));

		startActivity(goToMarket);
	}

	public class OurAppsItem extends BaseAdapter {
		Integer[] resources = null;
		Context context;

		public OurAppsItem(Integer[] resources, Context context) {
			this.resources = resources;
			this.context = context;
		}

		@Override
		public int getCount() {
			// The cell count comes from the icon array, so the grid shows one cell per icon.
			return this.resources.length;
		}

		@Override
		public Object getItem(int i) {
			return this.resources[i];
		}

		@Override
		public long getItemId(int i) {
			return i;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View v = convertView;
			if (v == null) {
				v = new View(context);
			}
			// A new cell is inflated on every call, so convertView is never reused; the Starter
			// supplies the cell layout and the ImageView id, and the image is the resource id at
			// this position.
			final Starter st=new Starter(AboutActivity.this);

			// Get innerview
			v = inflater.inflate(st.getOurAppsLayout(), null);

			ImageView imageView = (ImageView) v.findViewById(st.getImageViewID());
			imageView.setImageResource(this.resources[position]);

			return v;
		}

	}

}
