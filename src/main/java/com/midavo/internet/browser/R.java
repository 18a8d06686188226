package com.midavo.internet.browser;

public final class R {
  private R() {}
  public static final class array {
    private array() {}

    public static final int reply_entries = 0x7f030000;
    public static final int reply_values = 0x7f030001;
  }
  public static final class attr {
    private attr() {}

    public static final int SelectedTextColor = 0x7f040000;
    public static final int UiBackground = 0x7f040003;
    public static final int UiBackground2 = 0x7f040004;
    public static final int barColor = 0x7f040062;
    public static final int bottomRound = 0x7f04007a;
    public static final int bw = 0x7f040097;
    public static final int colorOnSecondary = 0x7f040101;
    public static final int colorPrimary = 0x7f040109;
    public static final int colorPrimarySurface = 0x7f04010d;
    public static final int newsHolder = 0x7f04032d;
  }
  public static final class color {
    private color() {}

    public static final int dark = 0x7f060042;
    public static final int dark2 = 0x7f060043;
    public static final int ic_launcher_background = 0x7f060075;
    public static final int of_white = 0x7f060252;
    public static final int purple_200 = 0x7f060263;
    public static final int purple_500 = 0x7f060264;
    public static final int purple_700 = 0x7f060265;
    public static final int teal_700 = 0x7f060283;
    public static final int white = 0x7f060289;
    public static final int yellow = 0x7f06028a;
  }
  public static final class drawable {
    private drawable() {}

