/*
 * Extends the library button set with game-specific behaviour: buttons can be built from indexes
 * into gMain.sysImage, from polygon hit areas with no image, or from images directly, and each
 * slot gets extra flags in parallel arrays sized BUTTON_MAX. proc runs the base update and then
 * counts down per-button lighting timers that switch a button's light flag on when they expire.
 * draw renders each live, visible button of the given level with its light image or a tint, a
 * centred label image and text, then calls the base draw. checkHitLineCircle is a stand-alone
 * circle-against-segment push-out calculation.
 */
package jp.co.cymevan.killerpanda;

import jp.co.cymevan.adventure.HpExLib_Button;
import jp.co.cymevan.library.ytcustom.HpLib_Graphics;
import jp.co.cymevan.library.ytcustom.HpLib_Image;

public class GButton extends HpExLib_Button {

	private GMain					gMain;
	
	// 基本番号リスト
	protected		int[]		baseNumber = new int[BUTTON_MAX];
	// タイトルイメージを使うかどうか
	protected		boolean[]	useTitleImage = new boolean[BUTTON_MAX];
	/**
	 * Set when a button is built through the index overload with light index 1001.
	 */
	protected		boolean[]	isSLight = new boolean[BUTTON_MAX];
	// 点灯矩形を使用問うかどうか
	protected		boolean[]	noLightRect = new boolean[BUTTON_MAX];

	// プレス要素
	private static final int PRESS_PUSH_WAIT = 4;
	private static final int PRESS_PUSH_TIME = 15;
	private int[] pressTimer = new int[PRESS_PUSH_WAIT];
	/**
	 * Reset to -1 by the eleven-argument image overload.
	 */
	private int[] setKey = new int[BUTTON_MAX];
	/**
	 * Saves the three graphics filter components across setDark and resetDark.
	 */
	private float[] backColorFilter = new float[3];
	
	// 点灯エフェクト
	public boolean[] lightingTimerFlag = new boolean[BUTTON_MAX];
	/**
	 * proc calls remaining before the button lights; see setLightingEffectTimer.
	 */
	private int[] lightingTimer = new int[BUTTON_MAX];

	
	
	/*****************************************************************************************/
	/**
	 * @param _gMain
	 */
	public GButton(GMain _gMain){
		super(_gMain.g, _gMain.gSys);
		gMain = _gMain;
	
		// Sets the base class's default text colour to white (255,255,255) and size to 30.
		defaultColor = gMain.g.getColorOfRGB(255,255,255);
		defaultSize = 30;
		seListCount = 0;
	}


	/*****************************************************************************************/
	/**
	 * 
	 * @param number
	 * @return アクション番号
	 */
	public int getAction(int number){ return(action[number]); }
	
	
	/*****************************************************************************************/
	/**
	 * 画像の切れ込みを利用した設定
	 * @param number
	 */
	public void useTitleImage(int number){useTitleImage[number] = true;}
	
	
	/*****************************************************************************************/
	/*
	 * ボタンなし仕様のボタン設定
	 */
	public void setButton(int setter, final int lPos[][], int addX, int addY, int action, int event){

		// 基本設定
		setButton(setter, 1000, -1, -1, null, 0, 0, 0, 0, action, event);
		
		// 位置の設定
		lPoly[setter] = new int[lPos.length][2];
		// Each vertex is shifted by (addX, addY); vertex (10,20) with offset (5,5) becomes
		// (15,25). The call above passes image index 1000, so the button has no images and is
		// hidden, acting only as a polygon area.
		for(int fCount = 0; fCount < lPos.length; fCount ++){
			lPoly[setter][fCount][0] = lPos[fCount][0] + addX;
			lPoly[setter][fCount][1] = lPos[fCount][1] + addY;
		}
	}

	/*****************************************************************************************/
	/*
	 * ボタン設定
	 */
	public void setButton(int setter, int baseImage, int lightImage, int labelImage, String labelMozi, int x, int y, int w, int h, int action, int event) {
		
		HpLib_Image	baseImg = null;
		HpLib_Image	lightImg = null;
		HpLib_Image	labelImg = null;
		
		// Only indexes from 0 to 999 select an image; 1000 also hides the button and a light index
		// of 1001 sets isSLight. The label index only needs to be non-negative.
		if((baseImage >= 0) && (baseImage < 1000))	baseImg = gMain.sysImage[baseImage];
		if((lightImage >= 0) && (lightImage < 1000))	lightImg = gMain.sysImage[lightImage];
		if(labelImage >= 0) labelImg = gMain.sysImage[labelImage];

		// The image overload runs first and resets useTitleImage and setKey; the index-only flags
		// below are written after it.
		setButton(setter, baseImg, lightImg, labelImg, labelMozi, x, y, w, h, action, event);
		
		if(baseImage == 1000) isHide[setter] = true;

		isSLight[setter] = false;
		if(lightImage == 1001) isSLight[setter] = true;
		
		baseNumber[setter] = baseImage;
		noLightRect[setter] = false;
	}

