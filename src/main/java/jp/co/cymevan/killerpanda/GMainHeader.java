/*
 * Shared int constants for the game, held in a package-private interface with no methods. Most
 * groups number slots from 0 and end with a *_length or *_max_length entry equal to the slot
 * count, so an array sized by that entry can be indexed by the group's names. Other groups are
 * plain IDs compared against a current value, such as the GPROC_* procedures, list styles and
 * button actions. Classes read them qualified, as GSelectList does with GMainHeader.COLOR_* and
 * LIST_STYLE_*. Several groups reuse the same small numbers, so a value only has meaning together
 * with the group it came from.
 */
package jp.co.cymevan.killerpanda;

interface GMainHeader {
	/**
	 * IDs 0 to 13, each distinct within the group, so a value compared against them matches at
	 * most one.
	 */
	int GPROC_INIT			= 0;
	int GPROC_LOGO			= 1;
	int GPROC_LOAD			= 2;
	int GPROC_TITLE			= 3;
	int GPROC_MAIN			= 4;
	int GPROC_TECHOU		= 5;
	int GPROC_ALBUM			= 6;
	int GPROC_SHOP			= 7;
	int GPROC_NIBOSHI		= 8;
	int GPROC_LAYOUT		= 9;
	int GPROC_OPTION		= 10;
	int GPROC_HELP			= 11;
	int GPROC_CAMERA		= 12;
	int GPROC_LAYOUT_MAIN	= 13;
	
	/**
	 * Indices into gMain.color; GSelectList picks its button and text colours with COLOR_SKY,
	 * COLOR_BROWN, COLOR_BLUE and COLOR_WHITE.
	 */
	int COLOR_BLACK = 0;
	int COLOR_WHITE = 1;
	int COLOR_RED = 2;
	int COLOR_BLUE = 3;
	int COLOR_GREEN = 4;
	int COLOR_YELLOW = 5;
	int COLOR_SKY = 6;
	int COLOR_PINK = 7;
	int COLOR_BROWN = 8;
	int COLOR_PURPLE = 9;
	int COLOR_GRAY = 10;
	int COLOR_DARKRED = 11;
	int COLOR_ORANGE = 12;

	/** 敵の種類 : ENEMY_XXXX **/
	int ENEMY_STONE		= 0;	// 石ころ
	int ENEMY_SIGN		= 1;	// 看板
	int ENEMY_SAMURAI	= 2;	// 侍

	/** 表示位置 **/
	int	SPOS_NONE	= 0;
	int	SPOS_LEFT	= 1;
	int	SPOS_RIGHT	= 2;
	int	SPOS_TOP	= 3;
	int	SPOS_BOTTOM	= 4;
	
	/** 選択リストのスタイル **/
	int	LIST_STYLE_SCREEN_PAGE	= 0;	// 画面スクロールページ式
	/**
	 * GSelectList compares getStyel() with this value: this style gets brown buttons with twop[0]
	 * drawn at the right edge, and any other style gets blue buttons without it.
	 */
	int	LIST_STYLE_OREI_NIBOSHI	= 1;	// お礼式
	
	/** ボタンアクション **/
	int	BACTION_SOUND          = 0x0;
	int	BACTION_START          = 0x1;
	int	BACTION_SLASH          = 0x2; 
	int	BACTION_SLIDE          = 0x3;
	int	BACTION_JUMP           = 0x4;
	int	BACTION_ASASSIN        = 0x5;
	int	BACTION_CRASH          = 0x6;
	int	BACTION_OVER           = 0x7; 
	int	BACTION_AGAIN          = 0x8;
	int	BACTION_HELP           = 0x9;
	int	BACTION_NEWS           = 0xA;
	int	BACTION_REVIEW         = 0xB; 
	int	BACTION_TWITTER        = 0xC;
	int	BACTION_ANOTHER_APP    = 0xD; 
	int	BACTION_BACK           = 0xE;
	
	/** 効果音 **/
	int SE_SLASH     = 0x0;
	int SE_ASASSIN   = 0x1; 
	int SE_CRASH     = 0x2; 
	int SE_HIT       = 0x3;
	int SE_JUMP      = 0x4; 
	int SE_SELECT    = 0x5; 
	int SE_D_DA      = 0x6;   
	int SE_D_ZAN     = 0x7;    
	int SE_D_TOTSU   = 0x8;    
	int SE_BERESK    = 0x9;   
	/**
	 * Count of the SE_* entries: 0x9 is the last sound index, so 0xA (10) sizes an array with one
	 * slot per effect.
	 */
	int SE_DATA_LENGTH = 0xA;   
	