    public static final int address_bar_background = 0x7f080055;
    public static final int cookie_outline = 0x7f080078;
    public static final int curve_home = 0x7f080079;
    public static final int google = 0x7f080082;
    public static final int home_link_item = 0x7f080085;
    public static final int home_view_landscape = 0x7f080086;
    public static final int ic_about = 0x7f080087;
    public static final int ic_about_oval = 0x7f080088;
    public static final int ic_action_back = 0x7f080089;
    public static final int ic_action_collapse = 0x7f08008a;
    public static final int ic_action_delete = 0x7f08008b;
    public static final int ic_action_delete_oval = 0x7f08008c;
    public static final int ic_action_expand = 0x7f08008d;
    public static final int ic_action_forward = 0x7f08008e;
    public static final int ic_action_home = 0x7f08008f;
    public static final int ic_action_home_oval = 0x7f080090;
    public static final int ic_action_invert = 0x7f080091;
    public static final int ic_action_plus = 0x7f080092;
    public static final int ic_action_print = 0x7f080093;
    public static final int ic_action_reading = 0x7f080094;
    public static final int ic_action_refresh = 0x7f080095;
    public static final int ic_action_refresh_oval = 0x7f080096;
    public static final int ic_action_text_size = 0x7f080097;
    public static final int ic_add = 0x7f080098;
    public static final int ic_add_oval = 0x7f080099;
    public static final int ic_add_to_home_screen = 0x7f08009a;
    public static final int ic_apps = 0x7f08009b;
    public static final int ic_apps_oval = 0x7f08009c;
    public static final int ic_arrow_left = 0x7f08009e;
    public static final int ic_arrow_left_1 = 0x7f08009f;
    public static final int ic_arrow_left_oval = 0x7f0800a0;
    public static final int ic_arrow_right_4 = 0x7f0800a1;
    public static final int ic_baseline_add = 0x7f0800a2;
    public static final int ic_baseline_aspect_ratio_24 = 0x7f0800a3;
    public static final int ic_baseline_aspect_ratio_24_oval = 0x7f0800a4;
    public static final int ic_baseline_code_24 = 0x7f0800a5;
    public static final int ic_baseline_open_in_new_24 = 0x7f0800a6;
    public static final int ic_baseline_open_in_new_24_oval = 0x7f0800a7;
    public static final int ic_block = 0x7f0800a8;
    public static final int ic_block_oval = 0x7f0800a9;
    public static final int ic_book = 0x7f0800aa;
    public static final int ic_bookmark_add = 0x7f0800ab;
    public static final int ic_bookmark_border = 0x7f0800ac;
    public static final int ic_bookmark_border_oval = 0x7f0800ad;
    public static final int ic_bookmarks = 0x7f0800ae;
    public static final int ic_bottom = 0x7f0800af;
    public static final int ic_bottom_oval = 0x7f0800b0;
    public static final int ic_brush = 0x7f0800b1;
    public static final int ic_brush_oval = 0x7f0800b2;
    public static final int ic_cache = 0x7f0800b3;
    public static final int ic_cache_oval = 0x7f0800b4;
    public static final int ic_circle = 0x7f0800b5;
    public static final int ic_close = 0x7f0800b7;
    public static final int ic_close_circle = 0x7f0800b8;
    public static final int ic_cloud_download = 0x7f0800b9;
    public static final int ic_cloud_download_oval = 0x7f0800ba;
    public static final int ic_content_copy = 0x7f0800bb;
    public static final int ic_cookie = 0x7f0800bc;
    public static final int ic_cookie_oval = 0x7f0800bd;
    public static final int ic_cookie_remove = 0x7f0800be;
    public static final int ic_cookie_remove_oval = 0x7f0800bf;
    public static final int ic_dark_mode = 0x7f0800c0;
    public static final int ic_dark_mode_oval = 0x7f0800c1;
    public static final int ic_data_save = 0x7f0800c2;
    public static final int ic_data_save_oval = 0x7f0800c3;
    public static final int ic_delete_forever = 0x7f0800c4;
    public static final int ic_delete_forever_oval = 0x7f0800c5;
    public static final int ic_delete_sweep = 0x7f0800c6;
    public static final int ic_desktop = 0x7f0800c7;
    public static final int ic_desktop_oval = 0x7f0800c8;
    public static final int ic_dev = 0x7f0800c9;
    public static final int ic_dev_oval = 0x7f0800ca;
    public static final int ic_earth_remove = 0x7f0800cb;
    public static final int ic_earth_remove_oval = 0x7f0800cc;
    public static final int ic_edit = 0x7f0800cd;
    public static final int ic_edit_note = 0x7f0800ce;
    public static final int ic_eye = 0x7f0800cf;
    public static final int ic_eye_off = 0x7f0800d0;
    public static final int ic_eye_off_oval = 0x7f0800d1;
    public static final int ic_eye_oval = 0x7f0800d2;
    public static final int ic_fb = 0x7f0800d3;
    public static final int ic_file_download = 0x7f0800d4;
    public static final int ic_file_export = 0x7f0800d5;
    public static final int ic_file_export_oval = 0x7f0800d6;
    public static final int ic_file_import = 0x7f0800d7;
    public static final int ic_file_import_oval = 0x7f0800d8;
    public static final int ic_find = 0x7f0800d9;
    public static final int ic_folder = 0x7f0800da;
    public static final int ic_force_zoom = 0x7f0800db;
    public static final int ic_force_zoom_oval = 0x7f0800dc;
    public static final int ic_fullscreen = 0x7f0800dd;
    public static final int ic_fullscreen_oval = 0x7f0800de;
    public static final int ic_github = 0x7f0800df;
    public static final int ic_github_oval = 0x7f0800e0;
    public static final int ic_globe = 0x7f0800e1;
    public static final int ic_header = 0x7f0800e2;
    public static final int ic_header_oval = 0x7f0800e3;
    public static final int ic_history = 0x7f0800e4;
    public static final int ic_history_oval = 0x7f0800e5;
    public static final int ic_home = 0x7f0800e6;
    public static final int ic_home2 = 0x7f0800e7;
    public static final int ic_image = 0x7f0800e8;
    public static final int ic_image_oval = 0x7f0800e9;
    public static final int ic_import_export = 0x7f0800ea;
    public static final int ic_import_export_oval = 0x7f0800eb;
    public static final int ic_incognito = 0x7f0800ec;
    public static final int ic_incognito_24 = 0x7f0800ed;
    public static final int ic_incognito_oval = 0x7f0800ee;
    public static final int ic_info = 0x7f0800ef;
    public static final int ic_info_oval = 0x7f0800f0;
    public static final int ic_insert = 0x7f0800f1;
    public static final int ic_library = 0x7f0800f3;
    public static final int ic_library_add = 0x7f0800f4;
    public static final int ic_library_add_oval = 0x7f0800f5;
    public static final int ic_library_oval = 0x7f0800f6;
    public static final int ic_list = 0x7f0800f7;
    public static final int ic_list_number = 0x7f0800f8;
    public static final int ic_list_number_oval = 0x7f0800f9;
    public static final int ic_list_oval = 0x7f0800fa;
    public static final int ic_location = 0x7f0800fb;
    public static final int ic_location_oval = 0x7f0800fc;
    public static final int ic_more_vertical = 0x7f080100;
    public static final int ic_nav = 0x7f080105;
    public static final int ic_nav_oval = 0x7f080106;
    public static final int ic_page_tools = 0x7f080107;
    public static final int ic_palette = 0x7f080108;
    public static final int ic_palette_oval = 0x7f080109;
    public static final int ic_password = 0x7f08010a;
    public static final int ic_password_oval = 0x7f08010b;
    public static final int ic_phone = 0x7f08010c;
    public static final int ic_phone_oval = 0x7f08010d;
    public static final int ic_plus__2_ = 0x7f08010e;
    public static final int ic_rendering_mode = 0x7f08010f;
    public static final int ic_rendering_mode_oval = 0x7f080110;
    public static final int ic_restore_from_trash = 0x7f080111;
    public static final int ic_restore_page = 0x7f080112;
    public static final int ic_restore_page_oval = 0x7f080113;
    public static final int ic_save = 0x7f080114;
    public static final int ic_save_oval = 0x7f080115;
    public static final int ic_screen_rotation = 0x7f080116;
    public static final int ic_screen_rotation_oval = 0x7f080117;
    public static final int ic_script = 0x7f080118;
    public static final int ic_script_add = 0x7f080119;
    public static final int ic_script_key = 0x7f08011a;
    public static final int ic_script_key_oval = 0x7f08011b;
    public static final int ic_script_oval = 0x7f08011c;
    public static final int ic_search = 0x7f08011d;
    public static final int ic_search_oval = 0x7f08011e;
    public static final int ic_secure = 0x7f08011f;
    public static final int ic_secured = 0x7f080120;
    public static final int ic_security = 0x7f080121;
    public static final int ic_security_oval = 0x7f080122;
    public static final int ic_sessions = 0x7f080123;
    public static final int ic_setting = 0x7f080124;
    public static final int ic_settings = 0x7f080125;
    public static final int ic_settings_oval = 0x7f080126;
    public static final int ic_share = 0x7f080127;
    public static final int ic_short_text = 0x7f080128;
    public static final int ic_short_text_oval = 0x7f080129;
    public static final int ic_tab = 0x7f08012a;
    public static final int ic_tab_oval = 0x7f08012b;
    public static final int ic_tabs = 0x7f08012c;
    public static final int ic_text_size = 0x7f08012d;
    public static final int ic_text_size_oval = 0x7f08012e;
    public static final int ic_text_variant = 0x7f08012f;
    public static final int ic_text_variant_oval = 0x7f080130;
    public static final int ic_translate = 0x7f080131;
    public static final int ic_translate_oval = 0x7f080132;
    public static final int ic_tts = 0x7f080133;
    public static final int ic_undo = 0x7f080134;
    public static final int ic_undo_oval = 0x7f080135;
    public static final int ic_unsecured = 0x7f080136;
    public static final int ic_update = 0x7f080137;
    public static final int ic_update_oval = 0x7f080138;
    public static final int ic_vibrate = 0x7f080139;
    public static final int ic_vibrate_oval = 0x7f08013a;
    public static final int ic_videocam = 0x7f08013b;
    public static final int ic_videocam_oval = 0x7f08013c;
    public static final int ic_warn = 0x7f08013d;
    public static final int ic_warn_oval = 0x7f08013e;
    public static final int ic_web = 0x7f08013f;
    public static final int ic_web_oval = 0x7f080140;
    public static final int ic_webpage = 0x7f080141;
    public static final int insta = 0x7f080142;
    public static final int logo = 0x7f080143;
    public static final int outline_delete_forever_24 = 0x7f08016d;
    public static final int outline_folder_special_24 = 0x7f08016e;
    public static final int outline_home_24 = 0x7f08016f;
    public static final int outline_remove_circle_outline_24 = 0x7f080170;
    public static final int outline_restore_page_24 = 0x7f080171;
    public static final int outline_save_24 = 0x7f080172;
    public static final int outline_script_text_key_outline = 0x7f080173;
    public static final int outline_settings_24 = 0x7f080174;
    public static final int pn = 0x7f080179;
    public static final int popup_menu_background = 0x7f08017a;
    public static final int round_clear_24 = 0x7f08017c;
    public static final int round_dark_mode_24 = 0x7f08017d;
    public static final int round_desktop_windows_24 = 0x7f08017e;
    public static final int round_history_24 = 0x7f08017f;
    public static final int round_refresh_24 = 0x7f080180;
    public static final int round_star_border_24 = 0x7f080181;
    public static final int round_translate_24 = 0x7f080182;
    public static final int scrollbar = 0x7f080183;
    public static final int session_menu_background = 0x7f080184;
    public static final int tab_selector = 0x7f080185;
    public static final int tab_web_icon_background = 0x7f080187;
    public static final int tiktok = 0x7f08018e;
    public static final int toolbar_color = 0x7f08018f;
    public static final int twitter = 0x7f080192;
    public static final int youtuobe = 0x7f080193;
  }
  public static final class id {
    private id() {}

