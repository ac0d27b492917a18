package com.evribex.wisetarot;

public final class R {
  private R() {}

  public static final class array {
    private array() {}

    public static int races_array = 2130903040;

    public static int reply_entries = 2130903041;

    public static int reply_values = 2130903042;
  }

  public static final class color {
    private color() {}

    public static int black = 2131099681;

    public static int ic_launcher_background = 2131099742;

    public static int purple_200 = 2131100378;

    public static int purple_500 = 2131100379;

    public static int purple_700 = 2131100380;

    public static int teal_200 = 2131100393;

    public static int teal_700 = 2131100394;

    public static int white = 2131100397;

    public static int wt_aqua = 2131100398;

    public static int wt_green = 2131100399;
  }

  public static final class dimen {
    private dimen() {}

    public static int fab_margin = 2131165328;

    public static int fragment_horizontal_margin = 2131165332;

    public static int item_transform_image_length = 2131165343;

    public static int reflow_text_block_horizontal_gap = 2131165981;

    public static int reflow_text_block_max_percent = 2131165982;

    public static int reflow_text_description_size = 2131165983;

    public static int reflow_text_title_size = 2131165984;
  }

  public static final class drawable {
    private drawable() {}

    public static int app_mobile_menu_grid_icon_226593 = 2131230840;

    public static int button_success_background = 2131230851;

    public static int dialog_background = 2131230857;

    public static int ic_camera_black_24dp = 2131230860;

    public static int ic_gallery_black_24dp = 2131230863;

    public static int ic_launcher_background = 2131230865;

    public static int ic_launcher_black = 2131230866;

    public static int ic_launcher_foreground = 2131230867;

    public static int ic_settings_black_24dp = 2131230876;

    public static int ic_slideshow_black_24dp = 2131230877;

    public static int mbrimorevertical_99485 = 2131230900;

    public static int pngitem_left = 2131230951;

    public static int ques5 = 2131230953;

    public static int question4 = 2131230954;

    public static int question_mark = 2131230955;

    public static int rubashka = 2131230956;

    public static int rubashka02 = 2131230957;

    public static int side_nav_bar = 2131230958;

    public static int stars = 2131230959;

    public static int sun = 2131230960;

    public static int wt_domoy = 2131230964;

    public static int wt_menu = 2131230965;

    public static int wt_menu2 = 2131230966;

    public static int wt_naruzhu = 2131230967;

    public static int wt_naruzhu2 = 2131230968;

    public static int wt_nastroyki = 2131230969;

    public static int wt_vnutr = 2131230970;

    public static int wt_vnutr2 = 2131230971;

    public static int wt_vnutr3 = 2131230972;
  }

  public static final class id {
    private id() {}

    public static int abay = 2131296270;

    public static int barmalay = 2131296345;

    public static int barvbolshomgorode = 2131296347;

    public static int bigcard_view = 2131296352;

    public static int buttonformenu = 2131296360;

    public static int buttonforshrink = 2131296361;

    public static int callabout = 2131296364;

    public static int callopenre = 2131296365;

    public static int callopt = 2131296366;

    public static int callsavere = 2131296367;

    public static int calltest = 2131296368;

    public static int card_descr = 2131296370;

    public static int card_text_view = 2131296371;

    public static int clay = 2131296385;

    public static int closebutton = 2131296390;

    public static int consmenu = 2131296395;

    public static int decka = 2131296413;

    public static int deckbar = 2131296414;

    public static int deckinnerscroll = 2131296415;

    public static int deckscroll = 2131296416;

    public static int deckscrollNamedId = 2131296417;

    public static int delButton = 2131296420;

    public static int delpoint = 2131296421;

    public static int diascrollNamedId = 2131296430;

    public static int edit_card_descr = 2131296452;

    public static int formsho = 2131296477;

    public static int fullscrollId = 2131296481;

    public static int imageView = 2131296503;

    public static int in_layout_meaning = 2131296505;

    public static int innDelList = 2131296509;

    public static int linear2fordeck = 2131296525;

    public static int linearfordeck = 2131296526;

    public static int main = 2131296532;

    public static int manabar = 2131296533;

    public static int menudi = 2131296559;

    public static int nav_reflow = 2131296596;

    public static int nav_settings = 2131296597;

    public static int nav_slideshow = 2131296598;

    public static int nav_transform = 2131296599;

    public static int nerebat = 2131296607;

    public static int outDelList = 2131296636;

    public static int reservedNamedId = 2131296666;

    public static int scrollNamedId = 2131296683;

