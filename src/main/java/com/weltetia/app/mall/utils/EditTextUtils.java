/*
 * Sets text on input fields and title views. One method leaves the cursor after the new text, and
 * the other takes a title from an intent extra.
 */
package com.weltetia.app.mall.utils;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 文本框工具
 */
public class EditTextUtils {

	/**
	 * 设置文字并把光标移到末尾
	 */
	public static void setTextWithSelection(EditText editText, String text) {
		editText.setText(text);
		// The length is read back from the field instead of from the argument, so the cursor lands
		// at the end of whatever the field now holds.
		editText.setSelection(editText.getText().length());
	}

	/**
	 * 标题优先取 intent 中的 title，没有时用默认文字
	 */
	public static void setTextViewText(TextView textView, Intent intent, String defaultText) {
		// A null intent, a missing extra and an empty string all fall back to defaultText.
		String title = intent == null ? null : intent.getStringExtra("title");
		textView.setText(title == null || title.length() == 0 ? defaultText : title);
	}
}
