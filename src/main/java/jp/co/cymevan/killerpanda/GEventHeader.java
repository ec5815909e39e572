/*
 * Defines the integer codes shared by the script runner and GEvent. These are event opcodes in
 * three ranges (basic 0x0 to 0x1b, extended 0x1f4 to 0x21b, and the game's own EV_ENTRY_DATA at
 * 0x3e8), plus fade types, talk modes, talk sound modes and display modes. Fields of an interface
 * are implicitly public, static and final, so GEvent uses them by plain name by implementing it.
 * Because GEvent.gameOriEvent switches on these codes, two equal values used as labels in the same
 * switch would not compile.
 */
package jp.co.cymevan.killerpanda;

interface GEventHeader {
	
	// イベント
	public final static int EV_NULL = 0x0;
	public final static int EV_FINISH = 0x1;
	
	/**
	 * Flow and variable codes from EV_JUMP through EV_ADD_PLAYER run from 0x2 to 0x15 without
	 * gaps.
	 */
	public final static int EV_JUMP = 0x2;
	public final static int EV_CALL_BLOCK = 0x3;
	public final static int EV_BACK_BLOCK = 0x4;
	
	public final static int EV_CHECK_NUMBER = 0x5;

	public final static int EV_START_EVENT = 0x6;
	public final static int EV_CHANGE_EVENT = 0x7;
	public final static int EV_START_SUB_EVENT = 0x8;
	public final static int EV_WAIT = 0x9;

	public final static int EV_EF_ON = 0xa;
	public final static int EV_EF_OFF = 0xb;
	public final static int EV_SET_INT = 0xc;
	public final static int EV_SET_PLAYER = 0xd;
	public final static int EV_CHECK_INT = 0xe;
	public final static int EV_CHECK_PLAYER = 0xf;
	public final static int EV_SET_PTOI = 0x10;
	public final static int EV_SET_ITOP = 0x11;
	public final static int EV_SET_ITOI = 0x12;
	public final static int EV_SET_PTOP = 0x13;
	public final static int EV_ADD_INT = 0x14;
	public final static int EV_ADD_PLAYER = 0x15;

	// yttools関係
	public final static int EV_BASE_EVENT_LENGTH =0x1c;

	/**
	 * EV_BASE_EVENT_LENGTH above is one more than the highest basic code, EV_OFF_LIST at 0x1b. The
	 * talk codes 0x16 and 0x17 and the list codes 0x18 to 0x1b fill the range after EV_ADD_PLAYER,
	 * though they are not declared in numeric order.
	 */
	public final static int EV_ACTIVE_LIST = 0x18;
	public final static int EV_DELETE_LIST = 0x19;

	public final static int EV_ON_LIST = 0x1a;
	public final static int EV_OFF_LIST = 0x1b;

	public final static int EV_TALK = 0x16;
	public final static int EV_SELECT = 0x17;

	
	/**
	 * The extended range starts at 0x1f4, which is EV_QUAKE two lines below. Declaration order
	 * does not follow value order here, nor in the talk layout codes where EV_TALK_POS is 0x201,
	 * so check values rather than positions when adding a code.
	 */
	public final static int EV_FAD = 0x1f5;
	public final static int EV_FLASH = 0x1f6;
	public final static int EV_QUAKE = 0x1f4;
	
	public final static int EV_VIBRATION = 0x1f7;
	public final static int EV_PLAY_SE = 0x1f8;
	public final static int EV_PLAY_BGM = 0x1f9;
	public final static int EV_STOP_BGM = 0x1fa;
	public final static int EV_CHANGE_VOLUME = 0x1fb;
	
	public final static int EV_DISP_MODE = 0x1fc;
	public final static int EV_TALK_SOUND = 0x1fd;
	public final static int EV_TALK_MODE = 0x1fe;
	public final static int EV_TALK_SPEED = 0x1ff;
	public final static int EV_TALK_ROW = 0x200;
	public final static int EV_TALK_LINE_WIDTH = 0x203;
	public final static int EV_TALK_LINE_SPACE = 0x202;
	public final static int EV_TALK_POS = 0x201;
	
