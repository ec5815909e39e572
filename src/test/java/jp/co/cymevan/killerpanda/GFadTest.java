/*
 * Checks that GFad levels step toward their targets once per frame and draw as a full-screen black
 * or white layer.
 */
package jp.co.cymevan.killerpanda;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GFadTest {

	@Test
	public void levelsStepToTheirTargetAndDrawBlackOrWhite() {
		TestGame game = new TestGame();
		GFad fad = game.gMain.gFad;

		// 白へ 40 ずつ、-120 で止まる
		fad.set(0, -120, 40);
		// After one frame, layer 0 has stepped 40 toward -120, which reads as 40 in the pixel's
		// low byte.
		game.frames(1);
		assertEquals(40, game.pixel(480, 270) & 0xff, 1);
		game.frames(4);
		// Four more frames would reach -200, but the level stops at -120.
		assertEquals(120, game.pixel(480, 270) & 0xff, 1);

		// 0 の歩みは一度に：白の上に半分の黒
		fad.set(0, -255, 0);
		// A step of 0 jumps straight to the target: layer 0 is fully white, and layer 1 at 128
		// black over it leaves about 255 - 128 = 127.
		fad.set(1, 128, 0);
		game.frames(1);
		assertEquals(127, game.pixel(480, 270) & 0xff, 1);
	}
}
