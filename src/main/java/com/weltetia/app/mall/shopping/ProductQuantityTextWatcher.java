/*
 * Limits the length of a cart quantity field. beforeTextChanged keeps the text as it was before
 * each change. When that old text was longer than four characters, onTextChanged shows the limit
 * toast and deletes the character just before the cursor.
 */
package com.weltetia.app.mall.shopping;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.stmall.R;

class ProductQuantityTextWatcher implements TextWatcher {
    final CartItemAdapter owner;
    private final EditText editText;
    /**
     * Set in beforeTextChanged so onTextChanged can test the length the text had before the edit.
     */
    private CharSequence s;

    ProductQuantityTextWatcher(CartItemAdapter owner, EditText editText) {
        this.owner = owner;
        this.editText = editText;

    }

    private int selectionStart;
    private int selectionEnd;

    public void afterTextChanged(Editable s) {

    }

    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
        this.s = s;
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        selectionStart = editText.getSelectionStart();
        selectionEnd = editText.getSelectionEnd();
        if (Log.I) {
            Log.i("zhangsan1", "selection " + selectionStart);
        }
        // text before the change was already longer than 4 characters: undo the input
        if (this.s.length() > 4) {
            Toast.makeText(owner.parent.activity, R.string.edit_content_limit,
                    Toast.LENGTH_SHORT).show();

            Editable editable = (Editable) s;
            // Example: typing a sixth character leaves the cursor at 6, so delete(5, 6) removes
            // that character.
            editable.delete(selectionStart - 1, selectionEnd);
            int tempSelection = selectionStart;
            editText.setText(s);
            editText.setSelection(tempSelection);
        }
    }
}
