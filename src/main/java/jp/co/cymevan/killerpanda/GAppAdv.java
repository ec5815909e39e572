/*
 * Fetches a list of up to 16 app-advert entries from a server, then downloads each entry's PNG
 * icon one request at a time, driven as a polled state machine. startConnect frees old icons,
 * resets state and posts a Runnable that launches a GAppAdvAsyncRequest for the list. Only
 * getAdvNumber advances the state, so it must be called repeatedly: it parses the list through
 * analyzeResult and getNextString, then starts and collects one icon download per pass via
 * connectStartIcon. Parsed names and URLs sit in iconUrl and appUrl, and decoded icons in
 * iconImage, which getAdvImage reads and freeData releases.
 */
package jp.co.cymevan.killerpanda;

import android.os.Handler;

import jp.co.cymevan.library.ytcustom.HpLib_Image;

public class GAppAdv {

	public	GMain					gMain;
	public	Handler					connectHandler;			// メインのハンドラ
	public	Runnable				connectRunnable;		// メインのランナブル
	public	GAppAdvAsyncRequest		gaaaReq;				// リクエスター

	private	static final int	CSTATE_NONE     		= 0;	// 処理なし
	private	static final int	CSTATE_GET_URL	    	= 1;	// コネクト:URLを取得
	private	static final int	CSTATE_ON_DATA			= 2;	// データを受信済み
	private	static final int	CSTATE_NO_DATA			= 3;	// 通信エラー
	private	static final int	CSTATE_DOWNLOAD_START	= 4;	// デバイス側へのダウンロードを開始
	private	static final int	CSTATE_DOWNLOAD_MAIN	= 5;	// デバイス側へのダウンロードを実行
	
	/**
	 * Holds one of the CSTATE_ values; startConnect sets CSTATE_GET_URL and getAdvNumber moves it
	 * on from there.
	 */
	private int					connectState;			// ステート
	/**
	 * Index of the next icon to download; it also counts icons attempted, including those that
	 * returned no bytes.
	 */
	private int					advNumber;				// 読み込むアドバンス数
	private int					advMaxNumber;			// 表示するアドバンス数
	/**
	 * Number of entries parsed from the list; -1 until a list has been parsed.
	 */
	private int					readAdvNumber;			// 読み込んだアドバンス数
	/**
	 * Unconsumed remainder of the list text; getNextString cuts tokens off its front.
	 */
	private String				readData;				// 読み込んだデータ
	public String				connectUrl;				// 接続するURL

	
	/*****************************************************************************************/
	/**
	 * @param _gMain
	 * @param _connectHandler
	 * @param _connectRunnable
	 */
	public GAppAdv(GMain _gMain, Handler _connectHandler, Runnable _connectRunnable){
		gMain					= _gMain;
		connectHandler			= _connectHandler;			// メインのハンドラ
		connectRunnable			= _connectRunnable;			// メインのランナブル
		connectState			= CSTATE_NONE;				// ステート
		advNumber				= 0;						// 読み込むアドバンス数
		readAdvNumber			= -1;						// 読み込んだアドバンス数
	}
	
	
	/*****************************************************************************************/
	/*
	 * アドバンスの解放命令
	 */
	public void freeData(){
		// Nulling each slot after freeing means a repeated call, or a later startConnect, finds
		// nothing left to free.
		for(int fCount = 0; fCount < 16; fCount ++){
			if(iconImage[fCount] != null){
				gMain.gSys.freeImage(iconImage[fCount]);
				iconImage[fCount] = null;
			}
		}
	}
	
	
	/*****************************************************************************************/
	/*
	 * アドバンスのコネクト開始命令
	 */
	public void startConnect(int advMax){
		// A new fetch is ignored while a list or icon request is in progress; it is allowed only
		// when idle, finished or failed.
		if(connectState != CSTATE_NONE && connectState != CSTATE_ON_DATA && connectState != CSTATE_NO_DATA) return;

		// Clamped to the 16 icon slots; startConnect(20) shows at most 16.
		if(advMax > 16) advMax = 16;
		
		// 以前のデータは全解放
		freeData();
		
		// ステート & 読み込むアドバンス数を初期化
		connectState			= CSTATE_GET_URL;
		advNumber				= 0;
		advMaxNumber			= advMax;
		
		// 非同期リクエスタの設定
		removeHanderRunnable();
		// Nulled so getAdvNumber returns -1 until the posted Runnable has created the new
		// requester.
		gaaaReq						= null;
		connectHandler.post(connectRunnable = new Runnable(){
			public void run(){
				gaaaReq				= new GAppAdvAsyncRequest(gMain);
				gaaaReq.isActive	= true;
				// The list endpoint gets the app name appended; the tag selects
				// GAppAdvAsyncRequest's POST branch.
				gaaaReq.execute(connectGETURL + appName, "advapp_connect");
		}});
	}

	
	/*****************************************************************************************/
	/*
	 * 登録済みのランナブルを解除
	 */
	private void removeHanderRunnable(){
		if(connectRunnable != null){
			if(connectHandler != null) connectHandler.removeCallbacks(connectRunnable);
			connectRunnable = null;
		}
	}
	

