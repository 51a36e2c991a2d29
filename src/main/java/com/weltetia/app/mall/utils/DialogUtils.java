/*
 * Shows a one-button alert with a fixed title and an OK button. The caller's listener runs when
 * that button is pressed.
 */
package com.weltetia.app.mall.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.weltetia.app.stmall.R;

/**
 * 常用对话框
 */
public class DialogUtils {

	/**
	 * 显示带"确定"按钮的提示框，点击确定时回调 listener
	 */
	public static void showDailog(Activity activity, String message, DialogInterface.OnClickListener listener) {
		// If the listener is null, pressing OK just dismisses the dialog.
		new AlertDialog.Builder(activity).setTitle(R.string.prompt).setMessage(message)
				.setPositiveButton(R.string.ok, listener).show();
	}
}
