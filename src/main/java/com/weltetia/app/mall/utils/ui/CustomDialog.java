/*
 * Collects settings in fields and builds the AlertDialog lazily on the first show. Setters other
 * than setTitle therefore take effect only if called before that first show. Every button shares
 * this listener, which only dismisses the dialog.
 */
package com.weltetia.app.mall.utils.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

/**
 * 提示框：先设置标题、内容及按钮文字，再 init；对话框在 show 时（界面线程上）生成；按钮点击由 onClick 处理
 */
public class CustomDialog implements DialogInterface.OnClickListener {

	private String title;
	private String message;
	private String positiveButton;
	private String negativeButton;
	private String neutralButton;
	private View view;
	private boolean canBack;
	/**
	 * Boxed so that null leaves the platform's outside-touch behaviour unchanged in create.
	 */
	private Boolean canceledOnTouchOutside;
	private Activity activity;
	private AlertDialog dialog;

	/**
	 * init 之后调用时直接改对话框的标题
	 */
	public void setTitle(String title) {
		this.title = title;
		// Before the dialog exists, the title is only stored and applied later in create.
		if (dialog != null) {
			dialog.setTitle(title);
		}
	}

	public void setView(View view) {
		this.view = view;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setPositiveButton(String text) {
		positiveButton = text;
	}

	public void setNegativeButton(String text) {
		negativeButton = text;
	}

	public void setNeutralButton(String text) {
		neutralButton = text;
	}

	/**
	 * 是否允许返回键关闭，默认不允许
	 */
	public void setCanBack(boolean canBack) {
		this.canBack = canBack;
	}

	public void setCanceledOnTouchOutside(boolean cancel) {
		canceledOnTouchOutside = cancel;
	}

	/**
	 * 可在工作线程调用：只记下 activity
	 */
	public void init(Activity activity) {
		this.activity = activity;
	}

	public void show() {
		if (dialog == null) {
			create();
		}
		dialog.show();
	}

	private void create() {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setView(view);
		// A button is added only when its text was set, so null text leaves that button out.
		if (positiveButton != null) {
			builder.setPositiveButton(positiveButton, this);
		}
		if (negativeButton != null) {
			builder.setNegativeButton(negativeButton, this);
		}
		if (neutralButton != null) {
			builder.setNeutralButton(neutralButton, this);
		}
		dialog = builder.create();
		dialog.setCancelable(canBack);
		if (canceledOnTouchOutside != null) {
			dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
		}
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