    public static int seta = 2131296701;

    public static int settings = 2131296702;

    public static int shufshuf = 2131296709;

    public static int snapcustom = 2131296720;

    public static int starsimage = 2131296735;

    public static int startbutton = 2131296740;

    public static int switchCrow = 2131296748;

    public static int switchStr = 2131296749;

    public static int testtodraw = 2131296765;

    public static int textView = 2131296773;

    public static int textView1 = 2131296774;

    public static int textView2 = 2131296775;

    public static int textdeck = 2131296779;

    public static int toolbar = 2131296791;

    public static int ttView1 = 2131296803;

    public static int ttView2 = 2131296804;

    public static int verhbar = 2131296810;

    public static int whatdeck = 2131296821;

    public static int wtaddress = 2131296828;

    public static int wtcloses = 2131296829;

    public static int wtlab = 2131296830;

    public static int wtprogr = 2131296831;

    public static int wtuses = 2131296832;
  }

  public static final class layout {
    private layout() {}

    public static int about_res = 2131492892;

    public static int activity_main = 2131492893;

    public static int deck_activity = 2131492895;

    public static int formshow_dialog = 2131492912;

    public static int manage_saved = 2131492919;

    public static int menu_dialog = 2131492934;

    public static int nav_header_deck = 2131492967;

    public static int select_spread = 2131492993;

    public static int settings_activity = 2131492994;

    public static int snack_lay = 2131492995;
  }

  public static final class menu {
    private menu() {}

    public static int bottom_navigation = 2131623936;

    public static int navigation_drawer = 2131623937;

    public static int overflow = 2131623938;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131689472;

    public static int ic_launcher_foreground = 2131689473;

    public static int ic_launcher_round = 2131689474;
  }

  public static final class string {
    private string() {}

    public static int action_settings = 2131820571;

    public static int app_name = 2131820573;

    public static int attachment_summary_off = 2131820575;

    public static int attachment_summary_on = 2131820576;

    public static int attachment_title = 2131820577;

    public static int copyright = 2131820589;

    public static int fab_content_description = 2131820595;

    public static int image_view_item_transform_content_description = 2131820600;

    public static int lorem_ipsum = 2131820602;

    public static int lorem_ipsum_title = 2131820603;

    public static int menu_reflow = 2131820642;

    public static int menu_settings = 2131820643;

    public static int menu_slideshow = 2131820644;

    public static int menu_transform = 2131820645;

    public static int messages_header = 2131820646;

    public static int nav_header_desc = 2131820711;

    public static int nav_header_subtitle = 2131820712;

    public static int nav_header_title = 2131820713;

    public static int navigation_drawer_close = 2131820714;

    public static int navigation_drawer_open = 2131820715;

    public static int reply_title = 2131820723;

    public static int signature_title = 2131820730;

    public static int sync_header = 2131820733;

    public static int sync_title = 2131820734;

    public static int title_activity_deck = 2131820735;

    public static int title_activity_settings = 2131820736;

    public static int title_deck_activity = 2131820737;

    public static int title_del_saved = 2131820738;

    public static int versionnumber = 2131820741;

    public static int webaddress = 2131820742;

    public static int wt_about = 2131820743;

    public static int wt_add = 2131820744;

    public static int wt_adeck = 2131820745;

    public static int wt_already = 2131820746;

    public static int wt_apply = 2131820747;

    public static int wt_auto = 2131820748;

    public static int wt_background = 2131820749;

    public static int wt_cancel = 2131820750;

    public static int wt_clickpos = 2131820751;

    public static int wt_close = 2131820752;

    public static int wt_code = 2131820753;

    public static int wt_comms = 2131820754;

    public static int wt_contents = 2131820755;

    public static int wt_court = 2131820756;

    public static int wt_createforedit01 = 2131820757;

    public static int wt_createforedit02 = 2131820758;

    public static int wt_createnew = 2131820759;

    public static int wt_cut = 2131820760;

    public static int wt_cut02 = 2131820761;

    public static int wt_defback = 2131820762;

    public static int wt_delete = 2131820763;

    public static int wt_dontenlarge = 2131820764;

    public static int wt_donthave = 2131820765;

    public static int wt_edit = 2131820766;

    public static int wt_editspread = 2131820767;

    public static int wt_entercode = 2131820768;

    public static int wt_entername = 2131820769;

    public static int wt_exit = 2131820770;

    public static int wt_expcard = 2131820771;

    public static int wt_explanation = 2131820772;

