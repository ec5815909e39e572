package jp.co.cymevan.adventure;

import java.nio.charset.StandardCharsets;

import jp.co.cymevan.library.ytcustom.HpLib_GSystem;
import jp.co.cymevan.library.ytcustom.HpLib_SelectList;

/*
 * 		アドベンチャー イベント実行クラス
 * 		イベントデータ：2byte のイベント番号（ビッグエンディアン）に、各イベントの引数が続く
 * 		EV_TALK は会話、EV_FINISH で終わり、それ以外は gameOriEvent に渡す（true:終了）
 */
public abstract class HpExLib_Adventure {

	private static final int EV_NULL	= 0x0;
	private static final int EV_FINISH	= 0x1;
	private static final int EV_TALK	= 0x16;

	//	文字列の作業領域
	public String[] exmoji = new String[10];

	protected HpExLib_AdventureMessage gMes;

	private byte[] eventData;
	private int eventPos;
	private boolean isEvent;		//	イベント実行中
	private boolean isTalkWait;		//	会話の読み終わり待ち

	/**
	 * @param _gSys		システム（この版では使わない）
	 * @param startBlock	開始ブロック（この版では使わない）
	 * @param _gMes			会話を表示するメッセージ
	 * @param stackMax		ブロック呼び出しの深さ（この版では使わない）
	 * @param t, face, effect, selectList, anime, bg	ゲーム側の部品（この版では使わない）
	 */
	public HpExLib_Adventure(HpLib_GSystem _gSys, int startBlock, HpExLib_AdventureMessage _gMes, int stackMax,
			Object t, Object face, Object effect, HpLib_SelectList selectList, Object anime, Object bg) {
		gMes = _gMes;
	}

	//		イベントを開始する
	public void startEvent(byte[] data) {
		eventData = data;
		eventPos = 0;
		isEvent = true;
		isTalkWait = false;
	}

	public boolean isEvent() { return isEvent; }

	/*****************************************************************************************/
	/*
	 * 毎フレームの処理 会話の待ちか終了まで進める
	 */
	public void eventProc() {
		if (isTalkWait) {
			if (gMes.isDraw) return;
			isTalkWait = false;
		}
		while (isEvent) {
			if (eventPos >= eventData.length) {
				isEvent = false;
				break;
			}
			int ev = readEvent(2);
			switch (ev) {
			case EV_NULL:
				break;
			case EV_FINISH:
				isEvent = false;
				break;
			case EV_TALK:
				if (ms_EV_TALK()) return;
				break;
			default:
				if (gameOriEvent(ev)) isEvent = false;
				break;
			}
		}
	}

	//		n byte をビッグエンディアンで読む
	public int readEvent(int n) {
		int data = 0;
		for (int i = 0; i < n; i++) {
			data = (data << 8) | (eventData[eventPos++] & 0xFF);
		}
		return data;
	}

	//		2byte の長さに続く UTF-8 の文字列を読む
	public String readEventString() {
		int len = readEvent(2);
		String s = new String(eventData, eventPos, len, StandardCharsets.UTF_8);
		eventPos += len;
		return s;
	}

	//		会話の引数を読み、ms_EV_TALK(name, mes) に渡す 戻り値 true:このフレームの処理を止める
	public abstract boolean ms_EV_TALK();

	//		会話をメッセージに渡し、読み終わるまで待つ
	public boolean ms_EV_TALK(String name, String mes) {
		entryMessage(name, mes);
		isTalkWait = true;
		return true;
	}

	//		会話の登録
	public abstract void entryMessage(String speaker, String mes);

	//		ゲーム独自のイベント 戻り値 true:イベントを終える
	public abstract boolean gameOriEvent(int nowEvent);
}
