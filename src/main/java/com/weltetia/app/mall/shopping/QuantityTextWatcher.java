/*
 * Limits a quantity field: when the text saved in beforeTextChanged is longer than 4 characters,
 * it shows the length-limit toast, deletes from one character before the cursor to the selection
 * end, writes the result back and restores the cursor.
 */
package com.weltetia.app.mall.shopping;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.stmall.R;

class QuantityTextWatcher implements TextWatcher {
	private final EditText editText;
	/**
	 * Set on every beforeTextChanged call and read in onTextChanged, which relies on
	 * beforeTextChanged running first.
	 */
	private CharSequence previousText;
	private int selectionStart;
	private int selectionEnd;
	final ShoppingCarActivity activity;

	QuantityTextWatcher(final ShoppingCarActivity activity, final EditText editText) {
		this.activity = activity;
		this.editText = editText;
	}

	@Override
	public void afterTextChanged(final Editable s) {
	}

	@Override
	public void beforeTextChanged(final CharSequence s, final int start,
			final int count, final int after) {
		this.previousText = s;
	}

	/**
	 * 超过最大编辑长度时删除新输入的字符
	 */
	@Override
	public void onTextChanged(final CharSequence s, final int start,
			final int before, final int count) {
		this.selectionStart = this.editText.getSelectionStart();
		this.selectionEnd = this.editText.getSelectionEnd();
		if (Log.I) {
			Log.i("devuser1", "" + this.selectionStart);
		}
		if (this.previousText.length() > 4) {
			Toast.makeText(this.activity, R.string.edit_content_limit,
					Toast.LENGTH_SHORT).show();
			((Editable) s).delete(this.selectionStart - 1,
					this.selectionEnd);
			// The cursor position is saved first because setText resets the selection.
			final int tempSelection = this.selectionStart;
			this.editText.setText(s);
			this.editText.setSelection(tempSelection);
		}
	}
}