	/** プレイ状況 ステート情報 **/
	int nstate_playPosOfArea       = 0;  // プレイ画像 領域座標
	int nstate_playPosOfItem       = 1;  // プレイ画像 画像座標
	int nstate_playLastTime        = 2;  // 再生時間
	int nstate_cooldown            = 3;  // クールダウンタイマー
	int nstate_playItemAnimeDataID = 4;  // ItemAnimeDataId
	int nstate_playAction          = 5;  // プレイアクション
	int nstate_playStartTime       = 6;  // プレイ開始時間
	int nstate_playItemNumber      = 7;  // プレイアイテム番号
	/**
	 * Slot count for the nstate_* layout: indices 0 to 7 fit an array of 8.
	 */
	int nstate_max_length          = 8;  // 配列数
	
	/** スクリーンサイズ情報 **/
	int ss_data_x          = 0;	//	X座標
	int ss_data_y          = 1;	//	Y座標
	int ss_data_w          = 2;	//	横幅
	int ss_data_h          = 3;	//	縦幅
	int ss_data_neko       = 4;	//	ネコフラグ
	/**
	 * Five slots, 0 to 4, hold position, size and the flag.
	 */
	int ss_data_max_length = 5;	//	配列の数
	
	/** システム画像の種類 : SYSANIMG_XXXX **/
	int sysanimg_ef_pokan      = 0;
	int sysanimg_lunacy        = 1;
	int sysanimg_obj_ishi      = 2;
	int sysanimg_obj_ishi_rare = 3;
	int sysanimg_obj_kanban_00 = 4;
	int sysanimg_obj_kanban_01 = 5;
	int sysanimg_obj_kanban_02 = 6;
	int sysanimg_obj_kanban_03 = 7;
	int sysanimg_obj_kanban_rare = 8;
	int sysanimg_obj_samurai     = 9;
	int sysanimg_obj_samurai_rare = 10;
	int sysanimg_panda           = 11;
	int sysanimg_title_button_news = 12;
	/**
	 * The sysanimg_* numbering is separate from sysimg_*: sysanimg_title_button_news is 12 here,
	 * while sysimg_title_button_news is 47.
	 */
	int sysanimg_max_length        = 13;
	
	/** メッセージ情報 **/
	int mes_hoge       = 0;
	int mes_max_length = 1;
	
