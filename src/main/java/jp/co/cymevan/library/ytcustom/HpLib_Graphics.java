/*
 * Draws into one off-screen ARGB bitmap of the given size, with J2ME-style anchors turned into
 * top-left positions by anchorX and anchorY. Colour and alpha are kept apart: fills and text
 * combine the current RGB and alpha into one paint, while images use a second paint whose alpha
 * and optional per-channel colour filter imagePaint refreshes on every draw. clipRect and
 * clearClip share one saved canvas state, so one clip is active at a time.
 */
package jp.co.cymevan.library.ytcustom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;

/*
 * 		描画クラス
 * 		仮想画面（960x540）の Canvas に描き、HpLib_OpenGLView がビューの大きさに拡大して表示する
 * 		アンカーは J2ME と同じ（0 は左上）
 */
public class HpLib_Graphics {

	public static final int HCENTER	= 1;
	public static final int VCENTER	= 2;
	public static final int LEFT	= 4;
	public static final int RIGHT	= 8;
	public static final int TOP		= 16;
	public static final int BOTTOM	= 32;

	//	イメージに掛ける RGB の倍率
	public float[] colorFilter = { 1.0f, 1.0f, 1.0f };

	private int width;
	private int height;
	private Bitmap frame;
	private Canvas canvas;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	private Paint imagePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
	private int color;
	private int alpha = 255;
	/**
	 * -1 means no clip is saved; otherwise it is the save count to restore to.
	 */
	private int clipSave = -1;

	public HpLib_Graphics(int w, int h) {
		width = w;
		height = h;
		frame = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		canvas = new Canvas(frame);
	}

	//		描き上がった画面
	public Bitmap getFrame() { return frame; }

	public int getColorOfRGB(int r, int g, int b) {
		// Each channel is masked to 8 bits, so out-of-range values wrap: 256 becomes 0.
		return ((r & 0xFF) << 16) | ((g & 0xFF) << 8) | (b & 0xFF);
	}

	//		色（RGB）を設定、アルファはそのまま
	public void setColor(int rgb) { color = rgb & 0xFFFFFF; }

	public void setColor(int r, int g, int b, int a) {
		// Unlike setColor(int), this form also replaces the alpha used by later fills, text and
		// images.
		color = getColorOfRGB(r, g, b);
		alpha = a;
	}

	//		戻り値は以前のアルファ
	public int setAlpha(int a) {
		int old = alpha;
		alpha = a;
		return old;
	}

	public void setFont(int size) { paint.setTextSize(size); }

	public int stringWidth(String s) { return (int) paint.measureText(s); }

	public void fillAll() { fillRect(0, 0, width, height); }

	public void fillRect(int x, int y, int w, int h) {
		// Alpha is shifted into the top byte over the 24-bit colour, so it must stay within 0-255.
		paint.setColor((alpha << 24) | color);
		canvas.drawRect(x, y, x + w, y + h, paint);
	}

	public void drawString(String s, float x, float y, int anchor) {
		paint.setColor((alpha << 24) | color);
		Paint.FontMetrics fm = paint.getFontMetrics();
		// Text is placed by its box from ascent to descent: the anchor picks the box top, and
		// subtracting the negative ascent moves down to the baseline drawText needs. With anchor
		// 0, y is the top of the text, not its baseline.
		float top = anchorY(y, fm.descent - fm.ascent, anchor);
		canvas.drawText(s, anchorX(x, paint.measureText(s), anchor), top - fm.ascent, paint);
	}

	public void drawImage(HpLib_Image img, float x, float y, int anchor) {
		canvas.drawBitmap(img.bitmap, anchorX(x, img.width, anchor), anchorY(y, img.height, anchor), imagePaint());
	}

	//		縦軸まわりに回したイメージ（angle は 0.1 度単位）
	public void draw3DImage(HpLib_Image img, float x, float y, int anchor, int angle) {
		float left = anchorX(x, img.width, anchor);
		// angle is in tenths of a degree: 600 halves the width, 900 gives cos 90° = 0 and
		// collapses the image, and negative cosines mirror it.
		float sx = (float) Math.cos(Math.toRadians(angle / 10.0));
		Matrix m = new Matrix();
		m.setTranslate(left, anchorY(y, img.height, anchor));
		// Scaling about the image's horizontal centre keeps it centred as it narrows.
		m.postScale(sx, 1.0f, left + img.width / 2.0f, 0);
		canvas.drawBitmap(img.bitmap, m, imagePaint());
	}

	//		変形描画 頂点は (0,0),(0,h),(w,0),(w,h) の順
	public void drawTransImage(HpLib_Image img, float[] dRect) {
		float w = img.width;
		float h = img.height;
		Matrix m = new Matrix();
		// dRect must list the target corners in this same order, top-left, bottom-left, top-right,
		// bottom-right, as x,y pairs.
		m.setPolyToPoly(new float[] { 0, 0, 0, h, w, 0, w, h }, 0, dRect, 0, 4);
		canvas.drawBitmap(img.bitmap, m, imagePaint());
	}

	public void colorFilter(float r, float g, float b) {
		colorFilter[0] = r;
		colorFilter[1] = g;
		colorFilter[2] = b;
	}

	public void backColorFilter() { colorFilter(1.0f, 1.0f, 1.0f); }

	public void clipRect(int x, int y, int w, int h) {
		// Any earlier clip is restored first, so clips replace each other instead of intersecting.
		clearClip();
		clipSave = canvas.save();
		canvas.clipRect(x, y, x + w, y + h);
	}

	public void clearClip() {
		if (clipSave >= 0) canvas.restoreToCount(clipSave);
		clipSave = -1;
	}

	private Paint imagePaint() {
		imagePaint.setAlpha(alpha);
		// All factors at 1 remove the filter; otherwise a new scale matrix is built on every image
		// draw.
		if (colorFilter[0] == 1.0f && colorFilter[1] == 1.0f && colorFilter[2] == 1.0f) {
			imagePaint.setColorFilter(null);
		} else {
			ColorMatrix cm = new ColorMatrix();
			cm.setScale(colorFilter[0], colorFilter[1], colorFilter[2], 1.0f);
			imagePaint.setColorFilter(new ColorMatrixColorFilter(cm));
		}
		return imagePaint;
	}

	public static float anchorX(float x, float w, int anchor) {
		// HCENTER is tested before RIGHT, so with both bits set the box is centred.
		if ((anchor & HCENTER) != 0) return x - w / 2;
		if ((anchor & RIGHT) != 0) return x - w;
		return x;
	}

	public static float anchorY(float y, float h, int anchor) {
		if ((anchor & VCENTER) != 0) return y - h / 2;
		if ((anchor & BOTTOM) != 0) return y - h;
		return y;
	}
}
