/*
 * Shows an edit menu when a quick-buy setup row is long-pressed, offering modify, delete and
 * set-default. EasyGoItemMenu handles the choice and receives the labels and the row position.
 */
package com.weltetia.app.mall.shopping;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.weltetia.app.stmall.R;

class EasyGoItemLongClickListener implements AdapterView.OnItemLongClickListener
{
    final EasyGoAddrListInitializer owner;

    EasyGoItemLongClickListener(EasyGoAddrListInitializer owner)
    {
        this.owner = owner;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
    {
        String[] mItems = new String[]{owner.activity.getString(R.string.easy_buy_modify), owner.activity.getString(R.string.easy_buy_delete), owner.activity.getString(R.string.easy_buy_set_default)};
        AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.activity);
        builder.setTitle(R.string.easy_buy_edit);
        // The dialog reports the tapped label's index in this array's order: 0 modify, 1 delete, 2
        // set default.
        builder.setItems(mItems, new EasyGoItemMenu(this, mItems, position));
        builder.show();
        // Returns true, so the long press is reported as consumed.
        return true;
    }
}
