/*
 * Maps the screens, views, pictures, menus, raw files and texts the app uses to their generated R
 * resource IDs, so callers ask one Starter object for an ID instead of naming R themselves.
 * getStarter lazily builds a single shared instance, and the getters run on it; none of them read
 * instance fields, so any instance returns the same IDs. isRegistered is the one method that
 * decides anything: it reads the static shop code and reports registered only for codes 0 to 3.
 * showInfoDialog writes a log line and returns null instead of building a dialog. The only mutable
 * state is the static shop code, the shared instance and a stored Activity that no method reads,
 * and no call order is required.
 */
package bridge.starter;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

import com.tornero.RUEN.FREE.R;

/**
 * The getters need no setup call and touch no fields, so they give the same result on a fresh
 * instance, on the shared one from getStarter, or called in any order.
 */
public class Starter {
	/**
	 * A private static field that nothing reads.
	 */
	private static int lng = 7;
	// build variant; 0-3 are registered builds
	public static int shop = 11;
	
	/**
	 * Decides registration from the static shop code alone, with no Context, network or stored
	 * data involved. Example: shop = 2 hits case 2 and returns true; shop = 11 hits case 11 and
	 * returns false.
	 */
	public static boolean isRegistered()
	{
		boolean result = false;
		// Cases 7 and 11 give the same result as default, so every code outside 0 to 3 counts as
		// unregistered, including negative ones such as -1 and large ones such as 42.
		switch(shop)
		{
			case 0:
				result = true;
				break;
			case 1:
				result = true;
				break;
			case 2:
				result = true;		
				break;
			case 3:
				result = true;
				break;
			case 7:
				result = false;
				break;
			case 11:
				result = false;
				break;
			default:
				result = false;
		}		
		return result;
	}

	
	/**
	 * Like the other Integer getters, this autoboxes an int R field. Compare two results with
	 * equals or after unboxing, because == on two Integer objects compares references and can be
	 * false for equal IDs outside the small cached range.
	 */
	public Integer getRawHelp()
	{
		return R.raw.help_french;
	}
	
	/**
	 * Raw resource IDs are meant for Resources.openRawResource, which yields an InputStream over
	 * the packaged file.
	 */
	public Integer getRawData()
	{
		return R.raw.d;
	}
	
	public Integer getRawSound()
	{
		return R.raw.s;
	}
	
	/**
	 * The URL, file name, size and market getters return string resource IDs, not the text itself;
	 * a caller gets the text through a Context, for example getString(id), and parses it if it
	 * needs a number.
	 */
	public Integer getAppDataUrl()
	{
		return R.string.GetAppData;
	}
	
	public Integer getSoundDataUrl()
	{
		return R.string.GetSoundData;
	}
	
	public Integer getZipDataUrl()
	{
		return R.string.GetZipData;
	}
	
	public Integer getFullData()
	{
		return R.string.DFName;
	}
	
	public Integer getFullSound()
	{
		return R.string.SFName;
	}
	
	public Integer getFullZip()
	{
		return R.string.ZFName;
	}
	
	public Integer getCheckUrl()
	{
		return R.string.GetCheckData;
	}
	
	public Integer getDataSize()
	{
		return R.string.FDSize;
	}
	
	public Integer getSoundSize()
	{
		return R.string.FSSize;
	}
	
	public Integer getZipSize()
	{
		return R.string.FZSize;
	}
	
	public Integer getIdMarket()
	{
		return R.string.idMarket;
	}
	
	/**
	 * Layout IDs are what setContentView or LayoutInflater.inflate take; each R.layout field
	 * exists only because a matching layout file exists, so renaming that file breaks compilation
	 * here.
	 */
	public Integer getMainLayout()
	{
		return R.layout.main;
	}
	
	public Integer getHelpLayout()
	{
		return R.layout.helplayout;
	}
	
	public Integer getThemeListLayout()
	{
		return R.layout.themelistlayout;
	}
	
