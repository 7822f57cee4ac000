/*
 * Shows the categories of the current theme in a list, or, when the current theme is the schowek
 * theme, the user's schowek lists, which can be created, renamed and removed. onCreate builds the
 * screen and also acts on three static request flags (createNewSchowek, renameSchowek,
 * removeSchowek), clearing each once handled. Those flags are set by button100, the context menu
 * and the empty-list prompt, each of which then calls controller.refresh. The static contextWord
 * carries the name of the long-pressed row from onCreateContextMenu to the rename and remove
 * steps. Row taps set the current category in DataBase and switch to WordListPanel.
 */
package com.tornero.listpanels;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import bridge.starter.Starter;

import com.tornero.GeneralActivity;
import com.tornero.Payments;
import com.tornero.controllers.CommunicationController;
import com.tornero.controllers.ListPanelController;
import com.tornero.database.DataBase;
import com.tornero.schowekManagement.Schowek;
import com.tornero.schowekManagement.SchowekManager;
import com.tornero.settings.SettingsManager;

public class CategoryListPanel extends GeneralActivity implements
		AdapterView.OnItemClickListener {

	/**
	 * Kept so the list adapter built at the end of onCreate stays reachable from the activity.
	 */
	private CustomArrayAdapter adapter;
	private ListPanelController controller = new ListPanelController();
	/**
	 * Text of the row whose context menu was opened last; it is static so it is still set when a
	 * later onCreate performs the rename or removal.
	 */
	private static String contextWord = "";
	private DataBase db = DataBase.getDataBase();
	/**
	 * Set from outside this class; when true, creating or cancelling a new schowek finishes the
	 * activity instead of refreshing it, and the flag is reset.
	 */
	public static boolean backAfterDialog = false;
	/**
	 * Request flags are static so they outlive the refresh that follows setting them; onCreate
	 * clears each after acting on it.
	 */
	private static boolean renameSchowek = false;
	private static boolean removeSchowek = false;
	public static boolean createNewSchowek = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The level is set first so that the DataBase calls below answer for category level.
		db.setLevel(DataBase.CATEGORY_LEVEL);

		setContentView(st.getCategoryLayout()); // Ustawienie
															// layoutu
															// aktywity
		ListView lw = (ListView) findViewById(st
				.getCategoryListPanelListview());

		// The add button appears only in the schowek theme, and the advice toast shows once until
		// showAdviceOnSchowekList is set true again, as ThemeListPanel does on Back.
		if (db.getCurrentThemeID() == DataBase.SCHOWEK_THEME_ID) {
			((TextView) findViewById(st.getButton100()))
					.setVisibility(View.VISIBLE);
			if (DataBase.showAdviceOnSchowekList) {
				Toast.makeText(this, getString(st.getSAdvice1()), 1000)
						.show();
				DataBase.showAdviceOnSchowekList = false;
			}
		} else {
			((TextView) findViewById(st.getButton100()))
					.setVisibility(View.GONE);
		}

		// An empty schowek theme offers to create a list; Yes sets createNewSchowek and refreshes,
		// No goes home. The prompt is skipped while a creation is already requested so the two
		// dialogs do not stack.
		if (db.getCurrentThemeID() == DataBase.SCHOWEK_THEME_ID
				&& controller.getStringToDisplay(this).length == 0
				&& !createNewSchowek) {
			DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					switch (which) {
					case DialogInterface.BUTTON_POSITIVE:
						createNewSchowek = true;
						controller.refresh(CategoryListPanel.this);
						break;
					case DialogInterface.BUTTON_NEGATIVE:
						controller.goHome(CategoryListPanel.this);
						break;
					}
				}
			};

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(
					getResources().getString(
							st.getSCategoryListPanelPustyschowek()))
					.setPositiveButton(
							getResources().getString(
									st.getSDialog_Yes()),
							dialogClickListener)
					.setNegativeButton(
							getResources().getString(st.getSDialogNo()),
							dialogClickListener).show();
		}

		// The empty-list check above ran while the removed list was still shown, so when this
		// removal leaves nothing to display the screen is refreshed again. A false result from
		// deleteSchowek only shows a message.
		if (removeSchowek) {
			boolean res = SchowekManager.getSchowekManager().deleteSchowek(
					this, contextWord);
			if (res) {
				if (controller.getStringToDisplay(this).length == 0) {
					controller.refresh(this);
				}
			} else {
				CommunicationController
						.showInfoDialog(
								this,
								getResources()
										.getString(
												st
														.getSCategoryPanelNieMoznaUsunac()),
								getResources()
										.getString(
												st
														.getSCategoryPanelKomunikat()));
			}

			removeSchowek = false;
		}

		if (createNewSchowek) {
			final Dialog dialog = new Dialog(CategoryListPanel.this,
					android.R.style.Theme);
			dialog.setContentView(st.getInputDialog());

			Button bok = ((Button) dialog.findViewById(st
					.getInputTextButtonOk()));
			Button bcancel = ((Button) dialog.findViewById(st
					.getInputTextDialogCancel()));

			TextView tw = ((TextView) dialog.findViewById(st
					.getTextView1()));
			tw.setText(getString(st.getSLabelNazwaSchowka()));

			final EditText edit = ((EditText) dialog.findViewById(st
					.getEt1()));

			dialog.setTitle(getString(st.getSPopupAdd()));

			bok.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The name is trimmed and any CR or LF becomes a space, so "a\nb" is stored as
					// "a b".
					String value = edit.getText().toString().trim()
							.replaceAll("[\r\n]", " ");
					Schowek s = null;

					if (!value.trim().equals("")) {
						s = SchowekManager.getSchowekManager()
								.createSchowek(
										CategoryListPanel.this,
										value);
						// After a successful create, searchMode is set back to the value kept in
						// searchbeforefav.
						db.searchMode = db.searchbeforefav;
					} else {
						CommunicationController
								.showInfoDialog(
										CategoryListPanel.this,
										getResources()
												.getString(
														st
																.getSCategoryPanelCoNajmniejJedenznak()),
										getResources()
												.getString(
														st
																.getSCategoryPanelKomunikat()));
					}

					// A null result for a name that was typed means the name is in use.
					if (s != null) {
						if (backAfterDialog) {
							backAfterDialog = false;
							finish();
						} else {
							controller.refresh(CategoryListPanel.this);
						}

					} else if (!value.equals("")) {
						CommunicationController
								.showInfoDialog(
										CategoryListPanel.this,
										getResources()
												.getString(
														st
																.getSCategoryPanelSchowekIstnieje()),
										getResources()
												.getString(
														st
																.getSCategoryPanelKomunikat()));
					}
					// The dialog closes in every case, including after an empty name or a name in
					// use.
					dialog.dismiss();
				}
			});

			bcancel.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();

					if (backAfterDialog) {
						backAfterDialog = false;
						finish();
					}
				}
			});

			dialog.show();
			edit.setSelected(true);
			// Cleared only after the dialog is shown, so the next onCreate does not open it again.
			createNewSchowek = false;
		}

		if (renameSchowek) {
			final Dialog dialog = new Dialog(CategoryListPanel.this,
					android.R.style.Theme);
			dialog.setContentView(st.getInputDialog());

			Button bok = ((Button) dialog.findViewById(st
					.getInputTextButtonOk()));
			Button bcancel = ((Button) dialog.findViewById(st
					.getInputTextDialogCancel()));

			final EditText edit = ((EditText) dialog.findViewById(st
					.getEt1()));
			// The field starts with the current name taken from the long-pressed row.
			edit.setText(contextWord);

			TextView tw = ((TextView) dialog.findViewById(st
					.getTextView1()));
			tw.setText(getString(st.getSDialogRenameLabel()));

			dialog.setTitle(getString(st.getSPopupRename()));

			bok.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					String value = edit.getText().toString().trim()
							.replaceAll("[\r\n]", " ");
					boolean s = false;

					if (!value.trim().equals("")) {
						Schowek sch = SchowekManager.getSchowekManager()
								.getSchowekByName(contextWord);

						// When the typed name equals the current one, renameSchowek is not called
						// and s stays false, so the branch below shows the same message as for a
						// name already in use.
						if (!sch.getNazwa().equals(value)) {
							s = SchowekManager.getSchowekManager()
									.renameSchowek(
											CategoryListPanel.this,
											contextWord,
											value);
						}

					} else {
						CommunicationController
								.showInfoDialog(
										CategoryListPanel.this,
										getResources()
												.getString(
														st
																.getSCategoryPanelCoNajmniejJedenznak()),
										getResources()
												.getString(
														st
																.getSCategoryPanelKomunikat()));
					}

					if (s) {
						CommunicationController
								.showInfoDialog(
										CategoryListPanel.this,
										getResources()
												.getString(
														st
																.getSCategoryPanelZmienionoNazweSchowka()),
										getResources()
												.getString(
														st
																.getSCategoryPanelKomunikat()));

						// Refreshed after a rename so the list shows the new name.
						controller.refresh(CategoryListPanel.this);
					} else if (!value.equals("")) {
						CommunicationController
								.showInfoDialog(
										CategoryListPanel.this,
										getResources()
												.getString(
														st
																.getSCategoryPanelSchowekIstnieje()),
										getResources()
												.getString(
														st
																.getSCategoryPanelKomunikat()));
					}

					dialog.dismiss();
				}
			});

			bcancel.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();

				}
			});

			dialog.show();
			edit.setSelected(true);
			// Cleared after the dialog is shown so later passes through onCreate skip this block.
			renameSchowek = false;
		}

		Button zj = (Button) findViewById(st.getPanelZJButton());
		if (DataBase.getDataBase().isTrybAngielskoPolski()) {
			zj.setText((st.getSMLang()));
		} else {
			zj.setText((st.getSSLang()));
		}

		TextView bt = (TextView) findViewById(st.getThemeText());
		bt.setText(controller.getCurrentThemeName(this));

		// Rows come from controller.getStringToDisplay, the same source the empty checks above
		// use, so the list and those checks agree.
		lw.setAdapter(adapter = new CustomArrayAdapter(this, st
				.getItemLayout(), controller.getStringToDisplay(this),
				db.getCurrentThemeID(),
				SettingsManager.getSettingsmanager().isRegistered));

		lw.setTextFilterEnabled(false);
		lw.setOnItemClickListener(this);

		ColorDrawable divcolor = new ColorDrawable(Color.DKGRAY);
		lw.setDivider(divcolor);
		lw.setDividerHeight(0);
	}

	/**
	 * Handler for the add button shown only in the schowek theme; it requests the creation dialog
	 * through the static flag.
	 */
	public void button100(View w) {
		createNewSchowek = true;
		controller.refresh(this);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {

		// Removing a list that holds words asks for confirmation first; an empty list is marked
		// for removal at once. Both paths set removeSchowek and refresh, and onCreate does the
		// deletion using contextWord.
		if (item.getItemId() == st.getS_Remove()) {

			DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					switch (which) {
					case DialogInterface.BUTTON_POSITIVE:
						removeSchowek = true;

						controller.refresh(CategoryListPanel.this);
						break;

					case DialogInterface.BUTTON_NEGATIVE:
						break;
					}
				}
			};

			Schowek s = SchowekManager.getSchowekManager().getSchowekByName(
					contextWord);

			if (s.getNumberOfWords() > 0) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setMessage(
						getResources().getString(
								st.getSDialogCzyUsunacPusty()))
						.setPositiveButton(
								getResources().getString(
										st.getSDialog_Yes()),
								dialogClickListener)
						.setNegativeButton(
								getResources()
										.getString(st.getSDialogNo()),
								dialogClickListener).show();
			} else {
				removeSchowek = true;
				controller.refresh(CategoryListPanel.this);
			}

		} else if (item.getItemId() == st.getS_Rename()) {
			renameSchowek = true;
			controller.refresh(CategoryListPanel.this);

		} else
			super.onContextItemSelected(item);

		// Returns true for every item, including those passed on to the superclass.
		return true;
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {

		boolean isSettingsMenu = false;

		// The options button keeps the superclass menu; any other view is taken as a list row,
		// which getView registers for context menus only in the schowek theme, and its text
		// becomes contextWord.
		if (v == findViewById(st.getPanelOptionButton())) {
			isSettingsMenu = true;
		}

		if (isSettingsMenu) {
			super.onCreateContextMenu(menu, v, menuInfo);
		} else {
			AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
			MenuInflater inflater = getMenuInflater();
			inflater.inflate(st.getSchowekContextMenu(), menu);
			contextWord = ((TextView) v).getText().toString();
			menu.setHeaderTitle(contextWord);
			super.onCreateContextMenu(menu, v, menuInfo);
		}
	}

	/**
	 * Counts taps and, once rvcounter reaches mrvCounter while rv is set and Starter.shop is not
	 * 2, shows the review dialog and resets the counter instead of navigating. Otherwise the
	 * schowek theme always opens the word list; the Wszystkie category opens it only when
	 * registered, else Payments; other categories open it when they hold words, else Payments when
	 * Starter.shop is 11 or an info dialog.
	 */
	public void onItemClicked(View v) {

		rvcounter++;

		if (rvcounter >= mrvCounter && rv && Starter.shop != 2) {
			rvcounter = 0;
			CommunicationController.showReviewDialog(this, getResources()
					.getString(st.getSRegistrationIntro3()),
					getResources().getString(st.getSRegistrationTitle3()));
		} else {
			ListView lw = (ListView) findViewById(st
					.getCategoryListPanelListview());

			if (db.getCurrentThemeID() == DataBase.SCHOWEK_THEME_ID) {
				db.setCurrentCategoryID(lw.getPositionForView(v));
				CommunicationController.changeViews(CategoryListPanel.this,
						WordListPanel.class.getName());
			} else {
				db.setCurrentCategoryID(lw.getPositionForView(v));

				if (db.isWszystkieCategory()) {
					if (SettingsManager.getSettingsmanager().isRegistered) {
						CommunicationController.changeViews(
								CategoryListPanel.this,
								WordListPanel.class.getName());
					} else {
						CommunicationController.changeViews(
								CategoryListPanel.this,
								Payments.class.getName());
					}
				} else {
					if (db.getCurrentCategory().getWords().size() > 0) {
						CommunicationController.changeViews(
								CategoryListPanel.this,
								WordListPanel.class.getName());
					} else {
						if (Starter.shop == 11) {
							CommunicationController.changeViews(
									CategoryListPanel.this,
									Payments.class.getName());
						} else {
							CommunicationController
									.showInfoDialog2(
											this,
											this.getResources()
													.getString(
															Starter
																	.getStarter(
																			null)
																	.getSRegistrationIntro2()),
											this.getResources()
													.getString(
															Starter
																	.getStarter(
																			null)
																	.getSRegistrationTitle2()));
						}
					}
				}
			}

		}

	}

	/**
	 * Selects the tapped category by its row position and opens the word list with no further
	 * checks.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position,
			long id) {
		db.setCurrentCategoryID(position);
		CommunicationController.changeViews(this, WordListPanel.class.getName());

	}

	/**
	 * Paints list rows with alternating backgrounds and greys out rows that are not available when
	 * unregistered.
	 */
	private class CustomArrayAdapter extends ArrayAdapter<String> {
		String[] displayItems;
		int themeId = 0;
		boolean isRegistered;
		boolean isSchowek;

		public CustomArrayAdapter(CategoryListPanel context, int itemlayout,
				String[] stringToDisplay, int tID, boolean isReg) {
			super(context, itemlayout, stringToDisplay);
			displayItems = stringToDisplay;
			themeId = tID;
			// Registration is read from the settings manager when the adapter is built, so a
			// change in state shows only after the adapter is rebuilt.
			isRegistered = SettingsManager.getSettingsmanager().isRegistered;
			isSchowek = db.getCurrentThemeID() == DataBase.SCHOWEK_THEME_ID;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = super.getView(position, convertView, parent);

			// Even positions get the darker colour, so row 0 is rgb(203, 222, 228) and row 1 is
			// rgb(233, 244, 248).
			if (position % 2 == 0) {
				v.setBackgroundColor(Color.rgb(203, 222, 228));
			} else {
				v.setBackgroundColor(Color.rgb(233, 244, 248));
			}

			if (db.getCurrentThemeID() == DataBase.SCHOWEK_THEME_ID) {
				// Only schowek rows get a context menu, which is what lets onCreateContextMenu
				// treat every other view as a row.
				registerForContextMenu(v);
			}

			TextView tv = (TextView) v;
			// Outside the schowek theme, an unregistered user sees the first two rows in black and
			// rows from position 2 on in grey.
			if (!isRegistered && position >= 2 && !isSchowek) {
				tv.setTextColor(Color.GRAY);
			} else {
				tv.setTextColor(Color.BLACK);
			}

			return v;
		}

	}

}
