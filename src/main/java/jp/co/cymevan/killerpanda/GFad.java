/*
 * Keeps one screen tint value per priority layer and eases each one toward its target. A positive
 * value covers the screen in black with that alpha, a negative one in white with the negated
 * alpha, and 0 draws nothing. set() picks a layer's target and step, proc() advances every layer
 * by one step, and draw() paints a single layer.
 */
package jp.co.cymevan.killerpanda;

import jp.co.cymevan.library.ytcustom.HpLib_Graphics;
import jp.co.cymevan.library.ytcustom.HpLib_OpenGLView;

public class GFad {

	private int screenLength;
	
	private int [] screenBlackTarget;
	private int [] screenBlackNow;
	private int [] screenBlackAdd;
	
	private HpLib_OpenGLView gView;
	private HpLib_Graphics g;
	
	public GFad(HpLib_OpenGLView _gView,int length){
		gView = _gView;
		g = gView.getGraphics();
		
		screenBlackTarget= new int[length];
		screenBlackNow= new int[length];
		screenBlackAdd= new int[length];
		
		screenLength = length;
	}
	
	public void set(int priority,int target,int addVal){
		screenBlackTarget[priority] = target;
		screenBlackAdd[priority] = addVal;
		// A step of 0 would never move the value, so it jumps straight to the target.
		if (addVal == 0){
			screenBlackNow[priority] = screenBlackTarget[priority]; 
		}
	}

	public void proc(){
		for (int i = 0;i < screenLength;i++){
			// Moves toward the target and clamps on overshoot; e.g. going from 0 to 255 by 40
			// gives 40, 80 and so on up to 240, then 280 is clamped to 255 on the seventh call.
			if (screenBlackTarget[i] > screenBlackNow[i]){
				
				screenBlackNow[i] += screenBlackAdd[i];
				
				if (screenBlackTarget[i] < screenBlackNow[i]){
					screenBlackNow[i] = screenBlackTarget[i];
				}
			}
			if (screenBlackTarget[i] < screenBlackNow[i]){
				
				screenBlackNow[i] -= screenBlackAdd[i];
				
				if (screenBlackTarget[i] > screenBlackNow[i]){
					screenBlackNow[i] = screenBlackTarget[i];
				}
			}
		}
	}
	
	public void draw(int priority){
		
		if (screenBlackNow[priority] > 0){
			g.setColor(0,0,0,screenBlackNow[priority]);
			g.fillAll();
			g.setAlpha(255);
		}
		else if (screenBlackNow[priority] < 0){
			g.setColor(255,255,255,-screenBlackNow[priority]);
			g.fillAll();
			g.setAlpha(255);
		}

	}
}
