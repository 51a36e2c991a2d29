/*
 * Extends the platform Keyboard with two in-place key edits: updateKeyLabel replaces a text label
 * with a LabelDrawable drawn at the stored size, and setShiftKeyIcon sets the icon of shift keys.
 * Both walk every key of the parsed layout.
 */
package com.weltetia.app.mall.ime;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;

/**
 * 
 * 云键盘布局：功能键的文字按设定的字号显示，shift 键可换图标
 */
public class KeyboardLayout extends Keyboard {

    /**
     * Stays 0 until setKeyTextSize is called, so labels replaced before that are drawn at size 0.
     */
    private int keyTextSize;

    public KeyboardLayout(Context context, int xmlLayoutResId) {
        super(context, xmlLayoutResId);
    }

    /**
     * 功能键文字的字号（像素），updateKeyLabel 之前设置
     */
    public void setKeyTextSize(int keyTextSize) {
        this.keyTextSize = keyTextSize;
    }

    /**
     * 显示该文字的键改为按字号画出的图标（键盘视图会把多个字的文字缩小显示）
     */
    public void updateKeyLabel(String label) {
        for (Key key : getKeys()) {
            // Matches on the full label text across all keys, so every key with that label
            // changes; keys with a null label are skipped.
            if (key.label != null && label.equals(key.label.toString())) {
                key.icon = new LabelDrawable(label, keyTextSize);
                // Clearing the label lets the keyboard view draw the icon instead of the text.
                key.label = null;
            }
        }
    }

    public void setShiftKeyIcon(Drawable icon) {
        for (Key key : getKeys()) {
            // Only the first code of each key is compared with KEYCODE_SHIFT.
            if (key.codes[0] == KEYCODE_SHIFT) {
                key.icon = icon;
            }
        }
    }

    /**
     * 画一段文字的图标
     */
    private static class LabelDrawable extends Drawable {
        private final String text;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        LabelDrawable(String text, int textSize) {
            this.text = text;
            paint.setTextSize(textSize);
            paint.setColor(0xff000000);
            paint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        public int getIntrinsicWidth() {
            return (int) paint.measureText(text);
        }

        @Override
        public int getIntrinsicHeight() {
            return (int) paint.getTextSize();
        }

        @Override
        public void draw(Canvas canvas) {
            // The baseline sits one descent above the bottom, so descenders stay inside the
            // bounds. Example: a bottom of 60 and a descent of 5 put the baseline at 55.
            canvas.drawText(text, getBounds().centerX(), getBounds().bottom - paint.descent(), paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter filter) {
            paint.setColorFilter(filter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