	/* ----------------------------------------------- */
	int  l_sdata_lasttime = 0;      // 最後に起動した時間
	int  l_sdata_neko_hasu = 1;     // ネコの使用残り回数
	int  l_sdata_length    = 2;     // l_sdata_* の数
	/* ----------------------------------------------- */
	int  sysimg_call_start                 =  0;    // システム画像 スタート
	int  sysimg_coming_soon                =  1;    // システム画像 : 今後ご期待ください
	int  sysimg_ef_b_red                   =  2;
	int  sysimg_ef_b_yellow                =  3;
	int  sysimg_ef_claw                    =  4;
	int  sysimg_ef_s_red                   =  5;
	int  sysimg_ef_s_yellow                =  6;
	int  sysimg_help_00_xplus3             =  7;
	int  sysimg_help_01_xminus11           =  8;
	int  sysimg_image_loading              =  9;    // システム画像 : Loading の文字
	int  sysimg_news_button_review         = 10;    // システム画像 : レビューボタン
	int  sysimg_news_button_twitter        = 11;    // システム画像 : ツイッターボタン
	int  sysimg_news_window                = 12;    // システム画像 : ニュースのウィンドウ
	int  sysimg_num_big_w84_b30            = 13;    // システム画像 : 数字 : 大
	int  sysimg_num_small_green_w34_b30    = 14;    // システム画像 : 数字 : 小 : 緑
	int  sysimg_num_small_w34_b30          = 15;
	int  sysimg_num_small_white_w34_b30    = 16;
	int  sysimg_obj_samurai_yarare         = 17;
	int  sysimg_obj_samurai_yarare_rare    = 18;  
	int  sysimg_panda_yarare               = 19;
	int  sysimg_panda_yarare_b             = 20;
	int  sysimg_play_bg                    = 21;
	int  sysimg_play_bg_b                  = 22;
	int  sysimg_play_button_assassinate    = 23;
	int  sysimg_play_button_assassinate_bright =24;
	int  sysimg_play_button_crash          = 25;
	int  sysimg_play_button_crash_bright   = 26;
	int  sysimg_play_button_jump           = 27;
	int  sysimg_play_button_jump_bright    = 28;
	int  sysimg_play_button_slash          = 29;
	int  sysimg_play_button_slash_bright   = 30;
	int  sysimg_play_button_slide          = 31;
	int  sysimg_play_button_slide_bright   = 32;
	int  sysimg_play_combo                 = 33;
	int  sysimg_play_frame_main            = 34;
	int  sysimg_play_frame_main_b          = 35;
	int  sysimg_play_txt_pts               = 36;
	int  sysimg_result_button_again        = 37;
	int  sysimg_result_button_again_bright = 38;
	int  sysimg_result_button_over         = 39;
	int  sysimg_result_button_over_bright  = 40;
	int  sysimg_result_frame_base          = 41;
	int  sysimg_result_frame_score         = 42;
	int  sysimg_result_frame_score_is      = 43;
	int  sysimg_result_new_record          = 44;
	int  sysimg_title_button_help          = 45;
	int  sysimg_title_button_help_bright   = 46;
	int  sysimg_title_button_news          = 47;
	int  sysimg_title_button_sound_off     = 48;
	int  sysimg_title_button_sound_off_bright = 49;
	int  sysimg_title_button_sound_on         = 50;
	int  sysimg_title_button_sound_on_bright  = 51;
	int  sysimg_title_button_start            = 52;
	int  sysimg_title_button_start_bright     = 53;
	int  sysimg_title_frame_free              = 54;
	int  sysimg_title_frame_score             = 55;
	int  sysimg_title_logo                    = 56;
	int  sysimg_max_length                    = 57;
	/** システム画像グループ ----------------------------------- **/
	int  sysimgs_init    = 0;
	int  sysimgs_main    = 1;
	int  sysimgs_help    = 2;
	/**
	 * Count of the sysimgs_* groups, 0 to 2.
	 */
	int  sysimages_length      = 3;
	/** エフェクトの種類 ----------------------------------- **/
	int  sobj_call_levelup      = 0;
	int  sobj_call_nomore       = 1;
	int  sobj_call_ome          = 2;
	int  sobj_call_start        = 3;
	int  sobj_call_timeup       = 4;
	int  sobj_effect_change     = 5;
	int  sobj_effect_kuttsuki   = 6;
	int  sobj_effect_spark_00    = 7;
	int  sobj_title_menu        = 8;
	/**
	 * Count of the sobj_* kinds, nine entries from 0 to 8.
	 */
	int  sobj_length            = 9;
	/** セーブデータ **/
	int  sdata_app_version = 0;   // バージョン管理
	int  sdata_app_count   = 1;   // 起動カウンター
	int  sdata_volume_se   = 2;   // SEの設定
	int  sdata_volume_bgm  = 3;   // BGMの設定
	int  sdata_vibration   = 4;   // バイブレーションの設定
	int  sdata_highscore   = 5;   // ハイスコア
	int  sdata_length      = 6;   // sdata_* の数
	/**  ポリシーフラグ */
	int  poly_sound        = 0;
	/**
	 * poly_sound and poly_start share their values with BACTION_SOUND and BACTION_START, but the
	 * groups diverge after that (poly_jump is 2 while BACTION_JUMP is 4), so a BACTION_* code
	 * cannot index an array laid out by poly_*.
	 */
	int  poly_start        = 1;
	int  poly_jump         = 2;     // ポリシーフラグ　ジャンプ
	int  poly_slash        = 3;     // ポリシーフラグ　斬る
	int  poly_slide        = 4;     // ポリシーフラグ 　すべり
	int  poly_asassinate   = 5;     // ポリシーフラグ 　暗殺
	int  poly_crash        = 6;     // ポリシーフラグ　クラッシュ
	int  poly_data_length  = 7;
	/** おれいデータ **/
	int  orei_data_neko        = 0;
	int  orei_data_use_item    = 1;
	int  orei_data_niboshi     = 2;
	int  orei_data_gold_niboshi= 3;
	/**
	 * Four slots, 0 to 3, so 4 sizes the array.
	 */
	int  orei_data_length      = 4;
}
