/*
 * Exercises the advert loader and HTTP requests against a stub server started as a separate Java
 * process. startStub launches the stub and reads its port from the first output line; launch
 * builds a game with the stub URL placed in a system property around construction; runUntil steps
 * frames until a condition holds or a frame limit is reached. The tests check the loaded adverts,
 * the result when nothing listens, and a ranking request and a data download.
 */
package jp.co.cymevan.killerpanda;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 広告サーバーの代役（stubs/appadv）を 127.0.0.1 で起動して試す */
@RunWith(RobolectricTestRunner.class)
public class GAppAdvTest {

	private static Process stub;
	private static String server;

	@BeforeClass
	public static void startStub() throws Exception {
		// Port 0 asks the stub for a free port; the first line it prints must be "port " followed
		// by the number.
		stub = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
				"stubs/appadv/AppAdvServer.java", "0", "stubs/appadv").redirectErrorStream(true).start();
		String line = new BufferedReader(new InputStreamReader(stub.getInputStream())).readLine();
		server = "http://127.0.0.1:" + line.substring("port ".length());
	}

	@AfterClass
	public static void stopStub() {
		stub.destroy();
	}

	private static TestGame launch(String url) {
		String old = System.getProperty("killerpanda.appadv.url");
		System.setProperty("killerpanda.appadv.url", url);
		try {
			// The earlier property value is put back in finally even if construction throws.
			return new TestGame();
		} finally {
			System.setProperty("killerpanda.appadv.url", old);
		}
	}

	private static void runUntil(TestGame game, BooleanSupplier done) throws InterruptedException {
		// At most 300 frames with a 10 ms pause each, so a condition that never holds ends the
		// loop after a few seconds and the asserts report the failure.
		for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
			game.frames(1);
			Thread.sleep(10);
		}
	}

	@Test
	public void advertsComeWithIconsAndLinks() throws Exception {
		TestGame game = launch(server + "/app/appadv/");
		GAppAdv adv = game.gMain.gAppAdv;
		runUntil(game, () -> adv.getAdvImage(1) != null);

		// The expected count is 2 although GMain asks for ADV_MAX (3).
		assertEquals(2, game.gMain.advNumber);
		assertEquals(57, adv.getAdvImage(0).width);
		assertEquals(72, adv.getAdvImage(1).height);
		assertEquals("market://details?id=jp.co.example.app_b", adv.getAppUrl(1));
	}

	@Test
	public void serverThatIsDownGivesNone() throws Exception {
		int port;
		// Binding port 0 and closing the socket leaves a port nothing listens on, so connections
		// there are refused.
		try (ServerSocket s = new ServerSocket(0)) {
			port = s.getLocalPort();
		}
		TestGame game = launch("http://127.0.0.1:" + port + "/app/appadv/");
		runUntil(game, () -> game.gMain.advNumber >= 0);

		assertEquals(0, game.gMain.advNumber);
		assertNull(game.gMain.gAppAdv.getAdvImage(0));
	}

	@Test
	public void rankingPostAndDataDownload() throws Exception {
		GMain gMain = new TestGame().gMain;
		AsyncHttpRequest ranking = new AsyncHttpRequest(gMain);
		ranking.execute(server + "/ranking", "ranking_connect").get(10, TimeUnit.SECONDS);
		AsyncHttpRequest data = new AsyncHttpRequest(gMain);
		data.execute(server + "/app/appadv/icon/app_b.png", "app_data_dl").get(10, TimeUnit.SECONDS);
		// Idles the main looper so any work posted there runs before the results are read.
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(new String(Files.readAllBytes(Paths.get("stubs/appadv/ranking.txt")), "UTF-8"), ranking.result);
		byte[] icon = Files.readAllBytes(Paths.get("stubs/appadv/icon/app_b.png"));
		assertEquals(icon.length, data.readSize);
		assertArrayEquals(icon, data.resBuffer);
	}
}
