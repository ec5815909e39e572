/*
 * Sets up a four-row GSelectList with seven items, then drags and taps through TestGame. It checks
 * that a drag scrolls the list, that releasing a drag selects nothing, how the slider bar and knob
 * are drawn, and that a tap picks the item under it.
 */
package jp.co.cymevan.killerpanda;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GSelectListTest implements GMainHeader {

	@Test
	public void dragScrollsAndTapPicksTheItemUnderIt() {
		TestGame game = new TestGame();
		GSelectList list = game.gMain.sList;
		list.setList(600, 60, 240, 60, 4, LIST_STYLE_SCREEN_PAGE);
		for (int i = 0; i < 7; i++) list.addItem(new String[] { "item" + i }, new int[] { i });
		game.frames(1);
		// The first item is expected drawn just inside the list's top-left corner.
		assertEquals(0xff0000ff, game.pixel(610, 70));

		// 120 上へドラッグ：離しても選ばない
		game.touch(MotionEvent.ACTION_DOWN, 700, 250);
		game.frames(1);
		game.touch(MotionEvent.ACTION_MOVE, 700, 130);
		game.frames(1);
		game.touch(MotionEvent.ACTION_UP, 700, 130);
		game.frames(1);
		// A release after a 120-pixel drag counts as scrolling, so select stays -1.
		assertEquals(-1, list.select);

		// 項目 1 はリストの 16 上まで見える。スライダーはバーとつまみ（pinchY 128、高さ 137）
		assertEquals(0xff0000ff, game.pixel(610, 50));
		// Above that visible edge, the area outside the list stays black.
		assertEquals(0xff000000, game.pixel(610, 40));
		assertEquals(0xffffffff, game.pixel(878, 200));
		assertEquals(0xff808080, game.pixel(884, 290));
		assertEquals(0xff000000, game.pixel(878, 290));

		game.tap(700, 90);
		// After the scroll, y 90 is expected to fall on item 2.
		assertEquals(2, list.select);
	}
}