    public static final int Link_icon = 0x7f090005;
    public static final int Link_name = 0x7f090006;
    public static final int Site_Fragment = 0x7f09000e;
    public static final int action_settingsFragment_to_blankFragment = 0x7f090047;
    public static final int activity_main = 0x7f09004b;
    public static final int adView = 0x7f09004c;
    public static final int add_button = 0x7f09004e;
    public static final int arr_back = 0x7f09005c;
    public static final int arr_forword = 0x7f09005d;
    public static final int browser_page = 0x7f090077;
    public static final int card = 0x7f09007d;
    public static final int card_layout = 0x7f09007e;
    public static final int close_tab_button = 0x7f090095;
    public static final int content_frame = 0x7f09009f;
    public static final int coordinator_layout = 0x7f0900a3;
    public static final int historySubList = 0x7f0900fb;
    public static final int history_title = 0x7f0900fc;
    public static final int home_btn = 0x7f0900ff;
    public static final int home_holder = 0x7f090100;
    public static final int imageLink = 0x7f09010c;
    public static final int ll = 0x7f090122;
    public static final int recyclerView = 0x7f090192;
    public static final int remove_history = 0x7f090194;
    public static final int rootLayout = 0x7f09019a;
    public static final int root_holder = 0x7f09019b;
    public static final int search = 0x7f0901a9;
    public static final int search1 = 0x7f0901aa;
    public static final int search_bar = 0x7f0901ac;
    public static final int search_card = 0x7f0901ae;
    public static final int seekBarSetting_font_size = 0x7f0901b7;
    public static final int settings = 0x7f0901bd;
    public static final int settingsFragment = 0x7f0901be;
    public static final int settings_bt = 0x7f0901bf;
    public static final int settings_nav = 0x7f0901c0;
    public static final int shortcut_list = 0x7f0901c4;
    public static final int swiper = 0x7f0901ed;
    public static final int tab = 0x7f0901ef;
    public static final int tabPreview = 0x7f0901f1;
    public static final int tab_text = 0x7f0901f5;
    public static final int tabsCount = 0x7f0901fa;
    public static final int tabs_list = 0x7f0901fb;
    public static final int textSize_30 = 0x7f090213;
    public static final int text_date = 0x7f090218;
    public static final int toolbar = 0x7f090227;
    public static final int toolbar2 = 0x7f090228;
    public static final int txtSize1 = 0x7f090236;
    public static final int txtSize_18 = 0x7f090237;
    public static final int txtSize_24 = 0x7f090238;
    public static final int txtSize_36 = 0x7f090239;
    public static final int url_icon = 0x7f09023e;
    public static final int view = 0x7f090242;
    public static final int web_holder = 0x7f09024a;
    public static final int web_progress = 0x7f09024b;
    public static final int website_icon_cont = 0x7f09024c;
    public static final int webview_holder = 0x7f09024d;
  }
  public static final class layout {
    private layout() {}