	public Integer getCategoryLayout()
	{
		return R.layout.categorylistlayout;
	}

	
	public Integer getInputDialog()
	{
		return R.layout.input_dialog_layout;
	}
	
	public Integer getItemLayout()
	{
		return R.layout.itemlayout;
	}
	
	public Integer getWordListLayout()
	{
		return R.layout.wordlistlayout;
	}
	
	public Integer getWordItemListLayout()
	{
		return R.layout.word_list_row_layout;
	}
		
	public Integer getAboutLayout()
	{
		return R.layout.aboutlayout;
	}
	
	public Integer getAbout2Layout()
	{
		return R.layout.aboutlayout2;
	}
	
	public Integer getOurAppsLayout()
	{
		return R.layout.ourappsitem;
	}
	
	public Integer getSearchLayout()
	{
		return R.layout.searchpanellayout;
	}
	
	public Integer getRegisterLayout()
	{
		return R.layout.register_dialog_layout;
	}
	
	public Integer getThemeItemLayout()
	{
		return R.layout.themeitem;
	}
	
	public Integer getSettingsLayout()
	{
		return R.layout.settingspanellayout;
	}
	
	
	/**
	 * View IDs are looked up with findViewById on an inflated layout or Activity; the lookup
	 * returns null when the current layout holds no view with that ID.
	 */
	public Integer getImageViewID()
	{
		return R.id.imageView;
	}
	
	public Integer getaboutGVID()
	{
		return R.id.aboutGridView;
	}
	
	//tvAppVersion
	
	public  Integer getTVAppVersion()
	{
		return R.id.tvAppVersion;
	}
	
	//ID Menu z activity
	public Integer getBar_Publicise()
	{
		return R.id.bar_publicize;
	}
	
	public Integer getBar_Settings()
	{
		return R.id.bar_settings;
	}
	
	public Integer getBar_Help()
	{
		return R.id.bar_help;
	}
	
	public Integer getBar_About()
	{
		return R.id.bar_about;
	}
	
	public Integer getBar_Exit()
	{
		return R.id.bar_exit;
	}
	
	public Integer getBar_OurApps()
	{
		return R.id.bar_ourapps;
	}
	
	public Integer getBar_Register()
	{
		return R.id.bar_register;
	}
	
	public Integer getBar_FullVersion()
	{
		return R.id.bar_full_version;
	}
	
	public Integer getHelp_ToolBar()
	{
		return R.id.helpToolBar;
	}
	
	public Integer getWebKitWebView()
	{
		return R.id.webkitWebView1;
	}
	
	public Integer getPanelZJButton()
	{
		return R.id.panel_zj_button;
	}
	
	public Integer getTextView1()
	{
		return R.id.textView1;
	}
	
	public Integer getPanelFindButton()
	{
		return R.id.panel_find_button;
	}
	
	public Integer getPanelHomeButton()
	{
		return R.id.panel_home_button;
	}
	
	public Integer getPanelPlayerButton()
	{
		return R.id.panel_player_button;
	}
	
	public Integer getPanelOptionButton()
	{
		return R.id.panel_option_button;
	}
	
	public Integer getLLeft()
	{
		return R.id.lleft;
	}
	
	public Integer getThemeText()
	{
		return R.id.themetext;
	}
	
	public Integer getButton100()
	{
		return R.id.button100;
	}
	
	public Integer getButton1()
	{
		return R.id.button1;
	}
	
	public Integer getWordListPanelPathBar()
	{
		return R.id.word_list_panel_path_bar;
	}
	
	/**
	 * Returns the same ID as getWordListPanelPathBatCategoryButton further down, so both getters
	 * find one and the same view.
	 */
	public Integer getWordListPanelPathBatCategory()
	{
		return R.id.word_list_panel_path_bat_category_button;
	}
	
	public Integer getWordListPanelTranslateTextView()
	{
		return R.id.word_list_panel_translate_textview;
	}
	
	public Integer getTransLayout()
	{
		return R.id.transLayout;
	}
	
