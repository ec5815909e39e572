/*
 * Loads images and raw resources by name, splits resource packs into items, and turns the view's
 * touch callbacks into per-frame touch flags. touchEvent records events as they arrive, and
 * touchProc, called once at the start of each frame, copies them into touchFrame and clickFrame so
 * checkTouch and checkClick give every caller the same answer within that frame. A pack is loaded
 * into a numbered slot with resLoad, read with getResourceDataBuffer, and released with resFree.
 */
package jp.co.cymevan.library.ytcustom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.MotionEvent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/*
 * 		システムクラス
 * 		画像とリソースの読み込み、タッチ状態の保持
 */
public class HpLib_GSystem {

	//	リソースパックの数
	public static final int RES_MAX = 8;

	//	読み込んだリソースパック と 各項目の [0]:先頭位置 [1]:長さ
	public byte[][] resourceData = new byte[RES_MAX][];
	/**
	 * resourcePos[res][i] holds the start offset and length of item i inside resourceData[res].
	 */
	public int[][][] resourcePos = new int[RES_MAX][][];

	//	タッチ座標（仮想画面の座標）
	public int touchX;
	public int touchY;

	private Context context;

	private boolean touchNow;		//	押されているか（ビューから）
	/**
	 * Latched by ACTION_UP and cleared only by touchProc, so a tap that starts and ends between
	 * two frames still yields one click.
	 */
	private boolean releaseNow;		//	前のフレームから離されたか
	private boolean touchFrame;		//	このフレームで押されているか
	private boolean clickFrame;		//	このフレームで離されたか

	public HpLib_GSystem(Context _context) {
		context = _context;
	}

	/*****************************************************************************************/
	/*
	 * 画像
	 */
	//		バイト列から作る（読めない時は null）
	public HpLib_Image createImage(byte[] buf, int off, int len) {
		Bitmap bmp = BitmapFactory.decodeByteArray(buf, off, len);
		return (bmp == null) ? null : new HpLib_Image(bmp);
	}

	//		名前の drawable から作る
	public HpLib_Image createResIDImage(String name) {
		BitmapFactory.Options opt = new BitmapFactory.Options();
		// inScaled false keeps the bitmap at its pixel size instead of scaling it for the screen
		// density.
		opt.inScaled = false;
		Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), getResID(name), opt);
		return (bmp == null) ? null : new HpLib_Image(bmp);
	}

	public void freeImage(HpLib_Image img) {
		img.bitmap.recycle();
	}

	/*****************************************************************************************/
	/*
	 * リソース
	 */
	//		名前のリソースのバイト列
	public byte[] getLoadResourceBuffer(String name) {
		// The id comes from getResID, which searches the drawable type; on a read error null is
		// returned.
		try (InputStream is = context.getResources().openRawResource(getResID(name))) {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int size;
			while ((size = is.read(buf)) != -1) bos.write(buf, 0, size);
			return bos.toByteArray();
		} catch (IOException e) {
			return null;
		}
	}

	//		リソースパックを読み込む
	//			2byte:項目数 N、4byte*N:各項目の長さ、その後に項目のデータが続く
	public void resLoad(int res, String name) {
		byte[] data = getLoadResourceBuffer(name);
		// Example: a pack of 2 items of 10 and 6 bytes holds the count, then 8 bytes of lengths,
		// so item 0 starts at 2 + 2*4 = 10 and item 1 at 20.
		int num = HpLib_SwfAnimeData.connectRead(data, 0, 2);
		int pos = 2 + num * 4;
		resourcePos[res] = new int[num][2];
		for (int i = 0; i < num; i++) {
			resourcePos[res][i][0] = pos;
			resourcePos[res][i][1] = HpLib_SwfAnimeData.connectRead(data, 2 + i * 4, 4);
			pos += resourcePos[res][i][1];
		}
		resourceData[res] = data;
	}

	//		パックの項目 n のバイト列
	public byte[] getResourceDataBuffer(int res, int n) {
		// Returns a copy, so the item stays usable after resFree drops the pack.
		byte[] buf = new byte[resourcePos[res][n][1]];
		System.arraycopy(resourceData[res], resourcePos[res][n][0], buf, 0, buf.length);
		return buf;
	}

	public void resFree(int res) {
		// getResourceDataBuffer needs resLoad to have run for this slot since the last resFree.
		resourceData[res] = null;
		resourcePos[res] = null;
	}

	private int getResID(String name) {
		// getIdentifier returns 0 when no drawable has this name.
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}

	/*****************************************************************************************/
	/*
	 * タッチ
	 */
	//		ビューからのタッチ（座標は仮想画面のもの）
	public void touchEvent(int action, int x, int y) {
		// Coordinates are stored for every action, including ACTION_UP, so the release point stays
		// readable in the next frame.
		touchX = x;
		touchY = y;
		switch (action) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			touchNow = true;
			break;
		case MotionEvent.ACTION_UP:
			touchNow = false;
			releaseNow = true;
			break;
		case MotionEvent.ACTION_CANCEL:
			// A cancel ends the press without a click.
			touchNow = false;
			break;
		}
	}

	//		フレームの頭で呼ぶ：このフレームのタッチ状態を確定する
	public void touchProc() {
		touchFrame = touchNow;
		clickFrame = releaseNow;
		// Clearing the latch here makes one release count for exactly one frame.
		releaseNow = false;
	}

	//		このフレームで離された
	public boolean checkClick() { return clickFrame; }

	//		押している
	public boolean checkTouch() { return touchFrame; }

	/*****************************************************************************************/
	/*
	 * 文字列
	 */
	//		全て置き換える
	public static String strSwap(String s, String from, String to) {
		return s.replace(from, to);
	}

	//		2byte の長さ（ビッグエンディアン）に続く文字列を読む
	public static String ConnectReadString(byte[] buf, int pos) {
		int len = HpLib_SwfAnimeData.connectRead(buf, pos, 2);
		// The text starts two bytes after pos, past its length field, and is decoded as UTF-8.
		return new String(buf, pos + 2, len, StandardCharsets.UTF_8);
	}
}
