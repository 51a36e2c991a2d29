/*
 * Title bar listener for the address editor: the left button closes the activity with finish(),
 * and the right button does nothing.
 */
package com.weltetia.app.mall.shopping;

import com.weltetia.app.stuan.ui.StuanTitle;

class EditAddressTitleListener implements StuanTitle.TitleBarListener
{
    final EditOrderAddressActivity activity;

    EditAddressTitleListener(EditOrderAddressActivity editOrderAddressActivity)
    {
        this.activity = editOrderAddressActivity;
    }

    @Override
    public void onLeftClick()
    {
        this.activity.finish();
    }

    @Override
    public void onRightClick()
    {
    }
}
