/*
 * Builds the game's parts around one view and drives them from the main looper. The constructor
 * wires graphics, system, messages, events, buttons, lists, fades and gAppAdv, runs the
 * registration event data once, then loads system images and animations. start posts run, which
 * does proc then draw and reposts itself every FRAME_TIME ms until stop. proc settles the touch
 * state first so every later part sees the same touch for the frame, and draw paints layers back
 * to front before asking the view to show the frame.
 */
package jp.co.cymevan.killerpanda;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import jp.co.cymevan.library.ytcustom.HpLib_GSystem;
import jp.co.cymevan.library.ytcustom.HpLib_Graphics;
import jp.co.cymevan.library.ytcustom.HpLib_Image;
import jp.co.cymevan.library.ytcustom.HpLib_OpenGLView;
import jp.co.cymevan.library.ytcustom.HpLib_SwfAnimeData;

/*
 * 		ゲームのメインクラス
 * 		部品を作り、メインルーパーで毎フレーム 処理 → 描画 を行う
 */
public class GMain implements GMainHeader, Runnable {

	/** フレームの間隔（ミリ秒） **/
	public static final int FRAME_TIME = 33;

	/** リソースパックの番号 **/
	private static final int RES_SYS_ANIME = 0;
	private static final int RES_SYS_ANIME_IMG = 1;
	/**
	 * Slots passed to gSys.resLoad must stay below HpLib_GSystem.RES_MAX (8); RES_TEMP is only
	 * handed to each animation load and is neither loaded nor freed here.
	 */
	private static final int RES_TEMP = 2;

	/** ヘルプのページ数と項目数 **/
	public static final int HELP_PAGE_MAX = 8;
	public static final int HELP_ITEM_MAX = 32;

	/** 表示するアプリアドバンスの数 **/
	private static final int ADV_MAX = 3;

	public HpLib_Graphics g;
	public HpLib_GSystem gSys;
	public HpLib_OpenGLView gView;
	public Activity gAp;
	public Object t;

	public GMessage gMes;
	public GEffect ef;
	public GSelectList sList;
	public GEvent gEvent;
	public GButton gButton;
	public GFad gFad;
	public GAppAdv gAppAdv;

	private Handler handler;
	private boolean isRun;

	/** 色 : COLOR_XXXX の RGB **/
	public int[] color = {
		0x000000, 0xffffff, 0xff0000, 0x0000ff, 0x00ff00, 0xffff00, 0x66ccff,
		0xff99cc, 0x8b4513, 0x800080, 0x808080, 0x8b0000, 0xffa500,
	};

	/**
	 * Each loaded image lands at the index given by sysImageSet, not at its position in
	 * sysImageName.
	 */
	public HpLib_Image[] sysImage = new HpLib_Image[sysimg_max_length];
	public HpLib_SwfAnimeData[] sysAnime = new HpLib_SwfAnimeData[sysanimg_max_length];

	/** パンダの状態 と 得点 **/
	public int pandaState;
	public int score;

	/** このフレームで押されたボタン（-1:なし） **/
	public int buttonNumber = -1;

	/** アプリアドバンスの数（-1:読み込み中） **/
	public int advNumber = -1;

	/** 登録データ（evt00_data の EV_ENTRY_DATA） **/
	public String[] sobjName = new String[sobj_length];
	public int[][] sobjPos = new int[sobj_length][2];
	public int[][][] buttonPoly = new int[poly_data_length][][];
	public String[] strPos = new String[90];
	public String[][] sysImageName = new String[sysimages_length][];
	public short[][] sysImageSet = new short[sysimages_length][];
	public String[] exMessage = new String[mes_max_length];
	public String[] seFileName = new String[SE_DATA_LENGTH];
	public int[][] helpData_kind = new int[HELP_PAGE_MAX][HELP_ITEM_MAX];
	public String[][] helpData_moji = new String[HELP_PAGE_MAX][HELP_ITEM_MAX];
	public boolean[][] helpData_center = new boolean[HELP_PAGE_MAX][HELP_ITEM_MAX];
	public int[][] helpData_height = new int[HELP_PAGE_MAX][HELP_ITEM_MAX];
	public int[][] helpData_image = new int[HELP_PAGE_MAX][HELP_ITEM_MAX];
	public int[] helpDataHeight = new int[HELP_PAGE_MAX];

