/*
 * Starts the activity through TestGame and checks what startup loaded: the entry-data tables,
 * every system image and the panda animation. It also checks that frames run and reach the screen.
 */
package jp.co.cymevan.killerpanda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KillerPandaActivityTest {

	@Test
	public void startsWithEntryDataAndRunsFrames() {
		TestGame game = new TestGame();
		GMain gMain = game.gMain;

		// evt00_data の登録データ
		assertEquals("sysimg_title_logo", gMain.sysImageName[GMainHeader.sysimgs_init][13]);
		assertEquals("se118", gMain.seFileName[GMainHeader.SE_DATA_LENGTH - 1]);
		// Every system image slot below sysimg_max_length must be loaded.
		for (int i = 0; i < GMainHeader.sysimg_max_length; i++) assertNotNull("sysImage " + i, gMain.sysImage[i]);
		assertEquals(600, gMain.sysImage[GMainHeader.sysimg_title_logo].width);
		assertNotNull(gMain.sysAnime[GMainHeader.sysanimg_panda].getImage());

		// フレームが回り、画面が描かれる
		gMain.gFad.set(0, 255, 0);
		// A full black fade with step 0 covers the screen, so the centre pixel is pure black. The
		// white fade then replaces it within one frame.
		game.frames(3);
		assertEquals(0xff000000, game.pixel(480, 270));
		gMain.gFad.set(0, -255, 0);
		game.frames(1);
		assertEquals(0xffffffff, game.pixel(480, 270));
	}
}
