package jp.co.cymevan.killerpanda;

import jp.co.cymevan.library.ytcustom.HpLib_Graphics;
import jp.co.cymevan.library.ytcustom.HpLib_SelectList;

public class GSelectList extends HpLib_SelectList {

	private GMain   gMain; 
	private HpLib_Graphics g;
	
	/** コンストラクタ **/
	public GSelectList(
			GMain gMain			// GMain クラス
			,int itemNumber		// アイテムの数
			,int nameNum
			,int dataNum )
	{
		super( itemNumber, nameNum, dataNum );
		this.gMain = gMain;
		this.g     = gMain.g;
	}
	
	@Override
	public void drawButtonUnder( int cx, int cy, int cw, int ch ) {
		// Widens the clip 16 above and 16 below the cell, so cy 100 with ch 60 clips y 84 to 176.
		g.clipRect( cx, cy-16, cw, ch + 32 );
	}

	/** ボタン一つ描画メソッド  */
	@Override
	public void drawButton( String[] menu, int[] posX, int[] twop, int xpos, int ypos, int width, int height, boolean ank) {
		getStyel();
		
	}

	@Override
	public void drawButtonUpper( int cx, int cy, int cw, int ch) {
		// Drops the clip set in drawButtonUnder so the slider, drawn 30 past the right edge, is
		// not cut off.
		g.clearClip();
		// The slider is drawn only when allRow exceeds row.
		if( this.allRow > this.row ) {
			GSelectList.DrawSlider( gMain, cx + cw + 30, cy, this.listHeight, this.getPinchY(), this.getPinchHeight() );
		}
	}

	@Override
	public void drawListUnder( int cx, int cy, int cw, int ch) {}

	@Override
	public void drawList( String[] menu, int[] posX, int[] twop, int xpos, int ypos, int width, int height, boolean ank) {

	}

	@Override
	public void drawListUpper( int cx, int cy, int cw, int ch) {}
	
	/** 表示列 数取得 **/
	public int getDispRow() { return dispRow; }
	
	
	/** スライダー表示処理**/
	public static void DrawSlider( GMain gMain, int sx, int sy, int height, int pinchY, int pinchH )
	{
		HpLib_Graphics g = gMain.g;
		int slide_x = sx + 10;
	}	

}