	public Integer getBTSound()
	{
		return R.id.btSound;
	}
	
	public Integer getInputTextButtonOk()
	{
		return R.id.input_text_button_ok;
	}
	
	public Integer getInputTextDialogCancel()
	{
		return R.id.input_text_dialog_cancel;
	}
	
	public Integer getTextView2()
	{
		return R.id.textView2;
	}
	
	public Integer getTextView3()
	{
		return R.id.textView3;
	}
	
	public Integer getTextView4()
	{
		return R.id.textView4;
	}
	
	public Integer getSearchPanelNapis()
	{
		return R.id.search_panel_napis;
	}
	
	public Integer getPathBarTextView()
	{
		return R.id.path_bar_textview;
	}
	
	public Integer getCheckBox1()
	{
		return R.id.checkBox1;
	}
	
	public Integer getSearchPanelExecuteSearch()
	{
		return R.id.search_panel_execute_search;
	}
	
	public Integer getSettingsPanelLearningModeCheckbox()
	{
		return R.id.settings_panel_learning_mode_checkbox;
	}
	
	public Integer getSettingsPanelTranskrypcjaCheckbox()
	{
		return R.id.settings_panel_transkrypcja_checkbox;
	}
	
	public Integer getTextView06()
	{
		return R.id.TextView06;
	}
	
	public Integer getSettingsPanelPetlaCheckbox()
	{
		return R.id.settings_panel_petla_checkbox;
	}
	
	public Integer getKrpp()
	{
		return R.id.krpp;
	}
	
	public Integer getKrmm()
	{
		return R.id.krmm;
	}
	
	public Integer getPaupp()
	{
		return R.id.paupp;
	}
	
	public Integer getPaumm()
	{
		return R.id.paumm;
	}
	
	public Integer getSettingsPanelSaveButton()
	{
		return R.id.settings_panel_save_button;
	}
	
	public Integer getPhraseEditText()
	{
		return R.id.pharase_edit_text;
	}
	
	public Integer getGridItemImage()
	{
		return R.id.grid_item_image;
	}
	
	public Integer getGridItemLabel()
	{
		return R.id.grid_item_label;
	}
	
	public Integer getEt1()
	{
		return R.id.et1;
	}
	
	public Integer getBtnOK()
	{
		return R.id.btnOK;
	}
	
	public Integer getS_Remove()
	{
		return R.id.s_remove;
	}
	
	public Integer getS_Rename()
	{
		return R.id.s_rename;
	}
	
	public Integer getCategoryListPanelPathBar()
	{
		return R.id.category_list_panel_path_bar;
	}
	
	public Integer getCategoryToolbar()
	{
		return R.id.categorytoolbar;
	}
	
	public Integer getCategoryListPanelListview()
	{
		return R.id.category_list_panel_listview;
	}
	
	public 	Integer getThemeListPanelGridView()
	{
		return R.id.theme_list_panel_grid_view;
	}
	
	public Integer getThemeToolbar()
	{
		return R.id.themetoolbar;
	}
	
	public Integer getWordListPanelListview()
	{
		return R.id.word_list_panel_listview;
	}
	
	public Integer getListOfWordsTextView()
	{
		return R.id.list_of_words_textview;
	}
	
	public Integer getRelativeLayout()
	{
		return R.id.relativeLayout1;
	}
	
	public Integer getBtInfo()
	{
		return R.id.btInfo;
	}
	
	public Integer getWl_Info()
	{
		return R.id.wl_info;
	}
	
	
	public Integer getWl_Swap()
	{
		return R.id.wl_swap;
	}
	
	public Integer getWl_Add()
	{
		return R.id.wl_add;
	}
	
	public Integer getWl_Remove()
	{
		return R.id.wl_remove;
	}
	
	public Integer getMoveUp()
	{
		return R.id.moveup;
	}
	
	public Integer getWlPlayer()
	{
		return R.id.wl_player;
	}
	
	public Integer getWl_Play()
	{
		return R.id.wl_play;
	}
	
