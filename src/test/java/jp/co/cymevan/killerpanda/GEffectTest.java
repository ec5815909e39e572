package jp.co.cymevan.killerpanda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GEffectTest implements GMainHeader {

	private static final int BLACK = 0xff000000;

	private final TestGame game = new TestGame();
	private final GMain gMain = game.gMain;
	private final GEffect ef = gMain.ef;

	private int entry(int kind, int v1, float x, float y, int live) {
		int e = ef.entry(kind, v1);
		ef.setPos(e, x, y);
		ef.setLiveCount(e, live);
		return e;
	}

	@Test
	public void kindsAreDrawnAndMoveUntilTheirLiveTime() {
		int image = entry(0, sysimg_ef_b_red, 100, 100, 5);
		ef.setVector(image, 10, 0);
		entry(1, sysimg_ef_b_yellow, 300, 100, 10);
		entry(11, 7, 480, 300, 10);
		game.frames(1);

		assertEquals(0xffe02020, game.pixel(110, 100));
		assertEquals(0xfff0d000, game.pixel(300, 100));
		// 数字 7 は帯の 1 桁分（84x100）だけ、中央に
		boolean digit = false;
		for (int x = 438; x < 522; x++) digit |= game.pixel(x, 300) != BLACK;
		assertTrue(digit);
		for (int x = 340; x < 436; x++) assertEquals(BLACK, game.pixel(x, 300));

		game.frames(3);
		assertEquals(140, ef.efX[image], 0);
		assertEquals(0xffe02020, game.pixel(140, 100));
		game.frames(1);
		assertFalse(ef.efLive[image]);
		game.frames(1);
		assertEquals(BLACK, game.pixel(160, 100));

		ef.killEffectOfKind(11);
		game.frames(1);
		for (int x = 438; x < 522; x++) assertEquals(BLACK, game.pixel(x, 300));
	}

	@Test
	public void animationFromThePacksIsDrawnAndMirrored() {
		entry(4, sysanimg_obj_samurai, 300, 400, 100);
		game.frames(1);
		assertEquals(0xffa01010, game.pixel(340, 330));
		assertEquals(BLACK, game.pixel(260, 330));

		gMain.sysAnime[sysanimg_obj_samurai].setFlip(0x40);
		game.frames(1);
		assertEquals(BLACK, game.pixel(340, 330));
		assertEquals(0xffa01010, game.pixel(260, 330));
	}
}
