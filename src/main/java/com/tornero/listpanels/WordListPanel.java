/*
 * Shows the words of the current theme and category, of a favourites list or of a search result as
 * a selectable list, with the chosen word's translation and transcription in a panel above it.
 * ListPanelController supplies the row strings, translations, transcriptions, words and word ids
 * by position. CustomArrayAdapter tracks the selected row in selectedPos, which the info dialog,
 * the favourites actions and both audio paths read. Row taps, icon taps and context menus change
 * the selection and refresh the panel, and the context menu also adds, removes and reorders
 * favourites. Audio runs on worker threads that post view changes through the handler h; the
 * volatile isRunning flag is the shared stop signal, polled by the player loop and cleared by
 * lifecycle callbacks and navigation.
 */
package com.tornero.listpanels;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bridge.starter.Starter;

import com.tornero.GeneralActivity;
import com.tornero.SearchView;
import com.tornero.controllers.CommunicationController;
import com.tornero.controllers.ListPanelController;
import com.tornero.controllers.SoundController;
import com.tornero.database.DataBase;
import com.tornero.database.Word;
import com.tornero.schowekManagement.SchowekManager;
import com.tornero.settings.SettingsManager;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;

public class WordListPanel extends GeneralActivity implements AdapterView.OnItemClickListener {

	/**
	 * Positions passed to the controller are adapter positions, the same indexes held in
	 * selectedPos.
	 */
	private ListPanelController controller = new ListPanelController();
	private CustomArrayAdapter adapter;
	/**
	 * Shared singleton whose level, theme, category and search state decide what this panel shows.
	 */
	private DataBase db = DataBase.getDataBase();
	/**
	 * Created with the activity, so runnables posted here from worker threads run on the thread
	 * that owns the views.
	 */
	private Handler h = new Handler();
	/**
	 * Read and written from worker threads, hence volatile. transk is true only when the
	 * transcription setting and the isTrybAngielskoPolski mode are both on; playBlock is set while
	 * a single-word playback thread is busy, so an overlapping playWord call skips playing.
	 */
	volatile boolean transk = false, playBlock = false;
	SoundPool sp;
	HashMap<Integer, Integer> soundPoolMap;
	/**
	 * Holds the most recently started single-word playback thread.
	 */
	Thread playWordThread = null;
	/**
	 * The player loop runs only while this is true and checks it every 50 ms, so clearing it from
	 * any thread ends playback shortly after.
	 */
	volatile boolean isRunning = false;

	/**
	 * Each lifecycle callback below clears isRunning, so the continuous player stops once the
	 * panel leaves the foreground.
	 */
	@Override
	public void onPause() {

		isRunning = false;
		super.onPause();

	}

	@Override
	public void onRestart() {

		isRunning = false;
		super.onRestart();

	}

	@Override
	public void onStop() {

		isRunning = false;
		super.onStop();

	}

	@Override
	protected void onDestroy() {

		isRunning = false;
		super.onDestroy();

	}