    public static int wt_exporting = 2131820773;

    public static int wt_ficopied = 2131820774;

    public static int wt_finbottom = 2131820775;

    public static int wt_goandcreate = 2131820776;

    public static int wt_greatername = 2131820777;

    public static int wt_help = 2131820778;

    public static int wt_input = 2131820779;

    public static int wt_language = 2131820780;

    public static int wt_majorarcana = 2131820781;

    public static int wt_majoronly = 2131820782;

    public static int wt_mars = 2131820783;

    public static int wt_monthly = 2131820784;

    public static int wt_morecard = 2131820785;

    public static int wt_msword = 2131820786;

    public static int wt_name = 2131820787;

    public static int wt_new = 2131820788;

    public static int wt_newage = 2131820789;

    public static int wt_newreading = 2131820790;

    public static int wt_nocomms = 2131820791;

    public static int wt_noopenunreg = 2131820792;

    public static int wt_nospreadsatall = 2131820793;

    public static int wt_nosymbols = 2131820794;

    public static int wt_notcompleted = 2131820795;

    public static int wt_nothingtosave = 2131820796;

    public static int wt_ok = 2131820797;

    public static int wt_open = 2131820798;

    public static int wt_options = 2131820799;

    public static int wt_oshozen02 = 2131820800;

    public static int wt_overwrite01 = 2131820801;

    public static int wt_overwrite02 = 2131820802;

    public static int wt_position = 2131820803;

    public static int wt_postpapka = 2131820804;

    public static int wt_prepapka = 2131820805;

    public static int wt_print = 2131820806;

    public static int wt_querent = 2131820807;

    public static int wt_question = 2131820808;

    public static int wt_random = 2131820809;

    public static int wt_readings = 2131820810;

    public static int wt_registered = 2131820811;

    public static int wt_registration = 2131820812;

    public static int wt_relations = 2131820813;

    public static int wt_reverse = 2131820814;

    public static int wt_reversed01 = 2131820815;

    public static int wt_reversed02 = 2131820816;

    public static int wt_rider = 2131820817;

    public static int wt_roundtable = 2131820818;

    public static int wt_save = 2131820819;

    public static int wt_savechanges = 2131820820;

    public static int wt_savedefault = 2131820821;

    public static int wt_savedreading = 2131820822;

    public static int wt_savewithcurrent = 2131820823;

    public static int wt_sel01 = 2131820824;

    public static int wt_sel02 = 2131820825;

    public static int wt_sel03 = 2131820826;

    public static int wt_selall01 = 2131820827;

    public static int wt_selall02 = 2131820828;

    public static int wt_selcard = 2131820829;

    public static int wt_seldeck = 2131820830;

    public static int wt_select = 2131820831;

    public static int wt_selectdeck = 2131820832;

    public static int wt_selquerent = 2131820833;

    public static int wt_sevencards = 2131820834;

    public static int wt_shuffle = 2131820835;

    public static int wt_significator = 2131820836;

    public static int wt_sincard = 2131820837;

    public static int wt_spreadcomp = 2131820838;

    public static int wt_spreadmiss = 2131820839;

    public static int wt_spreadname = 2131820840;

    public static int wt_spreads = 2131820841;

    public static int wt_stop = 2131820842;

    public static int wt_straight = 2131820843;

    public static int wt_strength = 2131820844;

    public static int wt_textfield = 2131820845;

    public static int wt_thankyou = 2131820846;

    public static int wt_tips = 2131820847;

    public static int wt_toggle = 2131820848;

    public static int wt_toinput = 2131820849;

    public static int wt_traditional = 2131820850;

    public static int wt_unregistered = 2131820851;

    public static int wt_view = 2131820852;

    public static int wt_wrongcode = 2131820853;

    public static int wt_wrongdim = 2131820854;

    public static int wt_youdidntexplain = 2131820855;
  }

  public static final class style {
    private style() {}

    public static int Theme_WiseSettings = 2131886737;

    public static int Theme_WiseTarot = 2131886738;

    public static int Theme_WiseTarot_NoTitleBar = 2131886739;

    public static int Theme_WiseTarot_NoTitleBar_AppBarOverlay = 2131886740;

    public static int Theme_WiseTarot_NoTitleBar_NoActionBar = 2131886741;

    public static int Theme_WiseTarot_NoTitleBar_PopupOverlay = 2131886742;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 2132017152;

    public static int data_extraction_rules = 2132017153;

    public static int prefs = 2132017154;

    public static int root_preferences = 2132017155;
  }
}
