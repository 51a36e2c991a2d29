/*
 * Handles the tap that starts a new quick-buy setup. A logged-out user is sent to the login
 * screen. If 20 or more setups are already saved, a limit prompt is shown instead. Otherwise the
 * shared EasyBuyState flags are reset and the order-fill screen opens inside the owner's frame.
 */
package com.weltetia.app.mall.shopping;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.weltetia.app.mall.easybuy.EasyBuyState;
import com.weltetia.app.mall.login.LoginActivity;
import com.weltetia.app.mall.login.LoginUser;
import com.weltetia.app.stmall.R;

class AddEasyBuyClickListener implements View.OnClickListener
{
    final EasyGoAddrListInitializer owner;

    AddEasyBuyClickListener(EasyGoAddrListInitializer owner)
    {
        this.owner = owner;
    }

    public void onClick(View paramView)
    {
        if (!LoginUser.isLoggedIn())
        {
            // Toast duration 0 is Toast.LENGTH_SHORT. The click then ends after starting login, so
            // EasyBuyState is left unchanged.
            Toast.makeText(this.owner.activity, R.string.easy_buy_please_login, 0).show();
            Intent intent = new Intent(this.owner.activity, LoginActivity.class);
            intent.putExtra("com.360buy:singleInstanceFlag", true);
            this.owner.activity.startActivityInFrame(intent);
            return;
        }
        // The cap counts entries in the shared static addressList. A null list, not yet loaded,
        // lets the add go ahead.
        if ((EasyGoAddrListActivity.addressList != null) && (EasyGoAddrListActivity.addressList.length() >= 20))
        {
            EasyBuyState.showPrompt("您添加的轻松购设置达到上限，请删除之后再添加", this.owner.activity);
            return;

        }

        // These flag values are the reverse of the ones set when an existing setup is tapped.
        EasyBuyState.codEnabled = true;
        EasyBuyState.isPaying = false;
        EasyBuyState.loggedIn = false;
        Intent intent = new Intent(this.owner.activity, FillOrderActivity.class);
        this.owner.activity.startTaskActivityInFrame(intent);
    }
}
