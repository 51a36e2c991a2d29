/*
 * Click handler for the empty-cart button; onClick does nothing, so tapping the button has no
 * effect.
 */
package com.weltetia.app.mall.shopping;

import android.view.View;

class EmptyCartClickListener implements View.OnClickListener {
    final EmptyCartRunnable owner;

    EmptyCartClickListener(EmptyCartRunnable owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
    }
}