	/**
	 * Builds the screen in order: layout and header texts, then the adapter and its rows, then
	 * visibility from settings, then the initial selection, whose branch depends on the adapter's
	 * row count and so must come after the adapter is filled.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		Starter starter = new Starter(this);
		setContentView(starter.getWordListLayout());

		// Sets the word level in the shared database state before any controller lookups.
		db.setLevel(DataBase.WORD_LEVEL);
		registerForContextMenu(findViewById(starter.getPanelOptionButton()));

		TextView tv = (TextView) findViewById(starter
				.getWordListPanelPathBatCategoryButton());
		// In search mode the category label shows a prefix string followed by the last query
		// instead of a category name.
		if (!db.searchMode)
			tv.setText(controller.getCurrentCategoryName(this));
		else
			tv.setText(getString(starter
					.getSSearchResultZapytanie()) + " " + DataBase.lastSearchString);

		tv = (TextView) findViewById(starter.getThemeText());
		if (!db.searchMode) {
			tv.setText(controller.getCurrentThemeName(this));
		} else {
			tv.setText(getResources().getString(
					starter.getSWordListPanelWynikiWyszukiwania()));
		}

		Button zj = (Button) findViewById(starter.getPanelZJButton());
		LinearLayout glosnik = (LinearLayout) findViewById(starter
				.getTextView1());
		TextView translate = (TextView) findViewById(starter
				.getWordListPanelTranslateTextView());
		// Outside the isTrybAngielskoPolski mode the speaker layout is hidden and the translation
		// view takes the full display width.
		if (DataBase.getDataBase().isTrybAngielskoPolski()) {
			zj.setText(starter.getSMLang());
		

		} else {
			zj.setText(starter.getSSLang());
			glosnik.setVisibility(View.GONE);
			translate.setWidth((getWindowManager().getDefaultDisplay()
					.getWidth()));

		}
		ListView lw = (ListView) findViewById(starter
				.getWordListPanelListview());

		// Rows come from controller.getStringToDisplay; the adapter starts with selectedPos 0, so
		// row 0 is highlighted first.
		adapter = new CustomArrayAdapter(this,
				starter.getWordItemListLayout(),
				starter.getListOfWordsTextView(),
				controller.getStringToDisplay(this));
		lw.setAdapter(adapter);
		ColorDrawable divcolor = new ColorDrawable(Color.DKGRAY);
		lw.setDivider(divcolor);
		// With a divider height of 0 no divider is drawn; rows are told apart by the alternating
		// backgrounds set in getView.
		lw.setDividerHeight(0);

		SettingsManager sm = SettingsManager.getSettingsmanager();
		sm.loadSettings(this);
		// The translation view is hidden when its setting is off, and the transcription view when
		// transk is false.
		transk = sm.isTranskrypcjaActive() && db.isTrybAngielskoPolski();
		boolean tlum = sm.isTlumaczenieActive();
		if (tlum == false)
			this.getTranslationView().setVisibility(View.GONE);
		if (transk == false)
			this.getTranscriptionView().setVisibility(View.GONE);

		// By operator precedence this reads (rows exist, favourites theme and no remembered word)
		// or (not the favourites theme and rows exist); such lists open on row 0. Example: a
		// favourites list with 5 rows and currentWord 3 fails both parts and takes the next
		// branch.
		if (adapter.getCount() > 0
				&& (db.getCurrentThemeID() == DataBase.SCHOWEK_THEME_ID && SchowekManager
						.getSchowekManager().currentWord == 0)
				|| (db.getCurrentThemeID() != DataBase.SCHOWEK_THEME_ID && adapter.getCount() > 0)) {

			TextView tv1 = (TextView) findViewById(starter
					.getWordListPanelTranslateTextView());
			tv1.setText(controller.getTranslationAt(0));
			tv = (TextView) findViewById(starter.getTransLayout());
			String trn = controller.getTranscriptionAt(0);
			// The transcription is bracketed only when present, so an empty one leaves the view
			// blank.
			if (trn.length() > 0)
				tv.setText("[" + controller.getTranscriptionAt(0) + "]");
			else
				tv.setText("");
			SettingsManager.getSettingsmanager().loadSettings(this);
		} else if (adapter.getCount() > 0
				&& db.getCurrentThemeID() == DataBase.SCHOWEK_THEME_ID
				&& SchowekManager.getSchowekManager().currentWord != 0) {

			// open the favourites list on the word remembered by the manager
			TextView tv1 = (TextView) findViewById(starter
					.getWordListPanelTranslateTextView());
			tv1.setText(controller.getTranslationAt(SchowekManager
					.getSchowekManager().currentWord));
			tv = (TextView) findViewById(starter.getTransLayout());
			String trn = controller.getTranscriptionAt(SchowekManager
					.getSchowekManager().currentWord);
			if (trn.length() > 0)
				tv.setText("["
						+ controller.getTranscriptionAt(SchowekManager
								.getSchowekManager().currentWord) + "]");
			else
				tv.setText("");
			SettingsManager.getSettingsmanager().loadSettings(this);

			// Highlights and scrolls to the remembered row, then resets currentWord to 0 so the
			// next opening of a favourites list starts at the top.
			adapter.setSelectedPosition(SchowekManager.getSchowekManager().currentWord);
			lw.setSelection(SchowekManager.getSchowekManager().currentWord);
			SchowekManager.getSchowekManager().currentWord = 0;
		} else {

			// With no rows both panel views show the empty-list text; a dialog that leads back
			// appears only for an empty favourites list outside search, or for an empty search
			// result.
			TextView tv1 = (TextView) findViewById(starter
					.getWordListPanelTranslateTextView());
			tv1.setText(getResources().getString(
					starter.getSWordListPanelListaPusta()));
			tv1 = (TextView) findViewById(starter.getTransLayout());
			tv1.setText(getResources().getString(
					starter.getSWordListPanelListaPusta()));
			if (controller.isSchowek() && !db.searchMode)
				messageWithBack(getString(starter.getSListaSchowkowPusta()), getString(starter.getSDialogLabel()));
			else if (db.searchMode)
				messageWithBack(getString(starter.getSNieZnalezionoFraz()), getString(starter.getSDialogLabel()));

		}

		lw.setClickable(true);
		lw.setFocusable(true);
		lw.setItemsCanFocus(true);
		lw.setFocusableInTouchMode(true);
		lw.setTextFilterEnabled(false);

		// onItemClick returns without acting, so selection here changes through the click handlers
		// and the context menu.
		lw.setOnItemClickListener(this);

		// Favourites lists give button100 the refresh background and clear the one-time advice
		// flag.
		if (controller.isSchowek()) {
			Button but100 = (Button) findViewById(starter.getButton100());
			but100.setBackgroundResource(starter.getRefresh());
			if (DataBase.showAdviceOnSchowekWordList)
				DataBase.showAdviceOnSchowekWordList = false;

		}
		// Learning mode replaces the translation with a bold placeholder and hides the
		// transcription; showTranslation later restores the regular typeface and the real text.
		if (sm.isLearningModeActive()) {
			this.getTranslationView().setText(
					this.getString(starter.getSWordListLearningMode()));
			this.getTranslationView().setTypeface(Typeface.DEFAULT_BOLD);
			this.getTranscriptionView().setVisibility(View.GONE);
		}

	}

	/**
	 * Shows a dialog that cannot be cancelled; its only button dismisses it and leaves the panel
	 * through CommunicationController.goBack, so the user cannot stay on the empty list.
	 */
	public void messageWithBack(String message, String title) {
		AlertDialog.Builder alt_bld = new AlertDialog.Builder(this);

		alt_bld.setMessage(message);
		alt_bld.setCancelable(false);
		alt_bld.setPositiveButton(
				getResources().getString(st.getSDialogOK()),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						// Action for 'OK' Button
						dialog.dismiss();
						CommunicationController
								.goBack(WordListPanel.this);


					}
				});
		
		AlertDialog alert = alt_bld.create();
		// Title for AlertDialog
		alert.setTitle(title);
		// Icon for AlertDialog
		alert.setIcon(st.getIcon());
		alert.show();

	}


	/**
	 * Runs for the panel option button and for every row label registered in getView, and opening
	 * any menu stops the player. The panel button gets the empty menu, a favourites row gets the
	 * favourites menu, and a row in an ordinary list opens the add dialog instead and returns
	 * before anything is inflated.
	 */
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		boolean panel = false;
		isRunning = false;
		if (v == findViewById(st.getPanelOptionButton()))
			panel = true;
		MenuInflater inflater = getMenuInflater();
		
		
		if (panel == false) {
			ListView lw = (ListView) findViewById(st
					.getWordListPanelListview());

			// getPositionForView maps the long-pressed label back to its adapter position; the
			// transcription is then shown without brackets.
			int position = lw.getPositionForView(v);
			adapter.setSelectedPosition(position);

			TextView tv = (TextView) findViewById(st
					.getWordListPanelTranslateTextView());
			tv.setText(controller.getTranslationAt(position));
			TextView tv1 = (TextView) findViewById(st.getTransLayout());
			tv1.setText(controller.getTranscriptionAt(position));

		

		}

		if (panel || controller.isSchowek())
			if (panel)
				inflater.inflate(st.getEmptyMenu(), menu);
			else
				inflater.inflate(st.getSchowekWordListContextMenu(), menu);
		else if (panel == false && !controller.isSchowek()) {
			showAddDialog();
			return;
		}

		else
			inflater.inflate(st.getWordListContextMenu(), menu);
		super.onCreateContextMenu(menu, v, menuInfo);
	}

	/**
	 * Reads the row from adapter.selectedPos, so callers set the selection first. In the
	 * isTrybAngielskoPolski mode the message lists the word, its theme and category names looked
	 * up by id, and the getSynonim, getPrzyklad and getRodzajnik fields; otherwise one fixed
	 * string is shown.
	 */
	public void showInfoDialog() {
		int index = adapter.selectedPos;

		AlertDialog.Builder alt_bld = new AlertDialog.Builder(this);

		if (DataBase.getDataBase().isTrybAngielskoPolski()) {
			Word w = controller.getWordAt(index);
			alt_bld.setMessage(getResources().getString(st.getSInfoSlowo())+" "+w.getSlowo() + "\n\n"+

					getResources().getString(st.getSInfoTemat())+" "+db.getThemeNameAt(w.getIdTematu()) + "\n"+
					getResources().getString(st.getSInfoKategoria())+" "+db.getCategoryNameAt(w.getIdTematu(), w.getIdKategorii())+"\n\n"+
					getResources().getString(st.getSInfoSynonim())+" "+w.getSynonim() + "\n"+
					getResources().getString(st.getSInfoPrzyklad())+" "+w.getPrzyklad()+ "\n"+
					getResources().getString(st.getSInfoRodzajnik())+" "+w.getRodzajnik());


		} else {

			alt_bld.setMessage(getResources().getString(st.getSWordListInfoDost()));

		}
		alt_bld.setCancelable(false);
		alt_bld.setPositiveButton(getResources().getString(st.getSDialogOK()),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						// Action for 'OK' Button
						dialog.dismiss();
					}
				});
		AlertDialog alert = alt_bld.create();
		// Title for AlertDialog
		alert.setTitle(getResources().getString(st.getSDialogInfoLabel()));
		// Icon for AlertDialog
		alert.setIcon(st.getInfo());
		alert.show();
	}

	/**
	 * Every branch ends by returning true, so the menu counts as handled even when the id falls
	 * through to super. Remove, move up and move down act on adapter.selectedPos and are followed
	 * by controller.refresh so the list shows the change.
	 */
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// Handle item selection
		if (item.getItemId() == st.getWl_Info()) {
			showInfoDialog();
		} else if (item.getItemId() == st.getWl_Swap()) {
			controller.goChangeLanguage(this);
		} else if (item.getItemId() == st.getWl_Add()) {
			showAddDialog();
		} else if (item.getItemId() == st.getWl_Remove()) {
			// The favourites list is fetched by the current category id, and the word by its id at
			// the selected row.
			SchowekManager
					.getSchowekManager()
					.getSchowekAt(DataBase.getDataBase().getCurrentCategoryID())
					.removeWord(this,controller.getWordIdAt(adapter.selectedPos));
			controller.refresh(this);
		} else if (item.getItemId() == st.getMoveUp()) {
			SchowekManager.getSchowekManager().moveup(adapter.selectedPos, this);
			controller.refresh(this);
		} else if (item.getItemId() == st.getWlPlayer())
			goPlayer(null);
		else if (item.getItemId() == st.getWl_Play())
			playWord(null);
		else if (item.getItemId() == st.getMoveDown()) {
			SchowekManager.getSchowekManager()
					.movedown(adapter.selectedPos, this);
			controller.refresh(this);
		} else {
			super.onContextItemSelected(item);
		}
		return true;
	}

	/**
	 * On a favourites list this reopens the context menu on lastSelectedView, the label of the
	 * highlighted row, to offer the favourites actions; otherwise it stops the player and offers
	 * to add the selected word.
	 */
	public void addToFavorites(View v) {
		if (controller.isSchowek()) {
			this.openContextMenu(adapter.lastSelectedView);
		} else {
			isRunning = false;
			showAddDialog();
		}
	}

	/**
	 * An empty row text means there is nothing to add, so it returns at once. With at least one
	 * favourites list the user picks one; picking adds the selected word and shows a confirmation
	 * that a Handler dismisses after 1500 ms. With none, a dialog offers to create one in
	 * CategoryListPanel.
	 */
	public void showAddDialog() {
		if (adapter.getItem(adapter.selectedPos).equals(""))
			return;
		String[] schowki = SchowekManager.getSchowekManager()
				.getListOfSchowek();
		if (schowki.length>0) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(
					getResources().getString(st.getSDialogWybierzSchowek()));
			builder.setPositiveButton(
					getResources().getString(st.getSDialogAnuluj()),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int id) {
							dialog.dismiss();
						}
					});
			// No item is preselected (-1); which is the index of the chosen list and goes straight
			// to getSchowekAt.
			builder.setSingleChoiceItems(
					SchowekManager.getSchowekManager().getListOfSchowek(), -1,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							SchowekManager
									.getSchowekManager()
									.getSchowekAt(which)
									.addWord(WordListPanel.this, controller.getWordIdAt(adapter.selectedPos));
							final AlertDialog d = CommunicationController
									.showInfoDialog(
											WordListPanel.this,
											getResources()
													.getString(
															st.getSDialogDodanoDoSchowka()),
											getResources().getString(
													st.getSDialogLabel()));
							Handler handler = new Handler();
							handler.postDelayed(new Runnable() {

								@Override
								public void run() {
									d.dismiss();

								}
							}, 1500);

							dialog.dismiss();
						}
					});
			builder.show();

		} else {
			AlertDialog.Builder alt_bld = new AlertDialog.Builder(this);

			alt_bld.setMessage(getString(st.getSDialogListaSchowkowJestPusta()));
			alt_bld.setCancelable(false);
			alt_bld.setPositiveButton(
					getResources().getString(st.getSDialogOK()),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int id) {
							// Action for 'OK' Button
							CategoryListPanel.createNewSchowek = true;
							// These flags tell CategoryListPanel to create a new list and come
							// back after its dialog; searchbeforefav keeps the current search mode
							// for that return.
							CategoryListPanel.backAfterDialog = true;
							db.searchbeforefav = db.searchMode;
							CommunicationController.changeViewsWithoutFinishing(
									WordListPanel.this,
									CategoryListPanel.class.getName());

						}
					});
			alt_bld.setNegativeButton(getResources().getString(st.getSDialogAnuluj()),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int id) {
							// Action for 'Cancel' Button
							dialog.dismiss();
						}
					});

			AlertDialog alert = alt_bld.create();
			// Title for AlertDialog
			alert.setTitle(getString(st.getSDialogAddFavourites()));
			// Icon for AlertDialog
			alert.setIcon(st.getIcon());
			alert.show();

		}

	}

	/**
	 * Stops the player, selects the row holding the tapped icon and shows its info dialog.
	 */
	public void iconClicked(View view) {
		isRunning = false;
		ListView lw = (ListView) findViewById(st
				.getWordListPanelListview());
		int index = lw.getPositionForView(view);
		adapter.setSelectedPosition(index);
		showInfoDialog();
	}

	/**
	 * Loads a fresh SettingsManager instead of using the shared one, then selects the row and
	 * fills the panel; learning mode afterwards overwrites the translation with the placeholder
	 * and hides the transcription.
	 */
	public void labelClicked(View view) {
		SettingsManager sm = new SettingsManager();
		sm.loadSettings(this);

		isRunning = false;

		showTranscriptionAndTransIteration(view);

		if (sm.isLearningModeActive()) {
			this.getTranslationView().setTypeface(Typeface.DEFAULT_BOLD);
			this.getTranslationView().setText(
					this.getString(st.getSWordListLearningMode()));
			this.getTranscriptionView().setVisibility(View.GONE);

		}

	}

	/**
	 * These getters look the views up by id on each call rather than caching them.
	 */
	public TextView getTranslationView() {
		return (TextView) findViewById(st
				.getWordListPanelTranslateTextView());
	}

	public TextView getTranscriptionView() {
		return (TextView) findViewById(st.getTransLayout());
	}

	public ListView getListView() {
		return (ListView) findViewById(st.getWordListPanelListview());

	}

	/**
	 * Array adapter over the row strings that also tracks one selected position, drawn
	 * highlighted, and the label view of that row for addToFavorites.
	 */
	private class CustomArrayAdapter extends ArrayAdapter<String> {

		/**
		 * Read directly by the outer class as the current row for info, favourites and playback.
		 */
		private int selectedPos = 0;

		public View lastSelectedView = null;

		public CustomArrayAdapter(Context context, int resource,
				int textViewResourceId, String[] objects) {
			super(context, resource, textViewResourceId, objects);

		}

		/**
		 * Every row reports itself enabled, so every row can receive clicks and focus.
		 */
		@Override
		public boolean areAllItemsEnabled() {
			return true;
		}

		@Override
		public boolean isEnabled(int position) {
			return true;
		}

		/**
		 * notifyDataSetChanged makes the list call getView again, which moves the highlight to the
		 * new row.
		 */
		public void setSelectedPosition(int pos) {
			selectedPos = pos;
			// inform the view of this change
		

			notifyDataSetChanged();

		}

		/**
		 * A recycled convertView is reused as it is, so both branches below reset backgrounds,
		 * width and icon visibility to avoid carrying over a previous row's look.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			View v = convertView;

			if (v == null) {
				LayoutInflater vi = (LayoutInflater) getContext()
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				Starter starter = new Starter(WordListPanel.this);
				v = vi.inflate(starter.getWordItemListLayout(), null);
			}
			TextView label = (TextView) v.findViewById(st
					.getListOfWordsTextView());
			LinearLayout iconLabel = (LinearLayout) v.findViewById(st
					.getTextView1());
			RelativeLayout r1 = (RelativeLayout) v.findViewById(st
					.getRelativeLayout());
			// The selected row gets the orange highlight and its icon area, except outside the
			// isTrybAngielskoPolski mode or in the dialog theme, where the icon is hidden and the
			// label takes the full display width.
			if (selectedPos == position) {
				lastSelectedView = label;
				label.setBackgroundColor(Color.parseColor("#DA6500"));
				iconLabel.setBackgroundColor(Color.parseColor("#DA6500"));
				r1.setBackgroundColor(Color.parseColor("#DA6500"));
				iconLabel.setVisibility(View.VISIBLE);
				if (!DataBase.getDataBase().isTrybAngielskoPolski()
						|| db.getCurrentThemeID() == DataBase.DIALOG_THEME_ID) {
					iconLabel.setVisibility(View.GONE);
					label.setWidth((getWindowManager().getDefaultDisplay()
							.getWidth()));

				}
				// The info button is made square, both sides taken from the icon layout's width in
				// its layout params.
				int rh = iconLabel.getLayoutParams().width;
				Button btInfo = (Button) v.findViewById(st.getBtInfo());
				btInfo.getLayoutParams().width = rh;
				btInfo.getLayoutParams().height = rh;
				btInfo.requestLayout();

			} else  {
				// Unselected rows alternate two blue tones by parity: row 4 gets (203, 222, 228)
				// and row 5 gets (233, 244, 248).
				if (position % 2 == 0) {
					label.setBackgroundColor(Color.rgb(203, 222, 228));
					r1.setBackgroundColor(Color.rgb(203, 222, 228));
				}else {
					label.setBackgroundColor(Color.rgb(233, 244, 248));
					r1.setBackgroundColor(Color.rgb(233, 244, 248));
				}

				label.setWidth((getWindowManager().getDefaultDisplay()
						.getWidth()));
				iconLabel.setVisibility(View.GONE);

			}

			// Registering each label lets a long press on any row open onCreateContextMenu with
			// that label as the view.
			registerForContextMenu(v.findViewById(st
					.getListOfWordsTextView()));

			label.setText(getItem(position).toString());
			label.setTextColor(Color.BLACK);

			return v;

		}

	}

	/**
	 * Maps the tapped view to its row and delegates to the position overload.
	 */
	public void showTranscriptionAndTransIteration(View view) {
		ListView lw = (ListView) findViewById(st
				.getWordListPanelListview());
		int position = lw.getPositionForView(view);
		this.showTranscriptionAndTransIteration(position);

	}

	/**
	 * Selects the row, resets the translation to the regular typeface that learning mode makes
	 * bold, and brackets the transcription only when it has non-blank text.
	 */
	public void showTranscriptionAndTransIteration(int position) {
		adapter.setSelectedPosition(position);
		this.getTranslationView().setTypeface(Typeface.DEFAULT);
		this.getTranslationView().setText(
				controller.getTranslationAt(position));
		if (controller.getTranscriptionAt(position).trim().length() > 0)
			this.getTranscriptionView().setText(
					"[" + controller.getTranscriptionAt(position) + "]");
		else
			this.getTranscriptionView().setText("");
	}

	/**
	 * Plays the selected word once on a new thread, and only while the continuous player is
	 * stopped. The thread sleeps for the clip length plus 500 ms before releasing the player, and
	 * any exception from lookup or playback ends the attempt without a message. Outside the
	 * isTrybAngielskoPolski mode it only posts a dialog to the UI thread.
	 */
	public void playWord(View view) {
		playWordThread = new Thread() {
			public void run() {

				if (playBlock == false) {
					playBlock = true;
					if (DataBase.getDataBase().isTrybAngielskoPolski()) {
						// a single word is not played while the player runs
						if (!isRunning) {
							
							try {

							Word w = controller.getWordAt(adapter.selectedPos);
							File f = SoundController.getSoundFile(
									WordListPanel.this, w);

							MediaPlayer mp = new MediaPlayer();
							mp.setVolume(255, 255);
							FileInputStream in = new FileInputStream(f);
							mp.setDataSource(in.getFD());
							in.close();

							mp.prepare();
							mp.start();
							Thread.sleep(mp.getDuration()+500);

							mp.release();
							
							} catch (Exception e) {

							}

						}
					} else
						// a dialog needs the UI thread, so it is posted there
						h.post(new Runnable() {
							public void run() {
								CommunicationController.showInfoDialog(
										WordListPanel.this, getString(st.getSDialogOdtwarzaczTryb()), getString(st.getSDialogLabel()));
							}
						});
					// Reached on every path through the block, including after a caught exception,
					// so later calls can play again.
					playBlock = false;
				}
			}
		};

		playWordThread.start();
	}

	/**
	 * Toggles continuous playback. Outside the isTrybAngielskoPolski mode it only shows a dialog.
	 * When running, clearing isRunning is enough: the loop notices within 50 ms, releases its
	 * player and posts the play icon itself. Otherwise a worker thread plays the list from the
	 * selected row onward.
	 */
	@Override
	public void goPlayer(View view) {
		if (!DataBase.getDataBase().isTrybAngielskoPolski()) {
			CommunicationController.showInfoDialog(WordListPanel.this,
					this.getString(st.getSDialogOdtwarzaczTryb()), this.getString(st.getSDialogLabel()));
			return;
		}

		try {
			if (isRunning) {
				isRunning = false;
				final Button playButton = (Button) findViewById(st
						.getPanelPlayerButton());

				h.post(new Thread() {
					public void run() {

						playButton.setBackgroundResource(st.getPlayer());
					}

				});

			} else {
				// isRunning is checked again inside the thread; a thread that finds it already
				// true clears it and restores the icon, which also stops the run in progress.
				Thread t = new Thread() {
					public void run() {
						try {
							final Button playButton = (Button) findViewById(st
									.getPanelPlayerButton());

							if (!isRunning) {
								isRunning = true;

								SettingsManager
										.getSettingsmanager()
										.loadSettings(WordListPanel.this);

								 // Button changes are posted to h because views may only be
								 // touched from the UI thread.
								 h.post(new Thread() {
									public void run() {

										playButton.setBackgroundResource(st.getStop());
										playButton.setHeight(50);
										playButton.setWidth(50);
									}

								});

								// Walks from the selected row to the end while isRunning holds;
								// each step posts the display update, then plays the word's sound
								// getLiczbaPowtorzen times.
								for (int n = adapter.selectedPos; isRunning && n < adapter
										.getCount(); n++) {
									final int param = n;
									Word w = controller.getWordAt(param);
								
									// Captures param so the posted update highlights this exact
									// row even if the loop has moved on by the time it runs.
									h.post(new Runnable() {
										@Override
										public void run() {

											SettingsManager sm = new SettingsManager();
											sm.loadSettings(WordListPanel.this);
											adapter.setSelectedPosition(param);
											ListView lw = (ListView) findViewById(st
													.getWordListPanelListview());
											// keep the played word visible in the list
											if (adapter.selectedPos >= lw.getLastVisiblePosition()-1 || adapter.selectedPos < lw.getFirstVisiblePosition()) {
												// Scrolls when the row is at or below the
												// second-to-last visible row or above the first,
												// leaving it two rows above the bottom. Example:
												// first 0, last 9, row 8 gives max(0, 8 + 2 - 9) =
												// 1.
												int firstRow = Math.max(0,adapter.selectedPos+2-(lw
														.getLastVisiblePosition()-lw.getFirstVisiblePosition()));
												
												lw.setSelection(firstRow);
												
											}
											getTranslationView().setTypeface(
													Typeface.DEFAULT);
											TextView tv = (TextView) findViewById(st
													.getWordListPanelTranslateTextView());
											tv.setText(controller
													.getTranslationAt(param));
											TextView tv1 = (TextView) findViewById(st
													.getTransLayout());
											if (controller
													.getTranscriptionAt(
															param)
													.length() > 0)
												tv1.setText("[" +
														controller.getTranscriptionAt(
																param) + "]");

											else
												tv1.setText("");
											if (sm.isLearningModeActive()) {
												getTranslationView()
														.setTypeface(
																Typeface.DEFAULT_BOLD);
												getTranslationView()
														.setText(
																WordListPanel.this
																		.getString(st
																				.getSWordListLearningMode()));
												getTranscriptionView()
														.setVisibility(
																View.GONE);

											}


										}
									});

									File f = SoundController.getSoundFile(
									WordListPanel.this, w);
									
									// A repeat count of 0 or less skips the sound and moves
									// straight to the next word.
									int powtorzenie = SettingsManager
											.getSettingsmanager()
											.getLiczbaPowtorzen();

							

									for (int p = 0; p < powtorzenie
											&& isRunning; p++) {
										MediaPlayer mp = new MediaPlayer();
										mp.setVolume(255, 255);
										FileInputStream in = new FileInputStream(f);
										mp.setDataSource(in.getFD());
										in.close();
										mp.prepare();
										mp.start();

										// Each repeat waits the clip length plus 500 ms plus the
										// pause in seconds, in 50 ms steps. Example: a 1200 ms
										// clip with pauza 2 gives (1200 + 500 + 2000) / 50 = 74
										// steps, about 3.7 s.
										int pauza = SettingsManager
												.getSettingsmanager()
												.getPauza();

										// wait in 50 ms steps so that stopping takes effect quickly
										for (int sl = 0; sl < (mp
												.getDuration() + 500 + pauza * 1000) / 50; sl++) {
											if (!isRunning) {
												h.post(new Thread() {
													public void run() {

														playButton
																.setBackgroundResource(st
																		.getPlayer());
													}

												});
												// Before leaving, the player is released, the play
												// button is restored and the state stays stopped.
												mp.release();
												isRunning = false;
												return;
											}

											this.sleep(50);

										}
										mp.release();

									}
									// After the last row, loop mode sets n to -1 so the increment
									// restarts at row 0; without loop mode the for condition ends
									// playback.
									if (n == adapter.getCount() - 1) {
										boolean petla = SettingsManager
												.getSettingsmanager()
												.isPetlaActive();
										if (petla)
											n = -1;
									}

								}
								// Reached when the list ends without loop mode or isRunning is
								// cleared between words; restores the play icon and clears the
								// flag.
								h.post(new Thread() {
									public void run() {

										playButton.setBackgroundResource(st.getPlayer());
									}

								});
								isRunning = false;

							} else {

								// The player was already running, so this thread stops it and
								// restores the icon instead of starting a second run.
								isRunning = false;
								h.post(new Thread() {
									public void run() {

										playButton.setBackgroundResource(st.getPlayer());
									}

								});
					
							}
						} catch (Resources.NotFoundException e) {

						} catch (Exception e) {

						}
					}
				};
				t.start();
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Navigation handlers clear isRunning first so the playback loop ends when the panel is left.
	 */
	public void goCurrentCategory(View view) {
		isRunning = false;
		controller.goCurrentCategory(this);
	}

	@Override
	public void goHome(View view) {
		isRunning = false;
		controller.goHome(this);
	}

	@Override
	public void goChangeLanguage(View w) {
		isRunning = false;

		controller.goChangeLanguage(this);
	}

	/**
	 * Stops the player and opens the context menu registered for the given view.
	 */
	@Override
	public void goSettings(View w) {
		isRunning = false;
		w.showContextMenu();

		
		
	}

	/**
	 * Returns to the search view when the list came from a search, otherwise to the category
	 * panel.
	 */
	public void goBack(View w) {
		isRunning = false;

		if (db.searchMode == false) {
			CommunicationController.changeViews(this,
					CategoryListPanel.class.getName());
		} else {
			CommunicationController.changeViews(this,
					SearchView.class.getName());
		}
	}

	/**
	 * Redisplays the selected row's translation in regular type, and makes the transcription view
	 * visible again only when transk is true.
	 */
	public void showTranslation(View w) {
		this.showTranscriptionAndTransIteration(adapter.selectedPos);

		if (transk)
			this.getTranscriptionView().setVisibility(View.VISIBLE);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back and Home both stop the player before default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
			isRunning = false;
			return super.onKeyDown(keyCode, event);
			
		} else
			return super.onKeyDown(keyCode, event);

	}

	/**
	 * Returns without acting, so a tap delivered through the list listener changes neither the
	 * selection nor the panel.
	 */
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		return;
	}

}
