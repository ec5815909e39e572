/*
 * Feeds byte-coded scripts, built with TestGame.Data, to GEvent.startEvent and steps frames to
 * check the results. One script fills the game's tables in a single pass. Another shows a talk
 * window that holds the script until a tap. The last test checks that a held touch advances a
 * waiting message only after seven continuous frames.
 */
package jp.co.cymevan.killerpanda;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GEventTest implements GEventHeader {

	private final TestGame game = new TestGame();
	private final GMain gMain = game.gMain;

	@Test
	public void entryDataFillsEverySection() {
		// The sections follow in a fixed order, and most lists end with -1. The later sections
		// fill sysImageName, exMessage, seFileName and the help tables.
		TestGame.Data d = new TestGame.Data().n(2, EV_ENTRY_DATA).n(2, 0);
		// Object 3, named call_start, is placed at (10, -5).
		d.n(1, 3).s("call_start").n(1, 10).n(1, -5).n(1, -1);
		// Polygon 2 has 3 points. The test expects a fourth point that copies the first.
		d.n(1, 2).n(1, 3).n(2, 100).n(2, 200).n(2, 150).n(2, 200).n(2, 120).n(2, -20).n(1, -1);
		// All 90 position strings must be present; only the last is non-empty.
		for (int i = 0; i < 90; i++) d.s(i == 89 ? "z" : "");
		// Image set 1 has 3 names, and only the first is given, with value 5. The others are
		// expected to stay null.
		d.n(2, 1).n(2, 3).n(2, 5).s("sysimg_ef_s_red").n(2, -1).n(2, -1);
		d.n(2, 0).s("msg").n(2, -1);
		d.n(1, 9).s("se118").n(1, -1);
		d.n(2, 0).s("skip").n(2, -1);
		// The help text is expected to be rewritten with colour codes, and its 1 byte turns on
		// centring. The item after it is left unset, giving kind -1.
		d.n(2, 0).s("\u3010A\u3011\u300eB\u300f").n(1, 1).n(2, 30).n(2, -1);
		// Help page 2 holds an image 7 item and a text item x, and is expected to get a height of
		// 120.
		d.n(2, 2).n(2, 1).n(2, 7).n(1, 0).n(2, 100).n(2, 0).s("x").n(1, 0).n(2, 20).n(2, -1).n(2, -1);
		d.n(2, EV_FINISH);

		gMain.gEvent.startEvent(d.get());
		game.frames(1);

		// One frame runs the whole block through to EV_FINISH, so the event has already ended.
		assertFalse(gMain.gEvent.isEvent());
		assertEquals("call_start", gMain.sobjName[3]);
		assertArrayEquals(new int[] { 10, -5 }, gMain.sobjPos[3]);
		assertEquals(4, gMain.buttonPoly[2].length);
		assertArrayEquals(new int[] { 120, -20 }, gMain.buttonPoly[2][2]);
		assertArrayEquals(gMain.buttonPoly[2][0], gMain.buttonPoly[2][3]);
		assertEquals("z", gMain.strPos[89]);
		assertEquals(3, gMain.sysImageName[1].length);
		assertEquals("sysimg_ef_s_red", gMain.sysImageName[1][0]);
		assertNull(gMain.sysImageName[1][1]);
		assertEquals(5, gMain.sysImageSet[1][0]);
		assertEquals("msg", gMain.exMessage[0]);
		assertEquals("se118", gMain.seFileName[9]);
		assertEquals("@cc1111ff@A@cb@@ccff1111@B@cb@", gMain.helpData_moji[0][0]);
		assertTrue(gMain.helpData_center[0][0]);
		assertEquals(-1, gMain.helpData_kind[0][1]);
		assertEquals(7, gMain.helpData_image[2][0]);
		assertEquals("x", gMain.helpData_moji[2][1]);
		assertEquals(120, gMain.helpDataHeight[2]);
	}

	@Test
	public void talkWaitsUntilReadThenUnknownCodeStops() {
		// The text carries an inline colour code. The second talk, with text never, is not
		// expected to show, because the event is over after the tap.
		byte[] data = new TestGame.Data().n(2, EV_TALK).n(2, 0).s("Panda").s("Hi @ccff0000@RED@cb@")
				.n(2, EV_WAIT).n(2, EV_TALK).n(2, 0).s("Panda").s("never").get();
		gMain.gEvent.startEvent(data);
		game.frames(30);

		// ウィンドウと赤い文字が描かれ、スクリプトは読み終わりを待つ
		assertTrue(gMain.gMes.isDraw);
		assertTrue(gMain.gEvent.isEvent());
		// The low byte is the blue channel. The test expects it above 0xc0 where the window covers
		// this point.
		assertTrue((game.pixel(700, 500) & 0xff) > 0xc0);
		boolean red = false;
		for (int x = 277; x < 480 && !red; x++) {
			for (int y = 420; y < 450 && !red; y++) {
				int p = game.pixel(x, y);
				// A pixel counts as red when its red channel is above 200 and its green channel is
				// below 80.
				red = ((p >> 16) & 0xff) > 200 && ((p >> 8) & 0xff) < 80;
			}
		}
		assertTrue(red);

		game.tap(400, 300);
		assertFalse(gMain.gMes.isDraw);
		assertFalse(gMain.gEvent.isEvent());
	}

	@Test
	public void heldTouchGoesOnEverySeventhFrameAndLettingGoResets() {
		gMain.gMes.setMessage("", "1\n2\n3\n4\n5\n6\n7");
		game.frames(3);
		// After three frames the message is expected to be waiting for input.
		assertTrue(gMain.gMes.isMessageWaiting());

		game.touch(MotionEvent.ACTION_DOWN, 400, 300);
		game.frames(6);
		// Cancelling after six held frames must reset the count, so the second hold needs its own
		// seven frames.
		game.touch(MotionEvent.ACTION_CANCEL, 400, 300);
		game.frames(1);
		game.touch(MotionEvent.ACTION_DOWN, 400, 300);
		game.frames(6);
		assertTrue(gMain.gMes.isMessageWaiting());
		// The seventh continuous frame of holding advances the message.
		game.frames(1);
		assertFalse(gMain.gMes.isMessageWaiting());
	}
}