	public final static int EV_TALK_AUTO = 0x204;
	public final static int EV_TEXT_SHADOW = 0x205;
	
	public final static int EV_LOAD_ANIME = 0x206;
	public final static int EV_ON_ANIME = 0x207;
	public final static int EV_OFF_ANIME = 0x208;
	public final static int EV_DEL_ANIME = 0x209;
	
	public final static int EV_SET_MALTI_TALK = 0x20a;
	/**
	 * By value, EV_ACTION_ANIME 0x21a sits between EV_MOVE_ANIME 0x219 and EV_CHANGE_ACTION_ANIME
	 * 0x21b.
	 */
	public final static int EV_ACTION_ANIME = 0x21a;
	
	
	public final static int EV_SET_BG = 0x20b;
	public final static int EV_MOVE_BG = 0x20c;
	public final static int EV_SCALE_BG = 0x20d;
	public final static int EV_DISPAREA_BG = 0x20e;
	
	public final static int EV_LOAD_FACE = 0x20f;
	public final static int EV_ON_FACE = 0x210;
	public final static int EV_OFF_FACE = 0x211;
	public final static int EV_DEL_FACE = 0x212;
	public final static int EV_MOVE_FACE = 0x213;
	public final static int EV_CHANGE_FACE = 0x214;
	public final static int EV_ALPHA_FACE = 0x216;
	public final static int EV_SCALE_FACE = 0x215;
	
	public final static int EV_RENAME_FACE = 0x217;
	public final static int EV_FLIP_FACE = 0x218;
	public final static int EV_MOVE_ANIME = 0x219;
	
	public final static int EV_CHANGE_ACTION_ANIME = 0x21b;

	// ゲーム独自（基本・拡張の範囲の外）
	public final static int EV_ENTRY_DATA = 0x3e8;

	
	// フェード

	public final static int FAD_NULL = 0x0;
	
	/**
	 * Each fade-out code is odd and its matching fade-in is one higher, from FADOUT_FAST 0x1 with
	 * FADIN_FAST 0x2 up to FADOUT_UP 0x15 with FADIN_UP 0x16; FAD_NULL 0x0 is outside these pairs.
	 */
	public final static int FADOUT_FAST= 0x1;
	public final static int FADIN_FAST = 0x2;
	public final static int FADOUT_NORMAL = 0x3;
	public final static int FADIN_NORMAL = 0x4;
	public final static int FADOUT_SLOW= 0x5;
	public final static int FADIN_SLOW = 0x6;

	public final static int FADOUT_V_LINE= 0x7;
	public final static int FADIN_V_LINE = 0x8;
	public final static int FADOUT_H_LINE= 0x9;
	public final static int FADIN_H_LINE = 0xa;

	public final static int FADOUT_RECT= 0xb;
	public final static int FADIN_RECT = 0xc;
	public final static int FADOUT_FILL= 0xd;
	public final static int FADIN_FILL = 0xe;

	/**
	 * By value the directional pairs run right 0xf, left 0x11, down 0x13 and up 0x15, although
	 * left is declared before right.
	 */
	public final static int FADOUT_LEFT= 0x0011;
	public final static int FADIN_LEFT = 0x0012;

	public final static int FADOUT_RIGHT= 0x000f;
	public final static int FADIN_RIGHT = 0x0010;

	
	public final static int FADOUT_DOWN= 0x0013;
	public final static int FADIN_DOWN = 0x0014;

	public final static int FADOUT_UP= 0x0015;
	public final static int FADIN_UP = 0x0016;
	
	
	// トークモード
	public final static int TALK_MODE_WINDOW = 0;
	/**
	 * Talk modes, talk sound modes and display modes each count up from 0 on their own, so equal
	 * values across these groups are expected.
	 */
	public final static int TALK_MODE_BALLOON = 1;
	public final static int TALK_MODE_SUBTITLE = 2;

	// 会話SE
	public final static int TALK_SOUND_FIRST = 0;
	public final static int TALK_SOUND_EVERY = 1;
	
	
	
	// 表示モード

	public final static int DISP_MODE_NORMAL = 0;
	public final static int DISP_MODE_SEPIA = 1;
	public final static int DISP_MODE_GRAY = 2;
	
	
}
