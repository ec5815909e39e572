/*
 * Holds a fixed number of rows of names and integer data, scrolls them by vertical drag and
 * reports a tap on a row. proc runs once a frame after the system's touch state is settled: a
 * press records its start, movement beyond DRAG_LENGTH turns it into a drag that moves scrollY,
 * and a release inside the list without a drag sets select. draw asks the subclass to paint the
 * background, each nearby row and the top layer, passing which row is pressed.
 */
package jp.co.cymevan.library.ytcustom;

/*
 * 		選択リスト
 * 		項目（名前とデータ）を listHeight の高さのリストに並べ、タッチのドラッグでスクロールし、
 * 		タップした項目を返す。描画は継承先のフックで行う
 */
public abstract class HpLib_SelectList {

	//	ドラッグとみなす移動量
	private static final int DRAG_LENGTH = 8;

	public int allRow;			//	項目の数
	public int row;				//	リストに入る行数
	public int dispRow;			//	表示している行数
	public int listHeight;		//	リストの高さ

	public int listX;
	public int listY;
	public int listWidth;
	public int rowHeight;

	public String[][] itemName;	//	項目の名前
	public int[][] itemData;	//	項目のデータ
	public int[] posX;			//	名前ごとの X 位置（項目内）
	public int style;			//	リストのスタイル
	public int select = -1;		//	タップで選んだ項目（-1:なし）

	private int scrollY;		//	スクロール量（ドット）
	private int touchItem = -1;	//	押している項目
	private boolean touching;
	private boolean drag;
	private int startY;
	/**
	 * Scroll and touch Y at the start of a press; while dragging, scrollY is derived from these so
	 * it follows the finger without adding up errors.
	 */
	private int startScroll;

	public HpLib_SelectList(int itemNumber, int nameNum, int dataNum) {
		itemName = new String[itemNumber][nameNum];
		itemData = new int[itemNumber][dataNum];
		posX = new int[nameNum];
	}

	//		リストの位置と大きさ
	public void setList(int x, int y, int w, int rowH, int rows, int _style) {
		listX = x;
		listY = y;
		listWidth = w;
		rowHeight = rowH;
		row = rows;
		listHeight = rowH * rows;
		style = _style;
		// Name columns are spread evenly across the width, each offset by 16: with w=300 and two
		// names, posX is 16 and 166.
		for (int i = 0; i < posX.length; i++) posX[i] = 16 + i * w / posX.length;
		scrollY = 0;
	}

	//		項目を加える
	public void addItem(String[] name, int[] data) {
		// Copies into the next free row; the arrays were sized in the constructor, so addItem can
		// run at most itemNumber times.
		System.arraycopy(name, 0, itemName[allRow], 0, name.length);
		System.arraycopy(data, 0, itemData[allRow], 0, data.length);
		allRow++;
		dispRow = Math.min(allRow, row);
	}

	public int getStyel() { return style; }

	public int getPinchHeight() {
		// The thumb shrinks with the visible share: 10 rows, 4 visible at 40 px each gives
		// 160*4/10 = 64.
		return (allRow > row) ? listHeight * row / allRow : listHeight;
	}

	public int getPinchY() {
		int max = getScrollMax();
		// Maps scrollY from 0..max onto the track, so the thumb top runs from listY to listY +
		// listHeight - thumb height.
		return listY + ((max > 0) ? (listHeight - getPinchHeight()) * scrollY / max : 0);
	}

	/*****************************************************************************************/
	/*
	 * 処理 戻り値はタップで選んだ項目（-1:なし）
	 */
	public int proc(HpLib_GSystem gSys) {
		select = -1;
		// Uses the current touch position, which after a release is the release point.
		boolean inList = gSys.touchX >= listX && gSys.touchX < listX + listWidth
				&& gSys.touchY >= listY && gSys.touchY < listY + listHeight;
		if (gSys.checkTouch()) {
			if (!touching) {
				//	押し始め
				touching = true;
				drag = false;
				startY = gSys.touchY;
				startScroll = scrollY;
			}
			// Once set, drag stays set until the finger lifts, even if it comes back near the
			// start.
			if (Math.abs(gSys.touchY - startY) > DRAG_LENGTH) drag = true;
			if (drag) {
				// Moving the finger up by d pixels scrolls down by d, clamped to
				// 0..getScrollMax().
				scrollY = Math.max(0, Math.min(getScrollMax(), startScroll - (gSys.touchY - startY)));
			}
			// No row shows as pressed during a drag or outside the list.
			touchItem = (inList && !drag) ? getItem(gSys.touchY) : -1;
		} else {
			// A release after a drag never selects, so scrolling does not count as a tap.
			if (gSys.checkClick() && inList && !drag) select = getItem(gSys.touchY);
			touching = false;
			drag = false;
			touchItem = -1;
		}
		return select;
	}

	/*****************************************************************************************/
	/*
	 * 描画
	 */
	public void draw() {
		drawButtonUnder(listX, listY, listWidth, listHeight);
		for (int i = 0; i < allRow; i++) {
			int y = listY + i * rowHeight - scrollY;
			//	前後の 1 行まで描く（はみ出しは drawButtonUnder のクリップで切る）
			if (y + rowHeight * 2 <= listY || y >= listY + listHeight + rowHeight) continue;
			// draw uses only the button-style hooks; the list-style ones are not called here.
			drawButton(itemName[i], posX, itemData[i], listX, y, listWidth, rowHeight, i == touchItem);
		}
		drawButtonUpper(listX, listY, listWidth, listHeight);
	}

	private int getScrollMax() {
		return Math.max(0, allRow * rowHeight - listHeight);
	}

	private int getItem(int y) {
		// Row counted from the top of the content: a touch 50 px into the list with scroll 70 and
		// rows of 40 gives (50+70)/40 = 3; indices past the last item give -1.
		int n = (y - listY + scrollY) / rowHeight;
		return (n < allRow) ? n : -1;
	}

	//	リスト（ボタン式）の下地、項目一つ（ank:押している）、上地
	public abstract void drawButtonUnder(int cx, int cy, int cw, int ch);
	public abstract void drawButton(String[] menu, int[] posX, int[] twop, int xpos, int ypos, int width, int height, boolean ank);
	public abstract void drawButtonUpper(int cx, int cy, int cw, int ch);
	//	リスト（文字式）の下地、項目一つ、上地
	public abstract void drawListUnder(int cx, int cy, int cw, int ch);
	public abstract void drawList(String[] menu, int[] posX, int[] twop, int xpos, int ypos, int width, int height, boolean ank);
	public abstract void drawListUpper(int cx, int cy, int cw, int ch);
}
