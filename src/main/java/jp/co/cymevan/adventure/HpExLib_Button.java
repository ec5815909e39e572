/*
 * Keeps up to 32 touch buttons as parallel arrays indexed by button number, tests the current
 * touch against each, and paints a highlight on pressed ones. setButton fills every slot for one
 * number and clears any polygon. proc, called once a frame after the system's touch state is
 * settled, lights the buttons under a held finger and returns the lowest-numbered button under a
 * release; draw then uses those light flags for one level at a time.
 */
package jp.co.cymevan.adventure;

import jp.co.cymevan.library.ytcustom.HpLib_GSystem;
import jp.co.cymevan.library.ytcustom.HpLib_Graphics;
import jp.co.cymevan.library.ytcustom.HpLib_Image;

/*
 * 		タッチボタン
 * 		当たりは矩形（x,y,w,h）か、lPoly があればその多角形
 * 		押している間は点灯し、ボタンの上で離すとその番号を返す
 */
public class HpExLib_Button {

	public static final int BUTTON_MAX = 32;

	public boolean[]		isLive		= new boolean[BUTTON_MAX];
	public boolean[]		isHide		= new boolean[BUTTON_MAX];
	public boolean[]		isEnable	= new boolean[BUTTON_MAX];
	public boolean[]		light		= new boolean[BUTTON_MAX];
	public int[]			bLevel		= new int[BUTTON_MAX];
	public int[]			x			= new int[BUTTON_MAX];
	public int[]			y			= new int[BUTTON_MAX];
	public int[]			w			= new int[BUTTON_MAX];
	public int[]			h			= new int[BUTTON_MAX];
	public HpLib_Image[]	baseImage	= new HpLib_Image[BUTTON_MAX];
	public HpLib_Image[]	lightImage	= new HpLib_Image[BUTTON_MAX];
	public HpLib_Image[]	labelImage	= new HpLib_Image[BUTTON_MAX];
	public String[]			bString		= new String[BUTTON_MAX];
	public int[]			mojiSize	= new int[BUTTON_MAX];
	public int[]			mojiColor	= new int[BUTTON_MAX];
	public int[]			action		= new int[BUTTON_MAX];
	public int[][][]		lPoly		= new int[BUTTON_MAX][][];

	public int defaultColor;		//	ラベル文字の色
	public int defaultSize;			//	ラベル文字の大きさ
	public int seListCount;			//	このフレームで鳴らす SE の数

	protected HpLib_Graphics g;
	protected HpLib_GSystem gSys;

	public HpExLib_Button(HpLib_Graphics _g, HpLib_GSystem _gSys) {
		g = _g;
		gSys = _gSys;
	}

	/*****************************************************************************************/
	/*
	 * ボタン設定 w,h が 0 ならベース画像の大きさ
	 */
	public void setButton(int number, HpLib_Image a_baseImg, HpLib_Image a_lightImg, HpLib_Image a_labelImg, String a_labelMozi, int a_x, int a_y, int a_w, int a_h, int a_action, int a_event) {
		setButton(number, a_baseImg, a_lightImg, a_labelImg, a_labelMozi, a_x, a_y, a_w, a_h, false, a_action, a_event);
	}

	//		a_isReacLabel:ラベル画像の大きさを当たりにする
	public void setButton(int number, HpLib_Image a_baseImg, HpLib_Image a_lightImg, HpLib_Image a_labelImg, String a_labelMozi, int a_x, int a_y, int a_w, int a_h, boolean a_isReacLabel, int a_action, int a_event) {
		// With a_isReacLabel the label image supplies the size. Both values are replaced together:
		// w=0, h=40 with a 120x50 image gives 120x50, while a missing image keeps the given size.
		HpLib_Image sizeImg = a_isReacLabel ? a_labelImg : a_baseImg;
		if (sizeImg != null && (a_w <= 0 || a_h <= 0)) {
			a_w = sizeImg.width;
			a_h = sizeImg.height;
		}
		isLive[number]		= true;
		isHide[number]		= false;
		isEnable[number]	= true;
		light[number]		= false;
		bLevel[number]		= 0;
		x[number]			= a_x;
		y[number]			= a_y;
		w[number]			= a_w;
		h[number]			= a_h;
		baseImage[number]	= a_baseImg;
		lightImage[number]	= a_lightImg;
		labelImage[number]	= a_labelImg;
		bString[number]		= a_labelMozi;
		// Label size and colour are copied from the current defaults, so later changes to the
		// defaults leave existing buttons alone.
		mojiSize[number]	= defaultSize;
		mojiColor[number]	= defaultColor;
		action[number]		= a_action;
		// Setting a button drops an earlier polygon, so lPoly must be assigned after setButton for
		// a polygon hit test.
		lPoly[number]		= null;
	}

	/*****************************************************************************************/
	/*
	 * 処理 戻り値は離したボタンの番号（-1:なし）
	 */
	public int proc() {
		int ret = -1;
		for (int n = 0; n < BUTTON_MAX; n++) {
			// light is cleared for every button each frame, so it stays on only while the touch is
			// held over the button.
			light[n] = false;
			if (!isLive[n] || !isEnable[n] || !isHit(n, gSys.touchX, gSys.touchY)) continue;
			// A held touch lights the button and a release returns it; both use touchX/touchY,
			// which still hold the release point in the frame of the click.
			if (gSys.checkTouch()) light[n] = true;
			else if (gSys.checkClick() && ret < 0) ret = n;
		}
		return ret;
	}

	/*****************************************************************************************/
	/*
	 * 描画 点灯画像のない点灯ボタンに明るい矩形を重ねる
	 */
	public void draw(int level) {
		for (int n = 0; n < BUTTON_MAX; n++) {
			// Only live, visible, lit buttons on the requested level that have no light image get
			// the overlay.
			if (!isLive[n] || isHide[n] || bLevel[n] != level || !light[n] || lightImage[n] != null) continue;
			// The previous alpha is restored after the rectangle so later drawing keeps its own
			// alpha.
			int old = g.setAlpha(80);
			g.setColor(g.getColorOfRGB(255, 255, 255));
			g.fillRect(x[n], y[n], w[n], h[n]);
			g.setAlpha(old);
		}
	}

	private boolean isHit(int n, int px, int py) {
		if (lPoly[n] == null) {
			return px >= x[n] && px < x[n] + w[n] && py >= y[n] && py < y[n] + h[n];
		}
		//	多角形の内外判定（交差数）
		boolean in = false;
		int[][] p = lPoly[n];
		// Even-odd ray casting over [x, y] points: j trails i by one vertex, starting at the last,
		// so every edge including the closing one is tested once, and each edge crossed to the
		// right of the point flips in.
		for (int i = 0, j = p.length - 1; i < p.length; j = i++) {
			// An edge counts only when py lies between its endpoints, so horizontal edges are
			// skipped and the division never has a zero denominator.
			if ((p[i][1] > py) != (p[j][1] > py)
					&& px < (p[j][0] - p[i][0]) * (py - p[i][1]) / (float) (p[j][1] - p[i][1]) + p[i][0]) {
				in = !in;
			}
		}
		return in;
	}
}
