/*
 * Calls GEnemy.proc directly on enemies built by a helper. It checks the hit code proc returns for
 * each kind and panda state, the samurai's two-call attack, and that points are paid once and the
 * enemy is removed after it passes the panda.
 */
package jp.co.cymevan.killerpanda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GEnemyTest implements GMainHeader {

	private final GMain gMain = new TestGame().gMain;

	/**
	 * Only these four fields are set. proc is then called by hand rather than through game frames.
	 */
	private static GEnemy enemy(int kind, float x) {
		GEnemy e = new GEnemy();
		e.isLive = true;
		e.kind = kind;
		e.x = x;
		e.hp = 1;
		return e;
	}

	@Test
	public void enemiesHitTriggerPayOnceAndDie() {
		// 石ころは地上のパンダに当たり、跳んでいれば当たらない
		assertEquals(1, enemy(ENEMY_STONE, 110).proc(gMain, 10, 100, 100, 0, 0));
		// The same stone call with 30 in the fifth argument is expected to return 0.
		assertEquals(0, enemy(ENEMY_STONE, 110).proc(gMain, 10, 100, 100, 30, 0));
		// 看板はすべっていないパンダに当たる
		assertEquals(2, enemy(ENEMY_SIGN, 110).proc(gMain, 10, 100, 100, 30, 0));
		assertEquals(0, enemy(ENEMY_SIGN, 110).proc(gMain, 10, 100, 100, 0, 2));

		// 侍は defPandaX + 120 の手前で構え、パンダが近ければ斬る
		GEnemy samurai = enemy(ENEMY_SAMURAI, 230);
		// From x 230 the first call returns 0 with animation 0; the second call returns 3 and
		// switches to animation 2.
		assertEquals(0, samurai.proc(gMain, 10, 100, 100, 0, 0));
		assertEquals(0, samurai.animeNum);
		assertEquals(3, samurai.proc(gMain, 10, 100, 100, 0, 0));
		assertEquals(2, samurai.animeNum);

		// 得点は defPandaX - 20 を過ぎた時に一度だけ、x < -100 の次で消える
		GEnemy passing = enemy(ENEMY_STONE, 90);
		passing.hp = 0;
		passing.getPoint = 100;
		int score = gMain.score;
		// Moving 10 per call from 90, the enemy reaches -110 after 20 calls and is then dead, well
		// inside the 30-call bound.
		for (int i = 0; i < 30 && passing.isLive; i++) passing.proc(gMain, 10, 100, 500, 0, 0);
		// getPoint is added to gMain.score exactly once over all the calls.
		assertEquals(score + 100, gMain.score);
		assertFalse(passing.isLive);
		assertEquals(-110, passing.x, 0);
	}
}
