/*
 * Tests GEffect by adding effects through a helper that sets kind, position and lifetime, then
 * stepping frames and reading rendered pixels. The cases cover image, digit and animation kinds,
 * movement by a vector, expiry and removal by kind, and reuse of the oldest slot when all slots
 * are live. A hand-built animation with nested sets is checked before and after rotation.
 */
package jp.co.cymevan.killerpanda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.co.cymevan.library.ytcustom.HpLib_Image;
import jp.co.cymevan.library.ytcustom.HpLib_SwfAnimeData;

@RunWith(RobolectricTestRunner.class)
public class GEffectTest implements GMainHeader {

	/**
	 * The colour the tests expect wherever no effect is drawn.
	 */
	private static final int BLACK = 0xff000000;

	private final TestGame game = new TestGame();
	private final GMain gMain = game.gMain;
	private final GEffect ef = gMain.ef;

	/**
	 * entry returns the slot index of the new effect. The helper then places the effect and sets
	 * its lifetime in frames, and callers keep the index to read efX and efLive.
	 */
	private int entry(int kind, int v1, float x, float y, int live) {
		int e = ef.entry(kind, v1);
		ef.setPos(e, x, y);
		ef.setLiveCount(e, live);
		return e;
	}

	@Test
	public void kindsAreDrawnAndMoveUntilTheirLiveTime() {
		int image = entry(0, sysimg_ef_b_red, 100, 100, 5);
		// The effect moves 10 in x per frame. After four frames in all, efX goes from 100 to 140.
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
		// Left of the digit band the screen must stay black.
		for (int x = 340; x < 436; x++) assertEquals(BLACK, game.pixel(x, 300));

		game.frames(3);
		assertEquals(140, ef.efX[image], 0);
		assertEquals(0xffe02020, game.pixel(140, 100));
		// The effect was given 5 frames of life (1 + 3 + 1 frames so far), so this frame clears
		// efLive.
		game.frames(1);
		assertFalse(ef.efLive[image]);
		game.frames(1);
		// One frame after expiry, nothing is drawn at 160, where the effect would have reached had
		// it kept moving.
		assertEquals(BLACK, game.pixel(160, 100));

		// Removes the kind-11 digit before its 10-frame life ends.
		ef.killEffectOfKind(11);
		game.frames(1);
		for (int x = 438; x < 522; x++) assertEquals(BLACK, game.pixel(x, 300));
	}

	@Test
	public void animationFromThePacksIsDrawnAndMirrored() {
		entry(4, sysanimg_obj_samurai, 300, 400, 100);
		game.frames(1);
		// Kind 4 draws an animation from sysAnime. Here its coloured part is expected right of x
		// 300 and nothing to the left.
		assertEquals(0xffa01010, game.pixel(340, 330));
		assertEquals(BLACK, game.pixel(260, 330));

		// The flag set on the shared animation object mirrors it horizontally, so the coloured and
		// black sample points swap sides.
		gMain.sysAnime[sysanimg_obj_samurai].setFlip(0x40);
		game.frames(1);
		assertEquals(BLACK, game.pixel(340, 330));
		assertEquals(0xffa01010, game.pixel(260, 330));
	}

	@Test
	public void entryWhenAllSlotsAreLiveTakesOverTheOldest() {
		entry(0, sysimg_ef_b_red, 100, 100, 100);
		game.frames(1);
		// The first frame makes effect 0 the oldest. The next 63 entries fill the remaining slots,
		// so 64 effects are live.
		for (int i = 1; i < 64; i++) entry(0, sysimg_ef_b_red, 100, 100, 100);
		// With every slot live, a new entry is expected to take slot 0, the oldest. It is then
		// drawn in place of that effect.
		assertEquals(0, entry(0, sysimg_ef_b_yellow, 300, 100, 100));
		game.frames(1);
		assertEquals(0xfff0d000, game.pixel(300, 100));
	}

	/** セットの項目（オブジェクト, x, y は 1/20 ドット, 拡大, 変形 0, 不透明） */
	private static TestGame.Data set(TestGame.Data d, int object, int x, int y, float scale) {
		// The scale is stored as its raw float bits in two 4-byte fields, followed by two zero
		// 4-byte fields and a 1-byte 255.
		int s = Float.floatToIntBits(scale);
		return d.n(2, object).n(2, x).n(2, y).n(4, s).n(4, s).n(4, 0).n(4, 0).n(1, 255);
	}

	@Test
	public void nestedSetIsDrawnAtItsOwnPositionAndScale() {
		// 0:イメージ 1:セット(0) 2:セット(1 を x+40, 2 倍) のレイヤー 1 枚、1 フレーム
		TestGame.Data d = new TestGame.Data().n(2, 3).n(1, 0).n(1, 0);
		set(d.n(1, 1).n(8, 0).n(2, 1), 0, 0, 0, 20);
		set(d.n(1, 1).n(8, 0).n(2, 1), 1, 40 * 20, 0, 40);
		// アクション 1 つ（開始 0, 1）、1 フレーム x 1 レイヤー：セット 2 を原点に
		set(d.n(1, 1).n(2, 0).n(2, 1).n(2, 1).n(2, 1).n(4, 1), 2, 320 * 20, 480 * 20, 1);
		// A plain 20x20 image in the colour the test then looks for. It serves as image 0 of the
		// hand-built data.
		Bitmap green = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
		green.eraseColor(0xff00c000);
		HpLib_SwfAnimeData anime = gMain.sysAnime[sysanimg_panda];
		// Loading the data into the sysanimg_panda slot replaces that shared animation for the
		// rest of this test.
		anime.SetAnimeData(d.get(), 0);
		anime.SetImages(new HpLib_Image[] { new HpLib_Image(green) });

		entry(4, sysanimg_panda, 300, 300, 100);
		game.frames(1);
		// The image is expected 60 right of and 20 below the effect's position, while a point 10
		// from the position stays black.
		assertEquals(0xff00c000, game.pixel(360, 320));
		assertEquals(BLACK, game.pixel(310, 310));

		// 90 度回すと、セットごと原点のまわりに回る
		anime.rotate = 90;
		game.frames(1);
		// After the 90-degree turn the image is expected 20 right of and 80 above the position,
		// and the earlier sample point is black.
		assertEquals(0xff00c000, game.pixel(320, 240));
		assertEquals(BLACK, game.pixel(360, 320));
	}
}