	public GMain(Activity activity, HpLib_OpenGLView view) {
		gAp = activity;
		gView = view;
		g = view.getGraphics();
		gSys = new HpLib_GSystem(activity);
		// The view forwards touches to gSys only after this call; before it onTouchEvent refuses
		// them.
		view.setGSystem(gSys);
		// Frames run on the main thread through this handler, so proc and draw never run at the
		// same time as the view's onDraw.
		handler = new Handler(Looper.getMainLooper());

		gMes = new GMessage(this);
		ef = new GEffect(this);
		sList = new GSelectList(this, 32, 1, 1);
		gEvent = new GEvent(this);
		gButton = new GButton(this);
		gFad = new GFad(view, 2);
		gAppAdv = new GAppAdv(this, handler, null);

		// 登録データ
		gEvent.startEvent(gSys.getLoadResourceBuffer("evt00_data"));
		// Runs the registration data at once, before the loop below reads sysImageName and
		// sysImageSet; groups and names still null there are skipped.
		gEvent.eventProc();

		// システム画像
		for (int grp = 0; grp < sysimages_length; grp++) {
			if (sysImageName[grp] == null) continue;
			for (int i = 0; i < sysImageName[grp].length; i++) {
				if (sysImageName[grp][i] == null) continue;
				sysImage[sysImageSet[grp][i]] = gSys.createResIDImage(sysImageName[grp][i]);
			}
		}

		// システムアニメ
		gSys.resLoad(RES_SYS_ANIME, "anm_sys_anime");
		gSys.resLoad(RES_SYS_ANIME_IMG, "img_sys_anime");
		for (int i = 0; i < sysanimg_max_length; i++) {
			sysAnime[i] = new HpLib_SwfAnimeData(gSys);
			sysAnime[i].load(gSys, RES_SYS_ANIME, i, RES_SYS_ANIME_IMG, i, RES_TEMP);
		}
		gSys.resFree(RES_SYS_ANIME);
		gSys.resFree(RES_SYS_ANIME_IMG);

		// Asks for up to ADV_MAX adverts; the count is read back into advNumber by every proc.
		gAppAdv.startConnect(ADV_MAX);
	}

	/** フレームを開始・停止する **/
	public void start() {
		isRun = true;
		// post rather than a direct call, so the first frame runs after the current main-thread
		// work, such as onCreate, has finished.
		handler.post(this);
	}

	public void stop() {
		isRun = false;
		// removeCallbacks drops a queued frame, and isRun keeps a running frame from reposting
		// itself.
		handler.removeCallbacks(this);
	}

	/** 1 フレーム **/
	@Override
	public void run() {
		// Guards against a frame queued before stop; returning here also ends the repost chain.
		if (!isRun) return;
		proc();
		draw();
		handler.postDelayed(this, FRAME_TIME);
	}

	public void proc() {
		// Must come first: it fixes touchFrame and clickFrame for this frame, which gButton.proc
		// and sList.proc then read.
		gSys.touchProc();
		gMes.messageProc(1, this);
		gEvent.eventProc();
		// Overwritten every frame, so a button release is visible for one frame only.
		buttonNumber = gButton.proc();
		// The list is processed and drawn only while it has items.
		if (sList.allRow > 0) sList.proc(gSys);
		ef.proc();
		gFad.proc();
		advNumber = gAppAdv.getAdvNumber();
	}

	public void draw() {
		// Drops any clip left from clipped drawing such as drawNumber before the full-screen fill.
		g.clearClip();
		g.setColor(0, 0, 0, 255);
		g.fillAll();
		ef.draw();
		gButton.draw(0);
		if (sList.allRow > 0) sList.draw();
		gMes.drawMessage(57, 420);
		// Fade layers 0 and 1 are drawn last so they cover everything else.
		for (int i = 0; i < 2; i++) gFad.draw(i);
		// invalidate only schedules onDraw, which scales the finished frame onto the view.
		gView.invalidate();
	}

	/** 得点を加える **/
	public void getScore(int point) {
		score += point;
	}

	/** 数字を描く（数字の帯画像、アンカーは drawImage と同じ） **/
	public void drawNumber(int value, float x, float y, int anchor) {
		HpLib_Image img = sysImage[sysimg_num_big_w84_b30];
		// The sign is dropped, so -42 draws as 42.
		String num = Integer.toString(Math.abs(value));
		// The image is a strip of ten equal digit cells, so each digit is img.width/10 wide, and
		// the whole number is anchored as one box of that width times the digit count.
		int dw = img.width / 10;
		float dx = HpLib_Graphics.anchorX(x, dw * num.length(), anchor);
		float dy = HpLib_Graphics.anchorY(y, img.height, anchor);
		for (int i = 0; i < num.length(); i++) {
			int d = num.charAt(i) - '0';
			// Each digit clips to its own cell, then the whole strip is drawn shifted left by d
			// cells so digit d shows there; e.g. digit 3 at i=1 draws the strip at dx - 2*dw.
			g.clipRect((int) dx + i * dw, (int) dy, dw, img.height);
			g.drawImage(img, dx + (i - d) * dw, dy, 0);
		}
		g.clearClip();
	}
}