    public static final int activity_history = 0x7f0c001c;
    public static final int activity_main = 0x7f0c001d;
    public static final int date_item = 0x7f0c0022;
    public static final int fragment_tab = 0x7f0c0034;
    public static final int fragment_web_holder = 0x7f0c0035;
    public static final int history_item = 0x7f0c0036;
    public static final int home_layout = 0x7f0c0037;
    public static final int home_link_item = 0x7f0c0038;
    public static final int page_web = 0x7f0c0079;
    public static final int seek_bar_preference = 0x7f0c008d;
    public static final int settings_activity = 0x7f0c0091;
    public static final int tab_item = 0x7f0c0093;
  }
  public static final class menu {
    private menu() {}

    public static final int main_menu = 0x7f0d0000;
  }
  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 0x7f0e0000;
    public static final int ic_launcher_foreground = 0x7f0e0001;
    public static final int ic_launcher_round = 0x7f0e0002;
  }
  public static final class navigation {
    private navigation() {}

    public static final int settings_nav = 0x7f0f0000;
  }
  public static final class raw {
    private raw() {}

    public static final int warning = 0x7f110000;
  }
  public static final class string {
    private string() {}

    public static final int app_ad_id = 0x7f12001c;
    public static final int app_name = 0x7f12001d;
    public static final int attachment_summary_off = 0x7f12001f;
    public static final int attachment_summary_on = 0x7f120020;
    public static final int attachment_title = 0x7f120021;
    public static final int banner_ad_unit_id = 0x7f120022;
    public static final int dark_mode = 0x7f12003d;
    public static final int font_size_summary = 0x7f120044;
    public static final int font_size_title = 0x7f120045;
    public static final int hello_blank_fragment = 0x7f120046;
    public static final int messages_header = 0x7f12006e;
    public static final int reply_title = 0x7f1200a1;
    public static final int search = 0x7f1200a9;
    public static final int setting_font_text = 0x7f1200ab;
    public static final int signature_title = 0x7f1200ac;
    public static final int sync_header = 0x7f1200af;
    public static final int sync_title = 0x7f1200b0;
    public static final int title_activity_settings = 0x7f1200b1;
    public static final int url = 0x7f1200b2;
  }
  public static final class style {
    private style() {}

    public static final int AlertDialogTheme = 0x7f130002;
    public static final int AndrewBrowser = 0x7f130003;
    public static final int NegativeButtonStyle = 0x7f130129;
    public static final int PositiveButtonStyle = 0x7f130138;
    public static final int Theme_AndrewBrowser = 0x7f13022c;
  }
  public static final class styleable {
    private styleable() {}

    public static final int[] darkTheme = { 0x7f040000, 0x7f040003, 0x7f040004, 0x7f040062, 0x7f04007a, 0x7f040097, 0x7f040101, 0x7f040109, 0x7f04010d, 0x7f04032d };
    public static final int darkTheme_SelectedTextColor = 0;
    public static final int darkTheme_UiBackground = 1;
    public static final int darkTheme_UiBackground2 = 2;
    public static final int darkTheme_barColor = 3;
    public static final int darkTheme_bottomRound = 4;
    public static final int darkTheme_bw = 5;
    public static final int darkTheme_colorOnSecondary = 6;
    public static final int darkTheme_colorPrimary = 7;
    public static final int darkTheme_colorPrimarySurface = 8;
    public static final int darkTheme_newsHolder = 9;
  }
  public static final class xml {
    private xml() {}

    public static final int browser_settings_prefrences = 0x7f150000;
    public static final int site_pref = 0x7f150002;
  }
}
