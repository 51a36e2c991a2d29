/*
 * Shows a single-choice dialog of the given types with the current choice pre-checked. A pick
 * writes the type text, stores its index in the text view's tag and in
 * CameraPurchaseActivity.feedbackTypeIndex, and then closes the dialog.
 */
package com.weltetia.app.mall.search;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

/**
 * 选择纠错类型：选中的类型写到类型文字上，序号放在它的 tag 里
 */
class CorrectionTypePickerListener implements View.OnClickListener {

	final CorrectionActivity activity;
	private final String[] types;

	CorrectionTypePickerListener(CorrectionActivity activity, String[] types) {
		this.activity = activity;
		this.types = types;
	}

	@Override
	public void onClick(View v) {
		Object tag = activity.typeText.getTag();
		// A null tag means nothing has been picked yet, and -1 leaves every item unchecked.
		new AlertDialog.Builder(activity).setSingleChoiceItems(types, tag == null ? -1 : (Integer) tag,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						CameraPurchaseActivity.feedbackTypeIndex = which;
						activity.typeText.setText(types[which]);
						activity.typeText.setTag(which);
						dialog.dismiss();
					}
				}).show();
	}
}
