/*
 * Adapts the library adventure-message box for this game. The constructor copies GMain's colour
 * table into the message palette. Each frame, messageProc turns click and touch input into an
 * advance flag for the base class. drawMessage positions the box and draws it only while isDraw is
 * set.
 */
package jp.co.cymevan.killerpanda;

import jp.co.cymevan.adventure.HpExLib_AdventureMessage;

public class GMessage extends HpExLib_AdventureMessage {
	
	/** 座標X，Y，幅 **/
	private static final int drawX = 57;
	private static final int drawY = 420;
	private static final int drawW = 846;
	
	/** メインクラスからの参照 **/
	private GMain gMain;
	
	/** メッセージ用　吹き出し座標 **/
	public int fukidashiPos;
	
	/** タッチ継続のカウンタ **/
	private int touchCount;
	
	/** 会話者のID **/
	public int talkingNpcID;

	/** メッセージ表示用タイマー **/
	public int nextTimer;
	
	GMessage( GMain gMain )
	{
		super( gMain.g, gMain.gAp, 3, 240, 482, 480, 40 );
		this.gMain = gMain;
		defaultColor = 0;
		fontSize = 24;
		fukidashiPos = -1;
		final int len = gMain.color.length;
		for (int i = 0; i < len; i++) {
			// OR with 0xFF000000 sets the alpha byte, so each palette entry is opaque whatever the
			// top byte of gMain.color holds.
			this.setColor( i,0xFF000000 | gMain.color[i]);
		}
		this.nextTimer = 0;
	}
	
	/** メッセージを設定する **/
	@Override
	public void setMessage( String title, String message )
	{
		nextTimer = 0;
		super.setMessage( title, message );
	}
	
	/** メッセージを処理させる **/
	public void messageProc( int count, GMain gMain )
	{
		boolean goNext = false;
		if( gMain.gSys.checkClick() ) goNext = true;
		else
		if( gMain.gSys.checkTouch())
		{
			// 押し続けている間は一定間隔で送る
			touchCount++;
			// A held touch advances on every 7th touched frame, for example frames 7, 14 and 21. A
			// frame with neither a click nor a touch resets the count to 0.
			if( touchCount >= 7 )  {
				goNext = true;
				touchCount = 0;
			}
		}
		else
		{
			touchCount = 0;
		}
		
		super.messageProc( count, goNext );
	}
	
	@Override
	public boolean checkCustomScript( boolean go )
	{
		return super.checkCustomScript( go );
	}
	
	/** メッセージを描画する **/
	public void drawMessage( int x, int y )
	{
		// 描画の必要がない時は処理をしない
		if( isDraw == false ) return;
		
		// メッセージの範囲指定
		this.setPosition(x,y,x+220);
		
		super.drawMessage();
		
		// メッセージの待機状態を確認する
		this.isMessageWaiting();
	}

}
