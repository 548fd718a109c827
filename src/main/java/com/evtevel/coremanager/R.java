package com.evtevel.coremanager;

public final class R {

    public static final class string {
        public static final int txt_dian = 0x7f0b0050;
        public static final int txt_dxzfsb = 0x7f0b0051;
        public static final int txt_goumai = 0x7f0b0052;
        public static final int txt_kfdh = 0x7f0b0053;
        public static final int txt_youhui = 0x7f0b0054;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f05004b;
        public static final int activity_vertical_margin = 0x7f05004c;
        public static final int buy_dimen = 0x7f05004d;
        public static final int dian_dimen = 0x7f050058;
        public static final int telephone_dimen = 0x7f050086;
        public static final int ten_dimen = 0x7f050087;
        public static final int title_dimen = 0x7f050088;
    }

    public static final class xml {
        public static final int provider_paths = 0x7f0e0001;
    }

    public static final class styleable {
        public static final int[] Gallery = { android.R.attr.galleryItemBackground };
        public static final int Gallery_android_galleryItemBackground = 0;
    }

    public static final class style {
        public final static int AppBaseTheme = 0x7f0c0005;
        public final static int AppTheme = 0x7f0c0006;
        public final static int NotifyText_Large = 0x7f0c00a9;
        public final static int NotifyText_Small = 0x7f0c00aa;
        public final static int ResourceProgressOverlay = 0x7f0c00b5;
        public final static int ResourceProgressOverlay_Medium = 0x7f0c00b6;
        public final static int ResourcesLoadingProgress = 0x7f0c00b7;
        public final static int appRatingBarSmall = 0x7f0c016f;

        public final static int CustomThemeDialog = 0x7f0c00a8;
        public final static int progressBar_download = 0x7f0c0172;
    }

    public static final class layout {
        public final static int ap_error_layout = 0x7f09001f;
        public final static int ap_soft_introduce_layout = 0x7f090020;
        public final static int dialog_payresult = 0x7f090021;
        public final static int layout_dialog = 0x7f090022;
        public final static int noti_layout = 0x7f090030;
        public final static int notice_dialog = 0x7f090031;
        public final static int resources_progress_overlay = 0x7f090041;
        public final static int wb_layout_banner = 0x7f090046;
        public static final int wb_layout_progress = 0x7f090047;
        public final static int wb_layout_public = 0x7f090048;
        public static final int wb_noti_layout_info = 0x7f090049;
    }

