/*
 * Draws a placeholder for images that are loading or failed: a light gray fill with a gray caption
 * centred in the drawable's bounds. The caption size scales with screen density, and alpha and
 * color filter affect only the caption paint.
 */
package com.weltetia.app.mall.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * 图片加载中或加载失败时显示的占位图：浅灰底色上居中显示提示文字
 */
public class ExceptionDrawable extends Drawable {

	private final String text;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public ExceptionDrawable(Context context, String text) {
		this.text = text;
		paint.setTextAlign(Paint.Align.CENTER);
		// Twelve scaled pixels. At density 2 the text is 24 px high.
		paint.setTextSize(12 * context.getResources().getDisplayMetrics().density);
	}

	@Override
	public void draw(Canvas canvas) {
		Rect bounds = getBounds();
		// Fills the whole canvas clip, not just the bounds, with full alpha.
		canvas.drawColor(Color.rgb(240, 240, 240));
		paint.setColor(Color.GRAY);
		// Shifts the baseline so the glyphs straddle the centre. For example, with ascent -11 and
		// descent 3 the sum is -8, so the baseline sits 4 px below centreY.
		canvas.drawText(text, bounds.exactCenterX(), bounds.exactCenterY() - (paint.ascent() + paint.descent()) / 2, paint);
	}

	@Override
	public void setAlpha(int alpha) {
		paint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
		paint.setColorFilter(cf);
	}

	@Override
	public int getOpacity() {
		// The background is always painted at full alpha, because setAlpha changes only the text
		// paint.
		return PixelFormat.OPAQUE;
	}
}
