/*
 * Opens EditYouHuiLipinActivity when a row of the list is tapped. It passes the availability flags
 * and tip texts for giftCard, jingCoupon and dongCoupon, taken from payAvailability.
 */
package com.weltetia.app.mall.shopping;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import org.json.JSONException;

class FillOrderGiftCardClickListener implements AdapterView.OnItemClickListener {
    final FillOrderActivity activity;

    FillOrderGiftCardClickListener(FillOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, View v, final int pos,
            long id) {
        Intent intent = new Intent(activity, EditYouHuiLipinActivity.class);
        try{
            // Without payAvailability, the screen opens with no extras. A JSONException partway
            // keeps only the extras added before it, and the screen still opens.
            if (activity.payAvailability != null) {
                intent.putExtra("bCard", activity.payAvailability.getBoolean("giftCardAvailable"));
                intent.putExtra("bJingCoupon", activity.payAvailability.getBoolean("jingCouponAvailable"));
                intent.putExtra("bDongCoupon", activity.payAvailability.getBoolean("dongCouponAvailable"));
                intent.putExtra("bCardtip", activity.payAvailability.getString("giftCardTip"));
                intent.putExtra("bJingCoupontip", activity.payAvailability.getString("jingCouponTip"));
                intent.putExtra("bDongCoupontip", activity.payAvailability.getString("dongCouponTip"));
            }
        }catch(JSONException e){
            e.printStackTrace();
        }
        // The result returns to FillOrderActivity under request code 5.
        activity.startActivityForResult(intent, 5);
    }

}