    public static final class id {
        public static final int ap_app_download_number_tv = 0x7f07002a;
        public static final int ap_app_name_top_tv = 0x7f07002b;
        public static final int ap_app_name_tv = 0x7f07002c;
        public static final int ap_app_size_tv = 0x7f07002d;
        public static final int ap_app_star_tv = 0x7f07002e;
        public static final int ap_app_update_tv = 0x7f07002f;
        public static final int ap_app_version_tv = 0x7f070030;
        public static final int ap_back_btn = 0x7f070031;
        public static final int ap_back_layout = 0x7f070032;
        public static final int ap_desc_banner_text_layout = 0x7f070033;
        public static final int ap_desc_sv = 0x7f070034;
        public static final int ap_desc_tv = 0x7f070035;
        public static final int ap_detail_nav = 0x7f070036;
        public static final int ap_download_btn = 0x7f070037;
        public static final int ap_download_btn_layout = 0x7f070038;
        public static final int ap_error_detail = 0x7f070039;
        public static final int ap_h_button_state = 0x7f07003a;
        public static final int ap_icon_iv = 0x7f07003b;
        public static final int ap_icon_layout = 0x7f07003c;
        public static final int ap_loading_detail = 0x7f07003d;
        public static final int ap_retry_btn = 0x7f07003e;
        public static final int ap_screen_shot_dot_tv = 0x7f07003f;
        public static final int ap_screenshot_gallery_layout = 0x7f070040;
        public static final int app_download_info = 0x7f070041;
        public static final int comments_progress = 0x7f070055;
        public static final int dialog_btn_freeget = 0x7f07005d;
        public static final int dialog_close = 0x7f07005e;
        public static final int dialog_loading = 0x7f07005f;
        public static final int dialog_title = 0x7f070060;
        public static final int dialog_webview = 0x7f070061;
        public static final int iv_banner = 0x7f070078;
        public static final int iv_logo = 0x7f070079;
        public static final int iv_youhui = 0x7f07007a;
        public static final int label_detail_id = 0x7f07007b;
        public static final int loading_text_id = 0x7f070083;
        public static final int noti_app_intro = 0x7f0700bc;
        public static final int noti_app_name = 0x7f0700bd;
        public static final int noti_banner = 0x7f0700be;
        public static final int noti_icon = 0x7f0700bf;
        public static final int noti_img_state = 0x7f0700c0;
        public static final int noti_state = 0x7f0700c1;
        public static final int notice_close = 0x7f0700c2;
        public static final int notice_loading = 0x7f0700c3;
        public static final int notice_webview = 0x7f0700c4;
        public static final int p_noti_icon = 0x7f0700c8;
        public static final int p_noti_progress = 0x7f0700c9;
        public static final int p_noti_schedule = 0x7f0700ca;
        public static final int p_noti_title = 0x7f0700cb;
        public static final int pb_rv = 0x7f0700cd;
        public static final int smallGallery = 0x7f0700e9;
        public static final int title = 0x7f0700fe;
        public static final int tv_intro = 0x7f070103;
        public static final int tv_name = 0x7f070104;
        public static final int tv_schedule = 0x7f070108;
        public static final int tv_status = 0x7f070109;
        public final static int txt_desc = 0x7f07010a;
        public final static int txt_price = 0x7f07010b;
        public final static int txt_youhui = 0x7f07010c;
        public static final int wb_app_icon = 0x7f070110;
        public static final int wb_app_name = 0x7f070111;
        public static final int wb_btn_cancel = 0x7f070112;
        public static final int wb_divid_line = 0x7f070113;
        public static final int wb_introduce = 0x7f070114;
        public final static int btnZfb = 0x7f070048;
        public final static int btnWx = 0x7f070047;
    }

    public static final class drawable {
        public static final int ap_back = 0x7f060054;
        public static final int ap_detail_item_bg = 0x7f060055;
        public static final int ap_download_bg = 0x7f060056;
        public static final int ap_download_btn_normal = 0x7f060057;
        public static final int ap_download_btn_pressed = 0x7f060058;
        public static final int ap_download_btn_selector = 0x7f060059;
        public static final int ap_error_btn_normal = 0x7f06005a;
        public static final int ap_error_btn_pressed = 0x7f06005b;
        public static final int ap_error_btn_selector = 0x7f06005c;
        public static final int ap_gallery_divder = 0x7f06005d;
        public static final int ap_list_down_btn = 0x7f06005e;
        public static final int ap_screenshot_default = 0x7f06005f;
        public static final int ap_title_back_divder = 0x7f060060;
        public static final int ap_title_bg = 0x7f060061;
        public static final int app_icon = 0x7f060062;
        public static final int app_ratingbar_small_layer = 0x7f060063;
        public static final int btn_wxzf = 0x7f060064;
        public static final int btn_zfbzf = 0x7f060065;
        public static final int close = 0x7f060066;
        public static final int close_3 = 0x7f060067;
        public static final int divid_line = 0x7f06007b;
        public static final int diye2 = 0x7f06007c;
        public static final int diye3 = 0x7f06007d;
        public static final int filled_dialog = 0x7f06007e;
        public static final int free_download_icon = 0x7f06007f;
        public static final int gdt_bnclose = 0x7f060080;
        public static final int greenstar = 0x7f060084;
        public static final int hot_icon = 0x7f060085;
        public static final int info = 0x7f060086;
        public static final int infoicon = 0x7f060087;
        public static final int installed_icon = 0x7f060088;
        public static final int kuang_d = 0x7f060089;
        public static final int line = 0x7f06008a;
        public static final int line3 = 0x7f06008b;
        public static final int loading = 0x7f06008c;
        public static final int mianf = 0x7f06008d;
        public static final int new_icon = 0x7f0600b9;
        public static final int perfect_icon = 0x7f0600c6;
        public static final int progress_bar = 0x7f0600c7;
        public static final int progress_bar_bg = 0x7f0600c8;
        public static final int progress_bar_download = 0x7f0600c9;
        public static final int rate_star_small_half = 0x7f0600ca;
        public static final int rate_star_small_off = 0x7f0600cb;
        public static final int rate_star_small_on = 0x7f0600cc;
        public static final int resource_progress_medium = 0x7f0600cd;
        public static final int star_half = 0x7f0600d0;
        public static final int star_off = 0x7f0600d1;
        public static final int star_on = 0x7f0600d2;
        public static final int tubiao_yh = 0x7f0600d5;
        public static final int wb_btn_suspension_dismiss = 0x7f0600d6;
        public static final int wb_btn_suspension_show = 0x7f0600d7;
        public static final int wb_icon_bikan = 0x7f0600d8;
        public static final int wb_icon_huobao = 0x7f0600d9;
        public static final int wb_icon_toutiao = 0x7f0600da;
        public static final int wb_icon_xinwen = 0x7f0600db;
        public static final int wb_suspension_left_normal = 0x7f0600e5;
        public static final int wb_suspension_left_pressed = 0x7f0600e6;
        public static final int wb_suspension_right_normal = 0x7f0600e7;
        public static final int wb_suspension_right_pressed = 0x7f0600e8;
        public static final int yinying = 0x7f0600e9;
    }

