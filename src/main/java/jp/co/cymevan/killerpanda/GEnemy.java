/*
 * Moves one enemy left by the game speed each frame and checks it against the panda. proc()
 * returns 1 or 2 when a kind 0 or kind 1 enemy touches the panda, 3 when a kind 2 enemy fires with
 * the panda near its default X, and 0 otherwise. It also pays out getPoint once the enemy passes
 * behind the panda, and schedules removal after the enemy leaves the left edge.
 */
package jp.co.cymevan.killerpanda;

public class GEnemy {

	public boolean isLive;
	public boolean isUpper;
	public int kind;

	public float x;
	public float y;

	public int angle;
	
	public int [] exValue = new int[3];
	
	public int deadlyTime;
	
	public int animeKind;
	public int animeNum;
	public int animeTimer;
	
	public int hp;
	
	public int getPoint;
	
	
	public int proc(GMain gMain, float gameSpeed, int defPandaX, int pandaX,int pandaY,int pandaState) {

		// Reaching zero removes the enemy before it moves, so setting deadlyTime to 1 removes it
		// on the next call.
		if (deadlyTime > 0) {
			deadlyTime--;
			if (deadlyTime  == 0) {
				isLive = false;
				return 0;
			}
		}
		
		int oldX;
		// 敵情報更新
			oldX = (int) x;
			x -= gameSpeed;
		int newX = (int)x;

		
		isUpper = false;
		if (kind == 1 && (gMain.pandaState & 2) == 0 && pandaX - 60 - x > 0) {
			isUpper = true;
		}

		
		// 生きている場合は当たり判定
		if (hp > 0){
			switch(kind) {
			case 0:
				// Every second X from the old to the new position is tested, so a fast move cannot
				// skip the panda; e.g. oldX 100 and newX 95 test 100, 98 and 96.
				for (int i=oldX;i>=newX;i-=2) {
					if (Math.abs(pandaX - i) < 4) { // やられた
						if (pandaY == 0) {
							return 1;
						}
					}
				}
				break;
				
			case 1:
				for (int i=oldX;i>=newX;i-=2) {
					if (Math.abs(pandaX - i) < 4) { // やられた
						if ((pandaState & 2) == 0) {
							return 2;
						}
					}	
				}
				break;
				
			case 2:
				if (animeNum == 0 && hp > 0) {
					// With angle 0 this fires once x drops below defPandaX + 120; each unit of
					// angle moves that point 150 further left.
					if (x < defPandaX + 120 - angle * 150) {
						animeNum = 1;
						animeTimer = 0;
					}
				}
				else {
					animeTimer++;
				}
				
				if (animeNum == 1) {
					if (Math.abs(pandaX - defPandaX) < 50) {
						animeNum = 2;
						animeTimer = 0;
						return 3;
					}
					
					if (animeTimer > 1) {
						animeNum = 2;
						animeTimer = 0;
					}
				}
				break;
			}
		}
		
		if (getPoint > 0 && x < defPandaX - 20) {
			gMain.getScore(getPoint);
			getPoint = 0;
		}
		
		if (x < -100) {
			deadlyTime = 1;
		}

		
		return 0;

	}
	
	public void deadSet() {
		hp = 0;
		isLive = false;
	}
}