	public Integer getMoveDown()
	{
		return R.id.movedown;
	}
	
	public Integer getLinearLayout2()
	{
		return R.id.linearLayout2;
	}
	
	public Integer getWordListPanelPathBatCategoryButton()
	{
		return R.id.word_list_panel_path_bat_category_button;
	}

	public Integer getKrotnosc_Txt()
	{
		return R.id.krotnosc_txt;
	}
	
	public Integer getPauzaTxt()
	{
		return R.id.pauza_txt;
	}
	
	public Integer getSettingsPanelTlumaczeniaCheckbox()
	{
		return R.id.settings_panel_tlumaczenia_checkbox;
	}
	
	public Integer getRegInfo()
	{
		return R.id.registration_info;
	}
	
	public Integer getPaymentInfo()
	{
		return R.id.paymentInfo;
	}
	
	public Integer getRegStatus()
	{
		return R.id.statusView;
	}
	
	//Ikony
	
	public Integer getIcon()
	{
		// Drawable IDs go to ImageView.setImageResource or Resources.getDrawable.
		return R.drawable.icon;
	}
	
	/**
	 * Builds a new fifteen-element array on each call, so a caller may change its copy without
	 * affecting later callers. Index 0 holds cat1ico and index 14 holds cat15ico, so a one-based
	 * category number n maps to index n - 1.
	 */
	public Integer[] getIkony()
	{
		Integer[] ikony	= { 
				R.drawable.cat1ico, 
				R.drawable.cat2ico, 
				R.drawable.cat3ico, 
				R.drawable.cat4ico, 
				R.drawable.cat5ico, 
				R.drawable.cat6ico, 
				R.drawable.cat7ico, 
				R.drawable.cat8ico, 
				R.drawable.cat9ico, 
				R.drawable.cat10ico,
				R.drawable.cat11ico,
				R.drawable.cat12ico,
				R.drawable.cat13ico,
				R.drawable.cat14ico,
				R.drawable.cat15ico};
		return ikony;
	}
	

	public Integer getRefresh() {

		return R.drawable.refresh_64;
	}
	
	public Integer getInfo() {
		return R.drawable.info;
	}
	
	public Integer getPlayer() {
		return R.drawable.player;
	}
	
	
	public Integer getStop() {
		return R.drawable.stop;
	}
	
	//Menu
	public Integer getOptionContextMenu()
	{
		// Menu IDs are passed to MenuInflater.inflate, for example when a context menu is built.
		return R.menu.option_context_menu;
	}
	
	public Integer getSchowekWordListContextMenu()
	{
		return R.menu.schowek_word_list_context_menu;
	}
	
	public Integer getWordListContextMenu()
	{
		return R.menu.word_list_context_menu;
	}
	
	public Integer getEmptyMenu()
	{
		return R.menu.empty_menu;
	}
	
	public Integer getSchowekContextMenu()
	{
		return R.menu.schowek_context_menu;
	}
	
	//Strings
		
	public Integer getSLocale() {

		// From here on, string IDs are resolved with getString or setText(int); neither the text
		// nor its translations sit in this class.
		return R.string.locale;
	}
	
	public Integer getSAppFree()
	{
		return R.string.aplikacjaFree;
	}
	
	public Integer getSBar_Publicize()
	{
		return R.string.bar_publicise;
	}
	
	public Integer getSIsRegistered()
	{
		return R.string.isregistered;
	}
	
	public Integer getSRegister_Bt()
	{
		return R.string.register_bt;
	}
	
	public Integer getSInternetError()
	{
		return R.string.internet_error;
	}
	
	public Integer getSRegistration_Title()
	{
		return R.string.registration_title;
	}
	
	public Integer getSRegistrationRegisterButton()
	{
		return R.string.registration_register_button;
	}
	
	public Integer getSRegistrationBackButton()
	{
		return R.string.registration_back_button;
	}
	
	
	/**
	 * Returns R.string.bar_publicise, the same ID as getSBar_Publicize, so both show one text and
	 * changing that string changes both.
	 */
	public Integer getSRegistrationLabel()
	{
		return R.string.bar_publicise;
	}
	
