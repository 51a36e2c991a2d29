/*
 * Draws its text itself in black at 14 dp. The text is centred on one line when it fits within the
 * width less 10 dp; otherwise it is split greedily into at most two left-aligned lines, and
 * characters beyond those two lines are not drawn.
 */
package com.weltetia.app.mall.utils.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.weltetia.app.mall.utils.DPIUtil;
import com.weltetia.app.mall.utils.Log;

public class CustomTextView extends TextView {
	private String text;

	private int width;

	public CustomTextView(Context paramContext) {
		super(paramContext);
	}

	public CustomTextView(Context paramContext, AttributeSet paramAttributeSet) {
		super(paramContext, paramAttributeSet);
	}

	public CustomTextView(Context paramContext, AttributeSet paramAttributeSet,
			int paramInt) {
		super(paramContext, paramAttributeSet, paramInt);
	}

	@Override
	protected void onDraw(Canvas paramCanvas) {
		width = (int) getWidth();
		text = getText().toString();

		int paddingLeft = 10;
		paddingLeft = DPIUtil.dip2px(paddingLeft);
		// getPaint returns the view's own paint, so the colour and size set here stay on it.
		Paint localPaint = getPaint();
		localPaint.setColor(Color.argb(255, 0, 0, 0));
		localPaint.setTextSize(DPIUtil.dip2px(14));
		Paint.FontMetrics localFontMetrics = localPaint.getFontMetrics();
		float fontHeight = localFontMetrics.descent - localFontMetrics.ascent;

		float oneLineHeight = fontHeight;
		// The first baseline is one line height minus 1 dp; the second line sits one fontHeight
		// lower.
		float y = oneLineHeight - DPIUtil.dip2px(1);
		float x = width / 2 - DPIUtil.dip2px(1);

		float[] oneTextWidths = new float[text.length()];
		localPaint.getTextWidths(text, oneTextWidths);

		float textLenght = localPaint.measureText(text);

		// 单行能显示完整时居中绘制，否则最多分两行左对齐绘制
		if (textLenght <= width - paddingLeft) {
			localPaint.setTextAlign(Paint.Align.CENTER);
			paramCanvas.drawText(text, x, y, localPaint);

		} else {
			localPaint.setTextAlign(Paint.Align.LEFT);

			int start = 0;
			int end;

			// start = end moves the next line to the first undrawn character, and the loop also
			// stops once all the text is used.
			for (int i = 0; i < 2 && start < oneTextWidths.length; i++, start = end) {
				end = start;
				float length = 0;
				// Adds characters until the running width reaches the limit, keeping the character
				// that crosses it. For example, with a 100 px limit and 30 px characters, length
				// reaches 120 at j 3, so end is 3 and end++ makes the exclusive bound 4.
				for (int j = start; (j < oneTextWidths.length)
						&& (length < width - paddingLeft); j++) {
					length = length + oneTextWidths[j];
					end = j;
				}
				end++;
				if (Log.D) {
					Log.d("MyTextView", "onDraw --> ======num :" + end
							+ "," + text.length());
				}
				paramCanvas.drawText(text.substring(start, end), 0, i * fontHeight + y, localPaint);
			}

		}
	}
}
