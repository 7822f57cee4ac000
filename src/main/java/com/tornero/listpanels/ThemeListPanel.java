/*
 * Shows the themes as a three-column icon grid and opens CategoryListPanel for the tapped theme
 * after storing its position as the current theme ID in DataBase. A theme with no categories,
 * other than the schowek theme, leads instead to Payments or to an info dialog, depending on
 * Starter.shop. Back and Home exit through CommunicationController and re-arm the schowek list
 * advice shown by CategoryListPanel.
 */
package com.tornero.listpanels;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import bridge.starter.Starter;

import com.tornero.GeneralActivity;
import com.tornero.Payments;
import com.tornero.controllers.CommunicationController;
import com.tornero.controllers.ListPanelController;
import com.tornero.controllers.ThemeItemController;
import com.tornero.database.DataBase;
import com.tornero.registration.RegisterManager;

public class ThemeListPanel extends GeneralActivity implements
		AdapterView.OnItemClickListener {

	private ListPanelController controller = new ListPanelController();
	private DataBase db = DataBase.getDataBase();

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(st.getThemeListLayout()); // Ustawienie layoutu
																// aktywity
		Button zj = (Button) findViewById(st.getPanelZJButton());
		if (DataBase.getDataBase().isTrybAngielskoPolski()) {
			zj.setText((st.getSMLang()));
		} else {
			zj.setText((st.getSSLang()));
		}

		// Marks DataBase as at theme level, which the category screen replaces with its own level.
		db.setLevel(DataBase.THEME_LEVEL);

		Integer[] mThumbIds = st.getIkony();
		GridView lw = (GridView) findViewById(st
				.getThemeListPanelGridView());

		// Each column is a third of the grid width less one pixel, so a 600-pixel grid would give
		// 199.
		lw.setAdapter(new ThemeItemController(this, controller
				.getStringToDisplay(this), mThumbIds, lw.getWidth() / 3 - 1));
		lw.setNumColumns(3);

		lw.setOnItemClickListener(this);
	}

	public void showMessage() {
		AlertDialog.Builder alt_bld = new AlertDialog.Builder(this);
		alt_bld.setMessage(getString(st.getSRegistrationIntro()));
		alt_bld.setCancelable(false);
		alt_bld.setPositiveButton(getResources().getString(
				st.getSRegister_Bt()), new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int id) {
				// Accepting sets registerMode and refreshes the screen; declining only closes the
				// dialog, and the home advice flag is cleared either way.
				registerMode = true;
				CommunicationController.refresh(ThemeListPanel.this);
			}
		});
		alt_bld.setNegativeButton(getResources().getString(
				st.getSReviewLaterBt()), new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int id) {
				dialog.dismiss();
			}
		});

		AlertDialog alert = alt_bld.create();
		alert.setTitle(getString(Starter.getStarter(null)
				.getSRegistration_Title()));
		alert.setIcon(st.getIcon());
		alert.show();

		DataBase.showAdviceOnHome = false;
	}

	@Override
	public void onItemClick(AdapterView<?> a, View v, int position, long id) {
		// Grid positions double as theme IDs, as setCurrentThemeID(position) below shows, so the
		// schowek theme is exempt from the empty-theme check.
		if (position != DataBase.SCHOWEK_THEME_ID
				&& db.getThemeAt(position).getNumberOfCategories() == 0) {

			if (Starter.shop == 11) {
				CommunicationController.changeViews(ThemeListPanel.this,
						Payments.class.getName());
			} else {
				CommunicationController.showInfoDialog2(this, this
						.getResources().getString(
								Starter.getStarter(null).getSRegistrationIntro2()),
						this.getResources().getString(
								Starter.getStarter(null).getSRegistrationTitle2()));
			}

		} else {
			db.setCurrentThemeID(position);
			CommunicationController.changeViews(this,
					CategoryListPanel.class.getName());
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Both keys are consumed here, so the superclass never sees them; the advice flag is set
		// so the schowek list advice shows again on a later visit.
		if (keyCode == KeyEvent.KEYCODE_BACK
				|| keyCode == KeyEvent.KEYCODE_HOME) {

			CommunicationController.goExit(this);
			db.showAdviceOnSchowekList = true;
			DataBase.showAdviceOnSchowekList = true;

			return true;
		}

		return (super.onKeyDown(keyCode, event));
	}

	/**
	 * Opens the theme at this position when it is position 14 or RegisterManager.isLiteVersion is
	 * false; otherwise shows a registration info dialog.
	 */
	public void ViewNext(int position) {

			if (position == 14 || !RegisterManager.isLiteVersion) {
				db.setCurrentThemeID(position);
				CommunicationController.changeViews(ThemeListPanel.this,
						CategoryListPanel.class.getName());
			} else {
				CommunicationController.showInfoDialog(this, this
						.getResources().getString(st.getSRegistrationIntro2()),
						this.getResources().getString(st.getSRegistration_Title()));
			}
	}
}
