/*
 * Tap handler for the tip icon beside a pay-password field. It calls
 * FillOrderActivity.showPayPasswordTip with the isOpen flag captured when the field was built.
 */
package com.weltetia.app.mall.shopping;

import android.view.View;

class PasswordTipClickListener implements View.OnClickListener {
    final SecurityPayBlocksRunnable owner;

    private final Boolean isOpen;

    PasswordTipClickListener(SecurityPayBlocksRunnable owner, Boolean isOpen) {
        this.owner = owner;
        this.isOpen = isOpen;
    }

    @Override
    public void onClick(View v) {
        owner.activity.showPayPasswordTip(isOpen);
    }
}
