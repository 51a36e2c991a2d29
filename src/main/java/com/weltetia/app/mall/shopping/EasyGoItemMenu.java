/*
 * Handles a choice in the easy-buy list's long-press menu and reaches the list activity through
 * the long-click listener's owner. Modify reuses the normal item-click path for this row. Delete
 * opens a confirmation whose OK listener gets this position. Set-default reads the row's Id from
 * the shared addressList and sends it. The menu dialog is dismissed after every choice.
 */
package com.weltetia.app.mall.shopping;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.weltetia.app.stmall.R;

import org.json.JSONException;

/**
 * 轻松购设置的长按菜单：0 修改，1 删除（先确认），2 设为默认
 */
class EasyGoItemMenu implements DialogInterface.OnClickListener
{
    final EasyGoItemLongClickListener longClickListener;
    private final String[] items;
    private final int position;

    EasyGoItemMenu(EasyGoItemLongClickListener longClickListener, String[] items, int position)
    {
        this.longClickListener = longClickListener;
        this.items = items;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        EasyGoAddrListActivity activity = this.longClickListener.owner.activity;
        if (which == 0) {
            // View and parent are null, and the position is passed as both position and id, so the
            // item click works from the position alone.
            new EasyGoItemClickListener(this.longClickListener.owner).onItemClick(null, null, this.position, this.position);
        } else if (which == 1) {
            // items[1], the delete label, becomes the confirmation title.
            new AlertDialog.Builder(activity).setTitle(this.items[1]).setMessage(R.string.easy_buy_delete_confirm)
                    .setPositiveButton(R.string.ok, new DeleteConfirmListener(this, this.position))
                    .setNegativeButton(R.string.cancel, new CancelDialogListener(this)).show();
        } else {
            // Any which other than 0 and 1 is treated as set-default. A row without Id throws
            // here, is logged, and no request is sent.
            try {
                EasyGoAddrListActivity.selectAddress(activity, EasyGoAddrListActivity.addressList.getJSONObject(this.position).get("Id").toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        dialog.dismiss();
    }
}
