package bridge.starter;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

import com.tornero.RUEN.FREE.R;

public class Starter {
	/**
	 * A private static field that nothing shown in this class reads.
	 */
	private static int lng = 7;
	// build variant; 0-3 are registered builds
	public static int shop = 11;
	
	/**
	 * Registration depends only on the compile-time build variant in shop, never on runtime state.
	 * Values 0 to 3 give true, and every other value gives false, including the current 11.
	 */
	public static boolean isRegistered()
	{
		boolean result = false;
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
	 * The rest of the class maps fixed resource ids from the generated R class of this package.
	 * Each getter returns a compile-time constant, so callers can look up views, layouts, menus
	 * and strings without importing R themselves.
	 */
	public Integer getRawHelp()
	{
		// The id is boxed into an Integer on each call, and callers compare or unbox it as an int
		// resource id.
		Integer result = R.raw.help_french;
		return result;
	}
	
	public Integer getRawData()
	{
		Integer result = R.raw.d;
		return result;
	}
	
	public Integer getRawSound()
	{
		Integer result = R.raw.s;
		return  result;
	}
	
	/**
	 * Returns the id of a string resource, not the URL text itself. Callers still have to resolve
	 * it through a Context to get the value.
	 */
	public Integer getAppDataUrl()
	{
		Integer result =  R.string.GetAppData;
		return result;
	}
	
	public Integer getSoundDataUrl()
	{
		Integer result = R.string.GetSoundData;
		return result;
	}
	
	public Integer getZipDataUrl()
	{
		Integer  result = R.string.GetZipData;
		return result;
	}
	
	/**
	 * Like the URL getters, this returns a string resource id. The stored value has to be read at
	 * runtime through a Context.
	 */
	public Integer getFullData()
	{
		Integer result =  R.string.DFName;
		return result;
	}
	
	public Integer getFullSound()
	{
		Integer result =  R.string.SFName;
		return result;
	}
	
	public Integer getFullZip()
	{
		Integer result = R.string.ZFName;
		return result;
	}
	
	public Integer getCheckUrl()
	{
		Integer result = R.string.GetCheckData;
		return result;
	}
	
	/**
	 * A string resource id. Callers that need a number must read the string and parse it
	 * themselves.
	 */
	public Integer getDataSize()
	{
		Integer result = R.string.FDSize;
		return result;
	}
	
	public Integer getSoundSize()
	{
		Integer result = R.string.FSSize;
		return result;
	}
	
	public Integer getZipSize()
	{
		Integer result = R.string.FZSize;
		return result;
	}
	
	public Integer getIdMarket()
	{
		Integer result = R.string.idMarket;
		return result;
	}
	
	public Integer getMainLayout()
	{
		Integer result = R.layout.main;
		return result;
	}
	
	public Integer getHelpLayout()
	{
		Integer result = R.layout.helplayout;
		return result;
	}
	
	public Integer getThemeListLayout()
	{
		Integer result = R.layout.themelistlayout;
		return result;
	}
	
	public Integer getCategoryLayout()
	{
		Integer result = R.layout.categorylistlayout;
		return result;
	}

	
	public Integer getInputDialog()
	{
		Integer result = R.layout.input_dialog_layout;
		return result;
	}
	
	public Integer getItemLayout()
	{
		Integer result = R.layout.itemlayout;
		return result;
	}
	
	public Integer getWordListLayout()
	{
		Integer result = R.layout.wordlistlayout;
		return result;
	}
	
	public Integer getWordItemListLayout()
	{
		Integer result = R.layout.word_list_row_layout;
		return result;
	}
		
	public Integer getAboutLayout()
	{
		Integer result = R.layout.aboutlayout;
		return result;
	}
	
	public Integer getAbout2Layout()
	{
		Integer result = R.layout.aboutlayout2;
		return result;
	}
	
	public Integer getOurAppsLayout()
	{
		Integer result = R.layout.ourappsitem;
		return result;
	}
	
	public Integer getSearchLayout()
	{
		Integer result = R.layout.searchpanellayout;
		return result;
	}
	
	public Integer getRegisterLayout()
	{
		Integer result = R.layout.register_dialog_layout;
		return result;
	}
	
	public Integer getThemeItemLayout()
	{
		Integer result = R.layout.themeitem;
		return result;
	}
	
	public Integer getSettingsLayout()
	{
		Integer result = R.layout.settingspanellayout;
		return result;
	}
	
	
	/**
	 * View ids from the generated R.id table. Each one is only meaningful inside the layout that
	 * declares it, so findViewById with the wrong root returns null.
	 */
	public Integer getImageViewID()
	{
		Integer result = R.id.imageView;
		return result;
	}
	
	public Integer getaboutGVID()
	{
		Integer result = R.id.aboutGridView;
		return result;
	}
	
	//tvAppVersion
	
	public  Integer getTVAppVersion()
	{
		Integer result = R.id.tvAppVersion;
		return result;
	}
	
	//ID Menu z activity
	public Integer getBar_Publicise()
	{
		Integer result = R.id.bar_publicize;
		return result;
	}
	
	public Integer getBar_Settings()
	{
		Integer result = R.id.bar_settings;
		return result;
	}
	
	public Integer getBar_Help()
	{
		Integer result = R.id.bar_help;
		return result;
	}
	
	public Integer getBar_About()
	{
		Integer result = R.id.bar_about;
		return result;
	}
	
	public Integer getBar_Exit()
	{
		Integer result = R.id.bar_exit;
		return result;
	}
	
	public Integer getBar_OurApps()
	{
		Integer result = R.id.bar_ourapps;
		return result;
	}
	
	public Integer getBar_Register()
	{
		Integer result = R.id.bar_register;
		return result;
	}
	
	public Integer getBar_FullVersion()
	{
		Integer result = R.id.bar_full_version;
		return result;
	}
	
	public Integer getHelp_ToolBar()
	{
		Integer result = R.id.helpToolBar;
		return result;
	}
	
	public Integer getWebKitWebView()
	{
		Integer result = R.id.webkitWebView1 ;
		return result;
	}
	
	public Integer getPanelZJButton()
	{
		Integer result = R.id.panel_zj_button;
		return result;
	}
	
	public Integer getTextView1()
	{
		Integer result = R.id.textView1;
		return result;
	}
	
	public Integer getPanelFindButton()
	{
		Integer result = R.id.panel_find_button;
		return result;
	}
	
	public Integer getPanelHomeButton()
	{
		Integer result = R.id.panel_home_button;
		return result;
	}
	
	public Integer getPanelPlayerButton()
	{
		Integer result = R.id.panel_player_button;
		return result;
	}
	
	public Integer getPanelOptionButton()
	{
		Integer result = R.id.panel_option_button;
		return result;
	}
	
	public Integer getLLeft()
	{
		Integer result = R.id.lleft;
		return result;
	}
	
	public Integer getThemeText()
	{
		Integer result = R.id.themetext;
		return result;
	}
	
	public Integer getButton100()
	{
		Integer result = R.id.button100;
		return result;
	}
	
	public Integer getButton1()
	{
		Integer result = R.id.button1;
		return result;
	}
	
	public Integer getWordListPanelPathBar()
	{
		Integer result = R.id.word_list_panel_path_bar;
		return result;
	}
	
	public Integer getWordListPanelPathBatCategory()
	{
		Integer result = R.id.word_list_panel_path_bat_category_button;
		return result;
	}
	
	public Integer getWordListPanelTranslateTextView()
	{
		Integer result = R.id.word_list_panel_translate_textview;
		return result;
	}
	
	public Integer getTransLayout()
	{
		Integer result = R.id.transLayout;
		return result;
	}
	
	public Integer getBTSound()
	{
		Integer result = R.id.btSound;
		return result;
	}
	
	public Integer getInputTextButtonOk()
	{
		Integer result = R.id.input_text_button_ok;
		return result;
	}
	
	public Integer getInputTextDialogCancel()
	{
		Integer result = R.id.input_text_dialog_cancel;
		return result;
	}
	
	public Integer getTextView2()
	{
		Integer result = R.id.textView2;
		return result;
	}
	
	public Integer getTextView3()
	{
		Integer result = R.id.textView3;
		return result;
	}
	
	public Integer getTextView4()
	{
		Integer result = R.id.textView4;
		return result;
	}
	
	public Integer getSearchPanelNapis()
	{
		Integer result = R.id.search_panel_napis;
		return result;
	}
	
	public Integer getPathBarTextView()
	{
		Integer result = R.id.path_bar_textview;
		return result;
	}
	
	public Integer getCheckBox1()
	{
		Integer result = R.id.checkBox1;
		return result;
	}
	
	public Integer getSearchPanelExecuteSearch()
	{
		Integer result = R.id.search_panel_execute_search;
		return result;
	}
	
	public Integer getSettingsPanelLearningModeCheckbox()
	{
		Integer result = R.id.settings_panel_learning_mode_checkbox;
		return result;
	}
	
	public Integer getSettingsPanelTranskrypcjaCheckbox()
	{
		Integer result = R.id.settings_panel_transkrypcja_checkbox;
		return result;
	}
	
	public Integer getTextView06()
	{
		Integer result = R.id.TextView06;
		return result;
	}
	
	public Integer getSettingsPanelPetlaCheckbox()
	{
		Integer result = R.id.settings_panel_petla_checkbox;
		return result;
	}
	
	public Integer getKrpp()
	{
		Integer result = R.id.krpp;
		return result;
	}
	
	public Integer getKrmm()
	{
		Integer result = R.id.krmm;
		return result;
	}
	
	public Integer getPaupp()
	{
		Integer result = R.id.paupp;
		return result;
	}
	
	public Integer getPaumm()
	{
		Integer result = R.id.paumm;
		return result;
	}
	
	public Integer getSettingsPanelSaveButton()
	{
		Integer result = R.id.settings_panel_save_button;
		return result;
	}
	
	public Integer getPhraseEditText()
	{
		Integer result = R.id.pharase_edit_text;
		return result;
	}
	
	public Integer getGridItemImage()
	{
		Integer result = R.id.grid_item_image;
		return result;
	}
	
	public Integer getGridItemLabel()
	{
		Integer result = R.id.grid_item_label;
		return result;
	}
	
	public Integer getEt1()
	{
		Integer result = R.id.et1;
		return result;
	}
	
	public Integer getBtnOK()
	{
		Integer result = R.id.btnOK;
		return result;
	}
	
	public Integer getS_Remove()
	{
		Integer result = R.id.s_remove;
		return result;
	}
	
	public Integer getS_Rename()
	{
		Integer result = R.id.s_rename;
		return result;
	}
	
	public Integer getCategoryListPanelPathBar()
	{
		Integer result = R.id.category_list_panel_path_bar;
		return result;
	}
	
	public Integer getCategoryToolbar()
	{
		Integer result = R.id.categorytoolbar;
		return result;
	}
	
	public Integer getCategoryListPanelListview()
	{
		Integer result = R.id.category_list_panel_listview;
		return result;
	}
	
	public 	Integer getThemeListPanelGridView()
	{
		Integer result =R.id.theme_list_panel_grid_view;
		return result;
	}
	
	public Integer getThemeToolbar()
	{
		Integer result = R.id.themetoolbar;
		return result;
	}
	
	public Integer getWordListPanelListview()
	{
		Integer result = R.id.word_list_panel_listview;
		return result;
	}
	
	public Integer getListOfWordsTextView()
	{
		Integer result = R.id.list_of_words_textview;
		return result;
	}
	
	public Integer getRelativeLayout()
	{
		Integer result = R.id.relativeLayout1;
		return result;
	}
	
	public Integer getBtInfo()
	{
		Integer result = R.id.btInfo;
		return result;
	}
	
	public Integer getWl_Info()
	{
		Integer result = R.id.wl_info;
		return result;
	}
	
	
	public Integer getWl_Swap()
	{
		Integer result = R.id.wl_swap;
		return result;
	}
	
	public Integer getWl_Add()
	{
		Integer result = R.id.wl_add;
		return result;
	}
	
	public Integer getWl_Remove()
	{
		Integer result =  R.id.wl_remove;
		return result;
	}
	
	public Integer getMoveUp()
	{
		Integer result = R.id.moveup;
		return result;
	}
	
	public Integer getWlPlayer()
	{
		Integer result = R.id.wl_player;
		return result;
	}
	
	public Integer getWl_Play()
	{
		Integer result = R.id.wl_play;
		return result;
	}
	
	public Integer getMoveDown()
	{
		Integer result = R.id.movedown;
		return result;
	}
	
	public Integer getLinearLayout2()
	{
		Integer result = R.id.linearLayout2;
		return result;
	}
	
	/**
	 * Returns the same id as getWordListPanelPathBatCategory, so either getter reaches the same
	 * view.
	 */
	public Integer getWordListPanelPathBatCategoryButton()
	{
		Integer result = R.id.word_list_panel_path_bat_category_button;
		return result;
	}

	public Integer getKrotnosc_Txt()
	{
		Integer result = R.id.krotnosc_txt;
		return result;
	}
	
	public Integer getPauzaTxt()
	{
		Integer result = R.id.pauza_txt;
		return result;
	}
	
	public Integer getSettingsPanelTlumaczeniaCheckbox()
	{
		Integer result = R.id.settings_panel_tlumaczenia_checkbox;
		return result;
	}
	
	public Integer getRegInfo()
	{
		Integer result = R.id.registration_info;
		return result;
	}
	
	public Integer getPaymentInfo()
	{
		Integer result = R.id.paymentInfo;
		return result;
	}
	
	public Integer getRegStatus()
	{
		Integer result = R.id.statusView;
		return result;
	}
	
	//Ikony
	
	public Integer getIcon()
	{
		// Drawable id of the application icon.
		Integer result = R.drawable.icon;
		return result; 
	}
	
	/**
	 * Fifteen category icons, cat1ico through cat15ico, at indexes 0 to 14. A new array is built
	 * on each call, so a caller can change its copy without affecting later calls.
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

		Integer result = R.drawable.refresh_64;
		return result;
	}
	
	public Integer getInfo() {
		Integer result = R.drawable.info;
		return result;
	}
	
	public Integer getPlayer() {
		Integer result = R.drawable.player;
		return result;
	}
	
	
	public Integer getStop() {
		Integer result = R.drawable.stop;
		return result;
	}
	
	//Menu
	public Integer getOptionContextMenu()
	{
		// Menu resource ids, meant to be inflated by the caller into a context or options menu.
		Integer result =R.menu.option_context_menu;
		return result;
	}
	
	public Integer getSchowekWordListContextMenu()
	{
		Integer result =R.menu.schowek_word_list_context_menu;
		return result;
	}
	
	public Integer getWordListContextMenu()
	{
		Integer result =R.menu.word_list_context_menu;
		return result;
	}
	
	public Integer getEmptyMenu()
	{
		Integer result =R.menu.empty_menu;
		return result;
	}
	
	public Integer getSchowekContextMenu()
	{
		Integer result =R.menu.schowek_context_menu;
		return result;
	}
	
	//Strings
		
	public Integer getSLocale() {

		Integer result =  R.string.locale;
		return result;
	}
	
	public Integer getSAppFree()
	{
		Integer result = R.string.aplikacjaFree;
		return result;
	}
	
	public Integer getSBar_Publicize()
	{
		Integer result = R.string.bar_publicise;
		return result;
	}
	
	public Integer getSIsRegistered()
	{
		Integer result = R.string.isregistered;
		return result;
	}
	
	public Integer getSRegister_Bt()
	{
		Integer result = R.string.register_bt;
		return result;
	}
	
	public Integer getSInternetError()
	{
		Integer result = R.string.internet_error;
		return result;
	}
	
	public Integer getSRegistration_Title()
	{
		Integer result = R.string.registration_title;
		return result;
	}
	
	public Integer getSRegistrationRegisterButton()
	{
		Integer result =R.string.registration_register_button;
		return result;
	}
	
	public Integer getSRegistrationBackButton()
	{
		Integer result =R.string.registration_back_button;
		return result;
	}
	
	
	/**
	 * Returns the same string id as getSBar_Publicize.
	 */
	public Integer getSRegistrationLabel()
	{
		Integer result =R.string.bar_publicise;
		return result;
	}
	
	public Integer getSRegistrationInvalid()
	{
		Integer result =R.string.registration_invalid;
		return result;
	}
	
	public Integer getSAppId()
	{
		Integer result =R.string.appId;
		return (result);
	}
	
	public Integer getSRegistrationBuy()
	{
		Integer result =R.string.registration_buy;
		return (result);
	}
	
	public Integer getSInputTextDialogCancel()
	{
		Integer result =R.string.input_text_dialog_cancel;
		return result;
	}
	
	public Integer getSReviewNowBt()
	{
		Integer result =R.string.reviewNowBt;
		return result;
	}
	
	public Integer getSReviewNotBt()
	{
		Integer result =R.string.reviewNotBt;
		return result;
	}
	
	public Integer getSAppFull()
	{
		Integer result =R.string.aplikacjaFull;
		return result;
	}
	
	public Integer getSReviewLaterBt()
	{
		Integer result =R.string.reviewLaterBt;
		return result;
	}
	
	public Integer getSDialogOK()
	{
		Integer result =R.string.dialog_ok;
		return result;
	}
	
	public Integer getSLabelSchowki()
	{	
		Integer result =R.string.label_schowki;
		return result;
	}
	
	public Integer getSLabelAll()
	{		
		Integer result =R.string.label_all;
		return result;
	}
	
	public Integer getSLabelSearchResult()
	{		
		Integer result =R.string.label_search_results;
		return result;
	}
	
	public Integer getSLabelSchowek()
	{
		Integer result =R.string.label_schowek;
		return result;
	}
	
	public Integer getSRegistrationIntro2()
	{
		Integer result =R.string.registration_intro2;
		return result;
	}
	
	public Integer getFullVersionIntro()
	{
		Integer result =R.string.fullVersionInfo;
		return result;
	}
	
	public Integer getSInfoRodzajnik()
	{
		Integer result =R.string.info_rodzajnik;
		return result;
	}
	
	public Integer getSRegistrationTitle2()
	{
		Integer result =R.string.registration_title2;
		return result;
	}
	
	public Integer getSMLang()
	{
		Integer result =R.string.mLang;
		return result;
	}
	
	public Integer getSSLang()
	{
		Integer result =R.string.sLang;
		return result;
	}
	
	public Integer getSRegistrationIntro()
	{
		Integer result =R.string.registration_intro;
		return result;
	}
	
	public Integer getSRegisterLaterBt()
	{
		Integer result =R.string.register_later_bt;
		return result;
	}
	
	public Integer getSWordListPanelWynikiWyszukiwania()
	{
		Integer result =R.string.word_list_panel_wyniki_wyszukiwania;
		return result;
	}
	
	public Integer getSSearchResultZapytanie   ()
	{
		Integer result =R.string.search_results_zapytanie;
		return result;
	}
	
	public Integer getSListaSchowkowPusta()
	{
		Integer result =R.string.lista_schowkow_pusta;
		return result;
	}
	
	public Integer getSDialogLabel()
	{
		Integer result =R.string.dialog_label;
		return result;
	}
	
	public Integer getSDialogSearchLabel()
	{
		Integer result =R.string.dialog_search_label;
		return result;
	}
	
	public Integer getSNieZnalezionoFraz()
	{
		Integer result =R.string.nie_znaleziono_fraz;
		return result;
	}
	
	public Integer getSWordListPanelListaPusta()
	{
		Integer result =R.string.word_list_panel_lista_pusta;
		return result;
	}
	
	public Integer getSWordListLearningMode()
	{
		Integer result =R.string.word_list_learning_mode;
		return result;
	}
	
	public Integer getSInfoSlowo()
	{
		Integer result =R.string.info_slowo;
		return result;
	}
	
	public Integer getSInfoTemat()
	{
		Integer result =R.string.info_temat;
		return result;
	}
	
	public Integer getSInfoKategoria()
	{
		Integer result =R.string.info_kategoria;
		return result;
	}
	
	public Integer getUploadDialog()
	{
		Integer result =R.string.uploadDialog;
		return result;
	}
	
	public Integer getSInfoSynonim()
	{
		Integer result =R.string.info_synonim;
		return result;
	}
	
	public Integer getSInfoPrzyklad()
	{
		Integer result =R.string.info_przyklad;
		return result;
	}
	
	public Integer getSWordListInfoDost()
	{
		Integer result =R.string.word_list_info_dost;
		return result;
	}
	
	public Integer getSDialogInfoLabel()
	{
		Integer result =R.string.dialog_info_label;
		return result;
	}
	
	public Integer getSDialogWybierzSchowek()
	{
		Integer result =R.string.dialog_wybierz_schowek;
		return result;
	}
	
	public Integer getSDialogAnuluj()
	{
		Integer result =R.string.dialog_anuluj;
		return result;
	}
	
	public Integer getSDialogDodanoDoSchowka()
	{
		Integer result =R.string.dialog_dodano_do_schowka;
		return result;
	}
	
	public Integer getSDialogAddFavourites()
	{
		Integer result =R.string.dialog_add_favourites;
		return result;
	}
	
	public Integer getSDialogListaSchowkowJestPusta()
	{
		Integer result =R.string.dialog_lista_schowkow_jest_pusta;
		return result;
	}
	
	public Integer getSDialogOdtwarzaczTryb()
	{
		Integer result =R.string.dialog_odtwarzacz_tryb;
		return result;
	}
	
	public Integer getSAdvice1()
	{
		Integer result =R.string.advice1;
		return result;
	}
	
	public Integer getSCategoryListPanelPustyschowek()
	{
		Integer result =R.string.category_list_panel_pusty_schowek;
		return result;
	}
	
	public Integer getSDialogNo()
	{
		Integer result =R.string.dialog_no;
		return result;
	}
	
	public Integer getSDialog_Yes()
	{
		Integer result =R.string.dialog_yes;
		return result;		
	}
	
	public Integer getSCategoryPanelNieMoznaUsunac()
	{
		Integer result =R.string.category_panel_nie_mozna_usunac;
		return result;
	}
	
	public Integer getSCategoryPanelKomunikat()
	{
		Integer result =R.string.category_panel_komunikat;
		return result;
	}
	
	public Integer getSPublicSend()
	{
		Integer result =R.string.public_send;
		return result;
	}
	
	public Integer getSOurWWW()
	{
		Integer result =R.string.ourWWW;
		return result;
	}
	
	public Integer getSOurFacebook()
	{
		Integer result =R.string.ourFacebook;
		return result;
	}
	
	public Integer getSLabelNazwaSchowka()
	{
		Integer result =R.string.label_nazwa_schowka;
		return result;
	}
	
	public Integer getSPopupAdd()
	{
		Integer result = R.string.popup_add;
		return result;
	}
	
	public Integer getSCategoryPanelCoNajmniejJedenznak()
	{
		Integer result = R.string.category_panel_co_najmniej_jeden_znak;
		return result;
	}
	
	public Integer getSCategoryPanelSchowekIstnieje()
	{
		Integer result = R.string.category_panel_schowek_istnieje;
		return result;
	}
	
	public Integer getSDialogRenameLabel()
	{
		Integer result = R.string.dialog_rename_label;
		return result;
	}
	
	public Integer getSPopupRename()
	{
		Integer result = R.string.popup_rename;
		return result;
	}
	
	public Integer getSCategoryPanelZmienionoNazweSchowka()
	{
		Integer result = R.string.category_panel_zmieniono_nazwe_schowka;
		return result;
	}
	
	public Integer getSDialogCzyUsunacPusty()
	{
		Integer result = R.string.dialog_czy_usunac_pusty;
		return result;
	}
	
	public Integer getSRegistrationIntro3()
	{
		Integer result = R.string.registration_intro3;
		return result;
	}
	
	public Integer getSRegistrationTitle3()
	{
		Integer result = R.string.registration_title3;
		return result;
	}
	
	public Integer getSSearchEN()
	{
		Integer result = R.string.search_EN;
		return result;
	}
	
	public Integer getSSearchPL()
	{
		Integer result = R.string.search_PL;
		return result;
	}
	
	public Integer getSSearchViewZlaFraza()
	{
		Integer result = R.string.search_view_zla_fraza;
		return result;
	}
	
	public Integer getSOurPromotions()
	{
		Integer result = R.string.ourPromotions;
		return result;
	}
	
	public Integer getSOurTweeter()
	{
		Integer result = R.string.ourTweter;
		return result;
	}
	
	public Integer getSButtonFullVersion()
	{
		Integer result = R.string.btnFullVersion;
		return result;
	}
	
	public Integer getSBar_About()
	{
		Integer result = R.string.bar_about;
		return result;
	}
	
	
	/**
	 * Seven drawable ids in a fixed order. getStrings returns seven string ids in the same order,
	 * so callers can pair the two arrays by index. Adding or removing an entry in one array needs
	 * the same change at the same position in the other.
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
	 * Parallel to getIcons: index i here labels index i there, for example index 6 pairs the news
	 * drawable with ourNews.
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
	 * Returns a primitive int rather than an Integer, unlike most getters above. Both hold the
	 * same generated resource id.
	 */
	public int getRegAppAddress()
	{
		return R.string.RegApp;
	}
	
	public int getAppCode()
	{
		return R.string.AppCode;
	}
	
	/**
	 * A string resource id only. The content of the string is read elsewhere.
	 */
	public int getB64()
	{
		return R.string.b64;
	}
	
	public int getJoinRegister()
	{
		return R.string.JoinRegister;
	}
	
	/**
	 * Returns the id of the Password string, not a mail-named resource.
	 */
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
	 * The regInfo and buyInfo getters come in numbered groups of four. Callers presumably read
	 * them in sequence, so the numbering should stay contiguous.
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
	
	private Activity activity = null;
	
	/**
	 * Keeps the Activity it is given. Nothing shown here reads the field, so a null argument is
	 * accepted without any check.
	 */
	public Starter(Activity a)
	{
		activity = a;
	}
	
	private static Starter starter = null;
	
	/**
	 * Lazily creates one shared instance on the first call. Later calls return that same instance
	 * and ignore their argument; the shared instance keeps no Activity, so it holds no screen for
	 * as long as the class stays loaded.
	 */
	public static  Starter getStarter(Activity activity)
	{
		// A null check with no locking, so only the first non-null instance is ever stored.
		// Building a Starter directly with the public constructor does not replace it.
		if(starter == null)
		{
			starter = new Starter(null);	
		}
		return starter;
	}
	
	
	/**
	 * Only writes the message to the verbose log, using t as the tag and m as the text. No dialog
	 * is built or shown, and the return value is always null, so callers must not use it as a
	 * dialog.
	 */
	public AlertDialog showInfoDialog(String m, String t)
	{
    	Log.v(t, m);
    	return null;
	}

	/**
	 * Layout resource id, returned as a primitive int like the other IAB-related getters below.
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
	 * A string resource id, not a color resource id. Callers resolve it as a string and must
	 * interpret or parse the value themselves.
	 */
	public int getGrayColor()
	{
		return R.string.GRAY_COLOR;
	}
	
	
}