	public Integer getSRegistrationInvalid()
	{
		return R.string.registration_invalid;
	}
	
	public Integer getSAppId()
	{
		return R.string.appId;
	}
	
	public Integer getSRegistrationBuy()
	{
		return R.string.registration_buy;
	}
	
	public Integer getSInputTextDialogCancel()
	{
		return R.string.input_text_dialog_cancel;
	}
	
	public Integer getSReviewNowBt()
	{
		return R.string.reviewNowBt;
	}
	
	public Integer getSReviewNotBt()
	{
		return R.string.reviewNotBt;
	}
	
	public Integer getSAppFull()
	{
		return R.string.aplikacjaFull;
	}
	
	public Integer getSReviewLaterBt()
	{
		return R.string.reviewLaterBt;
	}
	
	public Integer getSDialogOK()
	{
		return R.string.dialog_ok;
	}
	
	public Integer getSLabelSchowki()
	{	
		return R.string.label_schowki;
	}
	
	public Integer getSLabelAll()
	{		
		return R.string.label_all;
	}
	
	public Integer getSLabelSearchResult()
	{		
		return R.string.label_search_results;
	}
	
	public Integer getSLabelSchowek()
	{
		return R.string.label_schowek;
	}
	
	public Integer getSRegistrationIntro2()
	{
		return R.string.registration_intro2;
	}
	
	public Integer getFullVersionIntro()
	{
		return R.string.fullVersionInfo;
	}
	
	public Integer getSInfoRodzajnik()
	{
		return R.string.info_rodzajnik;
	}
	
	public Integer getSRegistrationTitle2()
	{
		return R.string.registration_title2;
	}
	
	public Integer getSMLang()
	{
		return R.string.mLang;
	}
	
	public Integer getSSLang()
	{
		return R.string.sLang;
	}
	
	public Integer getSRegistrationIntro()
	{
		return R.string.registration_intro;
	}
	
	public Integer getSRegisterLaterBt()
	{
		return R.string.register_later_bt;
	}
	
	public Integer getSWordListPanelWynikiWyszukiwania()
	{
		return R.string.word_list_panel_wyniki_wyszukiwania;
	}
	
	public Integer getSSearchResultZapytanie   ()
	{
		return R.string.search_results_zapytanie;
	}
	
	public Integer getSListaSchowkowPusta()
	{
		return R.string.lista_schowkow_pusta;
	}
	
	public Integer getSDialogLabel()
	{
		return R.string.dialog_label;
	}
	
	public Integer getSDialogSearchLabel()
	{
		return R.string.dialog_search_label;
	}
	
	public Integer getSNieZnalezionoFraz()
	{
		return R.string.nie_znaleziono_fraz;
	}
	
	public Integer getSWordListPanelListaPusta()
	{
		return R.string.word_list_panel_lista_pusta;
	}
	
	public Integer getSWordListLearningMode()
	{
		return R.string.word_list_learning_mode;
	}
	
	public Integer getSInfoSlowo()
	{
		return R.string.info_slowo;
	}
	
	public Integer getSInfoTemat()
	{
		return R.string.info_temat;
	}
	
	public Integer getSInfoKategoria()
	{
		return R.string.info_kategoria;
	}
	
	public Integer getUploadDialog()
	{
		return R.string.uploadDialog;
	}
	
	public Integer getSInfoSynonim()
	{
		return R.string.info_synonim;
	}
	
	public Integer getSInfoPrzyklad()
	{
		return R.string.info_przyklad;
	}
	
	public Integer getSWordListInfoDost()
	{
		return R.string.word_list_info_dost;
	}
	
	public Integer getSDialogInfoLabel()
	{
		return R.string.dialog_info_label;
	}
	
	public Integer getSDialogWybierzSchowek()
	{
		return R.string.dialog_wybierz_schowek;
	}
	