	public void setButton(int number, HpLib_Image a_baseImg, HpLib_Image a_lightImg, HpLib_Image a_labelImg, String a_labelMozi, int a_x, int a_y, int a_w, int a_h, int a_action, int a_event) {
		
		super.setButton(number, a_baseImg, a_lightImg, a_labelImg, a_labelMozi, a_x, a_y, a_w, a_h, a_action, a_event);
		
		useTitleImage[number] = false;
		
		setKey[number] = -1;
		
		// super.setButtonを直接呼び出すので、baseNumber等の情報は作成されない！！
	}
	
	public void setButton(int number, HpLib_Image a_baseImg, HpLib_Image a_lightImg, HpLib_Image a_labelImg, String a_labelMozi, int a_x, int a_y, int a_w, int a_h, boolean a_isReacLabel, int a_action, int a_event){ 
		
		// Unlike the eleven-argument image overload, this resets isSLight and noLightRect but
		// leaves useTitleImage and setKey untouched.
		super.setButton(number, a_baseImg, a_lightImg, a_labelImg, a_labelMozi, a_x, a_y, a_w, a_h, a_isReacLabel, a_action, a_event);
		
		isSLight[number] = false;
		noLightRect[number] = false;
	}
	
	/*****************************************************************************************/
	/*
	 * 処理
	 */
	public int proc() {
		// The base update runs first and its return value is passed through unchanged.
		int ret = super.proc();

		// 点灯エフェクトタイマー処理
		for(int fCount = 0; fCount < BUTTON_MAX; fCount ++){
			if(isLive[fCount] == true){

				// 点灯エフェクトは毎回点灯
				if((lightingTimerFlag[fCount] == true) || (lightingTimer[fCount] > 0)){
					lightingTimer[fCount]--;
					if(lightingTimer[fCount] <= 0){
						light[fCount] = true;
						lightingTimerFlag[fCount] = false;
					}
				}
			}
		}
		
		return ret;
	}

	
	/*****************************************************************************************/
	/*
	 * 描画
	 */
	public void draw(int level){
		int dx;
		int dy;
		int dw;
		int dh;
		String s;
		HpLib_Image 	img;
		
		seListCount = 0;
		
		for(int number=0; number<BUTTON_MAX; number++) {
			if(isLive[number] != true) continue;

			// Skips other levels and hidden buttons, including those built with image index 1000.
			if((level != bLevel[number]) || (isHide[number] == true)){continue;}

			// Disabled buttons are drawn through a 0.5 grey filter; resetDark restores the
			// previous filter at the end of this loop body.
			if(isEnable[number] == false) setDark();
			
			dx = x[number];
			dy = y[number];
			img = baseImage[number];
			
			boolean	isLighting = false;		//カラーフィルター点灯のフラグ
			
			// In both modes img must be non-null, since its width and height are read; here the
			// light image simply replaces the base image.
			if(useTitleImage[number] == true){ 
				if((light[number] == true) && (lightImage[number] != null)){
					img = lightImage[number];
				}
				dw = img.width;
				dh = img.height;

				g.drawImage(img, dx, dy, 0);

				// The label is centred on the base image: a 100×40 image at (10,10) centres it at
				// (60,30).
				if(labelImage[number] != null) g.drawImage(labelImage[number], dx + (dw / 2), dy + (dh / 2), HpLib_Graphics.HCENTER | HpLib_Graphics.VCENTER);
				
			}
			else{
				dw = img.width;
				dh = img.height;
					
				if((light[number] == true) && (lightImage[number] != null)){
					// When the light and base images are the same object, the button is lit with a
					// (0.8, 0.8, 0.95) tint instead of an image swap, and g.backColorFilter() is
					// called right after drawing.
					if(lightImage[number] == img){
							g.colorFilter(0.8f,0.8f,0.95f);
							isLighting = true;
					}
					else img = lightImage[number];
				}
				
				g.drawImage(img, dx, dy, 0);
					
				if(isLighting == true) g.backColorFilter();
					
				if(labelImage[number] != null) g.drawImage(labelImage[number], dx + (dw / 2), dy + (dh / 2), HpLib_Graphics.HCENTER | HpLib_Graphics.VCENTER);
				
			}


			// 文字の表示
			s = bString[number];
			// Text is drawn only when it is non-null and non-empty, centred like the label image,
			// with this button's font size and colour.
			if((s != null) && (s.equals("") != true)){
				// フォント設定
				g.setFont(mojiSize[number]);
				g.setColor(mojiColor[number]);

				g.drawString(bString[number], dx + (dw / 2), dy + (dh / 2), HpLib_Graphics.HCENTER | HpLib_Graphics.VCENTER);
			}
			
			if(isEnable[number] == false) resetDark();
		}
		
		// The base draw runs after this loop, so it paints over what was drawn here.
		super.draw(level);
	}


	/**
	 * These key-direction queries all report false.
	 */
	public boolean PUSH_START(){return(false);}
	public boolean PUSH_DOWN(){return(false);}
	public boolean PUSH_UP(){return(false);}
	public boolean PUSH_LEFT(){return(false);}
	public boolean PUSH_RIGHT(){return(false);}
	
	
	public void setLabelMozi(int setter, String moji){bString[setter] = moji;}
	
	
	
