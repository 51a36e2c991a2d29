/*
 * Draws one tab bar button: an icon scaled into a fixed 28 by 26 dp box, a bold white label below
 * it and, when an attached label has badge text, a red rounded badge with a white outline near the
 * top right. The constructor decodes the icon from a raw resource before calling setGradientStyle,
 * which sizes its shaders from the icon height. All horizontal placement comes from the static
 * width, which is shared by every instance.
 */
package com.weltetia.app.mall.utils.frame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

import com.weltetia.app.mall.utils.DPIUtil;
import com.weltetia.app.stmall.R;

public class TabBarButtonDrawable extends Drawable {
	Context context;

	private String text;

	private Bitmap icon;

	private Bitmap highlightIcon;

	private boolean highlighted;

	private Shader normalGradient;

	private Shader highlightGradient;

	private TabBarButton.TabBarLabel label;
	
	/**
	 * Static, so one value serves every button; draw reads width to centre the icon, the label and
	 * the badge.
	 */
	public static int width, height;

	public TabBarButtonDrawable(Context context, int resourceID, String text,
			boolean highlighted, int colorId) {
		super();
		this.highlighted = highlighted;
		this.context = context;
		this.text = text;
		// The stream is closed in finally, so it is released even if decoding throws. The icon
		// must be set before setGradientStyle reads its height.
		InputStream iconStream = context.getResources().openRawResource(
						resourceID);
		try {
			this.icon = BitmapFactory.decodeStream(iconStream);
		} finally {
			try {
				iconStream.close();
			} catch (IOException e) {
			}
		}
		setGradientStyle(colorId);
		highlightIcon = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.bottom_bar_highlight);
	}

	public void setGradientStyle(int colorId) {
		int[] colors = new int[2];
		// A colorId outside 0 to 6 leaves both colours at 0, so that gradient is fully
		// transparent.
		switch (colorId) {
		case 0:
			colors[0] = Color.LTGRAY;
			colors[1] = Color.DKGRAY;
			break;
		case 1:
			colors[0] = Color.CYAN;
			colors[1] = Color.BLUE;
			break;
		case 2:
			colors[0] = Color.MAGENTA;
			colors[1] = Color.rgb(292, 52, 100);
			break;
		case 3:
			colors[0] = Color.YELLOW;
			colors[1] = Color.rgb(255, 126, 0);
			break;
		case 4:
			colors[0] = Color.GREEN;
			colors[1] = Color.rgb(0, 79, 4);
			break;
		case 5:
			colors[0] = Color.MAGENTA;
			colors[1] = Color.RED;
			break;
		case 6:
			colors[0] = Color.rgb(255, 126, 0);
			colors[1] = Color.rgb(255, 90, 0);
			break;
		}
		// Vertical gradient spanning the icon height and mirrored beyond it.
		normalGradient = new LinearGradient(0, 0, 0, icon.getHeight(), colors,
				null, Shader.TileMode.MIRROR);
		// The highlight gradient spans only 10 px and is lighter when the button was built
		// highlighted.
		if (highlighted) {
			highlightGradient = new LinearGradient(0, 0, 0, 10, new int[] {
					Color.WHITE, Color.LTGRAY }, null, Shader.TileMode.MIRROR);
		} else {
			highlightGradient = new LinearGradient(0, 0, 0, 10, new int[] {
					Color.LTGRAY, Color.DKGRAY }, null, Shader.TileMode.MIRROR);
		}

	}

	public void setLabel(TabBarButton.TabBarLabel label) {
		this.label = label;
	}

	@Override
	public int getOpacity() {
		return 0;
	}

	@Override
	public void setAlpha(int alpha) {
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
	}

	@Override
	public void draw(Canvas canvas) {	
		int iconLeft, iconTop, iconW, iconH;
		iconW = DPIUtil.dip2px(28);
		iconH = DPIUtil.dip2px(26);
		
		// Centres the 28 dp icon across the width and shifts it 1 dp left; for example, width 100
		// px at density 1 gives iconLeft 35.
		iconLeft = (width-iconW)/2-DPIUtil.dip2px(1);
		iconTop = DPIUtil.dip2px(2);
		
		canvas.drawColor(0);
		// paintJ renders the badge text; paintT below renders the label with the same size and
		// colour.
		Paint paintJ = new Paint();
		paintJ.setColor(Color.WHITE);
		paintJ.setStyle(Paint.Style.FILL);
		paintJ.setTextSize(DPIUtil.dip2px(13));
		Typeface font = Typeface.DEFAULT_BOLD;
		paintJ.setTypeface(font);
		paintJ.setFakeBoldText(true);
		paintJ.setTextAlign(Paint.Align.CENTER);
		paintJ.setAntiAlias(true);
		Rect rect = new Rect(iconLeft,iconTop,iconLeft+iconW,iconTop+iconH);		
		// A null source rect scales the whole bitmap into rect.
		canvas.drawBitmap(icon,null, rect, null);
		
		Paint paintT = new Paint();
		paintT.setColor(Color.WHITE);
		paintT.setStyle(Paint.Style.FILL);		
		paintT.setTextSize(DPIUtil.dip2px(13));
		paintT.setTypeface(Typeface.DEFAULT_BOLD);
		paintT.setTextAlign(Paint.Align.CENTER);
		paintT.setAntiAlias(true);
		// The label baseline sits 11 dp below the icon's bottom, centred on the same shifted axis
		// as the icon.
		canvas.drawText(text, width/2-DPIUtil.dip2px(1), iconTop+iconH+DPIUtil.dip2px(11), paintT);

		if (label != null && label.getBadgeText() != null) {
			String text = label.getBadgeText().toString();
			

			// left is the badge's horizontal centre, 23 dp in from the right edge, because paintJ
			// draws text centred on it.
			float left = width-DPIUtil.dip2px(23);
			float top = iconTop+DPIUtil.dip2px(12);

			// Sums the per-character widths to get the badge text width.
			float stringWidth = 0;
			float charnum[] = new float[text.length()];
			paintJ.getTextWidths(text, charnum);
			for (int n = 0; n < charnum.length; n++) {
				stringWidth += charnum[n];
			}
			
			Paint.FontMetrics fontMetrics = paintJ.getFontMetrics();
			float stringHeight = fontMetrics.descent - fontMetrics.top;
			// Badge length is the text width plus 10 dp, and never less than the text height, so
			// short text gives a circle. For example, with stringHeight 16 and a 4 px digit at
			// density 1, 14 is below 16, giving a 16 by 16 shape with radius 8.
			float baseHeight = Math.max(stringHeight, DPIUtil.dip2px(10)+stringWidth);
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			RectF rectf = new RectF();
			rectf.left = left-baseHeight / 2;
			// The rect is centred on left horizontally and vertically on a point 4 dp above the
			// text baseline.
			rectf.top = top-DPIUtil.dip2px(4) - (stringHeight / 2);
			rectf.right = rectf.left + baseHeight;
			rectf.bottom = rectf.top + stringHeight;
			float round = stringHeight / 2;
			
			// The red gradient runs from y 0 to stringHeight in canvas coordinates and is clamped
			// outside that range.
			Shader shader = new LinearGradient(0, 0, 0, stringHeight,
					0xfff50000, 0xffb10202, Shader.TileMode.CLAMP);
			paint.setStyle(Paint.Style.FILL);
			paint.setShader(shader);
			canvas.drawRoundRect(rectf, round, round, paint);

			paint.setStyle(Paint.Style.STROKE);/** 空心 **/
			paint.setShader(null);/** 不使用Shader渲染 **/
			// The second pass over the same rect draws a 2 dp white outline, then the badge text
			// goes on top.
			paint.setColor(Color.WHITE);
			paint.setStrokeWidth(DPIUtil.dip2px(2));
			canvas.drawRoundRect(rectf, round, round, paint);
			canvas.drawText(text, left, top, paintJ);
			
		}

	}

}
