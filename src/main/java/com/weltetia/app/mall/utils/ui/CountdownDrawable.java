/*
 * Draws one line of centred, anti-aliased text: either a fixed message or an hour:minute:second
 * countdown built from three strings. Each starts as "00" and defaults to red. Setters only store
 * values, so the host must redraw to show a change.
 */
package com.weltetia.app.mall.utils.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * 居中显示倒计时“时:分:秒”或一段文字的背景图
 */
public class CountdownDrawable extends Drawable {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private String text;
	private String hour = "00";
	private String minute = "00";
	private String second = "00";

	public CountdownDrawable(Context context) {
		paint.setColor(Color.RED);
		paint.setTextAlign(Paint.Align.CENTER);
		// The default size is 14 dp in pixels; for example, 28 px at density 2.0.
		paint.setTextSize(14 * context.getResources().getDisplayMetrics().density);
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setHour(String hour) {
		this.hour = hour;
	}

	public void setMinute(String minute) {
		this.minute = minute;
	}

	public void setSecond(String second) {
		this.second = second;
	}

	public void setTextSize(float size) {
		paint.setTextSize(size);
	}

	public void setTextColor(int color) {
		paint.setColor(color);
	}

	@Override
	public void draw(Canvas canvas) {
		Rect bounds = getBounds();
		// A non-null text takes priority over the time fields, and setText(null) returns to the
		// countdown.
		String content = text != null ? text : hour + ":" + minute + ":" + second;
		// Subtracting half of ascent plus descent shifts the baseline so the glyphs' vertical
		// middle lands on the bounds' centre.
		canvas.drawText(content, bounds.exactCenterX(), bounds.exactCenterY() - (paint.ascent() + paint.descent()) / 2, paint);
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
		return PixelFormat.TRANSLUCENT;
	}
}