	/**
	 * Calls must be paired with resetDark; a second setDark first would overwrite the saved copy.
	 */
	private void setDark(){
		backColorFilter[0] = g.colorFilter[0];
		backColorFilter[1] = g.colorFilter[1];
		backColorFilter[2] = g.colorFilter[2];
				
		g.colorFilter(0.5f,0.5f,0.5f);
	}
	/**
	 * Writes the saved components straight back into g.colorFilter.
	 */
	private void resetDark(){
		g.colorFilter[0] = backColorFilter[0];
		g.colorFilter[1] = backColorFilter[1];
		g.colorFilter[2] = backColorFilter[2];
	}
	
	// 通常の矩形点灯のみ
	public void noLightRect(int setter){
		noLightRect[setter] = true;
	}

	/*****************************************************************************************/
	/*
	 * サウンドイン
	 */
	public void soundIn(int se, int uaction){}
	
	
	
	/*****************************************************************************************/
	/*
	 * 傾斜面での反射計算【点＆線＆円版】
	 * float[]	戻り値・・・あたっていない場合のみnullを返すので注意
	 */
	private static float[] checkHitLineCircle(
		float	sX,		float	sY,					// 壁始点座標
		float	eX,		float	eY,					// 壁終点座標
		float	cX,		float	cY,					// 円中心座標
		float	r						)	{		// 円半径
		// 傾斜面は計算のために一旦縮める
		float	yScale = 0.7f;
		// Y values are divided by 0.7 so the slope is handled unstretched (7 becomes 10); the
		// push-out Y is multiplied back by 0.7 at the end.
		sY /= yScale;
		eY /= yScale;
		cY /= yScale;
		
		// 線の法線・円と線の距離・線上の最近点を求める
		float	A = eY - sY;
		float	B = sX - eX;
		// A, B and C define the line Ax + By + C = 0 through both wall ends.
		float	C = -(A * sX + B * sY);
		// Wall length; the two ends must differ or the normal below divides by zero.
		float LL = (float)Math.sqrt((eX - sX) * (eX - sX) + (eY - sY) * (eY - sY));
		float	uX = -(eY - sY) / LL;											// 法線ベクトルX
		float	uY = (eX - sX) / LL;											// 法線ベクトルY
		// The denominator equals -LL, so t is the signed distance from the centre to the line,
		// measured along the unit normal.
		float	t = -(A * cX + B * cY + C) / (A * uX + B * uY);				// 補正ベクトル
		if(Math.abs(t) >= r){return(null);}				// 補正ベクトルが円半径以上ならあたっていない
		float	pX = cX + t * uX;												// 線上の最近点
		float	pY = cY + t * uY;												// 線上の最近点
		
		// 壁の範囲内かチェック
		boolean	haniNai = true;
		// An axis is range-checked only when the two ends differ on it.
		if(sX < eX){if(pX < sX || eX < pX){haniNai = false;}}
		else if(sX > eX){if(pX < eX || sX < pX){haniNai = false;}}
		if(sY < eY){if(pY < sY || eY < pY){haniNai = false;}}
		else if(sY > eY){if(pY < eY || sY < pY){haniNai = false;}}
		
		// When the foot of the perpendicular falls outside the wall, the end nearer by Manhattan
		// distance becomes the contact point, so wall ends act like round caps.
		if(haniNai == false){
			if(Math.abs(sX - cX) + Math.abs(sY - cY) < Math.abs(eX - cX) + Math.abs(eY - cY)){
				pX = sX;
				pY = sY;
			}
			else{
				pX = eX;
				pY = eY;
			}
		}
		
		// A centre exactly on the contact point gives no push direction, so it counts as no hit.
		if((pX == cX) && (pY == cY))		{return(null);}
		LL = (float)Math.sqrt((pX - cX) * (pX - cX) + (pY - cY) * (pY - cY));
		// Recomputed because an end may have replaced the perpendicular foot.
		if(LL >= r) return(null);
		
		// 補正後球位置
		float	result[] = new float[2];
		// The result is an offset of length r minus distance, pointing from the contact point
		// through the centre. Wall (0,0)-(10,0) with a circle at (5,3), radius 5, in scaled units
		// gives t=-3, contact (5,0), distance 3, push (0,2), returned as (0,1.4).
		result[0] = - (r - LL) * (pX - cX) / LL;
		result[1] = - (r - LL) * (pY - cY) / LL;
		result[1] *= yScale;					// 縦サイズ変更を反映
		
		return(result);
	}


	/*****************************************************************************************/
	/*
	 * 点灯エフェクトのタイマーを変更する
	 */
	public void setLightingEffectTimer(int sNum, int time){
		lightingTimer[sNum] = time;
		// Time counts proc calls; the flag makes even a time of 0 light the button on the next
		// proc.
		lightingTimerFlag[sNum] = true;
	}
	
}
