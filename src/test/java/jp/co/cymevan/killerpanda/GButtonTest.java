/*
 * Drives GButton through TestGame's simulated frames and touches. Each test checks which slot a
 * release selects, which image or filter is drawn while a slot is pressed or disabled, and how the
 * lighting timer counts. JUnit makes a new instance for each test, so each test gets a fresh
 * TestGame and its own button slots.
 */
package jp.co.cymevan.killerpanda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GButtonTest implements GMainHeader {

	private final TestGame game = new TestGame();
	private final GMain gMain = game.gMain;
	private final GButton button = gMain.gButton;

	@Test
	public void touchLightsAndReleaseReturnsEachButton() {
		button.setButton(0, sysimg_play_button_jump, sysimg_play_button_jump_bright, -1, "J", 100, 100, 0, 0, BACTION_JUMP, 0);
		button.setButton(1, sysimg_play_button_slash, sysimg_play_button_slash, -1, null, 300, 100, 0, 0, BACTION_SLASH, 0);
		// Slot 2 takes a polygon hit area from buttonPoly instead of an image rectangle, shifted
		// by -100 in x. The last two taps probe inside and outside it.
		button.setButton(2, gMain.buttonPoly[poly_crash], -100, 0, BACTION_CRASH, 0);
		game.frames(1);
		// Before any touch this pixel shows the jump image in its normal state. The same point
		// changes once slot 0 lights.
		assertEquals(0xff2050b0, game.pixel(130, 104));

		// 押している間は点灯画像
		game.touch(MotionEvent.ACTION_DOWN, 110, 150);
		game.frames(1);
		assertTrue(button.light[0]);
		assertEquals(0xff60a0ff, game.pixel(130, 104));
		game.touch(MotionEvent.ACTION_UP, 110, 150);
		game.frames(1);
		// The selection appears in gMain.buttonNumber only after the release frame. getAction
		// gives back the action that was stored for that slot.
		assertEquals(0, gMain.buttonNumber);
		assertEquals(BACTION_JUMP, button.getAction(0));

		game.tap(310, 150);
		assertEquals(1, gMain.buttonNumber);
		// 多角形（poly_crash を 100 左へ）の内と外
		game.tap(460, 460);
		assertEquals(2, gMain.buttonNumber);
		assertEquals(BACTION_CRASH, button.getAction(2));
		game.tap(560, 460);
		// A tap that hits no button is expected to give -1.
		assertEquals(-1, gMain.buttonNumber);
	}

	@Test
	public void disabledButtonIsDarkAndReturnsNothing() {
		button.setButton(1, sysimg_play_button_slash, sysimg_play_button_slash, -1, null, 300, 100, 0, 0, BACTION_SLASH, 0);
		// Clearing the slot's isEnable flag is expected to make the tap select nothing and to draw
		// the slot darkened.
		button.isEnable[1] = false;
		game.tap(310, 150);
		assertEquals(-1, gMain.buttonNumber);
		assertFalse(button.light[1]);
		assertEquals(0xff583000, game.pixel(330, 104));
		// 暗くした後はフィルターが戻る
		assertEquals(1.0f, gMain.g.colorFilter[0], 0);
	}

	@Test
	public void sameImageLightsThroughFilterAndTimerLights() {
		button.setButton(1, sysimg_play_button_slash, sysimg_play_button_slash, -1, null, 300, 100, 0, 0, BACTION_SLASH, 0);
		game.touch(MotionEvent.ACTION_DOWN, 310, 150);
		game.frames(1);
		// Both image ids are the same here, so lighting cannot swap images. The pressed pixel
		// instead shows the one image drawn through a brightening colour filter.
		assertEquals(0xff8d4d00, game.pixel(330, 104));
		game.touch(MotionEvent.ACTION_UP, 310, 150);
		game.frames(1);

		// With a timer of 3 the slot stays unlit for the next two frames and lights on the third.
		button.setLightingEffectTimer(1, 3);
		game.frames(2);
		assertFalse(button.light[1]);
		game.frames(1);
		assertTrue(button.light[1]);
	}
}
