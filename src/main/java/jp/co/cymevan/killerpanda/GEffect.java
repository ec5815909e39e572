/*
 * Runs a fixed pool of 64 screen effects held in parallel arrays indexed by slot. entry() claims a
 * slot and returns its index, and the caller passes that index to setPos, setVector and
 * setLiveCount. proc() moves each live effect by its vector. draw() renders each live effect by
 * kind, counts its frames and frees its slot once the count reaches its lifetime. Kinds 4 and 5
 * write their own state into animation objects owned by GMain before each draw.
 */
package jp.co.cymevan.killerpanda;

import jp.co.cymevan.library.ytcustom.HpLib_Graphics;

public class GEffect {
	private static final int effectNumber = 64;

	public boolean[] efLive = new boolean[effectNumber];
	public int[] efKind = new int[effectNumber];
	/**
	 * Four ints of per-kind parameters; slot 0 selects the image or animation, and kind 5 also
	 * reads slot 1 as the animation number.
	 */
	public int[][] efValue = new int[effectNumber][4];

	public float[] efX = new float[effectNumber];
	public float[] efY = new float[effectNumber];
	public float[] efVx = new float[effectNumber];
	public float[] efVy = new float[effectNumber];

	public int[] efTimer = new int[effectNumber];
	public int[] efLiveTime = new int[effectNumber];

	private GMain gMain;
	private HpLib_Graphics g;

	public GEffect(GMain gm) {
		gMain = gm;
		g = gm.g;
	}

	/**
	 * Resets speed and frame count but leaves efLiveTime untouched, so the lifetime is set with
	 * setLiveCount after each entry.
	 */
	public int entry(int kind, int v1) {
		int eNum = getEffectID();
		efKind[eNum] = kind;
		efValue[eNum][0] = v1;
		efVx[eNum] = 0;
		efVy[eNum] = 0;
		efTimer[eNum] = 0;

		return eNum;
	}

	
	public void killEffectOfKind(int kind) {
		for (int i=0;i<efLive.length;i++) {
			if (efLive[i] && efKind[i] == kind) {
				efLive[i] = false;
			}
		}
	}
	
	public void setLiveCount(int eNum, int count) {
		efLiveTime[eNum] = count;
	}

	public void setPos(int eNum,float x,float y) {
		efX[eNum] = x;
		efY[eNum] = y;
	}

	public void setVector(int eNum,float vx,float vy) {
		efVx[eNum] = vx;
		efVy[eNum] = vy;
	}

	
	
	private int getEffectID() {
		int oldest = 0;
		for (int i = 0; i < effectNumber; i++) {
			if (!efLive[i]) {
				efLive[i] = true;
				return i;
			}
			// Tracks the slot with the highest frame count seen so far while searching for a free
			// slot.
			if (efTimer[i] > efTimer[oldest]) oldest = i;
		}
		// When all 64 slots are live, the one drawn longest is taken over.
		return oldest;
	}

	public void proc() {
		for (int i = 0; i < effectNumber; i++) {
			if (efLive[i]) {
				efX[i] += efVx[i];
				efY[i] += efVy[i];
			}
		}

	}

	public void draw() {
		for (int i = 0; i < effectNumber; i++) {
			if (!efLive[i]) continue;
			switch (efKind[i]) {
			case 0:
				g.drawImage(gMain.sysImage[efValue[i][0]], efX[i], efY[i], HpLib_Graphics.HCENTER | HpLib_Graphics.VCENTER);
				break;
			case 1:
				g.draw3DImage(gMain.sysImage[efValue[i][0]], efX[i], efY[i], HpLib_Graphics.HCENTER | HpLib_Graphics.VCENTER,
						70 * efTimer[i]);
				break;
			case 2:
				g.draw3DImage(gMain.sysAnime[efValue[i][0]].getImage(), efX[i], efY[i], HpLib_Graphics.HCENTER | HpLib_Graphics.VCENTER,
						70 * efTimer[i]);
				break;
			case 4:
				// The animation object is shared, so its number, timer and position are set from
				// this effect before each draw.
				gMain.sysAnime[efValue[i][0]].animeNumber = 0;
				gMain.sysAnime[efValue[i][0]].animeTimer = efTimer[i];
				gMain.sysAnime[efValue[i][0]].setPosition((int)efX[i], (int)efY[i]);

				gMain.sysAnime[efValue[i][0]].DrawAnimetion(g, 0, 0);
				break;
				
			case 5:
				gMain.sysAnime[efValue[i][0]].animeNumber = efValue[i][1];
				gMain.sysAnime[efValue[i][0]].animeTimer = efTimer[i];
				gMain.sysAnime[efValue[i][0]].setPosition((int)efX[i], (int)efY[i]);

				gMain.sysAnime[efValue[i][0]].DrawAnimetion(g, 0, 0);
				break;
				
			case 15:
				// For its first two frames the number and combo image are drawn 10 pixels above
				// efY; after that they drop to efY.
				gMain.drawNumber(efValue[i][0],efX[i],efY[i] + (efTimer[i] < 2 ? -10 : 0) ,HpLib_Graphics.HCENTER | HpLib_Graphics.VCENTER);
				g.drawImage(gMain.sysImage[GMainHeader.sysimg_play_combo], efX[i], efY[i] + (efTimer[i] < 2 ? -10: 0) , HpLib_Graphics.RIGHT);
				break;
				
			case 10:
				gMain.drawNumber(efValue[i][0],efX[i],efY[i],HpLib_Graphics.VCENTER);
				break;
			case 11:
				gMain.drawNumber(efValue[i][0],efX[i],efY[i],HpLib_Graphics.HCENTER | HpLib_Graphics.VCENTER);
				break;
				
			default:
				break;
			}
			// The frame count advances in draw(), not proc(), so lifetime follows drawn frames;
			// kinds without a case draw nothing but still age and expire.
			efTimer[i]++;
			if (efTimer[i] >= efLiveTime[i]) {
				efLive[i] = false;
			}
		}
	}

}
