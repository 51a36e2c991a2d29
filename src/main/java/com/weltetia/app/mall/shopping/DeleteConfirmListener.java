/*
 * Confirms deletion of one quick-buy setup. It reads that row's Id from the shared static
 * addressList by position and passes it to the list activity's deleteAddress.
 */
package com.weltetia.app.mall.shopping;

import android.content.DialogInterface;

import org.json.JSONException;

class DeleteConfirmListener implements DialogInterface.OnClickListener
{
    final EasyGoItemMenu menu;
    private final int position;

    DeleteConfirmListener(EasyGoItemMenu menu, int position)
    {
        this.menu = menu;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        try
        {
            // A position outside the list or a row without Id throws here. The dialog is dismissed
            // in either case.
            this.menu.longClickListener.owner.activity.deleteAddress(EasyGoAddrListActivity.addressList.getJSONObject(position).getInt("Id"));
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        dialog.dismiss();
    }
}
