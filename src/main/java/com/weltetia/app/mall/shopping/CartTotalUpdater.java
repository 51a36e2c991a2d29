/*
 * Redraws the cart footer from activity.cartInfo. It shows or hides the gift container, shows
 * Price minus Discount, the RePrice fee and the overall total with the currency symbol, and sets
 * whether checkout is enabled. When a price is missing or unreadable, all three texts show the
 * no-price string instead. The shipping-fee message view is shown only when yunFeeMessage is
 * non-empty.
 */
package com.weltetia.app.mall.shopping;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.weltetia.app.mall.easybuy.EasyBuyState;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.stmall.R;

import java.text.DecimalFormat;

class CartTotalUpdater implements Runnable {
    final ShoppingCarActivity activity;

    CartTotalUpdater(ShoppingCarActivity activity) {
        this.activity = activity;
    }

    public void run() {
        if (Log.D) {
            Log.d("ShoppingCarActivity-update", "yunFee post() -->> ");
        }
        // The gift container is visible only when giftList is non-null and has items.
        if (activity.giftList != null && activity.giftList.size() > 0) {
            ((LinearLayout) activity.findViewById(R.id.packs_containers)).setVisibility(View.VISIBLE);
        } else {
            ((LinearLayout) activity.findViewById(R.id.packs_containers)).setVisibility(View.GONE);
        }
        try {
            // A null or non-numeric value makes Float.valueOf throw, which sends control to the
            // catch below.
            float gfPrice = Float.valueOf(activity.cartInfo.getStringOrNull("Price"));
            float yhPrice = Float.valueOf(activity.cartInfo.getStringOrNull("Discount"));
            float rePrice = Float.valueOf(activity.cartInfo.getStringOrNull("RePrice"));
            // The total takes both the discount and RePrice away from Price, as CartPriceRefresher
            // does. For example, 100, 10 and 5 give 85.00 here, while priceText shows 90.00.
            String totalPrice = new DecimalFormat("0.00").format(gfPrice - rePrice - yhPrice);
            // priceText shows Price minus Discount, and yunFeeText shows RePrice alone.
            activity.priceText.setText(EasyBuyState.currencySymbol
                    + new DecimalFormat("0.00").format((gfPrice - yhPrice)).toString());
            activity.yunFeeText.setText(EasyBuyState.currencySymbol
                + new DecimalFormat("0.00").format((rePrice)).toString());

            if (Log.D) {
                Log.d("total", "total:" + activity.cartListView.getCount());
            }
            // With more than 50 rows, for example 51, checkout is disabled and the over-cart
            // prompt is shown, whatever the edit state.
            if (activity.cartListView.getCount() > 50) {
                activity.checkoutButton.setEnabled(false);
                activity.checkoutButton.setTextColor(Color.rgb(0x99, 0x99, 0x99));
                EasyBuyState.showPrompt(activity.getString(R.string.over_cart), activity);
            } else if (activity.isEditing) {
                activity.checkoutButton.setEnabled(false);
                activity.checkoutButton.setTextColor(Color.rgb(0x99, 0x99, 0x99));
            } else {
                activity.checkoutButton.setEnabled(true);
                activity.checkoutButton.setTextColor(Color.rgb(0, 0, 0));
            }

            activity.totalPriceText.setText(EasyBuyState.currencySymbol + totalPrice);

        } catch (Exception e) {
            // The catch leaves checkout as it was, so a button greyed by CartQueryingRunnable
            // stays disabled when prices cannot be read.
            String loadPrice = activity.getString(R.string.no_price);
            activity.priceText.setText(loadPrice);
            activity.yunFeeText.setText(loadPrice);
            activity.totalPriceText.setText(loadPrice);

        }
        if (Log.D) {
            Log.d("ShoppingCarActivity-update", "yunFee post() -->> yunFee = " + activity.yunFeeMessage);
        }
        // TextUtils.isEmpty treats both null and an empty string as no message.
        if (TextUtils.isEmpty(activity.yunFeeMessage)) {
            activity.yunFeeMessageText.setVisibility(View.GONE);
        } else {
            activity.yunFeeMessageText.setVisibility(View.VISIBLE);
            activity.yunFeeMessageText.setText(activity.yunFeeMessage);
        }
    }
}
