/*
 * Closes the YanBao picker when its done button is tapped. It returns the picker's yanBaoSelected
 * and selectedYB collections to the caller as serializable extras under "yan_bao" and
 * "yan_bao_select".
 */
package com.weltetia.app.mall.shopping;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.weltetia.app.mall.utils.Log;

class YanBaoDoneClickListener implements View.OnClickListener
{
    final YanBaoActivity activity;

    YanBaoDoneClickListener(YanBaoActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View paramView)
    {
        if (Log.D)
            Log.d("YanBaoActivity", " setEvent -->> setOnClickListener ");
        Intent intent = new Intent(this.activity, ShoppingCartNewActivity.class);
        Bundle bundle = new Bundle();
        if (Log.D)
        {
            Log.d("YanBaoActivity", " setEvent -->> yanBaoSelected: " + this.activity.yanBaoSelected.size());
            Log.d("YanBaoActivity", " setEvent -->> selectedYB: " + this.activity.selectedYB.size());
        }
        bundle.putSerializable("yan_bao", this.activity.yanBaoSelected);
        bundle.putSerializable("yan_bao_select", this.activity.selectedYB);
        intent.putExtras(bundle);
        // The intent is never started; it only carries the extras back. Result code 1 equals
        // Activity.RESULT_FIRST_USER, which the caller has to check for.
        this.activity.setResult(1, intent);
        this.activity.finish();
    }
}
