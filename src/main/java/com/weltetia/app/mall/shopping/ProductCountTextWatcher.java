/*
 * Keeps the quantity field of EditProductCountDialog valid while the user types. Each change is
 * parsed, checked against the purchase limit, clamped to 1..1000 and written back through
 * setCount. The watcher removes itself while it works and re-attaches on every exit, so its own
 * writes do not call it again.
 */
package com.weltetia.app.mall.shopping;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Toast;

import com.weltetia.app.stmall.R;

class ProductCountTextWatcher implements TextWatcher {
    final EditProductCountDialog dialog;

    ProductCountTextWatcher(EditProductCountDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        dialog.countEdit.removeTextChangedListener(this);
        int num;
        if (!TextUtils.isEmpty(s.toString())) {
            try {
                num = Integer.parseInt(s.toString());
                // exceedsLimit has already put the limit into the field, so only the toast is left
                // to do.
                if (dialog.exceedsLimit(num)) {
                    Toast.makeText(dialog.context,
                            dialog.context.getString(R.string.cart_pack_not_exceed_main_product_num),
                            Toast.LENGTH_SHORT).show();
                    dialog.countEdit.addTextChangedListener(this);
                    return;
                }
                // The same bound as the dialog's maxCount, written here as a literal.
                if (num > 1000)
                    num = 1000;
                if (num < 1)
                    num = 1;
                dialog.setCount(num);
            } catch (NumberFormatException e) {
                // Text that does not parse as an int, such as a value beyond Integer.MAX_VALUE,
                // falls back to the dialog's starting count.
                dialog.setCount(dialog.initCount);
            }

        } else {
            // An empty field stays empty so the user can keep typing; only minus is disabled.
            dialog.decreaseView.setEnabled(false);
        }
        dialog.countEdit.addTextChangedListener(this);
    }
}
