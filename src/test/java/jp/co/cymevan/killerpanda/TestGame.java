/*
 * Wraps a Robolectric-built KillerPandaActivity so tests can advance the main looper one frame at
 * a time, capture what the view draws, and send touches. Callers give coordinates in virtual
 * screen units, and pixel and touch scale them to the view's actual size. Data builds the byte
 * scripts that tests pass to the game.
 */
package jp.co.cymevan.killerpanda;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.robolectric.Robolectric;

import jp.co.cymevan.library.ytcustom.HpLib_OpenGLView;

/** テスト用：KillerPandaActivity を起動し、フレームを送り、画面とタッチを扱う（座標は 960x540 の仮想画面） */
final class TestGame {

	/**
	 * setup() takes the activity through create, start and resume and makes it visible before
	 * gMain and gView are read.
	 */
	final KillerPandaActivity activity = Robolectric.buildActivity(KillerPandaActivity.class).setup().get();
	final GMain gMain = activity.gMain;
	final HpLib_OpenGLView view = activity.gView;

	void frames(int n) {
		// Each frame idles the paused main looper for FRAME_TIME, running whatever was scheduled
		// within that span.
		for (int i = 0; i < n; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(GMain.FRAME_TIME));
	}

	/** ビューに描かれた画面 */
	Bitmap screen() {
		// A new bitmap on each call, so every pixel call redraws the whole view.
		Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(b));
		return b;
	}

	int pixel(int x, int y) {
		// Scaling is done in integers, so the mapped coordinate rounds down.
		return screen().getPixel(x * view.getWidth() / HpLib_OpenGLView.SCREEN_W, y * view.getHeight() / HpLib_OpenGLView.SCREEN_H);
	}

	void touch(int action, int x, int y) {
		long t = SystemClock.uptimeMillis();
		// Down time and event time are the same instant, and float scaling keeps fractional
		// positions.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x * view.getWidth() / (float) HpLib_OpenGLView.SCREEN_W,
				y * view.getHeight() / (float) HpLib_OpenGLView.SCREEN_H, 0));
	}

	/** 押して 1 フレーム、離して 1 フレーム */
	void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(1);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(1);
	}

	/** イベントデータを組み立てる（値はビッグエンディアン、文字列は 2byte の長さ + UTF-8） */
	static final class Data {
		private final ByteArrayOutputStream out = new ByteArrayOutputStream();

		Data n(int bytes, int v) {
			// Writes the lowest bytes of v, most significant first. write keeps only the low 8
			// bits, so n(1, -1) writes 0xff and n(2, -1) writes 0xff 0xff.
			for (int i = bytes - 1; i >= 0; i--) out.write(v >> (8 * i));
			return this;
		}

		Data s(String str) {
			byte[] b = str.getBytes(StandardCharsets.UTF_8);
			// The length is the UTF-8 byte count, not the char count, so a non-ASCII character
			// adds more than one to it.
			n(2, b.length);
			out.write(b, 0, b.length);
			return this;
		}

		byte[] get() { return out.toByteArray(); }
	}
}
