/*
 * Shows the game's fixed-size frame bitmap stretched over the whole view and maps touches back
 * into that frame's coordinates. onDraw only copies the bitmap HpLib_Graphics has drawn, and
 * onTouchEvent scales each point before passing it to the system object given by setGSystem.
 */
package jp.co.cymevan.library.ytcustom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

/*
 * 		ゲームを表示するビュー
 * 		仮想画面（960x540）をビューの大きさに拡大して表示し、タッチを仮想画面の座標で gSys に渡す
 */
public class HpLib_OpenGLView extends View {

	public static final int SCREEN_W = 960;
	public static final int SCREEN_H = 540;

	private HpLib_Graphics g = new HpLib_Graphics(SCREEN_W, SCREEN_H);
	private HpLib_GSystem gSys;
	private Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

	public HpLib_OpenGLView(Context context) {
		super(context);
	}

	public HpLib_Graphics getGraphics() { return g; }

	public void setGSystem(HpLib_GSystem _gSys) { gSys = _gSys; }

	@Override
	protected void onDraw(Canvas canvas) {
		// Stretching ignores aspect ratio, so onTouchEvent uses separate X and Y factors to match.
		canvas.drawBitmap(g.getFrame(), null, new Rect(0, 0, getWidth(), getHeight()), paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touches before setGSystem, or before layout gives the view a size, are refused, which
		// also avoids dividing by zero.
		if (gSys == null || getWidth() == 0 || getHeight() == 0) return false;
		// E.g. on a 1920-wide view, x=960 maps to 960*960/1920 = 480.
		gSys.touchEvent(event.getActionMasked(),
				(int) (event.getX() * SCREEN_W / getWidth()), (int) (event.getY() * SCREEN_H / getHeight()));
		return true;
	}
}
