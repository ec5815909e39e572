/*
 * Hosts the game: onCreate shows the view, builds GMain on it and starts the frame loop, and
 * onDestroy stops the loop before the activity goes away.
 */
package jp.co.cymevan.killerpanda;

import android.app.Activity;
import android.os.Bundle;

import jp.co.cymevan.library.ytcustom.HpLib_OpenGLView;

/*
 * 		起動アクティビティ
 */
public class KillerPandaActivity extends Activity {

	public HpLib_OpenGLView gView;
	public GMain gMain;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		gView = new HpLib_OpenGLView(this);
		setContentView(gView);
		gMain = new GMain(this, gView);
		gMain.start();
	}

	@Override
	protected void onDestroy() {
		gMain.stop();
		super.onDestroy();
	}
}
