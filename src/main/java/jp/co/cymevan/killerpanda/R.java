package jp.co.cymevan.killerpanda;

public final class R {
    public static final class attr {
        public static final int adSize=0x7f010000;
        public static final int adSizes=0x7f010001;
        public static final int adUnitId=0x7f010002;
        public static final int cameraBearing=0x7f010004;
        public static final int cameraTargetLat=0x7f010005;
        public static final int cameraTargetLng=0x7f010006;
        public static final int cameraTilt=0x7f010007;
        public static final int cameraZoom=0x7f010008;
        public static final int mapType=0x7f010003;
        public static final int uiCompass=0x7f010009;
        public static final int uiRotateGestures=0x7f01000a;
        public static final int uiScrollGestures=0x7f01000b;
        public static final int uiTiltGestures=0x7f01000c;
        public static final int uiZoomControls=0x7f01000d;
        public static final int uiZoomGestures=0x7f01000e;
        public static final int useViewLifecycle=0x7f01000f;
        public static final int zOrderOnTop=0x7f010010;
    }
    public static final class color {
        public static final int common_action_bar_splitter=0x7f040009;
        public static final int common_signin_btn_dark_text_default=0x7f040000;
        public static final int common_signin_btn_dark_text_disabled=0x7f040002;
        public static final int common_signin_btn_dark_text_focused=0x7f040003;
        public static final int common_signin_btn_dark_text_pressed=0x7f040001;
        public static final int common_signin_btn_default_background=0x7f040008;
        public static final int common_signin_btn_light_text_default=0x7f040004;
        public static final int common_signin_btn_light_text_disabled=0x7f040006;
        public static final int common_signin_btn_light_text_focused=0x7f040007;
        public static final int common_signin_btn_light_text_pressed=0x7f040005;
        public static final int common_signin_btn_text_dark=0x7f04000a;
        public static final int common_signin_btn_text_light=0x7f04000b;
    }
    public static final class drawable {
        public static final int anm_sys_anime=0x7f020000;
        public static final int bgm018=0x7f020001;
        public static final int bgm032=0x7f020002;
        public static final int bgm044=0x7f020003;
        public static final int common_signin_btn_icon_dark=0x7f020004;
        public static final int common_signin_btn_icon_disabled_dark=0x7f020005;
        public static final int common_signin_btn_icon_disabled_focus_dark=0x7f020006;
        public static final int common_signin_btn_icon_disabled_focus_light=0x7f020007;
        public static final int common_signin_btn_icon_disabled_light=0x7f020008;
        public static final int common_signin_btn_icon_focus_dark=0x7f020009;
        public static final int common_signin_btn_icon_focus_light=0x7f02000a;
        public static final int common_signin_btn_icon_light=0x7f02000b;
        public static final int common_signin_btn_icon_normal_dark=0x7f02000c;
        public static final int common_signin_btn_icon_normal_light=0x7f02000d;
        public static final int common_signin_btn_icon_pressed_dark=0x7f02000e;
        public static final int common_signin_btn_icon_pressed_light=0x7f02000f;
        public static final int common_signin_btn_text_dark=0x7f020010;
        public static final int common_signin_btn_text_disabled_dark=0x7f020011;
        public static final int common_signin_btn_text_disabled_focus_dark=0x7f020012;
        public static final int common_signin_btn_text_disabled_focus_light=0x7f020013;
        public static final int common_signin_btn_text_disabled_light=0x7f020014;
        public static final int common_signin_btn_text_focus_dark=0x7f020015;
        public static final int common_signin_btn_text_focus_light=0x7f020016;
        public static final int common_signin_btn_text_light=0x7f020017;
        public static final int common_signin_btn_text_normal_dark=0x7f020018;
        public static final int common_signin_btn_text_normal_light=0x7f020019;
        public static final int common_signin_btn_text_pressed_dark=0x7f02001a;
        public static final int common_signin_btn_text_pressed_light=0x7f02001b;
        public static final int evt00_data=0x7f02001c;
        public static final int evt01_system=0x7f02001d;
        public static final int hplogo=0x7f02001e;
        public static final int ic_launcher=0x7f02001f;
        public static final int ic_plusone_medium_off_client=0x7f020020;
        public static final int ic_plusone_small_off_client=0x7f020021;
        public static final int ic_plusone_standard_off_client=0x7f020022;
        public static final int ic_plusone_tall_off_client=0x7f020023;
        public static final int icon=0x7f020024;
        public static final int img_sys_anime=0x7f020025;
        public static final int jin005=0x7f020026;
        public static final int load_bar=0x7f020027;
        public static final int load_bar_base=0x7f020028;
        public static final int se008=0x7f020029;
        public static final int se013=0x7f02002a;
        public static final int se014=0x7f02002b;
        public static final int se015=0x7f02002c;
        public static final int se018=0x7f02002d;
        public static final int se027=0x7f02002e;
        public static final int se045=0x7f02002f;
        public static final int se046=0x7f020030;
        public static final int se102=0x7f020031;
        public static final int se118=0x7f020032;
        public static final int sysimg_call_start=0x7f020033;
        public static final int sysimg_coming_soon=0x7f020034;
        public static final int sysimg_ef_b_red=0x7f020035;
        public static final int sysimg_ef_b_yellow=0x7f020036;
        public static final int sysimg_ef_claw=0x7f020037;
        public static final int sysimg_ef_s_red=0x7f020038;
        public static final int sysimg_ef_s_yellow=0x7f020039;
        public static final int sysimg_help_00_xplus3=0x7f02003a;
        public static final int sysimg_help_01_xminus11=0x7f02003b;
        public static final int sysimg_image_loading=0x7f02003c;
        public static final int sysimg_news_button_review=0x7f02003d;
        public static final int sysimg_news_button_twitter=0x7f02003e;
        public static final int sysimg_news_window=0x7f02003f;
        public static final int sysimg_num_big_w84_b30=0x7f020040;
        public static final int sysimg_num_small_green_w34_b30=0x7f020041;
        public static final int sysimg_num_small_w34_b30=0x7f020042;
        public static final int sysimg_num_small_white_w34_b30=0x7f020043;
        public static final int sysimg_obj_samurai_yarare=0x7f020044;
        public static final int sysimg_obj_samurai_yarare_rare=0x7f020045;
        public static final int sysimg_panda_yarare=0x7f020046;
        public static final int sysimg_panda_yarare_b=0x7f020047;
        public static final int sysimg_play_bg=0x7f020048;
        public static final int sysimg_play_bg_b=0x7f020049;
        public static final int sysimg_play_button_assassinate=0x7f02004a;
        public static final int sysimg_play_button_assassinate_bright=0x7f02004b;
        public static final int sysimg_play_button_crash=0x7f02004c;
        public static final int sysimg_play_button_crash_bright=0x7f02004d;
        public static final int sysimg_play_button_jump=0x7f02004e;
        public static final int sysimg_play_button_jump_bright=0x7f02004f;
        public static final int sysimg_play_button_slash=0x7f020050;
        public static final int sysimg_play_button_slash_bright=0x7f020051;
        public static final int sysimg_play_button_slide=0x7f020052;
        public static final int sysimg_play_button_slide_bright=0x7f020053;
        public static final int sysimg_play_combo=0x7f020054;
        public static final int sysimg_play_frame_main=0x7f020055;
        public static final int sysimg_play_frame_main_b=0x7f020056;
        public static final int sysimg_play_txt_pts=0x7f020057;
        public static final int sysimg_result_button_again=0x7f020058;
        public static final int sysimg_result_button_again_bright=0x7f020059;
        public static final int sysimg_result_button_over=0x7f02005a;
        public static final int sysimg_result_button_over_bright=0x7f02005b;
        public static final int sysimg_result_frame_base=0x7f02005c;
        public static final int sysimg_result_frame_score=0x7f02005d;
        public static final int sysimg_result_frame_score_is=0x7f02005e;
        public static final int sysimg_result_new_record=0x7f02005f;
        public static final int sysimg_title_button_help=0x7f020060;
        public static final int sysimg_title_button_help_bright=0x7f020061;
        public static final int sysimg_title_button_news=0x7f020062;
        public static final int sysimg_title_button_sound_off=0x7f020063;
        public static final int sysimg_title_button_sound_off_bright=0x7f020064;
        public static final int sysimg_title_button_sound_on=0x7f020065;
        public static final int sysimg_title_button_sound_on_bright=0x7f020066;
        public static final int sysimg_title_button_start=0x7f020067;
        public static final int sysimg_title_button_start_bright=0x7f020068;
        public static final int sysimg_title_frame_free=0x7f020069;
        public static final int sysimg_title_frame_score=0x7f02006a;
        public static final int sysimg_title_logo=0x7f02006b;
    }
    public static final class id {
        public static final int button01_id=0x7f050007;
        public static final int edittext1=0x7f050006;
        public static final int hybrid=0x7f050004;
        public static final int none=0x7f050000;
        public static final int normal=0x7f050001;
        public static final int satellite=0x7f050002;
        public static final int terrain=0x7f050003;
        public static final int textview1=0x7f050005;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f070000;
    }
    public static final class layout {
        public static final int inputedit=0x7f030000;
    }
    public static final class string {
        public static final int app_name=0x7f06001b;
        public static final int auth_client_needs_enabling_title=0x7f060015;
        public static final int auth_client_needs_installation_title=0x7f060016;
        public static final int auth_client_needs_update_title=0x7f060017;
        public static final int auth_client_play_services_err_notification_msg=0x7f060018;
        public static final int auth_client_requested_by_msg=0x7f060019;
        public static final int auth_client_using_bad_version_title=0x7f060014;
        public static final int common_google_play_services_enable_button=0x7f060006;
        public static final int common_google_play_services_enable_text=0x7f060005;
        public static final int common_google_play_services_enable_title=0x7f060004;
        public static final int common_google_play_services_install_button=0x7f060003;
        public static final int common_google_play_services_install_text_phone=0x7f060001;
        public static final int common_google_play_services_install_text_tablet=0x7f060002;
        public static final int common_google_play_services_install_title=0x7f060000;
        public static final int common_google_play_services_invalid_account_text=0x7f06000c;
        public static final int common_google_play_services_invalid_account_title=0x7f06000b;
        public static final int common_google_play_services_network_error_text=0x7f06000a;
        public static final int common_google_play_services_network_error_title=0x7f060009;
        public static final int common_google_play_services_unknown_issue=0x7f06000d;
        public static final int common_google_play_services_unsupported_date_text=0x7f060010;
        public static final int common_google_play_services_unsupported_text=0x7f06000f;
        public static final int common_google_play_services_unsupported_title=0x7f06000e;
        public static final int common_google_play_services_update_button=0x7f060011;
        public static final int common_google_play_services_update_text=0x7f060008;
        public static final int common_google_play_services_update_title=0x7f060007;
        public static final int common_signin_button_text=0x7f060012;
        public static final int common_signin_button_text_long=0x7f060013;
        public static final int location_client_powered_by_google=0x7f06001a;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
    }
    public static final class styleable {
        public static final int[] AdsAttrs = {
            0x7f010000, 0x7f010001, 0x7f010002
        };
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] MapAttrs = {
            0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008,
            0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e,
            0x7f01000f, 0x7f010010
        };
        public static final int MapAttrs_cameraBearing = 1;
        public static final int MapAttrs_cameraTargetLat = 2;
        public static final int MapAttrs_cameraTargetLng = 3;
        public static final int MapAttrs_cameraTilt = 4;
        public static final int MapAttrs_cameraZoom = 5;
        public static final int MapAttrs_mapType = 0;
        public static final int MapAttrs_uiCompass = 6;
        public static final int MapAttrs_uiRotateGestures = 7;
        public static final int MapAttrs_uiScrollGestures = 8;
        public static final int MapAttrs_uiTiltGestures = 9;
        public static final int MapAttrs_uiZoomControls = 10;
        public static final int MapAttrs_uiZoomGestures = 11;
        public static final int MapAttrs_useViewLifecycle = 12;
        public static final int MapAttrs_zOrderOnTop = 13;
    }
}
