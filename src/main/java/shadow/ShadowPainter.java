/*
 * Holds the paints, colors and gradient stops for drawing a shadow; the constructor only
 * configures the paints.
 */
package shadow;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowPainter {

	/**
	 * These static arrays are shared by all instances, and each stops array matches its colors
	 * array in length, three and four.
	 */
	public static final int[] ambientColors = new int[3];
	public static final float[] ambientStops = {0.0F, 0.5F, 1.0F};
	public static final int[] spotColors = new int[4];
	public static final float[] spotStops = {0.0F, 0.0F, 0.5F, 1.0F};

	public final Path shadowPath = new Path();

	public final Paint clearPaint;

	public final Paint ambientPaint;

	/**
	 * Each value is opaque black with its alpha replaced: 68 gives 0x44000000 and 20 gives
	 * 0x14000000.
	 */
	public int ambientAlpha = ColorUtils.setAlphaComponent(0xFF000000, 68);

	public int spotAlpha = ColorUtils.setAlphaComponent(0xFF000000, 20);

	public int keyAlpha = ColorUtils.setAlphaComponent(0xFF000000, 0);

	public final Paint blurPaint;
	public final Paint fillPaint;

	public ShadowPainter() {
		clearPaint = new Paint();
		ambientPaint = new Paint();
		ambientPaint.setColor(ambientAlpha);
		clearPaint.setColor(0x00000000);

		blurPaint = new Paint(Paint.DITHER_FLAG);
		blurPaint.setStyle(Paint.Style.FILL);

		// Copying blurPaint gives fillPaint the same flags and style, and later changes to either
		// leave the other alone.
		fillPaint = new Paint(blurPaint);
	}
}
