/*
 * Draws the game's select list on top of the library list class. drawButtonUnder sets a clip that
 * only drawButtonUpper clears, so button drawing between them stays inside the list area. Buttons
 * are filled rectangles coloured by list style and pressed state. A slider is drawn beside the
 * list when allRow exceeds row, and the drawList hooks draw nothing.
 */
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
		// The clip reaches 16 pixels above and below the cell (ch + 32 tall), so drawing may spill
		// past its top and bottom edges.
		g.clipRect( cx, cy-16, cw, ch + 32 );
	}

	/** ボタン一つ描画メソッド  */
	@Override
	public void drawButton( String[] menu, int[] posX, int[] twop, int xpos, int ypos, int width, int height, boolean ank) {
		// 画面スクロールページ式は青、お礼式は茶の枠（押している項目は水色）
		boolean orei = ( getStyel() == GMainHeader.LIST_STYLE_OREI_NIBOSHI );
		// Pressed (ank) wins over style: sky when pressed, otherwise brown for
		// LIST_STYLE_OREI_NIBOSHI, otherwise blue.
		g.setColor( gMain.color[ank ? GMainHeader.COLOR_SKY : orei ? GMainHeader.COLOR_BROWN : GMainHeader.COLOR_BLUE] );
		g.fillRect( xpos, ypos + 2, width, height - 4 );
		g.setFont( 24 );
		g.setColor( gMain.color[GMainHeader.COLOR_WHITE] );
		// Null entries in menu are skipped, so a button may show fewer labels than posX has
		// offsets.
		for( int i = 0; i < menu.length; i++ ) {
			if( menu[i] != null ) g.drawString( menu[i], xpos + posX[i], ypos + height / 2, HpLib_Graphics.VCENTER );
		}
		// お礼式はデータの数を右端に
		if( orei ) g.drawString( Integer.toString( twop[0] ), xpos + width - 16, ypos + height / 2, HpLib_Graphics.RIGHT | HpLib_Graphics.VCENTER );
	}

	@Override
	public void drawButtonUpper( int cx, int cy, int cw, int ch) {
		// The bar sits at cx + cw + 40, because the slider adds 10 to the x of cx + cw + 30 that
		// it is given.
		g.clearClip();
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
		// バー と つまみ
		g.setColor( gMain.color[GMainHeader.COLOR_GRAY] );
		g.fillRect( slide_x, sy, 8, height );
		g.setColor( gMain.color[GMainHeader.COLOR_WHITE] );
		// The 16-pixel knob starts 4 pixels left of the 8-pixel bar, so it overhangs the bar by 4
		// pixels on each side.
		g.fillRect( slide_x - 4, pinchY, 16, pinchH );
	}	

}
