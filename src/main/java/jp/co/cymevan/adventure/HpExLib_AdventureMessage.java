/*
 * Lays out and reveals a speaker name and a body of text in a box, a few characters per frame, one
 * page of rowMax lines at a time. setMessage strips colour tags from each line into lineText and
 * records a colour for each remaining character in lineColor. messageProc then grows dispCount
 * each frame, and drawMessage draws only the first dispCount characters of the current page.
 * isDraw stays true from setMessage until goNext arrives on the last fully shown page, so callers
 * can poll it to wait for the reader.
 */
package jp.co.cymevan.adventure;

import android.app.Activity;

import jp.co.cymevan.library.ytcustom.HpLib_Graphics;

/*
 * 		アドベンチャー メッセージクラス
 * 		会話者と本文を表示する。本文はフレームごとに文字を送り、rowMax 行で 1 ページ
 * 		改行は \n、色指定タグ @ccRRGGBB@ から @cb@ までをその色で表示する
 */
public class HpExLib_AdventureMessage {

	public int defaultColor;		//	文字の色（パレット番号）
	public int fontSize = 24;
	public boolean isDraw;			//	表示中

	protected HpLib_Graphics g;

	private int[] palette = new int[16];
	private int rowMax;				//	1 ページの行数
	private int lineSpace;			//	行の間隔
	private int messageW;			//	本文の幅
	private int posX;				//	会話者の位置
	private int posY;
	private int posX2;				//	本文の X 位置

	private String title;
	private String[] lineText;		//	行ごとの文字（タグを除いたもの）
	/**
	 * Indexed like lineText: lineColor[l][i] belongs to character i of line l after tags are
	 * removed; each array is sized to the raw line, so slots past the text are never read.
	 */
	private int[][] lineColor;		//	行ごとの文字の色（-1:既定の色）
	private int page;				//	表示中のページ
	/**
	 * Counts characters across the whole current page, not per line.
	 */
	private int dispCount;			//	表示した文字数

	//	_gAp はこの版では使わない
	public HpExLib_AdventureMessage(HpLib_Graphics _g, Activity _gAp, int _rowMax, int x, int y, int w, int _lineSpace) {
		g = _g;
		rowMax = _rowMax;
		lineSpace = _lineSpace;
		messageW = w;
		setPosition(x, y, x);
	}

	public void setColor(int i, int argb) { palette[i] = argb; }

	public void setPosition(int x, int y, int x2) {
		posX = x;
		posY = y;
		posX2 = x2;
	}

	/*****************************************************************************************/
	/*
	 * メッセージを設定して表示を始める
	 */
	public void setMessage(String _title, String message) {
		title = _title;
		// The limit -1 keeps trailing empty strings, so "a\n" gives two lines and the empty last
		// line still takes a row.
		String[] lines = message.split("\n", -1);
		lineText = new String[lines.length];
		lineColor = new int[lines.length][];
		// col lives outside the line loop, so a colour opened on one line carries into the
		// following lines until @cb@.
		int col = -1;
		for (int l = 0; l < lines.length; l++) {
			StringBuilder sb = new StringBuilder();
			int[] c = new int[lines[l].length()];
			String s = lines[l];
			for (int i = 0; i < s.length(); i++) {
				if (s.startsWith("@cb@", i)) {
					col = -1;
					// Skips the rest of the four-character tag; the loop's own i++ consumes the
					// last one.
					i += 3;
				} else if (s.startsWith("@cc", i) && s.length() > i + 9 && s.charAt(i + 9) == '@') {
					col = Integer.parseInt(s.substring(i + 3, i + 9), 16);
					i += 9;
				} else {
					// c is indexed by the output position sb.length(), not by i, so colours line
					// up with the stripped text.
					c[sb.length()] = col;
					sb.append(s.charAt(i));
				}
			}
			lineText[l] = sb.toString();
			lineColor[l] = c;
		}
		page = 0;
		dispCount = 0;
		isDraw = true;
	}

	/*****************************************************************************************/
	/*
	 * 処理 count 文字ずつ送る。goNext でページを全て表示、表示済みなら次のページ（最後なら閉じる）
	 */
	public void messageProc(int count, boolean goNext) {
		// The hook runs before the isDraw check, so a subclass sees every call even while no
		// message is shown, and may change goNext.
		goNext = checkCustomScript(goNext);
		if (!isDraw) return;
		if (!isMessageWaiting()) {
			// While the page is filling, goNext jumps to the full page; otherwise count characters
			// are added, capped at the page length. E.g. a page of lines with 5 and 3 characters
			// has length 8, so with count 1 it takes 8 calls to reach the waiting state.
			dispCount = goNext ? getPageLength() : Math.min(getPageLength(), dispCount + count);
		} else if (goNext) {
			// Once the page is waiting, goNext turns the page; when page*rowMax reaches the line
			// count, no lines remain and the box closes. E.g. 5 lines with rowMax 3 close on the
			// second turn (6 >= 5).
			dispCount = 0;
			page++;
			if (page * rowMax >= lineText.length) isDraw = false;
		}
	}

	//		独自スクリプトの確認（継承先で使う） 戻り値は送るかどうか
	public boolean checkCustomScript(boolean go) {
		return go;
	}

	//		ページを全て表示して送り待ち
	public boolean isMessageWaiting() {
		// A page of length 0 is waiting at once, so an empty message closes after one goNext.
		return isDraw && dispCount >= getPageLength();
	}

	/*****************************************************************************************/
	/*
	 * 描画
	 */
	public void drawMessage() {
		if (!isDraw) return;
		//	ウィンドウ
		g.setColor(255, 255, 255, 220);
		// The window spans from posX to the right edge of the body (posX2 + messageW) with an
		// 8-pixel margin on each side, and is rowMax rows tall however many lines the page has.
		g.fillRect(posX - 8, posY - 8, posX2 + messageW - posX + 16, rowMax * lineSpace + 16);
		g.setAlpha(255);
		g.setFont(fontSize);
		if (title != null) {
			g.setColor(palette[defaultColor]);
			g.drawString(title, posX, posY, 0);
		}
		// rest is shared across the page's rows, so characters appear line after line in reading
		// order.
		int rest = dispCount;
		for (int r = 0; r < rowMax && rest > 0; r++) {
			int l = page * rowMax + r;
			if (l >= lineText.length) break;
			float x = posX2;
			for (int i = 0; i < lineText[l].length() && rest > 0; i++, rest--) {
				String ch = lineText[l].substring(i, i + 1);
				// -1 selects the palette entry defaultColor; any other value is an RGB from a tag
				// and is used as is.
				g.setColor(lineColor[l][i] == -1 ? palette[defaultColor] : lineColor[l][i]);
				g.drawString(ch, x, posY + r * lineSpace, 0);
				// Each character is measured and drawn alone so it can carry its own colour; the
				// advance uses the integer width from stringWidth.
				x += g.stringWidth(ch);
			}
		}
	}

	private int getPageLength() {
		int len = 0;
		// Sums only the lines on the current page; the last page may hold fewer than rowMax lines.
		for (int l = page * rowMax; l < Math.min(lineText.length, (page + 1) * rowMax); l++) {
			len += lineText[l].length();
		}
		return len;
	}
}