	/*****************************************************************************************/
	/**
	 * 
	 * @return アドバンスの数 (-1:まだだｗ)
	 */
	public int getAdvNumber(){
		// -1 means not ready, 0 means no adverts (failure or empty list), and a positive value is
		// the parsed entry count.
		int ret = -1;
		if(gaaaReq == null) return(ret);
		
		switch(connectState){
		case CSTATE_NONE:		// なにもしていない
			break;
		case CSTATE_GET_URL:	// URLの取得中
			if(gaaaReq.isActive == false){	// リクエスター非同期処理完了時
				// リクエスターリザルトを保存
				if(	(gaaaReq.result == null) || (gaaaReq.result.equals("") == true) ){
					connectState = CSTATE_NO_DATA;
					ret = 0;
				}
				else{
					// アドバンスを読み込めたのでデータから文字列を読み込む
					int rAdv = analyzeResult(gaaaReq.result);
					// analyzeResult returns 0 for a malformed list as well as for an empty one.
					if(rAdv == 0){
						connectState = CSTATE_NO_DATA;
						ret = 0;
					}
					else{
						readAdvNumber = rAdv;
						connectState = CSTATE_DOWNLOAD_START;
					}
				}
			}
			break;
		case CSTATE_NO_DATA:			// 読み込み失敗
			ret = 0;
			break;
		case CSTATE_DOWNLOAD_START:		// ダウンロード準備
			// While icons remain, this starts the one at advNumber and reports readAdvNumber; once
			// advNumber reaches readAdvNumber (3 of 3, say) the state becomes CSTATE_ON_DATA,
			// whose later calls fall to the default branch and return the same count.
			if(readAdvNumber > advNumber){
				// 一度くる
				connectStartIcon(advNumber);		// イメージ用の
				connectState = CSTATE_DOWNLOAD_MAIN;
				ret = readAdvNumber;			// まだアイコンは読み込めていないぞ
			}
			else{
				connectState = CSTATE_ON_DATA;
				ret = advNumber;
			}
			break;
		case CSTATE_DOWNLOAD_MAIN:		// ダウンロード中
			if(gaaaReq.isActive == false){	// イメージ非同期時
				// リザルトを保存
				if(gaaaReq.resBuffer == null){
					connectState = CSTATE_DOWNLOAD_START;
				}
				else{
					// ＩＤの作成
					iconImage[advNumber] = gMain.gSys.createImage(gaaaReq.resBuffer, 0, gaaaReq.readSize);
					connectState = CSTATE_DOWNLOAD_START;
				}
				advNumber ++;
			}
			ret = readAdvNumber;			// まだアイコンは読み込めていないぞ
			break;
		default:
			ret = readAdvNumber;
			break;
		}

		return(ret);
	}