	public Integer getSDialogAnuluj()
	{
		return R.string.dialog_anuluj;
	}
	
	public Integer getSDialogDodanoDoSchowka()
	{
		return R.string.dialog_dodano_do_schowka;
	}
	
	public Integer getSDialogAddFavourites()
	{
		return R.string.dialog_add_favourites;
	}
	
	public Integer getSDialogListaSchowkowJestPusta()
	{
		return R.string.dialog_lista_schowkow_jest_pusta;
	}
	
	public Integer getSDialogOdtwarzaczTryb()
	{
		return R.string.dialog_odtwarzacz_tryb;
	}
	
	public Integer getSAdvice1()
	{
		return R.string.advice1;
	}
	
	public Integer getSCategoryListPanelPustyschowek()
	{
		return R.string.category_list_panel_pusty_schowek;
	}
	
	public Integer getSDialogNo()
	{
		return R.string.dialog_no;
	}
	
	public Integer getSDialog_Yes()
	{
		return R.string.dialog_yes;
	}
	
	public Integer getSCategoryPanelNieMoznaUsunac()
	{
		return R.string.category_panel_nie_mozna_usunac;
	}
	
	public Integer getSCategoryPanelKomunikat()
	{
		return R.string.category_panel_komunikat;
	}
	
	public Integer getSPublicSend()
	{
		return R.string.public_send;
	}
	
	public Integer getSOurWWW()
	{
		return R.string.ourWWW;
	}
	
	public Integer getSOurFacebook()
	{
		return R.string.ourFacebook;
	}
	
	public Integer getSLabelNazwaSchowka()
	{
		return R.string.label_nazwa_schowka;
	}
	
	public Integer getSPopupAdd()
	{
		return R.string.popup_add;
	}
	
	public Integer getSCategoryPanelCoNajmniejJedenznak()
	{
		return R.string.category_panel_co_najmniej_jeden_znak;
	}
	
	public Integer getSCategoryPanelSchowekIstnieje()
	{
		return R.string.category_panel_schowek_istnieje;
	}
	
	public Integer getSDialogRenameLabel()
	{
		return R.string.dialog_rename_label;
	}
	
	public Integer getSPopupRename()
	{
		return R.string.popup_rename;
	}
	
	public Integer getSCategoryPanelZmienionoNazweSchowka()
	{
		return R.string.category_panel_zmieniono_nazwe_schowka;
	}
	
	public Integer getSDialogCzyUsunacPusty()
	{
		return R.string.dialog_czy_usunac_pusty;
	}
	
	public Integer getSRegistrationIntro3()
	{
		return R.string.registration_intro3;
	}
	
	public Integer getSRegistrationTitle3()
	{
		return R.string.registration_title3;
	}
	
	public Integer getSSearchEN()
	{
		return R.string.search_EN;
	}
	
	public Integer getSSearchPL()
	{
		return R.string.search_PL;
	}
	
	public Integer getSSearchViewZlaFraza()
	{
		return R.string.search_view_zla_fraza;
	}
	
	public Integer getSOurPromotions()
	{
		return R.string.ourPromotions;
	}
	
	public Integer getSOurTweeter()
	{
		return R.string.ourTweter;
	}
	
	public Integer getSButtonFullVersion()
	{
		return R.string.btnFullVersion;
	}
	
	public Integer getSBar_About()
	{
		return R.string.bar_about;
	}
	
	
	/**
	 * Returns a new seven-element array on each call, with one picture per entry.
	 */
	public Integer[] getIcons()
	{
		Integer[] grafki = { 
            R.drawable.ros_ang,
            R.drawable.ros_niem,
            R.drawable.ros_fra,
            R.drawable.ros_wlo,
            R.drawable.ros_hisz,
            R.drawable.ros_pol,
            R.drawable.news};
		return (grafki);
	}
	
