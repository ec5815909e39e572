/*
 * Asserts nothing: each of the 90 steps advances the simulated looper one frame and then also lets
 * FRAME_TIME of real time pass.
 */
package jp.co.cymevan.killerpanda;

import java.io.FileOutputStream;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 起動（start.sh から）：ゲームを起動し、約 3 秒フレームを回して画面を target/screen.png に保存する */
@RunWith(RobolectricTestRunner.class)
public class StartGame {

	@Test
	public void start() throws Exception {
		TestGame game = new TestGame();
		for (int i = 0; i < 90; i++) {
			game.frames(1);
			Thread.sleep(GMain.FRAME_TIME);
		}
		// The target directory must already exist, or FileOutputStream throws.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			game.screen().compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("frames: 90, adverts: " + game.gMain.advNumber + ", screen: target/screen.png");
	}
}
