/*
 * Wraps a decoded Bitmap and records its width and height once, when constructed.
 */
package jp.co.cymevan.library.ytcustom;

import android.graphics.Bitmap;

/*
 * 		イメージ（android の Bitmap を保持する）
 */
public class HpLib_Image {

	public int width;
	public int height;

	public Bitmap bitmap;

	public HpLib_Image(Bitmap bmp) {
		bitmap = bmp;
		width = bmp.getWidth();
		height = bmp.getHeight();
	}
}