    public static final class color {
        public static final int about_gray = 0x7f040018;
        public static final int black = 0x7f04001f;
        public static final int bottom_nav_text = 0x7f040020;
        public static final int btn_text_blue = 0x7f040027;
        public static final int btn_text_gray = 0x7f040028;
        public static final int buy_color = 0x7f04002b;
        public static final int buy_text = 0x7f04002c;
        public static final int cache_color_hint = 0x7f04002d;
        public static final int color_selector = 0x7f040032;
        public static final int default_circle_indicator_fill_color = 0x7f04003e;
        public static final int default_circle_indicator_stroke_color = 0x7f04003f;
        public static final int default_title_indicator_footer_color = 0x7f040040;
        public static final int default_title_indicator_selected_color = 0x7f040041;
        public static final int default_title_indicator_text_color = 0x7f040042;
        public static final int detail_bg = 0x7f040043;
        public static final int detail_image_bg = 0x7f040044;
        public static final int diliver_color = 0x7f040045;
        public static final int disable_color = 0x7f04004a;
        public static final int frame_background_color = 0x7f04004f;
        public static final int history_version_btn_text_color = 0x7f040052;
        public static final int network_check = 0x7f040076;
        public static final int network_connect = 0x7f040077;
        public static final int no_data_link = 0x7f040078;
        public static final int payresult_title = 0x7f04007c;
        public static final int payresult_youhui = 0x7f04007d;
        public static final int progress_color = 0x7f040086;
        public static final int recommend_color = 0x7f040087;
        public static final int resource_item_other_color = 0x7f040088;
        public static final int resource_item_other_selected_color = 0x7f040089;
        public static final int resource_item_title_color = 0x7f04008a;
        public static final int resource_item_title_selected_color = 0x7f04008b;
        public static final int search_title_color = 0x7f04008e;
        public static final int second_title_color = 0x7f04008f;
        public static final int slide_gallery_divider_bg = 0x7f040094;
        public static final int state_blue_color = 0x7f040095;
        public static final int state_green_color = 0x7f040096;
        public static final int state_orange_color = 0x7f040097;
        public static final int telephone_color = 0x7f04009e;
        public static final int ten_color = 0x7f04009f;
        public static final int text_small = 0x7f0400a0;
        public static final int title_color = 0x7f0400a1;
        public static final int topic_des_color = 0x7f0400a4;
        public static final int topic_des_color_bg = 0x7f0400a5;
        public static final int topic_des_text = 0x7f0400a6;
        public static final int translucent = 0x7f0400a7;
        public static final int transparent_background = 0x7f0400a8;
        public static final int uninstall_text_color = 0x7f0400a9;
        public static final int upgrade_bottom_bg = 0x7f0400aa;
        public static final int upgrade_state = 0x7f0400ab;
        public static final int upgrade_text = 0x7f0400ac;
        public static final int weixin_color = 0x7f0400ad;
        public static final int white = 0x7f0400ae;
    }
}