	/**
	 * Also seven entries, the same length as getIcons, so an index that is valid in one array is
	 * valid in the other.
	 */
	public Integer[] getStrings()
	{
        Integer[] grafki = { 
        		R.string.aplikacjaFreeEN,
        		R.string.aplikacjaFreeDE,
        		R.string.aplikacjaFreeFR,
        		R.string.aplikacjaFreeIT,
        		R.string.aplikacjaFreeSP,
        		R.string.aplikacjaFreePL,
        		R.string.ourNews};
		return (grafki);
	}
	
	/**
	 * Unlike most getters above, these return a primitive int, so the result needs no unboxing and
	 * can be compared with ==.
	 */
	public int getRegAppAddress()
	{
		return R.string.RegApp;
	}
	
	public int getAppCode()
	{
		return R.string.AppCode;
	}
	
	public int getB64()
	{
		return R.string.b64;
	}
	
	public int getJoinRegister()
	{
		return R.string.JoinRegister;
	}
	
	public int getSMailLabel()
	{
		return R.string.Password;
	}
	
	public int getBadMail()
	{
		return R.string.BadMail;
	}
	
	public int getBadPassword()
	{
		return R.string.BadPassword;
	}
	
	public int getAppVer()
	{
		return R.string.AppVer;
	}
	
	/**
	 * The regInfo and buyInfo getters come in numbered groups of four, the messages of the
	 * registration and purchase steps in the order they are shown.
	 */
	public Integer getSRegInfo1() {		
		return R.string.regInfo1;
	}
	
	public Integer getSRegInfo2() {		
		return R.string.regInfo2;
	}
	
	public Integer getSRegInfo3() {		
		return R.string.regInfo3;
	}
	
	public Integer getSRegInfo4() {		
		return R.string.regInfo4;
	}
	
	public Integer getSBuyInfo1() {		
		return R.string.buyInfo1;
	}
	
	public Integer getSBuyInfo2() {		
		return R.string.buyInfo2;
	}
	
	public Integer getSBuyInfo3() {		
		return R.string.buyInfo3;
	}
	
	public Integer getSBuyInfo4() {		
		return R.string.buyInfo4;
	}
	
	/**
	 * Assigned only in the constructor; the shared instance from getStarter always holds null
	 * here.
	 */
	private Activity activity = null;
	
	/**
	 * Keeps the Activity it is given. Nothing reads the field, so a null argument is
	 * accepted without any check.
	 */
	public Starter(Activity a)
	{
		activity = a;
	}
	
	/**
	 * Stays null until the first getStarter call and is then kept for as long as the class stays
	 * loaded.
	 */
	private static Starter starter = null;
	
	/**
	 * Lazily creates one shared instance on the first call. Later calls return that same instance
	 * and ignore their argument; the shared instance keeps no Activity, so it holds no screen for
	 * as long as the class stays loaded.
	 */
	public static  Starter getStarter(Activity activity)
	{
		if(starter == null)
		{
			// Passes null, not the caller's Activity, so the argument has no effect even on the
			// first call.
			starter = new Starter(null);	
		}
		return starter;
	}
	
	
	/**
	 * Despite the name and return type, shows nothing on screen; it only logs m and returns null.
	 */
	public AlertDialog showInfoDialog(String m, String t)
	{
    	// Log.v takes the tag first, so t becomes the log tag and m the message text; verbose
    	// lines may be filtered out of logcat.
    	Log.v(t, m);
    	// Every call returns null, so a caller that calls show() or any other method on the result
    	// gets a NullPointerException.
    	return null;
	}

	/**
	 * Returns the payment layout ID as a primitive int, unlike the Integer layout getters above.
	 */
	public int getPayment()
	{
		return R.layout.payment;
	}
	
	public int getPurchase()
	{
		return R.layout.purchase;
	}
	
	//IAB
	public int getSIn_App()
	{
		return R.string.in_app;
	}
	
	/**
	 * Returns a string resource ID, not a color resource, so it is read with getString rather than
	 * getColor, and any color value must be parsed from that text.
	 */
	public int getGrayColor()
	{
		return R.string.GRAY_COLOR;
	}
	
	
}
