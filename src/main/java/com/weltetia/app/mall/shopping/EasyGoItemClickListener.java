/*
 * Turns a tap on a saved quick-buy setup into an order. The tapped row of the static addressList,
 * with its Name and Id, is copied into DefaultEasyTempOrderInfo. The EasyBuyState flags are set
 * opposite to the add-new path, and the order-fill screen opens in the owner's frame.
 */
package com.weltetia.app.mall.shopping;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.weltetia.app.mall.easybuy.EasyBuyState;
import com.weltetia.app.mall.entity.DefaultEasyTempOrderInfo;

import org.json.JSONException;

class EasyGoItemClickListener implements AdapterView.OnItemClickListener
{
    final EasyGoAddrListInitializer owner;

    EasyGoItemClickListener(EasyGoAddrListInitializer owner)
    {
        this.owner = owner;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        try
        {
            String addressName = EasyGoAddrListActivity.addressList.getJSONObject(position).getString("Name");
            // Id is read through toString, so a numeric or a string Id both parse. A non-numeric
            // value throws NumberFormatException, and nothing is stored or opened.
            Long addressId = Long.valueOf(EasyGoAddrListActivity.addressList.getJSONObject(position).get("Id").toString());
            // The order screen reads these static fields, so they must be set before the activity
            // starts.
            DefaultEasyTempOrderInfo.addressJson = EasyGoAddrListActivity.addressList.getJSONObject(position);
            DefaultEasyTempOrderInfo.addressName = addressName;
            DefaultEasyTempOrderInfo.addressId = addressId;
            Intent intent = new Intent(this.owner.activity, FillOrderActivity.class);
            EasyBuyState.loggedIn = true;
            EasyBuyState.isPaying = false;
            EasyBuyState.codEnabled = false;
            this.owner.activity.startTaskActivityInFrame(intent);
        } catch (NumberFormatException e)
        {
            e.printStackTrace();
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }
}
