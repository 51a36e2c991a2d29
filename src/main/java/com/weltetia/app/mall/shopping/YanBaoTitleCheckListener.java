/*
 * Reacts to a group title being checked by refreshing that group's title and switching the picker
 * to the group at the stored position. Unchecking is ignored, so only the newly checked title
 * drives the switch.
 */
package com.weltetia.app.mall.shopping;

import android.widget.CompoundButton;

import com.weltetia.app.mall.entity.cart.YanBaoGroup;
import com.weltetia.app.mall.utils.Log;

class YanBaoTitleCheckListener implements CompoundButton.OnCheckedChangeListener
{
    final YanBaoActivity activity;
    private final YanBaoGroup yanBaoGroup;
    private final int position;

    YanBaoTitleCheckListener(YanBaoActivity activity, YanBaoGroup yanBaoGroup, int position)
    {
        this.activity = activity;
        this.yanBaoGroup = yanBaoGroup;
        this.position = position;
    }

    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked)
    {
        if (isChecked)
        {
            if (Log.D)
                Log.d("YanBaoActivity", " initYanBaoTitle -->> onCheckedChanged ");
            // The title is refreshed before switching, so the group's header is current when its
            // options are shown.
            YanBaoActivity.refreshGroupTitle(this.activity, this.yanBaoGroup);
            YanBaoActivity.switchToGroup(this.activity, this.position);
        }
    }
}
