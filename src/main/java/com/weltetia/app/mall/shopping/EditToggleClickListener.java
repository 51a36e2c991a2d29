/*
 * Toggles the cart's quantity-editing mode from the edit button. Starting edit mode relabels the
 * button, disables checkout, sets isEditing and refreshes the rows. Finishing first hides the soft
 * keyboard. Then, only if no input error is reported, it commits the quantities, hides the
 * editors, reloads the cart, clears isEditing and re-enables checkout.
 */
package com.weltetia.app.mall.shopping;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.weltetia.app.stmall.R;

class EditToggleClickListener implements View.OnClickListener {
    final ShoppingCarActivity activity;

    EditToggleClickListener(ShoppingCarActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (activity.isEditing) { // finish editing
            // Each nested check guards the next call: the keyboard is hidden only when a view has
            // focus, that view has a window token and the input method is active.
            if (activity.getCurrentFocus() != null) {
                if (activity.getCurrentFocus().getWindowToken() != null) {
                    if (((InputMethodManager) activity
                            .getSystemService(Context.INPUT_METHOD_SERVICE))
                            .isActive()) {
                        ((InputMethodManager) activity
                                .getSystemService(Context.INPUT_METHOD_SERVICE))
                                .hideSoftInputFromWindow(activity.getCurrentFocus()
                                        .getWindowToken(), 2);
                    }
                }
            }
            // With an input error nothing is committed and the screen stays in edit mode.
            if (!activity.hasInputError()) {
                // Quantities are committed before the editors are hidden and the cart is reloaded.
                activity.commitQuantities();
                activity.hideQuantityEditors();
                activity.reloadCart();
                activity.isEditing = false;
                activity.editButton.setText(R.string.modify_number);

                activity.checkoutButton.setEnabled(true);
                activity.checkoutButton.setTextColor(Color.rgb(0, 0, 0));

                if (activity.cartAdapter != null) {
                    activity.cartAdapter.notifyDataSetChanged();
                }
                // exitEditMode runs only when there are edit views to switch back.
                if (activity.editViews != null) {
                    if (activity.editViews.size() > 0) {
                        activity.exitEditMode();
                    }
                }

            }

        } else { // start editing
            activity.editButton.setText(R.string.completed);

            activity.checkoutButton.setEnabled(false);
            activity.checkoutButton.setTextColor(Color.rgb(0x99, 0x99, 0x99));

            // The item click and long-click listeners read isEditing to ignore taps while in this
            // mode.
            activity.isEditing = true;
            if (activity.cartAdapter != null) {
                activity.cartAdapter.notifyDataSetChanged();
            }
            if (activity.editViews != null) {
                if (activity.editViews.size() > 0) {
                    // enterEditMode runs only when edit views exist.
                    activity.enterEditMode();
                }
            }
        }
    }

}
