/*
 * Turns a click on the view it is attached to into a click on ask.actionButton, so both run the
 * same handler.
 */
package com.weltetia.app.mall.personel;

import android.view.View;

class MakeAskClickListener implements View.OnClickListener {
    final MakeNewBuyAsk ask;

    MakeAskClickListener(MakeNewBuyAsk ask) {
        this.ask = ask;
    }

    @Override
    public void onClick(View v) {
        ask.actionButton.performClick();
    }
}