	/*****************************************************************************************/
	/**
	 * @param imgNumber アドバンスイメージの番号
	 * @return アドバンスイメージ
	 */
	public HpLib_Image getAdvImage(int imgNumber){
		// Indexes at or past advMaxNumber give null even if an icon was downloaded there; callers
		// must pass a non-negative index.
		if(imgNumber >= advMaxNumber) return(null);
		return(iconImage[imgNumber]);
	}


	
	/*****************************************************************************************/
	/**
	 * 
	 * @return アドバンスアイコン数 (0:エラー)
	 */
	private int analyzeResult(String sData){
		// The list is comma-separated: a count, then three fields per entry (number, icon name,
		// app URL), each followed by a comma. For example "2,1,a,u1,2,b,u2," sets iconUrl to a and
		// b, appUrl to u1 and u2, and returns 2.
		int ret = 0;
		readData = sData;
		
		try{
			int num = Integer.parseInt(getNextString());
			// The count is clamped to the 16 slots; a non-numeric count or a missing field throws,
			// and the catch turns the whole result into 0.
			if(num > iconUrl.length) num = iconUrl.length;
			for(int fCount = 0; fCount < num; fCount ++){
				getNextString();	// アドバンスNo
				iconUrl[fCount] = getNextString();
				appUrl[fCount] = getNextString();
				ret ++;
			}
		}catch(Exception e){
			ret = 0;
		}
		
		return(ret);
	}


	/*****************************************************************************************/
	/**
	 * 
	 * @return 次のカンマ迄の文字列
	 */
	private String getNextString(){
		String ret;
		// With no comma left, indexOf gives -1 and substring throws, which analyzeResult catches;
		// so the last field must also end in a comma.
		int nPos = readData.indexOf(",");
		
		ret = readData.substring(0, nPos);
		readData = readData.substring(nPos + 1);

		return(ret);
	}


	
	/*****************************************************************************************/
	/**
	 * 
	 * @param num クリックしたアイコンNo
	 * @return 表示のアイコンURL
	 */
	public String getAppUrl(int num){ return(appUrl[num]); }

	

	/*****************************************************************************************/
	/**
	 * 
	 * @param iconNumber アイコンの番号
	 */
	private void connectStartIcon(int iconNumber ){
		// For an icon name abc this gives connectDefUrl followed by icon/abc.png.
		connectUrl = connectDefUrl;
		connectUrl += "icon/" + iconUrl[iconNumber] + ".png";
		
		// 非同期リクエスタの設定
		removeHanderRunnable();
		gaaaReq						= null;
		connectHandler.post(connectRunnable = new Runnable(){
			public void run(){
				gaaaReq				= new GAppAdvAsyncRequest(gMain);
				gaaaReq.isActive	= true;
				// The icon_connect tag selects the timed GET branch that fills resBuffer.
				gaaaReq.execute(connectUrl, "icon_connect");
		}});
	}

	
	private String	appName		=	"killerpanda";
	// 接続先はシステムプロパティ killerpanda.appadv.url で変えられる
	private String	connectDefUrl	=	System.getProperty("killerpanda.appadv.url", "http://maker.example/app/appadv/");
	/**
	 * Field initializers run in declaration order, so connectDefUrl is already set when this reads
	 * it.
	 */
	private String	connectGETURL	=	connectDefUrl + "get_appadv_url.php?getlimit=3&os=0&app=";
	
	/*
	 * アプリアドバンスアイコン
	 */
	public	HpLib_Image[]	iconImage = new HpLib_Image[16];	// イメージ
	/**
	 * Written by analyzeResult; slots past the parsed count are not cleared by a new fetch.
	 */
	public	String[]		iconUrl = new String[16];			// アイコンURL
	public	String[]		appUrl = new String[16];			// 接続URL
	
}
